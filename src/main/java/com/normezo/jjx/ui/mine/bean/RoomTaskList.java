/*
 * Plain data holder for one task entry: an id, a type, a title, a status, a creation time kept as
 * text and a day count. It has no logic and no serialization of its own, and unset ints read as 0
 * while unset strings read as null.
 */
package com.normezo.jjx.ui.mine.bean;

public class RoomTaskList {

    private int task_id;
    private int task_type;
    private String task_title;
    private int status;
    private String add_datetime;
    private int task_days;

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

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public int getTask_days() {
        return task_days;
    }

    public void setTask_days(int task_days) {
        this.task_days = task_days;
    }
}
