// Stand-in for blankj utilcode's BarUtils (only androidx builds are served).
package com.blankj.utilcode.util;

import android.app.Activity;
import android.view.View;

public final class BarUtils {

    /** Light mode: dark status bar icons and text. */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (isLightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
