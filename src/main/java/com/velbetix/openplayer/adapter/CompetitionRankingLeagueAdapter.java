/*
 * Backs a ListView of league standings in which list order is table order, so a team's rank is its
 * position plus one. getView reuses rows through a ViewHolder kept in the row's tag. It fills the
 * team's logo, name and record, colours the text of the first two rows with the theme red and all
 * other rows with op_444444, and stripes alternate rows. Tapping a row opens TeamActivity.
 * setStatsBeans replaces the list and triggers a redraw, and the click handler reads whichever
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.team.TeamActivity;
import com.velbetix.openplayer.http.entity.CompetitionSeasonStatsTeams;

import java.util.ArrayList;

/**
 * 描述: 积分->联赛的ListView适配器
 */
public class CompetitionRankingLeagueAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports no rows, and getView skips the data binding.
     */
    private ArrayList<CompetitionSeasonStatsTeams.StatsBean> statsBeans;

    class ViewHolder {
        @Nullable
        @BindView(R.id.rly_competition_league)
        RelativeLayout rlyCompetitionLeague;
        @Nullable
        @BindView(R.id.tv_club_ranking)
        TextView tvClubRanking;
        @Nullable
        @BindView(R.id.iv_club_logo)
        ImageView ivClubLogo;
        @Nullable
        @BindView(R.id.tv_club_name)
        TextView tvClubName;
        @Nullable
        @BindView(R.id.tv_club_screenings)
        TextView tvClubScreenings;
        @Nullable
        @BindView(R.id.tv_club_won)
        TextView tvClubWon;
        @Nullable
        @BindView(R.id.tv_club_draw)
        TextView tvClubDraw;
        @Nullable
        @BindView(R.id.tv_club_lose)
        TextView tvClubLose;
        @Nullable
        @BindView(R.id.tv_club_score)
        TextView tvClubScore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the caller's list by reference; null yields an empty ListView.
     */
    public CompetitionRankingLeagueAdapter(ArrayList<CompetitionSeasonStatsTeams.StatsBean> statsBeans) {
        this.statsBeans = statsBeans;
    }

    @Override
    public int getCount() {
        return statsBeans == null ? 0 : statsBeans.size();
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
     * Binds the row at this position. It inflates or reuses a row, fills its data, then sets the
     * text colours, the stripe and the click target.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competition_data_club_ranking_league, parent, false);
            viewHolder = new ViewHolder(convertView);
            // The tag keeps the holder with the row, so recycled rows skip the view lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 联赛积分数据
        if (statsBeans != null && statsBeans.get(position) != null) {
            CompetitionSeasonStatsTeams.StatsBean stats = statsBeans.get(position);
            // Rank comes straight from the position: position 0 shows 1. The empty-string append
            // makes a String, because setText with an int would be read as a resource id.
            viewHolder.tvClubRanking.setText((position + 1) + "");

            // Caches the logo on disk, loads it at its original size and shows the blank team
            // image until the load finishes.
            Glide.with(parent.getContext()).load(stats.team.logo_uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .placeholder(R.drawable.ic_blank_team)
                    .into(viewHolder.ivClubLogo);
            // Shows the short name when it is present, otherwise the full name.
            viewHolder.tvClubName.setText(!TextUtils.isEmpty(stats.team.short_name) ?
                    stats.team.short_name : stats.team.name);
            // Matches played is won plus draw plus lost; for example, 7 + 1 + 2 shows 10.
            viewHolder.tvClubScreenings.setText((stats.won + stats.draw + stats.lost) + "");
            viewHolder.tvClubWon.setText(stats.won + "");
            viewHolder.tvClubDraw.setText(stats.draw + "");
            viewHolder.tvClubLose.setText(stats.lost + "");
            viewHolder.tvClubScore.setText(stats.points + "");
        }

        // 前两名高亮
        if (position < 2) {
            viewHolder.tvClubRanking.setTextColor(parent.getResources().getColor(R.color.op_theme_main_red));
            viewHolder.tvClubName.setTextColor(parent.getResources().getColor(R.color.op_theme_main_red));
            viewHolder.tvClubScreenings.setTextColor(parent.getResources().getColor(R.color.op_theme_main_red));
            viewHolder.tvClubWon.setTextColor(parent.getResources().getColor(R.color.op_theme_main_red));
            viewHolder.tvClubDraw.setTextColor(parent.getResources().getColor(R.color.op_theme_main_red));
            viewHolder.tvClubLose.setTextColor(parent.getResources().getColor(R.color.op_theme_main_red));
            viewHolder.tvClubScore.setTextColor(parent.getResources().getColor(R.color.op_theme_main_red));
        } else {
            viewHolder.tvClubRanking.setTextColor(parent.getResources().getColor(R.color.op_444444));
            viewHolder.tvClubName.setTextColor(parent.getResources().getColor(R.color.op_444444));
            viewHolder.tvClubScreenings.setTextColor(parent.getResources().getColor(R.color.op_444444));
            viewHolder.tvClubWon.setTextColor(parent.getResources().getColor(R.color.op_444444));
            viewHolder.tvClubDraw.setTextColor(parent.getResources().getColor(R.color.op_444444));
            viewHolder.tvClubLose.setTextColor(parent.getResources().getColor(R.color.op_444444));
            viewHolder.tvClubScore.setTextColor(parent.getResources().getColor(R.color.op_444444));
        }

        // 条纹
        if (position % 2 == 0) {
            // Even positions get op_gray and odd positions white; both are set because rows are
            // recycled.
            viewHolder.rlyCompetitionLeague.setBackgroundColor(parent.getResources().getColor(R.color.op_gray));
        } else {
            viewHolder.rlyCompetitionLeague.setBackgroundColor(parent.getResources().getColor(R.color.white));
        }

        // A fresh listener replaces the recycled row's old one. It captures position and looks up
        // the team only when the row is tapped.
        viewHolder.rlyCompetitionLeague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent teamInfoIntent = new Intent(parent.getContext(), TeamActivity.class);
                teamInfoIntent.putExtra("team_id", statsBeans.get(position).team.id)
                        .putExtra("team_short_name", !TextUtils.isEmpty(statsBeans.get(position).team.short_name) ? statsBeans.get(position).team.short_name : statsBeans.get(position).team.name);
                // The extras carry the team id and the same short-name-else-full-name label shown
                // in the row.
                parent.getContext().startActivity(teamInfoIntent);
            }
        });

        return convertView;
    }

    /**
     * Replaces the list by reference and notifies the ListView, so visible rows are rebound with
     * new ranks and colours.
     */
    public void setStatsBeans(ArrayList<CompetitionSeasonStatsTeams.StatsBean> statsBeans) {
        this.statsBeans = statsBeans;
        notifyDataSetChanged();
    }

}
