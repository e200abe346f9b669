/*
 * Connects AddRoomFragment's fields to views in its inflated layout and sends clicks on the back,
 * save and address views to onViewClicked. The constructor looks up each view by id, casts it and
 * assigns it to the fragment, keeping the three clickable views for later. unbind sets every field
 * back to null, detaches the listeners, and can run only once per binding.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.normezo.jjx.R;

public class AddRoomFragment_ViewBinding implements Unbinder {
  private AddRoomFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View ivChildBackView;

  private View tvSaveView;

  private View llAddressView;

  @UiThread
  public AddRoomFragment_ViewBinding(final AddRoomFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing from the
    // source view, so every bound id has to exist in the layout.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    ivChildBackView = view;
    // The debouncing listener ignores further clicks on any bound view until it re-enables itself
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'mTvChildTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mEtDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'mEtDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onViewClicked'");
    target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtBedroom = Utils.findRequiredViewAsType(source, R.id.et_bedroom, "field 'mEtBedroom'", EditText.class);
    target.mEtLiving = Utils.findRequiredViewAsType(source, R.id.et_living, "field 'mEtLiving'", EditText.class);
    target.mEtKitchen = Utils.findRequiredViewAsType(source, R.id.et_kitchen, "field 'mEtKitchen'", EditText.class);
    target.mEtWc = Utils.findRequiredViewAsType(source, R.id.et_wc, "field 'mEtWc'", EditText.class);
    target.mEtBalcony = Utils.findRequiredViewAsType(source, R.id.et_balcony, "field 'mEtBalcony'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRoomFragment target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mIvChildBack = null;
    target.mTvChildTitle = null;
    target.mTvSave = null;
    target.mTvAddress = null;
    target.mEtDetailAddress = null;
    target.mLlAddress = null;
    target.mEtBedroom = null;
    target.mEtLiving = null;
    target.mEtKitchen = null;
    target.mEtWc = null;
    target.mEtBalcony = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous click
    // handlers.
    ivChildBackView.setOnClickListener(null);
    ivChildBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
