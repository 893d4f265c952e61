/*
 * Lets a user pick a package from a server list at rest/app/v3/replaceBattery and buy it with a
 * card after a contract step. onCreate reads the passed TaxiPerkInfo to show the VIN and real-name
 * status, then requests the list. Tapping an item marks it as chosen and shows its price minus
 * subsidy. The next button checks VIN, real name, any existing package and card balance in that
 * order, and opens an explaining dialog at the first failure. Otherwise it fetches the contract
 * and opens the contract page; a "Y" result there shows a confirm dialog whose OK sends the
 * purchase. Each request sets requestType before calling the presenter, and succeed branches on
 * it.
 */
package galdenex.app.com.my.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.BigDecimalUtil;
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
import galdenex.app.com.my.adapter.TaxiperkThaillAdapter;
import galdenex.app.com.my.bean.TaxiPerkInfo;
import galdenex.app.com.my.presenter.TaxiPerkPresenter;
import galdenex.app.com.my.view.ITaxiPerkMvpView;
import galdenex.app.com.my.view.UIToast2;
import galdenex.app.com.order.bean.TaxiPerkListFeed;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.webview.BrowserTaxiPerkActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(TaxiPerkPresenter.class)
public class TaxiPerkChangeThaillActivity  extends BaseActivity<ITaxiPerkMvpView, TaxiPerkPresenter> implements ITaxiPerkMvpView {


    /**
     * These fields are filled by ButterKnife from the ids in their annotations, so they must not
     * be private for the binder to assign them.
     */
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;

    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;

    @Bind(R.id.tv_buttom_moeny)
    TextView tv_buttom_moeny;
    @Bind(R.id.tv_buttom_sum)
    TextView tv_buttom_sum;
    @Bind(R.id.tv_button_next)
    TextView tv_button_next;
    @Bind(R.id.tv_thail_carno)
    TextView tv_thail_carno;
    @Bind(R.id.tv_carno_go)
    TextView tv_carno_go;
    @Bind(R.id.rl_thail_vin)
    RelativeLayout rl_thail_vin;
    @Bind(R.id.tv_thail_vin)
    TextView tv_thail_vin;
    @Bind(R.id.tv_thail_author_ok)
    TextView tv_thail_author_ok;
    @Bind(R.id.tv_thail_author_go)
    TextView tv_thail_author_go;
    @Bind(R.id.iv_title_bg)
    ImageView iv_title_bg;

    private LinearLayoutManager mLayoutManager;
    /**
     * Loading spinner, shown only before the purchase request and dismissed in succeed and
     * showErrorMsg.
     */
    protected ProgressDialog dialog;

    /**
     * Outstanding request: 1 is the package list, 2 the purchase, 3 the contract. succeed reads it
     * to decide how to cast and handle the reply, so only one request should be pending at a time.
     */
    private int requestType=0;
    /**
     * The item click handler indexes this list with the position the adapter reports.
     */
    private List<TaxiPerkInfo> mData=new ArrayList<>();
    private TaxiperkThaillAdapter mInfoAdapter;

    /**
     * Package the user tapped. It stays null until the first tap, and the next button checks it
     * before anything else.
     */
    private TaxiPerkInfo mSelectBean;
    /**
     * The VIN, real-name flag, current packageId and card balance drive the next-button checks;
     * the contract reply adds the plate and valid date shown in the pay dialog.
     */
    private TaxiPerkInfo mTaxiPerkInfo;

    /**
     * Selected package's money less its subsidy, compared with the card balance in onClick; it is
     * 0 before any selection.
     */
    private double taxiSub=0;
    /**
     * Which check failed when the commit dialog opened (1 VIN, 2 real name, 3 existing package, 4
     * balance). The dialog's OK button reads it to choose where to go, and a value of 5 renders
     * the message as HTML.
     */
    private Integer btnType=0;
    /**
     * Result from the contract page; only "Y" leads on to the pay dialog.
     */
    private String contractN="N";

