// Stand-in for PictureSelector's LocalMedia (only androidx builds are served).
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** A readable copy's path on Android Q and later; here the same file as getPath. */
    public String getAndroidQToPath() {
        return path;
    }
}
