/*
 * Supplies one page per banner entry to a ViewPager, inflating each page from the banner layout
 * and loading its image from the entry's image URL through GlideUtils. The inflated view itself is
 * the page key, so instantiateItem, isViewFromObject and destroyItem must all agree on it.
 */
package com.normezo.jjx.ui.shoppingmall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.normezo.jjx.R;
import com.normezo.jjx.ui.shoppingmall.bean.GoodsDetailBean;
import com.normezo.jjx.util.GlideUtils;

import java.util.List;

public class GoodsBannerAdapter extends PagerAdapter {

    /**
     * Held as passed, not copied. Both getCount and instantiateItem read it, so it must be
     * non-null.
     */
    private List<GoodsDetailBean.GoodsBannerBean> banners;
    private Context context;

    public GoodsBannerAdapter(Context context, List<GoodsDetailBean.GoodsBannerBean> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false and added by hand below, because the pager expects
        // instantiateItem to add the page itself and return its key.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_goods_banner, container, false);

        ImageView imageView = view.findViewById(R.id.iv_banner);
        GlideUtils.displayUrl(banners.get(position).getImg_url(), imageView);

        container.addView(view);
        return view;
    }
}
