/*
 * Holds one page of search results, with getters only and no setters. The snake-case field names
 * are used as they stand.
 */
package com.normezo.jjx.ui.common.bean;

import java.util.List;

/**
 * One page of search results: tasks for type 1, goods for type 2, and the server's start time that
 * later pages send back.
 */
public class SearchBean {
    /**
     * The start time is kept as the raw string received.
     */
    private String start_time;
    /**
     * Getters return these lists directly, so a list missing from the data stays null and callers
     * must check it.
     */
    private List<TaskListBean> task_list;
    private List<GoodsListBean> goods_list;

    public String getStart_time() {
        return start_time;
    }

    public List<TaskListBean> getTask_list() {
        return task_list;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * One task result: id, title, image, money and tender count.
     */
    public static class TaskListBean {
        private int task_id;
        private String task_title;
        private String task_img;
        /**
         * Money is a string, so any arithmetic needs the caller to parse it first.
         */
        private String task_money;
        private int tender_num;

        public int getTask_id() {
            return task_id;
        }

        public String getTask_title() {
            return task_title;
        }

        public String getTask_img() {
            return task_img;
        }

        public String getTask_money() {
            return task_money;
        }

        public int getTender_num() {
            return tender_num;
        }
    }

    /**
     * One goods result; shop_price is a string in the same way as task_money.
     */
    public static class GoodsListBean {
        private int goods_id;
        private String goods_name;
        private String original_img;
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

        public String getShop_price() {
            return shop_price;
        }
    }
}
