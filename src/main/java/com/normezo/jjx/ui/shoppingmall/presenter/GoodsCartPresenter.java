/*
 * Backs the shopping cart screen for the user from UserManager: loadCartList fetches the cart,
 * deleteGoods removes an entry and updateCart changes an entry's quantity. Each request runs under
 * a ProgressObserver built from the context given to setContext, and every failure shows the
 * server message as a tip. On success each method reports to a different view callback.
 */
package com.normezo.jjx.ui.shoppingmall.presenter;

import android.content.Context;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.shoppingmall.contract.GoodsCartContract;
import com.normezo.jjx.ui.shoppingmall.bean.AddShoppingTrolleyBean;
import com.normezo.jjx.ui.shoppingmall.bean.GoodsCartListBean;

import java.util.List;

public class GoodsCartPresenter extends GoodsCartContract.GoodsCartPresenter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadCartList() {
        addSubscrition(mApiService.getGoodsCartList(UserManager.getUserId()), new ProgressObserver(new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                onCartListLoaded((List<GoodsCartListBean>) o);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.showTips(msg);
            }

            private void onCartListLoaded(List<GoodsCartListBean> goodsCartListBeans) {
                mView.showCartList(goodsCartListBeans);
            }
        }, context));
    }

    @Override
    public void deleteGoods(String cartId, String priceId) {
        addSubscrition(mApiService.goodsCartDelete(UserManager.getUserId(), cartId, priceId), new ProgressObserver(new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                onGoodsDeleted((AddShoppingTrolleyBean) o);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.showTips(msg);
            }

            private void onGoodsDeleted(AddShoppingTrolleyBean addShoppingTrolleyBean) {
                mView.showTips("删除成功");
                // The cart count comes from the delete response, so the view gets the server's
                // count after the removal instead of computing it.
                mView.showCartCount(addShoppingTrolleyBean.getCart_num());
            }
        }, context));
    }

    @Override
    public void updateCart(String cartId, String stock, GoodsCartListBean.GoodsListBean goods, int position) {
        addSubscrition(mApiService.goodsCartcNumChange(UserManager.getUserId(), cartId, stock), new ProgressObserver(new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                onCartUpdated((AddShoppingTrolleyBean) o);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.showTips(msg);
            }

            private void onCartUpdated(AddShoppingTrolleyBean addShoppingTrolleyBean) {
                // The response bean is not read; only the captured goods and position reach the
                // view.
                mView.showGoodsUpdate(goods, position);
            }
        }, context));
    }
}
