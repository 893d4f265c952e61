/*
 * Robolectric tests check the URL of the H5 charging page that app screens open. Each test starts
 * a fake BackendServer, points a Host at it, creates a user with a session, and stores the token
 * under "sessionId" so the app counts as logged in. A test then drives a screen, and pageUrl reads
 * the last URL loaded into the bridge web view. The expected query carries the session token and a
 * businessType of 1 from the order list or 0 from a scan.
 */
package com.evtevia.evs.sdk.eweb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.evtevia.evs.sdk.eweb.page.web.WebBridgeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import galdenex.app.com.devtools.Host;
import galdenex.app.com.devtools.server.BackendServer;
import galdenex.app.com.order.activity.OrderListActivity;
import galdenex.app.com.order.activity.ScanActivity;

/** The ECharge H5 SDK as the app's screens open it (job 43). */
@RunWith(RobolectricTestRunner.class)
public class EChargeTest {
    private static final String H5 = "https://cdn-prod.example/yingxiao/echarge-h5/index.html#/pages/publiccharge/index";
    private BackendServer server;
    private Host host;
    private String token;

    @Before
    public void setUp() {
        server = BackendServer.start();
        host = new Host(server.url());
        token = server.store.newSession(server.store.addUser("13900000001", "123456"));
        // Must be stored before any screen starts, because each expected URL embeds this exact
        // token.
        new DataManagementCenter(host.app).addData(DataType.sp, "sessionId", token);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String pageUrl() {
        // Fails first if some other screen is on top, so a wrong screen is reported as such rather
        // than as a missing view.
        assertEquals(WebBridgeActivity.class, host.top().getClass());
        return shadowOf((WebView) host.find("web_bridge")).getLastLoadedUrl();
    }

    @Test
    public void orderListOpensTheH5OrderListWithTheSession() {
        host.start(new Intent(host.app, OrderListActivity.class));
        host.tap("国网订单");
        assertEquals(H5 + "?sessionId=" + token + "&businessType=1", pageUrl());
    }

    @Test
    public void scanningAPileOfAnH5OperatorStartsChargingInTheH5Page() {
        // Marks the first station with ifGw so that scanning its pile is routed to the H5 page
        // instead of a native screen.
        server.store.stations.get(0).addProperty("ifGw", true);
        host.start(new Intent(host.app, ScanActivity.class));
        host.scan("hlht://MA0100102");
        assertEquals(H5 + "?qrCode=hlht%3A%2F%2FMA0100102&sessionId=" + token + "&businessType=0", pageUrl());
    }
}
