/*
 * Fills one withdrawal history row with the amount, the card number, a coloured status and the
 * request time. The time string is split into separate date and time views.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.WithdrawRecordBean;
import com.normezo.jjx.util.ResourceUtils;

import java.util.List;

public class WithdrawRecordAdapter extends BaseQuickAdapter {
    public WithdrawRecordAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object cardListBean) {
        // Items must be WithdrawRecordBean, or the raw cast throws.
        bindWithdrawRecord(baseViewHolder, (WithdrawRecordBean) cardListBean);
    }

    protected void bindWithdrawRecord(BaseViewHolder helper, WithdrawRecordBean record) {
        helper.setText(R.id.tv_money, record.getMoney_num())
                .setText(R.id.tv_card_number, record.getCard_number());

        // Only status 1 reads as withdrawn. Every other status shows as still pending ("申请中"), in
        // color_FF7919.
        if(1== record.getStatus()){
            helper.setText(R.id.tv_status,"已提现")
               .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.color_1A1A1A));
        }else{
            helper.setText(R.id.tv_status,"申请中")
                    .setTextColor(R.id.tv_status, ResourceUtils.getColor(R.color.color_FF7919));
        }
        // The value must contain a space between its date part and its time part. The first piece
        // goes to tv_date and the second to tv_time, and any further pieces are not shown.
        String[] s = record.getAdd_datetime().split(" ");
        helper.setText(R.id.tv_date, s[0]).setText(R.id.tv_time, s[1]);

    }

}
