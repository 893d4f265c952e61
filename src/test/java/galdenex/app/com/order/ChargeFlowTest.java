/*
 * Robolectric tests that drive the charging journey through the app's screens, each against its
 * own BackendServer. The journey covers scanning a charger code by camera, album or typed pile
 * number, then confirming, waiting, charging, stopping and being sent to pay. They also cover the
 * refusals for an unknown or busy connector, a short wallet and an unpaid order. setUp signs a
 * user in by storing a session token under "sessionId" before any screen opens, and it grants
 * camera, storage and location permissions, which one test revokes. Assertions read screen text
 * through text and loadedUrl, and the server's station data through connector.
 */
package galdenex.app.com.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;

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
import galdenex.app.com.main.MainActivity;
import galdenex.app.com.my.activity.ChargeCardActivity;
import galdenex.app.com.order.activity.ChargeAffirmActivity;
import galdenex.app.com.order.activity.ChargeMerchantActivity;
import galdenex.app.com.order.activity.ChargeWaitActivity;
import galdenex.app.com.order.activity.ChargeingActivity;
import galdenex.app.com.order.activity.OrderDetailActivity;
import galdenex.app.com.order.activity.OrderPayActivity;
import galdenex.app.com.order.activity.ScanActivity;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.model.OrderModel;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.webview.BrowserActivity;

