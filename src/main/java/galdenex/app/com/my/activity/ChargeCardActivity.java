/*
 * Runs the prepaid charging-card top-up screen: a card balance, five amount tiles, an agreement
 * checkbox, and a two-page ViewPager that lists available and disabled cards. On each resume it
 * asks the presenter for user info, and succeed() then either loads the card list or, if the user
 * has not agreed to the card terms, opens a WebView dialog on the agreement URL requested in
 * onCreate. Confirming that dialog asks the presenter to record agreement, and responseSucceed()
 * then reloads the available list. The cardType field is shared state: getChargeCardListData sets
 * it before every list request, and getChargeCardList reads it to decide which tab the reply
 * fills. Paying needs a chosen amount, the checked box and a card of type "1" in the available
 * list, and passes these to the payment-type screen.
 */
package galdenex.app.com.my.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import business.com.commonutils.StringUtils;
import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.uicomponent.webview.ProgressWebView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.adapter.ChargeCardLeftAdapter;
import galdenex.app.com.my.adapter.ChargeCardRightAdapter;
import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardEntity;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.ChargeCardPresenter;
import galdenex.app.com.my.view.IChargeCradMvpView;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *  充电卡充值页面
 */
@CreatePresenter(ChargeCardPresenter.class)
public class ChargeCardActivity extends BaseActivity<IChargeCradMvpView,ChargeCardPresenter>  implements IChargeCradMvpView {
    /**
     * Tab label for page 0. getChargeCardList rewrites it with the available count, and
     * checkLineLayout restyles it when the page changes.
     */
    @Bind(R.id.tv_part_left)
    TextView tv_part_left;
    /**
     * Tab label for page 1, rewritten with the disabled count the same way.
     */
    @Bind(R.id.tv_part_right)
    TextView tv_part_right;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    /**
     * Underline under the left tab. checkLineLayout switches it between VISIBLE and INVISIBLE, so
     * the row keeps its space when it is hidden.
     */
    @Bind(R.id.ll_line_4)
    LinearLayout ll_line_4;
    @Bind(R.id.ll_line_5)
    LinearLayout ll_line_5;
    /**
     * Pager holding the two card lists. Its height is not fixed: getChargeCardList sets it to the
     * card count times 322 pixels so every row fits inside the outer ScrollView.
     */
    @Bind(R.id.vp_pad_rec)
    ViewPager vp_pad_rec;
    /**
     * First of five amount tiles. clickItemsMoney gives the chosen tile the highlighted background
     * and the plain one to the rest.
     */
    @Bind(R.id.ll_price_item1)
    LinearLayout ll_price_item1;
    @Bind(R.id.ll_price_item2)
    LinearLayout ll_price_item2;
    @Bind(R.id.ll_price_item3)
    LinearLayout ll_price_item3;
    @Bind(R.id.ll_price_item4)
    LinearLayout ll_price_item4;
    @Bind(R.id.ll_price_item5)
    LinearLayout ll_price_item5;
    /**
     * Agreement checkbox. onResume unchecks it, the ck_set_1 and tv_conent clicks toggle it, and
     * payment is refused while it is unchecked.
     */
    @Bind(R.id.ck_set)
    CheckBox ck_set;
    /**
     * Outer scroll view. getChargeCardList scrolls it to y = 20 after each list reply.
     */
    @Bind(R.id.sv_main_page)
    ScrollView sv_main_page;
    @Bind(R.id.ll_page_height)
    LinearLayout ll_page_height;
    /**
     * Shows the prepaid card balance from user info, or "0.00" when that value is empty or "0".
     */
    @Bind(R.id.tv_cardBalance)
    TextView tv_cardBalance;
    //自定义
    private ArrayList<View> mTabViewList;
    /**
     * List views found inside the two inflated pager pages. Their own touch handling is switched
     * off in the init methods.
     */
    private ListView lv_up_car_left_list;
    private ListView lv_up_car_right_list;
    /**
     * Adapters for the available (left) and disabled (right) lists. The pay button reads its card
     * number only from mLeftAdapter.
     */
    private ChargeCardLeftAdapter mLeftAdapter;
    private ChargeCardRightAdapter mRightAdapter;
    /**
     * Card type of the last list request: "1" for the available tab, "2" for the disabled tab.
     * getChargeCardListData overwrites it and getChargeCardList reads it, so a reply always fills
     * the tab that was requested last.
     */
    private String cardType = "1";
    /**
     * Agreement page URL. It stays empty until the agreement-URL reply brings a non-empty value.
     */
    private String userXyUrl = "";
    /**
     * Set when succeed() needs the agreement dialog before userXyUrl has arrived. The
     * agreement-URL callback clears it and opens the dialog then, so the dialog opens only once.
     */
    private boolean pendingAgreementDialog = false;

