/*
 * Adds no behaviour to Tasktimer. Its three constructors pass straight through, so counting,
 * start, stop and the stop on detach are all inherited.
 */
package galdenex.app.com.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * The charging screen's elapsed-time counter: a {@link Tasktimer}.
 */
public class TasktimerOld extends Tasktimer {

    public TasktimerOld(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form when the view is declared in XML.
     */
    public TasktimerOld(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TasktimerOld(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
