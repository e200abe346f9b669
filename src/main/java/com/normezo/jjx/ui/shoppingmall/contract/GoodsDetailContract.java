package com.normezo.jjx.ui.shoppingmall.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.mine.bean.RoomBean;
import com.normezo.jjx.ui.shoppingmall.bean.GoodsDetailBean;

import java.util.List;

public interface GoodsDetailContract {
    interface GoodsDetailView extends BaseView {
        void showDetail(GoodsDetailBean bean);
        void onDetailEmpty();
        void showCollectState(int isCollectState);
        void showRooms(List<RoomBean> roomBeans);
    }

    abstract class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {
        public abstract void loadDetail();
        /**
         * The collect state is passed in as an int, and the result comes back through
         * showCollectState.
         */
        public abstract void collectGoods(int collectState);
        /**
         * Latitude and longitude are passed as Strings with an int state; rooms come back through
         * showRooms.
         */
        public abstract void loadRooms(String lat,String lng,int state);
        public abstract void addToCart(int productid,String type,String cart_nums);
    }
}
