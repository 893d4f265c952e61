// Stand-in for blankj utilcode's PermissionConstants (only androidx builds are served).
package com.blankj.utilcode.constant;

public final class PermissionConstants {
    /** The permission group; PermissionUtils asks for its fine and coarse location permissions. */
    public static final String LOCATION = "android.permission-group.LOCATION";
}
