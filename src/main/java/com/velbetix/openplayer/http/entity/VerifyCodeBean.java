package com.velbetix.openplayer.http.entity;

import com.velbetix.foundationmoudle.bean.BaseBean;

/**
 * Answer to sending a verification code; only the BaseBean fields are read.
 */
public class VerifyCodeBean extends BaseBean {

    public VerifyCodeBean() {
    }
}
