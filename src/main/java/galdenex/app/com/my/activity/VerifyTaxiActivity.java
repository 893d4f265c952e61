/*
 * Drives the taxi verification form in two parts. On start it labels the form with the status
 * passed in, then asks for the company list, the driver data and the vehicle data together; the
 * replies may come in any order and are told apart by type. Submitting saves the vehicle first,
 * then the driver data, but only after the vehicle reply's code is "0". netType records which
 * VerifyPresenter call is pending, so succeed knows whether to chain or to finish. The company
 * picker and the licence upload fill taxiCompanyId and drivingLicenceImg, which the driver save
 * sends.
 */
package galdenex.app.com.my.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.GlideHelper;
import business.com.commonutils.ToastUtil;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.sweetalert.SweetAlertDialog;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.account.presenter.VerifyPresenter;
import galdenex.app.com.my.bean.TaxiCompanyFeed;
import galdenex.app.com.my.bean.VerifyCarTypeBean;
import galdenex.app.com.my.bean.VerifyTaxiBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.util.SignUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车主认证 (taxi driver and vehicle): taxi company, plate, VIN, car model and driving licence
 * photo. The extra "authStatus" is the driver status MyFragment knew ("" from the taxi perk
 * screens); the status loaded from auth/getDriverAuthInfo replaces it. Empty, "2" (failed) and
 * "3" (cancelled) can be submitted, "1" (approved) can be cancelled, "0" (under review) is shown
 * only. The reads go through UserPresenter; the saves and the cancel, which UserPresenter has no
 * method for, go through VerifyPresenter.
 */
