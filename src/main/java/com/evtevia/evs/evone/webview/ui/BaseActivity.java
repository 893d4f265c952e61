/*
 * Base activity that fixes the order of setup steps for its subclasses. onCreate first styles the
 * status bar unless a subclass turns that off, then calls super. It then either inflates
 * getLayoutResId and runs initPreData, initView and initData in that order, or hands all setup to
 * customInit when isCustomCreate returns true. Subclasses override only the empty hooks they need,
 * and the status bar helpers wrap ImmersionBar and BarUtils so each screen gets the same system
 * bar styling.
 */
package com.evtevia.evs.evone.webview.ui;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.evtevia.evs.evone.webview.R;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Status bar styling runs before super.onCreate and before any content view exists.
        // Overriding isStatusBarTranslate to return false skips it.
        if (isStatusBarTranslate()){
            setStatusBarTranslate();
        }
        super.onCreate(savedInstanceState);
        // In the custom path no layout is inflated here, so customInit must call setContentView
        // itself.
        if (!isCustomCreate()) {
            setContentView(getLayoutResId());
            autoInit(savedInstanceState);
        } else {
            customInit(savedInstanceState);
        }
    }

    private void autoInit(@Nullable Bundle savedInstanceState) {
        // Order matters for subclasses: initPreData runs before views are looked up, and initData
        // runs after initView, so data loading can use the views found there.
        initPreData();
        initView(savedInstanceState);
        initData();
    }

    protected void initPreData() {

    }

    protected void initView(Bundle savedInstanceState) {

    }

    protected void initData() {

    }

    protected boolean isCustomCreate() {
        return false;
    }

    protected void customInit(Bundle savedInstanceState) {

    }

    /**
     * commit is asynchronous, so the new fragment is not attached yet when this returns.
     */
    protected void replaceFragment(@IdRes int resId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(resId, fragment).commit();
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    protected void setStatusBarLightMode(boolean isLight) {
        BarUtils.setStatusBarLightMode(this, isLight);
    }

    protected boolean isStatusBarTranslate(){
        return true;
    }
    @ColorRes
    protected int getStatusBarColor(){
        // Besides returning the color, this switches the status bar to light mode as a side
        // effect. An override that does not call super drops that setting.
        setStatusBarLightMode(true);
        return R.color.white;
    }
    protected void setStatusBarColor(@ColorRes int color){
        // fitsSystemWindows(true) keeps the layout clear of the status bar; the String overload
        // below does not set it.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .fullScreen(false)
                .statusBarColor(color)//状态栏颜色
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true).navigationBarColor(R.color.white).init();
    }
    /**
     * Same as the resource overload but takes a color string and leaves fitsSystemWindows at its
     * default, so content may draw under the status bar.
     */
    protected void  setStatusBarColor(String color){
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .fullScreen(false)
                .statusBarColor(color)//状态栏颜色
                .autoDarkModeEnable(true).navigationBarColor(R.color.white).init();
    }
    /**
     * Uses the given view as the status bar placeholder and makes the navigation bar transparent
     * instead of white.
     */
    protected void setStatusBarView(View view){
        //在BaseActivity里初始化
        ImmersionBar.with(this)
                .keyboardEnable(true).fullScreen(false).autoDarkModeEnable(true).statusBarView(view).navigationBarColor(R.color.transparent)
                .fitsSystemWindows(true) //解决状态栏和布局重叠问题，任选其一，默认为false，当为true时一定要指定statusBarColor()，不然状态栏为透明色，还有一些重载方法
                .init();
    }
    /**
     * Called from onCreate when isStatusBarTranslate is true; it passes getStatusBarColor, white
     * by default, to the resource overload.
     */
    private void setStatusBarTranslate(){
        setStatusBarColor(getStatusBarColor());
    }
}
