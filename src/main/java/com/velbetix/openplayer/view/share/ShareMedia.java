/*
 * Holds a share request's title, content and ShareAction, plus the string identifiers for the
 * share targets; SharePlatform is a member-less annotation kept only in source.
 */
package com.velbetix.openplayer.view.share;

import com.velbetix.openplayer.view.share.action.ShareAction;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShareMedia {
    @Retention(RetentionPolicy.SOURCE)
    public @interface SharePlatform {
    }
    public static final String WEIXIN = "WeiXin";
    public static final String WEIXIN_PENGYOUQUAN = "WeiXinPengYouQuan";
    public static final String SAVE_LOCAL = "SaveLocal";
    public static final String QQ_ZONE = "QQZone";
    public static final String WEIBO = "WeiBo";


    public String shareTitle;
    public String shareContent;
    public ShareAction shareAction;

}
