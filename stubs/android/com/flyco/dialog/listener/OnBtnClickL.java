// Stand-in for FlycoDialog's OnBtnClickL (library not served).
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
