/*
 * Connects UpdateTeamInfoActivity's fields to views found by id in source, and sends clicks on the
 * current-city label and both title buttons to the activity's onClick through debouncing
 * listeners. Each lookup allows a missing view: the field stays null and no listener is set.
 * unbind undoes this by clearing every bound field and detaching and forgetting each listener it
 * set.
 */
package com.velbetix.openplayer.activity.team;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

public class UpdateTeamInfoActivity_ViewBinding<T extends UpdateTeamInfoActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Each clicked view is kept so unbind can detach exactly the listeners attached here.
     */
    private View currentCityView;
    private View leftTitleView;
    private View rightTitleView;

    @UiThread
    public UpdateTeamInfoActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findOptionalViewAsType returns null instead of throwing when the id is absent.
        target.etUpdateName = Utils.findOptionalViewAsType(source, R.id.et_update_name, "field 'etUpdateName'", EditText.class);
        target.listCountry = Utils.findOptionalViewAsType(source, R.id.list_country, "field 'listCountry'", ListView.class);
        // One lookup serves both the field and the click listener.
        View view = source.findViewById(R.id.tv_current_city);
        target.tvCurrentCity = Utils.castView(view, R.id.tv_current_city, "field 'tvCurrentCity'", TextView.class);
        if (view != null) {
            currentCityView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        target.listCity = Utils.findOptionalViewAsType(source, R.id.list_city, "field 'listCity'", ListView.class);
        // sub_1 and sub_2 are stored as plain View, so no cast is needed.
        target.sub1 = source.findViewById(R.id.sub_1);
        target.sub2 = source.findViewById(R.id.sub_2);
        view = source.findViewById(R.id.fly_title_left);
        if (view != null) {
            leftTitleView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.fly_title_right);
        if (view != null) {
            rightTitleView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Cast once so the activity's own fields can be cleared after the base class unbinds.
        T target = (T) this.target;

        super.unbind();

        target.etUpdateName = null;
        target.listCountry = null;
        target.tvCurrentCity = null;
        target.listCity = null;
        target.sub1 = null;
        target.sub2 = null;

        // Detaching the listeners stops debounced clicks from reaching the activity after
        // unbinding.
        if (currentCityView != null) {
            currentCityView.setOnClickListener(null);
            currentCityView = null;
        }
        if (leftTitleView != null) {
            leftTitleView.setOnClickListener(null);
            leftTitleView = null;
        }
        if (rightTitleView != null) {
            rightTitleView.setOnClickListener(null);
            rightTitleView = null;
        }
    }
}
