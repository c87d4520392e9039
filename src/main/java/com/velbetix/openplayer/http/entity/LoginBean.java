package com.velbetix.openplayer.http.entity;

import com.velbetix.foundationmoudle.bean.BaseBean;

import java.util.ArrayList;

/**
 * Result of login, sign-up and WeChat login: the user id, the token and the account roles. It is
 * also cached under "login".
 */
public class LoginBean extends BaseBean {

    public String id;
    public String token;
    public ArrayList<String> roles;

    public LoginBean() {
    }
}