    /**
     * An empty value means no amount is chosen. The fifth tile sets it empty, which makes the pay
     * button show a prompt instead of continuing.
     */
    private String chargeMoney = "";//充值金额
    /**
     * Stored only so it can be passed to the payment-type screen.
     */
    private String balance= "";//余额
    /**
     * Buttons of the agreement dialog, looked up again each time showDialogToast inflates a new
     * layout.
     */
    private TextView tv_confirm_ok;
    private TextView tv_left_canl;
    /**
     * WebViews of the agreement dialog and of the rule/agreement bottom sheet. Each is replaced on
     * every open, and responseSucceed or the cancel button destroys the agreement one.
     */
    private ProgressWebView charge_xy_web;
    private ProgressWebView charge_gz_web;
    /**
     * The bottom sheet from firstDialogToast and the agreement dialog from showDialogToast. Each
     * is dismissed before it is rebuilt, so at most one of each is open.
     */
    private Dialog firstDialog;
    private Dialog secondDialog;
    /**
     * Progress dialog that the agreement WebView shows when a page starts and hides when it
     * finishes.
     */
    protected ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so any bound view is
        // already filled when the base class setup runs.
        setContentView(R.layout.activity_charge_card);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        dialog = initProgressDialog(ChargeCardActivity.this,"正在加载中...");
        // The agreement URL is fetched once here. succeed() later reads userXyUrl; if that reply
        // has not arrived yet, the dialog is opened once it arrives.
        getAgreementUrl();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // Both pages are inflated with no parent, because PutupPageAdapter adds them to the pager
        // itself.
        View layout_pda_left = LayoutInflater.from(this).inflate(R.layout.activity_charge_left, null);
        View layout_pda_right = LayoutInflater.from(this).inflate(R.layout.activity_charge_right, null);
        initChargeCardLeft(layout_pda_left);
        initChargeCardRight(layout_pda_right);

        // List order gives page indices: index 0 is the available list and index 1 the disabled
        // list, matching the cases in onPageSelected.
        mTabViewList = new ArrayList<>();
        mTabViewList.add(layout_pda_left);
        mTabViewList.add(layout_pda_right);

