/*
 * Runs a place search that merges server station matches with map POI matches into one list.
 * initData reads a starting coordinate from the intent, and setData uses it for a POI search
 * within 3000 m. Each text change starts a worker thread that picks the queries by keyword length.
 * Server replies arrive in addStationData and POI replies in onPoiSearched; each refills its own
 * synchronized list off the main thread and then calls refreshStationData on the main thread to
 * rebuild mData. Tapping a row broadcasts its coordinates and ids and closes the screen.
 */
package galdenex.app.com.map.activity;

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
import android.widget.RelativeLayout;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.recyclerview.OnItemClick;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@CreatePresenter(MapListPresenter.class)
public class SearchMapActivity extends BaseActivity<IMapListMvpView, MapListPresenter> implements IMapListMvpView, PoiSearch.OnPoiSearchListener {

    @Bind(R.id.rl_back_left)
    RelativeLayout rl_back_left;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @Bind(R.id.edt_keyword)
    EditText edt_keyword;
    @Bind(R.id.rl_clear_right)
    RelativeLayout rl_clear_right;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    //操作列表变量
    private List<StationInfoBean> mData = new ArrayList<>();
    /**
     * mbData holds server station results, tagged type 0. mPoiData holds map POI results, tagged
     * type 1. mData is the merged list given to the adapter, with stations placed first. Both are
     * filled on worker threads and read on the main thread, so they are synchronized.
     */
    private List<StationInfoBean> mbData = Collections.synchronizedList(new ArrayList<StationInfoBean>());
    private List<StationInfoBean> mPoiData = Collections.synchronizedList(new ArrayList<StationInfoBean>());
    private LinearLayoutManager mLayoutManager;
    private MapSiteAdapter mAdapter;

