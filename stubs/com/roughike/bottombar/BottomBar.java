// Stand-in for roughike BottomBar's com.roughike.bottombar.BottomBar (library not served): a row of
// tabs, one per item of a menu resource, placed under the activity's content. The selected tab's
// mapped colour fills the bar. In the default (shifting) mode only the selected tab shows its title;
// in fixed mode all do. The current tab is kept across onSaveInstanceState.
package com.roughike.bottombar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomBar extends LinearLayout {

    private static final String STATE_CURRENT_TAB = "BOTTOM_BAR_CURRENT_TAB";

    private final SparseIntArray tabColors = new SparseIntArray();
    private Menu menu;
    private int currentTab;
    private boolean fixedMode;
    private OnMenuTabClickListener listener;

    public BottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Puts a new bar under the activity's content view; a saved state restores the current tab. */
    public static BottomBar attach(Activity activity, Bundle savedInstanceState) {
        BottomBar bar = new BottomBar(activity);
        if (savedInstanceState != null) {
            bar.currentTab = savedInstanceState.getInt(STATE_CURRENT_TAB);
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View oldContent = content.getChildAt(0);
        content.removeView(oldContent);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(VERTICAL);
        column.addView(oldContent, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        column.addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content.addView(column);
        return bar;
    }

    public void useFixedMode() {
        fixedMode = true;
        updateTabs();
    }

    public void setItems(int menuRes) {
        PopupMenu popup = new PopupMenu(getContext(), this);
        popup.getMenuInflater().inflate(menuRes, popup.getMenu());
        menu = popup.getMenu();
        removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            tab.setPadding(0, padding, 0, padding);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        updateTabs();
    }

    /** Tells the listener which tab is selected now, then of each tab chosen later. */
    public void setOnMenuTabClickListener(OnMenuTabClickListener listener) {
        this.listener = listener;
        if (menu != null && currentTab < menu.size()) {
            listener.onMenuTabSelected(menu.getItem(currentTab).getItemId());
        }
    }

    public void mapColorForTab(int tabPosition, String color) {
        mapColorForTab(tabPosition, Color.parseColor(color));
    }

    public void mapColorForTab(int tabPosition, int color) {
        tabColors.put(tabPosition, color);
        updateTabs();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_CURRENT_TAB, currentTab);
    }

    private void selectTab(int position) {
        int menuItemId = menu.getItem(position).getItemId();
        if (position == currentTab) {
            if (listener != null) {
                listener.onMenuTabReSelected(menuItemId);
            }
            return;
        }
        currentTab = position;
        updateTabs();
        if (listener != null) {
            listener.onMenuTabSelected(menuItemId);
        }
    }

    private void updateTabs() {
        if (menu == null) {
            return;
        }
        boolean mapped = tabColors.indexOfKey(currentTab) >= 0;
        // The background switches at once here, while the real bar animates the colour change.
        setBackgroundColor(mapped ? tabColors.get(currentTab) : Color.WHITE);
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            // Titles hide on unselected tabs whatever the tab count, unlike the real bar, which
            // shifts only when it has more than three tabs.
            tab.setText(fixedMode || selected ? menu.getItem(i).getTitle() : null);
            tab.setTextColor(mapped ? Color.WHITE : Color.DKGRAY);
            tab.setAlpha(selected ? 1f : 0.6f);
        }
    }
}
