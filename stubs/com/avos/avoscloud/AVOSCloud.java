// Stand-in for LeanCloud's com.avos.avoscloud.AVOSCloud (LeanCloud SDK, not served): holds the
// application context that initialize is given, for the push receiver. It connects to no service.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {

    public static Context applicationContext;

    public static void initialize(Context context, String applicationId, String clientKey) {
        applicationContext = context;
    }
}
