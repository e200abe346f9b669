/*
 * Looks up resources, converts between dp, sp and pixels, reads screen size and posts work to the
 * main thread. The resource, dp and posting helpers reach App's stored context and Handler through
 * getAppContext and getMainHandler, so they can only be called after App.onCreate. The sp and
 * screen helpers take the caller's context instead and do not depend on App.
 */
package com.normezo.jjx.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.normezo.jjx.base.App;

public class ResourceUtils {

    /**
     * Null until App.onCreate has run, so none of these helpers work earlier.
     */
    public static Context getAppContext() {
        return App.getContext();
    }

    public static Resources getResources() {
        return getAppContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * The varargs are passed to the resource as format arguments, so their count and types must
     * match the placeholders in that string.
     */
    public static String getFormattedString(int resId, Object... objects) {
        return getResources().getString(resId,objects);
    }

    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        return getResources().getColor(resId);
    }

    public static ColorStateList getColorStateList(int resId) {
        return getResources().getColorStateList(resId);
    }

    public static Drawable getDrawable(int resId) {
        return getResources().getDrawable(resId);
    }

    public static Handler getMainHandler() {
        return App.getMainHandler();
    }

    /**
     * The delay is in milliseconds. The runnable runs on the main thread, because App creates this
     * Handler in onCreate, which runs on the main thread.
     */
    public static void postDelayed(Runnable runnable, int delay) {
        getMainHandler().postDelayed(runnable, delay);
    }

    public static int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds to nearest for positive values: 3dp at density 1.5
        // is 4.5 + 0.5, which gives 5px.
        return (int) ((dp * getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int pxToDp(int px) {
        // Same rounding the other way: 5px at density 1.5 is 3.33 + 0.5, truncated to 3dp.
        return (int) ((px / getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int spToPx(Context context, float spValue) {
        // Uses scaledDensity, so the result follows the user's font size setting as well as screen
        // density.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * This reverses spToPx with the same rounding. For example, 42px at scaledDensity 3 is 14 +
     * 0.5, which truncates to 14sp.
     */
    public static int pxToSp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取当前手机屏幕的width信息
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // A new DisplayMetrics is filled on each call, so the result follows the display's current
        // size and orientation.
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取当前手机屏幕的height信息
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
}
