// Stand-in for blankj utilcode's Utils (only androidx builds are served).
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    /** The running Application, found through ActivityThread (no init call needed). */
    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
