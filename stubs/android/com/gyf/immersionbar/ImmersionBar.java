// Stand-in for ImmersionBar (only androidx builds are served): colours the status bar and pads the title bar below it.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ImmersionBar {
    /** Title bars already padded, so that a second init() does not pad them again. */
    private static final Set<View> PADDED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    /** The settings of each activity or fragment: a later with(..) call keeps what earlier ones set. */
    private static final Map<Object, Params> PARAMS = new WeakHashMap<>();

    private static final class Params {
        int statusBarColor = Color.TRANSPARENT;
        Integer navigationBarColor;
        boolean darkFont;
        boolean fitsSystemWindows;
        boolean keyboardEnable;
    }

    private final Activity activity;
    private final Params p;
    private View titleBar;
    private View statusBarView;

    private ImmersionBar(Object owner, Activity activity) {
        this.activity = activity;
        Params params = PARAMS.get(owner);
        if (params == null) {
            params = new Params();
            PARAMS.put(owner, params);
        }
        this.p = params;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment, fragment.getActivity());
    }

    public ImmersionBar statusBarColor(int colorRes) {
        p.statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** A colour string such as "#ffffff". */
    public ImmersionBar statusBarColor(String color) {
        p.statusBarColor = Color.parseColor(color);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        p.darkFont = isDarkFont;
        return this;
    }

    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public ImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        p.navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar navigationBarEnable(boolean enable) {
        // Ignored here, as is navigationBarWithKitkatEnable, whereas ImmersionBar uses both when
        // it sets up the navigation bar.
        return this;
    }

    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        p.keyboardEnable = enable;
        return this;
    }

    /**
     * Ignored here, while ImmersionBar with true lets the content reach under the navigation bar.
     */
    public ImmersionBar fullScreen(boolean isFullScreen) {
        return this;
    }

    /**
     * Ignored here; ImmersionBar with true picks a dark status bar font by itself when the bar
     * colour is light.
     */
    public ImmersionBar autoDarkModeEnable(boolean isEnable) {
        return this;
    }

    /** true: the content stays below the status bar instead of being drawn under it. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        p.fitsSystemWindows = fits;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(p.statusBarColor);
        if (p.navigationBarColor != null) {
            window.setNavigationBarColor(p.navigationBarColor);
        }
        if (p.keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (p.fitsSystemWindows) {
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (p.darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);

        int height = getStatusBarHeight();
        if (titleBar != null && !p.fitsSystemWindows && PADDED.add(titleBar)) {
            ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += height;
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
        if (statusBarView != null) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            if (lp != null) {
                lp.height = height;
                statusBarView.setLayoutParams(lp);
            }
            statusBarView.setBackgroundColor(p.statusBarColor);
        }
    }

    private int getStatusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
