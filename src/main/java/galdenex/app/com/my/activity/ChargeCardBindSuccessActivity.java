/*
 * Shows the card number from the cardNo extra. On back or finish it returns to the card page. It
 * extends BaseActivity with the plain MVP view and presenter types and has no @CreatePresenter,
 * and it makes no requests.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.BaseMvpView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 绑卡成功
 */
public class ChargeCardBindSuccessActivity extends BaseActivity<BaseMvpView, BaseMvpPresenter<BaseMvpView>> {
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.tv_card_no)
    TextView tv_card_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so tv_card_no exists when initView
        // writes to it.
        setContentView(R.layout.activity_charge_card_bind_success);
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
        String cardNo = getIntent().getStringExtra("cardNo");
        // An empty or missing extra leaves the view with its layout text, rather than showing the
        // "卡号：" prefix alone.
        if (!TextUtils.isEmpty(cardNo)) {
            tv_card_no.setText("卡号：" + cardNo);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    @OnClick({R.id.rl_back_left, R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_left:
            // Both ids fall through to the same code, so Back acts like Finish.
            case R.id.tv_finish:
                // Back to the card page, closing the bind pages above it; the page reloads its
                // list when it comes back to the front.
                Intent intent = new Intent(context, ChargeCardActivity.class);
                // CLEAR_TOP removes the activities above an existing ChargeCardActivity, and
                // SINGLE_TOP reuses that instance through onNewIntent instead of recreating it. If
                // no card page is on the stack, a new one starts.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // Needed when no card page was on the stack: CLEAR_TOP then has nothing to clear,
                // and this page would otherwise stay under the new one.
                finish();
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                break;
        }
    }
}
