/*
 * Keeps two result lists that separate asynchronous replies fill. mbData is filled by the
 * presenter's addStationData, and mPoiData by onPoiSearched. After either reply,
 * refreshStationData rebuilds the adapter's list from both. The field query holds the most recent
 * place query, so older place replies are discarded. initData has to set lp before the first
 * nearby search in setData, or that search produces an empty list.
 */
package galdenex.app.com.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import galdenex.app.com.main.MainActivity;
import galdenex.app.com.map.adapter.MapSiteAdapter;
import galdenex.app.com.map.bean.MapFeed;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.map.bean.StationFeed;
import galdenex.app.com.map.bean.StationInfoBean;
import galdenex.app.com.map.presenter.MapListPresenter;
import galdenex.app.com.map.view.IMapListMvpView;
import galdenex.app.com.util.SignUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述:首页搜索站点. Searches stations by name (common/getStationList) and places by keyword
 * (AMap PoiSearch in MainActivity.cityCode). A station opens SiteDetailActivity; a place opens
 * SearchSiteActivity with the place as destination. HomeFragment passes the current
 * latitude/longitude as strings when it has a fix.
 */
@CreatePresenter(MapListPresenter.class)
public class SearchSiteByMapActivity extends BaseActivity<IMapListMvpView, MapListPresenter> implements IMapListMvpView, PoiSearch.OnPoiSearchListener {

    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @Bind(R.id.edt_keyword)
    EditText edt_keyword;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * mData is the adapter's list: stations (type 0) first, then places (type 1).
     */
    private List<StationInfoBean> mData = new ArrayList<>();
    /**
     * Server stations for the current keyword, already tagged type 0.
     */
    private List<StationInfoBean> mbData = new ArrayList<>();
    /**
     * AMap places converted to StationInfoBean with type 1.
     */
    private List<StationInfoBean> mPoiData = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private MapSiteAdapter mAdapter;

