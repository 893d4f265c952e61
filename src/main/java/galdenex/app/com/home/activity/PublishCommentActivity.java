/*
 * Collects a review of a station, made of four star ratings, free text counted down from 200,
 * optional tags and up to four photos, and posts it through UserPresenter. Each overall rating
 * stores score and requests the tag list for that grade, and succeed fills a flow layout from the
 * TagFeed reply. Photos come from the camera, the gallery or a multi-image picker; each is
 * compressed with Luban into a folder on external storage and then uploaded. getFilepath receives
 * each uploaded path, appends it to imageList and refreshes the grid. On submit, isAllow requires
 * a score, then saveComment joins the selected tag ids and image paths with trailing commas and
 * posts the comment; any non-tag reply to succeed closes the screen.
 */
package galdenex.app.com.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import android.view.KeyEvent;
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

/**
 * 发表评价页面
 */
@CreatePresenter(UserPresenter.class)
public class PublishCommentActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView,
        StarLayoutOld.IStarOnclick, GridViewUploadBillsAdapter.DeleteCallBackQianShou, PhotoDialogFragment.OnClicTakePhotookListener {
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
    /**
     * Set to "0" in initView and to "1" once a save reply arrives in succeed.
     */
    private String isSave;
    private String operatorId;
    private String stationId;
    @Bind(R.id.gv_signfor_bills)
    GridView gv_signfor_bills;
    private FlowLayoutAdapter<String> flowLayoutServiceAdapter;
    /**
     * Looked up in onRefreshView after its adapter is attached; onItemClick uses its children by
     * position to recolour a tapped tag.
     */
    private FlowLayout serviceFlowLayout;
    /**
     * Tag names in the same order as mList, so one flow layout position indexes both.
     */
    private List<String> servicelist;
    private GridViewUploadBillsAdapter signforAdapter;
    /**
     * Maximum number of photos; once imageList holds this many, every grid tap opens the viewer
     * instead of adding a photo.
     */
    private int imgCount = 4;
    /**
     * Photo slots still free, starting at 4. getFilepath lowers it, deleteLine raises it,
     * tv_img_sum shows it, and addImage passes it as the picker's selection limit.
     */
    private int imgQianshouCount = 4;
    /**
     * Server paths of uploaded photos in the order getFilepath received them; it is the grid's
     * data and the source of imgUrls.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Size of the current picker batch; the compression callbacks compare index against it to know
     * when every image in the batch is done.
     */
    private int uploadingCount = 0;
    /**
     * Uploads of the current batch still waiting for getFilepath; when it reaches 0 the progress
     * dialog closes.
     */
    private int uploadingCountTemp = 0;
    /**
     * Request codes for the gallery and camera results; the multi picker uses imgType as its code
     * instead, so its result lands in the default branch of onActivityResult.
     */
    private static final int CODE_GALLERY_REQUEST = 160;
    private static final int CODE_CAMERA_REQUEST = 161;
    /**
     * Where the camera writes its picture: a file Uri, or a FileProvider content Uri on API 24 and
     * above.
     */
    private Uri imageUri;
    /**
     * Camera target file, created with a new timestamp name on each camera request; the camera
     * branch of onActivityResult compresses this file.
     */
    private File fileUri = null;
    /**
     * Set to 0 on the camera path and to 2 on the gallery path.
     */
    private int TAKE_PHOTO_TYPE = 0;
    private static final String TAG = "PhotoDialogFragment";
    private boolean isDontAskagain = true;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;
    /**
     * Type reported by the grid adapter's delete callback; deleteLine acts only when it is 0, and
     * addImage uses it both to pick the selection limit and as its request code.
     */
    private int imgType = 0;
    /**
     * deleteLine removes a photo only while this is true; it starts true.
     */
    private boolean isOperatePicture = true;
    /**
     * Local paths of the latest batch handed to compression; its size seeds uploadingCountTemp.
     */
    private List<String> imageOperatePictureList = new ArrayList<>();
    /**
     * Tags from the last TagFeed reply; the selected flag on each TagBean records the user's
     * choice, and saveComment reads that flag.
     */
    private List<TagBean> mList = new ArrayList<>();
    private int netType = 0;
    /**
     * Sent unchanged as tagType with every tag request.
     */
    private String tagType = "1";
    /**
     * Each grade holds the last star count from starNumber as a decimal string, or stays empty
     * until a star is tapped; saveComment sends them as they are.
     */
    private String score = "";//评分
    private String priceGrade = "";//价格
    private String serverGrade = "";//服务
    private String envGrade = "";//环境
    private String content = "";//评论内容
    private String tagIds = "";//评论标签
    private String imgUrls = "";//图片多个用,号分隔
    /**
     * Set from the launching Intent in initData; vcTitle is also shown as the screen title.
     */
    private String orderId = "";
    private String vcTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and the fields are bound before super.onCreate runs, so any
        // overridden init hook that runs from it finds the views already set.
        setContentView(R.layout.activity_publishcomment);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ImmersionBar's titleBar offsets the given title container below the status bar so the
        // header does not sit under it.
        ImmersionBar.with(this).
                titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same status-bar setup is repeated every time the screen resumes, for example after
        // returning from the camera, gallery or image viewer.
        ImmersionBar.with(this).
                titleBar(ll_titile_vive)
                .init();
    }

    /**
     * These view-interface loading and message hooks do nothing here; the upload progress dialog
     * is opened in onActivityResult and closed in getFilepath or showErrorMsg.
     */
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
        // The upload progress dialog is dismissed only while the activity is still alive, then msg
        // alone is toasted; compression failures route here, so a failed compression also ends the
        // progress dialog.
        if (activity != null && !activity.isFinishing()) {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void close() {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * A reply arrives here for both getData and saveComment.
     */
    @Override
    public void succeed(BaseFeed feed) {


        // netType records which request went out last: 0 is the tag list from getData and 1 is the
        // save from saveComment. This one callback handles both replies and tells them apart by
        // the type of the reply.
        if (feed instanceof TagFeed) {//标签获取
            // Only a TagFeed reply is treated as the tag list.
            TagFeed tagFeed = (TagFeed) feed;
            // A null or empty list hides the tag row. A non-empty list shows the row and rebuilds
            // the flow layout, replacing the earlier tags together with their selection flags.
            mList = tagFeed.getData();
            if (mList != null) {
                if (mList.size() > 0) {
                    ll_tag.setVisibility(View.VISIBLE);
                    onRefreshView();
                } else {//无数据
                    ll_tag.setVisibility(View.GONE);
                }
            } else {
                ll_tag.setVisibility(View.GONE);
            }
        } else {
            // Any reply that is not a TagFeed is taken as the saveComment result: the server
            // message is shown and the screen closes.
            isSave = "1";
            ToastUtil.showShort(this, feed.getMsg());
            finish();
        }
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    protected void initTitle() {
        // The back icon in the title finishes the activity, the same as the hardware back key in
        // onKeyDown.
        title.setTColor(Color.WHITE);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        isSave = "0";

        // Each star row starts at 0, uses the same model and reports taps to starNumber with its
        // own type: 0 overall, 1 price, 2 service, 3 environment.
        ll_stars_totalpoints.setStarNumber("0", 100);
        ll_stars_totalpoints.setStarModel(2);
        ll_stars_totalpoints.starOnclickListener(PublishCommentActivity.this, 0);

        ll_stars_price.setStarNumber("0", 100);
        ll_stars_price.setStarModel(2);
        ll_stars_price.starOnclickListener(PublishCommentActivity.this, 1);

        ll_stars_server.setStarNumber("0", 100);
        ll_stars_server.setStarModel(2);
        ll_stars_server.starOnclickListener(PublishCommentActivity.this, 2);

        ll_stars_env.setStarNumber("0", 100);
        ll_stars_env.setStarModel(2);
        ll_stars_env.starOnclickListener(PublishCommentActivity.this, 3);


        edt_feedback.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });
        edt_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // content is refreshed on every change, so saveComment always sends the current
                // text.
                content = edt_feedback.getText().toString();
                if (s.length() > 0) {
                    // The counter shows the characters left out of 200; for example, 37 typed
                    // characters display 163.
                    int sum = 200 - s.length();
                    tv_content_sum.setText(String.valueOf(sum));
                } else {
                    tv_content_sum.setText("200");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    @Override
    protected void initData() {
        // The extras are stored exactly as given, and a missing extra leaves its field null.
        // saveComment later sends operatorId, stationId and orderId with the comment.
        operatorId = getIntent().getStringExtra("operatorId");
        stationId = getIntent().getStringExtra("stationId");
        orderId = getIntent().getStringExtra("orderId");
        vcTitle = getIntent().getStringExtra("title");
        title.setTitle(vcTitle);
    }

    @Override
    protected void setData() {
        // Only the photo grid needs setup here; the tags wait for the first overall rating.
        billsHandle();
    }

    @OnClick({R.id.cb_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_login:
                if (isAllow()) {
                    //提交
                    saveComment();
                }
                break;
        }
    }

    /***
     * 验证数据
     */
    public boolean isAllow() {
        // Only the overall score is required; the price, service and environment grades, the text,
        // the tags and the photos may all be empty.
        try {
            if (TextUtils.isEmpty(score)) {
                Toast.makeText(this, "请为此站点打分", Toast.LENGTH_SHORT).show();
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /****
     * 获取标签
     */
    private void getData() {
        // Called on every overall star tap, so each new score requests tags for that grade. The
        // stored sessionId is passed to SignUtils together with the parameters.
        netType = 0;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("tagType", tagType);
        paramsData.put("tagGrade", String.valueOf(score));
        getMvpPresenter().getTagList("rest/app/v3/common/getTagList", SignUtils.getParams(paramsData, token));
    }

    /****
     * 保存评论
     */
    private void saveComment() {
        // Posts the comment once onClick's isAllow check has passed; the reply comes back to
        // succeed as a non-tag feed.
        netType = 1;

        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("operatorId", operatorId);
        paramsData.put("stationId", stationId);
        paramsData.put("orderId", orderId);
        paramsData.put("score", score);
        paramsData.put("priceGrade", priceGrade);
        paramsData.put("serverGrade", serverGrade);
        paramsData.put("envGrade", envGrade);
        paramsData.put("content", content);

        // This check runs after the map is filled, so returning here simply discards the map
        // without posting.
        if (TextUtils.isEmpty(score) && TextUtils.isEmpty(priceGrade) && TextUtils.isEmpty(serverGrade) && TextUtils.isEmpty(envGrade) && TextUtils.isEmpty(content)) {
            return;
        }
        /**获取选中的标签*/
        tagIds = "";
        // tagIds is rebuilt from scratch on every attempt, so tags deselected since an earlier
        // attempt are dropped. Example: selected tags 3 and 7 give "3,7,", and trim removes only
        // whitespace, so the trailing comma is sent.
        if (mList != null) {
            if (mList.size() > 0) {
                for (TagBean t : mList) {
                    if (t.isSelected()) {
                        tagIds += t.getTagId() + ",";
                    }
                }
            }
        }
        paramsData.put("tagIds", tagIds.trim());
        // Each uploaded path is followed by a comma, so paths a and b are sent as "a,b,"; with no
        // photos an empty string is sent.
        String paths = "";
        if (imageList != null) {
            if (imageList.size() > 0) {
                for (String s : imageList) {
                    paths += s + ",";
                }
            }
        }
        paramsData.put("imgUrls", paths);
        getMvpPresenter().post("rest/app/v3/station/saveComment", SignUtils.getParams(paramsData, token));
    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> feed) {

    }

    @Override
    public void getFilepath(String filepath) {
        if (imgQianshouCount > 0) {
            imgQianshouCount--;
            tv_img_sum.setText(String.valueOf(imgQianshouCount));
        }
        if (uploadingCountTemp > 0) {
            uploadingCountTemp--;
        }
        if (uploadingCountTemp == 0) {
            if (activity != null && !activity.isFinishing()) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
            ToastUtil.showShort(this, "上传成功");
        }
        imageList.add(filepath);
        signforAdapter.setData(imageList);
    }

    @Override
    public void logout(BaseFeed baseFeed) {


    }

    @Override
    public void getCancelAccountCheck(BaseFeed feed) {

    }

    @Override
    public void starNumber(int number, int type) {
        String starStr = "";
        if (number == 1) {
            starStr = "很差" + "(" + number + "分)";
        } else if (number == 2) {
            starStr = "差" + "(" + number + "分)";
        } else if (number == 3) {
            starStr = "一般" + "(" + number + "分)";
        } else if (number == 4) {
            starStr = "好" + "(" + number + "分)";
        } else if (number == 5) {
            starStr = "很好" + "(" + number + "分)";
        }

        // Only the overall row also requests tags, because the tag list is fetched per overall
        // grade.
        if (type == 0) {
            tv_stars_totalpoints.setText(starStr);
            score = String.valueOf(number);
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

    /***
     * 赋值标签数据
     */
    private void onRefreshView() {

        // Builds a name list in the same order as mList, so that a flow layout position finds both
        // the TagBean and its child view.
        servicelist = new ArrayList<>();
        for (TagBean t : mList) {
            servicelist.add(t.getTagName());
        }

        flowLayoutServiceAdapter = new FlowLayoutAdapter<String>(servicelist) {
            @Override
            public void bindDataToView(ViewHolder viewHolder, int position, String bean) {
                viewHolder.setText(R.id.tv, bean);
            }

            @Override
            public void onItemClick(int position, String bean) {
                // Flips the TagBean's selected flag and recolours the matching child: grey border
                // when deselected, green when selected. saveComment reads the flag, not the
                // colour.
                TagBean tagBean = mList.get(position);
                if (tagBean.isSelected()) {
                    tagBean.setSelected(false);
                    View view = serviceFlowLayout.getChildAt(position);
                    TextView textView = (TextView) view.findViewById(R.id.tv);
                    textView.setTextColor(0xFF666666);
                    textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                } else {
                    tagBean.setSelected(true);
                    View view = serviceFlowLayout.getChildAt(position);
                    TextView textView = (TextView) view.findViewById(R.id.tv);
                    textView.setTextColor(0xFF5FAD4A);
                    textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                }
            }

            @Override
            public int getItemLayoutID(int position, String bean) {
                return R.layout.flowlayout_item_layout;
            }
        };
        ((FlowLayout) findViewById(R.id.fl_service)).setAdapter(flowLayoutServiceAdapter);
        // The field is assigned after setAdapter; onItemClick reads it only on a later tap, by
        // which time it is set.
        serviceFlowLayout = (FlowLayout) findViewById(R.id.fl_service);
    }

    private void billsHandle() {
        // The counter starts at imgCount. The adapter gets imageList and the free-slot count, and
        // reports removals back through deleteLine.
        tv_img_sum.setText(String.valueOf(imgCount));
        signforAdapter = new GridViewUploadBillsAdapter(PublishCommentActivity.this, imageList, imgQianshouCount, 0);
        gv_signfor_bills.setAdapter(signforAdapter);
        signforAdapter.setDeleteCallBack(PublishCommentActivity.this);
        // 绑定点击事件
        gv_signfor_bills.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Grid taps either add a photo or open the viewer, depending on the slot tapped and
            // how many photos are held.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 处理多次点击
                if (Tools.isFastDoubleClick()) {
                    return;
                }
                // 判断是添加、查看大图界面
                if (imageList.size() == imgCount) {
                    // With all imgCount photos held, any cell opens the viewer. Otherwise position
                    // 0 is treated as the add cell and any other position opens the viewer. The
                    // viewer gets a copy of imageList wrapped in a single BillInfoBean inside
                    // BillInfoResult, and it always starts at position 0.
                    ArrayList<String> imgArray = new ArrayList<>();
                    for (String s : imageList) {
                        imgArray.add(s);
                    }
                    // 查看大图界面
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
                    BillInfoResult billInfoResult = new BillInfoResult();
                    List<BillInfoBean> bills = new ArrayList<>();
                    bills.addAll(bills01);
                    billInfoResult.setBills(bills);
                    Intent intent = new Intent(PublishCommentActivity.this, ViewLargerImageActivity.class);
                    intent.putExtra("imgType", "2");
                    intent.putExtra("certificateType", "1");
                    intent.putExtra("billInfoResult", billInfoResult);
                    intent.putExtra("imgPath", "");
                    intent.putExtra("position", 0);
                    PublishCommentActivity.this.startActivity(intent);
                } else {
                    if (position == 0) {
                        if (imageList.size() < imgCount) {
                            // This activity is the dialog's listener; its takePhoto and checkPhoto
                            // start the camera and gallery paths.
                            PhotoDialogFragment.newInStance().setClicTakePhotookListener(PublishCommentActivity.this).show(getSupportFragmentManager(), TAG);
                        } else {
                            ToastUtil.showShort(PublishCommentActivity.this, "最多只能上传" + imgCount + "张照片!");
                        }

                    } else {
                        // Builds the same viewer launch as the branch above.
                        ArrayList<String> imgArray = new ArrayList<>();
                        for (String s : imageList) {
                            imgArray.add(s);
                        }
                        // 查看大图界面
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
                        BillInfoResult billInfoResult = new BillInfoResult();
                        List<BillInfoBean> bills = new ArrayList<>();
                        bills.addAll(bills01);
                        billInfoResult.setBills(bills);
                        Intent intent = new Intent(PublishCommentActivity.this, ViewLargerImageActivity.class);
                        intent.putExtra("imgType", "2");
                        intent.putExtra("certificateType", "1");
                        intent.putExtra("billInfoResult", billInfoResult);
                        intent.putExtra("imgPath", "");
                        intent.putExtra("position", 0);
                        PublishCommentActivity.this.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void deleteLine(int postion, int type) {
        // 删除操作所用
        imgType = type;
        // Acts only for type 0 while editing is allowed. One slot is given back, never above
        // imgCount, then the item at postion is removed and the grid refreshed. Example: with 3
        // photos imgQianshouCount is 1; deleting one raises it to 2 and leaves 2 photos.
        if (isOperatePicture) {
            if (imgType == 0) {
                if (imageList.size() > 0) {
                    if (imgQianshouCount < imgCount && imgQianshouCount >= 0) {
                        imgQianshouCount++;
                        tv_img_sum.setText(String.valueOf(imgQianshouCount));
                    }
                    if (imageList.size() >= postion) {
                        imageList.remove(postion);
                        signforAdapter.setData(imageList);
                    }
                }
            }
        }
    }

    @Override
    public void takePhoto() {
        TAKE_PHOTO_TYPE = 0;
        autoObtainCameraPermission();
    }

    @Override
    public void checkPhoto() {
        TAKE_PHOTO_TYPE = 2;
        if (PermissionHelper.checkingPermission(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            autoObtainStoragePermission();
        } else {
            PermissionHelper.requestPermissions(this, STORAGE_PERMISSIONS_REQUEST_CODE);
        }

    }

    @Override
    public void takeClose() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, permissions, grantResults);
    }

    /**
     * Picks up whichever path was waiting for permission, chosen by the request code, and checks
     * only the first entry of grantResults.
     */
    private void doNext(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                // When granted, repeats the camera launch that was blocked, using the fileUri
                // created before the request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= 24) {
                            // On API 24 and above a file Uri cannot be handed to another app, so
                            // the file is exposed through this app's FileProvider authority
                            // instead.
                            imageUri = FileProvider.getUriForFile(PublishCommentActivity.this, "galdenex.app.com.fileprovider", fileUri);
                        }
                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    }else {
                        ToastUtils.getInstance(PublishCommentActivity.this).show("设备没有SD卡！");
                    }

                } else {
                    ToastUtils.getInstance(PublishCommentActivity.this).show("请允许打开相机！！");
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // When granted, re-checks read storage and opens the gallery.
                    autoObtainStoragePermission();
                } else {
                    ToastUtils.getInstance(PublishCommentActivity.this).show("请允许打操作SDCard！！");
                }
                break;
            default:
                break;

        }
    }

    /***
     * 判断sdcard是否被挂载
     */
    public static boolean hasSdcard() {
        // Checks only whether external storage is mounted; both camera launches refuse with a
        // toast when it is not.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 打开相机
     */
    private void autoObtainCameraPermission() {
        //拍照留全图
        fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + getNowTime() + ".jpg");

        // The camera needs both the camera and read-storage permissions; if either is missing, all
        // three are requested and doNext continues under CAMERA_PERMISSIONS_REQUEST_CODE.
        if (ContextCompat.checkSelfPermission(PublishCommentActivity.this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(PublishCommentActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The rationale check is true only after an earlier denial, so the toast says the user
            // refused once; the request is made either way.
            if (ActivityCompat.shouldShowRequestPermissionRationale(PublishCommentActivity.this, Manifest.permission.CAMERA)) {
                ToastUtils.getInstance(PublishCommentActivity.this).show("您已经拒绝过一次");

            }
            ActivityCompat.requestPermissions(PublishCommentActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        } else {//有权限直接调用系统相机拍照

            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(PublishCommentActivity.this, "galdenex.app.com.fileprovider", fileUri);
                }
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToastUtils.getInstance(PublishCommentActivity.this).show("设备没有SD卡！");
            }
        }
    }

    /**
     * Gives the camera file its name: month, day, hour, minute, second, then milliseconds in at
     * least two digits, with no year.
     */
    private String getNowTime() {

        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmssSS");
        return dateFormat.format(date);

    }

    /***
     * 选择图片
     */
    public void addImage() {
        // 进入相册
        ArrayList<String> listimg = new ArrayList<String>();
        // Opens the multi picker with nothing preselected and, for type 0, the free-slot count as
        // its limit. The result comes back with imgType as its request code and is handled by the
        // default branch of onActivityResult.
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
        // 最大可选择图片数量
        if (imgType == 0) {
            intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, imgQianshouCount);
        }
        // 选择模式
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
        // 默认选择
        intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, listimg);

        startActivityForResult(intent, imgType);
    }

    private void autoObtainStoragePermission() {
        // When read storage is missing, all three permissions are requested again under the
        // storage code; otherwise the gallery opens with CODE_GALLERY_REQUEST.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    /**
     * Counts finished compressions in the current picker batch and supplies the keys of the upload
     * map; it is reset to 0 before each batch.
     */
    int index = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so no progress dialog opens for them.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    // Each branch opens the progress dialog before compressing; getFilepath or
                    // showErrorMsg closes it.
                    dialog = initProgressDialog(activity, "正在上传...");
                    dialog.show();
                    String photoPath = getPhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
                    // The picked content Uri is resolved to a file path for Luban. ignoreBy(100)
                    // leaves files under 100 KB uncompressed, and output goes to the folder from
                    // getPath.
                    File fileTemp1 = new File(photoPath);
                    //调用鲁班的核心方法来实现压缩，并监听压缩结果
                    Luban.with(this)
                            .load(fileTemp1)                     //传人要压缩的图片
                            .ignoreBy(100) //不压缩的大小
                            .setTargetDir(getPath())
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {


                                }

                                @Override
                                public void onSuccess(File file) {
                                    // A single image is uploaded as soon as it is compressed,
                                    // under key "1". imageOperatePictureList is reset to this one
                                    // path, so uploadingCountTemp becomes 1.
                                    filePath = file.getAbsolutePath();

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
                                    showErrorMsg("上传失败", "上传失败");
                                }
                            }).launch();    //启动压缩

                    break;
                case CODE_CAMERA_REQUEST:


                    dialog = initProgressDialog(activity, "正在上传...");
                    // Compresses the file the camera wrote to fileUri, with the same settings and
                    // upload as the gallery branch.
                    dialog.show();
                    //调用鲁班的核心方法来实现压缩，并监听压缩结果
                    Luban.with(this)
                            .load(fileUri)                     //传人要压缩的图片
                            .ignoreBy(100) //不压缩的大小
                            .setTargetDir(getPath())
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    filePath = file.getAbsolutePath();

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
                                    showErrorMsg("上传失败", "上传失败");
                                }
                            }).launch();    //启动压缩
                    break;
                default:
                    dialog = initProgressDialog(activity, "正在上传...");
                    dialog.show();
                    // Any other request code is treated as a multi picker result.
                    index = 0;
                    List<String> path = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                    if (path != null) {
                        if (path.size() > 0) {
                            if (imageOperatePictureList.size() > 0) {
                                imageOperatePictureList.clear();
                            }
                            // The picker's list replaces the batch list, and uploadingCount and
                            // uploadingCountTemp both start at its size. Each image is compressed
                            // on its own, and the shared params map collects the results.
                            imageOperatePictureList = path;
                            uploadingCount = imageOperatePictureList.size();
                            uploadingCountTemp = uploadingCount;
                            params = new HashMap<>();
                            for (int i = 0; i < path.size(); i++) {
                                String pathStr = path.get(i).toString();

                                File fileTemp = new File(pathStr);
                                //调用鲁班的核心方法来实现压缩，并监听压缩结果
                                Luban.with(this)
                                        .load(fileTemp)                     //传人要压缩的图片
                                        .ignoreBy(100) //不压缩的大小
                                        .setTargetDir(getPath())
                                        .setCompressListener(new OnCompressListener() { //设置回调
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                filePath = file.getAbsolutePath();
                                                // Keys follow the order in which compressions
                                                // finish, not the order the images were picked. The
                                                // batch is sent once, when the last one is done.
                                                params.put("" + (index + 1), filePath);
                                                // Example: for 3 picked images, keys "1", "2" and
                                                // "3" are added as each finishes, and only on the
                                                // third does index reach 3. If a compression fails,
                                                // onError toasts and closes the dialog, index stays
                                                // below uploadingCount, and no upload call is made
                                                // for that batch.
                                                index++;
                                                if (index == uploadingCount) {
                                                    getMvpPresenter().submitCertifications("666", "66", params);
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                showErrorMsg("上传失败", "上传失败");
                                            }
                                        }).launch();    //启动压缩
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Upload map shared by the compression callbacks; its keys count up from "1" and its values
     * are compressed file paths.
     */
    HashMap<String, String> params = null;
    /**
     * Path of the most recently compressed file.
     */
    String filePath = "";

    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        // The same path is returned whether mkdirs created the folder or the folder already
        // existed, in which case mkdirs returns false.
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly, and the event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }


        return super.onKeyDown(keyCode, event);

    }
}
