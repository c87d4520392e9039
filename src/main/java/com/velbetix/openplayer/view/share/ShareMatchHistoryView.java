/*
 * Fills an inflated layout with one match's summary: competition header, team names and logos,
 * status and score, venue, weather, both teams' recent matches, head-to-head rows and recent
 * average statistics. The one-argument constructor inflates the layout, looks up each child view
 * and gives the numeric stat views a bold font loaded from assets. setMatchData then writes
 * everything taken from the MatchDetailBean, refills the recent-match lists and the head-to-head
 * container from the MatchPreviewBean, and ends by passing the preview's average stats to
 * setRecentAverageStats. The recent-match and head-to-head lists live in fields that each call
 * clears before refilling, so the same view can be filled again with new data.
 */
package com.velbetix.openplayer.view.share;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.foundationmoudle.utils.BigDecimalUtil;
import com.velbetix.foundationmoudle.utils.DensityUtil;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.foundationmoudle.view.RoundProgressBar;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.adapter.HomeRecentlyCompetitionAdapter;
import com.velbetix.openplayer.adapter.VisitingRecentlyCompetitionAdapter;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.AgainstMatchBean;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.entity.MatchPreviewBean;
import com.velbetix.openplayer.http.entity.MatchTeamPreviewBean;
import com.velbetix.openplayer.util.MatchUtil;
import com.velbetix.openplayer.view.CustomListView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * All children come from the share_match_history_view layout. The class adds no measuring or
 * drawing of its own, and every value reaches the screen through setMatchData.
 */
public class ShareMatchHistoryView extends RelativeLayout {
    /**
     * Looked up by the same id as ivShareMatchSingleLogo. setMatchData shows or hides the
     * competition logo through this field, not through the annotated one.
     */
    private ImageView shareMatchSingleLogo;
    /**
     * Looked up by the same id as tvShareMatchSingleName. setMatchData writes the competition or
     * match name through this field.
     */
    private TextView shareMatchSingleName;
    /**
     * Holds the head-to-head title followed by one inflated row per earlier meeting. setMatchData
     * removes every child except the title before adding the new rows.
     */
    private LinearLayout historyAgainstLayout;
    /**
     * A new adapter is built on each setMatchData call and set on listHomeRecentlyCompetition,
     * wrapping homeRecentMatches and the home team id.
     */
    private HomeRecentlyCompetitionAdapter homeRecentlyCompetitionAdapter;
    /**
     * Built on each setMatchData call and set on listVisitingRecentlyCompetition, wrapping
     * visitingRecentMatches and the visiting team id.
     */
    private VisitingRecentlyCompetitionAdapter visitingRecentlyCompetitionAdapter;
    /**
     * Set only by the one-argument constructor. It is used for the Glide loads and for inflating
     * the head-to-head rows.
     */
    private Context context;
    /**
     * Handed to the home adapter. It is cleared and refilled from recent_matches.team_a on each
     * setMatchData call.
     */
    private ArrayList<MatchTeamPreviewBean> homeRecentMatches = new ArrayList<>();
    /**
     * Handed to the visiting adapter. It is cleared and refilled from recent_matches.team_b on
     * each setMatchData call.
     */
    private ArrayList<MatchTeamPreviewBean> visitingRecentMatches = new ArrayList<>();
    /**
     * Cleared and refilled from matchPreview.against_matches. Each entry becomes one row in
     * historyAgainstLayout, in list order.
     */
    private ArrayList<AgainstMatchBean> againstMatches = new ArrayList<>();

