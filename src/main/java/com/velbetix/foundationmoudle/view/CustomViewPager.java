package com.velbetix.foundationmoudle.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager as tall as the page view it was last given, so it can sit in a scrolling parent
 * and follow the height of the page on show. Until a page view is given it measures as a plain
 * ViewPager.
 */
public class CustomViewPager extends ViewPager {

    private View measureView;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMeasureView(View measureView) {
        this.measureView = measureView;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ViewPager's own measure may hand over the page view (populate -> setPrimaryItem), so it
        // runs first and the page is measured after it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measureView != null) {
            measureView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measureView.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }
}
