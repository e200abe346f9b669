/*
 * Renders one landlord bill entry. A category line says whether the entry is income or expense.
 * The entry's money type chooses which name and amount to show. The same task-status field is then
 * read with a different meaning for each money type to produce the status line.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.RoomBillDetailBean;

import java.util.List;

/**
 * @描述 房东账单
 */
public class RoomBillDetailAdapter extends BaseQuickAdapter {

    public RoomBillDetailAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object billDetail) {
        bindRoomBillDetail(baseViewHolder, (RoomBillDetailBean.ListsBean) billDetail);
    }

    protected void bindRoomBillDetail(BaseViewHolder helper, RoomBillDetailBean.ListsBean billDetail) {
        // Only user_money_type 1 counts as income; every other value, zero included, is shown as
        // expense.
        if (billDetail.getUser_money_type() == 1)
            helper.setText(R.id.tv_bill_category, "收支类型：收入");
        else
            helper.setText(R.id.tv_bill_category, "收支类型：支出");

        // Types 1 and 2 show the task name with task_money. Type 4 shows the fixed name "充值" with
        // chong_money. Type 5 shows "记一笔" with ji_money. Any other type, such as 3, sets only the
        // category line.
        switch (billDetail.getMoney_type()) {
            case 1:
                helper.setText(R.id.tv_name, billDetail.getTask_name())
                        .setText(R.id.tv_price, "金额：" + billDetail.getTask_money());
                // For type 1 the codes are 1 awaiting payment, 2 paid and 5 awaiting acceptance,
                // and 6 and 7 both read as completed. Codes 3 and 4 set no status text.
                switch (billDetail.getTask_status()) {
                    case 1:
                        helper.setText(R.id.tv_status, "状态：待付款");
                        break;
                    case 2:
                        helper.setText(R.id.tv_status, "状态：已付款");
                        break;
                    case 5:
                        helper.setText(R.id.tv_status, "状态：待验收");
                        break;
                    case 6:
                    case 7:
                        helper.setText(R.id.tv_status, "状态：已完成");
                        break;

                }
                break;
            case 2:
                helper.setText(R.id.tv_name, billDetail.getTask_name())
                        .setText(R.id.tv_price, "金额：" + billDetail.getTask_money());
                // For type 2 the status describes delivery, not payment.
                switch (billDetail.getTask_status()) {//0未发货 1已发货 2已收货
                    case 0:
                        helper.setText(R.id.tv_status, "状态：未发货");
                        break;
                    case 1:
                        helper.setText(R.id.tv_status, "状态：已发货");
                        break;
                    case 2:
                        helper.setText(R.id.tv_status, "状态：已收货");
                        break;
                }
                break;
            case 4:
                helper.setText(R.id.tv_name, "充值")
                        .setText(R.id.tv_price, "金额：" + billDetail.getChong_money());
                switch (billDetail.getTask_status()) {//1充值成功 2待审核 3驳回
                    case 1:
                        helper.setText(R.id.tv_status, "状态：充值成功");
                        break;
                    case 2:
                        helper.setText(R.id.tv_status, "状态：待审核");
                        break;
                    case 3:
                        helper.setText(R.id.tv_status, "状态：驳回");
                        break;
                }
                break;
            case 5:
                helper.setText(R.id.tv_name, "记一笔")
                        .setText(R.id.tv_price, "金额：" + billDetail.getJi_money());
                // For type 5 the codes are reversed from what one might expect: 1 is confirmed and
                // 2 is awaiting confirmation.
                switch (billDetail.getTask_status()) {
                    case 1:
                        helper.setText(R.id.tv_status, "状态：已确认");
                        break;
                    case 2:
                        helper.setText(R.id.tv_status, "状态：待确认");
                        break;
                }
                break;
        }
    }
}
