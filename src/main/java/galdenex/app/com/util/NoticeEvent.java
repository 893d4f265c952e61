package galdenex.app.com.util;

/**
 * Event carrying one message string; the message may be null.
 */
public class NoticeEvent {

    private String mMsg;

    public NoticeEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
