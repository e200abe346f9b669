/*
 * Holds an order preview read through getters: an address, category groups listing each goods'
 * name, image, spec text, two prices and quantity, and the order amount as a string. The address
 * type is an empty subclass of SubmitOrderBean.AddressInfoBean, so it has only that class's
 * members.
 */
package com.normezo.jjx.ui.shoppingmall.bean;

import java.util.List;

/**
 * Preview of an order made from cart lines: the delivery address, the goods by category and the
 * amount.
 */
public class SubmitAllCartBean {
    private AddressInfoBean address_info;
    private List<GoodsCateListBean> goods_cate_list;
    /**
     * order_amount is a string taken as given; nothing here sums the goods lines into it.
     */
    private String order_amount;

    public AddressInfoBean getAddress_info() {
        return address_info;
    }

    public List<GoodsCateListBean> getGoods_cate_list() {
        return goods_cate_list;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    /**
     * The same address as the one-goods preview's.
     */
    public static class AddressInfoBean extends SubmitOrderBean.AddressInfoBean {
    }

    public static class GoodsCateListBean {
        private String cate_name;
        private List<GoodsListBean> goods_list;

        public String getCate_name() {
            return cate_name;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * Unlike the cart's GoodsListBean, these lines carry no ids and no choose flag, only
         * display fields and goods_number.
         */
        public static class GoodsListBean {
            private String goods_name;
            private String original_img;
            private String sku_value;
            private String vip_price;
            private String shop_price;
            /**
             * goods_number is an int and is 0 if never set.
             */
            private int goods_number;

            public String getGoods_name() {
                return goods_name;
            }

            public String getOriginal_img() {
                return original_img;
            }

            public String getSku_value() {
                return sku_value;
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
        }
    }
}
