/*
 * Static helpers that query Android's PackageManager, ActivityManager and runtime about this app
 * or another package: install state, version, debug flag, signing certificate hash, foreground
 * status, label and whether the system download provider is enabled. It also checks for su
 * binaries and opens a store listing. Each method stands alone with no shared state. Most lookup
 * failures are caught and turned into a fallback value, null, 0, "" or false depending on the
 * method, so callers must check for those values instead of catching exceptions.
 */
package com.normezo.jjx.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    /**
     * The constructor throws instead of only being private, so even reflective instantiation
     * fails.
     */
    private AppUtils() {
        //禁止实例化
        throw new UnsupportedOperationException("本类不允许实例化...");
    }

    /**
     * 判断是否安装了某个app
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        final PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks only for basic package info. The names are copied into a list and searched
        // linearly, and a null result from the system leaves the list empty, so the answer is
        // false.
        final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packagename);
    }

    /**
     * 打开应用市场
     */
    public static void openMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent localIntent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(localIntent);
    }

    /**
     * 判断当前应用是否处于debug模式
     */
    public static boolean isDebuggable(Context context) {
        try {
            int flags = context.getApplicationInfo().flags;
            // The bit test is true only when FLAG_DEBUGGABLE is set in this app's ApplicationInfo
            // flags. Any exception reads as not debuggable.
            return (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获得当前应用的版本名称
     */
    public static String getVersionName(Context context) {
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // This is reached only when the own-package lookup throws NameNotFoundException, so
        // callers must allow for null.
        return null;
    }


    /**
     * 获得当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        // 0 stays as the result if the lookup fails.
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获得Dalvik虚拟机最大堆内存
     */
    public static long getMaxMemoryKb() {
        // maxMemory is in bytes, and integer division drops the remainder, so 1,500 bytes reports
        // as 1 KB.
        return Runtime.getRuntime().maxMemory() / 1024; // KB
    }

    /**
     * 获得应用签名的MD5值
     */
    public static String getSignatureMd5(Context context, String pkgName) {
        try {
            PackageManager pm = context.getPackageManager();
            // Only the first entry of the signatures array is hashed. If the package is not found,
            // the method returns null, while a hashing failure inside toMd5Hex returns "".
            PackageInfo pkginfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            byte[] cert = pkginfo.signatures[0].toByteArray();
            return toMd5Hex(cert);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The 16-byte MD5 digest becomes 32 lowercase hex characters, two per byte, written high
     * nibble first.
     */
    private static String toMd5Hex(byte[] data) {
        final char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            md.update(data);
            byte tmp[] = md.digest();
            char str[] = new char[16 * 2];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte byte0 = tmp[i];
                // A byte is sign-extended to int before the shift, and the mask keeps the right
                // four bits. For example, 0xAB, which is -85, becomes 0xFFFFFFAB, then >>>4 gives
                // 0x0FFFFFFA, and &0xf gives 0xA, so the output is 'a'. The next line masks the
                // low nibble to 0xB, giving 'b'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 判断android系统是否被root，一般被Root系统中会存在/system/bin/su文件
     *
     * @return 是否被root
     */
    public static boolean isRooted() {
        try {
            // The check looks only for su in these two directories, so the answer is true if
            // either file exists. A file-system exception reads as false.
            boolean suFile = new File("/system/bin/su").exists();
            boolean suFileTwo = new File("/system/xbin/su").exists();
            return suFile || suFileTwo;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断第一个前台进程是否为本应用
     */
    public static boolean isAppInForeground(Context mContext) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> taskList = am.getRunningAppProcesses();
        if (taskList != null && taskList.size() != 0) {
            // The loop returns at the first process marked IMPORTANCE_FOREGROUND and compares that
            // process's name with this package name. If another app's process comes first in the
            // list, the result is false. A null or empty list also gives false.
            for (ActivityManager.RunningAppProcessInfo info : taskList) {
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return info.processName.equals(mContext.getPackageName());
                }
            }
        }
        return false;
    }
    public static String getAppLabel(Context context) {
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // The label is resolved through its string resource id, so the text comes back in the
            // current locale.
            int labelRes = info.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 当下载管理器被禁用的时候，请提示用户下载不可用
     *
     * @param context
     * @return 返回下载管理器是否已可用
     */
    public static boolean isDownloadManagerEnabled(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                // The provider's enabled setting is read once per comparison. The result is true
                // only when it is none of the three disabled states, so both the default state and
                // the explicitly enabled state count as available.
                if (context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads")
                        != context.getPackageManager().COMPONENT_ENABLED_STATE_DISABLED_USER
                        && context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads")
                        != context.getPackageManager().COMPONENT_ENABLED_STATE_DISABLED
                        && context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads")
                        != context.getPackageManager().COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        // Below Gingerbread, or when reading the setting throws, for example when that package is
        // absent, the method reports the download manager as unavailable.
        return false;
    }
}
