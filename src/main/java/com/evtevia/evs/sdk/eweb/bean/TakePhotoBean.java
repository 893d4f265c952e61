package com.evtevia.evs.sdk.eweb.bean;

/**
 * @describe NavigationCamera 参数：type 为 "1" 相册、"2" 拍照、"3" 两者（TakePhotoSelectedDialog 的样式）
 */
public class TakePhotoBean {

    /**
     * Stays null when the H5 arguments carry no type.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
