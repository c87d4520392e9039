/*
 * Plain holder pairing a year with a count; not Parcelable.
 */
package com.velbetix.openplayer.http.model;

public class ByYear {
    public int year;
    public int count;
}
