/*
 * Shows an operator's name, hotline and nearby amenities for one station, fetched from the server
 * through SiteListPresenter. setParmData or the overridden setData calls getData, which signs the
 * stored operatorId and stationId with the saved session token and sends the request. The
 * presenter answers through succeed, which keeps the ServiceInfoBean and redraws the screen via
 * onRefreshView. bean is the shared state: the hotline tap reads it and is skipped while it is
 * still null. Tapping the hotline broadcasts a call request instead of dialing here, and the
 * feedback row opens FeedbackActivity with the same two ids.
 */
package galdenex.app.com.home.fragment;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import galdenex.app.com.home.activity.FeedbackActivity;
import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.ServiceInfoBean;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.presenter.SiteListPresenter;
import galdenex.app.com.home.view.ISiteListMvpView;
import galdenex.app.com.util.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * @Description:服务信息碎片类
 */

@CreatePresenter(SiteListPresenter.class)
public class ServiceInfoFragment extends BaseFragment<ISiteListMvpView, SiteListPresenter> implements ISiteListMvpView {


    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_tell_value)
    TextView tv_tell_value;
    @Bind(R.id.rl_weishengjian)
    RelativeLayout rl_weishengjian;
    @Bind(R.id.rl_cangting)
    RelativeLayout rl_cangting;
    @Bind(R.id.rl_bianlidain)
    RelativeLayout rl_bianlidain;
    @Bind(R.id.rl_xiuxishi)
    RelativeLayout rl_xiuxishi;
    @Bind(R.id.rl_yupeng)
    RelativeLayout rl_yupeng;
    @Bind(R.id.ll_headmemu)
    LinearLayout ll_headmemu;
    @Bind(R.id.tv_null)
    TextView tv_null;
    
    /**
     * Holds the last server response. It is null until succeed runs; while null, onRefreshView
     * writes "--" and the hotline tap does nothing.
     */
    private ServiceInfoBean bean;

    private String operatorId;
    private String stationId;
    /**
     * Marks which request is in flight. getData sets it to 0, and succeed handles a response only
     * while it is 0.
     */
    private int netType = 0;

    /**
     * Inflates the service info layout and binds its views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_serviceinfo, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * The ids must be stored before any fetch, because getData copies whatever is held here into
     * the request. This method both saves them and starts the request.
     */
    public void setParmData(String operatorId, String stationId){
        this.operatorId = operatorId;
        this.stationId = stationId;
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
    public void showErrorMsg(String msg, String content) {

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
        if (netType == 0) {
            // Unchecked cast. The response is assumed to carry a ServiceInfoBean; any other data
            // type fails with ClassCastException when it is assigned to bean.
            Feed<ServiceInfoBean> feed1 = (Feed<ServiceInfoBean>) feed;
            bean = feed1.getData();
            onRefreshView();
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
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Reuses getData, so this fetch sends whatever ids setParmData last stored, or null if it has
     * not run yet.
     */
    @Override
    protected void setData() {
        getData();

    }

    private void getData() {
        netType = 0;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
        // The sessionId read from the data center is the token SignUtils.getParams uses to sign
        // the two-entry parameter map.
        String token = dataManagementCenter.getDataString(DataType.sp,"sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("operatorId", operatorId);
        paramsData.put("stationId", stationId);
        // The presenter reports the result through succeed, not as a return value.
        getMvpPresenter().getServiceInfo("rest/app/v3/station/serviceInfo",SignUtils.getParams(paramsData,token));
    }


    private void onRefreshView() {
        if (bean != null){
            tv_name.setText(bean.getOperatorName());
            tv_tell_value.setText(bean.getHotline());
            // Set when any amenity row is shown. If it stays false, the menu block is hidden and
            // the empty-state text is shown instead.
            boolean b_otherservice = false;
            // All five flags follow one rule: only the exact string "1" shows its row, while null,
            // empty or any other value hides it. For example, toilet "1", restaurant "0", store
            // null, lounge "" and canopy "1" leave only the toilet and canopy rows visible, with
            // b_otherservice true.
            if (TextUtils.isEmpty(bean.getIsNearToilet())){
                rl_weishengjian.setVisibility(View.GONE);
            }else {

                if (bean.getIsNearToilet().equals("1")){
                    rl_weishengjian.setVisibility(View.VISIBLE);
                    b_otherservice = true;
                }else {
                    rl_weishengjian.setVisibility(View.GONE);
                }
            }

            if (TextUtils.isEmpty(bean.getIsNearRestaurant())){
                rl_cangting.setVisibility(View.GONE);
            }else {

                if (bean.getIsNearRestaurant().equals("1")){
                    rl_cangting.setVisibility(View.VISIBLE);
                    b_otherservice = true;
                }else {
                    rl_cangting.setVisibility(View.GONE);
                }
            }

            if (TextUtils.isEmpty(bean.getIsNearStore())){
                rl_bianlidain.setVisibility(View.GONE);
            }else {
                if (bean.getIsNearStore().equals("1")){
                    rl_bianlidain.setVisibility(View.VISIBLE);
                    b_otherservice = true;
                }else {
                    rl_bianlidain.setVisibility(View.GONE);
                }
            }
            if (TextUtils.isEmpty(bean.getIsNearLounge())){
                rl_xiuxishi.setVisibility(View.GONE);
            }else {
                if (bean.getIsNearLounge().equals("1")){
                    rl_xiuxishi.setVisibility(View.VISIBLE);
                    b_otherservice = true;
                }else {
                    rl_xiuxishi.setVisibility(View.GONE);
                }
            }
            if (TextUtils.isEmpty(bean.getIsNearCanopy())){
                rl_yupeng.setVisibility(View.GONE);
            }else {
                if (bean.getIsNearCanopy().equals("1")){
                    rl_yupeng.setVisibility(View.VISIBLE);
                    b_otherservice = true;
                }else {
                    rl_yupeng.setVisibility(View.GONE);
                }
            }
            // The empty state is applied only when all five flags fail the "1" test.
            if (!b_otherservice){
                ll_headmemu.setVisibility(View.GONE);
                tv_null.setVisibility(View.VISIBLE);
            }

        }else {
            // Without a response both text fields show "--", and the amenity rows keep their
            // current visibility.
            tv_name.setText("--");
            tv_tell_value.setText("--");
        }

    }

    @OnClick({R.id.rl_fankui, R.id.tv_tell_value})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_fankui:
                Intent intent = new Intent(getActivity(), FeedbackActivity.class);
               // FeedbackActivity receives the same two ids that the service info request used.
               intent.putExtra("operatorId",operatorId);
               intent.putExtra("stationId",stationId);
                startActivity(intent);
                break;
            case R.id.tv_tell_value:
                // Without a loaded bean there is no hotline to send, so the tap is ignored.
                if (Objects.isNull(bean))
                    return;
                // The call is handed off by broadcast: a receiver for this action gets code "call"
                // and the hotline number. No dialing or permission check happens in this fragment.
                Intent msgIntent = new Intent("business.com.businessapp.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED");
                msgIntent.putExtra("code", "call");
                msgIntent.putExtra("phone", bean.getHotline());
                getActivity().sendBroadcast(msgIntent);
                break;
        }
    }


    //动态权限申请
    private static final int PERMISSON_REQUESTCODE = 0;
    //动态权限调用拨打电话
    protected String[] needPermissions = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
    private String PHONE = "";

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        // A permission goes on the list if it is not granted, or if the system says a rationale
        // should be shown. For example, with CALL_PHONE granted and READ_PHONE_STATE denied, the
        // result is [READ_PHONE_STATE].
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Returns true for an empty results array, since no entry fails the check.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("权限提示");
        builder.setMessage("请到应用设置里为该应用设置拨打电话权限!");
        // 拒绝
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        });
        // The dialog cannot be cancelled, so the user must press Cancel or Settings to close it.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The settings screen is addressed by "package:" plus this process's name from
        // getAppProcessName. If no process matched, the URI is just "package:".
        intent.setData(Uri.parse("package:" + getAppProcessName(getActivity())));
        startActivity(intent);
    }

    public static String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有运行中的进程
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        // Scans the running processes for the entry whose pid matches this process, and returns ""
        // when none does.
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid)//得到当前应用
                return info.processName;//返回进程名
        }
        return "";
    }


    private void checkPermissions(String... needPermissions) {
        List<String> needRequestPermissonList = findDeniedPermissions(needPermissions);
        // Any denied permission triggers a system request with code 0, the value of
        // PERMISSON_REQUESTCODE, and the dialer is not opened in that branch. Only when nothing is
        // denied does it dial bean's hotline, so bean must be non-null by then.
        if (null != needRequestPermissonList && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(getActivity(), needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]), 0);
        } else {
            //打开拨号界面
            callPhone(bean.getHotline());
        }
    }


    /**
     * 打开拨号界面并填入号码
     */
    private void callPhone(String Phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intentTel = new Intent(Intent.ACTION_DIAL);
        Uri uri = Uri.parse("tel:" + Phone);
        intentTel.setData(uri);
        getActivity().startActivity(intentTel);
    }
}
