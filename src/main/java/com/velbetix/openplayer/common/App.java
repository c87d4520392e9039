package com.velbetix.openplayer.common;

import com.avos.avoscloud.AVOSCloud;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbetix.foundationmoudle.common.BaseApplication;
import com.velbetix.openplayer.ga.AnalyticsTrackers;
import com.velbetix.openplayer.view.share.ShareMedia;
import com.velbetix.openplayer.view.share.ShareUtil;

/**
 * The application: registers with WeChat, sets up analytics and push, and serves as the app-wide
 * Context through getInstance().
 */
public class App extends BaseApplication {

    public static final String WX_APP_ID = "wx0000000000000000";
    private static final String LEANCLOUD_APP_ID = "openplayer-leancloud-app-id";
    private static final String LEANCLOUD_APP_KEY = "openplayer-leancloud-app-key";

    /**
     * Used for WeChat login and binding; WXEntryActivity receives the answers.
     */
    public static IWXAPI wxApi;

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        ShareUtil.addPlatform(this, ShareMedia.WEIXIN, WX_APP_ID);
        ShareUtil.addPlatform(this, ShareMedia.WEIXIN_PENGYOUQUAN, WX_APP_ID);
        AnalyticsTrackers.initialize(this);
        AVOSCloud.initialize(this, LEANCLOUD_APP_ID, LEANCLOUD_APP_KEY);
    }

    /**
     * Tags later analytics hits with the logged-in player's id.
     */
    public void setUserId(String userId) {
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTrackers.Target.APP).set("&uid", userId);
    }
}
