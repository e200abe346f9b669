/*
 * Binds the task detail screen's layout views to the fields of a TaskDetailFragment and routes
 * clicks on the head portrait, the location row and the tender status text to its onViewClicked
 * method. The constructor looks up each required view in the source view, casts it, and assigns it
 * to the target's field. It keeps the three clickable views so that unbind can detach their
 * listeners. unbind then clears every field and listener, and it may run only once per binding.
 */
package com.normezo.jjx.ui.task.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.normezo.jjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each instance is tied to one fragment and one inflated view tree, and it is spent after a single
 * unbind.
 */
public class TaskDetailFragment_ViewBinding implements Unbinder {

    /**
     * Holds the bound fragment until unbind, which sets it to null; a null value marks the binding
     * as already cleared.
     */
    private TaskDetailFragment target;
    /**
     * Each clickable view is kept here only so that unbind can remove the listener that was
     * attached to it.
     */
    private View viewIvHeadPortrait;
    private View viewLlLocation;
    private View viewTvTenderStatus;

    @UiThread
    public TaskDetailFragment_ViewBinding(final TaskDetailFragment target, View source) {
        this.target = target;

        View view;
        // This view backs both a field and a click handler, so it is looked up once with
        // findRequiredView and then cast with castView. The quoted description is the text Butter
        // Knife reports if the view is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_head_portrait, "field 'mIvHeadPortrait' and method 'onViewClicked'");
        target.mIvHeadPortrait = Utils.castView(view, R.id.iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
        viewIvHeadPortrait = view;
        // DebouncingOnClickListener collapses rapid repeated clicks into one, so a double tap
        // cannot start two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same handler, which must tell the sources apart by
                // the clicked view's id.
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are fetched and type-checked in a single
        // findRequiredViewAsType call.
        target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'mTvTaskName'", TextView.class);
        target.mRvTaskDetail = Utils.findRequiredViewAsType(source, R.id.rv_task_detail, "field 'mRvTaskDetail'", RecyclerView.class);
        target.mTvTaskItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_item_title, "field 'mTvTaskItemTitle'", TextView.class);
        target.mTvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'mTvPriceTitle'", TextView.class);
        target.mTvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'mTvNumTitle'", TextView.class);
        target.mTvTaskTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_task_totalmoney, "field 'mTvTaskTotalmoney'", TextView.class);
        target.mTvTaskInfo = Utils.findRequiredViewAsType(source, R.id.tv_task_info, "field 'mTvTaskInfo'", TextView.class);
        target.mTvTaskLocation = Utils.findRequiredViewAsType(source, R.id.tv_task_location, "field 'mTvTaskLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_location, "field 'mLlLocation' and method 'onViewClicked'");
        target.mLlLocation = Utils.castView(view, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
        viewLlLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'mLlMobile'", LinearLayout.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mRvTender = Utils.findRequiredViewAsType(source, R.id.rv_tender, "field 'mRvTender'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_tender_status, "field 'mTvTenderStatus' and method 'onViewClicked'");
        target.mTvTenderStatus = Utils.castView(view, R.id.tv_tender_status, "field 'mTvTenderStatus'", TextView.class);
        viewTvTenderStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
        target.mBgaPhoto = Utils.findRequiredViewAsType(source, R.id.bga_photo, "field 'mBgaPhoto'", BGASortableNinePhotoLayout.class);
        target.mRvTaskParam = Utils.findRequiredViewAsType(source, R.id.rv_task_param, "field 'mRvTaskParam'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the null check and the
        // field clearing both use the same reference. A second unbind call throws instead of
        // failing on null views.
        TaskDetailFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to views from a layout that is being
        // torn down.
        target.mIvHeadPortrait = null;
        target.mTvNick = null;
        target.mTvDate = null;
        target.mTvTaskName = null;
        target.mRvTaskDetail = null;
        target.mTvTaskItemTitle = null;
        target.mTvPriceTitle = null;
        target.mTvNumTitle = null;
        target.mTvTaskTotalmoney = null;
        target.mTvTaskInfo = null;
        target.mTvTaskLocation = null;
        target.mLlLocation = null;
        target.mLlMobile = null;
        target.mTvMobile = null;
        target.mRvTender = null;
        target.mTvTenderStatus = null;
        target.mSrlContent = null;
        target.mBgaPhoto = null;
        target.mRvTaskParam = null;

        // The anonymous listeners capture the target, so detaching them stops the views from
        // keeping the fragment reachable.
        viewIvHeadPortrait.setOnClickListener(null);
        viewIvHeadPortrait = null;
        viewLlLocation.setOnClickListener(null);
        viewLlLocation = null;
        viewTvTenderStatus.setOnClickListener(null);
        viewTvTenderStatus = null;
    }
}
