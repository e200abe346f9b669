/*
 * Holds a room's ledger response: three totals as strings and a page of entries. Each entry
 * carries two type codes, a task status, a name and three amount strings, and the class has only
 * getters.
 */
package com.normezo.jjx.ui.mine.bean;

import java.util.List;

/**
 * A room's ledger: its totals and one page of entries.
 */
public class RoomBillDetailBean {

    /**
     * Nothing here derives total_money from zhichu and shouru, so the three are only as consistent
     * as the response that filled them.
     */
    private String zhichu;
    private String shouru;
    private String total_money;
    private List<ListsBean> lists;

    public String getZhichu() {
        return zhichu;
    }

    public String getShouru() {
        return shouru;
    }

    public String getTotal_money() {
        return total_money;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * money_type: 1 task, 2 goods, 4 recharge, 5 an entry written by hand.
     */
    public static class ListsBean {

        /**
         * user_money_type is a field separate from money_type and has no named values in this
         * class.
         */
        private int user_money_type;
        private int money_type;
        private int task_status;
        private String task_name;
        private String task_money;
        private String chong_money;
        private String ji_money;

        public int getUser_money_type() {
            return user_money_type;
        }

        public int getMoney_type() {
            return money_type;
        }

        public int getTask_status() {
            return task_status;
        }

        public String getTask_name() {
            return task_name;
        }

        public String getTask_money() {
            return task_money;
        }

        public String getChong_money() {
            return chong_money;
        }

        public String getJi_money() {
            return ji_money;
        }
    }
}
