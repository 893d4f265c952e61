/*
 * Builds an Intent for WebBridgeActivity that carries the URL and an optional title as extras,
 * then starts it from the given context. The two-argument overload passes a null title.
 */
package com.evtevia.evs.sdk.eweb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evtevia.evs.sdk.eweb.page.web.WebBridgeActivity;

/**
 * @describe 打开web页面工具类
 */
public class WebLauncher {

    /**
     * 打开web页面
     *
     * @param context 上下文
     * @param url     url
     */
    public static void openWeb(Context context, String url) {
        openWeb(context, null, url);
    }

    /**
     * 打开web页面，指定页面的title
     *
     * @param context 上下文
     * @param title   指定的标题
     * @param url     url
     */
    public static void openWeb(Context context, String title, String url) {
        if (context == null) {
            throw new NullPointerException("Context must not be null");
        }

        Intent intent = new Intent(context, WebBridgeActivity.class);
        intent.putExtra("WEB_EXTRA_URL", url);
        intent.putExtra("WEB_EXTRA_TITLE", title);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
