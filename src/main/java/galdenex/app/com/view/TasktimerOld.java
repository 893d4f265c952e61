package galdenex.app.com.view;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * TextView that shows an elapsed time as HH:mm:ss and adds one second every second once
 * started.
 */
public class TasktimerOld extends AppCompatTextView {

    private long mSeconds;
    private final Handler mHandler = new Handler();
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSeconds++;
            showTime();
            mHandler.postDelayed(this, 1000);
        }
    };

    public TasktimerOld(Context context) {
        super(context);
    }

    public TasktimerOld(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TasktimerOld(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, 1000);
    }

    public void stop() {
        mHandler.removeCallbacks(mTick);
    }

    private void showTime() {
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", mSeconds / 3600, mSeconds % 3600 / 60, mSeconds % 60));
    }
}
