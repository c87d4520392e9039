/*
 * Builds the rows of a season schedule list and groups consecutive matches under a header. In
 * "stage" mode the header is the match title; in any other mode it is the start date.
 * updateMatches replaces the list, sorts it newest first when a mode is given, and redraws.
 * getView compares each row with the row before it, so the grouping holds only while the list
 * keeps that order. Each row shows the team names and logos, a score or kick-off time, and win
 * markers. Tapping a row opens MatchActivity with that match.
 */
package com.velbetix.openplayer.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.velbetix.openplayer.fragment.competition.SeasonScheduleFragment;
import com.velbetix.openplayer.http.entity.MatchDetailBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CompetitionSeasonScheduleAdapter extends BaseAdapter {

    private Fragment fragment;
    private ArrayList<MatchDetailBean> matches;
    /**
     * Scratch field that getView overwrites on every call. It holds only the match being drawn at
     * the moment, and the click listener does not read it.
     */
    private MatchDetailBean currentMatch;
    /**
     * Set only through updateMatches and null until then, so rows fall into the date-grouping
     * branch until a mode arrives.
     */
    private String displayMode;

    public CompetitionSeasonScheduleAdapter(Fragment fragment, ArrayList<MatchDetailBean> matches) {
        this.fragment = fragment;
        this.matches = matches;
    }

    @Override
    public int getCount() {
        return matches == null ? 0 : matches.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        ViewHolder vh;
        // A fresh row is inflated only when the list has no view to recycle. Its holder is stored
        // as the view tag, so recycled rows reuse the same bound fields.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competition_season, parent, false);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else vh = (ViewHolder) view.getTag();

        currentMatch = matches.get(position);
        // The comparison ignores case, so "Stage" also selects title grouping. getView casts the
        // fragment to SeasonScheduleFragment in both branches, so the constructor's fragment must
        // be of that type.
        if ("stage".equalsIgnoreCase(displayMode)) {
            String lastStage = "";
            // The first row compares against an empty string, so it always gets a header unless
            // its own title is empty.
            if (position > 0) {
                lastStage = matches.get(position - 1).match_title;
            }
            String stage = currentMatch.match_title;
            vh.tvSeasonDate.setText(TimeUtil.toDateString(currentMatch.start_at));
            // With titles "Round 1", "Round 1", "Round 2", rows 0 and 2 show the header and row 1
            // hides it. The header is turned back on explicitly in the other branch because
            // recycled rows may arrive hidden.
            if (stage.equalsIgnoreCase(lastStage)) {
                vh.tvCompetitionSeasonTag.setVisibility(View.GONE);
                ((SeasonScheduleFragment) fragment).setSelectedIndex(25);
            } else {
                ((SeasonScheduleFragment) fragment).setSelectedIndex(0);
                vh.tvCompetitionSeasonTag.setVisibility(View.VISIBLE);
                vh.tvCompetitionSeasonTag.setText(currentMatch.match_title);
                vh.tvCompetitionSeasonTag.setCompoundDrawablesWithIntrinsicBounds(parent.getResources().getDrawable(R.drawable.ic_round_played), null, null, null);
            }
        } else {
            // Here the two texts swap roles: rows are grouped by the formatted start date, and the
            // smaller line carries the title.
            String time = "";
            if (position > 0) {
                time = TimeUtil.toDateString(matches.get(position - 1).start_at);
            }
            String currentTime = TimeUtil.toDateString(currentMatch.start_at);
            vh.tvSeasonDate.setText(currentMatch.match_title);
            // Grouping compares formatted date strings, not raw times. Two matches on the same
            // calendar day share one header even if their start times differ.
            if (currentTime.equalsIgnoreCase(time)) {
                vh.tvCompetitionSeasonTag.setVisibility(View.GONE);
                ((SeasonScheduleFragment) fragment).setSelectedIndex(25);
            } else {
                ((SeasonScheduleFragment) fragment).setSelectedIndex(0);
                vh.tvCompetitionSeasonTag.setVisibility(View.VISIBLE);
                vh.tvCompetitionSeasonTag.setText(TimeUtil.toDateString(currentMatch.start_at));
                vh.tvCompetitionSeasonTag.setCompoundDrawablesWithIntrinsicBounds(parent.getResources().getDrawable(R.drawable.ic_timer_played), null, null, null);
            }
        }
        // Integer.MIN_VALUE for both sides is Glide's value for loading at the original size. The
        // placeholder shows until the logo arrives and also if it cannot be loaded.
        Glide.with(parent.getContext()).load(currentMatch.team_a.logo_uri).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .placeholder(R.drawable.ic_blank_team).into(vh.ivResultTeamALogo);
        // The short name is preferred, and the full name is used only when the short name is null
        // or empty.
        vh.tvResultTeamAName.setText(TextUtils.isEmpty(currentMatch.team_a.short_name) ? currentMatch.team_a.name : currentMatch.team_a.short_name);
        // Only "Playing" ignores case. "Played" and "Abandoned" must match exactly, and any other
        // status shows the kick-off time instead of a score.
        if ("Played".equals(currentMatch.status) || "Playing".equalsIgnoreCase(currentMatch.status) ||"Abandoned".equals(currentMatch.status)) {
            vh.tvScore.setText(currentMatch.fs_a + " - " + currentMatch.fs_b);
        } else {
            vh.tvScore.setText(TimeUtil.toTimeString(currentMatch.start_at));
        }
        // The markers depend only on the two scores, whatever the status. A 2 - 1 shows team A's
        // marker, while 1 - 1 or 0 - 0 hides both.
        if (currentMatch.fs_a > currentMatch.fs_b) {
            vh.imgTeamAWin.setVisibility(View.VISIBLE);
            vh.imgTeamBWin.setVisibility(View.GONE);
        } else if (currentMatch.fs_a < currentMatch.fs_b) {
            vh.imgTeamAWin.setVisibility(View.GONE);
            vh.imgTeamBWin.setVisibility(View.VISIBLE);
        } else {
            vh.imgTeamAWin.setVisibility(View.GONE);
            vh.imgTeamBWin.setVisibility(View.GONE);
        }
        Glide.with(parent.getContext()).load(currentMatch.team_b.logo_uri).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .placeholder(R.drawable.ic_blank_team).into(vh.ivResultTeamBLogo);
        vh.tvResultTeamBName.setText(TextUtils.isEmpty(currentMatch.team_b.short_name) ? currentMatch.team_b.name : currentMatch.team_b.short_name);
        vh.rlyItemCompetitionSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures position and reads matches when tapped, so it opens
                // whatever match sits at that index in the list the adapter holds at that moment.
                Intent intent = new Intent(parent.getContext(), MatchActivity.class);
                intent.putExtra("status", 1)
                        .putExtra("team_a", matches.get(position).team_a)
                        .putExtra("team_b", matches.get(position).team_b)
                        .putExtra("match_detail", matches.get(position));
                parent.getContext().startActivity(intent);
            }
        });
        return view;
    }

    @SuppressWarnings("unchecked")
    public void updateMatches(ArrayList<MatchDetailBean> matches, String displayMode) {
        // The caller's list is kept and sorted in place, so the caller sees the new order as well.
        this.matches = matches;
        this.displayMode = displayMode;
        // Sorting happens only when a mode is given. With an empty or null mode the list stays in
        // the order it was passed.
        if (!StringUtil.isEmpty(displayMode)) {
            Collections.sort(matches, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareStartAt((MatchDetailBean) lhs, (MatchDetailBean) rhs);
                }

                public int compareStartAt(MatchDetailBean lhs, MatchDetailBean rhs) {
                    // Comparing rhs to lhs reverses the natural order of start_at, so the latest
                    // match comes first. A null start_at in either item would make compareTo fail.
                    return rhs.start_at.compareTo(lhs.start_at);
                }
            });
        }
        // Triggers getView for the visible rows. Headers are recomputed against the new
        // neighbours.
        this.notifyDataSetChanged();
    }

    static class ViewHolder {
        @Nullable
        @BindView(R.id.tv_competition_season_tag)
        TextView tvCompetitionSeasonTag;
        @Nullable
        @BindView(R.id.rly_item_competition_schedule)
        RelativeLayout rlyItemCompetitionSchedule;
        @Nullable
        @BindView(R.id.tv_week)
        TextView tvWeek;
        @Nullable
        @BindView(R.id.tv_score)
        TextView tvScore;
        @Nullable
        @BindView(R.id.tv_season_date)
        TextView tvSeasonDate;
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
        @BindView(R.id.iv_team_a_win_p)
        ImageView imgTeamAWin;
        @Nullable
        @BindView(R.id.iv_team_b_win_p)
        ImageView imgTeamBWin;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
