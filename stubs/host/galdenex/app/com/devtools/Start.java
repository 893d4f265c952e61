// Part of the host stand-in (stubs/host): runs the app under Robolectric, doing what Android and the user do.
package galdenex.app.com.devtools;

import android.content.Intent;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import galdenex.app.com.devtools.server.BackendServer;

/**
 * The start: runs the backend stand-in, points the app at it and launches the manifest's launcher
 * under Robolectric, then reads the user's actions, one a line, from standard input or
 * -Dscript=FILE, and prints the screen after each:
 * tap ID|TEXT [N], type ID TEXT ({sms}: the code of the last SMS), back, touch X Y, scan TEXT,
 * photo FILE, js NAME [JSON], start ACTIVITY [k=v...], broadcast ACTION [k=v...], screen, png FILE, quit.
 * Not a test (surefire's default includes skip it). Run: main() -> JUnitCore -> RobolectricTestRunner.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(Start.class);
        r.getFailures().forEach(f -> { System.err.println(f.getTestHeader()); System.err.println(f.getTrace()); });
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test public void start() throws Exception {
        BackendServer server = BackendServer.start();
        Host host = new Host(server.url());
        host.launch();
        System.out.print(host.screen());
        String png = System.getProperty("start.png");
        if (png != null && !png.isEmpty()) host.png(png);
        String script = System.getProperty("script");
        BufferedReader in = new BufferedReader(script == null || script.isEmpty()
                ? new InputStreamReader(System.in) : new FileReader(script));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            List<String> w = new ArrayList<>(Arrays.asList(line.split("\\s+")));
            String verb = w.remove(0);
            String rest = line.substring(verb.length()).trim();
            try {
                switch (verb) {
                    case "quit": server.stop(); return;
                    case "tap":
                        boolean nth = w.size() > 1 && w.get(w.size() - 1).matches("[1-9][0-9]*");
                        host.tap(nth ? rest.substring(0, rest.lastIndexOf(' ')).trim() : rest,
                                nth ? Integer.parseInt(w.get(w.size() - 1)) : 1);
                        break;
                    case "type": host.type(w.get(0), rest.substring(w.get(0).length()).trim()
                            .replace("{sms}", String.valueOf(server.store.lastCode))); break;
                    case "back": host.back(); break;
                    case "touch": host.touch(Float.parseFloat(w.get(0)), Float.parseFloat(w.get(1))); break;
                    case "photo": System.out.println("PHOTO " + host.photo(rest)); continue;
                    case "js": host.js(w.get(0), w.size() > 1 ? rest.substring(w.get(0).length()).trim() : null); break;
                    case "scan": if (!host.scan(rest)) System.out.println("(no camera view is scanning)"); break;
                    case "start": host.start(Host.withExtras(new Intent().setClassName(host.app,
                            Host.isOwnClass(w.get(0)) ? w.get(0) : "galdenex.app.com." + w.get(0)), w.subList(1, w.size()))); break;
                    case "broadcast": host.broadcast(Host.withExtras(new Intent(w.get(0)), w.subList(1, w.size()))); break;
                    case "png": host.png(rest); System.out.println("PNG " + rest); continue;
                    case "screen": break;
                    default: System.out.println("unknown action: " + verb); continue;
                }
            } catch (Exception e) {
                System.out.println("ERROR " + (e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e));
            }
            System.out.print(host.screen());
            if (host.top() == null) break; // the app has ended
        }
        server.stop();
    }
}
