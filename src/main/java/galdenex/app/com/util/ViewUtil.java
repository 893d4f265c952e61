package galdenex.app.com.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import business.com.commonutils.Util;

public class ViewUtil {

    public static int dp2px(Context context, float dp) {
        return Util.dip2px(context, dp);
    }

    /**
     * Draws a view that was inflated but never attached (a map marker, say) into a bitmap of its
     * wrap-content size.
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED lets the view take its wanted size. layout() then gives it bounds at 0,0 so
        // that draw has something to paint.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Math.max(1, ...) is needed because createBitmap rejects a zero width or height, which an
        // empty view measures to.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
