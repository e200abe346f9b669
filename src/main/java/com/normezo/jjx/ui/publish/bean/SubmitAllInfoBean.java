/*
 * Holds a delivery address, made of an id and text, and the goods list for a one-tap purchase. The
 * order screen writes its chosen spec, quantity and goods-level prices back into these objects, so
 * the list also holds that screen's state. Spec prices have no setters and stay as loaded.
 */
package com.normezo.jjx.ui.publish.bean;

import java.util.List;

/**
 * 功能：材料任务一键购买的房子地址和商品
 */

public class SubmitAllInfoBean {

    private RoomInfoBean room_info;
    private List<GoodsListBean> goodsList;

    public RoomInfoBean getRoom_info() {
        return room_info;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public static class RoomInfoBean {

        /**
         * address_id is an int and is 0 if never set; address is the display text.
         */
        private int address_id;
        private String address;

        public int getAddress_id() {
            return address_id;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * selected_sku_id and selected_goods_num are the user's choices on the order screen.
     */
    public static class GoodsListBean {

        private int goods_id;
        private String goods_name;
        private String original_img;
        /**
         * These two goods-level prices are the only prices here with setters, so they are the only
         * ones that can be replaced after loading.
         */
        private String shop_price;
        private String vip_price;
        private List<GoodsSkuBean> goods_sku;
        /**
         * Both default to 0 until a setter runs. Nothing here checks that selected_sku_id matches
         * any sku_id in goods_sku.
         */
        private int selected_sku_id;
        private int selected_goods_num;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getVip_price() {
            return vip_price;
        }

        public void setVip_price(String vip_price) {
            this.vip_price = vip_price;
        }

        public List<GoodsSkuBean> getGoods_sku() {
            return goods_sku;
        }

        public int getSelected_sku_id() {
            return selected_sku_id;
        }

        public void setSelected_sku_id(int selected_sku_id) {
            this.selected_sku_id = selected_sku_id;
        }

        public int getSelected_goods_num() {
            return selected_goods_num;
        }

        /**
         * Stores any int, including 0 or a negative value, with no bound applied here.
         */
        public void setSelected_goods_num(int selected_goods_num) {
            this.selected_goods_num = selected_goods_num;
        }

        /**
         * One spec of a goods with its own price pair. Its selected flag is separate from the
         * parent's selected_sku_id, so keeping the two in step is left to the caller.
         */
        public static class GoodsSkuBean {

            private int sku_id;
            private String sku_value;
            private String shop_price;
            private String vip_price;
            private boolean selected;

            public int getSku_id() {
                return sku_id;
            }

            public String getSku_value() {
                return sku_value;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getVip_price() {
                return vip_price;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
