/*
 * Connects the detail fragment's fields to views in the inflated layout, and routes clicks on
 * eight of those views to its onViewClicked. The constructor looks each view up in source, assigns
 * the fields, and keeps its own reference to every clickable view so that unbind can detach the
 * listeners later. unbind works once: it drops the target, nulls the fragment's fields, and
 * removes and forgets every listener.
 */
package com.normezo.jjx.ui.shoppingmall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the binding as already cleared.
     */
    private GoodsDetailFragment target;

    /**
     * These references are kept only so unbind can remove the click listener from each view.
     */
    private View ivChildBackView;
    private View llClggView;
    private View llSubtractNumView;
    private View llAddNumView;
    private View tvVipBuyView;
    private View tvBuyView;
    private View fabView;
    private View ivShoppingTrolleyView;

    @UiThread
    public GoodsDetailFragment_ViewBinding(GoodsDetailFragment target, View source) {
        this.target = target;
        // Each findRequired call throws if the id is missing or the view has the wrong type, so a
        // layout without these views fails at bind time rather than later.
        target.mVpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVpBanner'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
        target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
        ivChildBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked, which
        // then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only fields get no listener and no saved view reference.
        target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
        target.mTvGoodsCaption = Utils.findRequiredViewAsType(source, R.id.tv_goods_caption, "field 'mTvGoodsCaption'", TextView.class);
        target.mTvClgg = Utils.findRequiredViewAsType(source, R.id.tv_clgg, "field 'mTvClgg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_clgg, "field 'mLlClgg' and method 'onViewClicked'");
        target.mLlClgg = Utils.castView(view, R.id.ll_clgg, "field 'mLlClgg'", LinearLayout.class);
        llClggView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_subtract_num, "field 'mLlSubtractNum' and method 'onViewClicked'");
        target.mLlSubtractNum = Utils.castView(view, R.id.ll_subtract_num, "field 'mLlSubtractNum'", LinearLayout.class);
        llSubtractNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_add_num, "field 'mLlAddNum' and method 'onViewClicked'");
        target.mLlAddNum = Utils.castView(view, R.id.ll_add_num, "field 'mLlAddNum'", LinearLayout.class);
        llAddNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'mTvInventory'", TextView.class);
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
        // The RecyclerView's layout manager and adapter are set by the fragment in initData, not
        // here.
        target.mRvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.rv_goods_detail, "field 'mRvGoodsDetail'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_vip_buy, "field 'mTvVipBuy' and method 'onViewClicked'");
        target.mTvVipBuy = Utils.castView(view, R.id.tv_vip_buy, "field 'mTvVipBuy'", TextView.class);
        tvVipBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
        target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // fab and iv_shopping_trolley have no field in the fragment; they are looked up only to
        // attach a click listener.
        fabView = Utils.findRequiredView(source, R.id.fab, "method 'onViewClicked'");
        fabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ivShoppingTrolleyView = Utils.findRequiredView(source, R.id.iv_shopping_trolley, "method 'onViewClicked'");
        ivShoppingTrolleyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailFragment target = this.target;
        // A second unbind throws instead of running on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment holding no views once the layout is gone.
        target.mVpBanner = null;
        target.mIvChildBack = null;
        target.mTvPoint = null;
        target.mTvGoodsName = null;
        target.mTvGoodsCaption = null;
        target.mTvClgg = null;
        target.mLlClgg = null;
        target.mLlSubtractNum = null;
        target.mEtNum = null;
        target.mLlAddNum = null;
        target.mTvInventory = null;
        target.mTvUnit = null;
        target.mRvGoodsDetail = null;
        target.mTvVipBuy = null;
        target.mTvBuy = null;

        // The anonymous listeners capture target, so removing them drops the views' hold on the
        // fragment.
        ivChildBackView.setOnClickListener(null);
        ivChildBackView = null;
        llClggView.setOnClickListener(null);
        llClggView = null;
        llSubtractNumView.setOnClickListener(null);
        llSubtractNumView = null;
        llAddNumView.setOnClickListener(null);
        llAddNumView = null;
        tvVipBuyView.setOnClickListener(null);
        tvVipBuyView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        fabView.setOnClickListener(null);
        fabView = null;
        ivShoppingTrolleyView.setOnClickListener(null);
        ivShoppingTrolleyView = null;
    }
}
