/*
 * Loads goods for a category page by page and runs keyword searches, pushing results and
 * load-state changes to the view. loadGoodsPage uses the inherited mPage counter: it requests the
 * current page and advances it only after a successful response, so a failed page is requested
 * again with the same number. searchGoods ignores mPage and shows a progress indicator built from
 * the context given to setContext.
 */
package com.normezo.jjx.ui.shoppingmall.presenter;

import android.content.Context;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.shoppingmall.contract.CateGoodsContract;
import com.normezo.jjx.ui.shoppingmall.bean.CateGoodsBean;

public class CateGoodsPresenter extends CateGoodsContract.CateGoodsPresenter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadGoodsPage(int type) {
        // The int type is sent as a string, so 3 becomes "3".
        addSubscrition(mApiService.getCateGoods(type + "", mPage), new NormalObserver(new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                onGoodsPageLoaded((CateGoodsBean) o);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                // loadMore is called before the error state on every failure.
                mView.loadMore();
                if (isNetworkError) {
                    mView.showNoNetwork();
                } else {
                    mView.showError();
                }
            }

            private void onGoodsPageLoaded(CateGoodsBean cateGoodsBean) {
                // On the first page this clears the state layout, stops refreshing, shows the
                // empty state if the list is empty, then calls loadMore. On later pages an empty
                // list triggers setRefreshing(true) before refresh.
                if (mPage == 1) {
                    mView.hideStateLayout();
                    mView.setRefreshing(false);
                    if (cateGoodsBean.getGoods_list().isEmpty()) {
                        mView.showEmpty();
                    }
                    mView.loadMore();
                } else {
                    if (cateGoodsBean.getGoods_list().isEmpty()) {
                        mView.setRefreshing(true);
                    }
                    mView.refresh();
                }
                mView.showGoods(cateGoodsBean);
                // Advanced only after the goods are shown. For example, a success with mPage 1
                // takes the first-page branch and leaves mPage at 2, so the next call asks for
                // page 2.
                mPage++;
            }
        }));
    }

    @Override
    public void searchGoods(String keyword, int type) {
        addSubscrition(mApiService.goodsSearch(keyword, type + ""), new ProgressObserver(new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                onSearchLoaded((CateGoodsBean) o);
            }

            private void onSearchLoaded(CateGoodsBean cateGoodsBean) {
                mView.hideStateLayout();
                mView.loadMore();
                mView.refresh();
                // Refreshing is set to true exactly when the search returned no goods.
                mView.setRefreshing(cateGoodsBean.getGoods_list().isEmpty());
                mView.showGoods(cateGoodsBean);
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
        }, context));
    }
}
