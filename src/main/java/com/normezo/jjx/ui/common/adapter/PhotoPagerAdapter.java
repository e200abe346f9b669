/*
 * Supplies a ViewPager with one PhotoView page per URL in photoUrls, each image loaded through
 * GlideUtils.displayUrl. instantiateItem adds the page to the container and returns the view
 * itself as the page key, which is why isViewFromObject compares by identity and destroyItem casts
 * the key back to a View to remove it.
 */
package com.normezo.jjx.ui.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.normezo.jjx.util.GlideUtils;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends PagerAdapter {


    private Context context;
    private PhotoClickListener listener;

    public PhotoPagerAdapter(ArrayList<String> photoUrls, Context context){
        this.photoUrls=photoUrls;
        this.context=context;
    }

    @Override
    public int getCount() {
        // photoUrls must be non-null; an empty list gives 0, the same as size().
        return photoUrls.isEmpty()?0:photoUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view==o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String url = photoUrls.get(position);
        PhotoView photoView = new PhotoView(context);
        // Tagged with its position so the page shown can be found among the pager's children.
        photoView.setTag(position);
        GlideUtils.displayUrl(url,photoView);
        container.addView(photoView);
        photoView.setOnClickListener(v -> {
            // The listener field is read at tap time, so one set after pages exist still applies,
            // and with none set taps do nothing.
            if(listener!=null){
                listener.onPhotoClick();
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private ArrayList<String> photoUrls;


    public void setOnPhotoClickListener(PhotoClickListener listener){
        this.listener=listener;
    }

    public interface PhotoClickListener{
        void onPhotoClick();
    }
}
