package com.velbetix.openplayer.http.entity;

import com.velbetix.foundationmoudle.bean.BaseBean;

/**
 * Answer to inviting one player: the invited player's id. The text shown comes from
 * BaseBean.message.
 */
public class InvitationSendBean extends BaseBean {

    public String id;

    public InvitationSendBean() {
    }
}
