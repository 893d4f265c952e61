package galdenex.app.com.util;

import com.google.gson.Gson;

import galdenex.app.com.global.Constant;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the signed fields of every request.
 */
public class SignUtils {

    /**
     * Returns {appId, timestamp (seconds), data (JSON of data, "{}" when null), sign, token ("" when
     * null)}; sign = upper-case hex MD5 of appId + data + timestamp + Constant.SECRETKEY.
     */
    public static HashMap<String, String> getParams(Map<String, String> data, String token) {
        // Null data becomes an empty map, so "data" is "{}".
        String json = new Gson().toJson(data == null ? new HashMap<String, String>() : data);
        // Whole seconds, truncated: 1234567 ms gives "1234".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", Constant.appId);
        params.put("timestamp", timestamp);
        params.put("data", json);
        // The one json string is both sent and signed, so the two match byte for byte. The
        // concatenation order must stay as it is for the sign to match.
        params.put("sign", md5(Constant.appId + json + timestamp + Constant.SECRETKEY));
        params.put("token", token == null ? "" : token);
        return params;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // %032X pads to 32 upper-case hex digits. BigInteger drops leading zeros, so a digest
            // whose first byte is below 0x10 would otherwise give 31 digits.
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Every Java platform must provide MD5 and UTF-8, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
