package galdenex.app.com.my.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toast shown in the middle of the screen; a new message replaces the one still showing.
 */
public class UIToast2 {

    private static Toast sToast;

    public static void showToast(Context context, String msg) {
        // Cancel the previous toast first, so new messages do not queue behind it.
        if (sToast != null) {
            sToast.cancel();
        }
        // The application context is used because sToast is static and would otherwise keep an
        // Activity alive.
        sToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.show();
    }
}
