/*
 * Confirm dialog set up by chained setters that only store values. onCreate looks up the views,
 * and refreshView fills them on every show(). A setter called while the dialog is already visible
 * has no effect until show() is called again.
 */
package galdenex.app.com.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import galdenex.app.com.R;

/**
 * Builder-style confirm dialog: title, message and a positive and an optional negative button.
 * The buttons only call the listener; closing is up to the listener.
 */
public class CommonDialog extends Dialog {

    /**
     * These stay null until onCreate runs during the first show(), so refreshView cannot run any
     * earlier.
     */
    private TextView titleTv, messageTv, negtiveBn, positiveBn;
    private View columnLineView;
    private String title, message;
    /**
     * 是否显示单个按钮
     */
    private boolean isSingle = false;
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context, R.style.dialog_common);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // Touching outside does not close the dialog; the back key still cancels it, since
        // cancelable is left at its default.
        setCanceledOnTouchOutside(false);
        titleTv = (TextView) findViewById(R.id.tvTip);
        messageTv = (TextView) findViewById(R.id.tvMsg);
        negtiveBn = (TextView) findViewById(R.id.tvCancel);
        positiveBn = (TextView) findViewById(R.id.tvEnsure);
        columnLineView = findViewById(R.id.lineV);
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the button does nothing, not even dismiss.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    /**
     * super.show() runs onCreate the first time, so the views exist before they are filled.
     */
    @Override
    public void show() {
        super.show();
        refreshView();
    }

    /**
     * Runs after every show and rebuilds the visible state from the stored fields.
     */
    private void refreshView() {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        // An empty message leaves messageTv untouched, so it keeps the layout's text or the
        // message from an earlier show.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }
        // The labels are reset here on every show, so any text set on the buttons elsewhere is
        // overwritten.
        positiveBn.setText("确定");
        negtiveBn.setText("取消");
        // Example: setSingle(true) hides tvCancel and the divider lineV, leaving only tvEnsure;
        // setSingle(false) before the next show brings both back.
        negtiveBn.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        columnLineView.setVisibility(isSingle ? View.GONE : View.VISIBLE);
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * Called from the two button listeners set in onCreate; to close the dialog, call dismiss()
     * inside them.
     */
    public interface OnClickBottomListener {
        /**
         * 点击确定按钮事件
         */
        void onPositiveClick();

        /**
         * 点击取消按钮事件
         */
        void onNegtiveClick();
    }
}
