package business.com.commonutils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class ValidateUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** A mainland China mobile number: 11 digits, a 1 then 3-9. */
    public static boolean checkPhoneNumber(String phone) {
        // The whole text must match, so spaces, dashes or a +86 prefix fail.
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
