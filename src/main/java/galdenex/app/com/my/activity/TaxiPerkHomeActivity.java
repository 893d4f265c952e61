/*
 * Runs a two-page screen for taxi battery subsidy and package details, backed by
 * TaxiPerkPresenter. onCreate binds the header views, and initView inflates the two page layouts,
 * wires their clicks and hands them to a ViewPager through PutupPageAdapter. Each resume and each
 * page change calls getTaxiSubsiDy, which signs a request with the stored session id. succeed then
 * keeps the returned TaxiPerkInfo and fills both pages from it. Header tabs and bottom buttons
 * select pages, and checkLineLayout restyles the header to match the page on screen.
 */
package galdenex.app.com.my.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.bean.TaxiPerkInfo;
import galdenex.app.com.my.presenter.TaxiPerkPresenter;
import galdenex.app.com.my.view.ITaxiPerkMvpView;
import galdenex.app.com.my.view.UIToast2;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

@CreatePresenter(TaxiPerkPresenter.class)
public class TaxiPerkHomeActivity extends BaseActivity<ITaxiPerkMvpView, TaxiPerkPresenter> implements ITaxiPerkMvpView {
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    private LinearLayout ll_buy_taxi_thail;
    /**
     * Holds the left page at index 0 and the right page at index 1; PutupPageAdapter serves these
     * same two view objects for the life of the activity.
     */
    private ArrayList<View> mTabViewList;
    @Bind(R.id.vp_pad_rec)
    ViewPager vp_pad_rec;
    @Bind(R.id.tv_part_left)
    TextView tv_part_left;
    @Bind(R.id.tv_part_right)
    TextView tv_part_right;
    @Bind(R.id.ll_line_4)
    LinearLayout ll_line_4;
    @Bind(R.id.ll_line_5)
    LinearLayout ll_line_5;
    @Bind(R.id.ll_right_text)
    LinearLayout ll_right_text;
    @Bind(R.id.ll_left_text)
    LinearLayout ll_left_text;
    protected ProgressDialog dialogLoading;
    private TextView tv_balance;
    private LinearLayout ll_author_no_left;
    private LinearLayout ll_vin_auth_left;
    private LinearLayout ll_author_name_no_left;
    private LinearLayout ll_author_ok_left;
    private TextView tv_carno_ok_left;
    private TextView tv_vin_ok_left;
    private LinearLayout ll_author_name_ok_left;
    private LinearLayout ll_vip_layout;
    /**
     * Latest response data; null until succeed receives a feed with data, and read by the package
     * click handlers on the left page.
     */
    private TaxiPerkInfo mTaxiPerkInfo;
    private TextView tv_left_meony_1;
    private TextView tv_left_meony_2;
    private TextView tv_left_buy;
    private TextView tv_packge_name;
    private TextView tv_sum_du;
    private TextView tv_sy_du;
    private TextView tv_start_date;
    private TextView tv_expir_date;
    private LinearLayout ll_my_thaill;
    private TextView tv_right_balance;
    private LinearLayout ll_right_buy;
    private LinearLayout ll_vin_auth_right;
    private LinearLayout ll_author_no_right;
    private TextView tv_author_name_no_left;
    private TextView tv_author_name_ok_left;
    private LinearLayout ll_author_name_no_right;
    private LinearLayout ll_author_ok_right;
    private TextView tv_carno_ok_right;
    private String chargeType = "2";
    private TextView tv_vin_ok_right;
    private TextView tv_author_name_no_right;
    private TextView tv_author_name_ok_right;
    private LinearLayout ll_author_name_ok_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and bound fields are set up before super.onCreate, so they already
        // exist if the base class calls initView or initImmersionBar from there.
        setContentView(R.layout.taxi_perk_home_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        dialogLoading = initProgressDialog(this, "正在加载中...");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated here so the title bar setup is applied again whenever the screen comes back to
        // the front; the fetch always asks for type "2", whatever page is showing.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
        getTaxiSubsiDy("2");
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // Inflated with a null parent: PutupPageAdapter attaches them to the ViewPager later, and
        // the lookups below only need the detached view trees.
        View layout_pda_left = LayoutInflater.from(this).inflate(
                R.layout.activity_taxi_perk_left, null);
        View layout_pda_right = LayoutInflater.from(this).inflate(
                R.layout.activity_taxi_perk_right, null);
        initTaxiPerkLeft(layout_pda_left);
        initTaxiPerkRight(layout_pda_right);
        // The list must be filled before setAdapter, because getCount reads its size.
        mTabViewList = new ArrayList<>();
        mTabViewList.add(layout_pda_left);
        mTabViewList.add(layout_pda_right);
        vp_pad_rec.setAdapter(new PutupPageAdapter());
        vp_pad_rec.addOnPageChangeListener(pageListener);
        vp_pad_rec.setCurrentItem(0);
    }

