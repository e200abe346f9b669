/*
 * Binds MainFragment's nine view fields from the inflated layout and clears them again. The
 * constructor looks each view up by id with the expected type, and unbind sets every field to null
 * so the fragment holds no views after its layout is gone.
 */
package com.normezo.jjx.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class MainFragment_ViewBinding implements Unbinder {

    private MainFragment mTarget;

    @UiThread
    public MainFragment_ViewBinding(MainFragment mainFragment, View source) {
        mTarget = mainFragment;
        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has another type, so a layout that drops one of these ids fails at binding time.
        mainFragment.mFlTabContainer = Utils.findRequiredViewAsType(source, R.id.fl_tab_container, "field 'mFlTabContainer'", FrameLayout.class);
        mainFragment.mRgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'mRgTab'", RadioGroup.class);
        mainFragment.mRbShopingmall = Utils.findRequiredViewAsType(source, R.id.rb_shopingmall, "field 'mRbShopingmall'", RadioButton.class);
        mainFragment.mRbTask = Utils.findRequiredViewAsType(source, R.id.rb_task, "field 'mRbTask'", RadioButton.class);
        mainFragment.mRbPublish = Utils.findRequiredViewAsType(source, R.id.rb_publish, "field 'mRbPublish'", RadioButton.class);
        mainFragment.mRbMessage = Utils.findRequiredViewAsType(source, R.id.rb_message, "field 'mRbMessage'", RadioButton.class);
        mainFragment.mRbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'mRbMine'", RadioButton.class);
        mainFragment.mTvPublishText = Utils.findRequiredViewAsType(source, R.id.tv_publish_text, "field 'mTvPublishText'", TextView.class);
        mainFragment.mTvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'mTvMsgNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment mainFragment = mTarget;
        // A second unbind throws, because the target is cleared on the first.
        if (mainFragment == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call sees the bindings as gone.
        mTarget = null;

        mainFragment.mFlTabContainer = null;
        mainFragment.mRgTab = null;
        mainFragment.mRbShopingmall = null;
        mainFragment.mRbTask = null;
        mainFragment.mRbPublish = null;
        mainFragment.mRbMessage = null;
        mainFragment.mRbMine = null;
        mainFragment.mTvPublishText = null;
        mainFragment.mTvMsgNum = null;
    }
}
