/*
 * Shows a competition's matches in a RecyclerView, one row per MatchDetailBean, with a group
 * header shown whenever a row starts a new group. updateMatches stores the list and a sort mode,
 * reorders the list by start time when a mode is given, and redraws. Each bind passes the whole
 * list, the position and the mode to ViewHolder.bind. That method compares the row with its
 * predecessor to decide whether to show the header, then fills the logos, names, score or kick-off
 * time and win markers, and sets a click handler that opens MatchActivity with the match.
 */
package com.velbetix.openplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.match.MatchActivity;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.view.FontTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CompetitionSeasonAdapter extends RecyclerView.Adapter {
    /**
     * Used for Glide loads, header drawables and starting MatchActivity, so it must be able to
     * start activities.
     */
    private Context context;
    /**
     * Held by reference, and updateMatches sorts it in place, so the caller's list is reordered
     * too.
     */
    private ArrayList<MatchDetailBean> matches;
    /**
     * Null until updateMatches is called, which gives date grouping; "stage" (any case) switches
     * to grouping by match title.
     */
    private String sortType;

    public CompetitionSeasonAdapter(Context context, ArrayList<MatchDetailBean> matches) {
        this.context = context;
        this.matches = matches;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only one view type is used; viewType is passed along but not examined.
        return createItemViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder, i);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competition_season, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder mHolder, final int position) {
        // Passes the full list, not just the item, because headers depend on the previous row.
        mHolder.bind(context, matches, position, sortType);
    }

    @Override
    public int getItemCount() {
        return matches == null ? 0 : matches.size();
    }

    /**
     * Replaces the list and mode together, and any sorting happens before the redraw so rows are
     * bound in the new order.
     */
    public void updateMatches(ArrayList<MatchDetailBean> matches,String sortType) {
        this.matches = matches;
        this.sortType = sortType;
        // An empty or null mode keeps the list in the order it was given.
        if(!StringUtil.isEmpty(sortType)) {
            Collections.sort(this.matches, new Comparator<MatchDetailBean>() {
                @Override
                public int compare(MatchDetailBean tmp, MatchDetailBean tmp1) {
                    return compareStartTimes(tmp, tmp1);
                }
                
                private int compareStartTimes(MatchDetailBean tmp, MatchDetailBean tmp1) {
                    // Arguments are swapped, so the order is descending by start_at: the latest
                    // match comes first.
                    return tmp1.start_at.compareTo(tmp.start_at);
                }
            });
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.tv_competition_season_tag)
        FontTextView tvCompetitionSeasonTag;
        @Nullable
        @BindView(R.id.tv_week)
        FontTextView tvWeek;
        @Nullable
        @BindView(R.id.iv_team_a_win_p)
        ImageView ivTeamAWinP;
        @Nullable
        @BindView(R.id.tv_ps_a)
        FontTextView tvPsA;
        @Nullable
        @BindView(R.id.tv_score)
        FontTextView tvScore;
        @Nullable
        @BindView(R.id.tv_ps_b)
        FontTextView tvPsB;
        @Nullable
        @BindView(R.id.iv_team_b_win_p)
        ImageView ivTeamBWinP;
        @Nullable
        @BindView(R.id.tv_season_date)
        FontTextView tvSeasonDate;
        @Nullable
        @BindView(R.id.rly_result)
        RelativeLayout rlyResult;
        @Nullable
        @BindView(R.id.iv_result_team_a_logo)
        ImageView ivResultTeamALogo;
        @Nullable
        @BindView(R.id.tv_result_team_a_name)
        TextView tvResultTeamAName;
        @Nullable
        @BindView(R.id.iv_result_team_b_logo)
        ImageView ivResultTeamBLogo;
        @Nullable
        @BindView(R.id.tv_result_team_b_name)
        TextView tvResultTeamBName;
        @Nullable
        @BindView(R.id.rly_item_competition_schedule)
        RelativeLayout rlyItemCompetitionSchedule;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Headers rely on neighbours being contiguous: a header is hidden only when the previous
         * row has the same key, so matching rows split apart each get their own header.
         */
        private void bind(final Context context,
                          final ArrayList<MatchDetailBean> matches,
                          final int position,
                          String sortType) {
            MatchDetailBean match = matches.get(position);
            // Stage mode: the header key is match_title, the header gets the round icon, and
            // tvSeasonDate shows the date string.
            if ("stage".equalsIgnoreCase(sortType)) {
                String lastDate = "";
                // Position 0 compares against the empty string, so the first row shows its header
                // whenever its title is not empty.
                if (position > 0) {
                    lastDate = matches.get(position - 1).match_title;
                }

                String  newMatchTitle = match.match_title;
                tvSeasonDate.setText(TimeUtil.toDateString(match.start_at));
                // Example: titles "Round 1", "Round 1", "Round 2" show headers at positions 0 and
                // 2 and hide it at 1.
                if (newMatchTitle.equalsIgnoreCase(lastDate)) {
                    tvCompetitionSeasonTag.setVisibility(View.GONE);
                } else {
                    tvCompetitionSeasonTag.setVisibility(View.VISIBLE);
                    tvCompetitionSeasonTag.setText(match.match_title);
                    tvCompetitionSeasonTag.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_round_played),
                            null, null, null);
                }
            } else {
                // Date mode: the header key is the formatted start date, the header gets the timer
                // icon, and tvSeasonDate shows match_title.
                String lastDate = "";
                if (position > 0) {
                    lastDate = TimeUtil.toDateString(matches.get(position - 1).start_at);
                }

                String newMatchDate = TimeUtil.toDateString(match.start_at);
                tvSeasonDate.setText(match.match_title);
                // Two matches on the same calendar day produce equal date strings, so only the
                // first of them shows the date header.
                if (newMatchDate.equalsIgnoreCase(lastDate)) {
                    tvCompetitionSeasonTag.setVisibility(View.GONE);
                } else {
                    tvCompetitionSeasonTag.setVisibility(View.VISIBLE);
                    tvCompetitionSeasonTag.setText(TimeUtil.toDateString(match.start_at));
                    tvCompetitionSeasonTag.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_timer_played),
                            null, null, null);
                }
            }

            Glide.with(context)
                    .load(match.team_a.logo_uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .placeholder(R.drawable.ic_blank_team)
                    .into(ivResultTeamALogo);
            tvResultTeamAName.setText(!TextUtils.isEmpty(match.team_a.short_name) ?
                    match.team_a.short_name : match.team_a.name);

            // Matches that are not played, playing or abandoned show the kick-off time in place of
            // a score. "Playing" is matched in any case, while "Played" and "Abandoned" must match
            // exactly.
            if (!"Played".equals(match.status) && !"Playing".equalsIgnoreCase(match.status)
                    && !"Abandoned".equals(match.status)) {
                tvScore.setText(TimeUtil.toTimeString(match.start_at));
            } else {
                tvScore.setText(match.fs_a + " - " + match.fs_b);
            }

            // Markers are decided from fs_a and fs_b alone, whatever the status. Equal scores hide
            // both markers, and each branch sets both so recycled rows are reset.
            if (match.fs_a > match.fs_b) {
                ivTeamAWinP.setVisibility(View.VISIBLE);
                ivTeamBWinP.setVisibility(View.GONE);
            } else if (match.fs_a < match.fs_b) {
                ivTeamAWinP.setVisibility(View.GONE);
                ivTeamBWinP.setVisibility(View.VISIBLE);
            } else {
                ivTeamAWinP.setVisibility(View.GONE);
                ivTeamBWinP.setVisibility(View.GONE);
            }

            Glide.with(context)
                    .load(match.team_b.logo_uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .placeholder(R.drawable.ic_blank_team)
                    .into(ivResultTeamBLogo);
            tvResultTeamBName.setText(!TextUtils.isEmpty(match.team_b.short_name) ?
                    match.team_b.short_name : match.team_b.name);

            // The listener reads matches at click time using the captured position, and passes
            // status 1, both teams and the match as a Parcelable.
            rlyItemCompetitionSchedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent matchIntent = new Intent(context, MatchActivity.class);
                    matchIntent.putExtra("status", 1);
                    matchIntent.putExtra("team_a", matches.get(position).team_a);
                    matchIntent.putExtra("team_b", matches.get(position).team_b);
                    matchIntent.putExtra("match_detail", (Parcelable) matches.get(position));
                    context.startActivity(matchIntent);
                }
            });
        }
    }
}
