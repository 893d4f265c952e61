/*
 * Shows a paged list of a station's comments, with a row of tag filters above it. setData first
 * asks for the tag list, and succeed uses netType to decide how to read each reply. A tag reply
 * sends the first comment request and fills the flow layout. A comment reply replaces or appends
 * adapter rows. Pull-to-refresh, load-more and tag taps all reach getData only after pageNo,
 * isPull and tagId are set. Tapping a comment's picture opens a viewer with that comment's images.
 */
package galdenex.app.com.home.activity;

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
import galdenex.app.com.common.bean.TagBean;
import galdenex.app.com.common.bean.TagFeed;
import galdenex.app.com.home.adapter.CommentsAdapter;
import galdenex.app.com.home.bean.CommentFeed;
import galdenex.app.com.home.bean.CommentsBean;
import galdenex.app.com.image.ViewLargerImageActivity;
import galdenex.app.com.image.bean.BillInfoBean;
import galdenex.app.com.image.bean.BillInfoResult;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SignUtils;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(UserPresenter.class)
public class CommentListActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.refresh)
    SwipeToLoadLayout mLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    private LinearLayoutManager mLayoutManager;
    private CommentsAdapter mAdapter;
    private boolean isLoadMore = false;
    /**
     * True means the next comment reply replaces the rows; false means it appends them.
     */
    private boolean isPull = true;
    /**
     * 1-based page sent as pageNum; reset to 1 on refresh and raised by one on each load-more.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    /**
     * Backing list handed to the adapter when it is created.
     */
    private List<CommentsBean> mData = new ArrayList<CommentsBean>();
    private String operatorId;
    private String stationId;
    /**
     * Kind of the last request sent: 0 for tags, 1 for comments; succeed reads every reply as that
     * kind.
     */
    private int netType = 0;
    private String orderId = "";
    /**
     * Empty means no tag filter; set by tapping a tag and sent trimmed with each comment request.
     */
    private String tagId = "";
    /**
     * Tags from the tag reply; index i matches label i and flow layout child i.
     */
    private List<TagBean> mList = new ArrayList<TagBean>();
    @Bind(R.id.ll_tag)
    LinearLayout ll_tag;
    private FlowLayoutAdapter<String> flowLayoutServiceAdapter;
    private FlowLayout serviceFlowLayout;
    private List<String> servicelist;
    /**
     * Only "1" shows the publish button in the title.
     */
    private String commentableFlag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding come before super.onCreate, so the bound fields are already set
        // while the base class runs its own setup.
        setContentView(R.layout.activity_commentlist);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies status bar styling with ll_titile_vive as the title bar; onResume repeats it
        // each time the screen comes back.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    /**
     * Starts over at page 1 and marks the reply to replace rows; tag taps also come here, so a new
     * filter always starts at the first page.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        isPull = true;
        getData();
    }

    /**
     * Asks for the next page to append; pageNo is raised before the request, e.g. from 1 to 2, so
     * pageNum "2" is sent.
     */
    @Override
    public void onLoadMore() {
        isPull = false;
        pageNo++;
        getData();
    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> feed) {

    }

    @Override
    public void getFilepath(String s) {

    }

    @Override
    public void logout(BaseFeed s) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed s) {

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

    /**
     * Shows only non-empty messages; code is not used.
     */
    @Override
    public void showErrorMsg(String msg, String code) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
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
    public void succeed(BaseFeed baseFeed) {
        switch (netType) {
            case 0:
                // The comment request goes out before the tag data is read, and it sets netType to
                // 1, so the next reply is read as comments.
                getData();
                TagFeed feed = (TagFeed) baseFeed;
                mList = feed.getData();
                // A null or empty tag list hides the tag row; otherwise it is shown and the labels
                // are rebuilt.
                if (mList == null) {
                    ll_tag.setVisibility(View.GONE);
                } else {
                    if (mList.size() > 0) {
                        ll_tag.setVisibility(View.VISIBLE);
                        onRefreshView();
                    } else {
                        ll_tag.setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                CommentFeed detailFeed = (CommentFeed) baseFeed;
                onComplete(mLoadLayout);
                // The empty view is hidden on every comment reply, including one with no rows.
                ll_empty.setVisibility(View.GONE);
                // On refresh, old rows are cleared and the new page is added. On load-more, the
                // page is appended. A null or empty page clears rows only on refresh, so loading
                // past the end keeps what is shown. For example, 10 rows plus a 4-row second page
                // gives 14, and an empty third page leaves 14.
                if (detailFeed.getData() == null) {
                    if (isPull) {
                        mAdapter.clear();
                    }
                } else if (detailFeed.getData().size() > 0) {
                    if (isPull) {
                        mAdapter.clear();
                        mAdapter.addAll(detailFeed.getData());
                    } else {
                        mAdapter.addAll(detailFeed.getData());
                    }
                } else {
                    if (isPull) {
                        mAdapter.clear();
                    }
                }
                break;
        }

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    protected void initTitle() {
        // commentableFlag is read from the starting intent before the title is set up.
        commentableFlag = getIntent().getStringExtra("commentableFlag");
        title.setTitle("全部评价");
        title.setTColor(Color.WHITE);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The right button opens PublishCommentActivity with this station's operatorId and
        // stationId and an empty orderId.
        if (commentableFlag.equals("1")) {
            title.setRightTextButton("我要评论");
            title.setRightTextCorlr(0xFF5FAD4A);
            title.getRightTitleView().setVisibility(View.VISIBLE);
            title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(CommentListActivity.this, PublishCommentActivity.class);
                    intent.putExtra("operatorId", operatorId);
                    intent.putExtra("stationId", stationId);
                    intent.putExtra("orderId", "");
                    startActivity(intent);

                }
            });
        }

    }

    @Override
    protected void initView() {
        //swipe refresh initial
        mRecyclerView.setHasFixedSize(true);             //设置固定大小
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);  //设置布局管理器
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());//添加默认动画效果
        // The adapter is built on mData, the list this activity keeps.
        mAdapter = new CommentsAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);

        // Of these callbacks, only the image click does anything.
        mAdapter.setOnItemClickListener(new CommentsAdapter.onItemClickListener() {
            @Override
            public void onLeftItemClick(View v, int pos) {
            }

            @Override
            public void onRightItemClick(View v, int pos) {
            }

            @Override
            public void onBtnCancelClick(View v, int pos) {
            }

            @Override
            public void onBtnClick(View v, int pos) {
            }

            // 点击查看大图
            @Override
            public void lookBigImgOnClick(View v, int pos, List<String> bean) {
                lookBigImg(bean);
            }

            @Override
            public void onItemClick(View v, int pos) {
            }
        });
        // Swipe gestures call back into onRefresh and onLoadMore on this activity.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        // These ids, read from the starting intent, go into both the tag request and the comment
        // request.
        operatorId = getIntent().getStringExtra("operatorId");
        stationId = getIntent().getStringExtra("stationId");
    }

    @Override
    protected void setData() {
        // Only the tags are requested here; the first comment page follows from the tag reply in
        // succeed.
        getTagList();
    }

    /**
     * Builds one label per tag as name followed by the count in brackets, e.g. name "A" with count
     * 3 gives "A(3)". It stores each tag's index as its position so a tap can be matched to its
     * flow layout child.
     */
    private void onRefreshView() {
        servicelist = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            TagBean t = mList.get(i);
            t.setPosition(i);
            servicelist.add(t.getTagName() + "(" + t.getTagNum() + ")");

        }
        flowLayoutServiceAdapter = new FlowLayoutAdapter<String>(servicelist) {
            @Override
            public void bindDataToView(FlowLayoutAdapter.ViewHolder holder, int position, String bean) {
                holder.setText(R.id.tv, bean);
            }

            @Override
            public void onItemClick(int position, String bean) {
                // position is the index into mList, because the labels were built in the same
                // order.
                TagBean tagBean = mList.get(position);
                tagId = tagBean.getTagId();
                // The tapped tag's child turns green and every other child is reset to gray. The
                // child is looked up by each tag's stored position.
                for (TagBean t : mList) {
                    if (t.getPosition() == tagBean.getPosition()) {
                        View view = serviceFlowLayout.getChildAt(t.getPosition());
                        TextView textView = (TextView) view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    } else {
                        View view = serviceFlowLayout.getChildAt(t.getPosition());
                        TextView textView = (TextView) view.findViewById(R.id.tv);
                        textView.setTextColor(0xFF666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    }

                }
                // Reloads from page 1 with the new tagId.
                onRefresh();

            }

            @Override
            public int getItemLayoutID(int position, String bean) {
                return R.layout.flowlayout_item_layout;
            }
        };
        FlowLayout flowLayout = (FlowLayout) findViewById(R.id.fl_service);
        flowLayout.setAdapter(flowLayoutServiceAdapter);
        // Kept in a field for the click handler, which needs the children that the adapter has
        // filled.
        serviceFlowLayout = (FlowLayout) findViewById(R.id.fl_service);

    }

    /**
     * 获取标签列表
     */
    private void getTagList() {
        // Set first, so succeed reads the reply as tags.
        netType = 0;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // The session token stored under "sessionId" is passed to SignUtils.getParams together
        // with the parameters.
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("operatorId", operatorId);
        paramsData.put("stationId", stationId);
        getMvpPresenter().getTagList("rest/app/v3/station/getCommentTagInfo", SignUtils.getParams(paramsData, token));
    }

    //请求网络获取数据
    private void getData() {
        // Set first, so succeed reads the reply as comments.
        netType = 1;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        // Page number and size go as strings; tagId is added only when non-empty.
        paramsData.put("pageNum", String.valueOf(pageNo));
        paramsData.put("pageSize", String.valueOf(pageSize));
        paramsData.put("operatorId", operatorId);
        paramsData.put("stationId", stationId);
        if (!TextUtils.isEmpty(tagId)) {
            paramsData.put("tagId", tagId.trim());
        }
        getMvpPresenter().getCommentList("rest/app/v3/station/getCommentList", SignUtils.getParams(paramsData, token));
    }

    /**
     * 一键大图看详情
     */
    private void lookBigImg(List<String> pics) {
        // A null or empty picture list opens nothing.
        if (pics == null) {
            return;
        }
        if (pics.size() == 0) {
            return;
        }
        // The picture URLs are copied into one BillInfoBean, whose count is the list size (3
        // pictures give "3").
        ArrayList<String> imgArray = new ArrayList<>();
        for (String s : pics) {
            imgArray.add(s);
        }

        List<BillInfoBean> bills01 = new ArrayList<>();
        BillInfoBean billInfoBean = new BillInfoBean();
        billInfoBean.setBillCount(String.valueOf(imgArray.size()));
        billInfoBean.setImages(imgArray);
        billInfoBean.setBillName("图片浏览");
        bills01.add(billInfoBean);


        //打开照片浏览器测试数据
        ArrayList<String> imgArray2 = new ArrayList<>();
        imgArray2.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508571468844&di=f7d3356dc2bc9630411274e976aae106&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123914329.jpg");
        imgArray2.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508572511597&di=a5235f41fe60cf575d0cdfdde1038462&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123921838.jpg");

        List<BillInfoBean> bills02 = new ArrayList<>();
        BillInfoBean billInfoBean02 = new BillInfoBean();
        billInfoBean02.setBillCount("2");
        billInfoBean02.setImages(imgArray);
        billInfoBean02.setBillName("test02");
        bills02.add(billInfoBean02);

        // Only bills01 is placed in the result passed to the viewer.
        BillInfoResult billInfoResult = new BillInfoResult();
        List<BillInfoBean> bills = new ArrayList<>();
        bills.addAll(bills01);
        billInfoResult.setBills(bills);

        Intent intent = new Intent(CommentListActivity.this, ViewLargerImageActivity.class);
        // The viewer opens at position 0 with imgType 100 and an empty imgPath.
        intent.putExtra("imgType", 100);
        intent.putExtra("certificateType", "1");
        intent.putExtra("billInfoResult", billInfoResult);
        intent.putExtra("imgPath", "");
        intent.putExtra("position", 0);
        startActivity(intent);
    }
}
