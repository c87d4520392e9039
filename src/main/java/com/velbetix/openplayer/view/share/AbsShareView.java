/*
 * Base for share panels that are their own click listener: callers set the share and save
 * callbacks, and subclasses implement share, shareMedia and save by reading the protected listener
 * fields, which stay null until set.
 */
package com.velbetix.openplayer.view.share;

import android.support.annotation.NonNull;
import android.view.View;

import com.velbetix.openplayer.view.share.action.SaveListener;
import com.velbetix.openplayer.view.share.action.ShareListener;

import java.util.List;

public abstract class AbsShareView implements View.OnClickListener{

    protected ShareListener shareListener;
    protected SaveListener saveListener;

    public void setShareListener(ShareListener listener) {
        shareListener = listener;
    }

    public void setSaveListener(SaveListener listener) {
        saveListener = listener;
    }

    public abstract void share();

    public abstract void shareMedia(@NonNull List<ShareMedia> medias);

    public abstract void save();

}
