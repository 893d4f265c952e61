/*
 * Lists the user's favourite stations with pull-to-refresh and load-more. Tapping a row opens the
 * station's detail screen, and a row's right button offers navigation in one of three map apps.
 * Every onResume calls onRefresh, which requests page 1 through the presenter's getList. addData
 * then either replaces or extends the rows depending on isPull, and moves pageNo forward only for
 * a load-more reply. naviMapInfoBean holds the row picked for navigation until the map dialog
 * calls onSelectMap.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.home.activity.SiteDetailActivity;
import galdenex.app.com.home.adapter.NewSiteAdapter;
import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.fragment.SiteFragment;
import galdenex.app.com.home.presenter.SiteListPresenter;
import galdenex.app.com.home.view.ISiteListMvpView;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.dialog.MapNaviDialogFragment;

import com.amap.api.maps.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏: the user's favourite stations, paged ten at a time in the station list's cards. The
 * favourite list comes back as a SiteListFeed, so the site presenter's getList serves it.
 */
@CreatePresenter(SiteListPresenter.class)
public class CollectActivity extends BaseActivity<ISiteListMvpView, SiteListPresenter> implements ISiteListMvpView,
        MapNaviDialogFragment.onClicMyListener, OnRefreshListener, OnLoadMoreListener {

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

    private NewSiteAdapter mAdapter;
    private List<SiteInfoBean> mData = new ArrayList<>();
    /**
     * True for a refresh and false for a load-more. addData reads it to decide between clearing
     * and appending, and whether to advance pageNo.
     */
    private boolean isPull = true;
    /**
     * The last page shown. Only addData moves it forward, so a failed load-more leaves it
     * unchanged.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Holds the number of rows in the last reply, or 0 for none. onLoadMore compares it with 10.
     */
    private int totalPage = 0;
    private String longitude = "";
    private String latitude = "";
    /**
     * The row whose navigation button was tapped. onSelectMap reads its coordinates.
     */
    private SiteInfoBean naviMapInfoBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collect);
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
        // Reloads on every return, so a station un-favourited on its detail screen drops out.
        onRefresh();
    }

    @Override
    protected void initTitle() {
        setTitle("我的收藏");
        title.setTColor(Color.WHITE);
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new NewSiteAdapter(getApplicationContext(), mData);
        mRecyclerView.setAdapter(mAdapter);
        // The listeners look rows up in mData by the position they receive.
        mAdapter.setOnItemClickListener(new NewSiteAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The same extras SiteFragment passes to the detail screen.
                SiteInfoBean bean = mData.get(position);
                Intent intent = new Intent(CollectActivity.this, SiteDetailActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("operatorId", bean.getOperatorId());
                intent.putExtra("stationId", bean.getStationId());
                startActivity(intent);
            }

            @Override
            public void onLeftItemClick(View v, int position) {
            }

            // Only the right button does anything on this screen. The left button and both button
            // callbacks are empty.
            @Override
            public void onRightItemClick(View v, int position) {
                naviMapInfoBean = mData.get(position);
                if (naviMapInfoBean != null) {
                    // This activity is the dialog's listener, so the chosen map arrives in
                    // onSelectMap.
                    MapNaviDialogFragment.newInStance().setClicTakePhotookListener(CollectActivity.this)
                            .show(getSupportFragmentManager(), "");
                }
            }

            @Override
            public void onBtnClick(View v, int position) {
            }

            @Override
            public void onBtnCancelClick(View v, int position) {
            }
        });
        // Swipes call onRefresh and onLoadMore. onResume also uses onRefresh.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The last position HomeFragment stored; sent with every page and to the detail screen.
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        latitude = dataManagementCenter.getDataString(DataType.sp, "latitude");
        longitude = dataManagementCenter.getDataString(DataType.sp, "longitude");
    }

    @Override
    protected void setData() {
    }

    private void getData() {
        // pageNo is sent as pageNum, along with a page size of 10 and the stored position.
        String token = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("pageNum", String.valueOf(pageNo));
        paramsData.put("pageSize", String.valueOf(pageSize));
        paramsData.put("longitude", String.valueOf(longitude));
        paramsData.put("latitude", String.valueOf(latitude));
        getMvpPresenter().getList("rest/app/v3/station/favorite/list", SignUtils.getParams(paramsData, token));
    }

    @Override
    public void onRefresh() {
        // Page 1 with isPull set makes addData clear the list before adding to it.
        pageNo = 1;
        isPull = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        isPull = false;
        // A full page means more may follow; a shorter one was the last.
        if (totalPage >= 10) {
            // pageNo is raised only to build the request and is then restored. For example, on
            // page 2 this sends pageNum 3, and pageNo stays 2 until addData moves it when the
            // reply arrives.
            pageNo++;
            getData();
            pageNo--;
        } else {
            ToastUtil.showShort(this, "暂无更多数据");
            // No request is sent, so the load-more animation is stopped here.
            mLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void addData(SiteListFeed feed) {
        onComplete(mLoadLayout);
        if (!isPull) {
            // A load-more reply moves pageNo forward even when it is empty.
            pageNo++;
        }
        // Hidden first and shown again only for an empty refresh, so an empty load-more keeps the
        // rows already on screen.
        ll_empty.setVisibility(View.GONE);
        if (feed.getData() != null && feed.getData().size() > 0) {
            // A reply of 10 rows lets the next load-more request another page, while fewer stops
            // it. For example, 7 rows set totalPage to 7, and the next swipe only shows a toast.
            totalPage = feed.getData().size();
            if (isPull) {
                mAdapter.clear();
            }
            mAdapter.addAll(feed.getData());
        } else {
            totalPage = 0;
            if (isPull) {
                ll_empty.setVisibility(View.VISIBLE);
                mAdapter.clear();
            }
        }
    }

    @Override
    public void addCityData(CityFeed feed) {
    }

    @Override
    public void initQueryConditons(ConditionsFeed feed) {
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
        // Ends the swipe animation so the list can be pulled again. pageNo is unchanged, so a
        // retry requests the same page.
        onComplete(mLoadLayout);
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
    public void succeed(BaseFeed feed) {
    }

    @Override
    public void responseSucceed(Feed feed) {
    }

    @Override
    public void onSelectMap(int type) {
        // 0, 1 and 2 pick AMap, Baidu and Tencent, as on the station list.
        if (naviMapInfoBean == null) {
            return;
        }
        // Both station coordinates must be numeric strings; otherwise parseDouble throws
        // NumberFormatException.
        LatLng endPoint = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()),
                Double.parseDouble(naviMapInfoBean.getStationLng()));
        if (type == 0) {
            if (!isInstalled("com.autonavi.minimap")) {
                Toast.makeText(this, "请先安装高德地图客户端", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=amap&lat="
                    + endPoint.latitude + "&lon=" + endPoint.longitude + "&keywords=&dev=0&style=2"));
            // setPackage sends this intent only to that app. The Tencent intent is resolved by the
            // system from its scheme.
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        } else if (type == 1) {
            if (!isInstalled("com.baidu.BaiduMap")) {
                Toast.makeText(this, "请先安装百度地图客户端", Toast.LENGTH_SHORT).show();
                return;
            }
            // The point goes through SiteFragment.GCJ2BD only for this app. The other two apps get
            // the point as stored.
            LatLng bd = SiteFragment.GCJ2BD(endPoint);
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + bd.latitude + ","
                    + bd.longitude + "|name:&mode=driving&src=" + SiteFragment.getAppProcessName(this)));
            startActivity(intent);
        } else if (type == 2) {
            if (!isInstalled("com.tencent.map")) {
                Toast.makeText(this, "请先安装腾讯地图客户端", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://map/routeplan?type=drive&tocoord="
                    + endPoint.latitude + "," + endPoint.longitude + "&to="));
            startActivity(intent);
        }
    }

    @Override
    public void onClose() {
    }

    private boolean isInstalled(String packageName) {
        // From API 30 the system filters this list by package visibility, so an app this one
        // cannot see counts as not installed. The match is on the exact package name.
        List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo packageInfo : packageInfos) {
                if (packageInfo.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