    /**
     * Last text of the search box. Empty means nearby mode, and while it is empty addStationData
     * drops station replies.
     */
    private String keyWord = "";
    private String latitude = "";
    private String longitude = "";
    /**
     * The latest AMap query. onPoiSearched compares each result's query against it with equals.
     */
    private PoiSearch.Query query;
    /**
     * Stays null when the caller sent no position or it failed to parse, and then the nearby
     * search yields no places.
     */
    private LatLonPoint lp = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content and binding come before super.onCreate. The hooks below use the bound views, so
        // they would see nulls if they ran before binding.
        setContentView(R.layout.activity_search_site_by_map);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar(ll_titile_vive) keeps the title row clear of the status bar, and
        // statusBarDarkFont(true) draws the status bar icons dark.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MapSiteAdapter(getApplicationContext(), mData);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int postion) {
                // postion indexes mData, which holds stations first and then places. The row's own
                // type therefore picks the target, not its position.
                StationInfoBean s = mData.get(postion);
                if (s.getType() == 0) {
                    //跳转充电桩详情
                    if (isLogin()) {
                        // Station detail opens only when a sessionId is stored. Otherwise
                        // jumpToLoginActivity clears stored data and starts login.
                        Intent intent = new Intent(SearchSiteByMapActivity.this, SiteDetailActivity.class);
                        // latitude and longitude are passed on as the received strings. They are
                        // empty when the caller sent none.
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                        intent.putExtra("operatorId", s.getOperatorId());
                        intent.putExtra("stationId", s.getstationId());
                        startActivity(intent);
                    } else {
                        jumpToLoginActivity();
                    }
                } else {
                    //地点附近的充电站
                    Intent intent = new Intent(SearchSiteByMapActivity.this, SearchSiteActivity.class);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    // These coordinate strings were built from the AMap point in onPoiSearched.
                    intent.putExtra("destinationLat", s.getStationLat());
                    intent.putExtra("destinationLng", s.getStationLng());
                    intent.putExtra("stationName", s.getStationName());
                    startActivity(intent);
                }
            }
        });

        edt_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke starts both a place search and a
                // station request. Older place replies are dropped by the query check, while
                // station replies are applied in arrival order.
                keyWord = s.toString();
                if (TextUtils.isEmpty(keyWord)) {
                    //为空显示附近的地点
                    mbData.clear();
                    doAroundSearchQuery();
                } else {
                    // Replacing query here means a pending nearby reply no longer matches and is
                    // ignored.
                    doSearchQuery();
                    getData();
                }
            }
        });
    }

    @Override
    protected void initData() {
        try {
            // A missing extra gives null, which makes Double.parseDouble throw. The empty catch
            // then leaves lp null. Example: "31.2" and "121.5" give lp at (31.2, 121.5).
            latitude = getIntent().getStringExtra("latitude");
            longitude = getIntent().getStringExtra("longitude");
            lp = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (Exception e) {

        }
        // Nulls become empty strings, so the putExtra calls in the click handler pass "" rather
        // than null.
        if (latitude == null) {
            latitude = "";
        }
        if (longitude == null) {
            longitude = "";
        }
    }

    @Override
    protected void setData() {
        // The first display is the nearby search with the empty starting keyword.
        doAroundSearchQuery();
    }

    @OnClick({R.id.rl_back_left, R.id.rl_clear_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_left:
                finish();
                break;
            case R.id.rl_clear_right:
                // The watcher's empty branch runs the nearby search.
                edt_keyword.setText("");
                hideSoftInput(view);
                break;
        }
    }

    /**
     * 根据关键字获取站点
     */
    private void getData() {
        HashMap<String, String> paramsData = new HashMap<>();
        // Only the name is sent. The second argument to SignUtils.getParams is an empty string,
        // whereas HuodongDetailActivity passes the stored sessionId there.
        paramsData.put("stationName", keyWord);
        getMvpPresenter().getStationList("rest/app/v3/common/getStationList", SignUtils.getParams(paramsData, ""));
    }

    protected void doSearchQuery() {
        // A keyword search limited to MainActivity.cityCode, asking for the first page of up to 20
        // results. No bound is set, unlike the nearby search.
        query = new PoiSearch.Query(keyWord, "", MainActivity.cityCode);
        query.setPageSize(20);
        query.setPageNum(0);
        // Each search builds a new PoiSearch. Only query is remembered, so the latest call is the
        // one that onPoiSearched accepts.
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 附近地点, 3000 米内; with no position nothing is searched.
     */
    protected void doAroundSearchQuery() {
        // keyWord is empty on every call of this method in this class, so the query has no keyword
        // and relies on the circular bound.
        query = new PoiSearch.Query(keyWord, "", MainActivity.cityCode);
        query.setPageSize(20);
        query.setPageNum(0);
        if (lp != null) {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // The circle is centred on lp with radius 3000.
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 3000, true));
            poiSearch.searchPOIAsyn();
        } else {
            // This only runs with an empty keyword, when mbData is already clear, so the merged
            // list becomes empty and the empty view shows.
            mPoiData.clear();
            refreshStationData();
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only the reply to the latest query is shown.
        if (rCode == 1000 && result != null && result.getQuery() != null && result.getQuery().equals(query)) {
            // On any other code, a null result or a stale query, both lists stay as they were and
            // nothing is redrawn.
            mPoiData.clear();
            List<PoiItem> poiItems = result.getPois();
            if (poiItems != null) {
                for (PoiItem p : poiItems) {
                    StationInfoBean s = new StationInfoBean();
                    s.setStationName(p.getTitle());
                    // District, business area and snippet are joined with no separator. A null
                    // part turns into the text "null" through string concatenation.
                    s.setAddress(p.getAdName() + p.getBusinessArea() + p.getSnippet());
                    // Coordinates are stored as decimal strings, for example 121.5 becomes
                    // "121.5", and the item click reads them back.
                    s.setStationLng(String.valueOf(p.getLatLonPoint().getLongitude()));
                    s.setStationLat(String.valueOf(p.getLatLonPoint().getLatitude()));
                    // Type 1 marks a place, so its click opens SearchSiteActivity.
                    s.setType(1);
                    mPoiData.add(s);
                }
            }
            refreshStationData();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void addStationData(StationFeed feed) {
        // Clearing first means a reply with null data, or one that arrives after the text was
        // cleared, also removes earlier stations.
        mbData.clear();
        // A reply that arrives after the text was cleared is dropped.
        if (feed.getData() != null && !TextUtils.isEmpty(keyWord)) {
            for (StationInfoBean bean : feed.getData()) {
                // Type 0 marks a station, so its click opens SiteDetailActivity.
                bean.setType(0);
            }
            mbData.addAll(feed.getData());
        }
        refreshStationData();
    }

    private void refreshStationData() {
        // The adapter shows mData itself, so it is refilled in place.
        mData.clear();
        // Stations go before places, which is the order the item click relies on.
        mData.addAll(mbData);
        mData.addAll(mPoiData);
        // The empty view shows only when both lists are empty. For example, 0 stations and 1 place
        // hides it.
        ll_empty.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 判断是否登录
     */
    private boolean isLogin() {
        // Being logged in means only that the stored sessionId is non-empty. The value is not
        // checked here.
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        return !TextUtils.isEmpty(token);
    }

    /**
     * 跳转登录界面
     */
    public void jumpToLoginActivity() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getApplicationContext());
        // All stored data of type sp is cleared. The flags then start login in a fresh task, which
        // removes this activity and the rest of its task.
        dataManagementCenter.clearData(DataType.sp);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Loading, message and error callbacks from the presenter do nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int type) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String msg1) {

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

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    /**
     * Map list, site info and generic feed results are not used by this screen.
     */
    @Override
    public void addData(MapFeed mapFeed) {

    }

    @Override
    public void addSiteInfoData(Feed<SiteInfoBean> feed) {

    }
}
