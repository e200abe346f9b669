/*
 * Connects a RechargeFragment to the views of its inflated layout and undoes that link later. The
 * constructor looks up seven views by id in source and stores each in a field of the fragment.
 * Four of them (the back icon, the recharge-detail text, the upload button and the confirm text)
 * also get a debounced click listener that forwards to the fragment's onViewClicked. unbind clears
 * the fragment's fields and detaches those listeners, and it may run only once.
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

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  /**
   * Each clickable view is also kept here so unbind can remove its listener after the fragment's
   * fields are already null.
   */
  private View ivChildBackView;

  private View btnUploadPicView;

  private View tvRechargeDetailView;

  private View tvConfirmView;

  @UiThread
  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the layout has no
    // view with this id, so layout and fragment must stay in step.
    view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    ivChildBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onViewClicked once;
    // all four views share that one handler, which must tell them apart by the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_detail, "field 'mTvRechargeDetail' and method 'onViewClicked'");
    target.mTvRechargeDetail = Utils.castView(view, R.id.tv_recharge_detail, "field 'mTvRechargeDetail'", TextView.class);
    tvRechargeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one call; a view of the wrong type
    // fails here as well.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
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
    // Copying target and then clearing the field makes a second unbind throw instead of silently
    // nulling fields again.
    RechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvChildBack = null;
    target.mTvRechargeDetail = null;
    target.mTvMoney = null;
    target.mEtMoney = null;
    target.mBtnUploadPic = null;
    target.mBgaPhoto = null;
    target.mTvConfirm = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // a cleared fragment reachable.
    ivChildBackView.setOnClickListener(null);
    ivChildBackView = null;
    tvRechargeDetailView.setOnClickListener(null);
    tvRechargeDetailView = null;
    btnUploadPicView.setOnClickListener(null);
    btnUploadPicView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
