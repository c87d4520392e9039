/*
 * Binds the profile-editing screen's views to fields of an UpdateProfileInfoActivity and sends
 * clicks on the current-city text and the title's right button to its onClick. Every lookup
 * tolerates a missing id, because a given layout need not contain every view. unbind clears the
 * fields and detaches both listeners.
 */
package com.velbetix.openplayer.activity.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

public class UpdateProfileInfoActivity_ViewBinding<T extends UpdateProfileInfoActivity> extends BaseActivity_ViewBinding<T> {
  private View tvCurrentCityView;

  private View flyTitleRightView;

  @UiThread
  public UpdateProfileInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.etUpdateName = Utils.findOptionalViewAsType(source, R.id.et_update_name, "field 'etUpdateName'", EditText.class);
    target.listCountry = Utils.findOptionalViewAsType(source, R.id.list_country, "field 'listCountry'", ListView.class);
    // Looked up directly so the same view can fill the field and get the listener; castView passes
    // a null view through, and the null check below then skips the listener.
    view = source.findViewById(R.id.tv_current_city);
    target.tvCurrentCity = Utils.castView(view, R.id.tv_current_city, "field 'tvCurrentCity'", TextView.class);
    if (view != null) {
      tvCurrentCityView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.listCity = Utils.findOptionalViewAsType(source, R.id.list_city, "field 'listCity'", ListView.class);
    // sub1 and sub2 are plain Views, so they come straight from findViewById with no cast and are
    // null when absent.
    target.sub1 = source.findViewById(R.id.sub_1);
    target.sub2 = source.findViewById(R.id.sub_2);
    // fly_title_right has no field; it only gets a click listener, and the reference is kept so
    // unbind can remove it.
    view = source.findViewById(R.id.fly_title_right);
    if (view != null) {
      flyTitleRightView = view;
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
    UpdateProfileInfoActivity target = this.target;

    super.unbind();

    target.etUpdateName = null;
    target.listCountry = null;
    target.tvCurrentCity = null;
    target.listCity = null;
    target.sub1 = null;
    target.sub2 = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    if (tvCurrentCityView != null) {
      tvCurrentCityView.setOnClickListener(null);
      tvCurrentCityView = null;
    }
    if (flyTitleRightView != null) {
      flyTitleRightView.setOnClickListener(null);
      flyTitleRightView = null;
    }
  }
}
