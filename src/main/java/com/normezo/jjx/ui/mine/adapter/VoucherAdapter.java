/*
 * Shows one submitted proof entry: its time, a read-only grid of proof photos, and a rejection
 * line when the entry was overruled. Photo paths are turned into full web addresses before they
 * are handed to the photo layout.
 */
package com.normezo.jjx.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.mine.bean.VoucherBean;

import java.util.ArrayList;
import java.util.List;

public class VoucherAdapter extends BaseQuickAdapter {

    public VoucherAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object joinListBean) {
        // Each item must be a VoucherBean.JoinListBean, or the raw cast throws.
        bindVoucher(baseViewHolder, (VoucherBean.JoinListBean) joinListBean);
    }

    protected void bindVoucher(BaseViewHolder helper, VoucherBean.JoinListBean joinListBean) {

        helper.setText(R.id.tv_time, joinListBean.getAddtime());

        // The same photo layout instance is reused across recycled rows, so it is always given
        // fresh data below.
        BGASortableNinePhotoLayout bgaPhoto = helper.getView(R.id.bga_photo);
        bgaPhoto.setDeleteDrawableResId(0);//设置按钮不显示
        // With no proof images the photo layout is given an empty list.
        if (!joinListBean.getProof_imgs().isEmpty()) {
            // The list is presized to the number of images, and the paths keep their original
            // order.
            ArrayList<String> m = new ArrayList<>(joinListBean.getProof_imgs().size());
            for (int i = 0; i < joinListBean.getProof_imgs().size(); i++) {
                // A path containing "http" is used as is. Any other path is prefixed with a fixed
                // host. For example, "/img/a.jpg" becomes host + "/img/a.jpg".
                m.add(joinListBean.getProof_imgs().get(i).contains("http") ? joinListBean.getProof_imgs().get(i) :
                        "http://www.shop.example" + joinListBean.getProof_imgs().get(i));
            }
            bgaPhoto.setData(m);
        } else {
            bgaPhoto.setData(new ArrayList<String>());
        }
        // TextUtils.isEmpty treats both null and "" as no rejection, and the line is then hidden.
        if (TextUtils.isEmpty(joinListBean.getOverrule())){
            helper.getView(R.id.tv_turn_down).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_turn_down).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_turn_down,"驳回："+joinListBean.getOverrule());
        }
    }
}
