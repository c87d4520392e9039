package com.velbetix.openplayer.http.entity;

import com.velbetix.foundationmoudle.bean.BaseBean;

/**
 * Answer to posting feedback; only the BaseBean fields are read.
 */
public class FeedbackBean extends BaseBean {

    public FeedbackBean() {
    }
}
