/*
 * Holds one order row: id, serial number, payment, time and status, plus a nested delivery address
 * and the goods in it. The order has one address and any number of goods lines. Both nested
 * classes are plain holders read through getters.
 */
package com.normezo.jjx.ui.mine.bean;

import java.util.List;

/**
 * One order of the order list, with its delivery address and its goods.
 */
public class OrderBean {

    private int order_id;
    /**
     * The serial number is a string kept apart from the numeric order_id.
     */
    private String order_sn;
    private String pay_money;
    private String add_datetime;
    /**
     * status is a bare int, and this class defines no mapping from it to a label.
     */
    private int status;
    private AddressInfoBean address_info;
    private List<GoodsListBean> goods_list;

    public int getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getAdd_datetime() {
        return add_datetime;
    }

    public int getStatus() {
        return status;
    }

    public AddressInfoBean getAddress_info() {
        return address_info;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * The address comes as separate province, city and district names plus a street line, each a
     * string.
     */
    public static class AddressInfoBean {
        private String province_name;
        private String city_name;
        private String district_name;
        private String address;

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * One goods line: the price is a string and the quantity an int, so a line total needs the
     * price parsed first.
     */
    public static class GoodsListBean {
        private String goods_name;
        private String original_img;
        private String goods_shop_price;
        private int buy_number;

        public String getGoods_name() {
            return goods_name;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public String getGoods_shop_price() {
            return goods_shop_price;
        }

        public int getBuy_number() {
            return buy_number;
        }
    }
}
