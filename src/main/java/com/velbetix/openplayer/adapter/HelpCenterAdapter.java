/*
 * Lists help topic titles, one row per topic. Each row has a one-pixel divider anchored to its
 * bottom edge. Every divider but the last is inset from the left, and the last one spans the full
 * width. setTopics swaps in a new list and redraws it.
 */
package com.velbetix.openplayer.adapter;

import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.http.entity.HelpBean;

import java.util.ArrayList;

public class HelpCenterAdapter extends BaseAdapter {

    private ArrayList<HelpBean.TopicBean> topics = new ArrayList<>();

    public HelpCenterAdapter(ArrayList<HelpBean.TopicBean> topics) {
        this.topics = topics;
    }

    @Override
    public int getCount() {
        return topics == null ? 0 : topics.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the topic itself, or null when no list is set.
        return topics == null ? null : topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder vh;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help, parent, false);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else vh = (ViewHolder) view.getTag();
        // A null list or a null entry leaves the title as the recycled row had it, but the divider
        // below is still laid out.
        if (topics != null && topics.get(position) != null) {
            vh.tvHelpTitle.setText(topics.get(position).title);
        }
        // New layout params are built on every call: full width and 1 pixel high.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1);
        // With 5 topics, only position 4 gets zero margins. Positions 0 to 3 get a 40-pixel left
        // inset, and setMargins takes raw pixels, not dp.
        if (position == topics.size() - 1) {
            lp.setMargins(0, 0, 0, 0);
        } else {
            lp.setMargins(40, 0, 0, 0);
        }
        lp.gravity = Gravity.BOTTOM;
        vh.subView.setLayoutParams(lp);
        return view;
    }

    /**
     * The list is replaced rather than copied. Later changes by the caller show up on the next
     * redraw.
     */
    public void setTopics(ArrayList<HelpBean.TopicBean> topics) {
        this.topics = topics;
        this.notifyDataSetChanged();
    }

    static class ViewHolder {
        @Nullable
        @BindView(R.id.tv_help_title)
        TextView tvHelpTitle;
        @Nullable
        @BindView(R.id.tv_help_arrow)
        TextView tvHelpArrow;
        @Nullable
        @BindView(R.id.sub_view)
        View subView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
