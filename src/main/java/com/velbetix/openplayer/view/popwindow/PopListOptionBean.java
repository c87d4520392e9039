package com.velbetix.openplayer.view.popwindow;

/**
 * One row of a PopListView: the label shown, a second line of description, and the value passed to
 * the selection listener.
 */
public class PopListOptionBean {
    public String label;
    public String value;
    public String description;
}
