/*
 * Shows a list of arbitrary objects in a RecyclerView, one item_player_data_content row each.
 * onCreateViewHolder and onBindViewHolder only delegate to the public newViewHolder and
 * bindHolder. Binding writes the element's toString() into the shot text view and logs it. The
 * list is held by reference, so changes to it appear only after the adapter is notified.
 */
package com.velbetix.openplayer.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.openplayer.R;

import java.util.ArrayList;

public class PlayerDataAdapter extends RecyclerView.Adapter {

    private ArrayList playerData;
    private final LayoutInflater inflater;
    private Context context;

    public PlayerDataAdapter(Context context, ArrayList anchorDataList) {
        this.context = context;
        playerData = anchorDataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_data_content, null);
        ViewHolder viewHolder = new PlayerDataAdapter.ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
            }
        });
        return viewHolder;
    }

    public void bindHolder(ViewHolder holder, int position) {
        // Every element is turned into text with toString(), so any element type works, but
        // elements must be non-null.
        holder.renderText(playerData.get(position).toString());
    }

    @Override	//数据的个数
    public int getItemCount() {
        return playerData == null ? 0 : playerData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Nullable @BindView(R.id.tv_shot) TextView tvShot;
        @Nullable @BindView(R.id.tv_pass) TextView tvPass;
        @Nullable @BindView(R.id.tv_interception) TextView tvInterception;
        @Nullable @BindView(R.id.tv_assists) TextView tvAssists;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only tvShot is written; the other three stat views keep whatever the layout gives them.
         */
        private void renderText(String text){
            tvShot.setText(text);
            LogUtil.debug("render name " + text);
        }
    }
}
