/*
 * Connects a SharePlayerDataView object to the widgets of an inflated layout, and later
 * disconnects them. The constructor looks up each widget by its resource id inside the given
 * source view and writes it straight into a field of the target, so those fields must not be
 * private. After construction the view's own code reads them directly. unbind() reverses this by
 * setting each of the same fields back to null and dropping the stored target, and it can succeed
 * only once per instance. The binding keeps no other state, so the constructor always comes before
 * unbind and a cleared instance is never reused.
 */
package com.velbetix.openplayer.view.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.foundationmoudle.view.switchbutton.SwitchButton;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.CircleImageView;
import com.velbetix.openplayer.view.FontTextView;

/**
 * Generic on T so that a binding for a subclass of SharePlayerDataView can extend this class and
 * reuse these assignments. Implementing Unbinder lets the owner release every widget through one
 * unbind() call without knowing the field list.
 */
public class SharePlayerDataView_ViewBinding<T extends SharePlayerDataView> implements Unbinder {
  /**
   * Holds the view being populated between construction and unbind(). It is non-null exactly while
   * the bindings are live, and unbind() treats null here as the sign that clearing already
   * happened. It is protected so a subclass's unbind can reach the target before calling super,
   * which nulls it.
   */
  protected T target;

  /**
   * Touches the view hierarchy, so it must run on the UI thread. source is the root under which
   * every id below is searched.
   */
  @UiThread
  public SharePlayerDataView_ViewBinding(T target, View source) {
    // Stored before any lookup so that unbind() can later reach the same object. If a lookup below
    // throws, this field is already set but the target is only partly populated.
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent from source, rather than throwing,
    // so code in the view must null-check any of these widgets before use. When the id exists but
    // the widget is not an instance of the requested class, it throws an IllegalStateException
    // whose message includes the quoted field description.
    target.civPlayerAvatar = Utils.findOptionalViewAsType(source, R.id.civ_player_avatar, "field 'civPlayerAvatar'", CircleImageView.class);
    target.tvPlayerName = Utils.findOptionalViewAsType(source, R.id.tv_player_name, "field 'tvPlayerName'", TextView.class);
    target.tvPlayerPersonalInfo = Utils.findOptionalViewAsType(source, R.id.tv_player_personal_info, "field 'tvPlayerPersonalInfo'", TextView.class);
    target.tvPlayerClub = Utils.findOptionalViewAsType(source, R.id.tv_player_club, "field 'tvPlayerClub'", TextView.class);
    target.tvPlayerNum = Utils.findOptionalViewAsType(source, R.id.tv_player_num, "field 'tvPlayerNum'", TextView.class);
    target.tvSharePlayerTitle = Utils.findOptionalViewAsType(source, R.id.tv_share_player_title, "field 'tvSharePlayerTitle'", TextView.class);
    target.llyPlayerClub = Utils.findOptionalViewAsType(source, R.id.lly_player_club, "field 'llyPlayerClub'", LinearLayout.class);
    target.tvPlayerClubName = Utils.findOptionalViewAsType(source, R.id.tv_player_club_name, "field 'tvPlayerClubName'", TextView.class);
    target.tvPlayerYear = Utils.findOptionalViewAsType(source, R.id.tv_player_year, "field 'tvPlayerYear'", TextView.class);
    // Unlike its neighbours, this field is filled with a plain findViewById, so it gets no type
    // check with a descriptive message. A missing id still leaves the field null.
    target.sub1 = source.findViewById(R.id.sub_1);
    target.flyPlayerDataYear = Utils.findOptionalViewAsType(source, R.id.fly_player_data_year, "field 'flyPlayerDataYear'", FrameLayout.class);
    target.tvPlayerTotal = Utils.findOptionalViewAsType(source, R.id.tv_player_total, "field 'tvPlayerTotal'", TextView.class);
    target.switchPlayer = Utils.findOptionalViewAsType(source, R.id.switch_player, "field 'switchPlayer'", SwitchButton.class);
    target.tvPlayerAveraging = Utils.findOptionalViewAsType(source, R.id.tv_player_averaging, "field 'tvPlayerAveraging'", TextView.class);
    target.llyPlayerDataTitle = Utils.findOptionalViewAsType(source, R.id.lly_player_data_title, "field 'llyPlayerDataTitle'", LinearLayout.class);
    // FontTextView is requested here instead of TextView. If the layout declares a plain TextView
    // at this id, the cast check fails with the IllegalStateException described above, even though
    // the other TextView lookups would accept it.
    target.tvPlayerMatchCount = Utils.findOptionalViewAsType(source, R.id.tv_player_match_count, "field 'tvPlayerMatchCount'", FontTextView.class);
    target.tvPlayerStarting = Utils.findOptionalViewAsType(source, R.id.tv_player_starting, "field 'tvPlayerStarting'", TextView.class);
    target.llyPlayerWinRate = Utils.findOptionalViewAsType(source, R.id.lly_player_win_rate, "field 'llyPlayerWinRate'", LinearLayout.class);
    target.progressAttend = Utils.findOptionalViewAsType(source, R.id.progress_attend, "field 'progressAttend'", ProgressBar.class);
    target.tvPlayerWinCount = Utils.findOptionalViewAsType(source, R.id.tv_player_win_count, "field 'tvPlayerWinCount'", TextView.class);
    target.tvPlayerDrawCount = Utils.findOptionalViewAsType(source, R.id.tv_player_draw_count, "field 'tvPlayerDrawCount'", TextView.class);
    target.tvPlayerLoseCount = Utils.findOptionalViewAsType(source, R.id.tv_player_lose_count, "field 'tvPlayerLoseCount'", TextView.class);
    target.llyPlayerWinRateContent = Utils.findOptionalViewAsType(source, R.id.lly_player_win_rate_content, "field 'llyPlayerWinRateContent'", LinearLayout.class);
    // The attend, goal, shot, passing and defense groups each bind three value/name TextView pairs
    // with ids suffixed 1 to 3. Value N pairs with name N at the same suffix, so a new slot needs
    // an id in the layout, a field in the view and a line here.
    target.tvPlayerAttendValue1 = Utils.findOptionalViewAsType(source, R.id.tv_player_attend_value1, "field 'tvPlayerAttendValue1'", TextView.class);
    target.tvPlayerAttendName1 = Utils.findOptionalViewAsType(source, R.id.tv_player_attend_name1, "field 'tvPlayerAttendName1'", TextView.class);
    target.tvPlayerAttendValue2 = Utils.findOptionalViewAsType(source, R.id.tv_player_attend_value2, "field 'tvPlayerAttendValue2'", TextView.class);
    target.tvPlayerAttendName2 = Utils.findOptionalViewAsType(source, R.id.tv_player_attend_name2, "field 'tvPlayerAttendName2'", TextView.class);
    target.tvPlayerAttendValue3 = Utils.findOptionalViewAsType(source, R.id.tv_player_attend_value3, "field 'tvPlayerAttendValue3'", TextView.class);
    target.tvPlayerAttendName3 = Utils.findOptionalViewAsType(source, R.id.tv_player_attend_name3, "field 'tvPlayerAttendName3'", TextView.class);
    target.tvDataGoalValue1 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_value1, "field 'tvDataGoalValue1'", TextView.class);
    target.tvDataGoalName1 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_name1, "field 'tvDataGoalName1'", TextView.class);
    target.tvDataGoalValue2 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_value2, "field 'tvDataGoalValue2'", TextView.class);
    target.tvDataGoalName2 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_name2, "field 'tvDataGoalName2'", TextView.class);
    target.tvDataGoalValue3 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_value3, "field 'tvDataGoalValue3'", TextView.class);
    target.tvDataGoalName3 = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_name3, "field 'tvDataGoalName3'", TextView.class);
    // This group binds only three value views with no name counterparts, unlike the groups around
    // it.
    target.tvDataSub2Value1 = Utils.findOptionalViewAsType(source, R.id.tv_data_sub_2_value1, "field 'tvDataSub2Value1'", TextView.class);
    target.tvDataSub2Value2 = Utils.findOptionalViewAsType(source, R.id.tv_data_sub_2_value2, "field 'tvDataSub2Value2'", TextView.class);
    target.tvDataSub2Value3 = Utils.findOptionalViewAsType(source, R.id.tv_data_sub_2_value3, "field 'tvDataSub2Value3'", TextView.class);
    // Each assist block binds an avatar image and several text views, and then the enclosing
    // LinearLayout as a separate lookup. Hiding the container therefore leaves the child fields
    // set.
    target.civAssistFrom = Utils.findOptionalViewAsType(source, R.id.civ_assist_from, "field 'civAssistFrom'", CircleImageView.class);
    target.tvPlayerNameAssistFrom = Utils.findOptionalViewAsType(source, R.id.tv_player_name_assist_from, "field 'tvPlayerNameAssistFrom'", TextView.class);
    target.tvPlayerAssistFromGender = Utils.findOptionalViewAsType(source, R.id.tv_player_assist_from_gender, "field 'tvPlayerAssistFromGender'", TextView.class);
    target.tvPlayerAssistFromContent = Utils.findOptionalViewAsType(source, R.id.tv_player_assist_from_content, "field 'tvPlayerAssistFromContent'", TextView.class);
    target.tvPlayerAssistFromDes = Utils.findOptionalViewAsType(source, R.id.tv_player_assist_from_des, "field 'tvPlayerAssistFromDes'", TextView.class);
    target.llyAssistsFrom = Utils.findOptionalViewAsType(source, R.id.lly_assists_from, "field 'llyAssistsFrom'", LinearLayout.class);
    target.tvAssistToGender = Utils.findOptionalViewAsType(source, R.id.tv_assist_to_gender, "field 'tvAssistToGender'", TextView.class);
    target.civAssistTo = Utils.findOptionalViewAsType(source, R.id.civ_assist_to, "field 'civAssistTo'", CircleImageView.class);
    target.tvPlayerNameAssistTo = Utils.findOptionalViewAsType(source, R.id.tv_player_name_assist_to, "field 'tvPlayerNameAssistTo'", TextView.class);
    target.tvPlayerDesAssistTo = Utils.findOptionalViewAsType(source, R.id.tv_player_des_assist_to, "field 'tvPlayerDesAssistTo'", TextView.class);
    target.tvPlayerContentAssistTo = Utils.findOptionalViewAsType(source, R.id.tv_player_content_assist_to, "field 'tvPlayerContentAssistTo'", TextView.class);
    target.llyAssistsTo = Utils.findOptionalViewAsType(source, R.id.lly_assists_to, "field 'llyAssistsTo'", LinearLayout.class);
    target.tvDataShotValue1 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_value1, "field 'tvDataShotValue1'", TextView.class);
    target.tvDataShotName1 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_name1, "field 'tvDataShotName1'", TextView.class);
    target.tvDataShotValue2 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_value2, "field 'tvDataShotValue2'", TextView.class);
    target.tvDataShotName2 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_name2, "field 'tvDataShotName2'", TextView.class);
    target.tvDataShotValue3 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_value3, "field 'tvDataShotValue3'", TextView.class);
    target.tvDataShotName3 = Utils.findOptionalViewAsType(source, R.id.tv_data_shot_name3, "field 'tvDataShotName3'", TextView.class);
    target.tvDataPassingValue1 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_value1, "field 'tvDataPassingValue1'", TextView.class);
    target.tvDataPassingName1 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_name1, "field 'tvDataPassingName1'", TextView.class);
    target.tvDataPassingValue2 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_value2, "field 'tvDataPassingValue2'", TextView.class);
    target.tvDataPassingName2 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_name2, "field 'tvDataPassingName2'", TextView.class);
    target.tvDataPassingValue3 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_value3, "field 'tvDataPassingValue3'", TextView.class);
    target.tvDataPassingName3 = Utils.findOptionalViewAsType(source, R.id.tv_data_passing_name3, "field 'tvDataPassingName3'", TextView.class);
    // The pass blocks follow the assist pattern, but the "given" side has two description views
    // and the "give" side has three. Their numbered suffixes do not line up one-to-one between the
    // two sides.
    target.civPlayerAvatarPassGiven = Utils.findOptionalViewAsType(source, R.id.civ_player_avatar_pass_given, "field 'civPlayerAvatarPassGiven'", CircleImageView.class);
    target.tvPlayerNamePassGiven = Utils.findOptionalViewAsType(source, R.id.tv_player_name_pass_given, "field 'tvPlayerNamePassGiven'", TextView.class);
    target.tvPlayerDesPassGiven1 = Utils.findOptionalViewAsType(source, R.id.tv_player_des_pass_given_1, "field 'tvPlayerDesPassGiven1'", TextView.class);
    target.tvPlayerContentPassGiven = Utils.findOptionalViewAsType(source, R.id.tv_player_content_pass_given, "field 'tvPlayerContentPassGiven'", TextView.class);
    target.tvPlayerDesPassGiven2 = Utils.findOptionalViewAsType(source, R.id.tv_player_des_pass_given_2, "field 'tvPlayerDesPassGiven2'", TextView.class);
    target.llyPassFrom = Utils.findOptionalViewAsType(source, R.id.lly_pass_from, "field 'llyPassFrom'", LinearLayout.class);
    target.tvPlayerDesPassGive1 = Utils.findOptionalViewAsType(source, R.id.tv_player_des_pass_give_1, "field 'tvPlayerDesPassGive1'", TextView.class);
    target.civPlayerAvatarPassGive = Utils.findOptionalViewAsType(source, R.id.civ_player_avatar_pass_give, "field 'civPlayerAvatarPassGive'", CircleImageView.class);
    target.tvPlayerNamePassGive = Utils.findOptionalViewAsType(source, R.id.tv_player_name_pass_give, "field 'tvPlayerNamePassGive'", TextView.class);
    target.tvPlayerDesPassGive2 = Utils.findOptionalViewAsType(source, R.id.tv_player_des_pass_give_2, "field 'tvPlayerDesPassGive2'", TextView.class);
    target.tvPlayerContentPassGive = Utils.findOptionalViewAsType(source, R.id.tv_player_content_pass_give, "field 'tvPlayerContentPassGive'", TextView.class);
    target.tvPlayerDesPassGive3 = Utils.findOptionalViewAsType(source, R.id.tv_player_des_pass_give_3, "field 'tvPlayerDesPassGive3'", TextView.class);
    target.llyPassTo = Utils.findOptionalViewAsType(source, R.id.lly_pass_to, "field 'llyPassTo'", LinearLayout.class);
    target.tvDataDefenseValue1 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense_value1, "field 'tvDataDefenseValue1'", TextView.class);
    target.tvDataDefenseName1 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense_name1, "field 'tvDataDefenseName1'", TextView.class);
    target.tvDataDefenseValue2 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense_value2, "field 'tvDataDefenseValue2'", TextView.class);
    target.tvDataDefenseName2 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense_name2, "field 'tvDataDefenseName2'", TextView.class);
    target.tvDataDefenseValue3 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense_value3, "field 'tvDataDefenseValue3'", TextView.class);
    target.tvDataDefenseName3 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense_name3, "field 'tvDataDefenseName3'", TextView.class);
    target.tvDataDefense2Value1 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense2_value1, "field 'tvDataDefense2Value1'", TextView.class);
    target.tvDataDefense2Name1 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense2_name1, "field 'tvDataDefense2Name1'", TextView.class);
    target.tvDataDefense2Value2 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense2_value2, "field 'tvDataDefense2Value2'", TextView.class);
    target.tvDataDefense2Name2 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense2_name2, "field 'tvDataDefense2Name2'", TextView.class);
    target.tvDataDefense2Value3 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense2_value3, "field 'tvDataDefense2Value3'", TextView.class);
    target.tvDataDefense2Name3 = Utils.findOptionalViewAsType(source, R.id.tv_data_defense2_name3, "field 'tvDataDefense2Name3'", TextView.class);
    target.llyPlayerData = Utils.findOptionalViewAsType(source, R.id.lly_player_data, "field 'llyPlayerData'", LinearLayout.class);
    // sub2, sub3 and sub13 are requested as ImageView, while sub1 and sub4 through sub12 use the
    // plain lookup, so only these three get the wrong-type check.
    target.sub2 = Utils.findOptionalViewAsType(source, R.id.sub_2, "field 'sub2'", ImageView.class);
    target.sub3 = Utils.findOptionalViewAsType(source, R.id.sub_3, "field 'sub3'", ImageView.class);
    // findViewById returns the first matching view under source, so if the layout repeats an id,
    // only that first match is bound to the field.
    target.sub4 = source.findViewById(R.id.sub_4);
    target.sub5 = source.findViewById(R.id.sub_5);
    target.sub6 = source.findViewById(R.id.sub_6);
    target.sub7 = source.findViewById(R.id.sub_7);
    target.sub8 = source.findViewById(R.id.sub_8);
    target.sub9 = source.findViewById(R.id.sub_9);
    target.sub10 = source.findViewById(R.id.sub_10);
    target.sub11 = source.findViewById(R.id.sub_11);
    target.sub12 = source.findViewById(R.id.sub_12);
    // This is the last lookup. Once the constructor returns, every field holds its widget, or null
    // where the id was missing, and the target can read them.
    target.sub13 = Utils.findOptionalViewAsType(source, R.id.sub_13, "field 'sub13'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field is checked once and then used for every assignment without
    // re-reading this.target.
    T target = this.target;
    // A second call finds the target null and fails here instead of quietly succeeding, which
    // makes a double release by the owner visible at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is cleared here in the same order, so the widgets can be
    // collected once the view tree goes away even if the target lives on. A field added to the
    // constructor without a matching line here stays referenced after unbind.
    target.civPlayerAvatar = null;
    target.tvPlayerName = null;
    target.tvPlayerPersonalInfo = null;
    target.tvPlayerClub = null;
    target.tvPlayerNum = null;
    target.tvSharePlayerTitle = null;
    target.llyPlayerClub = null;
    target.tvPlayerClubName = null;
    target.tvPlayerYear = null;
    // sub1 is cleared like the typed fields even though it came from a plain lookup, because
    // clearing does not depend on how a field was obtained.
    target.sub1 = null;
    target.flyPlayerDataYear = null;
    target.tvPlayerTotal = null;
    target.switchPlayer = null;
    target.tvPlayerAveraging = null;
    target.llyPlayerDataTitle = null;
    target.tvPlayerMatchCount = null;
    target.tvPlayerStarting = null;
    target.llyPlayerWinRate = null;
    target.progressAttend = null;
    target.tvPlayerWinCount = null;
    target.tvPlayerDrawCount = null;
    target.tvPlayerLoseCount = null;
    target.llyPlayerWinRateContent = null;
    target.tvPlayerAttendValue1 = null;
    target.tvPlayerAttendName1 = null;
    target.tvPlayerAttendValue2 = null;
    target.tvPlayerAttendName2 = null;
    target.tvPlayerAttendValue3 = null;
    target.tvPlayerAttendName3 = null;
    target.tvDataGoalValue1 = null;
    target.tvDataGoalName1 = null;
    target.tvDataGoalValue2 = null;
    target.tvDataGoalName2 = null;
    target.tvDataGoalValue3 = null;
    target.tvDataGoalName3 = null;
    target.tvDataSub2Value1 = null;
    target.tvDataSub2Value2 = null;
    target.tvDataSub2Value3 = null;
    target.civAssistFrom = null;
    target.tvPlayerNameAssistFrom = null;
    target.tvPlayerAssistFromGender = null;
    target.tvPlayerAssistFromContent = null;
    target.tvPlayerAssistFromDes = null;
    target.llyAssistsFrom = null;
    target.tvAssistToGender = null;
    target.civAssistTo = null;
    target.tvPlayerNameAssistTo = null;
    target.tvPlayerDesAssistTo = null;
    target.tvPlayerContentAssistTo = null;
    target.llyAssistsTo = null;
    target.tvDataShotValue1 = null;
    target.tvDataShotName1 = null;
    target.tvDataShotValue2 = null;
    target.tvDataShotName2 = null;
    target.tvDataShotValue3 = null;
    target.tvDataShotName3 = null;
    target.tvDataPassingValue1 = null;
    target.tvDataPassingName1 = null;
    target.tvDataPassingValue2 = null;
    target.tvDataPassingName2 = null;
    target.tvDataPassingValue3 = null;
    target.tvDataPassingName3 = null;
    target.civPlayerAvatarPassGiven = null;
    target.tvPlayerNamePassGiven = null;
    target.tvPlayerDesPassGiven1 = null;
    target.tvPlayerContentPassGiven = null;
    target.tvPlayerDesPassGiven2 = null;
    target.llyPassFrom = null;
    target.tvPlayerDesPassGive1 = null;
    target.civPlayerAvatarPassGive = null;
    target.tvPlayerNamePassGive = null;
    target.tvPlayerDesPassGive2 = null;
    target.tvPlayerContentPassGive = null;
    target.tvPlayerDesPassGive3 = null;
    target.llyPassTo = null;
    target.tvDataDefenseValue1 = null;
    target.tvDataDefenseName1 = null;
    target.tvDataDefenseValue2 = null;
    target.tvDataDefenseName2 = null;
    target.tvDataDefenseValue3 = null;
    target.tvDataDefenseName3 = null;
    target.tvDataDefense2Value1 = null;
    target.tvDataDefense2Name1 = null;
    target.tvDataDefense2Value2 = null;
    target.tvDataDefense2Name2 = null;
    target.tvDataDefense2Value3 = null;
    target.tvDataDefense2Name3 = null;
    target.llyPlayerData = null;
    target.sub2 = null;
    target.sub3 = null;
    target.sub4 = null;
    target.sub5 = null;
    target.sub6 = null;
    target.sub7 = null;
    target.sub8 = null;
    target.sub9 = null;
    target.sub10 = null;
    target.sub11 = null;
    target.sub12 = null;
    // After this line every view field on the target is null. Any code in the view that runs after
    // unbind and reads one of them without a null check will throw a NullPointerException.
    target.sub13 = null;

    // Cleared last, after every field, so the null marker appears only once clearing is complete.
    // A later unbind() then fails at the check above.
    this.target = null;
  }
}
