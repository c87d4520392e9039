/*
 * Connects a TeamMatchAdapter.ViewHolderSort to the views of one inflated sort row, and later
 * disconnects it. The constructor looks up each resource id in the source view and stores the view
 * in the holder field of the same name. unbind sets those fields back to null and drops its own
 * reference to the holder. unbind may run only once, after construction, because a second call
 * throws.
 */
package com.velbetix.openplayer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.FontTextView;

public class TeamMatchAdapter$ViewHolderSort_ViewBinding<T extends TeamMatchAdapter.ViewHolderSort>
        implements Unbinder {
    /**
     * The holder being filled stays set until unbind runs. After that it is null, which is how
     * unbind tells that it already ran.
     */
    protected T target;

    /**
     * Runs on the UI thread, as the annotation requires, because it reads the view tree of source.
     */
    @UiThread
    public TeamMatchAdapter$ViewHolderSort_ViewBinding(T target, View
            source) {
        this.target = target;

        // Each lookup is optional, so an id missing from the row layout leaves its field null. A
        // view whose class differs from the one passed makes the lookup fail, and the quoted field
        // name appears in that error message.
        target.llyTeamMatch = Utils.findOptionalViewAsType(source, R.id.lly_team_match, "field 'llyTeamMatch'", LinearLayout.class);
        target.tvTeamMatchSortContent = Utils.findOptionalViewAsType(source, R.id.tv_team_match_sort_content, "field 'tvTeamMatchSortContent'", FontTextView.class);
        target.tvTeamMatchSortTitle = Utils.findOptionalViewAsType(source, R.id.tv_team_match_sort_title, "field 'tvTeamMatchSortTitle'", TextView.class);
        target.llyTeamMatchSort = Utils.findOptionalViewAsType(source, R.id.lly_team_match_sort, "field 'llyTeamMatchSort'", LinearLayout.class);
        target.imgTeamMatchA = Utils.findOptionalViewAsType(source, R.id.img_team_match_a, "field 'imgTeamMatchA'", ImageView.class);
        target.tvTeamMostScoreHome = Utils.findOptionalViewAsType(source, R.id.tv_team_most_score_home, "field 'tvTeamMostScoreHome'", TextView.class);
        // The class passed must match the holder's field type. Here it is ImageView, and the same
        // holds for tvTeamBWinP.
        target.tvTeamAWinP = Utils.findOptionalViewAsType(source, R.id.tv_team_a_win_p, "field 'tvTeamAWinP'", ImageView.class);
        target.tvScore = Utils.findOptionalViewAsType(source, R.id.tv_score, "field 'tvScore'", FontTextView.class);
        target.tvTeamBWinP = Utils.findOptionalViewAsType(source, R.id.tv_team_b_win_p, "field 'tvTeamBWinP'", ImageView.class);
        target.tvHomePreviewDate = Utils.findOptionalViewAsType(source, R.id.tv_home_preview_date, "field 'tvHomePreviewDate'", FontTextView.class);
        target.rlyResult = Utils.findOptionalViewAsType(source, R.id.rly_result, "field 'rlyResult'", LinearLayout.class);
        target.tvTeamMostScoreVisiting = Utils.findOptionalViewAsType(source, R.id.tv_team_most_score_visiting, "field 'tvTeamMostScoreVisiting'", TextView.class);
        target.imgTeamMatchB = Utils.findOptionalViewAsType(source, R.id.img_team_match_b, "field 'imgTeamMatchB'", ImageView.class);
        target.itemTeamMatchScoreDate = Utils.findOptionalViewAsType(source, R.id.item_team_match_score_date, "field 'itemTeamMatchScoreDate'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise null the fields of a holder that
        // was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llyTeamMatch = null;
        target.tvTeamMatchSortContent = null;
        target.tvTeamMatchSortTitle = null;
        target.llyTeamMatchSort = null;
        target.imgTeamMatchA = null;
        target.tvTeamMostScoreHome = null;
        target.tvTeamAWinP = null;
        target.tvScore = null;
        target.tvTeamBWinP = null;
        target.tvHomePreviewDate = null;
        target.rlyResult = null;
        target.tvTeamMostScoreVisiting = null;
        target.imgTeamMatchB = null;
        target.itemTeamMatchScoreDate = null;

        this.target = null;
    }
}
