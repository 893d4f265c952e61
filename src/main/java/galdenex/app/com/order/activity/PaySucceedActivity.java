/*
 * Shows a payment result from Intent extras alone, with no request of its own: the amount from
 * "totalMoney" and an optional tip chosen by "discount". Each of the two buttons starts another
 * activity and then finishes this one. onCreate sets the layout and binds the views before it
 * hands over to the base class.
 */
package galdenex.app.com.order.activity;

import android.content.Intent;
import android.os.Bundle;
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
import galdenex.app.com.main.MainActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Shown after an order is paid: the amount paid ("totalMoney") and, for the order's "discount"
 * flag, the same parking tip the order detail shows. Leads on to the order list or home.
 */
public class PaySucceedActivity extends BaseActivity<BaseMvpView, BaseMvpPresenter<BaseMvpView>> {
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.tv_totalMoney)
    TextView tv_totalMoney;
    @Bind(R.id.tv_ticketFree)
    TextView tv_ticketFree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so any base-class step
        // that runs during it already finds the bound fields set.
        setContentView(R.layout.activity_paysucceed);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void initTitle() {
        setTitle("支付成功");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The amount is shown exactly as passed, behind the currency sign; no formatting or
        // rounding happens here.
        tv_totalMoney.setText("¥ " + getIntent().getStringExtra("totalMoney"));
        String discount = getIntent().getStringExtra("discount");
        // Comparing from the literal side also works on null. With no extra, or any value other
        // than "2" or "5", tv_ticketFree keeps the visibility the layout gave it. For example, "5"
        // makes it visible with the tip about an unbound plate.
        if ("2".equals(discount)) {
            tv_ticketFree.setVisibility(View.VISIBLE);
            tv_ticketFree.setText("提示: 已停车限免,车辆可直接出库");
        } else if ("5".equals(discount)) {
            tv_ticketFree.setVisibility(View.VISIBLE);
            tv_ticketFree.setText("提示: 充电前未绑定车牌，无法享受停车限免");
        }
    }

    @Override
    protected void setData() {

    }

    @OnClick({R.id.tv_order, R.id.tv_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order://查看订单
                Intent intent = new Intent(this, OrderListActivity.class);
                startActivity(intent);
                // Finishing after the start means back from the order list does not return to this
                // screen.
                finish();
                break;
            case R.id.tv_home://返回首页
                Intent home = new Intent(this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK empties the task first, so MainActivity starts as its
                // only activity and back does not return to the payment or order screens.
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(home);
                finish();
                break;
            default:
                break;
        }
    }
}
