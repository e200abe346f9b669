/*
 * Shows one room's renovation status and steps through its task list one task at a time, with the
 * recommended workers for the current task in a five-column grid. Loads go through
 * PublishTaskPresenter.loadPublishInfo, which answers in showPublish. The room to load is kept in
 * selectedRoomId, which pull-to-refresh, showResult and the two activity-scoped EventBus
 * subscribers reuse or reset: a PublishValue posted by SelectRoomFragment switches the room, and a
 * PublishPlaceholder reloads with room 0. taskIndex and taskDetailId track which entry of taskList
 * is on screen. finishPublish moves to the next entry, and onViewClicked starts the other screens
 * inside the parent MainFragment.
 */
package com.normezo.jjx.ui.publish.ui;

import android.Manifest;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.util.PermissionUtils;
import com.normezo.jjx.base.App;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.MainFragment;
import com.normezo.jjx.ui.mine.bean.RoomInfoBean;
import com.normezo.jjx.ui.mine.ui.AddRoomFragment;
import com.normezo.jjx.ui.publish.adapter.PublishWorkerAdapter;
import com.normezo.jjx.ui.publish.state.PublishPlaceholder;
import com.normezo.jjx.ui.publish.state.PublishValue;
import com.normezo.jjx.ui.publish.bean.PublishBean;
import com.normezo.jjx.ui.publish.contract.PublishContract;
import com.normezo.jjx.ui.publish.presenter.PublishTaskPresenter;
import com.normezo.jjx.ui.task.ui.WorkerDetailFragment;
import com.normezo.jjx.widget.TipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishFragment extends BaseFragment<PublishTaskPresenter> implements PublishContract.PublishView {
    @BindView(R.id.tv_add_room)
    TextView mTvAddRoom;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_select_room)
    TextView mTvSelectRoom;
    @BindView(R.id.tv_work_day)
    TextView mTvWorkDay;
    @BindView(R.id.tv_create_task)
    TextView mTvCreateTask;
    @BindView(R.id.tv_task_name_desc)
    TextView mTvTaskNameDesc;
    @BindView(R.id.tv_task_name)
    TextView mTvTaskName;
    @BindView(R.id.tv_task_info_desc)
    TextView mTvTaskInfoDesc;
    @BindView(R.id.tv_task_info)
    TextView mTvTaskInfo;
    @BindView(R.id.tv_action)
    TextView mTvAction;
    @BindView(R.id.tv_pass_task)
    TextView mTvPassTask;
    @BindView(R.id.tv_publish_task)
    TextView mTvPublishTask;
    @BindView(R.id.rv_worker)
    RecyclerView mRvWorker;
    @BindView(R.id.ll_recommend_worker)
    LinearLayout mLlRecommendWorker;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;
    /**
     * Room money from the last showPublish, handed unchanged to CreateTaskFragment.
     */
    private String roomMoney;

    public static PublishFragment newInstance() {
        return new PublishFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish;
    }

    @Override
    protected boolean isSwipeBack() {
        return false;
    }

    /**
     * Room id from the last showPublish; used together with taskDetailId for publishTask and
     * EditTaskFragment.
     */
    private int roomId;
    private PublishBean.RoomInfoBean roomInfo;
    /**
     * Tasks of the loaded room in display order; taskIndex points into this list.
     */
    private List<PublishBean.TaskListBean> taskList;
    private List<PublishBean.TaskListBean.WorkerListBean> workerList;
    /**
     * Position in taskList of the task on screen; it is set to 0 before every reload so it matches
     * entry 0, which showPublish displays.
     */
    private int taskIndex;
    /**
     * 0 while no task is on screen (before the first load, or for a room with no task left). The
     * tv_publish_task branch relies on that 0.
     */
    private int taskDetailId;
    private PublishWorkerAdapter workerAdapter;

    //已选中的房子
    private int selectedRoomId = 0;

    /**
     * Runs on the main thread when SelectRoomFragment posts the picked room id. It also stores the
     * id in App.mRoomId and restarts from the first task before loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectRoom(PublishValue value) {
        this.selectedRoomId = value.getValue();
        App.mRoomId = selectedRoomId;
        taskIndex = 0;
        mPresenter.loadPublishInfo(selectedRoomId);
    }

    /**
     * Reloads with room 0 rather than the current room; showPublish then sets selectedRoomId to
     * whatever room the response carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPublish(PublishPlaceholder placeholder) {
        taskIndex = 0;
        selectedRoomId = 0;
        mPresenter.loadPublishInfo(selectedRoomId);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy on the same activity-scoped bus.
        EventBusActivityScope.getDefault(_mActivity).register(this);
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);
        mPresenter.setContext(_mActivity);

        taskList = new ArrayList<>();

        mRvWorker.setLayoutManager(new GridLayoutManager(_mActivity, 5, RecyclerView.VERTICAL, false));
        // workerList is still unassigned here. The adapter gets its rows from setNewData in
        // showPublish or finishPublish, and workerList is assigned the same list each time, so the
        // click listener's position indexes the workers shown.
        workerAdapter = new PublishWorkerAdapter(R.layout.adapter_publish_worker, workerList);
        mRvWorker.setAdapter(workerAdapter);
        // A tap opens that worker's detail for the task on screen, using taskDetailId as it is at
        // tap time.
        workerAdapter.setOnItemClickListener((adapter, view, position) -> {
            ((MainFragment) getParentFragment()).startFragment(WorkerDetailFragment.newInstance(workerList.get(position).getUser_id(), taskDetailId));
        });
    }


    @Override
    protected void initData() {
        // Tapping the error or empty state hides it and starts a refresh, which runs the refresh
        // listener below.
        mStateLayout.setClickRefreshListener(view -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });
        // Load more is turned off; this screen has no paging.
        mSrlContent.setEnableLoadmore(false);
        // Each refresh starts again from the first task of the selected room.
        mSrlContent.setOnRefreshListener(refreshLayout -> {
            taskIndex = 0;
            mPresenter.loadPublishInfo(selectedRoomId);
        });
        // Starts the first load 100 ms after setup by firing the refresh listener.
        mSrlContent.autoRefresh(100);
    }


    /**
     * Fills the screen from a loaded room. Action 1 shows the continue-renovation text and hides
     * the pass and publish buttons; any other value shows the finish text and both buttons.
     */
    @Override
    public void showPublish(PublishBean bean) {
        this.roomInfo = bean.getRoom_info();
        if (1 == roomInfo.getAction()) {
            mTvAction.setText("继续装修");
            mTvPassTask.setVisibility(View.GONE);
            mTvPublishTask.setVisibility(View.GONE);
        } else {
            mTvAction.setText("装修完工");
            mTvPassTask.setVisibility(View.VISIBLE);
            mTvPublishTask.setVisibility(View.VISIBLE);
        }
        // selectedRoomId follows the room the response describes. For example, a request for room
        // 0 answered with room_id 12 makes the next refresh and the next action update use 12.
        roomId = bean.getRoom_info().getRoom_id();
        selectedRoomId = roomId;
        roomMoney = bean.getRoom_info().getRoom_money();

        mTvAddress.setText(bean.getRoom_info().getAddress());
        // For example, task_days 5 shows 装修第5天.
        mTvWorkDay.setText("装修第" + bean.getRoom_info().getTask_days() + "天");
        // Task views, workers and taskDetailId are filled when is_have_task is 1. Otherwise they
        // are cleared so nothing from the previous load stays on screen.
        if (1 == bean.getIs_have_task()) {
            taskList = bean.getTask_list();

            // Shows entry 0, which matches taskIndex having been reset to 0 before every load.
            taskDetailId = bean.getTask_list().get(0).getTask_detail_id();
            mTvTaskName.setText(bean.getTask_list().get(0).getDetail_name());
            mTvTaskInfo.setText(bean.getTask_list().get(0).getTask_caption());
            workerList = taskList.get(0).getWorker_list();
            workerAdapter.setNewData(workerList);
        } else {
            taskList = new ArrayList<>();
            taskDetailId = 0;
            mTvTaskName.setText("");
            mTvTaskInfo.setText("");
            workerList = new ArrayList<>();
            workerAdapter.setNewData(workerList);
        }

    }

    /**
     * Shows the name, caption and workers of the entry at the incremented taskIndex, so an entry
     * must exist there. The tv_pass_task branch calls publishTask only while taskList.size() >
     * taskIndex + 1.
     */
    @Override
    public void finishPublish() {
        // move on to the next task in the list
        taskIndex++;
        taskDetailId = taskList.get(taskIndex).getTask_detail_id();
        mTvTaskName.setText(taskList.get(taskIndex).getDetail_name());
        mTvTaskInfo.setText(taskList.get(taskIndex).getTask_caption());
        workerList = taskList.get(taskIndex).getWorker_list();
        workerAdapter.setNewData(workerList);
    }

    @OnClick({R.id.tv_select_room, R.id.tv_action, R.id.tv_create_task,
            R.id.tv_pass_task, R.id.tv_publish_task, R.id.tv_add_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_room:
                // Adding a room needs storage and both location permissions. When they are
                // granted, AddRoomFragment opens with no existing room; the cast fixes the type of
                // the null argument.
                PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ((MainFragment) getParentFragment()).startFragment(AddRoomFragment.newInstance((RoomInfoBean) null));
                    }

                    @Override
                    public void onDenied() {
                        showTips("权限被拒绝,请设置应用权限");
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

                break;
            case R.id.tv_select_room:
                ((MainFragment) getParentFragment()).startFragment(SelectRoomFragment.newInstance());
                break;
            case R.id.tv_action:
                // The dialog is built once and reused. Its content is set again before each show
                // because roomInfo.getAction() can change after a reload.
                if (tipsDialog == null) {
                    tipsDialog = TipsDialog.builder(_mActivity)
                            .cancelable(true)
                            .hideRightButton()
                            .setContent(roomInfo.getAction() == 1 ? "确定继续装修吗?" : "确定装修完工吗?")
                            .setLeftText("取消")
                            .setRightText("确定")
                            .setLeftClickListener(v -> {
                                tipsDialog.dismiss();
                            }).setRightClickListener(v -> {
                                tipsDialog.dismiss();
                                // Flips the action: 1 sends 2, and any other value sends 1.
                                // roomInfo is read at tap time, so the latest load decides.
                                mPresenter.updateRoomAction(selectedRoomId, roomInfo.getAction() == 1 ? 2 : 1);
                            });
                }
                tipsDialog.setContent(roomInfo.getAction() == 1 ? "确定继续装修吗?" : "确定装修完工吗?");
                tipsDialog.show();
                break;
            // Uses roomInfo from the last showPublish, so a load must have completed before this
            // tap.
            case R.id.tv_create_task:
                ((MainFragment) getParentFragment()).startFragment(CreateTaskFragment.newInstance(roomInfo.getRoom_id(),
                        roomInfo.getAddress(),
                        roomMoney));
                break;
            case R.id.tv_pass_task:
                // Passing is allowed only when another task follows the one on screen. With 3
                // tasks at taskIndex 1, 3 > 2 holds; at taskIndex 2, 3 > 3 fails and the last-task
                // tip shows.
                if (taskList.size() > taskIndex + 1) {
                    mPresenter.publishTask(roomId, taskDetailId);
                } else {
                    showTips("这是最后一个任务了哦");
                }

                break;
            case R.id.tv_publish_task:
                // 0 means no task is on screen, so the edit screen is never opened without a task
                // id.
                if (taskDetailId == 0) {
                    showTips("当前没有可发布的任务");
                    return;
                }
                ((MainFragment) getParentFragment()).startFragment(EditTaskFragment.newInstance(taskDetailId, roomId));
                break;
        }
    }


    /**
     * Created by the tv_action branch on its first tap and reused for every later tap.
     */
    private TipsDialog tipsDialog;

    /**
     * Reloads the same room from its first task, whatever value ret holds.
     */
    @Override
    public void showResult(int ret) {
        taskIndex = 0;
        mPresenter.loadPublishInfo(selectedRoomId);
    }


    /**
     * Ends the refresh animation started by a pull or by autoRefresh.
     */
    @Override
    public void loadMore() {
        mSrlContent.finishRefresh();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void setRefreshing(boolean active) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);

    }
}
