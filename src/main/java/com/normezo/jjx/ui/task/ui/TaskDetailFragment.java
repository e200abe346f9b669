package com.normezo.jjx.ui.task.ui;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.ui.mine.ui.MyRoleFragment;
import com.normezo.jjx.ui.task.adapter.TaskDetailItemAdapter;
import com.normezo.jjx.ui.task.adapter.TaskDetailParamItemAdapter;
import com.normezo.jjx.ui.task.adapter.TaskTenderAdapter;
import com.normezo.jjx.ui.task.bean.TaskDetailBean;
import com.normezo.jjx.ui.task.contract.TaskDetailContract;
import com.normezo.jjx.ui.task.event.RefreshTaskDetailEvent;
import com.normezo.jjx.ui.task.event.TaskListUpdateEvent;
import com.normezo.jjx.ui.task.presenter.TaskDetailPresenter;
import com.normezo.jjx.util.GlideUtils;
import com.normezo.jjx.util.PermissionUtils;
import com.normezo.jjx.util.ResourceUtils;
import com.normezo.jjx.widget.TipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one task's detail screen: the task id comes from the fragment arguments, the presenter
 * loads the detail once the enter animation ends, and showTaskDetail fills the header, parameters,
 * images, build items and tender grid. The tender button's label, colour and enabled state, and
 * what tapping it does, depend on whether the current user owns the task and on the task's
 * is_tender value. The detail reloads on pull-to-refresh, on a RefreshTaskDetailEvent from the
 * activity-scoped bus, and after onTaskTaken; the bus registration made in initView is undone in
 * onDestroy.
 */
