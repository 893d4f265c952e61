package com.evtevia.evs.sdk.eweb.bean;

/**
 * Reply sent to H5 as JSON: {code, error, data}; code 0 is success.
 */
public class H5BridgeBaseBean<T> {

    /**
     * The field names are the JSON keys code, error and data; renaming one changes the reply.
     */
    private int code;
    private String error;
    private T data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setData(T data) {
        this.data = data;
    }
}
