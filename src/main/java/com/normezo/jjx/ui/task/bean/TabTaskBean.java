/*
 * Holds a list of task rows. Each row has an id, a title, its money as a string, a tender count
 * and an image. The list getter returns the field itself, which is null until something sets it.
 */
package com.normezo.jjx.ui.task.bean;

import java.util.List;

public class TabTaskBean {
    private List<TaskBean> task;

    public List<TaskBean> getTask() {
        return task;
    }

    public static class TaskBean {
        private int task_id;
        private String task_title;
        private String task_money;
        private int tender_num;
        private String task_img;

        public int getTask_id() {
            return task_id;
        }

        public String getTask_title() {
            return task_title;
        }

        public String getTask_money() {
            return task_money;
        }

        public int getTender_num() {
            return tender_num;
        }

        public String getTask_img() {
            return task_img;
        }
    }
}
