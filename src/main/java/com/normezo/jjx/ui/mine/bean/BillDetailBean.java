/*
 * Holds a room's bill detail: the room's address parts and a list of task rows. Each TaskListBean
 * implements MultiItemEntity, so a multi-type adapter can ask getItemType which row layout to use.
 * itemType is separate from task_type and changes only through setItemType.
 */
package com.normezo.jjx.ui.mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A room's bill detail: the room and one page of its tasks.
 */
public class BillDetailBean {

    private UserRoomBean user_room;
    private List<TaskListBean> task_list;

    public UserRoomBean getUser_room() {
        return user_room;
    }

    public List<TaskListBean> getTask_list() {
        return task_list;
    }

    /**
     * The address comes in separate province, city, district and street parts; joining them is
     * left to the screen.
     */
    public static class UserRoomBean {
        private String task_img;
        private String province;
        private String city;
        private String district;
        private String address;

        public String getTask_img() {
            return task_img;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * task_type is 1 for a purchase and 2 for construction; the expenditure list copies it into
     * the item type that picks the row layout.
     */
    public static class TaskListBean implements MultiItemEntity {
        private int task_type;
        private String task_title;
        private String task_money;
        /**
         * Both amounts and both datetimes are kept as strings, so parsing and formatting fall to
         * the caller.
         */
        private String billing_money;
        private String add_datetime;
        private String end_datetime;
        private String user_nick;
        private String user_face;
        /**
         * Stays at 0 until setItemType is called, so a row nobody sets reports item type 0.
         */
        private int itemType;

        public int getTask_type() {
            return task_type;
        }

        public String getTask_title() {
            return task_title;
        }

        public String getTask_money() {
            return task_money;
        }

        public String getBilling_money() {
            return billing_money;
        }

        public String getAdd_datetime() {
            return add_datetime;
        }

        public String getEnd_datetime() {
            return end_datetime;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public String getUser_face() {
            return user_face;
        }

        /**
         * Must be called before the row reaches an adapter that calls getItemType. Otherwise the
         * default 0 is used.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
