/*
 * Shows toasts with custom layouts through a lazily created singleton that keeps the first Context
 * it receives and the screen size measured at that moment. show(String) and showNew drop a repeat
 * of the last shown text until more than 3000 ms have passed, using the shared showContent and
 * exitTime, and show any other text at once. The bottom, resource-id and static variants always
 * display and leave showContent unchanged. getInstance has to run before any instance method,
 * because mContext is set only there.
 */
package business.com.commonutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {
    private static ToastUtils instance = null;
    /**
     * Time of the last repeated-text toast; showing a new text does not reset it.
     */
    long exitTime = 0;
    private static Toast toast;
    private static Context mContext;
    private static int screenWidth;
    private static int screenHeight;
    private static String showContent;

    public static ToastUtils getInstance(Context context) {
        // Only the first call stores its context and measures the screen; contexts passed later
        // are ignored.
        if (null == instance) {
            mContext = context;
            getScreenSize();
            instance = new ToastUtils();
        }
        return instance;
    }

    public void show(String content) {
        // content must be non-null; showContent starts as null, so the first text always counts as
        // new.
        if (content.equals(showContent)) {
            // Example: "A" shown at t=0 leaves exitTime at 0, a second "A" at t=1000 still shows
            // and sets exitTime to 1000, a third at t=2500 is dropped, and one at t=4100 shows
            // again.
            if (System.currentTimeMillis() - exitTime > 3000) {
                exitTime = System.currentTimeMillis();
                showContent(content);
            }
        } else {
            showContent(content);
        }
    }

    /**
     * Shares showContent and exitTime with show(String), so a text shown by either method counts
     * as a repeat for the other.
     */
    public void showNew(String content,int id) {
        if (content.equals(showContent)) {
            if (System.currentTimeMillis() - exitTime > 3000) {
                exitTime = System.currentTimeMillis();
                showContentNew(content,id);
            }
        } else {
            showContentNew(content,id);
        }
    }


    private void showContent(String content) {
        View layout = LayoutInflater.from(mContext).inflate(
                R.layout.layout_toast, null);
        TextView btn = (TextView) layout.findViewById(R.id.txt_toast);
        btn.setText(content);
        toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
        showContent = content;
    }

    private void showContentNew(String content, int id) {
        // Inflates layout_toast_new, which has an image next to the text.
        View layout = LayoutInflater.from(mContext).inflate(
                R.layout.layout_toast_new, null);
        TextView btn = (TextView) layout.findViewById(R.id.txt_toast);
        ImageView iv_toast=layout.findViewById(R.id.iv_toast);
        // An id of zero or less leaves the ImageView untouched.
        if(id>0){
            iv_toast.setImageResource(id);
        }
        btn.setText(content);
        toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
        showContent = content;
    }
    /**
     * Places the toast at the bottom and skips the repeat check, so the same text can stack.
     */
    public void showforButtom(String content){
        View layout = LayoutInflater.from(mContext).inflate(
                R.layout.layout_toast, null);
        TextView btn = (TextView) layout.findViewById(R.id.txt_toast);
        btn.setText(content);
        toast = new Toast(mContext);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    public void show(int resId) {
        View layout = LayoutInflater.from(mContext).inflate(
                R.layout.layout_toast, null);
        // Drawable alpha runs from 0 to 255, so 100 leaves the background about 40% opaque.
        layout.getBackground().setAlpha(100);// 设置背景透明
        TextView btn = (TextView) layout.findViewById(R.id.txt_toast);
        // Two thirds of the width measured in getInstance, e.g. a 720 px wide screen gives 480 px.
        btn.setWidth(screenWidth * 2 / 3);
        btn.setText(mContext.getResources().getString(resId));

        toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    public static void shows(String custom) {

    }


    @SuppressLint("ShowToast")
    public static void show(Context context, CharSequence text, int duration) {
        View layout = LayoutInflater.from(context).inflate(
                R.layout.layout_toast, null);
        TextView btn = (TextView) layout.findViewById(R.id.txt_toast);
        btn.setText(text);
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }


    /**
     * Reads the default display's size in pixels once; later rotation or resizing is not picked
     * up, because nothing calls this again.
     */
    private static void getScreenSize() {
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();


    }

}
