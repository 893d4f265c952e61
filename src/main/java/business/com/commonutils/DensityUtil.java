/*
 * Converts a dp value to px by handing the context and value to Util.dip2px.
 */
package business.com.commonutils;

import android.content.Context;

/**
 * dp / px conversion.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return Util.dip2px(context, dpValue);
    }
}
