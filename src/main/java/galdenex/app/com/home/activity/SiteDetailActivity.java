/*
 * Shows the detail of one station chosen by the operatorId and stationId in the launching intent.
 * From it the user can favorite the station, open its images, read or write comments, view
 * equipment lists, navigate to it and open the scanner. initData and onResume call getDetailData,
 * which sends the ids and the caller's coordinates through the presenter. The reply comes back to
 * succeed, which reads its meaning from netType or from the feed type and then redraws the page in
 * onRefreshView, or only the favorite icon. Favorite and equipment requests share that callback,
 * so each request method sets netType right before it sends and only one request should be in
 * flight at a time. Three info fragments below the header are created lazily and swapped by
 * switchTab.
 */
package galdenex.app.com.home.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.GlideHelper;
import business.com.commonutils.ToastUtil;
import business.com.commonutils.Util;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.recyclerview.OnItemClick;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.account.activity.LoginActivity;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.home.adapter.CommentsAdapter;
import galdenex.app.com.home.adapter.RecommendSiteAdapter;
import galdenex.app.com.home.bean.CommentsBean;
import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.DemonLablesBean;
import galdenex.app.com.home.bean.DianliuBean;
import galdenex.app.com.home.bean.DianliuFeed;
import galdenex.app.com.home.bean.LablesBean;
import galdenex.app.com.home.bean.RecommendSiteBean;
import galdenex.app.com.home.bean.SiteDetailBean;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.fragment.FeiyongInfoFragment;
import galdenex.app.com.home.fragment.ServiceInfoFragment;
import galdenex.app.com.home.fragment.UseInfoFragment;
import galdenex.app.com.home.presenter.SiteListPresenter;
import galdenex.app.com.home.view.ISiteListMvpView;
import galdenex.app.com.image.ViewLargerImageActivity;
import galdenex.app.com.image.bean.BillInfoBean;
import galdenex.app.com.image.bean.BillInfoResult;
import galdenex.app.com.order.activity.ScanActivity;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.StarLayout;
import galdenex.app.com.view.dialog.DianliuDialogFragment;
import galdenex.app.com.view.dialog.MapNaviDialogFragment;

import com.amap.api.maps.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description：站点详情
 */
@CreatePresenter(SiteListPresenter.class)
public class SiteDetailActivity extends BaseActivity<ISiteListMvpView, SiteListPresenter> implements ISiteListMvpView, DianliuDialogFragment.onClicMyListener, MapNaviDialogFragment.onClicMyListener, EasyPermissions.PermissionCallbacks {

    /**
     * Shows the first image from pics, or the default image when the station has none.
     */
    @Bind(R.id.iv_img)
    ImageView iv_img;//头像

    /**
     * Image URLs parsed from the detail's stationImg string by onRefreshView; lookBigImg reads
     * this list when ll_img is tapped.
     */
    private List<String> pics = new ArrayList<String>();
    /**
     * Equipment list from the last equipment reply, handed to DianliuDialogFragment.
     */
    private ArrayList<DianliuBean> dList = new ArrayList<DianliuBean>();
    /**
     * Selects how succeed() reads the next response: 0 is the station detail, 1 is the single-type
     * current list, and 2 is the favorite toggle. Each request method sets it just before it
     * sends; current-list replies are recognised by their feed type.
     */
    private  int netType=0;  //0区分站点详情 1区分单项电流 2区分收藏
    /**
     * Both coordinates come from the intent as strings. They are sent with every detail request
     * and are passed on unchanged when a recommended station is opened.
     */
    private String latitude;// 纬度
    private String longitude;// 经度
    /**
     * Kept opposite to the loaded favoriteFlag: a flag of 0 sets it to 1 and any other flag sets
     * it to 0, so the next favorite request flips the current state.
     */
    private String operationType="1";//1 0 0代表取消收藏 1代表收藏
    private boolean isRefreshViewAll=true;  //是否刷新整个界面  true刷新, false不刷新

    private String operatorId;

    /**
     * operatorId and stationId identify the station in every request and are passed to the comment
     * screens and to each info fragment.
     */
    private String stationId;
    /**
     * Reused by the onClick cases that open comment screens.
     */
    Intent intent;
    /**
     * The last detail reply. It is null until the first reply arrives, and onClick and the
     * navigation methods read it without a null check.
     */
    private SiteDetailBean bean;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;

    @Bind(R.id.tv_stationName) //电站名称
    TextView tv_stationName;

    @Bind(R.id.tv_name) //运营单位名称
    TextView tv_name;

    @Bind(R.id.tv_position) //快速通道的显示
    TextView tv_position;

    @Bind(R.id.tv_zhiliu_count) //直流总量
    TextView tv_zhiliu_count;

    @Bind(R.id.tv_jiaoliu_count) //交流总量
    TextView tv_jiaoliu_count;

    @Bind(R.id.ll_stars) //星级

    StarLayout ll_stars;

    @Bind(R.id.tv_distance)  //距离
    TextView tv_distance;

