/*
 * Loads images into ImageViews with Glide, from URL strings or from bitmaps, with optional
 * placeholder, error image, fixed size, circle crop or rounded corners. Every URL method first
 * normalizes the string: null becomes empty, and a string lacking "http" gets a fixed host
 * prefixed. Each method then logs and returns on a null ImageView, builds its request options, and
 * starts the load with the view's context while swallowing any exception. The bitmap methods
 * instead return silently on a null bitmap.
 */
package com.normezo.jjx.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideUtils {
    /**
     * 显示网络图片
     * @param imageUrl
     * @param imageView
     */
    public static void displayUrl(String imageUrl, ImageView imageView) {
        if (imageUrl != null) {
            // This is a contains check, not a prefix check, so "/img/http.png" stays unprefixed,
            // while "/a.png" becomes the fixed host followed by "/a.png".
            if (!imageUrl.contains("http")) {
                imageUrl = "http://www.shop.example" + imageUrl;
            }
        } else {
            // Null is replaced by an empty string instead of returning early, so a request is
            // still started for the view.
            imageUrl = "";
        }
        if (imageView == null) {
            // The URL has already been normalized here, but nothing is loaded for a null view.
            LogUtils.error("GlideUtils -> display -> imageView is null");
            return;
        }
        try {
            // Glide.with ties the request to the view's context. Only exceptions thrown while
            // starting the request reach this catch; load failures happen later and never do.
            Glide.with(imageView.getContext()).load(imageUrl).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示本地图片
     * @param bitmap
     * @param imageView
     */
    public static void displayBitmap(Bitmap bitmap, ImageView imageView) {
        // A null bitmap is dropped silently, while a null URL is still loaded as an empty string.
        if (bitmap == null) {
            return;
        }
        if (imageView == null) {
            LogUtils.error("GlideUtils -> display -> imageView is null");
            return;
        }
        try {
            Glide.with(imageView.getContext()).load(bitmap).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示网络图片
     * @param imageUrl
     * @param imageView
     * @param defResId
     */
    public static void displayUrlWithPlaceholder(String imageUrl, ImageView imageView, int defResId) {
        if (imageUrl != null) {
            if (!imageUrl.contains("http")) {
                imageUrl = "http://www.shop.example" + imageUrl;
            }
        } else {
            imageUrl = "";
        }
        if (imageView == null) {
            LogUtils.error("GlideUtils -> display -> imageView is null");
            return;
        }
        RequestOptions options = new RequestOptions();
        // The placeholder resource stays in the view until the image arrives.
        options.placeholder(defResId);
        try {
            Glide.with(imageView.getContext()).load(imageUrl).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示网络图片
     * @param imageUrl
     * @param imageView
     * @param width
     * @param height
     */
    public static void displayUrlWithSize(String imageUrl, ImageView imageView, int width, int height) {
        if (imageUrl != null) {
            if (!imageUrl.contains("http")) {
                imageUrl = "http://www.shop.example" + imageUrl;
            }
        } else {
            imageUrl = "";
        }
        if (imageView == null) {
            LogUtils.error("GlideUtils -> display -> imageView is null");
            return;
        }
        RequestOptions options = new RequestOptions();
        // override makes Glide decode to this pixel size instead of the view's measured size.
        options.override(width, height);
        try {
            Glide.with(imageView.getContext()).load(imageUrl).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示网络图片
     * @param imageUrl
     * @param imageView
     * @param defResId
     * @param errorResId
     */
    public static void displayUrlWithPlaceholderAndError(String imageUrl, ImageView imageView, int defResId, int errorResId) {
        if (imageUrl != null) {
            if (!imageUrl.contains("http")) {
                imageUrl = "http://www.shop.example" + imageUrl;
            }
        } else {
            imageUrl = "";
        }
        if (imageView == null) {
            LogUtils.error("GlideUtils -> display -> imageView is null");
            return;
        }
        RequestOptions options = new RequestOptions();
        // The error resource replaces the placeholder when the load fails.
        options.placeholder(defResId).error(errorResId);
        try {
            Glide.with(imageView.getContext()).load(imageUrl).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 圆形显示图片
     * @param imageUrl
     * @param imageView
     */
    public static void displayUrlCircle(String imageUrl, ImageView imageView) {
        if (imageUrl != null) {
            if (!imageUrl.contains("http")) {
                imageUrl = "http://www.shop.example" + imageUrl;
            }
        } else {
            imageUrl = "";
        }
        if (imageView == null) {
            LogUtils.error("GlideUtils -> display -> imageView is null");
            return;
        }
        try {
            // CircleCrop masks the image to a circle, applied as a bitmap transformation.
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())) // 圆形
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 圆形显示图片
     * @param bitmap
     * @param imageView
     */
    public static void displayBitmapCircle(Bitmap bitmap, ImageView imageView) {
        if (bitmap == null) {
            return;
        }
        if (imageView == null) {
            LogUtils.error("GlideUtils -> display -> imageView is null");
            return;
        }
        try {
            Glide.with(imageView.getContext())
                    .load(bitmap)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())) // 圆形
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 圆角显示图片
     * @param imageUrl
     * @param imageView
     * @param radius
     */
    public static void displayUrlRounded(String imageUrl, ImageView imageView, int radius) {
        if (imageUrl != null) {
            if (!imageUrl.contains("http")) {
                imageUrl = "http://www.shop.example" + imageUrl;
            }
        } else {
            imageUrl = "";
        }
        if (imageView == null) {
            LogUtils.error("GlideUtils -> display -> imageView is null");
            return;
        }
        try {
            // RoundedCorners rounds every corner with the given radius in pixels.
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))) // 圆角
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
