package com.evtevia.evs.evone.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.evtevia.evs.evone.dialog.FilletedCornerCommonDialog.SubmitCallBack;

/**
 * 描述：dialog工具类
 */

public class DialogUtils {


    /**
     * 展示基础展示框
     *
     * @param activity    当前界面
     * @param message     提示文字内容
     * @param ensureClick 确定按钮的点击回调
     */
    public static Dialog showDialog(Activity activity, @StringRes int message, OnBtnClickL ensureClick) {
        // Resolves the string resource here and delegates to the Context overload with no cancel
        // listener.
        return showDialog(activity, activity.getString(message), ensureClick,null);
    }

    public static Dialog showDialog(Activity activity, @StringRes int title, @StringRes int message, OnBtnClickL ensureClick) {
        return showDialog(activity,activity.getString(title),activity.getString(message), ensureClick,null);
    }


    /**
     * 展示基础展示框
     *
     * @param context     当前界面
     * @param message     提示文字内容
     * @param ensureClick 确定按钮的点击回调
     */
    public static Dialog showDialog(Context context, String message, OnBtnClickL ensureClick) {
        return showDialog(context,message, ensureClick,null);
    }

    /**
     * 展示有标题的展示框
     *
     * @param activity 当前界面
     * @param title    提示标题
     * @param message  提示文字内容
     */
    public static Dialog showDialog(Activity activity, String title, String message, OnBtnClickL ensureClick) {
        return showDialog(activity, title, message,ensureClick,null);
    }

    /**
     * 展示有标题的展示框
     *
     * @param activity 当前界面
     * @param title    提示标题
     * @param message  提示文字内容
     * @param ensureMsg 确认提示文字内容
     */
    public static Dialog showDialog(Activity activity, String title, String message, String ensureMsg, OnBtnClickL ensureClick) {
        // ensureMsg is passed on as the ensure button text.
        return showDialog(activity, title, message,ensureMsg,ensureClick,null);
    }

    /**
     * @param activity    当前界面
     * @param message     提示内容
     * @param ensureClick 确定按钮点击监听事件
     * @param cancelClick 取消按钮点击监听事件
     */
    public static Dialog showDialog(Activity activity, @StringRes int message, OnBtnClickL ensureClick, OnBtnClickL cancelClick) {
        return showDialog(activity, activity.getString(message),ensureClick, cancelClick);
    }

    /**
     * @param context     当前界面
     * @param message     提示内容
     * @param ensureClick 确定按钮点击监听事件
     * @param cancelClick 取消按钮点击监听事件
     */
    public static Dialog showDialog(Context context, String message, OnBtnClickL ensureClick, OnBtnClickL cancelClick) {
        // This is the plain CommonDialog with no tip; the title-taking overloads below use setTip
        // for the title.
        CommonDialog dialog = new CommonDialog(context);
        dialog.setMessage(message);
        dialog.setOnBtnClickListener(ensureClick, cancelClick);
        dialog.show();
        return dialog;
    }

    /**
     * 确认提示有标题的展示框
     *
     * @param context  当前界面
     * @param title    提示内容
     * @param message  消息
     * @param sureMesg 确认按钮文字内容
     */
    public static Dialog showDialog(Context context, String title, String message, String sureMesg,OnBtnClickL ensureClick) {
       return  showDialog(context,title, message,sureMesg, ensureClick,null);
    }

    /**
     * 确认提示有标题的展示框
     *
     * @param context     当前界面
     * @param title       提示内容
     * @param message     消息
     * @param sureMesg 确认按钮文字内容
     * @param ensureClick 确定按钮点击监听事件
     * @param cancelClick 取消按钮点击监听事件
     */
    public static Dialog showDialog(Context context, String title, String message, String sureMesg,OnBtnClickL ensureClick, OnBtnClickL cancelClick) {
        return showDialog(context, title, message, sureMesg, true, ensureClick,cancelClick);
    }

    /**
     * 确认提示有标题的展示框
     *
     * @param context 当前界面
     * @param title   提示内容
     * @param message 消息
     * @param sureMesg 确认按钮文字内容
     * @param ensureClick 确定按钮点击监听事件
     */
    public static Dialog showNoCancelDialog(Context context, String title, String message,String sureMesg, OnBtnClickL ensureClick) {
        return showDialog(context, title, message, sureMesg, false, ensureClick,null);
    }


