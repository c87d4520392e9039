/*
 * Supplies list rows, one per past meeting between two teams. getView inflates
 * item_history_against only when no recycled row is offered, and keeps its looked-up views in a
 * ViewHolder stored as the row's tag. It then fills the score, winner markers, team names, date
 * and logos from the AgainstMatchBean at that position, and alternates the row background by
 * position parity. Tapping a row opens MatchActivity with a MatchDetailBean carrying that match's
 * id and both teams. setBeans swaps the backing list and triggers a redraw.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.match.MatchActivity;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.AgainstMatchBean;
import com.velbetix.openplayer.http.entity.MatchDetailBean;

import java.util.List;

public class MatchAgainstMatchAdapter extends BaseAdapter {

    /**
     * Backing list; it may be null, in which case getCount reports zero and getView is not asked
     * for any row.
     */
    private List<AgainstMatchBean> beans;
    private String title;

    public MatchAgainstMatchAdapter( List<AgainstMatchBean> beans) {
        super();
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index rather than the bean, so code needing the data must read
        // beans directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // attached as the tag. Otherwise the holder stored earlier is reused, which skips the view
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_against, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // For a null entry, a recycled row keeps its previous text, markers and logos; only the
        // background below is updated.
        AgainstMatchBean bean = beans.get(position);
        if (bean != null) {
            holder.tvHistoryAgainstScore.setText(bean.fs_a + " - " + bean.fs_b);
            // Only the side with the higher score gets a marker: 2 - 1 shows the home marker, 0 -
            // 3 the visiting one, and 1 - 1 neither. Every branch sets both visibilities, so a
            // recycled row never keeps a stale marker.
            if (bean.fs_a > bean.fs_b) {
                holder.tvHistoryAgainstHomeWin.setVisibility(View.VISIBLE);
                holder.tvHistoryAgainstVisitingWin.setVisibility(View.GONE);
            } else if (bean.fs_a < bean.fs_b) {
                holder.tvHistoryAgainstHomeWin.setVisibility(View.GONE);
                holder.tvHistoryAgainstVisitingWin.setVisibility(View.VISIBLE);
            } else {
                holder.tvHistoryAgainstHomeWin.setVisibility(View.GONE);
                holder.tvHistoryAgainstVisitingWin.setVisibility(View.GONE);
            }

            // Uses the short name unless it is null or empty, then falls back to the full name.
            holder.tvHistoryAgainstHomeName.setText(!TextUtils.isEmpty(bean.team_a.short_name) ? bean.team_a.short_name
                    : bean.team_a.name);
            holder.tvHistoryAgainstVisitingName.setText(!TextUtils.isEmpty(bean.team_b.short_name) ?
                    bean.team_b.short_name : bean.team_b.name);
            holder.tvAgainstMatchDate.setText(TimeUtil.toDateString(bean.start_at));
            // A fresh listener is attached on every bind, so it captures this row's current
            // position. It reads beans again at click time, so it uses whatever list is present
            // when the tap happens.
            holder.rlyHistoryAgainst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchDetailBean bean = new MatchDetailBean();
                    bean.id = MatchAgainstMatchAdapter.this.beans.get(position).id;
                    bean.team_a = MatchAgainstMatchAdapter.this.beans.get(position).team_a;
                    bean.team_b = MatchAgainstMatchAdapter.this.beans.get(position).team_b;
                    // The intent is built from the application instance, and
                    // FLAG_ACTIVITY_NEW_TASK lets it start from a non-Activity context. status 1
                    // and the detail bean travel as extras.
                    parent.getContext().startActivity(new Intent(App
                            .getInstance(), MatchActivity.class).putExtra("status", 1).putExtra("match_detail", bean).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });
            // With an empty logo_uri, the else branch still loads null into the view. This
            // replaces any logo left on a recycled row with the ic_blank_team placeholder.
            if (!TextUtils.isEmpty(bean.team_a.logo_uri)) {
                Glide.with(parent.getContext())
                        .load(bean.team_a.logo_uri)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .placeholder(R.drawable.ic_blank_team).into
                        (holder.imgHistoryAgainstHomeLogo);
            } else {
                Glide.with(parent.getContext())
                        .load((String) null)
                        .placeholder(R.drawable.ic_blank_team)
                        .into(holder.imgHistoryAgainstHomeLogo);
            }

            if (!TextUtils.isEmpty(bean.team_b.logo_uri)) {
                Glide.with(parent.getContext())
                        .load(bean.team_b.logo_uri)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .placeholder(R.drawable.ic_blank_team).into
                        (holder.imgHistoryAgainstVisitingLogo);
            } else {
                Glide.with(parent.getContext())
                        .load((String) null)
                        .placeholder(R.drawable.ic_blank_team)
                        .into(holder.imgHistoryAgainstVisitingLogo);
            }
        }
        // Runs even when the bean is null: even positions get white and odd ones op_light_red, so
        // position 0 is white and 1 is light red.
        if (position % 2 == 0) {
            holder.rlyHistoryAgainst.setBackgroundColor(parent.getResources().getColor(R.color.white));

        } else {
            holder.rlyHistoryAgainst.setBackgroundColor(parent.getResources().getColor(R.color.op_light_red));
        }
        return convertView;
    }

    /**
     * Replaces the list reference, which may be null, and notifies so the list calls getCount and
     * getView again.
     */
    public void setBeans(List<AgainstMatchBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Nullable
        @BindView(R.id.rly_history_against)
        RelativeLayout rlyHistoryAgainst;
        @Nullable
        @BindView(R.id.tv_history_against_home_win)
        ImageView tvHistoryAgainstHomeWin;
        @Nullable
        @BindView(R.id.tv_history_against_score)
        TextView tvHistoryAgainstScore;
        @Nullable
        @BindView(R.id.tv_history_against_visiting_win)
        ImageView tvHistoryAgainstVisitingWin;
        @Nullable
        @BindView(R.id.tv_history_against_home_name)
        TextView tvHistoryAgainstHomeName;
        @Nullable
        @BindView(R.id.tv_history_against_visiting_name)
        TextView tvHistoryAgainstVisitingName;
        @Nullable
        @BindView(R.id.tv_against_match_date)
        TextView tvAgainstMatchDate;
        @Nullable
        @BindView(R.id.img_history_against_home_logo)
        ImageView imgHistoryAgainstHomeLogo;
        @Nullable
        @BindView(R.id.img_history_against_visiting_logo)
        ImageView imgHistoryAgainstVisitingLogo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
