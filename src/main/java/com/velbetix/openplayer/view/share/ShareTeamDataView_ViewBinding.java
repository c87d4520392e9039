/*
 * Binds the child views of a ShareTeamDataView to its fields through required lookups and clears
 * them in unbind(). Unlike optional bindings, construction fails if any listed view is missing, so
 * these fields are non-null once the constructor returns.
 */
package com.velbetix.openplayer.view.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

/**
 * This binding follows the same life cycle as other Butter Knife bindings: construct once, then
 * call unbind() exactly once.
 */
public class ShareTeamDataView_ViewBinding<T extends ShareTeamDataView> implements Unbinder {
  protected T target;

  @UiThread
  public ShareTeamDataView_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException when the id is absent under source or the
    // view has the wrong type. The quoted description names the field in that message.
    target.imgTeamOverView = Utils.findRequiredViewAsType(source, R.id.img_team_overview, "field 'imgTeamOverView'", ImageView.class);
    target.civTeamAvatar = Utils.findRequiredViewAsType(source, R.id.civ_team_avatar, "field 'civTeamAvatar'", ImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvTeamAtt = Utils.findRequiredViewAsType(source, R.id.tv_team_att, "field 'tvTeamAtt'", TextView.class);
    target.tvTeamDef = Utils.findRequiredViewAsType(source, R.id.tv_team_def, "field 'tvTeamDef'", TextView.class);
    target.tvTeamTec = Utils.findRequiredViewAsType(source, R.id.tv_team_tec, "field 'tvTeamTec'", TextView.class);
    target.tvTeamAttContent = Utils.findRequiredViewAsType(source, R.id.tv_team_att_content, "field 'tvTeamAttContent'", TextView.class);
    target.tvTeamDefContent = Utils.findRequiredViewAsType(source, R.id.tv_team_def_content, "field 'tvTeamDefContent'", TextView.class);
    // tvTeamTecContent is looked up under tv_share_team_tec_content, so its id does not follow the
    // tv_team_ pattern of its neighbours.
    target.tvTeamTecContent = Utils.findRequiredViewAsType(source, R.id.tv_share_team_tec_content, "field 'tvTeamTecContent'", TextView.class);
    target.tvTeamAddress = Utils.findRequiredViewAsType(source, R.id.tv_team_address, "field 'tvTeamAddress'", TextView.class);
    target.tvTeamStadium = Utils.findRequiredViewAsType(source, R.id.tv_team_stadium, "field 'tvTeamStadium'", TextView.class);
    target.tvTeamMember = Utils.findRequiredViewAsType(source, R.id.tv_team_member, "field 'tvTeamMember'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twelve bound fields are reset so the target stops referencing its views.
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

    // Clearing target last makes any later unbind() fail the guard above.
    this.target = null;
  }
}
