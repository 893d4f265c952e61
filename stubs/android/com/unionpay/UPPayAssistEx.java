// Stand-in for UnionPay's UPPayAssistEx (vendor jar, not on any registry): the payment never happens.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {
    /** The request code the UnionPay control answers with. */
    private static final int REQUEST_CODE = 10;

    /**
     * No UnionPay control is present, so the order stays unpaid: the activity gets the control's
     * "cancel" result in onActivityResult, as if the user had backed out.
     */
    public static int startPay(final Activity activity, String spId, String sysProvider, String tn, String mode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("pay_result", "cancel");
                try {
                    Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    m.setAccessible(true);
                    m.invoke(activity, REQUEST_CODE, Activity.RESULT_CANCELED, data);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        return 0;
    }
}
