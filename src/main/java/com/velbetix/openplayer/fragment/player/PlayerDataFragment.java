/*
 * Shows one player's statistics screen and lets the user filter it by club and by year.
 * onCreateView binds the views, reads the player id and gender from the arguments, and starts
 * loadFilters, which fills the club and year drop-down lists. Each time the fragment becomes
 * visible, and after each drop-down pick, initFlags requests stats for the current playerId,
 * clubId and yearId. It then renders them through showSummaryStats plus either showConnections
 * (totals) or showAverageStats (per-match), depending on the switch. Each response is also pushed
 * into the host PlayerActivity's sharePlayerView, so the fragment must be hosted by
 * PlayerActivity.
 */
package com.velbetix.openplayer.fragment.player;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.velbetix.foundationmoudle.utils.BigDecimalUtil;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.foundationmoudle.view.switchbutton.SwitchButton;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.SwipeBaseActivity;
import com.velbetix.openplayer.activity.player.PlayerActivity;
import com.velbetix.openplayer.fragment.BaseFragment;
import com.velbetix.openplayer.http.entity.OptionsBean;
import com.velbetix.openplayer.http.entity.PlayerBean;
import com.velbetix.openplayer.http.entity.PlayerFiltersBean;
import com.velbetix.openplayer.http.entity.PlayerInfoBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.util.ViewUtil;
import com.velbetix.openplayer.view.CircleImageView;
import com.velbetix.openplayer.view.popwindow.CustomPopWindow;
import com.velbetix.openplayer.view.popwindow.PopListAdapter;
import com.velbetix.openplayer.view.popwindow.PopListOptionBean;
import com.velbetix.openplayer.view.popwindow.PopListView;
import com.velbetix.openplayer.view.share.SharePlayerDataView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the item listener for both filter pop-up lists, which share one callback; onItemSelected
 * tells them apart by which pop-up is currently showing.
 */
public class PlayerDataFragment extends BaseFragment implements PopListAdapter.ItemSelectedListener {

    @Nullable
    @BindView(R.id.tv_player_club_name)
    TextView tvPlayerClubName;
    @Nullable
    @BindView(R.id.tv_player_year)
    TextView tvPlayerYear;
    @Nullable
    @BindView(R.id.progress_attend)
    ProgressBar progressAttend;
    @Nullable
    @BindView(R.id.tv_player_match_count)
    TextView tvPlayerMatchCount;
    @Nullable
    @BindView(R.id.tv_player_starting)
    TextView tvPlayerStarting;
    @Nullable
    @BindView(R.id.tv_player_win_count)
    TextView tvPlayerWinCount;
    @Nullable
    @BindView(R.id.tv_player_draw_count)
    TextView tvPlayerDrawCount;
    @Nullable
    @BindView(R.id.tv_player_lose_count)
    TextView tvPlayerLoseCount;
    @Nullable
    @BindView(R.id.tv_data_goal_value1)
    TextView tvDataGoalValue1;
    @Nullable
    @BindView(R.id.tv_data_goal_value2)
    TextView tvDataGoalValue2;
    @Nullable
    @BindView(R.id.tv_data_goal_value3)
    TextView tvDataGoalValue3;
    @Nullable
    @BindView(R.id.civ_assist_from)
    CircleImageView civAssistFrom;
    @Nullable
    @BindView(R.id.tv_player_name_assist_from)
    TextView tvPlayerAssistFrom;
    @Nullable
    @BindView(R.id.tv_player_assist_from_gender)
    TextView tvPlayerAssistFromGender;
    @Nullable
    @BindView(R.id.tv_player_assist_from_content)
    TextView tvPlayerContentAssistFrom;
    @Nullable
    @BindView(R.id.tv_assist_to_gender)
    TextView tvPlayerAssistToGender;
    @Nullable
    @BindView(R.id.civ_assist_to)
    CircleImageView civAssistTo;
    @Nullable
    @BindView(R.id.tv_player_name_assist_to)
    TextView tvPlayerAssistTo;
    @Nullable
    @BindView(R.id.tv_player_content_assist_to)
    TextView tvPlayerContentAssistTo;
    @Nullable
    @BindView(R.id.tv_data_sub_2_value1)
    TextView tvDataSub2Value1;
    @Nullable
    @BindView(R.id.tv_data_sub_2_value2)
    TextView tvDataSub2Value2;
    @Nullable
    @BindView(R.id.tv_data_sub_2_value3)
    TextView tvDataSub2Value3;
    @Nullable
    @BindView(R.id.tv_data_shot_name1)
    TextView tvDataShotName1;
    @Nullable
    @BindView(R.id.tv_data_shot_value1)
    TextView tvDataShotValue1;
    @Nullable
    @BindView(R.id.tv_data_shot_name2)
    TextView tvDataShotName2;
    @Nullable
    @BindView(R.id.tv_data_shot_value2)
    TextView tvDataShotValue2;
    @Nullable
    @BindView(R.id.tv_data_shot_name3)
    TextView tvDataShotName3;
    @Nullable
    @BindView(R.id.tv_data_shot_value3)
    TextView tvDataShotValue3;
    @Nullable
    @BindView(R.id.tv_data_passing_name1)
    TextView tvDataPassingName1;
    @Nullable
    @BindView(R.id.tv_data_passing_value1)
    TextView tvDataPassingValue1;
    @Nullable
    @BindView(R.id.tv_data_passing_name2)
    TextView tvDataPassingName2;
    @Nullable
    @BindView(R.id.tv_data_passing_value2)
    TextView tvDataPassingValue2;
    @Nullable
    @BindView(R.id.tv_data_passing_name3)
    TextView tvDataPassingName3;
    @Nullable
    @BindView(R.id.tv_data_passing_value3)
    TextView tvDataPassingValue3;

