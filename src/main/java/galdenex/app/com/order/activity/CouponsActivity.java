/*
 * Shows the coupon lists in two tabs, one per title in mTitles, each a CouponsCardFragment paged
 * by a ViewPager and linked to a sliding tab strip. onCreate builds the fragments after
 * super.onCreate, then sets the pager adapter and attaches the tab strip to the pager. The title
 * bar's right button opens the rules screen.
 */
package galdenex.app.com.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.fragment.CouponsCardFragment;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

@CreatePresenter(OrderPresenter.class)
public class CouponsActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView, OnTabSelectListener {

    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.tl_2)
    SlidingTabLayout tabLayout_2;

    private Context mContext = this;
    private MyPagerAdapter mAdapter;
    /**
     * Kept parallel to mTitles: index i holds the page titled mTitles[i], which MyPagerAdapter
     * relies on.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "可使用", "已过期"
    };
    /**
     * Passed to every fragment; holds "0" unless initData has already replaced it with the
     * intent's type extra, which is null when the extra is absent, by the time onCreate builds the
     * fragments.
     */
    private String fromType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupons);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // The first title is paired with "1" and the other with "3" as the fragment's second
        // argument, in the same order as mTitles.
        for (String title : mTitles) {
            if(title.equals("可使用")){
                mFragments.add(CouponsCardFragment.getInstance(title,"1",fromType));
            }else{
                mFragments.add(CouponsCardFragment.getInstance(title,"3",fromType));
            }
        }

        //ViewPager
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        //Tablayout
        tabLayout_2.setViewPager(vp);
        // Tab events reach onTabSelect and onTabReselect below, both of which do nothing.
        tabLayout_2.setOnTabSelectListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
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

    /**
     * Always returns false; the other IOrderMvpView callbacks in this class do nothing.
     */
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
    protected void initTitle() {
        setTitle("消费券");
        title.setRightTextButton("规则");
        title.setRightTextCorlr(Color.WHITE);
        title.getRightTitleView().setVisibility(View.VISIBLE);
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CouponsActivity.this, CouponsRulesActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        fromType = getIntent().getStringExtra("type");
    }

    @Override
    protected void setData() {

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Pages come from mFragments and tab titles from mTitles by the same position, so the two must
     * keep equal length and order.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
