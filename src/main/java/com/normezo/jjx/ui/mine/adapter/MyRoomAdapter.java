/*
 * Lists the user's rooms, each with a task picture, an address on one line and the date it was
 * added.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.RoomBean;
import com.normezo.jjx.util.GlideUtils;

import java.util.List;

public class MyRoomAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> {

    public MyRoomAdapter(int layoutResId, @Nullable List<RoomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBean item) {
        bindRoom(helper, item);
    }

    /**
     * 绑定我的房间项
     */
    protected void bindRoom(BaseViewHolder helper, RoomBean bean){
        GlideUtils.displayUrlRounded(bean.getTask_img(), helper.getView(R.id.iv_location), 6);
        // When province and city hold the same text, the province is left out. With province "A",
        // city "A", district "B" and address "C" the row shows "ABC", and with a different
        // province "P" it shows "PABC". getProvince_str must not return null.
        helper.setText(R.id.tv_location, bean.getProvince_str().equals(bean.getCity_str())
                ? new StringBuilder().append(bean.getCity_str()).append(bean.getDistrict_str()).append(bean.getAddress()).toString()
                : new StringBuilder().append(bean.getProvince_str()).append(bean.getCity_str()).append(bean.getDistrict_str()).append(bean.getAddress()).toString())
                .setText(R.id.tv_date, bean.getAdd_datetime());
    }
}
