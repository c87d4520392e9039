/*
 * Binds the search screen's views to SearchActivity's fields, wires their clicks, and undoes both
 * on unbind. Optional views are looked up with findOptionalViewAsType, so a layout lacking one
 * leaves that field null. Each clickable view that is found gets a listener forwarding to the
 * target's onClick, which switches on the view id. These views are kept in private fields so
 * unbind can detach the listeners after clearing the target's fields. Binding runs on the UI
 * thread, after the base class has bound its own views in super.
 */
package com.velbetix.openplayer.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.CustomListView;

public class SearchActivity_ViewBinding<T extends SearchActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public SearchActivity_ViewBinding(final T target, View source) {
        // Base binding runs first, so inherited views are set before this class's own.
        super(target, source);

        target.srlSearch = Utils.findOptionalViewAsType(source, R.id.srl_search, "field 'srlSearch'", SwipeRefreshLayout.class);
        target.imgSearchBack = Utils.findOptionalViewAsType(source, R.id.img_search_back, "field 'imgSearchBack'", ImageView.class);
        // Clickable views are looked up directly and cast, and the null check below lets a layout
        // without the view skip listener setup.
        View view = source.findViewById(R.id.fly_search_back);
        target.flySearchBack = Utils.castView(view, R.id.fly_search_back, "field 'flySearchBack'", FrameLayout.class);
        if (view != null) {
            // Stored so unbind can detach the listener; stays null when the view is absent.
            backView = view;
            // The debouncing listener ignores rapid repeated taps and forwards the rest to
            // target.onClick.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.met_search_search);
        target.metSearchSearch = Utils.castView(view, R.id.met_search_search, "field 'metSearchSearch'", MaterialEditText.class);
        if (view != null) {
            searchView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.fly_search);
        target.flySearch = Utils.castView(view, R.id.fly_search, "field 'flySearch'", FrameLayout.class);
        if (view != null) {
            searchLayoutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        target.listSearchCompetition = Utils.findOptionalViewAsType(source, R.id.list_search_competition, "field 'listSearchCompetition'", CustomListView.class);
        target.listSearchClub = Utils.findOptionalViewAsType(source, R.id.list_search_club, "field 'listSearchClub'", CustomListView.class);
        target.listSearchPlayer = Utils.findOptionalViewAsType(source, R.id.list_search_player, "field 'listSearchPlayer'", CustomListView.class);
        // Group containers are plain Views, so no cast is needed.
        target.sub1 = source.findViewById(R.id.sub_1);
        target.sub2 = source.findViewById(R.id.sub_2);
        target.sub3 = source.findViewById(R.id.sub_3);
        view = source.findViewById(R.id.fly_search_more_competition);
        target.flySearchMoreCompetition = Utils.castView(view, R.id.fly_search_more_competition, "field 'flySearchMoreCompetition'", FrameLayout.class);
        if (view != null) {
            moreCompetitionView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.fly_search_more_club);
        target.flySearchMoreClub = Utils.castView(view, R.id.fly_search_more_club, "field 'flySearchMoreClub'", FrameLayout.class);
        if (view != null) {
            moreClubView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.fly_search_more_player);
        target.flySearchMorePlayer = Utils.castView(view, R.id.fly_search_more_player, "field 'flySearchMorePlayer'", FrameLayout.class);
        if (view != null) {
            morePlayerView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        // Labels of the three "more" buttons; SearchActivity sets their text only when it shows
        // the matching button.
        target.tvSearchMoreCompetition = Utils.findOptionalViewAsType(source, R.id.tv_search_more_competition, "field 'tvSearchMoreCompetition'", TextView.class);
        target.tvSearchMoreClub = Utils.findOptionalViewAsType(source, R.id.tv_search_more_club, "field 'tvSearchMoreClub'", TextView.class);
        target.tvSearchMorePlayer = Utils.findOptionalViewAsType(source, R.id.tv_search_more_player, "field 'tvSearchMorePlayer'", TextView.class);
        target.subTeam = source.findViewById(R.id.sub_team);
        target.subPlayer = source.findViewById(R.id.sub_player);
    }


    @Override
    public void unbind() {
        // The target is captured before super.unbind runs, so the clearing below does not depend
        // on what the base class leaves in this.target.
        T target = (T) this.target;

        super.unbind();

        // Null every bound field so the activity holds no views from the released layout.
        target.srlSearch = null;
        target.imgSearchBack = null;
        target.flySearchBack = null;
        target.metSearchSearch = null;
        target.flySearch = null;
        target.listSearchCompetition = null;
        target.listSearchClub = null;
        target.listSearchPlayer = null;
        target.sub1 = null;
        target.sub2 = null;
        target.sub3 = null;
        target.flySearchMoreCompetition = null;
        target.flySearchMoreClub = null;
        target.flySearchMorePlayer = null;
        target.tvSearchMoreCompetition = null;
        target.tvSearchMoreClub = null;
        target.tvSearchMorePlayer = null;
        target.subTeam = null;
        target.subPlayer = null;
        // Listeners are removed only from views found during binding, and each reference is then
        // dropped.
        if (backView != null) {
            backView.setOnClickListener(null);
            backView = null;
        }
        if (searchView != null) {
            searchView.setOnClickListener(null);
            searchView = null;
        }
        if (searchLayoutView != null) {
            searchLayoutView.setOnClickListener(null);
            searchLayoutView = null;
        }
        if (moreCompetitionView != null) {
            moreCompetitionView.setOnClickListener(null);
            moreCompetitionView = null;
        }
        if (moreClubView != null) {
            moreClubView.setOnClickListener(null);
            moreClubView = null;
        }
        if (morePlayerView != null) {
            morePlayerView.setOnClickListener(null);
            morePlayerView = null;
        }
    }

    /**
     * References to the clickable views, set only when the view exists in the layout; unbind reads
     * them to detach listeners.
     */
    private View backView;
    private View searchView;
    private View searchLayoutView;
    private View moreCompetitionView;
    private View moreClubView;
    private View morePlayerView;
}
