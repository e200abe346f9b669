/*
 * Connects MyTaskDetailFragment to the views of its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's field, and attaches debounced click listeners
 * to the confirm, second-confirm and upload-picture views, all forwarding to the fragment's
 * onViewClicked(View). unbind reverses this once, nulling the fields and removing the listeners,
 * so the fragment's view fields are usable only between construction and unbind.
 */
package com.normezo.jjx.ui.mine.ui;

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

public class MyTaskDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which treats that null as the sign that the bindings were already
   * cleared.
   */
  private MyTaskDetailFragment target;

  /**
   * The three click-target views are kept apart from the fragment's fields so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View tvConfirmView;
  private View tvConfirmDoubleView;
  private View tvUploadPicView;

  /**
   * Must run on the main thread with the inflated root of the fragment's layout. Each lookup fails
   * with an exception naming the field, and the method for click targets, when the id is missing
   * or the view has a different type.
   */
  @UiThread
  public MyTaskDetailFragment_ViewBinding(final MyTaskDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'mTvTaskName'", TextView.class);
    target.mRvTaskDetail = Utils.findRequiredViewAsType(source, R.id.rv_task_detail, "field 'mRvTaskDetail'", RecyclerView.class);
    target.mTvTaskItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_item_title, "field 'mTvTaskItemTitle'", TextView.class);
    target.mTvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'mTvPriceTitle'", TextView.class);
    target.mTvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'mTvNumTitle'", TextView.class);
    target.mTvTaskTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_task_totalmoney, "field 'mTvTaskTotalmoney'", TextView.class);
    target.mTvTaskInfo = Utils.findRequiredViewAsType(source, R.id.tv_task_info, "field 'mTvTaskInfo'", TextView.class);
    target.mRvTender = Utils.findRequiredViewAsType(source, R.id.rv_tender, "field 'mRvTender'", RecyclerView.class);
    // Click targets are found as plain views first, so one reference serves the typed field, the
    // listener and the saved view used by unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has finished
    // handling the current one, so a fast double tap does not reach the fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three targets share one handler, and the clicked view is passed so the fragment can
        // tell which of them was pressed.
        target.onViewClicked(v);
      }
    });
    target.mLlConfirmDouble = Utils.findRequiredViewAsType(source, R.id.ll_confirm_double, "field 'mLlConfirmDouble'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_double, "field 'mTvConfirmDouble' and method 'onViewClicked'");
    target.mTvConfirmDouble = Utils.castView(view, R.id.tv_confirm_double, "field 'mTvConfirmDouble'", TextView.class);
    tvConfirmDoubleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_pic, "field 'mTvUploadPic' and method 'onViewClicked'");
    target.mTvUploadPic = Utils.castView(view, R.id.tv_upload_pic, "field 'mTvUploadPic'", TextView.class);
    tvUploadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvPublishDate = Utils.findRequiredViewAsType(source, R.id.tv_publish_date, "field 'mTvPublishDate'", TextView.class);
    target.mLlTender = Utils.findRequiredViewAsType(source, R.id.ll_tender, "field 'mLlTender'", LinearLayout.class);
    target.mTvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'mTvTaskStatus'", TextView.class);
    target.mTvStartDateDesc = Utils.findRequiredViewAsType(source, R.id.tv_start_date_desc, "field 'mTvStartDateDesc'", TextView.class);
    target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
    target.mTvEndDateDesc = Utils.findRequiredViewAsType(source, R.id.tv_end_date_desc, "field 'mTvEndDateDesc'", TextView.class);
    target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    target.mTvPzDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_pz_desc1, "field 'mTvPzDesc1'", TextView.class);
    target.mTvPzDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_pz_desc2, "field 'mTvPzDesc2'", TextView.class);
    target.mBgaPhotoShow = Utils.findRequiredViewAsType(source, R.id.bga_photo_show, "field 'mBgaPhotoShow'", BGASortableNinePhotoLayout.class);
    target.mBgaPhoto = Utils.findRequiredViewAsType(source, R.id.bga_photo, "field 'mBgaPhoto'", BGASortableNinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding is detached before anything else, so a second call finds null and throws instead
    // of clearing twice.
    MyTaskDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the destroyed view hierarchy, and any
    // use of these fields afterwards throws a NullPointerException.
    target.mTvTaskName = null;
    target.mRvTaskDetail = null;
    target.mTvTaskItemTitle = null;
    target.mTvPriceTitle = null;
    target.mTvNumTitle = null;
    target.mTvTaskTotalmoney = null;
    target.mTvTaskInfo = null;
    target.mRvTender = null;
    target.mTvConfirm = null;
    target.mLlConfirmDouble = null;
    target.mTvConfirmDouble = null;
    target.mTvUploadPic = null;
    target.mSrlContent = null;
    target.mIvLocation = null;
    target.mTvLocation = null;
    target.mTvPublishDate = null;
    target.mLlTender = null;
    target.mTvTaskStatus = null;
    target.mTvStartDateDesc = null;
    target.mTvStartDate = null;
    target.mTvEndDateDesc = null;
    target.mTvEndDate = null;
    target.mTvPzDesc1 = null;
    target.mTvPzDesc2 = null;
    target.mBgaPhotoShow = null;
    target.mBgaPhoto = null;

    // Listeners are removed last through the saved views, because the fragment fields pointing at
    // the same views were already cleared above.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvConfirmDoubleView.setOnClickListener(null);
    tvConfirmDoubleView = null;
    tvUploadPicView.setOnClickListener(null);
    tvUploadPicView = null;
  }
}
