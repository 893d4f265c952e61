/*
 * Shows the live state of one charging session, identified by the chargeSeq extra, and moves to
 * another order screen once the server reports a state outside the charging phase. While the
 * screen is started, a main-thread Handler runs getChargeingInfo at once and then every five
 * seconds; each reply reaches responseSucceed, which either opens the pay, detail or list screen
 * and finishes, or stores the snapshot and redraws it through onRefreshView. The stop button asks
 * for confirmation, cancels polling, shows a spinner and sends a stop request whose reply succeed
 * routes in a similar way. An error passed to showErrorMsg halts polling and the timer.
 */
package galdenex.app.com.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.BigDecimalUtil;
import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.sweetalert.SweetAlertDialog;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.main.MainActivity;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.ChargeingInfoBean;
import galdenex.app.com.order.bean.OrderPayInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.TasktimerOld;

import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;

@CreatePresenter(OrderPresenter.class)
public class ChargeingActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {

    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.tv_sum)
    TextView tv_sum;
    @Bind(R.id.tv_dianfei)
    TextView tv_dianfei;
    @Bind(R.id.task_timer_textview)
    TasktimerOld mTasktimer;
    @Bind(R.id.tv_dianchi)
    TextView tv_dianchi;
    @Bind(R.id.tv_dianya)
    TextView tv_dianya;
    @Bind(R.id.tv_dianliu)
    TextView tv_dianliu;
    @Bind(R.id.tv_gongl)
    TextView tv_gongl;
    @Bind(R.id.tv_connect)
    TextView tv_connect;

    /**
     * Spinner created only by getChargeingStop; succeed dismisses it without a null check, so that
     * callback relies on the stop request having been sent first.
     */
    private KProgressHUD hud;
    /**
     * Created anew on every onStart by timedTask; onStop, onDestroy, showErrorMsg and the stop
     * confirmation each remove jumpRunnable from it, which halts polling.
     */
    private Handler handler;
    private Runnable jumpRunnable;
    /**
     * Replaced in initData by the intent's chargeSeq extra, which is null if the extra is absent;
     * it is the key put into both the status and the stop requests.
     */
    private String chargeSeq="";
    /**
     * While true, the next refresh seeds mTasktimer from the server's charging time and starts it,
     * then clears the flag; onResume and onPause set it again so the timer is re-synced once per
     * resume.
     */
    private boolean iSRefreshViewTime=true;
    /**
     * Latest status snapshot, written by responseSucceed before its state check and read by
     * onRefreshView.
     */
    private ChargeingInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate, so the @Bind fields are already set when
        // the base class's creation steps run.
        this.setContentView(R.layout.activity_chargeing);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
        iSRefreshViewTime=true;
    }

    @Override
    protected void initData() {
        chargeSeq = getIntent().getStringExtra("chargeSeq");
    }

    @Override
    protected void setData() {

    }
    @Override
    protected void onStart() {
        super.onStart();

        // Five seconds becomes a 5000 ms polling period; onStart runs on each return to the
        // foreground, so polling restarts there after onStop removed it.
        long secondSpace = 5;
        timedTask(secondSpace * 1000);
    }
    @Override
    protected void onPause() {
        super.onPause();
        iSRefreshViewTime=true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only polling stops here; mTasktimer is not stopped until onDestroy or an error.
        handler.removeCallbacks(jumpRunnable);
    }

    // Polls the charging state immediately and then every i milliseconds
    private void timedTask(final long i) {
        // Drops any callback pending on the previous handler before it is replaced, so repeated
        // onStart calls never leave two polling loops.
        if (handler != null) {
            handler.removeCallbacks(jumpRunnable);
        }

        jumpRunnable = new Runnable() {
            @Override
            public void run() {
                getChargeingInfo();
                // The runnable reposts itself after each request is issued, so the period counts
                // from the request, not from its reply; removing jumpRunnable from handler is the
                // only way the loop ends.
                handler.postDelayed(jumpRunnable, i);
            }
        };
        // new Handler() binds to the calling thread's Looper; onStart runs on the main thread, so
        // the polls and the UI updates they trigger run there.
        handler = new Handler();
        handler.post(jumpRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(jumpRunnable);
        if (mTasktimer!=null){
            mTasktimer.stop();
        }
        if (getMvpPresenter() != null) {
            getMvpPresenter().detachView();
        }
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
    public void showLoading(String msg, int i) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String responseCode) {
        // hud is null unless a stop request was started, hence the check.
        if(hud != null) {
            hud.dismiss();
        }
        ToastUtil.showShort(this,msg);
        // An error ends automatic refreshes and stops the timer view; polling resumes only when
        // onStart calls timedTask again.
        handler.removeCallbacks(jumpRunnable);
        if (mTasktimer!=null){
            mTasktimer.stop();
        }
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
        hud.dismiss();
        // The reply is read as an OrderPayInfoBean feed; unlike responseSucceed, a state outside
        // 30, 31, 40, 41 and 50 does nothing here.
        Feed<OrderPayInfoBean> bean= (Feed<OrderPayInfoBean>) feed;
        if (bean != null && bean.getData()!=null) {
            // State 40 opens OrderPayActivity with the order data plus the isScan extra that the
            // polling path does not send; each routed branch finishes this activity so it leaves
            // the back stack.
            if (bean.getData().getOrderState().equals("40")){
                Intent intent=new Intent(this, OrderPayActivity.class);
                intent.putExtra("bean",bean.getData());
                intent.putExtra("isScan","isScan");
                intent.putExtra("chargeSeq",bean.getData().getChargeSeq());
                startActivity(intent);
                finish();
            }else if (bean.getData().getOrderState().equals("50")){// 支付（订单完结）
                Intent intent =new Intent(this, OrderDetailActivity.class);
                intent.putExtra("chargeSeq",bean.getData().getChargeSeq());
                startActivity(intent);
                finish();
            }else if (bean.getData().getOrderState().equals("30")){// 充电结束，生成待支付订单
                Intent intent =new Intent(this, OrderListActivity.class);
                intent.putExtra("chargeSeq",bean.getData().getChargeSeq());
                startActivity(intent);
                finish();
            }else if (bean.getData().getOrderState().equals("31")||bean.getData().getOrderState().equals("41")){// 31=充电订单有异常情况出现30、40=正常充电订单
                Intent intent=new Intent(this, OrderListActivity.class);
                intent.putExtra("chargeSeq",bean.getData().getChargeSeq());
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void responseSucceed(Feed feed) {
       // The data is stored in the field first, so the redraw in the final else branch reads this
       // same snapshot.
       Feed<ChargeingInfoBean>  bean= feed;
        this.bean=bean.getData();
        if (bean != null && bean.getData()!=null) {
            // Same routing as succeed except that state 40 sends no isScan extra; a state matching
            // none of 30, 31, 40, 41 or 50 is treated as ongoing and only redraws the screen.
            if (bean.getData().getOrderState().equals("40")){
                Intent intent=new Intent(this, OrderPayActivity.class);
                intent.putExtra("bean",bean.getData());
                intent.putExtra("chargeSeq",bean.getData().getChargeSeq());
                startActivity(intent);
                finish();
            }else if (bean.getData().getOrderState().equals("50")){// 支付（订单完结）
                Intent intent =new Intent(this, OrderDetailActivity.class);
                intent.putExtra("chargeSeq",bean.getData().getChargeSeq());
                startActivity(intent);
                finish();
            }else if (bean.getData().getOrderState().equals("30")){// 20充电中 30充电结束，生成待支付订单 40充电订单支付，待开票  41=充电订单有异常情况出现 50=充电订单正常完成  60=开票成功  61=开票失败
                Intent intent =new Intent(this, OrderListActivity.class);
                intent.putExtra("chargeSeq",bean.getData().getChargeSeq());
                startActivity(intent);
                finish();
            }else if (bean.getData().getOrderState().equals("31")||bean.getData().getOrderState().equals("41")){// 31=充电订单有异常情况出现30、40=正常充电订单
                Intent intent=new Intent(this, OrderListActivity.class);
                intent.putExtra("chargeSeq",bean.getData().getChargeSeq());
                startActivity(intent);
                finish();
            }else {
                onRefreshView();
            }
        }
    }

    private void onRefreshView() {
        // Nothing is drawn until a status reply has set bean.
        if (bean!=null){
                tv_sum.setText(bean.getElect());
            try {
                // The fee goes through double and back to text before BigDecimalUtil formats it,
                // e.g. "1e3" parses to 1000.0 and is passed on as "1000.0"; a value that fails to
                // parse, including null, is shown as received.
                double sum = Double.parseDouble(bean.getSumFee());
                tv_dianfei.setText(""+ BigDecimalUtil.strToBigDecimal(String.valueOf(sum)));
            } catch (Exception e) {
                tv_dianfei.setText(bean.getSumFee());
            }
            // Seeding only while the flag is set lets the timer count on its own between resumes
            // instead of jumping to each poll's value.
            if (iSRefreshViewTime&&!TextUtils.isEmpty(bean.getChargingTime())) {
                long miss=Long.parseLong(bean.getChargingTime())  ;{
                    mTasktimer.initTime(miss);
                    mTasktimer.start();
                  iSRefreshViewTime=false;
                }
            }
            // Each reading falls back to "--" when empty or null, so every poll overwrites all
            // four values and none keeps an earlier poll's text.
            if (TextUtils.isEmpty(bean.getSoc())){
                tv_dianchi.setText("--");
            }else {
                tv_dianchi.setText(bean.getSoc());
            }

            if (TextUtils.isEmpty(bean.getVoltage())){
                tv_dianya.setText("--");
            }else {
                tv_dianya.setText(bean.getVoltage());
            }

            if (TextUtils.isEmpty(bean.getCurrent())){
                tv_dianliu.setText("--");
            }else {
                tv_dianliu.setText(bean.getCurrent());
            }

            if (TextUtils.isEmpty(bean.getPower())){
                tv_gongl.setText("--");
            }else {
                tv_gongl.setText(bean.getPower());
            }


           if (TextUtils.isEmpty( bean.getEquipmentId())){
               tv_connect.setText("接口编号: "+"--");
           }else {
               tv_connect.setText("接口编号:"+bean.getEquipmentId());
           }

        }
    }

    private void getChargeingInfo(){
        // A new DataManagementCenter is built on each poll to read the stored sessionId, which
        // SignUtils.getParams combines with the chargeSeq map to form the request parameters.
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String,String> paramsData=new HashMap<>();
        paramsData.put("chargeSeq",chargeSeq);
        getMvpPresenter()
                .getChargeingInfo("rest/app/v3/charging/query",SignUtils.getParams(paramsData, token));
    }
    private void getChargeingStop(){
        // The cancellable, undimmed spinner stays up until succeed or showErrorMsg dismisses it or
        // the user cancels it.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0)
                .show();
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String,String> paramsData=new HashMap<>();
        paramsData.put("chargeSeq",chargeSeq);
        getMvpPresenter()
                .getChargeingStop("rest/app/v3/charging/stop",SignUtils.getParams(paramsData, token));
    }

    @OnClick({R.id.ll_back,R.id.cb_btn})
    public void onClick(View view){
        switch (view.getId()){
            // The title-bar back finishes this screen and starts MainActivity with NEW_TASK and
            // CLEAR_TASK, which clear the existing task so MainActivity becomes its root.
            case R.id.ll_back:
                this.finish();
                Intent intent = new Intent(ChargeingActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.cb_btn:
                new SweetAlertDialog( this)
                        .setTitleText(null)
                        .setContentText("确定要停止充电吗?")
                        .setSecondTitleText(null)
                        .setConfirmText("停止")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                // Polling is removed before the stop request, so no further status
                                // poll is scheduled while the stop is pending.
                                handler.removeCallbacks(jumpRunnable);
                                getChargeingStop();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        })
                        .setCancelText("取消")
                        .show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key does the same reset to MainActivity, then still passes the event
        // to the base class, so default back handling runs as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(ChargeingActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode,event);
    }
}
