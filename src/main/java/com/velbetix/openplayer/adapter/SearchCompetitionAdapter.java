/*
 * Shows the competitions found by a search as list rows, one per entry. getView reuses each row's
 * ViewHolder through the view tag, loads the logo with Glide, and fills in the name and area. A
 * tap on a row opens CompetitionActivity with the entry's id. setCompetitions swaps the list
 * reference, while replaceCompetitions clears and refills the current list in place, so it needs a
 * non-null list already set.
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
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.competition.CompetitionActivity;
import com.velbetix.openplayer.http.entity.CompetitionBean;
import com.velbetix.openplayer.util.CommUtil;

import java.util.ArrayList;

/**
 * 搜索联赛适配器
 *
 */
public class SearchCompetitionAdapter extends BaseAdapter {

	private ArrayList<CompetitionBean> competitions;

	public SearchCompetitionAdapter(ArrayList<CompetitionBean> playerList) {
		super();
		competitions = playerList;
	}

	@Override
	public int getCount() {
		return competitions == null ? 0 : competitions.size();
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
		// A null convertView means there is no row to recycle, so a row is inflated and its holder
		// is stored as the tag. Recycled rows hand back that same holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_competition, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 设置资料
		if (competitions != null && competitions.get(position) != null) {
			final CompetitionBean competition = competitions.get(position);

			// Glide treats Integer.MIN_VALUE on both sides as the original size, so the logo is
			// not scaled to the view. The placeholder shows until the load finishes.
			Glide.with(parent.getContext())
					.load(competition.logo_uri)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.override(Integer.MIN_VALUE, Integer.MIN_VALUE)
					.placeholder(R.drawable.ic_blank_competition)
					.into(holder.ivSearchCompetitionLogo);

			// The pattern is the two characters backslash and n, not a newline. A name stored as
			// Premier\nLeague, with a literal backslash, shows as Premier League.
			holder.tvSearchCompetitionName.setText(competition.name.replace("\\n", " "));
			holder.tvSearchCompetitionArea.setText(CommUtil.formatArea(competition.area));
			holder.rlySearchCompetition.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(parent.getContext(), CompetitionActivity.class);
					// The id is read from the list at click time, so it comes from whatever entry
					// holds this position when the row is tapped.
					intent.putExtra("competition_id", competitions.get(position).id);
					parent.getContext().startActivity(intent);
				}
			});
		}

		return convertView;
	}

	public void setCompetitions(ArrayList<CompetitionBean> competitionList) {
		this.competitions = competitionList;
		this.notifyDataSetChanged();
	}
	
	public void replaceCompetitions(ArrayList<CompetitionBean> competitionList, boolean limit) {
		this.competitions.clear();
		// With limit set, only the first three entries are kept, so a five-entry result gives
		// three rows. A list of exactly three takes the else branch and adds all three.
		if (limit && competitionList.size() > 3) {
			this.competitions.add(competitionList.get(0));
			this.competitions.add(competitionList.get(1));
			this.competitions.add(competitionList.get(2));
		} else {
			this.competitions.addAll(competitionList);
		}
		this.notifyDataSetChanged();
	}

	static class ViewHolder {

		@Nullable
		@BindView(R.id.iv_search_competition_logo)
		ImageView ivSearchCompetitionLogo;
		@Nullable
		@BindView(R.id.tv_search_competition_name)
		TextView tvSearchCompetitionName;
		@Nullable
		@BindView(R.id.tv_search_competition_area)
		TextView tvSearchCompetitionArea;
		@Nullable
		@BindView(R.id.tv_search_competition_tag)
		TextView tvSearchCompetitionTag;
		@Nullable
		@BindView(R.id.rly_search_competition)
		RelativeLayout rlySearchCompetition;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
