/*
 * Holds the publish-page data that PublishTaskPresenter.loadPublishInfo hands to the view. It
 * contains one RoomInfoBean, two int fields and a list of TaskListBean entries, and each entry
 * carries its own list of WorkerListBean entries. The types nest as a tree: the outer object owns
 * the room and the task list, and each task owns its workers. Every field is plain state behind a
 * getter and setter with no checks, so a field that is never set stays null or 0. The toString
 * methods chain down the tree, so printing the outer object also prints every nested bean.
 */
package com.normezo.jjx.ui.publish.bean;

import java.util.List;

/**
 * 功能：发布任务
 */

public class PublishBean {

    /**
     * Null until set. If it is still null, toString prints the text null for it through string
     * concatenation.
     */
    private RoomInfoBean room_info;
    private int is_have_room;
    private int is_have_task;
    /**
     * The getter and setter pass this same list reference, not a copy. A change made through one
     * holder is seen by every other holder of this bean.
     */
    private List<TaskListBean> task_list;

    public RoomInfoBean getRoom_info() {
        return room_info;
    }

    public void setRoom_info(RoomInfoBean room_info) {
        this.room_info = room_info;
    }

    public int getIs_have_room() {
        return is_have_room;
    }

    public void setIs_have_room(int is_have_room) {
        this.is_have_room = is_have_room;
    }

    public int getIs_have_task() {
        return is_have_task;
    }

    public void setIs_have_task(int is_have_task) {
        this.is_have_task = is_have_task;
    }

    public List<TaskListBean> getTask_list() {
        return task_list;
    }

    public void setTask_list(List<TaskListBean> task_list) {
        this.task_list = task_list;
    }

    /**
     * List.toString calls each element's toString, so the output includes every task and, through
     * each task, every worker.
     */
    @Override
    public String toString() {
        return "PublishBean{" +
                "room_info=" + room_info +
                ", is_have_room=" + is_have_room +
                ", is_have_task=" + is_have_task +
                ", task_list=" + task_list +
                '}';
    }

    /**
     * Room details nested inside PublishBean. lat, lng and room_money are kept as strings, so any
     * numeric use needs parsing by the caller.
     */
    public static class RoomInfoBean {

        private int room_id;
        private String address;
        private String lat;
        private String lng;
        private int add_datetime;
        private String task_img;
        /**
         * task_ids is a single String, not a list. Nothing in this class splits it.
         */
        private String task_ids;
        private String room_money;
        private int task_days;
        private int action;

        public String getRoom_money() {
            return room_money;
        }

        public void setRoom_money(String room_money) {
            this.room_money = room_money;
        }

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public int getAdd_datetime() {
            return add_datetime;
        }

        public void setAdd_datetime(int add_datetime) {
            this.add_datetime = add_datetime;
        }

        public String getTask_img() {
            return task_img;
        }

        public void setTask_img(String task_img) {
            this.task_img = task_img;
        }

        public String getTask_ids() {
            return task_ids;
        }

        public void setTask_ids(String task_ids) {
            this.task_ids = task_ids;
        }

        public int getTask_days() {
            return task_days;
        }

        public void setTask_days(int task_days) {
            this.task_days = task_days;
        }

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        /**
         * String fields are wrapped in single quotes and int fields are not, so an unset address
         * prints as address='null'.
         */
        @Override
        public String toString() {
            return "RoomInfoBean{" +
                    "room_id=" + room_id +
                    ", address='" + address + '\'' +
                    ", lat='" + lat + '\'' +
                    ", lng='" + lng + '\'' +
                    ", add_datetime=" + add_datetime +
                    ", task_img='" + task_img + '\'' +
                    ", task_ids='" + task_ids + '\'' +
                    ", task_days=" + task_days +
                    ", action=" + action +
                    '}';
        }
    }

    /**
     * Nested task entry. It shares the name TaskListBean, and the fields detail_name and
     * task_detail_id, with the top-level class in this package, so an import must pick the
     * intended one. This one adds task_type, task_caption and a worker list.
     */
    public static class TaskListBean {

        private int task_detail_id;
        private String detail_name;
        private int task_type;
        private String task_caption;
        /**
         * Null until set, like task_list above. Null and an empty list are both possible, and
         * neither case is handled in this class.
         */
        private List<WorkerListBean> worker_list;

        public int getTask_detail_id() {
            return task_detail_id;
        }

        public void setTask_detail_id(int task_detail_id) {
            this.task_detail_id = task_detail_id;
        }

        public String getDetail_name() {
            return detail_name;
        }

        public void setDetail_name(String detail_name) {
            this.detail_name = detail_name;
        }

        public int getTask_type() {
            return task_type;
        }

        public void setTask_type(int task_type) {
            this.task_type = task_type;
        }

        public String getTask_caption() {
            return task_caption;
        }

        public void setTask_caption(String task_caption) {
            this.task_caption = task_caption;
        }

        public List<WorkerListBean> getWorker_list() {
            return worker_list;
        }

        public void setWorker_list(List<WorkerListBean> worker_list) {
            this.worker_list = worker_list;
        }

        @Override
        public String toString() {
            return "TaskListBean{" +
                    "task_detail_id=" + task_detail_id +
                    ", detail_name='" + detail_name + '\'' +
                    ", task_type=" + task_type +
                    ", task_caption='" + task_caption + '\'' +
                    ", worker_list=" + worker_list +
                    '}';
        }

        /**
         * Worker entry nested in a task. user_id is a String here, while room_id and
         * task_detail_id in this file are ints.
         */
        public static class WorkerListBean {

            private String user_id;
            private String user_nick;
            private String user_face;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUser_nick() {
                return user_nick;
            }

            public void setUser_nick(String user_nick) {
                this.user_nick = user_nick;
            }

            public String getUser_face() {
                return user_face;
            }

            public void setUser_face(String user_face) {
                this.user_face = user_face;
            }

            @Override
            public String toString() {
                return "WorkerListBean{" +
                        "user_id='" + user_id + '\'' +
                        ", user_nick='" + user_nick + '\'' +
                        ", user_face='" + user_face + '\'' +
                        '}';
            }
        }
    }
}
