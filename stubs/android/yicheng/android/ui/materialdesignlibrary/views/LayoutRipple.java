// Stand-in for materialdesignlibrary's LayoutRipple (library not served): a plain RelativeLayout, without the ripple.
package yicheng.android.ui.materialdesignlibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LayoutRipple extends RelativeLayout {

    public LayoutRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
