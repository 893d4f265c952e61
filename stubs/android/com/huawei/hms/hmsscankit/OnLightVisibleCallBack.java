// Stand-in for Huawei ScanKit com.huawei.hms.hmsscankit.OnLightVisibleCallBack.
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
