package galdenex.app.com.home;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import galdenex.app.com.devtools.Host;
import galdenex.app.com.devtools.server.BackendServer;
import galdenex.app.com.util.SignUtils;

/** For the station tests: a signed-in user, and data made through the backend's own endpoints. */
public final class StationData {
    private StationData() {
    }

    /** A registered user whose session the app keeps, as after a login; returns the token. */
    public static String signIn(BackendServer server, Host host, String mobile) {
        // Every user made here has the password abc12345.
        String token = server.store.newSession(server.store.addUser(mobile, "abc12345"));
        host.signIn(token);
        return token;
    }

    /** Posts a request as the app's services do (fields key, value, ...) and returns the reply's JSON. */
    public static String call(BackendServer server, String path, String token, String... kv) {
        Map<String, String> data = new HashMap<>();
        // The arguments are read in key, value pairs. With an odd count, the last key has no value
        // and is dropped.
        for (int i = 0; i + 1 < kv.length; i += 2) data.put(kv[i], kv[i + 1]);
        StringBuilder form = new StringBuilder();
        try {
            // The form is built from what SignUtils.getParams returns for the data and token, so
            // it carries what the app's own requests would.
            for (Map.Entry<String, String> e : SignUtils.getParams(data, token).entrySet()) {
                if (form.length() > 0) form.append('&');
                // Keys go in as they are. Values are URL-encoded as UTF-8, so Chinese text
                // survives the trip.
                form.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "rest/app/v3/" + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                // Reads until read() returns -1 at the end of the stream.
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                return buf.toString("UTF-8");
            }
        } catch (java.io.IOException e) {
            // A reply with status 400 or above makes getInputStream throw, and it ends up here
            // too. It is rethrown unchecked, so tests need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