    @Nullable
    @BindView(R.id.tv_data_defense2_name1)
    TextView tvDataDefense2Name1;
    @Nullable
    @BindView(R.id.tv_data_defense2_value1)
    TextView tvDataDefense2Value1;
    @Nullable
    @BindView(R.id.tv_data_defense2_name2)
    TextView tvDataDefense2Name2;
    @Nullable
    @BindView(R.id.tv_data_defense2_value2)
    TextView tvDataDefense2Value2;
    @Nullable
    @BindView(R.id.tv_data_defense2_name3)
    TextView tvDataDefense2Name3;
    @Nullable
    @BindView(R.id.tv_data_defense2_value3)
    TextView tvDataDefense2Value3;
    @Nullable
    @BindView(R.id.civ_player_avatar_pass_given)
    CircleImageView civPassFrom;
    @Nullable
    @BindView(R.id.tv_player_name_pass_given)
    TextView tvPlayerNamePassFrom;
    @Nullable
    @BindView(R.id.tv_player_content_pass_given)
    TextView tvPlayerContentPassFrom;
    @Nullable
    @BindView(R.id.tv_data_goal_name1)
    TextView tvDataGoalName1;
    @Nullable
    @BindView(R.id.tv_data_goal_name2)
    TextView tvDataGoalName2;
    @Nullable
    @BindView(R.id.tv_data_goal_name3)
    TextView tvDataGoalName3;
    @Nullable
    @BindView(R.id.civ_player_avatar_pass_give)
    CircleImageView civPassTo;
    @Nullable
    @BindView(R.id.tv_player_name_pass_give)
    TextView tvPlayerNamePassTo;
    @Nullable
    @BindView(R.id.tv_player_content_pass_give)
    TextView tvPlayerContentPassTo;

    /**
     * Mirrors the total/average switch and outlives each stats request, so a reload in initFlags
     * renders the same mode the user last picked.
     */
    private boolean isAverage = false;


    @Nullable
    @BindView(R.id.switch_player)
    SwitchButton switchPlayer;
    @Nullable
    @BindView(R.id.tv_player_total)
    TextView tvPlayerTotal;
    @Nullable
    @BindView(R.id.tv_player_averaging)
    TextView tvPlayerAveraging;
    /**
     * Built once in buildFilterOptions after the filter request succeeds; it stays null until
     * then, which is why onClick checks for null before showing it.
     */
    private CustomPopWindow clubPopWindow;
    private CustomPopWindow yearPopWindow;
    @Nullable
    @BindView(R.id.tv_data_defense_value1)
    TextView tvDataDefenseValue1;
    @Nullable
    @BindView(R.id.tv_data_defense_value2)
    TextView tvDataDefenseValue2;
    @Nullable
    @BindView(R.id.tv_data_defense_value3)
    TextView tvDataDefenseValue3;
    @Nullable
    @BindView(R.id.tv_data_defense_name1)
    TextView tvDataDefenseName1;
    @Nullable
    @BindView(R.id.tv_data_defense_name2)
    TextView tvDataDefenseName2;
    @Nullable
    @BindView(R.id.tv_data_defense_name3)
    TextView tvDataDefenseName3;

    /**
     * Hold the drop-down rows in server order; onItemSelected indexes into them with the position
     * the pop-up reports, so their order must match what each PopListView was given.
     */
    private List<PopListOptionBean> clubOptions = new ArrayList<>();
    private List<PopListOptionBean> yearOptions = new ArrayList<>();

