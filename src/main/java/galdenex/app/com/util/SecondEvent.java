package galdenex.app.com.util;

/**
 * Event carrying one message string; the message may be null.
 */
public class SecondEvent {

    private String mMsg;

    public SecondEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
