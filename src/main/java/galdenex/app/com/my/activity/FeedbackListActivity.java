/*
 * Lists the user's own feedback entries in a paged RecyclerView with pull-to-refresh and
 * load-more, using UserPresenter for requests. setData, onRefresh and onLoadMore all go through
 * getData, which records netType 1 and passes pageNum and pageSize with the stored session token
 * through SignUtils.getParams. succeed handles the answer: it replaces the list when isPull is
 * true and appends otherwise, moves pageNo forward only once an appended page arrives, and keeps
 * the page's item count in totalPage so onLoadMore can tell whether to ask again. An entry's
 * button opens the site detail screen for that entry, and its pictures open the image viewer.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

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
import galdenex.app.com.common.bean.TagBean;
import galdenex.app.com.home.activity.SiteDetailActivity;
import galdenex.app.com.image.ViewLargerImageActivity;
import galdenex.app.com.image.bean.BillInfoBean;
import galdenex.app.com.image.bean.BillInfoResult;
import galdenex.app.com.my.adapter.MyFeedbackAdapter;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.FeedbackBean;
import galdenex.app.com.my.bean.FeedbackFeed;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个人中心-反馈意见-反馈列表
 */
@CreatePresenter(UserPresenter.class)
public class FeedbackListActivity extends BaseActivity<IUserMvpView, UserPresenter>
        implements IUserMvpView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Fields tagged with Bind are filled by the matching ViewBinder during ButterKnife.bind in
     * onCreate and stay null before that call.
     */
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.refresh)
    SwipeToLoadLayout mLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    private LinearLayoutManager mLayoutManager;
    private MyFeedbackAdapter mAdapter;
    private boolean isLoadMore = false;
    /**
     * True when the next response should replace the list (first load or pull-to-refresh), false
     * when it should be appended after a load-more.
     */
    private boolean isPull = true;
    /**
     * One-based number of the last page shown; succeed advances it only after a load-more
     * response, and onRefresh resets it to 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Despite its name, holds the item count of the most recent response (0 when its data is
     * null); onLoadMore compares it with 10 to decide whether another page may exist.
     */
    private int totalPage = 0;
    /**
     * Handed to the adapter at construction; onBtnClick looks entries up in it by position.
     */
    private List<FeedbackBean> mData = new ArrayList<>();
    // 0 不处理，1-我的反馈列表
    private int netType = 0;
    private String orderId = "";
    private String tagIds = "";
    private List<TagBean> mList = new ArrayList<>();
    private String operatorId, stationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so any work the base class
        // does during its onCreate already sees the bound fields.
        setContentView(R.layout.activity_feedbacklist);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar
                .with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the same ImmersionBar setup as initImmersionBar each time the screen resumes.
        ImmersionBar
                .with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    public void onRefresh() {
        // Restarting from page 1 with isPull true makes succeed clear the adapter before adding
        // the response.
        pageNo = 1;
        isPull = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        isPull = false;
        // A full last response (10 items, matching pageSize) suggests more may exist; a shorter
        // one means the end was reached. Example: pageNo 2 and a last response of 10 items, so the
        // request is built for page 3 and pageNo drops back to 2 right after getData has written
        // it into the parameters; succeed raises it to 3 once the page arrives, while a failed
        // request leaves it at 2 so the next load-more asks for page 3 again.
        if (totalPage >= 10) {
            // isPull stays false, so succeed() appends this page to the list instead of
            // replacing it.
            pageNo++;
            getData();
            pageNo--;
        } else {
            isPull = false;
            // Ends the loading-more state directly, because no request is made that would reach
            // succeed or showErrorMsg.
            ToastUtil.showShort(context, "暂无更多数据");
            mLoadLayout.setLoadingMore(false);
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
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int i) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String errorMsg, String type) {
        // Only passes the layout to onComplete, as succeed does; no message is shown and pageNo is
        // left unchanged.
        onComplete(mLoadLayout);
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
        // getData sets netType to 1 before each request, which is what lets this branch cast the
        // feed to FeedbackFeed.
        if (netType != 0) {
            switch (netType) {
                case 1:   // 1.反馈列表
                    FeedbackFeed detailFeed = (FeedbackFeed) feed;
                    onComplete(mLoadLayout);
                    if (!isPull) {
                        // Completes the load-more bookkeeping begun in onLoadMore; this runs even
                        // when the appended page turns out empty.
                        pageNo++;
                    }
                    ll_empty.setVisibility(View.GONE);
                    // An empty or null page sets totalPage to 0, so the next onLoadMore shows the
                    // no-more-data toast instead of requesting.
                    totalPage = detailFeed.getData() != null ? detailFeed.getData().size() : 0;
                    if (detailFeed.getData() != null) {
                        if (detailFeed.getData().size() > 0) {
                            if (isPull) {
                                mAdapter.clear();
                                mAdapter.addAll(detailFeed.getData());
                            } else {
                                mAdapter.addAll(detailFeed.getData());
                            }
                        } else {
                            // After a load-more, an empty page leaves the current list and the
                            // empty view as they are; only a refresh or first load shows the empty
                            // view.
                            if (isPull) {
                                ll_empty.setVisibility(View.VISIBLE);
                                mAdapter.clear();
                            }
                        }
                    } else {
                        if (isPull) {
                            ll_empty.setVisibility(View.VISIBLE);
                            mAdapter.clear();
                        }
                    }

                    break;
            }
        }
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    protected void initTitle() {
        setTitle("我的反馈");
    }

    @Override
    protected void initView() {
        //使用RecyclerView
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MyFeedbackAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        //事件监听
        mAdapter.setOnItemClickListener(new MyFeedbackAdapter.onItemClickListener() {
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
                // Combines the latitude and longitude strings read from the DataType.sp store with
                // the tapped entry's operatorId and stationId to open the site detail screen for
                // that entry.
                FeedbackBean bean = mData.get(position);
                DataManagementCenter dataManagementCenter = new DataManagementCenter(FeedbackListActivity.this);
                String latitude = dataManagementCenter.getDataString(DataType.sp, "latitude");
                String longitude = dataManagementCenter.getDataString(DataType.sp, "longitude");
                Intent intent = new Intent(FeedbackListActivity.this, SiteDetailActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("operatorId", bean.getOperatorId());
                intent.putExtra("stationId", bean.getStationId());
                startActivity(intent);
            }

            @Override
            public void lookBigImgOnClick(View v, int pos, List<String> pics) {
                lookBigImg(pics);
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

    }

    @Override
    protected void setData() {
        // First load: pageNo is 1 and isPull is true from their initial values, so the response
        // fills an empty list.
        getData();
    }

    private void onRefreshView() {

    }

    // 反馈列表请求
    private void getData() {
        // Marks the expected response so succeed handles it as a feedback page.
        netType = 1;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // The session token saved under "sessionId" goes with the page parameters into
        // SignUtils.getParams, whose result the presenter sends.
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("pageNum", String.valueOf(pageNo));
        paramsData.put("pageSize", String.valueOf(pageSize));
        getMvpPresenter().getFeedbackList("rest/app/v3/user/feedbackList", SignUtils.getParams(paramsData, token));
    }

    // 查看大图
    private void lookBigImg(List<String> picList) {
        List<String> picss = picList;
        // A null or empty picture list opens nothing.
        if (picss == null) {
            return;
        }
        if (picss.size() == 0) {
            return;
        }
        // Copies the pictures into a new ArrayList, keeping their order.
        ArrayList<String> imgArray = new ArrayList<>();
        for (String pic : picss) {
            imgArray.add(pic);
        }

        List<BillInfoBean> bills01 = new ArrayList<>();
        // All pictures go into a single BillInfoBean whose count is the number of pictures, e.g.
        // three URLs give a count of "3".
        BillInfoBean billInfoBean = new BillInfoBean();
        billInfoBean.setBillCount(String.valueOf(imgArray.size()));
        billInfoBean.setImages(imgArray);
        billInfoBean.setBillName("图片浏览");
        bills01.add(billInfoBean);

        ArrayList<String> imgArray2 = new ArrayList<>();
        imgArray2.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508571468844&di=f7d3356dc2bc9630411274e976aae106&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123914329.jpg");
        imgArray2.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508572511597&di=a5235f41fe60cf575d0cdfdde1038462&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123921838.jpg");
        List<BillInfoBean> bills02 = new ArrayList<>();
        BillInfoBean billInfoBean02 = new BillInfoBean();
        billInfoBean02.setBillCount("2");
        billInfoBean02.setImages(imgArray);
        billInfoBean02.setBillName("test02");
        bills02.add(billInfoBean02);

        BillInfoResult billInfoResult = new BillInfoResult();
        // Only bills01 is added, so the viewer receives one bill holding every tapped picture.
        List<BillInfoBean> bills = new ArrayList<>();
        bills.addAll(bills01);
        billInfoResult.setBills(bills);
        Intent intent = new Intent(this, ViewLargerImageActivity.class);
        intent.putExtra("imgType", 100);
        intent.putExtra("certificateType", "1");
        intent.putExtra("billInfoResult", billInfoResult);
        intent.putExtra("imgPath", "");
        intent.putExtra("position", 0);
        startActivity(intent);
    }
}
