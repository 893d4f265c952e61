// Stand-in for blankj utilcode's PermissionUtils (only androidx builds are served): asks through a headless fragment on the top activity.
package com.blankj.utilcode.util;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionUtils {
    private static PermissionUtils sPending;

    private final List<String> permissions = new ArrayList<>();
    private FullCallback callback;

    private PermissionUtils(String... permissions) {
        for (String p : permissions) {
            this.permissions.addAll(expand(p));
        }
    }

    /** Permissions or permission groups ("android.permission-group.X"). */
    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Granted ones are not asked again; with nothing left to ask the callback hears at once. */
    public void request() {
        Activity top = ActivityUtils.getTopActivity();
        // With no top activity this reports at once without asking, whereas utilcode opens its own
        // transparent activity from the application and still asks the user.
        if (denied().isEmpty() || top == null) {
            onResult(top);
            return;
        }
        sPending = this;
        top.getFragmentManager().beginTransaction().add(new PermissionFragment(), "PermissionUtils")
                .commitAllowingStateLoss();
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        return denied;
    }

    private void onResult(Activity activity) {
        if (callback == null) return;
        List<String> denied = denied();
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions));
            return;
        }
        List<String> deniedForever = new ArrayList<>();
        for (String p : denied) {
            if (activity == null || !activity.shouldShowRequestPermissionRationale(p)) deniedForever.add(p);
        }
        callback.onDenied(deniedForever, denied);
    }

    private static List<String> expand(String permission) {
        // Only these four groups are expanded here; other group names, such as CALENDAR, CONTACTS,
        // PHONE, SENSORS or SMS, pass through unchanged as one name. Utilcode expands each of its
        // permission groups.
        switch (permission) {
            case "android.permission-group.LOCATION":
                return Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            case "android.permission-group.CAMERA":
                return Arrays.asList(Manifest.permission.CAMERA);
            case "android.permission-group.MICROPHONE":
                return Arrays.asList(Manifest.permission.RECORD_AUDIO);
            case "android.permission-group.STORAGE":
                return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            default:
                return Arrays.asList(permission);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    /** Asks for the pending request's missing permissions and reports the answer. */
    public static class PermissionFragment extends Fragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (sPending == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            List<String> denied = sPending.denied();
            requestPermissions(denied.toArray(new String[denied.size()]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionUtils pending = sPending;
            sPending = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (pending != null) pending.onResult(getActivity());
        }
    }
}
