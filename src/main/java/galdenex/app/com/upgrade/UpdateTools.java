package galdenex.app.com.upgrade;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;

/**
 * download tool
 */
public class UpdateTools {

    // TAG
    private static String TAG = UpdateTools.class.getName();

    /**
     * get cache dir for apk file
     *
     * @param context : context
     */
    public static File getCacheFile(Context context, int download) {
        // Negative values or exactly 1 try external storage first; any other value, such as 0 or
        // 2, always uses the internal cache dir.
        if (download < 0 || download == 1) {
            File externalStorageDir = null;
            // Before doing cache to the external storage, ensure:
            // 1. The external storage is mounted and available
            // 2. The app has WRITE_EXTERNAL_STORAGE permission
            if (Environment.MEDIA_MOUNTED
                    .equals(Environment.getExternalStorageState())) {
                if (hasStoragePermission(context,
                        "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    externalStorageDir = getExStorageDir(context);
                }
            }
            // Falls back to internal cache when storage is unmounted, permission is missing or the
            // directory cannot be created.
            if (externalStorageDir != null) {
                return externalStorageDir;
            }
        }
        return context.getCacheDir();
    }

    /**
     * get cache dir for ZGZhishu
     *
     * @param context : context
     */
    private static File getExStorageDir(Context context) {
        // Path is <external storage>/ZGZhishu/apk, created on demand.
        File cacheDir = new File(
                new File(Environment.getExternalStorageDirectory(), "ZGZhishu"), "apk");
        // mkdirs failing on a missing directory returns null so the caller falls back to internal
        // cache.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            android.util.Log.w(TAG,
                    "Unable to create external cache directory");
            return null;
        }
        return cacheDir;
    }

    public static boolean hasStoragePermission(Context context,
                                               String permissionType) {
        return context.checkCallingOrSelfPermission(permissionType)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 根据id获取String内容
     *
     * @param context    上下文对象
     * @param idString   字符串的id
     * @param defaultStr 默认字符串
     * @return 返回字符串的内容
     */
    public static String getStringById(Context context, String idString,
                                       String defaultStr) {
        Resources res = context.getResources();
        // 给出的id字符串
        String packageName = context.getPackageName();
        // getIdentifier returns 0 when no string resource has this name, so defaultStr is
        // returned.
        int resId = res.getIdentifier(idString, "string", packageName);
        String result = defaultStr;
        if (resId > 0) {
            result = res.getString(resId);
        }
        return result;
    }

    /**
     * 获取SDCard的剩余空间
     *
     * @return SDCard的剩余空间
     */
    public static long readSDCard() {
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();
            // Result is in KB, e.g. 1000 available blocks of 4096 bytes give 4000. blockCount is
            // read but unused.
            return availCount * blockSize / 1024;
        }
        // -1 means external storage is not mounted; isSpaceEnable treats it as not enough space.
        return -1;
    }

    /**
     * @return -1 都不够，1sdcard够，2system够
     */
    public static int isSpaceEnable() {
        // Threshold is 30720 KB, about 30 MB, checked on external storage first, then on the
        // internal data partition.
        if (UpdateTools.readSDCard() < 10 * 3 * 1024) {
            long sySize = UpdateTools.readSystem();
            final long space = 10 * 3 * 1024;
            if (sySize < space) {
                return -1;
            }
            // 2 means only the internal data partition has at least 30720 KB free.
            return 2;
        }
        return 1;
    }

    /**
     * 获取内部存储(data分区)剩余空间
     */
    public static long readSystem() {
        File root = Environment.getDataDirectory();
        StatFs sf = new StatFs(root.getPath());
        long blockSize = sf.getBlockSize();
        long blockCount = sf.getBlockCount();
        long availCount = sf.getAvailableBlocks();
        return availCount * blockSize / 1024;
    }

}
