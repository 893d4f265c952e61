/*
 * Shows the user's charging orders in a paged list with pull-to-refresh and load-more, and opens
 * an order's detail page in a web view when a row is tapped. Each list fetch goes through getData,
 * which signs the page number and size with the stored sessionId token and asks the presenter for
 * the list. The presenter answers through succeed, which replaces or appends rows depending on
 * isPull. A tapped row asks the presenter for a detail URL, which comes back through
 * toOrderDetailH5. onResume refreshes the list whenever the screen returns, and leaving by the
 * back key or the back view broadcasts a code before finishing.
 */
package galdenex.app.com.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.swipetoloadlayout.base.OnLoadMoreListener;
import business.com.lib_base.view.swipetoloadlayout.base.OnRefreshListener;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.order.adapter.OrderListAdapter;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.OrderListBean;
import galdenex.app.com.order.bean.OrderListFeed;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.webview.BrowserActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.evtevia.evs.sdk.eweb.ECharge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

@CreatePresenter(OrderPresenter.class)
public class OrderListActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView, OnRefreshListener, OnLoadMoreListener {
    private OrderListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private boolean isLoadMore = false;
    /**
     * True for a first-page fetch and false for load-more; succeed reads it to choose between
     * replacing and appending rows, and shows the empty view only when it is true.
     */
    private boolean isPull = true;
    /**
     * One-based page to request next; onRefresh resets it to 1 and onLoadMore increments it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Holds the row count of the last non-null response, not a page count; onLoadMore treats a
     * count of at least 10, a full page of pageSize, as a sign that more pages may exist.
     */
    private int totalPage = 0;
    /**
     * The same list object is passed to the adapter in initView, and onItemClick indexes into it
     * by adapter position.
     */
    private List<OrderListBean> mData = new ArrayList<>();
    private String operatorId = "";
    /**
     * Taken from the "is_save" extra of a request code 5 result; when it is non-empty and not "1",
     * onRefresh skips fetching.
     */
    private String isrefresh;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.refresh)
    SwipeToLoadLayout mLoadLayout;
    @Bind(R.id.tv_guowang)
    TextView tv_guowang;
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    @Bind(R.id.rl_back_left)
    RelativeLayout rl_back_left;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so the annotated fields are already set if the
        // base class setup uses them.
        setContentView(R.layout.activity_new_order_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {

    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
        // Reloads page 1 each time the screen comes to the front, subject to the isrefresh check
        // in onRefresh.
        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Android delivers onActivityResult before onResume, so the value is in place for the
        // refresh that onResume then triggers.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            isrefresh = data.getStringExtra("is_save");
        }
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new OrderListAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OrderListAdapter.onItemClickListener() {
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
                OrderListBean bean = mData.get(position);
                // The device id, session token and the row's operator, charge sequence and
                // connector ids form the signed detail request; the reply arrives in
                // toOrderDetailH5.
                String deviceCode = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                DataManagementCenter dataManagementCenter = new DataManagementCenter(OrderListActivity.this);
                String token = dataManagementCenter.getDataString(DataType.sp,"sessionId");
                HashMap<String, String> paramsData = new HashMap<>();
                paramsData.put("deviceCode",deviceCode);
                paramsData.put("operatorId",bean.getOperatorId());
                paramsData.put("chargeSeq",bean.getChargeSeq());
                paramsData.put("connectorId",bean.getConnectorId());
                getMvpPresenter().getOrderDetailH5Info("rest/app/v3/charging/detail",
                        SignUtils.getParams(paramsData, token));
            }
        });
        rl_back_left.setOnClickListener((view)->{
            // Same broadcast as the back key in onKeyDown, followed by finishing with a slide-out
            // animation that the back key path does not set.
            Intent msgIntent = new Intent("business.com.businessapp.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED");
                    msgIntent.putExtra("code", "1000");
                    sendBroadcast(msgIntent);
                    finish();
                    overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                });
        // Captured so the lambda below can pass the activity as a context.
        OrderListActivity activity = this;
        tv_guowang.setOnClickListener((view)->{
            DataManagementCenter dataManagement = new DataManagementCenter(activity);
            String token= dataManagement.getDataString(DataType.sp,"sessionId");
            // Opens the SDK's own order list page, passing 0 and the token as a "sessionId="
            // string.
            ECharge.getInstance().openOrderListPage(OrderListActivity.this, 0, "sessionId="+token);
        });
        // Both listeners are this activity, so swipe gestures land in onRefresh and onLoadMore.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    public void addData(Feed<ChargeInfoBean> feed) {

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
    public void showErrorMsg(String code, String msg) {
        // Shows the error code, not msg, as a long toast.
        ToastUtil.showLong(this,code);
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
        // feed must be an OrderListFeed, or this cast throws ClassCastException.
        OrderListFeed detailFeed = (OrderListFeed) feed;
        // Stops the refresh or load-more indicator first, whatever the response holds.
        onComplete(mLoadLayout);
        ll_empty.setVisibility(View.GONE);
        if (detailFeed.getData() != null) {
            // A page of 10 rows sets totalPage to 10, so the next load-more fetches another page;
            // a page of 7 sets it to 7 and load-more stops.
            totalPage = detailFeed.getData().size();
            if (detailFeed.getData().size() > 0) {
                // A refresh replaces the existing rows, while load-more appends to them.
                if (isPull) {
                    mAdapter.clear();
                    mAdapter.addAll(detailFeed.getData());
                } else {
                    mAdapter.addAll(detailFeed.getData());
                }
            } else {
                // An empty page after load-more leaves the rows untouched; only a refresh clears
                // the list and shows ll_empty.
                if (isPull){
                    ll_empty.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }

            }
        } else {
            if (isPull){
                ll_empty.setVisibility(View.VISIBLE);
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void onRefresh() {
        // An empty isrefresh always refetches page 1; a value of "1" also refetches, and any other
        // value only stops the indicator.
        if (!TextUtils.isEmpty(isrefresh)) {
            if (isrefresh.equals("1")) {
                pageNo = 1;
                isPull = true;
                getData();
            } else {
                onComplete(mLoadLayout);
            }
        } else {
            pageNo = 1;
            isPull = true;
            getData();
        }
    }

    @Override
    public void onLoadMore() {
        // isPull is cleared before the check, so the next response appends; with fewer than 10
        // rows no request is sent and only the indicator is stopped after the toast.
        isPull = false;
        if (totalPage >= 10) {
            pageNo++;
            getData();
        } else {
            ToastUtil.showShort(context,"\u6682\u65e0\u66f4\u591a\u6570\u636e");
            mLoadLayout.setLoadingMore(false);
        }
    }

    private void getData() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(OrderListActivity.this);
        // Page requests carry pageNum and pageSize signed with the sessionId token; the result
        // reaches succeed.
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("pageNum", String.valueOf(pageNo));
        paramsData.put("pageSize", String.valueOf(pageSize));
        getMvpPresenter().getOrderList("rest/app/v3/order/list", SignUtils.getParams(paramsData, token));
    }

    //    返回键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Broadcasts code 1000 and finishes, then still passes the key event on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent msgIntent = new Intent("business.com.businessapp.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED");
            msgIntent.putExtra("code", "1000");
            sendBroadcast(msgIntent);
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    //订单详情
    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> feed) {
        // Nothing opens when the feed carries no data; otherwise the charge URL and a fixed title
        // go to BrowserActivity as the param_url and title extras.
        if (Objects.nonNull(feed.getData())){
            Intent intent = new Intent(this, BrowserActivity.class);
            intent.putExtra("param_url", feed.getData().getChargeUrl());
            intent.putExtra("title", "\u8ba2\u5355\u8be6\u60c5");
            startActivity(intent);
        }
    }
}
