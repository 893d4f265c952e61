/*
 * Shows the details of one charging order and the actions allowed for it. onCreate reads the
 * order's chargeSeq from the launching Intent, and each onResume asks OrderPresenter for the order
 * detail. The result arrives through succeed, which stores the bean and has onRefreshView fill the
 * text fields and choose which panels and buttons appear from the order state and the discount
 * flag. The action button opens either payment or commenting, while the print button sends a
 * ticket request whose success code starts a ten-second countdown on that button. The back key and
 * the title's back image both go to OrderListActivity and finish this screen.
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
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.home.activity.PublishCommentActivity;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.OrderDetailInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * Declares OrderPresenter as this screen's presenter; among the view callbacks overridden below,
 * only showErrorMsg, succeed and responseSucceed act on their input.
 */
@CreatePresenter(OrderPresenter.class)
public class OrderDetailActivitycopy  extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {


    @Bind(R.id.title)
    TitleView title;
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
    @Bind(R.id.tv_shifuprice)
    TextView tv_shifuprice;


    @Bind(R.id.ll_bottom_btn)
    LinearLayout ll_bottom_btn;
    @Bind(R.id.ll_printTips)
    LinearLayout ll_printTips;



    @Bind(R.id.tv_coupon_value)
    TextView tv_coupon_value;

    @Bind(R.id.rl_butie)
    RelativeLayout rl_butie;


    @Bind(R.id.tv_butie)
    TextView tv_butie;


    @Bind(R.id.tv_butie_text)
    TextView tv_butie_text;

    @Bind(R.id.tv_balance_value)
    TextView tv_balance_value;


    @Bind(R.id.rl_thirdPay)
    RelativeLayout rl_thirdPay;



    @Bind(R.id.tv_thirdPay)
    TextView tv_thirdPay;


    @Bind(R.id.tv_thirdPay_value)
    TextView tv_thirdPay_value;

    @Bind(R.id.ll_payinfo)
    LinearLayout ll_payinfo;



    /**
     * onRefreshView resizes both buttons through their layout params, which it casts to
     * RelativeLayout.LayoutParams.
     */
    @Bind(R.id.cb_btn)
    CheckEditTextEmptyButton  cb_btn;

    @Bind(R.id.print_btn)
    CheckEditTextEmptyButton  print_btn;

    /**
     * Reused by onClick for the payment and comment screens; the title bar and back key build
     * their own local Intent instead.
     */
    Intent    intent;

    /**
     * Order key read once in onCreate and sent with both the detail request and the print-ticket
     * request.
     */
    private String   chargeSeq;

    /**
     * Latest detail from the presenter; null until the first succeed, and replaced on each refresh
     * that onResume triggers.
     */
    private OrderDetailInfoBean bean;

