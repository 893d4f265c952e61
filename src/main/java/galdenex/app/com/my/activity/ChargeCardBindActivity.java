/*
 * Checks the typed card number and a password of exactly six characters after trimming, then sends
 * both with the stored session id to the saveCard endpoint through ChargeCardPresenter. A reply
 * carrying data opens the success page with the card number and closes this page. An error shows
 * its message and empties the password box. The scan button hands off to the number-scan screen
 * instead. The list, detail and agreement callbacks of IChargeCradMvpView are left empty here.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardEntity;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.presenter.ChargeCardPresenter;
import galdenex.app.com.my.view.IChargeCradMvpView;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/**
 * 绑定充电卡：输入卡号和密码，或扫码绑卡
 */
@CreatePresenter(ChargeCardPresenter.class)
public class ChargeCardBindActivity extends BaseActivity<IChargeCradMvpView, ChargeCardPresenter> implements IChargeCradMvpView {
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.et_card_no)
    EditText et_card_no;
    @Bind(R.id.et_card_pwd)
    EditText et_card_pwd;
    /**
     * Kept as a field because succeed runs after the request and needs this number for the success
     * page's intent.
     */
    private String cardNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so any view field used during the
        // base class's onCreate is already set.
        setContentView(R.layout.activity_charge_card_bind);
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
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    @OnClick({R.id.rl_back_left, R.id.tv_bind_ok, R.id.ll_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_left:
                finish();
                // stay_remain and out_to_right animate the page out; the same pair is used on each
                // exit in this file and on the success page.
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                break;
            case R.id.ll_scan://扫码绑卡，扫到的卡号在ChargeCardScanSearchActivity里输入密码
                // Only opens the scan screen; this page is not finished and stays on the stack
                // underneath.
                startActivity(new Intent(context, ChargeCardNumberScanActivity.class));
                break;
            case R.id.tv_bind_ok:
                // Both inputs are trimmed, so " 123 " is sent as "123". The field is updated
                // before validation, so even a rejected tap replaces the previous number.
                cardNo = et_card_no.getText().toString().trim();
                String cardPwd = et_card_pwd.getText().toString().trim();
                // An empty number stops here with a prompt, and no request is sent.
                if (TextUtils.isEmpty(cardNo)) {
                    ToastUtil.showShort(this, "请输入卡号");
                    return;
                }
                // The card password is 6 digits, as on the scan path.
                if (cardPwd.length() != 6) {
                    // For example, "12345" (5) and "1234567" (7) both land here. Trimming comes
                    // first, so " 123456 " passes as six characters.
                    ToastUtil.showShort(this, "请输入6位数密码");
                    return;
                }
                hideSoftInput(et_card_pwd);
                getComfirmBind(cardNo, cardPwd);
                break;
        }
    }

    // 确认绑定
    private void getComfirmBind(String cardNo, String cardPassword) {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // Read on each tap, so a session saved after this page opened is still used.
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("cardNo", cardNo);
        paramsData.put("cardPassword", cardPassword);
        // SignUtils.getParams builds the final parameter map from the two fields and the token.
        getMvpPresenter().getCardBind("rest/app/v3/prePaidCard/saveCard", SignUtils.getParams(paramsData, token));
    }

    @Override
    public void succeed(BaseFeed feed) {
        // Same as the scan path: a bound card moves on to the success page.
        Feed<ChargeCardEntity> cardEntity = (Feed<ChargeCardEntity>) feed;
        // The cast expects a Feed of ChargeCardEntity. A reply with null data does nothing, which
        // leaves the user on this page with no message.
        if (cardEntity.getData() != null) {
            Intent mIntent = new Intent(context, ChargeCardBindSuccessActivity.class);
            // Passes the number the user typed, taken from the field; the reply's entity is not
            // read.
            mIntent.putExtra("cardNo", cardNo);
            startActivity(mIntent);
            // Finishing this page means Back from the success page does not return to the form.
            finish();
            overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
        }
    }

    @Override
    public void showErrorMsg(String msg, String content) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        }
        // The password box is emptied on every error so it must be typed again; the card number is
        // kept.
        et_card_pwd.setText("");
    }

    /**
     * The loading callbacks are empty, so no progress indicator appears during the bind request.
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
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void getAgreementUrl(Feed<ChargeCardAgreementUrl> feed) {

    }

    @Override
    public void getPaidCardRule(Feed<ChargeCardRuleUrl> feed) {

    }

    @Override
    public void getChargeCardList(ChargeCardListFeed feed) {

    }

    @Override
    public void getCardDetail(ChargeCardDetailFeed feed) {

    }
}
