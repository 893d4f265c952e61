/*
 * Builds a rounded alert entirely in code. Texts and listeners live in fields, so the fluent
 * setters work both before and after the dialog is shown: before onCreate the views are still null
 * and bind skips them, then onCreate builds the views and replays every stored text through the
 * same setters. Clicks on both buttons come back to this dialog's onClick, which routes each to
 * its listener or closes the dialog.
 */
package business.com.lib_base.view.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.Util;

/**
 * A rounded alert with an optional title, a content text, an optional second line under it and
 * one or two buttons. The cancel button shows only once a cancel text is set. A button without a
 * listener just closes the dialog.
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {
    private TextView titleView;
    private TextView contentView;
    private TextView secondTitleView;
    private TextView confirmButton;
    private TextView cancelButton;

    private String titleText;
    private String contentText;
    private String secondTitleText;
    /**
     * Default confirm label, so the confirm button is visible even when the caller never sets a
     * text.
     */
    private String confirmText = "确定";
    private String cancelText;
    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public SweetAlertDialog(Context context) {
        super(context);
        // Done in the constructor because a window feature has to be requested before
        // setContentView, which only happens later in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key cancels the dialog, but a tap outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dp(20), dp(24), dp(20), dp(16));
        root.setMinimumWidth(dp(280));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        titleView = text(context, 19, 0xFF333333);
        titleView.getPaint().setFakeBoldText(true);
        root.addView(titleView, wrap(0));
        contentView = text(context, 16, 0xFF666666);
        // Spacing comes only from top margins, so a line hidden with GONE takes its margin with it
        // and leaves no gap.
        root.addView(contentView, wrap(dp(8)));
        secondTitleView = text(context, 14, 0xFF999999);
        root.addView(secondTitleView, wrap(dp(6)));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        cancelButton = button(context, 0xFFAAAAAA);
        confirmButton = button(context, 0xFF5FAD4A);
        // Both buttons have width 0 and weight 1, so they split the row evenly; when the cancel
        // button is GONE the confirm button takes the whole row and the 10dp gap goes away too.
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(0, dp(40), 1);
        cancelLp.rightMargin = dp(10);
        buttons.addView(cancelButton, cancelLp);
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, dp(40), 1));
        LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        blp.topMargin = dp(20);
        root.addView(buttons, blp);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // The window's own background is made transparent so only root's white rounded
            // drawable shows, with its corners visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Replays texts stored by setters called before show; without these calls those texts
        // would never reach the newly built views.
        setTitleText(titleText);
        setContentText(contentText);
        setSecondTitleText(secondTitleText);
        setConfirmText(confirmText);
        setCancelText(cancelText);
    }

    private int dp(float value) {
        return Util.dip2px(getContext(), value);
    }

    private TextView text(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private TextView button(Context context, int color) {
        TextView tv = text(context, 16, Color.WHITE);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(4));
        tv.setBackground(bg);
        return tv;
    }

    private LinearLayout.LayoutParams wrap(int topMargin) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = topMargin;
        return lp;
    }

    /**
     * A null or empty text hides the view rather than leaving a blank line; a null view means
     * onCreate has not run yet, and the text is applied from its field then.
     */
    private static void bind(TextView view, String text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Title line; null or empty hides it. */
    public SweetAlertDialog setTitleText(String text) {
        titleText = text;
        bind(titleView, text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        contentText = text;
        bind(contentView, text);
        return this;
    }

    /** Line under the content; null or empty hides it. */
    public SweetAlertDialog setSecondTitleText(String text) {
        secondTitleText = text;
        bind(secondTitleView, text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        bind(confirmButton, text);
        return this;
    }

    /** Text of the cancel button; the button shows only when this is not empty. */
    public SweetAlertDialog setCancelText(String text) {
        cancelText = text;
        bind(cancelButton, text);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    /** Closes the dialog (there is no exit animation). */
    public void dismissWithAnimation() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // With a listener set, the dialog stays open unless the listener closes it, for example by
        // calling dismissWithAnimation on the dialog it receives.
        if (v == confirmButton) {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(this);
            } else {
                dismissWithAnimation();
            }
        } else if (v == cancelButton) {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(this);
            } else {
                dismissWithAnimation();
            }
        }
    }
}
