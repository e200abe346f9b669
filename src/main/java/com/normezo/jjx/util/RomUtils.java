/*
 * Returns 1 or 2 for two device makers matched against Build.MANUFACTURER, ignoring case, and 3
 * for any other maker, including null.
 */
package com.normezo.jjx.util;

import android.os.Build;

public class RomUtils {

    /**
     * ROM类型 1:MIUI 2:Flyme 3:android
     */
    public static int getRomType() {
        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) return 1;
        if ("Meizu".equalsIgnoreCase(Build.MANUFACTURER)) return 2;
        return 3;
    }
}
