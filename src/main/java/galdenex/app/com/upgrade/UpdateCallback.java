package galdenex.app.com.upgrade;

/**
 * callback
 */
public interface UpdateCallback {

    // app max length
    void start(int length);

    // app current progress
    void refresh(int progress);

    // download over if dialog live
    void over();

    // download error show
    void error(int code);

    // error code: network not available
    int ERROR_CONNECT = 10;

    // error code: download outtime
    int ERROR_OUTTIME = 11;

    // error code: IO exception
    int ERROR_IO = 12;

    // error code: default error
    int ERROR_OTHER = 13;

    // default INSTANCE.
    public static final UpdateCallback DEFAULT = new UpdateCallback() {
        // No-op implementation, so code holding DEFAULT can call any callback method without a
        // null check.
        public void start(int length) {
        }

        public void refresh(int progress) {
        }

        public void over() {
        }

        public void error(int code) {
        }
    };
}
