/*
 * Shows a team's matches in a RecyclerView, either as plain score rows or as rows that also show
 * one chosen statistic for each match. The adapter keeps the match list and a sort key, and
 * updateMatches replaces both and redraws every row. getItemViewType picks one row type for the
 * whole list from the sort key, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder hands the list, position and team id to the holder's own bind method. Each
 * holder fills its views from one MatchDetailBean and opens MatchActivity for that match when the
 * row is tapped.
 */
package com.velbetix.openplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.velbetix.openplayer.activity.match.MatchActivity;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.view.FontTextView;

import java.util.ArrayList;

public class TeamMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The layout ids double as the two view type values that getItemViewType returns.
     */
    private final int itemLayoutId = R.layout.item_team_match;
    private final int sortItemLayoutId = R.layout.item_team_match_sort;
    /**
     * Used by both holders to load logos, read strings and start MatchActivity.
     */
    private Context context;
    /**
     * The team whose matches are listed. Only the sort rows use it, to bold that team's name.
     */
    private String teamId;
    /**
     * Stored as the same list object the caller passes. The holders read it at bind time and again
     * when a row is tapped.
     */
    private ArrayList<MatchDetailBean> matches;
    /**
     * Null until updateMatches is first called, so a newly built adapter shows plain rows.
     */
    private String sortKey;

    /**
     * Built with the first list. updateMatches supplies later lists together with the sort key.
     */
    public TeamMatchAdapter(Context context, String teamId, ArrayList<MatchDetailBean> matches) {
        this.context = context;
        this.teamId = teamId;
        this.matches = matches;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the sort layout id gets a plain row holder.
        if (viewType == sortItemLayoutId) {
            return new ViewHolderSort(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_match_sort, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_match, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder's class decides which bind method runs, so each holder only sees the layout
        // it was built for.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindMatch(context, matches, position, teamId);

        } else if (holder instanceof ViewHolderSort) {
            ((ViewHolderSort) holder).bindSortMatch(context, matches, position, teamId, sortKey);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored: at any given time every row has the same type. Changing sortKey
        // through updateMatches switches all rows together.
        if (isSort()) {
            return sortItemLayoutId;
        } else {
            return itemLayoutId;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return matches == null ? 0 : matches.size();
    }

    public void updateMatches(ArrayList<MatchDetailBean> matches, String sortKey) {
        this.matches = matches;
        this.sortKey = sortKey;
        // A full refresh is needed because a new sortKey can change the view type of every row,
        // not just its data.
        notifyDataSetChanged();
    }

    private boolean isSort() {
        // True only for a non-empty key that does not contain the default_prompt text, which is
        // read through the App instance. For example, a null key, or one containing that prompt,
        // gives plain rows.
        return !TextUtils.isEmpty(sortKey) && !sortKey.contains(App.getInstance().getString(R.string.default_prompt));
    }

    /**
     * Holder for plain match rows. ButterKnife.bind in the constructor fills the fields below
     * through TeamMatchAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.rly_team_match)
        RelativeLayout rlyTeamMatch;
        @Nullable
        @BindView(R.id.tv_team_match_sort_content)
        FontTextView tvTeamMatchSortContent;
        @Nullable
        @BindView(R.id.tv_team_match_sort_title)
        TextView tvTeamMatchSortTitle;
        @Nullable
        @BindView(R.id.img_team_match_a)
        ImageView imgTeamMatchA;
        @Nullable
        @BindView(R.id.tv_team_most_score_home)
        TextView tvTeamMostScoreHome;
        @Nullable
        @BindView(R.id.tv_team_a_win_p)
        ImageView tvTeamAWinP;
        @Nullable
        @BindView(R.id.tv_score)
        FontTextView tvScore;
        @Nullable
        @BindView(R.id.tv_team_b_win_p)
        ImageView tvTeamBWinP;
        @Nullable
        @BindView(R.id.tv_home_preview_date)
        TextView tvHomePreviewDate;
        @Nullable
        @BindView(R.id.rly_result)
        LinearLayout rlyResult;
        @Nullable
        @BindView(R.id.tv_team_most_score_visiting)
        TextView tvTeamMostScoreVisiting;
        @Nullable
        @BindView(R.id.img_team_match_b)
        ImageView imgTeamMatchB;
        @Nullable
        @BindView(R.id.item_team_match_score_date)
        LinearLayout itemTeamMatchScoreDate;

        ViewHolder(View view) {
            super(view);
            // Must run before bindMatch, which uses the fields without null checks.
            ButterKnife.bind(this, view);
        }

        /**
         * Fills the row from the entry at position. A null entry leaves the views as they were,
         * but the click listener is still attached.
         */
        private void bindMatch(final Context context, final ArrayList<MatchDetailBean> mMatches, final int position, String teamId) {
            MatchDetailBean bean = mMatches.get(position);
            if (bean != null) {
                if (bean.team_a != null) {
                    // Prefers short_name, and falls back to name only when short_name is null or
                    // empty.
                    tvTeamMostScoreHome.setText(!TextUtils.isEmpty(bean.team_a.short_name) ? bean.team_a.short_name : bean.team_a.name);
                } else {
                    tvTeamMostScoreHome.setText("");
                }
                // Shows the two full scores; for example, fs_a 2 and fs_b 1 give "2 - 1".
                tvScore.setText(bean.fs_a + " - " + bean.fs_b);
                // Only the marker for the side with the higher score is shown. Each branch sets
                // both markers, because a recycled holder keeps the visibility from its last row.
                if (bean.fs_a > bean.fs_b) {
                    tvTeamAWinP.setVisibility(View.VISIBLE);
                    tvTeamBWinP.setVisibility(View.GONE);
                } else if (bean.fs_a < bean.fs_b) {
                    tvTeamAWinP.setVisibility(View.GONE);
                    tvTeamBWinP.setVisibility(View.VISIBLE);
                } else {
                    // On level scores the ps values decide. For example, 1 - 1 with ps_a 4 and
                    // ps_b 3 shows the A marker, and level ps values hide both markers.
                    if (bean.ps_a > bean.ps_b) {
                        tvTeamAWinP.setVisibility(View.VISIBLE);
                        tvTeamBWinP.setVisibility(View.GONE);
                    } else if (bean.ps_a < bean.ps_b) {
                        tvTeamAWinP.setVisibility(View.GONE);
                        tvTeamBWinP.setVisibility(View.VISIBLE);
                    } else {
                        tvTeamAWinP.setVisibility(View.GONE);
                        tvTeamBWinP.setVisibility(View.GONE);
                    }
                }
                tvHomePreviewDate.setText(TimeUtil.toDateString(bean.start_at));
                if (bean.team_b != null) {
                    tvTeamMostScoreVisiting.setText(!TextUtils.isEmpty(bean.team_b.short_name) ? bean.team_b.short_name : bean.team_b.name);
                } else {
                    tvTeamMostScoreVisiting.setText("");
                }
                if (bean.team_a != null && !TextUtils.isEmpty(bean.team_a.logo_uri)) {
                    // Two override calls are chained, and the later override(30, 30) is the one in
                    // effect. A thumbnail at a tenth of that size loads first, and the blank team
                    // image shows while loading.
                    Glide.with(context).load(bean.team_a.logo_uri)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .override(30, 30).thumbnail(0.1f)
                            .placeholder(R.drawable.ic_blank_team)
                            .dontAnimate()
                            .into(imgTeamMatchA);
                } else {
                    // Cancels any load still pending for this recycled view, so an earlier row's
                    // logo cannot arrive after the blank image is set.
                    Glide.clear(imgTeamMatchA);
                    imgTeamMatchA.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_blank_team));
                }

                if (bean.team_b != null && !TextUtils.isEmpty(bean.team_b.logo_uri)) {
                    Glide.with(context).load(bean.team_b.logo_uri)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .thumbnail(0.1f).override(30, 30)
                            .placeholder(R.drawable.ic_blank_team)
                            .dontAnimate()
                            .into(imgTeamMatchB);
                } else {
                    Glide.clear(imgTeamMatchB);
                    imgTeamMatchB.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_blank_team));
                }
            }
            // The listener captures mMatches and position from this bind and reads the entry again
            // when tapped. So it opens whatever that list holds at that index at tap time.
            rlyTeamMatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,
                            MatchActivity.class);
                    MatchDetailBean match = mMatches.get(position);
                    // A row without a match opens nothing.
                    if (match == null) return;
                    intent.putExtra("match_detail", match);
                    // Status "Played", in any letter case, is sent as 1. Every other status,
                    // a missing one too, is sent as 0.
                    intent.putExtra("status", "Played".equalsIgnoreCase(match.status) ? 1 : 0);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holder for sort rows. It works like ViewHolder, but also shows the chosen statistic and its
     * title, and bolds the listed team.
     */
    public static class ViewHolderSort extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.lly_team_match)
        LinearLayout llyTeamMatch;
        @Nullable
        @BindView(R.id.tv_team_match_sort_content)
        FontTextView tvTeamMatchSortContent;
        @Nullable
        @BindView(R.id.tv_team_match_sort_title)
        TextView tvTeamMatchSortTitle;
        @Nullable
        @BindView(R.id.lly_team_match_sort)
        LinearLayout llyTeamMatchSort;
        @Nullable
        @BindView(R.id.img_team_match_a)
        ImageView imgTeamMatchA;
        @Nullable
        @BindView(R.id.tv_team_most_score_home)
        TextView tvTeamMostScoreHome;
        @Nullable
        @BindView(R.id.tv_team_a_win_p)
        ImageView tvTeamAWinP;
        @Nullable
        @BindView(R.id.tv_score)
        FontTextView tvScore;
        @Nullable
        @BindView(R.id.tv_team_b_win_p)
        ImageView tvTeamBWinP;
        @Nullable
        @BindView(R.id.tv_home_preview_date)
        FontTextView tvHomePreviewDate;
        @Nullable
        @BindView(R.id.rly_result)
        LinearLayout rlyResult;
        @Nullable
        @BindView(R.id.tv_team_most_score_visiting)
        TextView tvTeamMostScoreVisiting;
        @Nullable
        @BindView(R.id.img_team_match_b)
        ImageView imgTeamMatchB;
        @Nullable
        @BindView(R.id.item_team_match_score_date)
        LinearLayout itemTeamMatchScoreDate;

        ViewHolderSort(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * sortKey is non-empty here, because this holder type is only used while isSort() holds.
         */
        private void bindSortMatch(final Context context, final ArrayList<MatchDetailBean> mMatches, final int position, String teamId, String sortKey) {
            MatchDetailBean bean = mMatches.get(position);
            if (bean != null) {
                if (bean.team_a != null) {
                    // team_a's id is compared with teamId, ignoring case. A match bolds the home
                    // name; otherwise the visiting name is bolded. Both typefaces are set every
                    // time, because recycled holders keep the last style.
                    if (bean.team_a.id.equalsIgnoreCase(teamId)) {
                        tvTeamMostScoreHome.setTypeface(null, Typeface.BOLD);
                        tvTeamMostScoreVisiting.setTypeface(null, Typeface.NORMAL);
                    } else {
                        tvTeamMostScoreVisiting.setTypeface(null, Typeface.BOLD);
                        tvTeamMostScoreHome.setTypeface(null, Typeface.NORMAL);
                    }
                    tvTeamMostScoreHome.setText(!TextUtils.isEmpty(bean.team_a.short_name) ? bean.team_a.short_name : bean.team_a.name);
                } else {
                    // Without team_a, neither name is bold.
                    tvTeamMostScoreHome.setText("");
                    tvTeamMostScoreHome.setTypeface(null, Typeface.NORMAL);
                    tvTeamMostScoreVisiting.setTypeface(null, Typeface.NORMAL);
                }
                // Score text and winner markers follow the same rules as in bindMatch.
                tvScore.setText(bean.fs_a + " - " + bean.fs_b);
                if (bean.fs_a > bean.fs_b) {
                    tvTeamAWinP.setVisibility(View.VISIBLE);
                    tvTeamBWinP.setVisibility(View.GONE);
                } else if (bean.fs_a < bean.fs_b) {
                    tvTeamAWinP.setVisibility(View.GONE);
                    tvTeamBWinP.setVisibility(View.VISIBLE);
                } else {
                    if (bean.ps_a > bean.ps_b) {
                        tvTeamAWinP.setVisibility(View.VISIBLE);
                        tvTeamBWinP.setVisibility(View.GONE);
                    } else if (bean.ps_a < bean.ps_b) {
                        tvTeamAWinP.setVisibility(View.GONE);
                        tvTeamBWinP.setVisibility(View.VISIBLE);
                    } else {
                        tvTeamAWinP.setVisibility(View.GONE);
                        tvTeamBWinP.setVisibility(View.GONE);
                    }
                }
                tvHomePreviewDate.setText(TimeUtil.toDateString(bean.start_at));
                if (bean.team_b != null) {
                    tvTeamMostScoreVisiting.setText(!TextUtils.isEmpty(bean.team_b.short_name) ? bean.team_b.short_name : bean.team_b.name);
                } else {
                    tvTeamMostScoreVisiting.setText("");
                }
                // Stays empty when stats is null, or when sortKey matches none of the labels
                // below.
                String sortContent = "";
                if (bean.stats != null) {
                    // sortKey is compared, ignoring case, with each localized label in turn, and
                    // the first match picks the statistic.
                    if (sortKey.equalsIgnoreCase(context.getString(R.string.goal))) {
                        sortContent = bean.stats.goal_scored + "";
                    } else if (sortKey.equalsIgnoreCase(context.getString(R.string.lose_goal))) {
                        sortContent = bean.stats.goal_against + "";
                    } else if (sortKey.equalsIgnoreCase(context.getString(R.string.difference_goal))) {
                        sortContent = bean.stats.goal_difference + "";
                    } else if (sortKey.equalsIgnoreCase(context.getString(R.string.shot))) {
                        // The ints are added before the trailing empty string joins them, so 3, 2,
                        // 1 and 1 give "7", not "3211".
                        sortContent = bean.stats.shot_on_target + bean.stats.shot_off_target + bean.stats.woodwork + bean.stats.blocked + "";
                    } else if (sortKey.equalsIgnoreCase(context.getString(R.string.shot_on))) {
                        sortContent = bean.stats.shot_on_target + "";
                    } else if (sortKey.equalsIgnoreCase(context.getString(R.string.shot_off))) {
                        sortContent = bean.stats.shot_off_target + "";
                    } else if (sortKey.equalsIgnoreCase(context.getString(R.string.shot_woodwork))) {
                        sortContent = bean.stats.woodwork + "";
                    } else if (sortKey.equalsIgnoreCase(context.getString(R.string.shot_rate))) {
                        // Percentages go through BigDecimalUtil.format with 0 as its second
                        // argument, and then get a % sign appended.
                        sortContent = BigDecimalUtil.format(bean.stats.shooting_accuracy, 0) + "%";
                    } else if (sortKey.equalsIgnoreCase(context.getString(R.string.control_rate))) {
                        sortContent = BigDecimalUtil.format(bean.stats.ctrl_ratio, 0) + "%";
                    } else if (sortKey.equalsIgnoreCase(context.getString(R.string.passing))) {
                        // Total passes are successful plus unsuccessful; for example, 40 and 10
                        // give "50".
                        sortContent = bean.stats.successful_pass + bean.stats.unsuccessful_pass + "";
                    } else if (sortKey.equalsIgnoreCase(context.getString(R.string.passing_success))) {
                        sortContent = bean.stats.successful_pass + "";
                    } else if (sortKey.equalsIgnoreCase(context.getString(R.string.passing_success_rate))) {
                        sortContent = BigDecimalUtil.format(bean.stats.passing_accuracy, 0) + "%";
                    } else if (sortKey.equalsIgnoreCase(context.getString(R.string.tackle))) {
                        sortContent = bean.stats.tackle_won + "";
                    } else if (sortKey.equalsIgnoreCase(context.getString(R.string.interception))) {
                        sortContent = bean.stats.interception + "";
                    } else if (sortKey.equalsIgnoreCase(context.getString(R.string.block))) {
                        sortContent = bean.stats.block + "";
                    } else if (sortKey.equalsIgnoreCase(context.getString(R.string.clearance))) {
                        sortContent = bean.stats.clearance + "";
                    } else if (sortKey.equalsIgnoreCase(context.getString(R.string.save))) {
                        sortContent = bean.stats.save + "";
                    }
                }
                tvTeamMatchSortContent.setText(sortContent + "");
                // The title is the sort key text itself.
                tvTeamMatchSortTitle.setText(sortKey);
                // Logos load as in bindMatch, with the blank team image when a team or its
                // logo_uri is missing.
                if (bean.team_a != null && !TextUtils.isEmpty(bean.team_a.logo_uri)) {
                    Glide.with(context).load(bean.team_a.logo_uri)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .override(30, 30).thumbnail(0.1f)
                            .placeholder(R.drawable.ic_blank_team)
                            .dontAnimate()
                            .into(imgTeamMatchA);
                } else {
                    Glide.clear(imgTeamMatchA);
                    imgTeamMatchA.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_blank_team));
                }

                if (bean.team_b != null && !TextUtils.isEmpty(bean.team_b.logo_uri)) {
                    Glide.with(context).load(bean.team_b.logo_uri)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .thumbnail(0.1f).override(30, 30)
                            .placeholder(R.drawable.ic_blank_team)
                            .dontAnimate()
                            .into(imgTeamMatchB);
                } else {
                    Glide.clear(imgTeamMatchB);
                    imgTeamMatchB.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_blank_team));
                }
            }
            // Taps are handled as in bindMatch, reading the entry at this bound position at the
            // moment of the tap.
            llyTeamMatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,
                            MatchActivity.class);
                    MatchDetailBean matchDetailBean = mMatches.get(position);
                    if (matchDetailBean == null) return;
                    intent.putExtra("match_detail", matchDetailBean);
                    intent.putExtra("status", "Played".equalsIgnoreCase(matchDetailBean.status) ? 1 : 0);
                    context.startActivity(intent);
                }
            });
        }
    }
}
