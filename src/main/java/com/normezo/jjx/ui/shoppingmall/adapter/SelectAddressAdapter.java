/*
 * Shows each room as a row with a rounded image loaded from its task image URL and a one-line
 * address. The address is built by joining province, city, district and street address with no
 * separators between them. The province is compared with the city by calling equals on the
 * province, so getProvince_str must not return null.
 */
package com.normezo.jjx.ui.shoppingmall.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.util.GlideUtils;
import com.normezo.jjx.ui.mine.bean.RoomBean;

import java.util.List;

public class SelectAddressAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> {

    public SelectAddressAdapter(@LayoutRes int layoutResId, @Nullable List<RoomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBean item) {
        bindAddress(helper,item);
    }

    protected void bindAddress(BaseViewHolder holder, RoomBean bean) {
        GlideUtils.displayUrlRounded(bean.getTask_img(), holder.getView(R.id.iv_location),6);

        // the province is left out when it is the same as the city
        holder.setText(R.id.tv_location, (bean.getProvince_str().equals(bean.getCity_str())?"":bean.getProvince_str()) + bean.getCity_str() + bean.getDistrict_str() + bean.getAddress());
    }
}
