package com.evtevia.evs.evone.webview.util;

import android.os.Build;
import android.webkit.WebSettings;

import com.luck.picture.lib.PictureSelectionModel;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;

/**
 * Settings and helpers shared by every EvoneWebView.
 */
public class WebBridgeHelper {

    /**
     * Request code of the album/video picker; EvoneWebView hands its result to
     * EvoneWebChromeClient.
     */
    public static final int REQUEST_CHOOSE_MEDIA = 188;

    /**
     * JavaScript, DOM storage, file access, geolocation and mixed content on; pages are fitted
     * to the screen at 100% text size.
     */
    public static void initWebLimits(EvoneWebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setGeolocationEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A fixed 100% ignores the system font size, so page layouts do not grow with it.
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("utf-8");
        // setMixedContentMode exists from API 21; older WebViews allow mixed content by default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Opens the picker; the choice comes back to the activity's onActivityResult with request code
     * 188.
     */
    public static void selectVideo(PictureSelectionModel pictureSelectionModel) {
        // The result must be matched against REQUEST_CHOOSE_MEDIA wherever it is routed.
        pictureSelectionModel.forResult(REQUEST_CHOOSE_MEDIA);
    }
}
