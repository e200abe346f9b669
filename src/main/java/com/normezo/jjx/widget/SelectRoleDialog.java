/*
 * Shows a list of roles in a vertical RecyclerView inside a dialog with a close icon, and passes
 * item taps to a listener the caller supplies. A dialog is made through the nested builder:
 * builder(activity) returns it, its setters store window options in inherited fields, and build()
 * or create() passes the builder to the dialog constructor. Once the dialog is built, setRoleList
 * fills the list, and only after that can setOnItemClickListener attach a listener, because the
 * adapter is created in setRoleList. The close icon and outside callers both reach dismiss, which
 * only dismisses a dialog that is showing.
 */
package com.normezo.jjx.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseDialog;
import com.normezo.jjx.base.BaseDialogBuilder;
import com.normezo.jjx.decoration.ListDividerDecoration;
import com.normezo.jjx.ui.mine.bean.RoleBean;
import com.normezo.jjx.ui.publish.adapter.SelectRoleAdapter;

import java.util.List;

public class SelectRoleDialog extends BaseDialog {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    /**
     * Null until setRoleList runs, and setOnItemClickListener uses it without a null check.
     */
    private SelectRoleAdapter roleAdapter;

    public SelectRoleDialog(@NonNull SelectRoleDialogBuilder builder) {
        super(builder);
    }

    public static SelectRoleDialogBuilder builder(Activity activity) {
        return new SelectRoleDialogBuilder(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_role;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Sets up the list in one pass: a vertical, non-reversed LinearLayoutManager, a new
     * SelectRoleAdapter over roleList using the row layout adapter_select_role, a divider
     * decoration, and then the adapter on the RecyclerView. It returns this so calls chain, e.g.
     * setRoleList(list).setOnItemClickListener(l).
     */
    public SelectRoleDialog setRoleList(List<RoleBean.RoleListBean> roleList) {
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        roleAdapter = new SelectRoleAdapter(R.layout.adapter_select_role, roleList);
        mRvContent.addItemDecoration(
                new ListDividerDecoration(getContext(), 1, R.drawable.shape_list_divider, false));
        mRvContent.setAdapter(roleAdapter);
        roleAdapter.setNewData(roleList);
        return this;
    }

    /**
     * Must come after setRoleList, because before it roleAdapter is null and this call throws a
     * NullPointerException.
     */
    public SelectRoleDialog setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        roleAdapter.setOnItemClickListener(listener);
        return this;
    }

    /**
     * Showing a dialog that is already visible is skipped, so repeated calls, such as from two
     * quick taps, show it only once.
     */
    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }

    /**
     * Only dismisses when the dialog is visible, so the close icon and outside code can both call
     * this without a second super.dismiss.
     */
    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * Click handler for the close icon, wired in SelectRoleDialog_ViewBinding.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Holds the window options for one dialog. Each setter writes an inherited field and returns
     * the builder for chaining, and each BaseDialogBuilder setter override forwards to the
     * matching named setter here.
     */
    public static class SelectRoleDialogBuilder extends BaseDialogBuilder {

        SelectRoleDialogBuilder(Activity activity) {
            super(activity);
        }

        @Override
        public Context getContext() {
            return context;
        }

        public SelectRoleDialogBuilder setBackgroundDimEnable(boolean backgroundDimEnable) {
            this.backgroundDimEnable = backgroundDimEnable;
            return this;
        }

        @Override
        public boolean getBackgroundDimEnabled() {
            return this.backgroundDimEnable;
        }

        public SelectRoleDialogBuilder applyStyle(int style) {
            this.style = style;
            return this;
        }

        @Override
        public int getStyle() {
            return style;
        }

        public SelectRoleDialogBuilder setIsCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public SelectRoleDialogBuilder setIsCancelOnTouchOutside(boolean isCancelOnTouchOutside) {
            this.isCancelOnTouchOutside = isCancelOnTouchOutside;
            return this;
        }

        public SelectRoleDialogBuilder setAnimStyle(int animationRes) {
            this.animation = animationRes;
            return this;
        }

        @Override
        public int getAnimation() {
            return animation;
        }

        public SelectRoleDialogBuilder setGravityValue(int gravity) {
            this.gravity = gravity;
            return this;
        }

        @Override
        public int getGravity() {
            return gravity;
        }

        /**
         * Zero means keep the current value, so setSize(0, 600) changes only the height, and a
         * dimension can't be reset to 0 through this method.
         */
        public SelectRoleDialogBuilder setSize(int width, int height) {
            if (width != 0) {
                this.width = width;
            }
            if (height != 0) {
                this.height = height;
            }
            return this;
        }

        /**
         * Fills an unset width with the full screen width and caches it in the field. On a 1080 px
         * wide screen, width becomes 1080, and later calls return that value.
         */
        @Override
        public int getWidth() {
            if (this.width==0){
                this.width = getContext().getResources().getDisplayMetrics().widthPixels;
            }
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public boolean isCancelable() {
            return isCancelable;
        }

        @Override
        public boolean isCancelOnTouchOutside() {
            return isCancelOnTouchOutside;
        }

        /**
         * Each call makes a new dialog from the builder's current values, and create() calls this
         * method.
         */
        public SelectRoleDialog build() {
            return new SelectRoleDialog(this);
        }

        @Override
        public com.normezo.jjx.base.BaseDialogBuilder setStyle(int style) {
            return applyStyle(style);
        }

        @Override
        public com.normezo.jjx.base.BaseDialogBuilder setAnimation(int animationRes) {
            return setAnimStyle(animationRes);
        }

        @Override
        public SelectRoleDialogBuilder setGravity(int gravity) {
            return setGravityValue(gravity);
        }

        @Override
        public com.normezo.jjx.base.BaseDialogBuilder setWidthHeight(int width, int height) {
            return setSize(width, height);
        }

        @Override
        public com.normezo.jjx.base.BaseDialogBuilder setBackgroundDimEnabled(boolean backgroundDimEnabled) {
            return setBackgroundDimEnable(backgroundDimEnabled);
        }

        @Override
        public com.normezo.jjx.base.BaseDialogBuilder setCancelOnTouchOutside(boolean isCancelOnTouchOutside) {
            return setIsCancelOnTouchOutside(isCancelOnTouchOutside);
        }

        @Override
        public com.normezo.jjx.base.BaseDialogBuilder setCancelable(boolean isCancelable) {
            return setIsCancelable(isCancelable);
        }

        @Override
        public SelectRoleDialog create() {
            return build();
        }
    }
}
