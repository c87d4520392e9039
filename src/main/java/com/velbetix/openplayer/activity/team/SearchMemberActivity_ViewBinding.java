/*
 * Binds the member-search screen's list, back icon, back frame, search field and search frame into
 * the activity. Only the back frame gets a click listener, which forwards to the activity's
 * onClick. Each lookup tolerates a missing id by leaving the field null. unbind clears the fields
 * and detaches the back frame's listener.
 */
package com.velbetix.openplayer.activity.team;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

public class SearchMemberActivity_ViewBinding<T extends SearchMemberActivity> extends BaseActivity_ViewBinding<T> {
    private View flyBackView;

    @UiThread
    public SearchMemberActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.listView = Utils.findOptionalViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.imgMemberSearchBack = Utils.findOptionalViewAsType(source, R.id.img_member_search_back, "field 'imgMemberSearchBack'", ImageView.class);
        View view = source.findViewById(R.id.fly_member_search_back);
        target.flyMemberSearchBack = Utils.castView(view, R.id.fly_member_search_back, "field 'flyMemberSearchBack'", FrameLayout.class);
        if (view != null) {
            // Kept so unbind can remove the listener. It stays null when the layout lacks the back
            // frame.
            flyBackView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        // The search field is bound without a click listener, and the activity attaches its own
        // text watcher to it.
        target.metMemberSearch = Utils.findOptionalViewAsType(source, R.id.met_member_search, "field 'metMemberSearch'", MaterialEditText.class);
        target.flyMemberSearch = Utils.findOptionalViewAsType(source, R.id.fly_member_search, "field 'flyMemberSearch'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Taken before super.unbind(), so the clears below do not depend on this.target
        // afterwards.
        final T target = (T) this.target;

        super.unbind();

        target.listView = null;
        target.imgMemberSearchBack = null;
        target.flyMemberSearchBack = null;
        target.metMemberSearch = null;
        target.flyMemberSearch = null;

        if (flyBackView != null) {
            flyBackView.setOnClickListener(null);
            flyBackView = null;
        }
    }
}
