package com.velbetix.openplayer.http.entity;

/**
 * A home banner: the image URI and where a tap leads.
 */
public class BannerBean {

    public String banner_uri;
    public RedirectBean redirect;

    public BannerBean() {
    }
}
