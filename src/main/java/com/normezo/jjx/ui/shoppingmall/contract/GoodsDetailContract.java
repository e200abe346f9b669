package com.normezo.jjx.ui.shoppingmall.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.mine.bean.RoomBean;
import com.normezo.jjx.ui.shoppingmall.bean.GoodsDetailBean;

import java.util.List;

public interface GoodsDetailContract {
    interface GoodsDetailView extends BaseView {
        void showDetail(GoodsDetailBean bean);
        void onQuantityChecked();
        void showCartNum(int cartNum);
        void showRooms(List<RoomBean> roomBeans);
    }

    abstract class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {
        public abstract void loadRooms();
        /**
         * The goods id is passed in as an int, and the detail comes back through
         * showDetail.
         */
        public abstract void loadDetail(int goodsId);
        /**
         * The spec and the quantity are passed as Strings with an int stock; a passed check comes
         * back through onQuantityChecked.
         */
        public abstract void checkQuantity(String spec,String quantity,int stock);
        public abstract void addToCart(int goodsId,String goodsNum,String skuId);
    }
}
