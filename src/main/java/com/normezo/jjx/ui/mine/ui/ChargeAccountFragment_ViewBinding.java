/*
 * Connects ChargeAccountFragment to its inflated layout. The constructor finds each bound view by
 * id, casts it into the matching fragment field and, for the back, save and upload views, adds a
 * debounced listener that forwards clicks to onViewClicked. Those three clickable views are also
 * kept here so unbind can detach their listeners after clearing the fragment's fields.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.normezo.jjx.R;

public class ChargeAccountFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ChargeAccountFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  private View viewChildBack;

  private View viewSave;

  private View viewUploadPic;

  @UiThread
  public ChargeAccountFragment_ViewBinding(final ChargeAccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a type change in the layout fails
    // here instead of later.
    target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    viewChildBack = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.mTvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'mTvChildTitle'", TextView.class);
    // The save view's listener leads to the photo upload or the submit path in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtTaskName = Utils.findRequiredViewAsType(source, R.id.et_task_name, "field 'mEtTaskName'", EditText.class);
    target.mEtTaskSinglePrice = Utils.findRequiredViewAsType(source, R.id.et_task_single_price, "field 'mEtTaskSinglePrice'", EditText.class);
    target.mEtTaskNum = Utils.findRequiredViewAsType(source, R.id.et_task_num, "field 'mEtTaskNum'", EditText.class);
    target.mTvUserNameDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_name_desc, "field 'mTvUserNameDesc'", TextView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mEtUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'mEtUserPhone'", EditText.class);
    target.mTvTaskInfo = Utils.findRequiredViewAsType(source, R.id.tv_task_info, "field 'mTvTaskInfo'", TextView.class);
    target.mEtTaskInfo = Utils.findRequiredViewAsType(source, R.id.et_task_info, "field 'mEtTaskInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_pic, "field 'mBtnUploadPic' and method 'onViewClicked'");
    target.mBtnUploadPic = Utils.castView(view, R.id.btn_upload_pic, "field 'mBtnUploadPic'", Button.class);
    viewUploadPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The photo grid is bound last. initView relies on it already being set when it calls
    // setDelegate.
    target.mBgaPhoto = Utils.findRequiredViewAsType(source, R.id.bga_photo, "field 'mBgaPhoto'", BGASortableNinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeAccountFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views of a destroyed layout.
    target.mIvChildBack = null;
    target.mTvChildTitle = null;
    target.mTvSave = null;
    target.mEtTaskName = null;
    target.mEtTaskSinglePrice = null;
    target.mEtTaskNum = null;
    target.mTvUserNameDesc = null;
    target.mEtUserName = null;
    target.mTvUserPhone = null;
    target.mEtUserPhone = null;
    target.mTvTaskInfo = null;
    target.mEtTaskInfo = null;
    target.mBtnUploadPic = null;
    target.mBgaPhoto = null;

    // Listeners are detached from the kept views because the fragment fields are already null at
    // this point.
    viewChildBack.setOnClickListener(null);
    viewChildBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewUploadPic.setOnClickListener(null);
    viewUploadPic = null;
  }
}
