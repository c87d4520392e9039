/*
 * Connects a CompetitionRankingGroupAdapter.ViewHolder to the views of one inflated row, then
 * releases them again. The constructor looks up each id under the source view and stores the cast
 * result in the matching holder field. unbind nulls those fields and the held reference, so each
 * binding can be released only once.
 */
package com.velbetix.openplayer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class CompetitionRankingGroupAdapter$ViewHolder_ViewBinding<T extends CompetitionRankingGroupAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and cleared at the end of unbind, which
   * treats null here as a sign that unbind already ran.
   */
  protected T viewHolder;

  @UiThread
  public CompetitionRankingGroupAdapter$ViewHolder_ViewBinding(T viewHolder, View source) {
    this.viewHolder = viewHolder;

    // Optional lookups leave a field null instead of failing when the layout has no view with that
    // id. The quoted text only names the field in the error raised when a found view has the wrong
    // type.
    viewHolder.tvCompetitionGroup = Utils.findOptionalViewAsType(source, R.id.tv_competition_group, "field 'tvCompetitionGroup'", TextView.class);
    viewHolder.llyCompetitionClubRanking = Utils.findOptionalViewAsType(source, R.id.lly_competition_club_ranking, "field 'llyCompetitionClubRanking'", LinearLayout.class);
    viewHolder.llyRankingGroupInfo = Utils.findOptionalViewAsType(source, R.id.lly_ranking_group_info, "field 'llyRankingGroupInfo'", LinearLayout.class);
    viewHolder.tvClubRankingGroup = Utils.findOptionalViewAsType(source, R.id.tv_club_ranking, "field 'tvClubRankingGroup'", TextView.class);
    viewHolder.ivClubLogoGroup = Utils.findOptionalViewAsType(source, R.id.iv_club_logo, "field 'ivClubLogoGroup'", ImageView.class);
    viewHolder.tvClubNameGroup = Utils.findOptionalViewAsType(source, R.id.tv_club_name, "field 'tvClubNameGroup'", TextView.class);
    viewHolder.tvClubScreeningsGroup = Utils.findOptionalViewAsType(source, R.id.tv_club_screenings, "field 'tvClubScreeningsGroup'", TextView.class);
    viewHolder.tvClubWonGroup = Utils.findOptionalViewAsType(source, R.id.tv_club_won, "field 'tvClubWonGroup'", TextView.class);
    viewHolder.tvClubDrawGroup = Utils.findOptionalViewAsType(source, R.id.tv_club_draw, "field 'tvClubDrawGroup'", TextView.class);
    viewHolder.tvClubLoseGroup = Utils.findOptionalViewAsType(source, R.id.tv_club_lose, "field 'tvClubLoseGroup'", TextView.class);
    viewHolder.tvClubScoreGroup = Utils.findOptionalViewAsType(source, R.id.tv_club_score, "field 'tvClubScoreGroup'", TextView.class);
  }

  /**
   * Subclasses that override this must call through, so these holder fields are cleared as well.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.viewHolder;
    // A second call to unbind fails here, because the first call nulled viewHolder as its last
    // step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCompetitionGroup = null;
    target.llyCompetitionClubRanking = null;
    target.llyRankingGroupInfo = null;
    target.tvClubRankingGroup = null;
    target.ivClubLogoGroup = null;
    target.tvClubNameGroup = null;
    target.tvClubScreeningsGroup = null;
    target.tvClubWonGroup = null;
    target.tvClubDrawGroup = null;
    target.tvClubLoseGroup = null;
    target.tvClubScoreGroup = null;

    this.viewHolder = null;
  }
}
