package com.velbetix.openplayer.view.observablelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Base of SuspensionListView, which watches its own touch, scroll and overscroll callbacks.
 */
public class ObservableListView extends ListView {

    public ObservableListView(Context context) {
        super(context);
    }

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
