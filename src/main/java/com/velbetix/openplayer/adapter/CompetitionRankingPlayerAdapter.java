/*
 * Fills a list of player ranking rows from RanksBean entries, showing rank, player, club logo and
 * name, appearances, minutes and one stat column that shows goals or assists. getView inflates a
 * row only when no recycled view is supplied and keeps its ViewHolder in the view's tag. On every
 * call it rebinds the text, logo, colours, stripe and click handler for the requested position.
 * setRanks swaps the backing list and asks the list to redraw, and tapping a row opens
 * PlayerActivity for that player's id.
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
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.player.PlayerActivity;
import com.velbetix.openplayer.http.entity.CompetitionSeasonStatsBean;

import java.util.ArrayList;

public class CompetitionRankingPlayerAdapter extends BaseAdapter {
    /**
     * Displayed order is this list's order; null is treated as an empty list by getCount.
     */
    private ArrayList<CompetitionSeasonStatsBean.RanksBean> ranks;
    /**
     * Compared case-insensitively with "goal" and "assist"; any other value leaves the stat column
     * as it was on the recycled view.
     */
    private String listType;

    public CompetitionRankingPlayerAdapter(ArrayList<CompetitionSeasonStatsBean.RanksBean> ranks, String listType) {
        this.ranks = ranks;
        this.listType = listType;
    }

    @Override
    public int getCount() {
        return null == ranks ? 0 : ranks.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the bean; code that needs the entry reads ranks
        // directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder mHolder;
        // A null convertView means a fresh row; otherwise the holder stored in the tag is reused
        // and all of its views are overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competition_data_goal_ranking, parent, false);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // A null entry skips the data binding, but colours, background and the click handler below
        // are still applied.
        if (null != ranks && null != ranks.get(position)) {
            CompetitionSeasonStatsBean.RanksBean ranksBean = ranks.get(position);
            // Rank text comes from the position, not the bean: position 0 shows "1", position 9
            // shows "10".
            mHolder.tvPlayerRanking.setText((position + 1) + "");
            // Glide treats Integer.MIN_VALUE as its original-size marker, so the logo is not
            // resized. DiskCacheStrategy.ALL caches both the source and the transformed image, and
            // the placeholder shows until loading ends.
            Glide.with(parent.getContext())
                    .load(ranksBean.team.logo_uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .placeholder(R.drawable.ic_blank_team)
                    .into(mHolder.ivPlayerLogo);
            mHolder.tvPlayerName.setText(ranksBean.player.name);

            // Falls back to the full team name when the short name is null or empty.
            mHolder.tvClubName.setText(!TextUtils.isEmpty(ranksBean.team.short_name) ?
                    ranksBean.team.short_name : ranksBean.team.name);

            mHolder.tvPlayerAppearance.setText(ranksBean.stat.attend_match_count+"");
            // The int cast drops any fractional part, so 89.7 minutes would show as 89.
            mHolder.tvPlayerPlayingMinute.setText(((int)ranksBean.stat.playing_minutes) + "");
            if ("goal".equalsIgnoreCase(listType)) {
                mHolder.tvPlayerGoal.setText(ranksBean.stat.goal+"");
            } else if ("assist".equalsIgnoreCase(listType)) {
                mHolder.tvPlayerGoal.setText(ranksBean.stat.goal_assist+"");
            }
        }
        // The first two rows (ranks 1 and 2) get the theme red and the rest get the default
        // colour. Both branches set all six text views because a recycled row keeps whatever
        // colour it had before.
        if (position < 2) {
            mHolder.tvPlayerRanking.setTextColor(parent.getResources().getColor(R.color.op_theme_main_red));
            mHolder.tvPlayerName.setTextColor(parent.getResources().getColor(R.color.op_theme_main_red));
            mHolder.tvClubName.setTextColor(parent.getResources().getColor(R.color.op_theme_main_red));
            mHolder.tvPlayerAppearance.setTextColor(parent.getResources().getColor(R.color.op_theme_main_red));
            mHolder.tvPlayerGoal.setTextColor(parent.getResources().getColor(R.color.op_theme_main_red));
            mHolder.tvPlayerPlayingMinute.setTextColor(parent.getResources().getColor(R.color.op_theme_main_red));
        } else {
            mHolder.tvPlayerRanking.setTextColor(parent.getResources().getColor(R.color.op_444444));
            mHolder.tvPlayerName.setTextColor(parent.getResources().getColor(R.color.op_444444));
            mHolder.tvClubName.setTextColor(parent.getResources().getColor(R.color.op_444444));
            mHolder.tvPlayerAppearance.setTextColor(parent.getResources().getColor(R.color.op_444444));
            mHolder.tvPlayerGoal.setTextColor(parent.getResources().getColor(R.color.op_444444));
            mHolder.tvPlayerPlayingMinute.setTextColor(parent.getResources().getColor(R.color.op_444444));
        }
        // Zebra stripes: even positions (ranks 1, 3, 5 and so on) are gray and odd ones are white.
        if (position % 2 == 0) {
            mHolder.llyCompetitionPlayerRanking.setBackgroundColor(parent.getResources().getColor(R.color.op_gray));
        } else {
            mHolder.llyCompetitionPlayerRanking.setBackgroundColor(parent.getResources().getColor(R.color.white));
        }
        // A new listener replaces the old one on each bind. It reads ranks at click time, so the
        // id comes from the list held when the row is tapped.
        mHolder.llyCompetitionPlayerRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent playerIntent = new Intent(parent.getContext(), PlayerActivity.class);
                playerIntent.putExtra("player_id", ranks.get(position).player.id);
                parent.getContext().startActivity(playerIntent);
            }
        });
        return convertView;
    }

    /**
     * Replaces the list reference without copying it, then triggers getCount and getView again for
     * the visible rows.
     */
    public void setRanks(ArrayList<CompetitionSeasonStatsBean.RanksBean> ranks) {
        this.ranks = ranks;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Nullable
        @BindView(R.id.lly_competition_player_ranking)
        LinearLayout llyCompetitionPlayerRanking;
        @Nullable
        @BindView(R.id.tv_player_ranking)
        TextView tvPlayerRanking;
        @Nullable
        @BindView(R.id.tv_player_name)
        TextView tvPlayerName;
        @Nullable
        @BindView(R.id.iv_player_logo)
        ImageView ivPlayerLogo;
        @Nullable
        @BindView(R.id.tv_club_name)
        TextView tvClubName;
        @Nullable
        @BindView(R.id.tv_player_appearance)
        TextView tvPlayerAppearance;
        @Nullable
        @BindView(R.id.tv_player_goal)
        TextView tvPlayerGoal;
        @Nullable
        @BindView(R.id.tv_player_playing_minute)
        TextView tvPlayerPlayingMinute;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
