package com.velbetix.openplayer.view.popwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbetix.openplayer.R;

import java.util.List;

/**
 * Rows of label and description. A tap reports the row index and its option's value.
 */
public class PopListAdapter extends BaseAdapter {

    public interface ItemSelectedListener {
        void onItemSelected(int index, String value);
    }

    private List<PopListOptionBean> options;
    private ItemSelectedListener selectedListener;

    public void setData(List<PopListOptionBean> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    public void setSelectedListener(ItemSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    @Override
    public int getCount() {
        return options == null ? 0 : options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_filter, parent, false);
        }
        final PopListOptionBean option = options.get(position);
        ((TextView) convertView.findViewById(R.id.tv_spinner_key)).setText(option.label);
        ((TextView) convertView.findViewById(R.id.tv_spinner_value)).setText(option.description);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedListener != null) {
                    selectedListener.onItemSelected(position, option.value);
                }
            }
        });
        return convertView;
    }
}
