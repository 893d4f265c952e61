package business.com.commonutils;

/**
 * String checks.
 */
public class StringUtils {

    /** True for null and "". */
    public static boolean isEmpty(String str) {
        // Whitespace is not empty: " " gives false.
        return str == null || str.length() == 0;
    }
}
