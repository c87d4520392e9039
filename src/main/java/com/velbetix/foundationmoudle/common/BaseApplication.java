package com.velbetix.foundationmoudle.common;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context where the utils and views that have none of their own can read
 * it. Both fields hold the same context; they are set in onCreate.
 */
public class BaseApplication extends Application {

    public static Context context;

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        appContext = context;
    }
}
