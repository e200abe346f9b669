/*
 * Full-screen pager over a list of image paths, opened at a given index, with an n/total counter
 * and a save button. initView reads the arguments and draws the first counter. initData builds the
 * pager and keeps currentPosition and the counter in step with page swipes. The save button uses
 * currentPosition to pick the page to save after a permission check, and tapping a photo closes
 * the screen.
 */
package com.normezo.jjx.ui.common.ui;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.common.adapter.PhotoPagerAdapter;
import com.normezo.jjx.util.FileUtils;
import com.normezo.jjx.util.PermissionUtils;
import com.normezo.jjx.util.ToastUtils;
import com.normezo.jjx.widget.PhotoViewPager;

import java.util.ArrayList;

public class PhotoViewFragment extends BaseFragment {
    @BindView(R.id.vp_content)
    PhotoViewPager mVpContent;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_img_count)
    TextView mTvImgCount;

    private PhotoPagerAdapter adapter;
    //点击位置
    private int currentPosition;
    private ArrayList<String> imagePaths;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_view;
    }

    @Override
    protected void initView() {
        currentPosition = getArguments().getInt("position");
        imagePaths = getArguments().getStringArrayList("datas");
        // Addition runs left to right before the string join: position 0 of 3 paths gives 0 + 1 =
        // 1 and shows 1/3.
        mTvImgCount.setText(currentPosition + 1 + "/" + imagePaths.size());
    }

    @Override
    protected void initData() {
        adapter = new PhotoPagerAdapter(imagePaths, _mActivity);
        adapter.setOnPhotoClickListener(() -> pop());
        mVpContent.setAdapter(adapter);
        mVpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Both the counter and the save target follow this value, so it must change before
                // the label is redrawn.
                currentPosition = position;
                mTvImgCount.setText(currentPosition+1 + "/" + imagePaths.size());
            }
        });
    }



    /**
     * The only place these arguments are set; initView reads both keys and needs datas to be
     * non-null.
     */
    public static PhotoViewFragment newInstance(int position, ArrayList<String> datas) {
        PhotoViewFragment fragment = new PhotoViewFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putStringArrayList("datas", datas);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // Saving needs only the storage permission. On denial only a toast is shown and nothing is
        // saved.
        PermissionUtils.requestPermissions(_mActivity, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                //保存图片
                if (mVpContent.findViewWithTag(currentPosition) == null) {
                    return;
                }
                // The bitmap is drawn from the pager's page view tagged with currentPosition, not
                // loaded from imagePaths. With no such page nothing is saved and no message appears.
                Bitmap bitmap = FileUtils.createBitmapFromView(mVpContent.findViewWithTag(currentPosition));
                FileUtils.saveBitmapAndScan(_mActivity, bitmap);
            }

            @Override
            public void onDenied() {
                ToastUtils.showToast("\u6743\u9650\u88ab\u62d2\u7edd,\u8bf7\u8bbe\u7f6e\u5e94\u7528\u6743\u9650");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
