package com.velbetix.openplayer.http.entity;

import com.velbetix.foundationmoudle.bean.BaseBean;

/**
 * Latest Android release: its build number, its status (1 marks a forced update), the release
 * note and the APK download URL.
 */
public class LeastVersionResponse extends BaseBean {

    public int build;
    public int status;
    public String release_note;
    public String download_url;

    public LeastVersionResponse() {
    }
}
