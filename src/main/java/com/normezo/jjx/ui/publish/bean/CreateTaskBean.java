/*
 * Holds only the int task_id of the created task, which is 0 if never set.
 */
package com.normezo.jjx.ui.publish.bean;

/**
 * 功能：自定义任务创建后返回的数据
 */

public class CreateTaskBean {

    private int task_id;

    public int getTask_id() {
        return task_id;
    }
}
