/*
 * Robolectric tests of the web container and the JS APIs it exposes to its page. Each test opens
 * WebBridgeActivity on an H5 URL and plays the page's script by calling dispatchFromPage.
 * dispatchFromPage reports whether the API is known and hands each reply the app sends back to the
 * replies list. Messages the app pushes into the page on its own are read back from the last
 * javascript: URL the web view loaded. A fresh fake backend is started and stopped around every
 * test.
 */
package com.evtevia.evs.sdk.eweb.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;

import com.evtevia.evs.evone.scaner.ScannerActivity;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;
import com.evtevia.evs.evone.webview.ui.SimpleWebViewActivity;
import com.evtevia.evs.sdk.eweb.page.web.WebBridgeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import galdenex.app.com.devtools.Host;
import galdenex.app.com.devtools.server.BackendServer;

/** The H5 container and each JS API it registers (jobs 44, 44a-44g), called as the page's script calls them. */
@RunWith(RobolectricTestRunner.class)
public class BridgeEventsTest {
    private static final String H5 = "https://cdn-prod.example/yingxiao/echarge-h5/index.html#/pages/publiccharge/index";
    private BackendServer server;
    private Host host;
    /**
     * JUnit creates a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<String> replies = new ArrayList<>();

    @Before
    public void setUp() {
        server = BackendServer.start();
        host = new Host(server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private EvoneWebView open(String url) {
        // The page URL is passed in the container's WEB_EXTRA_URL extra.
        host.start(new Intent(host.app, WebBridgeActivity.class).putExtra(SimpleWebViewActivity.WEB_EXTRA_URL, url));
        return web();
    }

    private EvoneWebView web() {
        // Looked up on the top screen, so after another container opens this returns the newest
        // container's web view.
        return (EvoneWebView) host.find("web_bridge");
    }

    /** What the page's script does: WebViewJavascriptBridge.callHandler(api, data, reply => ...). */
    private boolean call(EvoneWebView web, String api, String data) {
        boolean known = web.dispatchFromPage(api, data, replies::add);
        // Lets queued work such as dialogs, permission results and replies finish before the test
        // reads replies or the screen.
        host.settle();
        return known;
    }

    private JSONObject reply() throws Exception {
        // Requires exactly one reply; the list is included in the failure message.
        assertEquals(replies.toString(), 1, replies.size());
        return new JSONObject(replies.get(0));
    }

    /** The last message the app sent into the page (callHandler), as {handlerName, data}. */
    private static JSONObject messageToPage(EvoneWebView web) throws Exception {
        String js = shadowOf(web).getLastLoadedUrl();
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative(";
        // The app talks to the page by loading a javascript: URL that calls
        // _handleMessageFromNative with one argument.
        assertTrue(js, js.startsWith(prefix));
        // The argument is a JSON string literal, so nextValue yields a String (the cast fails
        // otherwise), which is then parsed as the {handlerName, data} object; the closing
        // parenthesis after it is never read.
        return new JSONObject((String) new JSONTokener(js.substring(prefix.length())).nextValue());
    }

    @Test
    public void theContainerLoadsThePageAndRegistersEveryBridgeEventOfTheAssets() throws Exception {
        EvoneWebView web = open(H5);
        assertEquals(H5, shadowOf(web).getLastLoadedUrl());
        try (InputStream in = host.app.getAssets().open("Evone_JsBridge_eweb.json")) {
            // The "\A" delimiter matches only at the start of input, so next() returns the whole
            // asset file.
            JSONArray events = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < events.length(); i++) {
                JSONObject e = events.getJSONObject(i);
                // Each asset entry names a bridgeApi and the class that must handle it; the
                // registered event's class name has to equal filePath.
                assertEquals(e.getString("filePath"), web.getBridgeEvent(e.getString("bridgeApi")).getClass().getName());
            }
        }
    }

    @Test
    public void anUnknownApiIsNotAnswered() {
        EvoneWebView web = open(H5);
        // An API missing from the assets is refused with false, has no event, and gets no reply.
        assertFalse(call(web, "closeWindow", "{}"));
        assertNull(web.getBridgeEvent("closeWindow"));
        assertTrue(replies.isEmpty());
    }

    @Test
    public void userLocationAsksForThePermissionThenRepliesThePosition() throws Exception {
        EvoneWebView web = open(H5);
        assertTrue(call(web, "userLocation", ""));
        // The container shows its own permission prompt before asking for location.
        assertEquals("站点查找需要定位权限,是否开启？", host.texts("tvMsg").get(0));
        // Confirming with host.grantPermissions left unchanged lets the location request go
        // through, and one success reply follows.
        host.tap("确定");
        JSONObject r = reply();
        assertEquals(0, r.getInt("code"));
        assertEquals(30.2741, r.getJSONObject("data").getDouble("latitude"), 1e-6);
        assertEquals(120.1551, r.getJSONObject("data").getDouble("longitude"), 1e-6);
        assertEquals("杭州市", r.getJSONObject("data").getString("city"));
    }

    @Test
    public void userLocationDeniedAnswersThePageWithAnError() throws Exception {
        // Set before opening, so the permission request made after the prompt is confirmed comes
        // back denied.
        host.grantPermissions = false;
        EvoneWebView web = open(H5);
        call(web, "userLocation", "");
        host.tap("确定");
        // The denial leaves no dialog open; the page's only answer is the error reply.
        assertNull(host.dialog());
        JSONObject r = reply();
        assertEquals(-1, r.getInt("code"));
        assertEquals("未获取到定位信息", r.getString("error"));
    }

