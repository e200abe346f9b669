/*
 * Pairs an order view with a presenter typed on it: loadOrderDetail fills an OrderDetailBean,
 * uploadOrderImages returns URLs through showOrderImages, and rateOrder and cancelOrder each end
 * in a callback without data.
 */
package com.normezo.jjx.ui.mine.wallet;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.mine.bean.OrderDetailBean;

import java.io.File;
import java.util.List;

public interface OrderDetailContract {

    interface OrderDetailView extends BaseView {
        void showOrderDetail(OrderDetailBean bean);

        void showOrderImages(List<String> imageUrls);

        void onRateDone();

        void onCancelDone();
    }

    abstract static class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
        public abstract void loadOrderDetail(int orderId);

        public abstract void uploadOrderImages(List<File> images);

        /**
         * images is a single String, unlike the List<String> that showOrderImages delivers.
         */
        public abstract void rateOrder(int orderId, int status, String images, String content);

        public abstract void cancelOrder(int orderId);
    }
}
