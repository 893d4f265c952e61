// Stand-in for blankj utilcode's DeviceUtils (only androidx builds are served).
package com.blankj.utilcode.util;

import android.os.Build;

public final class DeviceUtils {

    /** The model name without white space. */
    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL.trim().replaceAll("\\s*", "");
    }

    public static int getSDKVersionCode() {
        return Build.VERSION.SDK_INT;
    }
}
