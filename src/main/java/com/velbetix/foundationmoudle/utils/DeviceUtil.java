/*
 * Static device queries: network state through the ConnectivityManager, screen size from the
 * system display metrics, the app's storage paths, and the OS release and model strings from
 * Build. The network and path methods read BaseApplication.context, which is set in the
 * application's onCreate, so they can only be called after that has run.
 */
package com.velbetix.foundationmoudle.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.velbetix.foundationmoudle.common.BaseApplication;

public class DeviceUtil {

    /**
     * Needs the ACCESS_NETWORK_STATE permission.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives a null info, which counts as unavailable; an active network must
        // also report isConnected to count.
        return info != null && info.isConnected();
    }

    public static int getScreenWidth() {
        // Resources.getSystem() needs no context, so the screen size methods work before the
        // application has started.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * The app's own folder on external storage, for files the app makes (cropped avatars).
     */
    public static String getStoragePath() {
        return BaseApplication.context.getExternalFilesDir(null).getAbsolutePath();
    }

    public static String getCacheDirPath() {
        return BaseApplication.context.getCacheDir().getAbsolutePath();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
