/*
 * ButterKnife binding for BaseActivity. The constructor looks up each optional view by id in
 * source and stores it in the matching field of target. For the left and right title slots it also
 * attaches debouncing click listeners that forward to target.onClick, but only when the slot
 * exists. unbind reverses this by nulling every field and detaching both listeners, and it can run
 * only once.
 */
package com.velbetix.openplayer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
    /**
     * Activity being bound; unbind clears it, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listeners set here; stays null when the slot is absent.
     */
    private View flyTitleLeftView;
    private View flyTitleRightView;

    @UiThread
    public BaseActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Optional lookups return null instead of throwing when the id is missing from source,
        // matching the @Nullable fields.
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
        target.imgTitleRight = Utils.findOptionalViewAsType(source, R.id.img_title_right, "field \'imgTitleRight\'", ImageView.class);
        target.tvTitleRight = Utils.findOptionalViewAsType(source, R.id.tv_title_right, "field \'tvTitleRight\'", TextView.class);
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
        // Plain findViewById, since toolbarSub is typed as View and needs no cast.
        target.toolbarSub = source.findViewById(R.id.toolbar_sub);
        target.baseContent = Utils.findOptionalViewAsType(source, R.id.base_content, "field \'baseContent\'", FrameLayout.class);
        target.imgTitleLeft = Utils.findOptionalViewAsType(source, R.id.img_title_left, "field \'imgTitleLeft\'", ImageView.class);
        // The left slot is looked up once and used both for the field and for the click listener.
        View view = source.findViewById(R.id.fly_title_left);
        target.flyTitleLeft = Utils.castView(view, R.id.fly_title_left, "field \'flyTitleLeft\'", FrameLayout.class);
        if (view != null) {
            flyTitleLeftView = view;
            // DebouncingOnClickListener filters rapid repeat clicks before passing the clicked
            // view on to target.onClick.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        target.tvNewsNumber = Utils.findOptionalViewAsType(source, R.id.tv_news_number, "field \'tvNewsNumber\'", TextView.class);
        view = source.findViewById(R.id.fly_title_right);
        target.flyTitleRight = Utils.castView(view, R.id.fly_title_right, "field \'flyTitleRight\'", FrameLayout.class);
        if (view != null) {
            flyTitleRightView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        target.flyNoData = Utils.findOptionalViewAsType(source, R.id.fly_no_data, "field \'flyNoData\'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here because target was set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.imgTitleRight = null;
        target.tvTitleRight = null;
        target.toolbar = null;
        target.toolbarSub = null;
        target.baseContent = null;
        target.imgTitleLeft = null;
        target.flyTitleLeft = null;
        target.tvNewsNumber = null;
        target.flyTitleRight = null;
        target.flyNoData = null;

        // Detaching the listeners drops their reference to the activity held through target.
        if (flyTitleLeftView != null) {
            flyTitleLeftView.setOnClickListener(null);
            flyTitleLeftView = null;
        }
        if (flyTitleRightView != null) {
            flyTitleRightView.setOnClickListener(null);
            flyTitleRightView = null;
        }

        this.target = null;
    }
}
