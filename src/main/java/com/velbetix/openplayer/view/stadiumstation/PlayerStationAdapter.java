/*
 * Turns a list of lineup entries into grid cells, one cell per list position. Each cell is a frame
 * showing a shirt number. An entry whose stationPosition is -1 hides its frame, so that cell shows
 * as an empty slot. Call setItemSize before the grid first asks for views, because the size is
 * applied only when a cell is inflated. setStartingList swaps in new data and asks the grid to
 * redraw.
 */
package com.velbetix.openplayer.view.stadiumstation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.http.entity.MatchTeamStartingTeamBean;
import com.velbetix.openplayer.util.CommUtil;
import com.velbetix.openplayer.view.FontTextView;

import java.util.ArrayList;

public class PlayerStationAdapter extends BaseAdapter{



    private int itemWidth;
    private int itemHeight;

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<MatchTeamStartingTeamBean> startingList;

    interface ChangePlayerPosition{
        void onPositionChange(int position);
    }

    public PlayerStationAdapter(Context context, ArrayList<MatchTeamStartingTeamBean> startingList){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.startingList = startingList;
    }

    @Override
    public int getCount() {
       // A null list gives zero cells instead of throwing.
       return startingList == null ? 0 : startingList.size();
    }

    public MatchTeamStartingTeamBean getPlayer(int position){
        // Returns null when there is no list or the position is at or past the end, so getItem can
        // be called safely with too large an index.
        if (startingList == null || position >= startingList.size()){
            return null;
        }

        return startingList.get(position);
    }


    @Override
    public Object getItem(int position) {
        return getPlayer(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_player_station,null,false);
            holder.playerFrame = (FrameLayout) convertView.findViewById(R.id.fly_player);
            // The size is applied only here, when a new cell is inflated. Recycled cells keep the
            // size they were made with, so a later setItemSize does not resize them.
            holder.playerFrame.setLayoutParams(new AbsListView.LayoutParams(itemWidth,itemHeight));
            holder.numberText = (FontTextView) convertView.findViewById(R.id.tv_player_num);
            convertView.setTag(holder);
        }else {
            holder = ((ViewHolder) convertView.getTag());
        }

        // This reads the list directly. The grid only asks for positions below getCount, so the
        // entry exists.
        MatchTeamStartingTeamBean player = startingList.get(position);

        // A stationPosition of -1 marks a filler entry. Its frame is hidden, and afterwards every
        // frame's content is scrolled by per-position offsets from CommUtil.
        if (player.stationPosition != -1){
            holder.playerFrame.setVisibility(View.VISIBLE);
            holder.numberText.setText(player.shirt_number+"");
        }else {
            holder.playerFrame.setVisibility(View.GONE);
        }

        //设置颜色偏移
        holder.playerFrame.scrollTo(CommUtil.getRankColorOffset(position),CommUtil.getPositionColorOffset(position));

        return convertView;
    }

    /**
     * Stores the cell size in pixels for cells inflated after this call.
     */
    public void setItemSize(int iWidth,int iHeight){
        this.itemWidth = iWidth;
        this.itemHeight = iHeight;
    }

    public void setStartingList(ArrayList<MatchTeamStartingTeamBean> startingList) {
        this.startingList = startingList;
        // Tells the grid its data changed, so it asks for views again.
        notifyDataSetChanged();
    }

    /**
     * Caches the two child lookups on each cell through its tag, so a recycled cell skips
     * findViewById.
     */
    static class ViewHolder{
        FrameLayout playerFrame;
        FontTextView numberText;
    }
}