/** Scan to charge, the pile number, confirm → wait → charging, stop; and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ChargeFlowTest {
    /**
     * Per-test state built in setUp; the server is stopped in tearDown, so nothing carries from
     * one test to the next.
     */
    private BackendServer server;
    private Host host;
    private Store.User user;
    /**
     * Kept apart from the stored copy because scanReply signs its own direct request with it.
     */
    private String token;

    @Before
    public void setUp() {
        // Started first because Host is built with its url, and loaded pages are later compared
        // against that same url.
        server = BackendServer.start();
        host = new Host(server.url());
        user = server.store.addUser("13800000001", "abc123");
        token = server.store.newSession(user);
        // Stored under sp "sessionId" before any screen starts; this is how every test stands
        // signed in as this user.
        new DataManagementCenter(host.app).addData(DataType.sp, "sessionId", token);
        // the user allowed the camera and location before
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void scanTabScansAChargerQrAndOpensItsChargePage() {
        // Something shown at launch is confirmed through tv_confirm before the tabs can be tapped,
        // as in every test here that launches home.
        host.launch();
        host.tap("tv_confirm");
        host.tap("扫码");
        assertTrue(host.top() instanceof ScanActivity);
        host.tap("我知道了");
        // The boolean from scan is asserted wherever a code must be taken; it stays true for a
        // code the app accepts.
        assertTrue(host.scan("hlht://MA0100102"));
        assertTrue(host.top() instanceof BrowserActivity);
        host.find("扫码充电");
        assertEquals(server.url() + "page/connector/MA0100102", loadedUrl());
    }

    @Test
    public void aNewUserAllowsLocationThenTheCameraAndTheScanTabOpensOneScanner() {
        // Revokes every permission setUp granted, so the run starts as on a first install; back
        // then reaching MainActivity shows that only one scanner was stacked.
        shadowOf(host.app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        host.launch();
        host.tap("tv_confirm");
        host.tap("扫码");
        assertTrue(host.top() instanceof ScanActivity);
        host.tap("我知道了");
        host.back();
        assertTrue(host.top() instanceof MainActivity);
    }

    /** A picture of a QR code holding {@code text}, in the device's gallery under {@code name}. */
    public static void qrPicture(Host host, String text, String name) throws Exception {
        // Encodes text as a 200 by 200 matrix of QR modules, which the loop reads by x then y
        // through BitMatrix.get.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            // A set module becomes a black pixel (0) and a clear one a white pixel (0xFFFFFF).
            for (int y = 0; y < 200; y++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        }
        // A new temp directory on every call keeps the file under exactly the name the test later
        // taps in the album.
        File png = new File(Files.createTempDirectory("qr").toFile(), name);
        ImageIO.write(image, "png", png);
        host.photo(png.getPath());
    }

    @Test
    public void aScanThatReadsNothingKeepsTheScannerReading() {
        host.start(new Intent(host.app, ScanActivity.class));
        host.tap("我知道了");
        // An empty result must only raise a toast and leave the scanner reading, which the next
        // real scan proves by succeeding.
        host.scan("");
        assertEquals("未识别到二维码", host.lastToast());
        assertTrue(host.scan("hlht://MA0100102"));
        assertTrue(host.top() instanceof BrowserActivity);
    }

    @Test
    public void aQrCodePickedFromTheAlbumOpensItsChargePage() throws Exception {
        host.start(new Intent(host.app, ScanActivity.class));
        host.tap("我知道了");
        qrPicture(host, "hlht://MA0100102", "pile.png");
        // ll_album opens the picker, where the picture is listed under the name given to
        // qrPicture.
        host.tap("ll_album");
        host.tap("pile.png");
        assertTrue(host.top() instanceof BrowserActivity);
        assertEquals(server.url() + "page/connector/MA0100102", loadedUrl());
    }

    @Test
    public void pileNumberWithOperatorOpensTheChargePage() {
        host.start(new Intent(host.app, ScanActivity.class));
        host.tap("我知道了");
        host.tap("输入编号");
        assertTrue(host.top() instanceof ChargeMerchantActivity);
        // The three operators must be listed in this order.
        assertEquals(Arrays.asList("城市快充", "绿源充电", "星桩能源"), host.texts("tv_name"));
        host.type("edt_keyword", "MA0200201");
        // With a code typed but no operator chosen, cb_btn is refused with a toast; an operator
        // choice is required first.
        host.tap("cb_btn");
        assertEquals("请先选择运营商", host.lastToast());
        host.tap("绿源充电");
        host.tap("cb_btn");
        assertTrue(host.top() instanceof BrowserActivity);
        assertEquals(server.url() + "page/connector/MA0200201", loadedUrl());
        // The typed code is also kept in sp under deviceCode, the same key the order-notice test
        // seeds to steer the launch.
        assertEquals("MA0200201", new DataManagementCenter(host.app).getDataString(DataType.sp, "deviceCode"));
    }

    @Test
    public void confirmStartsTheChargeAndShowsItCharging() {
        // Above the 50 that the wallet check refuses below, as the refusal test shows.
        setBalance("100.00");
        // Fetches the bean from the server directly, the way the rescan gets it before opening the
        // confirmation.
        ChargeInfoBean bean = scanReply("MA0100102");
        // as OrderDetailActivity's rescan opens the confirmation
        host.start(new Intent(host.app, ChargeAffirmActivity.class).putExtra("bean", bean).putExtra("qrCode", "MA0100102"));
        assertEquals("武林广场地下停车场充电站", text("tv_stationName"));
        assertEquals("MA0100102", text("tv_bianhao_value"));
        assertEquals("空闲", text("tv_status_value"));
        // The total is the electricity fee plus the service fee, summed as BigDecimal from their
        // strings and then compared within 0.0001.
        assertEquals(new BigDecimal(bean.getElectricityFee()).add(new BigDecimal(bean.getServiceFee())).doubleValue(),
                Double.parseDouble(text("tv_total")), 0.0001);
        host.tap("启动充电");
        assertTrue(host.top() instanceof ChargeingActivity);
        // The running screen names the connector by its E-prefixed interface number rather than by
        // the pile code.
        assertEquals("接口编号:E00102", text("tv_connect"));
        // Read straight from the server's station JSON: "3" once charging starts, while stopping
        // or a refused start leaves it at "1".
        assertEquals("3", connector("MA0100102").get("connectorStatus").getAsString());
    }

    @Test
    public void chargingReadingsGrowAndStopLeadsToPay() {
        setBalance("100.00");
        startCharging("MA01", "MA0100102");
        assertTrue(host.top() instanceof ChargeingActivity);
        double elect = Double.parseDouble(text("tv_sum")), fee = Double.parseDouble(text("tv_dianfei"));
        int soc = Integer.parseInt(text("tv_dianchi"));
        // Only the server's clock moves, so the screen still has to poll before it can show the
        // new readings.
        server.store.clockAheadMillis += 10 * 60_000; // ten minutes of charging pass
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the screen's next poll
        host.settle();
        // At 120 kW, ten minutes is 120 × 10 / 60 = 20 kWh; the bound of 19 leaves room for
        // rounding in the shown readings.
        assertTrue(Double.parseDouble(text("tv_sum")) >= elect + 19);
        assertTrue(Double.parseDouble(text("tv_dianfei")) > fee);
        assertTrue(Integer.parseInt(text("tv_dianchi")) > soc);
        assertEquals("120.0", text("tv_gongl"));

        host.tap("cb_btn");
        host.find("确定要停止充电吗?");
        host.tap("停止");
        assertTrue(host.top() instanceof OrderPayActivity);
        assertEquals("武林广场地下停车场充电站", text("tv_stationName"));
        assertEquals("E00102", text("tv_bianhao_value"));
        // The billed energy starts "(20." because the ten minutes at 120 kW came to about 20 kWh.
        assertTrue(text("tv_dianliang").startsWith("(20."));
        // Stopping returns the connector to free ("1") on the server.
        assertEquals("1", connector("MA0100102").get("connectorStatus").getAsString());
    }

    @Test
    public void homeTellsOfAnUnpaidOrderAndLeadsToPayIt() {
        setBalance("100.00");
        startCharging("MA01", "MA0100102");
        // The charging screen's intent carries the order's chargeSeq, which later has to match
        // tv_order_no on the pay screen.
        String chargeSeq = host.top().getIntent().getStringExtra("chargeSeq");
        host.tap("cb_btn");
        host.tap("停止");
        // Relaunching with the stopped order still unpaid makes home ask the user to pay it first.
        host.launch();
        assertTrue(host.top() instanceof MainActivity);
        host.tap("tv_confirm");
        host.find("您有一笔订单尚未支付\n请先完成支付");
        host.tap("前往");
        assertTrue(host.top() instanceof OrderPayActivity);
        assertEquals(chargeSeq, text("tv_order_no"));
    }

    @Test
    public void anOrderNoticeOpensTheOrderAndBackScansItsChargerAgain() {
        DataManagementCenter sp = new DataManagementCenter(host.app);
        // Seeding deviceCode, chargeSeq and noticeType "1" before launch sends the app straight to
        // that order's detail; back then opens the confirmation for the stored deviceCode.
        sp.addData(DataType.sp, "deviceCode", "MA0100102");
        sp.addData(DataType.sp, "chargeSeq", "202612120000000001");
        sp.addData(DataType.sp, "noticeType", "1");
        host.launch();
        assertTrue(host.top() instanceof OrderDetailActivity);
        host.back();
        assertTrue(host.top() instanceof ChargeAffirmActivity);
        assertEquals("MA0100102", text("tv_bianhao_value"));
    }

    // ---- the rules these jobs rest on

    @Test
    public void scanOfAnUnknownCodeOrABusyConnectorIsRefused() {
        host.start(new Intent(host.app, ScanActivity.class));
        host.tap("我知道了");
        // NOSUCHPILE matches no station; its dialog's 确定 must leave the scanner on top.
        host.scan("hlht://NOSUCHPILE");
        host.find("未找到该充电桩，请核对二维码或桩编号");
        host.tap("确定");
        assertTrue(host.top() instanceof ScanActivity);
        assertTrue(host.scan("hlht://MA0100101")); // scanning resumed; this connector is occupied
        host.find("该充电接口当前状态为“占用”，暂不能充电");
        host.tap("确定");
        assertTrue(host.top() instanceof ScanActivity);
    }

    @Test
    public void startIsRefusedWithTooLittleInTheWalletOrAnUnpaidOrder() {
        // No balance was set here, so the wallet check refuses the start and the screen stays on
        // ChargeWaitActivity.
        startCharging("MA01", "MA0100102");
        assertTrue(host.top() instanceof ChargeWaitActivity);
        host.find("您的钱包剩余（余额+联联e行卡）金额不足50，请先进行充值再进行换电。");
        host.find("去充值");
        host.tap("取消");
        // Cancel closes the dialog without leaving the screen; the second try follows 去充值 to
        // ChargeCardActivity instead.
        assertNull(host.dialog());
        startCharging("MA01", "MA0100102");
        host.tap("去充值");
        assertTrue(host.top() instanceof ChargeCardActivity);
        // A refused start must not take the connector, so it stays "1".
        assertEquals("1", connector("MA0100102").get("connectorStatus").getAsString());

        setBalance("100.00");
        startCharging("MA01", "MA0100102");
        String chargeSeq = host.top().getIntent().getStringExtra("chargeSeq");
        host.tap("cb_btn");
        host.tap("停止");
        // A different operator and connector, so the refusal can come only from the order left
        // unpaid on MA0100102.
        startCharging("MA02", "MA0200201");
        host.find("您有一笔订单尚未支付\n请先完成支付");
        host.tap("前往");
        assertTrue(host.top() instanceof OrderPayActivity);
        assertEquals(chargeSeq, text("tv_order_no"));
        assertEquals("1", connector("MA0200201").get("connectorStatus").getAsString());
    }

    // ---- helpers

    private void setBalance(String balance) {
        // Changes the server's copy of the user directly; the app sees the new balance only on its
        // next request.
        user.info.addProperty("balance", balance);
    }

    /** What charging/scan answers for a code: the ChargeInfoBean the rescan hands to the confirmation. */
    private ChargeInfoBean scanReply(String qrCode) {
        HashMap<String, String> data = new HashMap<>();
        data.put("operatorId", "");
        data.put("qrCode", qrCode);
        // operatorId is sent empty, the request is signed with the session token, and the call
        // blocks until the first reply.
        ChargeInfoBean bean = new OrderModel().getChargeInfo("rest/app/v3/charging/scan", SignUtils.getParams(data, token))
                .toBlocking().first().getData();
        assertNotNull(bean);
        return bean;
    }

    private void startCharging(String operatorId, String connectorId) {
        // Opens the wait screen the way the scan flow would, with the connector code also passed
        // as qrCode; what follows depends on the wallet and on any unpaid order.
        host.start(new Intent(host.app, ChargeWaitActivity.class).putExtra("operatorId", operatorId)
                .putExtra("connectorId", connectorId).putExtra("qrCode", connectorId));
    }

    private String text(String id) {
        // The cast fails the test if the id names a view that is not a TextView.
        return ((TextView) host.find(id)).getText().toString();
    }

    private String loadedUrl() {
        // Robolectric's WebView shadow records the last url loaded, which is what the tests
        // compare.
        return shadowOf((WebView) host.find("webview")).getLastLoadedUrl();
    }

    private JsonObject connector(String connectorId) {
        // Searches every station's connectors in turn; an unknown id fails the test with that id
        // as the message.
        for (JsonObject s : server.store.stations) {
            for (JsonElement e : s.getAsJsonArray("connectors")) {
                if (e.getAsJsonObject().get("connectorId").getAsString().equals(connectorId)) return e.getAsJsonObject();
            }
        }
        throw new AssertionError(connectorId);
    }
}
