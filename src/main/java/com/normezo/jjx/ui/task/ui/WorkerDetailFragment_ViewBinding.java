/*
 * Connects WorkerDetailFragment's annotated view fields and its click handler to the inflated
 * layout, and releases them again. The constructor finds each view by id in source and assigns it
 * to the target's field. The three clickable views also get a debouncing listener that forwards to
 * onViewClicked, and they are kept in private fields so unbind can detach those listeners. unbind
 * clears every field the constructor set and may run only once.
 */
package com.normezo.jjx.ui.task.ui;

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
import com.normezo.jjx.widget.RatingBar;

public class WorkerDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it is the flag that makes a second unbind throw.
   */
  private WorkerDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View tvSelectView;

  private View btnUploadPicView;

  private View tvLookCommentView;

  @UiThread
  public WorkerDetailFragment_ViewBinding(final WorkerDetailFragment target, View source) {
    this.target = target;

    // Reused holder for the three views that need both a field and a click listener.
    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the quoted
    // field in the message.
    target.mIvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    target.mTvMyroleDesc = Utils.findRequiredViewAsType(source, R.id.tv_myrole_desc, "field 'mTvMyroleDesc'", TextView.class);
    target.mTvMyrole = Utils.findRequiredViewAsType(source, R.id.tv_myrole, "field 'mTvMyrole'", TextView.class);
    target.mTvServiceMannerDesc = Utils.findRequiredViewAsType(source, R.id.tv_service_manner_desc, "field 'mTvServiceMannerDesc'", TextView.class);
    target.mRbServiceManner = Utils.findRequiredViewAsType(source, R.id.rb_service_manner, "field 'mRbServiceManner'", RatingBar.class);
    target.mTvServiceMannerGrade = Utils.findRequiredViewAsType(source, R.id.tv_service_manner_grade, "field 'mTvServiceMannerGrade'", TextView.class);
    target.mTvCapacityDesc = Utils.findRequiredViewAsType(source, R.id.tv_capacity_desc, "field 'mTvCapacityDesc'", TextView.class);
    target.mRbCapacity = Utils.findRequiredViewAsType(source, R.id.rb_capacity, "field 'mRbCapacity'", RatingBar.class);
    target.mTvCapacityGrade = Utils.findRequiredViewAsType(source, R.id.tv_capacity_grade, "field 'mTvCapacityGrade'", TextView.class);
    // Looked up first as a plain View so the same instance can be cast for the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'mTvSelect' and method 'onViewClicked'");
    target.mTvSelect = Utils.castView(view, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    tvSelectView = view;
    // The debouncing listener ignores clicks that come too soon after the previous one, so a fast
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtAssess = Utils.findRequiredViewAsType(source, R.id.et_assess, "field 'mEtAssess'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_pic, "field 'mBtnUploadPic' and method 'onViewClicked'");
    target.mBtnUploadPic = Utils.castView(view, R.id.btn_upload_pic, "field 'mBtnUploadPic'", Button.class);
    btnUploadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBgaPhoto = Utils.findRequiredViewAsType(source, R.id.bga_photo, "field 'mBgaPhoto'", BGASortableNinePhotoLayout.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_comment, "field 'mTvLookComment' and method 'onViewClicked'");
    target.mTvLookComment = Utils.castView(view, R.id.tv_look_comment, "field 'mTvLookComment'", TextView.class);
    tvLookCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerDetailFragment target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above holds from this point on.
    this.target = null;

    target.mIvHeadPortrait = null;
    target.mTvNick = null;
    target.mTvMyroleDesc = null;
    target.mTvMyrole = null;
    target.mTvServiceMannerDesc = null;
    target.mRbServiceManner = null;
    target.mTvServiceMannerGrade = null;
    target.mTvCapacityDesc = null;
    target.mRbCapacity = null;
    target.mTvCapacityGrade = null;
    target.mTvSelect = null;
    target.mEtAssess = null;
    target.mBtnUploadPic = null;
    target.mBgaPhoto = null;
    target.mTvCommentNum = null;
    target.mTvLookComment = null;

    // The listeners are removed so the views no longer hold the fragment through the forwarding
    // closures.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    btnUploadPicView.setOnClickListener(null);
    btnUploadPicView = null;
    tvLookCommentView.setOnClickListener(null);
    tvLookCommentView = null;
  }
}