    @Nullable
    @BindView(R.id.rly_share_match_single_title)
    RelativeLayout rlyShareMatchSingleTitle;
    @Nullable
    @BindView(R.id.iv_share_match_single_logo)
    ImageView ivShareMatchSingleLogo;
    @Nullable
    @BindView(R.id.tv_share_match_single_name)
    TextView tvShareMatchSingleName;
    @Nullable
    @BindView(R.id.lly_ctrl)
    LinearLayout llyCtrl;
    @Nullable
    @BindView(R.id.rly_match_time)
    RelativeLayout rlyMatchTime;
    @Nullable
    @BindView(R.id.iv_share_team_a_logo)
    ImageView ivShareTeamALogo;
    @Nullable
    @BindView(R.id.tv_share_team_a_name)
    TextView tvShareTeamAName;
    @Nullable
    @BindView(R.id.rly_share_team_a_ability)
    RelativeLayout rlyShareTeamAAbility;
    @Nullable
    @BindView(R.id.tv_share_team_att_a)
    TextView tvShareTeamAttA;
    @Nullable
    @BindView(R.id.tv_share_team_att_content)
    TextView tvShareTeamAttContent;
    @Nullable
    @BindView(R.id.sub_1)
    View sub1;
    @Nullable
    @BindView(R.id.tv_share_team_def_a)
    TextView tvShareTeamDefA;
    @Nullable
    @BindView(R.id.tv_share_team_def_content)
    TextView tvShareTeamDefContent;
    @Nullable
    @BindView(R.id.tv_share_team_tec_a)
    TextView tvShareTeamTecA;
    @Nullable
    @BindView(R.id.tv_share_team_tec_content)
    TextView tvShareTeamTecContent;
    /**
     * Status area. For Fixture it holds the kickoff date, for Played the date plus time, and for
     * Abandoned the date alone. Playing leaves it unchanged.
     */
    @Nullable
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Holds the kickoff time for Fixture, and the score formatted as "fs_a-fs_b" for Playing,
     * Played and Abandoned.
     */
    @Nullable
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Holds the status label: a string resource for Fixture, period text plus time while Playing,
     * and fixed literal labels for Played and Abandoned.
     */
    @Nullable
    @BindView(R.id.tv_week)
    TextView tvWeek;
    /**
     * Shows ps_a in parentheses, for example "(4)". It is hidden when both ps values are 0 or the
     * status is Fixture.
     */
    @Nullable
    @BindView(R.id.tv_ps_a)
    TextView tvPsA;
    @Nullable
    @BindView(R.id.tv_ps_b)
    TextView tvPsB;
    /**
     * Winner marker for team A. It is visible only for Played or Abandoned matches that team A won
     * on fs, or on ps when fs is level.
     */
    @Nullable
    @BindView(R.id.iv_win_a)
    ImageView ivWinA;
    @Nullable
    @BindView(R.id.iv_win_b)
    ImageView ivWinB;
    @Nullable
    @BindView(R.id.iv_share_team_b_logo)
    ImageView ivShareTeamBLogo;
    @Nullable
    @BindView(R.id.tv_share_team_b_name)
    TextView tvShareTeamBName;
    @Nullable
    @BindView(R.id.rly_team_ability_visiting)
    RelativeLayout rlyTeamAbilityVisiting;
    @Nullable
    @BindView(R.id.tv_team_att_visiting)
    TextView tvTeamAttVisiting;
    @Nullable
    @BindView(R.id.tv_team_att_content_visiting)
    TextView tvTeamAttContentVisiting;
    @Nullable
    @BindView(R.id.tv_team_def_visiting)
    TextView tvTeamDefVisiting;
    @Nullable
    @BindView(R.id.tv_team_def_content_visiting)
    TextView tvTeamDefContentVisiting;
    @Nullable
    @BindView(R.id.tv_team_tec_visiting)
    TextView tvTeamTecVisiting;
    @Nullable
    @BindView(R.id.tv_team_tec_content_visiting)
    TextView tvTeamTecContentVisiting;
    @Nullable
    @BindView(R.id.lly_match_team_b)
    LinearLayout llyMatchTeamB;
    @Nullable
    @BindView(R.id.tv_match_venue)
    TextView tvMatchVenue;
    @Nullable
    @BindView(R.id.lly_share_match_single_weather)
    LinearLayout llyShareMatchSingleWeather;
    @Nullable
    @BindView(R.id.img_weather_temperature)
    ImageView imgWeatherTemperature;
    @Nullable
    @BindView(R.id.tv_weather_temperature)
    TextView tvWeatherTemperature;
    @Nullable
    @BindView(R.id.tv_weather_des)
    TextView tvWeatherDes;
    @Nullable
    @BindView(R.id.tv_weather_wet)
    TextView tvWeatherWet;
    @Nullable
    @BindView(R.id.lly_share_match_single_team_a)
    LinearLayout llyShareMatchSingleTeamA;
    @Nullable
    @BindView(R.id.tv_recently_competition)
    TextView tvRecentlyCompetition;
    /**
     * Its progress is set to team A's ctrl_ratio cast to int, so 57.9 gives 57.
     */
    @Nullable
    @BindView(R.id.progress_control_home)
    ProgressBar progressControlHome;
    @Nullable
    @BindView(R.id.progress_control_visiting)
    ProgressBar progressControlVisiting;
    @Nullable
    @BindView(R.id.list_home_recently_competition)
    CustomListView listHomeRecentlyCompetition;
    @Nullable
    @BindView(R.id.list_visiting_recently_competition)
    CustomListView listVisitingRecentlyCompetition;
    /**
     * setMatchData makes this visible and hides tvNoData on every call, even when the preview
     * lists are empty.
     */
    @Nullable
    @BindView(R.id.rly_match_history)
    RelativeLayout rlyMatchHistory;
    @Nullable
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Vertical divider between the two recent-match lists. setMatchData replaces its layout params
     * so that it ends at the bottom of the longer list.
     */
    @Nullable
    @BindView(R.id.sub_list_middle)
    View subListMiddle;
    @Nullable
    @BindView(R.id.tv_history_against)
    TextView tvHistoryAgainst;
    @Nullable
    @BindView(R.id.sub_history_against_top)
    View subHistoryAgainstTop;
    @Nullable
    @BindView(R.id.sub_history_against)
    View subHistoryAgainst;
    @Nullable
    @BindView(R.id.tv_home_goal_count)
    TextView tvHomeGoalCount;
    @Nullable
    @BindView(R.id.tv_visiting_goal_count)
    TextView tvVisitingGoalCount;
    @Nullable
    @BindView(R.id.tv_home_lose_goal_count)
    TextView tvHomeLoseGoalCount;
    @Nullable
    @BindView(R.id.tv_visiting_lose_goal_count)
    TextView tvVisitingLoseGoalCount;
    @Nullable
    @BindView(R.id.tv_home_difference_goal_count)
    TextView tvHomeDifferenceGoalCount;
    @Nullable
    @BindView(R.id.tv_visiting_difference_goal_count)
    TextView tvVisitingDifferenceGoalCount;
    @Nullable
    @BindView(R.id.tv_home_shot_count)
    TextView tvHomeShotCount;
    @Nullable
    @BindView(R.id.tv_home_shot_on_count)
    TextView tvHomeShotOnCount;
    @Nullable
    @BindView(R.id.tv_home_shot_off_count)
    TextView tvHomeShotOffCount;
    @Nullable
    @BindView(R.id.tv_home_shot_frame_count)
    TextView tvHomeShotFrameCount;
    @Nullable
    @BindView(R.id.tv_visiting_shot_frame_count)
    TextView tvVisitingShotFrameCount;
    /**
     * A RoundProgressBar whose progress is team A's shooting_accuracy cast to int. Its center text
     * is "-" when team A has no counted matches.
     */
    @Nullable
    @BindView(R.id.progress_home_shot_rate)
    RoundProgressBar progressHomeShotRate;
    @Nullable
    @BindView(R.id.progress_visiting_shot_rate)
    RoundProgressBar progressVisitingShotRate;
    @Nullable
    @BindView(R.id.progress_home_passing_success_rate)
    RoundProgressBar progressHomePassingSuccessRate;
    @Nullable
    @BindView(R.id.progress_visiting_passing_success_rate)
    RoundProgressBar progressVisitingPassingSuccessRate;
    @Nullable
    @BindView(R.id.tv_home_passing_rate)
    TextView tvHomePassingRate;
    @Nullable
    @BindView(R.id.tv_visiting_passing_rate)
    TextView tvVisitingPassingRate;
    @Nullable
    @BindView(R.id.tv_home_passing_count)
    TextView tvHomePassingCount;
    @Nullable
    @BindView(R.id.tv_visiting_passing_count)
    TextView tvVisitingPassingCount;
    @Nullable
    @BindView(R.id.tv_home_passing_success_count)
    TextView tvHomePassingSuccessCount;
    @Nullable
    @BindView(R.id.tv_visiting_passing_success_count)
    TextView tvVisitingPassingSuccessCount;
    @Nullable
    @BindView(R.id.tv_home_shot_blocked_count)
    TextView tvHomeShotBlockedCount;
    @Nullable
    @BindView(R.id.tv_visiting_shot_blocked_count)
    TextView tvVisitingShotBlockedCount;
    @Nullable
    @BindView(R.id.tv_home_steals_count)
    TextView tvHomeStealsCount;
    @Nullable
    @BindView(R.id.tv_visiting_steals_count)
    TextView tvVisitingStealsCount;
    @Nullable
    @BindView(R.id.tv_home_interception_count)
    TextView tvHomeInterceptionCount;
    @Nullable
    @BindView(R.id.tv_visiting_interception_count)
    TextView tvVisitingInterceptionCount;
    @Nullable
    @BindView(R.id.tv_home_block_count)
    TextView tvHomeBlockCount;
    @Nullable
    @BindView(R.id.tv_visiting_block_count)
    TextView tvVisitingBlockCount;
    @Nullable
    @BindView(R.id.tv_home_save_count)
    TextView tvHomeSaveCount;
    @Nullable
    @BindView(R.id.tv_visiting_save_count)
    TextView tvVisitingSaveCount;
    @Nullable
    @BindView(R.id.tv_home_fight_count)
    TextView tvHomeFightCount;
    @Nullable
    @BindView(R.id.tv_visiting_fight_count)
    TextView tvVisitingFightCount;
    @Nullable
    @BindView(R.id.tv_home_red_yellow_card_count)
    TextView tvHomeRedYellowCardCount;
    @Nullable
    @BindView(R.id.tv_visiting_red_yellow_card_count)
    TextView tvVisitingRedYellowCardCount;
    /**
     * Horizontal shot bar for team A. Its max is chosen from a shared scale so that the home and
     * visiting bars stay comparable.
     */
    @Nullable
    @BindView(R.id.progress_shot_home)
    ProgressBar progressShotHome;
    @Nullable
    @BindView(R.id.progress_shot_visiting)
    ProgressBar progressShotVisiting;
    @Nullable
    @BindView(R.id.tv_visiting_shot_count)
    TextView tvVisitingShotCount;
    @Nullable
    @BindView(R.id.tv_visiting_shot_on_count)
    TextView tvVisitingShotOnCount;
    @Nullable
    @BindView(R.id.tv_visiting_shot_off_count)
    TextView tvVisitingShotOffCount;
    @Nullable
    @BindView(R.id.lly_recently_average_shot)
    LinearLayout llyRecentlyAverageShot;
    @Nullable
    @BindView(R.id.lly_recently_average_shot_on)
    LinearLayout llyRecentlyAverageShotOn;
    @Nullable
    @BindView(R.id.lly_recently_average_shot_off)
    LinearLayout llyRecentlyAverageShotOff;
    @Nullable
    @BindView(R.id.lly_recently_average_shot_frame)
    LinearLayout llyRecentlyAverageShotFrame;
    @Nullable
    @BindView(R.id.sub_recently_average_shot)
    View subRecentlyAverageShot;
    @Nullable
    @BindView(R.id.lly_shot)
    LinearLayout llyShot;
    @Nullable
    @BindView(R.id.lly_recently_average_passing_rate)
    LinearLayout llyRecentlyAveragePassingRate;
    @Nullable
    @BindView(R.id.lly_recently_average_passing_success_rate)
    LinearLayout llyRecentlyAveragePassingSuccessRate;
    @Nullable
    @BindView(R.id.lly_recently_average_passing)
    LinearLayout llyRecentlyAveragePassing;
    @Nullable
    @BindView(R.id.lly_recently_average_passing_success)
    LinearLayout llyRecentlyAveragePassingSuccess;
    @Nullable
    @BindView(R.id.sub_passing)
    View subPassing;
    @Nullable
    @BindView(R.id.lly_recently_average_blocked)
    LinearLayout llyRecentlyAverageBlocked;
    @Nullable
    @BindView(R.id.lly_recently_average_steals)
    LinearLayout llyRecentlyAverageSteals;
    @Nullable
    @BindView(R.id.lly_recently_average_interception)
    LinearLayout llyRecentlyAverageInterception;
    @Nullable
    @BindView(R.id.lly_recently_average_block)
    LinearLayout llyRecentlyAverageBlock;
    @Nullable
    @BindView(R.id.lly_recently_average_save)
    LinearLayout llyRecentlyAverageSave;
    @Nullable
    @BindView(R.id.lly_recently_average_fight)
    LinearLayout llyRecentlyAverageFight;
    @Nullable
    @BindView(R.id.lly_recently_average_red_yellow_card)
    LinearLayout llyRecentlyAverageRedYellowCard;
    @Nullable
    @BindView(R.id.tv_recently_average_data)
    TextView tvRecentlyAverageData;
    @Nullable
    @BindView(R.id.sub_recently_average_data)
    View subRecentlyAverageData;
    @Nullable
    @BindView(R.id.lly_recently_average_goal)
    LinearLayout llyRecentlyAverageGoal;
    @Nullable
    @BindView(R.id.lly_recently_average_lose_goal)
    LinearLayout llyRecentlyAverageLoseGoal;
    @Nullable
    @BindView(R.id.sub_average_difference_goal)
    View subAverageDifferenceGoal;
    @Nullable
    @BindView(R.id.lly_recently_average_difference_goal)
    LinearLayout llyRecentlyAverageDifferenceGoal;
    @Nullable
    @BindView(R.id.lly_recently_average_shot_rate)
    LinearLayout llyRecentlyAverageShotRate;

