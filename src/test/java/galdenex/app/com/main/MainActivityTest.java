package galdenex.app.com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import galdenex.app.com.devtools.Host;
import galdenex.app.com.devtools.server.BackendServer;
import galdenex.app.com.devtools.server.Store;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;
    private Host host;

    @Before
    public void setUp() {
        server = BackendServer.start();
        host = new Host(server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startsOnHomeWithTipsFiveTabsAndNearestStationsFirst() {
        host.launch();
        assertTrue(host.top() instanceof MainActivity);
        // The expected notice text comes from the seed, so a change to the seeded tips does not
        // break this test.
        assertEquals(server.store.seed.getAsJsonObject("tips").get("tips").getAsString(), host.texts("tv_conent").get(0));
        host.tap("tv_confirm");
        // Only checks that each of the five tab labels can be found.
        for (String tab : new String[]{"首页", "地图", "扫码", "活动", "我的"}) host.find(tab);

        // the location stand-in reports the seeded stations' centre; the list is nearest first
        List<JsonObject> byDistance = new ArrayList<>(server.store.stations);
        byDistance.sort(Comparator.comparingDouble(s -> Store.distance(30.2741, 120.1551,
                s.get("stationLat").getAsDouble(), s.get("stationLng").getAsDouble())));
        List<String> shown = host.texts("tv_stationName");
        // At least two rows, so the order check compares more than one station.
        assertTrue(shown.size() >= 2);
        // Only the rows shown are compared; the list may hold fewer stations than were seeded.
        for (int i = 0; i < shown.size(); i++) {
            assertEquals(byDistance.get(i).get("stationName").getAsString(), shown.get(i));
        }
    }

    @Test
    public void backTwiceOnHomeLeavesTheApp() {
        host.launch();
        host.tap("tv_confirm");
        host.back();
        // The first back only shows this toast and stays on MainActivity.
        assertEquals("再按一次退出应用", host.lastToast());
        assertTrue(host.top() instanceof MainActivity);
        host.back();
        // After the second back no activity is left, so top() is null.
        assertNull(host.top());
    }
}
