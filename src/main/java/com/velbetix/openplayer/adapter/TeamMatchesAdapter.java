/*
 * Fills a ListView with the matches of one team. getView reuses row views through a ViewHolder
 * kept in the view's tag, then sets the team names (bold for the team whose id is teamId), the
 * score, a winner marker and the date. After that it shows either both team logos, loaded with
 * Glide, or one statistic picked by sortType. setMatches swaps in a new list, and optionally a new
 * sortType, then calls notifyDataSetChanged so that visible rows are redrawn. The list is kept by
 * reference, so the caller and the adapter share it.
 */
package com.velbetix.openplayer.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.foundationmoudle.utils.BigDecimalUtil;
import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.MatchDetailBean;

import java.util.ArrayList;

public class TeamMatchesAdapter extends BaseAdapter{

    /**
     * The list may be null, and getCount then reports 0. Entries may also be null, and getView
     * leaves such a row as it was.
     */
    private ArrayList<MatchDetailBean> matches;

    /**
     * Holds the label of the statistic to show. A null or empty value, or a case-insensitive match
     * with the default_prompt or sort_default string, selects logo mode. Any other value is
     * matched against localized string resources, so it must be the text of one of them.
     */
    private String sortType;

    /**
     * Compared case-insensitively with team_a.id to decide whether the home or the visiting name
     * is drawn in bold.
     */
    private String teamId;

    public TeamMatchesAdapter(String team_id, ArrayList<MatchDetailBean> matches) {
        this.teamId = team_id;
        this.matches = matches;
    }

    @Override
    public int getCount() {
        return matches == null ? 0 : matches.size();
    }

