/*
 * Holds a list of goods, each with an id, a name, an image and two price strings, exposed only
 * through getters.
 */
package com.normezo.jjx.ui.shoppingmall.bean;

import java.util.List;

/**
 * One page of goods; prices are kept as the server's strings.
 */
public class CateGoodsBean {
    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class GoodsListBean {
        /**
         * goods_id is an int and is 0 if never set.
         */
        private int goods_id;
        private String goods_name;
        private String original_img;
        /**
         * vip_price and shop_price are separate strings; this class does not decide which one is
         * shown.
         */
        private String vip_price;
        private String shop_price;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public String getVip_price() {
            return vip_price;
        }

        public String getShop_price() {
            return shop_price;
        }
    }
}
