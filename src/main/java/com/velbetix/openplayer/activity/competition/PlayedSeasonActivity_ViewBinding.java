/*
 * Binds the activity's list, refresh layout and bottom selector when constructed, and clears those
 * fields again on unbind.
 */
package com.velbetix.openplayer.activity.competition;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;
import com.velbetix.openplayer.view.BottomSelectorView;
import com.velbetix.openplayer.view.SwipeRefreshAndLoadMoreLayout;

public class PlayedSeasonActivity_ViewBinding<T extends PlayedSeasonActivity>
        extends BaseActivity_ViewBinding<T> {

    @UiThread public PlayedSeasonActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findOptionalViewAsType gives null instead of failing when the id is absent from the
        // layout, which matches the @Nullable fields.
        target.srllPlayed = Utils.findOptionalViewAsType(source, R.id.srll_played,
                "field 'srllPlayed'", SwipeRefreshAndLoadMoreLayout.class);
        target.listPlayedSeason = Utils.findOptionalViewAsType(source, R.id.list_played_season,
                "field 'listPlayedSeason'", ListView.class);
        target.bottomSelector = Utils.findOptionalViewAsType(source, R.id.swipe_bottom_selector,
                "field 'bottomSelector'", BottomSelectorView.class);
    }

    @Override public void unbind() {
        // The target is saved before super.unbind() runs, so its fields can still be cleared
        // afterward.
        T target = this.target;

        super.unbind();

        // Clearing the fields stops the activity from holding on to views after unbinding.
        target.srllPlayed = null;
        target.listPlayedSeason = null;
        target.bottomSelector = null;
    }
}
