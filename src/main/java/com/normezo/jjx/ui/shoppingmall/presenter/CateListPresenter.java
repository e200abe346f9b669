/*
 * Fetches the category list under a progress indicator built from the context set through
 * setContext. It hands only the list inside the response to the view, or shows the failure message
 * as a tip.
 */
package com.normezo.jjx.ui.shoppingmall.presenter;

import android.content.Context;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.shoppingmall.contract.CateListContract;
import com.normezo.jjx.ui.shoppingmall.bean.CateListBean;

public class CateListPresenter extends CateListContract.CateListPresenter {


    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadCategories() {
        addSubscrition(mApiService.getCateList(), new ProgressObserver(new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                onCategoriesLoaded((CateListBean) o);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.showTips(msg);
            }

            private void onCategoriesLoaded(CateListBean catelistBeans) {
                // Passes getCatelist() to the view rather than the whole response bean.
                mView.showCategories(catelistBeans.getCatelist());
            }
        },context));
    }
}
