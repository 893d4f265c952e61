/*
 * Robolectric tests that drive the app through Host against a BackendServer started fresh for each
 * test and stopped after it, so changes to server.store stay within one test. Two tests cover the
 * home screen: the tips dialog text from the seed, the five tab labels, station rows ordered by
 * distance, and the two-press exit. The rest drive TestActivity's map. They tell the location dot
 * from station markers by its missing title, and touch or move the map to check loading after an
 * empty reply and relocating.
 */
package galdenex.app.com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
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
        // The dialog's tv_conent must show the seed's tips.tips string; tv_confirm is tapped
        // before the tabs are looked up.
        assertEquals(server.store.seed.getAsJsonObject("tips").get("tips").getAsString(), host.texts("tv_conent").get(0));
        host.tap("tv_confirm");
        for (String tab : new String[]{"首页", "地图", "扫码", "活动", "我的"}) host.find(tab);

        // the location stand-in reports the seeded stations' centre; the list is nearest first
        List<JsonObject> byDistance = new ArrayList<>(server.store.stations);
        // Sorted by Store.distance from 30.2741, 120.1551, so index i holds the i-th nearest
        // station in the store.
        byDistance.sort(Comparator.comparingDouble(s -> Store.distance(30.2741, 120.1551,
                s.get("stationLat").getAsDouble(), s.get("stationLng").getAsDouble())));
        List<String> shown = host.texts("tv_stationName");
        // Only the rows on screen are compared, in order, with the start of the sorted list; at
        // least two must show for the order to be checked at all.
        assertTrue(shown.size() >= 2);
        for (int i = 0; i < shown.size(); i++) {
            assertEquals(byDistance.get(i).get("stationName").getAsString(), shown.get(i));
        }
    }

    @Test
    public void backTwiceOnHomeLeavesTheApp() {
        host.launch();
        host.tap("tv_confirm");
        // The first back press only shows the toast and stays on MainActivity; the second leaves
        // no activity on top.
        host.back();
        assertEquals("再按一次退出应用", host.lastToast());
        assertTrue(host.top() instanceof MainActivity);
        host.back();
        assertNull(host.top());
    }

    // ---- the map test bench (TestActivity): the location dot, station clusters, the relocate button

    private AMap map() {
        return ((MapView) host.find("map")).getMap();
    }

    /** The location dot: the one marker without a title. */
    private Marker dot() {
        for (Marker m : map().getMapScreenMarkers()) {
            // Station markers carry a title and the dot does not, so the first untitled marker is
            // taken as the dot; the result is null when none is shown.
            if (m.getTitle() == null) return m;
        }
        return null;
    }

    private int stationMarkers() {
        // Every marker on screen except the dot; e.g. five markers with the dot present gives 4.
        return map().getMapScreenMarkers().size() - (dot() == null ? 0 : 1);
    }

    @Test
    public void stationsComeAfterAnEmptyReplyAndTheDotStays() {
        // The stations are copied before the store is emptied, so the first station query gets an
        // empty list and they can be put back later.
        List<JsonObject> stations = new ArrayList<>(server.store.stations);
        server.store.stations.clear();
        host.start(new Intent(host.app, TestActivity.class));
        assertEquals(0, stationMarkers());
        // The dot's point on the map plus the map view's offset in the window gives the window
        // position to touch.
        Point p = map().getProjection().toScreenLocation(dot().getPosition());
        int[] at = new int[2];
        host.find("map").getLocationInWindow(at);
        host.touch(at[0] + p.x, at[1] + p.y);

        server.store.stations.addAll(stations);
        // After the stations are restored, zooming the camera must lead to at least one station
        // marker, and the dot must still be there.
        map().moveCamera(CameraUpdateFactory.zoomTo(16));
        host.settle();
        assertTrue(stationMarkers() > 0);
        assertNotNull(dot());
    }

    @Test
    public void theTitleButtonLocatesAgain() {
        host.start(new Intent(host.app, TestActivity.class));
        // The dot's position is the fix the button must return to: the camera is moved away to
        // 30.3, 120.2, and tapping the view found as 666 must put the camera target back on it
        // exactly.
        LatLng fix = dot().getPosition();
        map().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(30.3, 120.2)));
        host.settle();
        host.tap("666");
        assertEquals(fix, map().getCameraPosition().target);
    }
}
