package galdenex.app.com.view;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * TextView that counts seconds up from the time given to initTime, shown as HH:mm:ss.
 */
public class Tasktimer extends AppCompatTextView {

    private long mSeconds;
    private final Handler mHandler = new Handler();
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSeconds++;
            showTime();
            // Each tick posts the next one, so the count goes on until stop() removes it.
            mHandler.postDelayed(this, 1000);
        }
    };

    public Tasktimer(Context context) {
        super(context);
    }

    public Tasktimer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Tasktimer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param seconds 已经过的秒数
     */
    public void initTime(long seconds) {
        mSeconds = seconds;
        showTime();
    }

    /**
     * Starting again while running does not speed the count up.
     */
    public void start() {
        // Removing first keeps a single tick queued; without it each start() would add one more
        // second per second.
        mHandler.removeCallbacks(mTick);
        // The first tick comes a full second later, so the value from initTime stays shown for one
        // second.
        mHandler.postDelayed(mTick, 1000);
    }

    public void stop() {
        mHandler.removeCallbacks(mTick);
    }

    /**
     * The count also stops when the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    private void showTime() {
        // Hours do not wrap at 24. For example 3725 s shows "01:02:05" and 90000 s shows
        // "25:00:00".
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", mSeconds / 3600, mSeconds % 3600 / 60, mSeconds % 60));
    }
}
