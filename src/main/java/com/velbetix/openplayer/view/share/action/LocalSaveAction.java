/*
 * Share action whose loadIcon leaves the icon unset and whose canShare always returns false, so
 * doShare on it returns false.
 */
package com.velbetix.openplayer.view.share.action;

public class LocalSaveAction extends ShareAction {

    @Override
    protected void loadIcon() {

    }

    @Override
    protected boolean canShare() {
        return false;
    }

}
