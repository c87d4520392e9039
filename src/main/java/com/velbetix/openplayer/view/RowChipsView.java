package com.velbetix.openplayer.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * One horizontally scrolling row of chips, filled by the adapter given to setAdapter.
 */
public class RowChipsView extends RecyclerView {

    public RowChipsView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
