/*
 * Adapter that fills a GridView with player cells from a list of PassingToBean entries, showing a
 * shirt number in each cell and hiding cells whose position is -1. The cell at adapter position 12
 * is drawn larger, with bigger text. setItemSize must be called before the grid builds its views,
 * because cell sizes come from those fields, which otherwise stay 0.
 */
package com.velbetix.openplayer.view.stadiumstation;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.http.entity.MatchPlayerDetailBean;
import com.velbetix.openplayer.view.FontTextView;

import java.util.ArrayList;

public class PlayerPassingAdapter extends BaseAdapter {
    /**
     * Held by reference, so changes made by the caller appear the next time the grid requests
     * views.
     */
    private ArrayList<MatchPlayerDetailBean.PassingToBean> passes;
    private LayoutInflater inflater;
    private int itemWidth;
    private int itemHeight;
    private Context context;

    public PlayerPassingAdapter(Context context, ArrayList<MatchPlayerDetailBean.PassingToBean> passList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.passes = passList;
    }

    @Override
    public int getCount() {
        // A null list gives no cells, so getView is never called for it.
        return this.passes == null ? 0 : this.passes.size();
    }

    @Override
    public Object getItem(int position) {
        return getPassingTo(position);
    }

    public MatchPlayerDetailBean.PassingToBean getPassingTo(int position) {
        // Returns null for a null list or an index past the end, instead of throwing.
        return this.passes != null && position < this.passes.size() ?
                this.passes.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the root layout params are supplied per bind below.
            convertView = inflater.inflate(R.layout.item_player_station, null, false);
            viewHolder.playerLayout = (FrameLayout) convertView.findViewById(R.id.fly_player);
            viewHolder.numberView = (FontTextView) convertView.findViewById(R.id.tv_player_num);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reads the list directly, relying on getCount having kept position within range.
        MatchPlayerDetailBean.PassingToBean passingTo = passes.get(position);
        if (passingTo.position != -1) {
            viewHolder.playerLayout.setVisibility(View.VISIBLE);
            // Appending an empty string turns shirt_number into text whatever its type.
            viewHolder.numberView.setText(passingTo.shirt_number + "");
        } else {
            viewHolder.playerLayout.setVisibility(View.GONE);
        }
        // Each branch sets size, scroll and text size, because recycled views keep whatever the
        // previous bind left on them.
        if (position == 12) {
            // Centre cell is a square 1.3 times itemWidth on each side; with a width of 102 this
            // is (int) 132.6 = 132.
            viewHolder.playerLayout.setLayoutParams(new AbsListView.LayoutParams((int) (itemWidth * 1.3),(int) (itemWidth * 1.3),Gravity.CENTER));
            // Shifts the enlarged cell's content by 25 pixels on the y axis, and the other branch
            // resets it to 0.
            viewHolder.playerLayout.scrollTo(0, 25);
            viewHolder.numberView.setTextSize(16);
        } else {
            viewHolder.playerLayout.setLayoutParams(new AbsListView.LayoutParams(itemWidth,itemHeight,Gravity.CENTER));
            viewHolder.playerLayout.scrollTo(0, 0);
            viewHolder.numberView.setTextSize(12);
        }
        return convertView;
    }

    /**
     * Cell dimensions in pixels, used on the next bind of each cell.
     */
    public void setItemSize(int width, int height){
        this.itemWidth = width;
        this.itemHeight = height;
    }


    /**
     * Caches the looked-up child views in the cell's tag so recycled cells skip findViewById.
     */
    static class ViewHolder {
        FrameLayout playerLayout;
        FontTextView numberView;
    }
}
