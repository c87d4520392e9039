/*
 * Binds the member-management screen's list, invite and search views into the activity, and
 * forwards clicks on the invite and search views to its onClick. The list lookup tolerates a
 * missing id. The two clickable views are kept in extra fields so unbind can remove their
 * listeners before clearing the activity's fields.
 */
package com.velbetix.openplayer.activity.team;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

public class MemberManageActivity_ViewBinding<T extends MemberManageActivity> extends BaseActivity_ViewBinding<T> {
    private View tvInviteView;
    private View tvSearchView;

    @UiThread
    public MemberManageActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.listView = Utils.findOptionalViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        View view = source.findViewById(R.id.tv_invite);
        target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
        // A missing view gets no listener and leaves its reference null, and unbind skips it.
        if (view != null) {
            tvInviteView = view;
            // Debouncing stops a quick double tap from starting the search or invite screen twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        view = source.findViewById(R.id.tv_search);
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        if (view != null) {
            tvSearchView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Read before super.unbind(), so the clears below do not rely on this.target afterwards.
        final T target = (T) this.target;

        super.unbind();

        target.listView = null;
        target.tvInvite = null;
        target.tvSearch = null;

        if (tvInviteView != null) {
            tvInviteView.setOnClickListener(null);
            tvInviteView = null;
        }
        if (tvSearchView != null) {
            tvSearchView.setOnClickListener(null);
            tvSearchView = null;
        }
    }
}
