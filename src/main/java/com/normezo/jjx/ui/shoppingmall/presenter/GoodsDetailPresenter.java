/*
 * Serves the goods detail screen: loading the detail, checking a purchase quantity locally,
 * listing the user's rooms and adding goods to the cart. loadDetail uses a ProgressObserver built
 * from the context set through setContext, while loadRooms and addToCart use a NormalObserver with
 * no context. checkQuantity sends no request and only chooses between a tip and
 * mView.onQuantityChecked.
 */
package com.normezo.jjx.ui.shoppingmall.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.http.ApiCallBack;
import com.normezo.jjx.http.NormalObserver;
import com.normezo.jjx.http.ProgressObserver;
import com.normezo.jjx.ui.mine.bean.RoomBean;
import com.normezo.jjx.ui.shoppingmall.contract.GoodsDetailContract;
import com.normezo.jjx.ui.shoppingmall.bean.AddShoppingTrolleyBean;
import com.normezo.jjx.ui.shoppingmall.bean.GoodsDetailBean;

import java.util.List;

public class GoodsDetailPresenter extends GoodsDetailContract.GoodsDetailPresenter {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadDetail(int goodsId) {
        addSubscrition(mApiService.getGoodsDetail(UserManager.getUserId(), goodsId), new ProgressObserver(new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                onDetailLoaded((GoodsDetailBean) o);
            }

            private void onDetailLoaded(GoodsDetailBean detailBean) {
                mView.showDetail(detailBean);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                // Failures only show the server message as a tip; no empty or error state is set
                // here.
                mView.showTips(msg);
            }
        }, context));
    }

    // Checks the entered purchase quantity against the stock before continuing
    @Override
    public void checkQuantity(String spec, String quantity, int stock) {
        // The checks run in order: empty quantity, no stock, then quantity above stock. With stock
        // 5, "6" gives the shortage tip and "5" passes. With stock 0, any non-empty quantity stops
        // at the sold-out tip before it is parsed.
        if (TextUtils.isEmpty(quantity)) {
            mView.showTips("请输入购买数量");
            return;
        }
        if (stock <= 0) {
            mView.showTips("商品卖完了");
            return;
        }
        // quantity must parse as an int here, because Integer.parseInt throws
        // NumberFormatException for text such as "2a".
        if (Integer.parseInt(quantity) > stock) {
            mView.showTips("库存不足");
            return;
        }
        mView.onQuantityChecked();
    }

    @Override
    public void loadRooms() {
        // Reads the inherited mPage but never advances it, unlike the paged presenters, so
        // repeated calls request the same page.
        addSubscrition(mApiService.getRoomList(UserManager.getUserId(),mPage,1,""), new NormalObserver(new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                onRoomsLoaded((List<RoomBean>) o);
            }

            private void onRoomsLoaded(List<RoomBean> detailEmptyListBean) {
                mView.showRooms(detailEmptyListBean);
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.showTips(msg);
            }
        }));
    }


    @Override
    public void addToCart(int goodsId, String goodsNum, String skuId) {
        // goodsNum and skuId go to the server unchanged, with no stock check here. On success,
        // the returned cart count goes to showCartNum.
        addSubscrition(mApiService.goodsCartAdd(UserManager.getUserId(), goodsId, goodsNum, skuId), new NormalObserver(new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                onCartAdded((AddShoppingTrolleyBean) o);
            }

            private void onCartAdded(AddShoppingTrolleyBean addShoppingTrolleyBean) {
                mView.showTips("加入购物车成功~");
                mView.showCartNum(addShoppingTrolleyBean.getCart_num());
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetworkError) {
                mView.showTips(msg);
            }
        }));
    }
}
