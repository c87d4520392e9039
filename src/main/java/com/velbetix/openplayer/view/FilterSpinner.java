/*
 * Popup window that lists the given items in a ListView and passes taps to the listener given to
 * the constructor. The constructor inflates the popup layout, sizes the window to its content,
 * makes it focusable and attaches an inner adapter that reads the items list by reference. Row
 * text is filled only when the context is a CompetitionActivity, and then every item is read as a
 * SeasonBean.
 */
package com.velbetix.openplayer.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.competition.CompetitionActivity;
import com.velbetix.openplayer.http.entity.SeasonBean;

import java.util.ArrayList;

public class FilterSpinner<T> extends PopupWindow {

    private Context context;
    private LinearLayout container;
    private ListView listView;
    private FilterAdapter adapter;
    private View.OnClickListener clickListener;
    private ArrayList<T> items;

    public FilterSpinner(Context context, ArrayList<T> items, AdapterView.OnItemClickListener onItemClickListener) {
        super(context);
        this.context = context;
        this.items = items;
        initView(onItemClickListener);
    }

    private void initView(AdapterView.OnItemClickListener listener) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_spinner_filter,null);
        setContentView(root);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_white_rectangle));
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        listView = (ListView) root.findViewById(R.id.list_filter);
        listView.setAdapter(new FilterAdapter());
        // The caller's listener receives the tapped position. getItemId returns that same
        // position, so both values index into items.
        listView.setOnItemClickListener(listener);
    }

    private class FilterAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // A null items list shows an empty popup.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Rows are recycled: a row is inflated and its two labels cached in its tag only when
            // no view is supplied for reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner_filter,parent,false);
                holder.keyView = (TextView) convertView.findViewById(R.id.tv_spinner_key);
                holder.valueView = (TextView) convertView.findViewById(R.id.tv_spinner_value);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Under any other context the row keeps its layout text. Under CompetitionActivity the
            // cast needs SeasonBean items, otherwise it throws ClassCastException.
            if (context instanceof CompetitionActivity) {
                holder.keyView.setText(((SeasonBean)getItem(position)).name);
            }

            return convertView;
        }

        private class ViewHolder {
            private TextView keyView;
            private TextView valueView;
        }
    }
}
