/*
 * Fills the six view fields of a CompetitionClubAdapter.ViewHolder from a row view, and clears
 * them again later. The constructor looks up each view by id in source and stores it on target.
 * unbind nulls the same fields and then drops target, so it can run only once per binding.
 */
package com.velbetix.openplayer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class CompetitionClubAdapter$ViewHolder_ViewBinding<T extends CompetitionClubAdapter.ViewHolder> implements Unbinder {
  /**
   * This is the holder whose fields this binding fills. unbind sets it to null, and a later unbind
   * call checks it and throws IllegalStateException.
   */
  protected T target;

  @UiThread
  public CompetitionClubAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves the field null when source has no such id, instead of failing.
    // The quoted field name only labels the error raised when the view has a different type.
    target.ivCompetitionClubLogo = Utils.findOptionalViewAsType(source, R.id.iv_competition_club_logo, "field 'ivCompetitionClubLogo'", ImageView.class);
    target.tvCompetitionClubName = Utils.findOptionalViewAsType(source, R.id.tv_competition_club_name, "field 'tvCompetitionClubName'", TextView.class);
    target.tvCompetitionClubArea = Utils.findOptionalViewAsType(source, R.id.tv_competition_club_area, "field 'tvCompetitionClubArea'", TextView.class);
    target.ivClubRankingTag = Utils.findOptionalViewAsType(source, R.id.iv_club_ranking_tag, "field 'ivClubRankingTag'", ImageView.class);
    target.rlyCompetitionClub = Utils.findOptionalViewAsType(source, R.id.rly_competition_club, "field 'rlyCompetitionClub'", RelativeLayout.class);
    target.tvCompetitionRanking = Utils.findOptionalViewAsType(source, R.id.tv_competition_ranking, "field 'tvCompetitionRanking'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCompetitionClubLogo = null;
    target.tvCompetitionClubName = null;
    target.tvCompetitionClubArea = null;
    target.ivClubRankingTag = null;
    target.rlyCompetitionClub = null;
    target.tvCompetitionRanking = null;

    this.target = null;
  }
}
