/*
 * Shows the confirmation screen that BindMobileFragment opens after a successful binding. Its
 * complete button pops the screen off the fragment stack.
 */
package com.normezo.jjx.ui.mine.ui;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;

/**
 * 绑定手机成功
 */
public class BindMobileSuccFragment extends BaseFragment {

    @BindView(R.id.btn_complete)
    Button mBtnComplete;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bindmobile_succ;
    }

    @Override
    protected void initView() {
        // mTvTitle is inherited from BaseFragment's shared title bar.
        mTvTitle.setText("\u7ed1\u5b9a\u624b\u673a");
    }

    @Override
    protected void initData() {
        
    }

    @OnClick(R.id.btn_complete)
    public void onViewClicked() {
        pop();
    }

    public static BindMobileSuccFragment newInstance() {
        return new BindMobileSuccFragment();
    }
}
