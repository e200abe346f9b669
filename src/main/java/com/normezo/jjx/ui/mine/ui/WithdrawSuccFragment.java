/*
 * Screen shown after a submitted withdrawal: it hides the inherited title views, and both the back
 * icon and the complete text pop it.
 */
package com.normezo.jjx.ui.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;

/**
 * 提现 submit success
 **/

public class WithdrawSuccFragment extends BaseFragment {

    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;

    @Override
    protected void initView() {
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    public static WithdrawSuccFragment newInstance() {
        return new WithdrawSuccFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdraw_succ;
    }

    @OnClick({R.id.iv_child_back, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_child_back:
            // Falls through from the back icon, so both views simply pop this page.
            case R.id.tv_complete:
                pop();
                break;
            default:

                break;
        }
    }
}
