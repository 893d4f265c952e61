/*
 * Static helpers for an Android app, grouped around a few jobs: turning "yyyy-MM-dd HH:mm:ss"
 * strings into display text, often relative to a second reference time through daysOfTwo; parsing
 * and formatting numbers with fallback defaults; rewriting EditText input with TextWatchers;
 * reading screen and view sizes; throttling clicks; and regex checks on phone and vehicle numbers.
 * Most time formatters start from the current time and keep it when parsing fails, so bad input
 * yields a formatted "now" instead of an error. The only shared state is lastClickTime, read and
 * written by isFastDoubleClick; checkQuickClick keeps its timestamp on each View instead.
 */
package business.com.commonutils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class Util {

    /**
     * Time in milliseconds of the last click that isFastDoubleClick let through. It starts at 0,
     * so the first call returns false. It is a single static value for all callers, so a click on
     * any view counts against clicks on every other view.
     */
    private static long lastClickTime;

    /**
     * Opens the package installer view for the given APK Uri; a null Uri does nothing. The intent
     * is started from the activity's base context, which is why FLAG_ACTIVITY_NEW_TASK is added
     * before startActivity.
     */
    public static void installApk(Activity activity, Uri mApUri) {
        if (mApUri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Both branches set the same data and MIME type. From Android N on, the
            // read-permission grant is added so the app handling the intent can open a content Uri
            // it does not own.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.setDataAndType(mApUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(mApUri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.getBaseContext().startActivity(intent);
        }
    }

    /**
     * 输出日志
     * log太长无法完整输出
     *
     * @param log
     */
    public static void LogOutPut(String log) {
        // Android truncates very long log messages, so text over 4000 characters is split into
        // pieces of at most 4000. For a 9000-character string, chunkCount is 2 and the loop, which
        // uses <= to include the remainder, logs [0,4000), [4000,8000) and [8000,9000). A null log
        // throws at length().
        if (log.length() > 4000) {
            Log.v("log数据", "sb.length = " + log.length());
            int chunkCount = log.length() / 4000;     // integer division
            for (int i = 0; i <= chunkCount; i++) {
                int max = 4000 * (i + 1);
                // Once the chunk end reaches the length, the last piece takes everything from 4000
                // * i to the end, so substring never gets an end index past the string.
                if (max >= log.length()) {
                    Log.v("log数据", "chunk " + i + " of " + chunkCount + ":" + log.substring(4000 * i));
                } else {
                    Log.v("log数据", "chunk " + i + " of " + chunkCount + ":" + log.substring(4000 * i, max));
                }
            }
        } else {
            Log.v("log数据", log);
        }
    }

    /**
     * 功能描述：时间转换（将yyyy-MM-dd HH:mm:ss字符串转为显示格式）
     *
     * @param ltime
     * @return string
     */
    public static String time(String ltime) {
        // Each call builds its own SimpleDateFormat objects, so none is shared between threads.
        // Both use the default locale and time zone.
        SimpleDateFormat df = new SimpleDateFormat("MM月dd日 HH:mm");
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Starts as the current time and is replaced only by a successful parse, so unparseable
        // input prints the current month, day and time. An input ending in 14:30:00 gives its
        // month and day followed by 14:30.
        Date d = new Date();
        try {
            d = dfs.parse(ltime);

        } catch (Exception e) {
            e.printStackTrace();    //输出异常信息
        }
        return df.format(d);
    }
    /**
     * 功能描述：时间转换（将yyyy-MM-dd HH:mm:ss字符串转为显示格式）
     *
     * @param ltime
     * @return string
     */
    public static String time3(String ltime) {
        // Same parse-or-now fallback as time(String), but the output keeps only month and day and
        // drops the clock time.
        SimpleDateFormat df = new SimpleDateFormat("MM月dd日");
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date d = new Date();
        try {
            d = dfs.parse(ltime);

        } catch (Exception e) {
            e.printStackTrace();    //输出异常信息
        }
        return df.format(d);
    }

    /**
     * 功能描述：时间转换（将yyyy-MM-dd HH:mm:ss字符串转为显示格式）
     *
     * @param ltime
     * @return string
     */
    public static String time4(String ltime, String serversTime) {
        // Shows the full year only when ltime and serversTime fall in different years; otherwise
        // it shows month, day and time. Parse errors are swallowed without logging.
        SimpleDateFormat df = new SimpleDateFormat("MM月dd日 HH:mm");
        SimpleDateFormat df2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String outputTime;

        Calendar aCalendar = Calendar.getInstance();
        int yearL = aCalendar.get(Calendar.YEAR);
        int yearService = yearL;
        Date d = new Date();
        Date dst = new Date();
        // Both years are read only after both parses succeed. If either parse throws, yearL and
        // yearService both stay at the current year and the short form without a year is used,
        // even when ltime itself was parsed.
        try {
            d = dfs.parse(ltime);
            dst = dfs.parse(serversTime);
            aCalendar.setTime(d);
            yearL = aCalendar.get(Calendar.YEAR);
            aCalendar.setTime(dst);
            yearService = aCalendar.get(Calendar.YEAR);
        } catch (Exception e) {
        }


        //不是今年
        if (yearL != yearService) {

            outputTime = df2.format(d);
        } else {
            outputTime = df.format(d);
        }

        return outputTime;
    }

    /**
     * 功能描述：时间转换（将yyyy-MM-dd HH:mm:ss字符串转为显示格式）
     *
     * @param ltime
     * @return string
     */
    public static String time5(String ltime) {
        // Always includes the year. A parse failure is silently replaced by the current time.
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date d = new Date();
        try {
            d = dfs.parse(ltime);

        } catch (Exception e) {
        }
        return df.format(d);
    }

    /**
     * 两个日期相差的天数
     *
     * @param ltime
     * @param serversTime
     * @return
     */
    public static int daysOfTwo(Date ltime, Date serversTime) {
        // Calendar days are compared including the year. For example, Jan 1 against the Dec 31
        // before it gives 1, and the same date in different years does not give 0.
        Calendar aCalendar = Calendar.getInstance();
        // ltime's day comes first, so the result is positive when ltime is on a later day than
        // serversTime (2 when it is two days after) and negative when it is earlier.
        aCalendar.setTime(ltime);
        Calendar day1 = Calendar.getInstance();
        // clear() wipes the hour, minute, second and millisecond copied from getInstance's current
        // time. After set(), each calendar sits at midnight of its day, so the time of day no
        // longer affects the difference.
        day1.clear();
        day1.set(aCalendar.get(Calendar.YEAR), aCalendar.get(Calendar.MONTH), aCalendar.get(Calendar.DAY_OF_MONTH));
        aCalendar.setTime(serversTime);
        Calendar day2 = Calendar.getInstance();
        day2.clear();
        day2.set(aCalendar.get(Calendar.YEAR), aCalendar.get(Calendar.MONTH), aCalendar.get(Calendar.DAY_OF_MONTH));
        // Rounding rather than truncating absorbs days that are 23 or 25 hours long when the
        // default time zone shifts its offset: 23 hours is 0.958 days, which rounds to 1.
        return (int) Math.round((day1.getTimeInMillis() - day2.getTimeInMillis()) / (24 * 60 * 60 * 1000.0));

    }

    /**
     * 功能描述：时间转换（将yyyy-MM-dd HH:mm:ss字符串转为显示格式）
     *
     * @param ltime
     * @return string
     */
    public static String time(String ltime, String serversTime) {
        // Labels ltime relative to serversTime. The same calendar day gives "今天 HH:mm" and one day
        // after gives "明天 HH:mm". Anything else, including earlier days, gives month and day, with
        // the year added only when the years differ.
        SimpleDateFormat df = new SimpleDateFormat("MM月dd日 HH:mm");
        SimpleDateFormat dfy = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        SimpleDateFormat time = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String outputTime;


        Date d = new Date();
        Date dst = new Date();
        // If ltime fails to parse, the serversTime parse is skipped too. Both dates stay at the
        // current time, daysOfTwo returns 0, and the result is "今天" with the current clock time.
        try {
            d = dfs.parse(ltime);
            dst = dfs.parse(serversTime);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // daysOfTwo includes the year, so only the same calendar day counts as "今天".
        if (daysOfTwo(d, dst) == 0) {
            outputTime = time.format(d);
            return "今天 " + outputTime;
        } else if (daysOfTwo(d, dst) == 1) {
            outputTime = time.format(d);
            return "明天 " + outputTime;
        }

        Calendar aCalendar = Calendar.getInstance();
        aCalendar.setTime(dst);
        int yearSystem = aCalendar.get(Calendar.YEAR);
        aCalendar.setTime(d);
        int lyear = aCalendar.get(Calendar.YEAR);
        //是否同一年
        if (yearSystem == lyear) {
            outputTime = df.format(d);
        } else {
            outputTime = dfy.format(d);
        }

        return outputTime;
    }

    /**
     * 功能描述：时间转换（将yyyy-MM-dd HH:mm:ss字符串转为显示格式）
     *
     * @param ltime
     * @return string
     */
    public static String timeNew(String ltime, String serversTime) {
        // Uses the same today and tomorrow labels as time(String, String). Every other day, in any
        // year, falls through to a full "yyyy-MM-dd HH:mm" string, so no year comparison is
        // needed.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat time = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String outputTime;
        Date d = new Date();
        Date dst = new Date();
        try {
            d = dfs.parse(ltime);
            dst = dfs.parse(serversTime);
        } catch (Exception e) {

            e.printStackTrace();
        }

        //判断是否是今天
        if (daysOfTwo(d, dst) == 0) {
            outputTime = time.format(d);
            return "今天 " + outputTime;
        } else if (daysOfTwo(d, dst) == 1) {
            outputTime = time.format(d);
            return "明天 " + outputTime;
        }


        return df.format(d);
    }

    public static String timeNew5(String ltime, String serversTime) {

        // ltime is parsed and formatted with this same pattern. When the hours and minutes are
        // 00:00, only the yyyy-MM-dd part is returned. A time of 00:00:45 still counts because
        // only the first five characters of the time are checked.
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String outputTime;
        Date d = new Date();
        try {
            d = dfs.parse(ltime);
        } catch (Exception e) {

            e.printStackTrace();
        }
        outputTime = dfs.format(d);
        // The formatted string always has exactly one space, between date and time, so index 1 of
        // the split always exists.
        if (outputTime.split(" ")[1].startsWith("00:00")) {
            outputTime = outputTime.split(" ")[0];
        }

        return outputTime;
    }

    /**
     * 功能描述：时间转换（将yyyy-MM-dd HH:mm:ss字符串转为显示格式）
     *
     * @param ltime
     * @return string
     */
    public static String timeNew2(String ltime, String serversTime) {
        // Gives month, day and time, adding the year when ltime and serversTime differ in year,
        // and drops the time part at midnight, so "MM月dd日 00:00" becomes "MM月dd日". Unlike
        // time(String, String), there are no today or tomorrow labels. An exception in the
        // formatting block returns whatever outputTime held at that point, starting from the empty
        // string.
        String outputTime = "";
        SimpleDateFormat df = new SimpleDateFormat("MM月dd日 HH:mm");
        SimpleDateFormat dfy = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date();
        Date dst = new Date();
        try {
            d = dfs.parse(ltime);
            dst = dfs.parse(serversTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar aCalendar = Calendar.getInstance();
        try {
            aCalendar.setTime(dst);
            int yearSystem = aCalendar.get(Calendar.YEAR);
            aCalendar.setTime(d);
            int lyear = aCalendar.get(Calendar.YEAR);
            //是否同一年
            if (yearSystem == lyear) {
                outputTime = df.format(d);
            } else {
                outputTime = dfy.format(d);
            }
            // Both patterns put exactly one space before HH:mm, so split index 1 is the time.
            // startsWith("00:00") matches midnight to the minute.
            if (outputTime.split(" ")[1].startsWith("00:00")) {
                outputTime = outputTime.split(" ")[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return outputTime;
    }


    /**
     * 功能描述：时间转换（将yyyy-MM-dd HH:mm:ss字符串转为显示格式）
     *
     * @param ltime
     * @return string
     */
    public static String timeNew4(String ltime, String serversTime) {
        // Uses the same labels and formats as time(String, String): today, tomorrow, then month
        // and day with the year added only across years. The year step is wrapped in a try, so if
        // it throws, the empty initial value is returned.
        String outputTime = "";
        SimpleDateFormat df = new SimpleDateFormat("MM月dd日 HH:mm");
        SimpleDateFormat dfy = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        SimpleDateFormat time = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date();
        Date dst = new Date();
        try {
            d = dfs.parse(ltime);
            dst = dfs.parse(serversTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (daysOfTwo(d, dst) == 0) {
            outputTime = time.format(d);
            return "今天 " + outputTime;
        } else if (daysOfTwo(d, dst) == 1) {
            outputTime = time.format(d);
            return "明天 " + outputTime;
        }

        Calendar aCalendar = Calendar.getInstance();
        try {
            aCalendar.setTime(dst);
            int yearSystem = aCalendar.get(Calendar.YEAR);
            aCalendar.setTime(d);
            int lyear = aCalendar.get(Calendar.YEAR);
            //是否同一年
            if (yearSystem == lyear) {
                outputTime = df.format(d);
            } else {
                outputTime = dfy.format(d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return outputTime;
    }

    /**
     * 功能描述：时间转换（将yyyy-MM-dd HH:mm:ss字符串转为显示格式）
     *
     * @param ltime
     * @return string
     */
    public static String timeNew3(String ltime, String serversTime) {
        // Uses the same today and tomorrow labels as the other formatters. For every other day, df
        // and dfy both hold "yyyy/MM/dd HH:mm", so the year is always shown with slashes whichever
        // branch runs.
        String outputTime = "";
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        SimpleDateFormat dfy = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        SimpleDateFormat time = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date();
        Date dst = new Date();
        try {
            d = dfs.parse(ltime);
            dst = dfs.parse(serversTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (daysOfTwo(d, dst) == 0) {
            outputTime = time.format(d);
            return "今天 " + outputTime;
        } else if (daysOfTwo(d, dst) == 1) {
            outputTime = time.format(d);
            return "明天 " + outputTime;
        }

        Calendar aCalendar = Calendar.getInstance();
        try {
            aCalendar.setTime(dst);
            int yearSystem = aCalendar.get(Calendar.YEAR);
            aCalendar.setTime(d);
            int lyear = aCalendar.get(Calendar.YEAR);
            //是否同一年
            if (yearSystem == lyear) {
                outputTime = df.format(d);
            } else {
                outputTime = dfy.format(d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return outputTime;
    }

    /**
     * 功能描述：时间转换（将yyyy-MM-dd HH:mm:ss字符串转为显示格式）
     *
     * @param ltime
     * @return string
     */
    public static String timeNew6(String ltime, String serversTime) {
        // Has no today or tomorrow labels. df and dfy both use "yyyy/MM/dd HH:mm:ss", so the
        // result is ltime rewritten with slashes and seconds whichever year branch runs;
        // serversTime only feeds that year comparison.
        String outputTime = "";
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat dfy = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat time = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date();
        Date dst = new Date();
        try {
            d = dfs.parse(ltime);
            dst = dfs.parse(serversTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar aCalendar = Calendar.getInstance();
        try {
            aCalendar.setTime(dst);
            int yearSystem = aCalendar.get(Calendar.YEAR);
            aCalendar.setTime(d);
            int lyear = aCalendar.get(Calendar.YEAR);
            //是否同一年
            if (yearSystem == lyear) {
                outputTime = df.format(d);
            } else {
                outputTime = dfy.format(d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return outputTime;
    }

    /**
     * Drops the seconds by reformatting. They are cut, not rounded, so 14:30:59 becomes 14:30. A
     * parse failure formats the current time.
     */
    public static String timeNew7(String ltime) {
        String outputTime = "";
        SimpleDateFormat dfy = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date();
        Date dst = new Date();
        try {
            d = dfs.parse(ltime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            outputTime = dfy.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return outputTime;
    }

    /**
     * Same as timeNew7, but with slashes between year, month and day.
     */
    public static String timeNew8(String ltime) {
        String outputTime = "";
        SimpleDateFormat dfy = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date();
        Date dst = new Date();
        try {
            d = dfs.parse(ltime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            outputTime = dfy.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return outputTime;
    }

    /**
     * 功能描述：获取给定时间下一天的日期字符串
     *
     * @param serversTime
     * @return string
     */
    public static String getTommorowDay(String serversTime) {
        // Adds a fixed 86,400,000 ms (24 hours) rather than one calendar day, so when the default
        // time zone changes its offset in that span, the clock time in the result moves by that
        // change. A ParseException returns the text "输入格式错误" in place of a date string, so callers
        // must compare against it to detect failure.
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dst = new Date();
        try {
            long time = dfs.parse(serversTime).getTime();
            Date d = new Date(time + 24 * 60 * 60 * 1000);
            return dfs.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
            return "输入格式错误";
        }
    }

    /*
     * 将时间戳转换为时间字符串
     */
    public static String longToTime(long ltime) {
        // Formats epoch milliseconds in the device's default time zone, so the same ltime prints
        // differently on devices set to different zones.
        String millionSeconds = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //将long转换成Date类型
        Date dt = new Date(ltime);
        try {
            //根据你的格式将Date转换成String格式
            millionSeconds = sdf.format(dt);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return millionSeconds;
    }

    /**
     * Returns defaultInt for anything Integer.parseInt rejects, including null, empty text,
     * decimals, surrounding spaces and values outside the int range. parseInt(" 5", -1) gives -1,
     * while parseInt("12", -1) gives 12.
     */
    public static int parseInt(String numStr, int defaultInt) {
        int result = defaultInt;

        try {
            result = Integer.parseInt(numStr);
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Returns true when less than 800 ms have passed since the last accepted click. A rejected
     * click does not update lastClickTime, so taps at 0, 500, 1000 and 1500 ms give false, true,
     * false, true: the tap at 1000 is measured against 0, not 500.
     */
    public static boolean isFastDoubleClick() {
        final int MIN_CLICK_DELAY_TIME = 800;
        long time = System.currentTimeMillis();
        //两次点击如果小于800ms就认为是快速点击了
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 功能描述：获取状态栏的高度
     *
     * @param mAct
     * @return int
     */
    public static int getStatusBarHeight(Activity mAct) {
        // The top of the window's visible display frame is the space the system takes above the
        // window, and it is returned as the status bar height.
        int statusBarHeight = 0;
        Rect frame = new Rect();
        mAct.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusBarHeight = frame.top;
        return statusBarHeight;
    }

    /**
     * 功能描述：获取标题栏的高度
     *
     * @param mAct
     * @return int
     */
    public static int getTitleBarHeight(Activity mAct) {
        // statusBarHeight是上面所求的状态栏的高度
        int statusBarHeight = getStatusBarHeight(mAct);
        // The title bar height is taken as the content view's top edge minus the status bar
        // height. A top of 160 px with a 60 px status bar gives 100 px.
        int contentViewTop = mAct.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        int titleBarHeight = contentViewTop - statusBarHeight;
        return titleBarHeight;
    }

    /**
     * 功能描述：获取当前机器理论上的宽度
     *
     * @param activity
     * @return int
     */
    public static int getWindowsWidth(Activity activity) {
        // Reads DisplayMetrics of the default display in the current orientation, so width and
        // height swap when the device rotates.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        return width;
    }

    /**
     * 功能描述：获取当前机器理论上的高度
     *
     * @param activity
     * @return int
     */
    public static int getWindowsHeight(Activity activity) {
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int height = metric.heightPixels; // 屏幕高度（像素）
        return height;
    }

    /**
     * 功能描述：获取当前机器的屏幕密度
     *
     * @param activity
     * @return float
     */
    public static float getWindowsDensity(Activity activity) {
        // density is the scale from dp to px; 2.0 means one dp is two pixels. dip2px and px2dip
        // use the same value.
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        float density = metric.density; // 屏幕密度
        return density;
    }

    /**
     * 功能描述：获取当前机器的屏幕密度DPI
     *
     * @param activity
     * @return float
     */
    public static float getWindowsDensityDpi(Activity activity) {
        // densityDpi is an int in DisplayMetrics and is widened to float here.
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        float densityDpi = metric.densityDpi; // 屏幕密度DPI
        return densityDpi;
    }


    /**
     * 功能描述：设置listview的固定高度
     *
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {

        // Sets the ListView's height to the sum of all item heights plus dividers. A list without
        // an adapter is left unchanged.
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each item view is created fresh with a null convertView and measured with measure(0,
            // 0), which is an UNSPECIFIED spec in both directions. Each item therefore reports its
            // natural size without the list's width as a limit.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // One divider sits between each pair of rows, hence count - 1: three rows of 100 px with a
        // 2 px divider give 300 + 2 * 2 = 304 px. The list's padding is not added.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1)); // listView.getDividerHeight()获取子项间分隔符的高度
        listView.setLayoutParams(params);
    }

    /**
     * 功能描述：过滤密码特殊字符
     *
     * @param str
     * @return
     */
    public static String passwordFilter(String str) {
        // Removes every single quote from str and leaves all other characters, so "a'b'c" becomes
        // "abc".
        String dest = "";
        try {
            String regEx = "[']";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
            return str;
        }
        return dest;
    }

    /**
     * 功能描述：过滤字符中的特殊字符
     *
     * @param str
     * @return
     */
    public static String stringFilter(String str) {
        String dest = "";
        try {
            // After Java unescaping, the class is [/\:*?<>|" newline tab], where \: escapes the
            // colon. The removed characters are / : * ? < > | " newline and tab; a backslash
            // itself is kept. "a/b:c?d" becomes "abcd".
            String regEx = "[/\\:*?<>|\"\n\t]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
            return str;
        }
        return dest;
    }

    /**
     * 功能描述：只保留数字和小数点
     *
     * @param str
     * @return
     */
    public static String numberFilter(String str) {
        String dest = "";
        try {
            // Removes everything except digits and dots without checking that the result is a
            // valid number: "-1.5e3" becomes "1.53", and "1.2.3" stays "1.2.3".
            String regEx = "[^0-9.]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
            return str;
        }
        return dest;
    }

    /**
     * 功能描述：只保留数字和减号
     *
     * @param str
     * @return
     */
    public static String numberFilter2(String str) {
        String dest = "";
        try {
            // Keeps digits and '-', which is literal at the end of the class. Dots are removed, so
            // "-1.5" becomes "-15".
            String regEx = "[^0-9-]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
            return str;
        }
        return dest;
    }

    public static String getPrettyNumber(String number) {
        // BigDecimal.valueOf goes through Double.toString, and toPlainString avoids the exponent
        // that stripTrailingZeros can produce. "2.50" gives "2.5", and "100" gives "100" rather
        // than "1E+2". Text that is not a number throws NumberFormatException to the caller.
        return BigDecimal.valueOf(Double.parseDouble(number)).stripTrailingZeros().toPlainString();
    }

    // 是否快速点击
    public static boolean checkQuickClick(View view) {
        // Per-view version of isFastDoubleClick with a 500 ms window. The last accepted time is
        // boxed to a Long and stored in the view's tag under key -1. Taps at 0, 300 and 600 ms
        // return false, true, false, because the rejected tap at 300 does not replace the stored
        // time.
        final int TIME = 500;
        boolean isQuickClick = false;
        Object tagObj = view.getTag(-1);
        long timeNow = System.currentTimeMillis();
        // A missing tag, or one of another type, is treated as a first click and overwritten with
        // the current time.
        if (tagObj != null && tagObj instanceof Long) {
            long lastTime = (long) tagObj;
            if (timeNow - lastTime < TIME) {
                isQuickClick = true;
            } else {
                view.setTag(-1, timeNow);
            }
        } else {
            view.setTag(-1, timeNow);
        }

        return isQuickClick;
    }

    /**
     * 功能描述：判断字符串是否为空
     *
     * @param str
     * @return
     */
    public static boolean checkNull(String str) {
        // Only null and zero length count as empty; a string of spaces returns false.
        return str == null || str.length() == 0 ? true : false;
    }

    /**
     * 功能描述：判断list是否为空
     *
     * @param datas
     * @return
     */
    public static boolean checkNull(List<?> datas) {
        // Null or size zero counts as empty; a list holding only null elements does not.
        return datas == null || datas.size() == 0 ? true : false;
    }

    /**
     * 功能描述: 判断view真实的宽高  * getMeasuredWidth 是 view 希望的宽
     */
    public static void getViewSize(View view, OnGetViewSize onGetViewSize) {
        // Reports a view's measured size once it is known. The pre-draw listener runs before each
        // frame until both measured height and width are nonzero, then passes them in
        // height-then-width order and unregisters itself.
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                int height = view.getMeasuredHeight();
                int width = view.getMeasuredWidth();
                //宽高都有效时回调一次并移除监听
                if (onGetViewSize != null && height != 0 && width != 0) {
                    onGetViewSize.getSize(height, width);
                    // The observer is fetched again from the view because the one obtained at
                    // registration can be replaced once the view is attached, and removing a
                    // listener from an observer that is no longer alive throws.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return true;
            }

        });
    }

    /**
     * 功能描述：根据字典的value值移除K、V值
     *
     * @param map
     * @param value
     */
    public static void removeValue(Map<Object, Object> map, Object value) {
        // Removes every entry whose value equals value, using the iterator's remove so deletion
        // during iteration raises no ConcurrentModificationException. Keys are not compared. A
        // null map or null value returns at once, and every stored value must be non-null because
        // equals is called on it.
        if (map == null || value == null) {
            return;
        }
        Iterator<Map.Entry<Object, Object>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Object, Object> entry = it.next();
            Object getKey = entry.getKey();
            Object getValue = entry.getValue();
            if (getValue.equals(value)) {
                it.remove();
            }
        }
    }

    /**
     * 功能描述：过滤输入内容
     *
     * @param ed_money_number
     * @param decimalNumber   小数位数
     */
    public static void setEditDoubleTextChangeListener(final EditText ed_money_number, final int decimalNumber) {
        // Rewrites an EditText's text as it changes, limiting it to at most decimalNumber digits
        // after the first dot. Every setText inside onTextChanged fires this same watcher again on
        // the rewritten text, so each correction is followed by another pass until a pass makes no
        // change. Every rewrite moves the cursor to the end.
        ed_money_number.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading "0" followed by a digit drops that zero and keeps the rest. For
                // example "05.3" becomes "5.3".
                replaceStartWith(s.toString(), "00", "0", ed_money_number);
                // Each call tests the same original text, so at most one of these prefixes matches
                // in one pass. "007" loses one zero per pass: it becomes "07", then "7" in the
                // nested pass.
                replaceStartWith(s.toString(), "01", "1", ed_money_number);
                replaceStartWith(s.toString(), "02", "2", ed_money_number);
                replaceStartWith(s.toString(), "03", "3", ed_money_number);
                replaceStartWith(s.toString(), "04", "4", ed_money_number);
                replaceStartWith(s.toString(), "05", "5", ed_money_number);
                replaceStartWith(s.toString(), "06", "6", ed_money_number);
                replaceStartWith(s.toString(), "07", "7", ed_money_number);
                replaceStartWith(s.toString(), "08", "8", ed_money_number);
                replaceStartWith(s.toString(), "09", "9", ed_money_number);

                // Text starting with a dot becomes exactly "0.", and anything after the dot is
                // dropped, so pasting ".75" leaves "0.". The other checks are skipped for that
                // pass.
                if (s.toString().startsWith(".")) {
                    String content = "0.";
                    ed_money_number.setText(content);
                    ed_money_number.setSelection(content.length());
                } else {
                    // Each of these characters is stripped in turn, and s is reassigned so later
                    // checks see the text without it. "+1,5" becomes "15" through two rewrites.
                    if (s.toString().contains("+")) {
                        s = s.toString().replace("+", "");
                        ed_money_number.setText(s.toString().trim());
                        ed_money_number.setSelection(s.toString().length());
                    }
                    if (s.toString().contains("-")) {
                        s = s.toString().replace("-", "");
                        ed_money_number.setText(s.toString().trim());
                        ed_money_number.setSelection(s.toString().length());
                    }
                    if (s.toString().contains(",")) {
                        s = s.toString().replace(",", "");
                        ed_money_number.setText(s.toString().trim());
                        ed_money_number.setSelection(s.toString().length());
                    }
                    if (s.toString().contains(";")) {
                        s = s.toString().replace(";", "");
                        ed_money_number.setText(s.toString().trim());
                        ed_money_number.setSelection(s.toString().length());
                    }
                    if (s.toString().contains("*")) {
                        s = s.toString().replace("*", "");
                        ed_money_number.setText(s.toString().trim());
                        ed_money_number.setSelection(s.toString().length());
                    }
                    if (s.toString().contains("#")) {
                        s = s.toString().replace("#", "");
                        ed_money_number.setText(s.toString().trim());
                        ed_money_number.setSelection(s.toString().length());
                    }

                    // Everything after the first dot is checked. A further dot is removed, so
                    // "1.2.3" becomes "1.23". Otherwise, digits beyond decimalNumber are cut
                    // without rounding: with decimalNumber 2, "3.14159" becomes "3.14", and with
                    // decimalNumber 0, "3.5" becomes "3." because the dot stays.
                    if (s.toString().contains(".")) {
                        String strBegin = s.toString().substring(0, s.toString().indexOf(".") + 1);
                        String str = s.toString().substring(s.toString().indexOf(".") + 1);
                        if (str.contains(".")) {
                            str = str.replace(".", "");
                            String endMoney = strBegin + str;
                            ed_money_number.setText(endMoney.trim());
                            ed_money_number.setSelection(endMoney.length());
                        } else if (str.length() > decimalNumber) {
                            // The substring end is the dot index + decimalNumber + 1, which lies
                            // within the text whenever str is longer than decimalNumber. A
                            // negative decimalNumber makes substring throw, and that pass then
                            // leaves the text unchanged.
                            try {
                                String str1 = s.toString().substring(s.toString().indexOf(".") + 1
                                        , s.toString().indexOf(".") + decimalNumber + 1);

                                String endMoney = strBegin + str1;
                                ed_money_number.setText(endMoney.trim());
                                ed_money_number.setSelection(endMoney.length());
                            } catch (Exception e) {

                            }
                        }

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 功能描述：过滤输入内容
     *
     * @param editText
     */
    public static void replaceWhiteSpace(EditText editText) {
        // Removes every space character from the EditText as text is typed or pasted; tabs and
        // other whitespace stay. Splitting on " " and joining drops the spaces, and the setText
        // fires the watcher again, which finds no space and stops. The cursor goes back to start,
        // the offset where the change began.
        final EditText editText1 = editText;
        editText1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 = str1 + str[i];
                    }
                    editText1.setText(str1);
                    editText1.setSelection(start);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //替换开始位置字符
    public static void replaceStartWith(String s, String start, String end, EditText edt) {
        // Only the matched prefix is replaced by end; the rest of the text is kept.
        if (s.startsWith(start)) {
            // setText fires every TextWatcher on edt, including one that called this method,
            // before this method returns. The cursor is then put at the end of the new text.
            String content = end + s.substring(start.length());
            edt.setText(content);
            edt.setSelection(content.length());
        }
    }

    /**
     * Callback for getViewSize. It receives height first, then width, both in pixels and both
     * nonzero.
     */
    public interface OnGetViewSize {
        /**
         * 功能描述：定义一个接口功能含义包含view的真实宽高
         *
         * @param height
         * @param width
         */
        void getSize(int height, int width);
    }

    /**
     * 功能描述：判断是否是电话号码
     *
     * @param mobiles
     * @return
     */
    public static boolean isMobileNum(String mobiles) {
        // 13X、15X（除154）、180、185-189 开头，后接8位数字
        String telRegex = "^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";
        // matches() requires the whole string to fit, so exactly 11 digits are needed, three for
        // the prefix and eight after it. Spaces or a leading + fail.
        Pattern p = Pattern.compile(telRegex);
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }


    /**
     * Parses and rounds half up to two decimals. new BigDecimal(double) keeps the exact binary
     * value, so "2.675", stored slightly below 2.675, gives 2.67, while "2.5" stays 2.5. Anything
     * that fails returns defaultDouble, including null and "NaN", which BigDecimal rejects.
     */
    public static double parseDouble(String numStr, double defaultDouble) {
        double result;

        try {
            double db = Double.parseDouble(numStr);
            result = new BigDecimal(db).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            result = defaultDouble;
        }
        return result;
    }

    /**
     * Does no rounding, and "NaN" or "Infinity" pass through as those values. Double.parseDouble
     * ignores leading and trailing whitespace, unlike parseInt above. Only a parse failure,
     * including null, gives defaultDouble.
     */
    public static double parseDoubleDefault(String numStr, double defaultDouble) {
        double result;

        try {
            result = Double.parseDouble(numStr);
        } catch (Exception e) {
            result = defaultDouble;
        }
        return result;
    }

    public static String parseDoubleStr(String number, double defaultDouble) {
        // "#.00" always prints two decimals but no digit before the point for values under 1 in
        // size, so 0.5 prints ".50" and 0 prints ".00"; the branches below add the missing zero.
        // Formatting follows the default locale; if its decimal separator is not '.',
        // Double.valueOf on the result throws and the default is returned.
        DecimalFormat df=new DecimalFormat("#.00");
        String result;

        try {
            double db = Double.parseDouble(number);
            result = df.format(db);
            //处理0.00的情况
            if(".00".equals(result)){
                result = "0.00";
            } else if (Double.valueOf(result) > 0){
                //没有双零的显示小数后两位
                if(Double.valueOf(result) >= 1){
                    //处理小数点后有双零的情况
                    if(result.contains(".00")){
                        // A whole value drops the ".00", so 12 gives "12", while 12.5 gives
                        // "12.50".
                        result = result.split("\\.")[0];
                    }
                }
                //显示正小数
                else {
                    // Below 1, 0.5 gives ".50"; index 1 of the split is "50", so the result is
                    // "0.50". Negative values keep the format's output, so -0.5 stays "-.50".
                    result = "0." + result.split("\\.")[1];
                }
            }

        } catch (Exception e) {

            // The fallback is the double's own text, so a default of 0 gives "0.0", not "0.00".
            result = "" + defaultDouble;
        }
        return result;
    }
    /**
     * Like parseDoubleStr, but it keeps ".00" on whole values (12 gives "12.00") and also adds the
     * leading zero to negatives above -1, so -0.5 gives "-0.50". Values at or below -1 keep the
     * plain two-decimal form, such as "-3.00".
     */
    public static String parseDoubleStr2(String number, double defaultDouble) {
        DecimalFormat df=new DecimalFormat("#.00");
        String result;

        try {
            double db = Double.parseDouble(number);
            result = df.format(db);
            //处理0.00的情况
            if(".00".equals(result)){
                result = "0.00";
            } else if (Double.valueOf(result) > 0){

                //显示正小数
                if(Double.valueOf(result) < 1){
                    result = "0." + result.split("\\.")[1];
                }
            } else {
                //显示负小数
                if(Double.valueOf(result) > -1){
                    result = "-0." + result.split("\\.")[1];
                }
            }

        } catch (Exception e) {

            result = "" + defaultDouble;
        }
        return result;
    }

    public static String parseThreeStr(String number, double defaultDouble) {
        // Rounds to three decimals with "0.000", then getPrettyNumber strips trailing zeros: 2.5
        // gives "2.500" and then "2.5", 3 gives "3", and 1.23456 gives "1.235". On failure, the
        // default is returned as the double's text, such as "0.0".
        DecimalFormat df=new DecimalFormat("0.000");
        String result;

        try {
            double db = Double.parseDouble(number);
            result = getPrettyNumber(df.format(db));
        } catch (Exception e) {
            result = "" + defaultDouble;
        }
        return result;
    }

    /**
     * 功能描述：根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5f before the cast rounds positive results to the nearest pixel: 3 dp at
        // density 1.5 is 4.5, plus 0.5 is 5.0, giving 5 px. The cast truncates toward zero, so
        // negative inputs do not round the same way.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 功能描述：根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale;
        try {
            // If reading the density throws, for example because context is null, the method
            // returns 0 instead of failing.
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {

            e.printStackTrace();
            return 0;
        }
        // Uses the same rounding as dip2px: 5 px at density 1.5 is 3.33, plus 0.5 gives 3 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Same as parseDouble(String, double), with the scale as a parameter. A negative scale rounds
     * to tens and above, so 123 with decimalNumber -1 gives 120.0. Failures, including NaN, keep
     * defaultDouble.
     */
    public static double parseDouble(String numStr, double defaultDouble, int decimalNumber) {
        double result = defaultDouble;
        try {
            double db = Double.parseDouble(numStr);
            result = new BigDecimal(db).setScale(decimalNumber, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception ex) {

        }

        return result;
    }

    public static long timeStrToLong(String timeStr) {
        // Parses "yyyy-MM-dd HH:mm:ss" in the default time zone to epoch milliseconds. Null, empty
        // and unparseable input all give 0, which is also the value of the epoch instant itself,
        // so 0 alone cannot tell failure from that time.
        long time = 0;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (!TextUtils.isEmpty(timeStr)) {
                time = sdf.parse(timeStr).getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
            time = 0;
        }

        return time;
    }

    public static long timeStrToLong(String timeStr, String timeStyle) {
        long time = 0;

        // The formatter is built before the try, so an invalid timeStyle throws
        // IllegalArgumentException to the caller instead of returning 0.
        SimpleDateFormat sdf = new SimpleDateFormat(timeStyle);
        try {
            if (!TextUtils.isEmpty(timeStr)) {
                time = sdf.parse(timeStr).getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
            time = 0;
        }

        return time;
    }

    public static boolean isCurrentVehicleNo(String vehicleNo) {
        // The pattern allows exactly seven characters: one from the listed Chinese characters or
        // A-Z, one A-Z letter, four of A-Z or 0-9, and a last one from A-Z, 0-9 or the five listed
        // characters. Lowercase letters never match, and null or empty returns false before
        // matching.
        String matchStr = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$";
        if (TextUtils.isEmpty(vehicleNo)) {
            return false;
        }
        return vehicleNo.matches(matchStr);
    }

    /**
     * 功能描述：判断是不是手机号码（1开头，第二位为3、5、8，共11位）
     *
     * @param mobiles
     * @return boolean
     */
    public static boolean isMobileNO(String mobiles) {

        // Requires eleven digits in total: 1, then 3, 5 or 8, then nine more. matches() needs the
        // whole string to fit, and null or empty returns false first.
        String telRegex = "[1][358]\\d{9}";

        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }

    /**
     * 取消所有通知
     */
    public static void cancelAllNotifyMsg(Context context) {
        // Removes every notification this app has posted through NotificationManager; other apps'
        // notifications are not affected.
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Activity.NOTIFICATION_SERVICE);
        mNotificationManager.cancelAll();//remove all notification
    }


    /**
     * 获取当月天数
     *
     * @return
     */
    public static int getCurrentMonthDay() {

        Calendar calendar = Calendar.getInstance();
        // Setting the day to 1 and rolling back one day wraps to the last day of the same month,
        // because roll never changes the larger fields. For a 30-day month this gives 30.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDate = calendar.get(Calendar.DAY_OF_MONTH);
        return maxDate;
    }

    /**
     * 获取某年某月的天数
     *
     * @param year
     * @param month
     * @return
     */
    public static int getDaysByYearMonth(int year, int month) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // month is 1-based here and converted to Calendar's 0-based month, so 2 means February,
        // which gives 29 in a leap year.
        calendar.set(Calendar.MONTH, month - 1);
        // Setting the day to 1 stops today's day from overflowing into the next month: with a
        // current day of 31 and month 2, the date would move into March. It also lets the roll
        // below wrap to the month's last day.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDate = calendar.get(Calendar.DAY_OF_MONTH);
        return maxDate;
    }
}
