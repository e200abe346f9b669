/*
 * Shows a list of image URLs, one per row, and loads each into iv_detail as a bitmap with Glide.
 * convert passes each URL to loadImage, which prefixes relative paths with a fixed host. The Glide
 * target's callback then runs scaleBitmap so the image is stretched to 702 by 411 pixels before it
 * is displayed.
 */
package com.normezo.jjx.ui.shoppingmall.adapter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normezo.jjx.R;

import java.util.List;

public class GoodsDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsDetailAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        loadImage(helper,item);

    }

    protected void loadImage(BaseViewHolder helper,String url){
        final ImageView imageView= helper.getView(R.id.iv_detail);

        // A URL with no "http" anywhere in it is treated as a path and gets the fixed host
        // prepended. A null URL becomes an empty string, so load still receives a String.
        if(url!=null){
            if(!url.contains("http")){
                url="http://www.store.example"+url;
            }
        }else{
            url="";
        }
        Glide.with(imageView.getContext()).asBitmap()
                .load(url)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Overriding onResourceReady replaces the target's default handling of the
                        // bitmap, so only the scaled copy is shown.
                        Bitmap scaleBitmap = scaleBitmap(resource,702.f,411.f);
                        imageView.setImageBitmap(scaleBitmap);
                    }
                });
    }

    /**
     * Width and height are scaled independently, so the aspect ratio is not kept. For example, a
     * 1404 by 411 source gets factors 0.5 and 1.0 and comes out 702 by 411. The target sizes are
     * truncated to int before the division, and the filter flag smooths the scaled result.
     */
    public Bitmap scaleBitmap(Bitmap origin, float newWidth, float newHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        float scaleWidth =((int)newWidth)/(width*1.f);
        float scaleHeight=((int)newHeight)/(height*1.f);
        Matrix matrix = new Matrix();

        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }
}
