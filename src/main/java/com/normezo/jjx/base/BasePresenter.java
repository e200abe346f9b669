/*
 * Holds a screen's view, the shared ApiService and an RxManager. That RxManager collects every
 * subscription made through addSubscrition, so detachView clears them together when the screen's
 * view is destroyed.
 */
package com.normezo.jjx.base;

import com.normezo.jjx.http.ApiClient;
import com.normezo.jjx.http.ApiService;
import com.normezo.jjx.http.RxManager;
import com.normezo.jjx.http.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class BasePresenter<V> {
    protected V mView;
    protected ApiService mApiService = ApiClient.getInstance().createShowApi();
    public int mPage = 1;
    private final RxManager mRxManager = new RxManager();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mRxManager.clear();
    }

    /**
     * The raw observable is cast so any result type fits. compose applies the RxSchedulers
     * transformer, and doOnSubscribe hands each Disposable to mRxManager as the subscription
     * starts.
     */
    @SuppressWarnings("unchecked")
    protected void addSubscrition(Observable observable, Observer observer) {
        ((Observable<Object>) observable).compose(RxSchedulers.io_main())
                .doOnSubscribe(mRxManager::add).subscribe(observer);
    }
}
