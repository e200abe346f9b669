/*
 * Holds one order's detail and its goods lines, read through getters. Unlike OrderBean, the
 * address here is a single string and each goods line adds sku_name.
 */
package com.normezo.jjx.ui.mine.bean;

import java.util.List;

/**
 * One order in detail. source is 1 for the buyer's view and 2 for the seller's; fh_pj and sh_pj
 * hold the comma-joined evidence images of the receipt and after-sales requests.
 */
public class OrderDetailBean {

    /**
     * user_id is a string here, while the other beans shown use int ids.
     */
    private String user_id;
    private int status;
    private int source;
    /**
     * Both stay single strings; splitting them into separate image entries is left to the caller.
     */
    private String fh_pj;
    private String sh_pj;
    private String pay_time;
    private String address;
    private String pay_money;
    private List<GoodsListBean> goods_list;

    public String getUser_id() {
        return user_id;
    }

    public int getStatus() {
        return status;
    }

    public int getSource() {
        return source;
    }

    public String getFh_pj() {
        return fh_pj;
    }

    public String getSh_pj() {
        return sh_pj;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getAddress() {
        return address;
    }

    public String getPay_money() {
        return pay_money;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * Same shape as OrderBean.GoodsListBean plus sku_name. The two are separate classes, so a
     * change to one does not carry over to the other.
     */
    public static class GoodsListBean {
        private String goods_name;
        private String original_img;
        private String goods_shop_price;
        private int buy_number;
        private String sku_name;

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

        public String getSku_name() {
            return sku_name;
        }
    }
}
