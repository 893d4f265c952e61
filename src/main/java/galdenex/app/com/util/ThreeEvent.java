/*
 * Wraps one message string, fixed at construction, exposed through a getter.
 */
package galdenex.app.com.util;

public class ThreeEvent {

    private String mMsg;

    public ThreeEvent(String msg) {
        mMsg=msg;
    }

    public  String getMsg(){
        return  mMsg;
    }

}
