/*
 * Shows a charging confirmation screen. initData reads a ChargeInfoBean and a QR code string from
 * the launching Intent, then fills the labels with station, connector, status and fees, plus a
 * computed total. Tapping cb_login broadcasts the action that ChargeMerchantActivity listens for
 * so that screen finishes. It then starts ChargeWaitActivity with the operator id, connector id
 * and QR code, and finishes itself. The MVP view callbacks are empty here, and isActive reports
 * false.
 */
package galdenex.app.com.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.BigDecimalUtil;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;

import com.gyf.immersionbar.ImmersionBar;

@CreatePresenter(OrderPresenter.class)
public class ChargeAffirmActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String hint) {

    }

    @Override
    public void showLoading(String hint, int styleId) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String code) {

    }

    @Override
    public void close() {

    }

    /**
     * Returns false regardless of the activity's real state.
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

    @Bind(R.id.title)
    TitleView title;

    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;

    @Bind(R.id.tv_stationName)
    TextView tv_stationName;
    @Bind(R.id.tv_bianhao_value)
    TextView tv_bianhao_value;
    @Bind(R.id.tv_status_value)
    TextView tv_status_value;
    @Bind(R.id.tv_electricityFee)
    TextView tv_electricityFee;
    @Bind(R.id.tv_serviceFee)
    TextView tv_serviceFee;
    @Bind(R.id.tv_curFeeTimeSlot1)
    TextView tv_curFeeTimeSlot1;
    @Bind(R.id.tv_total)
    TextView tv_total;
    @Bind(R.id.tv_curFeeTimeSlot2)
    TextView tv_curFeeTimeSlot2;

    /**
     * Set in initData from the "bean" extra; it stays null if that extra is missing, and then
     * onRefreshView is skipped and the labels keep their layout text.
     */
    private ChargeInfoBean bean;
    /**
     * getStringExtra replaces this default, giving null when the "qrCode" extra is absent.
     */
    private String qrCode="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views bound before super.onCreate, so anything the base class's
        // onCreate triggers can use the bound fields.
        setContentView(R.layout.activity_chargeaffirm);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ImmersionBar's titleBar call adjusts ll_titile_vive for the status bar height, so the
        // title row is not drawn under it.
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void initTitle() {
        this.setTitle("充电确认");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        bean = (ChargeInfoBean)getIntent().getSerializableExtra("bean");
        qrCode = getIntent().getStringExtra("qrCode");
        if(bean!=null){
            onRefreshView();
        }

    }

    @Override
    protected void setData() {

    }

    @Override
    public void addData(Feed<ChargeInfoBean> feed) {

    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> feed) {

    }

    /**
     * Assumes bean is non-null; initData only calls it after that check.
     */
    private void onRefreshView(){
        tv_stationName.setText(bean.getStationName());
        tv_bianhao_value.setText(bean.getConnectorId());
        tv_status_value.setText(bean.getConnectorStatus());
        tv_electricityFee.setText(bean.getElectricityFee());
        tv_serviceFee.setText(bean.getServiceFee());
        // Both fee labels show the same current time slot, for example "电费(08:00-12:00)" and
        // "服务费(08:00-12:00)".
        tv_curFeeTimeSlot1.setText("电费("+bean.getCurFeeTimeSlot()+")");
        tv_curFeeTimeSlot2.setText("服务费("+bean.getCurFeeTimeSlot()+")");
        // The total is the parsed electricity fee plus the parsed service fee, added through
        // BigDecimalUtil and shown via strToBigDecimal. For example, "1.2" and "0.8" give 2.0. A
        // null or unparsable fee throws, and the catch below falls back.
        try{
            double sum = BigDecimalUtil.add(Double.parseDouble(bean.getElectricityFee()),Double.parseDouble(bean.getServiceFee()));
            tv_total.setText(""+ BigDecimalUtil.strToBigDecimal(String.valueOf(sum)));
        }catch (Exception e){
            // Fallback path: if the service fee failed but the electricity fee is usable, the
            // total is just the electricity fee, e.g. "1.5" with service fee "" gives 1.5. A
            // non-empty but unparsable electricity fee like "abc" throws again and lands in the
            // inner catch, which shows 0.
            if(!TextUtils.isEmpty(bean.getElectricityFee())){
                try{
                    double sum = BigDecimalUtil.add(Double.parseDouble(bean.getElectricityFee()),Double.parseDouble("0"));
                    tv_total.setText(""+ BigDecimalUtil.strToBigDecimal(String.valueOf(sum)));
                }catch (Exception ex){
                    tv_total.setText(""+ BigDecimalUtil.strToBigDecimal(String.valueOf(0)));
                }
            }else{
                tv_total.setText(""+ BigDecimalUtil.strToBigDecimal(String.valueOf(0)));
            }

        }

    }

    @OnClick({R.id.cb_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_login:
                //关闭
                Intent msgIntent = new Intent(ChargeMerchantActivity.MESSAGE_RECEIVED_ACTION);
                sendBroadcast(msgIntent);
                // ChargeWaitActivity gets the operator id and connector id from bean, plus the QR
                // code passed in here.
                Intent intent= new Intent(this, ChargeWaitActivity.class);
                intent.putExtra("operatorId",bean.getOperatorId());
                intent.putExtra("connectorId",bean.getConnectorId());
                intent.putExtra("qrCode",qrCode);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
}
