/*
 * Base for share targets, combining the ShareData set by callers, an icon that subclasses assign
 * in loadIcon, and a canShare check that subclasses implement. Callers go through doShare, which
 * runs canShare and turns any thrown exception into a logged error and a false result.
 */
package com.velbetix.openplayer.view.share.action;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.velbetix.openplayer.view.share.ShareData;

public abstract class ShareAction {

    protected ShareData shareData;
    protected Drawable icon;


    public void setShareData(ShareData shareData) {
        this.shareData = shareData;
    }

    protected abstract void loadIcon();

    public Drawable getIcon() {
        return icon;
    }

    protected abstract boolean canShare();

    /**
     * Starts at false so a canShare that throws still yields false after the error is logged.
     */
    public boolean doShare() {
        boolean result = false;
        try {
            result  = canShare();
        } catch (Exception e) {
            Log.e("ShareAction", "doShare failed", e);
        }
        return result;
    }
}
