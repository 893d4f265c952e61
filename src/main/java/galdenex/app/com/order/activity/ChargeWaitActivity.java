/*
 * Builds a charge-start request from the operator, connector and QR code passed in the intent as
 * soon as the page's data is set, then acts on the reply code. Success opens the charging page.
 * Codes -1001 and -1002 offer the open order in a SweetAlertDialog, and codes -2003 and -2004 show
 * a low-balance dialog. Any other code, or a non-empty error message, is shown as a toast. Every
 * outcome ends the page, either directly or through a dismiss listener on whichever dialog it
 * shows.
 */
package galdenex.app.com.order.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.sweetalert.SweetAlertDialog;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.my.activity.ChargeCardActivity;
import galdenex.app.com.my.activity.TaxiPerkHomeActivity;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/**
 * Starts the charge confirmed on ChargeAffirmActivity ("operatorId", "connectorId", "qrCode") and
 * waits for the reply: on success it moves on to ChargeingActivity with the new chargeSeq; an
 * unpaid order, a charge already running or a balance too low is told to the user instead.
 */
@CreatePresenter(OrderPresenter.class)
public class ChargeWaitActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {
    /**
     * Bound by ButterKnife in onCreate; initTitle sets its text.
     */
    @Bind(R.id.title)
    TitleView title;
    /**
     * Container passed to ImmersionBar as the title bar, so the status bar does not cover it.
     */
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    /**
     * The three start parameters read from the intent extras; each is null when its extra is
     * absent and then goes into the request map as null.
     */
    private String operatorId;
    private String connectorId;
    private String qrCode;
    /**
     * Kept so that a second low-balance reply dismisses the dialog already shown before building a
     * new one.
     */
    private AlertDialog goCommitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so title and ll_titile_vive
        // are already non-null if the base class's setup calls initTitle or initImmersionBar.
        setContentView(R.layout.activity_chargewait);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void initTitle() {
        title.setTitle("启动充电");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        operatorId = getIntent().getStringExtra("operatorId");
        connectorId = getIntent().getStringExtra("connectorId");
        qrCode = getIntent().getStringExtra("qrCode");
    }

    @Override
    protected void setData() {
        // startCharge reads the fields set in initData, so initData must have run before this.
        startCharge();
    }

