/*
 * Shows each item of a plain string list, such as a search record, as the text of a single
 * TextView.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;

import java.util.List;

public class SelectRecordAdapter extends BaseQuickAdapter {

    public SelectRecordAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object record) {
        bindRecord(baseViewHolder, (String) record);
    }

    /**
     * Items must be Strings; the raw cast in convert throws otherwise.
     */
    protected void bindRecord(BaseViewHolder helper, String record) {
        helper.setText(R.id.tv_name, record);
    }

}
