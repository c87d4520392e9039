package com.velbetix.openplayer.view.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.widget.ListView;

import java.util.List;

/**
 * The option list shown inside a CustomPopWindow.
 */
public class PopListView extends ListView {

    private PopListAdapter adapter = new PopListAdapter();

    public PopListView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        setAdapter(adapter);
    }

    /**
     * Keeps the list given, so options added to it later show after the next data change.
     */
    public void setData(List<PopListOptionBean> options) {
        adapter.setData(options);
    }

    public void setSelectedListener(PopListAdapter.ItemSelectedListener listener) {
        adapter.setSelectedListener(listener);
    }
}
