/*
 * Shows each competition as a RecommendMatchChipsView that loads its banner image, and opens
 * CompetitionActivity for the tapped one. Views are created in code with the adapter's stored
 * context rather than inflated. Every bind replaces the click listener, so a reused view opens the
 * competition it now shows.
 */
package com.velbetix.openplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velbetix.openplayer.activity.competition.CompetitionActivity;
import com.velbetix.openplayer.http.entity.CompetitionBean;
import com.velbetix.openplayer.view.RecommendMatchChipsView;

import java.util.ArrayList;

public class RecommendMatchChipsAdapter extends RecyclerView.Adapter {

    private ArrayList<CompetitionBean> competitions;
    private Context context;

    public RecommendMatchChipsAdapter(Context context, ArrayList<CompetitionBean> competitionBeanArrayList) {
        this.context = context;
        this.competitions = competitionBeanArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecommendMatchChipsView recommendMatchChipsView = new RecommendMatchChipsView(context);
        return new ChipViewHolder(recommendMatchChipsView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RecommendMatchChipsView recommendMatchChipsView = (RecommendMatchChipsView) (holder.itemView);
        // A null list never reaches here, because getItemCount then reports zero.
        recommendMatchChipsView.loadImage(competitions.get(position).banner_uri);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At tap time, the competition is looked up again by the bound position, and its
                // id is passed as the competition_id extra. The stored context must be able to
                // start an activity.
                context.startActivity(new Intent(context, CompetitionActivity.class).putExtra("competition_id",competitions.get(position).id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return competitions == null ? 0 : competitions.size();
    }
    private class ChipViewHolder extends  RecyclerView.ViewHolder{

        public ChipViewHolder(View itemView) {
            super(itemView);

        }
    }
}