    /**
     * Labels shown in the two filter text views; they start as the first option of each filter and
     * also go into the bean used by the share view.
     */
    private String yearName;
    private String clubName;
    /**
     * Read once from the fragment arguments under the key "player_id" and sent with both the
     * filters request and the stats request.
     */
    private String playerId;
    @Nullable
    @BindView(R.id.item_player_data_sub_1)
    FrameLayout itemPlayerDataSub1;
    @Nullable
    @BindView(R.id.tv_player_des_pass_give_1)
    TextView tvPlayerPassToGender;
    @Nullable
    @BindView(R.id.tv_player_des_pass_give_2)
    TextView tvPlayerDesPassGive2;
    @Nullable
    @BindView(R.id.tv_player_des_pass_give_3)
    TextView tvPlayerDesPassGive3;
    @Nullable
    @BindView(R.id.tv_player_des_pass_given_1)
    TextView tvPlayerPassFromGender;
    @Nullable
    @BindView(R.id.tv_player_des_pass_given_2)
    TextView tvPlayerDesPassGiven2;
    /**
     * Null until the user picks from a drop-down, so the first stats request sends null club and
     * year ids; these are the values initFlags sends.
     */
    private String clubId;
    private String yearId;

    @Nullable
    @BindView(R.id.fly_player_data_year)
    FrameLayout flyPlayerDataYear;

    @Nullable
    @BindView(R.id.imgArrowSelectYear)
    ImageView imgArrowSelectYear;
    @Nullable
    @BindView(R.id.tv_select_year_match_count)
    TextView tvSelectYearMatchCount;
    @Nullable
    @BindView(R.id.lly_player_data)
    LinearLayout llyPlayerData;
    @Nullable
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @Nullable
    @BindView(R.id.sub_2)
    ImageView sub2;
    @Nullable
    @BindView(R.id.sub_3)
    ImageView sub3;
    @Nullable
    @BindView(R.id.sub_4)
    View sub4;
    @Nullable
    @BindView(R.id.sub_5)
    View sub5;
    @Nullable
    @BindView(R.id.sub_6)
    View sub6;
    @Nullable
    @BindView(R.id.sub_7)
    View sub7;
    @Nullable
    @BindView(R.id.sub_8)
    View sub8;
    @Nullable
    @BindView(R.id.sub_9)
    View sub9;
    @Nullable
    @BindView(R.id.lly_player_data_title)
    LinearLayout llyPlayerDataTitle;
    @Nullable
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @Nullable
    @BindView(R.id.iv_home_histogram)
    ImageView ivHomeHistogram;
    @Nullable
    @BindView(R.id.lly_assists_from)
    LinearLayout llyAssistsFrom;
    @Nullable
    @BindView(R.id.lly_assists_to)
    LinearLayout llyAssistsTo;
    @Nullable
    @BindView(R.id.lly_pass_from)
    LinearLayout llyPassFrom;
    @Nullable
    @BindView(R.id.lly_pass_to)
    LinearLayout llyPassTo;
    @Nullable
    @BindView(R.id.sub_10)
    View sub10;
    @Nullable
    @BindView(R.id.sub_11)
    View sub11;
    @Nullable
    @BindView(R.id.sub_12)
    ImageView sub12;
    @Nullable
    @BindView(R.id.sub_13)
    ImageView sub13;
    /**
     * Read from the arguments; 1 selects the "he" strings and 0 the "she" strings, and any other
     * value leaves those labels at their layout text.
     */
    private int gender;


    /**
     * Latest stats response; the switch listener re-renders from it without a new request, and
     * stays a no-op beyond styling while it is null.
     */
    private PlayerInfoBean playerInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in rootView, so binding, argument reading and the filters
        // request happen only on the first call for this fragment instance; later calls return the
        // same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_player_data, container, false);
            ButterKnife.bind(this, rootView);
            playerId = getArguments().getString("player_id");
            gender = getArguments().getInt("gender");
            // Toggling re-renders the detail sections from the cached playerInfo and swaps which
            // of the two labels is highlighted red, then refreshes the share view with the new
            // mode.
            switchPlayer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Stored before rendering so a later initFlags response keeps the same mode.
                    isAverage = isChecked;
                    if (isChecked) {
                        // Both render methods return at once on null, so calling them before the
                        // null check below is harmless.
                        showAverageStats(playerInfo);
                        tvPlayerAveraging.setTextColor(getResources().getColor(R.color.op_theme_main_red));
                        tvPlayerTotal.setTextColor(getResources().getColor(R.color.op_444444));
                    } else {
                        showConnections(playerInfo);
                        tvPlayerAveraging.setTextColor(getResources().getColor(R.color.op_444444));
                        tvPlayerTotal.setTextColor(getResources().getColor(R.color.op_theme_main_red));
                    }
                    // Without data there is nothing to flag or pass to the share view, so the
                    // method stops after the colour change.
                    if (playerInfo == null)
                        return;
                    // The bean carries the mode so the share view, bound next, can render totals
                    // or averages to match the screen.
                    playerInfo.isAverage = isChecked;
                    ((PlayerActivity) getActivity()).refreshKey = ((PlayerActivity) getActivity()).pageName + "0" + System.currentTimeMillis();

                    ((PlayerActivity) getActivity()).sharePlayerView.bind(((PlayerActivity) getActivity()).getPlayer(), playerInfo);

