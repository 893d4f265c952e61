package business.com.commonutils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers.
 */
public class DateUtil {

    /** Styles tried, in this order, to read a date text whose style is not known. */
    private static final DateStyle[] PARSE_ORDER = {
            DateStyle.YYYY_MM_DD_HH_MM_SS_EN, DateStyle.YYYY_MM_DD_HH_MM_EN, DateStyle.YYYY_MM_DD_EN,
            DateStyle.YYYY_MM_DD_HH_MM_SS_CN, DateStyle.YYYY_MM_DD_HH_MM_CN, DateStyle.YYYY_MM_DD_CN,
            DateStyle.MM_DD_CN
    };

    /**
     * Reads the date text in whichever known style it is written (a millisecond timestamp also
     * works) and writes it in the given style, e.g. "2019-05-06 08:30:00" with MM_DD_CN gives
     * "05月06日". Returns null when the text can't be read.
     */
    public static String StringToString(String date, DateStyle newStyle) {
        Date d = parse(date);
        if (d == null || newStyle == null) {
            return null;
        }
        // Locale.CHINA keeps the output the same whatever the device locale is.
        return new SimpleDateFormat(newStyle.getValue(), Locale.CHINA).format(d);
    }

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        String text = date.trim();
        // Ten to thirteen digits count as a timestamp: ten digits are seconds, eleven to thirteen
        // are milliseconds.
        if (text.matches("\\d{10,13}")) {
            long time = Long.parseLong(text);
            return new Date(text.length() == 10 ? time * 1000 : time);
        }
        for (DateStyle style : PARSE_ORDER) {
            SimpleDateFormat format = new SimpleDateFormat(style.getValue(), Locale.CHINA);
            // Strict parsing rejects values like month 13 instead of rolling them over.
            format.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = format.parse(text, pos);
            // The whole text must be consumed, so "yyyy-MM-dd" won't accept a text that also has a
            // time. A MM_DD_CN text is read with year 1970.
            if (d != null && pos.getIndex() == text.length()) {
                return d;
            }
        }
        return null;
    }

    /**
     * The date distanceDay days from today as "yyyy-MM-dd": -1 is yesterday, 1 tomorrow.
     */
    public static String getOldDate(int distanceDay) {
        Calendar calendar = Calendar.getInstance();
        // Adding days crosses month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, distanceDay);
        return new SimpleDateFormat(DateStyle.YYYY_MM_DD_EN.getValue(), Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Whether the current time of day lies in the slot from startTime to endTime, both written
     * "HH:mm" or "HH:mm:ss" (an end of "24:00" means midnight). A slot whose end is before its
     * start runs over midnight. False when either time can't be read.
     */
    public static boolean timeCompare2(String startTime, String endTime) {
        int start = secondsOfDay(startTime);
        int end = secondsOfDay(endTime);
        if (start < 0 || end < 0) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        // Seconds since midnight in the device time zone, from 0 to 86399.
        int current = now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
        if (start <= end) {
            // The start is inclusive and the end exclusive. "24:00" is 86400, above every current
            // time.
            return current >= start && current < end;
        }
        // For example, "22:00" to "06:00" has start 79200 above end 21600, so 23:00 and 05:00 are
        // inside.
        return current >= start || current < end;
    }

    private static int secondsOfDay(String time) {
        if (time == null) {
            return -1;
        }
        String[] parts = time.trim().split(":");
        // "8" alone or "8:00:00:00" can't be read, and -1 marks that.
        if (parts.length < 2 || parts.length > 3) {
            return -1;
        }
        try {
            int seconds = Integer.parseInt(parts[0].trim()) * 3600 + Integer.parseInt(parts[1].trim()) * 60;
            if (parts.length == 3) {
                seconds += Integer.parseInt(parts[2].trim());
            }
            return seconds;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
