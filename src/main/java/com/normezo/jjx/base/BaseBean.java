package com.normezo.jjx.base;

/**
 * The server's envelope: status 1 is success, show tells the converter to toast msg, data is the payload.
 */
public class BaseBean<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