    /**
     * Only this constructor prepares the view. It inflates with attachToRoot true, which adds the
     * layout's root as a child of this view, so the findViewById calls below can find the
     * children. The inflate must come before the lookups.
     */
    public ShareMatchHistoryView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.share_match_history_view, this, true);
        // createFromAsset loads the font file from the app assets on each construction and throws
        // if the asset is missing. The typeface is applied only to the numeric stat text views
        // below.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/JohnstonITCStd-Bold.otf");
        // These two lookups fill the plain header fields that setMatchData uses, not the annotated
        // tvShareMatchSingleName and ivShareMatchSingleLogo.
        shareMatchSingleName = (TextView) findViewById(R.id.tv_share_match_single_name);
        shareMatchSingleLogo = (ImageView) findViewById(R.id.iv_share_match_single_logo);
        ivShareTeamALogo  = (ImageView) findViewById(R.id.iv_share_team_a_logo);
        tvShareTeamAName = (TextView) findViewById(R.id.tv_share_team_a_name);
        tvShareTeamAttContent = (TextView) findViewById(R.id.tv_share_team_att_content);
        tvShareTeamDefContent = (TextView) findViewById(R.id.tv_share_team_def_content);
        tvShareTeamTecContent = (TextView) findViewById(R.id.tv_share_team_tec_content);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvWeek = (TextView) findViewById(R.id.tv_week);
        tvPsA = (TextView) findViewById(R.id.tv_ps_a);
        tvPsB = (TextView) findViewById(R.id.tv_ps_b);
        ivWinA = (ImageView) findViewById(R.id.iv_win_a);
        ivWinB = (ImageView) findViewById(R.id.iv_win_b);
        ivShareTeamBLogo  = (ImageView) findViewById(R.id.iv_share_team_b_logo);
        tvShareTeamBName = (TextView) findViewById(R.id.tv_share_team_b_name);
        tvTeamAttContentVisiting = (TextView) findViewById(R.id.tv_team_att_content_visiting);
        tvTeamDefContentVisiting = (TextView) findViewById(R.id.tv_team_def_content_visiting);
        tvTeamTecContentVisiting = (TextView) findViewById(R.id.tv_team_tec_content_visiting);
        tvMatchVenue = (TextView) findViewById(R.id.tv_match_venue);
        imgWeatherTemperature = (ImageView) findViewById(R.id.img_weather_temperature);
        tvWeatherTemperature = (TextView) findViewById(R.id.tv_weather_temperature);
        tvWeatherDes = (TextView) findViewById(R.id.tv_weather_des);
        tvWeatherWet = (TextView) findViewById(R.id.tv_weather_wet);
        tvRecentlyCompetition = (TextView) findViewById(R.id.tv_recently_competition);
        progressControlHome = (ProgressBar) findViewById(R.id.progress_control_home);
        progressControlVisiting = (ProgressBar) findViewById(R.id.progress_control_visiting);
        listHomeRecentlyCompetition = (CustomListView) findViewById(R.id.list_home_recently_competition);
        listVisitingRecentlyCompetition = (CustomListView) findViewById(R.id.list_visiting_recently_competition);
        rlyMatchHistory = (RelativeLayout) findViewById(R.id.rly_match_history);
        tvNoData = (TextView) findViewById(R.id.tv_no_data);
        subListMiddle = findViewById(R.id.sub_list_middle);
        tvHistoryAgainst = (TextView) findViewById(R.id.tv_history_against);
        subHistoryAgainstTop = findViewById(R.id.sub_history_against_top);
        tvHomeGoalCount = (TextView) findViewById(R.id.tv_home_goal_count);
        tvVisitingGoalCount = (TextView) findViewById(R.id.tv_visiting_goal_count);
        tvHomeLoseGoalCount = (TextView) findViewById(R.id.tv_home_lose_goal_count);
        tvVisitingLoseGoalCount = (TextView) findViewById(R.id.tv_visiting_lose_goal_count);
        tvHomeDifferenceGoalCount = (TextView) findViewById(R.id.tv_home_difference_goal_count);
        tvVisitingDifferenceGoalCount = (TextView) findViewById(R.id.tv_visiting_difference_goal_count);
        tvHomeShotCount = (TextView) findViewById(R.id.tv_home_shot_count);
        tvHomeShotOnCount = (TextView) findViewById(R.id.tv_home_shot_on_count);
        tvHomeShotOffCount = (TextView) findViewById(R.id.tv_home_shot_off_count);
        tvHomeShotFrameCount = (TextView) findViewById(R.id.tv_home_shot_frame_count);
        tvVisitingShotFrameCount = (TextView) findViewById(R.id.tv_visiting_shot_frame_count);
        progressHomeShotRate = (RoundProgressBar) findViewById(R.id.progress_home_shot_rate);
        progressVisitingShotRate = (RoundProgressBar) findViewById(R.id.progress_visiting_shot_rate);
        progressHomePassingSuccessRate = (RoundProgressBar) findViewById(R.id.progress_home_passing_success_rate);
        progressVisitingPassingSuccessRate = (RoundProgressBar) findViewById(R.id.progress_visiting_passing_success_rate);
        llyShareMatchSingleWeather = (LinearLayout) findViewById(R.id.lly_share_match_single_weather);
        tvHomePassingRate = (TextView) findViewById(R.id.tv_home_passing_rate);
        tvVisitingPassingRate = (TextView) findViewById(R.id.tv_visiting_passing_rate);
        tvHomePassingCount = (TextView) findViewById(R.id.tv_home_passing_count);
        tvVisitingPassingCount = (TextView) findViewById(R.id.tv_visiting_passing_count);
        tvHomePassingSuccessCount = (TextView) findViewById(R.id.tv_home_passing_success_count);
        tvVisitingPassingSuccessCount = (TextView) findViewById(R.id.tv_visiting_passing_success_count);
        progressControlHome = (ProgressBar) findViewById(R.id.progress_control_home);
        progressControlVisiting = (ProgressBar) findViewById(R.id.progress_control_visiting);
        tvHomeShotBlockedCount = (TextView) findViewById(R.id.tv_home_shot_blocked_count);
        tvVisitingShotBlockedCount = (TextView) findViewById(R.id.tv_visiting_shot_blocked_count);
        tvHomeStealsCount = (TextView) findViewById(R.id.tv_home_steals_count);
        tvVisitingStealsCount = (TextView) findViewById(R.id.tv_visiting_steals_count);
        tvHomeInterceptionCount = (TextView) findViewById(R.id.tv_home_interception_count);
        tvVisitingInterceptionCount = (TextView) findViewById(R.id.tv_visiting_interception_count);
        tvHomeBlockCount = (TextView) findViewById(R.id.tv_home_block_count);
        tvVisitingBlockCount = (TextView) findViewById(R.id.tv_visiting_block_count);
        tvHomeSaveCount = (TextView) findViewById(R.id.tv_home_save_count);
        tvVisitingSaveCount = (TextView) findViewById(R.id.tv_visiting_save_count);
        tvHomeFightCount = (TextView) findViewById(R.id.tv_home_fight_count);
        tvVisitingFightCount = (TextView) findViewById(R.id.tv_visiting_fight_count);
        tvHomeRedYellowCardCount = (TextView) findViewById(R.id.tv_home_red_yellow_card_count);
        tvVisitingRedYellowCardCount = (TextView) findViewById(R.id.tv_visiting_red_yellow_card_count);
        progressShotHome = (ProgressBar) findViewById(R.id.progress_shot_home);
        progressShotVisiting = (ProgressBar) findViewById(R.id.progress_shot_visiting);
        tvVisitingShotCount = (TextView) findViewById(R.id.tv_visiting_shot_count);
        tvVisitingShotOnCount = (TextView) findViewById(R.id.tv_visiting_shot_on_count);
        tvVisitingShotOffCount = (TextView) findViewById(R.id.tv_visiting_shot_off_count);
        // The head-to-head container, lly_history_against, is looked up here. It has no annotated
        // field.
        historyAgainstLayout = (LinearLayout) findViewById(R.id.lly_history_against);

        // Each setTypeface call dereferences a view found above, so every one of these ids must
        // exist in share_match_history_view.
        tvHomeGoalCount.setTypeface(typeface);
        tvVisitingGoalCount.setTypeface(typeface);
        tvHomeLoseGoalCount.setTypeface(typeface);
        tvVisitingLoseGoalCount.setTypeface(typeface);
        tvHomeDifferenceGoalCount.setTypeface(typeface);
        tvVisitingDifferenceGoalCount.setTypeface(typeface);
        tvHomeShotCount.setTypeface(typeface);
        tvVisitingShotCount.setTypeface(typeface);
        tvHomeShotOnCount.setTypeface(typeface);
        tvVisitingShotOnCount.setTypeface(typeface);
        tvHomeShotOffCount.setTypeface(typeface);
        tvVisitingShotOffCount.setTypeface(typeface);
        tvHomeShotBlockedCount.setTypeface(typeface);
        tvVisitingShotBlockedCount.setTypeface(typeface);
        tvHomeShotFrameCount.setTypeface(typeface);
        tvVisitingShotFrameCount.setTypeface(typeface);
        tvHomePassingRate.setTypeface(typeface);
        tvVisitingPassingRate.setTypeface(typeface);
        tvHomePassingCount.setTypeface(typeface);
        tvVisitingPassingCount.setTypeface(typeface);
        tvHomePassingSuccessCount.setTypeface(typeface);
        tvVisitingPassingSuccessCount.setTypeface(typeface);
        tvHomeStealsCount.setTypeface(typeface);
        tvVisitingStealsCount.setTypeface(typeface);
        tvHomeInterceptionCount.setTypeface(typeface);
        tvVisitingInterceptionCount.setTypeface(typeface);
        tvHomeBlockCount.setTypeface(typeface);
        tvVisitingBlockCount.setTypeface(typeface);
        tvHomeSaveCount.setTypeface(typeface);
        tvVisitingSaveCount.setTypeface(typeface);
        tvHomeFightCount.setTypeface(typeface);
        tvVisitingFightCount.setTypeface(typeface);
        tvHomeRedYellowCardCount.setTypeface(typeface);
        tvVisitingRedYellowCardCount.setTypeface(typeface);
    }

    /**
     * This constructor and the next only call super. They neither inflate the layout nor set
     * context, so only the one-argument constructor leaves the view ready for setMatchData.
     */
    public ShareMatchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareMatchHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Order matters here: adapters are created and attached first, then header, status, venue and
     * weather are set, then the lists and head-to-head rows are rebuilt, and the average stats
     * come last. matchDetail, its team_a and team_b, its status, and matchPreview with
     * recent_avg_stats are all read later without a null check, so they must be present.
     */
    public void setMatchData(MatchDetailBean matchDetail, MatchPreviewBean matchPreview, String homeTeamId, String visitingTeamId) {
        // Replacing the adapters on each call drops the previous ones. The two lists they wrap are
        // cleared and refilled further down.
        homeRecentlyCompetitionAdapter = new HomeRecentlyCompetitionAdapter(homeRecentMatches, homeTeamId);
        visitingRecentlyCompetitionAdapter = new VisitingRecentlyCompetitionAdapter(visitingRecentMatches, visitingTeamId);
        listHomeRecentlyCompetition.setAdapter(homeRecentlyCompetitionAdapter);
        listVisitingRecentlyCompetition.setAdapter(visitingRecentlyCompetitionAdapter);
        // With a competition, the header shows its short_name, or its name when short_name is
        // empty. For example, short_name "" and name "League" give "League".
        if (matchDetail.competition != null) {
            shareMatchSingleName.setText(!TextUtils.isEmpty(matchDetail.competition.short_name) ? matchDetail.competition.short_name : matchDetail.competition.name);
            shareMatchSingleLogo.setVisibility(VISIBLE);
        } else {
            shareMatchSingleLogo.setVisibility(GONE);
            // Without a competition the logo is hidden, and the header shows the match name, or
            // the friendly_match string when that name is empty.
            shareMatchSingleName.setText(TextUtils.isEmpty(matchDetail.name) ? App.getInstance().getString(R.string.friendly_match) : matchDetail.name);
        }
        if (matchDetail.team_a != null) {
            // override(Integer.MIN_VALUE, Integer.MIN_VALUE) equals Glide's SIZE_ORIGINAL, so the
            // logo loads at its source size. DiskCacheStrategy.ALL caches both the source and the
            // transformed image, and ic_blank_team shows until the load finishes.
            Glide.with(context).load(matchDetail.team_a.logo_uri).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(R.drawable.ic_blank_team).into(ivShareTeamALogo);
            // Prefers short_name and falls back to name, the same choice as the competition header
            // with the ternary written the other way round.
            tvShareTeamAName.setText(TextUtils.isEmpty(matchDetail.team_a.short_name) ? matchDetail.team_a.name : matchDetail.team_a.short_name);
        }
        if (matchDetail.team_b != null) {
            Glide.with(context).load(matchDetail.team_b.logo_uri).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(R.drawable.ic_blank_team).into(ivShareTeamBLogo);
            tvShareTeamBName.setText(TextUtils.isEmpty(matchDetail.team_b.short_name) ? matchDetail.team_b.name : matchDetail.team_b.short_name);
        }
        // Each attribute is written only when StringUtil.isEmpty reports a value. Otherwise the
        // view keeps what it showed before: the layout default, or the value from an earlier call.
        // The "" + turns the value into a String.
        if (!StringUtil.isEmpty(matchDetail.team_a.att)) {
            tvShareTeamAttContent.setText("" + matchDetail.team_a.att);
        }
        if (!StringUtil.isEmpty(matchDetail.team_a.def)) {
            tvShareTeamDefContent.setText("" + matchDetail.team_a.def);
        }
        if (!StringUtil.isEmpty(matchDetail.team_a.tec)) {
            tvShareTeamTecContent.setText("" + matchDetail.team_a.tec);
        }

        // Same rule for team B's three attributes. An empty value leaves the earlier text in
        // place.
        if (!StringUtil.isEmpty(matchDetail.team_b.att)) {
            tvTeamAttContentVisiting.setText("" + matchDetail.team_b.att);
        }
        if (!StringUtil.isEmpty(matchDetail.team_b.def)) {
            tvTeamDefContentVisiting.setText("" + matchDetail.team_b.def);
        }
        if (!StringUtil.isEmpty(matchDetail.team_b.tec)) {
            tvTeamTecContentVisiting.setText("" + matchDetail.team_b.tec);
        }

        // Venue text is rebuilt only when venue is non-null. When venue is null, tvMatchVenue
        // keeps its earlier text and visibility.
        if (matchDetail.venue != null) {
            // Parts are joined with " | ". A part that is empty or missing is skipped, so no
            // separator appears before the first part present.
            StringBuffer stringBuffer = new StringBuffer();
            if (matchDetail.stadium != null && !TextUtils.isEmpty(matchDetail.stadium.name)) {
                stringBuffer.append(matchDetail.stadium.name);
            }
            if (!TextUtils.isEmpty(matchDetail.venue.name)) {
                if (stringBuffer.length() != 0) {
                    stringBuffer.append(" | ");
                }
                stringBuffer.append(matchDetail.venue.name);
            }
            // Venue type 1 means outdoor. Any other value, including 0, is labelled indoor. This
            // part is always appended, with " | " only after a stadium or venue name. For example,
            // stadium "A", venue "B" and type 1 give "A | B | " followed by the outdoor label.
            if (matchDetail.venue.type == 1) {
                stringBuffer.append((stringBuffer.length() != 0 ? " | " : "") + App.getInstance().getString(R.string.out_door));
            } else {
                stringBuffer.append((stringBuffer.length() != 0 ? " | " : "") + App.getInstance().getString(R.string.in_door));
            }
            if (!TextUtils.isEmpty(stringBuffer)) {
                tvMatchVenue.setVisibility(VISIBLE);
                tvMatchVenue.setText(stringBuffer);
            } else {
                tvMatchVenue.setVisibility(GONE);
            }
        }
        // The weather row is shown only when weather is non-null. Inside it each part is shown or
        // hidden separately, based on whether its string is empty.
        if (matchDetail.weather != null) {
            // An empty temperature hides only the thermometer icon. tvWeatherTemperature stays
            // visible and keeps its earlier text.
            if (!TextUtils.isEmpty(matchDetail.weather.temperature)) {
                tvWeatherTemperature.setText(matchDetail.weather.temperature);
                imgWeatherTemperature.setVisibility(VISIBLE);
            } else {
                imgWeatherTemperature.setVisibility(GONE);
            }
            // The left-hand icon is picked by MatchUtil.getShareWeatherIconRes from the
            // description text itself, so the text and the icon always come from the same value.
            if (!TextUtils.isEmpty(matchDetail.weather.description)) {
                tvWeatherDes.setText(matchDetail.weather.description);
                tvWeatherDes.setVisibility(VISIBLE);
                tvWeatherDes.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(MatchUtil.getShareWeatherIconRes(matchDetail.weather.description)), null, null, null);
            } else {
                tvWeatherDes.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(matchDetail.weather.precipitation)) {
                tvWeatherWet.setText(matchDetail.weather.precipitation);
                tvWeatherWet.setVisibility(VISIBLE);
            } else {
                tvWeatherWet.setVisibility(GONE);
            }
            // The container becomes visible even when all three parts are empty, in which case
            // only tvWeatherTemperature may still show earlier text.
            llyShareMatchSingleWeather.setVisibility(VISIBLE);
        } else {
            llyShareMatchSingleWeather.setVisibility(GONE);
        }

        // Only these four status strings change the status area. Any other value leaves the score,
        // markers and labels as they were. A null status makes the String switch throw
        // NullPointerException.
        switch (matchDetail.status) {
            // Not started: the ps labels and winner markers are hidden, and tvDate and tvTime are
            // set from start_at only when it is non-empty.
            case "Fixture":
                tvPsA.setVisibility(GONE);
                tvPsB.setVisibility(GONE);
                ivWinA.setVisibility(GONE);
                ivWinB.setVisibility(GONE);
                tvWeek.setText(App.getInstance().getString(R.string.un_start));
                if (!TextUtils.isEmpty(matchDetail.start_at)) {
                    tvDate.setText(TimeUtil.toDateString(matchDetail.start_at));
                    tvTime.setText(TimeUtil.toTimeString(matchDetail.start_at));
                }
                break;
            // In progress: no winner marker is shown, and ps appears only when at least one side
            // is non-zero.
            case "Playing":
                ivWinA.setVisibility(GONE);
                ivWinB.setVisibility(GONE);
                if (matchDetail.ps_a == 0 && matchDetail.ps_b == 0) {
                    tvPsA.setVisibility(GONE);
                    tvPsB.setVisibility(GONE);
                } else {
                    tvPsA.setVisibility(VISIBLE);
                    tvPsB.setVisibility(VISIBLE);
                    tvPsA.setText(String.format(Locale.CHINA, "(%d)", matchDetail.ps_a));
                    tvPsB.setText(String.format(Locale.CHINA, "(%d)", matchDetail.ps_b));
                    // Two-digit ps values use a smaller size: ps_a 10 shows "(10)" at 12sp, while
                    // ps_a 4 shows "(4)" at 14sp. setTextSize(float) takes scaled pixels.
                    tvPsA.setTextSize(matchDetail.ps_a > 9 ? 12 : 14);
                    tvPsB.setTextSize(matchDetail.ps_b > 9 ? 12 : 14);
                }
                // The score is written as "fs_a-fs_b", for example fs_a 2 and fs_b 1 give "2-1".
                // Locale.CHINA only fixes the digit formatting.
                tvTime.setText(String.format(Locale.CHINA, "%d-%d", matchDetail.fs_a, matchDetail.fs_b));
                // tvWeek joins the period text from MatchUtil with a time derived from
                // match_period. With no match_period it is emptied rather than left stale.
                if (matchDetail.match_period != null) {
                    tvWeek.setText(MatchUtil.getMatchStatusText(matchDetail.match_period) + " " + TimeUtil.toTimeString(matchDetail.match_period));
                } else {
                    tvWeek.setText("");
                }
                break;
            // Finished: the winner is picked by fs, and ps decides only when fs is level. For
            // example fs 1-1 with ps 4-3 shows team A's marker, and fs 1-1 with ps 0-0 shows
            // neither.
            case "Played":
                if (matchDetail.fs_a > matchDetail.fs_b) {
                    ivWinA.setVisibility(VISIBLE);
                    ivWinB.setVisibility(GONE);
                } else if (matchDetail.fs_a < matchDetail.fs_b) {
                    ivWinB.setVisibility(VISIBLE);
                    ivWinA.setVisibility(GONE);
                } else if (matchDetail.fs_a == matchDetail.fs_b) {
                    if (matchDetail.ps_a > matchDetail.ps_b) {
                        ivWinA.setVisibility(VISIBLE);
                        ivWinB.setVisibility(GONE);
                    } else if (matchDetail.ps_a < matchDetail.ps_b) {
                        ivWinA.setVisibility(GONE);
                        ivWinB.setVisibility(VISIBLE);
                    } else {
                        ivWinA.setVisibility(GONE);
                        ivWinB.setVisibility(GONE);
                    }
                }
                // ps labels appear only when either side has a non-zero ps, with the same sizing
                // as the Playing case.
                if (matchDetail.ps_a == 0 && matchDetail.ps_b == 0) {
                    tvPsA.setVisibility(GONE);
                    tvPsB.setVisibility(GONE);
                } else {
                    tvPsA.setVisibility(VISIBLE);
                    tvPsB.setVisibility(VISIBLE);
                    tvPsA.setText(String.format(Locale.CHINA, "(%d)", matchDetail.ps_a));
                    tvPsB.setText(String.format(Locale.CHINA, "(%d)", matchDetail.ps_b));
                    tvPsA.setTextSize(matchDetail.ps_a > 9 ? 12 : 14);
                    tvPsB.setTextSize(matchDetail.ps_b > 9 ? 12 : 14);
                }
                tvTime.setText(String.format(Locale.CHINA, "%d-%d", matchDetail.fs_a, matchDetail.fs_b));
                // A fixed literal label, not a string resource, so it does not change with the app
                // language.
                tvWeek.setText("全场结束");
                // Played shows date and time together in tvDate, and hides it when start_at is
                // empty.
                if (!TextUtils.isEmpty(matchDetail.start_at)) {
                    tvDate.setVisibility(VISIBLE);
                    tvDate.setText(TimeUtil.toDateString(matchDetail.start_at) + " " + TimeUtil.toTimeString(matchDetail.start_at));
                } else {
                    tvDate.setVisibility(GONE);
                }
                break;
            // Abandoned uses the same winner rules as Played: fs first, then ps when fs is level.
            case "Abandoned":
                if (matchDetail.fs_a > matchDetail.fs_b) {
                    ivWinA.setVisibility(VISIBLE);
                    ivWinB.setVisibility(GONE);
                } else if (matchDetail.fs_a < matchDetail.fs_b) {
                    ivWinB.setVisibility(VISIBLE);
                    ivWinA.setVisibility(GONE);
                } else if (matchDetail.fs_a == matchDetail.fs_b) {
                    if (matchDetail.ps_a > matchDetail.ps_b) {
                        ivWinA.setVisibility(VISIBLE);
                        ivWinB.setVisibility(GONE);
                    } else if (matchDetail.ps_a < matchDetail.ps_b) {
                        ivWinA.setVisibility(GONE);
                        ivWinB.setVisibility(VISIBLE);
                    } else {
                        ivWinA.setVisibility(GONE);
                        ivWinB.setVisibility(GONE);
                    }
                }
                if (matchDetail.ps_a == 0 && matchDetail.ps_b == 0) {
                    tvPsA.setVisibility(GONE);
                    tvPsB.setVisibility(GONE);
                } else {
                    tvPsA.setVisibility(VISIBLE);
                    tvPsB.setVisibility(VISIBLE);
                    tvPsA.setText(String.format(Locale.CHINA, "(%d)", matchDetail.ps_a));
                    tvPsB.setText(String.format(Locale.CHINA, "(%d)", matchDetail.ps_b));
                    tvPsA.setTextSize(matchDetail.ps_a > 9 ? 12 : 14);
                    tvPsB.setTextSize(matchDetail.ps_b > 9 ? 12 : 14);
                }
                tvTime.setText(String.format(Locale.CHINA, "%d-%d", matchDetail.fs_a, matchDetail.fs_b));
                // Another fixed literal label, not a string resource.
                tvWeek.setText("比赛弃权");
                // Unlike Played, only the date is shown here, without the time.
                if (!TextUtils.isEmpty(matchDetail.start_at)) {
                    tvDate.setVisibility(VISIBLE);
                    tvDate.setText(TimeUtil.toDateString(matchDetail.start_at));
                } else {
                    tvDate.setVisibility(GONE);
                }
                break;
        }

        // Set on every call regardless of data, so the history block is never left in its no-data
        // state by this method.
        rlyMatchHistory.setVisibility(VISIBLE);
        tvNoData.setVisibility(GONE);

        // Clearing first keeps repeated calls from piling old matches on top of new ones.
        homeRecentMatches.clear();
        visitingRecentMatches.clear();
        // The recent lists and the divider change only when recent_matches is present. Otherwise
        // both lists stay empty after the clears above.
        if (matchPreview != null && matchPreview.recent_matches != null) {
            if (matchPreview.recent_matches.team_a != null && matchPreview.recent_matches.team_a.size() > 0) {
                homeRecentMatches.addAll(matchPreview.recent_matches.team_a);
                // The home adapter's method is setItems and the visiting adapter's is setMatches.
                // Each is called only when that team has at least one recent match.
                homeRecentlyCompetitionAdapter.setItems(homeRecentMatches);
            }
            if (matchPreview.recent_matches.team_b != null && matchPreview.recent_matches.team_b.size() > 0) {
                visitingRecentMatches.addAll(matchPreview.recent_matches.team_b);
                visitingRecentlyCompetitionAdapter.setMatches(visitingRecentMatches);
            }
            // Divider between both lists, stretched down to the bottom of the longer list
            LayoutParams middleLine = new LayoutParams(1, LayoutParams.WRAP_CONTENT);
            // The divider is 1 pixel wide, centered horizontally, and placed below the
            // recent-competition title.
            middleLine.addRule(CENTER_HORIZONTAL);
            middleLine.addRule(BELOW, R.id.tv_recently_competition);
            // dp2px turns the 15dp top and bottom margins into pixels for the current screen
            // density.
            middleLine.setMargins(0, DensityUtil.dp2px(15.0f), 0, DensityUtil.dp2px(15.0f));
            subListMiddle.setBackgroundColor(getResources().getColor(R.color.op_bg_border_red));
            // Equal sizes go to the home list, so 5 home matches and 3 visiting ones align to the
            // home list, and 4 and 4 also align to the home list.
            if (homeRecentMatches.size() >= visitingRecentMatches.size()) {
                middleLine.addRule(ALIGN_BOTTOM, R.id.list_home_recently_competition);
            } else {
                middleLine.addRule(ALIGN_BOTTOM, R.id.list_visiting_recently_competition);
            }
            subListMiddle.setLayoutParams(middleLine);
        }

        // Refilled from against_matches. A null list leaves it empty, which hides the title below.
        againstMatches.clear();
        if (matchPreview.against_matches != null) {
            againstMatches.addAll(matchPreview.against_matches);
        }
        // This hides the head-to-head title and its top divider when there are no matches, and
        // shows them otherwise.
        if (againstMatches == null || againstMatches.size() == 0) {
            tvHistoryAgainst.setVisibility(GONE);
            subHistoryAgainstTop.setVisibility(GONE);
        } else {
            tvHistoryAgainst.setVisibility(VISIBLE);
            subHistoryAgainstTop.setVisibility(VISIBLE);
        }
        // The title sits in the same container, so only the earlier rows are removed.
        for (int i = historyAgainstLayout.getChildCount() - 1; i >= 0; i--) {
            // The loop walks backwards because removeViewAt shifts later children down. With
            // children [title, row, row] it removes index 2 and then index 1, and keeps the title
            // at index 0.
            if (historyAgainstLayout.getChildAt(i) != tvHistoryAgainst) {
                historyAgainstLayout.removeViewAt(i);
            }
        }
        // Rows are built in list order, and each new row is appended after the title.
        for (int i = 0; i < againstMatches.size(); i++) {
            // Each row is inflated without a parent and added to historyAgainstLayout at the end
            // of the iteration.
            View view = LayoutInflater.from(context).inflate(R.layout.item_history_against, null);
            RelativeLayout rlyItem = (RelativeLayout) view.findViewById(R.id.rly_history_against);
            ImageView ivHomeWin = (ImageView) view.findViewById(R.id.tv_history_against_home_win);
            TextView tvAgainstScore = (TextView) view.findViewById(R.id.tv_history_against_score);
            ImageView ivVisitingWin = (ImageView) view.findViewById(R.id.tv_history_against_visiting_win);
            TextView tvAgainstHomeName = (TextView) view.findViewById(R.id.tv_history_against_home_name);
            TextView tvAgainstVisitingName = (TextView) view.findViewById(R.id.tv_history_against_visiting_name);
            TextView tvAgainstTime = (TextView) view.findViewById(R.id.tv_against_match_date);
            ImageView ivHomeLogo = (ImageView) view.findViewById(R.id.img_history_against_home_logo);
            ImageView ivVisistingLogo = (ImageView) view.findViewById(R.id.img_history_against_visiting_logo);
            // The score reads "fs_a - fs_b". The marker goes to the higher side, so 3 - 1 marks
            // home, 0 - 2 marks visiting, and 1 - 1 marks neither.
            tvAgainstScore.setText(againstMatches.get(i).fs_a + " - " + againstMatches.get(i).fs_b);
            if (againstMatches.get(i).fs_a > againstMatches.get(i).fs_b) {
                ivHomeWin.setVisibility(VISIBLE);
                ivVisitingWin.setVisibility(GONE);
            } else if (againstMatches.get(i).fs_a < againstMatches.get(i).fs_b) {
                ivHomeWin.setVisibility(GONE);
                ivVisitingWin.setVisibility(VISIBLE);
            } else {
                ivHomeWin.setVisibility(GONE);
                ivVisitingWin.setVisibility(GONE);
            }
            // Both names prefer short_name and fall back to name, so team_a and team_b of each
            // head-to-head match must be non-null.
            tvAgainstHomeName.setText(!TextUtils.isEmpty(againstMatches.get(i).team_a.short_name) ? againstMatches.get(i).team_a.short_name : againstMatches.get(i).team_a.name);
            tvAgainstVisitingName.setText(!TextUtils.isEmpty(againstMatches.get(i).team_b.short_name) ? againstMatches.get(i).team_b.short_name : againstMatches.get(i).team_b.name);
            tvAgainstTime.setText(TimeUtil.toDateString(againstMatches.get(i).start_at));
            // A logo is requested only when its URI is non-empty. Otherwise the freshly inflated
            // row keeps its layout's image.
            if (!TextUtils.isEmpty(againstMatches.get(i).team_a.logo_uri))
                Glide.with(context).load(againstMatches.get(i).team_a.logo_uri).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(R.drawable.ic_blank_team).into(ivHomeLogo);
            if (!TextUtils.isEmpty(againstMatches.get(i).team_b.logo_uri))
                Glide.with(context).load(againstMatches.get(i).team_b.logo_uri).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(R.drawable.ic_blank_team).into(ivVisistingLogo);
            // Rows alternate background by index: index 0 is white, index 1 light red, index 2
            // white again.
            if (i % 2 == 0) {
                rlyItem.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                rlyItem.setBackgroundColor(context.getResources().getColor(R.color.op_light_red));
            }
            // Rows are appended. Rows added by an earlier call were removed from
            // historyAgainstLayout before this loop.
            historyAgainstLayout.addView(view);
        }

        // Run last so that the stats bean is applied after the lists are filled. recent_avg_stats
        // must be non-null.
        setRecentAverageStats(matchPreview.recent_avg_stats);


    }

    /**
     * A missing team bean is replaced with a new empty TeamBean in place, so the bean passed in is
     * changed. Every later read can then assume both team_a and team_b exist.
     */
    private void setRecentAverageStats(MatchPreviewBean.RecentAvgStatsBean recentAvgStats) {
        if (recentAvgStats.team_a == null) {
            recentAvgStats.team_a = new MatchPreviewBean.RecentAvgStatsBean.TeamBean();
        }
        if (recentAvgStats.team_b == null) {
            recentAvgStats.team_b = new MatchPreviewBean.RecentAvgStatsBean.TeamBean();
        }
        // Counts are formatted by BigDecimalUtil.format with argument 1, and percentages further
        // down with argument 0.
        tvHomeGoalCount.setText(BigDecimalUtil.format(recentAvgStats.team_a.goal_scored, 1));
        tvHomeLoseGoalCount.setText(BigDecimalUtil.format(recentAvgStats.team_a.goal_against, 1));
        tvHomeDifferenceGoalCount.setText(BigDecimalUtil.format(recentAvgStats.team_a.goal_difference, 1));
        // Total shots are on target + off target + woodwork + blocked. For example 4.2 + 3.1 + 0.3
        // + 1.0 gives 8.6. The same sum is computed again below for the shot bars.
        tvHomeShotCount.setText(BigDecimalUtil.format(recentAvgStats.team_a.shot_on_target + recentAvgStats.team_a.shot_off_target + recentAvgStats.team_a.woodwork + recentAvgStats.team_a.blocked, 1));
        tvHomeShotOnCount.setText(BigDecimalUtil.format(recentAvgStats.team_a.shot_on_target, 1));
        tvHomeShotOffCount.setText(BigDecimalUtil.format(recentAvgStats.team_a.shot_off_target, 1));
        tvHomeShotFrameCount.setText(BigDecimalUtil.format(recentAvgStats.team_a.woodwork, 1));

        // The int cast truncates, so an accuracy of 67.8 sets progress to 67, while the center
        // text is formatted from the unrounded value.
        progressHomeShotRate.setProgress((int) recentAvgStats.team_a.shooting_accuracy);
        // A total_match_count of 0 shows "-" instead of a percentage, so a team with no counted
        // matches is not shown as 0%.
        progressHomeShotRate.setCenterText(recentAvgStats.team_a.total_match_count == 0 ? "-" : BigDecimalUtil.format(recentAvgStats.team_a.shooting_accuracy, 0) + "%");

        progressHomePassingSuccessRate.setProgress((int) recentAvgStats.team_a.passing_accuracy);
        progressHomePassingSuccessRate.setCenterText(recentAvgStats.team_a.total_match_count == 0 ? "-" : BigDecimalUtil.format(recentAvgStats.team_a.passing_accuracy, 0) + "%");
        // This text shows ctrl_ratio, the same value that drives progressControlHome. It falls
        // back to "0%" when there are no matches, for example ctrl_ratio 54.6 with 10 matches.
        tvHomePassingRate.setText(recentAvgStats.team_a.total_match_count == 0 ? "0%" : BigDecimalUtil.format(recentAvgStats.team_a.ctrl_ratio, 0)
                + "%");
        // The pass count is successful plus unsuccessful passes, summed through BigDecimalUtil.add
        // before formatting.
        tvHomePassingCount.setText(BigDecimalUtil.format(BigDecimalUtil.add(recentAvgStats.team_a.successful_pass, recentAvgStats.team_a.unsuccessful_pass), 1));
        tvHomePassingSuccessCount.setText(BigDecimalUtil.format(recentAvgStats.team_a.successful_pass, 1));
        progressControlHome.setProgress((int) recentAvgStats.team_a.ctrl_ratio);

        tvHomeShotBlockedCount.setText(BigDecimalUtil.format(recentAvgStats.team_a.blocked, 1));
        tvHomeStealsCount.setText(BigDecimalUtil.format(recentAvgStats.team_a.tackle_won, 1));
        tvHomeInterceptionCount.setText(BigDecimalUtil.format(recentAvgStats.team_a.interception, 1));
        tvHomeBlockCount.setText(BigDecimalUtil.format(recentAvgStats.team_a.block, 1));
        // The save view shows clearance, and the fight view on the next line shows save. The text
        // follows these fields, not the view names.
        tvHomeSaveCount.setText(BigDecimalUtil.format(recentAvgStats.team_a.clearance, 1));
        tvHomeFightCount.setText(BigDecimalUtil.format(recentAvgStats.team_a.save, 1));
        // Cards are shown as "red/yellow", each part formatted on its own, for example red 0.1 and
        // yellow 1.5.
        tvHomeRedYellowCardCount.setText(BigDecimalUtil.format(recentAvgStats.team_a.red_card, 1) + "/" + BigDecimalUtil.format(recentAvgStats.team_a.yellow_card, 1));

        // The visiting side mirrors the home side field for field, although the statements are in
        // a different order.
        progressControlVisiting.setProgress((int) recentAvgStats.team_b.ctrl_ratio);
        tvVisitingGoalCount.setText(BigDecimalUtil.format(recentAvgStats.team_b.goal_scored, 1));
        tvVisitingLoseGoalCount.setText(BigDecimalUtil.format(recentAvgStats.team_b.goal_against, 1));
        tvVisitingDifferenceGoalCount.setText(BigDecimalUtil.format(recentAvgStats.team_b.goal_difference, 1));
        tvVisitingShotCount.setText(BigDecimalUtil.format(recentAvgStats.team_b.shot_on_target + recentAvgStats.team_b.shot_off_target + recentAvgStats.team_b.woodwork + recentAvgStats.team_b.blocked, 1));
        tvVisitingShotOnCount.setText(BigDecimalUtil.format(recentAvgStats.team_b.shot_on_target, 1));
        tvVisitingShotOffCount.setText(BigDecimalUtil.format(recentAvgStats.team_b.shot_off_target, 1));
        tvVisitingShotBlockedCount.setText(BigDecimalUtil.format(recentAvgStats.team_b.blocked, 1));
        tvVisitingShotFrameCount.setText(BigDecimalUtil.format(recentAvgStats.team_b.woodwork, 1));

        // Same truncation and "-" rule as the home shooting ring.
        progressVisitingShotRate.setProgress((int) recentAvgStats.team_b.shooting_accuracy);
        progressVisitingShotRate.setCenterText(recentAvgStats.team_b.total_match_count == 0 ? "-" : BigDecimalUtil.format(recentAvgStats.team_b.shooting_accuracy, 0) + "%");

        // Like the home view, it shows ctrl_ratio with "0%" when there are no counted matches.
        tvVisitingPassingRate.setText(recentAvgStats.team_b.total_match_count == 0 ? "0%" : BigDecimalUtil.format(recentAvgStats.team_b.ctrl_ratio, 0) +
                "%");
        tvVisitingPassingCount.setText(BigDecimalUtil.format(BigDecimalUtil.add(recentAvgStats.team_b.successful_pass, recentAvgStats.team_b.unsuccessful_pass), 1));
        tvVisitingPassingSuccessCount.setText(BigDecimalUtil.format(recentAvgStats.team_b.successful_pass, 1));
        progressVisitingPassingSuccessRate.setProgress((int) recentAvgStats.team_b.passing_accuracy);
        progressVisitingPassingSuccessRate.setCenterText(recentAvgStats.team_b.total_match_count == 0 ? "-" : BigDecimalUtil.format(recentAvgStats.team_b.passing_accuracy, 0) + "%");
        tvVisitingStealsCount.setText(BigDecimalUtil.format(recentAvgStats.team_b.tackle_won, 1));
        tvVisitingInterceptionCount.setText(BigDecimalUtil.format(recentAvgStats.team_b.interception, 1));
        tvVisitingBlockCount.setText(BigDecimalUtil.format(recentAvgStats.team_b.block, 1));
        tvVisitingSaveCount.setText(BigDecimalUtil.format(recentAvgStats.team_b.clearance, 1));
        tvVisitingFightCount.setText(BigDecimalUtil.format(recentAvgStats.team_b.save, 1));
        tvVisitingRedYellowCardCount.setText(BigDecimalUtil.format(recentAvgStats.team_b.red_card, 1) + "/" + BigDecimalUtil.format(recentAvgStats.team_b.yellow_card, 1));

        // Both totals start at 0. Since both team beans were filled in at the top, the checks
        // below always pass here.
        double teamAShot = 0;
        double teamBShot = 0;
        if (recentAvgStats.team_a != null) {
            teamAShot = recentAvgStats.team_a.shot_on_target + recentAvgStats.team_a.shot_off_target + recentAvgStats.team_a.woodwork + recentAvgStats.team_a.blocked;
        }
        if (recentAvgStats.team_b != null) {
            teamBShot = recentAvgStats.team_b.shot_on_target + recentAvgStats.team_b.shot_off_target + recentAvgStats.team_b.woodwork + recentAvgStats.team_b.blocked;
        }
        // Both shot bars share a scale of 15, 30, 50 or the larger total
        if (teamAShot <= 15 && teamBShot <= 15) {
            // Both totals are at most 15, so both bars use a scale of 15. Progress is rounded up,
            // so 12.1 shots fills 13 of 15.
            progressShotHome.setMax(15);
            progressShotVisiting.setMax(15);
            progressShotHome.setProgress((int) Math.ceil(teamAShot));
            progressShotVisiting.setProgress((int) Math.ceil(teamBShot));
        } else if (teamAShot <= 30 && teamBShot <= 30) {
            // The larger total falls in (15, 30], so both bars use 30. For example 12 and 18 give
            // a scale of 30.
            progressShotHome.setMax(30);
            progressShotVisiting.setMax(30);
            progressShotHome.setProgress((int) Math.ceil(teamAShot));
            progressShotVisiting.setProgress((int) Math.ceil(teamBShot));
        } else if (teamAShot <= 50 && teamBShot <= 50) {
            // The larger total falls in (30, 50], so both bars use 50.
            progressShotHome.setMax(50);
            progressShotVisiting.setMax(50);
            progressShotHome.setProgress((int) Math.ceil(teamAShot));
            progressShotVisiting.setProgress((int) Math.ceil(teamBShot));
        } else {
            // Above 50, both bars take the rounded-up larger total as their max. For example 55.2
            // and 40 give max 56, and the home bar is full.
            progressShotHome.setMax((teamAShot >= teamBShot) ? (int) Math.ceil(teamAShot) : (int) Math.ceil(teamBShot));
            progressShotVisiting.setMax((teamAShot >= teamBShot) ? (int) Math.ceil(teamAShot) : (int) Math.ceil(teamBShot));
            progressShotHome.setProgress((int) Math.ceil(teamAShot));
            progressShotVisiting.setProgress((int) Math.ceil(teamBShot));
        }
    }
}
