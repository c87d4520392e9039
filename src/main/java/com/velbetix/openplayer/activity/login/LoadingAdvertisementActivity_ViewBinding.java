/*
 * Binds the ad image and skip label to the activity, and gives each found view a debouncing click
 * listener that calls the activity's single onClick. unbind clears the fields and detaches those
 * listeners. The found views are kept in fields so that listeners can be removed later.
 */
package com.velbetix.openplayer.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

public class LoadingAdvertisementActivity_ViewBinding<T extends LoadingAdvertisementActivity>
        extends BaseActivity_ViewBinding<T> {
    /**
     * These keep the views that received listeners, so unbind can detach them without looking the
     * views up again.
     */
    private View imgAdView;
    private View tvSkipAdView;

    @UiThread public LoadingAdvertisementActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // A view missing from the layout gives null here, which leaves the field null and sets no
        // listener. This fits the @Optional on the target's click handler.
        view = source.findViewById(R.id.img_ad);
        target.imgAd = Utils.castView(view, R.id.img_ad, "field 'imgAd'", ImageView.class);
        if (view != null) {
            imgAdView = view;
            // ButterKnife's debouncing listener drops rapid repeat clicks, which keeps a double
            // tap on skip from navigating twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    // Both views call the same onClick, which tells them apart by view id.
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_skip_ad);
        target.tvSkipAd = Utils.castView(view, R.id.tv_skip_ad, "field 'tvSkipAd'", TextView.class);
        if (view != null) {
            tvSkipAdView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override public void unbind() {
        T target = this.target;

        super.unbind();

        target.imgAd = null;
        target.tvSkipAd = null;

        // The null check covers a view that was absent at bind time and so never got a listener.
        if (imgAdView != null) {
            // Removing the listener drops the anonymous class's reference to the target activity.
            imgAdView.setOnClickListener(null);
            imgAdView = null;
        }
        if (tvSkipAdView != null) {
            tvSkipAdView.setOnClickListener(null);
            tvSkipAdView = null;
        }
    }
}
