/*
 * Feeds a ListView-style list with finished matches, one row per MatchDetailBean. getView inflates
 * a row only when there is no recycled view to reuse, and keeps a ViewHolder in the view's tag so
 * reused rows skip the view lookups. It then fills in the team logos (loaded with Glide), team
 * names, final score, winner markers, penalty scores, date and an optional man-of-the-match panel.
 * Tapping the match area opens MatchActivity, and tapping the player panel opens
 * MatchPlayerDetailActivity. setMatches swaps in a new list and asks the list to redraw.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.match.MatchActivity;
import com.velbetix.openplayer.activity.match.MatchPlayerDetailActivity;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.util.MatchUtil;
import com.velbetix.openplayer.view.CircleImageView;
import com.velbetix.openplayer.view.FontTextView;

import java.util.ArrayList;
import java.util.Locale;

public class NearlyMatchesAdapter extends BaseAdapter {

    /**
     * The caller's list reference is kept as given. It may be null, and getCount then reports zero
     * rows.
     */
    private ArrayList<MatchDetailBean> matches;

    public NearlyMatchesAdapter(ArrayList<MatchDetailBean> matches) {
        this.matches = matches;
    }

    @Override
    public int getCount() {
        return null == matches ? 0 : matches.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the MatchDetailBean. Callers that need the
        // bean must index the match list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder vh;
        // A new row is inflated only when the list has no recycled view to offer. The holder is
        // stored as the tag, so a recycled view reuses its already-bound fields.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_near_match, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }
        else {
            vh = (ViewHolder) convertView.getTag();
        }
        final MatchDetailBean match = matches.get(position);
        // A row whose match or either team is null is returned without being rebound, so a
        // recycled view keeps whatever it showed before.
        if (null != match && null != match.team_a && null != match.team_b)
        {
            if (!TextUtils.isEmpty(match.team_a.logo_uri)) {
                // A size of Integer.MIN_VALUE in both dimensions is Glide's original-size marker,
                // so the logo is not scaled down to the view. DiskCacheStrategy.ALL caches both
                // the source image and the resized result.
                Glide.with(parent.getContext()).load(match.team_a.logo_uri).placeholder(R.drawable.ic_blank_team).override(Integer.MIN_VALUE, Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL).into(vh.ivResultTeamALogo);
            } else {
                // Clearing first cancels any Glide request still pending on this recycled
                // ImageView, which could otherwise overwrite the blank logo once it finishes.
                Glide.clear(vh.ivResultTeamALogo);
                vh.ivResultTeamALogo.setImageResource(R.drawable.ic_blank_team);
            }

            if (!TextUtils.isEmpty(match.team_b.logo_uri)) {
                Glide.with(parent.getContext()).load(match.team_b.logo_uri).placeholder(R.drawable.ic_blank_team).override(Integer.MIN_VALUE, Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL).into(vh.ivResultTeamBLogo);
            } else {
                Glide.clear(vh.ivResultTeamBLogo);
                vh.ivResultTeamBLogo.setImageResource(R.drawable.ic_blank_team);
            }
            // The short name is preferred and the full name is used only when the short name is
            // empty. For example, short_name "" and name "United" shows "United".
            vh.tvResultTeamAName.setText(TextUtils.isEmpty(match.team_a.short_name) ? match.team_a.name : match.team_a.short_name);
            vh.tvResultTeamBName.setText(TextUtils.isEmpty(match.team_b.short_name) ? match.team_b.name : match.team_b.short_name);
            // Final scores are joined with " - ", so fs_a 2 and fs_b 1 shows "2 - 1".
            vh.tvScore.setText(match.fs_a+" - "+match.fs_b);
            vh.tvHomePreviewDate.setText(TimeUtil.toDateString(match.start_at));
            // Both markers are set on every bind because the view may be recycled. With 2 vs 1
            // only team A's marker shows, with 1 vs 2 only team B's, and with a draw such as 1 vs
            // 1 neither shows.
            if (match.fs_a > match.fs_b) {
                vh.ivTeamAWinP.setVisibility(View.VISIBLE);
                vh.ivTeamBWinP.setVisibility(View.GONE);
            } else if (match.fs_a < match.fs_b) {
                vh.ivTeamAWinP.setVisibility(View.GONE);
                vh.ivTeamBWinP.setVisibility(View.VISIBLE);
            } else {
                vh.ivTeamAWinP.setVisibility(View.GONE);
                vh.ivTeamBWinP.setVisibility(View.GONE);
            }
            // Penalty scores are shown only when at least one of them is non-zero. With ps_a 4 and
            // ps_b 3, each shows at size 14 as "(4)" and "(3)". A value of 10 or more, such as 10,
            // drops to size 12.
            if (match.ps_a == 0 && match.ps_b == 0) {
                vh.tvPsA.setVisibility(View.GONE);
                vh.tvPsB.setVisibility(View.GONE);
            } else {
                vh.tvPsA.setVisibility(View.VISIBLE);
                vh.tvPsB.setVisibility(View.VISIBLE);
                vh.tvPsA.setTextSize(match.ps_a>9?12:14);
                vh.tvPsB.setTextSize(match.ps_b>9?12:14);
                // A fixed locale keeps the digits in ASCII regardless of the device's default
                // locale.
                vh.tvPsA.setText(String.format(Locale.CHINA, "(%d)", match.ps_a));
                vh.tvPsB.setText(String.format(Locale.CHINA, "(%d)", match.ps_b));
            }
            // The listener is replaced on every bind, so a recycled row opens the match it
            // currently shows. It captures the final match reference and passes its id as
            // "match_id".
            vh.rlyNearMatchContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    parent.getContext().startActivity(new Intent(parent.getContext(), MatchActivity.class).putExtra("match_id", match.id));
                }
            });
            // When a man of the match is present, motm.player and motm.team_id are read without
            // null checks, so both must be set. The panel is hidden when motm is absent.
            if (null != match.motm) {
                vh.rlyNearPlayerInfo.setVisibility(View.VISIBLE);
                // Unlike the team logos, the avatar has no placeholder, so the image stays empty
                // until the load finishes.
                Glide.with(parent.getContext()).load(match.motm.player.avatar_uri).override(Integer.MIN_VALUE, Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.ALL).into(vh.imgNearPlayerAvatar);
                vh.tvNearPlayerName.setText(match.motm.player.name);
                // The player's team is found by comparing motm.team_id with team A's id, ignoring
                // case. Any other id, including one that matches neither team, shows team B's
                // name.
                vh.tvNearPlayerTeam.setText(match.motm.team_id.equalsIgnoreCase(match.team_a.id)?(TextUtils.isEmpty(match.team_a.short_name)?match.team_a.name:match.team_a.short_name):(TextUtils.isEmpty(match.team_b.short_name)?match.team_b.name:match.team_b.short_name));
                // Shirt number followed by a space and the localized string resource, for example
                // "7 " plus that string.
                vh.tvNearPlayerNum.setText(match.motm.player.shirt_number+" "+parent.getContext().getString(R.string.number));
                // The second sub label is hidden when the position is empty or "U", ignoring case.
                // Any other code shows it.
                if (TextUtils.isEmpty(match.motm.position) || "U".equalsIgnoreCase(match.motm.position)) {
                    vh.tvNearPlayerSub2.setVisibility(View.GONE);
                } else {
                    vh.tvNearPlayerSub2.setVisibility(View.VISIBLE);
                }
                vh.tvNearPlayerPosition.setText(MatchUtil.getPositionName(match.motm.position));
                vh.rlyNearPlayerInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole bean is passed as an extra, which compiles only if
                        // MatchDetailBean is Serializable or Parcelable. The player and team ids
                        // are also passed as separate extras.
                        parent.getContext().startActivity(new Intent(parent.getContext(), MatchPlayerDetailActivity.class).putExtra("match_detail", match).putExtra("player_id", match.motm.player_id).putExtra("team_id", match.motm.team_id));
                    }
                });
            } else {
                vh.rlyNearPlayerInfo.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Replaces the list reference, which may be null, and triggers a redraw through
     * notifyDataSetChanged.
     */
    public void setMatches(ArrayList<MatchDetailBean> matches){
        this.matches = matches;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Nullable
        @BindView(R.id.rly_near_match_content)
        RelativeLayout rlyNearMatchContent;
        @Nullable
        @BindView(R.id.tv_sort_match_content)
        FontTextView tvSortMatchContent;
        @Nullable
        @BindView(R.id.tv_sort_match)
        TextView tvSortMatch;
        @Nullable
        @BindView(R.id.lly_sort_match)
        LinearLayout llySortMatch;
        @Nullable
        @BindView(R.id.iv_result_team_a_logo)
        ImageView ivResultTeamALogo;
        @Nullable
        @BindView(R.id.tv_result_team_a_name)
        TextView tvResultTeamAName;
        @Nullable
        @BindView(R.id.tv_week)
        FontTextView tvWeek;
        @Nullable
        @BindView(R.id.iv_team_a_win_p)
        ImageView ivTeamAWinP;
        @Nullable
        @BindView(R.id.tv_ps_a)
        FontTextView tvPsA;
        @Nullable
        @BindView(R.id.tv_score)
        FontTextView tvScore;
        @Nullable
        @BindView(R.id.tv_ps_b)
        FontTextView tvPsB;
        @Nullable
        @BindView(R.id.iv_team_b_win_p)
        ImageView ivTeamBWinP;
        @Nullable
        @BindView(R.id.tv_home_preview_date)
        FontTextView tvHomePreviewDate;
        @Nullable
        @BindView(R.id.rly_result)
        RelativeLayout rlyResult;
        @Nullable
        @BindView(R.id.iv_result_team_b_logo)
        ImageView ivResultTeamBLogo;
        @Nullable
        @BindView(R.id.tv_result_team_b_name)
        TextView tvResultTeamBName;
        @Nullable
        @BindView(R.id.img_near_player_avatar)
        CircleImageView imgNearPlayerAvatar;
        @Nullable
        @BindView(R.id.tv_near_player_name)
        TextView tvNearPlayerName;
        @Nullable
        @BindView(R.id.tv_near_player_team)
        TextView tvNearPlayerTeam;
        @Nullable
        @BindView(R.id.tv_near_player_sub1)
        TextView tvNearPlayerSub1;
        @Nullable
        @BindView(R.id.tv_near_player_sub2)
        TextView tvNearPlayerSub2;
        @Nullable
        @BindView(R.id.tv_near_player_num)
        TextView tvNearPlayerNum;
        @Nullable
        @BindView(R.id.tv_near_player_position)
        TextView tvNearPlayerPosition;
        @Nullable
        @BindView(R.id.tv_near_player_score)
        ImageView tvNearPlayerScore;
        @Nullable
        @BindView(R.id.iv_tag_most_player)
        ImageView ivTagMostPlayer;
        @Nullable
        @BindView(R.id.rly_near_player_info)
        RelativeLayout rlyNearPlayerInfo;

        ViewHolder(View view) {
            // Finds the generated binding class for ViewHolder and fills all the annotated fields
            // from this row view.
            ButterKnife.bind(this, view);
        }
    }
}
