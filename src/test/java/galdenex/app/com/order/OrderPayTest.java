/*
 * Robolectric tests for topping up and paying a charging order, each against its own
 * BackendServer. The paths are a recharge card paid into the balance, a charge-card balance
 * covering the order, a coupon off the service fee, and third-party channels that leave the order
 * unpaid. Further tests check the refusals for a wrong or reused recharge card, a balance too low
 * and a second payment of the same order. Each order comes from chargeUntilFull, which starts
 * charging and moves the server clock on 30 minutes so the order waits for pay. Amounts are read
 * from screen text through money and from the server's user info through balance.
 */
package galdenex.app.com.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import galdenex.app.com.devtools.Host;
import galdenex.app.com.devtools.server.BackendServer;
import galdenex.app.com.devtools.server.Store;
import galdenex.app.com.my.activity.BalancePayActivity;
import galdenex.app.com.order.activity.ChargeWaitActivity;
import galdenex.app.com.order.activity.CouponsActivity;
import galdenex.app.com.order.activity.CouponsListActivity;
import galdenex.app.com.order.activity.OrderDetailActivity;
import galdenex.app.com.order.activity.OrderFinalPayActivity;
import galdenex.app.com.order.activity.OrderPayActivity;
import galdenex.app.com.order.activity.PaySucceedActivity;

