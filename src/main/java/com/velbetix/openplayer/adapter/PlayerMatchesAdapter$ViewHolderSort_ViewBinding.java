/*
 * Fills the view fields of PlayerMatchesAdapter.ViewHolderSort from an inflated row, and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name, PlayerMatchesAdapter$ViewHolderSort, plus _ViewBinding. It then calls the
 * constructor with the holder and the row's root view. unbind is the reverse step and may run only
 * once per instance.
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

public class PlayerMatchesAdapter$ViewHolderSort_ViewBinding<T extends PlayerMatchesAdapter.ViewHolderSort>
        implements Unbinder {
    /**
     * The holder whose fields are written. It becomes null once unbind has run, which is how a
     * second unbind is detected.
     */
    protected T target;

    @UiThread
    public PlayerMatchesAdapter$ViewHolderSort_ViewBinding(T target,
                                                           View source) {
        this.target = target;

        target.llyTeamMatch = Utils.findOptionalViewAsType(source, R.id.lly_team_match, "field"
                + " 'llyTeamMatch'", LinearLayout.class);
        target.tvTeamMatchSortContent = Utils.findOptionalViewAsType(source, R.id
                .tv_team_match_sort_content, "field 'tvTeamMatchSortContent'", TextView.class);
        target.tvTeamMatchSortTitle = Utils.findOptionalViewAsType(source, R.id
                .tv_team_match_sort_title, "field 'tvTeamMatchSortTitle'", TextView.class);
        target.llyTeamMatchSort = Utils.findOptionalViewAsType(source, R.id
                .lly_team_match_sort, "field 'llyTeamMatchSort'", LinearLayout.class);
        target.imgTeamMatchA = Utils.findOptionalViewAsType(source, R.id
                .img_team_match_a, "field 'imgTeamMatchA'", ImageView.class);
        target.tvTeamMostScoreHome = Utils.findOptionalViewAsType(source, R.id
                .tv_team_most_score_home, "field 'tvTeamMostScoreHome'", TextView.class);
        // tv_team_a_win_p is cast to ImageView, and the holder field of that name is an ImageView
        // as well, so the tv prefix does not describe the type.
        target.tvTeamAWinP = Utils.findOptionalViewAsType(source, R.id
                .tv_team_a_win_p, "field 'tvTeamAWinP'", ImageView.class);
        target.tvScore = Utils.findOptionalViewAsType(source, R.id
                .tv_score, "field 'tvScore'", TextView.class);
        target.tvTeamBWinP = Utils.findOptionalViewAsType(source, R.id
                .tv_team_b_win_p, "field 'tvTeamBWinP'", ImageView.class);
        target.tvHomePreviewDate = Utils.findOptionalViewAsType(source, R.id
                .tv_home_preview_date, "field 'tvHomePreviewDate'", TextView.class);
        target.rlyResult = Utils.findOptionalViewAsType(source, R.id
                .rly_result, "field 'rlyResult'", LinearLayout.class);
        target.tvTeamMostScoreVisiting = Utils.findOptionalViewAsType(source, R.id
                .tv_team_most_score_visiting, "field 'tvTeamMostScoreVisiting'", TextView.class);
        target.imgTeamMatchB = Utils.findOptionalViewAsType(source, R.id
                .img_team_match_b, "field 'imgTeamMatchB'", ImageView.class);
        target.itemTeamMatchScoreDate = Utils.findOptionalViewAsType(source, R.id
                .item_team_match_score_date, "field 'itemTeamMatchScoreDate'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local so that the check and the clearing act on one reference.
        T target = this.target;
        // A second call finds target null and throws, so each binding must be unbound exactly
        // once.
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

        // Dropping the holder reference marks this binding as spent.
        this.target = null;
    }
}
