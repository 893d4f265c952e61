/*
 * Shows a dialog with five mutually exclusive checkboxes, a remark field, and positive and
 * negative buttons whose taps are forwarded to an OnClickBottomListener. Chained setters store
 * button labels and a single-button flag. refreshView copies these onto the buttons when the
 * dialog is created and again on every show, so values set between shows take effect at the next
 * show. onCreate must inflate the layout before binding and wiring, because the binder, initView
 * and initEvent all look their views up in it.
 */
package galdenex.app.com.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;

public class CommonItemDialog extends AlertDialog {
    @Bind(R.id.ck_set_1)
    CheckBox ck_set_1;
    @Bind(R.id.ck_set_2)
    CheckBox ck_set_2;
    @Bind(R.id.ck_set_3)
    CheckBox ck_set_3;
    @Bind(R.id.ck_set_4)
    CheckBox ck_set_4;
    @Bind(R.id.ck_set_5)
    CheckBox ck_set_5;
    @Bind(R.id.et_mark)
    EditText et_mark;
    public OnClickBottomListener onClickBottomListener;
    private Button negtiveBn, positiveBn;
    private String title, message;
    private String positive, negtive;
    /**
     * 是否显示单个按钮
     */
    private boolean isSingle = false;
    private Context mContext;

    /**
     * Applies the CustomDialog style and keeps the context.
     */
    public CommonItemDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first because ButterKnife.bind and initView both search this content
        // view and would not find the views without it.
        setContentView(R.layout.layout_item_dialog);
        ButterKnife.bind(this);
        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false);
        // initView runs before refreshView and initEvent because both of them dereference
        // positiveBn and negtiveBn.
        initView();
        refreshView();
        initEvent();
        WindowManager wm = this.getWindow().getWindowManager();
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // The width is the screen width in pixels minus 50, so a 1080 pixel screen gives 1030 and
        // leaves a side margin. The height keeps whatever the window attributes already hold.
        params.width = display.getWidth() - 50;
        this.getWindow().setAttributes(params);
    }


    /**
     * The button handlers only forward to the listener and do not dismiss the dialog, so with no
     * listener set a tap does nothing. All five checkboxes share one change listener.
     */
    private void initEvent() {
        positiveBn.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveBn.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
        ck_set_1.setOnCheckedChangeListener(mOnCheckdeChangeListener);
        ck_set_2.setOnCheckedChangeListener(mOnCheckdeChangeListener);
        ck_set_3.setOnCheckedChangeListener(mOnCheckdeChangeListener);
        ck_set_4.setOnCheckedChangeListener(mOnCheckdeChangeListener);
        ck_set_5.setOnCheckedChangeListener(mOnCheckdeChangeListener);
    }


    /**
     * Keeps the checkboxes mutually exclusive: checking one clears the others. Only ck_set_5 shows
     * the remark field and focuses it, and only the other four clear its text.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckdeChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
            // Unchecks are ignored, which also keeps the setChecked(false) calls below from
            // re-entering the switch. Unchecking the current box by hand leaves no box checked and
            // leaves et_mark as it was.
            if (!isChecked) {
                return;
            }
            switch (buttonView.getId()) {
                case R.id.ck_set_1:
                    ck_set_2.setChecked(false);
                    ck_set_3.setChecked(false);
                    ck_set_4.setChecked(false);
                    ck_set_5.setChecked(false);
                    // Clearing the text before hiding the field discards a remark typed under
                    // ck_set_5 when another option is picked.
                    et_mark.setText("");
                    et_mark.setVisibility(View.GONE);
                    break;
                case R.id.ck_set_2:
                    ck_set_1.setChecked(false);
                    ck_set_3.setChecked(false);
                    ck_set_4.setChecked(false);
                    ck_set_5.setChecked(false);
                    et_mark.setText("");
                    et_mark.setVisibility(View.GONE);
                    break;
                case R.id.ck_set_3:
                    ck_set_1.setChecked(false);
                    ck_set_2.setChecked(false);
                    ck_set_4.setChecked(false);
                    ck_set_5.setChecked(false);
                    et_mark.setText("");
                    et_mark.setVisibility(View.GONE);
                    break;
                case R.id.ck_set_4:
                    ck_set_1.setChecked(false);
                    ck_set_2.setChecked(false);
                    ck_set_3.setChecked(false);
                    ck_set_5.setChecked(false);
                    et_mark.setText("");
                    et_mark.setVisibility(View.GONE);
                    break;
                case R.id.ck_set_5:
                    ck_set_1.setChecked(false);
                    ck_set_2.setChecked(false);
                    ck_set_3.setChecked(false);
                    ck_set_4.setChecked(false);
                    et_mark.setVisibility(View.VISIBLE);
                    // Focusability is set before requestFocus, which has no effect on a view that
                    // cannot take focus.
                    et_mark.setFocusable(true);
                    et_mark.setFocusableInTouchMode(true);
                    et_mark.requestFocus();
                    break;
            }
        }
    };


    /**
     * Uses the default labels when a label is null or empty. When isSingle is set, it hides the
     * negative button so only the positive one shows.
     */
    private void refreshView() {
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            positiveBn.setText("确定");
        }
        if (!TextUtils.isEmpty(negtive)) {
            negtiveBn.setText(negtive);
        } else {
            negtiveBn.setText("取消");
        }
        if (isSingle) {
            negtiveBn.setVisibility(View.GONE);
        } else {
            negtiveBn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // On first use, super.show() creates the dialog and runs onCreate, so the buttons exist
        // before refreshView touches them.
        super.show();
        refreshView();
    }

    private void initView() {
        negtiveBn = (Button) findViewById(R.id.negtive);
        positiveBn = (Button) findViewById(R.id.positive);
    }

    /**
     * Replaces any earlier listener, and passing null makes both buttons inert. Returns this so
     * the setters can be chained.
     */
    public CommonItemDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public CommonItemDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CommonItemDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    /**
     * Read by refreshView, where a null or empty value selects the default positive label.
     */
    public CommonItemDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }



    /**
     * Callbacks for the two bottom buttons. Each fires on a tap only while a listener is
     * registered through setOnClickBottomListener.
     */
    public interface OnClickBottomListener {
        /**
         * 点击确定按钮事件
         */
        public void onPositiveClick();

        /**
         * 点击取消按钮事件
         */
        public void onNegtiveClick();
    }

    public String getNegtive() {
        return negtive;
    }

    /**
     * Works like setPositive, but for the negative button's label.
     */
    public CommonItemDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    /**
     * When true, refreshView hides the negative button at the next create or show.
     */
    public CommonItemDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }


}
