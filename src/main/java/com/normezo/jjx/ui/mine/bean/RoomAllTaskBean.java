/*
 * Holds one page of a room's tasks with the room's total_money. It has only getters, so nothing in
 * the class writes its fields.
 */
package com.normezo.jjx.ui.mine.bean;

import java.util.List;

/**
 * Every task of a room, one page at a time, with the room's total quote.
 */
public class RoomAllTaskBean {

    /**
     * total_money is kept as a string, so any sum or comparison has to parse it first.
     */
    private String total_money;
    private List<ListsBean> lists;

    public String getTotal_money() {
        return total_money;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
        private int task_id;
        private String detail_name;
        private String task_money;
        private String add_datetime;
        /**
         * status is a plain int with no named values in this class, and it is 0 if never set.
         */
        private int status;

        public int getTask_id() {
            return task_id;
        }

        public String getDetail_name() {
            return detail_name;
        }

        public String getTask_money() {
            return task_money;
        }

        public String getAdd_datetime() {
            return add_datetime;
        }

        public int getStatus() {
            return status;
        }
    }
}
