/*
 * Binds a renovation task to a list row. The row shows the task title, the day count, the date
 * added and a colour-coded status label chosen from the task's numeric status.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.RoomTaskList;
import com.normezo.jjx.util.ResourceUtils;

import java.util.List;

public class RoomTaskListAdapter extends BaseQuickAdapter {
    public RoomTaskListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object roomTaskList) {
        // Each data item must be a RoomTaskList, or the raw cast throws.
        bindRoomTask(baseViewHolder, (RoomTaskList) roomTaskList);
    }

    /**
     * Only the listed status codes get a label and colour, any other code an empty label; 6 and 7
     * both read as completed, and 5 and 8 share the same red.
     */
    protected void bindRoomTask(BaseViewHolder helper, RoomTaskList roomTaskList) {
        // The day count is wrapped into a sentence. For example, task_days 3 gives "装修第3天"
        // ("renovation day 3"). The date string is shown as returned, without formatting.
        helper.setText(R.id.tv_task_name, roomTaskList.getTask_title())
                .setText(R.id.tv_work_day, "装修第" + roomTaskList.getTask_days() + "天")
                .setText(R.id.tv_task_date, roomTaskList.getAdd_datetime());//1投标中2进行中5待验收6/7已完成9被驳回8待审核
        switch (roomTaskList.getStatus()) {
            case 1:
                // setTextColor needs a resolved colour value, so each R.color id goes through
                // ResourceUtils.getColor first instead of being passed directly.
                helper.setText(R.id.tv_task_status, "投标中")
                        .setTextColor(R.id.tv_task_status, ResourceUtils.getColor(R.color.color_4CAA6B));
                break;
            case 2:
                helper.setText(R.id.tv_task_status, "进行中")
                        .setTextColor(R.id.tv_task_status, ResourceUtils.getColor(R.color.color_FF7918));
                break;
            case 5:
                helper.setText(R.id.tv_task_status, "待验收")
                        .setTextColor(R.id.tv_task_status, ResourceUtils.getColor(R.color.color_FE0000));
                break;
            case 6:
            case 7:
                helper.setText(R.id.tv_task_status, "已完成")
                        .setTextColor(R.id.tv_task_status, ResourceUtils.getColor(R.color.color_808080));
                break;
            case 8:
                helper.setText(R.id.tv_task_status, "待审核")
                        .setTextColor(R.id.tv_task_status, ResourceUtils.getColor(R.color.color_FE0000));
                break;
            case 9:
                helper.setText(R.id.tv_task_status, "被驳回")
                        .setTextColor(R.id.tv_task_status, ResourceUtils.getColor(R.color.color_B3B3B3));
                break;
            // The colour is not reset here. That has no visible effect, because the label is
            // empty.
            default:
                helper.setText(R.id.tv_task_status, "");
                break;
        }
    }
}
