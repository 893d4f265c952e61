/*
 * Shows a page whose ll_scan area starts ScanActivity when tapped. The layout is inflated here,
 * passed to BaseFragment, and then bound by ButterKnife so the generated binder can route the
 * click to onClick.
 */
package galdenex.app.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.BaseMvpView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.order.activity.ScanActivity;

/**
 * 扫码充电 tab. MainActivity's tab click starts ScanActivity itself, so this page only offers the
 * same entry: tapping it starts ScanActivity. It has no presenter.
 */
public class ScanFragment extends BaseFragment<BaseMvpView, BaseMvpPresenter<BaseMvpView>> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is added to container by the fragment
        // machinery, not here.
        rootView = inflater.inflate(R.layout.fragment_scan, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on rootView, so ll_scan must exist in fragment_scan or findRequiredView
        // throws.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * This hook and the two below are left empty; the page needs nothing beyond the bound click.
     */
    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {

    }

    @OnClick(R.id.ll_scan)
    public void onClick(View view) {
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        startActivity(intent);
    }
}
