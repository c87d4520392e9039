package com.velbetix.foundationmoudle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A header with a content part below it. In a layout it takes two children: the first becomes
 * the header, the second the content. A tap on the header shows or hides the content, which
 * starts hidden; when expanding is not needed the content is always shown and taps do nothing.
 */
public class ExpandableLayout extends LinearLayout {

    private final FrameLayout headerLayout;
    private final FrameLayout contentLayout;
    private boolean needExpandable = true;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerLayout = new FrameLayout(context);
        contentLayout = new FrameLayout(context);
        contentLayout.setVisibility(GONE);
        headerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needExpandable) {
                    contentLayout.setVisibility(contentLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View header = getChildAt(0);
        View content = getChildAt(1);
        removeAllViews();
        if (header != null) {
            headerLayout.addView(header);
        }
        if (content != null) {
            contentLayout.addView(content);
        }
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public FrameLayout getHeaderLayout() {
        return headerLayout;
    }

    public FrameLayout getContentLayout() {
        return contentLayout;
    }

    public void setNeedExpandable(boolean needExpandable) {
        this.needExpandable = needExpandable;
        if (!needExpandable) {
            contentLayout.setVisibility(VISIBLE);
        }
    }
}
