/*
 * Shows a toast with the message for the system's short or long duration; each call makes and
 * shows a new toast.
 */
package business.com.commonutils;

import android.content.Context;
import android.widget.Toast;

/**
 * Plain toasts.
 */
public class ToastUtil {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