    /**
     * 确认提示有标题的展示框
     *
     * @param context      当前界面
     * @param title        提示内容
     * @param message      消息
     * @param sureMesg    确定按钮文案
     * @param isShowCanecel 是否展示取消按钮
     * @param ensureClick  确定按钮点击监听事件
     * @param cancelClick  取消按钮点击监听事件
     */
    public static Dialog showDialog(Context context, String title, String message, String sureMesg,boolean isShowCanecel, OnBtnClickL ensureClick, OnBtnClickL cancelClick) {

        CommonDialog dialog = new CommonDialog(context);
        // An empty or null title or ensure text keeps the layout default instead of overwriting
        // it.
        if (!TextUtils.isEmpty(title)) dialog.setTip(title);
        dialog.setMessage(message);
        if (!TextUtils.isEmpty(sureMesg)) dialog.setEnsureText(sureMesg);
        // Hiding cancel also hides the divider, so the ensure button stands alone.
        if (!isShowCanecel)  dialog.setCancleInVisible();

        dialog.setOnBtnClickListener(ensureClick, cancelClick);
        dialog.show();
        return dialog;
    }

    /**
     * @param context     当前界面
     * @param message     提示内容
     * @param ensureClick 确定按钮点击监听事件
     */
    public static Dialog showDialogs(Context context, String title, String message, String ensure, OnBtnClickL ensureClick) {
        CommonDialog dialog = new CommonDialog(context);
        // Unlike the checked overloads, title and ensure text are applied even when empty, and the
        // cancel listener is cleared.
        dialog.setTip(title);
        dialog.setMessage(message);
        dialog.setCancleInVisible();
        dialog.setEnsureText(ensure);
        dialog.setOnBtnClickListener(ensureClick);
        dialog.show();
        return dialog;
    }

    /**
     * @param activity    当前界面
     * @param msg         提示内容
     * @param sureMsg     确认按钮文字内容
     * @param ensureClick   确认按钮点击监听事件
     * @param cancelClick  取消按钮点击监听事件
     */
    public static Dialog showNoTitleDialog(Activity activity, String msg, String sureMsg, OnBtnClickL ensureClick,OnBtnClickL cancelClick) {
        // Passes isShowTitle false, so the title argument is ignored and the tip stays hidden.
        return showDilaog(activity, false, null, msg, sureMsg, ensureClick,cancelClick);
    }

    public static Dialog showDialogs(Activity activity, String title, String message, String sureMsg, OnBtnClickL ensureClick,OnBtnClickL cancelClick) {
       return showDilaog(activity, true, title, message, sureMsg,ensureClick, cancelClick);
    }

    public static Dialog showDilaog(Activity activity, boolean isShowTitle, String title, String message, String sureMsg,OnBtnClickL ensureClick, OnBtnClickL cancelClick) {
        // A value of -1 for both colors means keep the layout colors; cancelMsg null keeps the
        // default cancel text.
        return showDilaog(activity, isShowTitle,  title,  message,  sureMsg,null,-1,-1,ensureClick,cancelClick);
    }


    /**
     *
     * @param activity        当前界面
     * @param isShowTitle     是否展示标题
     * @param title           标题文案
     * @param message         内容
     * @param sureMsg         确认文案
     * @param cancelMsg       取消文案
     * @param sureColor       确认文字颜色
     * @param cancelColor     取消文字颜色
     */
    public static Dialog showDilaog(Activity activity, boolean isShowTitle, String title, String message, String sureMsg,String cancelMsg,int sureColor,int cancelColor,OnBtnClickL ensureClick, OnBtnClickL cancelClick) {
                CommonDialog dialog = new CommonDialog(activity);
                // Visibility is set first because setTip would otherwise make the tip visible;
                // with isShowTitle false, setTip is skipped.
                dialog.setTipVisiable(isShowTitle ? View.VISIBLE: View.GONE);
                if (isShowTitle) dialog.setTip(title);
                if (!TextUtils.isEmpty(sureMsg)) dialog.setEnsureText(sureMsg);
                if (!TextUtils.isEmpty(cancelMsg)) dialog.setCancelText(cancelMsg);

                // The sentinel here is -1, while showNoTitleDialog uses 0; a real color resource
                // id is never either value.
                if (sureColor != -1){
                    dialog.setEnsureColor(activity.getApplicationContext().getResources().getColor(sureColor));
                }
                if (cancelColor != -1){
                    dialog.setEnCancelColor(activity.getApplicationContext().getResources().getColor(cancelColor));
                }

                dialog.setMessage(message);
                dialog.setOnBtnClickListener(ensureClick,cancelClick);
                dialog.show();
                return dialog;
    }

    /**
     * This overload and the next build the rounded-corner dialog, not CommonDialog, with the
     * message view shown and the input box hidden.
     */
    public static Dialog showDialog(Context context, String title, String message, OnBtnClickL ensureClick,
                                    OnBtnClickL cancelClick) {
        FilletedCornerCommonDialog dialog = new FilletedCornerCommonDialog(context);
        dialog.setMyTitle(title);
        dialog.setMsgVisible(true);
        dialog.setMessage(message);
        dialog.setEnsureColor(context.getResources().getColor(R.color.color_dialog_ensure));
        dialog.setOnBtnClickListener(ensureClick,cancelClick);
        dialog.show();
        return dialog;
    }

