package com.velbetix.openplayer.http.entity;

import com.velbetix.foundationmoudle.bean.BaseBean;

/**
 * Upload token for the image store and the host that uploaded keys are served from.
 */
public class UploadTokenBean extends BaseBean {

    public String uptoken;
    public String host;

    public UploadTokenBean() {
    }
}
