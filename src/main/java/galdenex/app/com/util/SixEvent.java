/*
 * Wraps one message string, fixed at construction, exposed through a getter.
 */
package galdenex.app.com.util;

public class SixEvent {

    private String mMsg;

    public SixEvent(String msg) {
        mMsg=msg;
    }

    public  String getMsg(){
        return  mMsg;
    }

}
