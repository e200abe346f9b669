/*
 * Connects the fragment's annotated fields to views found by id in the inflated layout and sends
 * clicks on the back, manage, submit and delete views to its onViewClicked. Each lookup throws,
 * naming the field, when the id is missing or the view has another type. The four clickable views
 * are kept here so that unbind can remove their listeners, and unbind nulls every field so the
 * fragment holds no views once its layout is gone.
 */
package com.normezo.jjx.ui.shoppingmall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class ShoppingTrolleyFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks a binding that has already been
     * released.
     */
    private ShoppingTrolleyFragment target;

    /**
     * Held only so unbind can clear the click listener; the fragment's own field is nulled
     * separately.
     */
    private View backView;
    private View manageView;
    private View submitView;
    private View deleteView;

    @UiThread
    public ShoppingTrolleyFragment_ViewBinding(final ShoppingTrolleyFragment target, View source) {
        this.target = target;

        // Reused for the four views that need both a field and a click listener; the other views
        // use findRequiredViewAsType in a single step.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_child_back, "field 'mIvChildBack' and method 'onViewClicked'");
        target.mIvChildBack = Utils.castView(view, R.id.iv_child_back, "field 'mIvChildBack'", ImageView.class);
        backView = view;
        // ButterKnife's debouncing listener drops further clicks on any debounced view until the
        // main thread has run a posted re-enable task, so a rapid double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'mTvChildTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_manage, "field 'mTvManage' and method 'onViewClicked'");
        target.mTvManage = Utils.castView(view, R.id.tv_manage, "field 'mTvManage'", TextView.class);
        manageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRvShoppingTrolley = Utils.findRequiredViewAsType(source, R.id.rv_shopping_trolley, "field 'mRvShoppingTrolley'", RecyclerView.class);
        target.mCbAllChoose = Utils.findRequiredViewAsType(source, R.id.cb_all_choose, "field 'mCbAllChoose'", CheckBox.class);
        target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'mLlSubmit'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
        target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingTrolleyFragment target = this.target;
        // A second call throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvChildBack = null;
        target.mTvChildTitle = null;
        target.mTvManage = null;
        target.mRvShoppingTrolley = null;
        target.mCbAllChoose = null;
        target.mTvTotalMoney = null;
        target.mTvSubmit = null;
        target.mLlSubmit = null;
        target.mTvDelete = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listener classes.
        backView.setOnClickListener(null);
        backView = null;
        manageView.setOnClickListener(null);
        manageView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
