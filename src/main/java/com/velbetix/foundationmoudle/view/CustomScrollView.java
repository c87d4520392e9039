/*
 * A plain ScrollView with only the constructor used when inflating from layout XML.
 */
package com.velbetix.foundationmoudle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