public class TaskDetailFragment extends BaseFragment<TaskDetailPresenter>
        implements BGASortableNinePhotoLayout.Delegate, TaskDetailContract.TaskDetailView {

    @BindView(R.id.rv_task_detail)
    RecyclerView mRvTaskDetail;
    @BindView(R.id.tv_task_location)
    TextView mTvTaskLocation;
    @BindView(R.id.rv_task_param)
    RecyclerView mRvTaskParam;
    @BindView(R.id.bga_photo)
    BGASortableNinePhotoLayout mBgaPhoto;
    @BindView(R.id.iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.tv_nick)
    TextView mTvNick;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_task_name)
    TextView mTvTaskName;
    @BindView(R.id.tv_task_totalmoney)
    TextView mTvTaskTotalmoney;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_tender_status)
    TextView mTvTenderStatus;
    @BindView(R.id.rv_tender)
    RecyclerView mRvTender;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;
    @BindView(R.id.tv_task_item_title)
    TextView mTvTaskItemTitle;
    @BindView(R.id.tv_num_title)
    TextView mTvNumTitle;
    @BindView(R.id.tv_price_title)
    TextView mTvPriceTitle;
    @BindView(R.id.tv_task_info)
    TextView mTvTaskInfo;
    @BindView(R.id.ll_mobile)
    LinearLayout mLlMobile;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;

    /**
     * Read from the arguments in initView; every load, reload and child screen opened from here
     * uses it.
     */
    private int taskId;
    /**
     * Null until the first showTaskDetail; onViewClicked returns early while it is null.
     */
    private TaskDetailBean taskDetail;
    /**
     * Built only when the task has caption images, in the same order as the photo layout's data,
     * so a tapped position indexes it directly.
     */
    private ArrayList<String> imageUrls;
    private List<TaskDetailBean.ParamItemBean> paramList;
    private TaskDetailParamItemAdapter paramAdapter;
    private List<TaskDetailBean.BuildBean> buildList;
    private TaskDetailItemAdapter itemAdapter;
    /**
     * Reassigned to the server's tender list on each load and handed to the same adapter, so the
     * click listener's position lookup matches what is shown.
     */
    private List<TaskDetailBean.TaskTenderBean> tenderList;
    private TaskTenderAdapter tenderAdapter;
    /**
     * The dialog lambdas read this field when tapped, so it must hold the dialog they belong to;
     * each case assigns it before show().
     */
    private TipsDialog tipsDialog;

    @Override
    protected void initView() {
        mTvTitle.setText("任务详情");
        // The key must match the one written in newInstance; getArguments() returns null for a
        // fragment created without arguments.
        taskId = getArguments().getInt("taskId");
        // Registered on the activity-scoped bus so RefreshTaskDetailEvent reaches
        // refreshTaskDetail; paired with the unregister in onDestroy.
        EventBusActivityScope.getDefault(_mActivity).register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTaskDetail(RefreshTaskDetailEvent event) {
        // Any sender posting to the same activity's bus can force this task to reload.
        mPresenter.loadTaskDetail(taskId);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The presenter gets the activity as its context before the first load, and loading waits
        // until the enter animation has ended.
        mPresenter.setContext(_mActivity);
        mPresenter.loadTaskDetail(taskId);
        // Tapping the state layout hides it and starts an automatic refresh, which fires the
        // refresh listener set below and reloads the detail.
        mStateLayout.setClickRefreshListener(v -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });
        // Only pull-to-refresh is used; the detail is one object with nothing to page.
        mSrlContent.setEnableLoadmore(false);
        mSrlContent.setOnRefreshListener(refreshLayout -> mPresenter.loadTaskDetail(taskId));
    }

    @Override
    protected void initData() {
        buildList = new ArrayList<>();
        mRvTaskDetail.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        // The adapter starts on an empty list and is later fed with setNewData, so it exists
        // before any response arrives.
        itemAdapter = new TaskDetailItemAdapter(R.layout.adapter_taskdetail_item, buildList);
        mRvTaskDetail.setAdapter(itemAdapter);

        tenderList = new ArrayList<>();
        // Tenders are laid out in a five-column grid.
        mRvTender.setLayoutManager(new GridLayoutManager(_mActivity, 5,
                LinearLayoutManager.VERTICAL, false));
        tenderAdapter = new TaskTenderAdapter(R.layout.adapter_task_tender, tenderList);
        mRvTender.setAdapter(tenderAdapter);

        // Opens the tapped tenderer's worker detail for this task, taking the user id from
        // tenderList at the same position.
        tenderAdapter.setOnItemClickListener((adapter, view, position) ->
                start(WorkerDetailFragment.newInstance(tenderList.get(position).getUser_id(), taskId)));

        mBgaPhoto.setDeleteDrawableResId(0);
        // Taps on a photo come back through onClickNinePhotoItem.
        mBgaPhoto.setDelegate(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_detail;
    }

    @Override
    public void showTaskDetail(TaskDetailBean taskDetail) {
        this.taskDetail = taskDetail;
        GlideUtils.displayUrlCircle(taskDetail.getUser_face(), mIvHeadPortrait);
        mTvNick.setText(taskDetail.getUser_nick());
        mTvDate.setText(taskDetail.getAdd_datetime());
        mTvTaskName.setText(taskDetail.getTask_title());

        // The parameter list and its adapter are rebuilt on every load, unlike the build and
        // tender adapters, which are reused.
        paramList = taskDetail.getParam_item();
        mRvTaskParam.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        paramAdapter = new TaskDetailParamItemAdapter(R.layout.adapter_task_param_item, paramList);
        paramAdapter.setNewData(paramList);
        mRvTaskParam.setAdapter(paramAdapter);

        mTvTaskTotalmoney.setText("￥ " + taskDetail.getTask_money());
        mTvTaskInfo.setText(taskDetail.getTask_caption());
        if (!TextUtils.isEmpty(taskDetail.getTask_caption_imgs())) {
            // Image paths are comma-separated; an entry already containing http is kept as-is and
            // a bare path such as /img/a.jpg gets the fixed host prepended. When the field is
            // empty, the photo layout and imageUrls keep their previous contents.
            String[] imgArray = taskDetail.getTask_caption_imgs().split(",");
            imageUrls = new ArrayList<>(imgArray.length);
            for (int i = 0; i < imgArray.length; i++) {
                String uri = imgArray[i].contains("http") ? imgArray[i] : "http://www.host.example" + imgArray[i];
                imageUrls.add(uri);
            }
            mBgaPhoto.setData(imageUrls);
        }
        mTvTaskLocation.setText(taskDetail.getTask_addr());
        // The whole phone row is hidden when no mobile number is given.
        if (TextUtils.isEmpty(taskDetail.getUser_mobile())) {
            mLlMobile.setVisibility(View.GONE);
        } else {
            mLlMobile.setVisibility(View.VISIBLE);
            mTvMobile.setText(taskDetail.getUser_mobile());
        }
        buildList = taskDetail.getBuild();
        // Needs at least one build entry: the first entry's build_type alone decides mTvNumTitle,
        // hidden when it is 1 and shown otherwise.
        mTvNumTitle.setVisibility(taskDetail.getBuild().get(0).getBuild_type() == 1 ? View.GONE : View.VISIBLE);
        itemAdapter.setNewData(taskDetail.getBuild());

        // 中标信息
        tenderList = taskDetail.getTask_tender();
        tenderAdapter.setNewData(tenderList);
        // 用户在查看自己的任务的详情
        if (taskDetail.getUser_id().equals(UserManager.getUserId())) {
            // For the owner the button is disabled with the "bidding ended" label when is_tender
            // is 4 or any tender has status 2; e.g. tenders with statuses 1 and 2 stop the scan at
            // the second and disable it, while all 1s leave "invite bids" enabled.
            if (4 == taskDetail.getIs_tender()) {
                mTvTenderStatus.setEnabled(false);
                mTvTenderStatus.setText("投标已结束");
                mTvTenderStatus.setBackgroundResource(R.drawable.shape_disable_btn);
            } else {
                // 中标
                boolean isTenderEnd = false;
                for (TaskDetailBean.TaskTenderBean bean : tenderList) {
                    if (bean.getStatus() == 2) {
                        isTenderEnd = true;
                        break;
                    }
                }
                if (isTenderEnd) {
                    mTvTenderStatus.setEnabled(false);
                    mTvTenderStatus.setText("投标已结束");
                    mTvTenderStatus.setBackgroundResource(R.drawable.shape_disable_btn);
                } else {
                    mTvTenderStatus.setEnabled(true);
                    mTvTenderStatus.setText("邀请投标");
                    mTvTenderStatus.setBackgroundResource(R.drawable.shape_gradient_btn);
                }
            }
        }
        // 用户以师傅角色进入这个查看自己可以接的任务
        else {
            // 当前用户的师傅角色是否能接当前这个任务
            if (4 == taskDetail.getIs_tender()) {
                mTvTenderStatus.setEnabled(false);
                mTvTenderStatus.setText("投标已结束");
                mTvTenderStatus.setBackgroundResource(R.drawable.shape_disable_btn);
            } else {
                // Any is_tender other than 4 enables the take-bid button; whether the bid can go
                // ahead is decided on the click.
                mTvTenderStatus.setEnabled(true);
                mTvTenderStatus.setText("我要接标");
                mTvTenderStatus.setBackgroundResource(R.drawable.shape_gradient_btn);
            }
        }
    }

    @Override
    public void onTaskTaken() {
        // Other screens in the activity are told to update their task lists before this detail
        // reloads to show the new tender state.
        EventBusActivityScope.getDefault(_mActivity).post(new TaskListUpdateEvent());
        mPresenter.loadTaskDetail(taskId);
    }

    @Override
    public void loadMore() {
        // Ends the pull-to-refresh animation.
        mSrlContent.finishRefresh();
    }

    @Override
    public void refresh() {
        // Ends a load-more, which this screen has disabled.
        mSrlContent.finishLoadmore();
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        // The flag marks load-more as finished; it does not touch the refresh animation.
        mSrlContent.setLoadmoreFinished(isRefresh);
    }

    public static TaskDetailFragment newInstance(int taskId) {
        TaskDetailFragment taskDetailFragment = new TaskDetailFragment();
        Bundle bundle = new Bundle();
        // Stored under the key that initView reads back.
        bundle.putInt("taskId", taskId);
        taskDetailFragment.setArguments(bundle);
        return taskDetailFragment;
    }

    @OnClick({R.id.iv_head_portrait, R.id.tv_tender_status, R.id.ll_location})
    public void onViewClicked(View view) {
        // Until a detail has loaded there is no task to bid on or to show on the map.
        if (taskDetail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_head_portrait:
                // Tapping the avatar does nothing.
                break;
            case R.id.tv_tender_status: {
                if (taskDetail.getUser_id().equals(UserManager.getUserId())) {
                    // A disabled view receives no clicks, so the owner only reaches the worker
                    // list while the button shows "invite bids".
                    start(WorkerListFragment.newInstance(taskId, 0));
                } else {
                    // 判断是否能接这个任务
                    switch (taskDetail.getIs_tender()) {
                        case 1:
                            // is_tender 1: a confirmation dialog; only its confirm button calls
                            // takeTask, and cancel just closes it.
                            tipsDialog = TipsDialog.builder(_mActivity).hideRightButton()
                                    .setContent("投标后请等待业主选择中标方")
                                    .setLeftTextWithColor("取消", ResourceUtils.getColor(R.color.color_1A1A1A))
                                    .setLeftClickListener(view1 -> tipsDialog.dismiss())
                                    .setRightTextWithColor("确定", ResourceUtils.getColor(R.color.color_FF7718))
                                    .setRightClickListener(view1 -> {
                                        mPresenter.takeTask(taskId);
                                        tipsDialog.dismiss();
                                    });
                            tipsDialog.show();
                            break;
                        case 2:
                            // is_tender 2 only shows an "already bid" tip; 4 and any unlisted
                            // value do nothing.
                            showTips("您已投标");
                            break;
                        case 4:
                            break;
                        case 5:
                            // is_tender 5: the user's role does not fit the task; the left button
                            // opens MyRoleFragment to change it, the right one only closes the
                            // dialog.
                            tipsDialog = TipsDialog.builder(_mActivity).hideRightButton()
                                    .setContent("你的角色不适合接这个任务")
                                    .setLeftTextWithColor("去修改", ResourceUtils.getColor(R.color.color_FF7718))
                                    .setLeftClickListener(view1 -> {
                                        start(MyRoleFragment.newInstance());
                                        tipsDialog.dismiss();
                                    })
                                    .setRightTextWithColor("知道了", ResourceUtils.getColor(R.color.color_1A1A1A))
                                    .setRightClickListener(view1 -> tipsDialog.dismiss());
                            tipsDialog.show();
                            break;
                    }
                }
            }
            break;
            case R.id.ll_location: {
                // The map screen opens only once storage and both location permissions are
                // granted, and gets the task's address and coordinates.
                PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        start(TaskLocationFragment.newInstance(taskDetail.getTask_addr(), taskDetail.getLng(),
                                taskDetail.getLat()));
                    }

                    @Override
                    public void onDenied() {
                        showTips("权限被拒绝,请设置应用权限");
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest
                        .permission.ACCESS_FINE_LOCATION);
            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView; without it the bus would keep delivering events to a
        // destroyed fragment.
        EventBusActivityScope.getDefault(_mActivity).unregister(this);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                     String model, ArrayList<String> models) {
        // Storage permission is requested because the preview is given a download folder under
        // external storage for saving images.
        PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder
                        (_mActivity).saveImgDir(downloadDir);
                // One image opens a single preview and several open the gallery at the tapped
                // position; both read imageUrls, which holds the same entries as the layout.
                if (mBgaPhoto.getItemCount() == 1) {
                    // 预览单张图片
                    photoPreviewIntentBuilder.previewPhoto(imageUrls.get(position));
                } else if (mBgaPhoto.getItemCount() > 1) {
                    // 预览多张图片
                    photoPreviewIntentBuilder.previewPhotos(imageUrls)
                            .currentPosition(position);
                }
                startActivity(photoPreviewIntentBuilder.build()); // 打开预览
            }

            @Override
            public void onDenied() {
                showTips("权限被拒绝,请设置应用权限");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Photos are only displayed here, so reordering, deleting and adding are ignored.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition,
                                         int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                           String model, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                        ArrayList<String> models) {

    }
}
