/*
 * Edits the signed-in user's basic profile. It loads the area list and the stored profile through
 * the presenter, fills the form, lets the user pick gender, area and birth date with bottom
 * pickers, and posts the edited fields back. Presenter results return through the IUserMvpView
 * callbacks: netType tells succeed whether a reply is the area list (2) or the save (1), while the
 * profile itself arrives through responseSucceed. A second flow takes or picks a photo, compresses
 * it into a folder on external storage and uploads it, with operate deciding whether the front or
 * back image slot gets the result. Profile requests carry the session id from shared preferences,
 * and every request is signed by SignUtils.getParams.
 */
package galdenex.app.com.my.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.GlideHelper;
import business.com.commonutils.PhotoUtils;
import business.com.commonutils.ToastUtil;
import business.com.commonutils.ToastUtils;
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
import galdenex.app.com.common.bean.CityBean;
import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.PersonalInfoBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.dialog.PhotoDialogFragment;
import galdenex.app.com.webview.BrowserActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The activity is both the presenter's view and the photo dialog's listener, so the dialog's take
 * and pick choices come back here as takePhoto and checkPhoto.
 */
@CreatePresenter(UserPresenter.class)
public class PersonalInformationActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView  , PhotoDialogFragment.OnClicTakePhotookListener{
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.cb_login)
    CheckEditTextEmptyButton cbLogin;
    @Bind(R.id.rl_gexin)
    RelativeLayout rl_gexin;
    @Bind(R.id.rl_gexin1)
    RelativeLayout rl_gexin1;
    @Bind(R.id.rl_xy)
    RelativeLayout rl_xy;
    @Bind(R.id.rl_ys)
    RelativeLayout rl_ys;
    @Bind(R.id.im_idcard01_bg)
    ImageView im_idcard01_bg;
    @Bind(R.id.im_idcard02_bg)
    ImageView im_idcard02_bg;
    @Bind(R.id.edt_name)
    EditText edt_name;
    @Bind(R.id.tv_buycar_date)
    TextView tv_buycar_date;
    @Bind(R.id.edt_address)
    EditText edt_address;
    @Bind(R.id.tv_sex_value)
    TextView tv_sex_value;
    /**
     * Last profile delivered by responseSucceed; it stays null until that reply arrives, and
     * onRefreshView does nothing while it is null.
     */
    PersonalInfoBean bean;
    private OptionsPickerView sexOptions,addressOptions;
    @Bind(R.id.ll_remark)
    LinearLayout ll_remark;
    @Bind(R.id.tv_address_value)
    TextView tv_address_value;
    @Bind(R.id.tv_remark)
    TextView tv_remark;
    private UserPresenter mPresenter;
    private static final String TAG = "PhotoDialogFragment";
    /**
     * Birth date as yyyy-MM-dd text, set from the loaded profile or from the time picker; it stays
     * null if neither happens, and getPersonal sends it as it is.
     */
    private String buyTime;
    private int checkMobileType = 0;
    private int TAKE_PHOTO_TYPE = 0;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;
    /*打开相册的请求码*/
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    /*调用照相机返回图片文件*/
    private File fileUri = null;
    /*用于保存拍照图片的uri*/
    private Uri imageUri;
    /**
     * 0 selects the front image slot and 1 the back; the click that opens the photo dialog sets
     * it, and the compression callbacks and getFilepath read it later, so it must not change while
     * an upload is in flight.
     */
    private int operate=0;
    private String cardImgFront, cardImgBack;
    /**
     * Decides how succeed reads a reply: 2 for the area list request and 1 for the profile save.
     * It starts at 2 because getCityData is the first request sent.
     */
    private int netType = 2;
    /**
     * Upload map keyed "0" or "1" by operate; it is rebuilt for each picture that returns to
     * onActivityResult.
     */
    HashMap<String, String> params = null ;
    /*调用照相机的请求码*/
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    String filePath="";
    /**
     * food and computer are never filled; they occupy the first and third columns of both option
     * pickers, so only the middle column holds choices and the select callbacks read options2.
     */
    private ArrayList<String> food = new ArrayList<>();
    private ArrayList<String> sexs = new ArrayList<>();
    private ArrayList<String> addressList = new ArrayList<>();
    private ArrayList<String> computer = new ArrayList<>();
    /**
     * Areas returned by the server; addressList holds their names for the picker, and a picked
     * name is mapped back to an id by searching this list.
     */
    private List<CityBean> addressData = new ArrayList<>();
    /**
     * Gender code sent on save: "1" for 男 and "2" for the other choice. It stays empty until
     * loaded or picked, and isAllow rejects an empty value.
     */
    private String sex = "";

    private TimePickerView pvTime;

    /**
     * Area id sent on save, taken either from the loaded profile or from the area whose name
     * matches the picked one.
     */
    private String curAreaId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and views are bound before super.onCreate, so the bound fields
        // already exist when the base class runs its own setup.
        setContentView(R.layout.activity_personalinformation);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // A second presenter is created and subscribed here, next to the one getMvpPresenter
        // returns; the area list request goes through this one, and onDestroy unsubscribes it.
        mPresenter = new UserPresenter();
        mPresenter.attachView(this);
        mPresenter.subscribe();
        // The area request goes out before the pickers are built. Until its reply fills
        // addressList, the list is empty and the address select callback returns early.
        getCityData();
        getNoLinkData();
        initNoLinkOptionsPicker();
        initTimePicker();
        initAddressOptionsPicker();
        // The profile is requested last; its reply fills the form through onRefreshView.
        getPersonalInfo();

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title bar inset is applied again on every resume, not only when the base class calls
        // initImmersionBar.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int viewState) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg,String key) {
        // Any upload progress dialog is dismissed first, but only while the activity is still
        // alive.
        if (activity != null && !activity.isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // An empty message leaves the screen open; a non-empty one is shown and closes the
        // activity, whichever request failed.
        if(!TextUtils.isEmpty(msg)){
            ToastUtil.showShort(this, msg);
            finish();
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
        // The branch depends on netType when the reply arrives, so the reply is assumed to belong
        // to the most recently marked request.
        if (netType == 2) {
            CityFeed cityFeed = (CityFeed) feed;
            // A missing or empty list leaves the areas already held untouched.
            if (cityFeed.getData() != null && cityFeed.getData().size() > 0) {
                addressData.clear();
                addressData.addAll(cityFeed.getData());
                for (CityBean c : addressData) {
                    addressList.add(c.getAreaName());
                }
            }
        }else if (netType == 1) {
            // After a save, the server's message is shown and the screen closes.
            ToastUtil.showShort(this, feed.getMsg());
            finish();
        }

    }

    @Override
    public void responseSucceed(Feed feed) {
        // The raw Feed is treated as carrying a PersonalInfoBean; the profile request is the one
        // that reports here.
        Feed<PersonalInfoBean> feed1 = feed;
        bean = feed1.getData();
        onRefreshView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
    }

    /**
     * A text field is written only when the server sent a non-empty value, so empty values keep
     * what the form already shows. The area name and id are copied as given, even when they are
     * empty or null.
     */
    private void onRefreshView() {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getUserName())) {
                edt_name.setText(bean.getUserName());
                edt_name.setSelection(edt_name.getText().length());
            }
            if (!TextUtils.isEmpty(bean.getBornDate())) {
                buyTime = bean.getBornDate();
                tv_buycar_date.setText(bean.getBornDate());
            }
            if(!TextUtils.isEmpty(bean.getGender())){
                sex = bean.getGender();
                // Only "1" shows 男, and any other non-empty code shows the other choice; sex keeps
                // the raw code for the save.
                if(bean.getGender().equals("1")){
                    tv_sex_value.setText("男");
                }else{
                    tv_sex_value.setText("女");
                }
            }
            if(!TextUtils.isEmpty(bean.getCurAddress())){
                edt_address.setText(bean.getCurAddress());
            }
            tv_address_value.setText(bean.getCurAreaName());
            curAreaId = bean.getCurAreaId();
        }
    }

    @Override
    protected void initTitle() {
        setTitle("个人信息");
    }

    @Override
    protected void initView() {
        // pvTime is rebuilt on every call, and the most recently built picker is the one that gets
        // shown.
        initTimePicker();
        edt_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Moves the cursor to the end whenever the name field gains focus while holding
                // text.
                if(hasFocus){
                    if(!TextUtils.isEmpty(edt_name.getText())){
                        edt_name.setSelection(edt_name.getText().length());
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setData() {
    }

    private void getNoLinkData() {
        // Index 0 is 男 and index 1 the other choice; the sex picker's callback maps the picked
        // text, not the index, to a code.
        sexs.add("男");
        sexs.add("女");
    }

    private void initAddressOptionsPicker() {//条件选择器
        addressOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options2 >= addressList.size()) {
                    return;
                }
                String str = addressList.get(options2);
                // The loop keeps scanning after a match, so if two areas share a name the later
                // one's id wins. The picked text is trimmed, but the server name is compared
                // untrimmed.
                for(CityBean c: addressData){
                    if(str.trim().equals(c.getAreaName())){
                        curAreaId  = c.getAreaId();
                    }
                }
                tv_address_value.setText(str);
            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // The built string is never used, so selection changes have no visible
                        // effect.
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })
                .build();
        addressOptions.setNPicker(food, addressList, computer);
        // The middle wheel opens on index 1; the first and third indexes point into empty lists.
        addressOptions.setSelectOptions(0, 1, 1);
    }

    private void initNoLinkOptionsPicker() {//不联动的多级选项
        sexOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str = sexs.get(options2);
                // Example: picking index 0 gives 男 and stores "1"; picking index 1 stores "2".
                if(str.equals("男")){
                    sex = "1";
                }else{
                    sex = "2";
                }
                tv_sex_value.setText(str);
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })

                .build();
        sexOptions.setNPicker(food, sexs, computer);
        sexOptions.setSelectOptions(0, 1, 1);
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // The pattern gives a four-digit year and a two-digit month and day joined by hyphens; the
        // same text is both shown and sent as bornDate.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                buyTime = getTime(date);
                tv_buycar_date.setText(buyTime);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件
                .build();

        // In dialog mode the picker has its own window. Its container is stretched to full width
        // with no side margins and pinned to the bottom, and the window slides in from the bottom.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }


    @OnClick({R.id.cb_login,R.id.rl_gexin,R.id.rl_gexin1,R.id.rl_xy,R.id.rl_ys,R.id.im_idnumber_first
            ,R.id.im_idnumber_second,R.id.rl_sex,R.id.rl_address,R.id.rl_buycar_date})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both image slots open the same photo dialog; only operate records which slot the
            // picture is for.
            case R.id.im_idnumber_first:
                operate = 0;
                PhotoDialogFragment.newInStance().setClicTakePhotookListener(PersonalInformationActivity.this)
                        .show(
                                getSupportFragmentManager(), TAG);
                break;
            case R.id.im_idnumber_second:
                operate = 1;
                PhotoDialogFragment.newInStance().setClicTakePhotookListener(PersonalInformationActivity.this)
                        .show(
                                getSupportFragmentManager(), TAG);
                break;
            // The save runs only after isAllow passes; getPersonal switches netType to 1 before
            // posting.
            case R.id.cb_login://确定
                if(isAllow()){
                    getPersonal();
                }

                break;
            case R.id.rl_gexin://个性签名
                // Both entries open other screens without waiting for a result.
                Intent intent = new Intent(context, IndividualizationActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_gexin1://个人信息
                Intent intent1 = new Intent(context, IndividPersonalActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_xy://用户协议
                // The agreement and privacy pages open in the in-app browser, which gets the page
                // address and a title as extras.
                Intent intentx = new Intent(this, BrowserActivity.class);
                intentx.putExtra("param_url","http://obs.chargeapp.example/user_agreement.html");
                intentx.putExtra("title", "用户服务协议");
                startActivity(intentx);
                break;
            case R.id.rl_ys://隐私政策
                Intent intent111 = new Intent(this, BrowserActivity.class);
                intent111.putExtra("param_url","http://obs.chargeapp.example/privacy_policy.html");
                intent111.putExtra("title", "个人隐私政策");
                startActivity(intent111);
                break;
            case R.id.rl_sex:
                sexOptions.show();
                break;
            case R.id.rl_address:
                addressOptions.show();
                break;
            case R.id.rl_buycar_date:
                // The date picker is shown for the clicked row.
                pvTime.show(view);
                break;
        }
    }

    /**
     * Only the trimmed name and the gender are required; birth date, area and address may be
     * empty. If the checks throw, the exception is printed and the method returns true.
     */
    public boolean isAllow(){
        try {
            if(TextUtils.isEmpty(edt_name.getText().toString().trim())){
                ToastUtil.showShort(this,"名字不能为空!");
                return false ;
            }else  if(TextUtils.isEmpty(sex)){
                ToastUtil.showShort(this,"性别不能为空!");
                return false ;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }


    private void getCityData(){
        // netType is set before sending, so succeed treats the reply as the area list. The request
        // is signed with an empty token and no user parameters.
        netType = 2;
        HashMap<String,String> paramsData = new HashMap<>();
        mPresenter.getCityList("rest/app/v3/common/getShaAreas", SignUtils.getParams(paramsData, ""));
    }

    private void getPersonalInfo(){
        DataManagementCenter dataManager = new DataManagementCenter(this);
        String token = dataManager.getDataString(DataType.sp, "sessionId");
        // The profile fetch leaves netType unchanged because its reply comes through
        // responseSucceed, not succeed.
        getMvpPresenter().getPersonalInfo("rest/app/v3/user/getBaseInfo", SignUtils.getParams(null,token));
    }

    private void getPersonal() {
        netType = 1;
        DataManagementCenter dataManager = new DataManagementCenter(this);
        String token = dataManager.getDataString(DataType.sp, "sessionId");
        HashMap<String,String> paramsData = new HashMap<>();
        // The name is sent untrimmed even though isAllow checks the trimmed text. Fields that were
        // never set go out as they are, for example a null buyTime.
        paramsData.put("userName",edt_name.getText().toString());
        paramsData.put("gender",sex);
        paramsData.put("bornDate",buyTime);
        paramsData.put("curAreaId",curAreaId);
        paramsData.put("curAddress",edt_address.getText().toString());
        getMvpPresenter().post("rest/app/v3/user/saveBaseInfo", SignUtils.getParams(paramsData,token));
    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> feed) {

    }

    @Override
    public void getFilepath(String filepath) {
        // Upload reply: the progress dialog closes, then the returned path is stored and shown in
        // the slot chosen by operate. The memory cache is skipped so the image is always loaded
        // fresh.
        if (activity != null && !activity.isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        ToastUtil.showShort(this, "上传成功");
        if (operate == 0) {
            cardImgFront = filepath;
            GlideHelper.showImageSkipMemoryCache(this, filepath, im_idcard01_bg);
        } else {
            cardImgBack = filepath;
            GlideHelper.showImageSkipMemoryCache(this, filepath, im_idcard02_bg);
        }
    }

    @Override
    public void logout(BaseFeed feed) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed feed) {

    }

    @Override
    public void takePhoto() {
        TAKE_PHOTO_TYPE = 0;
        // The camera file and Uri are prepared inside autoObtainCameraPermission, and only when
        // permission is already granted does the camera open.
        autoObtainCameraPermission();
    }

    @Override
    public void checkPhoto() {
        TAKE_PHOTO_TYPE = 2;
        autoObtainStoragePermission();
    }

    @Override
    public void takeClose() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here, so no progress dialog appears and nothing is
        // uploaded.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            /***************打开相机  回调*********************/
            case CODE_CAMERA_REQUEST:
                // A new map is made for each picture, so only the current slot's key is uploaded.
                params = new HashMap<String, String>();
                // The progress dialog stays open until getFilepath, showErrorMsg or a compression
                // error dismisses it.
                dialog = initProgressDialog(activity,"正在上传...");
                dialog.show();
                // Luban compresses the captured file into the getPath folder; ignoreBy(100) leaves
                // images under about 100 KB uncompressed.
                Luban.with(this)
                        .load(fileUri)
                        .ignoreBy(100)
                        .setTargetDir(getPath())
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                                // 压缩开始前调用，可以在方法内启动 loading UI

                            }

                            @Override
                            public void onSuccess(File file) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                filePath = file.getAbsolutePath();
                                if (operate == 0) {
                                    params.put("0", filePath);
                                } else if (operate == 1) {
                                    params.put("1", filePath);
                                }
                                // The compressed path goes to the presenter under key "0" or "1",
                                // and the reply comes back to getFilepath.
                                getMvpPresenter().submitCertifications("6666", "1", params);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                if (dialog != null && dialog.isShowing()) {
                                    // If compression fails, the dialog closes and a failure toast
                                    // appears; nothing is uploaded.
                                    dialog.dismiss();
                                }
                                ToastUtil.showShort(PersonalInformationActivity.this, "上传失败");
                            }
                        }).launch();//启动压缩
                break;
            /****************相册  回调***************************/
            case CODE_GALLERY_REQUEST:
                // Reading a picked image requires mounted external storage; otherwise only a toast
                // is shown.
                if (hasSdcard()) {
                    dialog = initProgressDialog(activity, "正在上传...");
                    dialog.show();
                    Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        newUri = FileProvider.getUriForFile(this, "galdenex.app.com.fileprovider", new File(newUri.getPath()));
                    }
                    // The real file path behind the picked content Uri feeds the same
                    // compress-then-upload steps used for the camera.
                    filePath  = PhotoUtils.getRealFilePath(this,data.getData());
                    params = new HashMap<String, String>();
                    File file =new File(filePath);
                    Luban.with(this)
                            .load(file)//传人要压缩的图片
                            .ignoreBy(100)
                            .setTargetDir(getPath())
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                    // 压缩开始前调用，可以在方法内启动 loading UI

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // 压缩成功后调用，返回压缩后的图片文件
                                    filePath = file.getAbsolutePath();
                                    if (operate == 0) {
                                        params.put("0", filePath);
                                    } else if (operate == 1) {
                                        params.put("1", filePath);
                                    }
                                    getMvpPresenter().submitCertifications("6666", "1", params);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    ToastUtil.showShort(PersonalInformationActivity.this, "上传失败");
                                }
                            }).launch();//启动压缩

                } else {
                    ToastUtils.getInstance(this).show("设备没有SD卡！");
                }
                break;
        }


    }

    /**
     * 自动获取相机权限
     */
    private void autoObtainCameraPermission() {
        // The target file is named by getNowTime at the root of external storage and is assigned
        // on every call, even when permission is still missing.
        fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + getNowTime() + ".jpg");
        // Capturing needs both CAMERA and READ_EXTERNAL_STORAGE granted. Otherwise all three
        // permissions are requested with code 3, and no picture is taken on this call.
        if (ContextCompat.checkSelfPermission(PersonalInformationActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(PersonalInformationActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                // From Android N on, handing a file Uri to another app throws
                // FileUriExposedException, so the camera app gets a content Uri from the
                // FileProvider authority instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //通过FileProvider创建一个content类型的Uri
                    imageUri = FileProvider.getUriForFile(this, "galdenex.app.com.fileprovider", fileUri);
                }
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToastUtils.getInstance(this).show("设备没有SD卡！");
                return;
            }
        } else {
            // If the user has already denied the camera once, a notice is shown, and the
            // permissions are requested again anyway.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, android.Manifest.permission.CAMERA)) {

                ToastUtils.getInstance(this).show("您已经拒绝过一次");
            }//请求权限方法
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.CAMERA
                            , android.Manifest.permission.READ_EXTERNAL_STORAGE
                            , android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);//自定义的code
        }
    }


    /**
     * 自动获取存储权限
     */
    private void autoObtainStoragePermission() {
        // The gallery needs only READ_EXTERNAL_STORAGE granted. Otherwise three permissions are
        // requested with code 4, and the gallery does not open on this call.
        if (ContextCompat.checkSelfPermission(PersonalInformationActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//请求权限方法
            ActivityCompat.requestPermissions(PersonalInformationActivity.this,
                    new String[]{android.Manifest.permission.CAMERA
                            , android.Manifest.permission.READ_EXTERNAL_STORAGE
                            , android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);//自定义的code
        } else {

            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    /***
     * 当前时间字符串，用作拍照图片的文件名
     */
    private String getNowTime() {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        // Month, day, hour, minute and second are followed by milliseconds padded to at least two
        // digits, so names are 12 or 13 characters long, and two shots in the same millisecond
        // would share a name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmssSS");
        return dateFormat.format(date);
    }

    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts as available; any other state, including read-only, returns
        // false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        // mkdirs returns false when the folder already exists or cannot be created; the same
        // slash-terminated path is returned in every case.
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

}
