/*
 * Shows a paged, pull-to-refresh list of coupons of one type. getInstance puts the title, coupon
 * type and source type into the arguments, and onCreate reads them back. onCreateView binds the
 * views; initView builds the list, the adapter and the swipe listeners; setData asks for the first
 * page. Each request goes through getCouponList to the presenter, which answers through succeed or
 * showErrorMsg. isPull decides whether an answer replaces the list or extends it.
 */
package galdenex.app.com.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.my.adapter.CouponsAdapter;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.CouponBean;
import galdenex.app.com.my.bean.CouponBeanFeed;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.order.activity.CouponSitesActivity;
import galdenex.app.com.util.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(UserPresenter.class)
public class CouponsCardFragment extends BaseFragment<IUserMvpView, UserPresenter>implements IUserMvpView, OnRefreshListener, OnLoadMoreListener {

    private String mTitle;
    private String fromType = "0";
    /**
     * This default only applies when the fragment has no arguments. Otherwise onCreate overwrites
     * it with the argument value, which may be null.
     */
    private String couponType = "1";
    private CouponsAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private boolean isLoadMore = false;
    /**
     * True for the first load and for a refresh, false after a load-more. succeed uses it to
     * choose between replacing and appending.
     */
    private boolean isPull = true;
    /**
     * Counts from 1 and is sent as pageNum. onRefresh resets it, and onLoadMore advances it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    private List<CouponBean> mData = new ArrayList<>();

    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    @Bind(R.id.refresh)
    SwipeToLoadLayout mLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;

    /**
     * Values are set on fields and also stored in arguments, so a fragment rebuilt by the system
     * keeps its title, couponType and fromType.
     */
    public static CouponsCardFragment getInstance(String title,String couponType,String fromType) {
        CouponsCardFragment sf = new CouponsCardFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("couponType", couponType);
        args.putString("fromType", fromType);
        sf.setArguments(args);
        sf.mTitle = title;
        sf.fromType = fromType;
        sf.couponType = couponType;
        return sf;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives couponType at this point. onCreate has to have set that field
        // before the views are built.
        mAdapter = new CouponsAdapter(getActivity(), mData, 0,couponType);
        mRecyclerView.setAdapter(mAdapter);

        // Only a tap on the right side of an item does anything. It opens CouponSitesActivity with
        // no extras; the other callbacks are empty.
        mAdapter.setOnItemClickListener(new CouponsAdapter.onItemClickListener() {
            @Override
            public void onLeftItemClick(View v, int i) {


            }

            @Override
            public void onRightItemClick(View v, int i) {

                Intent intent = new Intent(getActivity(), CouponSitesActivity.class);
                startActivity(intent);
            }

            @Override
            public void onBtnCancelClick(View v, int i) {

            }

            @Override
            public void onBtnClick(View v, int i) {

            }

            @Override
            public void onItemClick(View v, int i) {

            }
        });
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void setData() {
        // Uses the current pageNo, which is 1 unless a refresh or load-more has already changed
        // it.
        getCouponList();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For a fragment created through getInstance, this rereads the values already set. For a
        // fragment rebuilt without getInstance, it restores them over the field defaults.
        Bundle args = getArguments();
        if (args != null) {
            mTitle = args.getString("title");
            couponType = args.getString("couponType");
            fromType = args.getString("fromType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_coupons, null);
        ButterKnife.bind(this, rootView);

        return rootView;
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
    public void showErrorMsg(String msg, String msgcode) {
        // An empty or null message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(getActivity(), msg);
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
    public void succeed(BaseFeed feed) {
        // The cast assumes the presenter only passes a CouponBeanFeed here. Any other feed type
        // throws ClassCastException.
        CouponBeanFeed detailFeed = (CouponBeanFeed) feed;
        onComplete(mLoadLayout);
        // The empty view is hidden first and shown again only for a pull that brings no data. A
        // load-more with no data changes nothing: after page 2 comes back empty, the list keeps
        // page 1, pageNo stays 2, and the next load-more asks for page 3.
        ll_empty.setVisibility(View.GONE);
            if (detailFeed.getData() != null) {
                if (detailFeed.getData().size() > 0) {
                    if (isPull) {
                        mAdapter.clear();
                        mAdapter.addAll(detailFeed.getData());
                    } else {
                        mAdapter.addAll(detailFeed.getData());
                    }

                } else {
                    if (isPull) {
                        ll_empty.setVisibility(View.VISIBLE);
                        mAdapter.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                if (isPull) {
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
        // Going back to page 1 with isPull set makes succeed replace the list rather than append
        // to it.
        pageNo = 1;
        isPull = true;
        getCouponList();

    }

    @Override
    public void onLoadMore() {
        // pageNo advances before the request, whatever the answer. totalPage is never consulted
        // here, so scrolling further keeps asking for later pages.
        isPull = false;
            pageNo++;
            getCouponList();

    }

    @Override
    public void getUser(Feed<UserInfoBean> res) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> res) {

    }

    @Override
    public void getFilepath(String res) {

    }

    @Override
    public void logout(BaseFeed res) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed res) {

    }

    /**
     * Reads the session id stored under "sessionId" and passes it with the page parameters to
     * SignUtils.getParams. The result goes to the presenter's coupon-list call. On a first load
     * with the defaults, the parameters are pageNum "1", pageSize "10" and couponType "1".
     */
    private void getCouponList() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("pageNum", String.valueOf(pageNo));
        paramsData.put("pageSize", String.valueOf(pageSize));
        paramsData.put("couponType", couponType);
        getMvpPresenter().getCouponList("rest/app/v3/coupon/list", SignUtils.getParams(paramsData,token));
    }
}
