/*
 * Robolectric tests of the start-up version check. Each test starts its own backend, sets the
 * version record the app will fetch, launches the app through Host and drives the dialogs by
 * tapping view ids or visible texts. A current version of 1.0.1 makes the app offer the update;
 * the unchanged seed shows nothing. The download runs on its own thread, so openUpdate polls the
 * progress text between settle calls before the tests read the outcome.
 */
package galdenex.app.com.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipInputStream;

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

    /**
     * Searches every dialog Robolectric recorded as shown for an UpdateDialog that is still
     * showing. Null means none is up, which is how the tests check that it was dismissed or never
     * opened.
     */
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
    public void theUpdateIsDownloadedAndHandedToTheInstaller() throws IOException {
        openUpdate("download/galdenex.apk");
        assertEquals("点击安装", host.texts("text_update").get(0));
        // Takes the most recent intent the app sent outside itself, which these assertions require
        // to be the installer view of the downloaded package.
        Intent install = host.toOtherApps.get(host.toOtherApps.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download is saved as pmsj.apk in the app's external files folder. Reading the
        // archive's first entry as version.txt checks the served content, not only that a file
        // exists.
        try (ZipInputStream apk = new ZipInputStream(new FileInputStream(new File(host.app.getExternalFilesDir(null), "pmsj.apk")))) {
            assertEquals("version.txt", apk.getNextEntry().getName());
        }
    }

    @Test
    public void aFailedDownloadAsksToCheckTheNetwork() {
        openUpdate("nosuch/galdenex.apk"); // an address the backend does not serve
        assertEquals("更新请求失败，请确认网络状况", host.lastToast());
        assertTrue(host.toOtherApps.isEmpty());
    }

    /** A newer version whose file is at path; the user taps 立即更新 and the download runs to its end. */
    private void openUpdate(String path) {
        server.store.seed.getAsJsonObject("version").addProperty("current", "1.0.1");
        server.store.seed.getAsJsonObject("version").addProperty("updatePath", path);
        host.launch();
        // Dismisses the start-up tips unconditionally, so the next tap reaches the update dialog's
        // button.
        host.tap("tv_confirm");
        host.tap("立即更新");
        // Settles at most 50 rounds while the text still reads the in-progress label. If the limit
        // is reached, the caller's assertions see whatever state the download got to.
        for (int i = 0; i < 50 && "下载中...".equals(host.texts("text_update").get(0)); i++) host.settle(); // its own thread
    }

    @Test
    public void theSameVersionShowsNoUpdateDialog() {
        // With the seed left as it is, no UpdateDialog is showing after launch.
        host.launch();
        assertNull(updateDialog());
    }
}
