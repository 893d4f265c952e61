/*
 * Shows a paged list of stations requested with operatorDiscountFlag set to "1", and lets the user
 * open a station's detail screen or navigate to it in an external map app. onResume calls
 * onRefresh, which resets to page 1 and calls getData, while onLoadMore advances pageNo first.
 * getData sends the paging values, the stored coordinates and the session token to the presenter's
 * getCouponSites, and succeed either replaces or extends the adapter's items depending on isPull.
 * A right-hand item click stores the station in naviMapInfoBean and opens MapNaviDialogFragment,
 * whose onSelectMap callback starts the chosen map app for that station.
 */
package galdenex.app.com.order.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import galdenex.app.com.home.activity.SiteDetailActivity;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.order.adapter.CouponSitesAdapter;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.dialog.MapNaviDialogFragment;

import com.amap.api.maps.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the MVP view for OrderPresenter, as both the refresh and load-more listener of the
 * swipe layout, and as the map choice listener of the navigation dialog.
 */
@CreatePresenter(OrderPresenter.class)
public class CouponSitesActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements MapNaviDialogFragment.onClicMyListener,IOrderMvpView, OnRefreshListener, OnLoadMoreListener {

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


    private CouponSitesAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private boolean isLoadMore = false;
    /**
     * True when the next result should replace the list (refresh), false when it should be
     * appended (load more).
     */
    private boolean isPull = true;
    /**
     * One-based page number sent as pageNum; reset to 1 by a reloading refresh and incremented by
     * onLoadMore.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Holds the item count of the latest response with non-null data rather than a page count;
     * onLoadMore requests a further page only when it is at least 10.
     */
    private int totalPage = 0;
    /**
     * Handed to the adapter at creation; the click handlers read the tapped station from it by
     * position.
     */
    private List<SiteInfoBean> mData = new ArrayList<>();

