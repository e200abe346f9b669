/*
 * Writes to the platform log under one fixed tag. Each method passes its message on only when the
 * static logLevel is at or above that method's constant. A higher logLevel therefore lets more
 * methods through: at LEVEL_ERROR every method writes, at LEVEL_INFO only verbose, debug and info
 * do, and at LEVEL_NONE nothing does.
 */
package com.normezo.jjx.util;

import android.util.Log;

public class LogUtils {
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_VERBOSE = 1;
    public static final int LEVEL_DEBUG = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_WARN = 4;
    public static final int LEVEL_ERROR = 5;
    // show all log ?
    private static int logLevel = LEVEL_ERROR;

    private static String TAG = "居居侠";
    private static long lastLogTime = 0L;

    private static final Object LOCK = new Object();

    public static void verbose(final String content) {
        if (logLevel >= LEVEL_VERBOSE) {
            Log.v(TAG, content);
        }
    }

    /**
     * The production argument is ignored; only content is written.
     */
    public static void debug(String production, final String content) {
        if (logLevel >= LEVEL_DEBUG) {
            Log.d(TAG, content);
        }
    }

    public static void info(final String content) {
        if (logLevel >= LEVEL_INFO) {
            Log.i(TAG, content);
        }
    }

    public static void warn(final String content) {
        if (logLevel >= LEVEL_WARN) {
            Log.w(TAG, content);
        }
    }

    public static void warn(final Throwable throwable) {
        if (logLevel >= LEVEL_WARN) {
            Log.w(TAG, "", throwable);
        }
    }

    public static void warnWithThrowable(final String content, final Throwable throwable) {
        if (logLevel >= LEVEL_WARN) {
            // A null content drops the throwable as well, so nothing is logged.
            if (content != null) {
                Log.w(TAG, content, throwable);
            }
        }
    }

    public static void error(final String content) {
        if (logLevel >= LEVEL_ERROR) {
            Log.e(TAG, content);
        }
    }

    public static void error(final Throwable throwable) {
        if (logLevel >= LEVEL_ERROR) {
            Log.e(TAG, "", throwable);
        }
    }
}
