/*
 * Wraps a list of competitions in a RecyclerView that shows at most one row, a RowChipsView built
 * in code. Binding that row hands the whole list to a new RecommendMatchChipsAdapter, which shows
 * one chip per competition.
 */
package com.velbetix.openplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velbetix.openplayer.http.entity.CompetitionBean;
import com.velbetix.openplayer.view.RowChipsView;

import java.util.ArrayList;

public class RecommendCompetitionAdapter extends RecyclerView.Adapter {

    private ArrayList<CompetitionBean> competitions;
    private Context context;

    public RecommendCompetitionAdapter(Context context, ArrayList<CompetitionBean> competitionBeanArrayList) {
        this.context = context;
        this.competitions = competitionBeanArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new RowChipsView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RowChipsView rowChipsView = (RowChipsView) holder.itemView;

        rowChipsView.setAdapter(new RecommendMatchChipsAdapter(context,competitions));
    }

    @Override
    public int getItemCount() {
        // There is one row whenever the list exists, even an empty one, because the chips inside
        // carry the items. A null list yields no row.
        return competitions == null ? 0 : 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
