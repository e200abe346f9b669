/*
 * Exposes one goods through getters: its name, caption, two prices, stock, unit and spec flag, a
 * banner list, a spec list and two image url lists. The only setter in the file is
 * GoodsSkuBean.setSelected.
 */
package com.normezo.jjx.ui.shoppingmall.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One goods with its banner, its specs (have_sku 1: at least one in goods_sku), its stock, and its
 * detail images (goods_detail shown in the list, goods_img_big opened in the photo viewer).
 */
public class GoodsDetailBean {
    private int goods_id;
    private String goods_name;
    private String goods_caption;
    private String vip_price;
    private String shop_price;
    /**
     * store_count is an int and is 0 if never set; nothing here compares it with an ordered
     * quantity.
     */
    private int store_count;
    private String unit_name;
    /**
     * have_sku is an int, so it has to be compared with 1 rather than tested as a boolean.
     */
    private int have_sku;
    private List<GoodsBannerBean> goods_banner;
    private List<GoodsSkuBean> goods_sku;
    /**
     * These two lists are declared ArrayList rather than List, which fits Android APIs that take
     * an ArrayList, such as Bundle.putStringArrayList.
     */
    private ArrayList<String> goods_detail;
    private ArrayList<String> goods_img_big;

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_caption() {
        return goods_caption;
    }

    public String getVip_price() {
        return vip_price;
    }

    public String getShop_price() {
        return shop_price;
    }

    public int getStore_count() {
        return store_count;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public int getHave_sku() {
        return have_sku;
    }

    public List<GoodsBannerBean> getGoods_banner() {
        return goods_banner;
    }

    public List<GoodsSkuBean> getGoods_sku() {
        return goods_sku;
    }

    public ArrayList<String> getGoods_detail() {
        return goods_detail;
    }

    public ArrayList<String> getGoods_img_big() {
        return goods_img_big;
    }

    /**
     * Wraps one banner image url per entry.
     */
    public static class GoodsBannerBean {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }

    /**
     * selected is the spec dialog's own state and never comes from the server.
     */
    public static class GoodsSkuBean {
        private int sku_id;
        private String sku_value;
        /**
         * Each spec has its own price pair, separate from the goods-level vip_price and
         * shop_price.
         */
        private String vip_price;
        private String shop_price;
        private boolean selected;

        public int getSku_id() {
            return sku_id;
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

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
