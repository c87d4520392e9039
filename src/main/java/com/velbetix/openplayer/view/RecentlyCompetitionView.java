/*
 * Inflates the view_recently_competition layout into itself once, during construction, and keeps
 * references to two list views, one for home entries and one for visiting entries. All three
 * constructors end in the three-argument one, so initView runs exactly once per instance.
 */
package com.velbetix.openplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbetix.openplayer.R;

public class RecentlyCompetitionView extends RelativeLayout {
    TextView title;

    ListView homeListView;

    ListView visitingListView;

    public RecentlyCompetitionView(Context context) {
        this(context, null);
    }

    public RecentlyCompetitionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecentlyCompetitionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // The layout is inflated into this view, so rootView is this view and the lists are its
        // children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_recently_competition, this, true);
        // The casts assume these ids are ListViews in the layout; an id that is missing leaves its
        // field null.
        homeListView = (ListView) rootView.findViewById(R.id.list_home_recently_competition);
        visitingListView = (ListView) rootView.findViewById(R.id.list_visiting_recently_competition);
    }
}
