package business.com.commonutils;

import android.content.Context;

/**
 * Screen size, dp conversion and a double-click guard.
 */
public class Tools {

    /** Screen width in px. */
    public static int getWindowWith(Context context) {
        // This is the width in the current orientation, so it changes on rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, int dp) {
        // It works the same as DensityUtil.dip2px.
        return Util.dip2px(context, dp);
    }

    /** {@link Tool#isFastDoubleClick()}. */
    public static boolean isFastDoubleClick() {
        return Tool.isFastDoubleClick();
    }
}
