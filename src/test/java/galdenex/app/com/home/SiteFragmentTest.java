/*
 * Robolectric tests of the Home tab's station list and of favourites, each against its own backend
 * that is started before the test and stopped after it. openHome launches the app and closes the
 * start-up notice. Tests then tap chips, stations and the favourite button through Host and check
 * the listed station names, the screen text and the top activity. Some tests change the store
 * directly or sign a user in before launch, because the list and the detail depend on both.
 */
package galdenex.app.com.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import galdenex.app.com.account.activity.LoginActivity;
import galdenex.app.com.devtools.Host;
import galdenex.app.com.devtools.server.BackendServer;
import galdenex.app.com.home.activity.SiteDetailActivity;
import galdenex.app.com.my.activity.CollectActivity;

/** The Home tab's station list (job 5) and the favourites reached from it (job 10). */
@RunWith(RobolectricTestRunner.class)
public class SiteFragmentTest {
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

    private void openHome() {
        host.launch();
        host.tap("我知道了");
    }

    @Test
    public void conditionChipFiltersTheNearbyList() {
        openHome();
        // With no chip chosen, 湖滨银泰充电站 heads the list.
        assertEquals("湖滨银泰充电站", host.texts("tv_stationName").get(0));
        host.tap("有卫生间");
        assertEquals(Arrays.asList("钱江新城市民中心充电站", "黄龙体育中心充电站"), host.texts("tv_stationName"));
        // only 黄龙 has a discount, so only its card shows the price before the discount
        assertEquals(1, host.texts("tv_oldPrice").size());
    }

    @Test
    public void chipWithoutMatchingStationShowsTheEmptyView() {
        // Setting isNearToilet to "0" on every seeded station before launch leaves the chip with
        // no match.
        for (JsonObject station : server.store.stations) station.addProperty("isNearToilet", "0");
        openHome();
        host.tap("有卫生间");
        assertEquals(Collections.emptyList(), host.texts("tv_stationName"));
        assertTrue(host.screen(), host.screen().contains("附近暂无充电站"));
    }

    @Test
    public void openingAStationSignedOutGoesToLogin() {
        openHome();
        // No user is signed in, so opening a station leads to the login screen instead of the
        // detail.
        host.tap("湖滨银泰充电站");
        assertEquals(LoginActivity.class, host.top().getClass());
    }

    @Test
    public void favouriteIsListedInMyFavouritesUntilRemoved() {
        StationData.signIn(server, host, "13800000001");
        openHome();
        host.tap("湖滨银泰充电站");
        // The first tap adds the station to the favourites and shows the toast checked next.
        host.tap("right_image_collect");
        assertEquals("成功", host.lastToast());
        host.back();
        host.tap("我的收藏");
        assertEquals(CollectActivity.class, host.top().getClass());
        assertEquals(Collections.singletonList("湖滨银泰充电站"), host.texts("tv_stationName"));

        host.tap("湖滨银泰充电站");
        assertEquals(SiteDetailActivity.class, host.top().getClass());
        // A second tap on the same button removes the favourite; back then reloads the favourites
        // list, which is now empty.
        host.tap("right_image_collect");
        host.back();
        assertEquals(Collections.emptyList(), host.texts("tv_stationName"));
        assertTrue(host.screen(), host.screen().contains("暂无收藏站点"));
    }
}
