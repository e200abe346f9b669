/*
 * Holds the payment details that TaskPayInfoPresenter.loadPayInfo passes to the view: room and
 * task ids, title, money, image, address and task_sn. Each field is plain state behind a getter
 * and setter. Unset ids read as 0 and unset strings as null.
 */
package com.normezo.jjx.ui.publish.bean;

/**
 * 功能：任务类支付说明实体
 */

public class TaskPayInfoBean {

    private int room_id;
    private int task_id;
    private String task_title;
    /**
     * The amount stays a String. No parsing or rounding happens in this class.
     */
    private String task_money;
    private String task_img;
    private String task_addr;
    private String task_sn;

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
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

    public String getTask_sn() {
        return task_sn;
    }

    public void setTask_sn(String task_sn) {
        this.task_sn = task_sn;
    }
}
