/*
 * ButterKnife binding that looks up the grid and the passing frame by id on the source view and
 * assigns them to the target's fields, leaving null where the view is absent. unbind clears both
 * fields and drops the target, and calling it a second time throws IllegalStateException.
 */
package com.velbetix.openplayer.view.stadiumstation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class PlayerPassingView_ViewBinding<T extends PlayerPassingView> implements Unbinder {
    protected T target;

    @UiThread
    public PlayerPassingView_ViewBinding(T target, View source) {
        this.target = target;

        target.gvPlayer = Utils.findOptionalViewAsType(source, R.id.gv_player, "field 'gvPlayer'", GridView.class);
        target.rlyPassing = Utils.findOptionalViewAsType(source, R.id.rly_passing, "field 'rlyPassing'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.gvPlayer = null;
        target.rlyPassing = null;

        // Clearing the target marks the binding as released, which the null check above detects.
        this.target = null;
    }
}
