/*
 * Connects a CompetitionRankingLeagueAdapter.ViewHolder to the views of one inflated league row.
 * The constructor looks up each id under the source view and casts it into the matching holder
 * field. unbind nulls those fields and the held reference, so each binding can be released only
 * once.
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

public class CompetitionRankingLeagueAdapter$ViewHolder_ViewBinding<T extends CompetitionRankingLeagueAdapter.ViewHolder> implements Unbinder {
  /**
   * Set by the constructor and nulled as the last step of unbind; null marks a binding that was
   * already released.
   */
  protected T viewHolder;

  @UiThread
  public CompetitionRankingLeagueAdapter$ViewHolder_ViewBinding(T viewHolder, View source) {
    this.viewHolder = viewHolder;

    // Optional lookups give null rather than failing when the layout lacks an id. The quoted text
    // names the field in the error raised when a found view has the wrong type.
    viewHolder.rlyCompetitionLeague = Utils.findOptionalViewAsType(source, R.id.rly_competition_league, "field 'rlyCompetitionLeague'", RelativeLayout.class);
    viewHolder.tvClubRanking = Utils.findOptionalViewAsType(source, R.id.tv_club_ranking, "field 'tvClubRanking'", TextView.class);
    viewHolder.ivClubLogo = Utils.findOptionalViewAsType(source, R.id.iv_club_logo, "field 'ivClubLogo'", ImageView.class);
    viewHolder.tvClubName = Utils.findOptionalViewAsType(source, R.id.tv_club_name, "field 'tvClubName'", TextView.class);
    viewHolder.tvClubScreenings = Utils.findOptionalViewAsType(source, R.id.tv_club_screenings, "field 'tvClubScreenings'", TextView.class);
    viewHolder.tvClubWon = Utils.findOptionalViewAsType(source, R.id.tv_club_won, "field 'tvClubWon'", TextView.class);
    viewHolder.tvClubDraw = Utils.findOptionalViewAsType(source, R.id.tv_club_draw, "field 'tvClubDraw'", TextView.class);
    viewHolder.tvClubLose = Utils.findOptionalViewAsType(source, R.id.tv_club_lose, "field 'tvClubLose'", TextView.class);
    viewHolder.tvClubScore = Utils.findOptionalViewAsType(source, R.id.tv_club_score, "field 'tvClubScore'", TextView.class);
  }

  /**
   * Overriding subclasses must call through so these holder fields are also cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.viewHolder;
    // A repeated unbind fails here, because the earlier call left viewHolder null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlyCompetitionLeague = null;
    target.tvClubRanking = null;
    target.ivClubLogo = null;
    target.tvClubName = null;
    target.tvClubScreenings = null;
    target.tvClubWon = null;
    target.tvClubDraw = null;
    target.tvClubLose = null;
    target.tvClubScore = null;

    this.viewHolder = null;
  }
}
