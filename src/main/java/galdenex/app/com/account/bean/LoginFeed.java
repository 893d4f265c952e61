/*
 * Login reply payload holding only a session id, which this class reads but never sets.
 */
package galdenex.app.com.account.bean;

public class LoginFeed {

    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }
}