    /**
     * Returns the position itself rather than the bean, so a caller that needs the match must read
     * it from its own list.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered, and its holder is stored as
        // the tag. Because rows are reused, every branch below must set each view's text, typeface
        // and visibility again, or values from an earlier match would stay on screen.
        if(convertView==null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_match_sort,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        MatchDetailBean matchDetailBean = matches.get(position);
        if(matchDetailBean!=null){
            if(matchDetailBean.team_a!=null){
                // If team_a is not the team, the visiting name is bolded, even when team_b's id
                // does not match teamId either.
                if (matchDetailBean.team_a.id.equalsIgnoreCase(teamId)){
                    holder.tvTeamMostScoreHome.setTypeface(null, Typeface.BOLD);
                    holder.tvTeamMostScoreVisiting.setTypeface(null, Typeface.NORMAL);
                }else {
                    holder.tvTeamMostScoreVisiting.setTypeface(null, Typeface.BOLD);
                    holder.tvTeamMostScoreHome.setTypeface(null, Typeface.NORMAL);
                }
                // Uses the short name and falls back to the full name when the short name is null
                // or empty.
                holder.tvTeamMostScoreHome.setText(TextUtils.isEmpty(matchDetailBean.team_a.short_name)? matchDetailBean.team_a.name:matchDetailBean.team_a.short_name);
            }else{
                holder.tvTeamMostScoreHome.setText("");
                holder.tvTeamMostScoreHome.setTypeface(null, Typeface.NORMAL);
                holder.tvTeamMostScoreVisiting.setTypeface(null, Typeface.NORMAL);
            }
            // For example, fs_a 2 and fs_b 1 give "2 - 1".
            holder.tvScore.setText(matchDetailBean.fs_a+ " - " + matchDetailBean.fs_b);
            // The full scores decide which marker shows. On a tie, ps_a and ps_b decide instead.
            // For example, 1-1 with ps 4-3 shows only the team A marker, and when both pairs are
            // equal both markers are hidden.
            if (matchDetailBean.fs_a > matchDetailBean.fs_b) {
                holder.tvTeamAWinP.setVisibility(View.VISIBLE);
                holder.tvTeamBWinP.setVisibility(View.GONE);
            } else if (matchDetailBean.fs_a < matchDetailBean.fs_b) {
                holder.tvTeamAWinP.setVisibility(View.GONE);
                holder.tvTeamBWinP.setVisibility(View.VISIBLE);
            } else {
                if (matchDetailBean.ps_a > matchDetailBean.ps_b) {
                    holder.tvTeamAWinP.setVisibility(View.VISIBLE);
                    holder.tvTeamBWinP.setVisibility(View.GONE);
                } else if (matchDetailBean.ps_a < matchDetailBean.ps_b) {
                    holder.tvTeamAWinP.setVisibility(View.GONE);
                    holder.tvTeamBWinP.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTeamAWinP.setVisibility(View.GONE);
                    holder.tvTeamBWinP.setVisibility(View.GONE);
                }
            }
            holder.tvHomePreviewDate.setText(TimeUtil.toDateString(matchDetailBean.start_at));
            if (matchDetailBean.team_b != null) {
                holder.tvTeamMostScoreVisiting.setText(TextUtils.isEmpty(matchDetailBean.team_b.short_name)? matchDetailBean.team_b.name:matchDetailBean.team_b.short_name);
            }else{
                holder.tvTeamMostScoreVisiting.setText("");
            }
            // Logo mode applies when sortType is empty or equals either default label. The sort
            // panel is hidden, and both logo views are made visible again in case a recycled row
            // had hidden them.
            if(TextUtils.isEmpty(sortType)||App.getInstance().getResources().getString(R.string.default_prompt).equalsIgnoreCase(sortType)||App.getInstance().getResources().getString(R.string.sort_default).equalsIgnoreCase(sortType)){
                holder.llyTeamMatchSort.setVisibility(View.GONE);
                holder.imgTeamMatchA.setVisibility(View.VISIBLE);
                holder.imgTeamMatchB.setVisibility(View.VISIBLE);
                if(matchDetailBean.team_a!=null){
                    // Caches all versions on disk. The Integer.MIN_VALUE pair is Glide's marker
                    // for loading the image at its original size, and the placeholder shows while
                    // the load is pending.
                    Glide.with(parent.getContext())
                            .load(matchDetailBean.team_a.logo_uri)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .placeholder(R.drawable.ic_blank_team)
                            .into(holder.imgTeamMatchA);
                }else{
                    // Loading null still issues a request on the ImageView. That replaces any
                    // request left over from the row's earlier use and leaves the placeholder
                    // showing.
                    Glide.with(parent.getContext())
                            .load((String) null)
                            .placeholder(R.drawable.ic_blank_team)
                            .into(holder.imgTeamMatchA);
                }
                if(matchDetailBean.team_b!=null){
                    Glide.with(parent.getContext())
                            .load(matchDetailBean.team_b.logo_uri)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                    .placeholder(R.drawable.ic_blank_team)
                            .into(holder.imgTeamMatchB);
                }else{
                    Glide.with(parent.getContext())
                            .load((String) null)
                            .placeholder(R.drawable.ic_blank_team)
                            .into(holder.imgTeamMatchB);
                }
            }else{
                // Statistic mode: the logos are hidden and the sort panel shows one value for this
                // match.
                holder.llyTeamMatchSort.setVisibility(View.VISIBLE);
                holder.imgTeamMatchA.setVisibility(View.GONE);
                holder.imgTeamMatchB.setVisibility(View.GONE);
                // Stays empty when stats is null or when sortType matches none of the labels
                // below, so the panel then shows only the title.
                String sort_data = "";
                if(matchDetailBean.stats!=null){
                    // sortType cannot be null here because the null and empty case took the logo
                    // branch. Each label is read again from resources on every comparison.
                    if(sortType.equalsIgnoreCase(App.getInstance().getString(R.string.goal))){
                        sort_data = "" + matchDetailBean.stats.goal;
                    }else if(sortType.equalsIgnoreCase(App.getInstance().getString(R.string.lose_goal))){
                        sort_data = "" + matchDetailBean.stats.goal_against;
                    }else if(sortType.equalsIgnoreCase(App.getInstance().getString(R.string.difference_goal))){
                        sort_data = "" + matchDetailBean.stats.goal_difference;
                    }else if(sortType.equalsIgnoreCase(App.getInstance().getString(R.string.shot))){
                        // Total shots is the sum of four counts. For example, 3 on target, 4 off
                        // target, 1 woodwork and 2 blocked give "10".
                        sort_data = "" + (matchDetailBean.stats.shot_on_target + matchDetailBean.stats.shot_off_target + matchDetailBean.stats.woodwork + matchDetailBean.stats.blocked);
                    }else if(sortType.equalsIgnoreCase(App.getInstance().getString(R.string.shot_on))){
                        sort_data = "" + matchDetailBean.stats.shot_on_target;
                    }else if(sortType.equalsIgnoreCase(App.getInstance().getString(R.string.shot_off))){
                        sort_data = "" + matchDetailBean.stats.shot_off_target;
                    }else if(sortType.equalsIgnoreCase(App.getInstance().getString(R.string.woodwork))){
                        sort_data = "" + matchDetailBean.stats.woodwork;
                    }else if(sortType.equalsIgnoreCase(App.getInstance().getString(R.string.shot_rate))){
                        // shooting_accuracy goes through BigDecimalUtil.format with 1, then gets a
                        // "%" suffix. ctrl_ratio below gets the suffix without rounding.
                        sort_data = BigDecimalUtil.format(matchDetailBean.stats.shooting_accuracy, 1) + "%";
                    }else if(sortType.equalsIgnoreCase(App.getInstance().getString(R.string.control_rate))){
                        sort_data = matchDetailBean.stats.ctrl_ratio + "%";
                    }else if(sortType.equalsIgnoreCase(App.getInstance().getString(R.string.passing))){
                        // Total passes is successful plus unsuccessful. For example, 300 and 45
                        // give "345".
                        sort_data = "" + (matchDetailBean.stats.successful_pass + matchDetailBean.stats.unsuccessful_pass);
                    }else if(sortType.equalsIgnoreCase(App.getInstance().getString(R.string.passing_success))){
                        sort_data = "" + matchDetailBean.stats.successful_pass;
                    }else if(sortType.equalsIgnoreCase(App.getInstance().getString(R.string.passing_success_rate))){
                        sort_data = BigDecimalUtil.format(matchDetailBean.stats.passing_accuracy, 1) + "%";
                    }else if(sortType.equalsIgnoreCase(App.getInstance().getString(R.string.tackle))){
                        sort_data = "" + matchDetailBean.stats.tackle_won;
                    }else if(sortType.equalsIgnoreCase(App.getInstance().getString(R.string.interception))){
                        sort_data = "" + matchDetailBean.stats.interception;
                    }else if(sortType.equalsIgnoreCase(App.getInstance().getString(R.string.block))){
                        sort_data = "" + matchDetailBean.stats.block;
                    }else if(sortType.equalsIgnoreCase(App.getInstance().getString(R.string.clearance))){
                        sort_data = "" + matchDetailBean.stats.clearance;
                    }else if(sortType.equalsIgnoreCase(App.getInstance().getString(R.string.save))){
                        sort_data = "" + matchDetailBean.stats.save;
                    }
                }

                holder.tvTeamMatchSortContent.setText("" + sort_data);
                // The title repeats the sortType text itself, so it follows whatever label the
                // caller passed in.
                holder.tvTeamMatchSortTitle.setText(sortType);
            }
        }
        return convertView;
    }

    /**
     * Keeps the current sortType, so the rows stay in the same display mode.
     */
    public void setMatches(ArrayList<MatchDetailBean> matches) {
        this.matches = matches;
        this.notifyDataSetChanged();
    }

