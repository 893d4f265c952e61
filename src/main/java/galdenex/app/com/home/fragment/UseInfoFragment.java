/*
 * Hosts a swipeable pager of seven UseInfoContentFragment pages, one for each of the seven days
 * before today, with a circle indicator. initView builds the date entities, the child fragments
 * and the adapter, and each child receives its date and the current operator and station ids as
 * arguments. A page listener records the selected page so that setParmData can forward new ids to
 * that page alone. setData separately requests station fee information and stores the result in
 * bean.
 */
package galdenex.app.com.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import business.com.commonutils.DateUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.adapter.MyNormalFragmentPagerAdapter;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.bean.TabTitleEntity;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.FeiyongInfoBean;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.presenter.SiteListPresenter;
import galdenex.app.com.home.view.ISiteListMvpView;
import galdenex.app.com.util.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

@CreatePresenter(SiteListPresenter.class)
public class UseInfoFragment extends BaseFragment<ISiteListMvpView, SiteListPresenter> implements ISiteListMvpView {
    /**
     * Set to 0 before the fee request; succeed acts only while it is 0.
     */
    private int netType = 0;
    /**
     * Filled with the empty title names; its length sets how many child pages are built.
     */
    private String[] titles;
    private List<Fragment> fragmentList;
    private MyNormalFragmentPagerAdapter adapter;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.indicator)
    CircleIndicator indicator;
    /**
     * Each entity's code holds the date string its page will request.
     */
    List<TabTitleEntity> mList = new ArrayList<TabTitleEntity>();
    private String operatorId;
    private String stationId;
    private FeiyongInfoBean bean;
    private UseInfoContentFragment currentFragment = null;
    /**
     * Stays 0, the first page, until the user selects another page.
     */
    private int currentPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_useinfo, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * The stored ids reach pages built afterwards through their arguments. Once the pager is
     * bound, only the selected child refetches; the other pages keep the ids they were built with.
     */
    public void setParmData(String operatorId, String stationId) {
        this.operatorId = operatorId;
        this.stationId = stationId;
        if (viewPager != null) {
            currentFragment = (UseInfoContentFragment) fragmentList.get((currentPosition));
            currentFragment.filterData(operatorId, stationId);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Returns a non-positive value: 3 gives -3, -2 stays -2, 0 stays 0.
     */
    public int unAbs(int a) {
        return a > 0 ? -a : a;
    }

    /**
     * Builds seven pages for the days before today: i = 0 asks for offset -1, i = 6 for offset -7,
     * each date stored as the entity code. mList is cleared first, so a second call rebuilds the
     * same seven pages.
     */
    private void initMemuData() {
        mList.clear();
        for (int i = 0; i < 7; i++) {
            String date = DateUtil.getOldDate(unAbs((i + 1)));
            TabTitleEntity entity = new TabTitleEntity();
            entity.setTid(i);
            entity.setTitleName("");
            entity.setCode(date);
            mList.add(entity);
        }
        // Built after mList so getChildFragmentList, which loops on titles.length, gets seven
        // entries.
        titles = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            titles[i] = mList.get(i).getTitleName();
        }
    }

    /**
     * initMemuData must run first, because getChildFragmentList reads titles and mList. The
     * indicator is attached after the adapter is set, so the pager already has its pages.
     */
    private void initMemu() {
        initMemuData();
        fragmentList = getChildFragmentList(mList);
        adapter = new MyNormalFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titles, getActivity());
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        // Tracks the selection so that setParmData targets the visible page.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                currentFragment = (UseInfoContentFragment) fragmentList.get(currentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private List<Fragment> getChildFragmentList(List<TabTitleEntity> mList) {
        List<Fragment> fragmentList = new ArrayList<>();
        // Loops on titles.length but reads mList; both hold seven entries after initMemuData.
        for (int i = 0; i < titles.length; i++) {
            Bundle bundle = new Bundle();
            UseInfoContentFragment featuredFragment = new UseInfoContentFragment();
            // Ids are copied into the arguments when the page is built, so later changes to the
            // fields do not reach the arguments of pages already created.
            bundle.putString("date", mList.get(i).getCode());
            bundle.putString("operatorId", operatorId);
            bundle.putString("stationId", stationId);
            featuredFragment.setArguments(bundle);
            fragmentList.add(featuredFragment);
        }
        return fragmentList;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        initMemu();
    }

    @Override
    protected void setData() {
        getData();

    }

    /**
     * Unlike the child pages, this request sends no date, only the operator and station.
     */
    private void getData() {
        netType = 0;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("operatorId", operatorId);
        paramsData.put("stationId", stationId);
        getMvpPresenter().getFeiyongInfo("rest/app/v3/station/fee",
                SignUtils.getParams(paramsData, token));
    }

    private void onRefreshView() {
        FeiyongInfoBean bean = this.bean;
    }


    @Override
    public void succeed(final BaseFeed feed) {
        if (netType == 0) {
            // Unchecked cast; the response is assumed to be a Feed whose data is a
            // FeiyongInfoBean.
            Feed<FeiyongInfoBean> feed1 = (Feed<FeiyongInfoBean>) feed;
            bean = feed1.getData();
            onRefreshView();
        }

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void initQueryConditons(ConditionsFeed mFeed) {

    }

    @Override
    public void addData(SiteListFeed feed) {

    }

    @Override
    public void addCityData(CityFeed cityFeed) {

    }

    /**
     * The loading and message callbacks do nothing, so the fee request shows no progress or error
     * text.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void showLoading(String s, int i) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String s) {

    }

    @Override
    public void showErrorMsg(String s, String s1) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }


}
