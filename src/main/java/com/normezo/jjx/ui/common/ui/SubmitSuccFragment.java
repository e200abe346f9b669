/*
 * Confirmation screen shown after a submission, for either an order or a task. A taskId of -1
 * selects the order case, whose button opens OrderDetailFragment for orderId; any other taskId
 * opens MyTaskDetailFragment. initData sets the button and description text from the arguments,
 * initView hides the base title, and both the back icon and the complete text simply pop this
 * screen.
 */
package com.normezo.jjx.ui.common.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.ui.MyTaskDetailFragment;
import com.normezo.jjx.ui.mine.ui.OrderDetailFragment;

public class SubmitSuccFragment extends BaseFragment {

    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;
    @BindView(R.id.tv_submit_succ_desc)
    TextView mTvSubmitSuccDesc;
    @BindView(R.id.btn_click_task)
    Button mBtnClickTask;

    /**
     * -1 marks the order case; any other value is a task id.
     */
    private  int taskId;
    /**
     * -1 when newInstance received an empty or null order id string.
     */
    private int orderId;

    @Override
    protected void initData() {
        taskId=getArguments().getInt("taskId");
        orderId=getArguments().getInt("orderId");

        // The -1 branch sets the texts for the order case, the other branch those for the task
        // case.
        if(taskId==-1){
            mBtnClickTask.setText("查看订单");
            mTvSubmitSuccDesc.setText("提交成功，待送货");
        }else {
            mBtnClickTask.setText("查看任务");
            mTvSubmitSuccDesc.setText("提交成功，待施工");
        }

        mBtnClickTask.setText(taskId==-1?"查看订单":"查看任务");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_submit_succ;
    }

    @Override
    protected void initView() {
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
    }


    @OnClick({R.id.tv_complete, R.id.btn_click_task, R.id.iv_child_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and complete share one case: both just pop this screen.
            case R.id.iv_child_back:
            case R.id.tv_complete:
                pop();
                break;
            case R.id.btn_click_task:
                // startWithPop replaces this screen with the detail screen, so going back from the
                // detail skips the confirmation.
                startWithPop(taskId==-1?OrderDetailFragment.newInstance(orderId): MyTaskDetailFragment.newInstance(taskId));
                break;
        }
    }

    public static SubmitSuccFragment newInstance(int taskId,String orderId) {
        SubmitSuccFragment submitSuccFragment = new SubmitSuccFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("taskId", taskId);
        // Empty or null gives -1; a non-numeric string makes Integer.parseInt throw
        // NumberFormatException.
        bundle.putInt("orderId", TextUtils.isEmpty(orderId)?-1:Integer.parseInt(orderId));
        submitSuccFragment.setArguments(bundle);
        return submitSuccFragment;
    }
}
