/*
 * Summary row for a room's bill list, read only through getters. money is a string and total_task
 * an int count, both returned unchanged.
 */
package com.normezo.jjx.ui.mine.bean;

/**
 * One room's bill summary: its task count and total money.
 */
public class BillBean {

    private int room_id;
    private String task_img;
    private String task_addr;
    private int total_task;
    private String money;

    public int getRoom_id() {
        return room_id;
    }

    public String getTask_img() {
        return task_img;
    }

    public String getTask_addr() {
        return task_addr;
    }

    public int getTotal_task() {
        return total_task;
    }

    public String getMoney() {
        return money;
    }
}
