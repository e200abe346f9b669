package com.normezo.jjx.http;

/**
 * A request's result: the envelope's data on success; on failure the message, the envelope's status
 * (or -1 when no envelope came) and whether the server could not be reached.
 */
public interface ApiCallBack<T> {
    void onSuccess(T result);

    void onFailure(String msg, int code, boolean isNetworkError);
}
