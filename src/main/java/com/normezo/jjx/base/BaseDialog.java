/*
 * An abstract dialog configured from a BaseDialogBuilder. The builder constructor passes the
 * builder's context and style to Dialog, then applies the layout, gravity, size, animation and
 * cancel flags to the window and calls initView. initData runs later, in onCreate, when the dialog
 * is first shown. The constructor that takes a context and theme leaves mBuilder null and skips
 * all of this.
 */
package com.normezo.jjx.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog {

    public static final int WRAP_CONTENT = WindowManager.LayoutParams.WRAP_CONTENT;
    public static final int MATCH_PARENT = WindowManager.LayoutParams.MATCH_PARENT;
    
    protected BaseDialogBuilder mBuilder;
    
    
    public BaseDialog(@NonNull BaseDialogBuilder builder) {
        super(builder.getContext(), builder.getStyle());
        this.mBuilder = builder;
        // init runs inside the constructor, so subclass overrides of getLayoutId and initView run
        // before the subclass's own field initializers and must not rely on them.
        init();
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void init() {
        // Without a window the method returns early, so no layout is set and initView is never
        // called.
        if (getWindow() == null) return;
        if (getLayoutId() != 0) setContentView(getLayoutId());
        getWindow().setGravity(mBuilder.getGravity());
        getWindow().getAttributes().width = mBuilder.getWidth();
        getWindow().getAttributes().height = mBuilder.getHeight();
        // An animation id of 0 leaves the window's default animation in place.
        if (mBuilder.getAnimation() != 0) getWindow().setWindowAnimations(mBuilder.getAnimation());
        setCancelable(mBuilder.isCancelable());
        setCanceledOnTouchOutside(mBuilder.isCancelOnTouchOutside());
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    //获取layout布局Id
    protected abstract int getLayoutId();
    //初始化控件
    protected abstract void initView();
    //初始化数据
    protected abstract void initData();
}
