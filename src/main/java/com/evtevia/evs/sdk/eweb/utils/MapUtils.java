/*
 * Finds which of three known map packages are installed and lets the user pick one in a dialog. It
 * then opens driving navigation to the bean's point through a view Intent bound to that package,
 * using the URI scheme that app accepts. selectMap drives the flow, and isInstalled checks each
 * package through the PackageManager. openMap builds the URI and converts coordinates with gcj2bd
 * only for PACKAGE_BAIDU.
 */
package com.evtevia.evs.sdk.eweb.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.evtevia.evs.sdk.eweb.bean.MapNavigationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a destination to an installed map app for driving navigation.
 */
public class MapUtils {

    private static final String PACKAGE_AMAP = "com.autonavi.minimap";
    private static final String PACKAGE_BAIDU = "com.baidu.BaiduMap";
    private static final String PACKAGE_TENCENT = "com.tencent.map";

    /**
     * Lists the installed map apps (高德, 百度, 腾讯) and opens navigation in the one the user
     * picks. The point is GCJ-02, as AMap gives it; only Baidu needs it converted.
     */
    public static void selectMap(Activity activity, MapNavigationBean bean) {
        List<String> names = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // Package and label pairs; checking them in this order also sets the order of the dialog
        // items.
        String[][] maps = {{PACKAGE_AMAP, "高德地图"}, {PACKAGE_BAIDU, "百度地图"}, {PACKAGE_TENCENT, "腾讯地图"}};
        for (String[] map : maps) {
            if (isInstalled(activity, map[0])) {
                packages.add(map[0]);
                // packages and names grow together, so the dialog's index picks the matching
                // package.
                names.add(map[1]);
            }
        }
        if (packages.isEmpty()) {
            ToastUtils.showShort("请先安装高德、百度或腾讯地图客户端");
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择地图")
                .setItems(names.toArray(new String[0]), (dialog, which) -> openMap(activity, packages.get(which), bean))
                .setNegativeButton("取消", null)
                .show();
    }

    private static void openMap(Activity activity, String packageName, MapNavigationBean bean) {
        // A null name becomes empty, and Uri.encode escapes the name for use in a query.
        String name = bean.name == null ? "" : bean.name;
        String uri;
        if (PACKAGE_AMAP.equals(packageName)) {
            uri = "androidamap://navi?sourceApplication=amap&lat=" + bean.lat + "&lon=" + bean.lng
                    + "&keywords=" + Uri.encode(name) + "&dev=0&style=2";
        } else if (PACKAGE_BAIDU.equals(packageName)) {
            // The PACKAGE_BAIDU URI takes lat,lng after "latlng:" and the name after a pipe, and
            // src carries this app's package name.
            double[] bd = gcj2bd(bean.lat, bean.lng);
            uri = "baidumap://map/direction?destination=latlng:" + bd[0] + "," + bd[1] + "|name:" + Uri.encode(name)
                    + "&mode=driving&src=" + activity.getPackageName();
        } else {
            uri = "qqmap://map/routeplan?type=drive&tocoord=" + bean.lat + "," + bean.lng + "&to=" + Uri.encode(name);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage keeps any other app registered for the same scheme from receiving the Intent.
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }

    private static boolean isInstalled(Activity activity, String packageName) {
        try {
            // Flags 0 because only presence matters; a missing package throws
            // NameNotFoundException, which becomes false.
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * GCJ-02 to Baidu's BD-09; returns {lat, lng}.
     */
    private static double[] gcj2bd(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * Math.PI * 3000.0 / 180.0);
        // Returns {lat, lng} in that order, which is how openMap reads bd[0] and bd[1].
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }
}
