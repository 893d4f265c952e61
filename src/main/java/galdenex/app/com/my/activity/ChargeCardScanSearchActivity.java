/*
 * Collects a six-part card password for the card number passed in the launching intent and submits
 * a bind request through the presenter. Each field's TextWatcher moves focus forward once that
 * field gets text, and one shared key listener handles Back, Enter and delete.
 * showSoftInputFromWindow is the single place that decides which field is focusable and
 * highlighted, so every focus move goes through it. A request is sent either when the sixth field
 * receives text or when Enter is pressed, and both paths use getComfirmBind. The presenter
 * callbacks then either open the success screen (succeed) or reset all six fields (showErrorMsg).
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import business.com.commonutils.StringUtils;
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
import galdenex.app.com.my.view.UIToast2;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

/**
 * @Package包名： galdenex.app.com.my.activity
 * @Description: 扫码绑卡
 */
@CreatePresenter(ChargeCardPresenter.class)
public class ChargeCardScanSearchActivity extends BaseActivity<IChargeCradMvpView, ChargeCardPresenter> implements IChargeCradMvpView {
    /**
     * Passed to ImmersionBar as the title bar, which lets the bar's layout account for the status
     * bar.
     */
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.et_pwd_1)
    EditText et_pwd_1;
    @Bind(R.id.et_pwd_2)
    EditText et_pwd_2;
    @Bind(R.id.et_pwd_3)
    EditText et_pwd_3;
    @Bind(R.id.et_pwd_4)
    EditText et_pwd_4;
    @Bind(R.id.et_pwd_5)
    EditText et_pwd_5;
    @Bind(R.id.et_pwd_6)
    EditText et_pwd_6;
    /**
     * Read once in initView from the "cardNo" extra. It is null when the extra is missing, which
     * is why both submit paths check it with isEmpty before sending.
     */
    private String cardNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the fields are
        // already set if the base class calls initView or initImmersionBar from there.
        setContentView(R.layout.activity_charge_scan_search);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground. It moves focus back to the first field even when
        // some fields already hold text.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
        showSoftInputFromWindow(et_pwd_1);
    }

    @Override
    protected void initView() {
        cardNo = getIntent().getStringExtra("cardNo");
        // One listener object serves all six fields. It tells them apart through the view passed
        // to onKey.
        et_pwd_1.setOnKeyListener(onKeyListener);
        et_pwd_2.setOnKeyListener(onKeyListener);
        et_pwd_3.setOnKeyListener(onKeyListener);
        et_pwd_4.setOnKeyListener(onKeyListener);
        et_pwd_5.setOnKeyListener(onKeyListener);
        et_pwd_6.setOnKeyListener(onKeyListener);
        // Clearing a field with setText("") also fires afterTextChanged, but with empty text. That
        // case is skipped here, so the clears done by the delete handler and by showErrorMsg never
        // push focus forward.
        et_pwd_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(s.toString())) {
                    showSoftInputFromWindow(et_pwd_2);
                }
            }
        });
        et_pwd_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    showSoftInputFromWindow(et_pwd_3);
                }
            }
        });
        et_pwd_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    showSoftInputFromWindow(et_pwd_4);
                }
            }
        });
        et_pwd_4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    showSoftInputFromWindow(et_pwd_5);
                }
            }
        });
        et_pwd_5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    showSoftInputFromWindow(et_pwd_6);
                }
            }
        });
        // The sixth watcher does not move focus. Instead it assembles the password and submits it.
        et_pwd_6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // s is the sixth field's own text. For example, fields holding
                    // "1","2","3","4","5" plus "6" give "123456".
                    String cardPwd = et_pwd_1.getText().toString() + et_pwd_2.getText().toString()
                            + et_pwd_3.getText().toString() + et_pwd_4.getText().toString()
                            + et_pwd_5.getText().toString() + s.toString();
                    // Both an empty cardNo and a combined length other than 6 lead to the same
                    // card-number toast.
                    if (!StringUtils.isEmpty(cardNo) && cardPwd.length() == 6) {
                        getComfirmBind(cardNo, cardPwd);
                    } else {
                        UIToast2.showToast(context, "卡号异常,请重新扫描绑定");
                    }
                }
            }
        });
    }

    // 确认绑定
    private void getComfirmBind(String cardNo, String cardPassword) {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // The session token is read from shared preferences under the key "sessionId".
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("cardNo", cardNo);
        paramsData.put("cardPassword", cardPassword);
        // The two-entry map and the token are handed to SignUtils.getParams, and its result goes
        // to the presenter together with the relative saveCard path. The outcome is handled by the
        // view callbacks succeed and showErrorMsg.
        getMvpPresenter().getCardBind("rest/app/v3/prePaidCard/saveCard", SignUtils.getParams(paramsData, token));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Back is handled for every key action, not just key-up. The listener still returns
            // false at the end, so the event also continues to default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                String cardPwd = "";
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        // Enter submits only when none of the six fields is empty. Otherwise it
                        // shows a prompt for a six-digit password and returns without sending.
                        if (StringUtils.isEmpty(et_pwd_1.getText().toString()) || StringUtils.isEmpty(et_pwd_2.getText().toString())
                                || StringUtils.isEmpty(et_pwd_3.getText().toString()) || StringUtils.isEmpty(et_pwd_4.getText().toString())
                                || StringUtils.isEmpty(et_pwd_5.getText().toString()) || StringUtils.isEmpty(et_pwd_6.getText().toString())) {
                            UIToast2.showToast(context, "请输入6位数密码");
                            return false;
                        }
                        cardPwd = et_pwd_1.getText().toString() + et_pwd_2.getText().toString()
                                + et_pwd_3.getText().toString() + et_pwd_4.getText().toString()
                                + et_pwd_5.getText().toString() + et_pwd_6.getText().toString();
                        if (!StringUtils.isEmpty(cardNo)) {
                            getComfirmBind(cardNo, cardPwd);
                        } else {
                            UIToast2.showToast(context, "卡号异常,请重新扫描绑定");
                            return false;
                        }
                        break;
                    // v is the field that had focus. In the second to sixth fields, a delete
                    // key-up clears the previous field and focuses it. In the first field, it
                    // clears and refocuses the first field itself. For example, with the focus in
                    // field 4, field 3 is emptied and focused, so the next digit typed refills
                    // field 3.
                    case KeyEvent.KEYCODE_DEL:
                        switch (v.getId()) {
                            case R.id.et_pwd_1:
                            case R.id.et_pwd_2:
                                et_pwd_1.setText("");
                                showSoftInputFromWindow(et_pwd_1);
                                break;
                            case R.id.et_pwd_3:
                                et_pwd_2.setText("");
                                showSoftInputFromWindow(et_pwd_2);
                                break;
                            case R.id.et_pwd_4:
                                et_pwd_3.setText("");
                                showSoftInputFromWindow(et_pwd_3);
                                break;
                            case R.id.et_pwd_5:
                                et_pwd_4.setText("");
                                showSoftInputFromWindow(et_pwd_4);
                                break;
                            case R.id.et_pwd_6:
                                et_pwd_5.setText("");
                                showSoftInputFromWindow(et_pwd_5);
                                break;
                        }
                        break;
                }
                return true;
            }
            return false;
        }
    };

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
        // Only msg is displayed; the content argument is not used.
        UIToast2.showToast(context, msg);
        // All six fields are cleared and focus returns to the first one, so the user re-enters the
        // whole password from the start. The empty-text watcher calls do nothing.
        et_pwd_1.setText("");
        et_pwd_2.setText("");
        et_pwd_3.setText("");
        et_pwd_4.setText("");
        et_pwd_5.setText("");
        et_pwd_6.setText("");
        showSoftInputFromWindow(et_pwd_1);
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
        // This is an unchecked cast: the feed is taken to carry a ChargeCardEntity. When getData()
        // is null, nothing happens, and the screen stays with its fields filled.
        Feed<ChargeCardEntity> cardEntity = (Feed<ChargeCardEntity>) feed;
        if(cardEntity.getData()!= null){
        Intent mIntent = new Intent(context, ChargeCardBindSuccessActivity.class);
        // The success screen receives the same card number under the same "cardNo" extra key.
        mIntent.putExtra("cardNo", cardNo);
        startActivity(mIntent);
        finish();
        // The new screen's enter animation is stay_remain, and this screen leaves with
        // out_to_right. The Back key and the back button use the same pair.
        overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
        }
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

    @OnClick({R.id.rl_back_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_left:
                finish();
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                break;
        }
    }

    @Override
    public void getChargeCardList(ChargeCardListFeed feed) {

    }

    @Override
    public void getCardDetail(ChargeCardDetailFeed feed) {

    }

    /**
     * 将焦点切换到指定输入框并显示软键盘
     */
    public void showSoftInputFromWindow(EditText editText) {
        // Each of the six fields is first made unfocusable and given the normal background. Only
        // the target is then made focusable again, so at most one field can take focus or touch at
        // a time. This stops a tap from landing in a field out of sequence.
        et_pwd_1.setFocusable(false);
        et_pwd_1.setFocusableInTouchMode(false);
        et_pwd_1.setBackground(getResources().getDrawable(R.drawable.btn_normal));
        et_pwd_2.setFocusable(false);
        et_pwd_2.setFocusableInTouchMode(false);
        et_pwd_2.setBackground(getResources().getDrawable(R.drawable.btn_normal));
        et_pwd_3.setFocusable(false);
        et_pwd_3.setFocusableInTouchMode(false);
        et_pwd_3.setBackground(getResources().getDrawable(R.drawable.btn_normal));
        et_pwd_4.setFocusable(false);
        et_pwd_4.setFocusableInTouchMode(false);
        et_pwd_4.setBackground(getResources().getDrawable(R.drawable.btn_normal));
        et_pwd_5.setFocusable(false);
        et_pwd_5.setFocusableInTouchMode(false);
        et_pwd_5.setBackground(getResources().getDrawable(R.drawable.btn_normal));
        et_pwd_6.setFocusable(false);
        et_pwd_6.setFocusableInTouchMode(false);
        et_pwd_6.setBackground(getResources().getDrawable(R.drawable.btn_normal));
        // The order matters here: the target must be focusable before requestFocus, or the request
        // would not take effect.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setBackground(getResources().getDrawable(R.drawable.btn_select));
        // The cursor moves to the end of any existing text. For example, with "7" in the field the
        // selection goes to index 1, so further input lands after the digit.
        if (editText.getText().toString().length() > 0) {
            editText.setSelection(editText.getText().toString().length());
        }
        // The keyboard is kept visible by setting the window's soft input mode through the base
        // class's activity reference.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

}
