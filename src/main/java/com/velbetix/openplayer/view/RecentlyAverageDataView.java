/*
 * Builds its content during construction by inflating the view_recently_average_data layout into
 * itself as children; it keeps no references to those children and holds no state.
 */
package com.velbetix.openplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.velbetix.openplayer.R;

public class RecentlyAverageDataView extends LinearLayout {
    public RecentlyAverageDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_recently_average_data, this, true);
    }
}
