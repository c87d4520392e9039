/*
 * Callbacks for the three outcomes of sharing a ShareMedia: success, error with its Throwable, or
 * cancel, each with a media annotated non-null.
 */
package com.velbetix.openplayer.view.share.action;

import android.support.annotation.NonNull;

import com.velbetix.openplayer.view.share.ShareMedia;

public interface ShareListener {

    void onShareSuccess(@NonNull ShareMedia media);

    void onShareError(@NonNull ShareMedia media, Throwable e);

    void onShareCancel(@NonNull ShareMedia media);
}