    public static Dialog showDialog(Activity activity, String title, String message,String ensureMsg, OnBtnClickL ensureClick,
                                    OnBtnClickL cancelClick) {
        FilletedCornerCommonDialog dialog = new FilletedCornerCommonDialog(activity);
        dialog.setMyTitle(title);
        dialog.setMsgVisible(true);
        dialog.setMessage(message);
        dialog.setEnsureText(ensureMsg);
        dialog.setEnsureColor(activity.getApplicationContext().getResources().getColor(R.color.color_dialog_ensure));
        dialog.setOnBtnClickListener(ensureClick,cancelClick);
        dialog.show();
        return dialog;
    }

    public static Dialog showNoTitleDialog(Activity activity, String msg, String sureMsg, boolean isShowCancel, int sureColor, OnBtnClickL ensureClick) {
        return showNoTitleDialog(activity, msg, sureMsg, isShowCancel, sureColor,ensureClick,null);
    }

    public static Dialog showNoTitleDialog(Activity activity, String msg, String sureMsg, boolean isShowCancel, int sureColor, OnBtnClickL ensureClick, OnBtnClickL cancelClick) {
        // cancelMsg null and cancelColor 0 leave the cancel button text and color as in the
        // layout.
        return  showNoTitleDialog(activity, msg, sureMsg,null, isShowCancel, sureColor, 0, ensureClick, cancelClick);
    }

    /**
     * 无标题的圆角弹框，界面已销毁时返回 null
     */
    public static Dialog showNoTitleDialog(Activity activity, String msg, String sureMsg, String cancelMsg, boolean isShowCancel, int sureColor, int cancelColor, OnBtnClickL ensureClick, OnBtnClickL cancelClick) {

        // Returns null rather than showing a dialog for a finishing or destroyed activity, so
        // callers must handle null.
        if (!ActivityUtils.isActivityAlive(activity)) return null;
        FilletedCornerCommonDialog dialog = new FilletedCornerCommonDialog(activity);
        dialog.setTitleVisible(false);
        dialog.setMessage(msg);
        if (!TextUtils.isEmpty(sureMsg))dialog.setEnsureText(sureMsg);
        if (!TextUtils.isEmpty(cancelMsg)) dialog.setCancelText(cancelMsg);

        if (!isShowCancel) dialog.setCancelInVisible();
        // 0 means keep the layout color; any other value is read as a color resource id.
        if (sureColor != 0)
            dialog.setEnsureColor(activity.getApplicationContext().getResources().getColor(sureColor));
        if (cancelColor != 0)
            dialog.setEnCancelColor(activity.getApplicationContext().getResources().getColor(cancelColor));
        dialog.setOnBtnClickListener(ensureClick, cancelClick);
        dialog.show();
        return dialog;
    }

    /**
     * 输入弹窗
     * @param activity 上下文
     * @param title    标题
     * @param ensureClick   提交接口的回调
     * @param cancelClick   取消接口的回调
     *
     * @return Dialog
     */
    public static Dialog showDialog(Activity activity, String title, SubmitCallBack ensureClick, OnBtnClickL cancelClick) {
             // Input mode: setMsgVisible(false) hides the message and shows the input box, whose
             // trimmed text goes to ensureClick.
             FilletedCornerCommonDialog dialog = new FilletedCornerCommonDialog(activity);
             dialog.setMyTitle(title);
             dialog.setMsgVisible(false);
             dialog.setEnsureColor(activity.getApplicationContext().getResources().getColor(R.color.color_dialog_ensure2));
             dialog.setOnBtnClickListener(ensureClick,cancelClick);
             dialog.show();
             return dialog;
    }

    /**
     * 输入弹窗
     * @param activity 上下文
     * @param title    标题
     * @param defaultString 输入框默认内容
     * @param ensureClick   提交接口的回调
     * @param cancelClick   取消接口的回调
     *
     * @return Dialog
     */
    public static Dialog showDialog(Activity activity, String title, String defaultString, SubmitCallBack ensureClick, OnBtnClickL cancelClick) {
        FilletedCornerCommonDialog dialog = new FilletedCornerCommonDialog(activity);
        dialog.setMyTitle(title);
        dialog.setMsgVisible(false);
        // Sets the initial text of the input box, which the user may edit before submitting.
        dialog.setDefaultValue(defaultString);
        dialog.setEnsureColor(activity.getApplicationContext().getResources().getColor(R.color.color_dialog_ensure2));
        dialog.setOnBtnClickListener(ensureClick,cancelClick);
        dialog.show();
        return dialog;
    }
}