    @Test
    public void mapNavigationWithoutAMapAppSaysToInstallOne() {
        EvoneWebView web = open(H5);
        call(web, "mapNavigation", "{\"lat\":0,\"lng\":0,\"name\":\"城市快充\"}");
        // Zero coordinates are answered with this error string; toString wraps the single reply in
        // brackets.
        assertEquals("[获取经纬度为null]", replies.toString());
        call(web, "mapNavigation", "{\"lat\":30.2741,\"lng\":120.1551,\"name\":\"城市快充\"}");
        // Valid coordinates get past that check; with no map app present the user is told by
        // toast, and replies is not checked again.
        assertEquals("请先安装高德、百度或腾讯地图客户端", host.lastToast());
    }

    @Test
    public void openNewPageOpensAnotherContainerAndClosesTheCurrentWhenAsked() {
        EvoneWebView web = open(H5);
        Activity first = host.top();
        // With isCloseCurrent false a second container opens on top and the first stays alive.
        call(web, "openNewPage", "{\"title\":\"充电订单\",\"url\":\"https://cdn-prod.example/a\",\"isCloseCurrent\":false}");
        Activity second = host.top();
        assertTrue(second instanceof WebBridgeActivity && second != first);
        assertEquals("充电订单", host.texts("tvTitle").get(0));
        assertEquals("https://cdn-prod.example/a", shadowOf(web()).getLastLoadedUrl());
        assertFalse(first.isFinishing());

        // Called on the second container's web view; with isCloseCurrent true the third opens and
        // the second is destroyed.
        call(web(), "openNewPage", "{\"title\":\"支付\",\"url\":\"https://cdn-prod.example/b\",\"isCloseCurrent\":true}");
        assertEquals("支付", host.texts("tvTitle").get(0));
        assertTrue(second.isDestroyed());
        host.back();
        // Back from the third lands on the first, which shows the second was removed from the
        // stack.
        assertSame(first, host.top());
    }

    @Test
    public void aPageShownAgainIsToldPageWillShow() throws Exception {
        EvoneWebView web = open(H5);
        call(web, "openNewPage", "{\"title\":\"充电订单\",\"url\":\"https://cdn-prod.example/a\",\"isCloseCurrent\":false}");
        host.back();
        assertSame(web, web());
        // Returning to a container sends the page a pagewillshow message through the same web
        // view.
        assertEquals("pagewillshow", messageToPage(web).getString("handlerName"));
    }

    @Test
    public void obtainAppInformationRepliesTheAppInfo() throws Exception {
        EvoneWebView web = open(H5);
        call(web, "ObtainAppInformation", "");
        JSONObject r = reply();
        assertEquals(0, r.getInt("code"));
        JSONObject info = r.getJSONObject("data");
        assertEquals("galdenex.app.com", info.getString("packageName"));
        assertEquals("Android", info.getString("platform"));
        assertEquals("1.0.0", info.getString("appVersion"));
        assertEquals("1.0.2", info.getString("sdkVersion"));
        assertEquals("webContainer", info.getString("isWebContainer"));
    }

    @Test
    public void pageControlGoesBackInThePageThenFinishesIt() {
        EvoneWebView web = open(H5);
        // Two history entries give goBack a page to return to, so the first call stays in the
        // container.
        shadowOf(web).pushEntryToHistory(H5);
        shadowOf(web).pushEntryToHistory(H5 + "/detail");
        call(web, "pageControl", "{\"action\":\"goBack\"}");
        assertEquals(H5, web.getUrl());
        Activity page = host.top();
        // With nothing asserted about history, finish closes the container outright.
        call(web, "pageControl", "{\"action\":\"finish\"}");
        assertTrue(page.isDestroyed());
    }

    @Test
    public void navigationCameraRepliesThePickedImageAsBase64() throws Exception {
        EvoneWebView web = open(H5);
        call(web, "NavigationCamera", "{\"type\":\"3\"}");
        // The request brings up the photo sheet, recognised by its 拍照 label.
        assertEquals("拍照", host.texts("tv_camera").get(0));
        File picture = new File(host.app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 4 by 4 PNG is written to the cache and registered below as the photo the gallery
            // will offer.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.photo(picture.getPath());
        host.tap("从相册选择");
        host.tap("确定");
        // Each tap stands for a step the user takes: choose the album, confirm, then pick the
        // file.
        host.tap("picked.png"); // in the device's gallery
        JSONObject r = reply();
        assertEquals(0, r.getInt("code"));
        byte[] image = Base64.decode(r.getJSONObject("data").getString("imagedata"), Base64.DEFAULT);
        assertEquals((byte) 0xFF, image[0]);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the app re-encodes the picked PNG as
        // JPEG before Base64-encoding it.
        assertEquals((byte) 0xD8, image[1]);
    }

    @Test
    public void startScanOpensTheScannerAndSendsTheCodeToThePage() throws Exception {
        EvoneWebView web = open(H5);
        call(web, "startScan", "");
        assertEquals(ScannerActivity.class, host.top().getClass());
        host.scan("hlht://MA0100102");
        // After the scanner closes, the same container and web view are back on top.
        assertSame(web, web());
        JSONObject message = messageToPage(web);
        assertEquals("resultCode", message.getString("handlerName"));
        // The message's data is itself a JSON string and is parsed a second time.
        JSONObject data = new JSONObject(message.getString("data"));
        assertEquals(0, data.getInt("code"));
        assertEquals("hlht://MA0100102", data.getJSONObject("data").getString("qrCode"));
    }

    @Test
    public void aCancelledScanSendsNoCodeToThePage() throws Exception {
        EvoneWebView web = open(H5);
        call(web, "startScan", "");
        host.back();
        assertSame(web, web());
        // Backing out of the scanner sends no resultCode; the last message is the pagewillshow
        // sent on returning.
        assertEquals("pagewillshow", messageToPage(web).getString("handlerName"));
    }
}
