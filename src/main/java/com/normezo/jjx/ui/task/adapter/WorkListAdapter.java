/*
 * Binds each worker to a row with a circular avatar, nickname, recommend and invite badges, and a
 * nested list of role labels. The worker's comma-separated worker_ids string is split into the
 * items of a WorkerRoleAdapter, which lays them out in wrapping lines inside the row's own
 * RecyclerView.
 */
package com.normezo.jjx.ui.task.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.task.bean.WorkerBean;
import com.normezo.jjx.util.GlideUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.Arrays;
import java.util.List;

/**
 * Description：师傅列表
 */
public class WorkListAdapter extends BaseQuickAdapter<WorkerBean, BaseViewHolder> {

    /**
     * Needed to build the flexbox layout manager for each row's nested list.
     */
    private Context context;

    public WorkListAdapter(int layoutResId, @Nullable List<WorkerBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerBean item) {
        convertWorker(helper, item);
    }

    protected void convertWorker(BaseViewHolder helper, WorkerBean item) {
        GlideUtils.displayUrlCircle(item.getUser_face(), helper.getView(R.id.iv_head_portrait));
        helper.setText(R.id.tv_nick, item.getUser_nick());

        // Flag value 1 shows a badge and any other value removes it from layout with GONE; both
        // flags are set on every bind so a recycled row does not keep another worker's badges.
        helper.getView(R.id.iv_recommend).setVisibility(item.getIs_recommend() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.iv_invite).setVisibility(item.getIs_invite() == 1 ? View.VISIBLE : View.GONE);

        RecyclerView roleList = helper.getView(R.id.rv_role);


        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        // Wrap lets the role labels flow onto further lines when a line is full instead of
        // squeezing into one.
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //方向 --主轴为水平方向，起点在左端
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);

        roleList.setLayoutManager(layoutManager);

        // String.split drops trailing empty parts, so "2,5," gives two labels, while an empty
        // string gives one empty label.
        WorkerRoleAdapter workerRoleAdapter = new WorkerRoleAdapter(R.layout.adapter_worker_role, Arrays.asList(item.getWorker_ids().split(",")));
        roleList.setAdapter(workerRoleAdapter);
    }
}
