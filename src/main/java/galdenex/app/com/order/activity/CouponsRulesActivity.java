/*
 * Lists coupon rules page by page in a pull-to-refresh list. It uses the same layout and presenter
 * call as the coupon list, but hits the rules path and sends only paging parameters. setData
 * requests page 1, and onRefresh and onLoadMore set pageNo and isPull before calling
 * getCouponRules. succeed then replaces or appends the adapter's rows. Unlike the coupon list,
 * pageNo only stays advanced once a load-more reply reaches succeed.
 */
package galdenex.app.com.order.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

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

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.adapter.CouponRulesAdapter;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.CouponBean;
import galdenex.app.com.my.bean.CouponBeanFeed;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消费券规则
 */
@CreatePresenter(UserPresenter.class)
public class CouponsRulesActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, OnRefreshListener, OnLoadMoreListener {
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
    private CouponRulesAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private boolean isLoadMore = false;
    /**
     * true means the next reply replaces the rows; false means it is appended and also moves
     * pageNo forward in succeed.
     */
    private boolean isPull = true;
    /**
     * Between requests pageNo holds the last page whose reply arrived, starting at 1; pageSize
     * stays 10.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    private List<CouponBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so base-class steps run during onCreate already
        // find these fields set.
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
        // The immersion-bar setup for ll_titile_vive is applied again on every resume as well as
        // at start.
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
        // Every success reply delivered here must be a CouponBeanFeed, or the cast throws
        // ClassCastException.
        CouponBeanFeed detailFeed = (CouponBeanFeed) feed;
        onComplete(mLoadLayout);
        // pageNo catches up here after a load-more. With pageNo 1, onLoadMore sends page 2 and
        // restores 1, and this step makes it 2. It also runs when the page comes back empty, so
        // the next load-more asks one page further.
        if (!isPull) {
            pageNo++;
        }
        ll_empty.setVisibility(View.GONE);
        if (detailFeed.getData() != null) {
            if (detailFeed.getData().size() > 0) {
                // A fresh load replaces the rows, while a load-more page is added after the
                // existing ones.
                if (isPull) {
                    mAdapter.clear();
                    mAdapter.addAll(detailFeed.getData());
                } else {
                    mAdapter.addAll(detailFeed.getData());
                }
            } else {
                // An empty page during load-more leaves the list and the hidden empty view as they
                // are.
                if (isPull) {
                    ll_empty.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // A missing data list is treated like an empty one, showing the empty view only on a
            // fresh load.
            if (isPull) {
                ll_empty.setVisibility(View.VISIBLE);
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
        setTitle("消费券规则");
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CouponRulesAdapter(this, mData, 1, "1");
        mRecyclerView.setAdapter(mAdapter);

        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void setData() {
        getCouponRules();
    }


    @Override
    public void onRefresh() {
        // Refresh goes back to page 1 and sets isPull so that succeed replaces the rows.
        pageNo = 1;
        isPull = true;
        getCouponRules();
    }

    @Override
    public void onLoadMore() {
        isPull = false;
        // The next page is requested, but the page number only advances once the reply succeeds.
        // There is no check against totalPage.
        pageNo++;
        getCouponRules();
        // Restoring pageNo after the call does not change the request, because getCouponRules has
        // already turned the number into the pageNum string.
        pageNo--;
    }

    private void getCouponRules() {
        // The session id stored under "sessionId" is read for each request and passed to
        // SignUtils.getParams with the paging map.
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        // Only pageNum and pageSize are sent, for example "2" and "10" on the first load-more.
        paramsData.put("pageNum", String.valueOf(pageNo));
        paramsData.put("pageSize", String.valueOf(pageSize));
        getMvpPresenter().getCouponList("rest/app/v3/coupon/rules", SignUtils.getParams(paramsData, token));
    }
}
