/*
 * Wraps one ViewPager that it creates itself. setPages gives the pager an adapter that builds a
 * fresh holder page for each URL, and a single Runnable, turnPage, advances the pager and posts
 * itself again. Each place that starts the timer (setPages, setCanLoop, attaching to a window)
 * first removes any pending turnPage, so only one chain runs, and detaching cancels it. The chain
 * ends by itself when looping is off or there are fewer than two pages, and starts again only on
 * one of those calls.
 */
package com.velbetix.foundationmoudle.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Swipeable banner pages, one per URL. While looping is on (the default) the pages also turn by
 * themselves every few seconds, from the last back to the first.
 */
public class ConvenientBanner extends FrameLayout {

    private static final long TURN_MILLIS = 5000;

    private final ViewPager viewPager;
    private OnItemClickListener onItemClickListener;
    private boolean canLoop = true;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            // Checked on each run, so turning looping off, or an adapter with 0 or 1 page, ends
            // the chain because it does not post again.
            if (canLoop && adapter != null && adapter.getCount() > 1) {
                // The modulo wraps the last page back to the first, e.g. with 3 pages index 2 goes
                // to 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
                postDelayed(this, TURN_MILLIS);
            }
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ConvenientBanner setPages(final ViewHolderCreator creator, final List<String> urls) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page view is returned from instantiateItem as its own key object, so a page
                // matches only itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // The creator's result is cast, so any type other than NetworkImageHolderView
                // throws ClassCastException here.
                NetworkImageHolderView holder = (NetworkImageHolderView) creator.createHolder();
                View page = holder.createView(container.getContext());
                holder.updateUI(container.getContext(), urls.get(position));
                // position is captured for each page, and the listener field is read at tap time,
                // so a listener set after setPages still gets the tapped page's index.
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page view that instantiateItem added and returned for this position.
                container.removeView((View) object);
            }
        });
        // Drops a timer already pending so that calling setPages again does not start a second
        // chain.
        removeCallbacks(turnPage);
        postDelayed(turnPage, TURN_MILLIS);
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        removeCallbacks(turnPage);
        if (canLoop) {
            postDelayed(turnPage, TURN_MILLIS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(turnPage);
        postDelayed(turnPage, TURN_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
