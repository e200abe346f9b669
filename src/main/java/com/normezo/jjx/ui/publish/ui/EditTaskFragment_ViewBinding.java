/*
 * Connects EditTaskFragment's annotated fields to views found under the given root view. It also
 * sends clicks on tv_publish and btn_upload_pic to onViewClicked. Every lookup is required, so a
 * layout missing one of these ids fails while binding rather than later in use. unbind undoes it
 * all: it nulls each field and detaches both click listeners, and it may run only once.
 */
package com.normezo.jjx.ui.publish.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.normezo.jjx.R;

public class EditTaskFragment_ViewBinding implements Unbinder {
  private EditTaskFragment target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View uploadPicView;

  private View publishView;

  @UiThread
  public EditTaskFragment_ViewBinding(final EditTaskFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes ButterKnife throw, with a message that names
    // the field.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'mTvTaskName'", TextView.class);
    target.mEtTaskInfo = Utils.findRequiredViewAsType(source, R.id.et_task_info, "field 'mEtTaskInfo'", EditText.class);
    target.mRvTaskDetail = Utils.findRequiredViewAsType(source, R.id.rv_task_detail, "field 'mRvTaskDetail'", RecyclerView.class);
    target.mTvTaskTotalmoneyDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_totalmoney_desc, "field 'mTvTaskTotalmoneyDesc'", TextView.class);
    target.mTvTaskTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_task_totalmoney, "field 'mTvTaskTotalmoney'", TextView.class);
    // tv_publish serves both a field and the click handler, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method 'onViewClicked'");
    target.mTvPublish = Utils.castView(view, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    publishView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap does not publish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTaskItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_item_title, "field 'mTvTaskItemTitle'", TextView.class);
    target.mTvSinglePriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_single_price_title, "field 'mTvSinglePriceTitle'", TextView.class);
    target.mTvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'mTvPriceTitle'", TextView.class);
    target.mTvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'mTvNumTitle'", TextView.class);
    target.mTvTasksTitle = Utils.findRequiredViewAsType(source, R.id.tv_tasks_title, "field 'mTvTasksTitle'", TextView.class);
    target.mLlTaskDetailTitle = Utils.findRequiredViewAsType(source, R.id.ll_task_detail_title, "field 'mLlTaskDetailTitle'", LinearLayout.class);
    target.mRvTaskParam = Utils.findRequiredViewAsType(source, R.id.rv_task_param, "field 'mRvTaskParam'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_pic, "field 'mBtnUploadPic' and method 'onViewClicked'");
    target.mBtnUploadPic = Utils.castView(view, R.id.btn_upload_pic, "field 'mBtnUploadPic'", Button.class);
    uploadPicView = view;
    // Same debounced routing as tv_publish, so a double tap does not open the photo picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlWorkTask = Utils.findRequiredViewAsType(source, R.id.ll_work_task, "field 'mLlWorkTask'", LinearLayout.class);
    target.mBgaPhoto = Utils.findRequiredViewAsType(source, R.id.bga_photo, "field 'mBgaPhoto'", BGASortableNinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTaskFragment target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddress = null;
    target.mTvTaskName = null;
    target.mEtTaskInfo = null;
    target.mRvTaskDetail = null;
    target.mTvTaskTotalmoneyDesc = null;
    target.mTvTaskTotalmoney = null;
    target.mTvPublish = null;
    target.mTvTaskItemTitle = null;
    target.mTvSinglePriceTitle = null;
    target.mTvPriceTitle = null;
    target.mTvNumTitle = null;
    target.mTvTasksTitle = null;
    target.mLlTaskDetailTitle = null;
    target.mRvTaskParam = null;
    target.mBtnUploadPic = null;
    target.mLlWorkTask = null;
    target.mBgaPhoto = null;

    // Detaching the listeners stops these views from reaching the fragment through their click
    // callbacks after unbind.
    publishView.setOnClickListener(null);
    publishView = null;
    uploadPicView.setOnClickListener(null);
    uploadPicView = null;
  }
}
