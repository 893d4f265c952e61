/*
 * Static facade over the update dialog: createLoader must run first, keeping one shared instance
 * and building a fresh UpdateDialog on every call. Each later setter checks that both exist,
 * forwards its value to the dialog and returns the shared instance for chaining, or null when
 * setup has not happened. Because the setters are static, a chained call on a null result still
 * runs rather than throwing. show() displays the configured dialog, and isNetworkAvailable is a
 * standalone connectivity check.
 */
package galdenex.app.com.upgrade;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * download manager
 */
public class UpdateManager {


    // manager
    private static UpdateManager mUpdateManager;

    // context
    private static Context mContext;

    // update dialog
    private static UpdateDialog mUpdateDialog;

    // callback
    private UpdateCallback callback = UpdateCallback.DEFAULT;
    // TAG
    private static String TAG = UpdateManager.class.getName();

    public static Context getmContext() {
        return mContext;
    }

    /**
     * Replaces the shared context; later createLoader calls do not, since the constructor runs
     * only once.
     */
    public static void setmContext(Context mContext) {
        UpdateManager.mContext = mContext;
    }

    private UpdateManager(Context context) {
        this.mContext = context;
    }

    /**
     * init download manager
     */
    public static UpdateManager createLoader(Context context) {
        // The instance, and with it the context, is created only on the first call; later calls
        // reuse it.
        if (mUpdateManager == null) {
            mUpdateManager = new UpdateManager(context);
        }
        // The dialog is rebuilt on every call, so settings forwarded to an earlier dialog are
        // dropped.
        mUpdateDialog = new UpdateDialog(context);
        return mUpdateManager;
    }

    /**
     * config url
     */
    public static UpdateManager url(String apkUrl) {
        // Returns null before createLoader; the same two checks guard every setter below.
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null) {
            return null;
        }
        // An empty or null url shows a short toast and returns null without touching the dialog.
        if (TextUtils.isEmpty(apkUrl)) {
            Toast.makeText(mContext, "下载url不能为空", Toast.LENGTH_SHORT).show();
            return null;
        }
        mUpdateDialog.configUrl(apkUrl);
        return mUpdateManager;
    }

    /**
     * show download dialog
     */
    public static void show() {
        if (mUpdateManager == null) {
            return;
        }
        if (mUpdateDialog == null) {
            return;
        }
        // Shows whatever url, text and flags were forwarded to the current dialog.
        mUpdateDialog.show();
    }

    // 设置提示语句
    public static UpdateManager content(String content, String versionNew, String versionCode) {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null) {
            return null;
        }
        // Passes the message and both version strings unchanged to the dialog.
        mUpdateDialog.content(content, versionNew, versionCode);
        return mUpdateManager;
    }

    /**
     * setting isContinue
     *
     * @param isContinue : true -> can be continue , false -> can't be continue
     */
    public static UpdateManager isContinue(boolean isContinue) {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null) {
            return null;
        }
        mUpdateDialog.isContinue(isContinue);
        return mUpdateManager;
    }

    public static UpdateManager isNofityEnable(boolean isNotifyEnable) {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null) {
            return null;
        }
        mUpdateDialog.isNotifyEnable(isNotifyEnable);
        return mUpdateManager;
    }

    public static UpdateManager openDebug() {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null) {
            return null;
        }
        mUpdateDialog.openDebug();
        return mUpdateManager;
    }

    /**
     * Same as openDebug() but hands the dialog a caller-chosen tag.
     */
    public static UpdateManager openDebug(String tag) {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null) {
            return null;
        }
        mUpdateDialog.openDebug(tag);
        return mUpdateManager;
    }


    /**
     * setting callback
     *
     * @param callback : implements UpdateCallback
     */
    public static UpdateManager callback(UpdateCallback callback) {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null) {
            return null;
        }
        // The callback goes to the dialog, not to this class's callback field, which stays at
        // UpdateCallback.DEFAULT.
        mUpdateDialog.setCallback(callback);
        return mUpdateManager;
    }


    public static UpdateManager isForceUpdate(boolean isForcceUpdate) {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null) {
            return null;
        }
        mUpdateDialog.isForceUpdate(isForcceUpdate);
        return mUpdateManager;
    }

    /**
     * Reports true only when the connectivity service exists and its active network reports
     * connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            // 如果仅仅是用来判断网络连接
            NetworkInfo ni = cm.getActiveNetworkInfo();
            return ni != null && ni.isConnected();
        }
    }

}
