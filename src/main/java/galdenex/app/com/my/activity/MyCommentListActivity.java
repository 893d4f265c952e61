/*
 * Shows the signed-in user's own comments as a paged list with pull-to-refresh and load-more.
 * setData calls getData, which passes the page number and size, together with the stored session
 * token, through SignUtils.getParams and asks the presenter for a comment list. The result comes
 * back through succeed, which acts only when netType is 1. isPull decides whether a page replaces
 * or extends the adapter's items, and totalPage, the size of the last page, decides whether
 * load-more asks for another page. Tapping an item opens a station detail screen or a full-screen
 * image viewer.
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
import galdenex.app.com.home.bean.CommentFeed;
import galdenex.app.com.home.bean.CommentsBean;
import galdenex.app.com.image.ViewLargerImageActivity;
import galdenex.app.com.image.bean.BillInfoBean;
import galdenex.app.com.image.bean.BillInfoResult;
import galdenex.app.com.my.adapter.MyCommentsAdapter;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(UserPresenter.class)
public class MyCommentListActivity extends BaseActivity<IUserMvpView,UserPresenter>
        implements IUserMvpView, OnRefreshListener,  OnLoadMoreListener {

    //是否加载更多
    private boolean isLoadMore = false;
    //是否下拉刷新
    private boolean isPull = true;
    //页数
    private  int pageNo = 1;
    //每页显示
    private  int pageSize = 10;
    //最近一次返回的条数
    private  int totalPage = 0;

    private MyCommentsAdapter mAdapter;
    /**
     * Handed to the adapter in initView; onBtnClick indexes it by the clicked position.
     */
    private List<CommentsBean> mData = new ArrayList<CommentsBean>();
    private LinearLayoutManager mLayoutManager;
    /**
     * getTagList sets it to 0 and getData to 1, so the most recent request decides how succeed
     * treats a response.
     */
    private  int netType = 0;  //0 获取标签列表  1 获取评论列表
   private String orderId = "";  //订单id
    private String stationId;
    private String operatorId;
    private String tagIds="";  //标签集合
    private List<TagBean>mList = new ArrayList<TagBean>();

    /**
     * These fields are set by MyCommentListActivity$$ViewBinder when ButterKnife.bind runs in
     * onCreate.
     */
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

    /**
     * The IUserMvpView callbacks below, up to succeed, have empty bodies here.
     */
    @Override
    public void getUser(Feed<UserInfoBean> user) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> baozhuang) {

    }

    @Override
    public void getFilepath(String from) {

    }

    @Override
    public void logout(BaseFeed baseFeed) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed baseFeed) {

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
    public void succeed(BaseFeed baseFeed) {

        //评论列表的数据获取
        if(netType == 1){
            // The cast relies on the comment-list request having produced a CommentFeed.
            CommentFeed detailFeed = (CommentFeed)baseFeed;
            // Ends the refresh or load-more animation before the list changes.
            onComplete(mLoadLayout);
            ll_empty.setVisibility(View.GONE);
            // A null list counts as 0. A full page of 10 lets onLoadMore ask for more; a page of 7
            // ends paging.
            totalPage = detailFeed.getData() != null ? detailFeed.getData().size() : 0;

            if(detailFeed.getData()!=null){
                if(detailFeed.getData().size()>0){

                    // A refresh replaces the list; a load-more appends the new page after the
                    // items already shown.
                    if(isPull){
                        mAdapter.clear();
                        mAdapter.addAll(detailFeed.getData());
                    }else{
                        mAdapter.addAll(detailFeed.getData());
                    }

                }else{
                    // An empty first page clears the list and shows the placeholder. An empty
                    // later page keeps the current items, and the placeholder stays hidden from
                    // the earlier step.
                    if(isPull){
                        ll_empty.setVisibility(View.VISIBLE);
                        mAdapter.clear();
                    }
                }
            }else{
                // A null list is handled the same way as an empty one.
                if(isPull){
                    ll_empty.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                }
            }
        }
    }

    @Override
    public void responseSucceed(Feed responseFeed) {

    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // Passes ll_titile_vive to ImmersionBar as the title bar so it is laid out with the status
        // bar in mind.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Applied again on every resume.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is inflated and the fields bound before super.onCreate, so the views are
        // already set while the superclass's onCreate runs.
        setContentView(R.layout.activity_commentlist);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);

    }

    @Override
    public void onRefresh() {
        // Returning to page 1 with isPull set makes succeed replace the list with the fresh first
        // page.
        pageNo = 1;
        isPull = true;
        getData();

    }

    @Override
    public void onLoadMore() {

        // With isPull false, succeed appends the next page.
        isPull = false;
         // The threshold matches pageSize: a short last page means no more data. For example,
         // after a page of 10, pageNo goes from 1 to 2 and is requested; after a page of 4, a
         // toast appears and the load-more spinner is stopped instead.
         if(totalPage >=10){
        pageNo ++;
        getData();

    }else{
        ToastUtil.showShort(context,"暂无更多数据");
        mLoadLayout.setLoadingMore(false);
    }
    }

    @Override
    protected void initTitle() {
        setTitle("我的评价");
    }



    /**
     * Sets up the RecyclerView with a vertical linear layout and an adapter over mData. It also
     * points both swipe listeners of mLoadLayout back at this activity.
     */
    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        //设置Item增加、移除动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //初始化自定义的适配器
        mAdapter = new MyCommentsAdapter(this, mData);

        //为mRecyclerView设置适配器
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MyCommentsAdapter.onItemClickListener() {
            @Override
            public void onLeftItemClick(View v, int position) {

            }

            @Override
            public void onRightItemClick(View v, int position) {

            }

            @Override
            public void onBtnCancelClick(View v, int position) {


            }
            //跳转到站点详情页
            @Override
            public void onBtnClick(View v, int position) {

                // The adapter's position indexes mData directly.
                CommentsBean bean = mData.get(position);

                DataManagementCenter dataManagementCenter = new DataManagementCenter(MyCommentListActivity.this);
                // Reads the stored coordinates from the data store under DataType.sp. They are
                // sent with the comment's operator and station ids to SiteDetailActivity.
                String latitude = dataManagementCenter.getDataString(DataType.sp, "latitude");
                String longitude = dataManagementCenter.getDataString(DataType.sp, "longitude");
                Intent intent = new Intent(MyCommentListActivity.this, SiteDetailActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("operatorId",bean.getOperatorId());
                intent.putExtra("stationId",bean.getStationId());
                startActivity(intent);



            }

            //查看大图
            @Override
            public void lookBigImgOnClick(View v, int position,List<String> picList) {

                // The adapter supplies the picture list of the tapped comment.
                lookBigImg(picList);
            }

            @Override
            public void onItemClick(View v, int position) {

            }
        });

        // Pulling down calls onRefresh and pushing up calls onLoadMore on this activity.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void setData() {

        // The first load uses the field defaults, pageNo 1 and isPull true, so the first page
        // fills an empty list.
        getData();
    }


    private void onRefreshView(){

    }



    /**
     * Sends operatorId and stationId, with the session token, to the presenter's getTagList.
     * netType is set to 0 first, so succeed does nothing with the response.
     */
    private  void getTagList(){

        netType = 0;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("operatorId",operatorId);
        paramsData.put("stationId",stationId);

        getMvpPresenter().getTagList("rest/app/v3/station/getCommentTagInfo", SignUtils.getParams(paramsData, token));

    }


    //获取评价列表
    private  void getData(){

        // Set before the request so succeed reads the response as a comment list.
        netType = 1;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        // pageNum carries the page counter changed by onRefresh and onLoadMore.
        paramsData.put("pageNum",String.valueOf(pageNo));
        paramsData.put("pageSize",String.valueOf(pageSize));

        // The presenter receives the map built by SignUtils.getParams from these parameters and
        // the token, not the raw map.
        getMvpPresenter().getCommentList("rest/app/v3/user/commentList", SignUtils.getParams(paramsData, token));

    }

    //查看大图
    private void lookBigImg(List<String> picList){
        // A null or empty picture list returns without opening the viewer.
        if(picList == null)
            return;
        if(picList.size() == 0)
            return;

        // Copies the pictures into an ArrayList, which is the type the bean's image list is filled
        // with.
        ArrayList<String> imgArray = new ArrayList<String>();
        for (String pic : picList)
        {
            imgArray.add(pic);
        }

        List<BillInfoBean> bills01 = new ArrayList<>();
        BillInfoBean billInfoBean =new BillInfoBean();
        // The bill count is the number of pictures as text; for example, three pictures give "3".
        billInfoBean.setBillCount(String.valueOf(imgArray.size()));
        billInfoBean.setImages(imgArray);
        billInfoBean.setBillName("图片浏览");
        bills01.add(billInfoBean);



        ArrayList<String> imgArray02 = new ArrayList<String>();
        imgArray02.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508571468844&di=f7d3356dc2bc9630411274e976aae106&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123914329.jpg");
        imgArray02.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508572511597&di=a5235f41fe60cf575d0cdfdde1038462&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123921838.jpg");


        List<BillInfoBean> bills02 = new ArrayList<>();
        BillInfoBean billInfoBean02 =new BillInfoBean();
        billInfoBean02.setBillCount("2");
        billInfoBean02.setImages(imgArray);
        billInfoBean02.setBillName("test02");
        bills02.add(billInfoBean02);




        // The result sent to the viewer holds just the single bill built from the tapped comment's
        // pictures.
        BillInfoResult billInfoResult = new BillInfoResult();
        List<BillInfoBean> bills = new ArrayList<>();
        bills.addAll(bills01);
        billInfoResult.setBills(bills);


        Intent intent = new Intent(this, ViewLargerImageActivity.class);
        // The viewer opens on the first image, with type 100, certificate type "1" and an empty
        // imgPath.
        intent.putExtra("imgType",100);    //大图类型
        intent.putExtra("certificateType","1");   //证件类型
        intent.putExtra("billInfoResult",billInfoResult);
        intent.putExtra("imgPath","");
        intent.putExtra("position",0);
        startActivity(intent);
    }



}
