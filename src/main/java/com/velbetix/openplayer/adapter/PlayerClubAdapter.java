/*
 * Fills a ListView with the clubs a player belongs to, one row per entry of the list given at
 * construction or through setTeamsData. getView inflates item_player_club once per row view and
 * keeps a ViewHolder on the view's tag for reuse. It then sets the club logo, name, optional shirt
 * number, manager role and appearance count, and makes the row open TeamActivity for that team.
 * Row views are recycled, so each branch sets every view's text and visibility, and no state from
 * an earlier item carries over.
 */
package com.velbetix.openplayer.adapter;

import android.content.Intent;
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
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.team.TeamActivity;
import com.velbetix.openplayer.http.entity.PlayerTeamsBean;
import com.velbetix.openplayer.http.entity.TeamBean;

import java.util.ArrayList;

public class PlayerClubAdapter extends BaseAdapter {

    /**
     * The backing list is kept by reference and may be null, which getCount reports as zero rows.
     */
    private ArrayList<PlayerTeamsBean.ListBean> teamsData;

    public PlayerClubAdapter(ArrayList<PlayerTeamsBean.ListBean> data)
    {
        teamsData = data;
    }

    @Override
    public int getCount()
    {
        return teamsData == null ? 0 : teamsData.size();
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent)
    {
        ViewHolder holder;
        // On first use of a row view, it is inflated against the parent without attaching, and a
        // holder is bound and stored as its tag. Reused views just take the holder back from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_club, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PlayerTeamsBean.ListBean playerTeam = teamsData.get(position);
        // Entries without a team get a cleared row with no click action.
        if (playerTeam != null && playerTeam.team != null) {
            TeamBean team = playerTeam.team;
            // Integer.MIN_VALUE for both sides is Glide's original-size marker, so the logo is
            // loaded unscaled. The blank-team placeholder shows while it loads.
            Glide.with(parent.getContext()).load(team.logo_uri).diskCacheStrategy(DiskCacheStrategy.ALL)
                 .override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(R.drawable.ic_blank_team).into(holder.ivPlayerClub);
            holder.tvPlayerClubName.setText(team.name);
            // With a shirt number, the text becomes the number followed by the R.string.number
            // text, for example "7" plus that suffix, and the shirt icon and first divider are
            // shown. When StringUtil.isEmpty reports the number empty, the text is cleared and all
            // three views are hidden.
            if (!StringUtil.isEmpty(playerTeam.shirt_number))
            {
                holder.tvPlayerShirtNumber.setText(playerTeam.shirt_number + parent.getContext().getString(R.string.number));
                holder.tvPlayerShirtNumber.setVisibility(View.VISIBLE);
                holder.viewSubPlayerClub1.setVisibility(View.VISIBLE);
                holder.ivPlayerShirt.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.tvPlayerShirtNumber.setText("");
                holder.tvPlayerShirtNumber.setVisibility(View.GONE);
                holder.viewSubPlayerClub1.setVisibility(View.GONE);
                holder.ivPlayerShirt.setVisibility(View.GONE);
            }

            // Managers get the second divider and the leader label. Both branches write the same
            // appearance line: the R.string.appearance text, then the count, then the
            // R.string.field text, so a count of 12 reads as 12 between those two strings.
            if (playerTeam.roles.contains("team_manager"))
            {
                holder.viewSubPlayerClub2.setVisibility(View.VISIBLE);
                holder.tvPlayerRole.setText(parent.getContext().getString(R.string.leader));
                holder.tvPlayerRole.setVisibility(View.VISIBLE);
                holder.tvPlayerAttendCount.setText(parent.getContext().getString(R.string.appearance) + playerTeam.attend_match_count
                                                   + parent.getContext().getString(R.string.field));
            }
            else
            {
                holder.viewSubPlayerClub2.setVisibility(View.GONE);
                holder.tvPlayerRole.setVisibility(View.GONE);
                holder.tvPlayerAttendCount.setText(parent.getContext().getString(R.string.appearance) + playerTeam.attend_match_count
                                                   + parent.getContext().getString(R.string.field));
            }

            // The listener is set afresh on each bind, so a recycled row opens the team it now
            // shows. It passes that team's id and short name as extras.
            holder.rlyPlayerClub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(parent.getContext(), TeamActivity.class);
                    intent.putExtra("team_id", playerTeam.team.id);
                    intent.putExtra("team_short_name", playerTeam.team.short_name);
                    parent.getContext().startActivity(intent);
                }
            });
        }
        else
        {
            // Starting a Glide load into this view replaces any request left from the row's
            // earlier item, leaving only the placeholder.
            Glide.with(parent.getContext()).load((String) null).placeholder(R.drawable.ic_blank_team).into(holder.ivPlayerClub);
            holder.tvPlayerClubName.setText("");
            holder.tvPlayerShirtNumber.setText("");
            holder.tvPlayerShirtNumber.setVisibility(View.GONE);
            holder.viewSubPlayerClub1.setVisibility(View.GONE);
            holder.ivPlayerShirt.setVisibility(View.GONE);
            holder.viewSubPlayerClub2.setVisibility(View.GONE);
            holder.tvPlayerRole.setVisibility(View.GONE);
            holder.tvPlayerAttendCount.setText("");
            // Clearing the listener stops a recycled row from still opening the team of an earlier
            // item.
            holder.rlyPlayerClub.setOnClickListener(null);
        }

        return convertView;
    }

    /**
     * Swaps in a new list and tells the ListView to query the count and rows again.
     */
    public void setTeamsData(ArrayList<PlayerTeamsBean.ListBean> teamsData)
    {
        this.teamsData = teamsData;
        notifyDataSetChanged();
    }

    /**
     * Holds a row's views. The fields are nullable because the binding leaves any id missing from
     * the layout as null.
     */
    static class ViewHolder {

        @Nullable @BindView(R.id.iv_player_club) ImageView ivPlayerClub;
        @Nullable @BindView(R.id.tv_player_club_name) TextView tvPlayerClubName;
        @Nullable @BindView(R.id.iv_player_shirt) ImageView ivPlayerShirt;
        @Nullable @BindView(R.id.tv_player_shirt_number) TextView tvPlayerShirtNumber;
        @Nullable @BindView(R.id.view_sub_player_club1) View viewSubPlayerClub1;
        @Nullable @BindView(R.id.tv_player_role) TextView tvPlayerRole;
        @Nullable @BindView(R.id.view_sub_player_club2) View viewSubPlayerClub2;
        @Nullable @BindView(R.id.tv_player_attend_count) TextView tvPlayerAttendCount;
        @Nullable @BindView(R.id.rly_player_club) RelativeLayout rlyPlayerClub;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
