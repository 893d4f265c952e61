package business.com.datarepository.repository;

import android.content.Context;

import business.com.datarepository.sphelper.SharedPreferencesHelper;

/**
 * Entry point for the app's locally kept strings (session id, device code, location, rule URLs).
 * Every value lives in the one preferences file of {@link SharedPreferencesHelper}.
 */
public class DataManagementCenter {
    private final Context context;

    /**
     * Only the application context is kept, so the store holds no activity.
     */
    public DataManagementCenter(Context context) {
        // A fragment not yet attached passes a null activity: the values then come from the file opened before.
        this.context = context != null && context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Stores the value under the key. */
    public void addData(DataType type, String key, String value) {
        if (type == DataType.sp) {
            // This points the shared file at this context before each use. A null context reuses
            // the file opened before; if none was opened, it throws NullPointerException.
            SharedPreferencesHelper.getInstance(context);
            SharedPreferencesHelper.put(key, value);
        }
    }

    /** The value stored under the key, or "" when there is none. */
    public String getDataString(DataType type, String key) {
        if (type == DataType.sp) {
            SharedPreferencesHelper.getInstance(context);
            return SharedPreferencesHelper.getString(key, "");
        }
        return "";
    }

    /** Removes every value of that kind. */
    public void clearData(DataType type) {
        if (type == DataType.sp) {
            SharedPreferencesHelper.getInstance(context);
            // This clears every key in the file, not only the keys this instance wrote.
            SharedPreferencesHelper.clear();
        }
    }
}
