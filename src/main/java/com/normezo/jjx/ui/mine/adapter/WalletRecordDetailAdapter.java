/*
 * Renders one wallet transaction with its description and date. The amount is signed and coloured
 * by direction: income appears as "+" in one colour and anything else as "-" in another.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.WalletRecordBean;
import com.normezo.jjx.util.ResourceUtils;

import java.util.List;

public class WalletRecordDetailAdapter extends BaseQuickAdapter {
    public WalletRecordDetailAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object record) {
        bindWalletRecord(baseViewHolder, (WalletRecordBean) record);
    }

    protected void bindWalletRecord(BaseViewHolder helper, WalletRecordBean record) {
        // The description and date are shown as returned by the bean.
        helper.setText(R.id.tv_money_info, record.getMoney_info())
                .setText(R.id.tv_date, record.getAdd_datetime());

        // Only user_money_type 1 counts as income. For example, money_num 50 shows "+ 50" with
        // type 1, and "- 50" with any other type.
        if(1 == record.getUser_money_type()){
            helper.setText(R.id.tv_money, "+ "+record.getMoney_num())
                .setTextColor(R.id.tv_money, ResourceUtils.getColor(R.color.color_FF7919));
        }else{
            // Both branches set the colour, which keeps recycled rows from carrying over the other
            // direction's colour.
            helper.setText(R.id.tv_money, "- "+record.getMoney_num())
                    .setTextColor(R.id.tv_money, ResourceUtils.getColor(R.color.color_1A1A1A));
        }

    }

}
