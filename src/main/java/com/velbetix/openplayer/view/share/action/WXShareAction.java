package com.velbetix.openplayer.view.share.action;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbetix.openplayer.common.App;

/**
 * Sends the share image to WeChat, to a chat or, with setShareToMoments(true), to Moments. doShare
 * gives false when WeChat does not take the request, for example when it is not installed.
 */
public class WXShareAction extends ShareAction {

    private final String appId;
    private boolean shareToMoments = false;

    public WXShareAction(String appId) {
        this.appId = appId;
    }

    public void setShareToMoments(boolean shareToMoments) {
        this.shareToMoments = shareToMoments;
    }

    /**
     * The WeChat icons are part of the share view's own layout.
     */
    @Override
    protected void loadIcon() {

    }

    /**
     * Needs shareData with image bytes, as ShareData.copyWithImageBytes gives.
     */
    @Override
    protected boolean canShare() {
        IWXAPI api = WXAPIFactory.createWXAPI(App.getInstance(), appId, true);
        api.registerApp(appId);
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(shareData.getImageData()));
        message.title = shareData.getTitle();
        message.description = shareData.getContent();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = shareToMoments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
