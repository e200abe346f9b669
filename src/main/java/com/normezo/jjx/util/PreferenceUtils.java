/*
 * Wraps one private SharedPreferences file, named "jjx", behind static typed getters and setters.
 * The file handle is fetched on first use and cached for the whole process, so only the first
 * call's context matters. Plain getters use fixed defaults (false, "" and -1); the OrDefault
 * variants take the caller's fallback. Each put creates its own editor and commits synchronously,
 * so the value is on disk before the call returns.
 */
package com.normezo.jjx.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    private static final String PREFS_NAME = "jjx";
    private static SharedPreferences sharedPreferences;

    public static SharedPreferences getPrefs(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static boolean getBooleanPref(Context context, String booleanPref) {
        return getPrefs(context).getBoolean(booleanPref, false);
    }

    public static boolean getBooleanPrefOrDefault(Context context, String booleanPref, boolean aDefault) {
        return getPrefs(context).getBoolean(booleanPref, aDefault);
    }

    public static void putBooleanPref(Context context, String booleanPref,
            boolean value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean(booleanPref, value);
        editor.commit();
    }

    public static String getStringPref(Context context, String stringPref) {
        return getPrefs(context).getString(stringPref, "");
    }

    public static String getStringPrefOrDefault(Context context, String stringPref, String aDefault) {
        return getPrefs(context).getString(stringPref, aDefault);
    }

    public static void putStringPref(Context context, String stringPref,
            String string) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(stringPref, string);
        editor.commit();
    }

    public static int getIntPref(Context context, String intPref) {
        // A missing int key reads as -1. For example, "push_msg_num" reads -1 until a push message
        // has stored a count.
        return getPrefs(context).getInt(intPref, -1);
    }

    public static int getIntPrefOrDefault(Context context, String intPref, int aDefault) {
        return getPrefs(context).getInt(intPref, aDefault);
    }

    public static void putIntPref(Context context, String intPref, int value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(intPref, value);
        editor.commit();
    }
}
