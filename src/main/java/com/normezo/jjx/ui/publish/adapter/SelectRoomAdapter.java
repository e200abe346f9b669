/*
 * Shows each room as a picture, an address and a creation date. convert delegates every visible
 * row to bindRoom.
 */
package com.normezo.jjx.ui.publish.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.RoomBean;
import com.normezo.jjx.util.GlideUtils;

import java.util.List;

public class SelectRoomAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> {

    public SelectRoomAdapter(int layoutResId, @Nullable List<RoomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBean item) {
        bindRoom(helper,item);
    }

    protected void bindRoom(BaseViewHolder holder,RoomBean bean){
        // The task image is loaded into the location view with a corner value of 6 passed to
        // GlideUtils, and address and date are set on every bind, so recycled rows show only the
        // current room.
        GlideUtils.displayUrlRounded(bean.getTask_img(),holder.getView(R.id.iv_location),6);
        holder.setText(R.id.tv_location,bean.getAddress())
                .setText(R.id.tv_date,bean.getAdd_datetime());
    }
}