@CreatePresenter(UserPresenter.class)
public class VerifyTaxiActivity extends VerifyPhotoActivity {

    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.tv_auth_status)
    TextView tv_auth_status;
    @Bind(R.id.ll_remark)
    LinearLayout ll_remark;
    @Bind(R.id.tv_remark)
    TextView tv_remark;
    @Bind(R.id.tv_company)
    TextView tv_company;
    @Bind(R.id.edt_car_no)
    EditText edt_car_no;
    @Bind(R.id.edt_vin)
    EditText edt_vin;
    @Bind(R.id.edt_car_type)
    EditText edt_car_type;
    @Bind(R.id.im_licence)
    ImageView im_licence;
    @Bind(R.id.tv_commit)
    TextView tv_commit;

    /**
     * Built by hand in onCreate and released in onDestroy, unlike the annotated presenter.
     */
    private VerifyPresenter verifyPresenter;
    /** Which VerifyPresenter request is pending: 1 car save, 2 driver save, 3 cancel. */
    private int netType = 0;
    /**
     * Driver status: first the intent value, then the one from getDriverAuthInfo; null from either
     * becomes "".
     */
    private String authStatus = "";
    /**
     * Set from the picker or from loaded data; an empty value blocks submit.
     */
    private String taxiCompanyId = "";
    private String drivingLicenceImg = "";
    /**
     * companyData and companyList stay index-aligned: entry i of companyList is the name of entry
     * i of companyData, so the picker's index maps straight back to a company.
     */
    private List<TaxiCompanyFeed.TaxiCompany> companyData = new ArrayList<>();
    private ArrayList<String> companyList = new ArrayList<>();
    private OptionsPickerView companyOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verify_taxi);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Used only from clicks and the cancel dialog, so creating it after super.onCreate is
        // enough.
        verifyPresenter = new VerifyPresenter();
        verifyPresenter.attachView(this);
        verifyPresenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before the presenter was created.
        if (verifyPresenter != null) {
            verifyPresenter.unsubscribe();
            verifyPresenter.detachView();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        setTitle("车主认证");
        title.setTColor(Color.WHITE);
    }

    @Override
    protected void initView() {
        companyOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes companyData because companyList was filled from it in the same
                // order.
                TaxiCompanyFeed.TaxiCompany company = companyData.get(options1);
                taxiCompanyId = company.getCompanyId();
                tv_company.setText(company.getCompanyName());
            }
        }).build();
        // The picker gets companyList itself; succeed refills that same list in place and never
        // calls setNPicker again.
        companyOptions.setNPicker(companyList, null, null);
    }

    @Override
    protected void initData() {
        String status = getIntent().getStringExtra("authStatus");
        // A missing extra is treated as never submitted.
        authStatus = status == null ? "" : status;
        // Refreshed at once, so the passed status governs the form until the driver data reply
        // replaces it.
        refreshState();
        String token = getToken();
        // The three reads carry no extra parameters and none waits for another.
        getMvpPresenter().getTaxiCompanyList("rest/app/v3/common/getTaxiCompanys", SignUtils.getParams(null, token));
        getMvpPresenter().getVerifyTaxiInfo("rest/app/v3/auth/getDriverAuthInfo", SignUtils.getParams(null, token));
        getMvpPresenter().getVerifyCarTyInfo("rest/app/v3/auth/getCarAuthInfo", SignUtils.getParams(null, token));
    }

    @Override
    protected void setData() {
    }

    private void refreshState() {
        // Example: "3" gives true, the label 已取消 and a 提交认证 button; "1" gives false but keeps a
        // 取消认证 button; "0" gives false and hides the button.
        boolean editable = TextUtils.isEmpty(authStatus) || "2".equals(authStatus) || "3".equals(authStatus);
        if ("0".equals(authStatus)) {
            tv_auth_status.setText("审核中");
        } else if ("1".equals(authStatus)) {
            tv_auth_status.setText("已认证");
        } else if ("2".equals(authStatus)) {
            tv_auth_status.setText("认证失败");
        } else if ("3".equals(authStatus)) {
            tv_auth_status.setText("已取消");
        } else {
            tv_auth_status.setText("未认证");
        }
        tv_company.setEnabled(editable);
        edt_car_no.setEnabled(editable);
        edt_vin.setEnabled(editable);
        edt_car_type.setEnabled(editable);
        im_licence.setEnabled(editable);
        // An approved status reuses the commit view as a cancel button even though every field is
        // locked.
        if ("1".equals(authStatus)) {
            tv_commit.setText("取消认证");
            tv_commit.setVisibility(View.VISIBLE);
        } else {
            tv_commit.setText("提交认证");
            tv_commit.setVisibility(editable ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.tv_company, R.id.im_licence, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_company:
                hideSoftInput(view);
                // Empty until the company reply arrives, or when that reply had no list.
                if (companyList.isEmpty()) {
                    ToastUtil.showShort(this, "暂无出租车公司");
                } else {
                    companyOptions.show();
                }
                break;
            case R.id.im_licence:
                showPhotoDialog();
                break;
            case R.id.tv_commit:
                // Commit is GONE for "0", so this branch only sees "1" or an editable status.
                if ("1".equals(authStatus)) {
                    showCancelDialog();
                } else if (isAllow()) {
                    // The vehicle is saved first; the driver data follows once it is accepted.
                    netType = 1;
                    HashMap<String, String> paramsData = new HashMap<>();
                    paramsData.put("licencePlate", edt_car_no.getText().toString().trim());
                    paramsData.put("vin", edt_vin.getText().toString().trim());
                    paramsData.put("carType", edt_car_type.getText().toString().trim());
                    // The vehicle save sends the plate, VIN and car model; the company and photo
                    // wait for saveDriverInfo.
                    verifyPresenter.verifyUser("rest/app/v3/auth/saveCarAuthInfo", SignUtils.getParams(paramsData, getToken()));
                }
                break;
        }
    }

    private void saveDriverInfo() {
        // Set before sending, so a "0" reply takes the finish branch in succeed instead of
        // chaining again.
        netType = 2;
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("taxiCompanyId", taxiCompanyId);
        paramsData.put("drivingLicenceImg", drivingLicenceImg);
        verifyPresenter.verifyUser("rest/app/v3/auth/saveDriverAuthInfo", SignUtils.getParams(paramsData, getToken()));
    }

    private void showCancelDialog() {
        new SweetAlertDialog(this)
                .setContentText("确定取消车主认证吗？")
                .setSecondTitleText(null)
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The request goes out only on confirm; 暂不取消 just closes the dialog.
                        sDialog.dismissWithAnimation();
                        // With netType 3, a "0" reply toasts and finishes.
                        netType = 3;
                        verifyPresenter.verifyUser("rest/app/v3/auth/cancelTaxiDriverInfo", SignUtils.getParams(null, getToken()));
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                }).setCancelText("暂不取消").show();
    }

    private boolean isAllow() {
        // The checks follow the form's order and stop at the first gap, so one hint shows per tap;
        // text made only of whitespace counts as empty.
        if (TextUtils.isEmpty(taxiCompanyId)) {
            ToastUtil.showShort(this, "请选择出租车公司");
            return false;
        } else if (TextUtils.isEmpty(edt_car_no.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入车牌号");
            return false;
        } else if (TextUtils.isEmpty(edt_vin.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入车架号");
            return false;
        } else if (TextUtils.isEmpty(edt_car_type.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入车型");
            return false;
        } else if (TextUtils.isEmpty(drivingLicenceImg)) {
            ToastUtil.showShort(this, "请上传行驶证照片");
            return false;
        }
        return true;
    }

    /**
     * The driver data (auth/getDriverAuthInfo) or the vehicle data (auth/getCarAuthInfo).
     */
    @Override
    public void responseSucceed(Feed feed) {
        // Both reads share this callback, so the runtime type of the data picks the branch; any
        // other type is ignored.
        Object data = feed.getData();
        if (data instanceof VerifyTaxiBean) {
            VerifyTaxiBean bean = (VerifyTaxiBean) data;
            // Only non-empty values overwrite, so an empty server value keeps what the picker or
            // an upload already set.
            if (!TextUtils.isEmpty(bean.getTaxiCompanyId())) {
                taxiCompanyId = bean.getTaxiCompanyId();
                tv_company.setText(bean.getTaxiCompanyName());
            }
            if (!TextUtils.isEmpty(bean.getDrivingLicenceImg())) {
                drivingLicenceImg = bean.getDrivingLicenceImg();
                GlideHelper.showImageSkipMemoryCache(this, drivingLicenceImg, im_licence);
            }
            // The loaded status replaces the intent's, even when it is null and so becomes "".
            authStatus = bean.getAuthStatus() == null ? "" : bean.getAuthStatus();
            if ("2".equals(authStatus) && !TextUtils.isEmpty(bean.getRemark())) {
                ll_remark.setVisibility(View.VISIBLE);
                tv_remark.setText(bean.getRemark());
            } else {
                ll_remark.setVisibility(View.GONE);
            }
            refreshState();
        } else if (data instanceof VerifyCarTypeBean) {
            VerifyCarTypeBean bean = (VerifyCarTypeBean) data;
            if (!TextUtils.isEmpty(bean.getLicencePlate())) {
                edt_car_no.setText(bean.getLicencePlate());
            }
            if (!TextUtils.isEmpty(bean.getVin())) {
                edt_vin.setText(bean.getVin());
            }
            if (!TextUtils.isEmpty(bean.getCarType())) {
                edt_car_type.setText(bean.getCarType());
            }
        }
    }

    /**
     * The company list from UserPresenter, or a VerifyPresenter reply, which arrives whatever its
     * code.
     */
    @Override
    public void succeed(BaseFeed feed) {
        // The company list also arrives here and returns before the code check below; a null list
        // keeps the previous entries.
        if (feed instanceof TaxiCompanyFeed) {
            List<TaxiCompanyFeed.TaxiCompany> list = ((TaxiCompanyFeed) feed).getData();
            if (list != null) {
                companyData.clear();
                companyList.clear();
                companyData.addAll(list);
                for (TaxiCompanyFeed.TaxiCompany c : list) {
                    companyList.add(c.getCompanyName());
                }
            }
            return;
        }
        // Any code other than "0" shows the server message and stops the chain. netType keeps its
        // value, and no request here undoes a vehicle save that was already accepted.
        if (!"0".equals(feed.getCode())) {
            showErrorMsg(feed.getMsg(), feed.getMsg());
            return;
        }
        // Example: commit sets netType to 1; its "0" reply calls saveDriverInfo, which sets 2;
        // that "0" reply toasts and finishes. A cancel (3) finishes on its first "0" reply.
        if (netType == 1) {
            saveDriverInfo();
        } else {
            ToastUtil.showShort(this, feed.getMsg());
            finish();
        }
    }

    @Override
    public void getFilepath(String filepath) {
        // The inherited dialog, if still showing, is closed first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ToastUtil.showShort(this, "上传成功");
        // Replaces any loaded photo URL; submit sends whichever is current.
        drivingLicenceImg = filepath;
        GlideHelper.showImageSkipMemoryCache(this, filepath, im_licence);
    }

    @Override
    protected String photoKey() {
        // Constant, since this form has only one photo.
        return "0";
    }
}
