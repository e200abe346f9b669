/*
 * Carries no fields; receivers act on its type alone.
 */
package com.normezo.jjx.ui.task.event;

public class RefreshTaskDetailEvent {
    //任务详情需要刷新
}
