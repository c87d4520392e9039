/*
 * Shows a team's players as RecyclerView rows with avatar, name, team short name, shirt number and
 * match statistics, and opens a player's page when a row is tapped. The adapter holds the list,
 * the team name and an optional stat label. onCreateViewHolder inflates item_team_member, and
 * onBindViewHolder hands the adapter's state to ViewHolder.bindPlayer, which rewrites every view.
 * When statType names a known stat, the row shows only that value in its count column; otherwise
 * it shows appearances plus the detail row. updatePlayersWithStat and setPlayers replace the data
 * and redraw all rows.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.foundationmoudle.utils.BigDecimalUtil;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.player.PlayerActivity;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.TeamPlayerDataBean;
import com.velbetix.openplayer.view.CircleImageView;
import com.velbetix.openplayer.view.FontTextView;

import java.util.ArrayList;

public class TeamMemberAdapter extends RecyclerView.Adapter {
    /**
     * Used by bindPlayer for Glide loads, resource strings and starting the player screen.
     */
    private Context context;
    private String teamShortName;
    private ArrayList<TeamPlayerDataBean> players;
    /**
     * Label of the stat to feature. It stays null until updatePlayersWithStat sets it, and null
     * selects the default appearance layout.
     */
    private String statType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from inflateViewHolder, so this cast to ViewHolder holds.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public TeamMemberAdapter(Context context, String teamShortName, ArrayList<TeamPlayerDataBean> players) {
        this.context = context;
        this.teamShortName = teamShortName;
        this.players = players;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_member, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        holder.bindPlayer(context, players, position, teamShortName, statType);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be shown before data arrives.
        return players == null ? 0 : players.size();
    }

    public void updatePlayersWithStat(ArrayList<TeamPlayerDataBean> players, String statType) {
        this.players = players;
        // Both fields change before a single full refresh, so no row is drawn with the new list
        // and the old stat.
        this.statType = statType;
        notifyDataSetChanged();
    }

    /**
     * Only the list changes; the current statType is kept.
     */
    public void setPlayers(ArrayList<TeamPlayerDataBean> players) {
        this.players = players;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views. ButterKnife fills the fields in the constructor, and bindPlayer sets
     * every one of them on each bind, because RecyclerView reuses holders across positions.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Marked nullable, so binding does not fail on a missing id. However, bindPlayer calls
         * these views without null checks, so item_team_member must contain all of them.
         */
        @Nullable
        @BindView(R.id.lly_team_member)
        LinearLayout llyTeamMember;
        @Nullable
        @BindView(R.id.civ_team_member_player_avatar)
        CircleImageView civTeamMemberPlayerAvatar;
        @Nullable
        @BindView(R.id.tv_team_member_name)
        TextView tvTeamMemberName;
        @Nullable
        @BindView(R.id.tv_team_member_club)
        TextView tvTeamMemberClub;
        @Nullable
        @BindView(R.id.sub_1)
        View sub1;
        @Nullable
        @BindView(R.id.tv_team_member_num)
        FontTextView tvTeamMemberNum;
        @Nullable
        @BindView(R.id.tv_appearance_count)
        FontTextView tvAppearanceCount;
        @Nullable
        @BindView(R.id.tv_appearance_title)
        TextView tvAppearanceTitle;
        @Nullable
        @BindView(R.id.lly_team_member_info)
        LinearLayout llyTeamMemberInfo;
        @Nullable
        @BindView(R.id.sub_2)
        View sub2;
        @Nullable
        @BindView(R.id.tv_staring_time)
        FontTextView tvStaringTime;
        @Nullable
        @BindView(R.id.tv_appearance_time)
        FontTextView tvAppearanceTime;
        @Nullable
        @BindView(R.id.tv_appearance_rate)
        FontTextView tvAppearanceRate;
        @Nullable
        @BindView(R.id.tv_avg_rating)
        FontTextView tvAvgRating;
        @Nullable
        @BindView(R.id.lly_team_member_data)
        LinearLayout llyTeamMemberData;
        @Nullable
        @BindView(R.id.sub_3)
        View sub3;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the row from players.get(position), so the list must hold that index. A non-null
         * player must also have non-null stats, since every stat read dereferences player.stats.
         */
        private void bindPlayer(final Context context, final ArrayList<TeamPlayerDataBean> players, final int position, String teamShortName, String statType) {
            TeamPlayerDataBean player = players.get(position);
            if (player != null) {
                // With a URL, the avatar loads at 40 by 40 with all disk caching, a tenth-size
                // thumbnail, the default avatar as placeholder, and no animation.
                if (!TextUtils.isEmpty(player.avatar_uri)) {
                    Glide.with(context)
                            .load(player.avatar_uri)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .override(40, 40)
                            .thumbnail(0.1f)
                            .placeholder(R.drawable.ic_player_avatar)
                            .dontAnimate()
                            .into(civTeamMemberPlayerAvatar);

                } else {
                    // Clearing first cancels any load still running for a previous player in this
                    // reused view, so it cannot later overwrite the default avatar set next.
                    Glide.clear(civTeamMemberPlayerAvatar);
                    civTeamMemberPlayerAvatar.setImageDrawable(App.getInstance().getResources().getDrawable(R.drawable.ic_player_avatar));
                }
                tvTeamMemberName.setText(player.name);
                tvTeamMemberClub.setText(teamShortName);
                // The number text is the shirt number, a space and the localized number string.
                // Without a shirt number, the text is emptied and sub1 is hidden.
                if (!StringUtil.isEmpty(player.shirt_number)) {
                    sub1.setVisibility(View.VISIBLE);
                    tvTeamMemberNum.setText(player.shirt_number + " " + context.getResources().getString(R.string.number));
                } else {
                    sub1.setVisibility(View.GONE);
                    tvTeamMemberNum.setText("");
                }
                // Shows starts over appearances; for example, 5 starts in 8 matches gives "5/8".
                tvStaringTime.setText(player.stats.starting + "/" + player.stats.attend_match_count);
                tvAppearanceTime.setText(player.stats.playing_minutes + "");
                // With no appearances, the rate and the rating show "-". Otherwise win_rate is
                // formatted with 0 decimals plus "%", and avg_rating with 1 decimal, via
                // BigDecimalUtil.format.
                tvAppearanceRate.setText(player.stats.attend_match_count == 0 ? "-" : BigDecimalUtil.format(player.stats.win_rate, 0) + "%");
                tvAvgRating.setText(player.stats.attend_match_count == 0 ? "-" : BigDecimalUtil.format(player.stats.avg_rating, 1));

                // A selected stat replaces the appearance column and hides the detail row
                if (!(TextUtils.isEmpty(statType)) && !App.getInstance().getResources().getString(R.string.default_prompt).equalsIgnoreCase(statType)
                        && !App.getInstance().getResources().getString(R.string.default_prompt).equalsIgnoreCase(statType)) {
                    // statType is matched, ignoring case, against the localized labels, one branch
                    // per stat. An unmatched label leaves the count blank but still becomes the
                    // column title.
                    String countTxt = "";
                    if (statType.equalsIgnoreCase(App.getInstance().getString(R.string.player_number))) {
                        countTxt = !StringUtil.isEmpty(player.shirt_number) ? player.shirt_number : "-";
                    } else if (statType.equalsIgnoreCase(App.getInstance().getString(R.string.appearance_count))) {
                        countTxt = player.stats.attend_match_count + "";
                    } else if (statType.equalsIgnoreCase(App.getInstance().getString(R.string.starting_count))) {
                        countTxt = player.stats.starting + "";
                    } else if (statType.equalsIgnoreCase(App.getInstance().getString(R.string.appearance_time))) {
                        countTxt = player.stats.playing_minutes + "";
                    } else if (statType.equalsIgnoreCase(App.getInstance().getString(R.string.appearance_rate))) {
                        countTxt = player.stats.attend_match_count != 0 ? BigDecimalUtil.format(player.stats.win_rate, 0) + "%" : "-";
                    } else if (statType.equalsIgnoreCase(App.getInstance().getString(R.string.average_score))) {
                        countTxt = player.stats.attend_match_count != 0 ? BigDecimalUtil.format(player.stats.avg_rating, 1) : "-";
                    } else if (statType.equalsIgnoreCase(App.getInstance().getString(R.string.goal))) {
                        countTxt = player.stats.goal + "";
                    } else if (statType.equalsIgnoreCase(App.getInstance().getString(R.string.assists))) {
                        countTxt = player.stats.goal_assist + "";
                    } else if (statType.equalsIgnoreCase(App.getInstance().getString(R.string.shot))) {
                        // Total shots add on target, off target, woodwork and blocked; for
                        // example, 3 + 2 + 1 + 1 gives "7".
                        int shotCount = player.stats.shot_on_target + player.stats.shot_off_target + player.stats.woodwork;
                        countTxt = (shotCount + player.stats.blocked) + "";
                    } else if (statType.equalsIgnoreCase(App.getInstance().getString(R.string.shot_on))) {
                        countTxt = player.stats.shot_on_target + "";
                    } else if (statType.equalsIgnoreCase(App.getInstance().getString(R.string.shot_off))) {
                        countTxt = player.stats.shot_off_target + "";
                    } else if (statType.equalsIgnoreCase(App.getInstance().getString(R.string.shot_woodwork))) {
                        countTxt = player.stats.woodwork + "";
                    } else if (statType.equalsIgnoreCase(App.getInstance().getString(R.string.passing))) {
                        // Passes add successful and unsuccessful; for example, 20 + 5 gives "25",
                        // while the passing_success label would show only 20.
                        int passCount = player.stats.successful_pass + player.stats.unsuccessful_pass;
                        countTxt = passCount + "";
                    } else if (statType.equalsIgnoreCase(App.getInstance().getString(R.string.passing_success))) {
                        countTxt = player.stats.successful_pass + "";
                    } else if (statType.equalsIgnoreCase(App.getInstance().getString(R.string.tackle))) {
                        countTxt = player.stats.tackle_won + "";
                    } else if (statType.equalsIgnoreCase(App.getInstance().getString(R.string.interception))) {
                        countTxt = player.stats.interception + "";
                    } else if (statType.equalsIgnoreCase(App.getInstance().getString(R.string.block))) {
                        countTxt = player.stats.block + "";
                    } else if (statType.equalsIgnoreCase(App.getInstance().getString(R.string.clearance))) {
                        countTxt = player.stats.clearance + "";
                    } else if (statType.equalsIgnoreCase(App.getInstance().getString(R.string.save))) {
                        countTxt = player.stats.save + "";
                    } else {
                        countTxt = "";
                    }
                    tvAppearanceCount.setText(countTxt);
                    tvAppearanceTitle.setText(statType);
                    // Hiding the data row and sub2 and sub3 leaves the chosen value as the row's
                    // only statistic.
                    llyTeamMemberData.setVisibility(View.GONE);
                    sub2.setVisibility(View.GONE);
                    sub3.setVisibility(View.GONE);
                } else {
                    // The default column shows appearances over total matches, e.g. "8/10".
                    // Setting these three views visible restores what a stat layout may have
                    // hidden on this reused holder.
                    tvAppearanceCount.setText(player.stats.attend_match_count + "/" + player.stats.total_match_count);
                    tvAppearanceTitle.setText(App.getInstance().getString(R.string.appearance_count));
                    llyTeamMemberData.setVisibility(View.VISIBLE);
                    sub2.setVisibility(View.VISIBLE);
                    sub3.setVisibility(View.VISIBLE);
                }

                // Set on every bind so a reused row opens its current player. At click time the
                // listener reads the id from the list passed to this bind and sends it to
                // PlayerActivity as "player_id".
                llyTeamMember.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PlayerActivity.class);
                        intent.putExtra("player_id", players.get(position).id);
                        context.startActivity(intent);
                    }
                });
            } else {
                // A null entry clears the avatar, texts and click listener left by a previous bind.
                Glide.clear(civTeamMemberPlayerAvatar);
                civTeamMemberPlayerAvatar.setImageDrawable(App.getInstance().getResources().getDrawable(R.drawable.ic_player_avatar));
                tvTeamMemberName.setText("");
                tvTeamMemberClub.setText("");
                sub1.setVisibility(View.GONE);
                tvTeamMemberNum.setText("");
                tvAppearanceCount.setText("");
                tvStaringTime.setText("");
                tvAppearanceTime.setText("");
                tvAppearanceRate.setText("");
                tvAvgRating.setText("");
                llyTeamMember.setOnClickListener(null);
            }
        }
    }
}
