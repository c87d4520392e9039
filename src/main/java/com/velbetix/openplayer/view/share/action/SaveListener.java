/*
 * Single-method callback whose onSave takes no arguments and returns nothing.
 */
package com.velbetix.openplayer.view.share.action;

public interface SaveListener {
    void onSave();
}
