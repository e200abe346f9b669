/*
 * Binds the VoucherFragment views by id and routes clicks on the back icon, the save text and the
 * status text to onViewClicked, then undoes all of it in unbind. Each required lookup throws with
 * the field name in the message if the layout lacks that id. The clickable views are kept here so
 * their listeners can be removed later.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.normezo.jjx.R;

public class VoucherFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees null and throws.
   */
  private VoucherFragment target;

  private View ivChildBackView;

  private View tvSaveView;

  private View tvStatusView;

  @UiThread
  public VoucherFragment_ViewBinding(VoucherFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    ivChildBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is not clickable, so it is looked up and cast in one step and no extra reference
    // is kept.
    target.mRvVoucher = Utils.findRequiredViewAsType(source, R.id.rv_voucher, "field 'mRvVoucher'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'mTvStatus' and method 'onViewClicked'");
    target.mTvStatus = Utils.castView(view, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBgaPhoto = Utils.findRequiredViewAsType(source, R.id.bga_photo, "field 'mBgaPhoto'", BGASortableNinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target first, then the fragment's fields and the click listeners, so the views no
    // longer hold callbacks into the fragment.
    this.target = null;
    target.mIvChildBack = null;
    target.mTvSave = null;
    target.mRvVoucher = null;
    target.mTvStatus = null;
    target.mBgaPhoto = null;
    ivChildBackView.setOnClickListener(null);
    ivChildBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
  }
}
