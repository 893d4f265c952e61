/*
 * Holds the registry of JS bridge events. On first use it scans the app's assets root for files
 * whose names start with Evone_JsBridge_, parses each as a JSON array of JsBridgeEventBean and
 * keys the beans by bridgeApi. getBridgeEvent then builds the class named in a bean by reflection.
 * A separate map ties request codes to APIs. Both maps and the public list are shared through the
 * single instance.
 */
package com.evtevia.evs.evone.webview.event;

import android.content.Context;
import android.content.res.AssetManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;

public class BridgeEventManager {

    public static BridgeEventManager getInstance() {
        return CreateInstance.instance;
    }

    private BridgeEventManager() {
    }

    private static class CreateInstance {
        private static BridgeEventManager instance = new BridgeEventManager();
    }

    /**
     * Maps bridgeApi to its bean; filled lazily by loadBridgeEvents.
     */
    private HashMap<String, JsBridgeEventBean> jsBridgeEventBeans;
    /**
     * Maps a request code to a bridge API. addBridgeRequest creates it on first write, and
     * getBridgeByRequest reads it.
     */
    private HashMap<Integer, String> mBridgeRequestMap;

    private synchronized void loadBridgeEvents(Context context) {
        // Loading runs again whenever the map is null or empty, so if no matching asset yielded an
        // event, every lookup rescans the assets.
        if (jsBridgeEventBeans == null || jsBridgeEventBeans.size() <= 0) {
            jsBridgeEventBeans = new HashMap<>();

            try {
                AssetManager assetManager = context.getResources().getAssets();
                String[] fileList = assetManager.list("");
                for (String fileName : fileList) {
                    if (fileName.startsWith(PREFIX)) {
                        addEventToMap(parse(assetManager.open(fileName)));
                        LogUtils.d("load event: " + fileName);
                    }
                }
            } catch (Exception e) {
                // Any exception while listing or opening assets ends the scan; events added before
                // it stay in the map.
                LogUtils.e(e);
            }
        }
    }

    private static final String PREFIX = "Evone_JsBridge_";

    /**
     * Holds the bridgeApi values of beans with isPublic set. It stays null until some event is
     * added, so getPublicEventList can return null.
     */
    private ArrayList<String> mPublicEventList;

    private void addEventToMap(ArrayList<JsBridgeEventBean> events) {
        if (events == null || events.size() == 0) {
            return;
        }
        if (mPublicEventList == null) mPublicEventList = new ArrayList<>();
        for (JsBridgeEventBean event : events) {
            // A later bean with the same bridgeApi replaces the earlier one in the map.
            jsBridgeEventBeans.put(event.bridgeApi, event);
            if (event.isPublic) mPublicEventList.add(event.bridgeApi);
        }
    }

    private ArrayList<JsBridgeEventBean> parse(InputStream inputStream) {
        ArrayList<JsBridgeEventBean> result = null;
        try {
            InputStreamReader isr = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            String line;
            StringBuilder builder = new StringBuilder();
            // The lines are joined without their line breaks before the whole text goes to Gson.
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            br.close();
            isr.close();
            result = parseJsBridgeEventBeanByJson(builder.toString());
        } catch (IOException e) {
            // On an IOException the result stays null, and addEventToMap skips a null list.
            LogUtils.e(e);
        }
        return result;
    }

    private ArrayList<JsBridgeEventBean> parseJsBridgeEventBeanByJson(String json) {
        return (ArrayList<JsBridgeEventBean>) GsonUtils.fromJson(json, new TypeToken<ArrayList<JsBridgeEventBean>>() {
        }.getType());
    }

    public void addBridgeRequest(int requestCode, String api) {
        if (mBridgeRequestMap == null) {
            mBridgeRequestMap = new HashMap<>();
        }
        mBridgeRequestMap.put(requestCode, api);
    }

    public String getBridgeByRequest(int requestCode) {
        if (mBridgeRequestMap == null) {
            return null;
        }
        return mBridgeRequestMap.get(requestCode);
    }

    public BaseBridgeEvent getBridgeEvent(EvoneWebView webView, String bridgeApi) {
        loadBridgeEvents(webView.getContext());
        JsBridgeEventBean bean = jsBridgeEventBeans.get(bridgeApi);
        if (bean == null) return null;
        BaseBridgeEvent result = null;
        try {
            // filePath must be a fully qualified class name with a public constructor taking
            // (EvoneWebView, String). A missing bean or any reflection failure yields null.
            Class<?> clazz = Class.forName(bean.filePath);
            Constructor<?> cons = clazz.getConstructor(EvoneWebView.class, String.class);
            result = (BaseBridgeEvent) cons.newInstance(webView, bridgeApi);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return result;
    }

    public HashMap<String, BaseBridgeEvent> getAllBridgeEvent(EvoneWebView webView) {
        loadBridgeEvents(webView.getContext());
        HashMap<String, BaseBridgeEvent> result = new HashMap<>();
        for (String key : jsBridgeEventBeans.keySet()) {
            // Each call builds new handler instances, and a key whose class failed to build maps
            // to null.
            result.put(key, getBridgeEvent(webView, key));
        }
        return result;
    }


    /**
     * @return 返回所有在bridge中isPublic为true标识的bridge事件的bridgeApi
     */
    public ArrayList<String> getPublicEventList() {
        return mPublicEventList;
    }


}
