/*
 * Shows one charging order fetched by its sequence number and offers the next step from it: pay,
 * review, print a ticket or resume a scan. chargeSeq and noticeType come from the launching
 * intent. Every onResume requests the detail through the presenter, and succeed stores the
 * returned bean and calls onRefreshView. onRefreshView fills the labels and picks which rows and
 * buttons appear from the order state and discount codes. The cb_btn handler reads that stored
 * bean. A print reply with code "0" starts a ten-second countdown that locks print_btn.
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
 * 订单详情
 */

@CreatePresenter(OrderPresenter.class)
public class OrderDetailActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {

    /**
     * initImmersionBar hands this header layout to ImmersionBar as the title bar, so it must be
     * bound before that call.
     */
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;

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

    /**
     * cb_btn is the primary action. Its label and target depend on the order state: it pays when
     * the state is "40" and opens the review screen otherwise, as onClick shows.
     */
    @Bind(R.id.cb_btn)
    CheckEditTextEmptyButton cb_btn;

    /**
     * print_btn sends the print request. onRefreshView sizes it against cb_btn, and
     * CountdownThread locks it while a print reply is pending.
     */
    @Bind(R.id.print_btn)
    CheckEditTextEmptyButton print_btn;

    /**
     * rl_zhu_card shows entry 0 of the de-duplicated card list. rl_fu_card1 to rl_fu_card10 show
     * entries 1 to 10 by index.
     */
    @Bind(R.id.rl_zhu_card)
    RelativeLayout rl_zhu_card;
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
    @Bind(R.id.rl_coupon)
    RelativeLayout rl_coupon;


    /**
     * bean stays null until the first detail reply and is replaced on each reply. onRefreshView
     * and the cb_btn click both read it.
     */
    private OrderDetailInfoBean bean;
    /**
     * chargeSeq keys both the detail request and the print request. It is set once from the intent
     * extra and not changed afterwards.
     */
    private String chargeSeq;
    /**
     * This single field is reassigned for each navigation in onClick.
     */
    Intent intent;

