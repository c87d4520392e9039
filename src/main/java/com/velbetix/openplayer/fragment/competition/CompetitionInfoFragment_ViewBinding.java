/*
 * Binds CompetitionInfoFragment's annotated views from the inflated root into its fields and wires
 * both clickable rows to the fragment's onClick through debounced listeners; unbind undoes all of
 * it. Every lookup tolerates a missing id: the field stays null and no listener is attached. The
 * two row views are kept so that unbind can detach their listeners, and unbind clears target, so a
 * second call throws.
 */
package com.velbetix.openplayer.fragment.competition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class CompetitionInfoFragment_ViewBinding<T extends CompetitionInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener; stays null when the row is absent from the
   * layout.
   */
  private View websiteView;
  private View introductionView;

  @UiThread
  public CompetitionInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvCompetitionOrganizeName = Utils.findOptionalViewAsType(source, R.id.tv_competition_organize_name, "field 'tvCompetitionOrganizeName'", TextView.class);
    target.tvCompetitionOrganizeArea = Utils.findOptionalViewAsType(source, R.id.tv_competition_organize_area, "field 'tvCompetitionOrganizeArea'", TextView.class);
    target.tvCompetitionOrganizeType = Utils.findOptionalViewAsType(source, R.id.tv_competition_organize_type, "field 'tvCompetitionOrganizeType'", TextView.class);
    target.tvCompetitionOrganizeWebsite = Utils.findOptionalViewAsType(source, R.id.tv_competition_organize_website, "field 'tvCompetitionOrganizeWebsite'", TextView.class);
    View view;
    // Looked up once with findViewById and reused for both the typed field and the click listener.
    view = source.findViewById(R.id.rly_competition_website);
    target.rlyCompetitionWebsite = Utils.castView(view, R.id.rly_competition_website, "field 'rlyCompetitionWebsite'", RelativeLayout.class);
    if (view != null) {
      websiteView = view;
      // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
      // quick double tap starts only one activity.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Both rows go to the same onClick, which switches on the view id.
          target.onClick(p0);
        }
      });
    }
    target.tvCompetitionIntroductionTitle = Utils.findOptionalViewAsType(source, R.id.tv_competition_introduction_title, "field 'tvCompetitionIntroductionTitle'", TextView.class);
    target.tvCompetitionOrganizeIntroduction = Utils.findOptionalViewAsType(source, R.id.tv_competition_organize_introduction, "field 'tvCompetitionOrganizeIntroduction'", TextView.class);
    view = source.findViewById(R.id.rly_competition_introduction);
    target.rlyCompetitionIntroduction = Utils.castView(view, R.id.rly_competition_introduction, "field 'rlyCompetitionIntroduction'", RelativeLayout.class);
    if (view != null) {
      introductionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.llyCompetitionOrganize = Utils.findOptionalViewAsType(source, R.id.lly_competition_organize, "field 'llyCompetitionOrganize'", LinearLayout.class);
    // Untyped View fields need no cast; a missing id leaves them null.
    target.sub1 = source.findViewById(R.id.sub_1);
    target.sub4 = source.findViewById(R.id.sub_4);
    target.sub5 = source.findViewById(R.id.sub_5);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCompetitionOrganizeName = null;
    target.tvCompetitionOrganizeArea = null;
    target.tvCompetitionOrganizeType = null;
    target.tvCompetitionOrganizeWebsite = null;
    target.rlyCompetitionWebsite = null;
    target.tvCompetitionIntroductionTitle = null;
    target.tvCompetitionOrganizeIntroduction = null;
    target.rlyCompetitionIntroduction = null;
    target.llyCompetitionOrganize = null;
    target.sub1 = null;
    target.sub4 = null;
    target.sub5 = null;

    // The listeners capture target, so removing them stops the row views from referring to the
    // fragment after unbind.
    if (websiteView != null) {
      websiteView.setOnClickListener(null);
      websiteView = null;
    }
    if (introductionView != null) {
      introductionView.setOnClickListener(null);
      introductionView = null;
    }

    this.target = null;
  }
}
