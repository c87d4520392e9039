/*
 * Binds the views of one player row to the fields of a PlayerPerformanceAdapter.ViewHolder and
 * clears them again. The constructor looks up each id in the inflated row and writes the view
 * straight into the holder; unbind later sets every one of those fields back to null. Most lookups
 * go through Utils.findOptionalViewAsType, so a view missing from the layout leaves its field null
 * instead of failing the bind, which is why each matching holder field is marked @Nullable.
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
import com.velbetix.openplayer.view.CircleImageView;
import com.velbetix.openplayer.view.PanelRoseChartView;

/**
 * The type parameter lets the same binder fill any subclass of ViewHolder while still writing the
 * fields it declares.
 */
public class PlayerPerformanceAdapter$ViewHolder_ViewBinding<T extends PlayerPerformanceAdapter.ViewHolder>
    implements Unbinder {

  /**
   * Kept so unbind can reach the holder later; null means unbind has already run.
   */
  protected T target;

  @UiThread
  public PlayerPerformanceAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlyMatchPlayerPerformance =
        Utils.findOptionalViewAsType(source, R.id.rly_match_player_performance,
            "field 'rlyMatchPlayerPerformance'", RelativeLayout.class);
    target.imgPlayerAvatar =
        Utils.findOptionalViewAsType(source, R.id.img_player_avatar, "field 'imgPlayerAvatar'",
            CircleImageView.class);
    target.tvSinglePlayerName =
        Utils.findOptionalViewAsType(source, R.id.tv_single_player_name, "field 'tvSinglePlayerName'",
            TextView.class);
    target.tvSinglePlayerTeam =
        Utils.findOptionalViewAsType(source, R.id.tv_single_player_team, "field 'tvSinglePlayerTeam'",
            TextView.class);
    target.tvSinglePlayerSub1 =
        Utils.findOptionalViewAsType(source, R.id.tv_single_player_sub1, "field 'tvSinglePlayerSub1'",
            TextView.class);
    target.tvSinglePlayerNum =
        Utils.findOptionalViewAsType(source, R.id.tv_single_player_num, "field 'tvSinglePlayerNum'",
            TextView.class);
    target.tvSinglePlayerSub2 =
        Utils.findOptionalViewAsType(source, R.id.tv_single_player_sub2, "field 'tvSinglePlayerSub2'",
            TextView.class);
    target.tvSinglePlayerPosition =
        Utils.findOptionalViewAsType(source, R.id.tv_single_player_position, "field 'tvSinglePlayerPosition'",
            TextView.class);
    // These two ids are searched for directly in the whole row, while getView searches for the
    // same ids inside each data container.
    target.tvDataContent1 =
        Utils.findOptionalViewAsType(source, R.id.tv_data_content, "field 'tvDataContent1'", TextView.class);
    target.tvDataTitle1 =
        Utils.findOptionalViewAsType(source, R.id.tv_data_title, "field 'tvDataTitle1'", TextView.class);
    // The six data containers are fetched with plain findViewById and stored as View, so there is
    // no type check and an absent id simply gives null.
    target.llyData1 = source.findViewById(R.id.lly_data_1);
    target.llyData2 = source.findViewById(R.id.lly_data_2);
    target.llyData3 = source.findViewById(R.id.lly_data_3);
    target.llyData4 = source.findViewById(R.id.lly_data_4);
    target.llyData5 = source.findViewById(R.id.lly_data_5);
    target.llyData6 = source.findViewById(R.id.lly_data_6);
    target.ivTagMostPlayer =
        Utils.findOptionalViewAsType(source, R.id.iv_tag_most_player, "field 'ivTagMostPlayer'", ImageView.class);
    target.pieChartPlayer =
        Utils.findOptionalViewAsType(source, R.id.pie_chart_player, "field 'pieChartPlayer'",
            PanelRoseChartView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set this.target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlyMatchPlayerPerformance = null;
    target.imgPlayerAvatar = null;
    target.tvSinglePlayerName = null;
    target.tvSinglePlayerTeam = null;
    target.tvSinglePlayerSub1 = null;
    target.tvSinglePlayerNum = null;
    target.tvSinglePlayerSub2 = null;
    target.tvSinglePlayerPosition = null;
    target.tvDataContent1 = null;
    target.tvDataTitle1 = null;
    target.llyData1 = null;
    target.llyData2 = null;
    target.llyData3 = null;
    target.llyData4 = null;
    target.llyData5 = null;
    target.llyData6 = null;
    target.ivTagMostPlayer = null;
    target.pieChartPlayer = null;

    // Dropping the reference lets the holder be collected and makes any repeated unbind call
    // throw.
    this.target = null;
  }
}