    /**
     * Latest editor text, written on the main thread by the watcher. It is read by doSearchQuery,
     * doAroundSearchQuery, getData and the length check in addStationData.
     */
    private String keyWord = "";
    /**
     * Last POI reply whose query matched the current one; its items are read on a worker thread in
     * onPoiSearched.
     */
    private PoiResult poiResult;
    private PoiSearch poiSearch;
    /**
     * The query most recently sent. onPoiSearched compares each reply against it to drop answers
     * to older searches.
     */
    private PoiSearch.Query query;
    /**
     * Reset to 0 before every search, so only the first page of up to 20 items is ever requested.
     */
    private int currentPage = 0;
    /**
     * Centre for the nearby search. It stays null when the intent gives no parsable coordinates,
     * and doAroundSearchQuery then sends nothing.
     */
    private LatLonPoint lp = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // View binding runs before super.onCreate, so fields such as ll_titile_vive and
        // mRecyclerView exist by the time the base class's onCreate runs.
        setContentView(R.layout.activity_search_map);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text, with ll_titile_vive set as the title bar so the title row is
        // placed below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(ll_titile_vive)
                .navigationBarEnable(true)
                .navigationBarWithKitkatEnable(true)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same bar settings are applied again on every resume.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(ll_titile_vive)
                .navigationBarEnable(true)
                .navigationBarWithKitkatEnable(true)
                .init();
    }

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
        // Always reports inactive to callers of the view interface.
        return false;
    }

    @Override
    public void succeed(BaseFeed baseFeed) {

    }

    @Override
    public void addData(MapFeed mapFeed) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void addSiteInfoData(Feed<SiteInfoBean> feed) {

    }

    @Override
    public void addStationData(StationFeed feed) {
        // mbData is cleared on the calling thread and refilled on a new thread. It is also cleared
        // from the text watcher's worker thread, so it is touched from several threads. A reply
        // that comes after the keyword was cut below 3 characters is for an older keyword, and
        // only clears the stations.
        mbData.clear();
        if (feed.getData() != null && keyWord.length() >= 3) {
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    // Marks each server station as type 0 before appending, which tells them apart
                    // from the type 1 POI rows.
                    if (feed.getData().size() > 0) {
                        for (StationInfoBean bean :feed.getData()) {
                            bean.setType(0);
                        }
                        mbData.addAll(feed.getData());
                    }
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onCompleted() {
                            // Runs on the main thread once the worker has filled mbData, merging
                            // it with the current POI list.
                            refreshStationData();
                        }

                        @Override
                        public void onError(Throwable error) {

                        }

                        @Override
                        public void onNext(Boolean flag) {

                        }
                    });

        }

    }

    /**
     * Rebuilds mData from scratch on the main thread, stations (mbData) first and then POIs
     * (mPoiData). Example: 2 stations and 3 POIs give 5 rows, with the stations at positions 0 and
     * 1. With both lists empty it shows ll_empty and hides the keyboard; otherwise it hides
     * ll_empty. The adapter is notified after the clear and again after the refill.
     */
    private void refreshStationData() {
        mData.clear();
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        if (mbData.size() > 0) {
            mData.addAll(mbData);
        }
        if (mPoiData.size() > 0) {
            mData.addAll(mPoiData);
        }
        if (mPoiData.size() == 0 && mbData.size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            hideSoftInput(edt_keyword);
        } else {
            ll_empty.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        //列表设置
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built on mData, the same list that refreshStationData rebuilds and the
        // click handler indexes into.
        mAdapter = new MapSiteAdapter(getApplicationContext(), mData);
        mRecyclerView.setAdapter(mAdapter);


        // 列表点击
        mAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int postion) {
                // The click position indexes mData, so rows keep the station-then-POI order. POI
                // rows get only a name, address, coordinates and type here, so their operatorId
                // and stationId extras are whatever an unset StationInfoBean returns.
                StationInfoBean s = mData.get(postion);
                // Sends the chosen place to receivers registered for this action, with code "0" as
                // the broadcast type, then finishes this screen.
                Intent msgIntent = new Intent("galdenex.app.com.toRefreshMap.intent.MESSAGE_RECEIVED");
                msgIntent.putExtra("code", "0");//广播类型
                msgIntent.putExtra("latitude", s.getStationLat());
                msgIntent.putExtra("longitude", s.getStationLng());
                msgIntent.putExtra("operatorId", s.getOperatorId());
                msgIntent.putExtra("stationId", s.getstationId());
                sendBroadcast(msgIntent);
                finish();
            }
        });

        //监听编辑框
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // keyWord is updated on the main thread before the worker starts, so the queries
                // and the length check in addStationData see the new text.
                keyWord = s.toString();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: "ab" clears the stations and runs only the city POI search.
                        // "abc" runs the city POI search and also requests server stations. An
                        // empty box clears the stations and runs the nearby search around lp.
                        // Clearing does not redraw the list; only a search reply calls
                        // refreshStationData.
                        if (s.length() >= 3) {
                            doSearchQuery();
                            getData();
                        } else {
                            if (TextUtils.isEmpty(s)) {
                                //为空显示附近的站点
                                mbData.clear();
                                doAroundSearchQuery();
                            } else {
                                mbData.clear();
                                doSearchQuery();
                            }
                        }
                    }
                }).start();
            }
        };
        edt_keyword.addTextChangedListener(watcher);
    }

    protected void doSearchQuery() {
        // Searches the city given by MainActivity.cityCode for keyWord, first page only and up to
        // 20 items; the reply comes back through onPoiSearched.
        currentPage = 0;
        //城市poi查询
        query = new PoiSearch.Query(keyWord, "", MainActivity.cityCode);// 第一个参数表示搜索字符串，第二个参数表示搜索类型，第三个参数表示城市区号或者城市名
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查询页码
        // A new PoiSearch is made per call. query has already been replaced, so onPoiSearched can
        // ignore replies to earlier searches.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    /**
     * 地址推荐
     */
    protected void doAroundSearchQuery() {
        // Builds the same query as doSearchQuery but limits it to a 3000 m circle around lp, with
        // the true flag asking for results sorted by distance. The keyword is the current text,
        // which is empty when the box was cleared. With lp null nothing is sent and no reply
        // arrives.
        currentPage = 0;
        query = new PoiSearch.Query(keyWord, "", MainActivity.cityCode);// 第一个参数表示搜索字符串，第二个参数表示搜索类型，第三个参数表示城市区号或者城市名
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查询页码
        if (lp != null) {

            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // 设置搜索区域为以lp点为圆心，其周围3000米范围
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 3000, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        }

    }

    @Override
    protected void initData() {
        // Parses the latitude and longitude extras. A missing extra or non-numeric text throws,
        // the exception is swallowed and lp stays null, so no nearby search can be made.
        try {
            String latitude = getIntent().getStringExtra("latitude");
            String longitude = getIntent().getStringExtra("longitude");
            lp = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (Exception e) {

        }

    }

    @Override
    protected void setData() {
        // Shows nearby places when the screen opens, if a start point was parsed.
        if (lp != null) {
            doAroundSearchQuery();
        }
    }

    @OnClick({R.id.rl_back_left, R.id.rl_clear_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_left:
                finish();
                break;
            // setText("") also fires the text watcher. Its empty-text branch clears mbData and
            // starts a nearby search on a worker thread, in addition to the one made here.
            case R.id.rl_clear_right:
                edt_keyword.setText("");
                hideSoftInput(view);
                mbData.clear();
                doAroundSearchQuery();
                break;
        }
    }

    /**
     * 根据关键字获取列表数据
     */
    private void getData() {
        // The only parameter sent is stationName set to the current keyWord, signed through
        // SignUtils.getParams before the station list request.
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("stationName", keyWord);
        getMvpPresenter().getStationList("rest/app/v3/common/getStationList", SignUtils.getParams(paramsData, ""));
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A reply is used only when its code is 1000 and it carries a non-null query equal to the
        // current one. Anything else, including a reply to a search that has since been replaced,
        // is dropped without touching the list.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    Observable.create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            // Converts the first page of POIs into type 1 rows. The address joins
                            // area name, business area and snippet with no separator, so "A", "B"
                            // and "C" give "ABC". A reply with no POIs still clears mPoiData and
                            // refreshes, so old POI rows disappear.
                            List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                            mPoiData.clear();
                            if (poiItems != null && poiItems.size() > 0) {
                                for (PoiItem p : poiItems) {
                                    StationInfoBean s = new StationInfoBean();
                                    s.setStationName(p.getTitle());
                                    s.setAddress(p.getAdName() + p.getBusinessArea()+p.getSnippet());
                                    s.setStationLng(String.valueOf(p.getLatLonPoint().getLongitude()));
                                    s.setStationLat(String.valueOf(p.getLatLonPoint().getLatitude()));
                                    s.setType(1);
                                    mPoiData.add(s);
                                }
                            }

                            subscriber.onCompleted();
                        }
                    }).subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onCompleted() {
                                    refreshStationData();
                                }

                                @Override
                                public void onError(Throwable error) {

                                }

                                @Override
                                public void onNext(Boolean flag) {

                                }
                            });

                }
            }
        }
    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
