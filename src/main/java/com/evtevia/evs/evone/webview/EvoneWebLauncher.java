/*
 * Opens SimpleWebViewActivity through one shared instance: callers chain url and title, then call
 * start, which copies both values into the intent extras.
 */
package com.evtevia.evs.evone.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evtevia.evs.evone.webview.ui.SimpleWebViewActivity;

/**
 * 启动Web页面的封装引擎
 */
public class EvoneWebLauncher {

    /**
     * The JVM creates the instance the first time getInstance touches this holder class.
     */
    private static class CreateInstance {
        private static EvoneWebLauncher instance = new EvoneWebLauncher();
    }

    public static EvoneWebLauncher getInstance() {
        return CreateInstance.instance;
    }

    private EvoneWebLauncher() {

    }

    /**
     * Both values live on the single shared instance, so they carry over into later start calls
     * until they are set again.
     */
    private String mUrl;
    private String mTile;

    public EvoneWebLauncher url(String url){
        mUrl = url;
        return this;
    }

    public EvoneWebLauncher title(String title) {
        mTile = title;
        return this;
    }

    public void start(Context context) {
        if (context == null)
            throw new NullPointerException("Context must not be null");
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra("WEB_EXTRA_URL", mUrl);
        intent.putExtra("WEB_EXTRA_TITLE", mTile);
        // A non-Activity context, such as the application context, has no task to join, so
        // NEW_TASK is added before starting.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
