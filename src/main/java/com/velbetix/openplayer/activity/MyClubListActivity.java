/*
 * Declares a class with no fields, methods or explicit superclass.
 */
package com.velbetix.openplayer.activity;

public class MyClubListActivity {
}
