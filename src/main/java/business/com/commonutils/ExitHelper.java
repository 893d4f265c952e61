package business.com.commonutils;

import android.view.KeyEvent;

/**
 * "Press back twice to exit".
 */
public class ExitHelper {

    public interface IExitInterface {
        /** First back press: tell the user to press again. */
        void showExitTip();

        /** Second back press within the interval. */
        void exit();
    }

    /**
     * Feed it the activity's onKeyDown. A back press shows the tip; another back press within
     * the interval (ms) exits. Other keys are not handled.
     */
    public static class TwicePressHolder {
        private final IExitInterface exitInterface;
        private final long interval;
        private long lastPressTime;

        public TwicePressHolder(IExitInterface exitInterface, long interval) {
            this.exitInterface = exitInterface;
            this.interval = interval;
        }

        public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            long now = System.currentTimeMillis();
            // Because of the zero check, the first press after creation or after an exit only
            // shows the tip.
            if (lastPressTime > 0 && now - lastPressTime < interval) {
                // The reset makes a further press start over instead of exiting again.
                lastPressTime = 0;
                exitInterface.exit();
            } else {
                lastPressTime = now;
                exitInterface.showExitTip();
            }
            // Every back press is consumed, so the activity's own back handling never runs.
            return true;
        }
    }
}
