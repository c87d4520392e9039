/*
 * Shows a team's recent matches, each row giving both team names, the score, the date and a win,
 * draw or lose badge. The team whose id equals teamId is shown in bold. getView fills a holder
 * with findViewById on first inflation and reuses it from the view tag afterwards. Tapping a row
 * opens MatchActivity with a match built from the row's id and teams. setItems replaces the list
 * and redraws.
 */
package com.velbetix.openplayer.adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.match.MatchActivity;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.entity.MatchTeamPreviewBean;

import java.util.List;

public class HomeRecentlyCompetitionAdapter extends BaseAdapter {

    private List<MatchTeamPreviewBean> items;
    /**
     * The team the list is seen from. It is compared without case to each side's id, and it must
     * not be null, since getView calls equalsIgnoreCase on it.
     */
    private String teamId;

    public HomeRecentlyCompetitionAdapter(List<MatchTeamPreviewBean> items, String teamId) {
        this.items = items;
        this.teamId = teamId;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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
    public View getView(final int position, View view, final ViewGroup parent) {
        ViewHolder vh;
        // Only a newly inflated row runs the lookups. Recycled rows take the holder stored in
        // their tag.
        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_recently_competition, parent, false);
            vh.rlyRecentlyHome = (RelativeLayout) view.findViewById(R.id.rly_recently_home);
            vh.tvHomeRecentlyTeamA = (TextView) view.findViewById(R.id.tv_home_recently_team_a);
            vh.tvHomeRecentlyScore = (TextView) view.findViewById(R.id.tv_home_recently_score);
            vh.tvHomeRecentlyTeamB = (TextView) view.findViewById(R.id.tv_home_recently_team_b);
            vh.tvHomeRecentlyDate = (TextView) view.findViewById(R.id.tv_home_recently_date);
            vh.tvHomeRecentlyResult = (TextView) view.findViewById(R.id.tv_home_recently_result);
            view.setTag(vh);
        } else vh = (ViewHolder) view.getTag();
        // A null list or entry skips all binding and the click listener, so a recycled row keeps
        // its old content.
        if (items != null && items.get(position) != null) {
            MatchTeamPreviewBean bean = items.get(position);
            // The short name is preferred, and the full name is shown only when the short name is
            // null or empty.
            vh.tvHomeRecentlyTeamA.setText(TextUtils.isEmpty(bean.team_a.short_name) ? bean.team_a.name : bean.team_a.short_name);
            // Formats as "fs_a - fs_b", for example "3 - 1", whatever the match status.
            vh.tvHomeRecentlyScore.setText(bean.fs_a + " - " + items.get(position).fs_b);
            vh.tvHomeRecentlyTeamB.setText(TextUtils.isEmpty(bean.team_b.short_name) ? bean.team_b.name : bean.team_b.short_name);
            // When teamId matches neither side, no typeface is set, and the row keeps the styles
            // it had when recycled.
            if (teamId.equalsIgnoreCase(bean.team_a.id)) {
                vh.tvHomeRecentlyTeamA.setTypeface(null, Typeface.BOLD);
                vh.tvHomeRecentlyTeamB.setTypeface(null, Typeface.NORMAL);
            } else if (teamId.equalsIgnoreCase(bean.team_b.id)) {
                vh.tvHomeRecentlyTeamB.setTypeface(null, Typeface.BOLD);
                vh.tvHomeRecentlyTeamA.setTypeface(null, Typeface.NORMAL);
            }
            vh.tvHomeRecentlyDate.setText(TimeUtil.toDateString(bean.start_at));
            // Matching ignores case. Any value other than win or draw, including null, shows the
            // lose text and background.
            if ("win".equalsIgnoreCase(bean.match_result)) {
                vh.tvHomeRecentlyResult.setText(parent.getContext().getString(R.string.win));
                vh.tvHomeRecentlyResult.setBackgroundResource(R.drawable.bg_result_won);
            } else if ("draw".equalsIgnoreCase(bean.match_result)) {
                vh.tvHomeRecentlyResult.setBackgroundResource(R.drawable.bg_result_draw);
                vh.tvHomeRecentlyResult.setText(parent.getContext().getString(R.string.draw));
            } else {
                vh.tvHomeRecentlyResult.setBackgroundResource(R.drawable.bg_result_lose);
                vh.tvHomeRecentlyResult.setText(parent.getContext().getString(R.string.lose));
            }
            vh.rlyRecentlyHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean carries only the id and the two teams. Other detail fields stay at
                    // their defaults for MatchActivity to handle.
                    MatchDetailBean matchDetailBean = new MatchDetailBean();
                    matchDetailBean.id = items.get(position).id;
                    matchDetailBean.team_a = items.get(position).team_a;
                    matchDetailBean.team_b = items.get(position).team_b;
                    // The intent is built on the application context, which is why
                    // FLAG_ACTIVITY_NEW_TASK is set. position is captured, so the tap reads
                    // whatever item holds that index in the list at that moment.
                    parent.getContext().startActivity(new Intent(App.getInstance(), MatchActivity.class)
                            .putExtra("status", 1).putExtra("match_detail", matchDetailBean)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });
        }
        return view;
    }

    /**
     * The given list is stored as is, and notifyDataSetChanged makes the visible rows rebind
     * against it.
     */
    public void setItems(List<MatchTeamPreviewBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        @Nullable
        @BindView(R.id.rly_recently_home)
        RelativeLayout rlyRecentlyHome;
        @Nullable
        @BindView(R.id.tv_home_recently_team_a)
        TextView tvHomeRecentlyTeamA;
        @Nullable
        @BindView(R.id.tv_home_recently_score)
        TextView tvHomeRecentlyScore;
        @Nullable
        @BindView(R.id.tv_home_recently_team_b)
        TextView tvHomeRecentlyTeamB;
        @Nullable
        @BindView(R.id.tv_home_recently_date)
        TextView tvHomeRecentlyDate;
        @Nullable
        @BindView(R.id.tv_home_recently_result)
        TextView tvHomeRecentlyResult;
    }
}
