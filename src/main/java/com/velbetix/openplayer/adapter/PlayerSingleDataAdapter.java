/*
 * Lists arbitrary objects as item_player_performance rows in a RecyclerView. The RecyclerView
 * callbacks call newViewHolder to create holders and bindHolder to fill them. Binding puts the
 * element's toString() into the player name view and logs it. The holder's views are bound as
 * required, so a layout lacking any of them fails when the holder is created rather than at bind
 * time.
 */
package com.velbetix.openplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.CircleImageView;

import java.util.ArrayList;

public class PlayerSingleDataAdapter extends RecyclerView.Adapter {

    /**
     * The raw list is held by reference; null counts as no rows.
     */
    private ArrayList playerData;
    private final LayoutInflater inflater;
    private Context context;

    public PlayerSingleDataAdapter(Context context, ArrayList anchorDataList) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_performance, null);
        ViewHolder viewHolder = new PlayerSingleDataAdapter.ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
            }
        });
        return viewHolder;
    }

    public void bindHolder(ViewHolder holder, int position) {
        // RecyclerView supplies a position below getItemCount, so get stays in bounds as long as
        // list changes are followed by a notify.
        holder.renderText(playerData.get(position).toString());
    }

    @Override	//数据的个数
    public int getItemCount() {
        return playerData == null ? 0 : playerData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rly_single_player_info) RelativeLayout rlySinglePlayerInfo;
        @BindView(R.id.img_player_avatar) CircleImageView imgPlayerAvatar;
        @BindView(R.id.tv_single_player_name) TextView tvSinglePlayerName;
        @BindView(R.id.tv_single_player_team) TextView tvSinglePlayerTeam;
        @BindView(R.id.tv_single_player_num) TextView tvSinglePlayerNum;
        @BindView(R.id.tv_single_player_position) TextView tvSinglePlayerPosition;
        @BindView(R.id.tv_single_player_score) TextView tvSinglePlayerScore;
        @BindView(R.id.tv_single_player_sub1) TextView tvSinglePlayerSub1;
        @BindView(R.id.tv_single_player_sub2) TextView tvSinglePlayerSub2;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only the name text is set; team, number, position, score and avatar are left as
         * inflated.
         */
        private void renderText(String text){
            tvSinglePlayerName.setText(text);
            LogUtil.debug("render name " + text);
        }
    }
}
