/*
 * Builds a centered, dimmed dialog from the dialog_filleted_corner_common layout with a title,
 * ensure and cancel buttons, and either a message text or a text input. The constructor keeps the
 * passed context, inflates and binds the views, then sizes the window, so setters work right after
 * construction. setMsgVisible chooses between message mode and input mode. In input mode, a
 * registered SubmitCallBack receives the trimmed typed text when ensure is pressed. A click on
 * either button runs its registered listener, if any, and then dismisses the dialog.
 */
package com.evtevia.evs.evone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.flyco.dialog.listener.OnBtnClickL;

/**
 * 描述：圆角的全局弹框
 */

public class FilletedCornerCommonDialog extends Dialog implements View.OnClickListener {

    private Context context ;
    private String message;
    private String title;
    private TextView tvMsg;
    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvEnsure;
    private OnBtnClickL ensureListener;
    private SubmitCallBack ensureCallBack;
    private OnBtnClickL cancelListener;
    private EditText etRange;

    public FilletedCornerCommonDialog(Context context) {
        super(context, R.style.dialog_common);
        // The context must be stored before initView, because createView inflates with this field
        // and the field has no initializer.
        this.context = context;
        initView();
        initWindow();
    }

    private void initView() {
        View view = createView();
        setContentView(view);
    }

    private void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        // A dimAmount of 0.5 only takes effect together with the FLAG_DIM_BEHIND added below.
        lp.dimAmount = 0.5f;//设置昏暗度
        window.setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private View createView() {
        View view = View.inflate(context, R.layout.dialog_filleted_corner_common, null);
        tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        tvEnsure = (TextView) view.findViewById(R.id.tvEnsure);
        tvTitle = (TextView)view.findViewById(R.id.dialog_tv_title);
        // etRange is the input box shown in place of tvMsg in input mode, and onClick reads its
        // text when ensure is pressed.
        etRange = (EditText)view.findViewById(R.id.dialog_et_range);

        tvCancel.setOnClickListener(this);
        tvEnsure.setOnClickListener(this);
        return view;
    }

    /**
     * Takes a color resource id and resolves it through ColorUtils.getColor, whereas
     * setEnsureColor expects an already resolved color value.
     */
    public void setSureTextColor(int color){
        tvEnsure.setTextColor(ColorUtils.getColor(color));
    }


    public void setCancelText(String cancle){

        tvCancel.setText(cancle);
    }

    public void setCancelText(int cancle){
        tvCancel.setText(cancle);
    }

    public  void setEnsureText(String ensure){
        tvEnsure.setText(ensure);
    }

    public  void setEnsureText(int ensure){
        tvEnsure.setText(ensure);
    }

    public  void setTitleText(String title){
        tvTitle.setText(title);
    }

    public  void setTitleText(int title){
        tvTitle.setText(title);
    }

    public void setSureInVisible() {
        tvEnsure.setVisibility(View.GONE);
    }

    /**
     * Only the cancel button is hidden here; the ensure button keeps its own visibility.
     */
    public void setCancelInVisible() {
        tvCancel.setVisibility(View.GONE);
    }

    /**
     * The message and the input box exclude each other: true shows tvMsg and hides etRange, and
     * false does the reverse.
     */
    public void setMsgVisible(boolean isShowMsg){

        tvMsg.setVisibility(isShowMsg ? View.VISIBLE :View.GONE);
        etRange.setVisibility(isShowMsg ? View.GONE : View.VISIBLE);
    }

    public void setTitleVisible(boolean isShowMsg){
        tvTitle.setVisibility(isShowMsg ? View.VISIBLE :View.GONE);
    }

    public void setMessage(String message){
        tvMsg.setText(message);
    }

    public void setMyTitle(String title){
        tvTitle.setText(title);
    }

    public void setMessage(@StringRes int message){
        tvMsg.setText(message);
    }

    public void setMyTitle(@StringRes int title){
        tvTitle.setText(title);
    }


    public void setEnsureColor(int ensureColor){
        tvEnsure.setTextColor(ensureColor);
    }

    public void setDefaultValue(String s) {
        etRange.setText(s);
    }

    public void setEnCancelColor(int cancelColor){
        tvCancel.setTextColor(cancelColor);
    }

    public void setOnBtnClickListener(OnBtnClickL ensureListener,OnBtnClickL cancelListener){
        this.ensureListener = ensureListener;
        this.cancelListener = cancelListener;
    }

    /**
     * This overload sets a different field from the OnBtnClickL overload and does not clear
     * ensureListener, so if both overloads are used, both listeners run on ensure.
     */
    public void setOnBtnClickListener(SubmitCallBack ensureCallBack, OnBtnClickL cancelListener){
        this.ensureCallBack = ensureCallBack;
        this.cancelListener = cancelListener;
    }


    @Override
    public void onClick(View v) {
        // ensureListener runs first, whatever the input holds; after that, if a SubmitCallBack is
        // set, the trimmed input decides whether it gets called.
        if (v == tvEnsure){
            if (ensureListener!=null){
                ensureListener.onBtnClick();
            }
            if(ensureCallBack != null){
                String trim = etRange.getText().toString().trim();
                // Blank input dismisses without calling back: "   " trims to empty and is dropped,
                // while " 12 " is passed on as "12".
                if (TextUtils.isEmpty(trim)) {
                    dismiss();
                    return;
                }
                ensureCallBack.callBack(trim);
            }
            dismiss();
        }else if (v == tvCancel){
            // With no cancel listener set, a cancel click only dismisses the dialog.
            if (cancelListener!=null){
                cancelListener.onBtnClick();
            }
            dismiss();
        }
    }

    /**
     * 输入内容后的提交回调
     */
    public interface SubmitCallBack {
        /**
         * Called only when ensure is pressed with a SubmitCallBack registered, and it always
         * receives the trimmed, non-empty input text.
         */
        void callBack(String content);
    }

}
