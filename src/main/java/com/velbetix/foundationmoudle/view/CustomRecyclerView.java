/*
 * A RecyclerView with only the two-argument constructor, so it can be inflated from layout XML.
 */
package com.velbetix.foundationmoudle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
