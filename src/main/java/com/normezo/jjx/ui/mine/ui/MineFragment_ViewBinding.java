/*
 * Connects MineFragment's annotated fields and its onViewClicked handler to the views under a root
 * view. The constructor looks up each id, casts it and stores it in the fragment. For the eleven
 * clickable ids, it also installs a debouncing listener that forwards the click to onViewClicked.
 * Those views are kept in this object's own fields so that unbind can detach their listeners
 * later. unbind clears the fragment fields and listeners, and may run only once.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null as its marker that bindings were
     * cleared.
     */
    private MineFragment target;

    /**
     * These eleven views are held only so unbind can remove their listeners. The three views that
     * are bound but not clickable (header, VIP badge and ll_white) are not kept.
     */
    private View viewIvHeadPortrait;
    private View viewTvOrder;
    private View viewTvNick;
    private View viewIvWallet;
    private View viewTvAccountBook;
    private View viewLlMyhouse;
    private View viewLlMyVip;
    private View viewLlMytask;
    private View viewLlMyrole;
    private View viewLlCls;
    private View viewLlSetting;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // One variable is reused for each clickable view, between looking it up and storing it in
        // its own field.
        View view;
        // Views that need no listener use findRequiredViewAsType, which looks up and casts in one
        // call.
        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
        // Clickable views are looked up as a raw View first, because that same object is both cast
        // into the fragment field and given the listener.
        view = Utils.findRequiredView(source, R.id.iv_head_portrait, "field 'mIvHeadPortrait' and method 'onViewClicked'");
        target.mIvHeadPortrait = Utils.castView(view, R.id.iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
        viewIvHeadPortrait = view;
        // The debouncing listener drops clicks that come in before the main thread re-enables it.
        // A quick double tap then reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nick, "field 'mTvNick' and method 'onViewClicked'");
        target.mTvNick = Utils.castView(view, R.id.tv_nick, "field 'mTvNick'", TextView.class);
        viewTvNick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_wallet, "field 'mIvWallet' and method 'onViewClicked'");
        // The view with id iv_wallet must be a TextView in the layout, or the cast throws.
        target.mIvWallet = Utils.castView(view, R.id.iv_wallet, "field 'mIvWallet'", TextView.class);
        viewIvWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order, "field 'mTvOrder' and method 'onViewClicked'");
        target.mTvOrder = Utils.castView(view, R.id.tv_order, "field 'mTvOrder'", TextView.class);
        viewTvOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_book, "field 'mTvAccountBook' and method 'onViewClicked'");
        target.mTvAccountBook = Utils.castView(view, R.id.tv_account_book, "field 'mTvAccountBook'", TextView.class);
        viewTvAccountBook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound for the fragment only; it gets no click handler.
        target.mLlWhite = Utils.findRequiredViewAsType(source, R.id.ll_white, "field 'mLlWhite'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_myhouse, "field 'mLlMyhouse' and method 'onViewClicked'");
        target.mLlMyhouse = Utils.castView(view, R.id.ll_myhouse, "field 'mLlMyhouse'", LinearLayout.class);
        viewLlMyhouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_myvip, "field 'mLlMyVip' and method 'onViewClicked'");
        target.mLlMyVip = Utils.castView(view, R.id.ll_myvip, "field 'mLlMyVip'", LinearLayout.class);
        viewLlMyVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mytask, "field 'mLlMytask' and method 'onViewClicked'");
        target.mLlMytask = Utils.castView(view, R.id.ll_mytask, "field 'mLlMytask'", LinearLayout.class);
        viewLlMytask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_myrole, "field 'mLlMyrole' and method 'onViewClicked'");
        target.mLlMyrole = Utils.castView(view, R.id.ll_myrole, "field 'mLlMyrole'", LinearLayout.class);
        viewLlMyrole = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cls, "field 'mLlCls' and method 'onViewClicked'");
        target.mLlCls = Utils.castView(view, R.id.ll_cls, "field 'mLlCls'", LinearLayout.class);
        viewLlCls = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "field 'mLlSetting' and method 'onViewClicked'");
        target.mLlSetting = Utils.castView(view, R.id.ll_setting, "field 'mLlSetting'", LinearLayout.class);
        viewLlSetting = view;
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
        MineFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the field work, so every later call sees null and throws.
        this.target = null;

        // Drops the fragment's view references, so the fragment does not keep a view hierarchy
        // that is gone.
        target.mIvHeader = null;
        target.mIvHeadPortrait = null;
        target.mTvNick = null;
        target.mIvVip = null;
        target.mIvWallet = null;
        target.mTvOrder = null;
        target.mTvAccountBook = null;
        target.mLlWhite = null;
        target.mLlMyhouse = null;
        target.mLlMyVip = null;
        target.mLlMytask = null;
        target.mLlMyrole = null;
        target.mLlCls = null;
        target.mLlSetting = null;

        // Each anonymous listener captured target. Removing it lets the views let go of the
        // fragment.
        viewIvHeadPortrait.setOnClickListener(null);
        viewIvHeadPortrait = null;
        viewTvNick.setOnClickListener(null);
        viewTvNick = null;
        viewIvWallet.setOnClickListener(null);
        viewIvWallet = null;
        viewTvOrder.setOnClickListener(null);
        viewTvOrder = null;
        viewTvAccountBook.setOnClickListener(null);
        viewTvAccountBook = null;
        viewLlMyhouse.setOnClickListener(null);
        viewLlMyhouse = null;
        viewLlMyVip.setOnClickListener(null);
        viewLlMyVip = null;
        viewLlMytask.setOnClickListener(null);
        viewLlMytask = null;
        viewLlMyrole.setOnClickListener(null);
        viewLlMyrole = null;
        viewLlCls.setOnClickListener(null);
        viewLlCls = null;
        viewLlSetting.setOnClickListener(null);
        viewLlSetting = null;
    }
}