    @Bind(R.id.tv_address)  //地址
    TextView tv_address;

    @Bind(R.id.ll_busineHour)  //营业时间布局
    LinearLayout ll_busineHour;

    @Bind(R.id.tv_busineHour)  // 营业时间显示
    TextView tv_busineHour;

    @Bind(R.id.tv_zhiliu_value)  //直流可用
    TextView tv_zhiliu_value;
    @Bind(R.id.tv_jiaoliu_value)  //交流可用
    TextView tv_jiaoliu_value;

    @Bind(R.id.tv_level)  //特色
    TextView tv_level;

    @Bind(R.id.tv_demonstration)  //审核通过电站
    TextView tv_demonstration;

    @Bind(R.id.tv_level3)  //三级电站
    TextView tv_level3;

    @Bind(R.id.tv_level2)  //二级电站
    TextView tv_level2;

    @Bind(R.id.tv_level1)  //一级电站
    TextView tv_level1;

    @Bind(R.id.tv_johnson)  //特色类型
    TextView tv_johnson;

    @Bind(R.id.tv_operatorDiscount)  //商家折扣
    TextView tv_operatorDiscount;

    @Bind(R.id.tv_vincode)  //VIN码优惠
    TextView tv_vincode;

    @Bind(R.id.tv_isParkingFree)  //停车费类型
    TextView tv_isParkingFree;

    @Bind(R.id.tv_feiyong)
    TextView tv_feiyong;

    @Bind(R.id.line_feiyong)
    View line_feiyong;

    @Bind(R.id.tv_useinfo)
    TextView tv_useinfo;

    @Bind(R.id.line_useinfo)
    View line_useinfo;

    @Bind(R.id.tv_serviceinfo)
    TextView tv_serviceinfo;

    @Bind(R.id.line_serviceinfo)
    View line_serviceinfo;
    @Bind(R.id.recommendsite_recyclerview)
    RecyclerView recommendsite_recyclerview;

    @Bind(R.id.ll_comments)
    RelativeLayout ll_comments;

    @Bind(R.id.tv_comments_title)  //电站评价title
    TextView tv_comments_title;

    @Bind(R.id.tv_publishComment)  //我来评价
    TextView tv_publishComment;

    @Bind(R.id.rl_comments_more)
    RelativeLayout rl_comments_more;  //更多评论

    @Bind(R.id.comments_recyclerview)
    RecyclerView comments_recyclerview;

    /**
     * recommendSiteList and commentList are the lists the two adapters are built on; onRefreshView
     * refills them in place and notifies the adapters.
     */
    private RecommendSiteAdapter mAdapter;
    private List<RecommendSiteBean> recommendSiteList = new ArrayList<>();
    private List<CommentsBean> commentList = new ArrayList<>();
    private CommentsAdapter commentsAdapter;


    @Bind(R.id.ll_recommendsite)
    LinearLayout ll_recommendsite; //推荐电站

    @Bind(R.id.right_image_collect) //收藏
     ImageView right_image_collect;

    @Bind(R.id.scroll_view)
    ScrollView scroll_view;


    /**
     * Taken in onCreate; switchTab opens a new transaction on it for each tab change and keeps it
     * in the transaction field.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    /**
     * Each tab fragment stays null until switchTab first shows it; after that it is reused and
     * only hidden or shown.
     */
    private FeiyongInfoFragment feiyongfinoFragment;
    private ServiceInfoFragment serviceInfoFragment;
    private UseInfoFragment useInfoFragment;

    @Override
    protected void initTitle() {

    }
    /**
     * The layout is set and bound, and the fragment manager fetched, before super.onCreate runs,
     * so the bound views already exist when the base class continues. The touch area of the
     * favorite icon is widened by 10 px on each side once its parent has run the posted task.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sitedetail);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
        addDefaultScreenArea(right_image_collect, 10, 10, 10, 10);//扩大收藏按钮响应区域
    }

    /**
     * Sets up both lists: recommended stations scroll horizontally and comments vertically, each
     * backed by the list field that onRefreshView refills.
     */
    @Override
    protected void initView() {


        mAdapter = new RecommendSiteAdapter(context, recommendSiteList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendsite_recyclerview.setLayoutManager(mLayoutManager);
        recommendsite_recyclerview.setItemAnimator(new DefaultItemAnimator());
        recommendsite_recyclerview.setAdapter(mAdapter);
        // Clicking a recommended station opens a new detail page for it. Its ids are passed only
        // through the intent, so this page keeps its own operatorId and stationId.
        mAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                RecommendSiteBean bean = recommendSiteList.get(position);
                Intent intent = new Intent(SiteDetailActivity.this, SiteDetailActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("operatorId", bean.getOperatorId());
                intent.putExtra("stationId", bean.getStationId());
                startActivity(intent);
            }

        });

