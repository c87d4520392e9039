/*
 * Binds the sixteen views of a TeamMemberAdapter.ViewHolder by id and later releases them. The
 * constructor looks up each view in the inflated row, writes it straight into the holder's fields
 * and keeps the holder in target. unbind then nulls the same fields and finally target, so the two
 * calls must come in that order and unbind can run only once per binding.
 */
package com.velbetix.openplayer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.CircleImageView;
import com.velbetix.openplayer.view.FontTextView;

public class TeamMemberAdapter$ViewHolder_ViewBinding<T extends TeamMemberAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  @UiThread
  public TeamMemberAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves the field null when the id is absent from source and otherwise
    // casts the view to the given class. The quoted text names the field in the error raised if
    // that cast fails.
    target.llyTeamMember = Utils.findOptionalViewAsType(source, R.id.lly_team_member, "field 'llyTeamMember'", LinearLayout.class);
    target.civTeamMemberPlayerAvatar = Utils.findOptionalViewAsType(source, R.id.civ_team_member_player_avatar, "field 'civTeamMemberPlayerAvatar'", CircleImageView.class);
    target.tvTeamMemberName = Utils.findOptionalViewAsType(source, R.id.tv_team_member_name, "field 'tvTeamMemberName'", TextView.class);
    target.tvTeamMemberClub = Utils.findOptionalViewAsType(source, R.id.tv_team_member_club, "field 'tvTeamMemberClub'", TextView.class);
    // The sub views are typed as plain View, so a direct findViewById needs no cast and likewise
    // yields null when the id is absent.
    target.sub1 = source.findViewById(R.id.sub_1);
    target.tvTeamMemberNum = Utils.findOptionalViewAsType(source, R.id.tv_team_member_num, "field 'tvTeamMemberNum'", FontTextView.class);
    target.tvAppearanceCount = Utils.findOptionalViewAsType(source, R.id.tv_appearance_count, "field 'tvAppearanceCount'", FontTextView.class);
    target.tvAppearanceTitle = Utils.findOptionalViewAsType(source, R.id.tv_appearance_title, "field 'tvAppearanceTitle'", TextView.class);
    target.llyTeamMemberInfo = Utils.findOptionalViewAsType(source, R.id.lly_team_member_info, "field 'llyTeamMemberInfo'", LinearLayout.class);
    target.sub2 = source.findViewById(R.id.sub_2);
    target.tvStaringTime = Utils.findOptionalViewAsType(source, R.id.tv_staring_time, "field 'tvStaringTime'", FontTextView.class);
    target.tvAppearanceTime = Utils.findOptionalViewAsType(source, R.id.tv_appearance_time, "field 'tvAppearanceTime'", FontTextView.class);
    target.tvAppearanceRate = Utils.findOptionalViewAsType(source, R.id.tv_appearance_rate, "field 'tvAppearanceRate'", FontTextView.class);
    target.tvAvgRating = Utils.findOptionalViewAsType(source, R.id.tv_avg_rating, "field 'tvAvgRating'", FontTextView.class);
    target.llyTeamMemberData = Utils.findOptionalViewAsType(source, R.id.lly_team_member_data, "field 'llyTeamMemberData'", LinearLayout.class);
    target.sub3 = source.findViewById(R.id.sub_3);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of writing nulls into a holder this binding no longer
    // owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llyTeamMember = null;
    target.civTeamMemberPlayerAvatar = null;
    target.tvTeamMemberName = null;
    target.tvTeamMemberClub = null;
    target.sub1 = null;
    target.tvTeamMemberNum = null;
    target.tvAppearanceCount = null;
    target.tvAppearanceTitle = null;
    target.llyTeamMemberInfo = null;
    target.sub2 = null;
    target.tvStaringTime = null;
    target.tvAppearanceTime = null;
    target.tvAppearanceRate = null;
    target.tvAvgRating = null;
    target.llyTeamMemberData = null;
    target.sub3 = null;

    // target is cleared last, which both releases the holder and arms the check above for any
    // further call.
    this.target = null;
  }
}
