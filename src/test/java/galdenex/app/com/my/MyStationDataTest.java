/*
 * Robolectric tests of the user's own feedback and comment lists under the My tab. Before each
 * test a fresh backend starts and a user is signed in with StationData.signIn. Each test stores
 * one item through StationData.call with that user's token, then launches the app, closes the
 * start-up notice and opens the My tab. It then checks that the list shows the item together with
 * the name of its station.
 */
package galdenex.app.com.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import galdenex.app.com.devtools.Host;
import galdenex.app.com.devtools.server.BackendServer;
import galdenex.app.com.home.StationData;
import galdenex.app.com.my.activity.FeedbackListActivity;
import galdenex.app.com.my.activity.MyCommentListActivity;

/** The user's own station data under My: my feedback (job 14) and my comments (job 15). */
@RunWith(RobolectricTestRunner.class)
public class MyStationDataTest {
    private BackendServer server;
    private Host host;
    private String token;

    @Before
    public void setUp() {
        server = BackendServer.start();
        host = new Host(server.url());
        // The token is kept so that items stored through the backend belong to the user the app is
        // signed in as.
        token = StationData.signIn(server, host, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openMy() {
        host.launch();
        host.tap("我知道了");
        host.tap("tab_my");
    }

    @Test
    public void myFeedbackListShowsWhatISent() {
        // Stored before launch, so the list loads it on first opening; tag 201 is expected to show
        // as its name on the item.
        StationData.call(server, "station/feedback", token, "operatorId", "MA03", "stationId", "S0003",
                "content", "地锁坏了", "tagIds", "201,");
        openMy();
        host.tap("我的反馈");
        assertEquals(FeedbackListActivity.class, host.top().getClass());
        // The quotes make the check match the title as a whole text, not as part of a longer one.
        assertTrue("the title bar shows the screen's title", host.screen().contains("\"我的反馈\""));
        assertEquals(Collections.singletonList("地锁坏了"), host.texts("tv_content"));
        assertEquals(Collections.singletonList("湖滨银泰充电站"), host.texts("tv_stationName"));
        // The tag appears by name among the item's texts.
        assertTrue(host.screen(), host.texts("tv").contains("设备故障"));
    }

    @Test
    public void myCommentListShowsMyComments() {
        StationData.call(server, "station/saveComment", token, "operatorId", "MA03", "stationId", "S0003",
                "score", "4", "content", "位置好找", "tagIds", "106,", "imgUrls", "");
        openMy();
        host.tap("我的评价");
        assertEquals(MyCommentListActivity.class, host.top().getClass());
        assertEquals(Collections.singletonList("位置好找"), host.texts("tv_content"));
        assertEquals(Collections.singletonList("湖滨银泰充电站"), host.texts("tv_stationName"));
    }
}
