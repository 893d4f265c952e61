// Part of the backend stand-in (stubs/server): the app's server, replaced by a small working one for the start and the tests.
package galdenex.app.com.devtools.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The backend stand-in's data: what the seed file (backend-seed.json, in stubs/data) gives
 * (operators, stations with connectors and price periods, coupons, activities, tips, the current
 * version) and what the app's calls create (users, sessions, validate codes, ...).
 */
public final class Store {
    /** A registered user. */
    public static final class User {
        public final String userId;
        public String mobile;
        public String password;
        /** Everything else the app reads of a user (balance, names, verification states...). */
        public final JsonObject info = new JsonObject();

        User(String userId, String mobile, String password) {
            this.userId = userId;
            this.mobile = mobile;
            this.password = password;
        }
    }

    private static final class Session {
        final User user;
        long lastUsed;

        Session(User user) {
            this.user = user;
            lastUsed = System.currentTimeMillis();
        }
    }

    public final JsonObject seed;
    public final List<JsonObject> stations = new ArrayList<>();
    public final Map<String, User> usersByMobile = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int userSerial;
    /** How long an unused session lives (setting backend.sessionMinutes, default 120). */
    public long sessionMillis = Long.getLong("backend.sessionMinutes", 120L) * 60_000L;

    /** How far the backend's clock runs ahead of the wall clock: tests let time pass (a charging session grows) by moving it on. */
    public volatile long clockAheadMillis;

    /** The backend's clock, for what grows with time (charging sessions). */
    public long now() {
        return System.currentTimeMillis() + clockAheadMillis;
    }

    private Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("stations")) stations.add(e.getAsJsonObject());
    }

    static Store seeded() {
        return new Store(load("backend-seed.json"));
    }

    /** A seed file (stubs/data) from the classpath. */
    static JsonObject load(String name) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException(name + " is not on the classpath");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public JsonArray seedArray(String name) {
        return seed.getAsJsonArray(name);
    }

    public User addUser(String mobile, String password) {
        User u = new User(String.valueOf(100000 + ++userSerial), mobile, password);
        u.info.addProperty("balance", "0.00");
        u.info.addProperty("prePaidCardBalance", "0.00");
        u.info.addProperty("userGrade", "1");
        u.info.addProperty("userAuthStatus", "");
        u.info.addProperty("driverAuthStatus", "");
        u.info.addProperty("carAuthStatus", "");
        u.info.addProperty("taxiCardFlag", "0");
        u.info.addProperty("isAgreeCard", "0");
        u.info.addProperty("avatarUrl", "");
        usersByMobile.put(mobile, u);
        return u;
    }

    public String newSession(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(u));
        return token;
    }

    public void endSession(String token) {
        sessions.remove(token);
    }

    /** Ends every session of a user (the account is gone). */
    public void endSessions(User u) {
        sessions.values().removeIf(s -> s.user == u);
    }

    /** The session's user, or null when the token is unknown or the session has expired. */
    public User userOf(String token) {
        if (token == null || token.isEmpty()) return null;
        Session s = sessions.get(token);
        long now = System.currentTimeMillis();
        if (s == null || now - s.lastUsed > sessionMillis) {
            sessions.remove(token);
            return null;
        }
        s.lastUsed = now;
        return s.user;
    }

    /** Makes a validate code and "sends" the SMS: printed on the start's output. */
    public String sendCode(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile + "|" + type, code);
        lastCode = code;
        // Nothing is sent; the code is only printed. The text says it lasts five minutes, but here
        // a code never expires: it stays valid until useCode takes it or a new code replaces it
        // for the same mobile and type.
        System.out.println("SMS to " + mobile + ": 您的验证码是 " + code + "（类型 " + type + "），5分钟内有效。");
        return code;
    }

    /** The code of the last SMS sent (what reaches the phone). */
    public volatile String lastCode;

    /** The code last sent to a mobile for a purpose (what the user reads in the SMS). */
    public String codeSent(String mobile, String type) {
        return codes.get(mobile + "|" + type);
    }

    /** Checks and uses up a validate code. */
    public boolean useCode(String mobile, String type, String code) {
        String key = mobile + "|" + type;
        if (code == null || code.isEmpty() || !code.equals(codes.get(key))) return false;
        codes.remove(key);
        return true;
    }

    public JsonObject station(String operatorId, String stationId) {
        for (JsonObject s : stations) {
            if (s.get("stationId").getAsString().equals(stationId)
                    && (operatorId == null || operatorId.isEmpty() || s.get("operatorId").getAsString().equals(operatorId))) {
                return s;
            }
        }
        throw new BackendServer.ApiError("3001", "站点不存在");
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
