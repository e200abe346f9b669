/*
 * Holds a list of categories, each with an int id, a name and a face image string, read only
 * through getters.
 */
package com.normezo.jjx.ui.shoppingmall.bean;

import java.util.List;

public class CateListBean {
    private List<CatelistBean> catelist;

    public List<CatelistBean> getCatelist() {
        return catelist;
    }

    public static class CatelistBean {
        /**
         * Has the same three fields as ShoppingMallHeaderBean.CatelistBean, but is a separate
         * type.
         */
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
