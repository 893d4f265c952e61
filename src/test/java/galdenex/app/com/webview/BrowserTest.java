/*
 * Robolectric tests of the two generic web screens. BrowserActivity is opened from the points
 * screen's rules link and shows the caller's title. BrowserTestingActivity's page talks to the app
 * through DWebView's bridge. Each test starts its own backend, registers a user and opens a
 * session. Before any screen starts, it stores the session id through DataManagementCenter under
 * sessionId, so the page's getSessionId call has a value to return. Bridge calls go through
 * callFromPage, and main-looper work is settled before the screen stack is checked.
 */
package galdenex.app.com.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import galdenex.app.com.devtools.Host;
import galdenex.app.com.devtools.server.BackendServer;
import galdenex.app.com.my.activity.IntegralActivity;
import galdenex.app.com.order.activity.OrderFinalPayActivity;
import wendu.dsbridge.DWebView;

/** The generic web views (job 42). */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    private BackendServer server;
    private Host host;
    private String token;

    @Before
    public void setUp() {
        server = BackendServer.start();
        host = new Host(server.url());
        // The user from addUser is what newSession needs. The returned token is kept so it can be
        // compared with what the page receives.
        token = server.store.newSession(server.store.addUser("13900000002", "123456"));
        // Written before any activity starts, so the bridge reads the stored value rather than an
        // empty store.
        new DataManagementCenter(host.app).addData(DataType.sp, "sessionId", token);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void browserShowsTheCallersTitleAndPageAndBackClosesIt() {
        host.start(new Intent(host.app, IntegralActivity.class).putExtra("integral", "100"));
        host.tap("积分规则");
        assertEquals(BrowserActivity.class, host.top().getClass());
        assertTrue(host.screen(), host.screen().contains("TextView \"积分规则\""));
        // The page loaded here is about:blank, so this test checks the caller's title and back
        // navigation, not page content.
        assertEquals("about:blank", shadowOf((WebView) host.find("webview")).getLastLoadedUrl());
        host.back();
        assertEquals(IntegralActivity.class, host.top().getClass());
    }

    @Test
    public void testingBrowserGivesThePageTheSessionAndPaysItsOrder() throws Exception {
        host.start(new Intent(host.app, BrowserTestingActivity.class).putExtra("param_url", "https://h5.portal.example/charge"));
        DWebView web = (DWebView) host.find("webview");
        assertEquals("https://h5.portal.example/charge", shadowOf(web).getLastLoadedUrl());
        // The page asks with no arguments and no completion handler, and the bridge's return value
        // is the token stored in setUp.
        assertEquals(token, web.callFromPage("getSessionId", null, null));
        // The order number and amount go as one JSON string. The following settle lets the payment
        // screen open before the stack is checked.
        web.callFromPage("pay", "{\"orderNo\":\"C2024001\",\"payAmount\":12.5}", null);
        host.settle();
        assertEquals(OrderFinalPayActivity.class, host.top().getClass());
        host.back();
        // back on the page, it is asked to show the order it paid
        String js = shadowOf(web).getLastLoadedUrl();
        // The app answers by loading a javascript: URL that calls window._handleMessageFromNative.
        // The last loaded URL therefore holds a getCarDetail message naming the paid order.
        assertTrue(js, js.startsWith("javascript:window._handleMessageFromNative(")
                && js.contains("\"method\":\"getCarDetail\"") && js.contains("C2024001"));
    }

    @Test
    public void testingBrowserClosesWhenThePageAsks() throws Exception {
        // start returns this activity instance, so the test can check that it was destroyed, not
        // only what is on top of the stack.
        Activity page = host.start(new Intent(host.app, BrowserTestingActivity.class).putExtra("param_url", "https://h5.portal.example/charge"));
        ((DWebView) host.find("webview")).callFromPage("backApp", null, null);
        // Runs pending main-looper work so the close has taken effect before isDestroyed is read.
        host.settle();
        assertTrue(page.isDestroyed());
    }
}
