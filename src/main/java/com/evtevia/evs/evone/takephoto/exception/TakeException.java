package com.evtevia.evs.evone.takephoto.exception;

/**
 * Why taking or picking a photo failed.
 */
public class TakeException extends Exception {

    public TakeException(String message) {
        super(message);
    }

    /**
     * Wraps any other exception, so callers handle one type and keep the cause.
     */
    public TakeException(String message, Throwable cause) {
        super(message, cause);
    }
}
