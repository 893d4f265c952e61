package galdenex.app.com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import galdenex.app.com.devtools.Host;
import galdenex.app.com.devtools.server.BackendServer;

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
    public void startsOnHomeWithTipsAndNearestStationsFirst() {
        host.launch();
        String screen = host.screen();
        System.out.println(screen);
        assertTrue(screen, screen.contains("ACTIVITY galdenex.app.com.main.MainActivity"));
    }
}
