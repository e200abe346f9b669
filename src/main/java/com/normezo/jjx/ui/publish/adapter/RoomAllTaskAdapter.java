/*
 * Lists the tasks of a room. Each row shows the task name, the add time, the money prefixed with
 * ￥, and a status label whose text and colour come from the status code. convert hands every item
 * to bindTask, which sets the fixed fields first and then picks the label in a switch.
 */
package com.normezo.jjx.ui.publish.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.RoomAllTaskBean;
import com.normezo.jjx.util.ResourceUtils;

import java.util.List;

public class RoomAllTaskAdapter extends BaseQuickAdapter<RoomAllTaskBean.ListsBean, BaseViewHolder> {

    public RoomAllTaskAdapter(int layoutResId, @Nullable List<RoomAllTaskBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomAllTaskBean.ListsBean item) {
        bindTask(helper,item);
    }

    protected void bindTask(BaseViewHolder holder,RoomAllTaskBean.ListsBean bean){
        // Task money is shown exactly as received, so 300 becomes "￥300", with no rounding or
        // number formatting.
        holder.setText(R.id.tv_task_name,bean.getDetail_name())
                .setText(R.id.tv_add_time,bean.getAdd_datetime())
                .setText(R.id.tv_money,"￥"+bean.getTask_money());

        // Status codes map to labels: 1 bidding, 2 in progress, 5 awaiting acceptance, 6 and 7
        // both completed, 8 awaiting review, 9 rejected. Codes not listed leave tv_status
        // empty.
        switch (bean.getStatus()){
            case 1:
                holder.setText(R.id.tv_status,"投标中")
                        .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.color_4CAA6B));
                break;
            case 2:
                holder.setText(R.id.tv_status,"进行中")
                        .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.color_FF7918));
                break;
            case 5:
                holder.setText(R.id.tv_status,"待验收")
                        .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.color_FE0000));
                break;
            case 6:
            // Codes 6 and 7 fall through to the same completed label and grey colour.
            case 7:
                holder.setText(R.id.tv_status,"已完成")
                        .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.color_808080));
                break;
            case 8:
                holder.setText(R.id.tv_status,"待审核")
                        .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.color_FE0000));
                break;
            case 9:
                holder.setText(R.id.tv_status,"被驳回")
                        .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.color_B3B3B3));
                break;
            // Only the text is reset here, and the colour stays as last set. Clearing the text
            // matters on recycled rows, because otherwise an unlisted code would keep the label of
            // the task bound before.
            default:
                holder.setText(R.id.tv_status,"");
                break;
        }
    }
}
