/*
 * Holds two lists for a task page. Ads have an image, an ad_type code and a detail_id; banners
 * have an id, a name and an image. Neither list has a default value, so either getter can return
 * null.
 */
package com.normezo.jjx.ui.task.bean;

import java.util.List;

public class TaskAdBean {
    private List<AdBean> ad;
    private List<BannerBean> banner;

    public List<AdBean> getAd() {
        return ad;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public static class AdBean {
        private String ad_img;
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

    public static class BannerBean {
        private int banner_id;
        private String banner_name;
        private String banner_img;

        public int getBanner_id() {
            return banner_id;
        }

        public String getBanner_name() {
            return banner_name;
        }

        public String getBanner_img() {
            return banner_img;
        }
    }
}