                    // The share view is measured and laid out right after binding so its layout
                    // reflects the newly bound data.
                    ViewUtil.measureAndLayout(((PlayerActivity) getActivity()).sharePlayerView);
                }
            });
            loadFilters();
        }
        return rootView;
    }

    // Loads the player's stats for the selected club and year.
    public void initFlags() {
        // Copies the fields into locals, so the no-data branch in the callback decides on the ids
        // this request was sent with, even if the user picks again before it returns.
        String clubId = this.clubId;
        String yearId = this.yearId;
        // Loads on the io scheduler and delivers on the main thread, so onSuccess may touch views
        // directly; RxSubscribe receives the activity.
        NetTask.getService(true).getPlayerStats(
                playerId,
                clubId,
                yearId
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<PlayerInfoBean>(getActivity()) {
                    // Stops the host's refresh and load-more indicators first, so they end even
                    // when the response has no matches.
                    @Override
                    protected void onSuccess(PlayerInfoBean playeInfo) {
                        ((PlayerActivity) getActivity()).refreshLayout.setRefreshing(false);
                        ((PlayerActivity) getActivity()).refreshLayout.setLoading(false);
                        // The response replaces the cached bean, so the switch listener and later
                        // renders use this selection's data.
                        playerInfo = playeInfo;
                        // Data is shown only when there are stats and the attended match count is
                        // non-zero; a player with 0 attended matches gets the no-data text
                        // instead. This also keeps the per-match divisions in showAverageStats
                        // from running with a zero count on this path.
                        if (playerInfo.stats != null && playerInfo.stats.attend_match_count != 0) {
                            // The right-swipe hint is shown only while the host is on page 0.
                            if (((PlayerActivity) getActivity()).getCurrentItem() == 0)
                                ((SwipeBaseActivity) getActivity()).showSwipeRight1();
                            tvNoData.setVisibility(View.GONE);
                            llyPlayerData.setVisibility(View.VISIBLE);
                            flyPlayerDataYear.setVisibility(View.VISIBLE);
                            // The summary block is drawn in both modes; only the lower sections
                            // depend on isAverage.
                            showSummaryStats(playerInfo);
                            if (isAverage) {
                                playerInfo.isAverage = true;
                                showAverageStats(playerInfo);
                            } else {
                                playerInfo.isAverage = false;
                                showConnections(playerInfo);
                            }
                            // Normalises the bean's gender: 1 stays 1 and every other argument
                            // value becomes 0.
                            if (gender == 1) {
                                playerInfo.gender = 1;
                            } else {
                                playerInfo.gender = 0;
                            }

                        } else {
                            ((SwipeBaseActivity) getActivity()).hideSwipeRight1();
                            tvNoData.setVisibility(View.VISIBLE);
                            llyPlayerData.setVisibility(View.GONE);
                            // The filter bar is hidden only when neither a club nor a year was
                            // sent, so a filtered selection that has no matches still lets the
                            // user pick another one.
                            if (StringUtil.isEmpty(clubId) && StringUtil.isEmpty(yearId)) {
                                flyPlayerDataYear.setVisibility(View.GONE);
                            } else {
                                flyPlayerDataYear.setVisibility(View.VISIBLE);
                            }
                        }
                        // Set on both branches, using the names current when the response arrives,
                        // so the share view always receives the selection labels.
                        playerInfo.selectedClub = clubName;
                        playerInfo.selectedYear = yearName;
                        // The share view is created lazily by the first response and reused after
                        // that.
                        if (((PlayerActivity) getActivity()).sharePlayerView == null) {
                            ((PlayerActivity) getActivity()).sharePlayerView = new SharePlayerDataView(getActivity());
                        }
                        ((PlayerActivity) getActivity()).refreshKey = ((PlayerActivity) getActivity()).pageName + "0" + System.currentTimeMillis();

                        ((PlayerActivity) getActivity()).sharePlayerView.bind(((PlayerActivity) getActivity()).getPlayer(), playerInfo);

                        ViewUtil.measureAndLayout(((PlayerActivity) getActivity()).sharePlayerView);
                    }
                });
    }

    private void showSummaryStats(PlayerInfoBean playerInfo) {
        if (playerInfo == null || playerInfo.stats == null)
            return;
        // The bar spans all attended matches: primary progress is wins and secondary progress is
        // wins plus draws. With 10 matches, 6 won and 2 drawn, primary reaches 6 and secondary 8,
        // leaving the last 2 units uncovered.
        progressAttend.setMax(playerInfo.stats.attend_match_count);
        progressAttend.setProgress(playerInfo.stats.won);
        progressAttend.setSecondaryProgress(playerInfo.stats.won + playerInfo.stats.draw);
        // The empty-string prefix turns each int count into text; passing a bare int to setText
        // would be read as a string resource id.
        tvPlayerMatchCount.setText("" + playerInfo.stats.attend_match_count);
        tvPlayerStarting.setText("" + playerInfo.stats.starting);
        tvPlayerWinCount.setText("" + playerInfo.stats.won);
        tvPlayerDrawCount.setText("" + playerInfo.stats.draw);
        tvPlayerLoseCount.setText("" + playerInfo.stats.lost);
        // Rating (one decimal place) and win rate (whole percent) show "-" when total_match_count
        // is 0 rather than a formatted zero; man-of-the-match count is always shown.
        tvDataGoalValue1.setText(playerInfo.stats.total_match_count == 0 ? "-" : "" + BigDecimalUtil.format(playerInfo.stats.avg_rating, 1));
        tvDataGoalValue2.setText(playerInfo.stats.total_match_count == 0 ? "-" : BigDecimalUtil.format(playerInfo.stats.win_rate, 0) + "%");
        tvDataGoalValue3.setText("" + playerInfo.stats.motm);
    }

    /**
     * Renders the totals view: each of the four connection rows (assists from, assists to, passes
     * from, passes to) is shown only when connection, the entry and its player are all non-null.
     * The divider views next to a row follow it, and sub12 or sub13 appears when both rows of its
     * pair are absent. The stat numbers are raw totals.
     */
    private void showConnections(PlayerInfoBean playeInfo) {
        if (playeInfo == null)
            return;
        if (playeInfo.connection != null && playeInfo.connection.most_assist_from != null && playeInfo.connection.most_assist_from.player != null) {
            PlayerBean playerFrom = playeInfo.connection.most_assist_from.player;
            // Integer.MIN_VALUE is Glide's original-size value, so the avatar loads at full size.
            // The placeholder shows while loading, and the SimpleTarget copies the result into the
            // circle view.
            Glide.with(this)
                    .load(playerFrom.avatar_uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .placeholder(R.drawable.ic_player_avatar)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            civAssistFrom.setImageDrawable(resource);
                        }
                    });
            tvPlayerAssistFrom.setText(playerFrom.name);
            // The caption follows the gender argument; for values other than 0 and 1 the previous
            // text is kept.
            if (gender == 1) {
                tvPlayerAssistFromGender.setText(getString(R.string.provide_for_he));
            } else if (gender == 0) {
                tvPlayerAssistFromGender.setText(getString(R.string.provide_for_she));
            }
            // The count is prefixed with "" so it is set as text, not used as a resource id.
            tvPlayerContentAssistFrom.setText("" + playeInfo.connection.most_assist_from.count);
            llyAssistsFrom.setVisibility(View.VISIBLE);
            sub4.setVisibility(View.VISIBLE);
            sub5.setVisibility(View.VISIBLE);
        } else {
            llyAssistsFrom.setVisibility(View.GONE);
            sub4.setVisibility(View.GONE);
            sub5.setVisibility(View.GONE);
        }
        // sub2 and sub3 belong to the average view and are hidden here. sub8 to sub11 are first
        // shown and then set again by the pass blocks below, so the order of these steps matters.
        sub2.setVisibility(View.GONE);
        sub3.setVisibility(View.GONE);
        sub8.setVisibility(View.VISIBLE);
        sub9.setVisibility(View.VISIBLE);
        sub10.setVisibility(View.VISIBLE);
        sub11.setVisibility(View.VISIBLE);
        if (playeInfo.connection != null && playeInfo.connection.most_assist_to != null && playeInfo.connection.most_assist_to.player != null) {
            PlayerBean playerTo = playeInfo.connection.most_assist_to.player;
            Glide.with(this)
                    .load(playerTo.avatar_uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .placeholder(R.drawable.ic_player_avatar)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            civAssistTo.setImageDrawable(resource);
                        }
                    });
            tvPlayerAssistTo.setText(playerTo.name);
            if (gender == 1) {
                tvPlayerAssistToGender.setText(getString(R.string.he_assist));
            } else if (gender == 0) {
                tvPlayerAssistToGender.setText(getString(R.string.she_assist));
            }
            tvPlayerContentAssistTo.setText("" + playeInfo.connection.most_assist_to.count);
            llyAssistsTo.setVisibility(View.VISIBLE);
            sub6.setVisibility(View.VISIBLE);
            sub7.setVisibility(View.VISIBLE);
        } else {
            llyAssistsTo.setVisibility(View.GONE);
            sub6.setVisibility(View.GONE);
            sub7.setVisibility(View.GONE);
        }
        // sub12 appears only when neither assist connection is present; otherwise the assist rows
        // take its place.
        if ((playeInfo.connection != null && playeInfo.connection.most_assist_to != null && playeInfo.connection.most_assist_to.player != null)
                || (playeInfo.connection != null && playeInfo.connection.most_assist_from != null && playeInfo.connection.most_assist_from.player != null)) {
            sub12.setVisibility(View.GONE);
        } else {
            sub12.setVisibility(View.VISIBLE);
        }
        if (playeInfo.stats != null) {
            tvDataSub2Value1.setText("" + playeInfo.stats.goal);
            tvDataSub2Value2.setText("" + playeInfo.stats.goal_assist);
            tvDataSub2Value3.setText("" + playeInfo.stats.playing_minutes);
            // Total shots are the sum of four outcomes; for example 3 off target, 5 on target, 2
            // blocked and 1 off the woodwork show 11.
            tvDataShotValue1.setText("" + (playeInfo.stats.shot_off_target + playeInfo.stats.shot_on_target + playeInfo.stats.blocked + playeInfo.stats.woodwork));
            tvDataShotValue2.setText("" + playeInfo.stats.shot_on_target);
            // Accuracy comes from the server as a percentage and is rounded to a whole number. It
            // shows "-" when total_match_count is 0, as in the summary.
            tvDataShotValue3.setText(playeInfo.stats.total_match_count == 0 ? "-" : (BigDecimalUtil.format(playeInfo.stats.shooting_accuracy, 0) + "%"));
            // Total passes are successful plus unsuccessful, e.g. 40 + 10 shows 50, while the next
            // field shows just the 40 successful ones.
            tvDataPassingValue1.setText("" + (playeInfo.stats.successful_pass + playeInfo.stats.unsuccessful_pass));
            tvDataPassingValue2.setText("" + playeInfo.stats.successful_pass);
            tvDataPassingValue3.setText(playeInfo.stats.total_match_count == 0 ? "-" : (BigDecimalUtil.format(playeInfo.stats.passing_accuracy, 0) + "%"));
            tvDataDefenseValue1.setText("" + playeInfo.stats.tackle_won);
            tvDataDefenseValue2.setText("" + playeInfo.stats.interception);
            tvDataDefenseValue3.setText("" + playeInfo.stats.block);
            tvDataDefense2Value1.setText("" + playeInfo.stats.clearance);
            tvDataDefense2Value2.setText("" + playeInfo.stats.save);
            // Cards are shown red first, then yellow, e.g. 1 red and 3 yellow display as "1/3".
            tvDataDefense2Value3.setText(playeInfo.stats.red_card + "/" + playeInfo.stats.yellow_card);
        }
        if (playeInfo.connection != null && playeInfo.connection.most_pass_from != null && playeInfo.connection.most_pass_from.player != null) {
            PlayerBean playerPassFrom = playeInfo.connection.most_pass_from.player;
            Glide.with(this)
                    .load(playerPassFrom.avatar_uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .placeholder(R.drawable.ic_player_avatar)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            civPassFrom.setImageDrawable(resource);
                        }
                    });
            tvPlayerNamePassFrom.setText(playerPassFrom.name);
            if (gender == 1) {
                tvPlayerPassFromGender.setText(getString(R.string.pass_for_he));
            } else if (gender == 0) {
                tvPlayerPassFromGender.setText(getString(R.string.pass_for_she));
            }
            tvPlayerContentPassFrom.setText("" + playeInfo.connection.most_pass_from.count);
            llyPassFrom.setVisibility(View.VISIBLE);
            sub8.setVisibility(View.VISIBLE);
            sub9.setVisibility(View.VISIBLE);
        } else {
            llyPassFrom.setVisibility(View.GONE);
            sub8.setVisibility(View.GONE);
            sub9.setVisibility(View.GONE);
        }
        if (playeInfo.connection != null && playeInfo.connection.most_pass_to != null && playeInfo.connection.most_pass_to.player != null) {
            PlayerBean playerPassTo = playeInfo.connection.most_pass_to.player;
            // The caption is set before the image request here, unlike the other three blocks; the
            // order has no effect on the result.
            if (gender == 1) {
                tvPlayerPassToGender.setText(getString(R.string.he_give));
            } else if (gender == 0) {
                tvPlayerPassToGender.setText(getString(R.string.she_give));
            }
            Glide.with(this)
                    .load(playerPassTo.avatar_uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .placeholder(R.drawable.ic_player_avatar)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            civPassTo.setImageDrawable(resource);
                        }
                    });
            tvPlayerNamePassTo.setText(playerPassTo.name);
            tvPlayerContentPassTo.setText("" + playeInfo.connection.most_pass_to.count);
            llyPassTo.setVisibility(View.VISIBLE);
            sub10.setVisibility(View.VISIBLE);
            sub11.setVisibility(View.VISIBLE);
        } else {
            sub10.setVisibility(View.GONE);
            sub11.setVisibility(View.GONE);
            llyPassTo.setVisibility(View.GONE);
        }
        // sub13 appears only when both pass connections are absent, mirroring sub12 for assists.
        if ((playeInfo.connection != null && playeInfo.connection.most_pass_from != null && playeInfo.connection.most_pass_from.player != null)
                || (playeInfo.connection != null && playeInfo.connection.most_pass_to != null && playeInfo.connection.most_pass_to.player != null)) {
            sub13.setVisibility(View.GONE);
        } else {
            sub13.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Renders the per-match view: each counting stat is divided by attend_match_count through
     * BigDecimalUtil and formatted to one decimal place. For example 7 goals over 4 matches show
     * the ratio 7/4 to one decimal. Percentages stay as in the totals view, and every connection
     * row with its dividers is hidden. sub12 and sub13 are left as the last showConnections call
     * set them.
     */
    private void showAverageStats(PlayerInfoBean playeInfo) {
        if (playeInfo == null)
            return;
        // The summary block is not touched here; it keeps the values set by showSummaryStats.
        if (playeInfo.stats != null) {
            tvDataSub2Value1.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playeInfo.stats.goal, playeInfo.stats.attend_match_count, 1), 1));
            tvDataSub2Value2.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playeInfo.stats.goal_assist, playeInfo.stats.attend_match_count, 1), 1));
            tvDataSub2Value3.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playeInfo.stats.playing_minutes, playeInfo.stats.attend_match_count, 1), 1));
            tvDataShotValue1.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playeInfo.stats.shot_off_target + playeInfo.stats.shot_on_target + playeInfo.stats.blocked + playeInfo.stats.woodwork, playeInfo.stats.attend_match_count, 1), 1));
            tvDataShotValue2.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playeInfo.stats.shot_on_target, playeInfo.stats.attend_match_count, 1), 1));
            // Accuracy is already a rate, so it is not divided by matches and keeps the same "-"
            // rule as the totals view.
            tvDataShotValue3.setText(playeInfo.stats.total_match_count == 0 ? "-" : BigDecimalUtil.format(playeInfo.stats.shooting_accuracy, 0) + "%");
            tvDataPassingValue1.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playeInfo.stats.successful_pass + playeInfo.stats.unsuccessful_pass, playeInfo.stats.attend_match_count, 1), 1));
            // Successful passes go through divideDefaultScale rather than divide with scale 1, but
            // the result is still formatted to one decimal place.
            tvDataPassingValue2.setText(BigDecimalUtil.format(BigDecimalUtil.divideDefaultScale(playeInfo.stats.successful_pass, playeInfo.stats.attend_match_count), 1));
            tvDataPassingValue3.setText(playeInfo.stats.total_match_count == 0 ? "-" : BigDecimalUtil.format(playeInfo.stats.passing_accuracy, 0) + "%");

        }


        // These visibility changes are outside the stats null check, so the layout switches to
        // average mode even when the bean has no stats.
        sub2.setVisibility(View.VISIBLE);
        sub3.setVisibility(View.VISIBLE);
        sub4.setVisibility(View.GONE);
        sub5.setVisibility(View.GONE);
        sub6.setVisibility(View.GONE);
        sub7.setVisibility(View.GONE);
        sub8.setVisibility(View.GONE);
        sub9.setVisibility(View.GONE);
        sub10.setVisibility(View.GONE);
        sub11.setVisibility(View.GONE);
        llyAssistsFrom.setVisibility(View.GONE);
        llyAssistsTo.setVisibility(View.GONE);
        llyPassFrom.setVisibility(View.GONE);
        llyPassTo.setVisibility(View.GONE);
        if (playeInfo.stats != null) {
            tvDataDefenseValue1.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playeInfo.stats.tackle_won, playeInfo.stats.attend_match_count, 1), 1));
            tvDataDefenseValue2.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playeInfo.stats.interception, playeInfo.stats.attend_match_count, 1), 1));
            tvDataDefenseValue3.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playeInfo.stats.block, playeInfo.stats.attend_match_count, 1), 1));
            tvDataDefense2Value1.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playeInfo.stats.clearance, playeInfo.stats.attend_match_count, 1), 1));
            tvDataDefense2Value2.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playeInfo.stats.save, playeInfo.stats.attend_match_count, 1), 1));
            // Red and yellow cards are averaged separately and joined by "/", e.g. 1 red and 3
            // yellow over 10 matches show the two per-match ratios 1/10 and 3/10.
            tvDataDefense2Value3.setText(BigDecimalUtil.format(BigDecimalUtil.divide(playeInfo.stats.red_card, playeInfo.stats.attend_match_count, 1), 1) + "/" + BigDecimalUtil.format(BigDecimalUtil.divide(playeInfo.stats.yellow_card, playeInfo.stats.attend_match_count, 1), 1));
        }
    }

    /**
     * Requests the available club and year filters once per fragment instance; the result arrives
     * on the main thread and builds the drop-downs.
     */
    private void loadFilters() {
        NetTask.getService(true)
                .getPlayerFilters(playerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    // The raw Subscriber delivers Object, so the value is cast to the expected
                    // list of filter beans before use.
                    @Override
                    public void onNext(Object filtersBeans) {
                        onFiltersLoaded((ArrayList<PlayerFiltersBean>) filtersBeans);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Errors are swallowed, so on failure the pop-ups stay null and taps on the
                    // filter labels do nothing.
                    @Override
                    public void onError(Throwable e) {

                    }

                    public void onFiltersLoaded(ArrayList<PlayerFiltersBean> filters) {
                        buildFilterOptions(filters);
                    }
                });
    }

    /**
     * Null entries are skipped. A "by_team" filter fills clubOptions and a "by_year" filter fills
     * yearOptions, and the first option of each sets the label shown before any pick. Rows are
     * appended, not replaced.
     */
    private void buildFilterOptions(ArrayList<PlayerFiltersBean> filters) {
        for (PlayerFiltersBean filter : filters) {
            if (filter == null) continue;
            if (TextUtils.equals(filter.type, "by_team")) {
                List<OptionsBean> teamOptions = filter.options;
                // get(0) needs at least one option; an empty options list throws
                // IndexOutOfBoundsException here.
                clubName = teamOptions.get(0).label;
                for (OptionsBean option : teamOptions) {
                    PopListOptionBean clubBean = new PopListOptionBean();
                    clubBean.label = option.label;
                    // The row description is the option's match count, a space and the match-count
                    // string, e.g. a count of 12 becomes "12 " followed by that string.
                    clubBean.description = option.count + " " + getActivity().getString(R.string.match_count);
                    // The option value is kept per row; onItemSelected reads it back by index as
                    // the club id.
                    clubBean.value = option.value;
                    clubOptions.add(clubBean);
                }
            }
            if (TextUtils.equals(filter.type, "by_year")) {
                // This local shadows the field, so the rows are added through this.yearOptions
                // below.
                List<OptionsBean> yearOptions = filter.options;
                yearName = yearOptions.get(0).label;
                for (OptionsBean option : yearOptions) {
                    PopListOptionBean yearBean = new PopListOptionBean();
                    yearBean.label = option.label;
                    yearBean.description = option.count + " " + getActivity().getString(R.string.match_count);
                    yearBean.value = option.value;
                    this.yearOptions.add(yearBean);
                }
            }
        }
        // If a filter type is missing, its name stays null and the label is set to null text.
        tvPlayerClubName.setText(clubName);
        tvPlayerYear.setText(yearName);
        // Each pop-up wraps a list view built from the option lists, and their dismiss listeners
        // reset the label colour that onClick turned red. The null checks keep the pop-ups from
        // being rebuilt if this runs again.
        if (yearPopWindow == null) {
            PopListView popListView = new PopListView(getActivity());
            popListView.setData(yearOptions);
            popListView.setSelectedListener(this);
            yearPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                    .setView(popListView)
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            tvPlayerYear.setTextColor(getResources().getColor(R.color.op_444444));
                        }
                    })
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create();
        }

        if (clubPopWindow == null) {
            PopListView popListView = new PopListView(getActivity());
            popListView.setData(clubOptions);
            popListView.setSelectedListener(this);
            clubPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                    .setView(popListView)
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            tvPlayerClubName.setTextColor(getResources().getColor(R.color.op_444444));
                        }
                    })
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create();
        }
    }

    @OnClick({R.id.tv_player_club_name, R.id.tv_player_year})
    @Optional
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_player_club_name:
                // Taps before the filters have loaded are ignored, because the pop-up does not
                // exist yet.
                if (clubPopWindow == null)
                    break;
                tvPlayerClubName.setTextColor(getResources().getColor(R.color.op_theme_main_red));
                // The label turns red while the list is open and drops down one pixel below it;
                // the dismiss listener restores the colour.
                clubPopWindow.showAsDropDown(tvPlayerClubName, 0, 1);
                break;
            case R.id.tv_player_year:
                if (yearPopWindow == null)
                    break;
                tvPlayerYear.setTextColor(getResources().getColor(R.color.op_theme_main_red));
                yearPopWindow.showAsDropDown(tvPlayerYear, 0, 1);
                break;
        }
    }


    /**
     * Each change to visible triggers a fresh stats request, so returning to this page reloads the
     * data for the current selection.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        if (isVisible) {
            initFlags();
        }
    }

    /**
     * The year pop-up is checked first, and the open one decides which filter receives the pick.
     * The year id comes from the id argument, while the club id is read from the row's stored
     * value at index.
     */
    @Override
    public void onItemSelected(int index, String id) {

        if (yearPopWindow != null && yearPopWindow.isShowing()) {
            yearId = id;
            yearName = yearOptions.get(index).label;
            // The pop-up is dismissed before the new label is set, and its dismiss listener
            // restores the label colour.
            yearPopWindow.dismiss();
            tvPlayerYear.setText(yearName);
        } else if (clubPopWindow != null && clubPopWindow.isShowing()) {
            clubId = clubOptions.get(index).value;
            clubName = clubOptions.get(index).label;
            clubPopWindow.dismiss();
            tvPlayerClubName.setText(clubName);
        }

        // A new request always follows, even if no pop-up was showing, so the screen reloads with
        // the current club and year ids.
        initFlags();
    }
}
