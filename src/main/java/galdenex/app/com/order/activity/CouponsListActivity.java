/*
 * Shows the coupons usable on one order, fetched page by page, and lets the user pick one or
 * choose to use none. initData reads consumeMoney and chargeSeq from the launching intent, and
 * setData asks for page 1. Pull-to-refresh and load-more set pageNo and isPull before calling
 * getCouponList again. The reply arrives in succeed, which replaces the adapter's rows when isPull
 * is set and appends them otherwise. A choice is posted on the default EventBus as an EventParam
 * and the screen then finishes.
 */
package galdenex.app.com.order.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.swipetoloadlayout.base.OnLoadMoreListener;
import business.com.lib_base.view.swipetoloadlayout.base.OnRefreshListener;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.event.EventParam;
import galdenex.app.com.my.adapter.CouponsAdapter;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.CouponBean;
import galdenex.app.com.my.bean.CouponBeanFeed;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 可用优惠券
 */
@CreatePresenter(UserPresenter.class)
public class CouponsListActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.refresh)
    SwipeToLoadLayout mLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    @Bind(R.id.ll_notusecoupon)
    LinearLayout ll_notusecoupon;
    @Bind(R.id.iv_notusecoupon)
    ImageView iv_notusecoupon;
    @Bind(R.id.tv_emptydesc)
    TextView tv_emptydesc;
    /**
     * The adapter is built from mData, and item clicks look up the clicked position in mData.
     */
    private CouponsAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private String mTitle;
    private String fromType = "0";
    private String couponType = "1";
    private boolean isLoadMore = false;
    /**
     * isPull tells succeed whether a reply starts the list afresh (true, on first load and
     * refresh) or continues it (false, after load-more).
     */
    private boolean isPull = true;
    /**
     * pageNo is the 1-based page sent as pageNum; pageSize stays at 10 rows per request.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    private List<CouponBean> mData = new ArrayList<>();
    /**
     * Both start empty but are overwritten in initData with the intent extras, which are null when
     * the caller supplied none; they are sent unchanged as consumeMoney and orderNo.
     */
    private String consumeMoney = "";
    private String orderNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so anything the base class
        // runs during onCreate that touches these fields finds them set.
        setContentView(R.layout.activity_orderlist);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The immersion-bar setup for ll_titile_vive is applied again each time the screen returns
        // to the front, not only at start.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }


    @Override
    public void getUser(Feed<UserInfoBean> model) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> model) {

    }

    @Override
    public void getFilepath(String filepath) {

    }

    @Override
    public void logout(BaseFeed model) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed checkData) {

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
    public void showErrorMsg(String msg, String msgCode) {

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
        // The cast requires every success reply delivered here to be a CouponBeanFeed; any other
        // feed type throws ClassCastException.
        CouponBeanFeed detailFeed = (CouponBeanFeed) feed;
        onComplete(mLoadLayout);
        // The empty view is hidden up front and shown again only in the fresh-load branches below.
        ll_empty.setVisibility(View.GONE);
        if (detailFeed.getData() != null) {
            if (detailFeed.getData().size() > 0) {
                // The "don't use a coupon" row shows while the list holds at least one coupon.
                ll_notusecoupon.setVisibility(View.VISIBLE);
                // Refresh replaces the rows, while load-more appends: after page 2 the list holds
                // page 1's 10 rows plus up to 10 more.
                if (isPull) {
                    mAdapter.clear();
                    mAdapter.addAll(detailFeed.getData());
                } else {
                    mAdapter.addAll(detailFeed.getData());
                }
            } else {
                // An empty page during load-more changes nothing on screen and leaves earlier rows
                // and the no-coupon row as they were. Only a fresh load with no coupons shows the
                // empty message.
                if (isPull) {
                    ll_notusecoupon.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    tv_emptydesc.setText("没有可用的消费券");
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // A missing data list is handled like an empty one on a fresh load, except that the
            // row order differs.
            if (isPull) {
                ll_empty.setVisibility(View.VISIBLE);
                tv_emptydesc.setText("没有可用的消费券");
                ll_notusecoupon.setVisibility(View.GONE);
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }

        }

    }

    @Override
    public void responseSucceed(Feed model) {

    }

    @Override
    protected void initTitle() {
        setTitle("消费券");
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CouponsAdapter(this, mData, 1, "1");
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new CouponsAdapter.onItemClickListener() {
            @Override
            public void onLeftItemClick(View view, int position) {

            }

            @Override
            public void onRightItemClick(View view, int position) {

            }

            @Override
            public void onBtnCancelClick(View view, int position) {

            }

            @Override
            public void onBtnClick(View view, int position) {

            }

            @Override
            public void onItemClick(View view, int position) {
                // The chosen coupon's id, discount, user-coupon id, type and property travel in
                // one EventParam, then the screen closes.
                CouponBean bean = mData.get(position);
                EventBus.getDefault().post(new EventParam(bean.getCouponId(),bean.getDiscountMoney(),bean.getUserCouponId(),bean.getType(),bean.getCouponProperty()));
                finish();
            }
        });

        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        consumeMoney = getIntent().getStringExtra("consumeMoney");
        orderNo = getIntent().getStringExtra("chargeSeq");
    }

    @Override
    protected void setData() {
        getCouponList();
    }


    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 and sets isPull so that succeed replaces the rows.
        pageNo = 1;
        isPull = true;
        getCouponList();
    }

    @Override
    public void onLoadMore() {
        // pageNo moves forward before the request, for example from 1 to 2, so the following
        // load-more asks for page 3.
        isPull = false;
        pageNo++;
        getCouponList();
    }

    @OnClick({R.id.ll_notusecoupon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_notusecoupon:
                // Choosing no coupon marks the icon as checked, posts an EventParam with empty
                // strings and a discount of "0", then finishes.
                iv_notusecoupon.setImageResource(R.mipmap.checked_icon_big);
                EventBus.getDefault().post(new EventParam("","0","","",""));
                finish();
                break;
        }
    }

    private void getCouponList() {
        // The session id stored under "sessionId" is read on every request and passed to
        // SignUtils.getParams together with the parameter map. The result is what the presenter
        // sends.
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        // All values are sent as strings: the second page sends pageNum "2" and pageSize "10".
        paramsData.put("pageNum", String.valueOf(pageNo));
        paramsData.put("pageSize", String.valueOf(pageSize));
        paramsData.put("consumeMoney",consumeMoney);
        paramsData.put("orderNo",orderNo);
        getMvpPresenter().getCouponList("rest/app/v3/coupon/avaliable", SignUtils.getParams(paramsData, token));
    }
}
