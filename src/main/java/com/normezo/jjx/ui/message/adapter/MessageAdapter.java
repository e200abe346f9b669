/*
 * Binds each message row in a list: the base adapter calls convert for every item, which hands off
 * to bindMessage to load the rounded avatar, fill name, text and time, register two click targets,
 * and switch a dot on or off by status.
 */
package com.normezo.jjx.ui.message.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.message.bean.MsgBean;
import com.normezo.jjx.util.GlideUtils;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MsgBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId, @Nullable List<MsgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean msgBean) {
        bindMessage(helper, msgBean);
    }

    protected void bindMessage(BaseViewHolder holder, MsgBean bean) {
        GlideUtils.displayUrlRounded(bean.getUser_face(), holder.getView(R.id.iv_head_portrait), 4);
        holder.setText(R.id.tv_name, bean.getUser_nick())
                .setText(R.id.tv_msg, bean.getMsg_text())
                .setText(R.id.tv_time, bean.getAdd_datetime())
                .addOnClickListener(R.id.contentView)
                .addOnClickListener(R.id.rightView);
        // Status 1 shows the dot and 2 hides it; any other value leaves whatever visibility the
        // recycled row already had.
        switch (bean.getStatus()) {
            case 1:
                holder.getView(R.id.view_reddot).setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.getView(R.id.view_reddot).setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
