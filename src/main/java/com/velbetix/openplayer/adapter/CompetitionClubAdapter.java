/*
 * Feeds a list of competition teams to an AdapterView, one row per team, showing the team's logo,
 * name and formatted area. getView inflates item_competition_club only when no recycled view is
 * offered, and keeps a ViewHolder in the view's tag. It then refills the logo, name and area for
 * the team at that position. setTeams swaps the list and tells observers to redraw; a null list
 * yields zero rows.
 */
package com.velbetix.openplayer.adapter;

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
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.http.entity.CompetitionSeasonTeamsBean;
import com.velbetix.openplayer.util.CommUtil;

import java.util.ArrayList;

public class CompetitionClubAdapter extends BaseAdapter {
    private ArrayList<CompetitionSeasonTeamsBean.ListBean> teams;
    private String groupType;

    public CompetitionClubAdapter(ArrayList<CompetitionSeasonTeamsBean.ListBean> teams) {
        this.teams = teams;
    }

    @Override
    public int getCount() {
        return teams == null ? 0 : teams.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the team bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View rootView = convertView;
        // A recycled view already carries its holder in its tag, so inflation and view lookup run
        // only for new rows.
        if (null == rootView) {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competition_club, parent, false);
            viewHolder = new ViewHolder(rootView);
            rootView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rootView.getTag();
        }

        // A null entry skips all binding, so a recycled view keeps whatever logo and texts it
        // showed before.
        if (teams != null && teams.get(position) != null) {


            CompetitionSeasonTeamsBean.ListBean bean = teams.get(position);
            // Passing Integer.MIN_VALUE for both sizes asks Glide for the image at its original
            // size. The blank team drawable shows while the logo loads.
            Glide.with(parent.getContext()).load(bean.logo_uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .placeholder(R.drawable.ic_blank_team)
                    .into(viewHolder.ivCompetitionClubLogo);
            viewHolder.tvCompetitionClubName.setText(bean.name);
            viewHolder.tvCompetitionClubArea.setText(CommUtil.formatArea(bean.area));
        }
        return rootView;
    }

    /**
     * Stores the given list reference as is and triggers a redraw; passing null makes getCount
     * return 0.
     */
    public void setTeams(ArrayList<CompetitionSeasonTeamsBean.ListBean> teams) {
        this.teams = teams;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Nullable
        @BindView(R.id.iv_competition_club_logo)
        ImageView ivCompetitionClubLogo;
        @Nullable
        @BindView(R.id.tv_competition_club_name)
        TextView tvCompetitionClubName;
        @Nullable
        @BindView(R.id.tv_competition_club_area)
        TextView tvCompetitionClubArea;
        @Nullable
        @BindView(R.id.iv_club_ranking_tag)
        ImageView ivClubRankingTag;
        @Nullable
        @BindView(R.id.rly_competition_club)
        RelativeLayout rlyCompetitionClub;
        @Nullable
        @BindView(R.id.tv_competition_ranking)
        TextView tvCompetitionRanking;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
