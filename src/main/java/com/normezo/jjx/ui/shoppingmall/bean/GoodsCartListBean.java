/*
 * Groups cart lines by category. Each group has an id, a name and its lines, and each line has
 * ids, spec text, an image, two prices, a quantity and a stock count. Besides the choose flags,
 * goods_number is the one loaded field with a setter, so quantity edits are made on these objects
 * directly.
 */
package com.normezo.jjx.ui.shoppingmall.bean;

import java.util.List;

/**
 * One category of the cart with its goods. The choose flags are the cart screen's own state.
 */
public class GoodsCartListBean {
    /**
     * cate_id is a string here, unlike the int ids in the category beans.
     */
    private String cate_id;
    private String cate_name;
    /**
     * The group's choose flag and its lines' choose flags are independent fields, and nothing here
     * keeps them in step.
     */
    private boolean choose;
    private List<GoodsListBean> goods_list;

    public String getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class GoodsListBean {
        /**
         * cart_id, goods_id and sku_id are all strings in this bean.
         */
        private String cart_id;
        private String goods_id;
        private String sku_id;
        private String goods_name;
        private String goods_sku_value;
        private String original_img;
        private String vip_price;
        private String shop_price;
        private int goods_number;
        private int store_count;
        private boolean choose;

        public String getCart_id() {
            return cart_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getSku_id() {
            return sku_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_sku_value() {
            return goods_sku_value;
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

        public int getGoods_number() {
            return goods_number;
        }

        /**
         * Stores any int; nothing here limits it to the range 1 through store_count.
         */
        public void setGoods_number(int goods_number) {
            this.goods_number = goods_number;
        }

        public int getStore_count() {
            return store_count;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
