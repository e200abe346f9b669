/*
 * Loads the city list through mApiService.getCityList, passing the list to the view's showCities
 * or the failure message to showTips. context is read when loadCities runs and handed to the
 * ProgressObserver, so setContext has to come first for the observer to get it.
 */
package com.normezo.jjx.ui.common.presenter;

import android.content.Context;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.common.bean.CityListBean;
import com.normezo.jjx.ui.common.contract.CityListContract.CityListPresenter;

import java.util.List;

public class CityListPresenterImpl extends CityListPresenter {


    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadCities() {
        addSubscrition(mApiService.getCityList(), new ProgressObserver<>(new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Unchecked cast: the reply data must be a List of CityListBean.
                deliverCities((List<CityListBean>) data);
            }

            public void deliverCities(List<CityListBean> cities) {
                mView.showCities(cities);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.showTips(msg);
            }
        },context));
    }
}
