package business.com.commonutils;

import android.content.Context;

/**
 * Screen size, dp conversion and a double-click guard.
 */
public class Tools {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /** Screen width in px. */
    public static int getWindowWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * True when called again within 500 ms of the last accepted call; the window is shared by
     * every caller of this class.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
