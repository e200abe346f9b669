/*
 * Binds a map point of interest to a list row, showing its title on one line and a location line
 * under it.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;

import java.util.List;

public class PoiAdaper extends BaseQuickAdapter {
    public PoiAdaper(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object poiItem) {
        bindPoiItem(baseViewHolder, (PoiItem) poiItem);
    }

    protected void bindPoiItem(BaseViewHolder helper, PoiItem poiItem) {
        // Only the first row whose id is "regeo" gets the fixed label "当前所在位置" ("current
        // location"). Every other row joins city name, district name and snippet with no
        // separators.
        helper.setText(R.id.tv_title, poiItem.getTitle())
                .setText(R.id.tv_sub_title, helper.getAdapterPosition() == 0 && "regeo".equals(poiItem.getPoiId()) ? "当前所在位置" :
                        poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
    }
}
