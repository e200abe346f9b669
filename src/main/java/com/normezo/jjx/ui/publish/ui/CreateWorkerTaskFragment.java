/*
 * Shows a form for publishing a worker task in one room, above a five-column strip of up to five
 * recommended workers. The room id, address and balance string arrive as arguments. The worker
 * list loads once the enter animation ends, and it reloads by role when a role is picked from a
 * bottom dialog that the presenter supplies. Submitting sends the room id and six text fields to
 * the presenter, and its showTaskId callback then opens the success page. Tapping a worker opens
 * that worker's detail page, and the more label opens the full worker list.
 */
package com.normezo.jjx.ui.publish.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.common.ui.SubmitSuccFragment;
import com.normezo.jjx.ui.mine.bean.RoleBean;
import com.normezo.jjx.ui.publish.adapter.CreateWorkerAdapter;
import com.normezo.jjx.ui.publish.contract.CreateTaskContract;
import com.normezo.jjx.ui.publish.presenter.CreateTaskPresenter;
import com.normezo.jjx.ui.task.bean.WorkerBean;
import com.normezo.jjx.ui.task.ui.WorkerDetailFragment;
import com.normezo.jjx.ui.task.ui.WorkerListFragment;
import com.normezo.jjx.widget.SelectRoleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 新建工人任务
 */
public class CreateWorkerTaskFragment extends BaseFragment<CreateTaskPresenter> implements CreateTaskContract.CreateTaskView {
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_role)
    TextView mTvRole;
    @BindView(R.id.et_task_name)
    EditText mEtTaskName;
    @BindView(R.id.et_task_num)
    EditText mEtTaskNum;
    @BindView(R.id.et_task_unit)
    EditText mEtTaskUnit;
    @BindView(R.id.et_task_single_price)
    EditText mEtTaskSinglePrice;
    @BindView(R.id.et_task_price)
    EditText mEtTaskPrice;
    @BindView(R.id.et_task_info)
    EditText mEtTaskInfo;
    @BindView(R.id.tv_submit_task)
    TextView mTvSubmitTask;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    private int roomId;
    private String address;
    /**
     * Balance kept as text and parsed as a double in showTaskId; a non-numeric value there throws
     * NumberFormatException.
     */
    private String roomMoney;
    /**
     * The adapter shares this list. showWorkers refills it in place, so the item-click lambda
     * indexes the same entries that the grid shows.
     */
    private List<WorkerBean> workers;
    private CreateWorkerAdapter adapter;
    private SelectRoleDialog roleDialog;
    private int pageIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_workertask;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("编辑任务");
        roomId = getArguments().getInt("roomId");
        address = getArguments().getString("address");
        roomMoney = getArguments().getString("roomMoney");
        mTvAddress.setText(address);
        workers = new ArrayList<>();
        mRvRecommend.setLayoutManager(new GridLayoutManager(_mActivity, 5, GridLayoutManager.VERTICAL, false));
        adapter = new CreateWorkerAdapter(R.layout.adapter_publish_worker, workers);
        mRvRecommend.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            start(WorkerDetailFragment.newInstance(workers.get(i).getUser_id(), 0));
        });
    }

    @Override
    protected void initData() {
        mPresenter.setContext(_mActivity);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The load waits until the enter animation has finished. This call differs from the reload
        // after a role is picked only in its last argument, which is left empty here.
        mPresenter.loadWorkers("", 0, 0, "");
    }


    @OnClick({R.id.tv_role,R.id.tv_more, R.id.tv_submit_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_role:
                mPresenter.loadRoles();
                break;
            case R.id.tv_more:
                start(WorkerListFragment.newInstance(0, 0));
                break;
            case R.id.tv_submit_task:
                mPresenter.createTask(roomId, mEtTaskName.getText().toString(), mEtTaskSinglePrice.getText().toString(), mEtTaskNum.getText().toString(), mEtTaskUnit.getText().toString(), mEtTaskPrice.getText().toString(), mEtTaskInfo.getText().toString());
                break;
        }
    }


    public static CreateWorkerTaskFragment newInstance(int roomId, String address, String roomMoney) {
        CreateWorkerTaskFragment fragment = new CreateWorkerTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        bundle.putString("address", address);
        bundle.putString("roomMoney", roomMoney);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showTaskId(int taskid) {
        // Compares the room balance with the trimmed total price; for example, a balance of 100
        // against a price of 150 shows the tip. The next line runs in either case and replaces
        // this form with the success page. An empty or non-numeric price field throws here.
        if (Double.parseDouble(roomMoney) < Double.parseDouble(mEtTaskPrice.getText().toString().trim())) {
            showTips("余额不足，请等待审核");
        }
            startWithPopTo(SubmitSuccFragment.newInstance(taskid, ""), CreateWorkerTaskFragment.class, true);
    }

    @Override
    public void showWorkers(List<WorkerBean> workers) {
        this.workers.clear();
        adapter.notifyDataSetChanged();
        for (int i = 0; i < workers.size(); i++) {
            // Copies at most five entries, one full row of the five-column grid; if eight workers
            // arrive, only the first five are kept.
            if (this.workers.size() == 5) break;
            this.workers.add(workers.get(i));
        }
        adapter.setNewData(this.workers);
    }

    @Override
    public void showRole(RoleBean role) {
        List<RoleBean.RoleListBean> roleList = role.getRole_list();
        roleDialog = SelectRoleDialog.builder(_mActivity)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomInDialogAnim)
                .create()
                .setRoleList(roleList)
                .setOnItemClickListener((adapter, view, i) -> {
                    // The listener reads roleDialog only on a click, which comes after the builder
                    // chain has assigned the field, so the dismiss call finds it set.
                    roleDialog.dismiss();
                    mTvRole.setText(roleList.get(i).getRole_name());
                    // The role id is turned into text to fill the same string parameter that the
                    // first load leaves empty.
                    mPresenter.loadWorkers("",0, 0, roleList.get(i).getRole_id() + "");
                });
        roleDialog.show();
    }
}
