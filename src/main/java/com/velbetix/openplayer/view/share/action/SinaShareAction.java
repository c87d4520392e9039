/*
 * Share action whose icon is an app drawable loaded through the application context's resources,
 * and whose canShare always returns false.
 */
package com.velbetix.openplayer.view.share.action;

import com.velbetix.foundationmoudle.common.BaseApplication;
import com.velbetix.openplayer.R;

public class SinaShareAction extends ShareAction {

    @Override
    protected boolean canShare() {
        return false;
    }

    @Override
    protected void loadIcon() {
        icon = BaseApplication.appContext.getResources().getDrawable(R.drawable.met_ic_clear);
    }
}
