/*
 * Builds a centered, dimmed confirm dialog from the dialog_common layout. The dialog shows a
 * message, an optional tip line, and ensure and cancel buttons. The constructor inflates the view
 * and binds the text views before it sizes the window, so every setter works as soon as the object
 * exists, whether it is called before or after show(). Callers set the text, visibility and
 * colors, register OnBtnClickL listeners, then call show(). A click on either button runs that
 * button's listener, if one is set, and then dismisses the dialog.
 */
package com.evtevia.evs.evone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.flyco.dialog.listener.OnBtnClickL;

/**
 * 描述：确认弹框
 */

public class CommonDialog extends Dialog implements View.OnClickListener{

    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * dialog's themed context here, and initView() in the constructor can inflate with it.
     */
    private Context context = getContext();
    private TextView tvMsg;
    private TextView tvTip;
    private TextView tvCancel;
    private TextView tvEnsure;
    private OnBtnClickL ensureListener;
    private OnBtnClickL cancelListener;
    private View lineV;

    public CommonDialog(Context context) {
        super(context, R.style.dialog_common);
        // The view fields are bound inside the constructor, so every setter reads non-null
        // TextViews from the moment construction returns.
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
        // A dimAmount of 0.5 only darkens the window behind the dialog because FLAG_DIM_BEHIND is
        // added below.
        lp.dimAmount = 0.5f;//设置昏暗度
        window.setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private View createView() {
        View view = View.inflate(context, R.layout.dialog_common, null);
        tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        lineV = view.findViewById(R.id.lineV);
        tvTip = (TextView) view.findViewById(R.id.tvTip);
        tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        tvEnsure = (TextView) view.findViewById(R.id.tvEnsure);

        // Both buttons send their clicks to this class's onClick, which tells them apart by
        // comparing view identity.
        tvCancel.setOnClickListener(this);
        tvEnsure.setOnClickListener(this);
        return view;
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

    public void setSureInVisible(){
        tvEnsure.setVisibility(View.GONE);
    }

    /**
     * The divider lineV is hidden together with the cancel button, so the separator does not stay
     * visible on its own.
     */
    public void setCancleInVisible(){
        tvCancel.setVisibility(View.GONE);
        lineV.setVisibility(View.GONE);
    }

    public void setMessage(String message){
        tvMsg.setText(message);
    }

    public void setMessage(SpannableString message){
        tvMsg.setText(message);
    }

    public void setMessage(@StringRes int message){
        tvMsg.setText(message);
    }

    /**
     * Setting a tip also makes the tip line visible, so callers need no separate visibility call;
     * setTipVisiable can hide it again.
     */
    public void setTip(String tip){
        tvTip.setText(tip);
        tvTip.setVisibility(View.VISIBLE);
    }

    public void setTip(@StringRes int tip){
        tvTip.setText(tip);
        tvTip.setVisibility(View.VISIBLE);
    }

    public void setTipVisiable(int visiable){
     tvTip.setVisibility(visiable);
    }

    public void setOnBtnClickListener(OnBtnClickL ensureListener,OnBtnClickL cancelListener){
        this.ensureListener = ensureListener;
        this.cancelListener = cancelListener;
    }

    /**
     * This overload clears any earlier cancel listener, so a cancel click then only dismisses the
     * dialog.
     */
    public void setOnBtnClickListener(OnBtnClickL ensureListener){
        this.ensureListener = ensureListener;
        this.cancelListener = null;
    }

    /**
     * Takes an already resolved color value, unlike setSureTextColor, which takes a color resource
     * id.
     */
    public void setEnsureColor(int ensureColor){
        tvEnsure.setTextColor(ensureColor);
    }
    public void setEnCancelColor(int cancelColor){
        tvCancel.setTextColor(cancelColor);
    }

    @Override
    public void onClick(View v) {
        // A null listener is allowed and the dialog still dismisses; the listener runs before
        // dismiss, while the dialog is still showing.
        if (v == tvEnsure){
            if (ensureListener!=null){
                ensureListener.onBtnClick();
            }
            dismiss();
        }else if (v == tvCancel){
            if (cancelListener!=null){
                cancelListener.onBtnClick();
            }
            dismiss();
        }
    }

    /**
     * The argument is a color resource id, which ColorUtils.getColor resolves to a color value
     * before it is applied.
     */
    public void setSureTextColor(int color) {
        tvEnsure.setTextColor(ColorUtils.getColor(color));
    }
}
