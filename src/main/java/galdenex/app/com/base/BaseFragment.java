package galdenex.app.com.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import business.com.lib_mvp.factory.PresenterMvpFactory;
import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.BaseMvpView;

/**
 * Base of the app's fragments. Subclasses inflate into rootView in onCreateView and bind their
 * views there; once the view exists (onViewCreated) this runs initImmersionBar, initTitle,
 * initView and setData in that order. getMvpPresenter() makes the @CreatePresenter presenter on
 * first use, so it works even before the fragment is attached; onDestroy cancels and detaches it.
 */
public abstract class BaseFragment<V extends BaseMvpView, P extends BaseMvpPresenter<V>> extends Fragment {
    protected Activity mActivity;
    protected View rootView;
    protected ProgressDialog dialog;
    private P mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity. mActivity stays null until the fragment is
        // attached.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This returns whatever the subclass put in rootView. If that is still null, the fragment
        // has no view and onViewCreated never runs.
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike BaseActivity, there is no initData step here.
        initImmersionBar();
        initTitle();
        initView();
        setData();
    }

    /**
     * Status bar styling; subclasses set theirs up with ImmersionBar.
     */
    protected void initImmersionBar() {
    }

    protected abstract void initTitle();

    protected abstract void initView();

    protected abstract void setData();

    @SuppressWarnings("unchecked")
    public P getMvpPresenter() {
        if (mPresenter == null) {
            // The same lazy creation as BaseActivity: if the factory gives null, the next call
            // tries again.
            mPresenter = PresenterMvpFactory.createMvpPresenter(getClass());
            if (mPresenter != null) {
                mPresenter.attachView((V) this);
            }
        }
        return mPresenter;
    }

    /**
     * {@link BaseActivity#initProgressDialog}.
     */
    public ProgressDialog initProgressDialog(Context context, String msg) {
        return BaseActivity.initProgressDialog(context, msg);
    }

    /**
     * {@link BaseActivity#onComplete}.
     */
    protected void onComplete(SwipeToLoadLayout layout) {
        BaseActivity.onComplete(layout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests are cancelled first, then the view is detached.
        if (mPresenter != null) {
            mPresenter.unsubscribe();
            mPresenter.detachView();
        }
    }
}
