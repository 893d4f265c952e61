/*
 * Shows one charging order and offers its next step. onCreate stores chargeSeq and noticeType from
 * the intent. Each onResume asks the presenter for the order detail. succeed stores the reply in
 * bean and runs onRefreshView, which fills labels, amounts, payment kind, card rows, status text
 * and bottom buttons from orderState and discount. Button taps open the pay or comment screen, or
 * request a ticket print whose success starts a ten-second countdown on print_btn. The back action
 * may first request charge info for a stored device code; addData then opens ChargeAffirmActivity
 * instead of this screen.
 */
package galdenex.app.com.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.DateStyle;
import business.com.commonutils.DateUtil;
import business.com.commonutils.ToastUtil;
import business.com.commonutils.Tools;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.home.activity.PublishCommentActivity;
import galdenex.app.com.my.bean.ChargeCardEntity;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.OrderDetailInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Names OrderPresenter as this screen's presenter, reached through getMvpPresenter(). The activity
 * acts as its IOrderMvpView, so replies come back through succeed, responseSucceed, addData and
 * showErrorMsg.
 */
@CreatePresenter(OrderPresenter.class)
public class OrderThaliDetailActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {

    /**
     * Order key taken from the launching intent and sent with both the detail and the print
     * requests. It is null when the extra is absent.
     */
    private String chargeSeq;
    /**
     * Only the value "1" lets the back action look up a stored device code instead of finishing
     * straight away.
     */
    private String noticeType;
    /**
     * Latest order detail. It stays null until the first succeed call and is replaced on each
     * later one. onClick reads it when cb_btn is tapped.
     */
    private OrderDetailInfoBean bean;
    /**
     * Null until colseFinishActivity reads it from storage. onKeyDown and addData use it
     * afterwards.
     */
    private String deviceCode;

    @Bind(R.id.tv_stationName)
    TextView tv_stationName;
    @Bind(R.id.tv_order_no)
    TextView tv_order_no;
    @Bind(R.id.tv_shebei_type_value)
    TextView tv_shebei_type_value;
    @Bind(R.id.tv_shebei_no_value)
    TextView tv_shebei_no_value;
    @Bind(R.id.tv_status_value)
    TextView tv_status_value;

    @Bind(R.id.tv_chongdianshijian)
    TextView tv_chongdianshijian;
    @Bind(R.id.tv_shichang)
    TextView tv_shichang;
    @Bind(R.id.tv_dianliang)
    TextView tv_dianliang;

    @Bind(R.id.tv_dianfei)
    TextView tv_dianfei;
    @Bind(R.id.tv_fuwufei)
    TextView tv_fuwufei;
    @Bind(R.id.tv_orderprice)
    TextView tv_orderprice;
    @Bind(R.id.tv_orderprice1)
    TextView tv_orderprice1;

    @Bind(R.id.tv_shifuprice)
    TextView tv_shifuprice;


    @Bind(R.id.ll_bottom_btn)
    LinearLayout ll_bottom_btn;
    @Bind(R.id.ll_printTips)
    LinearLayout ll_printTips;
    @Bind(R.id.tv_ticketFree)
    TextView tv_ticketFree;
    @Bind(R.id.tv_coupon_value)
    TextView tv_coupon_value;

    @Bind(R.id.rl_butie)
    RelativeLayout rl_butie;
    @Bind(R.id.tv_butie)
    TextView tv_butie;
    @Bind(R.id.tv_butie_text)
    TextView tv_butie_text;

    @Bind(R.id.rl_thirdPay)
    RelativeLayout rl_thirdPay;
    @Bind(R.id.ll_payinfo_title)
    LinearLayout ll_payinfo_title;
    @Bind(R.id.ll_payinfo)
    LinearLayout ll_payinfo;

    @Bind(R.id.cb_btn)
    CheckEditTextEmptyButton cb_btn;
    @Bind(R.id.print_btn)
    CheckEditTextEmptyButton print_btn;

    /*******************************不同的卡******************************/
    @Bind(R.id.rl_zhu_card)
    RelativeLayout rl_zhu_card;
    /**
     * The card section holds one main row (rl_zhu_card) and ten extra rows (rl_fu_card1 to
     * rl_fu_card10). onRefreshView fills them in list order.
     */
    @Bind(R.id.tv_zhu_card_name)
    TextView tv_zhu_card_name;
    @Bind(R.id.tv_zhu_card_meony)
    TextView tv_zhu_card_meony;

