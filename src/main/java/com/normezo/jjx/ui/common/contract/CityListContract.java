/*
 * Pairs an abstract presenter, typed to its view through BasePresenter, whose loadCities work ends
 * in the view's showCities receiving the list of cities.
 */
package com.normezo.jjx.ui.common.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.common.bean.CityListBean;

import java.util.List;

public interface CityListContract {


    abstract class CityListPresenter extends BasePresenter<CityListView> {

        public abstract void loadCities();
    }

    interface CityListView extends BaseView {

        //展示城市列表
        void showCities(List<CityListBean> cityList);
    }
}