    private Dialog goCommitDialog;
    private TextView  tv_commit_content;
    private TextView tv_commit_ok , tv_commit_canl;

    private Dialog payCommitDialog;
    private TextView tv_pay_ok,tv_cancel_cal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_taxiperk_change_thaill);
        // Binding runs before super.onCreate, so any base-class setup that touches the bound
        // fields already sees them set.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        dialog = initProgressDialog(this, "正在加载中...");

        // A missing extra becomes an empty TaxiPerkInfo, so later getter calls never run on null;
        // the empty-string checks then treat every status as not done.
        mTaxiPerkInfo = (TaxiPerkInfo) getIntent().getSerializableExtra("mTaxiPerkInfo");
        if(mTaxiPerkInfo==null) mTaxiPerkInfo=new TaxiPerkInfo();

        // A non-empty VIN counts as finished taxi verification: the go-verify link is hidden and
        // the VIN row is shown.
        if(!TextUtils.isEmpty(mTaxiPerkInfo.getVin()) ){
            tv_carno_go.setVisibility(View.GONE);
            tv_thail_carno.setVisibility(View.VISIBLE);
            tv_thail_carno.setText("已认证");
            rl_thail_vin.setVisibility(View.VISIBLE);
            tv_thail_vin.setText(mTaxiPerkInfo.getVin());
        }

        tv_carno_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent carIntent = new Intent(TaxiPerkChangeThaillActivity.this, VerifyTaxiActivity.class);
                carIntent.putExtra("authStatus","");
                startActivity(carIntent);
            }
        });
        // Only the exact string "1" counts as real-name verified; null or any other value leaves
        // the go-verify link visible.
        if("1".equals(mTaxiPerkInfo.getIsNameAuth()) ){
            tv_thail_author_ok.setVisibility(View.VISIBLE);
            tv_thail_author_go.setVisibility(View.GONE);
        }
        tv_thail_author_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent=new Intent(TaxiPerkChangeThaillActivity.this, VerifyRealnameActivity.class);
                startActivity(mIntent);
            }
        });
        getTaxiPerkData();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the title-bar immersion settings each time the screen comes back to the
        // foreground.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mInfoAdapter = new TaxiperkThaillAdapter(this, mData);
        mRecyclerView.setAdapter(mInfoAdapter);

        mInfoAdapter.setOnItemClickListener(new TaxiperkThaillAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection is tracked by packageId: every entry with the tapped entry's id gets
                // "1", all others get "0", and then the whole list is redrawn.
                mSelectBean = mData.get(position);
                for (int i = 0; i < mData.size(); i++) {
                    if (mSelectBean.getPackageId().equals(mData.get(i).getPackageId())) {
                        mData.get(i).setSlectNo("1");
                    } else {
                        mData.get(i).setSlectNo("0");
                    }
                }
                mInfoAdapter.notifyDataSetChanged();
                // Both money strings must parse as doubles or parseDouble throws. For example, a
                // price of 300 and a subsidy of 100 give taxiSub 200, which is shown here and
                // later compared with the balance.
                taxiSub = BigDecimalUtil.sub(Double.parseDouble(mSelectBean.getPackageMoney()), Double.parseDouble(mSelectBean.getPackageSubsidyMoney()));
                tv_buttom_moeny.setText("" + BigDecimalUtil.getInt(taxiSub));
                tv_buttom_sum.setText("补贴扣减" + mSelectBean.getPackageSubsidyMoney()+"元");
                // The next button takes its active background only once a package has been chosen.
                tv_button_next.setBackgroundResource(R.drawable.chong_dian_bg);
            }
        });
    }
    //获取列表数据
    private void getTaxiPerkData(){
        // Tells succeed to read the reply as a TaxiPerkListFeed.
        requestType=1;

        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");

        HashMap<String, String> paramsData = new HashMap<>();
        // A single page of up to 200 packages is requested, and no later page is ever fetched.
        paramsData.put("pageNum", String.valueOf(1));
        paramsData.put("pageSize", String.valueOf(200));

        // SignUtils.getParams builds the request map from these values and the session token
        // before the presenter sends it.
        getMvpPresenter().getTaxiPerkData("rest/app/v3/replaceBattery/packageList", SignUtils.getParams(paramsData, token));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.rl_back_left , R.id.tv_button_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_left:
                finish();
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                break;
            case R.id.tv_button_next:
                // The checks run in a fixed order and stop at the first failure; btnType records
                // which one failed so the dialog's OK button can act on it.
                if(mSelectBean==null) {
                    UIToast2.showToast(context, "请选择购买套餐");
                    return;
                }
                btnType=0;
                if(TextUtils.isEmpty(mTaxiPerkInfo.getVin())){
                    btnType=1;
                    showCommitDialog("您暂未进行出租车认证，无法购买套餐，请先进行出租车认证再购买套餐","","去认证");
                    return;
                }
                if( !"1".equals(mTaxiPerkInfo.getIsNameAuth()) ){
                    btnType=2;
                    showCommitDialog("您暂未进行实名认证，无法购买套餐，请先进行实名认证再购买套餐","","去认证");
                    return;
                }

                // A non-empty current packageId means the user still holds a package, and btnType
                // 3 gives the dialog no follow-up action.
                if(!TextUtils.isEmpty(mTaxiPerkInfo.getPackageId())){
                    btnType=3;
                    showCommitDialog("您本月还有未使用的换电套餐，请使用完毕后再进行购买","","确定");
                    return;
                }
                // The balance string must parse as a double. For example, a balance of 150 against
                // a taxiSub of 200 fails here and offers a recharge.
                if(Double.parseDouble(mTaxiPerkInfo.getCardBalance())<taxiSub) {
                    btnType=4;
                    showCommitDialog("您目前的联联e行卡余额为" + mTaxiPerkInfo.getCardBalance()+"元，无法购买换电套餐，请充值联联e行卡再购买","取消","去充值");
                    return;
                }
                getContract();   //下一步获取合同
                break;
            default:
                break;
        }
    }

    private void BuyPayCard(){

        // Tells succeed to report the purchase and close the screen; this is the only request that
        // shows the spinner. mSelectBean is non-null here because the next-button path checked it.
        requestType=2;
        dialog.show();
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");

        HashMap<String, String> params = SignUtils.getParams(null, token);
        // packageId is added to the map after SignUtils.getParams has returned it, not passed in
        // with the token.
        params.put("packageId", mSelectBean.getPackageId());
        getMvpPresenter().getCardBuyPagecke("rest/app/v3/replaceBattery/cardBuyPackage", params);
    }

    //获取合同
    private void getContract(){
        // Contract request; its reply supplies the plate and valid date that the pay dialog later
        // shows.
        requestType=3;

        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");

        HashMap<String, String> params = SignUtils.getParams(null, token);
        params.put("packageId", mSelectBean.getPackageId());
        getMvpPresenter().getContractUrl("rest/app/v3/replaceBattery/contract", params);
    }

    @Override
    protected void initData() {
    }
    @Override
    protected void setData() {
    }
    @Override
    public void succeed(BaseFeed feed) {
        // Every success dismisses the spinner first, whichever request it answers.
        if(dialog.isShowing()) dialog.dismiss();
        if(requestType==1) {
            final TaxiPerkListFeed detailFeed = (TaxiPerkListFeed) feed;
            if(detailFeed.getData()!=null){
                if(!TextUtils.isEmpty(detailFeed.getData().getReplaceBatteryImageUrl()) ) {
                    // The header image loads asynchronously and becomes iv_title_bg's background
                    // with corners rounded by 10; the version check guards the call to
                    // setBackground.
                    Glide.with(context).load(detailFeed.getData().getReplaceBatteryImageUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(TaxiPerkChangeThaillActivity.this.context.getResources(), bitmap);
                            circularBitmapDrawable.setCornerRadius(10);
                            if (Build.VERSION.SDK_INT >= 16) {
                                iv_title_bg.setBackground(circularBitmapDrawable);
                            }
                        }
                    });
                }
                // Every incoming package starts unselected, the adapter's contents are replaced,
                // and the list height is fixed at 332 pixels per item, so 3 packages give 996. An
                // empty list leaves the old contents and height in place.
                if(detailFeed.getData().getPackageList().size()>0){
                    for(int i=0;i<detailFeed.getData().getPackageList().size(); i++){
                        detailFeed.getData().getPackageList().get(i).setSlectNo("0");
                    }
                    mInfoAdapter.clear();
                    mInfoAdapter.addAll(detailFeed.getData().getPackageList());
                    int maxIndex=detailFeed.getData().getPackageList().size();
                    ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
                    params.height = maxIndex * 332;
                    mRecyclerView.setLayoutParams(params);
                }

            }else{
                ToastUtil.showShort(context,"请求数据异常");
            }
        }
        else if(requestType==2) {
            ToastUtil.showShort(context, "换电套餐购买成功");
            // A successful purchase closes this screen.
            finish();
        }
        else if(requestType==3) {
            Feed<TaxiPerkInfo> mm=(Feed)feed;
            if(mm.getData()!=null){
                // The plate and valid date are copied only when non-empty, so earlier values are
                // kept otherwise.
                if(!TextUtils.isEmpty(mm.getData().getLicencePlate()))
                    mTaxiPerkInfo.setLicencePlate(mm.getData().getLicencePlate());
                if(!TextUtils.isEmpty(mm.getData().getValidDate()))
                    mTaxiPerkInfo.setValidDate(mm.getData().getValidDate());
            }
            // The contract page opens whether or not the reply had data, with request code 1.
            Intent intentX = new Intent(context, BrowserTaxiPerkActivity.class);
            startActivityForResult(intentX,1);
        }
    }
    @Override
    public void responseSucceed(Feed feed) {
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the contract page without a result delivers no data
        if(data==null || data.getExtras()==null) return;
        // Any result with extras overwrites contractN; values other than "Y" leave the user on
        // this screen.
        contractN  = data.getExtras().getString("result");
        if("Y".equals(contractN)) showPayDialog();
    }
    /**
     * Replaces any open commit dialog with a new one. An empty btnTitle1 hides the cancel button,
     * and btnTitle2 labels the OK button.
     */
    private void showCommitDialog(String commit,String btnTitle1, String btnTitle2){
        if(goCommitDialog!=null)  {
            goCommitDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.commit_tip_user_dialog, null);
        tv_commit_content=(TextView)view.findViewById(R.id.tv_commit_content);
        if(btnType==5){
            tv_commit_content.setText(Html.fromHtml(commit));
        } else {
            tv_commit_content.setText(commit);
        }

        goCommitDialog = builder.create();
        // The dialog is shown before its content and size are set, because an AlertDialog's window
        // gets its default content when it is first shown, and setting ours afterwards replaces
        // it.
        goCommitDialog.show();
        goCommitDialog.getWindow().setContentView(view);
        goCommitDialog.getWindow().setGravity(Gravity.CENTER);
        goCommitDialog.setCancelable(true);
        goCommitDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        final Window window = goCommitDialog.getWindow();
        window.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is the screen width less 220 pixels, so a 1080-pixel screen gives 860; the
        // height wraps the content.
        goCommitDialog.getWindow().setLayout(dm.widthPixels-220, WindowManager.LayoutParams.WRAP_CONTENT);

        tv_commit_ok=(TextView)view.findViewById(R.id.tv_commit_ok);
        tv_commit_ok.setText(btnTitle2);
        tv_commit_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK always closes the dialog first; btnType 3 and 5 have no further action.
                goCommitDialog.dismiss();
                if(btnType==1){   //VIN认证没有通过
                    Intent carIntent = new Intent(TaxiPerkChangeThaillActivity.this, VerifyTaxiActivity.class);
                    carIntent.putExtra("authStatus","");
                    startActivity(carIntent);
                } else if(btnType==2){   //实名认证没有通过
                    Intent mIntent=new Intent(TaxiPerkChangeThaillActivity.this, VerifyRealnameActivity.class);
                    startActivity(mIntent);
                } else if(btnType==4){   //充值余额不足
                    DataManagementCenter dataManagementCenter = new DataManagementCenter(TaxiPerkChangeThaillActivity.this);
                    // Before the recharge screen opens, two values are stored through
                    // DataManagementCenter under isorderfalg and gzcode.
                    dataManagementCenter.addData(DataType.sp, "isorderfalg", "1");
                    new DataManagementCenter(TaxiPerkChangeThaillActivity.this).addData(DataType.sp, "gzcode", "https://download.operator.example/prePaidCard_rule.html");
                    Intent mIntent=new Intent(TaxiPerkChangeThaillActivity.this, ChargeCardActivity.class);
                    startActivity(mIntent);
                }
            }
        });
        tv_commit_canl=(TextView)view.findViewById(R.id.tv_commit_canl);
        if(!TextUtils.isEmpty(btnTitle1)) {
            tv_commit_canl.setText(btnTitle1);
            tv_commit_canl.setVisibility(View.VISIBLE);
        } else {
            tv_commit_canl.setVisibility(View.GONE);
        }
        tv_commit_canl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goCommitDialog.dismiss();
            }
        });
    }
    /**
     * Final confirmation, built from the plate and VIN in mTaxiPerkInfo and the selected package's
     * validDate, which the text treats as a number of days. Tapping outside does not close it, and
     * only OK sends the purchase.
     */
    private void showPayDialog(){
        if(payCommitDialog!=null)  {
            payCommitDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.exit_pay_next_commit_dialog, null);

        payCommitDialog = builder.create();
        payCommitDialog.setCanceledOnTouchOutside(false);
        payCommitDialog.show();
        payCommitDialog.getWindow().setContentView(view);
        payCommitDialog.getWindow().setGravity(Gravity.CENTER);
        payCommitDialog.setCancelable(true);
        payCommitDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        final Window window = payCommitDialog.getWindow();
        window.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        payCommitDialog.getWindow().setLayout(dm.widthPixels-220, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tv_commit_carNo=(TextView)view.findViewById(R.id.tv_commit_carNo);
        tv_commit_carNo.setText("车辆号： "+mTaxiPerkInfo.getLicencePlate());
        tv_commit_carNo.setVisibility(View.VISIBLE);

        TextView tv_commit_vin=(TextView)view.findViewById(R.id.tv_commit_vin);
        tv_commit_vin.setText("车辆VIN码： "+mTaxiPerkInfo.getVin());

        TextView tv_content_cont=(TextView)view.findViewById(R.id.tv_content_cont);
        tv_content_cont.setText("套餐第一次使用后即开始生效，"+mSelectBean.getValidDate()+"天后自动失效，是否确认使用联联e行卡购买并绑定当前车？");

        tv_pay_ok=(TextView)view.findViewById(R.id.tv_pay_ok);
        tv_pay_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payCommitDialog.dismiss();
                BuyPayCard(); //购买套餐处理
            }
        });
        tv_cancel_cal=(TextView)view.findViewById(R.id.tv_cancel_cal);
        tv_cancel_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payCommitDialog.dismiss();
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back plays the same slide-out animation as the back button, and the event is still
        // passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The loading callbacks are left empty; this screen shows its own spinner through dialog.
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
        // Failures of any request end here: the spinner is hidden if showing and msg is shown,
        // while content is not used.
        if(dialog!=null && dialog.isShowing()) dialog.dismiss();
        ToastUtil.showShort(context, msg);
    }
    @Override
    public void close() {
    }
    @Override
    public boolean isActive() {
        // Always reports false.
        return false;
    }
}
