/*
 * Shows a list of scheduled matches in an AdapterView, filling one recycled row per
 * MatchDetailBean. getView reuses the row's ViewHolder kept in the view's tag. It loads team logos
 * through Glide, sets team names, and picks the score text, date text and winner marks from the
 * match status. setMatches swaps the backing list and asks the view to redraw. The currentMatch
 * field is overwritten on every getView call, so it only holds the match of the row drawn last.
 */
package com.velbetix.openplayer.adapter;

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
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.util.MatchUtil;

import java.util.ArrayList;

public class ScheduleFixtureAdapter extends BaseAdapter {
    /**
     * Stored as given, not copied, and may be null; getCount then reports zero rows.
     */
    private ArrayList<MatchDetailBean> matches;
    private MatchDetailBean currentMatch;

    public ScheduleFixtureAdapter(ArrayList<MatchDetailBean> list) {
        matches = list;
    }

    @Override
    public int getCount() {
        return matches == null ? 0 : matches.size();
    }

    @Override
    public Object getItem(final int position) {
        // Returns the position itself rather than the MatchDetailBean, so callers must index the
        // list to reach the match.
        return position;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when the AdapterView offers no recycled view. attachToRoot is
        // false because the AdapterView adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_match, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row always carries the holder set as its tag when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        // Views are written only for non-null parts. A null match leaves the views untouched; a
        // null team shows the blank logo and an empty name.
        currentMatch = matches.get(position);
        if (currentMatch != null) {
            if (currentMatch.team_a != null) {
                //A 队情况
                if (!TextUtils.isEmpty(currentMatch.team_a.logo_uri)) {
                    // The blank team badge stays as placeholder while the remote logo loads, and
                    // dontAnimate swaps it in without a fade.
                    Glide.with(parent.getContext()).load(currentMatch.team_a.logo_uri)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .placeholder(R.drawable.ic_blank_team_small)
                            .dontAnimate().into(holder.ivResultTeamALogo);
                } else {
                    // Clearing cancels any load still pending on this recycled ImageView, so a
                    // logo from the row's previous match cannot arrive later and replace the blank
                    // badge.
                    Glide.clear(holder.ivResultTeamALogo);
                    holder.ivResultTeamALogo.setImageResource(R.drawable.ic_blank_team_small);
                }
                // The short name is preferred; a null or empty short_name falls back to the full
                // name.
                holder.tvResultTeamAName.setText(TextUtils.isEmpty(currentMatch.team_a.short_name) ? currentMatch.team_a.name
                        : currentMatch.team_a.short_name);
            } else {
                // Every path writes the logo and name, so a recycled row never keeps the previous
                // match's team.
                Glide.clear(holder.ivResultTeamALogo);
                holder.ivResultTeamALogo.setImageResource(R.drawable.ic_blank_team_small);
                holder.tvResultTeamAName.setText("");
            }
            if (currentMatch.team_b != null) {
                //B 队情况
                if (!TextUtils.isEmpty(currentMatch.team_b.logo_uri)) {
                    Glide.with(parent.getContext()).load(currentMatch.team_b.logo_uri)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .placeholder(R.drawable.ic_blank_team_small)
                            .dontAnimate().into(holder.ivResultTeamBLogo);
                } else {
                    Glide.clear(holder.ivResultTeamBLogo);
                    holder.ivResultTeamBLogo.setImageResource(R.drawable.ic_blank_team_small);
                }
                holder.tvResultTeamBName.setText(TextUtils.isEmpty(currentMatch.team_b.short_name) ? currentMatch.team_b.name
                        : currentMatch.team_b.short_name);
            } else {
                Glide.clear(holder.ivResultTeamBLogo);
                holder.ivResultTeamBLogo.setImageResource(R.drawable.ic_blank_team_small);
                holder.tvResultTeamBName.setText("");
            }

            //比分 情况
            LogUtil.debug("matchesBean.status: " + currentMatch.status);
            // The literal is the receiver, so a null status matches none of the named cases and
            // falls through to the scheduled-fixture branch.
            if ("Playing".equalsIgnoreCase(currentMatch.status)) {
                // Scores are joined with a dash, e.g. fs_a 2 and fs_b 1 give "2-1".
                holder.tvScore.setText(currentMatch.fs_a + "-" + currentMatch.fs_b);
                holder.tvHomePreviewDate.setText(MatchUtil.getMatchStatusText(currentMatch.match_period));
                // Both marks are hidden explicitly because a recycled row may still show one from
                // a finished match.
                holder.imgTeamAWin.setVisibility(View.GONE);
                holder.imgTeamBWin.setVisibility(View.GONE);
            } else if ("Played".equalsIgnoreCase(currentMatch.status)) {
                holder.tvScore.setText(currentMatch.fs_a + "-" + currentMatch.fs_b);
                holder.tvHomePreviewDate.setText(TimeUtil.toDateString(currentMatch.start_at));
                //胜利队标识
                if (currentMatch.fs_a > currentMatch.fs_b) {
                    holder.imgTeamAWin.setVisibility(View.VISIBLE);
                    holder.imgTeamBWin.setVisibility(View.GONE);
                } else if (currentMatch.fs_a < currentMatch.fs_b) {
                    holder.imgTeamAWin.setVisibility(View.GONE);
                    holder.imgTeamBWin.setVisibility(View.VISIBLE);
                } else if (currentMatch.ps_a > currentMatch.ps_b) {
                    holder.imgTeamAWin.setVisibility(View.VISIBLE);
                    holder.imgTeamBWin.setVisibility(View.GONE);
                } else if (currentMatch.ps_a < currentMatch.ps_b) {
                    holder.imgTeamAWin.setVisibility(View.GONE);
                    holder.imgTeamBWin.setVisibility(View.VISIBLE);
                } else {
                    holder.imgTeamAWin.setVisibility(View.GONE);
                    holder.imgTeamBWin.setVisibility(View.GONE);
                }
            } else if ("Abandoned".equalsIgnoreCase(currentMatch.status)) {
                // An abandoned match with a leader shows its score and winner mark. A level one
                // shows the kickoff time like an unplayed fixture, and both win marks are
                // hidden.
                if (currentMatch.fs_a > currentMatch.fs_b) {
                    holder.imgTeamAWin.setVisibility(View.VISIBLE);
                    holder.imgTeamBWin.setVisibility(View.GONE);
                    holder.tvScore.setText(currentMatch.fs_a + "-" + currentMatch.fs_b);
                    holder.tvHomePreviewDate.setText(TimeUtil.toDateString(currentMatch.start_at));
                } else if (currentMatch.fs_a < currentMatch.fs_b) {
                    holder.imgTeamAWin.setVisibility(View.GONE);
                    holder.imgTeamBWin.setVisibility(View.VISIBLE);
                    holder.tvScore.setText(currentMatch.fs_a + "-" + currentMatch.fs_b);
                    holder.tvHomePreviewDate.setText(TimeUtil.toDateString(currentMatch.start_at));
                } else {
                    holder.imgTeamAWin.setVisibility(View.GONE);
                    holder.imgTeamBWin.setVisibility(View.GONE);
                    // A level abandoned match shows its kickoff time in the score slot instead of
                    // a score.
                    holder.tvScore.setText(TimeUtil.toTimeString(currentMatch.start_at));
                    holder.tvHomePreviewDate.setText(TimeUtil.toDateString(currentMatch.start_at));
                }
            } else {
                // Covers every other status, including null and any unlisted value. The row is
                // shown as unplayed, with the kickoff time in the score slot and the date below
                // it.
                holder.imgTeamAWin.setVisibility(View.GONE);
                holder.imgTeamBWin.setVisibility(View.GONE);
                holder.tvScore.setText(TimeUtil.toTimeString(currentMatch.start_at));
                holder.tvHomePreviewDate.setText(TimeUtil.toDateString(currentMatch.start_at));
            }
        }
        return convertView;
    }

    /**
     * The new list may be null, which makes getCount report zero rows. notifyDataSetChanged makes
     * the AdapterView call getView again for the visible rows.
     */
    public void setMatches(ArrayList<MatchDetailBean> matchList) {
        this.matches = matchList;
        notifyDataSetChanged();
    }

    /**
     * Every field is marked nullable because a missing id leaves it null. getView writes to the
     * score, date, logo, name and win-mark views without checks, so the row layout is expected to
     * supply those ids.
     */
    static class ViewHolder {
        @Nullable
        @BindView(R.id.rly_item_schedule)
        RelativeLayout rlyItemSchedule;
        @Nullable
        @BindView(R.id.tv_week)
        TextView tvWeek;
        @Nullable
        @BindView(R.id.tv_score)
        TextView tvScore;
        @Nullable
        @BindView(R.id.tv_home_preview_date)
        TextView tvHomePreviewDate;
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
            // Fills the fields through the ScheduleFixtureAdapter$ViewHolder_ViewBinding class
            // above, which looks up each id under the row view.
            ButterKnife.bind(this, view);
        }
    }
}
