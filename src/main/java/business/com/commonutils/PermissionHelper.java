package business.com.commonutils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions for taking and picking photos.
 */
public class PermissionHelper {

    /** Camera and storage, the permissions the photo screens need. */
    private static final String[] PHOTO_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Whether every one of the permissions is granted. */
    public static boolean checkingPermission(Context context, String[] permissions) {
        // An empty array counts as all granted.
        for (String permission : permissions) {
            // ContextCompat also answers on systems without runtime permissions.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the photo permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, int requestCode) {
        // All three permissions are asked for every time, whatever is already granted; requestCode
        // comes back with the answer.
        ActivityCompat.requestPermissions(activity, PHOTO_PERMISSIONS, requestCode);
    }
}
