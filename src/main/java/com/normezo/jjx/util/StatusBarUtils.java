/*
 * Switches an activity's status bar icons and text between dark and light, choosing a mechanism by
 * the value of RomUtils.getRomType(). Type 1 calls a vendor setExtraFlags window method through
 * reflection, type 2 flips a bit in a hidden layout-params field through reflection, and type 3
 * sets system UI visibility on the decor view. Any other type does nothing. The reflective paths
 * return false when their class, field or method is missing, but setStatusBarDark ignores that
 * result, so no other path is tried.
 */
package com.normezo.jjx.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;


import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * 状态栏亮色模式，设置状态栏黑色文字、图标，
     * 适配MIUI、Flyme和其他Android
     * ROM类型 1:MIUI 2:Flyme 3:android
     * @param activity
     */
    public static void setStatusBarDark(Activity activity, boolean isSetDark) {
        switch (RomUtils.getRomType()) {
            case 1:
                setMiuiStatusBarDark(activity, isSetDark);
                break;
            case 2:
                setMeizuStatusBarDark(activity, isSetDark);
                break;
            case 3:
                setAndroidStatusBarDark(activity, isSetDark);
                break;
            default:
                break;
        }
    }

    /**
     * 设置Miui状态栏黑色字体
     * @param activity Activity对象
     * @param isSetDark 设置黑色字体，否则白色字体
     */
    private static boolean setMiuiStatusBarDark(Activity activity, boolean isSetDark) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            @SuppressLint("PrivateApi")
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The flag value comes from a static field of a hidden class; where that class is
            // absent, the catch returns false.
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The second argument is the mask, so passing the flag or 0 as the value sets or
            // clears only that bit.
            extraFlagField.invoke(activity.getWindow(), isSetDark ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置Meizu Flyme状态栏黑色字体
     * @param activity 当前activity
     * @param isSetDark true 黑色字体
     * @return true 修改成功
     */
    private static boolean setMeizuStatusBarDark(Activity activity, boolean isSetDark) {
        if (activity != null) {
            try {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // getInt(null) reads the static bit constant; the flags field is read from the
                // window's current params.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(params);

                if (isSetDark) {
                    // OR sets the dark-icon bit and AND with its complement clears it, leaving
                    // other bits alone; e.g. value 0b0100 with bit 0b0001 becomes 0b0101 when dark
                    // and stays 0b0100 otherwise.
                    value |= bit;
                } else {
                    value &= ~bit;
                }

                meizuFlags.setInt(params, value);
                // setAttributes pushes the changed params back to the window so the new flag takes
                // effect.
                activity.getWindow().setAttributes(params);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 设置android状态栏黑色字体
     * @param activity
     * @param isSetDark
     */
    private static void setAndroidStatusBarDark(Activity activity, boolean isSetDark) {
        View decor = activity.getWindow().getDecorView();
        if(isSetDark){
            // setSystemUiVisibility replaces every flag at once, so this also clears any others
            // already set; SYSTEM_UI_FLAG_VISIBLE clears them all.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }else{
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
