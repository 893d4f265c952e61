/*
 * Lets the user pick a charging operator from a server-provided list and type a charger code. It
 * then requests charging info for that pair. setData asks OrderPresenter for the operator list,
 * and succeed copies the returned OperatorBeans into both mData and the adapter. Tapping an item
 * records its operatorId and marks it selected. cb_btn validates the code and operator before
 * calling getChargeInfo. addData opens the returned charge URL in BrowserActivity. A receiver
 * registered in initView finishes this screen when ChargeAffirmActivity broadcasts
 * MESSAGE_RECEIVED_ACTION, and onDestroy unregisters it and detaches the presenter.
 */
package galdenex.app.com.order.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import business.com.commonutils.ToastUtil;
import business.com.commonutils.Tool;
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
import galdenex.app.com.order.adapter.ChargeMerchantAdapter;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.OperatorBean;
import galdenex.app.com.order.bean.OperatorFeed;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.webview.BrowserActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(OrderPresenter.class)
public class ChargeMerchantActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {
    /**
     * Shared with ChargeAffirmActivity, which sends a broadcast with this action to close this
     * screen.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toCloseScanActivity" +
                                ".intent.MESSAGE_RECEIVED";

    private  boolean  isLoadMore  =  false ;  //  控制变量，加载更多正在加载时为 true
    /**
     * Only assigned here and read in succeed, so succeed always takes its replace-the-list branch.
     */
    private  boolean  isPull  =  true ;  //  是否是下拉刷新
    private  int  pageNo  =  1 ;  //  初始页数
    private  int  pageSize  =  10 ;
    private  int  totalPage  =  0 ;  //  总页数

    private LinearLayoutManager mLayoutManager;
    private ChargeMerchantAdapter mAdapter;
    /**
     * The adapter is built over this same list, and item clicks index it by position, so succeed
     * keeps it in step with the adapter's own copy.
     */
    private List<OperatorBean> mData = new ArrayList<>();
    /**
     * Stays empty until an item is tapped; isAllow refuses to send a request while it is empty.
     */
    private String  operatorId = "";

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

    /**
     * Server errors appear only as a short toast; the code argument is ignored.
     */
    @Override
    public void showErrorMsg(String msg, String code) {
        ToastUtil.showShort(this, msg);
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
        // The cast assumes every feed delivered here is an OperatorFeed; any other BaseFeed type
        // throws ClassCastException.
        OperatorFeed detailFeed = (OperatorFeed) feed ;
        ll_empty.setVisibility(View.GONE);
        // A non-null but empty list changes nothing: the old items stay and the empty view stays
        // hidden. Only a null list, on a pull, clears everything and shows ll_empty.
        if(detailFeed.getData()!=null){
            if(detailFeed.getData().size()>0){
                if(isPull){
                    mData.clear();
                    mData.addAll(detailFeed.getData());
                    mAdapter.clear();
                    mAdapter.addAll(detailFeed.getData());
                    mAdapter.notifyDataSetChanged();
                }else{
                    mData.addAll(detailFeed.getData());
                    mAdapter.addAll(detailFeed.getData());
                }
            }

        }else{
            if(isPull) {
                ll_empty.setVisibility(View.VISIBLE);
                mData.clear();
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void addData(Feed<ChargeInfoBean> feed) {
        // finish only schedules closing, so the following startActivity still runs and the browser
        // opens as this screen goes away.
        this.finish();
        this.finish();
        Intent intent= new Intent(this, BrowserActivity.class);
        // Assumes feed.getData() is non-null; the URL comes from ChargeInfoBean.getChargeUrl.
        intent.putExtra("param_url", feed.getData().getChargeUrl());
        intent.putExtra("title","扫码充电");
        startActivity(intent);
    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> feed) {

    }

    @Bind(R.id.title)
    TitleView title;

    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;

    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;

    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;

    @Bind(R.id.edt_keyword)
    EditText edt_keyword;

    @Bind(R.id.cb_btn)
    CheckEditTextEmptyButton cb_btn;

    private MessageReceiver mMessageReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings come before super.onCreate, so hooks run by the base class can use
        // the bound views.
        setContentView(R.layout.activity_chargemerchant);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void initTitle() {
        this.setTitle("川逸充");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initView never ran and no receiver was registered.
        if (mMessageReceiver != null)
            unregisterReceiver(mMessageReceiver);
        if (getMvpPresenter()!= null)
            getMvpPresenter().detachView();
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the receiver lives as long as this
        // screen.
        registerMessageReceiver();
        cb_btn.setEditText(edt_keyword);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ChargeMerchantAdapter(this,mData);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new ChargeMerchantAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes mData, which matches the adapter's order because both get the
                // same items in succeed.
                OperatorBean bean = mData.get(position);
                operatorId = bean.getOperatorId();
                // Every item whose operator id matches the tapped one is marked selected and all
                // others are cleared. The full redraw then removes the previous highlight.
                for(OperatorBean o:mData){
                    if(bean.getOperatorId()==o.getOperatorId()){
                        o.setSelected(true);
                    }else{
                        o.setSelected(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLeftItemClick(View view, int position) {

            }

            @Override
            public void onRightItemClick(View view, int position) {

            }

            @Override
            public void onBtnClick(View view, int position) {

            }

            @Override
            public void onBtnCancelClick(View view, int position) {

            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {
        getChargeMerchantList();
    }

    private void getChargeMerchantList(){
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // The session token is read from shared preferences under "sessionId" and passed to
        // SignUtils.getParams along with the request parameters, here none.
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        getMvpPresenter().getChargeMerchantList("rest/app/v3/common/getOperators", SignUtils.getParams(null, token));
    }

    private void getChargeInfo(String operatorId,String qrCode){
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // The entered code is saved under "deviceCode" in shared preferences before the scan
        // request is sent.
        dataManagementCenter.addData(DataType.sp,"deviceCode",qrCode);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("operatorId", operatorId);
        paramsData.put("qrCode", qrCode);

        getMvpPresenter().getChargeInfo("rest/app/v3/charging/scan", SignUtils.getParams(paramsData, token));
    }


    @OnClick({R.id.cb_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_btn:
                // Second guard against repeat taps, on top of the binder's debouncing listener.
                if (Tool.isFastDoubleClick()) {
                    return;
                }

                 if(isAllow()){
                     // The code is sent untrimmed even though isAllow checks the trimmed text, so
                     // " A1 " passes and is sent with its spaces.
                     getChargeInfo(operatorId,edt_keyword.getText().toString());
                 }

                break;
            default:
                break;
        }
    }

    //判断是否可以点击
    public boolean isAllow() {
        // flag never changes, so the result is true unless a check below returns false. An
        // exception is only printed and still yields true.
        boolean flag = true;
        try {
            // Checks run in order: an empty code is reported before a missing operator, so only
            // one toast shows per tap.
            if (TextUtils.isEmpty(edt_keyword.getText().toString().trim())) {
                Toast.makeText(this, "请录入充电桩编码", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (TextUtils.isEmpty(operatorId)) {
                Toast.makeText(this, "请先选择运营商", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // The priority only affects ordered broadcasts; ChargeAffirmActivity sends with
        // sendBroadcast.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts from
        // other apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMessageReceiver, filter);
        }
    }
    /**
     * Finishes the activity for any intent delivered to it; the action filter in
     * registerMessageReceiver is the only selection.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
