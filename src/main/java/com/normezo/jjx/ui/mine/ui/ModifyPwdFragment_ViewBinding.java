/*
 * Binds ModifyPwdFragment's five annotated views from a root view. The get-code text and the
 * next-step button get debouncing listeners that forward to onViewClicked. unbind clears the
 * fields and removes both listeners, and throws if it is called a second time.
 */
package com.normezo.jjx.ui.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normezo.jjx.R;

public class ModifyPwdFragment_ViewBinding implements Unbinder {
    private ModifyPwdFragment target;

    /**
     * The two clickable views are held only so unbind can detach their listeners.
     */
    private View viewTvGetYzm;
    private View viewBtnNextstep;

    @UiThread
    public ModifyPwdFragment_ViewBinding(final ModifyPwdFragment target, View source) {
        this.target = target;

        View view;
        // The mobile, code and password views are only looked up and cast; they get no listeners.
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mEtYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'mEtYzm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_yzm, "field 'mTvGetYzm' and method 'onViewClicked'");
        target.mTvGetYzm = Utils.castView(view, R.id.tv_get_yzm, "field 'mTvGetYzm'", TextView.class);
        viewTvGetYzm = view;
        // Quick repeated taps are dropped, so one tap sends one code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_nextstep, "field 'mBtnNextstep' and method 'onViewClicked'");
        target.mBtnNextstep = Utils.castView(view, R.id.btn_nextstep, "field 'mBtnNextstep'", Button.class);
        viewBtnNextstep = view;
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
        ModifyPwdFragment target = this.target;
        // The null target marks a finished unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMobile = null;
        target.mEtYzm = null;
        target.mTvGetYzm = null;
        target.mEtPwd = null;
        target.mBtnNextstep = null;

        // Removing the listeners releases the target each of them captured.
        viewTvGetYzm.setOnClickListener(null);
        viewTvGetYzm = null;
        viewBtnNextstep.setOnClickListener(null);
        viewBtnNextstep = null;
    }
}
