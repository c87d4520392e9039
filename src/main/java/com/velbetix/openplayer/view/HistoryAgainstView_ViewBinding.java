/*
 * Binds the heading text and list of HistoryAgainstView through optional typed lookups, so either
 * field may remain null when the source lacks its id. unbind nulls both fields and then the
 * target, and a repeated unbind throws.
 */
package com.velbetix.openplayer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class HistoryAgainstView_ViewBinding<T extends HistoryAgainstView> implements Unbinder {
    protected T target;


    @UiThread
    public HistoryAgainstView_ViewBinding(T target, View source) {
        this.target = target;

        // If the found view is not of the requested type, the lookup fails with an error that
        // names this field.
        target.tvHistoryAgainst = Utils.findOptionalViewAsType(source, R.id.tv_history_against, "field 'tvHistoryAgainst'", TextView.class);
        target.listHistoryAgainst = Utils.findOptionalViewAsType(source, R.id.list_history_against, "field 'listHistoryAgainst'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The null target acts as the "already unbound" flag set at the end of this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvHistoryAgainst = null;
        target.listHistoryAgainst = null;

        this.target = null;
    }
}
