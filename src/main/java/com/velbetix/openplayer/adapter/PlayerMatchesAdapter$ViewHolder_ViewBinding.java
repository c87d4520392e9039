/*
 * Wires the views of PlayerMatchesAdapter.ViewHolder, the detailed match row, in the same way. The
 * constructor is reached through ButterKnife.bind in the holder; it looks up each id under the
 * row's root view and stores the cast view in the holder. unbind sets every one of those fields,
 * and the kept holder, back to null. The ids differ from the sort row's (for example
 * tv_sort_match_content rather than tv_team_match_sort_content), so the two bindings cannot be
 * swapped.
 */
package com.velbetix.openplayer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class PlayerMatchesAdapter$ViewHolder_ViewBinding<T extends PlayerMatchesAdapter.ViewHolder>
        implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which needs it to be non-null in order to run.
     */
    protected T target;

    /**
     * Views missing from the inflated layout come back as null instead of throwing. bindData calls
     * methods on most of these fields, so the item_player_match layout must contain each id that
     * bindData uses.
     */
    @UiThread
    public PlayerMatchesAdapter$ViewHolder_ViewBinding(T target,
                                                       View source) {
        this.target = target;

        target.llyPlayerMatch = Utils.findOptionalViewAsType(source, R.id.lly_player_match, "field "
                + "'llyPlayerMatch'", LinearLayout.class);
        // The field named rlyPlayerMatch is bound to the item_player_match id as a RelativeLayout.
        // The adapter attaches the row's MatchActivity click listener to it.
        target.rlyPlayerMatch = Utils.findOptionalViewAsType(source, R.id.item_player_match, "field "
                + "'rlyPlayerMatch'", RelativeLayout.class);
        target.tvWeek = Utils.findOptionalViewAsType(source, R.id.tv_week, "field 'tvWeek'", 
                TextView.class);
        // Ids with the iv prefix land in fields with the tv prefix. The declared class, ImageView,
        // is what the cast uses.
        target.tvTeamAWinP = Utils.findOptionalViewAsType(source, R.id.iv_team_a_win_p, "field "
                + "'tvTeamAWinP'", ImageView.class);
        target.tvPsA = Utils.findOptionalViewAsType(source, R.id.tv_ps_a, "field 'tvPsA'", 
                TextView.class);
        target.tvScore = Utils.findOptionalViewAsType(source, R.id.tv_score, "field 'tvScore'", 
                TextView.class);
        target.tvPsB = Utils.findOptionalViewAsType(source, R.id.tv_ps_b, "field 'tvPsB'", 
                TextView.class);
        target.tvTeamBWinP = Utils.findOptionalViewAsType(source, R.id.iv_team_b_win_p, "field "
                + "'tvTeamBWinP'", ImageView.class);
        target.tvHomePreviewDate = Utils.findOptionalViewAsType(source, R.id.tv_home_preview_date, 
                "field 'tvHomePreviewDate'", TextView.class);
        // The result_team ids feed the logo and name fields that bindData fills from team_a and
        // team_b.
        target.imgTeamMatchA = Utils.findOptionalViewAsType(source, R.id.iv_result_team_a_logo, 
                "field 'imgTeamMatchA'", ImageView.class);
        target.tvTeamMostScoreHome = Utils.findOptionalViewAsType(source, R.id.tv_result_team_a_name, 
                "field 'tvTeamMostScoreHome'", TextView.class);
        target.imgTeamMatchB = Utils.findOptionalViewAsType(source, R.id.iv_result_team_b_logo, 
                "field 'imgTeamMatchB'", ImageView.class);
        target.tvTeamMostScoreVisiting = Utils.findOptionalViewAsType(source, R.id
                .tv_result_team_b_name, "field 'tvTeamMostScoreVisiting'", TextView.class);
        // Four title/content pairs. bindData picks their titles from the player's position and
        // stats.
        target.tvAttendContent1 = Utils.findOptionalViewAsType(source, R.id.tv_attend_content_1, 
                "field 'tvAttendContent1'", TextView.class);
        target.tvAttendTitle1 = Utils.findOptionalViewAsType(source, R.id.tv_attend_title_1, "field"
                + " 'tvAttendTitle1'", TextView.class);
        target.tvAttendContent2 = Utils.findOptionalViewAsType(source, R.id.tv_attend_content_2, 
                "field 'tvAttendContent2'", TextView.class);
        target.tvAttendTitle2 = Utils.findOptionalViewAsType(source, R.id.tv_attend_title_2, "field"
                + " 'tvAttendTitle2'", TextView.class);
        target.tvAttendContent3 = Utils.findOptionalViewAsType(source, R.id.tv_attend_content_3, 
                "field 'tvAttendContent3'", TextView.class);
        target.tvAttendTitle3 = Utils.findOptionalViewAsType(source, R.id.tv_attend_title_3, "field "
                + "'tvAttendTitle3'", TextView.class);
        target.tvAttendContent4 = Utils.findOptionalViewAsType(source, R.id.tv_attend_content_4, 
                "field 'tvAttendContent4'", TextView.class);
        target.tvAttendTitle4 = Utils.findOptionalViewAsType(source, R.id.tv_attend_title_4, "field "
                + "'tvAttendTitle4'", TextView.class);
        // The sort strip's views also live in this holder. bindData shows llySortMatch and hides
        // itemPlayerMatchDetail while a sort key is active.
        target.llySortMatch = Utils.findOptionalViewAsType(source, R.id.lly_sort_match, "field "
                + "'llySortMatch'", LinearLayout.class);
        target.tvTeamMatchSortContent = Utils.findOptionalViewAsType(source, R.id
                .tv_sort_match_content, "field 'tvTeamMatchSortContent'", TextView.class);
        target.tvSortMatch = Utils.findOptionalViewAsType(source, R.id.tv_sort_match, "field "
                + "'tvSortMatch'", TextView.class);
        target.itemPlayerMatchDetail = Utils.findOptionalViewAsType(source, R.id
                .item_player_match_detail, "field 'itemPlayerMatchDetail'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy for the single check-and-clear pass.
        T target = this.target;
        // Guards against a repeated unbind, since the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llyPlayerMatch = null;
        target.rlyPlayerMatch = null;
        target.tvWeek = null;
        target.tvTeamAWinP = null;
        target.tvPsA = null;
        target.tvScore = null;
        target.tvPsB = null;
        target.tvTeamBWinP = null;
        target.tvHomePreviewDate = null;
        target.imgTeamMatchA = null;
        target.tvTeamMostScoreHome = null;
        target.imgTeamMatchB = null;
        target.tvTeamMostScoreVisiting = null;
        target.tvAttendContent1 = null;
        target.tvAttendTitle1 = null;
        target.tvAttendContent2 = null;
        target.tvAttendTitle2 = null;
        target.tvAttendContent3 = null;
        target.tvAttendTitle3 = null;
        target.tvAttendContent4 = null;
        target.tvAttendTitle4 = null;
        target.llySortMatch = null;
        target.tvTeamMatchSortContent = null;
        target.tvSortMatch = null;
        target.itemPlayerMatchDetail = null;

        // Releasing the holder makes any later unbind throw.
        this.target = null;
    }
}
