/*
 * Lists a team's recent matches in an adapter-backed list, one row per match. Each row shows both
 * team names, the score, the date and a win, draw or loss badge, and tapping it opens the match
 * screen. getView reuses a row's ViewHolder stored as its tag, then fills it from
 * matches.get(position), bolding whichever side matches teamId. setMatches swaps the list and
 * redraws.
 */
package com.velbetix.openplayer.adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.match.MatchActivity;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.entity.MatchTeamPreviewBean;

import java.util.List;

public class VisitingRecentlyCompetitionAdapter extends BaseAdapter {

    private List<MatchTeamPreviewBean> matches;
    /**
     * Compared, ignoring case, with each match's team ids to pick the side shown in bold. It must
     * be non-null, since getView calls equalsIgnoreCase on it.
     */
    private String teamId;

    public VisitingRecentlyCompetitionAdapter(List<MatchTeamPreviewBean> matches, String teamId) {
        this.matches = matches;
        this.teamId = teamId;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return matches == null ? 0 : matches.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the match itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View itemView, final ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated, its views are looked up once, and the holder is stored as its
        // tag. A recycled row gets them back from the tag, so findViewById runs only for newly
        // created rows.
        if (itemView == null) {
            holder = new ViewHolder();
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visiting_recently_competition, parent, false);
            holder.rlyRecentlyVisiting = (RelativeLayout) itemView.findViewById(R.id.rly_recently_visiting);
            holder.tvVisitingRecentlyTeamA = (TextView) itemView.findViewById(R.id.tv_visiting_recently_team_a);
            holder.tvVisitingRecentlyScore = (TextView) itemView.findViewById(R.id.tv_visiting_recently_score);
            holder.tvVisitingRecentlyTeamB = (TextView) itemView.findViewById(R.id.tv_visiting_recently_team_b);
            holder.tvVisitingRecentlyDate = (TextView) itemView.findViewById(R.id.tv_visiting_recently_date);
            holder.tvVisitingRecentlyResult = (TextView) itemView.findViewById(R.id.tv_visiting_recently_result);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }

        // Both team objects of a non-null match must be non-null, because their names and ids are
        // read without checks.
        if (matches != null && matches.get(position) != null) {
            MatchTeamPreviewBean match = matches.get(position);
            // The short name is preferred, falling back to the full name when the short name is
            // null or empty.
            holder.tvVisitingRecentlyTeamA.setText(!TextUtils.isEmpty(match.team_a.short_name) ? match.team_a.short_name : match.team_a.name);
            holder.tvVisitingRecentlyTeamB.setText(!TextUtils.isEmpty(match.team_b.short_name) ? match.team_b.short_name : match.team_b.name);
            if (teamId.equalsIgnoreCase(match.team_a.id)) {
                holder.tvVisitingRecentlyTeamA.setTypeface(null, Typeface.BOLD);
                holder.tvVisitingRecentlyTeamB.setTypeface(null, Typeface.NORMAL);
            } else if (teamId.equalsIgnoreCase(match.team_b.id)) {
                holder.tvVisitingRecentlyTeamB.setTypeface(null, Typeface.BOLD);
                holder.tvVisitingRecentlyTeamA.setTypeface(null, Typeface.NORMAL);
            }
            // The score reads as team A goals, " - ", team B goals; for example, 2 and 1 give "2 -
            // 1".
            holder.tvVisitingRecentlyScore.setText(match.fs_a + " - " + matches.get(position).fs_b);
            holder.tvVisitingRecentlyDate.setText(TimeUtil.toDateString(match.start_at));
            // Matching ignores case, so "WIN" also counts. Any other value, including null, shows
            // the loss badge.
            if ("win".equalsIgnoreCase(match.match_result)) {
                holder.tvVisitingRecentlyResult.setText(parent.getContext().getString(R.string.win));
                holder.tvVisitingRecentlyResult.setBackgroundResource(R.drawable.bg_result_won);
            } else if ("draw".equalsIgnoreCase(match.match_result)) {
                holder.tvVisitingRecentlyResult.setBackgroundResource(R.drawable.bg_result_draw);
                holder.tvVisitingRecentlyResult.setText(parent.getContext().getString(R.string.draw));
            } else {
                holder.tvVisitingRecentlyResult.setBackgroundResource(R.drawable.bg_result_lose);
                holder.tvVisitingRecentlyResult.setText(parent.getContext().getString(R.string.lose));
            }

            // On tap, only the id and both teams are copied into a fresh MatchDetailBean.
            // MatchActivity is then started with status 1, and the intent, built with the
            // application instance, carries FLAG_ACTIVITY_NEW_TASK.
            holder.rlyRecentlyVisiting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchDetailBean matchDetailBean = new MatchDetailBean();
                    matchDetailBean.id = matches.get(position).id;
                    matchDetailBean.team_a = matches.get(position).team_a;
                    matchDetailBean.team_b = matches.get(position).team_b;
                    parent.getContext().startActivity(new Intent(App.getInstance(), MatchActivity.class)
                            .putExtra("status", 1)
                            .putExtra("match_detail", matchDetailBean)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });
        }
        return itemView;
    }

    /**
     * Plain holder filled by hand in getView. Its annotations name the same ids that getView looks
     * up.
     */
    class ViewHolder {
        @Nullable
        @BindView(R.id.rly_recently_visiting)
        RelativeLayout rlyRecentlyVisiting;
        @Nullable
        @BindView(R.id.tv_visiting_recently_team_a)
        TextView tvVisitingRecentlyTeamA;
        @Nullable
        @BindView(R.id.tv_visiting_recently_score)
        TextView tvVisitingRecentlyScore;
        @Nullable
        @BindView(R.id.tv_visiting_recently_team_b)
        TextView tvVisitingRecentlyTeamB;
        @Nullable
        @BindView(R.id.tv_visiting_recently_date)
        TextView tvVisitingRecentlyDate;
        @Nullable
        @BindView(R.id.tv_visiting_recently_result)
        TextView tvVisitingRecentlyResult;
    }

    /**
     * Replaces the list and redraws every row; teamId is kept.
     */
    public void setMatches(List<MatchTeamPreviewBean> matches) {
        this.matches = matches;
        notifyDataSetChanged();
    }
}
