/*
 * Backs a ListView of group standings, where each list entry is one team's record tagged with a
 * group name. getView reuses rows through a ViewHolder stored in the row's tag. It shows the group
 * header only when an entry's name differs, ignoring case, from the entry directly above, and it
 * derives the rank within the group by counting backwards over the run of matching names. Because
 * only neighbours are compared, a group counts as one run of consecutive entries.
 * setGroupStatsList swaps the list and triggers a redraw, and the click handlers read whichever
 * list is current when tapped.
 */
package com.velbetix.openplayer.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.team.TeamActivity;
import com.velbetix.openplayer.http.entity.CompetitionSeasonStatsGroupStats;

import java.util.ArrayList;

/**
 * 描述: 积分->分组的ListView适配器
 */
public class CompetitionRankingGroupAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports zero rows, and getView skips the data binding.
     */
    private ArrayList<CompetitionSeasonStatsGroupStats> groupStatsList;
    /**
     * Scratch value for the row being bound. Both branches of getView reset it to 1 before using
     * it, so nothing carries over from one row to the next.
     */
    private int groupRank = 1;

    /**
     * Keeps the caller's list by reference; a null list gives an empty ListView.
     */
    public CompetitionRankingGroupAdapter(ArrayList<CompetitionSeasonStatsGroupStats> statsBeans) {
        groupStatsList = statsBeans;
    }

    @Override
    public int getCount() {
        return groupStatsList == null ? 0 : groupStatsList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Binds the row at this position. It inflates a new row or reuses a recycled one, then sets
     * the header visibility, rank, logo, name, record, stripe colour and click target.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Passing attachToRoot false lets the ListView add the row itself while the row still
            // gets the parent's layout params.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competition_data_club_ranking_group, parent, false);
            viewHolder = new ViewHolder(convertView);
            // Keeping the holder in the tag lets recycled rows skip the view lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 赛组积分数据（分组）
        if (groupStatsList != null && groupStatsList.get(position) != null) {
            CompetitionSeasonStatsGroupStats stats = groupStatsList.get(position);
            // 联赛分区名字判断
            String listPosition = "";
            // Only the entry directly above is consulted when deciding whether this row starts a
            // new group.
            if (position > 0 && groupStatsList.get(position - 1) != null) {
                listPosition = groupStatsList.get(position - 1).name;
            }
            String statsName = stats.name;
            // A name equal to the one above means this row continues a group, so the header views
            // are hidden. Both branches set visibility because a recycled row may still show the
            // header from an earlier row.
            if (statsName.equalsIgnoreCase(listPosition)) {
                viewHolder.tvCompetitionGroup.setVisibility(View.GONE);
                viewHolder.llyCompetitionClubRanking.setVisibility(View.GONE);
                // 向前数同组的条目，得出组内名次
                groupRank = 1;
                // Counts consecutive entries above that share this name, stopping at the start of
                // the list or at a null entry. For names A, A, A, B at position 2, entries 1 and 0
                // both match, so groupRank ends at 3. Position 3 takes the else branch and gets
                // rank 1.
                while (groupRank <= position && groupStatsList.get(position - groupRank) != null
                        && statsName.equalsIgnoreCase(groupStatsList.get(position - groupRank).name)) {
                    groupRank ++;
                }
            } else {
                groupRank = 1;
                viewHolder.tvCompetitionGroup.setVisibility(View.VISIBLE);
                viewHolder.llyCompetitionClubRanking.setVisibility(View.VISIBLE);
                viewHolder.tvCompetitionGroup.setText(statsName);
            }
            // Appending an empty string turns the int into a String; setText with a bare int would
            // treat it as a string resource id.
            viewHolder.tvClubRankingGroup.setText(groupRank + "");

            if (stats != null) {
                if (stats.team != null) {
                    // Loads the logo at its original size and caches it on disk. The logo and name
                    // are cleared when team is absent.
                    Glide.with(parent.getContext()).load(stats.team.logo_uri)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .placeholder(R.drawable.ic_blank_team)
                            .into(viewHolder.ivClubLogoGroup);
                    viewHolder.tvClubNameGroup.setText(!TextUtils.isEmpty(stats.team.short_name) ?
                            stats.team.short_name : stats.team.name);
                } else {
                    // Cancels any pending logo load for this recycled view, so an earlier team's
                    // logo cannot arrive later, then shows the blank team image.
                    Glide.clear(viewHolder.ivClubLogoGroup);
                    viewHolder.ivClubLogoGroup.setImageResource(R.drawable.ic_blank_team);
                    viewHolder.tvClubNameGroup.setText("");
                }

                // Matches played is derived as won plus draw plus lost; for example, 5 + 2 + 3
                // shows 10.
                viewHolder.tvClubScreeningsGroup.setText((stats.won + stats.draw + stats.lost) + "");
                viewHolder.tvClubWonGroup.setText(stats.won + "");
                viewHolder.tvClubDrawGroup.setText(stats.draw + "");
                viewHolder.tvClubLoseGroup.setText(stats.lost + "");
                viewHolder.tvClubScoreGroup.setText(stats.points + "");
            }

        }

        // 条纹
        if (position % 2 == 0) {
            // Even positions get op_bg_gray and odd positions white, giving alternating stripes.
            // Both cases are set because rows are recycled.
            viewHolder.llyRankingGroupInfo.setBackgroundColor(parent.getResources().getColor(R.color.op_bg_gray));
        } else {
            viewHolder.llyRankingGroupInfo.setBackgroundColor(parent.getResources().getColor(R.color.white));
        }

        // A new listener replaces the recycled row's old one. It captures position and reads the
        // list only when the row is tapped.
        viewHolder.llyRankingGroupInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompetitionSeasonStatsGroupStats clicked = groupStatsList.get(position);
                // Rows with no entry or no team do nothing when tapped.
                if (clicked == null || clicked.team == null) {
                    return;
                }
                // Opens TeamActivity with the team id and a display name, using the same
                // short-name-else-full-name fallback as the row label.
                Intent teamInfoIntent = new Intent(parent.getContext(), TeamActivity.class);
                teamInfoIntent.putExtra("team_id", groupStatsList.get(position).team.id).
                        putExtra("team_short_name", !TextUtils.isEmpty(groupStatsList.get(position).team.short_name) ? groupStatsList.get(position).team.short_name : groupStatsList.get(position).team.name);
                parent.getContext().startActivity(teamInfoIntent);
            }
        });

        return convertView;
    }


    /**
     * Replaces the list by reference and notifies the ListView, so visible rows are rebound and
     * ranks are recomputed.
     */
    public void setGroupStatsList(ArrayList<CompetitionSeasonStatsGroupStats> groupStatsList) {
        this.groupStatsList = groupStatsList;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        /**
         * The two header views that getView shows only on the first row of each group.
         */
        @Nullable
        @BindView(R.id.tv_competition_group)
        TextView tvCompetitionGroup;
        @Nullable
        @BindView(R.id.lly_competition_club_ranking)
        LinearLayout llyCompetitionClubRanking;
        /**
         * The container that getView stripes and makes clickable.
         */
        @Nullable
        @BindView(R.id.lly_ranking_group_info)
        LinearLayout llyRankingGroupInfo;
        @Nullable
        @BindView(R.id.tv_club_ranking)
        TextView tvClubRankingGroup;
        @Nullable
        @BindView(R.id.iv_club_logo)
        ImageView ivClubLogoGroup;
        @Nullable
        @BindView(R.id.tv_club_name)
        TextView tvClubNameGroup;
        @Nullable
        @BindView(R.id.tv_club_screenings)
        TextView tvClubScreeningsGroup;
        @Nullable
        @BindView(R.id.tv_club_won)
        TextView tvClubWonGroup;
        @Nullable
        @BindView(R.id.tv_club_draw)
        TextView tvClubDrawGroup;
        @Nullable
        @BindView(R.id.tv_club_lose)
        TextView tvClubLoseGroup;
        @Nullable
        @BindView(R.id.tv_club_score)
        TextView tvClubScoreGroup;

        /**
         * ButterKnife fills the annotated fields from this row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