    /**
     * Finds the right page's views and attaches its click handlers. This page mirrors the left
     * page's verification rows under its own ids, so succeed updates both copies.
     */
    private void initTaxiPerkRight(View layout_pda_right) {
        ll_author_no_right = layout_pda_right.findViewById(R.id.ll_author_no_right);
        ll_vin_auth_right = layout_pda_right.findViewById(R.id.ll_vin_auth_right);
        ll_vin_auth_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Vehicle verification is opened with an empty authStatus extra, the same as from
                // the left page.
                Intent carIntent = new Intent(TaxiPerkHomeActivity.this, VerifyTaxiActivity.class);
                carIntent.putExtra("authStatus", "");
                startActivity(carIntent);
            }
        });
        tv_author_name_no_right = layout_pda_right.findViewById(R.id.tv_author_name_no_right);
        ll_author_name_no_right = layout_pda_right.findViewById(R.id.ll_author_name_no_right);
        ll_author_name_no_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(TaxiPerkHomeActivity.this, VerifyRealnameActivity.class);
                startActivity(mIntent);
            }
        });
        ll_author_ok_right = layout_pda_right.findViewById(R.id.ll_author_ok_right);
        tv_carno_ok_right = layout_pda_right.findViewById(R.id.tv_carno_ok_right);
        tv_vin_ok_right = layout_pda_right.findViewById(R.id.tv_vin_ok_right);
        tv_author_name_ok_right = layout_pda_right.findViewById(R.id.tv_author_name_ok_right);
        ll_author_name_ok_right = layout_pda_right.findViewById(R.id.ll_author_name_ok_right);
        ll_author_name_ok_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(TaxiPerkHomeActivity.this, VerifyRealnameActivity.class);
                startActivity(mIntent);
            }
        });
        tv_right_balance = layout_pda_right.findViewById(R.id.tv_right_balance);
        ll_right_buy = layout_pda_right.findViewById(R.id.ll_right_buy);
        // Writes two preference entries, under "isorderfalg" and "gzcode", before opening
        // ChargeCardActivity; the left page's ll_vip_layout does exactly the same.
        ll_right_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataManagementCenter dataManagementCenter = new DataManagementCenter(TaxiPerkHomeActivity.this);
                dataManagementCenter.addData(DataType.sp, "isorderfalg", "1");
                DataManagementCenter dataManagementCenter1 = new DataManagementCenter(TaxiPerkHomeActivity.this);
                dataManagementCenter1.addData(DataType.sp, "gzcode", "https://download.voltcard.example/prePaidCard_rule.html");
                Intent mIntent = new Intent(TaxiPerkHomeActivity.this, ChargeCardActivity.class);
                startActivity(mIntent);
            }
        });
    }

    /**
     * succeed writes to the fields found here without null checks, so this must run, through
     * initView, before any response arrives.
     */
    private void initTaxiPerkLeft(View layout_pda_left) {
        tv_balance = layout_pda_left.findViewById(R.id.tv_balance);
        ll_buy_taxi_thail = layout_pda_left.findViewById(R.id.ll_buy_taxi_thail);
        ll_buy_taxi_thail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(TaxiPerkHomeActivity.this, TaxiPerkChangeThaillActivity.class);
                // Passes whatever response data is current, which is null if succeed has not yet
                // received data.
                mIntent.putExtra("mTaxiPerkInfo", mTaxiPerkInfo);
                startActivity(mIntent);
            }
        });
        ll_author_no_left = layout_pda_left.findViewById(R.id.ll_author_no_left);
        ll_vin_auth_left = layout_pda_left.findViewById(R.id.ll_vin_auth_left);
        ll_vin_auth_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent carIntent = new Intent(TaxiPerkHomeActivity.this, VerifyTaxiActivity.class);
                carIntent.putExtra("authStatus", "");
                startActivity(carIntent);
            }
        });
        tv_author_name_no_left = layout_pda_left.findViewById(R.id.tv_author_name_no_left);
        ll_author_name_no_left = layout_pda_left.findViewById(R.id.ll_author_name_no_left);
        ll_author_name_no_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(TaxiPerkHomeActivity.this, VerifyRealnameActivity.class);
                startActivity(mIntent);
            }
        });
        ll_author_ok_left = layout_pda_left.findViewById(R.id.ll_author_ok_left);
        tv_carno_ok_left = layout_pda_left.findViewById(R.id.tv_carno_ok_left);
        tv_vin_ok_left = layout_pda_left.findViewById(R.id.tv_vin_ok_left);
        tv_author_name_ok_left = layout_pda_left.findViewById(R.id.tv_author_name_ok_left);
        ll_author_name_ok_left = layout_pda_left.findViewById(R.id.ll_author_name_ok_left);
        ll_author_name_ok_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(TaxiPerkHomeActivity.this, VerifyRealnameActivity.class);
                startActivity(mIntent);
            }
        });
        ll_vip_layout = layout_pda_left.findViewById(R.id.ll_vip_layout);
        ll_vip_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataManagementCenter dataManagementCenter = new DataManagementCenter(TaxiPerkHomeActivity.this);
                dataManagementCenter.addData(DataType.sp, "isorderfalg", "1");
                DataManagementCenter dataManagementCenter1 = new DataManagementCenter(TaxiPerkHomeActivity.this);
                dataManagementCenter1.addData(DataType.sp, "gzcode", "https://download.voltcard.example/prePaidCard_rule.html");
                Intent mIntent = new Intent(TaxiPerkHomeActivity.this, ChargeCardActivity.class);
                startActivity(mIntent);
            }
        });
        ll_my_thaill = layout_pda_left.findViewById(R.id.ll_my_thaill);
        ll_my_thaill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package tab screen opens only after a response with a non-empty package name
                // has arrived; before that, or with an empty name, a toast is shown instead.
                if(mTaxiPerkInfo != null && !TextUtils.isEmpty(mTaxiPerkInfo.getPackageName())) {
                    Intent mIntent = new Intent(TaxiPerkHomeActivity.this, TaxiPerkMyThailTabActivity.class);
                    startActivity(mIntent);
                }else{
                    UIToast2.showToast(TaxiPerkHomeActivity.this.context, "暂未购买套餐");
                }
            }
        });
        tv_left_meony_1 = layout_pda_left.findViewById(R.id.tv_left_meony_1);
        tv_left_meony_2 = layout_pda_left.findViewById(R.id.tv_left_meony_2);
        tv_left_buy = layout_pda_left.findViewById(R.id.tv_left_buy);
        tv_packge_name = layout_pda_left.findViewById(R.id.tv_packge_name);
        tv_sum_du = layout_pda_left.findViewById(R.id.tv_sum_du);
        tv_sy_du = layout_pda_left.findViewById(R.id.tv_sy_du);
        tv_start_date = layout_pda_left.findViewById(R.id.tv_start_date);
        tv_expir_date = layout_pda_left.findViewById(R.id.tv_expir_date);
    }

    /**
     * 滑动切换事件
     */
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // Page 0 requests charge type "2" and page 1 type "1", and the header is restyled to
            // match; there are only two pages, so no other index reaches here.
            switch (i) {
                case 0:
                    checkLineLayout(0);
                    getTaxiSubsiDy("2");
                    break;
                case 1:
                    checkLineLayout(1);
                    getTaxiSubsiDy("1");
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Reads the session id from stored preferences and puts the charge type under
     * "chargeOrReplace". SignUtils then combines the two into the parameters the presenter sends
     * to the relative path. Example: selecting page 1 sends chargeOrReplace = "1".
     */
    private void getTaxiSubsiDy(String charge_type) {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("chargeOrReplace", charge_type);
        getMvpPresenter().getTaxiSubsiDy("rest/app/v3/replaceBattery/taxiSubsidy", SignUtils.getParams(paramsData, token));
    }

    @OnClick({R.id.rl_back_left, R.id.ll_left_bottom, R.id.ll_right_bottom})
    public void onClick(View view) {
        // Tab buttons switch pages through the ViewPager, so onPageSelected still does the header
        // restyle and the fetch whenever the page actually changes.
        switch (view.getId()) {
            case R.id.ll_left_bottom:
                vp_pad_rec.setCurrentItem(0);
                break;
            case R.id.ll_right_bottom:
                vp_pad_rec.setCurrentItem(1);
                break;
            case R.id.rl_back_left:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * The loading and message callbacks are left empty, so calls to them change nothing on this
     * screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void showLoading(String content, int cancle) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String content) {
        // Only msg is shown, as a short toast; a null or empty msg shows nothing, and content is
        // never displayed.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        }
    }

    @Override
    public void succeed(BaseFeed result) {
        // Unchecked cast to the feed type this screen requests. When data is null nothing changes,
        // and mTaxiPerkInfo keeps its earlier value.
        Feed<TaxiPerkInfo> feed = (Feed<TaxiPerkInfo>) result;
        if (feed.getData() != null) {
            mTaxiPerkInfo = feed.getData();
            if(!chargeType.equals("1")) {
            }
            // Each field below is written only when non-empty, so an empty value leaves the text
            // from an earlier response or from the layout in place. Example: cardBalance "12.5"
            // shows "12.5 元" on both pages.
            if (!TextUtils.isEmpty(mTaxiPerkInfo.getCardBalance())) {
                tv_balance.setText(mTaxiPerkInfo.getCardBalance() + " 元");
                tv_right_balance.setText(mTaxiPerkInfo.getCardBalance() + " 元");
            }
            // A non-empty VIN counts as verified: both pages swap the unverified row for the
            // verified one and show the VIN.
            if (!TextUtils.isEmpty(mTaxiPerkInfo.getVin())) {
                ll_author_no_left.setVisibility(View.GONE);
                ll_author_ok_left.setVisibility(View.VISIBLE);
                tv_carno_ok_left.setText("已认证");
                tv_vin_ok_left.setText(mTaxiPerkInfo.getVin());
                ll_author_no_right.setVisibility(View.GONE);
                ll_author_ok_right.setVisibility(View.VISIBLE);
                tv_carno_ok_right.setText("已认证");
                tv_vin_ok_right.setText(mTaxiPerkInfo.getVin());
            } else {
                ll_author_no_left.setVisibility(View.VISIBLE);
                ll_author_ok_left.setVisibility(View.GONE);
                ll_author_no_right.setVisibility(View.VISIBLE);
                ll_author_ok_right.setVisibility(View.GONE);
            }
            // isNameAuth must be exactly "1" to take this branch. Any other value, including null,
            // shows the ll_ rows and hides the tv_ labels on both pages instead.
            if ("1".equals(mTaxiPerkInfo.getIsNameAuth())) {
                ll_author_name_no_left.setVisibility(View.GONE);
                ll_author_name_ok_left.setVisibility(View.GONE);
                tv_author_name_no_left.setVisibility(View.VISIBLE);
                tv_author_name_ok_left.setVisibility(View.VISIBLE);
                ll_author_name_no_right.setVisibility(View.GONE);
                ll_author_name_ok_right.setVisibility(View.GONE);
                tv_author_name_no_right.setVisibility(View.VISIBLE);
                tv_author_name_ok_right.setVisibility(View.VISIBLE);
            } else {
                ll_author_name_no_left.setVisibility(View.VISIBLE);
                ll_author_name_ok_left.setVisibility(View.VISIBLE);
                tv_author_name_no_left.setVisibility(View.GONE);
                tv_author_name_ok_left.setVisibility(View.GONE);
                ll_author_name_no_right.setVisibility(View.VISIBLE);
                ll_author_name_ok_right.setVisibility(View.VISIBLE);
                tv_author_name_no_right.setVisibility(View.GONE);
                tv_author_name_ok_right.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mTaxiPerkInfo.getReplaceBatterySubsidized())) {
                tv_left_meony_1.setText(mTaxiPerkInfo.getReplaceBatterySubsidized() + "元");
            }
            // The literal string "null" is treated like an empty value here, unlike the subsidized
            // amount above.
            if (!TextUtils.isEmpty(mTaxiPerkInfo.getReplaceBatteryUnSubsidized())&&!"null".equals(mTaxiPerkInfo.getReplaceBatteryUnSubsidized())) {
                tv_left_meony_2.setText(mTaxiPerkInfo.getReplaceBatteryUnSubsidized() + "元");
            }
            // Package details are filled only when a package id is present. The button label set
            // here keeps its new text even if a later response has no package id.
            if (!TextUtils.isEmpty(mTaxiPerkInfo.getPackageId())) {
                tv_left_buy.setText("更多套餐");
                if (!TextUtils.isEmpty(mTaxiPerkInfo.getPackageName())) {
                    tv_packge_name.setText(mTaxiPerkInfo.getPackageName());
                }
                if (!TextUtils.isEmpty(mTaxiPerkInfo.getPackageTotalElect())) {
                    tv_sum_du.setText(mTaxiPerkInfo.getPackageTotalElect() + "度");
                }
                if (!TextUtils.isEmpty(mTaxiPerkInfo.getPackageRemainingElect())) {
                    tv_sy_du.setText(mTaxiPerkInfo.getPackageRemainingElect() + "度");
                }
                if (!TextUtils.isEmpty(mTaxiPerkInfo.getEffectTime())) {
                    tv_start_date.setText(mTaxiPerkInfo.getEffectTime());
                }
                if (!TextUtils.isEmpty(mTaxiPerkInfo.getExpireTime())) {
                    tv_expir_date.setText(mTaxiPerkInfo.getExpireTime());
                }
            }
        }
    }

    @Override
    public void responseSucceed(Feed result) {

    }

    /**
     * viewpager适配器
     */
    public class PutupPageAdapter extends PagerAdapter {

        /**
         * Serves the two pre-built pages rather than creating views. Each item's key is the view
         * itself, which is why isViewFromObject compares by identity.
         */
        @Override
        public int getCount() {
            return mTabViewList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching is needed because instantiateItem adds the same view object again later,
            // and a view cannot be added while it still has a parent.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            container.addView(mTabViewList.get(position));
            return mTabViewList.get(position);
        }
    }

    /**
     * 0 highlights the left header tab and shows its text block; any other value highlights the
     * right one. Text sizes are in sp, with the selected tab at 16 and the other at 14. INVISIBLE
     * keeps the unselected underline's space so the header does not shift.
     */
    private void checkLineLayout(int data) {
        if (data == 0) {
            ll_left_text.setVisibility(View.VISIBLE);
            ll_right_text.setVisibility(View.GONE);
            tv_part_left.setTextSize(16);
            ll_line_4.setVisibility(View.VISIBLE);
            tv_part_left.setTextColor(ContextCompat.getColor(context, R.color.color_click));
            tv_part_right.setTextSize(14);
            ll_line_5.setVisibility(View.INVISIBLE);
            tv_part_right.setTextColor(ContextCompat.getColor(context, R.color.color_noclick));
        } else {
            ll_left_text.setVisibility(View.GONE);
            ll_right_text.setVisibility(View.VISIBLE);
            tv_part_left.setTextSize(14);
            ll_line_4.setVisibility(View.INVISIBLE);
            tv_part_left.setTextColor(ContextCompat.getColor(context, R.color.color_noclick));
            tv_part_right.setTextSize(16);
            ll_line_5.setVisibility(View.VISIBLE);
            tv_part_right.setTextColor(ContextCompat.getColor(context, R.color.color_click));
        }
    }
}
