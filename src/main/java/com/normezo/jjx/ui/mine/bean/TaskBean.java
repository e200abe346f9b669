/*
 * Plain data holder for one task, with id, type, title, status, address, image, a display flag and
 * two account flags, reached only through getters and setters. It does no conversion or
 * validation.
 */
package com.normezo.jjx.ui.mine.bean;

public class TaskBean {

    private int task_id;
    private int task_type;
    private String task_title;
    private int status;
    /**
     * The creation time is text here, whereas RoomInfoBean keeps add_datetime as a long; nothing
     * converts between the two.
     */
    private String add_datetime;
    private String task_addr;
    private String task_img;
    private int is_show;

    /**
     * Declared among the methods rather than with the other fields. Like every int here it reads 0
     * until set, so 0 also stands for an absent value.
     */
    private int close_account;

    public int getClose_account() {
        return close_account;
    }

    public void setClose_account(int close_account) {
        this.close_account = close_account;
    }

    private int in_account;

    public int getIn_account() {
        return in_account;
    }

    public void setIn_account(int in_account) {
        this.in_account = in_account;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public String getTask_title() {
        return task_title;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAdd_datetime() {
        return add_datetime;
    }

    public void setAdd_datetime(String add_datetime) {
        this.add_datetime = add_datetime;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public String getTask_img() {
        return task_img;
    }

    public void setTask_img(String task_img) {
        this.task_img = task_img;
    }

    public String getTask_addr() {
        return task_addr;
    }

    public void setTask_addr(String task_addr) {
        this.task_addr = task_addr;
    }
}
