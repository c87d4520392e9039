/*
 * Describes one pager tab: its title and width, plus the fragment class name and the argument
 * Bundle used to build its page. createFragment writes the page position into that Bundle and then
 * instantiates the class by reflection, so the fragment can read its position with getPosition.
 * The static create overloads fill in a width of 1.0f and an empty Bundle when they are not given.
 */
package com.velbetix.openplayer.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ogaclejapan.smarttablayout.utils.PagerItem;

/**
 * A {@link PagerItem} with an additional fragment-class and the arguments
 * belonging to this item.
 *
 */
public class OPFragmentPagerItem extends PagerItem {

    private static final String TAG = "FragmentPagerItem";
    /**
     * Bundle key built from the tag, under which the page position is stored.
     */
    private static final String KEY_POSITION = TAG + ":Position";

    private final String fragmentClassName;
    /**
     * The same Bundle instance is passed to every fragment this item creates, and createFragment
     * writes into it each time.
     */
    private final Bundle fragmentArgs;

    protected OPFragmentPagerItem(CharSequence title, float width, String fragmentClassName, Bundle args) {
        super(title, width);
        this.fragmentClassName = fragmentClassName;
        this.fragmentArgs = args;
    }

    public static OPFragmentPagerItem create(CharSequence title,
            Class<? extends Fragment> type) {
        // Uses a full width of 1.0f.
        return create(title, 1.0f, type);
    }

    public static OPFragmentPagerItem create(CharSequence title,
            Class<? extends Fragment> type, Bundle args) {
        return create(title, 1.0f, type, args);
    }

    public static OPFragmentPagerItem create(CharSequence title,
            float width, Class<? extends Fragment> type) {
        // Supplies an empty Bundle so that setPosition always has one to write into. A null Bundle
        // passed to the other overloads would make createFragment fail.
        return create(title, width, type, new Bundle());
    }

    public static OPFragmentPagerItem create(CharSequence title,
            float width, Class<? extends Fragment> type, Bundle args) {
        // Only the class name is stored, and the class is resolved again by name in
        // createFragment.
        return new OPFragmentPagerItem(title, width, type.getName(), args);
    }

    public static boolean hasPosition(Bundle args) {
        return (args != null) && args.containsKey(KEY_POSITION);
    }

    public static int getPosition(Bundle args) {
        // Returns 0 when the Bundle is null or has no position, so a null Bundle reads as position
        // 0.
        return hasPosition(args) ? args.getInt(KEY_POSITION) : 0;
    }

    static void setPosition(Bundle args, int position) {
        args.putInt(KEY_POSITION, position);
    }

    public Fragment createFragment(Context context, int position) {
        // The position is written before instantiation so the new fragment sees it in its
        // arguments. Fragment.instantiate needs the named class to have a public no-argument
        // constructor.
        setPosition(fragmentArgs, position);
        return Fragment.instantiate(context, fragmentClassName, fragmentArgs);
    }

}