    /**
     * Sets both fields before notifying, so the redraw sees the new list and the new mode
     * together.
     */
    public void setMatches(ArrayList<MatchDetailBean> matches,String sortType) {
        this.matches = matches;
        this.sortType = sortType;
        this.notifyDataSetChanged();
    }

    static class ViewHolder {
        @Nullable
        @BindView(R.id.tv_team_match_sort_content)
        TextView tvTeamMatchSortContent;
        @Nullable
        @BindView(R.id.tv_team_most_score_home)
        TextView tvTeamMostScoreHome;
        @Nullable
        @BindView(R.id.tv_team_a_win_p)
        ImageView tvTeamAWinP;
        @Nullable
        @BindView(R.id.tv_score)
        TextView tvScore;
        @Nullable
        @BindView(R.id.tv_team_b_win_p)
        ImageView tvTeamBWinP;
        @Nullable
        @BindView(R.id.tv_home_preview_date)
        TextView tvHomePreviewDate;
        @Nullable
        @BindView(R.id.rly_result)
        RelativeLayout rlyResult;
        @Nullable
        @BindView(R.id.tv_team_most_score_visiting)
        TextView tvTeamMostScoreVisiting;
        @Nullable
        @BindView(R.id.lly_team_match_sort)
        LinearLayout llyTeamMatchSort;
        @Nullable
        @BindView(R.id.tv_team_match_sort_title)
        TextView tvTeamMatchSortTitle;
        @Nullable
        @BindView(R.id.img_team_match_a)
        ImageView imgTeamMatchA;
        @Nullable
        @BindView(R.id.img_team_match_b)
        ImageView imgTeamMatchB;

        ViewHolder (View view) {
            // The returned Unbinder is not kept, so the views stay bound for as long as the holder
            // lives.
            ButterKnife.bind(this, view);
        }
    }
}
