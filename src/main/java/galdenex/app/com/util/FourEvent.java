/*
 * Wraps one message string, fixed at construction, exposed through a getter.
 */
package galdenex.app.com.util;

public class FourEvent {

    private String mMsg;

    public FourEvent(String msg) {
        mMsg=msg;
    }

    public  String getMsg(){
        return  mMsg;
    }
}
