package com.evtevia.evs.sdk.eweb;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;

/**
 * @describe 入口类, 单例模式
 */
public class ECharge {

    public static final int envProdType = 0;
    public static final int envTestType = 1;
    public static final int envDevType = 2;


    /**
     * The holder class creates the instance the first time getInstance() is called, and the JVM's
     * class initialisation makes that creation thread-safe.
     */
    private static class CreateInstance {
        private static ECharge instance = new ECharge();
    }

    public static ECharge getInstance() {
        return CreateInstance.instance;
    }


    /**
     * The only construction path runs init(), so logging starts switched off until logEnable(true)
     * is called.
     */
    private ECharge() {
        init();
    }


    private void init() {
        switchLog(false);
    }

    /**
     * Returns this so calls can be chained, e.g. getInstance().logEnable(true).setChannel("x").
     */
    public ECharge logEnable(boolean logEnable) {
        switchLog(logEnable);
        return this;
    }


    /**
     * Stored in the default SPUtils store under "channel"; ObtainAppInfoBridgeEvent reads the same
     * key back for the page.
     */
    public ECharge setChannel(String channel) {
        SPUtils.getInstance().put("channel", channel);
        return this;
    }

    public void openHomepage(Context context, int envModel) {
        String url = getHomepageByEnv(envModel);
        WebLauncher.openWeb(context, url);
    }

    /**
     * An envModel other than 0, 1 or 2 gives a null URL; addParams keeps it null, and openWeb
     * receives null.
     */
    public void openHomepage(Context context, int envModel, String params) {
        String url = getHomepageByEnv(envModel);
        url = addParams(url, params);
        WebLauncher.openWeb(context, url);
    }

    /**
     * 打开充电订单列表页
     *
     * @param context      上下文
     * @param envModel     环境：0-正式环境,1-测试环境,2-开发环境
     * @param customParams 自定义参数，必须“key=value”；不同业务“&”拼接(选填)
     */
    public void openOrderListPage(Context context, int envModel, String customParams) {
        String url;
        // Every value other than envProdType, including envDevType and unknown values, selects the
        // test host.
        if (envModel == envProdType) {
            url = "https://cdn-prod.example/yingxiao/echarge-h5/index.html#/pages/publiccharge/index";
        } else {
            url = "https://h5-test.example/test/echarge-h5/index.html#/pages/publiccharge/index";
        }

        // The base URL has no "?", so the first parameter adds "?" after "#". With customParams
        // "a=1" the result ends "index?a=1&businessType=1". The parameters sit in the fragment,
        // not the HTTP query.
        url = addParams(url, customParams);
        url = addParams(url, "businessType", "1");
        WebLauncher.openWeb(context, url);
    }

    /**
     * 启动充电 扫码进入充电状态
     *
     * @param context      上下文
     * @param envModel     环境：0-正式环境,1-测试环境,2-开发环境
     * @param chargeCode   充电桩二维码数据(必传)
     * @param customParams 自定义参数，必须“key=value”；不同业务“&”拼接(选填)
     */
    public void start(Context context, int envModel, String chargeCode, String customParams) {
        String url;
        if (envModel == envProdType) {
            url = "https://cdn-prod.example/yingxiao/echarge-h5/index.html#/pages/publiccharge/index";
        } else {
            url = "https://h5-test.example/test/echarge-h5/index.html#/pages/publiccharge/index";
        }

        // QR content may hold "&" or "=", which would split the parameter, so it is encoded.
        // customParams is appended as given and must already be encoded.
        chargeCode = EncodeUtils.urlEncode(chargeCode);
        url = addParams(url, "qrCode", chargeCode);
        url = addParams(url, customParams);
        // The order gives "...index?qrCode=<encoded>&<custom>&businessType=0".
        url = addParams(url, "businessType", "0");
        WebLauncher.openWeb(context, url);
    }


    /**
     * 根据环境获取首页地址
     *
     * @param env 环境
     * @return home page 地址
     */
    private String getHomepageByEnv(int env) {
        String url = null;
        // An env with no matching case leaves url null.
        switch (env) {
            case 0:
                //正式环境
                url = "https://cdn-prod.example/yingxiao/echarge-h5/index.html#/";
                break;
            case 1:
                //测试环境
                url = "https://h5-test.example/test/wr/yc/index.html#/";
                break;
            case 2:
                //开发环境
                url = "https://h5-test.example/test/wr/yc/index.html#/";
                break;
        }
        return url;
    }

    /**
     * 添加自定义参数
     *
     * @param url    url
     * @param params 自定义参数
     * @return result url
     */
    private String addParams(String url, String params) {
        // A null or empty url stays null through every later append.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        if (TextUtils.isEmpty(params)) {
            return url;
        }

        // The check looks at the whole string, including the fragment, so only the first appended
        // parameter uses "?".
        if (url.contains("?")) {
            return url + "&" + params;
        } else {
            return url + "?" + params;
        }
    }

    /**
     * 添加自定义参数
     *
     * @param url   url
     * @param key   key
     * @param value value
     * @return result
     */
    private String addParams(String url, String key, String value) {
        // The value is not encoded, and a null value becomes "key=null" through string
        // concatenation.
        if (TextUtils.isEmpty(key)) {
            return url;
        }
        return addParams(url, key + "=" + value);
    }

    /**
     * log 窗口配置
     *
     * @param isEnable 是否打印日志
     */
    private void switchLog(boolean isEnable) {
        // This changes the library-wide LogUtils config, so it also affects other LogUtils callers
        // in the app.
        LogUtils.Config config = LogUtils.getConfig()
                .setLogSwitch(isEnable)// 设置 log 总开关，包括输出到控制台和文件，默认开
                .setConsoleSwitch(isEnable)// 设置是否输出到控制台开关，默认开
                .setGlobalTag("eCharge")// 设置 log 全局标签，默认为空
                .setLogHeadSwitch(true)// 设置 log 头信息开关，默认为开
                .setLog2FileSwitch(false)// 打印 log 时是否存到文件的开关，默认关
                .setDir("")// 当自定义路径为空时，写入应用的/cache/log/目录中
                .setFilePrefix("eChargeLog")// 当文件前缀为空时，默认为"util"，即写入文件为"util-yyyy-MM-dd.txt"
                .setBorderSwitch(true)// 输出日志是否带边框开关，默认开
                .setSingleTagSwitch(false)// 一条日志仅输出一条，默认开，为美化 AS 3.1 的 Logcat
                .setConsoleFilter(Log.VERBOSE)// log 的控制台过滤器，和 logcat 过滤器同理，默认 Verbose
                .setFileFilter(Log.VERBOSE)// log 文件过滤器，和 logcat 过滤器同理，默认 Verbose
                .setStackDeep(1)// log 栈深度，默认为 1
                .setStackOffset(3)// 设置栈偏移，比如二次封装的话就需要设置，默认为 0
                .setSaveDays(3)// 设置日志可保留天数，默认为 -1 表示无限时长
                // 新增 ArrayList 格式化器，默认已支持 Array, Throwable, Bundle, Intent 的格式化输出
                .addFormatter(new LogUtils.IFormatter<ArrayList>() {
                    @Override
                    public String format(ArrayList list) {
                        return "ALog Formatter ArrayList { " + list.toString() + " }";
                    }
                });
        // When logging is disabled, this call prints nothing.
        LogUtils.d(config.toString());
    }


}
