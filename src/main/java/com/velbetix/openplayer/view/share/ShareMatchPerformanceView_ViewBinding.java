/*
 * Wires the view fields of a ShareMatchPerformanceView to children of a given root view, and later
 * releases them. The constructor looks up each resource id under the source view and assigns the
 * result straight onto the target's fields, so those fields must be visible from this package.
 * unbind reverses this by nulling the same fields and then dropping the held target. unbind may
 * succeed only once per binding.
 */
package com.velbetix.openplayer.view.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

/**
 * The type parameter lets one binding serve ShareMatchPerformanceView or any subclass of it,
 * keeping the target under its own static type.
 */
public class ShareMatchPerformanceView_ViewBinding<T extends ShareMatchPerformanceView> implements Unbinder {
  /**
   * Holds the target from construction until unbind. It is null after unbind, and that is how a
   * repeated unbind is detected.
   */
  protected T boundView;

  /**
   * Runs on the UI thread, as annotated, because it reads the view hierarchy under source. source
   * is the root searched for every id; it may be the target itself or another view that contains
   * the layout.
   */
  @UiThread
  public ShareMatchPerformanceView_ViewBinding(T target, View source) {
    // Stored before any lookup so that unbind can later reach the same target.
    this.boundView = target;
    // Each lookup is optional. If source has no child with this id, the field is set to null
    // instead of failing, so the target's code must handle null for any of these views. A child of
    // a type other than ImageView makes the cast fail with an exception whose message includes the
    // quoted field description.
    target.ivShareMatchSingleLogo = Utils.findOptionalViewAsType(source, R.id.iv_share_match_single_logo, "field 'ivShareMatchSingleLogo'", ImageView.class);
    target.tvShareMatchSingleName = Utils.findOptionalViewAsType(source, R.id.tv_share_match_single_name, "field 'tvShareMatchSingleName'", TextView.class);
    target.rlyShareMatchSingleTitle = Utils.findOptionalViewAsType(source, R.id.rly_share_match_single_title, "field 'rlyShareMatchSingleTitle'", RelativeLayout.class);
    target.ivShareTeamALogo = Utils.findOptionalViewAsType(source, R.id.iv_share_team_a_logo, "field 'ivShareTeamALogo'", ImageView.class);
    target.tvShareTeamAName = Utils.findOptionalViewAsType(source, R.id.tv_share_team_a_name, "field 'tvShareTeamAName'", TextView.class);
    target.tvShareTeamAttA = Utils.findOptionalViewAsType(source, R.id.tv_share_team_att_a, "field 'tvShareTeamAttA'", TextView.class);
    target.tvShareTeamDefA = Utils.findOptionalViewAsType(source, R.id.tv_share_team_def_a, "field 'tvShareTeamDefA'", TextView.class);
    target.tvShareTeamTecA = Utils.findOptionalViewAsType(source, R.id.tv_share_team_tec_a, "field 'tvShareTeamTecA'", TextView.class);
    target.tvShareTeamAttContent = Utils.findOptionalViewAsType(source, R.id.tv_share_team_att_content, "field 'tvShareTeamAttContent'", TextView.class);
    target.tvShareTeamDefContent = Utils.findOptionalViewAsType(source, R.id.tv_share_team_def_content, "field 'tvShareTeamDefContent'", TextView.class);
    target.tvShareTeamTecContent = Utils.findOptionalViewAsType(source, R.id.tv_share_team_tec_content, "field 'tvShareTeamTecContent'", TextView.class);
    target.rlyShareTeamAAbility = Utils.findOptionalViewAsType(source, R.id.rly_share_team_a_ability, "field 'rlyShareTeamAAbility'", RelativeLayout.class);
    target.llyShareMatchSingleTeamA = Utils.findOptionalViewAsType(source, R.id.lly_share_match_single_team_a, "field 'llyShareMatchSingleTeamA'", LinearLayout.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeek = Utils.findOptionalViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvPsA = Utils.findOptionalViewAsType(source, R.id.tv_ps_a, "field 'tvPsA'", TextView.class);
    target.tvPsB = Utils.findOptionalViewAsType(source, R.id.tv_ps_b, "field 'tvPsB'", TextView.class);
    target.ivWinA = Utils.findOptionalViewAsType(source, R.id.iv_win_a, "field 'ivWinA'", ImageView.class);
    target.ivWinB = Utils.findOptionalViewAsType(source, R.id.iv_win_b, "field 'ivWinB'", ImageView.class);
    target.rlyMatchTime = Utils.findOptionalViewAsType(source, R.id.rly_match_time, "field 'rlyMatchTime'", RelativeLayout.class);
    // The ids for the B-side attribute rows below end in _visiting rather than mirroring the _a
    // names above. A layout must use these exact ids, or the matching fields quietly stay null.
    target.ivShareTeamBLogo = Utils.findOptionalViewAsType(source, R.id.iv_share_team_b_logo, "field 'ivShareTeamBLogo'", ImageView.class);
    target.tvShareTeamBName = Utils.findOptionalViewAsType(source, R.id.tv_share_team_b_name, "field 'tvShareTeamBName'", TextView.class);
    target.tvTeamAttVisiting = Utils.findOptionalViewAsType(source, R.id.tv_team_att_visiting, "field 'tvTeamAttVisiting'", TextView.class);
    target.tvTeamDefVisiting = Utils.findOptionalViewAsType(source, R.id.tv_team_def_visiting, "field 'tvTeamDefVisiting'", TextView.class);
    target.tvTeamTecVisiting = Utils.findOptionalViewAsType(source, R.id.tv_team_tec_visiting, "field 'tvTeamTecVisiting'", TextView.class);
    target.tvTeamAttContentVisiting = Utils.findOptionalViewAsType(source, R.id.tv_team_att_content_visiting, "field 'tvTeamAttContentVisiting'", TextView.class);
    target.tvTeamDefContentVisiting = Utils.findOptionalViewAsType(source, R.id.tv_team_def_content_visiting, "field 'tvTeamDefContentVisiting'", TextView.class);
    target.tvTeamTecContentVisiting = Utils.findOptionalViewAsType(source, R.id.tv_team_tec_content_visiting, "field 'tvTeamTecContentVisiting'", TextView.class);
    target.rlyTeamAbilityVisiting = Utils.findOptionalViewAsType(source, R.id.rly_team_ability_visiting, "field 'rlyTeamAbilityVisiting'", RelativeLayout.class);
    target.llyMatchTeamB = Utils.findOptionalViewAsType(source, R.id.lly_match_team_b, "field 'llyMatchTeamB'", LinearLayout.class);
    target.tvMatchVenue = Utils.findOptionalViewAsType(source, R.id.tv_match_venue, "field 'tvMatchVenue'", TextView.class);
    target.imgWeatherTemperature = Utils.findOptionalViewAsType(source, R.id.img_weather_temperature, "field 'imgWeatherTemperature'", ImageView.class);
    target.tvWeatherTemperature = Utils.findOptionalViewAsType(source, R.id.tv_weather_temperature, "field 'tvWeatherTemperature'", TextView.class);
    target.tvWeatherDes = Utils.findOptionalViewAsType(source, R.id.tv_weather_des, "field 'tvWeatherDes'", TextView.class);
    target.tvWeatherWet = Utils.findOptionalViewAsType(source, R.id.tv_weather_wet, "field 'tvWeatherWet'", TextView.class);
    target.llyShareMatchSingleWeather = Utils.findOptionalViewAsType(source, R.id.lly_share_match_single_weather, "field 'llyShareMatchSingleWeather'", LinearLayout.class);
    // The order of these lookups carries no meaning, because each call searches source on its own
    // and sets only its own field.
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llyShareMatchPerformance = Utils.findOptionalViewAsType(source, R.id.lly_share_match_performance, "field 'llyShareMatchPerformance'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.boundView;
    // A second call throws here instead of doing nothing, because boundView was cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled in the same order the constructor assigned them. Each lookup added to the
    // constructor needs a matching line here, or that view stays referenced by the target after
    // unbind.
    target.ivShareMatchSingleLogo = null;
    target.tvShareMatchSingleName = null;
    target.rlyShareMatchSingleTitle = null;
    target.ivShareTeamALogo = null;
    target.tvShareTeamAName = null;
    target.tvShareTeamAttA = null;
    target.tvShareTeamDefA = null;
    target.tvShareTeamTecA = null;
    target.tvShareTeamAttContent = null;
    target.tvShareTeamDefContent = null;
    target.tvShareTeamTecContent = null;
    target.rlyShareTeamAAbility = null;
    target.llyShareMatchSingleTeamA = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvWeek = null;
    target.tvPsA = null;
    target.tvPsB = null;
    target.ivWinA = null;
    target.ivWinB = null;
    target.rlyMatchTime = null;
    target.ivShareTeamBLogo = null;
    target.tvShareTeamBName = null;
    target.tvTeamAttVisiting = null;
    target.tvTeamDefVisiting = null;
    target.tvTeamTecVisiting = null;
    target.tvTeamAttContentVisiting = null;
    target.tvTeamDefContentVisiting = null;
    target.tvTeamTecContentVisiting = null;
    target.rlyTeamAbilityVisiting = null;
    target.llyMatchTeamB = null;
    target.tvMatchVenue = null;
    target.imgWeatherTemperature = null;
    target.tvWeatherTemperature = null;
    target.tvWeatherDes = null;
    target.tvWeatherWet = null;
    target.llyShareMatchSingleWeather = null;
    target.tvNoData = null;
    target.llyShareMatchPerformance = null;

    // Cleared last, after the fields, so the null check above makes every later unbind call throw.
    this.boundView = null;
  }
}