    /**
     * countdownUtil holds the countdown created by the most recent successful print reply.
     */
    private CountdownUtil countdownUtil;
    /**
     * deviceCode stays null until colseFinishActivity reads it from storage. onKeyDown uses that
     * null, and addData forwards the value as "qrCode".
     */
    private String deviceCode;
    /**
     * Only the value "1" lets the back action restart a scan instead of closing the screen.
     */
    private String noticeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so the bound fields already
        // exist when the base class runs its own setup.
        setContentView(R.layout.activity_orderdetail_new);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // onResume runs after onCreate, so the first detail request already has this value. A
        // missing extra leaves it null, and null is then put into the request map.
        chargeSeq = getIntent().getStringExtra("chargeSeq");
        noticeType = getIntent().getStringExtra("noticeType");
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The bound header layout is passed as the title bar. This relies on ButterKnife.bind
        // having run, which onCreate does first.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();//设置透明状态栏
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
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in onCreate refreshes the order whenever the screen comes back
        // into view. One case is the return from OrderPayActivity, which cb_btn starts without
        // finishing this screen.
        getOrderDetail();
    }

    /**
     * Builds the request for one order. The session token comes from shared storage under
     * "sessionId" and the order key goes under "chargeSeq". Both pass through SignUtils.getParams
     * before the presenter sends them to the order detail path.
     */
    private void getOrderDetail() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("chargeSeq", chargeSeq);
        getMvpPresenter().getOrderDetailInfo("rest/app/v3/order/detail", SignUtils.getParams(paramsData, token));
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
    public void showErrorMsg(String msg, String errorCode) {
        // Error messages are the only feedback shown, as a short toast. The loading and plain
        // message callbacks above do nothing.
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        // Reports false on every call.
        return false;
    }

    @Override
    public void succeed(BaseFeed body) {
        // The cast is unchecked, so the data type is verified only when the bean's getters are
        // first used in onRefreshView.
        Feed<OrderDetailInfoBean> orderDetailInfoBeanFeed = (Feed<OrderDetailInfoBean>) body;
        bean = orderDetailInfoBeanFeed.getData();

        // If getData returns null, bean becomes null and onRefreshView changes nothing, so the
        // previous content stays on screen.
        onRefreshView();
    }

    private void onRefreshView() {
        if (bean != null) {
            // Empty discount amounts are replaced with "0" so that the Double.parseDouble calls
            // below never receive an empty string.
            if (TextUtils.isEmpty(bean.getActualTaxiDiscountMoney())) {
                bean.setActualTaxiDiscountMoney("0");
            }
            if (TextUtils.isEmpty(bean.getOperatorDiscountMoney())) {
                bean.setOperatorDiscountMoney("0");
            }
            if (TextUtils.isEmpty(bean.getTaxiDiscountMoney())) {
                bean.setTaxiDiscountMoney("0");
            }
            if (TextUtils.isEmpty(bean.getActualTaxiDiscountMoney()) && TextUtils.isEmpty(bean.getOperatorDiscountMoney())) {
                rl_butie.setVisibility(View.GONE);
            } else if (Double.parseDouble(bean.getActualTaxiDiscountMoney()) > 0 || Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
                // Taxi amounts take precedence. If either one is above zero, this row shows a taxi
                // amount even when the operator amount is positive too. For example, actual "0",
                // taxi "5.00" and operator "2.00" in state "50" show "0".
                rl_butie.setVisibility(View.VISIBLE);
                // In states "50" and "60" the actual taxi amount is shown; in every other state
                // the planned taxi amount is shown.
                if (bean.getOrderState().equals("50") || bean.getOrderState().equals("60")) {
                    tv_butie.setText(bean.getActualTaxiDiscountMoney());
                } else {
                    tv_butie.setText(bean.getTaxiDiscountMoney());
                }
                tv_butie_text.setText("出租车补贴");
            } else if (Double.parseDouble(bean.getOperatorDiscountMoney()) > 0) {
                // The operator amount is shown only when both taxi amounts are zero or less. All
                // three at zero hides the row.
                rl_butie.setVisibility(View.VISIBLE);
                tv_butie.setText(bean.getOperatorDiscountMoney());
                tv_butie_text.setText("网约车优惠");
            } else {
                rl_butie.setVisibility(View.GONE);
            }

            // The coupon row is hidden for empty text, "0" or "0.00", compared as strings. Any
            // other text, such as "0.0", shows the row with that text.
            if(TextUtils.isEmpty(bean.getDiscountMoney()) || bean.getDiscountMoney().equals("0") || bean.getDiscountMoney().equals("0.00")){
                rl_coupon.setVisibility(View.GONE);
            }else{
                rl_coupon.setVisibility(View.VISIBLE);
                tv_coupon_value.setText(bean.getDiscountMoney());
            }

            tv_stationName.setText(bean.getStationName());
            tv_order_no.setText(bean.getChargeSeq());
            tv_shebei_type_value.setText(bean.getEquipmentType());
            tv_shebei_no_value.setText(bean.getEquipmentId());
            tv_dianliang.setText(bean.getElect());

            // chargingTime is parsed as whole seconds and formatted by getTime; for example,
            // "3725" becomes "01:02:05". It must be an integer string because it goes straight to
            // parseInt.
            String chargingTime = getTime(Integer.parseInt(bean.getChargingTime()));
            tv_shichang.setText(chargingTime);
            if (TextUtils.isEmpty(bean.getStartTime())) {
                tv_chongdianshijian.setText("");
            } else {
                // An empty start time shows a blank label. Otherwise DateUtil reformats the text
                // with the YYYY_MM_DD_HH_MM_SS_EN style.
                tv_chongdianshijian.setText(DateUtil.StringToString(bean.getStartTime(), DateStyle.YYYY_MM_DD_HH_MM_SS_EN));
            }
            tv_dianfei.setText(bean.getChargingFee());
            tv_fuwufei.setText(bean.getServiceMoney());
            tv_orderprice.setText(bean.getTotalMoney());
            tv_orderprice1.setText(bean.getTotalMoney());

            // The paid amount comes from the first nonzero source in this order: WeChat, Alipay,
            // balance, then the generic payMoney. Nonzero means not empty, "0" or "0.00" as
            // strings. If all four are zero, neither label is touched.
            if (!TextUtils.isEmpty(bean.getWxPayMoney()) && !bean.getWxPayMoney().equals("0") && !bean.getWxPayMoney().equals("0.00")) {
                tv_order_pay_type.setText("微信支付");
                tv_shifuprice.setText("¥ " + bean.getWxPayMoney());
            } else if (!TextUtils.isEmpty(bean.getZfbPaymoney()) && !bean.getZfbPaymoney().equals("0") && !bean.getZfbPaymoney().equals("0.00")) {
                tv_order_pay_type.setText("支付宝支付");
                tv_shifuprice.setText("¥ " + bean.getZfbPaymoney());
            } else if (!TextUtils.isEmpty(bean.getAccountPayMoney()) && !bean.getAccountPayMoney().equals("0") && !bean.getAccountPayMoney().equals("0.00")) {
                tv_order_pay_type.setText("余额支付");
                tv_shifuprice.setText("¥ " + bean.getAccountPayMoney());
            } else if (!TextUtils.isEmpty(bean.getPayMoney()) && !bean.getPayMoney().equals("0") && !bean.getPayMoney().equals("0.00")) {
                // The generic payMoney fallback sets the price but no pay type label, so that
                // label keeps the layout's text or the one from an earlier refresh.
                tv_shifuprice.setText("¥ " + bean.getPayMoney());
            }

            // Card payments are de-duplicated by card number, which shrinks bean's own list in
            // place. Index 0 fills the main card row and indexes 1 to 10 fill the secondary rows.
            // Entries past index 10 have no row and are not shown.
            if (bean.getCardsPayMoney() != null && bean.getCardsPayMoney().size() > 0) {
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

            // Another payment way, when present, overrides the choice above. The price text is
            // always replaced with its amount, but the pay type label changes only when that
            // amount is nonzero. With a zero or empty amount, the price becomes "¥ " plus that
            // text while the earlier label stays.
            if (!TextUtils.isEmpty(bean.getOtherPayWay())) {
                if (!TextUtils.isEmpty(bean.getOtherPayMoneyStr()) && !bean.getOtherPayMoneyStr().equals("0") && !bean.getOtherPayMoneyStr().equals("0.00")) {
                    tv_order_pay_type.setText(bean.getOtherPayWay());
                }
                tv_shifuprice.setText("¥ " + bean.getOtherPayMoneyStr());
            }

            // Order states arrive as string codes, and getOrderState must be non-null. Each listed
            // code sets the status label. States "40", "41", "50", "60", "30" and "31" also lay
            // out the two bottom buttons. An unlisted code leaves everything as it was.
            if (bean.getOrderState().equals("10")) {
                tv_status_value.setText("已创建");
            } else if (bean.getOrderState().equals("20")) {
                tv_status_value.setText("充电中");
            } else if (bean.getOrderState().equals("40")) {
                tv_status_value.setText("待支付");
                ll_bottom_btn.setVisibility(View.VISIBLE);
                cb_btn.setText("订单支付");
                RelativeLayout.LayoutParams cb_btnLayoutParams = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();//取控件当前的布局参数
                RelativeLayout.LayoutParams print_btnLayoutParams = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();//取控件当前的布局参数

                // For state "40", cb_btn takes the window width less 30 and print_btn collapses to
                // width 0. With a 1080 window, cb_btn gets 1050.
                cb_btnLayoutParams.width = Tools.getWindowWith(this) - 30;
                cb_btnLayoutParams.rightMargin = 0;
                print_btnLayoutParams.width = 0;
                print_btnLayoutParams.leftMargin = 0;
                cb_btn.setLayoutParams(cb_btnLayoutParams);
                print_btn.setLayoutParams(print_btnLayoutParams);
            } else if (bean.getOrderState().equals("41")) {
                tv_status_value.setText("收款确认中");
                ll_bottom_btn.setVisibility(View.VISIBLE);
                cb_btn.setText("评价订单");
                cb_btn.setTextColor(getResources().getColor(R.color.text_pj));
                cb_btn.setBackground(getResources().getDrawable(R.drawable.chong_pj_bg));
                RelativeLayout.LayoutParams cb_btnLayoutParams = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();//取控件当前的布局参数
                RelativeLayout.LayoutParams print_btnLayoutParams = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();//取控件当前的布局参数
                // Discount code "1" labels print_btn for printing and splits the row. Each button
                // is (W - 90) / 2 wide with a 15 margin on the inner side of each; for W = 1080
                // that is 495 each, 1020 in total.
                if (bean.getDiscount().equals("1")) {
                    cb_btnLayoutParams.width = (Tools.getWindowWith(this) - 90) / 2;
                    print_btnLayoutParams.width = (Tools.getWindowWith(this) - 90) / 2;

                    cb_btnLayoutParams.rightMargin = 15;
                    print_btnLayoutParams.leftMargin = 15;
                    print_btn.setText("打印小票");
                } else if (bean.getDiscount().equals("3")) {
                    // Code "3" greys print_btn, makes it unclickable and labels it as already
                    // printed. The widths are W / 2 - 60 and W / 2 - 15, which is 480 and 525 for
                    // W = 1080. The margins are not changed.
                    cb_btnLayoutParams.width = Tools.getWindowWith(this) / 2 - 60;
                    print_btnLayoutParams.width = Tools.getWindowWith(this) / 2 - 15;
                    print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                    print_btn.setClickable(false);
                    print_btn.setBackgroundColor(Color.parseColor("#CCCCCC"));
                    print_btn.setText("小票已打印");
                } else {
                    // Any other code gives cb_btn the full W - 30 width and collapses print_btn,
                    // as in state "40".
                    cb_btnLayoutParams.width = Tools.getWindowWith(this) - 30;
                    cb_btnLayoutParams.rightMargin = 0;
                    print_btnLayoutParams.width = 0;
                    print_btnLayoutParams.leftMargin = 0;
                }
                cb_btn.setLayoutParams(cb_btnLayoutParams);
                print_btn.setLayoutParams(print_btnLayoutParams);
            } else if (bean.getOrderState().equals("50") || bean.getOrderState().equals("60")) {
                // States "50" and "60" both show the payment detail section. "50" adds the review
                // button alongside the print options. "60" shows only print_btn, and only when the
                // discount code is "1" or "3".
                ll_payinfo.setVisibility(View.VISIBLE);
                ll_payinfo_title.setVisibility(View.VISIBLE);
                if (bean.getOrderState().equals("50")) {
                    tv_status_value.setText("已支付");
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    cb_btn.setText("评价订单");
                    cb_btn.setTextColor(getResources().getColor(R.color.text_pj));
                    cb_btn.setBackground(getResources().getDrawable(R.drawable.chong_pj_bg));
                    RelativeLayout.LayoutParams cb_btnLayoutParams = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();//取控件当前的布局参数
                    RelativeLayout.LayoutParams print_btnLayoutParams = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();//取控件当前的布局参数

                    if (bean.getDiscount().equals("1")) {
                        cb_btnLayoutParams.width = (Tools.getWindowWith(this) - 90) / 2;
                        print_btnLayoutParams.width = (Tools.getWindowWith(this) - 90) / 2;

                        cb_btnLayoutParams.rightMargin = 15;
                        print_btnLayoutParams.leftMargin = 15;
                        print_btn.setText("打印小票");
                    } else if (bean.getDiscount().equals("3")) {
                        cb_btnLayoutParams.width = Tools.getWindowWith(this) / 2 - 60;
                        print_btnLayoutParams.width = Tools.getWindowWith(this) / 2 - 15;
                        print_btn.setTextColor(Color.parseColor("#FFFFFF"));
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
                } else {
                    tv_status_value.setText("已完成");
                    RelativeLayout.LayoutParams cb_btnLayoutParams = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();//取控件当前的布局参数
                    RelativeLayout.LayoutParams print_btnLayoutParams = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();//取控件当前的布局参数
                    // In state "60" with code "1", cb_btn collapses to 0 and print_btn takes W -
                    // 30. Other codes leave the bottom bar hidden or as an earlier refresh set it.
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

                // Codes "2" and "5" leave the buttons alone and only show a parking tip in
                // ll_printTips. These checks run after the button layout and apply to both "50"
                // and "60".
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
                RelativeLayout.LayoutParams cb_btnLayoutParams = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();//取控件当前的布局参数
                RelativeLayout.LayoutParams print_btnLayoutParams = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();//取控件当前的布局参数
                // In the stop states "30" and "31", only code "1" shows a full-width print button.
                // Other codes leave the bottom bar untouched.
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
                RelativeLayout.LayoutParams cb_btnLayoutParams = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();//取控件当前的布局参数
                RelativeLayout.LayoutParams print_btnLayoutParams = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();//取控件当前的布局参数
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

    @Override
    public void addData(Feed<ChargeInfoBean> body) {
        if (body.getData() != null) {
            // When charge data is present, it goes to ChargeAffirmActivity together with the
            // device code read in colseFinishActivity, and this screen finishes. Null data leaves
            // the screen open.
            Intent intent = new Intent(OrderDetailActivity.this, ChargeAffirmActivity.class);
            intent.putExtra("bean", body.getData());
            intent.putExtra("qrCode", deviceCode);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> body) {

    }

    @Override
    public void responseSucceed(Feed body) {
        Feed<CommonFeed> commonFeed = body;
        // Only code "0" starts the countdown; any other code leaves print_btn as it is. getCode
        // must be non-null because equals is called on it.
        if (commonFeed.getCode().equals("0")) {
            // 10000 ms with 1000 ms ticks shows a falling seconds count on print_btn until
            // onFinish restores it.
            countdownUtil = new CountdownUtil(10000);        //毫秒
            countdownUtil.countdown();
        }
    }

    /**
     * 倒计时
     */
    public class CountdownUtil {

        /**
         * CountdownUtil is an inner class, so its timer writes directly to the activity's
         * print_btn.
         */
        SimpleDateFormat formatter;
        String hms;
        private long time;
        CountdownThread thread;

        /**
         * time is the total duration in milliseconds and is passed unchanged to CountdownThread.
         */
        public CountdownUtil(long time) {
            this.time = time;
        }

        /**
         * thread is created only here, so countdown must run before stopThread.
         */
        public void countdown() {
            formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT +8:00"));      //时区
            //每隔1s执行一次
            thread = new CountdownThread(time, 1000);
            // CountDownTimer delivers its callbacks through a Handler on the thread that created
            // it, so start needs a thread with a Looper.
            thread.start();
        }

        public void stopThread() {
            thread.cancel();
        }

        /**
         * CountdownThread is a CountDownTimer: onTick fires about once per interval and onFinish
         * fires once when the full duration has passed.
         */
        class CountdownThread extends CountDownTimer {

            public CountdownThread(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining milliseconds become whole seconds by integer division; for example,
                // 9400 gives 9 and the text "9s". Within ten seconds, only seconds is nonzero.
                int mss = (Integer.parseInt(millisUntilFinished / 1000 + ""));
                long days = mss / (60 * 60 * 24); //时分秒的换算
                long hours = (mss % (60 * 60 * 24)) / (60 * 60);
                long minutes = (mss % (60 * 60)) / 60;
                long seconds = mss % 60;
                print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                print_btn.setEnabled(false);
                print_btn.setBackgroundColor(Color.parseColor("#CCCCCC"));
                // Every tick reapplies the disabled grey style, so a refresh in between is
                // overridden on the next tick.
                print_btn.setText(seconds + "s");
            }

            @Override
            public void onFinish() {
                // onFinish re-enables the button with a green background and the print label,
                // whatever the order's discount code is.
                print_btn.setEnabled(true);
                print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                print_btn.setBackgroundColor(Color.parseColor("#5FAD4A"));
                print_btn.setText("打印小票");
            }
        }
    }


    @OnClick({R.id.rl_back_left, R.id.cb_btn, R.id.print_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_left:
                colseFinishActivity();
                break;
            case R.id.cb_btn:
                // State "40" opens payment without finishing, so onResume refreshes this order on
                // return. Every other state passes operator, station and order ids to the review
                // screen and closes this one.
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
            // The print request reuses chargeSeq and always sends discount "1". A reply with code
            // "0" in responseSucceed then starts the lock countdown.
            case R.id.print_btn:
                DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
                String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
                HashMap<String, String> paramsData = new HashMap<>();
                paramsData.put("chargeSeq", chargeSeq);
                paramsData.put("discount", "1");
                getMvpPresenter().getPrintTicket("rest/app/v3/charging/printTicket", SignUtils.getParams(paramsData, token));
                break;
        }
    }

    /**
     * Only the back key while deviceCode is still null is consumed here. Every other key goes to
     * the default handling.
     */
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

    /**
     * The back view and the first back key both call this. It reads the stored device code; when
     * one is present and noticeType is "1", it requests charge info for that code instead of
     * closing.
     */
    private void colseFinishActivity() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        deviceCode = dataManagementCenter.getDataString(DataType.sp, "deviceCode");
        // An empty or missing stored code, or any noticeType other than "1", finishes the screen
        // at once.
        if (!TextUtils.isEmpty(deviceCode) && "1".equals(noticeType)) {
            getChargeInfo(deviceCode);
        } else {
            finish();
        }
    }

    /**
     * Sends the scan request with the stored device code as "qrCode", and the session token passes
     * through SignUtils.getParams as in getOrderDetail.
     */
    private void getChargeInfo(String qrCode) {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("operatorId", "");
        paramsData.put("qrCode", qrCode);
        getMvpPresenter().getChargeInfo("rest/app/v3/charging/scan", SignUtils.getParams(paramsData, token));
    }

    // 把秒转换成时分秒 小时，分，秒。
    public static String getTime(int seconds) {
        // Formats whole seconds as HH:MM:SS: 42 gives "00:00:42", 75 gives "00:01:15" and 3725
        // gives "01:02:05". Hours do not wrap at 24, so 360000 gives "100:00:00".
        int second = seconds;
        String time;
        if (second < 60) {
            time = String.format("00:00:%02d", second % 60);
        } else if (second < 60 * 60) {
            time = String.format("00:%02d:%02d", second / 60, second % 60);
        } else {
            time = String.format("%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
        }
        return time;
    }

    /**
     * Divides pixels by the display density and adds 0.5 before truncating, which rounds positive
     * values to the nearest dp. For example, 45 px at density 2.0 gives 22.5 + 0.5 = 23.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 去除list里面重复的数据
     */
    public static List removeList(List<ChargeCardEntity> list) {
        // Keeps the first entry for each card number and removes later ones in place. For card
        // numbers A, B, A, C, the pass with i = 0 removes index 2, leaving A, B, C. j runs
        // downward, so a removal does not shift indexes still to be checked. An empty or
        // one-element list is returned unchanged.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getCardNo().equals(list.get(i).getCardNo())) {
                    list.remove(j);
                }
            }
        }
        // Returns the same list object it was given, now shortened. The raw List type is what
        // onRefreshView assigns to List<ChargeCardEntity>.
        return list;
    }
}
