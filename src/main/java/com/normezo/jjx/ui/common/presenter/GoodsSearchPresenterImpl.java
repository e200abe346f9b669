/*
 * Requests one page of search results through mApiService.getSearchList using the shared mPage
 * counter and passes each reply's goods list to the view, stamping every request with the current
 * time in milliseconds. mPage rises only after a success, so after a failure the next call asks
 * for the same page.
 */
package com.normezo.jjx.ui.common.presenter;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.ui.common.bean.SearchBean;
import com.normezo.jjx.ui.common.contract.GoodsSearchContract.GoodsSearchPresenter;

public class GoodsSearchPresenterImpl extends GoodsSearchPresenter {

    @Override
    public void searchGoods(int type, String keyword, int cityId) {
        addSubscrition(mApiService.getSearchList(type, mPage,keyword,""+System.currentTimeMillis(),
                cityId), new NormalObserver<>(new ApiCallBack() {
            @Override
            public void onSuccess(Object data) {
                deliverGoods((SearchBean) data);
            }

            public void deliverGoods(SearchBean goodsList) {
                // Page 1 is the first load: e.g. with mPage at 1 the goods show, mPage becomes 2,
                // and the next call fetches page 2 through the later-page branch.
                if (mPage == 1) {
                    mView.hideStateLayout();
                    mView.setRefreshing(false);
                    if (goodsList.getGoods_list().isEmpty()) {
                        mView.showEmpty();
                    }
                    mView.loadMore();
                } else {
                    if (goodsList.getGoods_list().isEmpty()) {
                        mView.setRefreshing(true);
                    }
                    mView.refresh();
                }
                mView.showGoods(goodsList.getGoods_list());
                mPage++;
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
        }));
    }
}
