// Part of the backend stand-in (stubs/server): the app's server, replaced by a small working one for the start and the tests.
package galdenex.app.com.devtools.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Stand-in for the app's backend (rest/app/v3/...): a small HTTP server on a free loopback port.
 * It reads requests as the app's Retrofit services send them (form fields from SignUtils.getParams:
 * `data` holds the call's JSON, `token` the session; multipart for uploads) and answers
 * {code, msg, data}. Each *Api class registers the endpoints of one part of the app; a part that reads
 * another's state is handed that part when it registers.
 */
public final class BackendServer {
    /** One endpoint: returns the reply's data, or throws ApiError for a business error. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A business error: the reply's code and msg. */
    public static final class ApiError extends RuntimeException {
        public final String code;
        public final Object data;

        public ApiError(String code, String msg) {
            this(code, msg, null);
        }

        /** A business error whose reply also carries data (e.g. the chargeSeq with -1001/-1002). */
        public ApiError(String code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** Times as the app's beans read them. */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter NUMBER = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    public final Store store;

    private BackendServer(Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        AccountApi.register(this);
        StationApi stationApi = StationApi.register(this);
        CommonApi.register(this);
        OrderApi orderApi = OrderApi.register(this, stationApi);
        MyApi.register(this, stationApi, orderApi);
        http.start();
    }

    public static BackendServer start() {
        try {
            return new BackendServer(Store.seeded());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The base address for URLRoot.API_PATH. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    void route(String path, Handler handler) {
        routes.put("rest/app/v3/" + path, handler);
    }

    /** A resource for the app's web views and images at url() + path + "/" + rest (not the {code,msg,data} reply); null gives 404. */
    void page(String path, String contentType, Function<String, byte[]> content) {
        http.createContext("/" + path, ex -> {
            String rest = ex.getRequestURI().getPath().substring(path.length() + 1).replaceFirst("^/", "");
            byte[] body;
            synchronized (store) {
                body = content.apply(rest);
            }
            byte[] bytes = body == null ? "not found".getBytes(StandardCharsets.UTF_8) : body;
            ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /** An HTML page for the app's web views. */
    void page(String path, Function<String, String> html) {
        page(path, "text/html; charset=utf-8", rest -> {
            String h = html.apply(rest);
            return h == null ? null : h.getBytes(StandardCharsets.UTF_8);
        });
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, Object> reply = new LinkedHashMap<>();
        int status = 200;
        Handler h = routes.get(path);
        if (h == null) {
            status = 404;
            reply.put("code", "404");
            reply.put("msg", "no such endpoint: " + path);
        } else {
            try {
                Call call = Call.read(ex, store);
                Object data;
                synchronized (store) {
                    data = h.handle(call);
                }
                reply.put("code", "0");
                reply.put("msg", "成功");
                reply.put("data", data);
            } catch (ApiError e) {
                reply.put("code", e.code);
                reply.put("msg", e.getMessage());
                if (e.data != null) reply.put("data", e.data);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply.put("code", "500");
                reply.put("msg", "服务异常");
            }
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: its form fields, the `data` JSON and the session token; files of a multipart upload. */
    public static final class Call {
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonObject data = new JsonObject();
        private final Store store;

        private Call(Store store) {
            this.store = store;
        }

        static Call read(HttpExchange ex, Store store) throws IOException {
            Call c = new Call(store);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                Multipart.parse(body, type, c.fields, c.files);
            } else {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        c.fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                                URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            String json = c.fields.get("data");
            if (json != null && !json.isEmpty() && !"null".equals(json)) {
                JsonElement e = JsonParser.parseString(json);
                if (e.isJsonObject()) c.data = e.getAsJsonObject();
            }
            return c;
        }

        /** A value of the call's data (also accepted as a plain form field); "" when absent. */
        public String get(String key) {
            JsonElement e = data.get(key);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            String f = fields.get(key);
            return f == null ? "" : f;
        }

        public int getInt(String key, int dflt) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        public double getDouble(String key, double dflt) {
            try {
                return Double.parseDouble(get(key).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        public String token() {
            String t = fields.get("token");
            return t == null || t.isEmpty() ? get("token") : t;
        }

        /** The signed-in user; code 4002 when the session is missing or has expired. */
        public Store.User user() {
            Store.User u = store.userOf(token());
            if (u == null) throw new ApiError("4002", "登录已过期，请重新登录");
            return u;
        }

        /** The signed-in user, or null for an anonymous call. */
        public Store.User userOrNull() {
            return store.userOf(token());
        }

        /** Sends a page of a list: pageNum from 1, pageSize items. */
        public <T> List<T> page(List<T> all) {
            int size = Math.max(1, getInt("pageSize", 10));
            int from = (Math.max(1, getInt("pageNum", 1)) - 1) * size;
            return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A reply object built in place: map("a", 1, "b", "x"). */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- values as the app's beans read them

    /** The wall clock as a time field. */
    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** An order, payment, refund... number: the prefix, the time and the part's serial. */
    static String number(String prefix, int serial) {
        return prefix + LocalDateTime.now().format(NUMBER) + String.format("%04d", serial % 10000);
    }

    static double r2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Money: 2 decimals, rounded half up. */
    static String money(double v) {
        return String.format(Locale.US, "%.2f", r2(v));
    }

    /** A field as a string; "" when absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A field as a number; 0 when absent or empty. */
    static double num(JsonObject o, String key) {
        String s = str(o, key).trim();
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }
}