        // The adapter is set before the listener is added and the first page is selected.
        vp_pad_rec.setAdapter(new PutupPageAdapter());
        vp_pad_rec.addOnPageChangeListener(pageListener);
        vp_pad_rec.setCurrentItem(0);

    }
    private void initChargeCardRight(View layout_pda_right) {
        lv_up_car_right_list = (ListView) layout_pda_right.findViewById(R.id.lv_up_car_right_list);
        // The adapter is built with cardType while the field still holds its start value "1". The
        // left list is set up the same way.
        mRightAdapter = new ChargeCardRightAdapter(this,cardType);
        lv_up_car_right_list.setAdapter(mRightAdapter);
        // Returning true consumes every touch, so the list never scrolls by itself. The outer
        // ScrollView and the pager height do the scrolling instead.
        lv_up_car_right_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 拦截ListView自身的触摸事件
                return true;
            }
        });
    }

    private void initChargeCardLeft(View layout_pda_left) {
        lv_up_car_left_list = (ListView) layout_pda_left.findViewById(R.id.lv_up_car_left_list);
        mLeftAdapter = new ChargeCardLeftAdapter(this,cardType);
        lv_up_car_left_list.setAdapter(mLeftAdapter);
        lv_up_car_left_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 拦截ListView自身的触摸事件
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen. It refreshes user info, which may reload the list or
        // reopen the agreement dialog, and puts the amount back to the 100.00 tile with the box
        // unchecked.
        super.onResume();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
        getUserInfo();
        chargeMoney = "100.00";
        clickItemsMoney(1);
        ck_set.setChecked(false);
    }
    @Override
    protected void onRestart() {
        // Reloads the list of whichever tab was last requested. The user-info reply started in
        // onResume may ask for the list again.
        super.onRestart();
        getChargeCardListData(cardType);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    /**
     * Reads the stored sessionId and passes it to SignUtils.getParams with no extra parameters.
     * The reply comes back through succeed().
     */
    private void getUserInfo() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = SignUtils.getParams(null, token);
        ((ChargeCardPresenter) getMvpPresenter()).getUserInfo("rest/app/v3/user/preview", params);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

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
    public void showErrorMsg(String msg,String content) {
        ToastUtil.showShort(this,content);
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Handles the user-info reply. It takes the balance, shows the card balance, then uses the
     * isAgreeCard flag to decide between loading the list and asking for agreement.
     */
    @Override
    public void succeed(BaseFeed feed) {
        // Unchecked cast: this callback expects the reply to carry UserInfoBean data. A null data
        // object ends here with a toast.
        Feed<UserInfoBean> userInfo = (Feed<UserInfoBean>) feed;
        if(userInfo.getData() == null){
            ToastUtil.showShort(context,"服务器异常，请联系客服");
            return;
        }

        balance = userInfo.getData().getBalance();
        // Example: "35.20" is shown as is, while "" or "0" shows "0.00". Any other zero spelling,
        // such as "0.00", is also shown as is.
        if(!TextUtils.isEmpty(userInfo.getData().getPrePaidCardBalance()) && !"0".equals(userInfo.getData().getPrePaidCardBalance())){
            tv_cardBalance.setText(userInfo.getData().getPrePaidCardBalance());
        }else{
            tv_cardBalance.setText("0.00");
        }

        // Only "1" counts as agreed. If the URL is not there yet, the pending flag lets
        // getAgreementUrl(feed) open the dialog later, and a toast reports that the agreement
        // could not be shown for now.
        if("1".equals(userInfo.getData().getIsAgreeCard())){
            getChargeCardListData(cardType);
        }else{
            if(!TextUtils.isEmpty(userXyUrl)){
                showDialogToast(userXyUrl);
            }else{
                pendingAgreementDialog = true;
                ToastUtil.showShort(context, "查看服务协议失败");
            }
        }
    }

    /**
     * Closes the agreement dialog and frees its WebView, then loads the available list. This also
     * sets cardType back to "1".
     */
    @Override
    public void responseSucceed(Feed feed) {
        if(secondDialog != null){
            secondDialog.dismiss();
        }
        if(charge_xy_web != null){
            charge_xy_web.removeAllViews();
            charge_xy_web.destroy();
        }

        getChargeCardListData("1");
    }

    /**
     * An empty or missing URL leaves userXyUrl unchanged, so the service button keeps showing its
     * failure toast.
     */
    @Override
    public void getAgreementUrl(Feed<ChargeCardAgreementUrl> feed) {
        if(feed.getData() != null && !TextUtils.isEmpty(feed.getData().getAgreementUrl())){
            userXyUrl = feed.getData().getAgreementUrl();
            // The flag is cleared before the dialog opens, so a later reply cannot open a second
            // dialog.
            if(pendingAgreementDialog){
                pendingAgreementDialog = false;
                showDialogToast(userXyUrl);
            }
        }
    }

    @Override
    public void getPaidCardRule(Feed<ChargeCardRuleUrl> feed) {

    }

    /**
     * Applies a list reply to the tab given by cardType. Missing counts count as 1 for the height,
     * so an empty reply still leaves one 322-pixel row.
     */
    @Override
    public void getChargeCardList(ChargeCardListFeed chardList) {
        if(chardList != null){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)vp_pad_rec.getLayoutParams();
            int minIndex = 1;
            int maxIndex = 1;
            // Counts arrive as strings and go through Integer.parseInt, so they must be plain
            // decimal integers. Example: available "3" on tab "1" gives a height of 3 × 322 = 966
            // pixels.
            if(!TextUtils.isEmpty(chardList.getCardAvailableTotal())){
                minIndex =  Integer.parseInt(chardList.getCardAvailableTotal());
            }
            if(!TextUtils.isEmpty(chardList.getCardDisabledTotal())){
                maxIndex =  Integer.parseInt(chardList.getCardDisabledTotal());
            }
            if(cardType.equals("1")){
                params.height = minIndex * 322;
            }else{
                params.height = maxIndex * 322;
            }
            vp_pad_rec.setLayoutParams(params);

            // Both labels are rewritten from each reply, even the one for the tab that was not
            // requested.
            tv_part_right.setText("已失效"+"("+chardList.getCardDisabledTotal()+")");
            tv_part_left.setText("可用"+"("+chardList.getCardAvailableTotal()+")");

            // A non-empty list replaces the current tab's adapter data. An empty one clears that
            // adapter and forces that tab's label to 0.
            if(chardList.getCardList().size()>0){
                if("1".equals(cardType)){
                    mLeftAdapter.setData(chardList.getCardList());
                }else{
                    mRightAdapter.setData(chardList.getCardList());
                }
            }else{
                // The empty branch clears the count and the adapter of the tab that asked.
                if("1".equals(cardType)){
                    tv_part_left.setText("可用"+"("+0+")");
                    mLeftAdapter.clear();
                    mLeftAdapter.notifyDataSetChanged();
                }else{
                    tv_part_right.setText("已失效"+"("+0+")");
                    mRightAdapter.clear();
                    mRightAdapter.notifyDataSetChanged();
                }
            }
            sv_main_page.smoothScrollTo(0,20);

        }else{
            ToastUtil.showShort(context,"系统异常，请联系客服");
        }
    }

    @Override
    public void getCardDetail(ChargeCardDetailFeed feed) {

    }

    /**
     * Central click handler for the tiles, tabs, title buttons, agreement toggles and pay button.
     * The rule URL is read from storage on every click, even for buttons that do not use it.
     */
    @OnClick({R.id.ll_left_bottom,R.id.ll_right_bottom,R.id.title_left,
            R.id.tv_gz,R.id.tv_pay_carsh,R.id.tv_service,R.id.tv_icon_a1,
            R.id.title_right,R.id.ck_set_1,R.id.tv_conent,
            R.id.ll_price_item1,R.id.ll_price_item2,R.id.ll_price_item3,
            R.id.ll_price_item4,R.id.ll_price_item5})
    public void onClick(View view){
        String ruleUrl = new DataManagementCenter(this).getDataString(DataType.sp, "gzcode");
        switch (view.getId()) {
            case R.id.ll_price_item1:
                chargeMoney = "100.00";
                clickItemsMoney(1);
                break;
            case R.id.ll_price_item2:
                // Highlight and amount are set in the reverse order from the first tile. Both
                // orders give the same result.
                clickItemsMoney(2);
                chargeMoney = "200.00";
                break;
            case R.id.ll_price_item3:
                clickItemsMoney(3);
                chargeMoney = "500.00";
                break;
            case R.id.ll_price_item4:
                clickItemsMoney(4);
                chargeMoney = "1000.00";
                break;
            case R.id.ll_price_item5:
                // 5 matches no highlight branch in clickItemsMoney, so every tile is shown
                // unselected and the amount is cleared.
                clickItemsMoney(5);
                chargeMoney = "";
                break;
            // Both the checkbox row and its text flip ck_set, so tapping either one toggles
            // agreement.
            case R.id.ck_set_1:
            case R.id.tv_conent:
                if(ck_set.isChecked()){
                    ck_set.setChecked(false);
                }else{
                    ck_set.setChecked(true);
                }
                break;
            // The bottom tab buttons only move the pager. The list request comes from
            // onPageSelected.
            case R.id.ll_left_bottom:
                vp_pad_rec.setCurrentItem(0);
                break;
            case R.id.ll_right_bottom:
                vp_pad_rec.setCurrentItem(1);
                break;
            case R.id.title_left:
                this.finish();
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                break;
            case R.id.tv_gz:   //充值规则
            case R.id.title_right:  //充值规则
                // The rule URL comes from the stored "gzcode" value. An empty value shows a toast
                // and the sheet does not open.
                if(TextUtils.isEmpty(ruleUrl)){
                    ToastUtil.showShort(context, "查看规则失败");
                    return;
                }
                firstDialogToast(ruleUrl,"规则");
                break;
            case R.id.tv_service:
                // Uses the URL from the agreement-URL reply. The sheet title "服务协议" also switches
                // which back view firstDialogToast shows.
                if(TextUtils.isEmpty(userXyUrl)){
                    ToastUtil.showShort(context, "查看服务协议失败");
                    return;
                }
                firstDialogToast(userXyUrl,"服务协议");
                break;
            case R.id.tv_icon_a1: //绑卡
                Intent mt = new Intent(context, ChargeCardBindActivity.class);
                startActivity(mt);
                break;
            case R.id.tv_pay_carsh:
                // Checks run in order: amount, then agreement box, then a card in the available
                // list. The first failure shows its toast and stops.
                if(StringUtils.isEmpty(chargeMoney)){
                    ToastUtil.showShort(this, "请选择充值金额");
                    return;
                }
                if(!ck_set.isChecked()){
                    ToastUtil.showShort(this, "请先阅读并同意协议");
                    return;
                }
                String cardNo = "";
                //判断是否缺少主卡信息
                if(mLeftAdapter.getData() == null || mLeftAdapter.getData().size() == 0){
                    ToastUtil.showShort(this, "暂无主卡信息，请联系客服");
                    return;
                }else{//检查是否有主卡信息
                    // The search covers the whole list, so if several cards have type "1", the
                    // last one's number is used.
                    for(int i = 0;i<mLeftAdapter.getData().size();i++){
                        if("1".equals(((ChargeCardEntity) mLeftAdapter.getData().get(i)).getCardType())){//1为主卡
                            cardNo = ((ChargeCardEntity) mLeftAdapter.getData().get(i)).getCardNo();
                        }
                    }
                    if(StringUtils.isEmpty(cardNo)){
                        ToastUtil.showShort(this, "暂无主卡信息，请联系客服");
                        return;
                    }
                }

                // Passes the amount string (for example "200.00"), the user-info balance and the
                // chosen card number as string extras.
                Intent mm = new Intent(context, ChargeCardPayTypeActivity.class);
                mm.putExtra("chargeMoney",chargeMoney);
                mm.putExtra("balance",balance);
                mm.putExtra("cardNo",cardNo);
                startActivity(mm);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The activity finishes with the slide-out animation, and the event still goes to the
        // superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * ViewPager适配器
     */
    public class PutupPageAdapter extends PagerAdapter {

        /**
         * Page count is the size of mTabViewList, which is always two after initView.
         */
        @Override
        public int getCount() {
            return mTabViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its view, so identity comparison matches a page to its
            // view.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Adds the same pre-inflated view each time instead of inflating a new one. destroyItem
         * removes it so it can be added again.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mTabViewList.get(position));
            return mTabViewList.get(position);
        }
    }

    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // Fires for swipes and for the bottom tab buttons. It restyles the tabs and requests the
        // matching card type, which also updates cardType.
        @Override
        public void onPageSelected(int pos) {
            switch (pos) {
                case 0:
                    checkLineLayout(0);
                    getChargeCardListData("1");
                    break;
                case 1:
                    checkLineLayout(1);
                    getChargeCardListData("2");
                    break;
            }
        }
    };

    /**
     * Sends no session token, so this request does not depend on the user's login.
     */
    private void getAgreementUrl(){
        ((ChargeCardPresenter) getMvpPresenter()).getAgreementUrl("rest/app/v3/prePaidCard/agreementUrl", SignUtils.getParams(null,null));
    }

    private void checkLineLayout(int pos){
        // The selected tab gets 16 sp text, the click colour and a visible underline. The other
        // tab gets 14 sp, the no-click colour and an invisible underline.
        if(pos == 0){
            tv_part_left.setTextSize(16);
            ll_line_4.setVisibility(View.VISIBLE);
            tv_part_left.setTextColor(ContextCompat.getColor(context, R.color.color_click));
            tv_part_right.setTextSize(14);
            ll_line_5.setVisibility(View.INVISIBLE);
            tv_part_right.setTextColor(ContextCompat.getColor(context, R.color.color_noclick));
        }else{
            tv_part_left.setTextSize(14);
            ll_line_4.setVisibility(View.INVISIBLE);
            tv_part_left.setTextColor(ContextCompat.getColor(context, R.color.color_noclick));
            tv_part_right.setTextSize(16);
            ll_line_5.setVisibility(View.VISIBLE);
            tv_part_right.setTextColor(ContextCompat.getColor(context, R.color.color_click));
        }
    }

    //获取充电卡列表数据
    private void  getChargeCardListData(String cardType){
        // The field is set before the request goes out, because getChargeCardList reads it to know
        // which tab the reply belongs to.
        this.cardType = cardType;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsData = new HashMap<>();
        paramsData.put("cardType",cardType);
        // Only the first page of up to 100 cards is requested. More cards than that are not
        // fetched.
        paramsData.put("pageNum","1");
        paramsData.put("pageSize","100");
        ((ChargeCardPresenter) getMvpPresenter()).getChargeCardList("rest/app/v3/prePaidCard/list", SignUtils.getParams(paramsData,token));
    }


    /**
     * Values 1 to 4 highlight the matching tile. Any other value, such as 5, leaves all five tiles
     * unselected.
     */
    private void clickItemsMoney(int type){
        if(type == 1){
            ll_price_item1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme_ok));
            ll_price_item2.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item3.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item4.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item5.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
        }else if(type == 2){
            ll_price_item1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item2.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme_ok));
            ll_price_item3.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item4.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item5.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
        }else if(type == 3){
            ll_price_item1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item2.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item3.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme_ok));
            ll_price_item4.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item5.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
        }else if(type == 4){
            ll_price_item1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item2.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item3.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item4.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme_ok));
            ll_price_item5.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
        }else{
            ll_price_item1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item2.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item3.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item4.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item5.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
        }
    }

    // 服务协议弹窗
    private void showDialogToast(String url){
        // Any earlier agreement dialog is dismissed first, so a repeated call from succeed() and
        // the pending path leaves only one open.
        if(secondDialog != null){
            secondDialog.dismiss();
        }

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.charge_xieyi_dialog, null);
        tv_confirm_ok = (TextView) view.findViewById(R.id.tv_confirm_ok);
        tv_left_canl = (TextView) view.findViewById(R.id.tv_left_canl);

        charge_xy_web = (ProgressWebView) view.findViewById(R.id.charge_xy_web);
        //设置页面加载属性
        charge_xy_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dialog.dismiss();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                dialog.show();
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The request-based overload passes the URL string to the older overload, which
                // returns null, so the WebView loads every resource itself.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load, and the page is not shown.
                handler.cancel();// 证书校验失败时停止加载
            }
        });

        // The same settings block appears in firstDialogToast. A change to one normally belongs in
        // the other too.
        WebSettings webSettings = charge_xy_web.getSettings();
        webSettings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setDatabaseEnabled(true);   //开启 database storage API 功能
        webSettings.setDomStorageEnabled(true);  //开启 DOM storage API 功能
        webSettings.setSavePassword(false);// 设置是否支持保存用户密码
        webSettings.setSaveFormData(false);
        webSettings.setBuiltInZoomControls(false);//是否支持缩放
        webSettings.setSupportZoom(false);//是否支持缩放
        webSettings.setDisplayZoomControls(false);
        webSettings.setTextZoom(100);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);// 设置字体大小
        webSettings.setUseWideViewPort(true);//是否适应屏幕
        webSettings.setLoadWithOverviewMode(true);//consider screen display density
        webSettings.setPluginState(WebSettings.PluginState.ON);//加载插件
        // 5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content mode exists only from API 21 on, hence the version check. Older
            // versions are left at their default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Loading starts before the dialog is shown. The view is added to the dialog window later
        // in this method.
        charge_xy_web.loadUrl(url);
        charge_xy_web.setWebChromeClient(new WebChromeClient());

        // The outside-touch setting is off, so the only ways out are the two buttons and the back
        // key.
        secondDialog = builder.create();
        secondDialog.setCanceledOnTouchOutside(false);
        secondDialog.show();

        // The content view is set after show(), because show() builds the AlertDialog's own layout
        // and a view set earlier would be replaced.
        secondDialog.getWindow().setContentView(view);
        secondDialog.getWindow().setGravity(Gravity.CENTER);
        secondDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_2_bg);
        Window window = secondDialog.getWindow();
        window.setContentView(view);
        //获取屏幕的尺寸
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Size is the screen size minus fixed pixel margins. Example: 1080×1920 gives a dialog of
        // 860×1520 pixels.
        secondDialog.getWindow().setLayout(dm.widthPixels - 220, dm.heightPixels - 400);//设置弹窗宽高

        // Confirm sends the sessionId both as the token parameter and to the signer. Closing the
        // dialog is left to responseSucceed.
        tv_confirm_ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                DataManagementCenter dataManagementCenter = new DataManagementCenter(context);
                String token = dataManagementCenter.getDataString(DataType.sp, "sessionId");
                HashMap<String, String> paramsData = new HashMap<>();
                paramsData.put("token",token);
                ((ChargeCardPresenter) getMvpPresenter()).getAgreeCard("rest/app/v3/prePaidCard/agreeCard", SignUtils.getParams(paramsData,token));
            }
        });

        // Declining closes the dialog, frees its WebView and leaves the whole screen, so the card
        // page cannot be used without agreement.
        tv_left_canl.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                secondDialog.dismiss();
                if(charge_xy_web != null){
                    charge_xy_web.removeAllViews();
                    charge_xy_web.destroy();
                }
                ChargeCardActivity.this.finish();
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
            }
        });

        // The back key sets result 100 and finishes the activity. The listener receives both the
        // press and the release of the key.
        secondDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) { // 监控返回键
                    setResult(100);
                    ChargeCardActivity.this.finish();
                    overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                    dialog.dismiss();
                }
                // Returning false lets the dialog's own key handling run after this listener.
                return false;
            }
        });


    }

    /**
     * Opens a bottom sheet that shows url under the title textTitle. This WebView gets no
     * WebViewClient, so the shared progress dialog is not used here.
     */
    private void firstDialogToast(String url , String textTitle){
        if(firstDialog != null){
            firstDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog_anim_style);
        View view = LayoutInflater.from(context).inflate(R.layout.charge_firts_dialog, null);
        TextView tv_title_txt = (TextView) view.findViewById(R.id.tv_title_txt);
        TextView tv_back_1 = (TextView) view.findViewById(R.id.tv_back_1);
        TextView tv_back_2 = (TextView) view.findViewById(R.id.tv_back_2);
        // Only the exact title "服务协议" shows tv_back_2. Every other title, including "规则", shows
        // tv_back_1.
        if(textTitle.equals("服务协议")){
            tv_back_2.setVisibility(View.VISIBLE);
            tv_back_1.setVisibility(View.GONE);
        }else{
            tv_back_1.setVisibility(View.VISIBLE);
            tv_back_2.setVisibility(View.GONE);
        }

        tv_title_txt.setText(textTitle);
        charge_gz_web = (ProgressWebView) view.findViewById(R.id.charge_gz_web);

        WebSettings webSettings = charge_gz_web.getSettings();
        webSettings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setDatabaseEnabled(true);   //开启 database storage API 功能
        webSettings.setDomStorageEnabled(true);  //开启 DOM storage API 功能
        webSettings.setSavePassword(false);// 设置是否支持保存用户密码
        webSettings.setSaveFormData(false);
        webSettings.setBuiltInZoomControls(false);//是否支持缩放
        webSettings.setSupportZoom(false);//是否支持缩放
        webSettings.setDisplayZoomControls(false);
        webSettings.setTextZoom(100);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);// 设置字体大小
        webSettings.setUseWideViewPort(true);//是否适应屏幕
        webSettings.setLoadWithOverviewMode(true);//consider screen display density
        webSettings.setPluginState(WebSettings.PluginState.ON);//加载插件
        // 5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        charge_gz_web.loadUrl(url);
        charge_gz_web.setWebChromeClient(new WebChromeClient());

        // As in showDialogToast, the window is set up after show() so the custom view replaces the
        // builder's layout.
        firstDialog = builder.create();
        firstDialog.show();
        Window window = firstDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showdialog);
        window.setContentView(view);

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // The width is the full screen and the height is 60% of it. Example: a 1920-pixel-high
        // screen gives (int)(1920 × 0.6) = 1152 pixels.
        WindowManager.LayoutParams lp = firstDialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth());//设定宽度
        lp.height = (int) (display.getHeight()*0.6); //设定高度
        firstDialog.getWindow().setAttributes(lp);
    }

}
