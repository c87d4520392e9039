package com.velbetix.openplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling page of SwipeBaseActivity (scl_swipe); its scroll offset drives the title alpha and
 * the sticky tabs through the view tree's scroll listener.
 */
public class OPScrollView extends ScrollView {

    public OPScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
