/*
 * Lists countries or their subdivisions for a picker, in one of two modes fixed at construction.
 * In country mode, the row matching selectedName gets a check mark. In the other mode, rows with
 * children show a right arrow. setSelectedName and setCountries each trigger a redraw.
 */
package com.velbetix.openplayer.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.http.entity.CountryBean;

import java.util.ArrayList;

public class SelectCityAdapter extends BaseAdapter {

	private ArrayList<CountryBean> countries = new ArrayList<CountryBean>();
	private LayoutInflater inflater;
	private String selectedName;
	private boolean isCountry;

	public SelectCityAdapter(Context mContext, ArrayList<CountryBean> countries, boolean isCountry) {
		this.countries = countries;
		this.isCountry = isCountry;
		// The context must be an Activity, because its layout inflater is reached through a cast.
		inflater = ((Activity) mContext).getLayoutInflater();
	}

	@Override
	public int getCount() {
		return countries == null ? 0 : countries.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the entry's children list when it has at least one child. It returns null when
		// the list is missing or empty.
		return countries.get(position).children != null && countries.get(position).children.size() > 0 ? countries.get(position).children : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.item_select_city, viewGroup, false);
			holder.nameView = (TextView) view.findViewById(R.id.tv_city_name);
			holder.arrowView = (ImageView) view.findViewById(R.id.iv_right);
			holder.flyLayout = (FrameLayout) view.findViewById(R.id.fly_select_city);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		CountryBean country = countries.get(position);
		if(country != null) {
			holder.nameView.setText(country.name);
			if(isCountry) {
				// A row whose name matches selectedName, ignoring case, gets ic_bingo. Every other
				// row has its image cleared with resource 0, and a null selectedName matches no
				// row.
				if(country.name.equalsIgnoreCase(selectedName)) {
					holder.arrowView.setImageResource(R.drawable.ic_bingo);
				} else {
					holder.arrowView.setImageResource(0);
				}
			} else {
				// The arrow is visible only for entries that have children and is set to GONE for
				// the rest.
				if(countries.get(position).children != null && countries.get(position).children.size() > 0) {
					holder.arrowView.setVisibility(View.VISIBLE);
					holder.arrowView.setImageResource(R.drawable.ic_default_arrow_right);
				} else {
					holder.arrowView.setVisibility(View.GONE);
				}
			}
		} 
		return view;
	}

	public void setSelectedName(String selectedName) {
		this.selectedName = selectedName;
		notifyDataSetChanged();
	}
	
	public void setCountries(ArrayList<CountryBean> countries) {
		this.countries = countries;
		notifyDataSetChanged();
	}
	
	private class ViewHolder {
		private TextView nameView;
		private ImageView arrowView;
		private FrameLayout flyLayout;
	}
}
