// Part of the backend stand-in (stubs/server): the app's server, replaced by a small working one for the start and the tests.
package galdenex.app.com.devtools.server;

import static galdenex.app.com.devtools.server.BackendServer.map;

import com.google.gson.JsonObject;

import galdenex.app.com.devtools.server.BackendServer.ApiError;

/** Accounts, validate codes, sessions, the user's summary, start-up tips and versions. */
final class AccountApi {
    private AccountApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.route("common/checkMobile", c -> map("ifExist", st.usersByMobile.containsKey(c.get("mobile").trim()) ? "1" : "0"));
        s.route("common/getValidateCode", c -> {
            String mobile = c.get("mobile").trim(), type = c.get("validateCodeType");
            checkMobile(mobile);
            boolean exists = st.usersByMobile.containsKey(mobile);
            if (("1".equals(type) || "3".equals(type)) && exists) throw new ApiError("1002", "该手机号已注册");
            if ("2".equals(type) && !exists) throw new ApiError("1003", "该手机号未注册");
            st.sendCode(mobile, type);
            return null;
        });
        s.route("register", c -> {
            String mobile = c.get("mobile").trim();
            if (st.usersByMobile.containsKey(mobile)) throw new ApiError("1002", "该手机号已注册");
            if (c.get("password").length() < 6) throw new ApiError("1004", "密码至少6位");
            useCode(st, c, mobile, "1");
            st.addUser(mobile, c.get("password"));
            return null;
        });
        BackendServer.Handler login = c -> {
            Store.User u = st.usersByMobile.get(c.get("loginName").trim());
            if (u == null || !u.password.equals(c.get("password"))) throw new ApiError("1006", "账号或密码错误");
            return signIn(st, u);
        };
        s.route("login", login);
        s.route("loginWithoutCaptcha", login);
        s.route("logout", c -> {
            st.endSession(c.token());
            return null;
        });
        s.route("forgetPassword", c -> {
            Store.User u = st.usersByMobile.get(c.get("mobile").trim());
            if (u == null) throw new ApiError("1003", "该手机号未注册");
            useCode(st, c, u.mobile, "2");
            u.password = c.get("newPassword");
            return null;
        });
        s.route("user/preview", c -> {
            Store.User u = c.user();
            JsonObject info = u.info.deepCopy();
            info.addProperty("mb", u.mobile);
            return info;
        });
        s.route("update", c -> {
            JsonObject v = st.seed.getAsJsonObject("version");
            boolean newer = compareVersions(v.get("current").getAsString(), c.get("version")) > 0;
            return map("updateUrl", newer ? s.url() + v.get("updatePath").getAsString() : "", "version", v.get("current").getAsString());
        });
        // the update's file at url() + the seed's path; a small zip stands for the apk
        s.page("download", "application/vnd.android.package-archive", rest -> {
            JsonObject v = st.seed.getAsJsonObject("version");
            return ("download/" + rest).equals(v.get("updatePath").getAsString()) ? apk(v.get("current").getAsString()) : null;
        });
        s.route("getTips", c -> st.seed.getAsJsonObject("tips"));
        s.route("agreementUrl", c -> map("agreementUrl", st.seed.get("agreementUrl").getAsString()));
    }

    private static byte[] apk(String version) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            zip.write(version.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** 1001 unless the mobile is 11 digits starting with 1. */
    static void checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new ApiError("1001", "手机号格式不正确");
    }

    /** Uses up the call's validateCode, sent to the mobile for the purpose; 1005 when it does not match. */
    static void useCode(Store st, BackendServer.Call c, String mobile, String type) {
        if (!st.useCode(mobile, type, c.get("validateCode").trim())) throw new ApiError("1005", "验证码错误或已失效");
    }

    /** LoginFeed: a new session for the user. */
    static Object signIn(Store st, Store.User u) {
        return map("sessionId", st.newSession(u), "mobile", u.mobile);
    }

    /** Compares dotted version numbers; an empty or unreadable version counts as oldest. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
