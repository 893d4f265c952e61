/*
 * Robolectric tests of the order list, the order detail and the coupon screens, each against a
 * fresh backend with one user signed in by writing the session into preferences. The order test
 * runs a whole charge: it starts charging at connector MA0100102, moves the store's clock ahead
 * and lets the main looper run. It then pays and follows the order into the list, its web detail,
 * and the detail screen with its receipt button. The coupon test adds two coupons to the seeded
 * ones. It reads each tab's list through pageTexts, which finds a tab's fragment by the tag the
 * pager gives it and collects texts by view id.
 */
package galdenex.app.com.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import galdenex.app.com.devtools.Host;
import galdenex.app.com.devtools.server.BackendServer;
import galdenex.app.com.devtools.server.Store;
import galdenex.app.com.order.activity.ChargeWaitActivity;
import galdenex.app.com.order.activity.CouponSitesActivity;
import galdenex.app.com.order.activity.CouponsActivity;
import galdenex.app.com.order.activity.CouponsRulesActivity;
import galdenex.app.com.order.activity.OrderDetailActivity;
import galdenex.app.com.order.activity.OrderListActivity;
import galdenex.app.com.order.activity.PaySucceedActivity;
import galdenex.app.com.webview.BrowserActivity;

/** The order list, the order detail with its receipt, and the coupon screens. */
@RunWith(RobolectricTestRunner.class)
public class OrderListCouponsTest {
    private BackendServer server;
    private Host host;
    private Store.User user;

