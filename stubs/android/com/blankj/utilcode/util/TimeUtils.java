// Stand-in for blankj utilcode's TimeUtils (only androidx builds are served).
package com.blankj.utilcode.util;

import java.util.Date;

public final class TimeUtils {

    public static Date millis2Date(long millis) {
        return new Date(millis);
    }
}
