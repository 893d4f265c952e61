package com.evtevia.evs.sdk.eweb.bean;

/**
 * Reply sent to H5 as JSON: {code, error, data}; code 0 is success.
 */
public class H5BridgeBaseBean<T> {

    private int code;
    private String error;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
