/*
 * Plain data holder for title bar settings from an H5 page: a visibility flag, title text, a
 * color, a status bar style, and whether back presses use web history.
 */
package com.evtevia.evs.sdk.eweb.bean;

/**
 * @describe h5 标题栏桥接类
 */
public class TitleBarBridgeBean {
    /**
     * isShow is stored as a string, so callers compare it with these two constants rather than
     * testing a boolean.
     */
    public static final String NONE_SHOW = "0";
    public static final String SHOW = "1";


    private String isShow;
    private String content;
    private String setColor;

    private String statusBarStyle;

    private boolean isUseWebGoBack;

    /**
     * For a boolean field named isUseWebGoBack, the accessor pair is isUseWebGoBack() and
     * setUseWebGoBack(), with no "Is" repeated.
     */
    public boolean isUseWebGoBack() {
        return isUseWebGoBack;
    }

    public void setUseWebGoBack(boolean useWebGoBack) {
        isUseWebGoBack = useWebGoBack;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSetColor() {
        return setColor;
    }

    public void setSetColor(String setColor) {
        this.setColor = setColor;
    }

    @Override
    public String toString() {
        // toString covers only the four string fields; isUseWebGoBack is left out.
        return "ResultTitleBarBean{" +
                "isShow='" + isShow + '\'' +
                ", content='" + content + '\'' +
                ", setColor='" + setColor + '\'' +
                ", statusBarStyle = " + statusBarStyle + '\'' +
                '}';
    }

    public String getStatusBarStyle() {
        return statusBarStyle;
    }

    public void setStatusBarStyle(String statusBarStyle) {
        this.statusBarStyle = statusBarStyle;
    }
}
