/*
 * Gives a list an elastic overscroll: when a drag keeps going past the first or last item, the
 * whole view is shifted by half the finger's travel, and on release it slides back to where it
 * started. onOverScrolled sets a flag that every onScroll callback clears, so an edge is only
 * reported after the list has tried to scroll beyond its end. originalBounds records the layout
 * before the first shift, and it being non-empty is what marks the list as moved. animateBack
 * restores that layout and ignores touches while the slide runs.
 */
package com.velbetix.openplayer.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;

import com.velbetix.openplayer.view.observablelistview.ObservableListView;

public class SuspensionListView extends ObservableListView {
    private float lastTouchY;
    /**
     * Empty means "not shifted"; it is filled on the first elastic shift and emptied again when
     * the slide back ends.
     */
    private Rect originalBounds = new Rect();
    private boolean touchEnabled = true;
    private boolean overScrolled = false;

    public SuspensionListView(Context context) {
        super(context);
        setupScrollListener();
    }

    public SuspensionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupScrollListener();
    }

    /**
     * Any real scroll clears overScrolled, so the edge check needs a fresh overscroll after the
     * list has moved normally.
     */
    private void setupScrollListener() {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                overScrolled = false;
            }
        });
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        overScrolled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The elastic handling runs before the default list handling, and the list's own result is
        // still returned, so normal scrolling keeps working.
        handleTouch(ev);
        return super.onTouchEvent(ev);
    }

    public void handleTouch(MotionEvent event) {
        if (touchEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A stored value of 0 means there is no previous point since the last release,
                    // so the first move uses its own y and gives a diff of 0.
                    float y = lastTouchY == 0.0f ? event.getY() : lastTouchY;
                    float curY = event.getY();
                    // Positive when the finger moves up. Example: previous y 300, current y 260
                    // gives diff 40; at the last item the view is then laid out 20 pixels higher.
                    int diff = (int) (y - curY);
                    lastTouchY = curY;
                    if (isAtListEdge(diff)) {
                        // The bounds are recorded only once, so repeated shifts during one drag do
                        // not overwrite the resting position.
                        if (originalBounds.isEmpty()) {
                            originalBounds.set(getLeft(), getTop(), getRight(), getBottom());
                        }
                        // Move the whole list by half the finger distance for an elastic effect
                        layout(getLeft(), getTop() - (diff / 2), getRight(), getBottom() - (diff / 2));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    lastTouchY = 0.0f;
                    if (isMoved()) {
                        animateBack();
                    }
                    break;
            }
        }
    }

    public void animateBack() {
        // The slide goes from the current position back to the recorded top. Example: shifted 20
        // pixels up, so originalBounds.top minus getTop() is +20 and the view slides 20 down over
        // 200 ms.
        TranslateAnimation translate = new TranslateAnimation(0, 0, 0, originalBounds.top - getTop());
        translate.setDuration(200);
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                touchEnabled = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation is cleared before the real layout is restored, so the finished
                // translation is not added on top of the restored position.
                clearAnimation();
                layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom);
                // Emptying the bounds makes isMoved false again and lets the next drag record a
                // fresh resting position.
                originalBounds.setEmpty();
                touchEnabled = true;
            }
        });
        startAnimation(translate);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    public boolean isMoved() {
        return !originalBounds.isEmpty();
    }

    /**
     * Reports an edge only after an overscroll and with at least one child. A positive dy at the
     * last item is the bottom edge; a negative dy at the first item is the top edge. A dy of 0 is
     * never an edge.
     */
    public boolean isAtListEdge(float dy) {
        if (overScrolled && getChildCount() > 0) {
            boolean isTopEdge = false, isEndEdge = false;
            if (getLastVisiblePosition() == (getCount() - 1) && dy > 0) {
                isEndEdge = true;
            } else if (getFirstVisiblePosition() == 0 && dy < 0) {
                isTopEdge = true;
            }
            return isTopEdge || isEndEdge;
        }
        return false;
    }
}