    private String operatorId="";
    /**
     * Coordinates as stored strings, read in initData and sent both with each list request and to
     * the site detail screen.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * Station picked for navigation; set just before the map dialog opens and read by the goTo
     * methods, which parse its coordinates.
     */
    private SiteInfoBean naviMapInfoBean=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding come before super.onCreate so the bound fields are already set
        // when any code run by the base onCreate uses them.
        setContentView(R.layout.activity_couponsites);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Holds the is_save extra of the last accepted result; onRefresh reloads when it is null,
     * empty or "1" and otherwise skips the request. It is not cleared, so every later refresh
     * follows the same branch until another result replaces it.
     */
    private String isrefresh;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
        // Refreshing here reloads page 1 each time the screen returns to the foreground, subject
        // to isrefresh.
        onRefresh();
    }

    @Override
    protected void initTitle() {
        title.setTitle("优惠站点");
        title.setTColor(Color.WHITE);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 5 with RESULT_OK updates isrefresh; other results leave its previous
        // value in place.
        if(requestCode ==5) {
            if (resultCode == Activity.RESULT_OK) {
                isrefresh=data.getStringExtra("is_save");
            }
        }
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CouponSitesAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CouponSitesAdapter.onItemClickListener() {
            @Override
            public void onLeftItemClick(View v, int position) {
            }

            @Override
            public void onRightItemClick(View v, int position) {
                // The tapped station is kept so the dialog's later onSelectMap call knows which
                // station to navigate to.
                CouponSitesActivity.this.naviMapInfoBean = mData.get(position);
                if(naviMapInfoBean!=null){
                    MapNaviDialogFragment.newInStance().setClicTakePhotookListener(CouponSitesActivity.this).show(getSupportFragmentManager(), "");
                }
            }

            @Override
            public void onBtnCancelClick(View v, int position) {

            }

            @Override
            public void onBtnClick(View v, int position) {

            }

            @Override
            public void onItemClick(View v, int position) {
                SiteInfoBean bean = mData.get(position);
                // The detail screen gets the user's stored coordinates along with the station's
                // operator and station ids.
                Intent intent=new Intent(CouponSitesActivity.this,SiteDetailActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("operatorId", bean.getOperatorId());
                intent.putExtra("stationId", bean.getStationId());
                startActivity(intent);
            }

        });
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        latitude = dataManagementCenter.getDataString(DataType.sp, "latitude");
        longitude = dataManagementCenter.getDataString(DataType.sp, "longitude");
    }

    @Override
    protected void setData() {

    }

    @Override
    public void addData(Feed<ChargeInfoBean> feed) {

    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> feed) {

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
        SiteListFeed detailFeed = (SiteListFeed) feed;
        // The layout is completed and the empty view hidden on every result; the empty view comes
        // back only when a refresh gets no items.
        onComplete(mLoadLayout);
        ll_empty.setVisibility(View.GONE);
        if (detailFeed.getData() != null) {
            // Example: a refresh returning 3 stations sets totalPage to 3, clears the adapter and
            // adds the 3; a following onLoadMore then sees 3 < 10 and sends no request.
            totalPage = detailFeed.getData().size();
            if (detailFeed.getData().size() > 0) {
                if (isPull) {
                    mAdapter.clear();
                    mAdapter.addAll(detailFeed.getData());
                } else {
                    // A load-more page is appended; an empty load-more page leaves the list and
                    // the hidden empty view as they are.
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
            // Null data leaves totalPage at its previous value; only a refresh clears the list and
            // shows the empty view.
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
        // With a returned result, reload only when it reports "1"
        if(!TextUtils.isEmpty(isrefresh)){
            if(isrefresh.equals("1")){
                pageNo = 1;
                isPull = true;
                getData();
            } else {
                // Any other returned value sends no request and only completes the layout.
                onComplete(mLoadLayout);
            }
        }else{
            pageNo = 1;
            isPull = true;
            getData();
        }
    }

    @Override
    public void onLoadMore() {
        // Set before the check so that the result of the page requested below is appended rather
        // than replacing the list.
        isPull = false;
        // 10 matches pageSize: a full page of 10 moves to the next page, e.g. from pageNum 1 to 2,
        // while a shorter page stops loading with a short toast.
        if (totalPage>=10) {
            pageNo++;
            getData();
        } else {
            ToastUtil.showShort(context,"暂无更多数据");
            mLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Each call builds the parameters from the current pageNo, pageSize and coordinates, reads the
     * session token, hands both to SignUtils.getParams and sends the result to the station list
     * path through the presenter. String.valueOf turns a null coordinate into the text "null".
     */
    private void getData(){
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("pageNum", String.valueOf(pageNo));
        paramsData.put("pageSize", String.valueOf(pageSize));
        paramsData.put("longitude", String.valueOf(longitude));
        paramsData.put("latitude", String.valueOf(latitude));
        paramsData.put("operatorDiscountFlag", "1");
        getMvpPresenter().getCouponSites("rest/app/v3/station/list", SignUtils.getParams(paramsData, token));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends a broadcast with code "1000" before finishing, and the event still goes on to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent msgIntent = new Intent("business.com.businessapp.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED");
            msgIntent.putExtra("code", "1000");
            sendBroadcast(msgIntent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finds this process's name by matching its pid among the running app processes, returning an
     * empty string when none matches; the name becomes the src value of the Baidu map link.
     */
    public static String getAppProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }
    //判断是否安装目标应用
    private boolean isInstalled(String packageName){
        // Scans every installed package for an exact name match; a null package list yields false.
        PackageManager pm = getApplicationContext().getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if(pn.equals(packageName)){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Shifts the point by fixed offsets, converts it to polar form, perturbs radius and angle by
     * small sine and cosine terms, and converts back; longitude is x and latitude is y.
     */
    public static LatLng BD2GCJ(LatLng bd) {
        double x = bd.longitude - 0.0065, y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        double lng = z * Math.cos(theta);
        double lat = z * Math.sin(theta);
        return new LatLng(lat, lng);
    }
    //#########BD2GCJ，GCJ2BD进行坐标转换功能，Lat代表着Y，代表着维度，Lon代表着X，代表着经度
    public static LatLng GCJ2BD(LatLng bd) {
        // Works in the reverse order of BD2GCJ: the polar perturbation is applied to the unshifted
        // point and the fixed offsets are added afterwards.
        double x = bd.longitude, y = bd.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double tempLon = z * Math.cos(theta) + 0.0065;
        double tempLat = z * Math.sin(theta) + 0.006;
        return new LatLng(tempLat, tempLon);
    }
    /**
     * Opens the Gaode navigation link for the chosen station, restricted to the
     * com.autonavi.minimap package; a missing app only shows a toast. Double.parseDouble throws
     * for coordinate text that is not a number.
     */
    private void goToGaodeMap(){
        if (!isInstalled("com.autonavi.minimap")){
            Toast.makeText(this,"请先安装高德地图客户端",Toast.LENGTH_SHORT).show();
            return;
        }
        LatLng endPoint=new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()),Double.parseDouble(naviMapInfoBean.getStationLng()));
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append("amap");
        stringBuffer.append("&lat=").append(endPoint.latitude);
        stringBuffer.append("&lon=").append(endPoint.longitude);
        stringBuffer.append("&keywords=");
        stringBuffer.append("&dev=").append(0);
        stringBuffer.append("&style=").append(2);
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }
    /**
     * Unlike the other two apps, Baidu gets the station converted by GCJ2BD before the driving
     * directions link is built.
     */
    private void goToBaiduMap(){
        if (!isInstalled("com.baidu.BaiduMap")){
            Toast.makeText(this,"请先安装百度地图客户端",Toast.LENGTH_SHORT).show();
            return;
        }

        LatLng endPoint=new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()),Double.parseDouble(naviMapInfoBean.getStationLng()));
        endPoint= GCJ2BD(endPoint);
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/direction?destination=" + "latlng:"
                + endPoint.latitude + "," + endPoint.longitude +"|name:&mode=driving&src="+getAppProcessName(this)));
        startActivity(intent);
    }
    /**
     * Builds a driving route plan link to the station; this intent names no package, so any app
     * handling the qqmap scheme may open it.
     */
    private void goToTencentMap(){
        if (!isInstalled("com.tencent.map")){
            Toast.makeText(this,"请先安装腾讯地图客户端",Toast.LENGTH_SHORT).show();
            return;
        }
        LatLng endPoint=new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()),Double.parseDouble(naviMapInfoBean.getStationLng()));
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive").append("&tocoord=")
                .append(endPoint.latitude).append(",").append(endPoint.longitude).append("&to=");
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        startActivity(intent);
    }

    @Override
    public void onSelectMap(int type) {
        // Type 0 opens Gaode, 1 Baidu and 2 Tencent; any other value does nothing.
        if(type==0){
            goToGaodeMap();
        }else if(type==1){
            goToBaiduMap();
        }else if(type==2){
            goToTencentMap();
        }
    }

    @Override
    public void onClose() {

    }
}
