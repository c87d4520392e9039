/*
 * Holds the ordered list of fragment tabs for OPFragmentPagerAdapter. The nested Creator is a
 * fluent builder that wraps a fresh list. Each add overload turns a title (a string resource or
 * text), an optional width and a fragment class with optional arguments into an
 * OPFragmentPagerItem and appends it. The order of add calls becomes the page positions.
 */
package com.velbetix.openplayer.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.ogaclejapan.smarttablayout.utils.PagerItems;

/**
 * A {@link PagerItems} that will only hold {@link OPFragmentPagerItem} instances.
 */
public class OPFragmentPagerItems extends PagerItems<OPFragmentPagerItem> {

    public OPFragmentPagerItems(Context context) {
        super(context);
    }

    /**
     * Entry point for the fluent builder, for example with(context).add(...).add(...).build().
     */
    public static Creator with(Context context) {
        return new Creator(context);
    }

    public static class Creator {

        /**
         * build() returns this same instance, so add calls made after build still change the list
         * already handed out.
         */
        private final OPFragmentPagerItems items;

        public Creator(Context context) {
            items = new OPFragmentPagerItems(context);
        }

        public Creator add(@StringRes int title, Class<? extends Fragment> type) {
            // The string resource is resolved right away with the list's context, so the title is
            // fixed when the item is added.
            return add(OPFragmentPagerItem.create(items.getContext().getString(title), type));
        }

        public Creator add(@StringRes int title, Class<? extends Fragment> type, Bundle args) {
            return add(OPFragmentPagerItem.create(items.getContext().getString(title), type, args));
        }

        public Creator add(@StringRes int title, float width, Class<? extends Fragment> type) {
            return add(OPFragmentPagerItem.create(items.getContext().getString(title), width, type));
        }

        public Creator add(@StringRes int title, float width, Class<? extends Fragment> type, Bundle args) {
            return add(OPFragmentPagerItem.create(items.getContext().getString(title), width, type, args));
        }

        public Creator add(CharSequence title, Class<? extends Fragment> type) {
            return add(OPFragmentPagerItem.create(title, type));
        }

        public Creator add(CharSequence title, Class<? extends Fragment> type, Bundle args) {
            return add(OPFragmentPagerItem.create(title, type, args));
        }

        public Creator add(OPFragmentPagerItem item) {
            // Appends in call order. The first item added becomes page 0, the next page 1, and so
            // on.
            items.add(item);
            return this;
        }

        public OPFragmentPagerItems build() {
            // Returns the list held by this builder rather than a copy.
            return items;
        }

    }
}
