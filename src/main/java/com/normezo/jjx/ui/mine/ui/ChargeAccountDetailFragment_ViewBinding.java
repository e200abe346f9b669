/*
 * Binds the fourteen views of ChargeAccountDetailFragment from its layout, including the
 * nine-photo grid. Taps on the back icon and on the delete text go to the shared onViewClicked.
 * Every lookup is required, so a layout that lacks one of these ids, or holds a view of another
 * type there, fails in the constructor. unbind may be called once; it nulls all fourteen fields
 * and removes both listeners.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.normezo.jjx.R;

public class ChargeAccountDetailFragment_ViewBinding implements Unbinder {
  private ChargeAccountDetailFragment target;

  /**
   * The back icon and the delete text are kept as plain views so that unbind can remove their
   * listeners.
   */
  private View ivChildBackView;

  private View tvDeleteView;

  @UiThread
  public ChargeAccountDetailFragment_ViewBinding(final ChargeAccountDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so the error for a missing view
    // says what depended on it.
    view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    ivChildBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'mTvChildTitle'", TextView.class);
    // tv_delete is bound even though the fragment may hide it; a hidden view must still exist in
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'mTvTaskName'", TextView.class);
    target.mTvTaskSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_task_single_price, "field 'mTvTaskSinglePrice'", TextView.class);
    target.mTvTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'mTvTaskNum'", TextView.class);
    target.mTvTaskMoney = Utils.findRequiredViewAsType(source, R.id.tv_task_money, "field 'mTvTaskMoney'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mTvTaskInfoDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_info_desc, "field 'mTvTaskInfoDesc'", TextView.class);
    target.mTvTaskInfo = Utils.findRequiredViewAsType(source, R.id.tv_task_info, "field 'mTvTaskInfo'", TextView.class);
    target.mTvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'mTvTaskStatus'", TextView.class);
    target.mTvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'mTvBillType'", TextView.class);
    // The photo grid must be a BGASortableNinePhotoLayout, or the type check fails here.
    target.mBgaPhotoShow = Utils.findRequiredViewAsType(source, R.id.bga_photo_show, "field 'mBgaPhotoShow'", BGASortableNinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeAccountDetailFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvChildBack = null;
    target.mTvChildTitle = null;
    target.mTvDelete = null;
    target.mTvTaskName = null;
    target.mTvTaskSinglePrice = null;
    target.mTvTaskNum = null;
    target.mTvTaskMoney = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvTaskInfoDesc = null;
    target.mTvTaskInfo = null;
    target.mTvTaskStatus = null;
    target.mTvBillType = null;
    target.mBgaPhotoShow = null;

    // The anonymous listeners capture the fragment, so they are removed to leave the views with no
    // reference back to it.
    ivChildBackView.setOnClickListener(null);
    ivChildBackView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
