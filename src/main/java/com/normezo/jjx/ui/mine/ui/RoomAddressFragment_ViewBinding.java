/*
 * Connects a RoomAddressFragment to the search box, clear icon, map view and result list of its
 * layout by id, failing if any of them is missing. No listeners are set here. unbind nulls those
 * four fields, and a second call throws.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.normezo.jjx.R;

public class RoomAddressFragment_ViewBinding implements Unbinder {
  private RoomAddressFragment target;

  @UiThread
  public RoomAddressFragment_ViewBinding(RoomAddressFragment target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", AutoCompleteTextView.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomAddressFragment target = this.target;
    // Clearing target first makes a repeat unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mIvClear = null;
    target.mMapView = null;
    target.mRvContent = null;
  }
}
