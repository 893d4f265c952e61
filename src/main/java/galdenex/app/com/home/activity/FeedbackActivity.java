/*
 * Runs a station feedback screen: four star bars (overall, price, service, environment), tags
 * loaded from the server for the overall score, a free-text description, up to four photos, and a
 * submit button. initView and initData set up the star bars, text counter and intent ids, and
 * setData loads the tags and builds the photo grid. Camera or gallery photos go through permission
 * checks and onActivityResult, are compressed with Luban and uploaded through the presenter. Each
 * returned path comes back in getFilepath and is appended to imageList. saveComment posts the
 * fields, selected tags and imageList, and succeed tells the tag answer from the post answer by
 * the feed type.
 */
package galdenex.app.com.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.PermissionHelper;
import business.com.commonutils.PhotoUtils;
import business.com.commonutils.ToastUtil;
import business.com.commonutils.ToastUtils;
import business.com.commonutils.Tools;
import business.com.commonutils.getPhotoFromPhotoAlbum;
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
import galdenex.app.com.common.adapter.GridViewUploadBillsAdapter;
import galdenex.app.com.common.bean.TagBean;
import galdenex.app.com.common.bean.TagFeed;
import galdenex.app.com.image.ViewLargerImageActivity;
import galdenex.app.com.image.bean.BillInfoBean;
import galdenex.app.com.image.bean.BillInfoResult;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.StarLayoutOld;
import galdenex.app.com.view.dialog.PhotoDialogFragment;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

