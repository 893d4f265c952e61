/*
 * Shows a paged list of activity items in a swipe-to-refresh RecyclerView and opens a tapped item
 * either in a detail screen or in a browser. Pull-to-refresh resets to page 1 and sets isPull,
 * while load-more bumps pageNo and clears it. Both go through getData, which sends pageNum,
 * pageSize and a session token to the presenter's getList. addData receives the resulting
 * HuodongFeed and uses isPull to choose between replacing the adapter's contents and appending to
 * them. The status bar is styled the same way at view creation, in initImmersionBar, and whenever
 * the fragment is shown again.
 */
package galdenex.app.com.fragment;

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
import galdenex.app.com.huodong.activity.HuodongDetailActivity;
import galdenex.app.com.huodong.adapter.HuodongAdapter;
import galdenex.app.com.huodong.bean.HuodongBean;
import galdenex.app.com.huodong.bean.HuodongFeed;
import galdenex.app.com.huodong.presenter.HuodongPresenter;
import galdenex.app.com.huodong.view.HuodongMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.webview.BrowserActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(HuodongPresenter.class)
public class HuodongFragment extends BaseFragment<HuodongMvpView, HuodongPresenter> implements HuodongMvpView, OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;

    private LinearLayoutManager mLayoutManager;
    private HuodongAdapter mAdapter;
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh)
    SwipeToLoadLayout mLoadLayout;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;

    private boolean isLoadMore = false;
    /**
     * True means the next addData result replaces the list and false means it is appended; only
     * onRefresh and onLoadMore change it.
     */
    private boolean isPull = true;
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    /**
     * This list is handed to the adapter at construction, and onItemClick reads tapped items from
     * it by position.
     */
    private List<HuodongBean> mData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is filled before super.onCreateView and ButterKnife.bind. Binding must come
        // before ImmersionBar because titleBar uses the bound ll_titile_vive, which would still be
        // null without it.
        rootView = inflater.inflate(R.layout.fragment_huodong, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .titleBar(ll_titile_vive)
                .navigationBarEnable(true)
                .navigationBarWithKitkatEnable(true)
                .init();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The style is reapplied only when the fragment becomes visible again, because the bar
        // belongs to the hosting window and may have been restyled while this fragment was hidden.
        if(!hidden) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .titleBar(ll_titile_vive)
                    .navigationBarEnable(true)
                    .navigationBarWithKitkatEnable(true)
                    .init();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .titleBar(ll_titile_vive)
                .navigationBarEnable(true)
                .navigationBarWithKitkatEnable(true)
                .init();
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
        mAdapter = new HuodongAdapter(getActivity(), mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new HuodongAdapter.onItemClickListener() {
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
                HuodongBean bean = mData.get(position);
                // An item without an href opens the in-app detail screen by its id; an item with
                // one opens BrowserActivity on that URL with a fixed title.
                if(TextUtils.isEmpty(bean.getHref())) {
                    Intent intent = new Intent(getActivity(), HuodongDetailActivity.class);
                    intent.putExtra("articleId", bean.getId());
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getActivity(), BrowserActivity.class);
                    intent.putExtra("param_url", bean.getHref());
                    intent.putExtra("title","资讯详情");
                    startActivity(intent);
                }
            }
        });
        // This fragment handles both swipe gestures itself, in onRefresh and onLoadMore.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setData() {
        // The first load runs with the initial state, pageNo 1 and isPull true, so its result
        // replaces the list.
        getData();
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
    public void showErrorMsg(String msg, String content) {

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

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void addData(HuodongFeed feed) {
        // The swipe layout is passed to the base-class onComplete first, and the empty view is
        // hidden on every result, whatever the data.
        onComplete(mLoadLayout);
        ll_empty.setVisibility(View.GONE);
        if (feed.getData() != null) {
            if (feed.getData().size() > 0) {
                // For a non-empty page, a refresh clears and then adds, while a load-more only
                // appends. With full 10-item pages, page 3 extends rows 0–19 with rows 20–29.
                if(isPull) {
                    mAdapter.clear();
                    mAdapter.addAll(feed.getData());
                }else{
                    mAdapter.addAll(feed.getData());
                }
            }else{
                // An empty page on refresh shows the empty view and clears the list, and a null
                // list below is handled the same way. On load-more, either case leaves the list
                // unchanged with the empty view hidden.
                if(isPull){
                    ll_empty.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        }else{
            if(isPull) {
                ll_empty.setVisibility(View.VISIBLE);
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1 and marks the result to replace the list.
        pageNo = 1;
        isPull = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Load-more asks for the next page and marks the result to be appended, so two load-mores
        // after a refresh request pageNum 3.
        isPull = false;
        pageNo++;
        getData();
    }

    private void getData(){
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
        // The session token is read from stored data under the key sessionId on each call.
        // SignUtils.getParams combines it with the map below, and the result goes to the
        // presenter's getList with the relative endpoint path.
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        // All parameters are sent as strings; with pageNo 2 the map holds pageNum 2, pageSize 10
        // and articleType 5.
        paramsData.put("pageNum", String.valueOf(pageNo));
        paramsData.put("pageSize", String.valueOf(pageSize));
        paramsData.put("articleType", "5");
        getMvpPresenter().getList("rest/app/v3/cms/activity", SignUtils.getParams(paramsData, token));
    }

}
