package galdenex.app.com.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import galdenex.app.com.devtools.Host;
import galdenex.app.com.devtools.server.BackendServer;

/** The app upgrade (job 41): MainActivity asks the backend for the current version at start. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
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

    private UpdateDialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpdateDialog && d.isShowing()) return (UpdateDialog) d;
        }
        return null;
    }

    @Test
    public void aNewerVersionOnTheBackendShowsTheUpdateDialog() {
        server.store.seed.getAsJsonObject("version").addProperty("current", "1.0.1");
        host.launch();
        if (!(host.dialog() instanceof UpdateDialog)) host.tap("tv_confirm"); // the start-up tips, when they came last
        assertTrue(host.dialog() instanceof UpdateDialog);
        assertEquals("有新内容", host.texts("dialog_version_content").get(0));
        host.tap("残忍拒绝");
        assertNull(updateDialog());
    }

    @Test
    public void theSameVersionShowsNoUpdateDialog() {
        host.launch();
        assertNull(updateDialog());
    }
}
