/*
 * Shows a read-only detail screen for one bill entry, which newInstance passes in as a Parcelable
 * under the key "data". initView reads the entry. initData fills the labels, picks the title and
 * type text from bill_type and the status text from status, and shows delete only for unconfirmed
 * entries. Delete asks for confirmation in a dialog that is built on first use. The presenter then
 * deletes the entry, and onBillDeleted posts a refresh event before popping. Tapping an image asks
 * for write-storage permission, then opens a preview of one image or of all of them.
 */
package com.normezo.jjx.ui.mine.ui;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.bean.ChargeAccountBean;
import com.normezo.jjx.ui.mine.presenter.BillDeletePresenter;
import com.normezo.jjx.ui.mine.support.RefreshRoomListEvent;
import com.normezo.jjx.ui.mine.wallet.RoomStatusContract;
import com.normezo.jjx.util.PermissionUtils;
import com.normezo.jjx.util.ToastUtils;
import com.normezo.jjx.widget.TipsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * 入账/支出详情
 */
public class ChargeAccountDetailFragment extends BaseFragment<BillDeletePresenter> implements BGASortableNinePhotoLayout.Delegate, RoomStatusContract.RoomStatusView {

    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tv_child_title)
    TextView mTvChildTitle;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;

    @BindView(R.id.tv_task_name)
    TextView mTvTaskName;
    @BindView(R.id.tv_task_single_price)
    TextView mTvTaskSinglePrice;
    @BindView(R.id.tv_task_num)
    TextView mTvTaskNum;
    @BindView(R.id.tv_task_money)
    TextView mTvTaskMoney;

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;

    @BindView(R.id.tv_task_info_desc)
    TextView mTvTaskInfoDesc;
    @BindView(R.id.tv_task_info)
    TextView mTvTaskInfo;
    @BindView(R.id.bga_photo_show)
    BGASortableNinePhotoLayout mBgaPhotoShow;
    @BindView(R.id.tv_task_status)
    TextView mTvTaskStatus;
    @BindView(R.id.tv_bill_type)
    TextView mTvBillType;

    /**
     * Set in initView from the arguments; initData and the delete action read it.
     */
    private ChargeAccountBean.ListsBean bill;
    /**
     * Built on the first tap on delete and reused after that.
     */
    private TipsDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charge_account_detail;
    }

    @Override
    protected void initView() {
        // A fragment created without newInstance has no arguments, so getArguments() returns null
        // and this line throws.
        bill = getArguments().getParcelable("data");
        mPresenter.setContext(_mActivity);
    }

    @Override
    protected void initData() {
        // The base title bar is hidden because this layout has its own back icon and title, which
        // the fragment binds.
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);

        // 账单类型, 1 为入账, 其余为支出
        if (bill.getBill_type() == 1) {
            mTvChildTitle.setText("\u5165\u8d26\u8be6\u60c5");
            mTvBillType.setText("\u8bb0\u8d26\u7c7b\u578b\uff1a\u5165\u8d26");
        } else {
            mTvChildTitle.setText("\u652f\u51fa\u8be6\u60c5");
            mTvBillType.setText("\u8bb0\u8d26\u7c7b\u578b\uff1a\u652f\u51fa");
        }

        mTvTaskName.setText("\u4efb\u52a1\u540d\u79f0\uff1a" + bill.getTask_name());                         // 任务名称
        mTvTaskSinglePrice.setText("\u4efb\u52a1\u5355\u4ef7\uff1a" + bill.getTask_price());                // 任务单价
        mTvTaskNum.setText("\u4efb\u52a1\u6570\u91cf\uff1a" + bill.getTask_num());                        // 任务数量
        mTvTaskMoney.setText("\u4efb\u52a1\u91d1\u989d\uff1a" + bill.getMoney());                            // 任务金额

        mTvUserName.setText("\u5ba2\u6237\u59d3\u540d\uff1a" + bill.getClient_name());                       // 客户姓名
        mTvUserPhone.setText("\u5ba2\u6237\u7535\u8bdd\uff1a" + bill.getClient_mobile());                    // 客户电话

        mTvTaskInfo.setText(bill.getTask_caption());                                    // 任务信息

        // Only status 1 counts as confirmed. Any other value shows the unconfirmed text and makes
        // delete visible, so confirmed entries cannot be deleted from this screen.
        if (bill.getStatus() == 1) {
            mTvTaskStatus.setText("\u4efb\u52a1\u72b6\u6001\uff1a\u5df2\u786e\u8ba4");
            mTvDelete.setVisibility(View.GONE);
        } else {
            mTvTaskStatus.setText("\u4efb\u52a1\u72b6\u6001\uff1a\u672a\u786e\u8ba4");
            mTvDelete.setVisibility(View.VISIBLE);
        }

        // isEmpty is called on this list directly, so getBill_img must not return null. When the
        // list is empty, the photo grid keeps the visibility set in the layout.
        List<String> imgs = bill.getBill_img();
        if (!imgs.isEmpty()) {

            ArrayList<String> dataImgs = new ArrayList();
            for (String img : imgs) {
                // Entries containing "http" are used as they are; all others are prefixed with the
                // fixed base address. For example, "/up/a.jpg" becomes the base address followed
                // by "/up/a.jpg".
                if (img.contains("http")) {
                    dataImgs.add(img);
                } else {
                    dataImgs.add("http://www.store.example" + img);
                }
            }

            // 展示图片列表
            mBgaPhotoShow.setData(dataImgs);
            // 不显示删除按钮
            mBgaPhotoShow.setDeleteDrawableResId(0);
            // 监听点击图片事件
            mBgaPhotoShow.setDelegate(this);
            mBgaPhotoShow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the bean under "data", the key that initView reads; the two keys must stay the same.
     */
    public static ChargeAccountDetailFragment newInstance(ChargeAccountBean.ListsBean bean) {
        ChargeAccountDetailFragment fragment = new ChargeAccountDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.iv_child_back, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_child_back:        // 返回
                pop();
                break;
            case R.id.tv_delete:            // 删除
                if (deleteDialog == null) {
                    // The listeners refer to deleteDialog itself. It is assigned once the builder
                    // chain finishes, before any button can be clicked.
                    deleteDialog = TipsDialog.builder(_mActivity)
                            .setCancelable(true)
                            .hideRightButton()
                            .setContent("\u786e\u5b9a\u5220\u9664\u5417?")
                            .setLeftText("\u53d6\u6d88")
                            .setRightText("\u786e\u5b9a")
                            .setLeftClickListener(button -> {
                                deleteDialog.dismiss();
                            })
                            .setRightClickListener(button -> {
                                deleteDialog.dismiss();
                                mPresenter.deleteBill(bill.getRoom_id(), bill.getId());
                            });
                }
                deleteDialog.show();
                break;
        }
    }

    /**
     * Posts the event on the activity-scoped bus, so only subscribers on this activity's bus
     * receive it. The post happens before this screen is popped.
     */
    @Override
    public void onBillDeleted() {
        // 通知其他界面
        EventBusActivityScope.getDefault(_mActivity).post(new RefreshRoomListEvent());
        // 关闭当前界面
        pop();
    }

    /**
     * This callback and the next two are required by the Delegate interface. They are left empty
     * because this screen only displays images and sets the delete drawable to 0.
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Permission is requested on every tap, and the preview starts only from onGranted. Saved
        // images go to BGAPhotoPickerDownload on external storage.
        PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                // 预览图片
                File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
                BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(_mActivity)
                        .saveImgDir(downloadDir);
                // With one item the single-photo preview is used; with more, the whole list opens
                // at the tapped item. For example, tapping the third of five images opens the list
                // at position 2.
                if (mBgaPhotoShow.getItemCount() == 1) {
                    // 预览单张图片
                    builder.previewPhoto(models.get(position));
                } else if (mBgaPhotoShow.getItemCount() > 1) {
                    // 预览多张图片
                    builder.previewPhotos(models).currentPosition(position);
                }
                _mActivity.startActivity(builder.build());
            }

            @Override
            public void onDenied() {
                ToastUtils.showToast("\u6743\u9650\u88ab\u62d2\u7edd,\u8bf7\u8bbe\u7f6e\u5e94\u7528\u6743\u9650");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
