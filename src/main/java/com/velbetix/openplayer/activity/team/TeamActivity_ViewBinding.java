/*
 * Binds the team screen's header views, tab strip and view pager onto a TeamActivity's fields, and
 * wires the back button, two right-hand title buttons and the join button to the activity's
 * onClick. Every lookup is optional, so an id missing from the inflated layout leaves that field
 * null and attaches no listener. The four clickable views are also kept in this binding's own
 * fields, so that unbind() can detach their listeners after it has cleared the activity's view
 * references.
 */
package com.velbetix.openplayer.activity.team;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbetix.foundationmoudle.view.CustomViewPager;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.SwipeBaseActivity_ViewBinding;

public class TeamActivity_ViewBinding<T extends TeamActivity> extends SwipeBaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind() can remove the listener; stays null when R.id.iv_swipe_back is absent
   * from the layout.
   */
  private View backView;

  private View rightView1;

  private View rightView2;

  private View joinView;

  @UiThread
  public TeamActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findOptionalViewAsType returns null instead of throwing when the id is not in the layout, so
    // these fields may be null after binding.
    target.rlyTeam = Utils.findOptionalViewAsType(source, R.id.rly_team, "field 'rlyTeam'", RelativeLayout.class);
    target.imgTeamOverView = Utils.findOptionalViewAsType(source, R.id.img_team_overview, "field 'imgTeamOverView'", ImageView.class);
    target.civTeamAvatar = Utils.findOptionalViewAsType(source, R.id.civ_team_avatar, "field 'civTeamAvatar'", ImageView.class);
    target.tvTeamName = Utils.findOptionalViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvTeamAtt = Utils.findOptionalViewAsType(source, R.id.tv_team_att, "field 'tvTeamAtt'", TextView.class);
    target.tvTeamDef = Utils.findOptionalViewAsType(source, R.id.tv_team_def, "field 'tvTeamDef'", TextView.class);
    target.tvTeamTec = Utils.findOptionalViewAsType(source, R.id.tv_team_tec, "field 'tvTeamTec'", TextView.class);
    target.tvTeamAttContent = Utils.findOptionalViewAsType(source, R.id.tv_team_att_content, "field 'tvTeamAttContent'", TextView.class);
    target.tvTeamDefContent = Utils.findOptionalViewAsType(source, R.id.tv_team_def_content, "field 'tvTeamDefContent'", TextView.class);
    // The content field for the tec row is bound from R.id.tv_share_team_tec_content, unlike its
    // att and def siblings.
    target.tvTeamTecContent = Utils.findOptionalViewAsType(source, R.id.tv_share_team_tec_content, "field 'tvTeamTecContent'", TextView.class);
    target.tvTeamAddress = Utils.findOptionalViewAsType(source, R.id.tv_team_address, "field 'tvTeamAddress'", TextView.class);
    target.tvTeamStadium = Utils.findOptionalViewAsType(source, R.id.tv_team_stadium, "field 'tvTeamStadium'", TextView.class);
    target.tvTeamMember = Utils.findOptionalViewAsType(source, R.id.tv_team_member, "field 'tvTeamMember'", TextView.class);
    target.tabTeam = Utils.findOptionalViewAsType(source, R.id.stl_team, "field 'tabTeam'", TabLayout.class);
    target.viewpagerTeam = Utils.findOptionalViewAsType(source, R.id.viewpager_team, "field 'viewpagerTeam'", CustomViewPager.class);
    // A single local is reused for each clickable lookup; each block saves it into its own field
    // before the next lookup overwrites it.
    View view;
    view = source.findViewById(R.id.iv_swipe_back);
    if (view != null) {
      backView = view;
      // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
      // has been dispatched, so rapid double taps reach onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All four listeners forward the clicked view to the same target.onClick(View).
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_swipe_right1);
    if (view != null) {
      rightView1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_swipe_right2);
    if (view != null) {
      rightView2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_team_join);
    if (view != null) {
      joinView = view;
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
    // The target is read into a local before super.unbind() runs, so the clearing below does not
    // depend on the parent binding's state afterwards.
    T target = this.target;

    super.unbind();

    target.rlyTeam = null;
    target.imgTeamOverView = null;
    target.civTeamAvatar = null;
    target.tvTeamName = null;
    target.tvTeamAtt = null;
    target.tvTeamDef = null;
    target.tvTeamTec = null;
    target.tvTeamAttContent = null;
    target.tvTeamDefContent = null;
    target.tvTeamTecContent = null;
    target.tvTeamAddress = null;
    target.tvTeamStadium = null;
    target.tvTeamMember = null;
    target.tabTeam = null;
    target.viewpagerTeam = null;

    // Each listener is removed before the reference is dropped, so a retained view no longer calls
    // back into the unbound activity; the null checks cover views that were never found.
    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
    if (rightView1 != null) {
      rightView1.setOnClickListener(null);
      rightView1 = null;
    }
    if (rightView2 != null) {
      rightView2.setOnClickListener(null);
      rightView2 = null;
    }
    if (joinView != null) {
      joinView.setOnClickListener(null);
      joinView = null;
    }
  }
}
