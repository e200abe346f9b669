/*
 * Decides, error by error, whether a failed Observable is retried. It has the handler shape that
 * Observable.retryWhen takes, and answers each error either with a delayed timer or with the error
 * itself.
 */
package com.normezo.jjx.http;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 功能描述：网络请求失败后延时重试
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
    // 最大重试次数
    private final int mMaxRetries;
    // 延时
    private final int mRetryDelayMillis;
    // 当前已重试次数
    private int mRetryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.mMaxRetries = maxRetries;
        this.mRetryDelayMillis = retryDelayMillis;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> throwableObservable) throws Exception {
        return throwableObservable.flatMap(throwable -> {
            // The count lives in the instance and is not reset here; with a maximum of 2, errors
            // one and two retry after the delay and the third is passed on.
            if (++mRetryCount <= mMaxRetries) {
                return Observable.timer(mRetryDelayMillis, TimeUnit.MILLISECONDS);
            }
            return Observable.error(throwable);
        });
    }
}
