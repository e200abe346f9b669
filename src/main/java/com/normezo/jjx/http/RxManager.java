/*
 * Collects subscriptions in one CompositeDisposable so they can be cancelled together and counted.
 */
package com.normezo.jjx.http;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 功能描述：Rxjava 取消订阅管理类
 */
public class RxManager {

    private CompositeDisposable mCompositeSubscription = new CompositeDisposable();

    /**
     * 添加订阅
     *
     * @param disposable 正在订阅的事件
     */
    public void add(Disposable disposable) {
        mCompositeSubscription.add(disposable);
    }

    /**
     * 取消所有订阅
     */
    public void clear() {
        if (!mCompositeSubscription.isDisposed()) {
            // Once disposed, the composite stays disposed, and CompositeDisposable disposes
            // anything added later at once; its size then reads 0.
            mCompositeSubscription.dispose(); // 取消所有订阅
        }
    }

    /**
     * 获得当前订阅数量
     *
     * @return 当前订阅数量
     */
    public int getCount() {
        return mCompositeSubscription.size();
    }
}
