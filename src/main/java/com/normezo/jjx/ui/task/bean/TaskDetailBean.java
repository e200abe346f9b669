/*
 * Holds the detail of one task as returned by getTaskDetail in TaskDetailPresenter, which passes
 * it whole to the view through showTaskDetail. The outer class carries scalar task and poster
 * fields plus three lists, each typed by a nested static class: parameter rows, build rows and
 * tender entries. Every member is a plain field with a getter and setter pair. Nothing is
 * computed, validated or copied, so a list returned by a getter is the same object that was set.
 * Fields keep their snake_case names exactly as written.
 */
package com.normezo.jjx.ui.task.bean;

import java.util.List;

public class TaskDetailBean {

    /**
     * sq_pj and th_pj are stored as raw strings and never parsed here. Their getters return null
     * until a value is assigned.
     */
    private String sq_pj;
    private String th_pj;
    /**
     * close_account, in_account, room_id, status, tender_num and is_tender are primitive ints, so
     * an unassigned one reads as 0 rather than null. Code that treats 0 as a real value cannot
     * tell it apart from a missing one.
     */
    private int close_account;
    private int in_account;
    /**
     * task_caption_imgs is a single string beside the single task_img, and neither is split into a
     * list here.
     */
    private String task_caption_imgs;
    private String user_id;
    private String task_addr;
    private int room_id;
    /**
     * Coordinates are kept as strings. A caller that needs numbers must parse lng and lat itself
     * and handle null or non-numeric text.
     */
    private String lng;
    private String lat;
    private int status;
    private String turn_reason;
    private String winning_user_id;
    /**
     * Both datetimes are unparsed strings, so any comparison or formatting happens outside this
     * class.
     */
    private String add_datetime;
    private String end_datetime;
    private String task_title;
    /**
     * task_money is a string, not a number, so no rounding happens here and any arithmetic on it
     * needs parsing first.
     */
    private String task_money;
    private int tender_num;
    /**
     * worker_ids is one string, not a list, and splitting it is left to the caller. WorkerBean
     * carries a field of the same name.
     */
    private String worker_ids;
    private String task_img;
    private String task_caption;
    private int is_tender;
    private String user_mobile;
    private String user_face;
    private String user_nick;
    /**
     * The three lists are null until set and are stored by reference, so changes a caller makes to
     * a returned list show up in this bean.
     */
    private List<ParamItemBean> param_item;
    private List<BuildBean> build;
    private List<TaskTenderBean> task_tender;

    public String getSq_pj() {
        return sq_pj;
    }

    public void setSq_pj(String sq_pj) {
        this.sq_pj = sq_pj;
    }

    public String getTh_pj() {
        return th_pj;
    }

    public void setTh_pj(String th_pj) {
        this.th_pj = th_pj;
    }

    public int getClose_account() {
        return close_account;
    }

    public void setClose_account(int close_account) {
        this.close_account = close_account;
    }

    public int getIn_account() {
        return in_account;
    }

    public void setIn_account(int in_account) {
        this.in_account = in_account;
    }

    public String getTask_caption_imgs() {
        return task_caption_imgs;
    }

    public void setTask_caption_imgs(String task_caption_imgs) {
        this.task_caption_imgs = task_caption_imgs;
    }

    public List<ParamItemBean> getParam_item() {
        return param_item;
    }

