/*
 * Shows messages through one shared Toast created with App's context, so App.onCreate must have
 * run first. Each call resets the duration and text on that single Toast and shows it again, so a
 * new message replaces the visible one instead of queuing behind it.
 */
package com.normezo.jjx.util;

import android.widget.Toast;

import com.normezo.jjx.base.App;

/**
 * 单例Toast
 */

public class ToastUtils {

	private static Toast toast;

	/**
     * Toast提示
     */
    public static void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT);
        }
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }

    /**
     * Toast提示 长短Toast
     */
    public static void showToastWithDuration(String msg, int duration) {
        if (toast == null) {
            toast = Toast.makeText(App.getContext(), msg, duration);
        }
        toast.setDuration(duration);
        toast.setText(msg);
        toast.show();
    }
}
