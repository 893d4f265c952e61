/*
 * Screen for applying for a package refund. On creation it requests the refund rule, then the
 * package's refund figures, shows those figures in the bound TextViews and, after a confirmation
 * dialog, submits them back to the server. All three requests go through the MVP presenter, and
 * each sets sendType just before it is sent so that succeed can tell a submit result from a
 * figures result. mTaxiPerkInfo holds the returned figures and is both the source of the on-screen
 * text and the payload of the submit.
 */
package galdenex.app.com.my.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.bean.TaxiPerkInfo;
import galdenex.app.com.my.presenter.TaxiPerkPresenter;
import galdenex.app.com.my.view.ITaxiPerkMvpView;
import galdenex.app.com.my.view.UIToast2;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

@CreatePresenter(TaxiPerkPresenter.class)
public class TaxiPerkExitActivity extends BaseActivity<ITaxiPerkMvpView, TaxiPerkPresenter> implements ITaxiPerkMvpView {

    /**
     * Assigned only in succeed, from a non-null response body, and null until then; onClick checks
     * it before it lets a submit start.
     */
    private TaxiPerkInfo mTaxiPerkInfo;

    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;

    @Bind(R.id.tv_exit_sumdu)
    TextView tv_exit_sumdu;
    @Bind(R.id.tv_exit_sydu)
    TextView tv_exit_sydu;
    @Bind(R.id.tv_exit_sxtime)
    TextView tv_exit_sxtime;
    @Bind(R.id.tv_exit_qxtime)
    TextView tv_exit_qxtime;
    @Bind(R.id.tv_exit_summoney)
    TextView tv_exit_summoney;
    @Bind(R.id.tv_exit_bumoney)
    TextView tv_exit_bumoney;
    @Bind(R.id.tv_exit_sfmoney)
    TextView tv_exit_sfmoney;
    @Bind(R.id.tv_exit_yhdian)
    TextView tv_exit_yhdian;
    @Bind(R.id.tv_exit_symoney)
    TextView tv_exit_symoney;
    @Bind(R.id.tv_exit_tkmoney)
    TextView tv_exit_tkmoney;

    /**
     * These point into the confirmation dialog's inflated view and are reassigned each time
     * showCommitDialog builds a new dialog.
     */
    private TextView tv_commit_ok, tv_cancel_cal, tv_commit_title, tv_commit_content;
    private Dialog goCommitDialog;

    private Dialog payGzDialog;
    private TextView tv_pay_ok;
    /**
     * Set when a request is sent, not when its answer arrives, so succeed reads the type of the
     * most recent request.
     */
    private int sendType = 0;//0是获取退款规则 1是查询退款信息 2是提交退款

