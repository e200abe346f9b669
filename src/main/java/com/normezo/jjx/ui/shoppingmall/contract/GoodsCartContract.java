/*
 * Pairs the cart view with its presenter. Loading gives the cart list grouped by category, and
 * deleteGoods takes its ids as Strings. updateCart carries the goods bean and the new number,
 * matching the goods and number that showGoodsUpdate receives.
 */
package com.normezo.jjx.ui.shoppingmall.contract;

import com.normezo.jjx.base.BasePresenter;
import com.normezo.jjx.base.BaseView;
import com.normezo.jjx.ui.shoppingmall.bean.GoodsCartListBean;

import java.util.List;

public interface GoodsCartContract {
    interface GoodsCartView extends BaseView{
         void showCartList(List<GoodsCartListBean> list);
         void showCartCount(int num);
        void showGoodsUpdate(GoodsCartListBean.GoodsListBean oldGoods,int num);
    }

    abstract class GoodsCartPresenter extends BasePresenter<GoodsCartView>{
        public abstract void loadCartList();
        public abstract void deleteGoods(String goods_id,String products_ids);
        public abstract void updateCart(String products_id,String type,GoodsCartListBean.GoodsListBean goods, int num);
    }
}
