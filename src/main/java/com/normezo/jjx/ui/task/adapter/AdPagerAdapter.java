/*
 * Builds the pages of a swipeable ad banner from a list of ad beans, one rounded image per ad, and
 * reports taps by page index to an optional listener. The ViewPager calls instantiateItem to
 * inflate and attach a page, uses the returned view itself as the page key (hence the identity
 * check in isViewFromObject), and calls destroyItem to detach that same view.
 */
package com.normezo.jjx.ui.task.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.normezo.jjx.R;
import com.normezo.jjx.ui.task.bean.TaskAdBean;
import com.normezo.jjx.util.GlideUtils;

import java.util.List;

/**
 * Description：首页广告
 */
public class AdPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Stored by reference, so the page count follows later changes to this list once the pager is
     * told the data changed.
     */
    private List<TaskAdBean.AdBean> ads;
    private AdClickListener listener;

    public AdPagerAdapter(Context context, List<TaskAdBean.AdBean> ads) {
        super();
        this.context = context;
        this.ads = ads;
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_home_advertisement, container, false);
        ImageView iv_advertisement = view.findViewById(R.id.iv_advertisement);
        // The listener is read when the tap happens, so one set after this page was built still
        // receives it; position is the captured page index.
        iv_advertisement.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }

        });

        GlideUtils.displayUrlRounded(ads.get(position).getAd_img(), iv_advertisement, 15);
        container.addView(view);
        return view;
    }

    public void setOnItemClickListener(AdClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public interface AdClickListener {

        public void onItemClick(int pos);
    }
}