    private String rightRuleUrl;
    @Override
    protected void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife fills the @Bind fields before super.onCreate, so the
        // views are assigned by the time the base class's creation steps run. The rule request
        // then starts the chain of fetches.
        setContentView(R.layout.taxi_perk_exit_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        getPackageRefundRule();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        // Repeats the immersion bar setup from initImmersionBar each time the activity comes back
        // to the foreground.
        super.onResume();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    /**
     * First request of the chain, sent while sendType still has its initial value 0. The session
     * token goes both into the parameter map and as the second argument to SignUtils.getParams.
     */
    private void getPackageRefundRule(){
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<String, String>();
        paramsData.put("token", token);
        getMvpPresenter().getPackageRefundRule("rest/app/v3/replaceBattery/packageRefundRule", SignUtils.getParams(paramsData, token));
    }

    /**
     * Sets sendType to 1 so that succeed treats the answer as refund figures. The parameter map
     * stays empty here, and the token reaches SignUtils.getParams only as its second argument.
     */
    private void getPackageApplyRefund(){
        sendType = 1;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<String, String>();
        getMvpPresenter().getPackageApplyRefund("rest/app/v3/replaceBattery/packageApplyRefund", SignUtils.getParams(paramsData, token));
    }

    /**
     * Sends back every figure from the stored mTaxiPerkInfo unchanged, under the server's field
     * names. It dereferences mTaxiPerkInfo, so it may only run once the figures have loaded; the
     * null check in onClick ensures this before the dialog can open.
     */
    private void getSaveRefund(){
        sendType = 2;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<String, String>();
        paramsData.put("haveUnfinishedOrder", mTaxiPerkInfo.getHaveUnfinishedOrder());
        paramsData.put("packageId", mTaxiPerkInfo.getPackageId());
        paramsData.put("packageTotalElect", mTaxiPerkInfo.getPackageTotalElect());
        paramsData.put("packageRemainingElect", mTaxiPerkInfo.getPackageRemainingElect());
        paramsData.put("effectTime", mTaxiPerkInfo.getEffectTime());
        paramsData.put("expireDate", mTaxiPerkInfo.getExpireDate());
        paramsData.put("packageMoney", mTaxiPerkInfo.getPackageMoney());
        paramsData.put("packageSubsidyMoney", mTaxiPerkInfo.getPackageSubsidyMoney());
        paramsData.put("packagePayMoney", mTaxiPerkInfo.getPackagePayMoney());
        paramsData.put("packageUsedElect", mTaxiPerkInfo.getPackageUsedElect());
        paramsData.put("packageUsedMoney", mTaxiPerkInfo.getPackageUsedMoney());
        paramsData.put("packageRefundMoney", mTaxiPerkInfo.getPackageRefundMoney());

        getMvpPresenter().getSaveRefund("rest/app/v3/replaceBattery/saveRefund", SignUtils.getParams(paramsData, token));
    }

    /**
     * The three IDs match the views to which the view binder attaches debounced listeners, and all
     * of those listeners call this method.
     */
    @OnClick({R.id.rl_back_left, R.id.rl_tk_right, R.id.tv_commit_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_left:
                // overridePendingTransition is called right after finish so the exit uses these
                // custom animations.
                finish();
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                break;
            case R.id.rl_tk_right:

                break;
            case R.id.tv_commit_ok:
                // 退款信息尚未加载
                if (mTaxiPerkInfo == null) {
                    break;
                }
                // The server flag is compared as the string "1"; any other value, including null,
                // selects the plain warning text. Both branches open the same dialog, whose
                // confirm button submits.
                if("1".equals(mTaxiPerkInfo.getHaveUnfinishedOrder())) {
                    showCommitDialog("退款确认", "您目前存在未完成订单。\n待账单生成后，将会根据实时可退费用进行退款，您可至退款详情内查看明细。");
                } else {
                    showCommitDialog("退款确认", "申请后无法取消，退款申请后，该套餐无法继续使用。是否确认进行退款申请？");
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int progress) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String code) {
        // Null or empty messages are skipped, so no blank toast appears.
        if (!TextUtils.isEmpty(msg)){
            ToastUtil.showShort(this,msg);
        }
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed mm) {
        // A submit result needs no body: the screen confirms with a toast and closes with the same
        // animation as the back button.
        if(sendType == 2){
            UIToast2.showToast(context,"退款申请成功");
            finish();
            overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
        } else {
            // Every non-submit result is read as carrying TaxiPerkInfo data. The generic cast is
            // unchecked, so a payload of another type would only fail when getData's value is
            // assigned to mTaxiPerkInfo.
            Feed<TaxiPerkInfo> mm1 = (Feed<TaxiPerkInfo>) mm;
            if (null != mm1.getData()){
                mTaxiPerkInfo = mm1.getData();
                // Each TextView is written only when its value is non-empty, so a missing value
                // leaves the text the view already had. Quantities and amounts get a unit suffix:
                // packageTotalElect "120" shows as "120度" and packageMoney "300" as "300元", while
                // the two dates are shown as received.
                if (!TextUtils.isEmpty(mTaxiPerkInfo.getPackageTotalElect())) {
                    tv_exit_sumdu.setText(mTaxiPerkInfo.getPackageTotalElect() + "度");
                }

                if (!TextUtils.isEmpty(mTaxiPerkInfo.getPackageRemainingElect())) {
                    tv_exit_sydu.setText(mTaxiPerkInfo.getPackageRemainingElect() + "度");
                }

                if (!TextUtils.isEmpty(mTaxiPerkInfo.getEffectTime())) {
                    tv_exit_sxtime.setText(mTaxiPerkInfo.getEffectTime());
                }

                if (!TextUtils.isEmpty(mTaxiPerkInfo.getExpireDate())) {
                    tv_exit_qxtime.setText(mTaxiPerkInfo.getExpireDate());
                }

                if (!TextUtils.isEmpty(mTaxiPerkInfo.getPackageMoney())) {
                    tv_exit_summoney.setText(mTaxiPerkInfo.getPackageMoney() + "元");
                }

                if (!TextUtils.isEmpty(mTaxiPerkInfo.getPackageSubsidyMoney())) {
                    tv_exit_bumoney.setText(mTaxiPerkInfo.getPackageSubsidyMoney() + "元");
                }

                if (!TextUtils.isEmpty(mTaxiPerkInfo.getPackagePayMoney())) {
                    tv_exit_sfmoney.setText(mTaxiPerkInfo.getPackagePayMoney() + "元");
                }

                if (!TextUtils.isEmpty(mTaxiPerkInfo.getPackageUsedElect())) {
                    tv_exit_yhdian.setText(mTaxiPerkInfo.getPackageUsedElect() + "度");
                }

                if (!TextUtils.isEmpty(mTaxiPerkInfo.getPackageUsedMoney())) {
                    tv_exit_symoney.setText(mTaxiPerkInfo.getPackageUsedMoney() + "元");
                }

                if (!TextUtils.isEmpty(mTaxiPerkInfo.getPackageRefundMoney())) {
                    tv_exit_tkmoney.setText(mTaxiPerkInfo.getPackageRefundMoney() + "元");
                }
            }
        }

    }

    @Override
    public void responseSucceed(Feed mm) {
        // A null data body leaves rightRuleUrl as it was, but the figures request is still sent,
        // so a rule response always moves the chain on to getPackageApplyRefund.
        if(null != mm.getData()){
            rightRuleUrl = mm.getData().toString();
        }
        getPackageApplyRefund();
    }

    private void showGZDialog(){

        // Dismisses any earlier rule dialog before building a new one, so only one is on screen.
        if(payGzDialog!=null)
            payGzDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.exit_pay_gz_dialog, null);
        tv_pay_ok=view.findViewById(R.id.tv_home_ok);

        payGzDialog=builder.create();
        payGzDialog.setCanceledOnTouchOutside(false);
        payGzDialog.show();
        payGzDialog.getWindow().setContentView(view);
        payGzDialog.getWindow().setGravity(Gravity.CENTER);
        payGzDialog.setCancelable(true);
        payGzDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        Window window = payGzDialog.getWindow();
        window.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //调节dialog背景横向大小
        payGzDialog.getWindow().setLayout(dm.widthPixels-220, WindowManager.LayoutParams.WRAP_CONTENT);

        tv_pay_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payGzDialog.dismiss();
            }
        });
    }

    /**
     * 提交确认框
     */
    private void showCommitDialog(String title,String commit) {
        // Dismisses any confirmation dialog that is still open, so repeated taps on the page's
        // submit button leave just one.
        if (goCommitDialog != null)
            goCommitDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.exit_next_commit_dialog, null);
        // These IDs are looked up in the dialog's own view, not the activity layout. This
        // tv_commit_ok is therefore a different view from the page button with the same ID that
        // opened the dialog.
        tv_commit_ok = view.findViewById(R.id.tv_commit_ok);
        tv_cancel_cal = view.findViewById(R.id.tv_cancel_cal);
        tv_commit_title = view.findViewById(R.id.tv_commit_title);
        tv_commit_content = view.findViewById(R.id.tv_commit_content);

        tv_commit_title.setText(title);
        tv_commit_content.setText(commit);

        goCommitDialog = builder.create();
        goCommitDialog.setCanceledOnTouchOutside(false);
        goCommitDialog.show();
        // The content view is replaced after show because AlertDialog sets up its own content when
        // it is first shown, which would otherwise override this layout.
        goCommitDialog.getWindow().setContentView(view);
        goCommitDialog.getWindow().setGravity(Gravity.CENTER);
        goCommitDialog.setCancelable(true);
        goCommitDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        Window window = goCommitDialog.getWindow();
        window.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        // The width is the screen width minus 220 pixels, so a 1080-pixel-wide screen gives an
        // 860-pixel dialog; the height wraps the content.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //调节dialog背景横向大小
        goCommitDialog.getWindow().setLayout(dm.widthPixels - 220, WindowManager.LayoutParams.WRAP_CONTENT);

        tv_commit_ok = view.findViewById(R.id.tv_commit_ok);
        tv_cancel_cal = view.findViewById(R.id.tv_cancel_cal);
        tv_commit_ok.setOnClickListener(new View.OnClickListener() {//提交
            @Override
            public void onClick(View view) {
                // Closes the dialog before submitting. getSaveRefund sets sendType to 2, so the
                // next succeed call is handled as the submit outcome.
                goCommitDialog.dismiss();
                getSaveRefund();
            }
        });
        tv_cancel_cal.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View view) {
                goCommitDialog.dismiss();
            }
        });
    }
}
