/*
 * Pairs a view that receives the list of categories through showCategories with a presenter that
 * has one call to load them.
 */
package com.normezo.jjx.ui.shoppingmall.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.shoppingmall.bean.CateListBean;

import java.util.List;

public interface CateListContract {
    interface CateListView extends BaseView {
        void showCategories(List<CateListBean.CatelistBean> alModels);
    }

    abstract class CateListPresenter extends BasePresenter<CateListView> {
        public abstract void loadCategories();
    }
}
