/*
 * Sizes a ListView to the full height of all its rows, so the list needs no scrolling of its own.
 */
package com.velbetix.openplayer.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtil {

	public static void setListHeightByChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null || listAdapter.getCount() <= 0) {
			return;
        }

        int totalHeight = 0;
        final int count = listAdapter.getCount();
        for (int i = 0; i < count; i++) {
        	View listItem = listAdapter.getView(i, null, listView);
            listItem.setLayoutParams(new ViewGroup.LayoutParams(0, 0));

            // A spec of 0 is UNSPECIFIED, so each row reports the height it wants.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: 3 rows of 50 px with a 2 px divider give 150 + 2 × 2 = 154; an empty list or a
        // missing adapter leaves the height as it was.
        params.height = listView.getDividerHeight() * (listAdapter.getCount()-1) + totalHeight;

        listView.setLayoutParams(params);
    }
}
