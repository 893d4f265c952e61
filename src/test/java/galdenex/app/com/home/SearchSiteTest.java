/*
 * Robolectric tests of station and place search, run against a fake BackendServer. setUp launches
 * the app, closes the first prompt with 我知道了 and taps ll_search to open the map search screen.
 * Each test types into edt_keyword and reads the tv_stationName rows.
 */
package galdenex.app.com.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import galdenex.app.com.devtools.Host;
import galdenex.app.com.devtools.server.BackendServer;
import galdenex.app.com.home.activity.SearchSiteActivity;
import galdenex.app.com.home.activity.SearchSiteByMapActivity;

/** Searching sites from the Home tab (job 6): SearchSiteByMapActivity, then SearchSiteActivity for a place. */
@RunWith(RobolectricTestRunner.class)
public class SearchSiteTest {
    private BackendServer server;
    private Host host;

    @Before
    public void setUp() {
        server = BackendServer.start();
        host = new Host(server.url());
        host.launch();
        host.tap("我知道了");
        host.tap("ll_search");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void findsStationsByNameAndTheStationsNearAPlace() {
        assertEquals(SearchSiteByMapActivity.class, host.top().getClass());
        host.type("edt_keyword", "湖滨");
        List<String> rows = host.texts("tv_stationName");
        assertEquals("湖滨银泰充电站", rows.get(0));
        // One keyword yields both a station row and a row for stations near a matching place.
        assertTrue(rows.toString(), rows.contains("湖滨银泰in77附近的充电站"));

        host.tap("湖滨银泰in77附近的充电站");
        assertEquals(SearchSiteActivity.class, host.top().getClass());
        rows = host.texts("tv_stationName");
        // The place results screen begins with a heading row, so the stations start at index 1.
        assertEquals("搜索\"湖滨银泰in77\"的结果", rows.get(0));
        // the station nearest the place comes first, not the one nearest the user (湖滨银泰充电站)
        assertEquals("杭州东站枢纽充电站", rows.get(1));
    }

    @Test
    public void nothingFoundShowsTheEmptyView() {
        host.type("edt_keyword", "火星基地");
        assertTrue(host.texts("tv_stationName").isEmpty());
        // With no match, the list has no rows and the screen shows the empty message.
        assertTrue(host.screen(), host.screen().contains("没有找到相关站点或地点"));
    }
}
