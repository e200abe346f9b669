/*
 * Connects ShoppingMallFragment to its inflated layout. The constructor finds each required view
 * by id, stores it in the fragment's field, and sends clicks on the city label, the search box and
 * the trolley button to onViewClicked. unbind clears those fields and detaches the listeners. It
 * must run at most once, because a second call throws.
 */
package com.normezo.jjx.ui.shoppingmall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingMallFragment_ViewBinding implements Unbinder {
  private ShoppingMallFragment target;

  private View viewTvCity;

  private View viewTvSearch;

  /**
   * The trolley button has no field in the fragment, so this reference is the only way unbind can
   * reach it to detach its listener.
   */
  private View viewTvShoppingTrolley;

  @UiThread
  public ShoppingMallFragment_ViewBinding(final ShoppingMallFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is missing from the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    viewTvCity = view;
    // The debouncing listener ignores a click that comes in before the previous one has been
    // handled, so a double tap cannot open two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views have no click handler, so they are only looked up and checked against their
    // type.
    target.mVpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVpBanner'", ViewPager.class);
    target.mLlPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'mLlPoint'", LinearLayout.class);
    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
    // The description names only the method, because this view is bound to no field.
    view = Utils.findRequiredView(source, R.id.tv_shopping_trolley, "method 'onViewClicked'");
    viewTvShoppingTrolley = view;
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
    ShoppingMallFragment target = this.target;
    // Clearing target first makes a second unbind throw here instead of failing on the
    // already-null references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCity = null;
    target.mTvSearch = null;
    target.mVpBanner = null;
    target.mLlPoint = null;
    target.mRvCategory = null;
    target.mRvGoods = null;
    target.mSrlContent = null;

    // Detaching the listeners drops their references to the fragment, because each anonymous
    // listener holds the target.
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvShoppingTrolley.setOnClickListener(null);
    viewTvShoppingTrolley = null;
  }
}
