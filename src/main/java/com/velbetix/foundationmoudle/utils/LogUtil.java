package com.velbetix.foundationmoudle.utils;

import android.util.Log;

/**
 * Logcat output under one tag, or the caller's tag where one is given.
 */
public class LogUtil {

    private static final String TAG = "OpenPlay";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
