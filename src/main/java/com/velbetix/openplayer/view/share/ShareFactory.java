/*
 * Maps a social network name to a WXShareAction; the two accepted names differ only in the flag
 * passed to setShareToMoments.
 */
package com.velbetix.openplayer.view.share;

import com.velbetix.openplayer.view.share.action.ShareAction;
import com.velbetix.openplayer.view.share.action.WXShareAction;

public class ShareFactory {

    public static ShareAction create(String snsName, String appId) {
        ShareAction action = null;
        // Any other name returns null, and a null name throws NullPointerException from the string
        // switch.
        switch (snsName) {
            case "WeiXin":
                action = new WXShareAction(appId);
                ((WXShareAction) action).setShareToMoments(false);
                break;
            case "WeiXinPengYouQuan":
                action = new WXShareAction(appId);
                ((WXShareAction) action).setShareToMoments(true);
                break;
        }
        return action;
    }

}
