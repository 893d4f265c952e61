/*
 * A centered, full-width modal with a message line, an optional tip line and cancel and confirm
 * buttons. The constructor inflates dialog_location and keeps its four text views, so the text,
 * visibility and colour setters can be called before show(). Both buttons go through this class's
 * onClick, which runs the caller's listener for that button and then dismisses the dialog.
 */
package com.evtevia.evs.evone.location;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;

public class LocationDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView tvMsg;
    private TextView tvTip;
    private TextView tvCancel;
    private TextView tvEnsure;
    private View.OnClickListener ensureListener;
    private View.OnClickListener cancelListener;

    public LocationDialog(Context context) {
        super(context, R.style.dialog_common);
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
        // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so the window spans the
        // screen width and is as tall as its content.
        lp.width = -1;
        lp.height = -2;
        window.setGravity(Gravity.CENTER);//设置居中
        /** 设置窗口以外透明度[0,1] 0 表示完全透明 */
        lp.dimAmount = 0.5f;
        // Applies width, height and the 0.5 dim level; the darkening behind the window comes from
        // FLAG_DIM_BEHIND, which is added right after.
        window.setAttributes(lp);
        /** 窗口背后变暗 */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    private View createView() {
        //加载Xml布局文件
        View view = View.inflate(context, R.layout.dialog_location, null);
        // The views are cached as fields here, so every setter depends on createView having run in
        // the constructor.
        this.tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        this.tvTip = (TextView) view.findViewById(R.id.tvTip);
        this.tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        this.tvEnsure = (TextView) view.findViewById(R.id.tvEnsure);
        //设置监听
        this.tvCancel.setOnClickListener(this);
        this.tvEnsure.setOnClickListener(this);
        return view;
    }

    public void setCancelText(String cancle) {
        this.tvCancel.setText(cancle);
    }

    public void setCancelText(int cancle) {
        this.tvCancel.setText(cancle);
    }

    public void setEnsureText(String ensure) {
        this.tvEnsure.setText(ensure);
    }

    public void setEnsureText(int ensure) {
        this.tvEnsure.setText(ensure);
    }


    public void setSureInVisible() {
        this.tvEnsure.setVisibility(View.GONE);
    }

    public void setCancleInVisible() {
        this.tvCancel.setVisibility(View.GONE);
    }

    /**
     * 设置文本的内容
     *
     * @param message 文本内容
     */
    public void setMessage(String message) {
        tvMsg.setText(message);
    }

    /**
     * 设置文本的内容
     *
     * @param message 文本内容
     */
    public void setMessage(int message) {
        tvMsg.setText(message);
    }

    /**
     * 设置提示文本并显示
     *
     * @param tip 文本内容
     */
    public void setTip(String tip) {
        tvTip.setText(tip);
        tvTip.setVisibility(View.VISIBLE);
    }

    /**
     * Same as setTip(String) but takes a string resource id; both forms also make the tip visible.
     */
    public void setTip(int tip) {
        tvTip.setText(tip);
        tvTip.setVisibility(View.VISIBLE);
    }

    /**
     * Takes a View visibility constant such as View.GONE, which lets callers hide the tip again
     * after setTip.
     */
    public void setTipVisiable(int visiable) {
        tvTip.setVisibility(visiable);
    }

    /**
     * 设置确定和取消按钮的回调函数
     *
     * @param ensureListener 确定按钮的回调函数
     * @param cancelListener 取消按钮的回调函数
     */
    public void setOnBtnClickListener(View.OnClickListener ensureListener, View.OnClickListener cancelListener) {
        this.ensureListener = ensureListener;
        this.cancelListener = cancelListener;
    }

    /**
     * This single-listener form also clears any earlier cancel listener, so the cancel button then
     * only dismisses.
     */
    public void setOnBtnClickListener(View.OnClickListener ensureListener) {
        this.ensureListener = ensureListener;
        cancelListener = null;
    }


    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the cached views, and the listener runs before
        // dismiss, so the dialog closes even when no listener is set; clicks from any other view
        // are ignored.
        if (v == tvEnsure) {
            if (ensureListener != null)
                ensureListener.onClick(v);
            dismiss();
        } else if (v == tvCancel) {
            if (cancelListener != null)
                cancelListener.onClick(v);
            dismiss();
        }
    }

    /**
     * The value goes through ColorUtils.getColor, so it must be a colour resource id, not an ARGB
     * value.
     */
    public void setSureTextColor(int color) {
        tvEnsure.setTextColor(ColorUtils.getColor(color));
    }
}
