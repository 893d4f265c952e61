/*
 * Runs a fixed setup order for bottom dialogs: onCreate picks a title-less style, onCreateView
 * inflates the layout and initialises it, and onStart styles the window once the dialog exists.
 * The class is abstract and implements View.OnClickListener without an onClick, so each concrete
 * subclass has to supply onClick as well.
 */
package galdenex.app.com.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the bottom-sheet dialogs: inflates setFragmentViewId(), then runs initView(rootView)
 * and initData(); the window sits at the bottom at full width. Subclasses keep the host in
 * mActivity (set in their onAttach).
 */
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {
    protected Activity mActivity;

    protected abstract int setFragmentViewId();

    protected abstract void initView(View rootView);

    protected abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, and onCreate comes before that;
        // passing 0 keeps the default theme for the style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(setFragmentViewId(), container, false);
        // initView runs before initData, so initData can rely on the views found in initView; both
        // run again whenever the view is recreated.
        initView(rootView);
        initData();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog; in that case the window
        // styling is skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // The transparent background leaves only the inflated layout's own background visible,
            // instead of the dialog theme's frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
