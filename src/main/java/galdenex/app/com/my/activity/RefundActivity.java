/*
 * Shows a refund screen: it reads a balance and an optional refund number from the launching
 * intent, asks the user presenter for refund records, and lists them. The submit button confirms
 * with the user and then asks the server whether the refund may go ahead. Replies come back
 * through succeed for the record list, responseSucceed for the refund check and showErrorMsg for
 * failures. The progress HUD, the isClick gate and chargeSeq are shared between these steps. The
 * HUD is built only in getRefund, so initView must run before any submit tap can call judgeRefund.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.sweetalert.SweetAlertDialog;
import business.com.lib_base.view.swipetoloadlayout.base.OnLoadMoreListener;
import business.com.lib_base.view.swipetoloadlayout.base.OnRefreshListener;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.my.adapter.RefundListAdapter;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.RefundBean;
import galdenex.app.com.my.bean.RefundFeed;
import galdenex.app.com.my.bean.RefundListBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.order.activity.OrderPayActivity;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(UserPresenter.class)
public class RefundActivity extends BaseActivity<IUserMvpView,UserPresenter> implements IUserMvpView, OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.ll_top_content)
    RelativeLayout ll_top_content;
    @Bind(R.id.tv_refundmoney)
    TextView tv_refundmoney;
    @Bind(R.id.tv_submitapply)
    TextView tv_submitapply;
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @Bind(R.id.view_line)
    View view_line;

    /**
     * Created once by getRefund, shown again by judgeRefund and dismissed by each reply callback.
     */
    private KProgressHUD hud;
    Intent intent;
    private boolean isLoadMore = false;
    private boolean isPull = true;
    private LinearLayoutManager mLayoutManager;
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    private RefundListAdapter mAdapter;
    /**
     * The adapter holds this same list, and succeed appends fetched records through the adapter.
     */
    private List<RefundListBean> mData=new ArrayList<>();
    /**
     * Replaced in initView by the "balance" extra, which may be null; that null hides the top
     * panel and is not treated as zero.
     */
    private String balanceMoney = "";
    private String refundNo = "";
    private String chargeSeq = "";
    /**
     * Gate for the submit button. onClick does nothing while it is false. Server replies turn it
     * on or off.
     */
    private boolean isClick=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and its views are bound before super.onCreate, so the fields are
        // already filled if the base class uses them during its own onCreate.
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Makes the immersion bar treat ll_titile_vive as the title bar so the header is laid out
        // below the status bar.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The same setup is applied again on every resume.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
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
    public void showErrorMsg(String msg, String useron) {
        // Failure path shared by both requests: the spinner stops and the server message is shown
        // as a short toast.
        hud.dismiss();
        ToastUtil.showShort(RefundActivity.this,msg);
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed feed) {
            hud.dismiss();
            RefundFeed refundFeed= (RefundFeed) feed;
            RefundBean refundBean=refundFeed.getData();
            if (refundFeed.getCode().equals("1")){
                isClick=true;
            }else if(refundFeed.getCode().equals("2")){
                isClick=false;
                tv_submitapply.setBackgroundResource(R.drawable.btn_gray_background);
            }

            // A null payload or an empty record list hides the divider. Otherwise the records are
            // appended to those already shown; three records on a first load give three rows.
            if (refundFeed.getData()!=null) {
                if (refundBean.getListRefundListBean().size()>0) {
                    mAdapter .addAll(refundBean.getListRefundListBean());
                }else {
                    view_line.setVisibility(View.GONE);
                }
            }else {
                view_line.setVisibility(View.GONE);
            }
    }

    @Override
    public void responseSucceed(Feed feed) {
        hud.dismiss();
        // The payload is read as a CommonFeed, which the "2" and "3" branches use for chargeSeq
        // and msg.
        Feed<CommonFeed> feedFeed= feed;
        if (feedFeed.getCode().equals("1")){
            isClick=false;
            tv_submitapply.setBackgroundResource(R.drawable.btn_gray_background);
            ToastUtil.showShort(RefundActivity.this,"申请退款成功");
            finish();
        }else if (feedFeed.getCode().equals("2")){
            // Kept in a field so the dialog's confirm listener can pass it to OrderPayActivity
            // later.
            chargeSeq=feedFeed.getData().getChargeSeq();
            new SweetAlertDialog(RefundActivity.this)
                    .setTitleText(null)
                    .setContentText("您有一笔订单尚未支付\n请先完成支付")
                    .setSecondTitleText(null)
                    .setConfirmText("前往")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // Confirming opens the payment screen with chargeSeq and closes this
                            // one. Cancelling only closes the dialog, leaving the user here.
                            sDialog.dismissWithAnimation();
                            Intent intent = new Intent(RefundActivity.this, OrderPayActivity.class);
                            intent.putExtra("chargeSeq",chargeSeq);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                        }
                    })
                    .setCancelText("取消")
                    .show();
        }else if (feedFeed.getCode().equals("3")){
            new SweetAlertDialog(RefundActivity.this)
                    .setConfirmText("确定")
                    .setContentText(feedFeed.getData().getMsg())
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                        }
                    })
                    .show();
        }
    }

    @Override
    protected void initTitle() {
        setTitle("退款");
    }

    @Override
    protected void initView() {
        // Either extra may be absent. A missing refundNo just leaves it out of the request.
        balanceMoney=getIntent().getStringExtra("balance");
        refundNo=getIntent().getStringExtra("refundNo");
        // Runs before the adapter is created and also builds the HUD that every later request and
        // reply relies on.
        getRefund();

        // Only null hides the top panel. An empty string still shows it, with empty text.
        if (balanceMoney!=null){
            ll_top_content.setVisibility(View.VISIBLE);
            tv_refundmoney.setText(balanceMoney);
        }else {
            ll_top_content.setVisibility(View.GONE);
        }

        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter is given mData itself, not a copy, so it shares the list with this activity.
        mAdapter = new RefundListAdapter(this,mData);
        mRecyclerView.setAdapter(mAdapter);

        // Every item callback is empty, so tapping a row has no effect.
        mAdapter.setOnItemClickListener(new RefundListAdapter.onItemClickListener() {
            @Override
            public void onLeftItemClick(View v, int position) {

            }

            @Override
            public void onRightItemClick(View v, int position) {

            }

            @Override
            public void onBtnCancelClick(View v, int position) {

            }

            @Override
            public void onBtnClick(View v, int position) {

            }

            @Override
            public void onItemClick(View v, int position) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    @OnClick({
            R.id.tv_submitapply,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submitapply:
                // After a "2" reply to getRefund or a "1" reply to judgeRefund, taps are ignored
                // without any message.
                if (!isClick){
                    break;
                }
                // A balance of "0" or "0.00" only shows the zero-amount notice. A balance that is
                // null or not a number goes to the confirmation dialog. Confirming there sends
                // judgeRefund.
                if (isZeroBalance(balanceMoney)) {
                    new SweetAlertDialog(RefundActivity.this)
                            .setConfirmText("确定")
                            .setContentText("您账户可退金额为0")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.cancel();
                                }
                            })
                            .show();
                }else{
                    new SweetAlertDialog(RefundActivity.this)
                            .setTitleText(null)
                            .setContentText("退款之后将无法充电\n确认要退款吗?")
                            .setSecondTitleText(null)
                            .setConfirmText("确认")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    judgeRefund();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.cancel();
                                }
                            })
                            .setCancelText("取消")
                            .show();
                }
                break;

            default:
                break;
        }
    }
    private void judgeRefund() {
        // Reuses the HUD built in getRefund. Each reply callback dismisses it.
        hud.show();
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // The session id is read from shared-preference storage and signed with no extra
        // parameters.
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        ((UserPresenter) getMvpPresenter()).judgeRefund("rest/app/v3/user/judgeRefund", SignUtils.getParams(null, token));
    }

    /** A missing or unreadable balance is not taken for zero: the refund request then decides. */
    private static boolean isZeroBalance(String value) {
        // Examples: "0.00" parses to 0.0 and counts as zero, "-0" parses to -0.0, which also
        // equals 0, and "12.5" or "abc" return false.
        if (value == null) {
            return false;
        }
        try {
            return Double.parseDouble(value) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void getRefund() {
        // Spinner with no dimming that the user can cancel. It is stored in hud for the later
        // requests and replies.
        hud = KProgressHUD.create(RefundActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0f)
                .show();
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        // refundNo is sent only when it is present and non-empty, so the request otherwise carries
        // just the signed session.
        if (!TextUtils.isEmpty(refundNo)){
            paramsData.put("refundNo", refundNo);
        }
        ((UserPresenter) getMvpPresenter()).getRefund("rest/app/v3/user/getRefund", SignUtils.getParams(paramsData, token));
    }

    /**
     * Pull-to-refresh and load-more callbacks do nothing, so the list is fetched only once, in
     * initView.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * These user-view callbacks are not used by this screen and have empty bodies.
     */
    @Override
    public void getUser(Feed<UserInfoBean> feed) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> feed) {

    }

    @Override
    public void getFilepath(String url) {

    }

    @Override
    public void logout(BaseFeed feed) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed feed) {

    }

}
