/*
 * Expands the requested groups into permission names, checks them all at once, and only when any
 * is missing shows the tip dialog before the system request. Every outcome reaches the caller
 * through one of the listener's two callbacks.
 */
package com.evtevia.evs.evone.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.PermissionUtils;
import com.evtevia.evs.evone.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for permission groups after telling the user why in a dialog.
 */
public class PermissionRequestUtils {

    public interface OnPermissionGrantedListener {
        void onGranted();

        void onDenied();
    }

    /**
     * Granted groups go straight to onGranted without a dialog. Otherwise the tip is shown; its
     * cancel button counts as a denial, its confirm button starts the system request.
     *
     * @param groups permission groups: "LOCATION", "CAMERA", "STORAGE"
     */
    public static void requestPermissionWithTipDialog(Context context, String tip,
                                                      final OnPermissionGrantedListener listener, String... groups) {
        final List<String> permissions = new ArrayList<>();
        // Stays true only if every listed permission is granted, and &= keeps checking the rest;
        // an empty groups list leaves it true, so onGranted runs straight away.
        boolean granted = true;
        for (String group : groups) {
            for (String permission : getPermissions(group)) {
                permissions.add(permission);
                granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
        }
        if (granted) {
            listener.onGranted();
            return;
        }
        // The whole list is requested, granted ones included: for "LOCATION" and "CAMERA" with
        // only the camera missing, all three permissions go to PermissionUtils.
        DialogUtils.showDialog(context, tip, () -> PermissionUtils.permission(permissions.toArray(new String[0]))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        listener.onGranted();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Neither list is passed on; the caller learns only that a permission was
                        // refused, not which one or whether it was refused for ever.
                        listener.onDenied();
                    }
                }).request(), listener::onDenied);
    }

    private static String[] getPermissions(String group) {
        switch (group) {
            case "LOCATION":
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case "CAMERA":
                return new String[]{Manifest.permission.CAMERA};
            case "STORAGE":
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            default:
                // A name that is none of the three groups is taken as a single permission name,
                // then checked and requested as given.
                return new String[]{group};
        }
    }
}
