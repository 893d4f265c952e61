package business.com.commonutils;

/**
 * Date text patterns for {@link DateUtil}: EN with dashes and colons, CN with 年月日.
 */
public enum DateStyle {
    /**
     * These are SimpleDateFormat patterns: MM is the month, mm the minute, HH the 0-23 hour.
     */
    YYYY_MM_DD_HH_MM_SS_EN("yyyy-MM-dd HH:mm:ss"),
    YYYY_MM_DD_HH_MM_EN("yyyy-MM-dd HH:mm"),
    YYYY_MM_DD_EN("yyyy-MM-dd"),
    YYYY_MM_DD_HH_MM_SS_CN("yyyy年MM月dd日 HH:mm:ss"),
    YYYY_MM_DD_HH_MM_CN("yyyy年MM月dd日 HH:mm"),
    YYYY_MM_DD_CN("yyyy年MM月dd日"),
    MM_DD_CN("MM月dd日");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