        @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and the binding come before super.onCreate, so the bound fields are
        // already set when the base class's onCreate runs.
        setContentView(R.layout.activity_orderdetail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

            // Read after super.onCreate but before onResume, which is where the first detail
            // request uses it.
            Intent intent = getIntent();
            chargeSeq =  intent.getStringExtra("chargeSeq");
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // Passes the title container to ImmersionBar as its title bar view, after the base class's
        // own bar setup.
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();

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
    public void showLoading(String msg, int percent) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    /**
     * The message becomes a short toast; the code argument is not used.
     */
    @Override
    public void showErrorMsg(String msg,String code) {
        ToastUtil.showShort(this,msg);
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
        // Unchecked cast: the response is taken to carry an OrderDetailInfoBean; a null payload
        // leaves bean null and onRefreshView then changes nothing.
        Feed<OrderDetailInfoBean> order_Feed= (Feed<OrderDetailInfoBean>)feed;
        bean=order_Feed.getData();
            onRefreshView();
    }

    /**
     * Copies bean into the views and picks the panel and button layout by order state. States
     * "10", "20", "41", "-1" and "-2" only set the status text; "40" shows a full-width pay
     * button; "50" and "60" show the payment panel with buttons chosen by the discount flag; "30"
     * and "31" show a full-width print button only when discount is "1".
     */
    private void onRefreshView() {
        if(bean!=null){
            // Subsidy row: hidden when both amounts are empty; otherwise the taxi amount wins when
            // it parses above zero, then the operator amount, else the row is hidden. Example:
            // taxi "0" and operator "5.00" shows 5.00 with the operator label, while taxi "3" and
            // operator "5" shows 3 with the taxi label. Each amount must parse as a double when
            // non-empty.
            if(TextUtils.isEmpty(bean.getTaxiDiscountMoney())&& TextUtils.isEmpty(bean.getOperatorDiscountMoney())){
                rl_butie.setVisibility(View.GONE);
            }else{
                if(!TextUtils.isEmpty(bean.getTaxiDiscountMoney()) && Double.parseDouble(bean.getTaxiDiscountMoney())>0){
                    rl_butie.setVisibility(View.VISIBLE);
                    tv_butie.setText(bean.getTaxiDiscountMoney());
                    tv_butie_text.setText("补贴优惠");
                }else  if(!TextUtils.isEmpty(bean.getOperatorDiscountMoney()) && Double.parseDouble(bean.getOperatorDiscountMoney())>0){
                    rl_butie.setVisibility(View.VISIBLE);
                    tv_butie.setText(bean.getOperatorDiscountMoney());
                    tv_butie_text.setText("充电奖励");
                }else{
                    rl_butie.setVisibility(View.GONE);
                }
            }

            tv_coupon_value.setText(bean.getDiscountMoney());
            tv_stationName.setText(bean.getStationName());
            tv_order_no.setText(bean.getChargeSeq());
            tv_shebei_type_value.setText(bean.getEquipmentType());
            tv_shebei_no_value.setText(bean.getEquipmentId());
            tv_dianliang.setText(bean.getElect());
            // Charging time is expected as whole seconds in a string; getTime turns it into
            // HH:MM:SS, so "3725" becomes "01:02:05". A string that is not an integer throws
            // NumberFormatException here.
            String chargeTime =getTime(Integer.parseInt(bean.getChargingTime()));
            tv_shichang.setText(chargeTime);
            // The start time is reformatted by DateUtil only when present; an empty value clears
            // the field so no earlier text remains.
            if(!TextUtils.isEmpty(bean.getStartTime())){
                tv_chongdianshijian.setText(DateUtil.StringToString(bean.getStartTime(), DateStyle.YYYY_MM_DD_HH_MM_SS_EN));
            }else{
                tv_chongdianshijian.setText("");
            }

            tv_dianfei.setText(bean.getChargingFee());
            tv_fuwufei.setText(bean.getServiceMoney());
            tv_orderprice.setText(bean.getTotalMoney());
            tv_shifuprice.setText(bean.getPayMoney());
            tv_balance_value.setText(bean.getAccountPayMoney());

            // The third-party payment row appears only when a payment way is named, showing that
            // name and its amount.
            if(!TextUtils.isEmpty(bean.getOtherPayWay())){
                rl_thirdPay.setVisibility(View.VISIBLE);
                tv_thirdPay.setText(bean.getOtherPayWay());
                tv_thirdPay_value.setText(bean.getOtherPayMoneyStr());
            }else {
                rl_thirdPay.setVisibility(View.GONE);
            }

            if(bean.getOrderState().equals("10")){
                tv_status_value.setText("已创建");
            }else if(bean.getOrderState().equals("20")){
                tv_status_value.setText("充电中");
            }else if(bean.getOrderState().equals("40")){
                tv_status_value.setText("待支付");
                // Pay state: the action button is relabelled for payment, and onClick sends this
                // state to OrderPayActivity.
                ll_bottom_btn.setVisibility(View.VISIBLE);
                cb_btn.setText("订单支付");

                // These casts require both buttons to sit directly in a RelativeLayout; a
                // different parent would throw ClassCastException.
                RelativeLayout.LayoutParams cb_btnLayoutParams = (RelativeLayout.LayoutParams)cb_btn.getLayoutParams();
                RelativeLayout.LayoutParams print_btnLayoutParams = (RelativeLayout.LayoutParams)print_btn.getLayoutParams();
                // The pay button takes the value of Tools.getWindowWith(this) minus 30 and the
                // print button collapses to zero width with no margin, so 1080 gives 1050 and 0.
                cb_btnLayoutParams.width =Tools.getWindowWith(this)-30;
                cb_btnLayoutParams.rightMargin = 0;
                print_btnLayoutParams.width = 0;
                print_btnLayoutParams.leftMargin = 0;
                cb_btn.setLayoutParams(cb_btnLayoutParams);
                print_btn.setLayoutParams(print_btnLayoutParams);

            }else if(bean.getOrderState().equals("41")){
                tv_status_value.setText("收款确认中");
            }else if(bean.getOrderState().equals("50")||bean.getOrderState().equals("60")){

                // Both "50" and "60" show the payment info panel; only the "50" branch labels the
                // action button for commenting.
                ll_payinfo.setVisibility(View.VISIBLE);

                if(bean.getOrderState().equals("50")){
                    tv_status_value.setText("已支付");
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    cb_btn.setText("评价订单");


                    RelativeLayout.LayoutParams cb_btnLayoutParams = (RelativeLayout.LayoutParams)cb_btn.getLayoutParams();
                    RelativeLayout.LayoutParams print_btnLayoutParams = (RelativeLayout.LayoutParams)print_btn.getLayoutParams();
                    // The discount flag picks the button split: "1" gives two equal halves with 15
                    // margins between them and a print label, so 1080 gives 495 each; "3" greys
                    // the print button, makes it unclickable and marks the ticket as printed; any
                    // other value gives the action button full width minus 30 and hides print at
                    // zero width.
                    if(bean.getDiscount().equals("1")){
                        cb_btnLayoutParams.width =(Tools.getWindowWith(this)-90)/2;
                        print_btnLayoutParams.width = (Tools.getWindowWith(this)-90)/2;
                        cb_btnLayoutParams.rightMargin =15;
                        print_btnLayoutParams.leftMargin = 15;
                        print_btn.setText("打印小票");
                    }else if(bean.getDiscount().equals("3")){
                        // Here the halves differ and the margins keep their previous values: 1080
                        // gives 480 for the action button and 525 for the print button.
                        cb_btnLayoutParams.width=(Tools.getWindowWith(this)/2)-60;
                        print_btnLayoutParams.width = (Tools.getWindowWith(this)/2)-15;
                        print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                        print_btn.setClickable(false);
                        print_btn.setBackgroundColor(Color.parseColor("#CCCCCC"));

                        print_btn.setText("小票已打印");
                    }else{
                        cb_btnLayoutParams.width =Tools.getWindowWith(this)-30;
                        cb_btnLayoutParams.rightMargin = 0;
                        print_btnLayoutParams.width = 0;
                        print_btnLayoutParams.leftMargin = 0;

                    }
                    cb_btn.setLayoutParams(cb_btnLayoutParams);
                    print_btn.setLayoutParams(print_btnLayoutParams);

                }else {
                    tv_status_value.setText("已完成");
                    RelativeLayout.LayoutParams cb_btnLayoutParams = (RelativeLayout.LayoutParams)cb_btn.getLayoutParams();
                    RelativeLayout.LayoutParams print_btnLayoutParams = (RelativeLayout.LayoutParams)print_btn.getLayoutParams();

                    // Completed order with a printable ticket: only the print button shows, at
                    // full width minus 30, and the action button shrinks to zero.
                    if(bean.getDiscount().equals("1")){//可打印小票
                        ll_bottom_btn.setVisibility(View.VISIBLE);
                        cb_btnLayoutParams.width =0;
                        cb_btnLayoutParams.rightMargin = 0;
                        print_btnLayoutParams.width = Tools.getWindowWith(this)-30;
                        print_btnLayoutParams.leftMargin = 0;
                        print_btn.setText("打印小票");
                        cb_btn.setLayoutParams(cb_btnLayoutParams);
                        print_btn.setLayoutParams(print_btnLayoutParams);
                    }else if(bean.getDiscount().equals("3")){//已打印
                        // Already printed: the same full-width print button, but grey, unclickable
                        // and labelled as printed; the margins keep their previous values.
                        ll_bottom_btn.setVisibility(View.VISIBLE);
                        cb_btnLayoutParams.width =0;
                        print_btnLayoutParams.width = Tools.getWindowWith(this)-30;
                        print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                        print_btn.setClickable(false);
                        print_btn.setBackgroundColor(Color.parseColor("#CCCCCC"));
                        print_btn.setText("小票已打印");
                        cb_btn.setLayoutParams(cb_btnLayoutParams);
                        print_btn.setLayoutParams(print_btnLayoutParams);
                    }
                }
                // Discount "2" shows the print tips panel for both "50" and "60", on top of
                // whatever the button branches above chose.
                if(bean.getDiscount().equals("2")){
                    ll_printTips.setVisibility(View.VISIBLE);
                }

            }else if(bean.getOrderState().equals("30")){
                tv_status_value.setText("停止充电");


                // States "30" and "31" show the bottom buttons only when the ticket can be
                // printed, with the same full-width print layout as the completed state.
                RelativeLayout.LayoutParams cb_btnLayoutParams = (RelativeLayout.LayoutParams)cb_btn.getLayoutParams();
                RelativeLayout.LayoutParams print_btnLayoutParams = (RelativeLayout.LayoutParams)print_btn.getLayoutParams();
                if(bean.getDiscount().equals("1")){//可打印小票
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    cb_btnLayoutParams.width =0;
                    cb_btnLayoutParams.rightMargin = 0;
                    print_btnLayoutParams.width = Tools.getWindowWith(this)-30;
                    print_btnLayoutParams.leftMargin = 0;
                    print_btn.setText("打印小票");
                    cb_btn.setLayoutParams(cb_btnLayoutParams);
                    print_btn.setLayoutParams(print_btnLayoutParams);
                }

            }else if(bean.getOrderState().equals("31")){
                tv_status_value.setText("停止充电确认中");

                RelativeLayout.LayoutParams cb_btnLayoutParams = (RelativeLayout.LayoutParams)cb_btn.getLayoutParams();
                RelativeLayout.LayoutParams print_btnLayoutParams = (RelativeLayout.LayoutParams)print_btn.getLayoutParams();
                if(bean.getDiscount().equals("1")){//可打印小票
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    cb_btnLayoutParams.width =0;
                    cb_btnLayoutParams.rightMargin = 0;
                    print_btnLayoutParams.width = Tools.getWindowWith(this)-30;
                    print_btnLayoutParams.leftMargin = 0;
                    print_btn.setText("打印小票");
                    cb_btn.setLayoutParams(cb_btnLayoutParams);
                    print_btn.setLayoutParams(print_btnLayoutParams);
                }

            }else if(bean.getOrderState().equals("-1")){
                tv_status_value.setText("取消");
            }else if(bean.getOrderState().equals("-2")){
                tv_status_value.setText("故障");
            }
        }

    }

    /**
     * A response code of "0" starts a 10000 ms countdown that greys the print button and shows the
     * remaining seconds until it re-enables; any other code leaves the button as it was.
     */
    @Override
    public void responseSucceed(Feed feed) {
        Feed<CommonFeed> commonFeed= (Feed<CommonFeed>)feed;
        if(commonFeed.getCode().equals("0")){
           countdownUtil=  new CountdownUtil(10000);
             countdownUtil.countdown();
        }

    }

    /**
     * Sets the title text and colour and shows the left back image; tapping it opens the order
     * list and finishes this screen, the same way as the back key.
     */
    @Override
    protected void initTitle() {
        title.setTitle("订单详情");
        title.setTColor(Color.WHITE);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent   intent =new Intent(OrderDetailActivitycopy.this,OrderListActivity.class);
                startActivity(intent);
                finish();

            }
        });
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
        // The detail is fetched on each resume, so coming back from OrderPayActivity, which is
        // started without finishing this screen, reloads the order.
        getOrderDetail();

    }
    /**
     * Builds the detail request: the value stored under "sessionId" goes to SignUtils.getParams as
     * the token together with the chargeSeq parameter, and the presenter is given the order detail
     * path.
     */
    private  void  getOrderDetail(){
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String  token =  dataManagementCenter.getDataString(DataType.sp, "sessionId");//请求参数
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("chargeSeq", chargeSeq);
        getMvpPresenter().getOrderDetailInfo( "rest/app/v3/order/detail", SignUtils.getParams(paramsData, token));

    }
    /**
     * Shared handler for both buttons, reached through the binder's debounced listeners; it reads
     * bean, so it relies on a detail response having arrived before a tap.
     */
    @OnClick({R.id.cb_btn, R.id.print_btn })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_btn:
                // State "40" goes to payment and keeps this screen; any other state opens the
                // comment screen with the operator, station and order ids and finishes this one.
                if(bean.getOrderState().equals("40")){

                    intent =new Intent(this, OrderPayActivity.class);
                    intent.putExtra("chargeSeq",bean.getChargeSeq());
                    startActivity(intent);
                }else{
                    intent =new Intent(this, PublishCommentActivity.class);
                    intent.putExtra("operatorId",bean.getOperatorId());
                    intent.putExtra("stationId",bean.getStationId());
                    intent.putExtra("orderId",bean.getChargeSeq());
                    startActivity(intent);
                    finish();

                }
                break;
            case R.id.print_btn:
                //打印小票
                DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
                String  token =  dataManagementCenter.getDataString(DataType.sp, "sessionId");//请求参数
                HashMap<String, String> paramsData = new HashMap<>();
                paramsData.put("chargeSeq", chargeSeq);
                // The print request sends the same chargeSeq plus discount "1", signed with the
                // session token like the detail request.
                paramsData.put("discount","1");
                getMvpPresenter().getPrintTicket( "rest/app/v3/charging/printTicket", SignUtils.getParams(paramsData, token));

                break;
        }
    }

    /**
     * The back key opens the order list and finishes this screen, and the default handling still
     * runs through super afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent    intent =new Intent(OrderDetailActivitycopy.this,OrderListActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    private CountdownUtil countdownUtil;

    /**
     * Wrapper around an Android CountDownTimer: the constructor stores the total duration,
     * countdown starts a timer that ticks every 1000 ms, and stopThread cancels it; stopThread
     * needs countdown first because thread is null until then.
     */
    public  class CountdownUtil {
        private long time = 0L;
        SimpleDateFormat formatter;
        TextView counetdownView;
        String hms;
        public CountdownUtil(long time) {
            this.time = time;
        }
        CountdownThread thread;
        public void countdown(){
            formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT +8:00"));
            // An interval of 1000 ms gives about one tick per second over the stored total.
            thread = new CountdownThread(time,1000l);
            thread.start();
        }
        public void stopThread(){
            thread.cancel();
        }
        class CountdownThread extends CountDownTimer {
            /**
             *
             * @param millisInFuture 倒计时的总时间(ms)
             * @param countDownInterval  间隔时间（ms）
             */
            public CountdownThread(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining milliseconds become whole seconds by integer division, so 9500 becomes
                // 9; with the 10000 ms total used here only the seconds part is displayed, as
                // "9s".
                String seconds = millisUntilFinished / 1000+ "";
                int temp = Integer.parseInt(seconds);
                long day = temp / 86400;
                long hour = (temp % 86400) / 3600;
                long minute = (temp % 3600) / 60;
                long second = temp % 60;

                // Each tick reapplies the disabled grey style, so the button stays locked for the
                // whole countdown.
                print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                print_btn.setEnabled(false);
                print_btn.setBackgroundColor(Color.parseColor("#CCCCCC"));
                print_btn.setText(second+"s");
            }


            /**
             * The end of the countdown restores an enabled button with the print label and a green
             * background.
             */
            @Override
            public void onFinish() {
                print_btn.setEnabled(true);
                print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                print_btn.setBackgroundColor(Color.parseColor("#5FAD4A"));
                print_btn.setText("打印小票");
            }
        }
    }
    /**
     * Formats a count of seconds as HH:MM:SS with two-digit zero padding: 45 gives 00:00:45, 125
     * gives 00:02:05, and 3725 gives 01:02:05.
     */
    public static String getTime(int time) {
        String durationText;
        if (time < 60) {
            durationText = String.format("00:00:%02d", time % 60);
        } else if (time < 3600) {
            durationText = String.format("00:%02d:%02d", time / 60, time % 60);
        } else {
            // Hours are not wrapped at 24, so 90000 seconds gives 25:00:00, and hours past 99
            // print more than two digits.
            durationText = String.format("%02d:%02d:%02d", time / 3600, (time % 3600) / 60, time % 60);
        }
        return durationText;
    }


    private int screenWidth;

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        // Divides by the display density and adds 0.5 before truncating, which rounds to the
        // nearest dp: 101 px at density 3.0 gives 33.67 plus 0.5, then 34.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


}
