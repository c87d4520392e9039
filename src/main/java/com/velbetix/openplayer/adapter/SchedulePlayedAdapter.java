/*
 * Turns a list of MatchDetailBean into list rows that show both teams, the score, the start date
 * and a win marker, plus a four-cell player stats panel when a player keyword is set.
 * updateMatches replaces the list and keyword and triggers a redraw, after which getView fills
 * each row from matches.get(position) through a ViewHolder kept in the row's tag. For the panel,
 * two cells always hold playing minutes and rating, and the other two are chosen from the player's
 * position code and whether goals, assists and other counts are zero. Tapping the panel starts
 * MatchPlayerDetailActivity with the match, the logged-in user's id and the team id.
 */
package com.velbetix.openplayer.adapter;

import android.content.Intent;
import android.os.Parcelable;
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
import com.velbetix.foundationmoudle.utils.SpUtil;
import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.match.MatchPlayerDetailActivity;
import com.velbetix.openplayer.http.entity.LoginBean;
import com.velbetix.openplayer.http.entity.MatchDetailBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchedulePlayedAdapter extends BaseAdapter {

    /**
     * May be null, which getCount treats as an empty list; the adapter keeps the caller's list
     * object itself.
     */
    private ArrayList<MatchDetailBean> matches;
    /**
     * Scratch field overwritten at the start of every getView call; it only holds the row being
     * bound during that call.
     */
    private MatchDetailBean currentMatch;
    /**
     * Only tested for emptiness: null or "" hides the stats panel on every row, any other text
     * shows it.
     */
    private String playerKeyword;

    /**
     * No keyword is set here, so rows show without the stats panel until updateMatches passes one.
     */
    public SchedulePlayedAdapter(ArrayList<MatchDetailBean> matches) {
        this.matches = matches;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a row in that case.
        return matches == null ? 0 : matches.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so the same id points to a different match after updateMatches
        // reorders the list.
        return position;
    }

    @Override
    public View getView(final int position, View v, final ViewGroup parent) {

        ViewHolder holder;

        // A new row is inflated and its holder stored in the tag once; a recycled row reuses that
        // holder and skips the view lookups.
        if (v == null) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_match, null, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        currentMatch = matches.get(position);

        // A null team shows the blank logo and an empty name, so nothing from the recycled view
        // stays.
        if (currentMatch.team_a != null) {
            // Glide loads the logo at the image's original size, since Integer.MIN_VALUE is its
            // original-size marker, with the small blank crest shown while loading; a missing URI
            // sets the full-size blank crest directly.
            if (!TextUtils.isEmpty(currentMatch.team_a.logo_uri))
                Glide.with(parent.getContext())
                        .load(currentMatch.team_a.logo_uri)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .placeholder(R.drawable.ic_blank_team_small)
                        .dontAnimate()
                        .into(holder.ivResultTeamALogo);
            else
                holder.ivResultTeamALogo.setImageDrawable(parent.getResources().getDrawable(R.drawable.ic_blank_team));
            // Falls back to the full name when the short name is null or empty.
            holder.tvResultTeamAName.setText(!TextUtils.isEmpty(currentMatch.team_a.short_name) ? currentMatch.team_a.short_name : currentMatch.team_a.name);
        } else {
            holder.ivResultTeamALogo.setImageDrawable(parent.getResources().getDrawable(R.drawable.ic_blank_team));
            holder.tvResultTeamAName.setText("");
        }
        // For example fs_a 2 and fs_b 1 show as "2 - 1".
        holder.tvScore.setText(currentMatch.fs_a + " - " + currentMatch.fs_b);
        holder.tvHomePreviewDate.setText(TimeUtil.toDateString(currentMatch.start_at));
        // The fs scores decide first; only when they are equal do the ps values decide. For
        // example fs 1-1 with ps 4-3 shows team A's marker and hides B's, and ps 3-3 hides both.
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
        if (currentMatch.team_b != null) {
            if (!TextUtils.isEmpty(currentMatch.team_b.logo_uri))
                Glide.with(parent.getContext())
                        .load(currentMatch.team_b.logo_uri)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .placeholder(R.drawable.ic_blank_team_small)
                        .dontAnimate()
                        .into(holder.ivResultTeamBLogo);
            else
                holder.ivResultTeamBLogo.setImageDrawable(parent.getResources().getDrawable(R.drawable.ic_blank_team));
            holder.tvResultTeamBName.setText(!TextUtils.isEmpty(currentMatch.team_b.short_name) ? currentMatch.team_b.short_name : currentMatch.team_b.name);
        } else {
            holder.ivResultTeamBLogo.setImageDrawable(parent.getResources().getDrawable(R.drawable.ic_blank_team));
            holder.tvResultTeamBName.setText("");
        }
        // The four stat cells and the two sub views show only when a keyword is set; this branch
        // reads currentMatch.stats for every row.
        if (!TextUtils.isEmpty(playerKeyword)) {
            holder.itemPlayerScheduleMatch.setVisibility(View.VISIBLE);
            holder.sub1.setVisibility(View.VISIBLE);
            holder.sub2.setVisibility(View.VISIBLE);
            // Cells 3 and 4 always hold minutes played and rating; only cells 1 and 2 vary by
            // position.
            holder.tvAttendTitle3.setText(parent.getResources().getString(R.string.appearance_time));
            holder.tvAttendTitle4.setText(parent.getResources().getString(R.string.rating));
            holder.tvAttendContent3.setText(currentMatch.stats.playing_minutes + "");
            holder.tvAttendContent4.setText(currentMatch.stats.rating + "");
            // A null position or "U" (in any case) shows goals and assists; past this test
            // position is known to be non-null, so the contains calls below are reached only with
            // a real string.
            if (currentMatch.stats.position == null || "U".equalsIgnoreCase(currentMatch.stats.position)) {
                holder.tvAttendTitle1.setText(parent.getResources().getString(R.string.goal));
                holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.assists));
                holder.tvAttendContent1.setText(currentMatch.stats.goal + "");
                holder.tvAttendContent2.setText(currentMatch.stats.goal_assist + "");
            } else {
                // Keys "1" to "4" stand for tackles won, interceptions, clearances and blocks;
                // after sorting, the first key names the largest of the four.
                Map<String, Integer> map = new HashMap<String, Integer>();
                map.put("1", currentMatch.stats.tackle_won);
                map.put("2", currentMatch.stats.interception);
                map.put("3", currentMatch.stats.clearance);
                map.put("4", currentMatch.stats.block);

                //map.entrySet() 转换成list进行排序
                List<Map.Entry<String, Integer>> mapList = new ArrayList<Map.Entry<String, Integer>>(map.entrySet());

                // Sorts by count descending and, on equal counts, by key ascending. For example
                // tackles 3, interceptions 5, clearances 5, blocks 1 sort as "2", "3", "1", "4",
                // so interceptions win the tie with clearances.
                Collections.sort(mapList, new Comparator<Map.Entry<String, Integer>>() {
                    @Override
                    public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                        if (o2.getValue().compareTo(o1.getValue()) == 0) {
                            return o1.getKey().compareTo(o2.getKey());
                        } else {
                            return o2.getValue().compareTo(o1.getValue());
                        }
                    }
                });

                // Goals and assists, when both are non-zero, take both cells whatever the
                // position.
                if (currentMatch.stats.goal != 0 && currentMatch.stats.goal_assist != 0) {
                    holder.tvAttendTitle1.setText(parent.getResources().getString(R.string.goal));
                    holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.assists));
                    holder.tvAttendContent1.setText(currentMatch.stats.goal + "");
                    holder.tvAttendContent2.setText(currentMatch.stats.goal_assist + "");
                } else if (currentMatch.stats.goal == 0 && currentMatch.stats.goal_assist == 0) {
                    // With no goals or assists the choice goes by position. The contains tests run
                    // in the order F, M, D, so a code containing more than one of those letters
                    // takes the earliest branch; "GK" contains none of them and reaches its own
                    // test.
                    if (currentMatch.stats.position.contains("F")) {
                        // Shots on target and successful passes are shown only when both are
                        // non-zero; when both are zero the row falls back to tackles and
                        // interceptions.
                        if (currentMatch.stats.shot_on_target != 0 && currentMatch.stats.successful_pass != 0) {
                            holder.tvAttendTitle1.setText(parent.getResources().getString(R.string.shot_on));
                            holder.tvAttendContent1.setText(currentMatch.stats.shot_on_target + "");
                            holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.passing_success));
                            holder.tvAttendContent2.setText(currentMatch.stats.successful_pass + "");
                        } else if (currentMatch.stats.shot_on_target == 0 && currentMatch.stats.successful_pass == 0) {
                            holder.tvAttendTitle1.setText(parent.getResources().getString(R.string.tackle));
                            holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.interception));
                            holder.tvAttendContent1.setText(currentMatch.stats.tackle_won + "");
                            holder.tvAttendContent2.setText(currentMatch.stats.interception + "");
                        } else if (currentMatch.stats.shot_on_target == 0 || currentMatch.stats.successful_pass == 0) {
                            // Exactly one of the two is zero here, and the non-zero one takes cell
                            // 1.
                            if (currentMatch.stats.shot_on_target == 0) {
                                holder.tvAttendTitle1.setText(parent.getResources().getString(R.string.passing_success));
                                holder.tvAttendContent1.setText(currentMatch.stats.successful_pass + "");
                            } else {
                                holder.tvAttendTitle1.setText(parent.getResources().getString(R.string.shot_on));
                                holder.tvAttendContent1.setText(currentMatch.stats.shot_on_target + "");
                            }
                            // Cell 2 takes whichever of the four defensive counts ranks first in
                            // the sorted list. For example clearance 4 over tackles 2 shows
                            // clearances.
                            if (mapList.get(0).getKey().equals("1")) {
                                holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.tackle));
                                holder.tvAttendContent2.setText(currentMatch.stats.tackle_won + "");
                            } else if (mapList.get(0).getKey().equals("2")) {
                                holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.interception));
                                holder.tvAttendContent2.setText(currentMatch.stats.interception + "");
                            } else if (mapList.get(0).getKey().equals("3")) {
                                holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.clearance));
                                holder.tvAttendContent2.setText(currentMatch.stats.clearance + "");
                            } else if (mapList.get(0).getKey().equals("4")) {
                                holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.block));
                                holder.tvAttendContent2.setText(currentMatch.stats.block + "");
                            }
                        }
                    } else if (currentMatch.stats.position.contains("M")) {
                        // Midfield rows show successful passes against total passes.
                        holder.tvAttendTitle1.setText(parent.getResources().getString(R.string.passing_success));
                        holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.passing));
                        holder.tvAttendContent1.setText(currentMatch.stats.successful_pass + "");
                        // Total passes is successful plus unsuccessful, so 30 and 6 show as 36.
                        holder.tvAttendContent2.setText((currentMatch.stats.successful_pass + currentMatch.stats.unsuccessful_pass) + "");
                    } else if (currentMatch.stats.position.contains("D")) {
                        // Defender rows show tackles won and interceptions.
                        holder.tvAttendTitle1.setText(parent.getResources().getString(R.string.tackle));
                        holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.interception));
                        holder.tvAttendContent1.setText(currentMatch.stats.tackle_won + "");
                        holder.tvAttendContent2.setText(currentMatch.stats.interception + "");
                    } else if ("GK".equalsIgnoreCase(currentMatch.stats.position)) {
                        // Goalkeeper rows show saves and the save rate.
                        holder.tvAttendTitle1.setText(parent.getResources().getString(R.string.save));
                        holder.tvAttendContent1.setText(currentMatch.stats.save + "");
                        holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.save_rate));
                        // The + is applied before ==, so the test is whether goals against plus
                        // saves is zero. For example 0 and 0 show "-", while any save or goal
                        // against shows save_success rounded to one decimal place with a percent
                        // sign.
                        holder.tvAttendContent2.setText(currentMatch.stats.goal_against + currentMatch.stats.save == 0 ? "-" : BigDecimalUtil.format(currentMatch.stats.save_success, 1) + "%");
                    }
                } else if (currentMatch.stats.goal != 0) {
                    // Goals alone take cell 1, and cell 2 takes a second stat chosen by position.
                    holder.tvAttendTitle1.setText(parent.getResources().getString(R.string.goal));
                    holder.tvAttendContent1.setText(currentMatch.stats.goal + "");
                    if (currentMatch.stats.position.contains("F")) {
                        holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.shot_on));
                        holder.tvAttendContent2.setText(currentMatch.stats.shot_on_target + "");
                    } else if (currentMatch.stats.position.contains("M")) {
                        holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.passing_success));
                        holder.tvAttendContent2.setText(currentMatch.stats.successful_pass + "");
                    } else if (currentMatch.stats.position.contains("D")) {
                        // When all four defensive counts are equal, tackles are shown; the
                        // comparator would also put key "1" first in that case, so both paths give
                        // the same cell.
                        if (currentMatch.stats.tackle_won == currentMatch.stats.interception && currentMatch.stats.interception == currentMatch.stats.clearance && currentMatch.stats.interception == currentMatch.stats.block) {
                            holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.tackle));
                            holder.tvAttendContent2.setText(currentMatch.stats.tackle_won + "");
                        } else {
                            if (mapList.get(0).getKey().equals("1")) {
                                holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.tackle));
                                holder.tvAttendContent2.setText(currentMatch.stats.tackle_won + "");
                            } else if (mapList.get(0).getKey().equals("2")) {
                                holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.interception));
                                holder.tvAttendContent2.setText(currentMatch.stats.interception + "");
                            } else if (mapList.get(0).getKey().equals("3")) {
                                holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.clearance));
                                holder.tvAttendContent2.setText(currentMatch.stats.clearance + "");
                            } else if (mapList.get(0).getKey().equals("4")) {
                                holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.block));
                                holder.tvAttendContent2.setText(currentMatch.stats.block + "");
                            }
                        }
                    } else if ("GK".equalsIgnoreCase(currentMatch.stats.position)) {
                        holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.save));
                        holder.tvAttendContent2.setText(currentMatch.stats.save + "");
                    }
                } else if (currentMatch.stats.goal_assist != 0) {
                    // Assists alone take cell 1, and the F and M branches both pair them with
                    // successful passes.
                    holder.tvAttendTitle1.setText(parent.getResources().getString(R.string.assists));
                    holder.tvAttendContent1.setText(currentMatch.stats.goal_assist + "");
                    if (currentMatch.stats.position.contains("F")) {
                        holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.passing_success));
                        holder.tvAttendContent2.setText(currentMatch.stats.successful_pass + "");
                    } else if (currentMatch.stats.position.contains("M")) {
                        holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.passing_success));
                        holder.tvAttendContent2.setText(currentMatch.stats.successful_pass + "");
                    } else if (currentMatch.stats.position.contains("D")) {
                        if (currentMatch.stats.tackle_won == currentMatch.stats.interception && currentMatch.stats.interception == currentMatch.stats.clearance && currentMatch.stats.interception == currentMatch.stats.block) {
                            holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.tackle));
                            holder.tvAttendContent2.setText(currentMatch.stats.tackle_won + "");
                        } else {
                            if (mapList.get(0).getKey().equals("1")) {
                                holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.tackle));
                                holder.tvAttendContent2.setText(currentMatch.stats.tackle_won + "");
                            } else if (mapList.get(0).getKey().equals("2")) {
                                holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.interception));
                                holder.tvAttendContent2.setText(currentMatch.stats.interception + "");
                            } else if (mapList.get(0).getKey().equals("3")) {
                                holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.clearance));
                                holder.tvAttendContent2.setText(currentMatch.stats.clearance + "");
                            } else if (mapList.get(0).getKey().equals("4")) {
                                holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.block));
                                holder.tvAttendContent2.setText(currentMatch.stats.block + "");
                            }
                        }
                    } else if ("GK".equalsIgnoreCase(currentMatch.stats.position)) {
                        holder.tvAttendTitle2.setText(parent.getResources().getString(R.string.save));
                        holder.tvAttendContent2.setText(currentMatch.stats.save + "");
                    }
                }
            }
            // The listener reads the matches field when tapped, so it uses whatever list
            // updateMatches last set, indexed by the position this row was bound with.
            holder.itemPlayerScheduleMatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(parent.getContext(), MatchPlayerDetailActivity.class);
                    // The match is sent as a Parcelable extra, so MatchDetailBean must implement
                    // Parcelable or this cast fails at tap time; the player id comes from the
                    // login object stored under "login" in SpUtil.
                    mIntent.putExtra("match_detail", (Parcelable) matches.get(position))
                            .putExtra("player_id", ((LoginBean) SpUtil.getObject("login", LoginBean.class)).id)
                            .putExtra("team_id", matches.get(position).stats.team_id);
                    parent.getContext().startActivity(mIntent);
                }
            });
        } else {
            // Without a keyword the panel and both sub views are hidden, so the listener set on an
            // earlier binding cannot be tapped.
            holder.itemPlayerScheduleMatch.setVisibility(View.GONE);
            holder.sub1.setVisibility(View.GONE);
            holder.sub2.setVisibility(View.GONE);
        }

        return v;
    }

    /**
     * Replaces both the list and the keyword before the redraw, so every row is rebuilt with the
     * new pair.
     */
    public void updateMatches(ArrayList<MatchDetailBean> matches, String playerKeyword) {
        this.matches = matches;
        this.playerKeyword = playerKeyword;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views, looked up once and reused each time the row is recycled.
     */
    static class ViewHolder {
        /**
         * Every field may stay null when its id is missing from the inflated layout; getView uses
         * them without null checks, so item_schedule_match must contain all of them.
         */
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
        @Nullable
        @BindView(R.id.item_player_schedule_match)
        LinearLayout itemPlayerScheduleMatch;
        @Nullable
        @BindView(R.id.sub_1)
        View sub1;
        @Nullable
        @BindView(R.id.sub_2)
        View sub2;
        @Nullable
        @BindView(R.id.tv_attend_title_1)
        TextView tvAttendTitle1;
        @Nullable
        @BindView(R.id.tv_attend_title_2)
        TextView tvAttendTitle2;
        @Nullable
        @BindView(R.id.tv_attend_title_3)
        TextView tvAttendTitle3;
        @Nullable
        @BindView(R.id.tv_attend_title_4)
        TextView tvAttendTitle4;
        @Nullable
        @BindView(R.id.tv_attend_content_1)
        TextView tvAttendContent1;
        @Nullable
        @BindView(R.id.tv_attend_content_2)
        TextView tvAttendContent2;
        @Nullable
        @BindView(R.id.tv_attend_content_3)
        TextView tvAttendContent3;
        @Nullable
        @BindView(R.id.tv_attend_content_4)
        TextView tvAttendContent4;

        /**
         * Fills the annotated fields from the row view; it runs once per inflated row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
