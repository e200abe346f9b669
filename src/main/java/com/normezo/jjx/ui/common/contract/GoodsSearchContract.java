/*
 * Pairs the goods search presenter, which searches by type, keyword and city id, with a view that
 * adds PagingView calls to showing each page of goods.
 */
package com.normezo.jjx.ui.common.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.common.bean.SearchBean;

import java.util.List;

public interface GoodsSearchContract {


    abstract class GoodsSearchPresenter extends BasePresenter<GoodsSearchView> {

        public abstract void searchGoods(int type,String keyword,int cityId);
    }

    interface GoodsSearchView extends BaseView,PagingView {

        //展示商品
        void showGoods(List<SearchBean.GoodsListBean> goodsList);
    }

}
