package com.velbetix.openplayer.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionsUtil {

    /**
     * True when both location permissions are held. Otherwise they are requested with
     * PermissionsConstant.REQUEST_CODE_LOCATION, the answer arrives in the activity's
     * onRequestPermissionsResult, and this returns false.
     */
    public static boolean checkLocationPermission(Activity activity) {
        for (String permission : PermissionsConstant.LOCATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PermissionsConstant.LOCATION_PERMISSIONS, PermissionsConstant.REQUEST_CODE_LOCATION);
                return false;
            }
        }
        return true;
    }
}
