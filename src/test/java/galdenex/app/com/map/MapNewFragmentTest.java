/*
 * Signs a user in and opens the map tab before each test. Tests find a station's markers by
 * matching its stored coordinates and tap them with touch events sent to the MapView. They check
 * the station card's fields and its link to SiteDetailActivity, and that a tap elsewhere leaves
 * one marker for the chosen station. They also check that map search returns to MainActivity on
 * the picked station, that a shortened keyword drops the earlier results, and the hint shown when
 * no navigation app is installed.
 */
package galdenex.app.com.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import galdenex.app.com.devtools.Host;
import galdenex.app.com.devtools.server.BackendServer;
import galdenex.app.com.home.StationData;
import galdenex.app.com.home.activity.SiteDetailActivity;
import galdenex.app.com.main.MainActivity;
import galdenex.app.com.map.activity.SearchMapActivity;

/** The Map tab (job 7): station markers, the station card, the map search; navigation from the card (job 8). */
@RunWith(RobolectricTestRunner.class)
public class MapNewFragmentTest {
    private BackendServer server;
    private Host host;

    @Before
    public void setUp() {
        server = BackendServer.start();
        host = new Host(server.url());
        // Each test starts signed in as this number, past the 我知道了 prompt, with tab_calendar
        // tapped to show the map.
        StationData.signIn(server, host, "13800000001");
        host.launch();
        host.tap("我知道了");
        host.tap("tab_calendar");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The station's markers on the map. */
    private List<Marker> markersOf(String stationId) {
        // The station is looked up by id, with the last match winning; the id must exist in the
        // store.
        JsonObject station = null;
        for (JsonObject s : server.store.stations) {
            if (s.get("stationId").getAsString().equals(stationId)) station = s;
        }
        List<Marker> markers = new ArrayList<>();
        // A marker counts only with a non-null title and coordinates exactly equal to the stored
        // doubles. This leaves out the location dot and needs markers placed at the stored
        // positions without rounding.
        for (Marker m : ((MapView) host.find("map")).getMap().getMapScreenMarkers()) {
            if (m.getTitle() != null && m.getPosition().latitude == station.get("stationLat").getAsDouble()
                    && m.getPosition().longitude == station.get("stationLng").getAsDouble()) {
                markers.add(m);
            }
        }
        return markers;
    }

    /** The station's marker, or null when the map shows none for it. */
    private Marker markerOf(String stationId) {
        List<Marker> markers = markersOf(stationId);
        // When a station has several markers, the first in the map's order is taken.
        return markers.isEmpty() ? null : markers.get(0);
    }

    /** A finger's tap on the middle of the marker's icon. */
    private void tap(Marker marker) {
        MapView map = (MapView) host.find("map");
        MarkerOptions o = marker.getOptions();
        Bitmap icon = o.getIcon().getBitmap();
        // The marker's anchor sits on the projected position, so the icon's centre lies (0.5 -
        // anchorU) of its width and (0.5 - anchorV) of its height away. For example, anchor (0.5,
        // 1) on a 60x80 icon puts the tap 40 px above the point.
        Point p = map.getMap().getProjection().toScreenLocation(marker.getPosition());
        touch(p.x + (0.5f - o.getAnchorU()) * icon.getWidth(), p.y + (0.5f - o.getAnchorV()) * icon.getHeight());
    }

    /** A finger's tap on the map at that point. */
    private void touch(float x, float y) {
        MapView map = (MapView) host.find("map");
        long t = SystemClock.uptimeMillis();
        // A down and an up 80 ms apart at one point, with no movement in between; settle then lets
        // the work they start finish.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
        host.settle();
    }

    @Test
    public void tappingAStationMarkerShowsItsCard() {
        // S0010 lies outside the first view at this zoom, so no marker for it is expected while
        // S0003 has one.
        assertNull("far stations have no marker at this zoom", markerOf("S0010"));
        tap(markerOf("S0003"));
        // Each card field appears exactly once, so only the card for S0003 is showing:
        // tv_kuai_index 2, tv_kuai_sum /4 and a distance of 490m.
        assertEquals(Collections.singletonList("湖滨银泰充电站"), host.texts("tv_stationName"));
        assertEquals(Collections.singletonList("2"), host.texts("tv_kuai_index"));
        assertEquals(Collections.singletonList("/4"), host.texts("tv_kuai_sum"));
        assertEquals(Collections.singletonList("490m"), host.texts("tv_distance"));

        host.tap("rl_bottom");
        assertEquals(SiteDetailActivity.class, host.top().getClass());
        assertEquals("湖滨银泰充电站", host.texts("tv_stationName").get(0));
    }

    @Test
    public void aTapOnTheMapPutsTheChosenStationBackToOneMarker() {
        tap(markerOf("S0003"));
        // (5, 5) is near the map's corner, away from the tapped marker.
        touch(5, 5);
        assertEquals(1, markersOf("S0003").size());
    }

    @Test
    public void mapSearchMovesToTheChosenStation() {
        host.tap("iv_search");
        assertEquals(SearchMapActivity.class, host.top().getClass());
        // Typing the keyword and tapping a result returns to MainActivity, showing only that
        // station's card and a marker for S0007.
        host.type("edt_keyword", "西溪湿地");
        host.tap("西溪湿地南门充电站");
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals(Collections.singletonList("西溪湿地南门充电站"), host.texts("tv_stationName"));
        assertTrue(markerOf("S0007") != null);
    }

    @Test
    public void mapSearchDropsTheStationsOfAKeywordCutShort() {
        host.tap("iv_search");
        EditText keyword = (EditText) host.find("edt_keyword");
        // Two keywords are set back to back, the second one shorter, before settling; none of the
        // longer keyword's results may remain once the 湖滨 results show.
        keyword.setText("湖滨银");
        keyword.setText("湖滨");
        host.settle();
        host.find("湖滨地下停车场附近的充电站");
        assertFalse(host.screen(), host.screen().contains("湖滨银泰充电站"));
    }

    @Test
    public void navigationWithoutAMapAppShowsTheInstallHint() {
        tap(markerOf("S0003"));
        // With no map app installed, only the 高德地图 row is offered. Choosing it toasts the install
        // hint with its leading space, closes the dialog and stays on MainActivity.
        host.tap("ll_daohang");
        String dialog = host.screen();
        assertTrue(dialog, dialog.contains("高德地图"));
        assertFalse("Baidu and Tencent rows show only when installed", dialog.contains("百度地图") || dialog.contains("腾讯地图"));
        host.tap("高德地图");
        assertEquals(" 请先安装高德地图客户端", host.lastToast());
        assertNull(host.dialog());
        assertEquals(MainActivity.class, host.top().getClass());
    }
}
