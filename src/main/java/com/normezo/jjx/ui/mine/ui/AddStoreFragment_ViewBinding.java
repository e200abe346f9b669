package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.e;

import com.amap.api.maps.MapView;
import com.normezo.jjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds AddStoreFragment's views and routes clicks on the back icon, save text and address row to
 * onViewClicked.
 */
public class AddStoreFragment_ViewBinding implements Unbinder {
  private AddStoreFragment target;

  private View ivChildBackView;
  private View llAddressView;
  private View tvSaveView;

  @UiThread
  public AddStoreFragment_ViewBinding(final AddStoreFragment target, View source) {
    this.target = target;

    View view;
    target.mMapView = e.b(source, R.id.mapView, "field 'mMapView'", MapView.class);
    // Views with click handlers are kept in fields so unbind can detach their listeners.
    view = e.a(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
    target.mIvChildBack = e.c(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
    ivChildBackView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChildTitle = e.b(source, R.id.tv_child_title, "field 'mTvChildTitle'", TextView.class);
    view = e.a(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = e.c(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAddress = e.b(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mEtDetailAddress = e.b(source, R.id.et_detail_address, "field 'mEtDetailAddress'", EditText.class);
    view = e.a(source, R.id.ll_address, "field 'mLlAddress' and method 'onViewClicked'");
    target.mLlAddress = e.c(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvContent = e.b(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mSrlContent = e.b(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStoreFragment target = this.target;
    // unbind may run only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind fails fast.
    this.target = null;

    target.mMapView = null;
    target.mIvChildBack = null;
    target.mTvChildTitle = null;
    target.mTvSave = null;
    target.mTvAddress = null;
    target.mEtDetailAddress = null;
    target.mLlAddress = null;
    target.mRvContent = null;
    target.mSrlContent = null;

    // Detaching listeners drops their reference to the fragment.
    ivChildBackView.setOnClickListener(null);
    ivChildBackView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
