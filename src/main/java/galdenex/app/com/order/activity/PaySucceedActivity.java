package galdenex.app.com.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.main.MainActivity;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Shown after an order is paid: the amount paid ("totalMoney") and, for the order's "discount"
 * flag, the same parking tip the order detail shows. Leads on to the order list or home.
 */
@CreatePresenter(OrderPresenter.class)
public class PaySucceedActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.tv_totalMoney)
    TextView tv_totalMoney;
    @Bind(R.id.tv_ticketFree)
    TextView tv_ticketFree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        title.setTitle("支付成功");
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

    }

    @Override
    protected void initData() {
        tv_totalMoney.setText("¥ " + getIntent().getStringExtra("totalMoney"));
        String discount = getIntent().getStringExtra("discount");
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
                finish();
                break;
            case R.id.tv_home://返回首页
                Intent home = new Intent(this, MainActivity.class);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(home);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void addData(Feed<ChargeInfoBean> feed) {

    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> feed) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showLoading(String message, int position) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String content, String message) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed data) {

    }

    @Override
    public void responseSucceed(Feed data) {

    }
}