//问题反馈
@CreatePresenter(UserPresenter.class)
public class FeedbackActivity extends BaseActivity<IUserMvpView, UserPresenter>
        implements IUserMvpView, StarLayoutOld.IStarOnclick, GridViewUploadBillsAdapter.DeleteCallBackQianShou, PhotoDialogFragment.OnClicTakePhotookListener {
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.ll_stars_totalpoints)
    StarLayoutOld ll_stars_totalpoints;
    @Bind(R.id.ll_stars_price)
    StarLayoutOld ll_stars_price;
    @Bind(R.id.ll_stars_server)
    StarLayoutOld ll_stars_server;
    @Bind(R.id.ll_stars_env)
    StarLayoutOld ll_stars_env;
    @Bind(R.id.edt_feedback)
    EditText edt_feedback;
    @Bind(R.id.tv_content_sum)
    TextView tv_content_sum;
    @Bind(R.id.tv_img_sum)
    TextView tv_img_sum;
    @Bind(R.id.tv_stars_totalpoints)
    TextView tv_stars_totalpoints;
    @Bind(R.id.tv_stars_server)
    TextView tv_stars_server;
    @Bind(R.id.tv_stars_price)
    TextView tv_stars_price;
    @Bind(R.id.tv_stars_env)
    TextView tv_stars_env;
    @Bind(R.id.ll_tag)
    LinearLayout ll_tag;
    @Bind(R.id.cb_login)
    CheckEditTextEmptyButton cbLogin;


    @Bind(R.id.gv_signfor_bills)
    GridView gv_signfor_bills;

    /**
     * Assigned in onRefreshView; tag clicks recolor its child at the clicked position, so its
     * children must stay in the same order as mList.
     */
    private FlowLayout serviceFlowLayout;
    private FlowLayoutAdapter<String> flowLayoutServiceAdapter;
    /**
     * Tag names built in mList order, so an adapter position is also an index into mList.
     */
    private List<String> servicelist;
    /**
     * Read from the launching intent in initData and sent unchanged by saveComment; either is null
     * when the intent lacks that extra.
     */
    private String stationId, operatorId;

    //图片操作******start******
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    /**
     * Routes the result of a gallery permission request in doNext back into
     * autoObtainStoragePermission.
     */
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;
    private GridViewUploadBillsAdapter signforAdapter;

    /**
     * Request codes for the gallery and camera results in onActivityResult; any other request
     * code, such as the imgType used by addImage, falls into the multi-select branch there.
     */
    private static final int CODE_GALLERY_REQUEST = 160;
    private static final int CODE_CAMERA_REQUEST = 161;
    /**
     * The camera output target: a file Uri below Android N, a FileProvider content Uri from N on.
     */
    private Uri imageUri;//要保存到本地的路径
    /**
     * The cap on attached photos; the grid counts as full when imageList reaches it, and the
     * remaining-slot count never goes above it.
     */
    private int imgCount = 4;//单证需要上传图片的数量
    /**
     * Remaining photo slots, shown in tv_img_sum. getFilepath takes one away, never below 0, and
     * deleteLine gives one back, never above imgCount.
     */
    private int imgQianshouCount = 4;//签收需要上传图片的数量
    /**
     * Paths returned by the upload, in arrival order; the grid adapter shows them and saveComment
     * sends them as imgUrls.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Number of images picked in the multi-selector; the batch is submitted once this many
     * compressions have finished.
     */
    private int uploadingCount = 0;
    /**
     * Uploads still awaited. getFilepath counts it down and closes the progress dialog when it
     * reaches 0.
     */
    private int uploadingCountTemp = 0;  //判断图片上传结束地标记
    /**
     * Created before the camera permission request, so the same file is used whether the camera
     * starts at once or only after doNext gets the grant.
     */
    private File fileUri = null;
    private int TAKE_PHOTO_TYPE = 0; // 0:是拍照；除了0是现场选择
    private boolean isDontAskagain = true;

    //图片是否能操作
    private int imgType = 0;
    /**
     * Gate for deleteLine; nothing in this class sets it to false.
     */
    private boolean isOperatePicture = true;
    //图片操作******end******


    private List<TagBean> mList = new ArrayList<>();
    /**
     * Set to 0 by getData and 1 by saveComment; succeed tells the two answers apart by feed type
     * rather than by this value.
     */
    private int netType = 0;
    /**
     * Sent as tagType with every tag-list request.
     */
    private String tagType = "2";
    /**
     * The last tapped star value as text, sent as tagGrade. It is empty until the first tap, and
     * starNumber overwrites it for a tap on any of the four bars.
     */
    private String score = "";
    /**
     * Filled by starNumber for bar types 1, 2 and 3.
     */
    private String priceGrade = "";
    private String serverGrade = "";
    private String envGrade = "";
    /**
     * Mirrors the description while it is non-empty. Clearing the field leaves the last value
     * here, but isAllow then refuses submission.
     */
    private String content = "";
    private String tagIds = "";
    private String imgUrls = "";
    /**
     * Taken from the intent extra; null when the extra is missing.
     */
    private String orderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be inflated before ButterKnife.bind, and binding comes before
        // super.onCreate so the fields are already set when the base class starts its setup.
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar makes room for the status bar above the title container.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, for example when returning from the camera, gallery or image
        // viewer.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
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
        // The two ifs guard only the dismiss, and the progress dialog is closed only while the
        // activity is alive. The toast after them runs in every case.
        if (null != activity && !activity.isFinishing())
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        // Always reports the view as inactive.
        return false;
    }

    @Override
    public void succeed(BaseFeed feed) {
        // Both requests answer through succeed, so the feed's type tells them apart: a TagFeed is
        // the tag list fetched by getData, anything else is the feedback post from saveComment.
        if (feed instanceof TagFeed) {
            // The cast is only reached for a TagFeed.
            TagFeed tagFeed = (TagFeed) feed;
            // Replacing mList drops any tag selections made on the previous list, because
            // selection is stored on the TagBean objects.
            mList = tagFeed.getData();
            if (mList != null) {
                if (mList.size() > 0) {
                    ll_tag.setVisibility(View.VISIBLE);
                    // Rebuilds the tag chips from the new list.
                    onRefreshView();
                } else {
                    // An empty or null list hides the whole tag area.
                    ll_tag.setVisibility(View.GONE);
                }
            } else {
                ll_tag.setVisibility(View.GONE);
            }
        } else {
            // The post answer: show the server message and close the screen.
            ToastUtil.showShort(this, feed.getMsg());
            finish();
        }
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    protected void initTitle() {
        setTitle("问题反馈");
    }

    @Override
    protected void initView() {
        // Every bar starts at "0". starNumber reads the second argument of starOnclickListener as
        // the bar's type: 0 overall, 1 price, 2 service, 3 environment. The four calls here pass
        // exactly those values.
        ll_stars_totalpoints.setStarNumber("0", 100);
        ll_stars_totalpoints.setStarModel(2);
        ll_stars_totalpoints.starOnclickListener(this, 0);//控制是否能点击，0能点击，1不能点击
        ll_stars_price.setStarNumber("0", 100);
        ll_stars_price.setStarModel(2);
        ll_stars_price.starOnclickListener(this, 1);//控制是否能点击，0能点击，1不能点击
        ll_stars_server.setStarNumber("0", 100);
        ll_stars_server.setStarModel(2);
        ll_stars_server.starOnclickListener(this, 2);//控制是否能点击，0能点击，1不能点击
        ll_stars_env.setStarNumber("0", 100);
        ll_stars_env.setStarModel(2);
        ll_stars_env.starOnclickListener(this, 3);//控制是否能点击，0能点击，1不能点击
        edt_feedback.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        edt_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left out of 200. For example, 37 typed characters show 163.
                // When the text is cleared nothing updates, so the counter keeps its last value.
                if (s.length() > 0) {
                    int sum = 200 - s.length();
                    tv_content_sum.setText(String.valueOf(sum));
                    content = edt_feedback.getText().toString();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // All three extras are plain strings from the launching intent.
        operatorId = getIntent().getStringExtra("operatorId");
        stationId = getIntent().getStringExtra("stationId");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void setData() {
        // The first tag request goes out before any star is tapped, so it sends an empty tagGrade.
        getData();
        billsHandle();
    }

    @OnClick({R.id.cb_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_login:
                // Submission happens only when the description is non-empty.
                if (isAllow()) {
                    saveComment();
                }
                break;
        }
    }

    /**
     * 判断是否允许提交数据
     */
    public boolean isAllow() {
        // Only the description is checked, so star ratings, tags and photos are optional. An
        // exception is logged and the method still returns true.
        try {
            //验证问题反馈
            if (TextUtils.isEmpty(edt_feedback.getText().toString())) { //问题反馈
                Toast.makeText(this, "请描述您的问题!", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    //****************网络请求*******************start******
    private void getData() {
        netType = 0;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // The session token is read from shared preferences under sessionId, and SignUtils
        // combines it with the parameters.
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("tagType", tagType);
        // score is already a String, so valueOf passes it through unchanged: "" before a tap, for
        // example "4" after four stars.
        paramsData.put("tagGrade", String.valueOf(score));

        // The answer comes back through succeed as a TagFeed.
        getMvpPresenter().getTagList("rest/app/v3/common/getTagList", SignUtils.getParams(paramsData, token));
    }

    private void saveComment() {
        netType = 1;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("operatorId", operatorId);
        paramsData.put("stationId", stationId);
        paramsData.put("orderId", orderId);
        paramsData.put("content", content);
        tagIds = "";
        if (mList != null) {
            if (mList.size() > 0) {
                for (TagBean t : mList) {
                    if (t.isSelected()) {
                        // tagIds is emptied above, so each submission sends only the ids
                        // selected now. Each id is followed by a comma, for
                        // example "3,7,"; trim only removes whitespace, not that last comma.
                        tagIds += t.getTagId() + ",";
                    }
                }
            }
        }
        paramsData.put("tagIds", tagIds.trim());
        // Built like tagIds: each path is followed by a comma, for example "a,b,". It stays empty
        // when no photo was uploaded.
        String paths = "";
        if (imageList != null) {
            if (imageList.size() > 0) {
                for (String s : imageList) {
                    paths += s + ",";
                }
            }
        }
        paramsData.put("imgUrls", paths);
        // The answer reaches succeed as a non-TagFeed, which shows its message and finishes the
        // activity.
        getMvpPresenter().post("rest/app/v3/station/feedback", SignUtils.getParams(paramsData, token));
    }

    //****************网络请求*******************end******

    @Override
    public void getUser(Feed<UserInfoBean> feed) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> feed) {
    }

    //提交图片成功
    @Override
    public void getFilepath(String filepath) {
        // One slot is used per returned path, for example 4 becomes 3 after the first upload. The
        // check keeps the count from going below 0.
        if (imgQianshouCount > 0) {
            imgQianshouCount--;
            tv_img_sum.setText(String.valueOf(imgQianshouCount));
        }
        // For a camera or gallery photo the counter was 1, so the first callback closes the
        // dialog. For a batch of three, the third does.
        if (uploadingCountTemp > 0) {
            uploadingCountTemp--;
        }
        if (uploadingCountTemp==0){
            if (null != activity && !activity.isFinishing())
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

            ToastUtil.showShort(this, "上传成功");
        }
        // The path is added even when the slot count is already 0, and the adapter is refreshed
        // with the same list object.
        imageList.add(filepath);
        signforAdapter.setData(imageList);
    }

    @Override
    public void logout(BaseFeed feed) {
    }


    @Override
    public void getCancelAccountCheck(BaseFeed feed) {

    }

    @Override
    public void starNumber(int number, int type) {
        // Numbers 1 to 5 get a label; any other number leaves the label empty.
        score = String.valueOf(number);
        String starStr = "";
        if (number == 1) {
            starStr = "很差(" + number + "分)";
        } else if (number == 2) {
            starStr = "差(" + number + "分)";
        } else if (number == 3) {
            starStr = "一般(" + number + "分)";
        } else if (number == 4) {
            starStr = "好(" + number + "分)";
        } else if (number == 5) {
            starStr = "很好(" + number + "分)";
        }

        // Only the overall bar fetches tags again for the new score, and that replaces mList and
        // its selections.
        if (type == 0) {
            tv_stars_totalpoints.setText(starStr);
            getData();
        } else if (type == 1) {
            tv_stars_price.setText(starStr);
            priceGrade = String.valueOf(number);
        } else if (type == 2) {
            tv_stars_server.setText(starStr);
            serverGrade = String.valueOf(number);
        } else if (type == 3) {
            tv_stars_env.setText(starStr);
            envGrade = String.valueOf(number);
        }
    }

    //***************标签******************************start***********
    private void onRefreshView() {
        // Names go in mList order, so onItemClick can use the chip position as an index into
        // mList.
        servicelist = new ArrayList<>();
        for (TagBean t : mList) {
            servicelist.add(t.getTagName());
        }
        flowLayoutServiceAdapter = new FlowLayoutAdapter<String>(servicelist) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String bean) {
                holder.setText(R.id.tv, bean);
            }

            @Override
            public void onItemClick(int position, String bean) {
                // Toggles the tag's selection flag, which saveComment reads, and recolors that
                // chip's text and background to match.
                TagBean tagBean = mList.get(position);
                if (tagBean.isSelected()) {
                    tagBean.setSelected(false);
                    // This relies on the flow layout's children being in adapter order.
                    View view = serviceFlowLayout.getChildAt(position);
                    TextView textView = (TextView) view.findViewById(R.id.tv);
                    textView.setTextColor(0xff666666);
                    textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                } else {
                    tagBean.setSelected(true);
                    View view = serviceFlowLayout.getChildAt(position);
                    TextView textView = (TextView) view.findViewById(R.id.tv);
                    textView.setTextColor(0xff5fad4a);
                    textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                }
            }

            @Override
            public int getItemLayoutID(int position, String bean) {
                return R.layout.flowlayout_item_layout;
            }
        };
        ((FlowLayout) findViewById(R.id.fl_service)).setAdapter(flowLayoutServiceAdapter);
        serviceFlowLayout = (FlowLayout) findViewById(R.id.fl_service);
    }
    //***************标签******************************end***********

    //***********************图片上传******************* start******
    private void billsHandle() {
        // The label starts at the full cap of 4.
        tv_img_sum.setText(String.valueOf(imgCount));
        // The adapter gets imageList and the remaining-slot count. deleteLine acts only when the
        // adapter reports imgType 0.
        signforAdapter = new GridViewUploadBillsAdapter(this, imageList, imgQianshouCount, 0);
        gv_signfor_bills.setAdapter(signforAdapter);
        signforAdapter.setDeleteCallBack(this);
        gv_signfor_bills.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A tap that comes right after another one is ignored.
                if (Tools.isFastDoubleClick()) {
                    return;
                }
                // With the grid full, any cell opens the image viewer.
                if (imageList.size() == imgCount) {
                    ArrayList<String> imgArray = new ArrayList<>();
                    for (String s : imageList) {
                        imgArray.add(s);
                    }
                    // The viewer gets a copy of imageList, so later changes to imageList do not
                    // touch the data already packed for it.
                    List<BillInfoBean> bills01 = new ArrayList<>();
                    BillInfoBean billInfoBean = new BillInfoBean();
                    billInfoBean.setBillCount(String.valueOf(imgArray.size()));
                    billInfoBean.setImages(imgArray);
                    billInfoBean.setBillName("图片浏览");
                    bills01.add(billInfoBean);

                    ArrayList<String> imgArray2 = new ArrayList<>();
                    imgArray2.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508571468844&di=f7d3356dc2bc9630411274e976aae106&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123914329.jpg");
                    imgArray2.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508572511597&di=a5235f41fe60cf575d0cdfdde1038462&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123921838.jpg");
                    List<BillInfoBean> bills02 = new ArrayList<>();
                    BillInfoBean billInfoBean02 = new BillInfoBean();
                    billInfoBean02.setBillCount("2");
                    billInfoBean02.setImages(imgArray);
                    billInfoBean02.setBillName("test02");
                    bills02.add(billInfoBean02);

                    // Only bills01 goes into the result, and the viewer always starts at position
                    // 0, whichever cell was tapped.
                    BillInfoResult billInfoResult = new BillInfoResult();
                    List<BillInfoBean> bills = new ArrayList<BillInfoBean>();
                    bills.addAll(bills01);
                    billInfoResult.setBills(bills);
                    Intent intent = new Intent(FeedbackActivity.this, ViewLargerImageActivity.class);
                    intent.putExtra("imgType", "2");
                    intent.putExtra("certificateType", "1");
                    intent.putExtra("billInfoResult", billInfoResult);
                    intent.putExtra("imgPath", "");
                    intent.putExtra("position", 0);
                    startActivity(intent);
                } else {
                    // Below the cap, cell 0 opens the photo source dialog and other cells open the
                    // viewer the same way as a full grid.
                    if (position == 0) {
                        if (imageList.size() < imgCount) {
                            PhotoDialogFragment.newInStance().setClicTakePhotookListener(FeedbackActivity.this).show(getSupportFragmentManager(), "PhotoDialogFragment");
                        } else {
                            ToastUtil.showShort(FeedbackActivity.this, "最多只能上传" + imgCount + "张照片!");
                        }
                    } else {
                        ArrayList<String> imgArray = new ArrayList<>();
                        for (String s : imageList) {
                            imgArray.add(s);
                        }
                        List<BillInfoBean> bills01 = new ArrayList<BillInfoBean>();
                        BillInfoBean billInfoBean = new BillInfoBean();
                        billInfoBean.setBillCount(String.valueOf(imgArray.size()));
                        billInfoBean.setImages(imgArray);
                        billInfoBean.setBillName("图片浏览");
                        bills01.add(billInfoBean);

                        ArrayList<String> imgArray2 = new ArrayList<>();
                        imgArray2.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508571468844&di=f7d3356dc2bc9630411274e976aae106&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123914329.jpg");
                        imgArray2.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508572511597&di=a5235f41fe60cf575d0cdfdde1038462&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123921838.jpg");
                        List<BillInfoBean> bills02 = new ArrayList<BillInfoBean>();
                        BillInfoBean billInfoBean02 = new BillInfoBean();
                        billInfoBean02.setBillCount("2");
                        billInfoBean02.setImages(imgArray);
                        billInfoBean02.setBillName("test02");
                        bills02.add(billInfoBean02);

                        BillInfoResult billInfoResult = new BillInfoResult();
                        List<BillInfoBean> bills = new ArrayList<BillInfoBean>();
                        bills.addAll(bills01);
                        billInfoResult.setBills(bills);
                        Intent intent = new Intent(FeedbackActivity.this, ViewLargerImageActivity.class);
                        intent.putExtra("imgType", "2");
                        intent.putExtra("certificateType", "1");
                        intent.putExtra("billInfoResult", billInfoResult);
                        intent.putExtra("imgPath", "");
                        intent.putExtra("position", 0);
                        startActivity(intent);
                    }
                }
            }
        });
    }


    //上传图片删除
    @Override
    public void deleteLine(int postion, int imgType) {
        // imgType is recorded even when deletion is not allowed, because addImage reads it.
        this.imgType = imgType;
        if (isOperatePicture) {
            if (imgType == 0 && imageList != null && imageList.size() > 0) {
                // Gives a slot back, for example 3 becomes 4, and never goes past imgCount.
                if (imgQianshouCount < imgCount && imgQianshouCount >= 0) {
                    imgQianshouCount++;
                    tv_img_sum.setText(String.valueOf(imgQianshouCount));
                }
                // Removes the entry at the reported position and refreshes the grid.
                if (imageList.size() >= postion) {
                    imageList.remove(postion);
                    signforAdapter.setData(imageList);
                }
            }
        }
    }


    //***********************相机调用******************* start******
    @Override
    public void takePhoto() {
        // The camera path creates the target file first and then checks permissions.
        TAKE_PHOTO_TYPE = 0;
        autoObtainCameraPermission();
    }

    @Override
    public void checkPhoto() {
        TAKE_PHOTO_TYPE = 2;
        // When PermissionHelper reports the permissions granted, autoObtainStoragePermission
        // checks read access once more and opens the gallery. Otherwise the request result comes
        // back to doNext under STORAGE_PERMISSIONS_REQUEST_CODE.
        if (PermissionHelper.checkingPermission(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            autoObtainStoragePermission();
        } else {
            PermissionHelper.requestPermissions(FeedbackActivity.this, STORAGE_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void takeClose() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every permission result is routed through doNext by its request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, permissions, grantResults);
    }

    private void doNext(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE://调用相机权限
                // Only the first result is checked; CAMERA comes first in the camera request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(FeedbackActivity.this, "galdenex.app.com.fileprovider", fileUri);
                        }
                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToastUtils.getInstance(this).show("设备没有SD卡！");
                    }
                } else {
                    ToastUtils.getInstance(this).show("请允许打开相机！！");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // After the grant, the same method runs again and now opens the gallery.
                    autoObtainStoragePermission();
                } else {
                    ToastUtils.getInstance(this).show("请允许打操作SDCard！！");
                }
                break;
        }
    }


    private static final String TAG = "PhotoDialogFragment";

    /**
     * A device counts as having storage only when the external storage state is exactly
     * MEDIA_MOUNTED.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 获取照相机权限
     */
    private void autoObtainCameraPermission() {
        // The photo gets a timestamp name from getNowTime in the root of external storage.
        fileUri = new File(Environment.getExternalStorageDirectory().getPath()
                + "/" + getNowTime() + ".jpg");
        // Both camera and read access must already be granted before the camera starts at once;
        // otherwise all three permissions are requested.
        if (ContextCompat.checkSelfPermission(FeedbackActivity.this, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(FeedbackActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The rationale check is true only after a previous denial, so this toast appears only
            // on a repeat request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(FeedbackActivity.this, android.Manifest.permission.CAMERA)) {
                ToastUtils.getInstance(FeedbackActivity.this).show("您已经拒绝过一次");
            }
            ActivityCompat.requestPermissions(FeedbackActivity.this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);//自定义的code
        } else { //已经拥有照相机权限
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(FeedbackActivity.this, "galdenex.app.com.fileprovider", fileUri);
                }
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToastUtils.getInstance(this).show("设备没有SD卡！");
            }
        }
    }

    /**
     * 获取存储权限
     */
    private void autoObtainStoragePermission() {

        // Only read access is checked here, although the request asks for all three permissions.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {

            // The picked image comes back to onActivityResult under CODE_GALLERY_REQUEST.
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    /**
     * 使用当前时间戳拼接一个唯一的文件名
     *
     * @return
     */
    private String getNowTime() {
        Date date = new Date(System.currentTimeMillis());
        // Month, day, hour, minute, second and milliseconds, with no year, so two photos get the
        // same name only when taken in the same millisecond of the same day in different years.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmssSS");
        return dateFormat.format(date);
    }


    private int index = 0;

    /**
     * Opens the multi-image selector without its camera. When imgType is 0, the selection is
     * limited to the remaining slots.
     */
    public void addImage() {
        ArrayList<String> listimg = new ArrayList<>();
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", false);
        if (imgType == 0) {
            // 最大可选择图片数量
            intent.putExtra("max_select_count", imgQianshouCount);
        }
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        // 默认选择
        intent.putStringArrayListExtra("default_list", listimg);
        // imgType is used as the request code, so the result lands in the default branch of
        // onActivityResult.
        startActivityForResult(intent, imgType);
    }

    private String filePath = "";
    private List<String> imageOperatePictureList = new ArrayList<>();
    HashMap<String, String> params = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so no progress dialog is opened for them.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_CAMERA_REQUEST:
                    // The dialog stays open until getFilepath counts the uploads down to 0 or
                    // showErrorMsg closes it.
                    dialog = initProgressDialog(activity, "正在上传...");
                    dialog.show();
                    // Luban compresses the photo into the Luban/image folder; files under 100 KB
                    // are skipped. The upload starts only in onSuccess; if compression fails the
                    // progress dialog closes with a toast.
                    Luban.with(this).load(fileUri).ignoreBy(100).setTargetDir(getPath()).setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            filePath = file.getAbsolutePath(); // 返回图片的路径

                            // The list holds only this photo, so uploadingCountTemp becomes 1.
                            if (imageOperatePictureList.size() > 0) {
                                imageOperatePictureList.clear();
                            }
                            imageOperatePictureList.add(filePath);
                            uploadingCountTemp = imageOperatePictureList.size();

                            params = new HashMap<>();
                            params.put("1", filePath);
                            getMvpPresenter().submitCertifications("6666", "1", params);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            showErrorMsg("上传失败", "上传失败");
                        }
                    }).launch();
                    break;

                case CODE_GALLERY_REQUEST:
                    dialog = initProgressDialog(activity, "正在上传...");
                    dialog.show();
                    // Turns the gallery's content Uri into a file path that Luban can load.
                    String photoPath = getPhotoFromPhotoAlbum.getRealPathFromUri(FeedbackActivity.this, data.getData());
                    File f1 = new File(photoPath);
                    Luban.with(this).load(f1).ignoreBy(100).setTargetDir(getPath()).setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            filePath = file.getAbsolutePath(); // 返回图片的路径

                            if (imageOperatePictureList.size() > 0) {
                                imageOperatePictureList.clear();
                            }
                            imageOperatePictureList.add(filePath);
                            uploadingCountTemp = imageOperatePictureList.size();

                            params = new HashMap<>();
                            params.put("1", filePath);
                            getMvpPresenter().submitCertifications("6666", "1", params);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            showErrorMsg("上传失败", "上传失败");
                        }
                    }).launch();
                    break;

                default:
                    dialog = initProgressDialog(activity, "正在上传...");
                    dialog.show();
                    // index counts finished compressions for this batch only.
                    index = 0;
                    List<String> path = data.getStringArrayListExtra("select_result");
                    if (path != null && path.size() > 0) {
                        if (imageOperatePictureList.size() > 0) {
                            imageOperatePictureList.clear();
                        }
                        // The list now refers to the selector's result list itself.
                        imageOperatePictureList = path;
                        uploadingCount = imageOperatePictureList.size();
                        // Each returned path in getFilepath counts this down; the dialog closes at
                        // 0.
                        uploadingCountTemp = uploadingCount;
                        // One fresh map is shared by every compression callback in this batch.
                        params = new HashMap<>();
                        for (int i = 0; i < path.size(); i++) {
                            String pathStr = path.get(i).toString();
                            File f = new File(pathStr);
                            Luban.with(this).load(f).ignoreBy(100).setTargetDir(getPath()).setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                    // 压缩开始前调用
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // 压缩成功后调用，返回压缩后的图片文件
                                    filePath = file.getAbsolutePath(); // 返回图片的路径

                                    // The same params map gains one entry per finished compression
                                    // and is submitted once, when the last one is done.
                                    params.put((index + 1) + "", filePath);
                                    index++;
                                    // Keys follow the order in which compressions finish, not the
                                    // order of selection. For example, three picks give keys 1, 2
                                    // and 3 and a single submit.
                                    if (index == uploadingCount) {
                                        getMvpPresenter().submitCertifications("666", "66", params);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用
                                    showErrorMsg("上传失败", "上传失败");
                                }
                            }).launch();
                        }
                    }
                    break;
            }
        }
    }


    //项目在主目录下新建一个Luban/image文件夹存放压缩后的图片
    private String getPath() {
        // The folder sits under the external storage root. mkdirs returns false when the folder
        // already exists, and the same path is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }
//***********************相机调用******************* end******
//***********************图片上传******************* end******
}
