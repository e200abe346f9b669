/*
 * Shows one task loaded by id and adapts the screen to the task's status code and to whether the
 * logged-in user published the task or is working on it. The presenter loads the task and hands it
 * back through showTaskDetail, which fills the text fields, the build-item list and the tender
 * grid, then picks labels, colours and button visibility per status. Two nine-photo layouts are
 * used: mBgaPhotoShow displays proof images already on the server, and mBgaPhoto holds local
 * photos the user picks. Picked photos are uploaded through the presenter, whose resulting URLs
 * come back in showTaskImages and are submitted. A completed submit, status change or image
 * delete, pull-to-refresh, or a RefreshTaskDetailEvent on the activity-scoped bus each reload the
 * same task id. initView registers on the bus and onDestroy unregisters. The click handlers and
 * onActivityResult read taskDetail, so they depend on a load having finished first.
 */
package com.normezo.jjx.ui.mine.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.normezo.jjx.R;
import com.normezo.jjx.user.UserManager;
import com.normezo.jjx.util.GlideUtils;
import com.normezo.jjx.util.PermissionUtils;
import com.normezo.jjx.util.ResourceUtils;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.wallet.TaskDetailContract;
import com.normezo.jjx.ui.mine.presenter.TaskDetailPresenter;
import com.normezo.jjx.ui.publish.ui.EditTaskFragment;
import com.normezo.jjx.ui.task.adapter.TaskDetailItemAdapter;
import com.normezo.jjx.ui.task.adapter.TaskTenderAdapter;
import com.normezo.jjx.ui.task.bean.TaskDetailBean;
import com.normezo.jjx.ui.task.event.RefreshTaskDetailEvent;
import com.normezo.jjx.ui.task.ui.WorkerDetailFragment;
import com.normezo.jjx.ui.task.ui.WorkerListFragment;
import com.normezo.jjx.widget.TipsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view of the task detail contract and as the delegate of both nine-photo layouts, so
 * every photo callback must check which layout it came from.
 */