    @Bind(R.id.rl_fu_card1)
    RelativeLayout rl_fu_card1;
    @Bind(R.id.rl_fu_card3)
    RelativeLayout rl_fu_card3;
    @Bind(R.id.rl_fu_card4)
    RelativeLayout rl_fu_card4;
    @Bind(R.id.tv_fu_card1_name)
    TextView tv_fu_card1_name;
    @Bind(R.id.tv_fu_card3_name)
    TextView tv_fu_card3_name;
    @Bind(R.id.tv_fu_card4_name)
    TextView tv_fu_card4_name;

    @Bind(R.id.tv_fu_card1_meony)
    TextView tv_fu_card1_meony;
    @Bind(R.id.tv_fu_card3_meony)
    TextView tv_fu_card3_meony;
    @Bind(R.id.tv_fu_card4_meony)
    TextView tv_fu_card4_meony;

    @Bind(R.id.rl_fu_card2)
    RelativeLayout rl_fu_card2;
    @Bind(R.id.rl_fu_card5)
    RelativeLayout rl_fu_card5;
    @Bind(R.id.rl_fu_card6)
    RelativeLayout rl_fu_card6;
    @Bind(R.id.rl_fu_card7)
    RelativeLayout rl_fu_card7;
    @Bind(R.id.tv_fu_card2_name)
    TextView tv_fu_card2_name;
    @Bind(R.id.tv_fu_card5_name)
    TextView tv_fu_card5_name;
    @Bind(R.id.tv_fu_card6_name)
    TextView tv_fu_card6_name;
    @Bind(R.id.tv_fu_card7_name)
    TextView tv_fu_card7_name;

    @Bind(R.id.tv_fu_card2_meony)
    TextView tv_fu_card2_meony;
    @Bind(R.id.tv_fu_card5_meony)
    TextView tv_fu_card5_meony;
    @Bind(R.id.tv_fu_card6_meony)
    TextView tv_fu_card6_meony;
    @Bind(R.id.tv_fu_card7_meony)
    TextView tv_fu_card7_meony;

    @Bind(R.id.rl_fu_card8)
    RelativeLayout rl_fu_card8;
    @Bind(R.id.rl_fu_card9)
    RelativeLayout rl_fu_card9;
    @Bind(R.id.rl_fu_card10)
    RelativeLayout rl_fu_card10;
    @Bind(R.id.tv_fu_card8_name)
    TextView tv_fu_card8_name;
    @Bind(R.id.tv_fu_card9_name)
    TextView tv_fu_card9_name;
    @Bind(R.id.tv_fu_card10_name)
    TextView tv_fu_card10_name;

    @Bind(R.id.tv_fu_card8_meony)
    TextView tv_fu_card8_meony;
    @Bind(R.id.tv_fu_card9_meony)
    TextView tv_fu_card9_meony;
    @Bind(R.id.tv_fu_card10_meony)
    TextView tv_fu_card10_meony;

    @Bind(R.id.tv_order_pay_type)
    TextView tv_order_pay_type;

    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;

