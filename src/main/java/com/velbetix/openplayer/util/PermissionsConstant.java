/*
 * Shared constants for runtime permission requests: int request codes, and String arrays of
 * manifest permissions grouped by feature (camera with storage, write storage, read storage, and
 * fine plus coarse location).
 */
package com.velbetix.openplayer.util;

import android.Manifest;
import android.os.Build;
import android.support.annotation.RequiresApi;

public class PermissionsConstant {

    /**
     * Request codes let the permission result callback tell the requests apart.
     */
    public static final int REQUEST_CODE_1 = 1;
    public static final int REQUEST_CODE_2 = 2;
    public static final int REQUEST_CODE_3 = 3;
    /**
     * Codes 1 to 4 are distinct, so each request can be told apart in the callback. Only the
     * location code names its group; callers choose which array goes with codes 1 to 3.
     */
    public static final int REQUEST_CODE_LOCATION = 4;

    //摄像头权限和存储权限
    public static final String[] CAMERA_STORAGE_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    //存储权限
    public static final String[] WRITE_STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * READ_EXTERNAL_STORAGE exists only from API 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static final String[] READ_STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    //位置权限
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

}
