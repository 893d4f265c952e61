package business.com.commonutils;

import java.util.regex.Pattern;

/**
 * Regular-expression (正则) checks of user input.
 */
public class ZhengzeMatcherUtil {
    /** Letters and digits only, at least one of each, 6 to 16 long. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    /** An amount above 0 with at most two decimals, no leading zeros. */
    private static final Pattern MONEY = Pattern.compile("^(([1-9]\\d*)(\\.\\d{1,2})?|0\\.(0[1-9]|[1-9]\\d?))$");

    /** 密码必须包含字母和数字，并且长度在6-16之间. */
    public static boolean verifyPassword(String password) {
        // The lookaheads need one digit and one letter: "abcdef" and "123456" fail, while "abc123"
        // passes.
        return password != null && PASSWORD.matcher(password).matches();
    }

    /** 充值金额需大于0，小数点后2位: e.g. "50", "0.5", "12.34"; not "0", "0.00" or "1.234". */
    public static boolean isMatcherMoney2(String money) {
        // "0.05" passes, while "01", "1." and ".5" fail.
        return money != null && MONEY.matcher(money).matches();
    }
}
