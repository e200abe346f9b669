/*
 * Turns an Rx observer of the envelope into ApiCallBack calls, so callers see only the payload or
 * a failure.
 */
package com.normezo.jjx.http;

import com.normezo.jjx.base.BaseBean;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps the envelope: status 1 hands data to onSuccess, any other status and any error go to onFailure.
 */
public class NormalObserver<T> implements Observer<BaseBean<T>> {
    protected final ApiCallBack<T> mCallBack;

    public NormalObserver(ApiCallBack<T> callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseBean<T> bean) {
        if (bean.getStatus() == 1) {
            mCallBack.onSuccess(bean.getData());
        } else {
            // The server's own message and status are passed on. isNetworkError is false because a
            // reply did arrive.
            mCallBack.onFailure(bean.getMsg(), bean.getStatus(), false);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only an IOException counts as a network fault and gets the fixed message. Other errors
        // pass their message, and String.valueOf turns a null message into "null".
        boolean network = e instanceof IOException;
        mCallBack.onFailure(network ? "网络连接异常" : String.valueOf(e.getMessage()), -1, network);
    }

    @Override
    public void onComplete() {
    }
}
