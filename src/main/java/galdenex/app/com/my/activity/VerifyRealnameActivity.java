/*
 * On start the saved verification is requested while the form is still open; responseSucceed fills
 * the form, then refreshState locks or unlocks it by status. Both photo taps use the inherited
 * photo dialog. operate records which side is being taken, so photoKey and getFilepath send the
 * result to the right image. Submit runs isAllow, then sends the trimmed text with the two stored
 * URLs. The reply closes the screen.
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
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.my.bean.VerifyRealnameBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/**
 * 实名认证: shows the saved real-name data and its review state, and while it is not verified or
 * has failed lets the user enter name and ID number, upload both ID card photos and submit them.
 */
@CreatePresenter(UserPresenter.class)
public class VerifyRealnameActivity extends VerifyPhotoActivity {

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
    @Bind(R.id.edt_name)
    EditText edt_name;
    @Bind(R.id.edt_idcard)
    EditText edt_idcard;
    @Bind(R.id.im_idcard_front)
    ImageView im_idcard_front;
    @Bind(R.id.im_idcard_back)
    ImageView im_idcard_back;
    @Bind(R.id.tv_commit)
    TextView tv_commit;

    /** 0 the front of the ID card, 1 its back. */
    private int operate = 0;
    /**
     * Review status code; "" until the info reply arrives or when the server sends null, which
     * counts as never submitted and leaves the form editable.
     */
    private String authStatus = "";
    /**
     * Front photo URL, either loaded from the saved data or set by a finished upload; submit sends
     * it, and an empty value blocks submit.
     */
    private String cardImgFront = "";
    /**
     * Same rule for the back photo.
     */
    private String cardImgBack = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so any override the base class calls
        // from its own onCreate finds the views bound.
        setContentView(R.layout.activity_verify_realname);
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
        setTitle("实名认证");
        title.setTColor(Color.WHITE);
    }

    @Override
    protected void initView() {
        // Runs while authStatus is still "", so the form starts open and labelled 未认证 until the
        // info reply refreshes it.
        refreshState();
    }

    @Override
    protected void initData() {
        // Only the token is sent, with no extra parameters; the reply arrives in responseSucceed.
        getMvpPresenter().getVerifyRealnameInfo("rest/app/v3/auth/getUserAuthInfo", SignUtils.getParams(null, getToken()));
    }

    @Override
    protected void setData() {
    }

    /**
     * Empty status and "2" (failed) can be edited and submitted; "0" (under review) and "1"
     * (approved) are shown only.
     */
    private void refreshState() {
        // Example: "" or "2" give true, "0" and "1" give false. Any other non-empty code falls
        // through to the 未认证 label below but still counts as locked.
        boolean editable = TextUtils.isEmpty(authStatus) || "2".equals(authStatus);
        if ("0".equals(authStatus)) {
            tv_auth_status.setText("待审核");
        } else if ("1".equals(authStatus)) {
            tv_auth_status.setText("已认证");
        } else if ("2".equals(authStatus)) {
            tv_auth_status.setText("认证失败");
        } else {
            tv_auth_status.setText("未认证");
        }
        edt_name.setEnabled(editable);
        edt_idcard.setEnabled(editable);
        im_idcard_front.setEnabled(editable);
        im_idcard_back.setEnabled(editable);
        // GONE rather than merely disabled, so a locked form has no submit button at all.
        tv_commit.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.im_idcard_front, R.id.im_idcard_back, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_idcard_front:
                operate = 0;
                showPhotoDialog();
                break;
            case R.id.im_idcard_back:
                operate = 1;
                showPhotoDialog();
                break;
            case R.id.tv_commit:
                if (isAllow()) {
                    HashMap<String, String> paramsData = new HashMap<>();
                    // Trimmed, matching the emptiness checks in isAllow; the photo URLs are sent
                    // as stored.
                    paramsData.put("realName", edt_name.getText().toString().trim());
                    paramsData.put("idCardNo", edt_idcard.getText().toString().trim());
                    paramsData.put("cardImgFront", cardImgFront);
                    paramsData.put("cardImgBack", cardImgBack);
                    getMvpPresenter().getVerifyRealname("rest/app/v3/auth/saveUserAuthInfo", SignUtils.getParams(paramsData, getToken()));
                }
                break;
        }
    }

    private boolean isAllow() {
        // The checks run in a fixed order and stop at the first gap, so one hint shows per tap;
        // text made only of whitespace counts as empty after trim.
        if (TextUtils.isEmpty(edt_name.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入真实姓名");
            return false;
        } else if (TextUtils.isEmpty(edt_idcard.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入身份证号");
            return false;
        } else if (TextUtils.isEmpty(cardImgFront)) {
            ToastUtil.showShort(this, "请上传身份证正面照片");
            return false;
        } else if (TextUtils.isEmpty(cardImgBack)) {
            ToastUtil.showShort(this, "请上传身份证反面照片");
            return false;
        }
        return true;
    }

    /**
     * The saved verification data from auth/getUserAuthInfo.
     */
    @Override
    public void responseSucceed(Feed feed) {
        // Unchecked cast to the only read this screen makes. A null bean returns early and leaves
        // the form and status as they were.
        VerifyRealnameBean bean = ((Feed<VerifyRealnameBean>) feed).getData();
        if (bean == null) {
            return;
        }
        authStatus = bean.getAuthStatus() == null ? "" : bean.getAuthStatus();
        // Each field is overwritten only by a non-empty server value, so an empty value keeps what
        // is already shown or stored.
        if (!TextUtils.isEmpty(bean.getRealName())) {
            edt_name.setText(bean.getRealName());
        }
        if (!TextUtils.isEmpty(bean.getIdCardNo())) {
            edt_idcard.setText(bean.getIdCardNo());
        }
        if (!TextUtils.isEmpty(bean.getCardImgFront())) {
            cardImgFront = bean.getCardImgFront();
            GlideHelper.showImageSkipMemoryCache(this, cardImgFront, im_idcard_front);
        }
        if (!TextUtils.isEmpty(bean.getCardImgBack())) {
            cardImgBack = bean.getCardImgBack();
            GlideHelper.showImageSkipMemoryCache(this, cardImgBack, im_idcard_back);
        }
        // The remark row shows only for a failed review with a remark; every other case hides it.
        if ("2".equals(authStatus) && !TextUtils.isEmpty(bean.getRemark())) {
            ll_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(bean.getRemark());
        } else {
            ll_remark.setVisibility(View.GONE);
        }
        refreshState();
    }

    /**
     * The submit reply; MyFragment reloads the user's status when it comes back.
     */
    @Override
    public void succeed(BaseFeed feed) {
        // Shows the server message whatever it says and closes; no code check happens here.
        ToastUtil.showShort(this, feed.getMsg());
        finish();
    }

    /**
     * An uploaded ID card photo: the url goes to the side being taken.
     */
    @Override
    public void getFilepath(String filepath) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ToastUtil.showShort(this, "上传成功");
        // operate still holds the side chosen at tap time: 0 writes the front URL, any other value
        // the back.
        if (operate == 0) {
            cardImgFront = filepath;
            GlideHelper.showImageSkipMemoryCache(this, filepath, im_idcard_front);
        } else {
            cardImgBack = filepath;
            GlideHelper.showImageSkipMemoryCache(this, filepath, im_idcard_back);
        }
    }

    @Override
    protected String photoKey() {
        // "0" for the front and "1" for the back, taken from operate at call time.
        return String.valueOf(operate);
    }
}
