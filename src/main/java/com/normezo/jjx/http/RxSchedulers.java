/*
 * Provides a transformer that runs upstream work and its disposal on the io scheduler and delivers
 * results on the Android main thread.
 */
package com.normezo.jjx.http;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能描述：线程调度者：处理工作线程和主线程中间交换问题。
 */
public class RxSchedulers {
    public static <T> ObservableTransformer<T, T> io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
    }
}
