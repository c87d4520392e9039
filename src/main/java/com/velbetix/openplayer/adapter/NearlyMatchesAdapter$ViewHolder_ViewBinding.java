/*
 * Binds the views of one near-match list row to the fields of a NearlyMatchesAdapter.ViewHolder,
 * and later releases them. The constructor looks up each view in the row by resource id, casts it
 * to the field's type and stores it in the holder. unbind() sets every one of those fields back to
 * null and drops the holder reference. A binding is created once per inflated row and can be
 * unbound only once; a second unbind() throws.
 */
package com.velbetix.openplayer.adapter;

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
import com.velbetix.openplayer.view.CircleImageView;
import com.velbetix.openplayer.view.FontTextView;

/**
 * The type parameter lets the same binding fill a ViewHolder or any subclass of it, because it
 * only touches fields declared on ViewHolder.
 */
public class NearlyMatchesAdapter$ViewHolder_ViewBinding<T extends NearlyMatchesAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder that receives the views. It becomes null after unbind(), and the guard in unbind() uses
   * that to reject a repeat call.
   */
  protected T target;

  /**
   * Every lookup uses the optional variant, which leaves a field null when the layout has no view
   * with that id instead of failing. A view that exists but has a different type makes the cast
   * fail, and the quoted field name is then used in the error message.
   */
  @UiThread
  public NearlyMatchesAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlyNearMatchContent = Utils.findOptionalViewAsType(source, R.id.rly_near_match_content, "field 'rlyNearMatchContent'", RelativeLayout.class);
    target.tvSortMatchContent = Utils.findOptionalViewAsType(source, R.id.tv_sort_match_content, "field 'tvSortMatchContent'", FontTextView.class);
    target.tvSortMatch = Utils.findOptionalViewAsType(source, R.id.tv_sort_match, "field 'tvSortMatch'", TextView.class);
    target.llySortMatch = Utils.findOptionalViewAsType(source, R.id.lly_sort_match, "field 'llySortMatch'", LinearLayout.class);
    target.ivResultTeamALogo = Utils.findOptionalViewAsType(source, R.id.iv_result_team_a_logo, "field 'ivResultTeamALogo'", ImageView.class);
    target.tvResultTeamAName = Utils.findOptionalViewAsType(source, R.id.tv_result_team_a_name, "field 'tvResultTeamAName'", TextView.class);
    target.tvWeek = Utils.findOptionalViewAsType(source, R.id.tv_week, "field 'tvWeek'", FontTextView.class);
    target.ivTeamAWinP = Utils.findOptionalViewAsType(source, R.id.iv_team_a_win_p, "field 'ivTeamAWinP'", ImageView.class);
    target.tvPsA = Utils.findOptionalViewAsType(source, R.id.tv_ps_a, "field 'tvPsA'", FontTextView.class);
    target.tvScore = Utils.findOptionalViewAsType(source, R.id.tv_score, "field 'tvScore'", FontTextView.class);
    target.tvPsB = Utils.findOptionalViewAsType(source, R.id.tv_ps_b, "field 'tvPsB'", FontTextView.class);
    target.ivTeamBWinP = Utils.findOptionalViewAsType(source, R.id.iv_team_b_win_p, "field 'ivTeamBWinP'", ImageView.class);
    target.tvHomePreviewDate = Utils.findOptionalViewAsType(source, R.id.tv_home_preview_date, "field 'tvHomePreviewDate'", FontTextView.class);
    target.rlyResult = Utils.findOptionalViewAsType(source, R.id.rly_result, "field 'rlyResult'", RelativeLayout.class);
    target.ivResultTeamBLogo = Utils.findOptionalViewAsType(source, R.id.iv_result_team_b_logo, "field 'ivResultTeamBLogo'", ImageView.class);
    target.tvResultTeamBName = Utils.findOptionalViewAsType(source, R.id.tv_result_team_b_name, "field 'tvResultTeamBName'", TextView.class);
    target.imgNearPlayerAvatar = Utils.findOptionalViewAsType(source, R.id.img_near_player_avatar, "field 'imgNearPlayerAvatar'", CircleImageView.class);
    target.tvNearPlayerName = Utils.findOptionalViewAsType(source, R.id.tv_near_player_name, "field 'tvNearPlayerName'", TextView.class);
    target.tvNearPlayerTeam = Utils.findOptionalViewAsType(source, R.id.tv_near_player_team, "field 'tvNearPlayerTeam'", TextView.class);
    target.tvNearPlayerSub1 = Utils.findOptionalViewAsType(source, R.id.tv_near_player_sub1, "field 'tvNearPlayerSub1'", TextView.class);
    target.tvNearPlayerSub2 = Utils.findOptionalViewAsType(source, R.id.tv_near_player_sub2, "field 'tvNearPlayerSub2'", TextView.class);
    target.tvNearPlayerNum = Utils.findOptionalViewAsType(source, R.id.tv_near_player_num, "field 'tvNearPlayerNum'", TextView.class);
    target.tvNearPlayerPosition = Utils.findOptionalViewAsType(source, R.id.tv_near_player_position, "field 'tvNearPlayerPosition'", TextView.class);
    // Bound as an ImageView to match the field's declared type, so the view with this id in the
    // layout must be an ImageView for the cast to succeed.
    target.tvNearPlayerScore = Utils.findOptionalViewAsType(source, R.id.tv_near_player_score, "field 'tvNearPlayerScore'", ImageView.class);
    target.ivTagMostPlayer = Utils.findOptionalViewAsType(source, R.id.iv_tag_most_player, "field 'ivTagMostPlayer'", ImageView.class);
    target.rlyNearPlayerInfo = Utils.findOptionalViewAsType(source, R.id.rly_near_player_info, "field 'rlyNearPlayerInfo'", RelativeLayout.class);
  }

  /**
   * Clears every bound field so the holder no longer refers to the row's views. Calling it after
   * the bindings are already cleared throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlyNearMatchContent = null;
    target.tvSortMatchContent = null;
    target.tvSortMatch = null;
    target.llySortMatch = null;
    target.ivResultTeamALogo = null;
    target.tvResultTeamAName = null;
    target.tvWeek = null;
    target.ivTeamAWinP = null;
    target.tvPsA = null;
    target.tvScore = null;
    target.tvPsB = null;
    target.ivTeamBWinP = null;
    target.tvHomePreviewDate = null;
    target.rlyResult = null;
    target.ivResultTeamBLogo = null;
    target.tvResultTeamBName = null;
    target.imgNearPlayerAvatar = null;
    target.tvNearPlayerName = null;
    target.tvNearPlayerTeam = null;
    target.tvNearPlayerSub1 = null;
    target.tvNearPlayerSub2 = null;
    target.tvNearPlayerNum = null;
    target.tvNearPlayerPosition = null;
    target.tvNearPlayerScore = null;
    target.ivTagMostPlayer = null;
    target.rlyNearPlayerInfo = null;

    // Cleared last so that a second unbind() hits the null check above rather than writing to a
    // released holder.
    this.target = null;
  }
}
