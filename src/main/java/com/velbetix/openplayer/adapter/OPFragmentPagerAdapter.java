/*
 * Builds the pages of a ViewPager from an OPFragmentPagerItems list, creating each fragment from
 * its item's class name and arguments. Weak references to instantiated fragments, keyed by
 * position, let getFragment return a live page without keeping it alive. When the primary page
 * changes, setPrimaryItem hands that fragment's root view to the container, which must be a
 * CustomViewPager, so the pager can measure against it.
 */
package com.velbetix.openplayer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

import com.velbetix.foundationmoudle.view.CustomViewPager;

import java.lang.ref.WeakReference;

public class OPFragmentPagerAdapter extends FragmentPagerAdapter {

    private final OPFragmentPagerItems pagerItems;
    /**
     * References are weak so that this map does not keep a fragment in memory after the
     * FragmentManager releases it.
     */
    private final SparseArrayCompat<WeakReference<Fragment>> fragmentRefs;
    /**
     * Starts at -1 so that the first primary item, usually position 0, counts as a change.
     */
    private int currentPosition = -1;

    public OPFragmentPagerAdapter(FragmentManager fm, OPFragmentPagerItems pages) {
        super(fm);
        this.pagerItems = pages;
        this.fragmentRefs = new SparseArrayCompat<>(pages.size());
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager has no fragment for the
        // position yet. The item writes the position into the arguments before instantiating the
        // fragment.
        return getPagerItem(position).createFragment(pagerItems.getContext(), position);
    }

    @Override
    public int getCount() {
        return pagerItems.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment the FragmentManager already holds rather than a new
        // one. Either way, it is recorded for getFragment.
        Object fragment = super.instantiateItem(container, position);
        if (fragment instanceof Fragment) {
            fragmentRefs.put(position, new WeakReference<>((Fragment) fragment));
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The reference is dropped before the superclass detaches the fragment, so getFragment
        // returns null for that position afterwards.
        fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPagerItem(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        // Returns the superclass default width, and does not read the width stored on the page
        // item.
        return super.getPageWidth(position);
    }

    /**
     * Returns the fragment for the position (if instantiated).
     *
     * @return  The fragment for the position, or `null`
     */
    public Fragment getFragment(int position) {
        WeakReference<Fragment> ref = fragmentRefs.get(position);
        return (ref != null) ? ref.get() : null;
    }

    protected OPFragmentPagerItem getPagerItem(int position) {
        return pagerItems.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Runs only when the primary position changes. currentPosition is updated only once the
        // fragment has a view, so a later call for the same position tries again if the view was
        // not ready. The cast throws ClassCastException if the pager is not a CustomViewPager.
        if (position!=currentPosition) {
            Fragment fragment = (Fragment) object;
            CustomViewPager customViewPager = (CustomViewPager) container;
            if (fragment != null && fragment.getView() != null) {
                currentPosition = position;
                customViewPager.setMeasureView(fragment.getView());
            }
        }
    }
}
