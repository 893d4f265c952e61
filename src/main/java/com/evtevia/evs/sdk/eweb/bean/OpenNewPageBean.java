/*
 * Public fields for an openNewPage call: target url, title and close flag.
 */
package com.evtevia.evs.sdk.eweb.bean;

/**
 * @describe openNewPage 参数：新页面地址、标题、是否关闭当前页
 */
public class OpenNewPageBean {

    public String url;
    public String title;
    public boolean isCloseCurrent;
}
