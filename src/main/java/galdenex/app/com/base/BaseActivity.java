package galdenex.app.com.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import business.com.lib_mvp.factory.PresenterMvpFactory;
import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.BaseMvpView;

import galdenex.app.com.R;

/**
 * Base of the app's screens. Subclasses set their layout and bind their views before calling
 * super.onCreate, which runs initImmersionBar, initTitle, initView, initData and setData in that
 * order. The presenter named by @CreatePresenter is made on the first getMvpPresenter() call with
 * this screen attached as its view; onDestroy cancels its requests and detaches it.
 */
public abstract class BaseActivity<V extends BaseMvpView, P extends BaseMvpPresenter<V>> extends AppCompatActivity {
    protected Context context;
    protected Activity activity;
    protected ProgressDialog dialog;
    private P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context and activity are set before the init steps so that those steps can use them.
        context = this;
        activity = this;
        initImmersionBar();
        initTitle();
        initView();
        initData();
        setData();
    }

    /**
     * Status bar styling; subclasses set theirs up with ImmersionBar.
     */
    protected void initImmersionBar() {
    }

    protected abstract void initTitle();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setData();

    @SuppressWarnings("unchecked")
    public P getMvpPresenter() {
        if (mPresenter == null) {
            // The runtime class is passed, so the subclass's annotation is what counts. If the
            // factory gives null, nothing is attached and the next call asks again.
            mPresenter = PresenterMvpFactory.createMvpPresenter(getClass());
            if (mPresenter != null) {
                // At runtime the cast is checked only against BaseMvpView. A subclass that does
                // not implement V fails later, when the presenter calls a view method.
                mPresenter.attachView((V) this);
            }
        }
        return mPresenter;
    }

    /**
     * The screen's title, also shown in its title bar (a TitleView with id title) with the back button.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // instanceof is also false for null. A screen without a TitleView of id title keeps only
        // the window title.
        View bar = findViewById(R.id.title);
        if (bar instanceof TitleView) {
            TitleView titleView = (TitleView) bar;
            titleView.setTitle(String.valueOf(title));
            titleView.setLeftImageButton(R.mipmap.back);
            titleView.getLeftTitleView().setVisibility(View.VISIBLE);
            // The back button closes this screen. Calling setTitle again replaces this listener.
            titleView.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * A spinner dialog with the given message; the caller shows it.
     */
    public static ProgressDialog initProgressDialog(Context context, String msg) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        // A touch outside does not dismiss it, but the back key still cancels it by the Dialog
        // default.
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /**
     * Hides the soft keyboard shown for view.
     */
    protected void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // view must not be null. If it is detached, its window token is null and nothing is
            // hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Ends the refresh and load-more of a pull list.
     */
    protected static void onComplete(SwipeToLoadLayout layout) {
        // Each flag is cleared only while it is set, so calling this when nothing runs changes
        // nothing.
        if (layout.isRefreshing()) {
            layout.setRefreshing(false);
        }
        if (layout.isLoadingMore()) {
            layout.setLoadingMore(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's requests are cancelled before it is detached. A presenter that was never
        // created is not made here.
        if (mPresenter != null) {
            mPresenter.unsubscribe();
            mPresenter.detachView();
        }
    }
}
