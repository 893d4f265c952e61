package business.com.datarepository.sphelper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's preferences file. {@link #getInstance(Context)} must run before the
 * other calls; each call points them at that context's application preferences.
 */
public class SharedPreferencesHelper {
    /** The one preferences file of the data repository. */
    public static final String FILE_NAME = "business_data";

    private static SharedPreferencesHelper instance;
    /**
     * This is static and null until getInstance gets a non-null context; put, getString and clear
     * throw NullPointerException before that.
     */
    private static SharedPreferences sp;

    private SharedPreferencesHelper() {
    }

    public static synchronized SharedPreferencesHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesHelper();
        }
        if (context != null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            // The last context given wins, and every context opens the same file name.
            sp = app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return instance;
    }

    public static void put(String key, String value) {
        // apply writes to disk in the background, but a read right after already sees the value.
        sp.edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void clear() {
        sp.edit().clear().apply();
    }
}
