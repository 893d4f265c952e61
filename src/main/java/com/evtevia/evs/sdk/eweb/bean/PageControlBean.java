package com.evtevia.evs.sdk.eweb.bean;

/**
 * @describe pageControl 参数：action 为 goBack、finish 或 goForward
 */
public class PageControlBean {

    /**
     * The field name must match the JSON key H5 sends for pageControl.
     */
    public String action;
}