/** Paying a charging order: balance after a top-up, coupon, third-party channels; and the rules. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {
    private BackendServer server;
    private Host host;
    private Store.User user;

    @Before
    public void setUp() {
        server = BackendServer.start();
        host = new Host(server.url());
        user = server.store.addUser("13800000001", "abc123");
        // The session goes into sp before any screen starts, so every screen acts as this user.
        new DataManagementCenter(host.app).addData(DataType.sp, "sessionId", server.store.newSession(user));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void topUpByCardThenPayFromBalanceWithACoupon() {
        host.start(new Intent(host.app, BalancePayActivity.class));
        host.tap("rl_pay_type");
        host.tap("充值卡充值");
        host.find("edt_card_no").requestFocus();
        host.type("edt_card_no", "88880001");
        host.find("edt_card_pay_pwd").requestFocus(); // leaving the number field looks the card up
        // settle lets the card lookup's reply reach the screen before its face value is read.
        host.settle();
        assertEquals("100.00", text("tv_card_pay_money"));
        host.type("edt_card_pay_pwd", "123456");
        host.tap("立即充值");
        assertEquals("成功", host.lastToast());
        // The card's 100.00 lands on the server balance, which started at 0.00.
        assertEquals("100.00", balance());

        chargeUntilFull();
        assertTrue(host.top() instanceof OrderPayActivity);
        double total = money("tv_totalPrice"), operatorDiscount = money("tv_butie"), service = money("tv_fuwufei");
        // Before any coupon, the button's amount is the total less the operator discount shown in
        // tv_butie.
        assertEquals(total - operatorDiscount, money("cb_btn"), 0.001);
        host.tap("rl_coupons");
        assertTrue(host.top() instanceof CouponsListActivity);
        ((SwipeToLoadLayout) host.find("refresh")).setLoadingMore(true); // a next page, which is empty
        host.settle();
        host.find("ll_notusecoupon");
        // This coupon takes 10% off the service fee.
        host.tap("服务费9折");
        assertTrue(host.top() instanceof OrderPayActivity);
        double coupon = money("tv_coupons");
        // Ten percent of the service fee rounded to cents: a fee of 16.80 gives Math.round(168.0)
        // / 100.0 = 1.68.
        assertEquals(Math.round(service * 10) / 100.0, coupon, 0.001);
        double due = money("cb_btn");
        assertEquals(total - operatorDiscount - coupon, due, 0.001);

        host.tap("cb_btn");
        assertTrue(host.top() instanceof OrderFinalPayActivity);
        // The final pay screen shows the balance before paying.
        assertEquals("(账户余额:100.00)", text("tv_balanceText"));
        host.tap("确认支付");
        assertTrue(host.top() instanceof PaySucceedActivity);
        assertEquals(due, money("tv_totalMoney"), 0.001);
        // The server balance drops by exactly the amount due after the coupon.
        assertEquals(100 - due, Double.parseDouble(balance()), 0.001);
        // The list opened with type "0" should now hold only the other coupon.
        host.start(new Intent(host.app, CouponsActivity.class).putExtra("type", "0"));
        assertEquals(Arrays.asList("满50减10"), host.texts("tv_title")); // the coupon is used up
    }

    @Test
    public void chargeCardCoveringTheOrderPaysItOnThePayScreen() {
        // Both balances are 100.00, so the charge card alone covers the order.
        user.info.addProperty("balance", "100.00");
        user.info.addProperty("prePaidCardBalance", "100.00");
        chargeUntilFull();
        assertTrue(host.top() instanceof OrderPayActivity);
        double due = money("tv_totalPrice") - money("tv_butie");
        assertEquals("余额¥100.0", text("tv_charge_yu"));
        assertEquals(due, money("tv_jian_yu"), 0.001);
        // With the card covering the whole order the button shows 0, and tapping it pays at once
        // without OrderFinalPayActivity.
        assertEquals(0, money("cb_btn"), 0.001);
        host.tap("cb_btn");
        assertTrue(host.top() instanceof PaySucceedActivity);
        // The charge-card balance pays the order while the main balance stays untouched.
        assertEquals(100 - due, Double.parseDouble(user.info.get("prePaidCardBalance").getAsString()), 0.001);
        assertEquals("100.00", balance());
    }

    @Test
    public void thirdPartyChannelsLeaveTheOrderUnpaid() {
        user.info.addProperty("balance", "100.00");
        // The returned chargeSeq is used afterwards to open the order's detail.
        String chargeSeq = chargeUntilFull();
        host.tap("cb_btn");
        assertTrue(host.top() instanceof OrderFinalPayActivity);
        host.tap("银联支付");
        host.tap("确认支付"); // the UnionPay control answers "cancel"
        assertEquals("你已取消了本次订单的支付!", host.lastToast());
        host.tap("支付宝支付");
        host.tap("确认支付"); // no Alipay wallet on the device: the SDK gives up after a while
        // Settles at most 60 times while waiting for the failure toast, so a missing toast fails
        // the next assertion instead of looping forever.
        for (int i = 0; i < 60 && !"支付失败，请重新支付".equals(host.lastToast()); i++) host.settle();
        assertEquals("支付失败，请重新支付", host.lastToast());
        host.tap("微信支付");
        host.tap("确认支付"); // the WeChat mini program can't open: the spinner stays
        assertTrue(host.top() instanceof OrderFinalPayActivity);
        // The dialog still showing is the spinner that never closes.
        assertNotNull(host.dialog());

        host.start(new Intent(host.app, OrderDetailActivity.class).putExtra("chargeSeq", chargeSeq));
        // None of the three channels changed the order or the balance.
        assertEquals("待支付", text("tv_status_value"));
        assertEquals("100.00", balance());
    }

    // ---- the rules these jobs rest on

    @Test
    public void rechargeCardNeedsItsPasswordAndServesOnce() {
        host.start(new Intent(host.app, BalancePayActivity.class));
        host.tap("rl_pay_type");
        host.tap("充值卡充值");
        host.type("edt_card_no", "88880002");
        host.type("edt_card_pay_pwd", "000000");
        host.tap("立即充值");
        // A wrong password is refused with a toast and the balance stays 0.00; the correct one
        // then adds the card's 200.00.
        assertEquals("充值卡密码错误", host.lastToast());
        assertEquals("0.00", balance());
        host.type("edt_card_pay_pwd", "654321");
        host.tap("立即充值");
        assertEquals("200.00", balance());

        host.start(new Intent(host.app, BalancePayActivity.class));
        host.tap("rl_pay_type");
        host.tap("充值卡充值");
        host.type("edt_card_no", "88880002");
        host.type("edt_card_pay_pwd", "654321");
        host.tap("立即充值");
        // A new screen with the same card number is refused as used, and the balance stays at
        // 200.00.
        assertEquals("该充值卡已使用", host.lastToast());
        assertEquals("200.00", balance());
    }

    @Test
    public void balanceTooLowForTheOrderIsRefused() {
        user.info.addProperty("balance", "100.00");
        String chargeSeq = chargeUntilFull();
        user.info.addProperty("balance", "5.00"); // spent elsewhere while this screen was open
        host.tap("cb_btn");
        // The screen still shows the 100.00 it loaded, so the refusal comes from the server's own
        // check of the 5.00 it holds.
        assertEquals("(账户余额:100.00)", text("tv_balanceText"));
        host.tap("确认支付");
        assertEquals("账户余额不足，请先充值或选择其他支付方式", host.lastToast());
        assertTrue(host.top() instanceof OrderFinalPayActivity);
        assertEquals("5.00", balance());

        host.start(new Intent(host.app, OrderPayActivity.class).putExtra("chargeSeq", chargeSeq));
        host.tap("cb_btn");
        // Reopened, the screen loads 5.00 and refuses with a different message before any money
        // moves.
        assertEquals("(账户余额:5.00)", text("tv_balanceText"));
        host.tap("确认支付");
        assertEquals("账户余额不足,请选择其他支付方式!", host.lastToast());
        assertEquals("5.00", balance());
    }

    @Test
    public void aPaidOrderIsNotPaidTwice() {
        // enough for the order twice at any hour's price, so only the order's state refuses the second pay
        user.info.addProperty("balance", "200.00");
        String chargeSeq = chargeUntilFull();
        host.tap("cb_btn");
        host.tap("确认支付");
        assertTrue(host.top() instanceof PaySucceedActivity);
        String left = balance();

        // a second pay screen for the same order, opened before it was paid
        host.start(new Intent(host.app, OrderPayActivity.class).putExtra("chargeSeq", chargeSeq));
        host.tap("cb_btn");
        host.tap("确认支付");
        // The refusal leaves the balance exactly as it was after the first payment.
        assertEquals("该订单当前不需支付", host.lastToast());
        assertTrue(host.top() instanceof OrderFinalPayActivity);
        assertEquals(left, balance());
    }

    // ---- helpers

    /** Charges at a 120 kW connector of a station with a 20% discount until the battery is full: the order waits for pay. */
    private String chargeUntilFull() {
        host.start(new Intent(host.app, ChargeWaitActivity.class).putExtra("operatorId", "MA01")
                .putExtra("connectorId", "MA0100102").putExtra("qrCode", "MA0100102"));
        // The order's chargeSeq is read from the wait screen's intent.
        String chargeSeq = host.top().getIntent().getStringExtra("chargeSeq");
        // Thirty minutes on the server clock takes the charge past full; idling 5 s runs the
        // screen's poll, and settle lets it move on to the pay screen.
        server.store.clockAheadMillis += 30 * 60_000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        host.settle();
        return chargeSeq;
    }

    private String balance() {
        // Read from the server's user info as a string, for example "100.00".
        return user.info.get("balance").getAsString();
    }

    /** The amount in a money text such as "去支付¥23.52" or "-¥ 1.68". */
    private double money(String id) {
        // Keeps only digits and dots, so "-¥ 1.68" gives 1.68 and any sign is lost.
        return Double.parseDouble(text(id).replaceAll("[^0-9.]", ""));
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
