// Stand-in for FlycoTabLayout's OnTabSelectListener (support-era library not served).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
