/*
 * Holds a task awaiting publication: its room, name, caption, type, two money strings, parameter
 * rows of name, value and unit, and line items with prices and quantity. Only ItemBean.number has
 * a setter, so the quantity is the one loaded value a screen can change in place.
 */
package com.normezo.jjx.ui.publish.bean;

import java.util.List;

/**
 * 功能：待发布任务的详情（房子、参数、明细）
 */

public class EditTaskBean {

    private UserRoomBean user_room;
    private String detail_name;
    private String task_caption;
    /**
     * task_type is an int with no named values here, and it is 0 if never set.
     */
    private int task_type;
    /**
     * task_money and room_money are separate strings, and nothing here relates them.
     */
    private String task_money;
    private String room_money;
    private List<ParamItemBean> param_item;
    private List<ItemBean> item;

    public UserRoomBean getUser_room() {
        return user_room;
    }

    public String getDetail_name() {
        return detail_name;
    }

    public String getTask_caption() {
        return task_caption;
    }

    public int getTask_type() {
        return task_type;
    }

    public String getTask_money() {
        return task_money;
    }

    public String getRoom_money() {
        return room_money;
    }

    public List<ParamItemBean> getParam_item() {
        return param_item;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public static class UserRoomBean {

        /**
         * Only room_id is an int; the region names and address are strings, like RoomBean's fields
         * of the same names.
         */
        private int room_id;
        private String province_str;
        private String city_str;
        private String district_str;
        private String address;

        public int getRoom_id() {
            return room_id;
        }

        public String getProvince_str() {
            return province_str;
        }

        public String getCity_str() {
            return city_str;
        }

        public String getDistrict_str() {
            return district_str;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class ParamItemBean {

        private String param_name;
        private String param_value;
        private String unit_name;

        public String getParam_name() {
            return param_name;
        }

        public String getParam_value() {
            return param_value;
        }

        public String getUnit_name() {
            return unit_name;
        }
    }

    /**
     * One line item of the task. build_money and vip_money are two price strings, and number is
     * the only field that can change after loading.
     */
    public static class ItemBean {

        private int item_id;
        private String item_name;
        private String unit;
        private String build_money;
        private String vip_money;
        private String number;
        /**
         * build_type, goods_id and status are ints with no named values in this class, and each
         * defaults to 0 if never set.
         */
        private int build_type;
        private int goods_id;
        private int status;

        public int getItem_id() {
            return item_id;
        }

        public String getItem_name() {
            return item_name;
        }

        public String getUnit() {
            return unit;
        }

        public String getBuild_money() {
            return build_money;
        }

        public String getVip_money() {
            return vip_money;
        }

        public String getNumber() {
            return number;
        }

        /**
         * Stores the string as given, with no numeric or range check.
         */
        public void setNumber(String number) {
            this.number = number;
        }

        public int getBuild_type() {
            return build_type;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getStatus() {
            return status;
        }
    }
}