public class MyTaskDetailFragment extends BaseFragment<TaskDetailPresenter> implements BGASortableNinePhotoLayout.Delegate, TaskDetailContract.TaskDetailView {

    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_task_status)
    TextView mTvTaskStatus;
    @BindView(R.id.tv_publish_date)
    TextView mTvPublishDate;
    @BindView(R.id.tv_task_name)
    TextView mTvTaskName;
    @BindView(R.id.tv_task_totalmoney)
    TextView mTvTaskTotalmoney;
    @BindView(R.id.tv_task_info)
    TextView mTvTaskInfo;
    @BindView(R.id.tv_task_item_title)
    TextView mTvTaskItemTitle;
    @BindView(R.id.tv_price_title)
    TextView mTvPriceTitle;
    @BindView(R.id.tv_num_title)
    TextView mTvNumTitle;
    @BindView(R.id.rv_task_detail)
    RecyclerView mRvTaskDetail;

    /**
     * Container for the tender grid; showTaskDetail sets it from the tender list, and most status
     * cases then override its visibility.
     */
    @BindView(R.id.ll_tender)
    LinearLayout mLlTender;
    @BindView(R.id.rv_tender)
    RecyclerView mRvTender;

    /**
     * Caption above mBgaPhotoShow; it is set only when the task has proof images for the current
     * role.
     */
    @BindView(R.id.tv_pz_desc1)
    TextView mTvPzDesc1;
    /**
     * Caption for the picked-photo area; onActivityResult sets it from the user's role after the
     * picker or preview returns.
     */
    @BindView(R.id.tv_pz_desc2)
    TextView mTvPzDesc2;
    /**
     * Display-only layout for server proof images; it is filled from photoUrls.
     */
    @BindView(R.id.bga_photo_show)
    BGASortableNinePhotoLayout mBgaPhotoShow;
    @BindView(R.id.tv_start_date_desc)
    TextView mTvStartDateDesc;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_end_date_desc)
    TextView mTvEndDateDesc;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.tv_upload_pic)
    TextView mTvUploadPic;
    /**
     * Editable layout holding local file paths chosen in the picker; these paths are later turned
     * into Files for upload.
     */
    @BindView(R.id.bga_photo)
    BGASortableNinePhotoLayout mBgaPhoto;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Row with two actions, tv_upload_pic and tv_confirm_double, shown instead of the single
     * tv_confirm button for some statuses.
     */
    @BindView(R.id.ll_confirm_double)
    LinearLayout mLlConfirmDouble;
    @BindView(R.id.tv_confirm_double)
    TextView mTvConfirmDouble;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;

    /**
     * Request codes that onActivityResult uses to tell a picker result from a preview result.
     */
    private static final int REQUEST_CODE_PICK_PHOTO = 1;
    private static final int REQUEST_CODE_PREVIEW_PHOTO = 2;

    private int taskId;//任务id
    /**
     * One dialog field is shared by every confirmation dialog, because the button lambdas dismiss
     * the dialog through this field.
     */
    private TipsDialog tipsDialog;
    /**
     * Latest task returned by the presenter; it stays null until the first showTaskDetail call.
     */
    private TaskDetailBean taskDetail;

    /**
     * It starts as an empty list for the adapter and is replaced by the bean's build list on each
     * load.
     */
    private List<TaskDetailBean.BuildBean> buildList;
    private TaskDetailItemAdapter taskDetailAdapter;

    /**
     * Replaced by the bean's tender list on each load, so item-click positions index the same data
     * the adapter shows.
     */
    private List<TaskDetailBean.TaskTenderBean> tenderList;
    private TaskTenderAdapter tenderAdapter;

    /**
     * Captured before any status sets shape_disable_btn, so statuses 5, 6 and 10 can re-enable
     * these buttons with their layout backgrounds.
     */
    private Drawable confirmBackground;
    private Drawable uploadPicBackground;

    /**
     * Absolute URLs in the same order as mBgaPhotoShow's items; the preview branch of
     * onClickNinePhotoItem indexes it by position.
     */
    private ArrayList<String> photoUrls;//服务器图片列表

    @Override
    protected void initView() {
        // Screen title "Task details".
        mTvTitle.setText("任务详情");
        // Reads the id stored by newInstance; every later load and navigation uses this value.
        taskId = getArguments().getInt("taskId");

        // Subscribes refreshTaskDetail on the bus scoped to the host activity; onDestroy removes
        // the registration.
        EventBusActivityScope.getDefault(_mActivity).register(this);

        // Resource id 0 clears the delete drawable on the display-only layout. The fragment still
        // delegates that layout so taps reach the preview branch of onClickNinePhotoItem.
        mBgaPhotoShow.setDeleteDrawableResId(0);
        mBgaPhotoShow.setDelegate(this);

        mBgaPhoto.setDelegate(this);

        // Saved here, before any status handling can replace them with the disabled shape.
        confirmBackground = mTvConfirm.getBackground();
        uploadPicBackground = mTvUploadPic.getBackground();
    }

    /**
     * Delivered on the main thread because the reload ends in view updates through showTaskDetail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTaskDetail(RefreshTaskDetailEvent event) {
        mPresenter.loadTaskDetail(taskId);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        // The presenter gets its context before the first load, and the first load waits for the
        // enter animation to end.
        mPresenter.setContext(_mActivity);
        mPresenter.loadTaskDetail(taskId);
        // Tapping the error or empty state hides it and starts an automatic refresh, which calls
        // the refresh listener below and so reloads the task.
        mStateLayout.setClickRefreshListener((View v) -> {
            hideStateLayout();
            mSrlContent.autoRefresh();
        });

        // Only pull-to-refresh is enabled; each refresh reloads the same task id.
        mSrlContent.setEnableLoadmore(false);
        mSrlContent.setOnRefreshListener(refreshLayout -> mPresenter.loadTaskDetail(taskId));
    }

    @Override
    protected void initData() {
        // Adapters are created with empty lists so the lists can be attached before data arrives;
        // showTaskDetail later swaps in data through setNewData.
        buildList = new ArrayList<>();
        mRvTaskDetail.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        taskDetailAdapter = new TaskDetailItemAdapter(R.layout.adapter_taskdetail_item, buildList);
        mRvTaskDetail.setAdapter(taskDetailAdapter);

        tenderList = new ArrayList<>();
        // Tenders are shown in a vertical grid of 5 columns.
        mRvTender.setLayoutManager(new GridLayoutManager(_mActivity, 5, LinearLayoutManager.VERTICAL, false));
        tenderAdapter = new TaskTenderAdapter(R.layout.adapter_task_tender, tenderList);
        mRvTender.setAdapter(tenderAdapter);
        // Opens the bidder's worker detail for this task; the user id comes from the tender at the
        // tapped position.
        tenderAdapter.setOnItemClickListener((adapter, view, position) -> {
            start(WorkerDetailFragment.newInstance(tenderList.get(position).getUser_id(), taskId));
        });
    }

    @Override
    public void showTaskDetail(TaskDetailBean taskDetail) {
        // Stored so the click handlers and onActivityResult can check the publisher id and status
        // later.
        this.taskDetail = taskDetail;

        GlideUtils.displayUrl(taskDetail.getTask_img(), mIvLocation);
        mTvLocation.setText(taskDetail.getTask_addr());
        mTvPublishDate.setText(taskDetail.getAdd_datetime());
        mTvTaskName.setText(taskDetail.getTask_title());
        mTvTaskTotalmoney.setText("\uffe5 " + taskDetail.getTask_money());
        mTvTaskInfo.setText(taskDetail.getTask_caption());

        buildList = taskDetail.getBuild();
        // Only the first build item decides the column: build_type 1 hides the quantity title, any
        // other type shows it. An empty list leaves the title as it was.
        if (!taskDetail.getBuild().isEmpty() && taskDetail.getBuild().size() > 0) {
            mTvNumTitle.setVisibility(taskDetail.getBuild().get(0).getBuild_type() == 1 ? View.GONE : View.VISIBLE);
        }
        taskDetailAdapter.setNewData(taskDetail.getBuild());

        tenderList = taskDetail.getTask_tender();
        // With an empty tender list the section is hidden and the adapter is cleared, but the
        // status switch below sets the section to visible again for most statuses.
        if (!tenderList.isEmpty() && tenderList.size() > 0) {
            mLlTender.setVisibility(View.VISIBLE);
            tenderAdapter.setNewData(tenderList);
        } else {
            mLlTender.setVisibility(View.GONE);
            tenderAdapter.setNewData(tenderList);
        }

        // The user is treated as the publisher only when their id equals the task's user_id; every
        // other viewer takes the worker branch.
        if (UserManager.getUserId().equals(taskDetail.getUser_id())) {//任务发布者
            if (!TextUtils.isEmpty(taskDetail.getSq_pj())) {
                mTvPzDesc1.setText("申请验收凭据");
                String[] urlArrays = taskDetail.getSq_pj().split(",");
                photoUrls = new ArrayList<>(urlArrays.length);
                for (int i = 0; i < urlArrays.length; i++) {
                    String uri = urlArrays[i].contains("http") ? urlArrays[i] : ("http://www.images.example" + urlArrays[i]);
                    photoUrls.add(uri);
                }
                // When the proof field is empty, neither photoUrls nor mBgaPhotoShow is touched,
                // so they keep whatever an earlier load set.
                mBgaPhotoShow.setData(photoUrls);
            }
            // Statuses without a case here (3 and 4, for example) leave all status-dependent views
            // as the layout or the previous load left them.
            switch (taskDetail.getStatus()) {
                // Bidding is open: the single button invites bidders, and onViewClicked opens
                // WorkerListFragment for it.
                case 1://招标中
                    mLlTender.setVisibility(View.VISIBLE);
                    mTvTaskStatus.setText("投标中");
                    mTvTaskStatus.setTextColor(ResourceUtils.getColor(R.color.color_4DAB6D));
                    mTvStartDateDesc.setVisibility(View.GONE);
                    mTvStartDate.setVisibility(View.GONE);
                    mTvEndDateDesc.setVisibility(View.GONE);
                    mTvEndDate.setVisibility(View.GONE);
                    mTvConfirm.setVisibility(View.VISIBLE);
                    mTvConfirm.setText("邀请投标");
                    break;
                case 2://进行中
                    mLlTender.setVisibility(View.VISIBLE);
                    mTvTaskStatus.setTextColor(ResourceUtils.getColor(R.color.color_FF7919));
                    mTvStartDateDesc.setVisibility(View.VISIBLE);
                    mTvStartDate.setVisibility(View.VISIBLE);
                    mTvStartDateDesc.setText("开始时间");
                    mTvStartDate.setText(taskDetail.getAdd_datetime());
                    mTvEndDateDesc.setVisibility(View.GONE);
                    mTvEndDate.setVisibility(View.GONE);
                    // th_pj decides the sub-state. With no after-sales proof the single button is
                    // shown but disabled. With proof, the two-button row appears and the upload
                    // button is disabled, so only acceptance can be confirmed.
                    if (TextUtils.isEmpty(taskDetail.getTh_pj())) {//status=2,进行中
                        mTvConfirm.setVisibility(View.VISIBLE);
                        mTvConfirm.setText("任务进行中");
                        mTvConfirm.setEnabled(false);
                        mTvConfirm.setBackgroundResource(R.drawable.shape_disable_btn);
                        mLlConfirmDouble.setVisibility(View.GONE);
                        mTvTaskStatus.setText("进行中");
                    } else {//status=2,售后中
                        mTvConfirm.setVisibility(View.GONE);
                        mLlConfirmDouble.setVisibility(View.VISIBLE);
                        mTvConfirmDouble.setText("确认验收");
                        mTvTaskStatus.setText("正在售后中");
                        mTvUploadPic.setText("售后服务中");
                        mTvUploadPic.setEnabled(false);
                        mTvUploadPic.setBackgroundResource(R.drawable.shape_disable_btn);
                    }
                    break;
                // Awaiting acceptance. The upload button becomes the after-sales request and is
                // re-enabled with its saved background, undoing the disabling from status 2.
                case 5://待验收
                    mLlTender.setVisibility(View.VISIBLE);
                    mTvTaskStatus.setText("待验收");
                    mTvTaskStatus.setTextColor(ResourceUtils.getColor(R.color.red));
                    mTvStartDateDesc.setVisibility(View.VISIBLE);
                    mTvStartDate.setVisibility(View.VISIBLE);
                    mTvStartDateDesc.setText("开始时间");
                    mTvStartDate.setText(taskDetail.getAdd_datetime());
                    mTvEndDateDesc.setVisibility(View.GONE);
                    mTvEndDate.setVisibility(View.GONE);
                    mTvConfirm.setVisibility(View.GONE);
                    mLlConfirmDouble.setVisibility(View.VISIBLE);
                    mTvConfirmDouble.setText("确认验收");
                    mTvUploadPic.setText("申请售后");
                    mTvUploadPic.setEnabled(true);
                    mTvUploadPic.setBackground(uploadPicBackground);
                    break;
                // The button is re-enabled and gets its saved background back. The two in_account
                // branches differ only in status text and colour; both offer rating the worker,
                // which opens WorkerDetailFragment for the winning user.
                case 6:
                    mTvConfirm.setEnabled(true);
                    mTvConfirm.setBackground(confirmBackground);
                    if (1 == taskDetail.getIn_account()){
                        mLlTender.setVisibility(View.VISIBLE);
                        mTvTaskStatus.setText("已完成");
                        mTvTaskStatus.setTextColor(ResourceUtils.getColor(R.color.color_1A1A1A));
                        mTvStartDateDesc.setVisibility(View.VISIBLE);
                        mTvStartDate.setVisibility(View.VISIBLE);
                        mTvStartDateDesc.setText("开始时间");
                        mTvStartDate.setText(taskDetail.getAdd_datetime());
                        mTvEndDateDesc.setVisibility(View.VISIBLE);
                        mTvEndDate.setVisibility(View.VISIBLE);
                        mTvEndDate.setText(taskDetail.getEnd_datetime());
                        mTvConfirm.setVisibility(View.VISIBLE);
                        mLlConfirmDouble.setVisibility(View.GONE);
                        mTvConfirm.setText("评价师傅");
                    }else {
                        mLlTender.setVisibility(View.VISIBLE);
                        mTvTaskStatus.setText("待评价");
                        mTvTaskStatus.setTextColor(ResourceUtils.getColor(R.color.red));
                        mTvStartDateDesc.setVisibility(View.VISIBLE);
                        mTvStartDate.setVisibility(View.VISIBLE);
                        mTvStartDateDesc.setText("开始时间");
                        mTvStartDate.setText(taskDetail.getAdd_datetime());
                        mTvEndDateDesc.setVisibility(View.VISIBLE);
                        mTvEndDate.setVisibility(View.VISIBLE);
                        mTvEndDate.setText(taskDetail.getEnd_datetime());
                        mTvConfirm.setVisibility(View.VISIBLE);
                        mLlConfirmDouble.setVisibility(View.GONE);
                        mTvConfirm.setText("评价师傅");
                    }
                    break;
                // Both branches hide both action areas; in_account only chooses between the
                // finished label and the awaiting-confirmation label.
                case 7://待确认
                    if (1 == taskDetail.getIn_account()){
                        mLlTender.setVisibility(View.VISIBLE);
                        mTvTaskStatus.setText("已完成");
                        mTvTaskStatus.setTextColor(ResourceUtils.getColor(R.color.color_1A1A1A));
                        mTvStartDateDesc.setVisibility(View.VISIBLE);
                        mTvStartDate.setVisibility(View.VISIBLE);
                        mTvStartDateDesc.setText("开始时间");
                        mTvStartDate.setText(taskDetail.getAdd_datetime());
                        mTvEndDateDesc.setVisibility(View.VISIBLE);
                        mTvEndDate.setVisibility(View.VISIBLE);
                        mTvEndDate.setText(taskDetail.getEnd_datetime());
                        mLlConfirmDouble.setVisibility(View.GONE);
                        mTvConfirm.setVisibility(View.GONE);
                    }else {
                        mLlTender.setVisibility(View.VISIBLE);
                        mTvTaskStatus.setText("待确认");
                        mTvTaskStatus.setTextColor(ResourceUtils.getColor(R.color.red));
                        mTvStartDateDesc.setVisibility(View.VISIBLE);
                        mTvStartDate.setVisibility(View.VISIBLE);
                        mTvStartDateDesc.setText("开始时间");
                        mTvStartDate.setText(taskDetail.getAdd_datetime());
                        mTvEndDateDesc.setVisibility(View.VISIBLE);
                        mTvEndDate.setVisibility(View.VISIBLE);
                        mTvEndDate.setText(taskDetail.getEnd_datetime());
                        mLlConfirmDouble.setVisibility(View.GONE);
                        mTvConfirm.setVisibility(View.GONE);
                    }
                    break;
                // Under review: the tenders, date rows and the confirm button are all hidden.
                case 8://待审核
                    mLlTender.setVisibility(View.GONE);
                    mTvTaskStatus.setText("待审核");
                    mTvTaskStatus.setTextColor(ResourceUtils.getColor(R.color.red));
                    mTvStartDateDesc.setVisibility(View.GONE);
                    mTvStartDate.setVisibility(View.GONE);
                    mTvEndDateDesc.setVisibility(View.GONE);
                    mTvEndDate.setVisibility(View.GONE);
                    mTvConfirm.setVisibility(View.GONE);
                    break;
                // Rejected: the start-date row is reused to show the rejection reason, and the
                // button opens EditTaskFragment for the task.
                case 9://被驳回
                    mLlTender.setVisibility(View.GONE);
                    mTvTaskStatus.setText("被驳回");
                    mTvTaskStatus.setTextColor(ResourceUtils.getColor(R.color.red));
                    mTvStartDateDesc.setVisibility(View.VISIBLE);
                    mTvStartDate.setVisibility(View.VISIBLE);
                    mTvEndDateDesc.setVisibility(View.GONE);
                    mTvEndDate.setVisibility(View.GONE);
                    mTvStartDateDesc.setText("驳回原因");
                    mTvStartDate.setText(taskDetail.getTurn_reason());
                    mTvConfirm.setVisibility(View.VISIBLE);
                    mTvConfirm.setText("编辑");
                    break;
                // The button is relabelled "confirm payment" and re-enabled; onViewClicked shows
                // the payment confirmation dialog for this status.
                case 10:
                    mLlTender.setVisibility(View.VISIBLE);
                    mTvTaskStatus.setText("已完成");
                    mTvTaskStatus.setTextColor(ResourceUtils.getColor(R.color.color_1A1A1A));
                    mTvStartDateDesc.setVisibility(View.VISIBLE);
                    mTvStartDate.setVisibility(View.VISIBLE);
                    mTvStartDateDesc.setText("开始时间");
                    mTvStartDate.setText(taskDetail.getAdd_datetime());
                    mTvEndDateDesc.setVisibility(View.VISIBLE);
                    mTvEndDate.setVisibility(View.VISIBLE);
                    mTvEndDate.setText(taskDetail.getEnd_datetime());
                    mTvConfirm.setVisibility(View.VISIBLE);
                    mTvConfirm.setText("确认打款");
                    mTvConfirm.setEnabled(true);
                    mTvConfirm.setBackground(confirmBackground);
                    break;
            }

        } else {/*师傅*/
            // Same URL building as the publisher branch, but applied to the after-sales proof
            // field.
            if (!TextUtils.isEmpty(taskDetail.getTh_pj())) {
                mTvPzDesc1.setText("申请售后凭据");
                String[] urlArrays = taskDetail.getTh_pj().split(",");
                photoUrls = new ArrayList<>(urlArrays.length);
                for (int i = 0; i < urlArrays.length; i++) {
                    String uri = urlArrays[i].contains("http") ? urlArrays[i] : ("http://www.images.example" + urlArrays[i]);
                    photoUrls.add(uri);
                }
                mBgaPhotoShow.setData(photoUrls);
            }
            // In this branch tv_confirm is only hidden or shown as a label, because onViewClicked
            // ignores taps on tv_confirm from non-publishers.
            switch (taskDetail.getStatus()) {
                case 1://招标中
                    mLlTender.setVisibility(View.VISIBLE);
                    mTvTaskStatus.setText("投标中");
                    mTvTaskStatus.setTextColor(ResourceUtils.getColor(R.color.color_4DAB6D));
                    mTvStartDateDesc.setVisibility(View.GONE);
                    mTvStartDate.setVisibility(View.GONE);
                    mTvEndDateDesc.setVisibility(View.GONE);
                    mTvEndDate.setVisibility(View.GONE);
                    mTvConfirm.setVisibility(View.GONE);
                    break;
                // In progress for the worker: the row offers picking photos and requesting
                // acceptance, and the request needs at least one picked photo.
                case 2://进行中
                    mLlTender.setVisibility(View.VISIBLE);
                    mTvTaskStatus.setText("进行中");
                    mTvTaskStatus.setTextColor(ResourceUtils.getColor(R.color.color_FF7919));
                    mTvStartDateDesc.setVisibility(View.VISIBLE);
                    mTvStartDate.setVisibility(View.VISIBLE);
                    mTvStartDateDesc.setText("开始时间");
                    mTvStartDate.setText(taskDetail.getAdd_datetime());
                    mTvEndDateDesc.setVisibility(View.GONE);
                    mTvEndDate.setVisibility(View.GONE);
                    mTvConfirm.setVisibility(View.GONE);
                    mLlConfirmDouble.setVisibility(View.VISIBLE);
                    mTvConfirmDouble.setText("申请验收");
                    mTvUploadPic.setText("上传图片");
                    break;
                // The grey background and "awaiting acceptance" text turn the button into a status
                // label, since worker taps on tv_confirm do nothing.
                case 5://待验收
                    mLlTender.setVisibility(View.VISIBLE);
                    mTvTaskStatus.setText("待验收");
                    mTvTaskStatus.setTextColor(ResourceUtils.getColor(R.color.red));
                    mTvStartDateDesc.setVisibility(View.VISIBLE);
                    mTvStartDate.setVisibility(View.VISIBLE);
                    mTvStartDateDesc.setText("开始时间");
                    mTvStartDate.setText(taskDetail.getAdd_datetime());
                    mTvEndDateDesc.setVisibility(View.GONE);
                    mTvEndDate.setVisibility(View.GONE);
                    mTvConfirm.setVisibility(View.VISIBLE);
                    mTvConfirm.setBackgroundColor(ResourceUtils.getColor(R.color.color_CCCCCC));
                    mTvConfirm.setText("待验收");
                    mLlConfirmDouble.setVisibility(View.GONE);
                    break;
                // close_account 1 shows the task as finished; any other value shows it as awaiting
                // settlement. Status 7 below uses the same rule.
                case 6:
                    if (1 == taskDetail.getClose_account()) {
                        mLlTender.setVisibility(View.VISIBLE);
                        mTvTaskStatus.setText("已完成");
                        mTvTaskStatus.setTextColor(ResourceUtils.getColor(R.color.color_1A1A1A));
                        mTvStartDateDesc.setVisibility(View.VISIBLE);
                        mTvStartDate.setVisibility(View.VISIBLE);
                        mTvStartDateDesc.setText("开始时间");
                        mTvStartDate.setText(taskDetail.getAdd_datetime());
                        mTvEndDateDesc.setVisibility(View.VISIBLE);
                        mTvEndDate.setVisibility(View.VISIBLE);
                        mTvEndDate.setText(taskDetail.getEnd_datetime());
                        mTvConfirm.setVisibility(View.GONE);
                    } else {
                        mLlTender.setVisibility(View.VISIBLE);
                        mTvTaskStatus.setText("待结算");
                        mTvTaskStatus.setTextColor(ResourceUtils.getColor(R.color.red));
                        mTvStartDateDesc.setVisibility(View.VISIBLE);
                        mTvStartDate.setVisibility(View.VISIBLE);
                        mTvStartDateDesc.setText("开始时间");
                        mTvStartDate.setText(taskDetail.getAdd_datetime());
                        mTvEndDateDesc.setVisibility(View.VISIBLE);
                        mTvEndDate.setVisibility(View.VISIBLE);
                        mTvEndDate.setText(taskDetail.getEnd_datetime());
                        mTvConfirm.setVisibility(View.GONE);
                    }
                    break;
                case 7:
                    if (1 == taskDetail.getClose_account()) {
                        mLlTender.setVisibility(View.VISIBLE);
                        mTvTaskStatus.setText("已完成");
                        mTvTaskStatus.setTextColor(ResourceUtils.getColor(R.color.color_1A1A1A));
                        mTvStartDateDesc.setVisibility(View.VISIBLE);
                        mTvStartDate.setVisibility(View.VISIBLE);
                        mTvStartDateDesc.setText("开始时间");
                        mTvStartDate.setText(taskDetail.getAdd_datetime());
                        mTvEndDateDesc.setVisibility(View.VISIBLE);
                        mTvEndDate.setVisibility(View.VISIBLE);
                        mTvEndDate.setText(taskDetail.getEnd_datetime());
                        mTvConfirm.setVisibility(View.GONE);
                    } else {
                        mLlTender.setVisibility(View.VISIBLE);
                        mTvTaskStatus.setText("待结算");
                        mTvTaskStatus.setTextColor(ResourceUtils.getColor(R.color.red));
                        mTvStartDateDesc.setVisibility(View.VISIBLE);
                        mTvStartDate.setVisibility(View.VISIBLE);
                        mTvStartDateDesc.setText("开始时间");
                        mTvStartDate.setText(taskDetail.getAdd_datetime());
                        mTvEndDateDesc.setVisibility(View.VISIBLE);
                        mTvEndDate.setVisibility(View.VISIBLE);
                        mTvEndDate.setText(taskDetail.getEnd_datetime());
                        mTvConfirm.setVisibility(View.GONE);
                    }
                    break;
                case 10:
                    mLlTender.setVisibility(View.VISIBLE);
                    mTvTaskStatus.setText("已完成");
                    mTvTaskStatus.setTextColor(ResourceUtils.getColor(R.color.color_1A1A1A));
                    mTvStartDateDesc.setVisibility(View.VISIBLE);
                    mTvStartDate.setVisibility(View.VISIBLE);
                    mTvStartDateDesc.setText("开始时间");
                    mTvStartDate.setText(taskDetail.getAdd_datetime());
                    mTvEndDateDesc.setVisibility(View.VISIBLE);
                    mTvEndDate.setVisibility(View.VISIBLE);
                    mTvEndDate.setText(taskDetail.getEnd_datetime());
                    mTvConfirm.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * A finished submit reloads the task so the status-driven layout matches the server.
     */
    @Override
    public void onSubmitDone() {
        mPresenter.loadTaskDetail(taskId);
    }

    /**
     * Reloads after the worker's proof upload or the payment confirmation changes the status.
     */
    @Override
    public void onStatusUpdated() {
        mPresenter.loadTaskDetail(taskId);
    }

    /**
     * Reloads so the server image lists are shown again.
     */
    @Override
    public void onImageDeleted() {
        mPresenter.loadTaskDetail(taskId);
    }

    /**
     * Receives the URLs of images uploaded by uploadTaskImages and joins them with commas. For
     * example, ["a","b","c"] becomes "a,b,c", and an empty list becomes "".
     */
    @Override
    public void showTaskImages(List<String> imageUrls) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < imageUrls.size(); i++) {
            sb.append((i == 0 ? imageUrls.get(i) : ("," + imageUrls.get(i))));
        }
        // The publisher sends the images with result code 2, which differs from the code 1 used
        // when confirming acceptance. The worker sends them as the status update.
        if (UserManager.getUserId().equals(taskDetail.getUser_id())) {//任务发布者，售后提交
            mPresenter.submitTaskResult(taskId, 2, sb.toString());
        } else {//师傅，上传售后凭证/验收凭证
            mPresenter.updateTaskStatus(taskId, sb.toString());
        }
    }

    @Override
    public void loadMore() {
        mSrlContent.finishRefresh();
    }

    @Override
    public void refresh() {
        mSrlContent.finishLoadmore();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mSrlContent.setLoadmoreFinished(refreshing);
    }

    /**
     * The only place that stores "taskId" in the arguments, which initView reads.
     */
    public static MyTaskDetailFragment newInstance(int taskId) {
        MyTaskDetailFragment myTaskDetailFragment = new MyTaskDetailFragment();
        Bundle args = new Bundle();
        args.putInt("taskId", taskId);
        myTaskDetailFragment.setArguments(args);
        return myTaskDetailFragment;
    }

    /**
     * Every branch reads taskDetail, so the buttons only make sense after showTaskDetail has run.
     */
    @OnClick({R.id.tv_upload_pic, R.id.tv_confirm, R.id.tv_confirm_double})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upload_pic:
                // If the publisher already picked photos, this tap uploads them directly;
                // showTaskImages then submits them as an after-sales request.
                if (UserManager.getUserId().equals(taskDetail.getUser_id())) {// 任务发布者提交售后图片
                    ArrayList<String> data = mBgaPhoto.getData();
                    if (!data.isEmpty()) {
                        List<File> files = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            files.add(new File(data.get(i)));
                        }
                        mPresenter.uploadTaskImages(files);
                    } else {//已申请的售后客服不允许再弹框申请售后
                        // With status 2 and after-sales proof present, a request already exists,
                        // so only a tip is shown. Otherwise the dialog's confirm button opens the
                        // photo picker.
                        if (taskDetail.getStatus() == 2 && !TextUtils.isEmpty(taskDetail.getTh_pj())){
                            showTips("已提交售后，请耐心等待");
                        }else {
                            tipsDialog = TipsDialog.builder(_mActivity)
                                    .hideRightButton()
                                    .setContent("申请售后要上传图片，是否继续?")
                                    .setLeftTextWithColor("取消", ResourceUtils.getColor(R.color.color_1A1A1A))
                                    .setLeftClickListener((v) -> {
                                        tipsDialog.dismiss();
                                    })
                                    .setRightTextWithColor("确定", ResourceUtils.getColor(R.color.color_FF7718))
                                    .setRightClickListener((v) -> {
                                        tipsDialog.dismiss();
                                        openPhotoPicker();
                                    });
                            tipsDialog.show();
                        }
                    }

                } else {//提交验收图片
                    // The worker's upload button only adds photos; submitting them goes through
                    // tv_confirm_double.
                    openPhotoPicker();
                }
                break;
            case R.id.tv_confirm:
                if (UserManager.getUserId().equals(taskDetail.getUser_id())) {//任务发布者
                    // Only statuses 1, 6, 9 and 10 have an action; taps in any other status do
                    // nothing.
                    switch (taskDetail.getStatus()) {
                        case 1:
                            start(WorkerListFragment.newInstance(taskId, 0));
                            break;
                        case 6:
                            start(WorkerDetailFragment.newInstance(taskDetail.getWinning_user_id(),taskId));
                            break;
                        case 9:
                            start(EditTaskFragment.newInstance(taskId, taskDetail.getRoom_id()));
                            break;
                        case 10:
                            // Status 10: the left button confirms and calls confirmPayment. The
                            // reload then comes through onStatusUpdated.
                            tipsDialog = TipsDialog.builder(_mActivity)
                                    .hideRightButton()
                                    .setContent("确认已打款吗？")
                                    .setLeftTextWithColor("确定", ResourceUtils.getColor(R.color.color_FF7718))
                                    .setLeftClickListener((v) -> {
                                        mPresenter.confirmPayment(taskId);
                                        tipsDialog.dismiss();

                                    })
                                    .setRightTextWithColor("再想想", ResourceUtils.getColor(R.color.color_1A1A1A))
                                    .setRightClickListener((v) -> {
                                        tipsDialog.dismiss();
                                    });
                            tipsDialog.show();
                            break;
                    }
                }
                break;
            // The publisher's confirm sends result code 1 with no images. The worker must have
            // picked photos; confirming the dialog uploads them, and showTaskImages then calls
            // updateTaskStatus.
            case R.id.tv_confirm_double:// 任务发布者，确认
                if (UserManager.getUserId().equals(taskDetail.getUser_id())) {
                    tipsDialog = TipsDialog.builder(_mActivity)
                            .hideRightButton()
                            .setContent("确认验收通过吗？")
                            .setLeftTextWithColor("确定", ResourceUtils.getColor(R.color.color_FF7718))
                            .setLeftClickListener((v) -> {
                                mPresenter.submitTaskResult(taskId, 1, "");
                                tipsDialog.dismiss();

                            })
                            .setRightTextWithColor("再想想", ResourceUtils.getColor(R.color.color_1A1A1A))
                            .setRightClickListener((v) -> {
                                tipsDialog.dismiss();
                            });
                    tipsDialog.show();

                } else {
                    ArrayList<String> data = mBgaPhoto.getData();
                    if (data.isEmpty()) {
                        showTips("请上传凭证图片");
                    } else {
                        tipsDialog = TipsDialog.builder(_mActivity)
                                .hideRightButton()
                                .setContent("请确定任务已按时保质完成")
                                .setLeftTextWithColor("取消", ResourceUtils.getColor(R.color.color_1A1A1A))
                                .setLeftClickListener((v) -> {
                                    tipsDialog.dismiss();
                                })
                                .setRightTextWithColor("确定", ResourceUtils.getColor(R.color.color_FF7718))
                                .setRightClickListener((v) -> {
                                    tipsDialog.dismiss();
                                    List<File> files = new ArrayList<>();
                                    for (int i = 0; i < data.size(); i++) {
                                        files.add(new File(data.get(i)));
                                    }
                                    mPresenter.uploadTaskImages(files);
                                });
                        tipsDialog.show();
                    }
                }
                break;
        }
    }

    /**
     * The 9-photo cap is checked first. The picker may then add at most the max count minus the
     * photos already held; for example, with a max of 9 and 4 held, it allows 5 more.
     */
    private void openPhotoPicker() {
        if (mBgaPhoto.getItemCount() >= 9) {
            showTips("图片最多上传9张");
            return;
        }
        // Camera and storage permissions are requested together because the picker can also take
        // photos, which it saves in a directory under external storage.
        PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {

            @Override
            public void onGranted() {
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
                Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                        .cameraFileDir(takePhotoDir)
                        .maxChooseCount(mBgaPhoto.getMaxItemCount() - mBgaPhoto.getItemCount())
                        .selectedPhotos(null)
                        .pauseOnScroll(false)
                        .build();
                // The result arrives in onActivityResult under REQUEST_CODE_PICK_PHOTO.
                startActivityForResult(photoPickerIntent, REQUEST_CODE_PICK_PHOTO);
            }

            @Override
            public void onDenied() {
                showTips("权限被拒绝,请设置应用权限");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);


    }

    /**
     * Pairs with the registration in initView so the bus no longer delivers events to this
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusActivityScope.getDefault(_mActivity).unregister(this);//取消注册
    }

    /**
     * The caption is set from the role on every return, before the request code is checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (UserManager.getUserId().equals(taskDetail.getUser_id())){
            mTvPzDesc2.setText("申请售后凭据");
        }else {
            mTvPzDesc2.setText("申请验收凭据");
        }
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICK_PHOTO) {
            // Photos from the picker are appended to the existing ones, while the preview result
            // below replaces the whole list, because photos can be deselected in the preview.
            mBgaPhoto.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));

        } else if (requestCode == REQUEST_CODE_PREVIEW_PHOTO) {
            mBgaPhoto.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }


    /**
     * Layout whose ids the bound view fields refer to.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mytask_detail;
    }

    /**
     * Removes the item at the given position from the editable layout.
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mBgaPhoto.removeItem(position);
    }

    /**
     * Tapping the add tile does nothing here; photos are only added through the upload button and
     * openPhotoPicker.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

    }

    /**
     * Taps on the editable layout open the picker preview with the current picks both shown and
     * selected, and the result replaces the list. Taps on the display layout open a read-only
     * preview of the server URLs.
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        if (sortableNinePhotoLayout.equals(mBgaPhoto)) {
            startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(_mActivity)
                    .previewPhotos(models)
                    .selectedPhotos(models)
                    .maxChooseCount(mBgaPhoto.getMaxItemCount())
                    .currentPosition(position)
                    .isFromTakePhoto(false)
                    .build(), REQUEST_CODE_PREVIEW_PHOTO);
        } else {
            // Only the storage permission is needed here, since the preview can save images into a
            // download directory.
            PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {

                @Override
                public void onGranted() {
                    File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
                    BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(_mActivity)
                            .saveImgDir(downloadDir);
                    // A single image is previewed alone; with several, the whole list opens at the
                    // tapped position.
                    if (mBgaPhotoShow.getItemCount() == 1) {
                        builder.previewPhoto(photoUrls.get(position));
                    } else if (mBgaPhotoShow.getItemCount() > 1) {
                        builder.previewPhotos(photoUrls)
                                .currentPosition(position);
                    }
                    startActivity(builder.build());
                }

                @Override
                public void onDenied() {
                    showTips("权限被拒绝,请设置应用权限");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * A drag reorder needs no extra handling in this fragment.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }
}
