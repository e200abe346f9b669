// Stands in for Umeng common's UMConfigure: set-up of Umeng's analytics, a service outside this machine.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean sLogEnabled;

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    /** Nothing is sent anywhere: the set-up is only logged when logging is on. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (sLogEnabled) Log.i("UMConfigure", "init " + appKey + " channel " + channel + " device type " + deviceType);
    }
}
