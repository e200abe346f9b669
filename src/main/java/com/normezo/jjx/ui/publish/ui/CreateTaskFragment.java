/*
 * Shows a new-task page for one room and lets the user choose between shopping for goods and
 * hiring a worker. newInstance packs the room id, address and balance string into the fragment
 * arguments, and initView reads them back and shows the address. The goods choice closes this page
 * and asks the host activity to switch tabs. The worker choice replaces this page with the
 * worker-task form and hands on the same three values.
 */
package com.normezo.jjx.ui.publish.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.MainFragment;
import com.normezo.jjx.ui.TabSwitchEvent;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * @描述 新建任务页面
 */
public class CreateTaskFragment extends BaseFragment {
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_find_goods)
    TextView mTvFindGoods;
    @BindView(R.id.tv_find_worker)
    TextView mTvFindWorker;
    /**
     * Copied from the arguments in initView so they can be passed on to CreateWorkerTaskFragment;
     * getArguments() is read without a null check, so the page must be created through
     * newInstance.
     */
    private int roomId;
    private String address;
    private String roomMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_task;
    }

    @Override
    protected void initView() {
        mTvTitle.setText("新建任务");
        roomId = getArguments().getInt("roomId");
        address = getArguments().getString("address");
        roomMoney = getArguments().getString("roomMoney");
        mTvAddress.setText(address);
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_find_goods, R.id.tv_find_worker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_find_goods:
                // Pop this page first, then post the mall tab on the activity-scoped bus so that
                // receivers in the same activity switch tabs.
                pop();
                EventBusActivityScope.getDefault(_mActivity).post(new TabSwitchEvent(MainFragment.TAB_SHOPPING_MALL));
                break;
            case R.id.tv_find_worker:
                // startWithPop opens the form and removes this page at the same time, so going
                // back from the form skips this choice page.
                startWithPop(CreateWorkerTaskFragment.newInstance(roomId, address, roomMoney));
                break;
        }
    }

    public static CreateTaskFragment newInstance(int roomId, String address, String roomMoney) {
        CreateTaskFragment fragment = new CreateTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        bundle.putString("address", address);
        bundle.putString("roomMoney", roomMoney);
        fragment.setArguments(bundle);
        return fragment;
    }
}
