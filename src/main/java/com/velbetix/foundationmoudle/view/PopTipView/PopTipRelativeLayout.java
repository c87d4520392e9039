/*
 * Container for PopTipView bubbles. attachView adds the given view as a child through addView. The
 * three constructors pass their arguments straight to RelativeLayout, so XML inflation and code
 * creation both work.
 */
package com.velbetix.foundationmoudle.view.PopTipView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * PopTipView的父容器
 */
public class PopTipRelativeLayout extends RelativeLayout{

    public PopTipRelativeLayout(Context context) {
        super(context);
    }

    public PopTipRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopTipRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void attachView(View view){
        addView(view);
    }

}
