/*
 * Shared static strings for an application id and a secret key.
 */
package galdenex.app.com.global;

public class Constant {

    public static String appId = "YOUR_APP_ID";
    public static String SECRETKEY = "YOUR_SECRET_KEY";
}
