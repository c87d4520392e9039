/*
 * Shows a season's matches as rows, each with both teams, the final score and a winner marker,
 * grouped under section headers. setMatches supplies the list and the grouping mode together.
 * getView derives a header key from that mode and compares it with the previous match's key to
 * decide whether the row opens a new section. A tap on a row opens MatchActivity with the teams
 * and the match bean as extras.
 */
package com.velbetix.openplayer.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.Nullable;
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
import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.match.MatchActivity;
import com.velbetix.openplayer.http.entity.MatchDetailBean;

import java.util.ArrayList;

public class CompetitionPlayedSeasonAdapter extends BaseAdapter {
    private ArrayList<MatchDetailBean> matches;
    /**
     * Grouping mode, set only by setMatches. Any value other than "stage" (compared ignoring
     * case), including null before the first setMatches, groups rows by start date.
     */
    private String groupType;

    public CompetitionPlayedSeasonAdapter(ArrayList<MatchDetailBean> matches) {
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
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        View rootView = convertView;
        // Recycled rows keep their holder in the tag. That is also why every branch below resets
        // both visibility and padding instead of relying on the inflated defaults.
        if (null == rootView) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competition_season, parent, false);
            viewHolder = new ViewHolder(rootView);
            rootView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rootView.getTag();
        }

        MatchDetailBean bean = matches.get(position);
        // The first row has no predecessor, so lastGroup stays empty and the row opens a section
        // unless its own key is empty too.
        String lastGroup = "";
        String currentGroup = "";

        // In stage mode the header key is match_title and the formatted date goes into
        // tvSeasonDate; the date mode below swaps the two.
        if ("stage".equalsIgnoreCase(groupType)) {
            if (position > 0) {
                lastGroup = matches.get(position - 1).match_title;
            }
            currentGroup = bean.match_title;

            viewHolder.tvSeasonDate.setText(TimeUtil.toDateString(bean.start_at));

            // A row hides its header when its key matches the previous row's, ignoring case. For
            // example, "round 2" after "Round 2" shares one header, and such a row keeps 25 px above
            // it; a row with a header keeps none.
            if (currentGroup.equalsIgnoreCase(lastGroup)) {
                viewHolder.tvCompetitionSeasonTag.setVisibility(View.GONE);
                rootView.setPadding(0, 25, 0, 0);
            } else {
                rootView.setPadding(0, 0, 0, 0);
                viewHolder.tvCompetitionSeasonTag.setVisibility(View.VISIBLE);
                viewHolder.tvCompetitionSeasonTag.setText(bean.match_title);
                viewHolder.tvCompetitionSeasonTag.setCompoundDrawablesWithIntrinsicBounds(parent.getResources().getDrawable(R.drawable.ic_round_played), null, null, null);
            }

        } else {
            // In date mode the key is TimeUtil.toDateString of start_at, so rows whose dates
            // format to the same string share one header, and the timer icon is used instead.
            if (position > 0) {
                lastGroup = TimeUtil.toDateString(matches.get(position - 1).start_at);
            }
            currentGroup = TimeUtil.toDateString(bean.start_at);
            viewHolder.tvSeasonDate.setText(bean.match_title);

            if (currentGroup.equalsIgnoreCase(lastGroup)) {
                viewHolder.tvCompetitionSeasonTag.setVisibility(View.GONE);
                rootView.setPadding(0, 25, 0, 0);
            } else {
                rootView.setPadding(0, 0, 0, 0);
                viewHolder.tvCompetitionSeasonTag.setVisibility(View.VISIBLE);
                viewHolder.tvCompetitionSeasonTag.setText(TimeUtil.toDateString(bean.start_at));
                viewHolder.tvCompetitionSeasonTag.setCompoundDrawablesWithIntrinsicBounds(parent.getResources().getDrawable(R.drawable.ic_timer_played), null, null, null);
            }
        }

        // Integer.MIN_VALUE for both sizes asks Glide for the original image size; the small blank
        // badge shows until the logo loads.
        Glide.with(parent.getContext()).load(bean.team_a.logo_uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .placeholder(R.drawable.ic_blank_team_small)
                .into(viewHolder.ivResultTeamALogo);
        viewHolder.tvResultTeamAName.setText(bean.team_a.name);
        // The two fs values are joined as text, so 2 and 1 give "2 - 1"; ps values are never
        // shown.
        viewHolder.tvScore.setText(bean.fs_a + " - " + bean.fs_b);
        // 正常比赛分数,点球大战分数
        if (bean.fs_a > bean.fs_b) {
            viewHolder.imgTeamAWin.setVisibility(View.VISIBLE);
            viewHolder.imgTeamBWin.setVisibility(View.GONE);
        } else if (bean.fs_a < bean.fs_b) {
            viewHolder.imgTeamAWin.setVisibility(View.GONE);
            viewHolder.imgTeamBWin.setVisibility(View.VISIBLE);
        } else {
            if (bean.ps_a > bean.ps_b) {
                viewHolder.imgTeamAWin.setVisibility(View.VISIBLE);
                viewHolder.imgTeamBWin.setVisibility(View.GONE);
            } else if (bean.ps_a < bean.ps_b) {
                viewHolder.imgTeamAWin.setVisibility(View.GONE);
                viewHolder.imgTeamBWin.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgTeamAWin.setVisibility(View.GONE);
                viewHolder.imgTeamBWin.setVisibility(View.GONE);
            }
        }


        Glide.with(parent.getContext()).load(bean.team_b.logo_uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .placeholder(R.drawable.ic_blank_team_small)
                .into(viewHolder.ivResultTeamBLogo);
        viewHolder.tvResultTeamBName.setText(bean.team_b.name);
        // A new listener replaces the row's earlier one on every bind. It reads matches when
        // clicked, so after setMatches it uses the new list at that position.
        viewHolder.rlyItemCompetitionSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(parent.getContext(), MatchActivity.class);
                intent.putExtra("status", 1);
                intent.putExtra("team_a", matches.get(position).team_a);
                intent.putExtra("team_b", matches.get(position).team_b);
                // The cast selects the Parcelable overload of putExtra, so the bean must implement
                // Parcelable or the click throws ClassCastException.
                intent.putExtra("match_detail", (Parcelable) matches.get(position));
                parent.getContext().startActivity(intent);
            }
        });
        return rootView;

    }

    /**
     * Sets the list and the mode before a single notifyDataSetChanged, so headers are never
     * computed with one list's mode on another list.
     */
    public void setMatches(ArrayList<MatchDetailBean> detailBeans, String groupType) {
        this.matches = detailBeans;
        this.groupType = groupType;
        notifyDataSetChanged();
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

        /**
         * ButterKnife.bind fills the fields above from view; any id absent from
         * item_competition_season leaves its field null.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