    public void setParam_item(List<ParamItemBean> param_item) {
        this.param_item = param_item;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTask_addr() {
        return task_addr;
    }

    public void setTask_addr(String task_addr) {
        this.task_addr = task_addr;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTurn_reason() {
        return turn_reason;
    }

    public void setTurn_reason(String turn_reason) {
        this.turn_reason = turn_reason;
    }

    public String getWinning_user_id() {
        return winning_user_id;
    }

    public void setWinning_user_id(String winning_user_id) {
        this.winning_user_id = winning_user_id;
    }

    public String getAdd_datetime() {
        return add_datetime;
    }

    public void setAdd_datetime(String add_datetime) {
        this.add_datetime = add_datetime;
    }

    public String getEnd_datetime() {
        return end_datetime;
    }

    public void setEnd_datetime(String end_datetime) {
        this.end_datetime = end_datetime;
    }

    public String getTask_title() {
        return task_title;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    public String getTask_money() {
        return task_money;
    }

    public void setTask_money(String task_money) {
        this.task_money = task_money;
    }

    public int getTender_num() {
        return tender_num;
    }

    public void setTender_num(int tender_num) {
        this.tender_num = tender_num;
    }

    public String getWorker_ids() {
        return worker_ids;
    }

    public void setWorker_ids(String worker_ids) {
        this.worker_ids = worker_ids;
    }

    public String getTask_img() {
        return task_img;
    }

    public void setTask_img(String task_img) {
        this.task_img = task_img;
    }

    public String getTask_caption() {
        return task_caption;
    }

    public void setTask_caption(String task_caption) {
        this.task_caption = task_caption;
    }

    public int getIs_tender() {
        return is_tender;
    }

    public void setIs_tender(int is_tender) {
        this.is_tender = is_tender;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getUser_face() {
        return user_face;
    }

    public void setUser_face(String user_face) {
        this.user_face = user_face;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public List<BuildBean> getBuild() {
        return build;
    }

    public void setBuild(List<BuildBean> build) {
        this.build = build;
    }

    public List<TaskTenderBean> getTask_tender() {
        return task_tender;
    }

    public void setTask_tender(List<TaskTenderBean> task_tender) {
        this.task_tender = task_tender;
    }

    /**
     * Static nested, so it can be created without an outer TaskDetailBean. It holds one param_item
     * row as three strings: name, value and unit name.
     */
    public static class ParamItemBean {

        private String unit_name;
        private String param_name;
        private String param_value;

        public String getParam_name() {
            return param_name;
        }

        public void setParam_name(String param_name) {
            this.param_name = param_name;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getParam_value() {
            return param_value;
        }

        public void setParam_value(String param_value) {
            this.param_value = param_value;
        }
    }

    /**
     * Holds one entry of the build list. build_money and build_total_money are strings while
     * unit_num is an int, and nothing here checks that the total matches money times count. For
     * example, money "10" with unit_num 3 can sit beside any total string.
     */
    public static class BuildBean {

        private String build_name;
        private String build_money;
        private String unit;
        /**
         * build_type and build_id are ints that read as 0 when never set.
         */
        private int build_type;
        private String build_total_money;
        private int unit_num;
        private int build_id;

        public String getBuild_name() {
            return build_name;
        }

        public void setBuild_name(String build_name) {
            this.build_name = build_name;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getBuild_type() {
            return build_type;
        }

        public void setBuild_type(int build_type) {
            this.build_type = build_type;
        }

        public String getBuild_money() {
            return build_money;
        }

        public void setBuild_money(String build_money) {
            this.build_money = build_money;
        }

        public String getBuild_total_money() {
            return build_total_money;
        }

        public void setBuild_total_money(String build_total_money) {
            this.build_total_money = build_total_money;
        }

        public int getUnit_num() {
            return unit_num;
        }

        public void setUnit_num(int unit_num) {
            this.unit_num = unit_num;
        }

        public int getBuild_id() {
            return build_id;
        }

        public void setBuild_id(int build_id) {
            this.build_id = build_id;
        }
    }

    /**
     * Holds one bidder in task_tender: user id, avatar and nickname as strings, plus an int status
     * of its own that is separate from the outer task status.
     */
    public static class TaskTenderBean {

        private int status;
        private String user_id;
        private String user_face;
        private String user_nick;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUser_face() {
            return user_face;
        }

        public void setUser_face(String user_face) {
            this.user_face = user_face;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public void setUser_nick(String user_nick) {
            this.user_nick = user_nick;
        }
    }
}