    @Bind(R.id.rl_coupon)
    RelativeLayout rl_coupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the @Bind fields are bound before super.onCreate, so the fields
        // already hold views while the base class's onCreate runs. The extras are read afterwards.
        // That is still early enough, because the first detail request comes from onResume, which
        // runs after onCreate.
        setContentView(R.layout.activity_orderdetail_thali_new);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        chargeSeq = getIntent().getStringExtra("chargeSeq");
        noticeType = getIntent().getStringExtra("noticeType");
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Passes ll_titile_vive to the status-bar setup, so this must run after ButterKnife.bind
        // has filled that field.
        ImmersionBar.with(OrderThaliDetailActivity.this).titleBar(ll_titile_vive).init();
    }
    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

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
    public void showErrorMsg(String msg, String errorType) {
        // Presenter errors reach the user only as a short toast. The loading and message callbacks
        // above do nothing.
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * The cast assumes every feed passed here carries an OrderDetailInfoBean. A feed of another
     * kind fails with ClassCastException, either at the cast or when getData() is assigned to
     * bean.
     */
    @Override
    public void succeed(BaseFeed obj) {
        Feed<OrderDetailInfoBean> feed = (Feed<OrderDetailInfoBean>) obj;
        bean = feed.getData();
        onRefreshView();
    }

    /**
     * Copies bean into the views and does nothing while bean is null. Card rows, the payment
     * sections and the bottom bar are only ever made visible here. A refresh on a later onResume
     * therefore keeps whatever an earlier refresh showed.
     */
    private void onRefreshView() {
        if (bean != null) {

            // Empty discount amounts become "0" so that the parseDouble calls below have text to
            // parse. Non-numeric text still throws NumberFormatException there.
            if (TextUtils.isEmpty(bean.getActualTaxiDiscountMoney()))
                bean.setActualTaxiDiscountMoney("0");
            if (TextUtils.isEmpty(bean.getOperatorDiscountMoney()))
                bean.setOperatorDiscountMoney("0");
            if (TextUtils.isEmpty(bean.getTaxiDiscountMoney()))
                bean.setTaxiDiscountMoney("0");

            if (TextUtils.isEmpty(bean.getActualTaxiDiscountMoney())
                    && TextUtils.isEmpty(bean.getActualTaxiDiscountMoney()) && TextUtils.isEmpty(bean.getOperatorDiscountMoney())) {
                rl_butie.setVisibility(View.GONE);
            } else {
                // The taxi subsidy takes precedence. If either taxi amount is above zero the row
                // shows "出租车补贴"; only otherwise is the operator discount checked. Example: actual
                // "0", taxi "3.5", operator "2" gives the taxi row, showing "0" in states 50 and
                // 60 and "3.5" in any other state.
                if ((Double.parseDouble(bean.getActualTaxiDiscountMoney()) > 0) || (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0)) {
                    rl_butie.setVisibility(View.VISIBLE);
                    if (bean.getOrderState().equals("50") || bean.getOrderState().equals("60")) {
                        tv_butie.setText(bean.getActualTaxiDiscountMoney());//出租车补贴
                    } else {
                        tv_butie.setText(bean.getTaxiDiscountMoney());
                    }
                    tv_butie_text.setText("出租车补贴");
                } else {
                    if (Double.parseDouble(bean.getOperatorDiscountMoney()) > 0) {
                        rl_butie.setVisibility(View.VISIBLE);
                        tv_butie.setText(bean.getOperatorDiscountMoney());//网约车优惠
                        tv_butie_text.setText("网约车优惠");
                    } else {
                        rl_butie.setVisibility(View.GONE);
                    }
                }

            }
            // The coupon row hides for empty text, "0" or "0.00". Any other text, even "0.0", is
            // shown as the coupon value.
            if (TextUtils.isEmpty(bean.getDiscountMoney()) || bean.getDiscountMoney().equals("0") || bean.getDiscountMoney().equals("0.00")) {
                rl_coupon.setVisibility(View.GONE);
            } else {
                rl_coupon.setVisibility(View.VISIBLE);
                tv_coupon_value.setText(bean.getDiscountMoney());
            }
            tv_stationName.setText(bean.getStationName());
            tv_order_no.setText(bean.getChargeSeq());
            tv_shebei_type_value.setText(bean.getEquipmentType());
            tv_shebei_no_value.setText(bean.getEquipmentId());
            tv_dianliang.setText(bean.getElect());
            // chargingTime must be whole seconds as text; Integer.parseInt throws on empty or
            // decimal text. For example, "3725" becomes "01:02:05".
            String chargingTime = getTime(Integer.parseInt(bean.getChargingTime()));
            tv_shichang.setText(chargingTime);
            if (TextUtils.isEmpty(bean.getStartTime())) {
                tv_chongdianshijian.setText("");
            } else {
                tv_chongdianshijian.setText(DateUtil.StringToString(bean.getStartTime()
                        , DateStyle.YYYY_MM_DD_HH_MM_SS_EN));
            }
            tv_dianfei.setText(bean.getChargingFee());
            tv_fuwufei.setText(bean.getServiceMoney());
            tv_orderprice.setText(bean.getTotalMoney());
            // The same total is shown in two places on the screen.
            tv_orderprice1.setText(bean.getTotalMoney());
            // The paid amount and payment kind come from the first of the wx, zfb and account
            // amounts that is neither empty, "0" nor "0.00". If none qualifies, payMoney sets only
            // the amount and tv_order_pay_type keeps its earlier text. Example: wx "0.00" and zfb
            // "12.5" give "支付宝支付" and "¥ 12.5".
            if (!TextUtils.isEmpty(bean.getWxPayMoney()) && !bean.getWxPayMoney().equals("0") && !bean.getWxPayMoney().equals("0.00")) {
                tv_order_pay_type.setText("微信支付");
                tv_shifuprice.setText("¥ " + bean.getWxPayMoney());
            } else {
                if (!TextUtils.isEmpty(bean.getZfbPaymoney()) && !bean.getZfbPaymoney().equals("0") && !bean.getZfbPaymoney().equals("0.00")) {
                    tv_order_pay_type.setText("支付宝支付");
                    tv_shifuprice.setText("¥ " + bean.getZfbPaymoney());
                } else {
                    if (!TextUtils.isEmpty(bean.getAccountPayMoney()) && !bean.getAccountPayMoney().equals("0") && !bean.getAccountPayMoney().equals("0.00")) {
                        tv_order_pay_type.setText("余额支付");
                        tv_shifuprice.setText("¥ " + bean.getAccountPayMoney());
                    } else {
                        if (!TextUtils.isEmpty(bean.getPayMoney()) && !bean.getPayMoney().equals("0") && !bean.getPayMoney().equals("0.00")) {
                            tv_shifuprice.setText("¥ " + bean.getPayMoney());
                        }
                    }
                }
            }

            // removeList drops repeated card numbers from bean's own list in place. List position
            // 0 then fills the main-card row, and positions 1 to 10 fill extra rows 1 to 10.
            // Entries after position 10 are not shown. Example: cards numbered A, B, A give the
            // main row A and extra row 1 B.
            if (bean.getCardsPayMoney() != null && bean.getCardsPayMoney().size() > 0) {//多卡支付
                List<ChargeCardEntity> payList = removeList(bean.getCardsPayMoney());
                for (int i = 0; i < payList.size(); i++) {
                    if (i == 0) {
                        rl_zhu_card.setVisibility(View.VISIBLE);
                        tv_zhu_card_name.setText(payList.get(i).getCardName());
                        tv_zhu_card_meony.setText(payList.get(i).getCardPayMoney());
                    } else if (i == 1) {
                        rl_fu_card1.setVisibility(View.VISIBLE);
                        tv_fu_card1_name.setText(payList.get(i).getCardName());
                        tv_fu_card1_meony.setText(payList.get(i).getCardPayMoney());
                    } else if (i == 2) {
                        rl_fu_card2.setVisibility(View.VISIBLE);
                        tv_fu_card2_name.setText(payList.get(i).getCardName());
                        tv_fu_card2_meony.setText(payList.get(i).getCardPayMoney());
                    } else if (i == 3) {
                        rl_fu_card3.setVisibility(View.VISIBLE);
                        tv_fu_card3_name.setText(payList.get(i).getCardName());
                        tv_fu_card3_meony.setText(payList.get(i).getCardPayMoney());
                    } else if (i == 4) {
                        rl_fu_card4.setVisibility(View.VISIBLE);
                        tv_fu_card4_name.setText(payList.get(i).getCardName());
                        tv_fu_card4_meony.setText(payList.get(i).getCardPayMoney());
                    } else if (i == 5) {
                        rl_fu_card5.setVisibility(View.VISIBLE);
                        tv_fu_card5_name.setText(payList.get(i).getCardName());
                        tv_fu_card5_meony.setText(payList.get(i).getCardPayMoney());
                    } else if (i == 6) {
                        rl_fu_card6.setVisibility(View.VISIBLE);
                        tv_fu_card6_name.setText(payList.get(i).getCardName());
                        tv_fu_card6_meony.setText(payList.get(i).getCardPayMoney());
                    } else if (i == 7) {
                        rl_fu_card7.setVisibility(View.VISIBLE);
                        tv_fu_card7_name.setText(payList.get(i).getCardName());
                        tv_fu_card7_meony.setText(payList.get(i).getCardPayMoney());
                    } else if (i == 8) {
                        rl_fu_card8.setVisibility(View.VISIBLE);
                        tv_fu_card8_name.setText(payList.get(i).getCardName());
                        tv_fu_card8_meony.setText(payList.get(i).getCardPayMoney());
                    } else if (i == 9) {
                        rl_fu_card9.setVisibility(View.VISIBLE);
                        tv_fu_card9_name.setText(payList.get(i).getCardName());
                        tv_fu_card9_meony.setText(payList.get(i).getCardPayMoney());
                    } else if (i == 10) {
                        rl_fu_card10.setVisibility(View.VISIBLE);
                        tv_fu_card10_name.setText(payList.get(i).getCardName());
                        tv_fu_card10_meony.setText(payList.get(i).getCardPayMoney());
                    }
                }
            }
            // This block runs after the ones above. Any non-empty otherPayWay therefore replaces
            // the paid amount with otherPayMoneyStr, even when that is "0", while the payment
            // label changes only for a non-zero amount.
            if (!TextUtils.isEmpty(bean.getOtherPayWay())) {

                if (!TextUtils.isEmpty(bean.getOtherPayMoneyStr()) && !bean.getOtherPayMoneyStr().equals("0") && !bean.getOtherPayMoneyStr().equals("0.00")) {//第三方支付
                    tv_order_pay_type.setText(bean.getOtherPayWay());
                }
                tv_shifuprice.setText("¥ " + bean.getOtherPayMoneyStr());
            }

            // Status codes: 10 created, 20 charging, 40 awaiting payment, 41 payment being
            // confirmed, 50 paid, 60 completed, 30 charging stopped, 31 stop being confirmed, -1
            // cancelled, -2 fault. Any other code leaves the status label unchanged.
            if (bean.getOrderState().equals("10")) {
                tv_status_value.setText("已创建");
            } else if (bean.getOrderState().equals("20")) {
                tv_status_value.setText("充电中");
            } else if (bean.getOrderState().equals("40")) {
                tv_status_value.setText("待支付");
                ll_bottom_btn.setVisibility(View.VISIBLE);
                cb_btn.setText("订单支付");

                // The casts need both buttons to sit in a RelativeLayout, or they throw
                // ClassCastException. For state 40, cb_btn takes the window width less 30 (a 1080
                // px window gives 1050) and print_btn shrinks to 0. setLayoutParams below makes
                // the edited params take effect.
                RelativeLayout.LayoutParams cb_btnLayoutParams = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                RelativeLayout.LayoutParams print_btnLayoutParams = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();
                cb_btnLayoutParams.width = Tools.getWindowWith(this) - 30;
                cb_btnLayoutParams.rightMargin = 0;
                print_btnLayoutParams.width = 0;
                print_btnLayoutParams.leftMargin = 0;
                cb_btn.setLayoutParams(cb_btnLayoutParams);
                print_btn.setLayoutParams(print_btnLayoutParams);

            } else if (bean.getOrderState().equals("41")) {
                tv_status_value.setText("收款确认中");
            } else if (bean.getOrderState().equals("50") || bean.getOrderState().equals("60")) {
                ll_payinfo.setVisibility(View.VISIBLE);
                ll_payinfo_title.setVisibility(View.VISIBLE);
                if (bean.getOrderState().equals("50")) {//已支付
                    tv_status_value.setText("已支付");

                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    cb_btn.setText("评价订单");
                    cb_btn.setTextColor(getResources().getColor(R.color.text_pj));
                    cb_btn.setBackground(getResources().getDrawable(R.drawable.chong_pj_bg));

                    RelativeLayout.LayoutParams cb_btnLayoutParams = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                    RelativeLayout.LayoutParams print_btnLayoutParams = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();
                    // Discount "1" splits the width: for 1080, (1080 - 90) / 2 = 495 for each
                    // button, with 15 px inner margins. Discount "3" gives cb_btn 540 - 60 = 480
                    // and a greyed print_btn 540 - 15 = 525, with margins left as they were. Any
                    // other discount shows cb_btn alone.
                    if (bean.getDiscount().equals("1")) {
                        cb_btnLayoutParams.width = (Tools.getWindowWith(this) - 90) / 2;
                        print_btnLayoutParams.width = (Tools.getWindowWith(this) - 90) / 2;
                        cb_btnLayoutParams.rightMargin = 15;
                        print_btnLayoutParams.leftMargin = 15;
                        print_btn.setText("打印小票");
                    } else if (bean.getDiscount().equals("3")) {
                        cb_btnLayoutParams.width = (Tools.getWindowWith(this) / 2) - 60;
                        print_btnLayoutParams.width = (Tools.getWindowWith(this) / 2) - 15;
                        print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                        // This runs after the binder's setOnClickListener, so print_btn stays
                        // untappable until something makes it clickable again.
                        print_btn.setClickable(false);
                        print_btn.setBackgroundColor(Color.parseColor("#CCCCCC"));
                        print_btn.setText("小票已打印");
                    } else {
                        cb_btnLayoutParams.width = Tools.getWindowWith(this) - 30;
                        cb_btnLayoutParams.rightMargin = 0;
                        print_btnLayoutParams.width = 0;
                        print_btnLayoutParams.leftMargin = 0;
                    }
                    cb_btn.setLayoutParams(cb_btnLayoutParams);
                    print_btn.setLayoutParams(print_btnLayoutParams);
                } else {//已完成
                    tv_status_value.setText("已完成");
                    RelativeLayout.LayoutParams cb_btnLayoutParams = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                    RelativeLayout.LayoutParams print_btnLayoutParams = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();
                    // In state 60 only discounts "1" and "3" show the bottom bar, and in both
                    // cases print_btn alone at full width. For other discounts, visibility and
                    // sizes are left as they were.
                    if (bean.getDiscount().equals("1")) {
                        ll_bottom_btn.setVisibility(View.VISIBLE);
                        cb_btnLayoutParams.width = 0;
                        cb_btnLayoutParams.rightMargin = 0;
                        print_btnLayoutParams.width = Tools.getWindowWith(this) - 30;
                        print_btnLayoutParams.leftMargin = 0;
                        print_btn.setText("打印小票");

                        cb_btn.setLayoutParams(cb_btnLayoutParams);
                        print_btn.setLayoutParams(print_btnLayoutParams);
                    } else if (bean.getDiscount().equals("3")) {
                        ll_bottom_btn.setVisibility(View.VISIBLE);
                        cb_btnLayoutParams.width = 0;
                        print_btnLayoutParams.width = Tools.getWindowWith(this) - 30;

                        print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                        print_btn.setClickable(false);
                        print_btn.setBackgroundColor(Color.parseColor("#CCCCCC"));
                        print_btn.setText("小票已打印");

                        cb_btn.setLayoutParams(cb_btnLayoutParams);
                        print_btn.setLayoutParams(print_btnLayoutParams);
                    }
                }

                // The ticket tips for discounts "2" and "5" apply in both states 50 and 60,
                // independently of the buttons.
                if (bean.getDiscount().equals("2")) {
                    ll_printTips.setVisibility(View.VISIBLE);
                    tv_ticketFree.setText("提示: 已停车限免,车辆可直接出库");
                }

                if (bean.getDiscount().equals("5")) {
                    ll_printTips.setVisibility(View.VISIBLE);
                    tv_ticketFree.setText("提示: 充电前未绑定车牌，无法享受停车限免");
                }
            } else if (bean.getOrderState().equals("30")) {
                tv_status_value.setText("停止充电");
                RelativeLayout.LayoutParams cb_btnLayoutParams = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                RelativeLayout.LayoutParams print_btnLayoutParams = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();

                // States 30 and 31 show a full-width print button only for discount "1".
                if (bean.getDiscount().equals("1")) {
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    cb_btnLayoutParams.width = 0;
                    cb_btnLayoutParams.rightMargin = 0;
                    print_btnLayoutParams.width = Tools.getWindowWith(this) - 30;
                    print_btnLayoutParams.leftMargin = 0;
                    print_btn.setText("打印小票");

                    cb_btn.setLayoutParams(cb_btnLayoutParams);
                    print_btn.setLayoutParams(print_btnLayoutParams);
                }
            } else if (bean.getOrderState().equals("31")) {
                tv_status_value.setText("停止充电确认中");
                RelativeLayout.LayoutParams cb_btnLayoutParams = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                RelativeLayout.LayoutParams print_btnLayoutParams = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();
                if (bean.getDiscount().equals("1")) {
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    cb_btnLayoutParams.width = 0;
                    cb_btnLayoutParams.rightMargin = 0;
                    print_btnLayoutParams.width = Tools.getWindowWith(this) - 30;
                    print_btnLayoutParams.leftMargin = 0;
                    print_btn.setText("打印小票");

                    cb_btn.setLayoutParams(cb_btnLayoutParams);
                    print_btn.setLayoutParams(print_btnLayoutParams);
                }
            } else if (bean.getOrderState().equals("-1")) {
                tv_status_value.setText("取消");
            } else if (bean.getOrderState().equals("-2")) {
                tv_status_value.setText("故障");
            }


        }
    }

    /**
     * Only a reply whose code is "0" starts a ten-second countdown on print_btn; any other code
     * changes nothing. Each success builds a new CountdownUtil in the countdownUtil field.
     */
    @Override
    public void responseSucceed(Feed obj) {
        Feed<CommonFeed> feed = obj;
        if (feed.getCode().equals("0")) {
            countdownUtil = new CountdownUtil(1000 * 10);

            countdownUtil.countdown();
        }
    }

    /**
     * Wraps a CountDownTimer that greys out print_btn. time is the total in milliseconds.
     * countdown() starts a new timer each time it is called. stopThread cancels the timer the last
     * countdown() started and throws NullPointerException if countdown() has not run yet.
     */
    public class CountdownUtil {
        SimpleDateFormat formatter;
        String hms;
        CountdownThread thread;

        private long time;

        public CountdownUtil(long time) {
            this.time = time;
        }

        public void countdown() {
            formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT +8:00"));
            thread = new CountdownThread(time, 1000);
            thread.start();
        }

        public void stopThread() {
            thread.cancel();
        }

        /**
         * CountDownTimer delivers onTick and onFinish through a Handler on the thread that builds
         * it. Both callbacks change print_btn, so countdown() must be called on the main thread.
         */
        class CountdownThread extends CountDownTimer {

            public CountdownThread(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // mss holds whole seconds left: 9400 ms gives 9 and the label "9s". Only second =
                // mss % 60 is shown, so a countdown of 75 s would read "15s".
                int mss = Integer.parseInt("" + millisUntilFinished / 1000);
                long day = mss / (24 * 60 * 60);
                long hour = (mss % (24 * 60 * 60)) / (60 * 60);
                long minute = (mss % (60 * 60)) / 60;
                long second = mss % 60;
                print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                // Disabling print_btn on every tick blocks repeat print requests until onFinish.
                print_btn.setEnabled(false);
                print_btn.setBackgroundColor(Color.parseColor("#CCCCCC"));
                print_btn.setText(second + "s");
            }

            @Override
            public void onFinish() {
                // Restores the tappable green print button with its original label once the
                // countdown ends.
                print_btn.setEnabled(true);
                print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                print_btn.setBackgroundColor(Color.parseColor("#5FAD4A"));
                print_btn.setText("打印小票");
            }
        }
    }

    /**
     * Reused by onClick for whichever screen cb_btn opens.
     */
    Intent intent;
    private CountdownUtil countdownUtil;

    /**
     * The detail is fetched again on every resume. Coming back from the pay screen, which this one
     * stays under, therefore shows the updated state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getOrderDetail();
    }

    /**
     * Reads the session token from shared storage and signs the chargeSeq parameter with it
     * through SignUtils.getParams. The reply arrives in succeed.
     */
    private void getOrderDetail() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("chargeSeq", chargeSeq);
        getMvpPresenter().getOrderDetailInfo("rest/app/v3/order/detail", SignUtils.getParams(paramsData, token));
    }

    /**
     * Handles the scan reply from getChargeInfo. Only non-null data opens ChargeAffirmActivity
     * with that data and deviceCode, then finishes this screen. With null data the screen stays
     * open, but deviceCode is now set, so the next back key takes the default path in onKeyDown.
     */
    @Override
    public void addData(Feed<ChargeInfoBean> listFeed) {
        if (listFeed.getData() != null) {
            Intent intent = new Intent(OrderThaliDetailActivity.this, ChargeAffirmActivity.class);
            intent.putExtra("bean", listFeed.getData());
            intent.putExtra("qrCode", deviceCode);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> feedFeed) {

    }

    /**
     * One handler for the back row and both bottom buttons, told apart by view id.
     */
    @OnClick({R.id.rl_back_left, R.id.cb_btn, R.id.print_btn})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_back_left:
                colseFinishActivity();
                break;
            case R.id.cb_btn:
                // In state 40 the pay screen opens without finishing, so onResume refreshes this
                // screen on return. In every other state the comment screen opens with operator,
                // station and order ids, and this screen finishes.
                if (bean.getOrderState().equals("40")) {
                    intent = new Intent(this, OrderPayActivity.class);
                    intent.putExtra("chargeSeq", bean.getChargeSeq());
                    startActivity(intent);
                } else {
                    intent = new Intent(this, PublishCommentActivity.class);
                    intent.putExtra("operatorId", bean.getOperatorId());
                    intent.putExtra("stationId", bean.getStationId());
                    intent.putExtra("orderId", bean.getChargeSeq());
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.print_btn:
                DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
                String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
                HashMap<String, String> paramsData = new HashMap<>();
                paramsData.put("chargeSeq", chargeSeq);
                // Every print request sends discount "1". A successful reply is handled in
                // responseSucceed.
                paramsData.put("discount", "1");
                getMvpPresenter().getPrintTicket("rest/app/v3/charging/printTicket", SignUtils.getParams(paramsData, token));

                break;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back key runs colseFinishActivity alone, which either finishes the screen or
        // waits for the scan reply (deviceCode is read there); a second back key leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && deviceCode == null) {
            colseFinishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
            将秒数格式化为 时:分:秒
        */
    public static String getTime(int totalSecond) {
        String s = "";
        // Formats whole seconds as hours:minutes:seconds with two-digit fields. Examples: 59 gives
        // "00:00:59", 125 gives "00:02:05", 3725 gives "01:02:05". Hours are not capped, so 360000
        // gives "100:00:00".
        if (totalSecond < 60) {
            String sec = String.format("00:00:%02d", totalSecond % 60);
            s = sec;
        } else if (totalSecond < 60 * 60) {
            String sec = String.format("00:%02d:%02d", totalSecond / 60, totalSecond % 60);
            s = sec;
        } else {
            String sec = String.format("%02d:%02d:%02d", totalSecond / 3600,
                    totalSecond % 3600 / 60,
                    totalSecond % 60);
            s = sec;
        }
        return s;
    }

    public static int px2dip(Context context, float pxValue) {
        // Converts pixels to density-independent units, rounded to the nearest whole number. With
        // density 2.0, 45 px gives 22.5 + 0.5 = 23.0, then 23.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    //去除卡号重复的卡
    public static List removeList(List<ChargeCardEntity> selectList) {
        // Keeps the first card of each card number and removes later repeats from the given list
        // itself, returning that same list. For A, B, A, C, B: i = 0 removes the A at index 2,
        // giving A, B, C, B; i = 1 removes the trailing B, giving A, B, C. Counting j downward
        // keeps the indices still to be visited valid after each removal.
        for (int i = 0; i < selectList.size() - 1; i++) {
            //倒叙循环
            for (int j = selectList.size() - 1; j > i; j--) {
                //如果相等，remove
                if (selectList.get(j).getCardNo().equals(selectList.get(i).getCardNo())) {
                    selectList.remove(j);
                }
            }
        }
        return selectList;
    }

    /**
     * 退出结束页面
     */
    private void colseFinishActivity() {
        // Reads the stored device code into the field before the check, so onKeyDown sees it on
        // the next back key. Only a non-empty code together with noticeType "1" sends the scan
        // request; otherwise the screen finishes at once.
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        deviceCode = dataManagementCenter.getDataString(DataType.sp, "deviceCode");
        if (!TextUtils.isEmpty(deviceCode) && "1".equals(noticeType)) {
            getChargeInfo(deviceCode);
        } else {
            finish();
        }
    }

    /**
     * Sends an empty operatorId with the given code, signed with the session token. The reply
     * arrives in addData.
     */
    private void getChargeInfo(String qrCode) {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("operatorId", "");
        paramsData.put("qrCode", qrCode);
        getMvpPresenter().getChargeInfo("rest/app/v3/charging/scan", SignUtils.getParams(paramsData, token));
    }
}
