/*
 * Binds CityListBean items to city rows, each showing the city name and, above it, a letter header
 * from getFirstPinYin that appears only when the letter differs from the previous row's.
 */
package com.normezo.jjx.ui.common.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;
import com.normezo.jjx.ui.common.bean.CityListBean;

import java.util.List;

public class ChooseCityAdapter extends BaseQuickAdapter<CityListBean, BaseViewHolder> {

    public ChooseCityAdapter(int layoutResId, @Nullable List<CityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityListBean item) {
        // show the letter header only on the first item of each pinyin group
        if(helper.getAdapterPosition() == 0){
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title,item.getFirstPinYin());
        }else{
            // Compares with the item just before in getData(), so headers mark group starts only
            // if equal letters sit next to each other; e.g. letters A, A, B get headers on rows 0
            // and 2.
            if(item.getFirstPinYin().equals(getData().get(helper.getAdapterPosition()-1).getFirstPinYin())){
                helper.getView(R.id.tv_title).setVisibility(View.GONE);
            }else{
                helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title,item.getFirstPinYin());
            }
        }

        helper.setText(R.id.tv_content,item.getCity_name());
    }
}
