// Stand-in for Fabric's com.crashlytics.android.Crashlytics (Crashlytics SDK, not served): logs the
// exception it is given with android.util.Log instead of reporting it.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.e(TAG, "logException", throwable);
    }
}
