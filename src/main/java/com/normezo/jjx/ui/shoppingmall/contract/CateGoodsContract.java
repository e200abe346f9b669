/*
 * Pairs a paged view that receives a category's goods with a presenter that loads goods by page
 * number, either by plain paging or by keyword search.
 */
package com.normezo.jjx.ui.shoppingmall.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.mvp.PagingView;
import com.normezo.jjx.ui.shoppingmall.bean.CateGoodsBean;

public interface CateGoodsContract {
    interface CateGoodsView extends BaseView, PagingView {
        void showGoods(CateGoodsBean cateGoodsBean);
    }

    abstract class CateGoodsPresenter extends BasePresenter<CateGoodsView>{
         public abstract void loadGoodsPage(int page);
         public abstract void searchGoods(String keywords, int page);
    }
}
