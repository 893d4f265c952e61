/*
 * Shows the user's pricing packages on two swipeable pages, purchases and refund records, each a
 * refreshable RecyclerView with an empty placeholder. Switching pages sets sendType and calls
 * onRefresh, which asks the presenter for page 1 of the matching endpoint; onLoadMore asks for the
 * next page. Replies come back through succeed, which uses the current sendType to pick the page
 * and replaces or appends rows depending on isPull; for purchases it also fills the header texts.
 * pageNo, totalPage, isPull and sendType are shared between the request side and succeed, so both
 * must agree on them.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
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
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.adapter.TaxiperkMyThaillTabLeftAdapter;
import galdenex.app.com.my.adapter.TaxiperkMyThaillTabRightAdapter;
import galdenex.app.com.my.bean.TaxiPerkInfo;
import galdenex.app.com.my.presenter.TaxiPerkPresenter;
import galdenex.app.com.my.view.ITaxiPerkMvpView;
import galdenex.app.com.my.view.UIToast2;
import galdenex.app.com.order.bean.TaxiPerBaen;
import galdenex.app.com.order.bean.TaxiPerkListFeed;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(TaxiPerkPresenter.class)
public class TaxiPerkMyThailTabActivity extends BaseActivity<ITaxiPerkMvpView, TaxiPerkPresenter> implements ITaxiPerkMvpView, OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.vp_pad_rec)
    ViewPager vp_pad_rec;
    @Bind(R.id.ll_line_4)
    LinearLayout ll_line_4;
    @Bind(R.id.ll_line_5)
    LinearLayout ll_line_5;
    @Bind(R.id.tv_part_left)
    TextView tv_part_left;
    @Bind(R.id.tv_part_right)
    TextView tv_part_right;
    @Bind(R.id.rl_exit_right)
    RelativeLayout rl_exit_right;
    /**
     * Placeholders, layout managers, refresh layouts, lists and adapters come in pairs: the plain
     * name serves the purchases page and the _right name serves the refund page.
     */
    private LinearLayout ll_empty;
    private LinearLayout ll_empty_right;
    private LinearLayoutManager mLayoutManager;
    private LinearLayoutManager mLayoutManager_right;

    private SwipeToLoadLayout mLoadLayout;
    private SwipeToLoadLayout mLoadLayout_right;

    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerView_right;

    private TaxiperkMyThaillTabLeftAdapter mInfoAdapter;
    private TaxiperkMyThaillTabRightAdapter mInfoRightAdapter;

    /**
     * The two inflated page roots, index 0 for purchases and index 1 for refunds. PutupPageAdapter
     * serves these same instances rather than inflating new ones.
     */
    private ArrayList<View> mTabViewList;

    private int sendType = 1;//1:我购买的 2:退款记录
    /**
     * The last page already shown, counted from 1 and sent as pageNum.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Holds the row count of the most recent reply. onLoadMore compares it with 10, the pageSize,
     * to decide whether more rows may exist.
     */
    private int totalPage = 0;
    /**
     * True while the pending request is a refresh, which replaces the list. False for load-more,
     * which appends rows and advances pageNo.
     */
    private boolean isPull = true;
    @Bind(R.id.tv_title_name)
    TextView tv_title_name;
    @Bind(R.id.tv_title_buytime)
    TextView tv_title_buytime;
    @Bind(R.id.tv_title_sxtime)
    TextView tv_title_sxtime;
    @Bind(R.id.tv_title_sum)
    TextView tv_title_sum;
    @Bind(R.id.tv_title_sy)
    TextView tv_title_sy;

    /**
     * Handed to both adapters when they are built.
     */
    private List<TaxiPerkInfo> mData = new ArrayList<>();

    /**
     * The layout and bindings are set before super.onCreate, so the bound fields already exist if
     * the base class uses them there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.taxi_perk_my_tab_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    /**
     * Reloads page 1 of whichever tab is current each time the activity comes back to the
     * foreground, for example after TaxiPerkExitActivity closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
        onRefresh();
    }

    @Override
    protected void initView() {
        // Each page is inflated without a parent; the pager adapter attaches it later in
        // instantiateItem.
        LayoutInflater lf = LayoutInflater.from(this);
        View layout_pda_left = lf.inflate(R.layout.activity_taxi_perk_my_left, null);
        View layout_pda_right = lf.inflate(R.layout.activity_taxi_perk_my_right, null);
        initTaxiPerkLeft(layout_pda_left);
        initTaxiPerkRight(layout_pda_right);

        mTabViewList = new ArrayList<View>();

        mTabViewList.add(layout_pda_left);
        mTabViewList.add(layout_pda_right);

        // Page selections reach pageListener, and that listener is what switches sendType and
        // reloads the list.
        vp_pad_rec.setAdapter(new PutupPageAdapter());
        vp_pad_rec.addOnPageChangeListener(pageListener);
        vp_pad_rec.setCurrentItem(0);
    }

    /*
    *
    * 初始化控件
    *
    * */
    private void initTaxiPerkLeft(View layout_pda_right) {
        // Both page layouts use the same ids (refresh, swipe_target and ll_empty), so the lookups
        // are made on the page root that is passed in, not on the activity.
        mLoadLayout = layout_pda_right.findViewById(R.id.refresh);
        mRecyclerView = layout_pda_right.findViewById(R.id.swipe_target);
        ll_empty = layout_pda_right.findViewById(R.id.ll_empty);

        // Tells RecyclerView that adapter changes do not resize the list view itself, so it can
        // skip a full layout pass.
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mInfoAdapter = new TaxiperkMyThaillTabLeftAdapter(this, mData);
        mRecyclerView.setAdapter(mInfoAdapter);

        // The activity handles refresh and load-more for both pages. sendType decides which
        // endpoint is called, not which layout fired the gesture.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);

    }

    private void initTaxiPerkRight(View layout_pda_right) {

        mLoadLayout_right = layout_pda_right.findViewById(R.id.refresh);
        mRecyclerView_right = layout_pda_right.findViewById(R.id.swipe_target);
        ll_empty_right = layout_pda_right.findViewById(R.id.ll_empty);

        mRecyclerView_right.setHasFixedSize(true);

        mLayoutManager_right = new LinearLayoutManager(this);
        mRecyclerView_right.setLayoutManager(mLayoutManager_right);
        mRecyclerView_right.setItemAnimator(new DefaultItemAnimator());

        // Built over the same mData instance as the left adapter.
        mInfoRightAdapter = new TaxiperkMyThaillTabRightAdapter(this, mData);
        mRecyclerView_right.setAdapter(mInfoRightAdapter);

        mLoadLayout_right.setOnRefreshListener(this);
        mLoadLayout_right.setOnLoadMoreListener(this);

    }

    /*
    * 我购买的计价包 sendType = 1
    * */
    private void getMyPackageList() {
        // Set here as well as by the page listener, so succeed routes the reply to the purchases
        // page.
        sendType = 1;
        DataManagementCenter dataCenter = new DataManagementCenter(TaxiPerkMyThailTabActivity.this);
        // The stored session id is passed to SignUtils along with the paging parameters, and the
        // presenter receives the signed map.
        String token = dataCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("pageNum", String.valueOf(pageNo));
        paramsData.put("pageSize", String.valueOf(pageSize));
        String url = "rest/app/v3/replaceBattery/myPackage";
        getMvpPresenter().getMyPackageList(url, SignUtils.getParams(paramsData, token));
    }

    /*
     * 退款记录 sendType = 2
     * */
    private void getRefundPackageList() {
        sendType = 2;
        DataManagementCenter dataCenter = new DataManagementCenter(TaxiPerkMyThailTabActivity.this);
        String token = dataCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("pageNum", String.valueOf(pageNo));
        paramsData.put("pageSize", String.valueOf(pageSize));
        String url = "rest/app/v3/replaceBattery/refundPackage";
        // Uses the same presenter call as purchases; only the path differs. The reply arrives as
        // the same TaxiPerkListFeed, and succeed tells the two apart by sendType.
        getMvpPresenter().getMyPackageList(url, SignUtils.getParams(paramsData, token));
    }

    @Override
    public void onLoadMore() {
        isPull = false;
        // A full last page of 10 rows suggests more may exist. pageNo is raised only while the
        // request parameters are built and is then put back; succeed advances it once the reply
        // arrives. For example, with pageNo 1 and totalPage 10, pageNum 2 is sent, pageNo returns
        // to 1, and succeed then makes it 2.
        if (totalPage >= 10) {
            pageNo++;
            if (sendType == 1) {
                getMyPackageList();
            } else {
                getRefundPackageList();
            }
            pageNo--;
        } else {
            // Fewer than 10 rows means the end was reached. Both spinners are stopped because the
            // method does not check which one is loading.
            UIToast2.showToast(this, "暂无更多数据");
            mLoadLayout.setLoadingMore(false);
            mLoadLayout_right.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, and the isPull flag makes succeed() replace the
        // list instead of appending. A reply still on its way is for the other tab or an older
        // page, and succeed() would route it by the new sendType, so it is cancelled.
        getMvpPresenter().unsubscribe();
        pageNo = 1;
        isPull = true;
        if (sendType == 1) {
            getMyPackageList();
        } else {
            getRefundPackageList();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }


    @OnClick({R.id.rl_back_left, R.id.ll_left_bottom, R.id.ll_right_bottom, R.id.rl_exit_right})
    public void onClick(View view) {
        // Bottom tab clicks only move the pager. The page listener then does the reload.
        switch (view.getId()) {
            case R.id.rl_exit_right://退出计价包
                Intent mm = new Intent(this, TaxiPerkExitActivity.class);
                startActivity(mm);
                break;
            case R.id.rl_back_left:
                finish();
                break;
            case R.id.ll_left_bottom:
                vp_pad_rec.setCurrentItem(0);
                break;
            case R.id.ll_right_bottom:
                vp_pad_rec.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * ViewPager适配器
     */
    public class PutupPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Always the two prebuilt pages.
            return mTabViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object Object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == Object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Only detaches the view. mTabViewList still holds it, so instantiateItem can add the
            // same instance back later.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mTabViewList.get(position));
            return mTabViewList.get(position);
        }
    }

    @Override
    public void succeed(BaseFeed feed) {
        // An unchecked cast: a reply of any other feed type throws ClassCastException here.
        TaxiPerkListFeed detailFeed = (TaxiPerkListFeed) feed;
        // A load-more reply brings the page that onLoadMore asked for, so pageNo now moves to it.
        // Refresh replies leave pageNo at 1.
        if (!isPull) {
            pageNo++;
        }
        if (sendType == 1) {
            // The placeholder is hidden first and shown again below only when a refresh returns
            // nothing.
            ll_empty.setVisibility(View.GONE);
            onComplete(mLoadLayout);
            if (detailFeed.getData() != null) {
                TaxiPerBaen info = detailFeed.getData();
                // Records the row count for the full-page test in onLoadMore.
                totalPage = detailFeed.getData().getPackageList().size(); //详情的总条数
                // An empty name, buy time or effect time clears the old text. Empty totals further
                // down leave the previous value on screen.
                if (!TextUtils.isEmpty(info.getPackageName())) {
                    tv_title_name.setText(info.getPackageName()); //计价包名称
                } else {
                    tv_title_name.setText("");
                }
                if (!TextUtils.isEmpty(info.getBuyTime())) {
                    tv_title_buytime.setText(info.getBuyTime()); //购买时间
                } else {
                    tv_title_buytime.setText("");
                }
                if (!TextUtils.isEmpty(info.getEffectTime())) {
                    tv_title_sxtime.setText(info.getEffectTime());//生效时间
                } else {
                    tv_title_sxtime.setText("");
                }
                if (!TextUtils.isEmpty(info.getPackageTotalElect())) {
                    tv_title_sum.setText(info.getPackageTotalElect() + "度");   //总电量
                }
                if (!TextUtils.isEmpty(info.getPackageRemainingElect())) {
                    tv_title_sy.setText(info.getPackageRemainingElect() + "度");//剩余电量
                }

                // On load-more, an empty page leaves the rows and placeholder as they were. On
                // refresh, it clears the rows and shows the placeholder.
                if (detailFeed.getData().getPackageList().size() > 0) {
                    if (isPull) {
                        mInfoAdapter.clear();
                        mInfoAdapter.addAll(detailFeed.getData().getPackageList());
                    } else {
                        mInfoAdapter.addAll(detailFeed.getData().getPackageList());
                    }
                } else {
                    if (isPull) {
                        ll_empty.setVisibility(View.VISIBLE);
                        mInfoAdapter.clear();
                    }
                }
            } else {
                if (isPull) {
                    ll_empty.setVisibility(View.VISIBLE);
                    mInfoAdapter.clear();
                }
            }
        } else {
            // Refund replies fill no header fields; only the list and placeholder of the right
            // page are updated.
            ll_empty_right.setVisibility(View.GONE);
            onComplete(mLoadLayout_right);

            if (detailFeed.getData() != null) {
                totalPage = detailFeed.getData().getPackageList().size(); //详情的总条数

                if (detailFeed.getData().getPackageList().size() > 0) {
                    if (isPull) {
                        mInfoRightAdapter.clear();
                        mInfoRightAdapter.addAll(detailFeed.getData().getPackageList());
                    } else {
                        mInfoRightAdapter.addAll(detailFeed.getData().getPackageList());
                    }
                } else {
                    if (isPull) {
                        ll_empty_right.setVisibility(View.VISIBLE);
                        mInfoRightAdapter.clear();
                    }
                }
            } else {
                if (isPull) {
                    ll_empty_right.setVisibility(View.VISIBLE);
                    mInfoRightAdapter.clear();
                }
            }
        }
    }


    /**
     * Highlights the selected tab label at 16 in color_click with its underline visible, and dims
     * the other label to 14 in color_noclick. INVISIBLE keeps the hidden underline's space, so the
     * header does not shift.
     */
    private void checkLineLayout(int index) {
        if (index == 0) {
            tv_part_left.setTextSize(16);
            ll_line_4.setVisibility(View.VISIBLE);
            tv_part_left.setTextColor(ContextCompat.getColor(context, R.color.color_click));

            tv_part_right.setTextSize(14);
            ll_line_5.setVisibility(View.INVISIBLE);
            tv_part_right.setTextColor(ContextCompat.getColor(context, R.color.color_noclick));
        } else {
            tv_part_left.setTextSize(14);
            ll_line_4.setVisibility(View.INVISIBLE);
            tv_part_left.setTextColor(ContextCompat.getColor(context, R.color.color_noclick));

            tv_part_right.setTextSize(16);
            ll_line_5.setVisibility(View.VISIBLE);
            tv_part_right.setTextColor(ContextCompat.getColor(context, R.color.color_click));
        }
    }

    /*
     * Viewpager改变监听
     * */
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int currentPosition) {
            // sendType is set before onRefresh so the reload uses the endpoint of the page now
            // shown.
            switch (currentPosition) {
                case 0:
                    checkLineLayout(0);
                    sendType = 1;
                    onRefresh();
                    break;
                case 1:
                    checkLineLayout(1);
                    // The refund tab sets sendType itself and refreshes through onRefresh,
                    // which resets to page 1.
                    sendType = 2;
                    onRefresh();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * The loading and message callbacks below are left empty, so presenter calls to them change
     * nothing on this screen.
     */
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
        // An empty message shows no toast. The refresh spinners of both tabs are stopped on error.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        }
        onComplete(mLoadLayout);
        onComplete(mLoadLayout_right);
    }

    @Override
    public void close() {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    protected void initTitle() {

    }
}
