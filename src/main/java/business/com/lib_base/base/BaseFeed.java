package business.com.lib_base.base;

/**
 * Reply envelope of every request: code "0" means success, msg is the server's message.
 */
public class BaseFeed {
    /**
     * Gson fills these from the reply's "code" and "msg" keys; there are no setters.
     */
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
