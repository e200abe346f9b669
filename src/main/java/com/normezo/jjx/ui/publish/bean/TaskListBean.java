/*
 * Pairs a task type name with its id. This is a separate top-level class from the nested
 * PublishBean.TaskListBean, which also carries a caption, a type and workers.
 */
package com.normezo.jjx.ui.publish.bean;

/**
 * 功能：任务类型
 */

public class TaskListBean {

    private String detail_name;
    private int task_detail_id;

    public String getDetail_name() {
        return detail_name;
    }

    public void setDetail_name(String detail_name) {
        this.detail_name = detail_name;
    }

    public int getTask_detail_id() {
        return task_detail_id;
    }

    public void setTask_detail_id(int task_detail_id) {
        this.task_detail_id = task_detail_id;
    }
}
