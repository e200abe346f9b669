/*
 * Carries the task id that EditTaskPresenter.saveTask passes to showSaveResult on success.
 */
package com.normezo.jjx.ui.publish.bean;

/**
 * 功能：发布任务成功后返回的数据
 */

public class PublishTaskBean {

    private int task_id;

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getTask_id() {
        return task_id;
    }
}
