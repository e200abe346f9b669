/*
 * Fills one recharge-history row from a RechargeDetailBean. The row shows the amount and time, a
 * status line, and a rejection-reason line that appears only for rejected recharges.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.RechargeDetailBean;

import java.util.List;

public class RechargeDetailAdapter extends BaseQuickAdapter {
    public RechargeDetailAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object recharge) {
        // The raw cast means each list item must be a RechargeDetailBean, or the cast throws
        // ClassCastException.
        bindRechargeDetail(baseViewHolder, (RechargeDetailBean) recharge);
    }

    protected void bindRechargeDetail(BaseViewHolder helper, RechargeDetailBean rechargeDetailBean) {
        helper.setText(R.id.tv_money, "充值金额：￥" + rechargeDetailBean.money)
                .setText(R.id.tv_date, "充值时间：" + rechargeDetailBean.addtime);
        // Codes 1, 2 and 3 mean success, awaiting review and rejected. Any other code leaves the
        // status text and reason view as the recycled row last had them.
        switch (rechargeDetailBean.status) {
            case 1:
                helper.setText(R.id.tv_status, "状    态：充值成功");
                // Rows are recycled, so the reason view must be hidden again here. Otherwise a row
                // that once showed a rejected recharge would keep its old reason.
                helper.getView(R.id.tv_turndown_cause).setVisibility(View.GONE);
                break;
            case 2:
                helper.setText(R.id.tv_status, "状    态：待审核");
                helper.getView(R.id.tv_turndown_cause).setVisibility(View.GONE);
                break;
            case 3:
                helper.setText(R.id.tv_status, "状    态：驳回");
                helper.getView(R.id.tv_turndown_cause).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_turndown_cause, "驳回原因：" + rechargeDetailBean.overrule);
                break;
        }
    }
}
