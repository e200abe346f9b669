/*
 * Loads pages of the current user's bill detail for a given type and room, using the inherited
 * page counter mPage. Each success shows the data and then increments mPage, so repeated calls
 * fetch page 1, 2, 3 and so on. A failure leaves mPage as it was, so the next call asks for the
 * same page again. No context is needed, because NormalObserver is built without one.
 */
package com.normezo.jjx.ui.mine.presenter;

import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.ui.mine.bean.BillDetailBean;
import com.normezo.jjx.ui.mine.wallet.BillDetailContract;

public class BillDetailPresenter extends BillDetailContract.BillDetailPresenter {

    @Override
    public void loadBillDetail(int type, int roomId) {
        addSubscrition(mApiService.getBillDetail(UserManager.getUserId(),
                type,
                mPage,
                roomId), new NormalObserver <BillDetailBean>(new ApiCallBack <BillDetailBean>() {
            @Override
            public void onSuccess(BillDetailBean model) {
                if (mPage == 1) {
                    mView.hideStateLayout();
                    mView.setRefreshing(false);
                    mView.loadMore();
                } else {
                    // On later pages, an empty task_list sets refreshing to true. refresh still
                    // runs and the empty model is still shown.
                    if (model.getTask_list().isEmpty()) {
                        mView.setRefreshing(true);
                    }
                    mView.refresh();
                }
                mView.showBillDetail(model);
                mPage++;
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                if (isNetworkError) {
                    mView.showNoNetwork();
                } else {
                    mView.showError();
                }
            }
        }));
    }

}
