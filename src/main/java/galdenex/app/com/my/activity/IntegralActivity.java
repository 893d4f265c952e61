/*
 * Shows the user's points balance, passed in by the caller through the "integral" intent extra,
 * above a paged points list with pull-to-refresh and load-more. setData displays the balance and
 * requests the first page; onRefresh restarts at page 1 and onLoadMore moves to the next page,
 * each through getIntegralList. succeed treats its feed as a points page and replaces or appends
 * the list depending on isPull, while responseSucceed treats its feed as carrying the points-rule
 * link and opens it in BrowserActivity. The title bar's right button requests that link and its
 * left button closes the screen.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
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
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.my.adapter.IntegralAdapter;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.IntegralBean;
import galdenex.app.com.my.bean.IntegralFeed;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.webview.BrowserActivity;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  积分
 *
 */
@CreatePresenter(UserPresenter.class)
public class IntegralActivity extends BaseActivity<IUserMvpView,UserPresenter>
		implements IUserMvpView, OnRefreshListener, OnLoadMoreListener {
	@Bind(R.id.ll_titile_vive)
	LinearLayout ll_titile_vive;
	@Bind(R.id.title)
	TitleView title;
	@Bind(R.id.view_line)
	View view_line;
	@Bind(R.id.tv_integral)
	TextView tv_integral;
	@Bind(R.id.ll_empty)
	LinearLayout ll_empty;
	@Bind(R.id.refresh)
	SwipeToLoadLayout mLoadLayout;
	@Bind(R.id.swipe_target)
	RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private IntegralAdapter mAdapter;
	private boolean isLoadMore = false;
	/**
	 * True for the first load and after a refresh, so succeed replaces the list; onLoadMore sets
	 * it false so pages are appended.
	 */
	private boolean isPull = true;
	private int pageNo = 1;
	private int pageSize = 10;
	private int totalPage = 0;
	private List<IntegralBean> mData = new ArrayList<>();
	/**
	 * Points balance shown in tv_integral; initData overwrites this default with the caller's
	 * extra.
	 */
	private String integral="0";
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views are bound before super.onCreate so any work the base class does there already sees
		// them.
		setContentView(R.layout.activity_integral);
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initImmersionBar(){
		super.initImmersionBar();
		ImmersionBar
				.with(this)
				.titleBar(ll_titile_vive)
				.init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ImmersionBar
				.with(this)
				.titleBar(ll_titile_vive)
				.init();
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void showLoading(String msg) {

	}

	@Override
	public void showLoading(String msg, int satus) {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showMsg(String msg) {

	}

	@Override
	public void showErrorMsg(String errorCode, String errorMsg) {
		// Only the first argument is shown, as a short toast, and only when it is non-empty.
		if(!TextUtils.isEmpty(errorCode)){
			ToastUtil.showShort(this,errorCode);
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
		// Casts the feed to IntegralFeed and hands the layout to onComplete before updating the
		// list.
		IntegralFeed detailFeed = (IntegralFeed) feed;
		onComplete(mLoadLayout);
		ll_empty.setVisibility(View.GONE);
		if (detailFeed.getData() != null) {
			if (detailFeed.getData().size() > 0 ) {
				if(isPull){
					mAdapter.clear();
					mAdapter.addAll(detailFeed.getData());
				}else {
					mAdapter.addAll(detailFeed.getData());
				}
			} else {
				// An empty or null first page clears the list, shows the empty view and hides
				// view_line; after a load-more it leaves everything as it is.
				if(isPull) {
					ll_empty.setVisibility(View.VISIBLE);
					view_line.setVisibility(View.GONE);
					mAdapter.clear();
					mAdapter.notifyDataSetChanged();
				}
			}
		} else {
			if(isPull) {
				ll_empty.setVisibility(View.VISIBLE);
				view_line.setVisibility(View.GONE);
				mAdapter.clear();
				mAdapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	public void responseSucceed(Feed feed) {
		// A null data object does nothing, an empty rule URL shows a toast, and otherwise the URL
		// opens in BrowserActivity under the points-rule title.
		Feed<CommonFeed> feedFeed = (Feed)feed;
		if(feedFeed.getData()!=null){
			if(TextUtils.isEmpty(feedFeed.getData().getIntegralRuleUrl())){
				ToastUtil.showShort(this, "积分规则正在定制中...");
			}else{
				Intent intent = new Intent(IntegralActivity.this, BrowserActivity.class);
				intent.putExtra("param_url", feedFeed.getData().getIntegralRuleUrl());
				intent.putExtra("title", "积分规则");
				startActivity(intent);
			}
		}
	}

	@Override
	public void getUser(Feed<UserInfoBean> result) {

	}

	@Override
	public void getBaozhuang(Feed<BaozhuangBean> result) {

	}

	@Override
	public void getFilepath(String result) {

	}

	@Override
	public void logout(BaseFeed feed) {

	}

	@Override
	public void getCancelAccountCheck(BaseFeed result) {

	}

	@Override
	protected void initTitle() {
		title.setTitle("积分");
		title.setTColor(Color.WHITE);
		title.setLeftImageButton(R.mipmap.back);
		title.getLeftTitleView().setVisibility(View.VISIBLE);
		title.setRightTextButton("积分规则");
		title.setRightTextCorlr(Color.WHITE);
		title.getRightTitleView().setVisibility(View.VISIBLE);
		// The right button only fetches the rule URL; the page opens once responseSucceed receives
		// it.
		title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getIntegralRuleUrl();
			}
		});
		title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	@Override
	protected void initView() {
		//使用RecyclerView
		mRecyclerView.setHasFixedSize(true);
		mLayoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mAdapter = new IntegralAdapter(this, mData);
		mRecyclerView.setAdapter(mAdapter);
		//事件监听
		mAdapter.setOnItemClickListener(new IntegralAdapter.onItemClickListener() {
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
		// Routes the layout's refresh and load-more triggers to onRefresh and onLoadMore.
		mLoadLayout.setOnRefreshListener(this);
		mLoadLayout.setOnLoadMoreListener(this);
	}

	@Override
	protected void initData() {
		// getStringExtra returns null when the caller sent no "integral" extra, and that null
		// replaces the "0" default.
		integral =getIntent().getStringExtra("integral");
	}

	@Override
	protected void setData() {
		// Shows the balance first, then requests page 1 with isPull still true from its initial
		// value.
		tv_integral.setText(integral);
		getIntegralList();
	}

	// 获取积分规则链接
	private void getIntegralRuleUrl() {
		// Sends no page parameters to the rule-link request.
		getMvpPresenter().commonPost("rest/app/v3/integralRuleUrl",SignUtils.getParams(null,""));
	}

	// 积分列表请求
	private void getIntegralList() {
		DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
		// Reads the session token stored under "sessionId" and passes it with pageNum and pageSize
		// to SignUtils.getParams for the request.
		String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
		HashMap<String, String> paramsData = new HashMap<>();
		paramsData.put("pageNum", String.valueOf(pageNo));
		paramsData.put("pageSize", String.valueOf(pageSize));
		Gson gson = new Gson();
		String body = gson.toJson(paramsData);
		getMvpPresenter().getIntegralList("rest/app/v3/user/integralList", SignUtils.getParams(paramsData,token));
	}

	@Override
	public void onRefresh() {
		// Back to page 1 with isPull true so succeed clears the list before adding the response.
		pageNo = 1;
		isPull = true;
		getIntegralList();
	}

	@Override
	public void onLoadMore() {
		// Advances pageNo before requesting, so with pageNo 2 the request asks for page 3 and
		// succeed appends it.
		isPull = false;
		pageNo++;
		getIntegralList();
	}
}
