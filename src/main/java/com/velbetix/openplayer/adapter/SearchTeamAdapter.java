/*
 * Shows the teams found by a search as list rows, reusing each row's ViewHolder through the view
 * tag. getView loads the logo with Glide and sets the name and formatted area. A tap on a row
 * opens TeamActivity with the team's id and a display name. setTeams swaps the list reference,
 * while replaceTeams refills the current list in place and needs it to be non-null.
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
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.team.TeamActivity;
import com.velbetix.openplayer.http.entity.TeamBean;
import com.velbetix.openplayer.util.CommUtil;

import java.util.ArrayList;

/**
 * 搜索俱乐部适配器
 *
 */
public class SearchTeamAdapter extends BaseAdapter {

	private ArrayList<TeamBean> teams;

	public SearchTeamAdapter(ArrayList<TeamBean> teamList) {
		super();
		teams = teamList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows appear until a list is set.
		return teams == null ? 0 : teams.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_club, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 设置资料
		if (teams != null && teams.get(position) != null) {
			final TeamBean team = teams.get(position);

			// Integer.MIN_VALUE on both sides asks Glide for the original image size. The
			// blank-team drawable shows while the logo loads.
			Glide.with(parent.getContext())
					.load(team.logo_uri)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.override(Integer.MIN_VALUE, Integer.MIN_VALUE)
					.placeholder(R.drawable.ic_blank_team)
					.into(holder.ivSearchClubLogo);

			holder.tvSearchClubName.setText(team.name);
			// A team with no area gets an empty string, which also clears text left from the team
			// a recycled row showed before.
			if (team.area != null) {
				holder.tvSearchClubArea.setText(CommUtil.formatArea(team.area));
			} else {
				holder.tvSearchClubArea.setText("");
			}
			holder.rlySearchClub.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Both extras are read from the list at tap time. team_short_name falls back
					// to the full name when short_name is null or empty.
					parent.getContext().startActivity(new Intent(parent.getContext(), TeamActivity.class)
							.putExtra("team_id", teams.get(position).id)
							.putExtra("team_short_name", !TextUtils.isEmpty(teams.get(position).short_name) ? teams.get(position).short_name : teams.get(position).name));
				}
			});
		}

		return convertView;
	}

	public void setTeams(ArrayList<TeamBean> teamList) {
		this.teams = teamList;
		this.notifyDataSetChanged();
	}

	public void replaceTeams(ArrayList<TeamBean> teamList, boolean limit) {
		this.teams.clear();
		// With limit set and more than three teams, the first three are kept. Otherwise the whole
		// list is copied.
		if (limit && teamList.size() > 3) {
			this.teams.add(teamList.get(0));
			this.teams.add(teamList.get(1));
			this.teams.add(teamList.get(2));
		} else {
			this.teams.addAll(teamList);
		}
		this.notifyDataSetChanged();
	}

	static class ViewHolder {

		@Nullable
		@BindView(R.id.iv_search_club_logo)
		ImageView ivSearchClubLogo;
		@Nullable
		@BindView(R.id.tv_search_club_name)
		TextView tvSearchClubName;
		@Nullable
		@BindView(R.id.tv_search_club_area)
		TextView tvSearchClubArea;
		@Nullable
		@BindView(R.id.tv_search_club_tag)
		TextView tvSearchClubTag;
		@Nullable
		@BindView(R.id.rly_search_club)
		RelativeLayout rlySearchClub;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
