/*
 * Shows a charging station's fees and, on request, its price list by time slot. setParmData stores
 * the operator and station ids and asks the presenter for fee info. The setData override sends the
 * same request. The presenter reports each reply through succeed. A fee reply is kept in bean and
 * drawn by onRefreshView. A price-list reply opens a dialog. Both requests read operatorId and
 * stationId, so the ids should be set before either request is sent, or they go out as null.
 */
package galdenex.app.com.home.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.BigDecimalUtil;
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
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.DianjiaBean;
import galdenex.app.com.home.bean.DianjiaFeed;
import galdenex.app.com.home.bean.FeiyongInfoBean;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.presenter.SiteListPresenter;
import galdenex.app.com.home.view.ISiteListMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.dialog.DianjiaDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

@CreatePresenter(SiteListPresenter.class)
public class FeiyongInfoFragment extends BaseFragment<ISiteListMvpView, SiteListPresenter> implements ISiteListMvpView, DianjiaDialogFragment.onClicMyListener {
    @Bind(R.id.tv_current_jifei)
    TextView tv_current_jifei;

    @Bind(R.id.tv_dianfei)
    TextView tv_dianfei;

    @Bind(R.id.tv_service_value)
    TextView tv_service_value;

    @Bind(R.id.tv_total_value)
    TextView tv_total_value;

    @Bind(R.id.tv_oldDianfei)
    TextView tv_oldDianfei;

    @Bind(R.id.tv_service_oldValue)
    TextView tv_service_oldValue;

    @Bind(R.id.tv_oldTotal_value)
    TextView tv_oldTotal_value;

    @Bind(R.id.tv_parkFee)
    TextView tv_parkFee;

    @Bind(R.id.tv_parkFee_content)
    TextView tv_parkFee_content;

    @Bind(R.id.tv_min)
    TextView tv_min;

    @Bind(R.id.tv_max)
    TextView tv_max;

    @Bind(R.id.rl_parkFee)
    RelativeLayout rl_parkFee;