    //启动充电
    private void startCharge() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // Session token saved in shared preferences under sessionId; SignUtils.getParams combines
        // it with the three parameters to build what the presenter posts.
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("operatorId", operatorId);
        paramsData.put("connectorId", connectorId);
        paramsData.put("qrCode", qrCode);
        getMvpPresenter().getCheckChargeWait("rest/app/v3/charging/start", SignUtils.getParams(paramsData, token));
    }

    @Override
    public void responseSucceed(Feed feed) {
        // Read as Feed<CommonFeed> because getData().getChargeSeq() supplies the order number
        // passed on by the success branch and by both open-order branches.
        final Feed<CommonFeed> feedFeed = (Feed<CommonFeed>) feed;
        String code = feedFeed.getCode();
        // Code 0 means the charge started: the charging page opens with the new chargeSeq and this
        // page closes at once.
        if ("0".equals(code)) {
            Intent intent = new Intent(this, ChargeingActivity.class);
            intent.putExtra("chargeSeq", feedFeed.getData().getChargeSeq());
            startActivity(intent);
            finish();
        } else if ("-1001".equals(code)) {
            showGoDialog("您有一笔订单尚未支付\n请先完成支付", OrderPayActivity.class, feedFeed.getData().getChargeSeq());
        } else if ("-1002".equals(code)) {
            showGoDialog("你有一笔充电中的订单，是否前往", ChargeingActivity.class, feedFeed.getData().getChargeSeq());
        } else if ("-2003".equals(code) || "-2004".equals(code)) {
            showCommitDialog(code);
        } else {
            ToastUtil.showShort(this, feedFeed.getMsg());
            finish();
        }
    }

    /**
     * 未支付订单或充电中订单: 前往对应页面，取消则关闭
     */
    private void showGoDialog(String content, final Class<?> target, final String chargeSeq) {
        // Title and second title are cleared so only the content line shows. 前往 opens target with
        // chargeSeq; 取消 only cancels.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this)
                .setTitleText(null)
                .setContentText(content)
                .setSecondTitleText(null)
                .setConfirmText("前往")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        Intent intent = new Intent(ChargeWaitActivity.this, target);
                        intent.putExtra("chargeSeq", chargeSeq);
                        startActivity(intent);
                        sDialog.dismissWithAnimation();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                }).setCancelText("取消");
        // Both buttons end in a dismiss, so whichever one the user taps, this listener closes the
        // page once the dialog goes. After 前往, the target page has already been started.
        sweetAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * 余额不足的提示，同扫码页面; 去充值 opens the charge cards, 购买套餐 the taxi packages
     */
    private void showCommitDialog(final String code) {
        // Replaces any dialog still on screen instead of stacking a second one.
        if (null != goCommitDialog) {
            goCommitDialog.dismiss();
        }
        // Inflated without a parent because the view becomes the dialog window's whole content
        // below.
        View view = LayoutInflater.from(this).inflate(R.layout.exit_next_commit_dialog, null);
        TextView tv_commit_ok = view.findViewById(R.id.tv_commit_ok);
        TextView tv_cancel_cal = view.findViewById(R.id.tv_cancel_cal);
        TextView tv_commit_title = view.findViewById(R.id.tv_commit_title);
        goCommitDialog = new AlertDialog.Builder(this).create();
        // An outside touch does not close it; a button or the back key does.
        goCommitDialog.setCanceledOnTouchOutside(false);
        goCommitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        // show() comes before the window calls because the dialog's window content is installed
        // when it is first shown; setting the view afterwards replaces the default alert layout
        // with this one.
        goCommitDialog.show();
        goCommitDialog.getWindow().setContentView(view);
        goCommitDialog.getWindow().setGravity(Gravity.CENTER);
        goCommitDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the screen width less 220 pixels (e.g. 860 px on a 1080 px wide screen); height
        // follows the content.
        goCommitDialog.getWindow().setLayout(dm.widthPixels - 220, LinearLayout.LayoutParams.WRAP_CONTENT);
        // For -2003 the confirm button reads 去充值 next to 取消. Otherwise (-2004) the left button
        // reads 去充值 and the confirm button 购买套餐, and Html.fromHtml colours part of the message.
        if (code.equals("-2003")) {
            tv_cancel_cal.setText("取消");
            tv_commit_ok.setText("去充值");
            tv_commit_title.setText("您的钱包剩余（余额+联联e行卡）金额不足50，请先进行充值再进行换电。");
        } else {
            tv_cancel_cal.setText("去充值");
            tv_commit_ok.setText("购买套餐");
            tv_commit_title.setText(Html.fromHtml("您的钱包余额（余额+联联e行卡）金额不足50，请先进行充值再进行换电。您也可以购买换电套餐进行<font color='#FA6664'>特惠换电</font>"));
        }
        // One listener serves both buttons and acts on the label shown, not on which button was
        // tapped: 去充值 opens ChargeCardActivity wherever it sits, 购买套餐 opens TaxiPerkHomeActivity,
        // and 取消 opens nothing. Every tap then dismisses the dialog, and the dismiss listener
        // above closes this page.
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CharSequence label = ((TextView) view).getText();
                if ("去充值".contentEquals(label)) {
                    startActivity(new Intent(ChargeWaitActivity.this, ChargeCardActivity.class));
                } else if ("购买套餐".contentEquals(label)) {
                    startActivity(new Intent(ChargeWaitActivity.this, TaxiPerkHomeActivity.class));
                }
                goCommitDialog.dismiss();
            }
        };
        tv_commit_ok.setOnClickListener(dismiss);
        tv_cancel_cal.setOnClickListener(dismiss);
    }

    @Override
    public void showErrorMsg(String content, String message) {
        // A blank content skips the toast, but the page closes either way.
        if (!TextUtils.isEmpty(content)) {
            ToastUtil.showShort(this, content);
        }
        finish();
    }

    /**
     * This page uses neither order feed; this method and the view callbacks below are left empty.
     */
    @Override
    public void addData(Feed<ChargeInfoBean> feed) {

    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> feed) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showLoading(String message, int position) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void close() {

    }

    /**
     * Reports false whatever the page's state.
     */
    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed data) {

    }
}
