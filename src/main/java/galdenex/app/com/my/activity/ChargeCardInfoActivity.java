/*
 * Shows one charge card's name, number and balance, plus face value and expiry date unless it is a
 * main card, above a list of its records. Each record opens an order detail screen. onCreate shows
 * the progress dialog and requests the card by the cardNo extra. The two result callbacks,
 * getCardDetail(ChargeCardDetailFeed) and showErrorMsg, both dismiss that dialog. Every other
 * interface callback except isActive does nothing here.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import galdenex.app.com.my.adapter.ChargeCardInfoOrderAdapter;
import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailEntity;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.presenter.ChargeCardPresenter;
import galdenex.app.com.my.view.IChargeCradMvpView;
import galdenex.app.com.order.activity.OrderDetailActivity;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 充电卡详情：卡片信息和消费记录
 */
@CreatePresenter(ChargeCardPresenter.class)
public class ChargeCardInfoActivity extends BaseActivity<IChargeCradMvpView, ChargeCardPresenter> implements IChargeCradMvpView {
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.tv_card_name)
    TextView tv_card_name;
    @Bind(R.id.tv_card_no)
    TextView tv_card_no;
    @Bind(R.id.tv_card_balance)
    TextView tv_card_balance;
    @Bind(R.id.tv_card_face_value)
    TextView tv_card_face_value;
    @Bind(R.id.tv_card_date)
    TextView tv_card_date;
    @Bind(R.id.rv_card_detail)
    RecyclerView rv_card_detail;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Taken from the "cardNo" intent extra. It is sent as the request key and shown in place of a
     * card number missing from the reply.
     */
    private String cardNo;
    private ChargeCardInfoOrderAdapter mAdapter;
    private List<ChargeCardDetailEntity> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_charge_card_info);
        // Views are bound before super.onCreate, so the fields are already set for anything the
        // base class runs from it.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The dialog has to exist before getCardDetail shows it, and both result callbacks dismiss
        // it without a null check.
        dialog = initProgressDialog(this, "正在加载中...");
        getCardDetail();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Gives the title bar view room for the status bar, so the title is not drawn under it.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // cardNo is assigned only here, so the card request must not be built before initView has
        // run.
        cardNo = getIntent().getStringExtra("cardNo");
        rv_card_detail.setLayoutManager(new LinearLayoutManager(this));
        rv_card_detail.setItemAnimator(new DefaultItemAnimator());
        // The adapter keeps mData itself, so clear and addAll on the adapter change this list.
        mAdapter = new ChargeCardInfoOrderAdapter(this, mData);
        rv_card_detail.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ChargeCardInfoOrderAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only debit rows show the order link; it opens the charging order they paid.
                Intent intent = new Intent(context, OrderDetailActivity.class);
                // The tapped row in mData supplies the chargeSeq extra that OrderDetailActivity is
                // opened with.
                intent.putExtra("chargeSeq", mData.get(position).getChargeSeq());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    //获取充电卡详情
    private void getCardDetail() {
        dialog.show();
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // The session token is read through DataManagementCenter under "sessionId" on every
        // request, so a newer login is used without reopening the screen.
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("cardNo", cardNo);
        // The request carries only cardNo, passed with the token to SignUtils.getParams.
        getMvpPresenter().getCardDetail("rest/app/v3/prePaidCard/cardDetail", SignUtils.getParams(paramsData, token));
    }

    @Override
    public void getCardDetail(ChargeCardDetailFeed feed) {
        dialog.dismiss();
        // A null feed gives a toast and leaves every field and the list as they were.
        if (feed == null) {
            ToastUtil.showShort(context, "系统异常，请联系客服");
            return;
        }
        // An empty name keeps whatever text the layout or an earlier reply left in the view.
        if (!TextUtils.isEmpty(feed.getCardName())) {
            tv_card_name.setText(feed.getCardName());
        }
        // For example, if the reply's card number is empty and the extra was "A1", the view shows
        // "卡号：A1".
        tv_card_no.setText("卡号：" + (TextUtils.isEmpty(feed.getCardNo()) ? cardNo : feed.getCardNo()));
        // A null or empty balance is shown as ￥0.00.
        tv_card_balance.setText("￥" + (TextUtils.isEmpty(feed.getCardBalance()) ? "0.00" : feed.getCardBalance()));
        // As in the card list, the main card (type "1") has no face value or expiry date.
        if ("1".equals(feed.getCardType())) {
            tv_card_face_value.setVisibility(View.GONE);
            tv_card_date.setVisibility(View.GONE);
        } else {
            tv_card_face_value.setVisibility(View.VISIBLE);
            tv_card_date.setVisibility(View.VISIBLE);
            tv_card_face_value.setText("面额：￥" + (TextUtils.isEmpty(feed.getCardFaceValue()) ? "0.00" : feed.getCardFaceValue()));
            // An empty expiry date leaves only the label.
            tv_card_date.setText("截止日期：" + (TextUtils.isEmpty(feed.getCardExpirationDate()) ? "" : feed.getCardExpirationDate()));
        }

        // Clearing first makes a reply replace the earlier rows rather than add to them. A null or
        // empty list shows ll_empty instead of the RecyclerView.
        mAdapter.clear();
        if (feed.getCardDetailList() != null && feed.getCardDetailList().size() > 0) {
            mAdapter.addAll(feed.getCardDetailList());
            ll_empty.setVisibility(View.GONE);
            rv_card_detail.setVisibility(View.VISIBLE);
        } else {
            ll_empty.setVisibility(View.VISIBLE);
            rv_card_detail.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_back_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_left:
                finish();
                // The exit animation is set after finish, so the screen slides out to the right.
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                break;
        }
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
        // On error the dialog closes and the screen keeps whatever it showed before. An empty msg
        // skips the toast.
        dialog.dismiss();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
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
}