    /**
     * operatorId and stationId are sent as the two parameters of both requests. Each stays null
     * until setParmData is called.
     */
    private String operatorId;
    private String stationId;
    /**
     * Holds the last fee reply. onRefreshView draws only from this field.
     */
    private FeiyongInfoBean bean;
    /**
     * netType records which request was started last: 0 means the fee info from getData(),
     * 1 means the price list from getDianjiaData(). Each request method sets it before calling the
     * presenter; succeed() picks the cast from the type of the reply itself.
     */
    private int netType=0;
    /**
     * Replaced by each price-list reply and handed to the dialog.
     */
    private ArrayList<DianjiaBean> dList=new ArrayList<DianjiaBean>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_feiyonginfo, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the inflated rootView, so it runs after inflation.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    public void setParmData(String operatorId, String stationId) {
        this.operatorId = operatorId;
        this.stationId = stationId;
        // The ids are assigned before getData runs because getData reads them to build the
        // request.
        getData();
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
    public void showErrorMsg(String errorMsg, String status) {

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
        if(!(feed instanceof DianjiaFeed)){
            // Any reply that is not the price list is read as the fee info.
            Feed<FeiyongInfoBean> feed1= (Feed<FeiyongInfoBean>) feed;
            bean=feed1.getData();
            onRefreshView();
        }else{
            // A reply whose getData is null is ignored without any message. An empty list shows
            // the "no data" toast. A non-empty list opens the dialog.
            DianjiaFeed feed1=(DianjiaFeed) feed;
            if (feed1.getData() != null) {
                dList = (ArrayList<DianjiaBean>) feed1.getData();
                if (dList == null) {
                    ToastUtil.showShort(getActivity(), "暂无数据!");
                } else {
                    if (dList.size() > 0) {
                        // This fragment registers itself as the dialog's listener. Its
                        // onSelectType and onClose bodies are empty, so choices in the dialog do
                        // not change this screen.
                        DianjiaDialogFragment.newInStance(dList).setClicTakePhotookListener(FeiyongInfoFragment.this)
                                .show(getFragmentManager(), "");
                    }else{
                        ToastUtil.showShort(getActivity(), "暂无数据!");
                    }
                }
            }
        }
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void addData(SiteListFeed feed) {

    }

    @Override
    public void addCityData(CityFeed feed) {

    }

    @Override
    public void initQueryConditons(ConditionsFeed feed) {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {
        // Re-requests the fee info with whatever ids are currently stored.
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getData(){
        netType=0;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
        // The session id is read from shared storage under "sessionId" and passed with the
        // parameters to SignUtils.getParams, which builds the request data.
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String,String> paramsData=new HashMap<>();
        paramsData.put("operatorId",operatorId);
        paramsData.put("stationId",stationId);
        getMvpPresenter().getFeiyongInfo("rest/app/v3/station/fee", SignUtils.getParams(paramsData, token));

    }

    private void getDianjiaData(){
        // Built the same way as getData; only netType and the endpoint differ.
        netType=1;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String,String> paramsData=new HashMap<>();
        paramsData.put("operatorId",operatorId);
        paramsData.put("stationId",stationId);
        getMvpPresenter().getDianjiaList("rest/app/v3/station/feeTimeSlot", SignUtils.getParams(paramsData, token));

    }
    /**
     * 收费信息
     */
    private void onRefreshView(){
       // With no fee reply yet, nothing on screen changes.
       if(bean!=null){
           // Only the minimum fee is checked for emptiness. When it is empty, both labels show
           // "--". Otherwise both get the yuan suffix, so a minimum of "0.8" shows as "0.8元".
           if(TextUtils.isEmpty(bean.getMinFee())){
               tv_min.setText("--");
               tv_max.setText("--");
           }else{
               tv_min.setText(bean.getMinFee()+"元");
               tv_max.setText(bean.getMaxFee()+"元");
           }
           tv_current_jifei.setText(bean.getCurFeeTimeSlot());

           // An empty or "-" discount both mean there is no electricity discount, so only the
           // normal fee is shown.
           if(TextUtils.isEmpty(bean.getDiscountElecPrice())){
               tv_oldDianfei.setVisibility(View.GONE);
               tv_dianfei.setText(bean.getElectricityFee());

           }else if(bean.getDiscountElecPrice().equals("-")){
               tv_oldDianfei.setVisibility(View.GONE);
               tv_dianfei.setText(bean.getElectricityFee());
           }else{
               // With a discount, the discounted price is shown in the highlight colour and the
               // normal fee is shown beside it, struck through.
               tv_dianfei.setText(bean.getDiscountElecPrice());
               tv_dianfei.setTextColor(0xfff54511);
               tv_oldDianfei.setVisibility(View.VISIBLE);
               tv_oldDianfei.setText(bean.getElectricityFee());
               // setFlags replaces all of the paint's flags with the strike-through flag alone.
               tv_oldDianfei.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
           }


           // With no service discount, the total is the normal electricity fee plus the normal
           // service fee, even if an electricity discount was shown above. For example, "1.2" and
           // "0.8" give 2.0.
           if(TextUtils.isEmpty(bean.getDiscountServPrice())){
               tv_service_oldValue.setVisibility(View.GONE);
               tv_service_value.setText(bean.getServiceFee());

               tv_oldTotal_value.setVisibility(View.GONE);
               //计算总费用
               try{
                   double sum= BigDecimalUtil.add(Double.parseDouble(bean.getElectricityFee()),Double.parseDouble(bean.getServiceFee()));
                   tv_total_value.setText(""+ BigDecimalUtil.strToBigDecimal(String.valueOf(sum)));
               }catch (Exception ex){
                   tv_total_value.setText(""+ BigDecimalUtil.strToBigDecimal(String.valueOf(0)));
               }

           }else if(bean.getDiscountServPrice().equals("-")){
               tv_service_oldValue.setVisibility(View.GONE);
               tv_service_value.setText(bean.getServiceFee());

               tv_oldTotal_value.setVisibility(View.GONE);
               //计算总费用
               try{
                   double sum= BigDecimalUtil.add(Double.parseDouble(bean.getElectricityFee()),Double.parseDouble(bean.getServiceFee()));
                   tv_total_value.setText(""+ BigDecimalUtil.strToBigDecimal(String.valueOf(sum)));
               }catch (Exception ex){
                   tv_total_value.setText(""+ BigDecimalUtil.strToBigDecimal(String.valueOf(0)));
               }

           }else{
               // With a service discount, the discounted service price is highlighted and the
               // normal service fee is struck through.
               tv_service_value.setText(bean.getDiscountServPrice());
               tv_service_value.setTextColor(0xfff54511);
               tv_service_oldValue.setVisibility(View.VISIBLE);
               tv_service_oldValue.setText(bean.getServiceFee());
               tv_service_oldValue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

               //计算总费用
               String elecPrice = (TextUtils.isEmpty(bean.getDiscountElecPrice()) || bean.getDiscountElecPrice().equals("-"))
                       ? bean.getElectricityFee() : bean.getDiscountElecPrice();
               // Example: electricity 1.0 discounted to 0.7 and service 0.8 discounted to 0.5. The
               // highlighted total is 1.2 and the struck-through total is 1.8. Without an
               // electricity discount, the normal electricity fee is used in the discounted sum
               // instead.
               try{
                   double discountSum= BigDecimalUtil.add(Double.parseDouble(elecPrice),Double.parseDouble(bean.getDiscountServPrice()));
                   double sum= BigDecimalUtil.add(Double.parseDouble(bean.getElectricityFee()),Double.parseDouble(bean.getServiceFee()));


                   tv_total_value.setText(""+BigDecimalUtil.strToBigDecimal(String.valueOf(discountSum)));
                   tv_total_value.setTextColor(0xfff54511);
                   tv_oldTotal_value.setVisibility(View.VISIBLE);
                   tv_oldTotal_value.setText(""+ BigDecimalUtil.strToBigDecimal(String.valueOf(sum)));
                   tv_oldTotal_value.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
               }catch (Exception ex){
                   // On a parse failure only the main total is set to 0, and the old-total label
                   // is left as it was.
                   tv_total_value.setText(""+ BigDecimalUtil.strToBigDecimal(String.valueOf(0)));
               }
           }

           // An empty park fee shows "no data" in place of the value.
           if(TextUtils.isEmpty(bean.getParkFee())){
               tv_parkFee_content.setText("暂无数据");
           }else{
               tv_parkFee_content.setText(bean.getParkFee());
           }
       }
    }

    @OnClick({R.id.tv_current_jifei})
    public void onClick(View view) {
        // Only the current-billing label is routed here. A tap on it requests the price list,
        // which comes back through succeed.
        switch (view.getId()) {
            case R.id.tv_current_jifei://点击电价
                //请求电价列表接口
                getDianjiaData();
                 break;
           }
    }


    /**
     * Selections made in the price-list dialog are not acted on here.
     */
    @Override
    public void onSelectType(int type) {

    }

    /**
     * Closing the dialog needs no cleanup here.
     */
    @Override
    public void onClose() {

    }
}
