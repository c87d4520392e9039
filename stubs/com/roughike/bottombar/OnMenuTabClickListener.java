// Stand-in for roughike BottomBar's com.roughike.bottombar.OnMenuTabClickListener (library not
// served): told the menu item id of the tab chosen, or chosen again.
package com.roughike.bottombar;

public interface OnMenuTabClickListener {

    void onMenuTabSelected(int menuItemId);

    void onMenuTabReSelected(int menuItemId);
}
