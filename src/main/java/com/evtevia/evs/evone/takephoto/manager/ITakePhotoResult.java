package com.evtevia.evs.evone.takephoto.manager;

import android.net.Uri;

import com.evtevia.evs.evone.takephoto.exception.TakeException;

import java.util.List;

/**
 * Result of one UTakePhoto request; exactly one method is called.
 */
public interface ITakePhotoResult {

    /**
     * UTakePhoto passes a one-element list holding a file Uri.
     */
    void takeSuccess(List<Uri> uriList);

    void takeFailure(TakeException e);

    void takeCancel();
}
