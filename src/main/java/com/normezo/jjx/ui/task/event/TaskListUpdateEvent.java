/*
 * An empty marker, so receivers respond to its type only.
 */
package com.normezo.jjx.ui.task.event;

public class TaskListUpdateEvent {
    //任务列表需要刷新
}
