/*
 * Static accessors that pair each key constant with a getter and a setter on SpUtil. Every getter
 * falls back to "" when nothing is stored, so callers should test for emptiness, not null. The
 * class holds no state of its own beyond the key names.
 */
package com.velbetix.openplayer.common;

import com.velbetix.foundationmoudle.utils.SpUtil;

/**
 * Login and upload values kept in SpUtil, so they outlive the process. The login token is stored
 * under "token".
 */
public class AppConfig {

    /**
     * These strings are the stored key names; renaming one orphans values saved under the old
     * name.
     */
    private static final String TOKEN = "token";
    private static final String USER_ID = "user_id";
    private static final String TEAM_ID = "team_id";
    private static final String UPLOAD_TOKEN = "upload_token";
    private static final String UPLOAD_HOST = "upload_host";

    public static String getToken() {
        return SpUtil.getString(TOKEN, "");
    }

    public static void saveToken(String token) {
        SpUtil.put(TOKEN, token);
    }

    /**
     * Empties the token only; the other values stay.
     */
    public static void clearToken() {
        // Writing "" rather than removing the key makes getToken return the same value as for a
        // token never saved.
        SpUtil.put(TOKEN, "");
    }

    public static String getUserId() {
        return SpUtil.getString(USER_ID, "");
    }

    public static void setUserId(String userId) {
        SpUtil.put(USER_ID, userId);
    }

    public static String getTeamId() {
        return SpUtil.getString(TEAM_ID, "");
    }

    public static void setTeamId(String teamId) {
        SpUtil.put(TEAM_ID, teamId);
    }

    public static String getUploadToken() {
        return SpUtil.getString(UPLOAD_TOKEN, "");
    }

    public static void setUploadToken(String uploadToken) {
        SpUtil.put(UPLOAD_TOKEN, uploadToken);
    }

    public static String getUploadHost() {
        return SpUtil.getString(UPLOAD_HOST, "");
    }

    public static void setUploadHost(String uploadHost) {
        SpUtil.put(UPLOAD_HOST, uploadHost);
    }
}
