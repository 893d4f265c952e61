package business.com.commonutils;

/**
 * Small helpers: masked mobile numbers, double-click guard.
 */
public class Tool {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * The mobile number with its middle four digits hidden: "13812345678" gives "138****5678".
     * Texts shorter than 11 characters come back unchanged.
     */
    public static String changeMobile(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        // Everything from index 7 on is kept, so a 12-character text keeps five trailing
        // characters.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * True when called again within 500 ms of the last accepted call; the window is shared by
     * every caller of this class and of {@link Tools#isFastDoubleClick()}.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // The first call passes because lastClickTime starts at 0. A rejected call doesn't restart
        // the window.
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
