/*
 * Pairs two lists read only through getters. One holds banners with an image, a type and a target
 * id; the other holds categories with an id, a name and a face image.
 */
package com.normezo.jjx.ui.shoppingmall.bean;

import java.util.List;

/**
 * The mall home's header: the banner ads and the category grid.
 */
public class ShoppingMallHeaderBean {
    private List<BannerBean> banner;
    private List<CatelistBean> catelist;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<CatelistBean> getCatelist() {
        return catelist;
    }

    /**
     * ad_type 2 opens the goods whose id is detail_id.
     */
    public static class BannerBean {
        private String ad_img;
        /**
         * ad_type and detail_id are read together, and detail_id defaults to 0 if never set.
         */
        private int ad_type;
        private int detail_id;

        public String getAd_img() {
            return ad_img;
        }

        public int getAd_type() {
            return ad_type;
        }

        public int getDetail_id() {
            return detail_id;
        }
    }

    /**
     * Has the same fields as CateListBean.CatelistBean but is a separate nested type, so the two
     * lists cannot stand in for each other.
     */
    public static class CatelistBean {
        private int cate_id;
        private String cate_name;
        private String cate_face;

        public int getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public String getCate_face() {
            return cate_face;
        }
    }
}
