/*
 * Feeds a ViewPager with advertisement pages, one per entry in the given list, each showing the
 * entry's ad image with rounded corners. Page views double as the pager's item keys. Taps on an
 * image are reported by page position to an optional listener set through setOnItemClickListener.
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
import com.normezo.jjx.ui.shoppingmall.bean.ShoppingMallHeaderBean;
import com.normezo.jjx.util.GlideUtils;

import java.util.List;

public class HomeAdvertisementAdapter extends PagerAdapter {
    private Context context;
    private List<ShoppingMallHeaderBean.BannerBean> advertisements;
    /**
     * Null until setOnItemClickListener is called, and clicks with no listener are dropped.
     */
    private OnItemClickListener listener;

    public HomeAdvertisementAdapter(Context context, List<ShoppingMallHeaderBean.BannerBean> advertisements) {
        this.context = context;
        this.advertisements = advertisements;
    }

    @Override
    public int getCount() {
        return advertisements.size();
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
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_home_advertisement, container, false);

        ImageView imageView = view.findViewById(R.id.iv_advertisement);
        // The lambda captures this page's position and reads the listener field at click time, so
        // a listener set after the page was built still receives clicks.
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });

        // 15 is passed unchanged as the rounding argument of GlideUtils.displayUrlRounded.
        GlideUtils.displayUrlRounded(advertisements.get(position).getAd_img(), imageView, 15);

        container.addView(view);
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
