/*
 * Binds CompetitionIntroduceActivity's one optional text view by id after the base class binds its
 * own fields, and clears it again on unbind.
 */
package com.velbetix.openplayer.activity.competition;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity_ViewBinding;

public class CompetitionIntroduceActivity_ViewBinding<T extends CompetitionIntroduceActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public CompetitionIntroduceActivity_ViewBinding(T target, View source) {
    super(target, source);

    // The view stays null when the layout lacks this id.
    target.tvCompetitionIntroduce = Utils.findOptionalViewAsType(source, R.id.tv_competition_introduce, "field 'tvCompetitionIntroduce'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind() so the field can still be cleared afterwards.
    T target = this.target;

    super.unbind();
    target.tvCompetitionIntroduce = null;
  }
}
