/*
 * Holds one scanned code string for a reply to H5; it can only be set.
 */
package com.evtevia.evs.sdk.eweb.bean;

/**
 * @describe 扫码结果
 */
public class ResultQrCodeBean {

    private String qrCode;

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
