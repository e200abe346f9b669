/*
 * Loads the three parts of the mall home screen (the city, the header and the category goods) as
 * separate requests through NormalObserver. The methods share no state in this class and can be
 * called in any order. Each calls mView.loadMore whether it succeeds or fails, then either shows
 * its data or chooses between the no-network and error states.
 */
package com.normezo.jjx.ui.shoppingmall.presenter;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.shoppingmall.contract.ShoppingMallContract;
import com.normezo.jjx.ui.shoppingmall.bean.CateGoodsBean;
import com.normezo.jjx.ui.shoppingmall.bean.ShoppingMallHeaderBean;
import com.normezo.jjx.ui.task.bean.CityBean;

public class ShoppingMallPresenter extends ShoppingMallContract.ShoppingMallPresenter {

    @Override
    public void loadCity() {
        addSubscrition(mApiService.getAddress(), new NormalObserver(new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                // Unchecked cast: the response is assumed to be a CityBean, and any other type
                // would throw ClassCastException here.
                onCityLoaded((CityBean) o);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.loadMore();
                if (isNetworkError) {
                    // isNetworkError selects the no-network view, and every other failure gets the
                    // generic error view.
                    mView.showNoNetwork();
                } else {
                    mView.showError();
                }
            }

            private void onCityLoaded(CityBean cityBean) {
                mView.loadMore();
                mView.showCity(cityBean);
            }
        }));
    }

    @Override
    public void loadHeader() {
        addSubscrition(mApiService.getShoppingMallHeader(), new NormalObserver(new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                onHeaderLoaded((ShoppingMallHeaderBean) o);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.loadMore();
                if (isNetworkError) {
                    mView.showNoNetwork();
                } else {
                    mView.showError();
                }
            }

            private void onHeaderLoaded(ShoppingMallHeaderBean shoppingMallHeaderBean) {
                // loadMore is called before the header is shown, in the same order the other two
                // loads use.
                mView.loadMore();
                mView.showHeader(shoppingMallHeaderBean);
            }
        }));
    }

    @Override
    public void loadCateGoods() {
        // Always requests page 1 and ignores mPage, so this view only ever gets the first page of
        // category goods.
        addSubscrition(mApiService.getCateGoods("", 1), new NormalObserver(new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                onCateGoodsLoaded((CateGoodsBean) o);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.loadMore();
                if (isNetworkError) {
                    mView.showNoNetwork();
                } else {
                    mView.showError();
                }
            }

            private void onCateGoodsLoaded(CateGoodsBean cateGoodsBean) {
                mView.loadMore();
                mView.showCateGoods(cateGoodsBean);
            }
        }));
    }
}
