/*
 * Robolectric tests of the account's money pages, each run against a fresh BackendServer with one
 * user signed in by storing a session token where the app reads it. Setup that another page would
 * have done is made through call, which posts straight to the backend and requires code 0, or by
 * editing user.info directly. The tests then start a page, tap views by id or label, and check
 * both what the screen shows and what the store now holds. The first group follows whole journeys;
 * the second checks the rules they rest on, such as refusal messages and paging.
 */
package galdenex.app.com.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import galdenex.app.com.R;
import galdenex.app.com.devtools.Host;
import galdenex.app.com.devtools.server.BackendServer;
import galdenex.app.com.devtools.server.Store;
import galdenex.app.com.my.activity.ChargeCardActivity;
import galdenex.app.com.my.activity.ChargeCardBindActivity;
import galdenex.app.com.my.activity.ChargeCardInfoActivity;
import galdenex.app.com.my.activity.ChargeCardNumberScanActivity;
import galdenex.app.com.my.activity.ChargeCardScanSearchActivity;
import galdenex.app.com.my.activity.ChargeCardPayBackActivity;
import galdenex.app.com.my.activity.ChargeCardPayTypeActivity;
import galdenex.app.com.my.activity.IntegralActivity;
import galdenex.app.com.my.activity.RefundActivity;
import galdenex.app.com.my.activity.TaxiPerkHomeActivity;
import galdenex.app.com.my.activity.TaxiPerkMyThailTabActivity;
import galdenex.app.com.my.activity.VerifyTaxiActivity;
import galdenex.app.com.my.activity.VerifyRealnameActivity;
import galdenex.app.com.order.ChargeFlowTest;
import galdenex.app.com.webview.BrowserActivity;
import galdenex.app.com.webview.BrowserTaxiPerkActivity;

/** The account's money pages: charge cards and their refund, balance refund, points, taxi perks. */
@RunWith(RobolectricTestRunner.class)
public class MyMoneyTest {
    private BackendServer server;
    private Host host;
    private Store.User user;
    private String token;