    @Before
    public void setUp() {
        server = BackendServer.start();
        host = new Host(server.url());
        user = server.store.addUser("13800000001", "abc123");
        new DataManagementCenter(host.app).addData(DataType.sp, "sessionId", server.store.newSession(user));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void paidOrderIsListedWithItsDetailAndReceipt() {
        host.start(new Intent(host.app, OrderListActivity.class));
        // Before any charge the list is empty and shows the empty text.
        host.find("暂无数据");
        assertEquals(0, host.texts("tv_order_no").size());

        // The balance must cover the charge for the balance payment to go through.
        user.info.addProperty("balance", "100.00");
        host.start(new Intent(host.app, ChargeWaitActivity.class).putExtra("operatorId", "MA01")
                .putExtra("connectorId", "MA0100102").putExtra("qrCode", "MA0100102"));
        // chargeSeq was not passed in, so this is the value the activity placed in its own intent
        // after starting the charge.
        String chargeSeq = host.top().getIntent().getStringExtra("chargeSeq");
        server.store.clockAheadMillis += 30 * 60_000; // the battery fills up
        // Five seconds on the main looper runs the delayed work queued there, after the clock has
        // moved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        host.settle();
        host.tap("cb_btn");
        host.tap("确认支付");
        assertTrue(host.top() instanceof PaySucceedActivity);
        // The currency prefix is stripped so the amount can be compared as a number with the list
        // and the detail.
        String paid = text("tv_totalMoney").replace("¥ ", "");

        host.tap("查看订单");
        assertTrue(host.top() instanceof OrderListActivity);
        assertEquals(Arrays.asList(chargeSeq), host.texts("tv_order_no"));
        assertEquals("武林广场地下停车场充电站", text("tv_name"));
        assertEquals("城市快充", text("tv_on"));
        assertEquals("已支付", text("tv_status"));
        // Compared as doubles within 0.001, so the two screens may format the amount differently.
        assertEquals(Double.parseDouble(paid), Double.parseDouble(text("tv_order_money")), 0.001);
        host.tap(chargeSeq);
        assertTrue(host.top() instanceof BrowserActivity);
        host.find("订单详情");
        // The web detail loads the server's order page for this chargeSeq.
        assertEquals(server.url() + "page/order/" + chargeSeq, shadowOf((WebView) host.find("webview")).getLastLoadedUrl());

        // the detail a push notice opens, with its parking receipt
        host.start(new Intent(host.app, OrderDetailActivity.class).putExtra("chargeSeq", chargeSeq));
        assertEquals("已支付", text("tv_status_value"));
        assertEquals("余额支付", text("tv_order_pay_type"));
        assertEquals(Double.parseDouble(paid), Double.parseDouble(text("tv_shifuprice").replace("¥ ", "")), 0.001);
        assertEquals("42.00", text("tv_dianliang"));
        host.tap("打印小票");
        // After printing, the button text ends in "s".
        assertTrue(text("print_btn").endsWith("s"));
        // Reopening the detail shows that the receipt is already printed.
        host.start(new Intent(host.app, OrderDetailActivity.class).putExtra("chargeSeq", chargeSeq));
        assertEquals("小票已打印", text("print_btn"));
    }

    @Test
    public void couponsShowByTabWithRulesAndTheirStations() {
        // besides the seeded ones: a coupon for the stations with a discount, and one that has expired
        server.store.seedArray("coupons").add(JsonParser.parseString("{\"couponId\":\"C05\",\"type\":\"5\",\"discountData\":\"5\","
                + "\"discountMsg\":\"优惠站点立减5元\",\"useLimitDesc\":\"限优惠站点使用\",\"consumeLimit\":\"0\",\"days\":7}"));
        // C06 has days set to -1, so it is already expired and belongs to the expired tab.
        server.store.seedArray("coupons").add(JsonParser.parseString("{\"couponId\":\"C06\",\"type\":\"1\",\"discountData\":\"3\","
                + "\"discountMsg\":\"立减3元\",\"useLimitDesc\":\"无门槛\",\"consumeLimit\":\"0\",\"days\":-1}"));
        // Type "0" opens the tabs on the usable coupons.
        host.start(new Intent(host.app, CouponsActivity.class).putExtra("type", "0"));
        // C06 is expired, so only the two seeded coupons and C05 are on page 0.
        assertEquals(Arrays.asList("满50减10", "服务费9折", "优惠站点立减5元"), pageTexts(0, "tv_title"));
        assertEquals(Arrays.asList("10", "9", "5"), pageTexts(0, "tv_balance"));
        // Expanding the second and third coupons shows their two descriptions.
        host.tap("ll_desc_down", 1);
        host.tap("ll_desc_down", 2);
        assertEquals(2, host.texts("tv_desc").size());

        host.tap("去使用");
        assertTrue(host.top() instanceof CouponSitesActivity);
        assertEquals(Arrays.asList("武林广场地下停车场充电站", "湖滨银泰充电站", "黄龙体育中心充电站", "滨江星光大道充电站"),
                host.texts("tv_stationName"));
        host.back();

        host.tap("规则");
        assertTrue(host.top() instanceof CouponsRulesActivity);
        assertEquals(Arrays.asList("优惠券如何使用？", "优惠券可以叠加吗？"), host.texts("tv_question"));
        assertEquals("每笔订单限用一张优惠券。", host.texts("tv_answer").get(1));
        host.back();

        host.tap("已过期");
        // Tapping the tab moves the pager to page 1, which lists C06.
        assertEquals(1, ((ViewPager) host.find("vp")).getCurrentItem());
        assertEquals(Arrays.asList("立减3元"), pageTexts(1, "tv_title"));
    }

    /** The texts of the views with an id name on one page of the coupon tabs. */
    private List<String> pageTexts(int page, String id) {
        ViewPager vp = (ViewPager) host.find("vp");
        // A ViewPager fragment adapter tags each page's fragment as "android:switcher:" plus the
        // pager's id and the position, so the page is found by that tag; the page must already
        // exist for its view to be read.
        Fragment f = ((FragmentActivity) host.top()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + vp.getId() + ":" + page);
        List<String> out = new ArrayList<>();
        collect(f.getView(), id, out);
        return out;
    }

    private static void collect(View v, String id, List<String> out) {
        // getId() > 0 skips views without an id, so getResourceEntryName is asked only for ids
        // that name a resource.
        if (v instanceof TextView && v.getId() > 0 && id.equals(v.getResources().getResourceEntryName(v.getId()))) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            // Children are visited in order and depth first, so the texts come out in screen
            // order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