        commentsAdapter = new CommentsAdapter(context, commentList);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(context);
        mLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        comments_recyclerview.setLayoutManager(mLayoutManager2);
        comments_recyclerview.setItemAnimator(new DefaultItemAnimator());
        comments_recyclerview.setAdapter(commentsAdapter);
        // Of the comment adapter's callbacks only the image tap does anything; it opens the image
        // viewer with that comment's own pictures rather than the station's.
        commentsAdapter.setOnItemClickListener(new CommentsAdapter.onItemClickListener() {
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
            public void lookBigImgOnClick(View v, int position, List<String> pics) {
                lookBigImg(pics);
            }

            @Override
            public void onItemClick(View v, int position) {

            }
        });
    }
    private void initTab() {

    }

    /**
     * Lets ImmersionBar adjust ll_titile_vive for the status bar after the base setup.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    /**
     * Reads the station ids and coordinates from the intent before the first request; a missing
     * extra stays null and is put into the parameter map as null.
     */
    @Override
    protected void initData() {
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        operatorId = getIntent().getStringExtra("operatorId");
        stationId = getIntent().getStringExtra("stationId");
        getDetailData();
    }

    @Override
    protected void setData() {

    }

    /**
     * Refetches on every resume, for example on returning from a comment screen. It sets
     * isRefreshViewAll so that the reply redraws the whole page rather than just the favorite
     * icon.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isRefreshViewAll=true;
        getDetailData();
    }
    //高德地图
    private void goToGaodeMap() { //导航
        // Needs bean loaded: the destination comes from the station's stationLat and stationLng
        // strings, and parseDouble throws if either is null or not a number. The coordinates go
        // into the URI unconverted, and the intent is limited to the checked package.
        if (!isInstalled("com.autonavi.minimap")) {//检测地图客户端是否存在
            Toast.makeText(this, "请先安装高德地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        LatLng endPoint = new LatLng(Double.parseDouble(bean.getStationLat()), Double.parseDouble(bean.getStationLng()));
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append("amap");
        stringBuffer.append("&lat=").append(endPoint.latitude)
                .append("&lon=").append(endPoint.longitude)
                .append("&keywords=")
                .append("&dev=").append(0)
                .append("&style=").append(2);//dev=0代表传入的是GPS坐标，dev=1代表传入的是火星坐标

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    //百度地图
    private void goToBaiduMap() {//导航
        if (!isInstalled("com.baidu.BaiduMap")) {
            Toast.makeText(this, "请先安装百度地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // Unlike the other two routes, the destination is first shifted with GCJ2BD. The intent
        // has no package set, so it is resolved by the URI scheme, and src carries this app's
        // process name from getAppProcessName.
        LatLng endPoint = GCJ2BD(new LatLng(Double.parseDouble(bean.getStationLat()), Double.parseDouble(bean.getStationLng())));
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/direction?"
                + "destination=latlng:" + endPoint.latitude + "," + endPoint.longitude + "|name:"
                + "&mode=driving&src=" + getAppProcessName(this)));
        startActivity(intent); // 启动调用

    }

    //腾讯地图
    private void goToTencentMap() {//导航
        if (!isInstalled("com.tencent.map")) {
            Toast.makeText(this, "请先安装腾讯地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // Coordinates are sent as given, joined as lat,lng in tocoord; as with the other routes,
        // the only check is that the package is installed.
        LatLng endPoint = new LatLng(Double.parseDouble(bean.getStationLat()), Double.parseDouble(bean.getStationLng()));
        StringBuffer stringBuffer  = new StringBuffer("qqmap://map/routeplan?type=drive")
                .append("&tocoord=").append(endPoint.latitude).append(",").append(endPoint.longitude)
                .append("&to=");
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        startActivity(intent);
    }


    /**
     * Finds this process's name by matching its pid in the running-process list; it returns an
     * empty string when no entry matches.
     */
    public static String getAppProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    //判断手机中是否安装了指定包名的软件
    private boolean isInstalled(String packageName) {
        // Scans every installed package for an exact name match. Flag 0 asks for no extra package
        // details, and a null list counts as not installed.
        PackageManager manager = getApplicationContext().getPackageManager();
        List<PackageInfo> info = manager.getInstalledPackages(0);//获取所有已安装程序的包信息
        if (info != null) {
            for (int i = 0; i < info.size(); i++) {
                if (info.get(i).packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Works in the reverse direction of GCJ2BD. It removes the 0.0065 and 0.006 offsets first,
     * takes the polar form, and shrinks the radius and angle by small sine and cosine terms before
     * rebuilding the point.
     */
    public static LatLng BD2GCJ(LatLng bd) {
        double x = bd.longitude - 0.0065;
        double y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        double lng = z * Math.cos(theta);
        double lat = z * Math.sin(theta);
        return new LatLng(lat, lng);
    }

    /**
     * Converts the point by treating it as polar coordinates. The radius grows by
     * 0.00002*sin(lat*pi*3000/180) and the angle by 0.000003*cos(lng*pi*3000/180), and the
     * offset is added last. For example, a point at (30, 120) comes out near (30.006, 120.0065)
     * plus a few millionths of a degree.
     */
    public static LatLng GCJ2BD(LatLng bd) {
        double x = bd.longitude;
        double y = bd.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double tempLon = z * Math.cos(theta) + 0.0065;
        double tempLat = z * Math.sin(theta) + 0.006;
        return new LatLng(tempLat, tempLon);
    }
    /**
     * Called back by MapNaviDialogFragment with the user's pick; values other than 0, 1 or 2 are
     * ignored.
     */
    @Override
    public void onSelectMap(int type) {
        if(type==0){ //高德地图
            goToGaodeMap();
        }else if(type==1){ //百度地图
            goToBaiduMap();
        }else if(type==2){ //腾讯地图
            goToTencentMap();
        }

    }
    @Override
    public void onSelectType(int type) {

    }

    @Override
    public void onClose() {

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

    /**
     * Reports false whatever the activity's state.
     */
    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Sends current-list replies by the type of the feed and other replies by netType, so the
     * remaining casts assume that the reply matches the last request that was sent.
     */
    @Override
    public void succeed(BaseFeed feed) {
        // A detail reply is any reply that is not an equipment list while netType is 0 or 1; it is
        // cast to Feed<SiteDetailBean> without a type check.
        if(!(feed instanceof DianliuFeed) && (netType==0 || netType==1)){
            Feed<SiteDetailBean> feed1 = (Feed) feed;
            //解析数据
           bean= feed1.getData();

            // isRefreshViewAll is false only after a favorite tap, so the refetch that follows it
            // redraws just the icon and leaves the tab and scroll position as they were. A full
            // refresh also resets the tabs to the first one.
            if(isRefreshViewAll){
                onRefreshView();
                switchTab(0);
            }else{

                // Example: a station loaded with favoriteFlag 0 shows the plain icon and
                // operationType 1. A tap sends 1, and if the refetch then reports flag 1, this
                // branch switches to the selected icon and operationType 0 for the next tap.
                if(bean.getFavoriteFlag().equals("0")){
                    right_image_collect.setImageResource(R.mipmap.collect_icon);
                    operationType="1";
                }else{
                    right_image_collect.setImageResource(R.mipmap.selected_collect_icon);
                    operationType="0";
                }
            }

        }else if(feed instanceof DianliuFeed){
            DianliuFeed feed2 = (DianliuFeed) feed;
            // A reply with null data is dropped without a message. An empty list shows the no-data
            // toast, and a non-empty one opens the dialog with dianliuType, which the click
            // handler set just before sending.
            if (feed2.getData() != null) {
                dList = (ArrayList<DianliuBean>) feed2.getData();
                if (dList == null) {
                    ToastUtil.showShort(this, "暂无数据!");
                } else if (dList.size() > 0) {
                    DianliuDialogFragment.newInStance(dList,dianliuType).setClicTakePhotookListener(this).show(getSupportFragmentManager(), "");
                } else {
                    ToastUtil.showShort(this, "暂无数据!");
                }
            }
        }else if(netType==2){

            // A favorite reply triggers a fresh detail request, which resets netType to 0; the
            // toast then shows the server's message.
            getDetailData();

            ToastUtil.showShort(this, feed.getMsg());
        }
    }






    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void addData(SiteListFeed feed) {

    }

    @Override
    public void addCityData(CityFeed feed) {

    }

    @Override
    public void initQueryConditons(ConditionsFeed feed) {

    }



    /**
     * Redraws every header part from bean and does nothing while bean is null. Each group of label
     * views is hidden first and shown again only for labels present in this reply, so a label
     * dropped between refreshes disappears.
     */
    private void onRefreshView() {
        if(bean!=null){
            if (bean.getFavoriteFlag().equals("0")) {
                right_image_collect.setImageResource(R.mipmap.collect_icon);
                operationType="1";
            } else {
                right_image_collect.setImageResource(R.mipmap.selected_collect_icon);
                operationType="0";
            }
            tv_stationName.setText(bean.getStationName());
            tv_name.setText(bean.getOperatorName());
            // The score is halved: 7 gives a star count of 3 with the extra flag set because 7 % 2
            // is 1, and 4 gives 2 with the flag cleared. A non-integer score such as 3.5 makes
            // parseInt throw.
            if (TextUtils.isEmpty(bean.getCommentScore())) {
                ll_stars.setStarNumber("0",  100, false);
            } else {
                int score = Integer.parseInt(bean.getCommentScore());
                int star = score / 2;
                int yushu = score % 2;

                ll_stars.setStarNumber(String.valueOf(star),  100, yushu > 0 ? true : false);
            }

            List<LablesBean> lstLablesBean = bean.getLstLablesBean();
            tv_operatorDiscount.setVisibility(View.GONE);
            tv_level.setVisibility(View.GONE);
            tv_position.setVisibility(View.GONE);
            tv_isParkingFree.setVisibility(View.GONE);
            tv_johnson.setVisibility(View.GONE);
            // Unknown label codes are skipped. An empty parkFeeType name only sets a fallback
            // text, so the parking view stays hidden from the reset above; specialPurposeDesc only
            // toggles visibility and never sets the text.
            for (int i = 0; i < lstLablesBean.size(); i++) {
                LablesBean labels = lstLablesBean.get(i);
                switch (labels.getLableCode()){
                    case "operatorDiscountFlag": //是否商家折扣
                        if(TextUtils.isEmpty(labels.getLableName())){
                            tv_operatorDiscount.setVisibility(View.GONE);
                        }else{
                            tv_operatorDiscount.setVisibility(View.VISIBLE);
                            tv_operatorDiscount.setText(labels.getLableName());
                        }
                        break;
                    case "parkFeeType":  //停车费类型
                        if(TextUtils.isEmpty(labels.getLableName())){
                            tv_isParkingFree.setText("暂无相关信息");
                        }else{
                            tv_isParkingFree.setText(labels.getLableName());
                            tv_isParkingFree.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "position":  //快速通道
                        if(TextUtils.isEmpty(labels.getLableName())){
                            tv_position.setVisibility(View.GONE);
                        }else{
                            tv_position.setVisibility(View.VISIBLE);
                            tv_position.setText(labels.getLableName());
                        }
                        break;
                    case "specialPurposeDesc": //特色类型
                        if(TextUtils.isEmpty(labels.getLableName())){
                            tv_johnson.setVisibility(View.GONE);
                        }else{
                            tv_johnson.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            List<DemonLablesBean> listDemonLablesBean = bean.getListDemonLablesBean();
            tv_level3.setVisibility(View.GONE);
            tv_level2.setVisibility(View.GONE);
            tv_level1.setVisibility(View.GONE);
            tv_demonstration.setVisibility(View.GONE);
            for (int i = 0; i < listDemonLablesBean.size(); i++) {
                DemonLablesBean demonLabels = listDemonLablesBean.get(i);
                if (demonLabels.getLableCode().equals("demonstration")) {  //审核通过电站
                    if(TextUtils.isEmpty(demonLabels.getLableName())){
                        tv_demonstration.setVisibility(View.GONE);
                    }else{
                        tv_demonstration.setVisibility(View.VISIBLE);
                        tv_demonstration.setText(demonLabels.getLableName());
                    }

                }

                // Level names are compared with two exact strings; any other non-empty level name
                // lands in tv_level1.
                if (demonLabels.getLableCode().equals("stationLevel")) {  //电站等级
                    if(TextUtils.isEmpty(demonLabels.getLableName())){
                        tv_level3.setVisibility(View.GONE);
                        tv_level2.setVisibility(View.GONE);
                        tv_level1.setVisibility(View.GONE);
                    }else{
                        if(demonLabels.getLableName().equals("三星站点")){
                            tv_level3.setVisibility(View.VISIBLE);
                            tv_level3.setText(demonLabels.getLableName());
                        }else if(demonLabels.getLableName().equals("二星站点")){
                            tv_level2.setVisibility(View.VISIBLE);
                            tv_level2.setText(demonLabels.getLableName());
                        }else{
                            tv_level1.setVisibility(View.VISIBLE);
                            tv_level1.setText(demonLabels.getLableName());
                        }
                    }

                }

            }

            tv_distance.setText(bean.getDistance());  //距离
            // With a site guide, the address reads for example Main St(Gate 2).
            if(TextUtils.isEmpty(bean.getSiteGuide())){
                tv_address.setText(bean.getAddress()); //地址
            }else{
                tv_address.setText(bean.getAddress()+"("+bean.getSiteGuide()+")"); //地址+导航
            }


            if(TextUtils.isEmpty(bean.getBusineHour())){
                ll_busineHour.setVisibility(View.GONE);
            }else{
                ll_busineHour.setVisibility(View.VISIBLE);
                tv_busineHour.setText(bean.getBusineHour());
            }

            // With directAvaliable 3 and directTotal 8, the two views read '3 空闲' followed by ' /
            // 共 8'.
            tv_zhiliu_value.setText(bean.getDirectAvaliable()+" "+"空闲"); //直流可用
            tv_jiaoliu_value.setText(bean.getAlternatingAvaliable()+" "+"空闲");//交流可用
            tv_zhiliu_count.setText(" / "+"共 "+bean.getDirectTotal());  //直流总量
            tv_jiaoliu_count.setText(" / "+"共 "+bean.getAlternatingTotal());//交流总量


            // Both the field list and the adapter are cleared before refilling, so repeated
            // refreshes from onResume do not stack copies; a null or empty list hides the whole
            // section.
            if(bean.getSuggStations()!=null){
                if(bean.getSuggStations().size()>0){
                    ll_recommendsite.setVisibility(View.VISIBLE);
                    recommendSiteList.clear();
                    mAdapter.clear();
                    recommendSiteList.addAll(bean.getSuggStations());
                    mAdapter.notifyDataSetChanged();
                }else{
                    ll_recommendsite.setVisibility(View.GONE);//推荐电站
                }
            }else{
                ll_recommendsite.setVisibility(View.GONE);//推荐电站
            }

            // With no comments the lists are still cleared, so comments from an earlier refresh do
            // not linger, and the more-comments entry is hidden.
            if(bean.getComments()!=null){
                if(bean.getComments().size()>0){
                    rl_comments_more.setVisibility(View.VISIBLE);
                    tv_comments_title.setText("电站评价");
                    commentList.clear();
                    commentsAdapter.clear();
                    commentList.addAll(bean.getComments());
                    commentsAdapter.notifyDataSetChanged();
                }else{
                    commentList.clear();
                    commentsAdapter.clear();
                    rl_comments_more.setVisibility(View.GONE);
                    tv_comments_title.setText("暂无评价");
                }
            }else{
                commentList.clear();
                commentsAdapter.clear();
                rl_comments_more.setVisibility(View.GONE);
                tv_comments_title.setText("暂无评价");
            }

            // The publish entry shows only when commentableFlag is exactly 1. Its label depends on
            // wanderingStation and matches the title onClick passes to PublishCommentActivity.
            if(TextUtils.isEmpty(bean.getCommentableFlag())){
                tv_publishComment.setVisibility(View.GONE);
            }else{
                if(bean.getCommentableFlag().equals("1")){
                    tv_publishComment.setVisibility(View.VISIBLE);

                    if("1".equals(bean.getWanderingStation())){
                        tv_publishComment.setText("我来完善");
                    }else{
                        tv_publishComment.setText("我要评价");
                    }

                }else{
                    tv_publishComment.setVisibility(View.GONE);
                }
            }


            // stationImg is a comma-separated list with the spaces removed from each entry:
            // 'a.jpg, b.jpg' gives a.jpg and b.jpg. A string of only commas splits into no
            // entries, which is why the size is checked before the first image is loaded.
            if(!TextUtils.isEmpty(bean.getStationImg())){
                pics.clear();
                String[] arry=bean.getStationImg().split(",");
                for(int i=0;i<arry.length;i++){
                    pics.add(arry[i].replaceAll(" ", ""));
                }
                if(pics.size()>0){
                    String strimg=pics.get(0).replaceAll(" ", "");
                    GlideHelper.showRoundImage(this, strimg, R.mipmap.default_img, Util.px2dip(this, 160), iv_img);
                }

            }else{
                pics.clear();
                iv_img.setImageResource(R.mipmap.default_img);
            }
            // Queued on the scroll view so it runs after this method returns and the new content
            // is in place; it brings the page back to the top.
            scroll_view.post(new Runnable() {
                public void run() {
                    scroll_view.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        }

    }
    //电流类型 1直流 2交流
    private String dianliuType="";
    //获取详情数据
    private void getDetailData() {
        // netType must be set before the request goes out, because succeed reads it to interpret
        // the reply. Each request reads sessionId from the DataType.sp store and passes the
        // parameters with it to SignUtils.getParams.
        netType=0;
        DataManagementCenter dataCenter = new DataManagementCenter(this);
        String token = dataCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<String, String>();
        paramsData.put("latitude", latitude);
        paramsData.put("longitude", longitude);
        paramsData.put("operatorId", operatorId);
        paramsData.put("stationId", stationId);
        getMvpPresenter().getSiteDetailInfo("rest/app/v3/station/preview", SignUtils.getParams(paramsData, token));
    }
    //查询单项电流
    private void getEquipmentsList(String equipmentType) {
        // equipmentType is the same code stored in dianliuType; the reply is recognised by its
        // DianliuFeed type rather than by netType.
        netType=1;
        DataManagementCenter dataCenter = new DataManagementCenter(this);
        String token = dataCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<String, String>();
        paramsData.put("operatorId", operatorId);
        paramsData.put("stationId", stationId);
        paramsData.put("equipmentType", equipmentType);
        getMvpPresenter().getEquipmentsList("rest/app/v3/station/equipments", SignUtils.getParams(paramsData, token));
    }

    //收藏电站
    private void getSitCollect() {
        // operationType was set from the last detail reply, so this sends the opposite of the
        // current favorite state.
        netType=2;
        DataManagementCenter dataCenter = new DataManagementCenter(this);
        String token = dataCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<String, String>();
        paramsData.put("operatorId", operatorId);
        paramsData.put("stationId", stationId);
        paramsData.put("operationType", operationType);
        getMvpPresenter().sitCollect("rest/app/v3/station/favorite", SignUtils.getParams(paramsData, token));
    }
    /**
     * The binder routes every view listed here to this method. The comment cases read bean
     * directly, so they expect a detail reply to have arrived.
     */
    @OnClick({
            R.id.right_image_collect,R.id.right_image_share,R.id.title_left,
            R.id.ll_img,R.id.ll_daohang,
            R.id.cb_btn,R.id.rl_feiyong,R.id.ll_useinfo,
            R.id.ll_serviceinfo,R.id.rl_zhiliu,R.id.rl_jiuliu,
            R.id.tv_publishComment,R.id.rl_comments_more

    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_comments_more: //更多评价
                // A null or empty commentableFlag is passed on as an empty string.
                String commentableFlag = "";
                if (TextUtils.isEmpty(bean.getCommentableFlag())) {
                    commentableFlag = "";
                } else {
                    commentableFlag = bean.getCommentableFlag();
                }
                intent = new Intent(SiteDetailActivity.this, CommentListActivity.class);
                intent.putExtra("operatorId", operatorId);
                intent.putExtra("stationId", stationId);
                intent.putExtra("orderId", "");
                intent.putExtra("commentableFlag", commentableFlag);
                startActivity(intent);
                break;
            case R.id.tv_publishComment:  //我来评价
                intent = new Intent(SiteDetailActivity.this, PublishCommentActivity.class);
                intent.putExtra("operatorId", operatorId);
                intent.putExtra("stationId", stationId);
                intent.putExtra("orderId", "");
                if("1".equals(bean.getWanderingStation())){
                    intent.putExtra("title", "我来完善");
                }else{
                    intent.putExtra("title", "我要评价");
                }

                startActivity(intent);
                break;
            case R.id.ll_img:
                lookBigImg(pics);
                break;
            case R.id.right_image_collect: //收藏
                // Cleared so that the detail refetch after the favorite reply only updates the
                // icon; onResume and the equipment taps set it back to true.
                isRefreshViewAll=false;
               getSitCollect();
                break;
            case R.id.title_left:
                finish();
                break;
            case R.id.rl_feiyong:  //费用
                switchTab(0);
                tv_feiyong.setTextColor(0xFF5FAD4A);
                line_feiyong.setVisibility(View.VISIBLE);

                tv_useinfo.setTextColor(0xFF333333);
                line_useinfo.setVisibility(View.GONE);

                tv_serviceinfo.setTextColor(0xFF333333);
                line_serviceinfo.setVisibility(View.GONE);
                break;
            case R.id.ll_useinfo:  //使用说明
                switchTab(1);
                tv_feiyong.setTextColor(0xFF333333);
                line_feiyong.setVisibility(View.GONE);

                tv_useinfo.setTextColor(0xFF5FAD4A);
                line_useinfo.setVisibility(View.VISIBLE);

                tv_serviceinfo.setTextColor(0xFF333333);
                line_serviceinfo.setVisibility(View.GONE);
                break;
            case R.id.ll_serviceinfo:  //服务保障
                switchTab(2);
                tv_feiyong.setTextColor(0xFF333333);
                line_feiyong.setVisibility(View.GONE);

                tv_useinfo.setTextColor(0xFF333333);
                line_useinfo.setVisibility(View.GONE);

                tv_serviceinfo.setTextColor(0xFF5FAD4A);
                line_serviceinfo.setVisibility(View.VISIBLE);
                break;
            // Opens the route picker; its choice comes back through onSelectMap.
            case R.id.ll_daohang:  //导航
                MapNaviDialogFragment.newInStance().setClicTakePhotookListener(this).show(getSupportFragmentManager(), "");
                break;
            case R.id.rl_zhiliu: //查看直流电流
                isRefreshViewAll=true;
                // dianliuType must be set before getEquipmentsList, because the reply handler
                // reads it when it opens the dialog.
                dianliuType="1";
                getEquipmentsList("1");
                break;
            case R.id.rl_jiuliu:  //查看交流电流
                isRefreshViewAll=true;
                dianliuType="2";
                getEquipmentsList("2"); //交流
                break;
            case R.id.cb_btn:
                // A missing session token counts as logged out and leads to the login screen;
                // otherwise the camera and storage permissions are checked before scanning.
                if (!isLogin()) {
                    jumpToLoginActivity();
                } else {//权限判断
                    requestCodeQRCodePermissions();
                }
                break;
        }
    }

    /**
     * 展示图片（查看大图）
     */
    private void lookBigImg(List<String> pics) {
        // Does nothing for a null or empty list. The copy goes into a single bill whose count is
        // the image count, for example 3 for three images, and the viewer opens at position 0.
        if(pics==null) return;
        if(pics.size()==0) return;
        ArrayList<String> imgArray = new ArrayList<String>();
        for(String s: pics){
            imgArray.add(s);
        }

        List<BillInfoBean> bills01 = new ArrayList<BillInfoBean>();
        BillInfoBean billInfoBean = new BillInfoBean();
        billInfoBean.setBillCount(String.valueOf(imgArray.size()));
        billInfoBean.setImages(imgArray);
        billInfoBean.setBillName("图片浏览");
        bills01.add(billInfoBean);

        List<BillInfoBean> bills02 = new ArrayList<BillInfoBean>();
        BillInfoBean billInfoBean02 = new BillInfoBean();
        billInfoBean02.setBillCount("2");
        billInfoBean02.setImages(imgArray);
        billInfoBean02.setBillName("test02");
        bills02.add(billInfoBean02);

        BillInfoResult billInfoResult = new BillInfoResult();
        List<BillInfoBean> bills = new ArrayList<BillInfoBean>();
        bills.addAll(bills01);
        billInfoResult.setBills(bills);

        Intent intent = new Intent(this, ViewLargerImageActivity.class);
        intent.putExtra("imgType",100);
        intent.putExtra("certificateType","1");
        intent.putExtra("billInfoResult",billInfoResult);
        intent.putExtra("imgPath","");
        intent.putExtra("position",0);
        startActivity(intent);
    }
    /**
     * Hides each tab fragment that already exists; the ones not yet created are skipped.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (feiyongfinoFragment != null) {
            transaction.hide(feiyongfinoFragment);
        }
        if (serviceInfoFragment != null) {
            transaction.hide(serviceInfoFragment);
        }
        if (useInfoFragment != null) {
            transaction.hide(useInfoFragment);
        }
    }
    /**
     * Hides all three tabs, then adds the chosen fragment on first use or shows it again, and
     * commits everything in one transaction. The ids are handed to the fragment every time, so a
     * reused fragment gets the current station's ids. Only tab 0 sets the tab colors here; onClick
     * sets them for the other tabs. An index outside 0 to 2 leaves every tab hidden.
     */
    public void switchTab(int index) {
        initTab();
        transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case 0:
                if (feiyongfinoFragment == null) {
                    feiyongfinoFragment = new FeiyongInfoFragment();
                    feiyongfinoFragment.setParmData(operatorId,stationId);
                    transaction.add(R.id.container, feiyongfinoFragment);
                } else {
                    feiyongfinoFragment.setParmData(operatorId,stationId);
                    transaction.show(feiyongfinoFragment);
                }
                tv_feiyong.setTextColor(0xFF5FAD4A);
                line_feiyong.setVisibility(View.VISIBLE);

                tv_useinfo.setTextColor(0xFF333333);
                line_useinfo.setVisibility(View.GONE);

                tv_serviceinfo.setTextColor(0xFF333333);
                line_serviceinfo.setVisibility(View.GONE);
                break;
            case 1:
                if (useInfoFragment == null) {
                    useInfoFragment = new UseInfoFragment();
                    useInfoFragment.setParmData(operatorId,stationId);
                    transaction.add(R.id.container, useInfoFragment);
                } else {
                    useInfoFragment.setParmData(operatorId,stationId);
                    transaction.show(useInfoFragment);
                }
                break;
            case 2:
                if (serviceInfoFragment == null) {
                    serviceInfoFragment = new ServiceInfoFragment();
                    serviceInfoFragment.setParmData(operatorId,stationId);
                    transaction.add(R.id.container, serviceInfoFragment);
                } else {
                    serviceInfoFragment.setParmData(operatorId,stationId);
                    transaction.show(serviceInfoFragment);
                }
                break;
        }
        transaction.commit();
    }
    /**
     * Reached when the camera and storage permissions are granted after a request with this code;
     * it opens the scanner.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_QRCODE_PERMISSIONS) {
            Intent intent = new Intent(this, ScanActivity.class);
            startActivity(intent);

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
    /**
     * Request code shared by requestCodeQRCodePermissions and the permission callbacks.
     */
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    /**
     * Opens the scanner at once if both permissions are held; otherwise it asks for them.
     * EasyPermissions runs this method again through the annotation once all of them are granted.
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        } else {
            Intent intent = new Intent(this, ScanActivity.class);
            startActivity(intent);
        }
    }
    /**
     * Logged in means a non-empty sessionId in the DataType.sp store.
     */
    private boolean isLogin() {

        DataManagementCenter dataCenter = new DataManagementCenter(this);
        String token = dataCenter.getDataString(DataType.sp,"sessionId");
        if(TextUtils.isEmpty(token)){
            return false;
        }else{
            return true;
        }
    }
    /**
     * Clears everything in the DataType.sp store, starts the login screen in a fresh task with the
     * back stack cleared, and finishes this page.
     */
    public void jumpToLoginActivity(){
        DataManagementCenter dataCenter=new DataManagementCenter(getApplicationContext());
        dataCenter.clearData(DataType.sp);
        Intent intent=new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /***
     * 给view增加可点击区域范围
     *
     * @param view   要增加可点击区域的视图
     * @param top    向上扩大的区域 /px
     * @param bottom 向下扩大的区域 /px
     * @param left   向左扩大的区域 /px
     * @param right  向右扩大的区域 /px
     */
    public static void addDefaultScreenArea(final View view, final int top,
                                            final int bottom, final int left, final int right) {
        // The expansion is posted to the parent because getHitRect gives a zero-size rectangle
        // before layout. Example: a 40 by 40 px view at (100, 100) grown by 10 on every side gets
        // a touch area from (90, 90) to (150, 150). A parent holds one TouchDelegate, so this
        // replaces any delegate set on it before. The view's parent must be a View, or the cast
        // here fails.
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            public void run() {
                final Rect bounds = new Rect();
                view.setEnabled(true);
                view.getHitRect(bounds);
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                final TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

}