    @Before
    public void setUp() {
        server = BackendServer.start();
        host = new Host(server.url());
        // One user per test. The token goes into shared preferences under sessionId, the same key
        // ChargeWaitActivity reads its token from, so pages opened later call the backend as this
        // user.
        user = server.store.addUser("13800000001", "abc123");
        token = server.store.newSession(user);
        new DataManagementCenter(host.app).addData(DataType.sp, "sessionId", token);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Text of the view found by that id name, which must be a TextView.
     */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private String call(String path, String json) throws IOException {
        return call(server, token, path, json);
    }

    /** A call to the backend as the user makes it elsewhere (another device, an earlier visit); returns the reply. */
    static String call(BackendServer server, String token, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "rest/app/v3/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body is written and its stream closed before the reply is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(("data=" + URLEncoder.encode(json, "UTF-8") + "&token=" + token).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(reply, reply.contains("\"code\":\"0\""));
            return reply;
        }
    }

    /** Taps the row's view of a list on screen. */
    private void tapInRow(String listId, int row, int viewId) {
        ListView list = (ListView) host.find(listId);
        // row is a child index among the views the list has laid out, not an adapter position, so
        // the row must be on screen.
        list.getChildAt(row).findViewById(viewId).performClick();
        host.settle();
    }

    /**
     * Opens the charge card page, whose agreement shows. The page asks for the agreement's address and
     * the user's state at once; the agreement shows whichever comes back first.
     */
    private void openChargeCardsForAgreement() {
        host.start(new Intent(host.app, ChargeCardActivity.class));
        assertTrue(host.screen(), host.screen().contains("联联e行卡服务协议"));
    }

    // ---- the jobs

    @Test
    public void chargeCardsAgreeBindDetailAndCancelledUnionPayRecharge() {
        openChargeCardsForAgreement();
        // Agreeing is recorded on the user as isAgreeCard 1, and the available tab then counts one
        // card before any binding.
        host.tap("tv_confirm_ok");
        assertEquals("1", user.info.get("isAgreeCard").getAsString());
        assertEquals("可用(1)", text("tv_part_left"));

        host.tap("tv_icon_a1");
        // Binding a second card with its password shows the card number. Back on the card page,
        // the balance reads 200.00 and the available count 2.
        host.type("et_card_no", "6201880000000002");
        host.type("et_card_pwd", "654321");
        host.tap("tv_bind_ok");
        assertEquals("卡号：6201880000000002", text("tv_card_no"));
        host.tap("tv_finish");
        assertTrue(host.top() instanceof ChargeCardActivity);
        assertEquals("200.00", text("tv_cardBalance"));
        assertEquals("可用(2)", text("tv_part_left"));

        // Row 1 is the newly bound card; its detail page shows the balance and a 绑卡充值 record.
        tapInRow("lv_up_car_left_list", 1, R.id.iv_info);
        assertTrue(host.top() instanceof ChargeCardInfoActivity);
        assertEquals("￥200.00", text("tv_card_balance"));
        assertTrue(host.screen(), host.screen().contains("绑卡充值"));
        host.back();

        // Choosing an amount and tapping tv_conent before pay leads to the pay-type page for
        // ￥200.00. Choosing UnionPay and then cb_btn ends in the cancelled toast, and the stored
        // card balance stays 200.00.
        host.tap("ll_price_item2");
        host.tap("tv_conent");
        host.tap("tv_pay_carsh");
        assertTrue(host.top() instanceof ChargeCardPayTypeActivity);
        assertEquals("￥200.00", text("tv_charge_money"));
        host.tap("rl_uppay");
        host.tap("cb_btn");
        assertEquals("你已取消了本次订单的支付!", host.lastToast());
        assertTrue(host.top() instanceof ChargeCardPayTypeActivity);
        assertEquals("200.00", user.info.get("prePaidCardBalance").getAsString());
    }

    @Test
    public void chargeCardRefundReturnsTheMainCardMoney() throws IOException {
        // The refund page shows the 80.00 set on the user. After confirming, the page and the
        // store both read zero, and the refunded 80.00 still appears on screen.
        call("prePaidCard/agreeCard", "{}");
        user.info.addProperty("prePaidCardBalance", "80.00");
        host.start(new Intent(host.app, ChargeCardPayBackActivity.class));
        assertEquals("80.00 元", text("tv_backmeony"));
        host.tap("tv_commit_ok");
        host.tap("确认");
        assertEquals("0.00 元", text("tv_backmeony"));
        assertEquals("0.00", user.info.get("prePaidCardBalance").getAsString());
        assertTrue(host.screen(), host.screen().contains("80.00"));
    }

    @Test
    public void balanceRefundIsAppliedFor() {
        // The balance is set on the user and also passed in the intent. After confirming, the page
        // is left and the stored balance is 0.00.
        user.info.addProperty("balance", "35.50");
        host.start(new Intent(host.app, RefundActivity.class).putExtra("balance", "35.50"));
        assertEquals("35.50", text("tv_refundmoney"));
        host.tap("tv_submitapply");
        host.tap("确认");
        assertEquals("申请退款成功", host.lastToast());
        assertFalse(host.top() instanceof RefundActivity);
        assertEquals("0.00", user.info.get("balance").getAsString());
    }

    @Test
    public void pointsListAndRulePage() {
        // The points figure comes from the intent extra; 积分规则 opens BrowserActivity titled 积分规则.
        host.start(new Intent(host.app, IntegralActivity.class).putExtra("integral", "100"));
        assertEquals("100", text("tv_integral"));
        assertTrue(host.screen(), host.screen().contains("注册奖励"));
        host.tap("积分规则");
        assertTrue(host.top() instanceof BrowserActivity);
        assertEquals("积分规则", host.top().getIntent().getStringExtra("title"));
    }

    @Test
    public void taxiPackageIsBoughtWithTheChargeCard() throws IOException {
        // Real-name, car and driver verification plus a bound card are set up through the backend,
        // so the perk page opens ready to buy.
        call("auth/saveUserAuthInfo", "{\"realName\":\"张三\",\"idCardNo\":\"330106199001011234\"}");
        call("auth/saveCarAuthInfo", "{\"licencePlate\":\"浙A12345\",\"vin\":\"LSVAB4182E2123456\",\"carType\":\"e6\"}");
        call("auth/saveDriverAuthInfo", "{\"taxiCompanyId\":\"T02\"}");
        call("prePaidCard/agreeCard", "{}");
        call("prePaidCard/saveCard", "{\"cardNo\":\"6201880000000003\",\"cardPassword\":\"112233\"}");

        host.start(new Intent(host.app, TaxiPerkHomeActivity.class));
        assertEquals("LSVAB4182E2123456", text("tv_vin_ok_left"));
        // The card pays: it holds 500.00 before buying the 200 package and 300.00 after, with the
        // package name shown on return.
        assertEquals("500.00 元", text("tv_balance"));
        assertEquals("暂无套餐", text("tv_packge_name"));
        host.tap("ll_buy_taxi_thail");
        host.tap("月度换电套餐A");
        assertEquals("200", text("tv_buttom_moeny"));
        host.tap("tv_button_next");
        assertTrue(host.top() instanceof BrowserTaxiPerkActivity);
        host.tap("tv_agree");
        host.tap("tv_pay_ok");
        assertEquals("换电套餐购买成功", host.lastToast());

        assertTrue(host.top() instanceof TaxiPerkHomeActivity);
        assertEquals("月度换电套餐A", text("tv_packge_name"));
        assertEquals("300.00 元", text("tv_balance"));
        host.tap("ll_my_thaill");
        assertTrue(host.top() instanceof TaxiPerkMyThailTabActivity);
        System.out.println(host.screen());
    }

    @Test
    public void aCardNumberPickedFromTheAlbumOpensTheCardToBind() throws Exception {
        host.start(new Intent(host.app, ChargeCardBindActivity.class));
        host.tap("ll_scan");
        assertTrue(host.top() instanceof ChargeCardNumberScanActivity);
        // ChargeFlowTest.qrPicture provides an album image named card.png holding the card number;
        // picking it must open the search page with that number.
        ChargeFlowTest.qrPicture(host, "6201880000000002", "card.png");
        host.tap("ll_album");
        host.tap("card.png");
        assertTrue(host.top() instanceof ChargeCardScanSearchActivity);
        assertEquals("6201880000000002", host.top().getIntent().getStringExtra("cardNo"));
    }

    @Test
    public void aCardScanThatReadsNothingKeepsTheScannerReading() {
        host.start(new Intent(host.app, ChargeCardBindActivity.class));
        host.tap("ll_scan");
        // An empty scan result only shows a toast and leaves the scanner reading, so the next scan
        // with a real number succeeds and opens the search page.
        host.scan("");
        assertEquals("未识别到条形码或二维码", host.lastToast());
        assertTrue(host.scan("6201880000000002"));
        assertTrue(host.top() instanceof ChargeCardScanSearchActivity);
    }

    // ---- the rules these jobs rest on

    @Test
    public void anEmptyDisabledTabKeepsTheMainCardToPayWith() throws IOException {
        call("prePaidCard/agreeCard", "{}");
        host.start(new Intent(host.app, ChargeCardActivity.class));
        // Showing the disabled tab with no cards in it must not lose the main card, since paying
        // still reaches the pay-type page.
        host.tap("ll_right_bottom");
        assertEquals("已失效(0)", text("tv_part_right"));
        host.tap("ll_price_item2");
        host.tap("tv_conent");
        host.tap("tv_pay_carsh");
        assertTrue(host.top() instanceof ChargeCardPayTypeActivity);
    }

    @Test
    public void payNeedsAnAmountAndTheMainCard() throws IOException {
        call("prePaidCard/agreeCard", "{}");
        host.start(new Intent(host.app, ChargeCardActivity.class));
        // After tapping ll_price_item4 and then ll_price_item5, no amount counts as chosen, so pay
        // is refused and the page stays.
        host.tap("ll_price_item4");
        host.tap("ll_price_item5");
        host.tap("tv_conent");
        host.tap("tv_pay_carsh");
        assertEquals("请选择充值金额", host.lastToast());
        assertTrue(host.top() instanceof ChargeCardActivity);

        server.stop(); // no network: the card list does not come
        // Without the server the card list never arrives, so even with an amount chosen, pay is
        // refused for lack of a main card.
        host.start(new Intent(host.app, ChargeCardActivity.class));
        host.tap("ll_price_item2");
        host.tap("tv_conent");
        host.tap("tv_pay_carsh");
        assertEquals("暂无主卡信息，请联系客服", host.lastToast());
    }

    @Test
    public void cardRefundListLoadsItsNextPage() throws IOException {
        call("prePaidCard/agreeCard", "{}");
        // Eleven refunds of 1.00 each leave eleven records; the first page holds 10, and loading
        // more adds the eleventh.
        for (int i = 0; i < 11; i++) {
            user.info.addProperty("prePaidCardBalance", "1.00");
            call("prePaidCard/cardRefund", "{}");
        }
        host.start(new Intent(host.app, ChargeCardPayBackActivity.class));
        RecyclerView list = (RecyclerView) host.find("swipe_target");
        assertEquals(10, list.getAdapter().getItemCount());
        ((SwipeToLoadLayout) host.find("refresh")).setLoadingMore(true);
        host.settle();
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void cardBindingRefusesAShortOrWrongPassword() throws IOException {
        call("prePaidCard/agreeCard", "{}");
        host.start(new Intent(host.app, ChargeCardActivity.class));
        host.tap("tv_icon_a1");
        host.type("et_card_no", "6201880000000001");
        // A 4-digit password is refused before any call; a wrong 6-digit one is refused by the
        // backend and the field is cleared. Nothing was bound, so back on the card page the count
        // stays 1 and the balance 0.00.
        host.type("et_card_pwd", "1234");
        host.tap("tv_bind_ok");
        assertEquals("请输入6位数密码", host.lastToast());
        host.type("et_card_pwd", "999999");
        host.tap("tv_bind_ok");
        assertEquals("卡密码错误", host.lastToast());
        assertEquals("", text("et_card_pwd"));
        host.back();
        assertEquals("可用(1)", text("tv_part_left"));
        assertEquals("0.00", text("tv_cardBalance"));
    }

    @Test
    public void cardRefundWaitsForAnOpenOrder() throws IOException {
        call("prePaidCard/agreeCard", "{}");
        user.info.addProperty("prePaidCardBalance", "80.00");
        // An open charging order on connector MA0100102 makes the refund fail with a 查看订单 offer,
        // and the 80.00 stays both in the store and on screen.
        String reply = call("charging/start", "{\"connectorId\":\"MA0100102\"}");
        host.start(new Intent(host.app, ChargeCardPayBackActivity.class));
        host.tap("tv_commit_ok");
        host.tap("确认");
        assertTrue(host.screen(), host.screen().contains("退款申请失败"));
        assertTrue(host.screen(), host.screen().contains("查看订单"));
        assertEquals("80.00", user.info.get("prePaidCardBalance").getAsString());
        assertEquals("80.00 元", text("tv_backmeony"));
    }

    @Test
    public void balanceRefundWithNothingToRefund() {
        host.start(new Intent(host.app, RefundActivity.class).putExtra("balance", "0.00"));
        host.tap("tv_submitapply");
        assertEquals("the backend's 2 (nothing to refund) turns the button off", null, host.dialog());

        user.info.addProperty("balance", "20.00");
        // The page opens on 20.00 but the store drops to 0.00 before submitting, so the backend's
        // refusal text shows and the page stays.
        host.start(new Intent(host.app, RefundActivity.class).putExtra("balance", "20.00"));
        user.info.addProperty("balance", "0.00"); // spent meanwhile (on another device)
        host.tap("tv_submitapply");
        host.tap("确认");
        assertTrue(host.screen(), host.screen().contains("您账户可退金额为0"));
        assertTrue(host.top() instanceof RefundActivity);
    }

    @Test
    public void taxiPackageNeedsTaxiAndRealNameVerificationAndEnoughOnTheCard() throws IOException {
        // Each requirement is checked in turn, and each missing one gives its own prompt: taxi
        // verification, then real-name, then the card balance, whose prompt leads to 去充值.
        host.start(new Intent(host.app, TaxiPerkHomeActivity.class));
        host.tap("ll_vin_auth_left"); // no taxi verification yet: the page offers it
        assertTrue(host.top() instanceof VerifyTaxiActivity);
        host.back();
        host.tap("ll_buy_taxi_thail");
        host.tap("tv_button_next");
        // Next with no package picked is refused with a toast.
        assertEquals("请选择购买套餐", host.lastToast());
        host.tap("季度换电套餐");
        host.tap("tv_button_next");
        assertTrue(host.screen(), host.screen().contains("您暂未进行出租车认证"));
        // 去认证 from the prompt opens VerifyTaxiActivity.
        host.tap("去认证");
        assertTrue(host.top() instanceof VerifyTaxiActivity);
        host.back();
        host.back();

        // Saving car and driver verification through the backend clears the taxi check, so the
        // real-name prompt comes next.
        call("auth/saveCarAuthInfo", "{\"licencePlate\":\"浙A12345\",\"vin\":\"LSVAB4182E2123456\",\"carType\":\"e6\"}");
        call("auth/saveDriverAuthInfo", "{\"taxiCompanyId\":\"T02\"}");
        buyTheQuarterPackageAgainAndSee("您暂未进行实名认证");
        host.tap("去认证");
        assertTrue(host.top() instanceof VerifyRealnameActivity);
        host.back();
        host.back();

        call("auth/saveUserAuthInfo", "{\"realName\":\"张三\",\"idCardNo\":\"330106199001011234\"}");
        // With real-name saved too, only the card remains; it holds 0.00, and 去充值 opens the charge
        // card page.
        buyTheQuarterPackageAgainAndSee("您目前的联联e行卡余额为0.00元");
        host.tap("去充值");
        assertTrue(host.top() instanceof ChargeCardActivity);
    }

    /** Leaves the perks and comes back (the home page reloads), then tries to buy the quarter package. */
    private void buyTheQuarterPackageAgainAndSee(String text) {
        // The back press leaves the current page, and starting the perk home page afresh makes it
        // reload the verification state just saved.
        host.back();
        host.start(new Intent(host.app, TaxiPerkHomeActivity.class));
        host.tap("ll_buy_taxi_thail");
        host.tap("季度换电套餐");
        host.tap("tv_button_next");
        assertTrue(host.screen(), host.screen().contains(text));
    }
}
