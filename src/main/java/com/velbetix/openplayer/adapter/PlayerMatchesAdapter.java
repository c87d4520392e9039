/*
 * Feeds a RecyclerView with one row per match of a player, using one of two row layouts.
 * getItemViewType picks the layout from sortKey: with no key, or a key containing the
 * default_prompt text, rows use the detailed item_player_match layout; otherwise they use the
 * compact sort layout. Both holders receive the same matches list and sortKey from
 * onBindViewHolder. They fill in the score, winner marks, team logos and names, then show stats
 * chosen by player position or by the sort key, and open a match screen on tap. updateData
 * replaces the list and the key together and redraws every row.
 */
package com.velbetix.openplayer.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.velbetix.openplayer.activity.match.MatchPlayerDetailActivity;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.entity.PlayerMatchesInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter state changes only through the constructor and updateData. sortKey starts as null, so
 * rows use the detailed layout until updateData supplies a key.
 */
public class PlayerMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two layout resource ids double as view type values. getItemViewType returns them, and
     * onCreateViewHolder inflates by comparing against them.
     */
    private final int sortItemLayoutId = R.layout.item_player_match_sort;
    private final int itemLayoutId = R.layout.item_player_match;
    /**
     * Held by reference and not copied, so the adapter and its caller share the same list object.
     */
    private ArrayList<PlayerMatchesInfoBean.ListBean> matches;
    private Context context;
    /**
     * Label of the stat being sorted on, compared case-insensitively against string resources in
     * both holders. Null or empty means no sort.
     */
    private String sortKey;
    private String playerId;

    /**
     * playerId is handed to every ViewHolder bind and sent to MatchPlayerDetailActivity as
     * player_id.
     */
    public PlayerMatchesAdapter(Context context, ArrayList<PlayerMatchesInfoBean.ListBean> playerData, String playerId) {
        this.context = context;
        this.playerId = playerId;
        this.matches = playerData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is one of the two layout ids from getItemViewType. Anything other than the sort
        // layout id falls through to the detailed holder.
        if (viewType == sortItemLayoutId) {
            return new ViewHolderSort(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_match_sort, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_match, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The choice depends only on sortKey, not on position, so all rows share one layout at a
        // time. Example: a null or empty sortKey gives itemLayoutId, while a key equal to the goal
        // label gives sortItemLayoutId. contains is used rather than equals, so any key that holds
        // the default prompt text counts as unsorted.
        if (TextUtils.isEmpty(sortKey) || sortKey.contains(App.getInstance().getString(R.string.default_prompt))) {
            return itemLayoutId;
        } else {
            return sortItemLayoutId;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class. Both bindData methods call matches.get(position) themselves,
        // so position must lie within the current list.
        if (holder instanceof ViewHolder) {

            ((ViewHolder) holder).bindData(context, matches, position, sortKey, playerId);
        } else if (holder instanceof ViewHolderSort) {

            ((ViewHolderSort) holder).bindData(context, matches, position, sortKey, playerId);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty view rather than an exception.
        return matches == null ? 0 : matches.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the row position, so it follows the slot rather than the match in it.
        return position;
    }

    /**
     * Both fields are replaced before the notify so that view types and bound data agree.
     * notifyDataSetChanged makes the view ask getItemViewType again, so a changed key switches the
     * layout of every row.
     */
    public void updateData(ArrayList<PlayerMatchesInfoBean.ListBean> matches, String sortKey) {
        this.matches = matches;
        this.sortKey = sortKey;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.lly_player_match)
        LinearLayout llyPlayerMatch;
        @Nullable
        @BindView(R.id.item_player_match)
        RelativeLayout rlyPlayerMatch;
        @Nullable
        @BindView(R.id.tv_week)
        TextView tvWeek;
        @Nullable
        @BindView(R.id.iv_team_a_win_p)
        ImageView tvTeamAWinP;
        @Nullable
        @BindView(R.id.tv_ps_a)
        TextView tvPsA;
        @Nullable
        @BindView(R.id.tv_score)
        TextView tvScore;
        @Nullable
        @BindView(R.id.tv_ps_b)
        TextView tvPsB;
        @Nullable
        @BindView(R.id.iv_team_b_win_p)
        ImageView tvTeamBWinP;
        @Nullable
        @BindView(R.id.tv_home_preview_date)
        TextView tvHomePreviewDate;
        @Nullable
        @BindView(R.id.iv_result_team_a_logo)
        ImageView imgTeamMatchA;
        @Nullable
        @BindView(R.id.tv_result_team_a_name)
        TextView tvTeamMostScoreHome;
        @Nullable
        @BindView(R.id.iv_result_team_b_logo)
        ImageView imgTeamMatchB;
        @Nullable
        @BindView(R.id.tv_result_team_b_name)
        TextView tvTeamMostScoreVisiting;
        @Nullable
        @BindView(R.id.tv_attend_content_1)
        TextView tvAttendContent1;
        @Nullable
        @BindView(R.id.tv_attend_title_1)
        TextView tvAttendTitle1;
        @Nullable
        @BindView(R.id.tv_attend_content_2)
        TextView tvAttendContent2;
        @Nullable
        @BindView(R.id.tv_attend_title_2)
        TextView tvAttendTitle2;
        @Nullable
        @BindView(R.id.tv_attend_content_3)
        TextView tvAttendContent3;
        @Nullable
        @BindView(R.id.tv_attend_title_3)
        TextView tvAttendTitle3;
        @Nullable
        @BindView(R.id.tv_attend_content_4)
        TextView tvAttendContent4;
        @Nullable
        @BindView(R.id.tv_attend_title_4)
        TextView tvAttendTitle4;
        @Nullable
        @BindView(R.id.lly_sort_match)
        LinearLayout llySortMatch;
        @Nullable
        @BindView(R.id.tv_sort_match_content)
        TextView tvTeamMatchSortContent;
        @Nullable
        @BindView(R.id.tv_sort_match)
        TextView tvSortMatch;
        @Nullable
        @BindView(R.id.item_player_match_detail)
        LinearLayout itemPlayerMatchDetail;

        /**
         * Binding happens here, before onBindViewHolder can call bindData on these fields.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Fills the row for the match at position in stages: winner marks and score, logos and
         * names, a first stats pass, then a position-driven pass over titles and contents 1 to 4.
         * After that come the sort-or-detail switch and the two click listeners. Later stages
         * overwrite earlier ones, so the order of these blocks decides what the user finally sees.
         */
        private void bindData(final Context context, ArrayList<PlayerMatchesInfoBean.ListBean> matches, int
                position, String sortKey, final String playerId) {
            final PlayerMatchesInfoBean.ListBean match = matches.get(position);
            if (match != null) {
                // A winner mark shows for the side with the higher fs value. On a tie the ps
                // values decide, and if those also tie neither mark shows. Example: fs 1-1 with ps
                // 4-3 shows only team A's mark, while fs 2-2 with ps 0-0 hides both. Both
                // visibilities are set on every path because holders are reused.
                if (match.fs_a > match.fs_b) {
                    tvTeamAWinP.setVisibility(View.VISIBLE);
                    tvTeamBWinP.setVisibility(View.GONE);
                } else if (match.fs_a < match.fs_b) {
                    tvTeamAWinP.setVisibility(View.GONE);
                    tvTeamBWinP.setVisibility(View.VISIBLE);
                } else {
                    tvTeamAWinP.setVisibility(View.GONE);
                    tvTeamBWinP.setVisibility(View.GONE);
                    if (match.ps_a > match.ps_b) {
                        tvTeamAWinP.setVisibility(View.VISIBLE);
                        tvTeamBWinP.setVisibility(View.GONE);
                    } else if (match.ps_a < match.ps_b) {
                        tvTeamAWinP.setVisibility(View.GONE);
                        tvTeamBWinP.setVisibility(View.VISIBLE);
                    } else {
                        tvTeamAWinP.setVisibility(View.GONE);
                        tvTeamBWinP.setVisibility(View.GONE);
                    }
                }
                // Only the fs values appear in the score text, such as "2 - 1". The ps values only
                // affect the marks.
                tvScore.setText(match.fs_a + " - " + match.fs_b);
                tvHomePreviewDate.setText(TimeUtil.toDateString(match.start_at));
                // The tag is set from the same logo_uri it is compared with next, so Glide runs
                // only when team_a and its logo_uri are both non-null. With a null team_a, the
                // null tag ends the check before match.team_a is read. The blank team drawable is
                // set first so a reused view never keeps the previous row's logo.
                imgTeamMatchA.setTag(match.team_a != null ? match.team_a.logo_uri : null);
                imgTeamMatchA.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_blank_team));
                if ((imgTeamMatchA.getTag() != null) && imgTeamMatchA.getTag().equals(match.team_a
                        .logo_uri)) {
                    // DiskCacheStrategy.ALL keeps both the fetched and the resized image on disk.
                    // thumbnail(0.1f) shows a tenth-size load first, and ic_blank_team stays as
                    // the placeholder. The second override call sets the target size to 30 by 30.
                    Glide.with(context).load(match.team_a.logo_uri).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer
                            .MIN_VALUE, Integer.MIN_VALUE).override(30, 30).thumbnail(0.1f).placeholder(R.drawable
                            .ic_blank_team).into(imgTeamMatchA);
                }
                if (match.team_a != null) {
                    // A non-empty short_name wins over name. A null team_a clears the text so a
                    // recycled row does not show an old name.
                    tvTeamMostScoreHome.setText(!TextUtils.isEmpty(match.team_a.short_name) ? match.team_a
                            .short_name : match.team_a.name);
                } else {
                    tvTeamMostScoreHome.setText("");
                }
                // Same tag guard and placeholder reset as for team A, applied to team_b.
                imgTeamMatchB.setTag(match.team_b != null ? match.team_b.logo_uri : null);
                imgTeamMatchB.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_blank_team));
                if ((imgTeamMatchB.getTag() != null) && imgTeamMatchB.getTag().equals(match.team_b
                        .logo_uri)) {
                    Glide.with(context).load(match.team_b.logo_uri).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer
                            .MIN_VALUE, Integer.MIN_VALUE).override(30, 30).thumbnail(0.1f).placeholder(R.drawable
                            .ic_blank_team).into(imgTeamMatchB);
                }
                if (match.team_b != null) {
                    tvTeamMostScoreVisiting.setText(!TextUtils.isEmpty(match.team_b.short_name) ?
                            match.team_b.short_name : match.team_b.name);
                } else {
                    tvTeamMostScoreVisiting.setText("");
                }
                // First stats pass: goals, total shots (off target, on target, woodwork and
                // blocked), minutes and avg_rating. Example: 2 off, 3 on, 1 woodwork and 1 blocked
                // shows 7. The position pass below rewrites contents 3 and 4 with rating instead
                // of avg_rating, and most of its branches also rewrite contents 1 and 2.
                if(match.stats!=null){
                    tvAttendContent1.setText("" + (match.stats.goal));
                    tvAttendContent2.setText("" + (match.stats.shot_off_target + match.stats.shot_on_target + match.stats.woodwork + match.stats.blocked));
                    tvAttendContent3.setText("" + (match.stats.playing_minutes));
                    tvAttendContent4.setText(BigDecimalUtil.format(match.stats.avg_rating, 1));
                }


            }else{
                // With no match, only the two logos are reset to the blank drawable.
                imgTeamMatchA.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_blank_team));
                imgTeamMatchB.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_blank_team));
            }

            // Titles 3 and 4 are set whether or not there is a match.
            tvAttendTitle3.setText(context.getResources().getString(R.string.appearance_time));
            tvAttendTitle4.setText(context.getResources().getString(R.string.rating));

            // Second pass: titles 1 and 2 and their contents depend on stats.position and on
            // whether goal and goal_assist are zero. A null position, or "U" in any case, shows
            // goals and assists. This also keeps the later contains calls from meeting a null
            // position.
            if (match != null && match.stats != null) {
            tvAttendContent3.setText("" + (match.stats.playing_minutes));
            tvAttendContent4.setText(BigDecimalUtil.format(match.stats.rating, 1));
            if (match.stats.position == null || match.stats.position
                    .equalsIgnoreCase("U")) {
                tvAttendTitle1.setText(context.getResources().getString(R.string.goal));
                tvAttendTitle2.setText(context.getResources().getString(R.string.assists));

                tvAttendContent1.setText("" + match.stats.goal);
                tvAttendContent2.setText("" + match.stats.goal_assist);

            } else {
                // defensive stats keyed "1".."4", sorted by value descending, then by key
                Map<String, Integer> map = new HashMap<String, Integer>();
                // Each key stands for one defensive stat, so after sorting the winning entry can
                // be mapped back to a title and a value. The map always holds four distinct keys,
                // so list.get(0) and list.get(1) are always present.
                map.put("1", match.stats.tackle_won);
                map.put("2", match.stats.interception);
                map.put("3", match.stats.clearance);
                map.put("4", match.stats.block);
                List<Map.Entry<String, Integer>> list = new ArrayList<Map
                        .Entry<String, Integer>>(map.entrySet());

                // Example: tackle_won 2, interception 5, clearance 5 and block 0 sort to keys 2,
                // 3, 1, 4. list.get(0) is then interception and list.get(1) is clearance; the key
                // order breaks the 5-5 tie.
                Collections.sort(list, new Comparator<Map.Entry<String, Integer>>() {
                    @Override
                    public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer>
                            o2) {
                        // Compares the values in reverse for descending order, and falls back to
                        // ascending key order when they are equal. This makes the result
                        // independent of HashMap iteration order.
                        if (o2.getValue().compareTo(o1.getValue()) == 0) {
                            return o1.getKey().compareTo(o2.getKey());
                        } else
                            return o2.getValue().compareTo(o1.getValue());
                    }
                });
                // Three cases follow: goal and goal_assist both non-zero, both zero, or exactly
                // one non-zero.
                if (match.stats.goal != 0 && match.stats.goal_assist != 0) {
                    tvAttendTitle1.setText(context.getResources().getString(R.string.goal));
                    tvAttendTitle2.setText(context.getResources().getString(R.string.assists));

                    tvAttendContent1.setText("" + match.stats.goal);
                    tvAttendContent2.setText("" + match.stats.goal_assist);
                } else if (match.stats.goal == 0 && match.stats.goal_assist == 0) {
                    // With no goal or assist, the position picks the stats. The checks run in the
                    // order F, M, D, then an exact "GK" ignoring case, so a position containing
                    // several of these letters takes the first that matches. A position matching
                    // none leaves titles and contents 1 and 2 untouched by this pass.
                    if (match.stats.position.contains("F")) {
                        // Forwards: when shot_on_target and successful_pass are both non-zero,
                        // those two are shown. When both are zero, the row falls back to tackles
                        // and interceptions. When exactly one is non-zero, it is shown first and
                        // the top defensive stat second.
                        if (match.stats.shot_on_target != 0 && match.stats.successful_pass != 0) {
                            tvAttendTitle1.setText(context.getResources().getString(R.string
                                    .shot_on));
                            tvAttendContent1.setText("" + match.stats.shot_on_target);
                            tvAttendTitle2.setText(context.getResources().getString(R.string
                                    .passing_success));
                            tvAttendContent2.setText("" + match.stats.successful_pass);
                        } else if (match.stats.shot_on_target == 0 && match.stats.successful_pass ==
                                0) {
                            tvAttendTitle1.setText(context.getResources().getString(R.string.tackle));
                            tvAttendTitle2.setText(context.getResources().getString(R.string
                                    .interception));
                            tvAttendContent1.setText("" + match.stats.tackle_won);
                            tvAttendContent2.setText("" + match.stats.interception);
                        } else if (match.stats.shot_on_target != 0 || match.stats.successful_pass !=
                                0) {
                            // Example: shot_on_target 0 and successful_pass 12 puts passing
                            // success in slot 1. With tackle_won 4 as the largest defensive stat,
                            // tackles fill slot 2.
                            if (match.stats.shot_on_target == 0) {
                                tvAttendTitle1.setText(context.getResources().getString(R.string
                                        .passing_success));
                                tvAttendContent1.setText("" + match.stats.successful_pass);
                            } else {
                                tvAttendTitle1.setText(context.getResources().getString(R.string
                                        .shot_on));
                                tvAttendContent1.setText("" + match.stats.shot_on_target);
                            }
                            if (list.get(0).getKey().equals("1")) {
                                tvAttendTitle2.setText(context.getResources().getString(R.string
                                        .tackle));
                                tvAttendContent2.setText("" + match.stats.tackle_won);
                            } else if (list.get(0).getKey().equals("2")) {
                                tvAttendTitle2.setText(context.getResources().getString(R.string
                                        .interception));
                                tvAttendContent2.setText("" + match.stats.interception);
                            } else if (list.get(0).getKey().equals("3")) {
                                tvAttendTitle2.setText(context.getResources().getString(R.string
                                        .clearance));
                                tvAttendContent2.setText("" + match.stats.clearance);
                            } else if (list.get(0).getKey().equals("4")) {
                                tvAttendTitle2.setText(context.getResources().getString(R.string
                                        .block));
                                tvAttendContent2.setText("" + match.stats.block);
                            }
                        }
                    } else if (match.stats.position.contains("M")) {

                        // Midfielders show successful passes and total passes, the total being
                        // successful plus unsuccessful. For example, 30 and 5 give 35.
                        tvAttendTitle1.setText(context.getResources().getString(R.string
                                .passing_success));
                        tvAttendTitle2.setText(context.getResources().getString(R.string.passing));

                        tvAttendContent1.setText("" + match.stats.successful_pass);
                        tvAttendContent2.setText("" + (match.stats
                                .successful_pass + match.stats.unsuccessful_pass));

                    } else if (match.stats.position.contains("D")) {
                        // Defenders show the two largest defensive stats in sorted order:
                        // list.get(0) goes into slot 1 and list.get(1) into slot 2.
                        if (list.get(0).getKey()
                                .equals("1")) {
                            tvAttendTitle1.setText(context.getResources().getString(R.string.tackle));
                            tvAttendContent1.setText("" + match.stats.tackle_won);
                        } else if (list.get(0).getKey()
                                .equals("2")) {
                            tvAttendTitle1.setText(context.getResources().getString(R.string
                                    .interception));
                            tvAttendContent1.setText("" + match.stats.interception);
                        } else if (list.get(0).getKey()
                                .equals("3")) {
                            tvAttendTitle1.setText(context.getResources().getString(R.string
                                    .clearance));
                            tvAttendContent1.setText("" + match.stats.clearance);
                        } else if (list.get(0).getKey()
                                .equals("4")) {
                            tvAttendTitle1.setText(context.getResources().getString(R.string
                                    .block));
                            tvAttendContent1.setText("" + match.stats.block);
                        }
                        if (list.get(1).getKey()
                                .equals("1")) {
                            tvAttendTitle2.setText(context.getResources().getString(R.string.tackle));
                            tvAttendContent2.setText("" + match.stats.tackle_won);
                        } else if (list.get(1).getKey()
                                .equals("2")) {
                            tvAttendTitle2.setText(context.getResources().getString(R.string
                                    .interception));
                            tvAttendContent2.setText("" + match.stats.interception);
                        } else if (list.get(1).getKey()
                                .equals("3")) {
                            tvAttendTitle2.setText(context.getResources().getString(R.string
                                    .clearance));
                            tvAttendContent2.setText("" + match.stats.clearance);
                        } else if (list.get(1).getKey()
                                .equals("4")) {
                            tvAttendTitle2.setText(context.getResources().getString(R.string
                                    .block));
                            tvAttendContent2.setText("" + match.stats.block);
                        }
                    } else if ("GK".equalsIgnoreCase(match.stats.position)) {
                        // Goalkeepers show saves and a save rate. When save plus goal_against is 0
                        // the rate shows "-". Otherwise it shows save_success passed to
                        // BigDecimalUtil.format with 0, followed by "%".
                        tvAttendTitle1.setText(context.getResources().getString(R.string.save));
                        tvAttendContent1.setText("" + match.stats.save);
                        tvAttendTitle2.setText(context.getResources().getString(R.string.save_rate));
                        tvAttendContent2.setText((match.stats.save + match.stats.goal_against) ==
                                0 ? "-" : (BigDecimalUtil.format(match.stats.save_success, 0) + "%"));
                    }
                } else {
                    // Exactly one of goal and goal_assist is non-zero here, so slot 1 always gets
                    // that one.
                    if (match.stats.goal != 0) {
                        tvAttendTitle1.setText(context.getResources().getString(R.string.goal));
                        tvAttendContent1.setText("" + match.stats.goal);
                    } else if (match.stats.goal_assist != 0) {
                        tvAttendTitle1.setText(context.getResources().getString(R.string.assists));
                        tvAttendContent1.setText("" + match.stats.goal_assist);
                    }
                    // For forwards, slot 2 follows slot 1: shots on target next to goals, and
                    // successful passes next to assists.
                    if (match.stats.position.contains("F")) {
                        if (match.stats.goal != 0) {
                            tvAttendTitle2.setText(context.getResources().getString(R.string
                                    .shot_on));
                            tvAttendContent2.setText("" + match.stats.shot_on_target);
                        } else if (match.stats.goal_assist != 0) {
                            tvAttendTitle2.setText(context.getResources().getString(R.string
                                    .passing_success));
                            tvAttendContent2.setText("" + match.stats.successful_pass);
                        }
                    } else if (match.stats.position.contains("M")) {
                        tvAttendTitle2.setText(context.getResources().getString(R.string
                                .passing_success));
                        tvAttendContent2.setText("" + match.stats.successful_pass);
                    } else if (match.stats.position.contains("D")) {
                        // When all four defensive stats are equal, tackles are shown directly;
                        // otherwise the top sorted entry is used. With all values equal, the key
                        // tie-break would also put key 1 first, so both paths show tackles.
                        if (match.stats.tackle_won == match.stats.interception && match.stats
                                .interception == match.stats.clearance && match.stats.interception
                                == match.stats.block) {
                            tvAttendTitle2.setText(context.getResources().getString(R.string.tackle));
                            tvAttendContent2.setText("" + match.stats.tackle_won);
                        } else if (list.get(0).getKey
                                ().equals("1")) {
                            tvAttendTitle2.setText(context.getResources().getString(R.string.tackle));
                            tvAttendContent2.setText("" + match.stats.tackle_won);
                        } else if (list.get(0).getKey
                                ().equals("2")) {
                            tvAttendTitle2.setText(context.getResources().getString(R.string
                                    .interception));
                            tvAttendContent2.setText("" + match.stats.interception);
                        } else if (list.get(0).getKey
                                ().equals("3")) {
                            tvAttendTitle2.setText(context.getResources().getString(R.string
                                    .clearance));
                            tvAttendContent2.setText("" + match.stats.clearance);
                        } else if (list.get(0).getKey
                                ().equals("4")) {
                            tvAttendTitle2.setText(context.getResources().getString(R.string.block));
                            tvAttendContent2.setText("" + match.stats.block);
                        }
                    } else if ("GK".equalsIgnoreCase(match.stats.position)) {
                        // Goalkeepers show saves in slot 2 in this case.
                        tvAttendTitle2.setText(context.getResources().getString(R.string.save));
                        tvAttendContent2.setText("" + match.stats.save);
                    }


                    tvAttendTitle3.setText(context.getResources().getString(R.string.appearance_time));
                    tvAttendTitle4.setText(context.getResources().getString(R.string.rating));

                    tvAttendContent3.setText("" + (match.stats.playing_minutes));
                    tvAttendContent4.setText(BigDecimalUtil.format(match.stats.rating, 1));
                }

            }
            }
            // Mirrors the test in getItemViewType, reading the prompt string through context
            // instead of App. With no active key, the sort strip is hidden and the logos and
            // detail area are shown. Otherwise the strip shows the key and this match's value for
            // it, and the detail area is hidden.
            if (TextUtils.isEmpty(sortKey) || sortKey.contains(context.getString(R.string
                    .default_prompt))) {
                llySortMatch.setVisibility(View.GONE);
                imgTeamMatchA.setVisibility(View.VISIBLE);
                imgTeamMatchB.setVisibility(View.VISIBLE);
                itemPlayerMatchDetail.setVisibility(View.VISIBLE);
            } else {
                llySortMatch.setVisibility(View.VISIBLE);
                tvSortMatch.setText(sortKey);
                itemPlayerMatchDetail.setVisibility(View.GONE);
                // sortKey is matched case-insensitively against each stat label resource, and a
                // key matching none leaves sort empty. Example: a key equal to the passing label,
                // with 30 successful and 5 unsuccessful passes, yields "35". Shots here sum on
                // target, off target and woodwork only, unlike the four-part total in the first
                // stats pass.
                String sort = "";
                if (sortKey.equalsIgnoreCase(context.getString(R.string.goal))) {
                    sort = "" + match.stats.goal;
                } else if (sortKey.equalsIgnoreCase(context.getString(R.string.shot))) {
                    sort = "" + (match.stats.shot_on_target + match.stats.shot_off_target + match.stats.woodwork);
                } else if (sortKey.equalsIgnoreCase(context.getString(R.string.appearance_time))) {
                    sort = "" + match.stats.playing_minutes;
                } else if (sortKey.equalsIgnoreCase(context.getString(R.string.rating))) {
                    sort = BigDecimalUtil.format(match.stats.avg_rating, 1);
                } else if (sortKey.equalsIgnoreCase(context.getString(R.string.assists))) {
                    sort = "" + match.stats.goal_assist;
                } else if (sortKey.equalsIgnoreCase(context.getString(R.string.shot_on))) {
                    sort = "" + match.stats.shot_on_target;
                } else if (sortKey.equalsIgnoreCase(context.getString(R.string.shot_off))) {
                    sort = "" + match.stats.shot_off_target;
                } else if (sortKey.equalsIgnoreCase(context.getString(R.string.shot_woodwork))) {
                    sort = "" + match.stats.woodwork;
                } else if (sortKey.equalsIgnoreCase(context.getString(R.string.shot_rate))) {
                    sort = BigDecimalUtil.format(match.stats.shooting_accuracy, 0) + "%";
                } else if (sortKey.equalsIgnoreCase(context.getString(R.string.passing))) {
                    sort = "" + (match.stats.successful_pass + match.stats.unsuccessful_pass);
                } else if (sortKey.equalsIgnoreCase(context.getString(R.string.passing_success))) {
                    sort = "" + match.stats.successful_pass;
                } else if (sortKey.equalsIgnoreCase(context.getString(R.string.passing_success_rate))) {
                    sort = BigDecimalUtil.format(match.stats.passing_accuracy, 0) + "%";
                } else if (sortKey.equalsIgnoreCase(context.getString(R.string.tackle))) {
                    sort = "" + match.stats.tackle_won;
                } else if (sortKey.equalsIgnoreCase(context.getString(R.string.interception))) {
                    sort = "" + match.stats.interception;
                } else if (sortKey.equalsIgnoreCase(context.getString(R.string.block))) {
                    sort = "" + match.stats.block;
                } else if (sortKey.equalsIgnoreCase(context.getString(R.string.clearance))) {
                    sort = "" + match.stats.clearance;
                } else if (sortKey.equalsIgnoreCase(context.getString(R.string.save))) {
                    sort = "" + match.stats.save;
                }
                tvTeamMatchSortContent.setText("" + sort);

            }
            // The listener captures this bind's final match, and setOnClickListener replaces the
            // previous listener, so a recycled row opens the match it now shows. The extras carry
            // a MatchDetailBean copy of the match fields. They also carry status 1 when status
            // equals "Played" ignoring case, and 0 otherwise.
            rlyPlayerMatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MatchActivity.class);
                    MatchDetailBean matchDetailBean=new MatchDetailBean();
                    matchDetailBean.team_a=match.team_a;
                    matchDetailBean.team_b=match.team_b;
                    matchDetailBean.fs_a=match.fs_a;
                    matchDetailBean.fs_b=match.fs_b;
                    matchDetailBean.start_at=match.start_at;
                    matchDetailBean.id=match.id;
                    matchDetailBean.status=match.status;
                    intent.putExtra("match_detail", matchDetailBean)
                            .putExtra("status", "Played".equalsIgnoreCase(match.status)?1:0);
                     context.startActivity(intent);
                }
            });
            // The detail area opens MatchPlayerDetailActivity with the same bean, plus player_id
            // from the adapter and team_id from the match's stats.
            itemPlayerMatchDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MatchPlayerDetailActivity.class);
                    MatchDetailBean matchDetailBean=new MatchDetailBean();
                    matchDetailBean.team_a=match.team_a;
                    matchDetailBean.team_b=match.team_b;
                    matchDetailBean.fs_a=match.fs_a;
                    matchDetailBean.fs_b=match.fs_b;
                    matchDetailBean.start_at=match.start_at;
                    matchDetailBean.id=match.id;
                    matchDetailBean.status=match.status;
                    intent.putExtra("match_detail", matchDetailBean)
                            .putExtra("player_id", playerId).putExtra("team_id", match.stats.team_id);
                    context.startActivity(intent);
                }
            });
        }

    }

    /**
     * Compact row used while a sort key is active. It has the same header as the detailed row,
     * plus a strip with the sort label and this match's value for it. Its fields are filled by
     * ButterKnife from the sort layout's ids.
     */
    public static class ViewHolderSort extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.tv_home_preview_date)
        TextView tvHomePreviewDate;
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
        @BindView(R.id.tv_team_most_score_visiting)
        TextView tvTeamMostScoreVisiting;
        @Nullable
        @BindView(R.id.item_team_match_score_date)
        LinearLayout itemTeamMatchScoreDate;
        @Nullable
        @BindView(R.id.img_team_match_a)
        ImageView imgTeamMatchA;
        @Nullable
        @BindView(R.id.tv_team_most_score_home)
        TextView tvTeamMostScoreHome;
        @Nullable
        @BindView(R.id.rly_result)
        LinearLayout rlyResult;
        @Nullable
        @BindView(R.id.img_team_match_b)
        ImageView imgTeamMatchB;
        @Nullable
        @BindView(R.id.lly_team_match_sort)
        LinearLayout llyTeamMatchSort;
        @Nullable
        @BindView(R.id.tv_team_match_sort_content)
        TextView tvTeamMatchSortContent;
        @Nullable
        @BindView(R.id.tv_team_match_sort_title)
        TextView tvTeamMatchSortTitle;
        @Nullable
        @BindView(R.id.lly_team_match)
        LinearLayout llyTeamMatch;

        ViewHolderSort(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Runs only for holders made from the sort layout, which getItemViewType returns only for
         * a non-empty sortKey. So sortKey is non-null in the equalsIgnoreCase calls below.
         */
        private void bindData(final Context context, ArrayList<PlayerMatchesInfoBean.ListBean> matches, int
                position, String sortKey, final String playerId) {
            final PlayerMatchesInfoBean.ListBean match = matches.get(position);
            if (match != null) {
                // Winner marks follow the same fs-then-ps rule as the detailed row.
                if (match.fs_a > match.fs_b) {
                    tvTeamAWinP.setVisibility(View.VISIBLE);
                    tvTeamBWinP.setVisibility(View.GONE);
                } else if (match.fs_a < match.fs_b) {
                    tvTeamAWinP.setVisibility(View.GONE);
                    tvTeamBWinP.setVisibility(View.VISIBLE);
                } else {
                    tvTeamAWinP.setVisibility(View.GONE);
                    tvTeamBWinP.setVisibility(View.GONE);
                    if (match.ps_a > match.ps_b) {
                        tvTeamAWinP.setVisibility(View.VISIBLE);
                        tvTeamBWinP.setVisibility(View.GONE);
                    } else if (match.ps_a < match.ps_b) {
                        tvTeamAWinP.setVisibility(View.GONE);
                        tvTeamBWinP.setVisibility(View.VISIBLE);
                    } else {
                        tvTeamAWinP.setVisibility(View.GONE);
                        tvTeamBWinP.setVisibility(View.GONE);
                    }
                }
                tvScore.setText(match.fs_a + " - " + match.fs_b);
                tvHomePreviewDate.setText(TimeUtil.toDateString(match.start_at));
                // Same logo handling as the detailed row: reset to the blank drawable, then load
                // only when the team and its logo_uri are non-null.
                imgTeamMatchA.setTag(match.team_a != null ? match.team_a.logo_uri : null);
                imgTeamMatchA.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_blank_team));
                if ((imgTeamMatchA.getTag() != null) && imgTeamMatchA.getTag().equals(match.team_a
                        .logo_uri)) {
                    Glide.with(context).load(match.team_a.logo_uri).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer
                            .MIN_VALUE, Integer.MIN_VALUE).override(30, 30).thumbnail(0.1f).placeholder(R.drawable
                            .ic_blank_team).into(imgTeamMatchA);
                }
                if (match.team_a != null) {
                    tvTeamMostScoreHome.setText(!TextUtils.isEmpty(match.team_a.short_name) ? match.team_a
                            .short_name : match.team_a.name);
                } else {
                    tvTeamMostScoreHome.setText("");
                }
                imgTeamMatchB.setTag(match.team_b != null ? match.team_b.logo_uri : null);
                imgTeamMatchB.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_blank_team));
                if ((imgTeamMatchB.getTag() != null) && imgTeamMatchB.getTag().equals(match.team_b
                        .logo_uri)) {
                    Glide.with(context).load(match.team_b.logo_uri).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer
                            .MIN_VALUE, Integer.MIN_VALUE).override(30, 30).thumbnail(0.1f).placeholder(R.drawable
                            .ic_blank_team).into(imgTeamMatchB);
                }
                if (match.team_b != null) {
                    tvTeamMostScoreVisiting.setText(!TextUtils.isEmpty(match.team_b.short_name) ?
                            match.team_b.short_name : match.team_b.name);
                } else {
                    tvTeamMostScoreVisiting.setText("");
                }
            }else{
                imgTeamMatchA.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_blank_team));
                imgTeamMatchB.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_blank_team));
            }
            // A null match or null stats is checked first and leaves the value empty. The
            // key-to-stat mapping below is the same as in ViewHolder.bindData.
            String sort = "";
            if (match == null || match.stats == null) {
                sort = "";
            } else if (sortKey.equalsIgnoreCase(context.getString(R.string.goal))) {
                sort = "" + match.stats.goal;
            } else if (sortKey.equalsIgnoreCase(context.getString(R.string.shot))) {
                sort = "" + (match.stats.shot_on_target + match.stats.shot_off_target + match.stats.woodwork);
            } else if (sortKey.equalsIgnoreCase(context.getString(R.string.appearance_time))) {
                sort = "" + match.stats.playing_minutes;
            } else if (sortKey.equalsIgnoreCase(context.getString(R.string.rating))) {
                sort = BigDecimalUtil.format(match.stats.avg_rating, 1);
            } else if (sortKey.equalsIgnoreCase(context.getString(R.string.assists))) {
                sort = "" + match.stats.goal_assist;
            } else if (sortKey.equalsIgnoreCase(context.getString(R.string.shot_on))) {
                sort = "" + match.stats.shot_on_target;
            } else if (sortKey.equalsIgnoreCase(context.getString(R.string.shot_off))) {
                sort = "" + match.stats.shot_off_target;
            } else if (sortKey.equalsIgnoreCase(context.getString(R.string.shot_woodwork))) {
                sort = "" + match.stats.woodwork;
            } else if (sortKey.equalsIgnoreCase(context.getString(R.string.shot_rate))) {
                sort = BigDecimalUtil.format(match.stats.shooting_accuracy, 0) + "%";
            } else if (sortKey.equalsIgnoreCase(context.getString(R.string.passing))) {
                sort = "" + (match.stats.successful_pass + match.stats.unsuccessful_pass);
            } else if (sortKey.equalsIgnoreCase(context.getString(R.string.passing_success))) {
                sort = "" + match.stats.successful_pass;
            } else if (sortKey.equalsIgnoreCase(context.getString(R.string.passing_success_rate))) {
                sort = BigDecimalUtil.format(match.stats.passing_accuracy, 0) + "%";
            } else if (sortKey.equalsIgnoreCase(context.getString(R.string.tackle))) {
                sort = "" + match.stats.tackle_won;
            } else if (sortKey.equalsIgnoreCase(context.getString(R.string.interception))) {
                sort = "" + match.stats.interception;
            } else if (sortKey.equalsIgnoreCase(context.getString(R.string.block))) {
                sort = "" + match.stats.block;
            } else if (sortKey.equalsIgnoreCase(context.getString(R.string.clearance))) {
                sort = "" + match.stats.clearance;
            } else if (sortKey.equalsIgnoreCase(context.getString(R.string.save))) {
                sort = "" + match.stats.save;
            }
            tvTeamMatchSortContent.setText("" + sort);
            // The strip title is the raw sort key text.
            tvTeamMatchSortTitle.setText(sortKey);
            // Only llyTeamMatch gets a listener in this row. It opens MatchActivity with the same
            // bean and status extras as the detailed row.
            llyTeamMatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MatchActivity.class);
                    MatchDetailBean matchDetailBean=new MatchDetailBean();
                    matchDetailBean.team_a=match.team_a;
                    matchDetailBean.team_b=match.team_b;
                    matchDetailBean.fs_a=match.fs_a;
                    matchDetailBean.fs_b=match.fs_b;
                    matchDetailBean.start_at=match.start_at;
                    matchDetailBean.id=match.id;
                    matchDetailBean.status=match.status;
                    intent.putExtra("match_detail", matchDetailBean).putExtra("status",
                            "Played".equalsIgnoreCase(match.status)?1:0);
                     context.startActivity(intent);
                }
            });
        }
    }
}
