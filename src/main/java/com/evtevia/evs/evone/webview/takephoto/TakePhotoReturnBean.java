package com.evtevia.evs.evone.webview.takephoto;

import android.net.Uri;

/**
 * The picture taken or picked: its Uri and its file content as Base64.
 */
public class TakePhotoReturnBean {

    private Uri selectedUri;
    /**
     * Base64 grows the content by about 4/3: a 204800-byte picture becomes roughly 273,000
     * characters.
     */
    private String selectedBase64;

    public Uri getSelectedUri() {
        return selectedUri;
    }

    public void setSelectedUri(Uri selectedUri) {
        this.selectedUri = selectedUri;
    }

    public String getSelectedBase64() {
        return selectedBase64;
    }

    public void setSelectedBase64(String selectedBase64) {
        this.selectedBase64 = selectedBase64;
    }
}
