/*
 * Shows the players found by a search as list rows, reusing each row's ViewHolder through the view
 * tag. getView loads the avatar with Glide, sets the name, and joins the player's teams into one
 * line. A tap on a row opens PlayerActivity with the player's id. setPlayers swaps the list
 * reference, while replacePlayers refills the current list in place and needs it to be non-null.
 */
package com.velbetix.openplayer.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.player.PlayerActivity;
import com.velbetix.openplayer.http.entity.PlayerBean;
import com.velbetix.openplayer.http.entity.TeamBean;
import com.velbetix.openplayer.view.CircleImageView;

import java.util.ArrayList;

/**
 * 搜索球员适配器
 *
 */
public class SearchPlayerAdapter extends BaseAdapter {

	private ArrayList<PlayerBean> players;

	public SearchPlayerAdapter(ArrayList<PlayerBean> playerList) {
		super();
		players = playerList;
	}

	@Override
	public int getCount() {
		return players == null ? 0 : players.size();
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
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_player, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A new buffer is made for each row. It stays empty until a team is appended, which is how
		// the loop tells the first team from the later ones.
		StringBuffer teamName = new StringBuffer ();
		// 设置资料
		if (players != null && players.get(position) != null) {
			final PlayerBean player = players.get(position);

			Glide.with(parent.getContext())
					.load(player.avatar_uri)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.override(Integer.MIN_VALUE, Integer.MIN_VALUE)
					.placeholder(R.drawable.ic_player_avatar)
					.into(holder.ivSearchPlayerLogo);

			holder.tvSearchPlayerName.setText(player.name);
			for (TeamBean team : player.teams) {
				if(TextUtils.isEmpty(teamName)) {
					// The first team is preceded by the work_for string and two spaces; each later
					// team is joined with 、. For example, teams with short name AA and with no
					// short name but name Bee give "<work_for>  AA、Bee", because an empty short
					// name falls back to the full name.
					teamName.append(parent.getResources().getString(R.string.work_for) + "  " + (!TextUtils.isEmpty(team.short_name) ? team.short_name : team.name));
				} else {
					teamName.append("、" + (!TextUtils.isEmpty(team.short_name) ? team.short_name : team.name));
				}
				
			}
			// A player whose team list is empty shows the work_for_null string instead.
			if(TextUtils.isEmpty(teamName)) {
				holder.tvSearchPlayerTeam.setText(parent.getResources().getString(R.string.work_for_null));
			} else {
				holder.tvSearchPlayerTeam.setText(teamName);
			}
			holder.rlySearchPlayer.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The id is read from the list when the row is tapped, not when the row is
					// drawn.
					parent.getContext().startActivity(new Intent(parent.getContext(), PlayerActivity.class).putExtra("player_id", players.get(position).id));
				}
			});
		}

		return convertView;
	}

	public void setPlayers(ArrayList<PlayerBean> playerList) {
		this.players = playerList;
		this.notifyDataSetChanged();
	}

	public void replacePlayers(ArrayList<PlayerBean> playerList, boolean limit) {
		this.players.clear();
		// With limit set and more than three players, only the first three are kept. Three or
		// fewer are copied in full.
		if (limit && playerList.size() > 3) {
			this.players.add(playerList.get(0));
			this.players.add(playerList.get(1));
			this.players.add(playerList.get(2));
		} else {
			this.players.addAll(playerList);
		}
		this.notifyDataSetChanged();
	}

	static class ViewHolder {

		@Nullable
		@BindView(R.id.iv_search_player_logo)
		CircleImageView ivSearchPlayerLogo;
		@Nullable
		@BindView(R.id.tv_search_player_name)
		TextView tvSearchPlayerName;
		@Nullable
		@BindView(R.id.tv_search_player_team)
		TextView tvSearchPlayerTeam;
		@Nullable
		@BindView(R.id.tv_search_player_tag)
		TextView tvSearchPlayerTag;
		@Nullable
		@BindView(R.id.rly_search_player)
		RelativeLayout rlySearchPlayer;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
