/*
 * Builds a shareable card that compares two players in one match. The one-argument constructor
 * inflates the layout, looks up each child view into the fields and applies an asset font to the
 * shot and passing counters. bindMatchCompare then fills the card from a MatchDetailBean and two
 * player stat beans in a single top-to-bottom pass. The pass covers the competition and team
 * headers, then venue and weather, then a score block chosen by the status string. It ends with
 * avatars, rose charts, basic numbers, shot totals on a shared bar scale, accuracy rings, and
 * passing and defensive rows. The instance must come from the one-argument constructor before
 * bindMatchCompare runs, because only that constructor assigns context and the view fields.
 */
package com.velbetix.openplayer.view.share;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.velbetix.foundationmoudle.utils.BigDecimalUtil;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.foundationmoudle.view.RoundProgressBar;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.entity.MatchPlayerDetailBean;
import com.velbetix.openplayer.http.entity.MatchPlayerEvaluationBean;
import com.velbetix.openplayer.http.entity.MatchPlayerStatsContentBean;
import com.velbetix.openplayer.util.MatchUtil;
import com.velbetix.openplayer.view.CircleImageView;
import com.velbetix.openplayer.view.PanelRoseChartView;

import java.util.Locale;

/**
 * A LinearLayout that holds the inflated card as its own children, so the card is this view itself
 * and can be measured and drawn as one unit.
 */
public class ShareMatchCompareDetailView extends LinearLayout {

    @Nullable
    @BindView(R.id.rly_share_match_compare_title)
    RelativeLayout rlyShareMatchCompareTitle;
    @Nullable
    @BindView(R.id.iv_share_match_compare_logo)
    ImageView ivShareMatchCompareLogo;
    @Nullable
    @BindView(R.id.tv_share_match_compare_name)
    TextView tvShareMatchCompareName;
    @Nullable
    @BindView(R.id.tv_share_team_a_name)
    TextView tvShareTeamAName;

    @Nullable
    @BindView(R.id.iv_share_team_a_logo)
    ImageView ivShareTeamALogo;
    /**
     * These three views are looked up in the constructor, but bindMatchCompare writes team_a's
     * values to the *Content views instead.
     */
    @Nullable
    @BindView(R.id.tv_share_team_att_a)
    TextView tvShareTeamAttA;
    @Nullable
    @BindView(R.id.tv_share_team_def_a)
    TextView tvShareTeamDefA;
    @Nullable
    @BindView(R.id.tv_share_team_tec_a)
    TextView tvShareTeamTecA;
    @Nullable
    @BindView(R.id.tv_share_team_att_content)
    TextView tvShareTeamAttContent;
    @Nullable
    @BindView(R.id.tv_share_team_def_content)
    TextView tvShareTeamDefContent;
    @Nullable
    @BindView(R.id.tv_share_team_tec_content)
    TextView tvShareTeamTecContent;
    @Nullable
    @BindView(R.id.lly_share_match_compare_team_a)
    LinearLayout llyShareMatchCompareTeamA;

    @Nullable
    @BindView(R.id.rly_match_time)
    RelativeLayout rlyMatchTime;
    /**
     * tvDate, tvTime and tvWeek change meaning with match.status: tvTime holds the kick-off time
     * before play and the fs score from kick-off onward.
     */
    @Nullable
    @BindView(R.id.tv_date)
    TextView tvDate;
    @Nullable
    @BindView(R.id.tv_time)
    TextView tvTime;
    @Nullable
    @BindView(R.id.tv_week)
    TextView tvWeek;
    /**
     * Bracketed ps values beside the score; each status branch hides them when both ps values are
     * zero.
     */
    @Nullable
    @BindView(R.id.tv_ps_a)
    TextView tvPsA;
    @Nullable
    @BindView(R.id.tv_ps_b)
    TextView tvPsB;
    /**
     * Winner indicators; a Played or Abandoned bind leaves at most one of the pair visible, and
     * Fixture or Playing hides both.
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
    @BindView(R.id.tv_team_def_visiting)
    TextView tvTeamDefVisiting;
    @Nullable
    @BindView(R.id.tv_team_tec_visiting)
    TextView tvTeamTecVisiting;
    @Nullable
    @BindView(R.id.tv_team_att_content_visiting)
    TextView tvTeamAttContentVisiting;
    @Nullable
    @BindView(R.id.tv_team_def_content_visiting)
    TextView tvTeamDefContentVisiting;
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
    @BindView(R.id.lly_share_match_compare_weather)
    LinearLayout llyShareMatchCompareWeather;

    @Nullable
    @BindView(R.id.rly_share_team_a_ability)
    RelativeLayout rlyShareTeamAAbility;
    @Nullable
    @BindView(R.id.tv_performance_stats)
    TextView tvPerformanceStats;

    /**
     * Avatar, name and rose chart for each player, followed by paired number views for rating,
     * goal, goal_assist and playing_minutes.
     */
    @Nullable
    @BindView(R.id.img_compare_player_avatar_a)
    CircleImageView imgComparePlayerAvatarA;
    @Nullable
    @BindView(R.id.tv_compare_player_name_a)
    TextView tvComparePlayerNameA;
    @Nullable
    @BindView(R.id.pie_chart_player_a)
    PanelRoseChartView pieChartPlayerA;
    @Nullable
    @BindView(R.id.img_compare_player_avatar_b)
    CircleImageView imgComparePlayerAvatarB;
    @Nullable
    @BindView(R.id.tv_compare_player_name_b)
    TextView tvComparePlayerNameB;
    @Nullable
    @BindView(R.id.pie_chart_player_b)
    PanelRoseChartView pieChartPlayerB;
    @Nullable
    @BindView(R.id.tv_compare_score_a)
    TextView tvCompareScoreA;
    @Nullable
    @BindView(R.id.tv_compare_score_b)
    TextView tvCompareScoreB;
    @Nullable
    @BindView(R.id.tv_compare_goal_a)
    TextView tvCompareGoalA;
    @Nullable
    @BindView(R.id.tv_compare_goal_b)
    TextView tvCompareGoalB;
    @Nullable
    @BindView(R.id.tv_compare_assists_a)
    TextView tvCompareAssistsA;
    @Nullable
    @BindView(R.id.tv_compare_assists_b)
    TextView tvCompareAssistsB;
    @Nullable
    @BindView(R.id.tv_compare_attend_a)
    TextView tvCompareAttendA;
    @Nullable
    @BindView(R.id.tv_compare_attend_b)
    TextView tvCompareAttendB;

    /**
     * Shot section: the totals and two ProgressBars, which bindMatchCompare puts on one common
     * maximum so the bar lengths compare directly.
     */
    @Nullable
    @BindView(R.id.tv_player_shot_stats)
    TextView tvPlayerShotStats;
    @Nullable
    @BindView(R.id.tv_player_a_shot_count)
    TextView tvPlayerAShotCount;
    @Nullable
    @BindView(R.id.tv_player_b_shot_count)
    TextView tvPlayerBShotCount;
    @Nullable
    @BindView(R.id.progress_shot_a)
    ProgressBar progressShotA;
    @Nullable
    @BindView(R.id.progress_shot_b)
    ProgressBar progressShotB;
    @Nullable
    @BindView(R.id.lly_compare_shot_on)
    LinearLayout llyCompareShotOn;
    @Nullable
    @BindView(R.id.tv_player_a_shot_on_count)
    TextView tvPlayerAShotOnCount;
    @Nullable
    @BindView(R.id.tv_player_b_shot_on_count)
    TextView tvPlayerBShotOnCount;
    @Nullable
    @BindView(R.id.lly_compare_shot_off)
    LinearLayout llyCompareShotOff;
    @Nullable
    @BindView(R.id.tv_player_a_shot_off_count)
    TextView tvPlayerAShotOffCount;
    @Nullable
    @BindView(R.id.tv_player_b_shot_off_count)
    TextView tvPlayerBShotOffCount;
    @Nullable
    @BindView(R.id.lly_compare_shot)
    LinearLayout llyCompareShot;
    @Nullable
    @BindView(R.id.tv_player_a_shot_blocked_count)
    TextView tvPlayerAShotBlockedCount;
    @Nullable
    @BindView(R.id.tv_player_b_shot_blocked_count)
    TextView tvPlayerBShotBlockedCount;
    @Nullable
    @BindView(R.id.lly_compare_shot_frame)
    LinearLayout llyCompareShotFrame;
    @Nullable
    @BindView(R.id.tv_player_a_shot_frame_count)
    TextView tvPlayerAShotFrameCount;
    @Nullable
    @BindView(R.id.tv_player_b_shot_frame_count)
    TextView tvPlayerBShotFrameCount;
    /**
     * Shot-accuracy ring container with a title TextView and two RoundProgressBars found inside it
     * by rpb_data_compare_* ids. Each ring's progress is shooting_accuracy cast to int, which
     * truncates (66.7 becomes 66), while its centre text is BigDecimalUtil.format with scale 0
     * plus "%".
     */
    @Nullable
    @BindView(R.id.rly_compare_shot_rate)
    RelativeLayout rlyCompareShotRate;

    @Nullable
    @BindView(R.id.tv_player_pass)
    TextView tvPlayerPass;
    @Nullable
    @BindView(R.id.tv_player_a_passing_count)
    TextView tvPlayerAPassingCount;
    @Nullable
    @BindView(R.id.tv_player_b_passing_count)
    TextView tvPlayerBPassingCount;
    /**
     * Passing success row: a title and two values under tv_data_compare_22_* ids, filled with each
     * player's successful_pass.
     */
    @Nullable
    @BindView(R.id.lly_compare_passing_success)
    LinearLayout llyComparePassingSuccess;
    /**
     * Passing-rate ring container that reuses the rpb_data_compare_* ids of rlyCompareShotRate, so
     * every lookup goes through the container; its progress takes passing_accuracy cast to float
     * rather than int.
     */
    @Nullable
    @BindView(R.id.rly_compare_passing_rate)
    RelativeLayout rlyComparePassingRate;
    @Nullable
    @BindView(R.id.lly_compare_passing)
    LinearLayout llyComparePassing;

    @Nullable
    @BindView(R.id.tv_player_defense)
    TextView tvPlayerDefense;
    /**
     * Each defensive row wraps tv_data_compare_25_* title and value ids. bindMatchCompare fills
     * these rows with tackle_won (steals), interception, block, clearance (llyCompareSave), save
     * (llyCompareFight) and cards as "red_card/yellow_card", so 0 and 2 give "0/2".
     */
    @Nullable
    @BindView(R.id.lly_compare_steals)
    LinearLayout llyCompareSteals;
    @Nullable
    @BindView(R.id.lly_compare_interception)
    LinearLayout llyCompareInterception;
    @Nullable
    @BindView(R.id.lly_compare_block)
    LinearLayout llyCompareBlock;
    @Nullable
    @BindView(R.id.lly_compare_blocked)
    LinearLayout llyCompareBlocked;
    @Nullable
    @BindView(R.id.lly_compare_save)
    LinearLayout llyCompareSave;
    @Nullable
    @BindView(R.id.lly_compare_fight)
    LinearLayout llyCompareFight;
    @Nullable
    @BindView(R.id.lly_compare_red_yellow_card)
    LinearLayout llyCompareRedYellowCard;

    /**
     * Set only in the one-argument constructor; bindMatchCompare passes it to Glide.with for every
     * image load.
     */
    private Context context;

    /**
     * Passes the XML attributes to LinearLayout only; nothing is inflated and no field is
     * assigned, so bindMatchCompare needs an instance from the one-argument constructor.
     */
    public ShareMatchCompareDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Like the two-argument constructor but adds the default style attribute, and likewise
     * inflates nothing.
     */
    public ShareMatchCompareDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the card, keeps the context and looks up the views that bindMatchCompare writes to,
     * which is why bindMatchCompare must run after this constructor.
     */
    public ShareMatchCompareDetailView(Context context) {
        super(context);
        this.context = context;
        // attachToRoot is true, so the inflated children sit directly under this LinearLayout and
        // the findViewById calls below search this view's own tree.
        LayoutInflater.from(context).inflate(R.layout.share_match_compare_detail, this, true);

        // Loads the bold font from the app's assets on every construction; it is applied only to
        // the shot and passing counters at the end of the constructor.
        Typeface mTypeFace =
                Typeface.createFromAsset(context.getAssets(), "fonts/JohnstonITCStd-Bold.otf");

        //比赛
        ivShareMatchCompareLogo = (ImageView) findViewById(R.id.iv_share_match_compare_logo);
        tvShareMatchCompareName = (TextView) findViewById(R.id.tv_share_match_compare_name);

        //主场
        tvShareTeamAName = (TextView) findViewById(R.id.tv_share_team_a_name);
        ivShareTeamALogo = (ImageView) findViewById(R.id.iv_share_team_a_logo);
        tvShareTeamAttA = (TextView) findViewById(R.id.tv_share_team_att_a);
        tvShareTeamDefA = (TextView) findViewById(R.id.tv_share_team_def_a);
        tvShareTeamTecA = (TextView) findViewById(R.id.tv_share_team_tec_a);
        tvShareTeamAttContent = (TextView) findViewById(R.id.tv_share_team_att_content);
        tvShareTeamDefContent = (TextView) findViewById(R.id.tv_share_team_def_content);
        tvShareTeamTecContent = (TextView) findViewById(R.id.tv_share_team_tec_content);

        //时间
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvWeek = (TextView) findViewById(R.id.tv_week);
        tvPsA = (TextView) findViewById(R.id.tv_ps_a);
        tvPsB = (TextView) findViewById(R.id.tv_ps_b);
        ivWinA = (ImageView) findViewById(R.id.iv_win_a);
        ivWinB = (ImageView) findViewById(R.id.iv_win_b);

        //客场
        ivShareTeamBLogo = (ImageView) findViewById(R.id.iv_share_team_b_logo);
        tvShareTeamBName = (TextView) findViewById(R.id.tv_share_team_b_name);
        tvTeamAttVisiting = (TextView) findViewById(R.id.tv_team_att_visiting);
        tvTeamDefVisiting = (TextView) findViewById(R.id.tv_team_def_visiting);
        tvTeamTecVisiting = (TextView) findViewById(R.id.tv_team_tec_visiting);
        tvTeamAttContentVisiting = (TextView) findViewById(R.id.tv_team_att_content_visiting);
        tvTeamDefContentVisiting = (TextView) findViewById(R.id.tv_team_def_content_visiting);
        tvTeamTecContentVisiting = (TextView) findViewById(R.id.tv_team_tec_content_visiting);

        //场地 天气
        tvMatchVenue = (TextView) findViewById(R.id.tv_match_venue);
        imgWeatherTemperature = (ImageView) findViewById(R.id.img_weather_temperature);
        tvWeatherTemperature = (TextView) findViewById(R.id.tv_weather_temperature);
        tvWeatherDes = (TextView) findViewById(R.id.tv_weather_des);
        tvWeatherWet = (TextView) findViewById(R.id.tv_weather_wet);

        //战绩
        tvPerformanceStats = (TextView) findViewById(R.id.tv_performance_stats);

        //对比内容
        //球员数据比较
        imgComparePlayerAvatarA = (CircleImageView) findViewById(R.id.img_compare_player_avatar_a);
        tvComparePlayerNameA = (TextView) findViewById(R.id.tv_compare_player_name_a);
        pieChartPlayerA = (PanelRoseChartView) findViewById(R.id.pie_chart_player_a);
        imgComparePlayerAvatarB = (CircleImageView) findViewById(R.id.img_compare_player_avatar_b);
        tvComparePlayerNameB = (TextView) findViewById(R.id.tv_compare_player_name_b);
        pieChartPlayerB = (PanelRoseChartView) findViewById(R.id.pie_chart_player_b);
        tvCompareScoreA = (TextView) findViewById(R.id.tv_compare_score_a);
        tvCompareScoreB = (TextView) findViewById(R.id.tv_compare_score_b);
        tvCompareGoalA = (TextView) findViewById(R.id.tv_compare_goal_a);
        tvCompareGoalB = (TextView) findViewById(R.id.tv_compare_goal_b);
        tvCompareAssistsA = (TextView) findViewById(R.id.tv_compare_assists_a);
        tvCompareAssistsB = (TextView) findViewById(R.id.tv_compare_assists_b);
        tvCompareAttendA = (TextView) findViewById(R.id.tv_compare_attend_a);
        tvCompareAttendB = (TextView) findViewById(R.id.tv_compare_attend_b);

        //射门数据
        tvPlayerShotStats = (TextView) findViewById(R.id.tv_player_shot_stats);
        tvPlayerAShotCount = (TextView) findViewById(R.id.tv_player_a_shot_count);
        tvPlayerBShotCount = (TextView) findViewById(R.id.tv_player_b_shot_count);
        progressShotA = (ProgressBar) findViewById(R.id.progress_shot_a);
        progressShotB = (ProgressBar) findViewById(R.id.progress_shot_b);
        tvPlayerAShotOnCount = (TextView) findViewById(R.id.tv_player_a_shot_on_count);
        tvPlayerBShotOnCount = (TextView) findViewById(R.id.tv_player_b_shot_on_count);
        tvPlayerAShotOffCount = (TextView) findViewById(R.id.tv_player_a_shot_off_count);
        tvPlayerBShotOffCount = (TextView) findViewById(R.id.tv_player_b_shot_off_count);
        tvPlayerAShotBlockedCount = (TextView) findViewById(R.id.tv_player_a_shot_blocked_count);
        tvPlayerBShotBlockedCount = (TextView) findViewById(R.id.tv_player_b_shot_blocked_count);
        tvPlayerAShotFrameCount = (TextView) findViewById(R.id.tv_player_a_shot_frame_count);
        tvPlayerBShotFrameCount = (TextView) findViewById(R.id.tv_player_b_shot_frame_count);

        //传球数据

        llyComparePassingSuccess = (LinearLayout) findViewById(R.id.lly_compare_passing_success);
        // The passing success row and passing rate ring are held as containers, and their inner
        // views are resolved at bind time.
        tvPlayerPass = (TextView) findViewById(R.id.tv_player_pass);
        tvPlayerAPassingCount = (TextView) findViewById(R.id.tv_player_a_passing_count);
        tvPlayerBPassingCount = (TextView) findViewById(R.id.tv_player_b_passing_count);
        rlyComparePassingRate = (RelativeLayout) findViewById(R.id.rly_compare_passing_rate);

        //防守数据
        tvPlayerDefense = (TextView) findViewById(R.id.tv_player_defense);
        llyCompareSteals = (LinearLayout) findViewById(R.id.lly_compare_steals);
        llyCompareInterception = (LinearLayout) findViewById(R.id.lly_compare_interception);
        llyCompareBlock = (LinearLayout) findViewById(R.id.lly_compare_block);
        llyCompareBlocked = (LinearLayout) findViewById(R.id.lly_compare_blocked);
        llyCompareSave = (LinearLayout) findViewById(R.id.lly_compare_save);
        llyCompareFight = (LinearLayout) findViewById(R.id.lly_compare_fight);
        llyCompareRedYellowCard = (LinearLayout) findViewById(R.id.lly_compare_red_yellow_card);

        // Applies the asset font to the ten shot counters and the two passing counters; these
        // calls need the lookups above to have found their views.
        tvPlayerAShotCount.setTypeface(mTypeFace);
        tvPlayerBShotCount.setTypeface(mTypeFace);
        tvPlayerAShotOnCount.setTypeface(mTypeFace);
        tvPlayerBShotOnCount.setTypeface(mTypeFace);
        tvPlayerAShotOffCount.setTypeface(mTypeFace);
        tvPlayerBShotOffCount.setTypeface(mTypeFace);
        tvPlayerAShotBlockedCount.setTypeface(mTypeFace);
        tvPlayerBShotBlockedCount.setTypeface(mTypeFace);
        tvPlayerAShotFrameCount.setTypeface(mTypeFace);
        tvPlayerBShotFrameCount.setTypeface(mTypeFace);
        tvPlayerAPassingCount.setTypeface(mTypeFace);
        tvPlayerBPassingCount.setTypeface(mTypeFace);
        // The shot rate container is looked up after the fonts are set; only its children are
        // touched, and only in bindMatchCompare.
        rlyCompareShotRate = (RelativeLayout) findViewById(R.id.rly_compare_shot_rate);
    }

    /**
     * Fills the whole card in one pass. match, both beans and each bean's player must be non-null,
     * and match.status must be non-null because it drives a String switch. Several sections with
     * missing data, such as a null team, venue or weather, are left untouched rather than cleared,
     * so a reused instance can keep values from an earlier call.
     */
    public void bindMatchCompare(MatchDetailBean match, MatchPlayerDetailBean.PlayerStatBean playerStatBeanA, MatchPlayerStatsContentBean playerStatBeanB) {
        if (match.competition != null) {
            // Prefers short_name and falls back to name when short_name is null or empty; here the
            // logo view only has its visibility changed.
            tvShareMatchCompareName.setText(!TextUtils.isEmpty(match.competition.short_name) ? match.competition.short_name : match.competition.name);
            ivShareMatchCompareLogo.setVisibility(VISIBLE);
        } else {
            ivShareMatchCompareLogo.setVisibility(GONE);
            // Without a competition the logo is hidden and the match's own name is used, or the
            // friendly-match string when that name is empty.
            tvShareMatchCompareName.setText(TextUtils.isEmpty(match.name) ? App.getInstance().getString(R.string.friendly_match) : match.name);
        }

        if (match.team_a != null) {
            // Team logos load at their original size with every variant cached on disk, and the
            // blank-team drawable shows while loading; when team_a is null, the name and logo keep
            // their previous content.
            Glide.with(context).load(match.team_a.logo_uri).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .placeholder(R.drawable.ic_blank_team).into(ivShareTeamALogo);
            // Team names use the same rule as the competition: short_name when present, otherwise
            // name.
            tvShareTeamAName.setText(
                    TextUtils.isEmpty(match.team_a.short_name) ? match.team_a.name : match.team_a.short_name);
        }

        if (match.team_b != null) {
            Glide.with(context).load(match.team_b.logo_uri).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .placeholder(R.drawable.ic_blank_team).into(ivShareTeamBLogo);
            tvShareTeamBName.setText(
                    TextUtils.isEmpty(match.team_b.short_name) ? match.team_b.name : match.team_b.short_name);
        }

        // Each ability value is written only when it is non-empty, and concatenating "" hands
        // setText a String; an empty value leaves the layout's existing text in place.
        if (match.team_a != null && !StringUtil.isEmpty(match.team_a.att)) {
            tvShareTeamAttContent.setText(match.team_a.att + "");
        }
        if (match.team_a != null && !StringUtil.isEmpty(match.team_a.def)) {
            tvShareTeamDefContent.setText(match.team_a.def + "");
        }
        if (match.team_a != null && !StringUtil.isEmpty(match.team_a.tec)) {
            tvShareTeamTecContent.setText(match.team_a.tec + "");
        }

        // The visiting side follows the same rule, writing team_b's values to the *Visiting
        // content views.
        if (match.team_b != null && !StringUtil.isEmpty(match.team_b.att)) {
            tvTeamAttContentVisiting.setText(match.team_b.att + "");
        }
        if (match.team_b != null && !StringUtil.isEmpty(match.team_b.def)) {
            tvTeamDefContentVisiting.setText(match.team_b.def + "");
        }
        if (match.team_b != null && !StringUtil.isEmpty(match.team_b.tec)) {
            tvTeamTecContentVisiting.setText(match.team_b.tec + "");
        }
        //比赛地点
        if (match.venue != null) {
            // Builds "stadium | venue | door type" from whichever parts exist, with " | " only
            // between parts. For example, stadium name "North", an empty venue name and type 0
            // give "North | " followed by the indoor string.
            StringBuffer matchVenue = new StringBuffer();
            // The stadium name is read only inside the venue check, so a match with a stadium but
            // no venue shows no location line.
            if (match.stadium != null && !TextUtils.isEmpty(match.stadium.name)) {
                matchVenue.append(match.stadium.name);
            }
            if (!TextUtils.isEmpty(match.venue.name)) {
                if (matchVenue.length() != 0) {
                    matchVenue.append(" | ");
                }
                matchVenue.append(match.venue.name);
            }
            // A type of 1 marks the venue as outdoor; any other value, including 0, is shown as
            // indoor. The separator is added only when a stadium or venue name came before it.
            if (match.venue.type == 1) {
                matchVenue.append((matchVenue.length() != 0 ? " | " : "") + App.getInstance().getString(R.string.out_door));
            } else {
                matchVenue.append((matchVenue.length() != 0 ? " | " : "") + App.getInstance().getString(R.string.in_door));
            }

            if (!TextUtils.isEmpty(matchVenue)) {
                tvMatchVenue.setVisibility(VISIBLE);
                tvMatchVenue.setText(matchVenue);
            } else {
                tvMatchVenue.setVisibility(GONE);
            }
        }

        // With weather null, all three weather views keep their current state.
        if (match.weather != null) {
            // An empty temperature hides only the icon; the temperature text view keeps whatever
            // it held before.
            if (!TextUtils.isEmpty(match.weather.temperature)) {
                tvWeatherTemperature.setText(match.weather.temperature);
                imgWeatherTemperature.setVisibility(VISIBLE);
            } else {
                imgWeatherTemperature.setVisibility(GONE);
            }

            if (!TextUtils.isEmpty(match.weather.description)) {
                tvWeatherDes.setText(match.weather.description);
                tvWeatherDes.setVisibility(VISIBLE);
                //天气状况
                Drawable drawable = getResources().getDrawable(MatchUtil.getWeatherIconRes(match.weather.description));
                tvWeatherDes.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                tvWeatherDes.setVisibility(GONE);
            }

            // Precipitation text is shown exactly as received, and an empty value hides the view.
            if (!TextUtils.isEmpty(match.weather.precipitation)) {
                tvWeatherWet.setText(match.weather.precipitation);
                tvWeatherWet.setVisibility(VISIBLE);
            } else {
                tvWeatherWet.setVisibility(GONE);
            }
        }

        // A switch on a String throws NullPointerException when status is null. A status other
        // than the four listed matches no case and leaves the date, time, score and winner views
        // unchanged.
        switch (match.status) {
            // Before kick-off, tvWeek holds the not-started label and tvTime holds the kick-off
            // time instead of a score. When start_at is empty, the date and time views keep their
            // previous text.
            case "Fixture":
                /**
                 * 未开始
                 */
                tvPsA.setVisibility(GONE);
                tvPsB.setVisibility(GONE);
                ivWinA.setVisibility(GONE);
                ivWinB.setVisibility(GONE);

                tvWeek.setText(App.getInstance().getString(R.string.un_start));
                if (!TextUtils.isEmpty(match.start_at)) {
                    tvDate.setText(TimeUtil.toDateString(match.start_at));
                    tvTime.setText(TimeUtil.toTimeString(match.start_at));
                }
                break;
            // During play the score goes in tvTime and the period label in tvWeek, and neither
            // winner indicator is shown.
            case "Playing":
                /**
                 * 正在比赛
                 */

                //比分胜平指示
                ivWinA.setVisibility(GONE);
                ivWinB.setVisibility(GONE);

                // The bracketed ps values appear only when at least one side is non-zero. For
                // example, ps_a 10 and ps_b 9 show "(10)" at size 12 and "(9)" at size 14, so
                // two-digit values fit the same space.
                if (match.ps_a == 0 && match.ps_b == 0) {
                    tvPsA.setVisibility(GONE);
                    tvPsB.setVisibility(GONE);
                } else {
                    tvPsA.setVisibility(VISIBLE);
                    tvPsB.setVisibility(VISIBLE);
                    tvPsA.setText(String.format(Locale.CHINA, "(%d)", match.ps_a));
                    tvPsB.setText(String.format(Locale.CHINA, "(%d)", match.ps_b));
                    tvPsA.setTextSize(match.ps_a > 9 ? 12 : 14);
                    tvPsB.setTextSize(match.ps_b > 9 ? 12 : 14);
                }

                // The score is printed as fs_a-fs_b, so fs_a 2 and fs_b 1 give "2-1"; formatting
                // uses a fixed locale rather than the device default.
                tvTime.setText(String.format(Locale.CHINA, "%d-%d", match.fs_a, match.fs_b));
                if (match.match_period != null) {
                    // Period label followed by the match_period value passed through
                    // TimeUtil.toTimeString. A null period clears the text so stale text from an
                    // earlier bind does not remain.
                    tvWeek.setText(MatchUtil.getMatchStatusText(match.match_period) + " " + TimeUtil.toTimeString(match.match_period));
                } else {
                    tvWeek.setText("");
                }
                break;

            // Played picks the winner by fs first, and by ps only when the fs score is level.
            case "Played":
                /**
                 * 结束比赛
                 */

                //比分胜平指示
                if (match.fs_a > match.fs_b) {
                    ivWinA.setVisibility(VISIBLE);
                    ivWinB.setVisibility(GONE);
                } else if (match.fs_a < match.fs_b) {
                    ivWinB.setVisibility(VISIBLE);
                    ivWinA.setVisibility(GONE);
                } else if (match.fs_a == match.fs_b) {
                    // Reached only when fs is level, so ps breaks the tie. For example, fs 1-1
                    // with ps 4-3 shows only ivWinA, and ps 0-0 hides both indicators.
                    if (match.ps_a > match.ps_b) {
                        ivWinA.setVisibility(VISIBLE);
                        ivWinB.setVisibility(GONE);
                    } else if (match.ps_a < match.ps_b) {
                        ivWinA.setVisibility(GONE);
                        ivWinB.setVisibility(VISIBLE);
                    } else {
                        ivWinA.setVisibility(GONE);
                        ivWinB.setVisibility(GONE);
                    }
                }

                if (match.ps_a == 0 && match.ps_b == 0) {
                    tvPsA.setVisibility(GONE);
                    tvPsB.setVisibility(GONE);
                } else {
                    tvPsA.setVisibility(VISIBLE);
                    tvPsB.setVisibility(VISIBLE);
                    tvPsA.setText(String.format(Locale.CHINA, "(%d)", match.ps_a));
                    tvPsB.setText(String.format(Locale.CHINA, "(%d)", match.ps_b));
                    tvPsA.setTextSize(match.ps_a > 9 ? 12 : 14);
                    tvPsB.setTextSize(match.ps_b > 9 ? 12 : 14);
                }

                tvTime.setText(String.format(Locale.CHINA, "%d-%d", match.fs_a, match.fs_b));
                // A fixed full-time label replaces the period text used while playing.
                tvWeek.setText("全场结束");
                // Because tvTime now holds the score, tvDate shows both the date and the time of
                // start_at; an empty start_at hides tvDate.
                if (!TextUtils.isEmpty(match.start_at)) {
                    tvDate.setVisibility(VISIBLE);
                    tvDate.setText(TimeUtil.toDateString(match.start_at) + " " + TimeUtil.toTimeString(match.start_at));
                } else {
                    tvDate.setVisibility(GONE);
                }

                break;

            // Abandoned uses the same winner and ps logic as Played; it differs only in its fixed
            // label and in showing the date without the time.
            case "Abandoned":
                /**
                 * 弃权
                 */

                //比分胜平指示
                if (match.fs_a > match.fs_b) {
                    ivWinA.setVisibility(VISIBLE);
                    ivWinB.setVisibility(GONE);
                } else if (match.fs_a < match.fs_b) {
                    ivWinB.setVisibility(VISIBLE);
                    ivWinA.setVisibility(GONE);
                } else if (match.fs_a == match.fs_b) {
                    if (match.ps_a > match.ps_b) {
                        ivWinA.setVisibility(VISIBLE);
                        ivWinB.setVisibility(GONE);
                    } else if (match.ps_a < match.ps_b) {
                        ivWinA.setVisibility(GONE);
                        ivWinB.setVisibility(VISIBLE);
                    } else {
                        ivWinA.setVisibility(GONE);
                        ivWinB.setVisibility(GONE);
                    }
                }

                if (match.ps_a == 0 && match.ps_b == 0) {
                    tvPsA.setVisibility(GONE);
                    tvPsB.setVisibility(GONE);
                } else {
                    tvPsA.setVisibility(VISIBLE);
                    tvPsB.setVisibility(VISIBLE);
                    tvPsA.setText(String.format(Locale.CHINA, "(%d)", match.ps_a));
                    tvPsB.setText(String.format(Locale.CHINA, "(%d)", match.ps_b));
                    tvPsA.setTextSize(match.ps_a > 9 ? 12 : 14);
                    tvPsB.setTextSize(match.ps_b > 9 ? 12 : 14);
                }

                tvTime.setText(String.format(Locale.CHINA, "%d-%d", match.fs_a, match.fs_b));
                tvWeek.setText("比赛弃权");

                if (!TextUtils.isEmpty(match.start_at)) {
                    tvDate.setVisibility(VISIBLE);
                    tvDate.setText(TimeUtil.toDateString(match.start_at));
                } else {
                    tvDate.setVisibility(GONE);
                }
                break;
        }

        //球员数据比较
        Glide.with(context).load(playerStatBeanA.player.avatar_uri)
                .placeholder(R.drawable.ic_player_avatar).diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).crossFade().dontAnimate()
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // Only onResourceReady is overridden, so player A's avatar view changes
                        // only once the image has loaded; player B below loads straight into its
                        // view.
                        imgComparePlayerAvatarA.setImageDrawable(resource);
                    }
                });

        // player is dereferenced on both beans without a check, so each bean's player must be set;
        // the name is shown as received.
        tvComparePlayerNameA.setText(playerStatBeanA.player.name);

        Glide.with(context).load(playerStatBeanB.player.avatar_uri)
                .placeholder(R.drawable.ic_player_avatar).diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).crossFade().dontAnimate()
                .into(imgComparePlayerAvatarB);

        tvComparePlayerNameB.setText(playerStatBeanB.player.name);

        // The five rose-chart values and labels share one index order: def, tec, con, att, phy.
        // Player B's arrays use the same order, so both charts line up.
        int[] dataA = new int[5];
        String[] labelA = new String[5];//球员数据比较
        // A missing evaluation is replaced by a new MatchPlayerEvaluationBean stored back on the
        // caller's bean, so the reads below never dereference null; that player's chart then gets
        // the new bean's default values.
        if (playerStatBeanA.evaluation == null) {
            playerStatBeanA.evaluation = new MatchPlayerEvaluationBean();
        }
        dataA[0] = playerStatBeanA.evaluation.defInt;
        dataA[1] = playerStatBeanA.evaluation.tecInt;
        dataA[2] = playerStatBeanA.evaluation.conInt;
        dataA[3] = playerStatBeanA.evaluation.attInt;
        dataA[4] = playerStatBeanA.evaluation.phyInt;
        labelA[0] = playerStatBeanA.evaluation.def;
        labelA[1] = playerStatBeanA.evaluation.tec;
        labelA[2] = playerStatBeanA.evaluation.con;
        labelA[3] = playerStatBeanA.evaluation.att;
        labelA[4] = playerStatBeanA.evaluation.phy;

        int[] dataB = new int[5];
        String[] labelB = new String[5];//球员数据比较
        if (playerStatBeanB.evaluation == null) {
            playerStatBeanB.evaluation = new MatchPlayerEvaluationBean();
        }
        dataB[0] = playerStatBeanB.evaluation.defInt;
        dataB[1] = playerStatBeanB.evaluation.tecInt;
        dataB[2] = playerStatBeanB.evaluation.conInt;
        dataB[3] = playerStatBeanB.evaluation.attInt;
        dataB[4] = playerStatBeanB.evaluation.phyInt;
        labelB[0] = playerStatBeanB.evaluation.def;
        labelB[1] = playerStatBeanB.evaluation.tec;
        labelB[2] = playerStatBeanB.evaluation.con;
        labelB[3] = playerStatBeanB.evaluation.att;
        labelB[4] = playerStatBeanB.evaluation.phy;


        pieChartPlayerA.setData(dataA, labelA, true);
        pieChartPlayerB.setData(dataB, labelB, true);

        //基本信息
        tvCompareScoreA.setText(BigDecimalUtil.format(playerStatBeanA.rating, 1));
        // Rating goes through BigDecimalUtil.format with scale argument 1, while goals, assists
        // and minutes are shown as plain integers.
        tvCompareScoreB.setText(BigDecimalUtil.format(playerStatBeanB.rating, 1));
        tvCompareGoalA.setText(playerStatBeanA.goal + "");
        tvCompareGoalB.setText(playerStatBeanB.goal + "");
        tvCompareAssistsA.setText(playerStatBeanA.goal_assist + "");
        tvCompareAssistsB.setText(playerStatBeanB.goal_assist + "");
        tvCompareAttendA.setText(playerStatBeanA.playing_minutes + "");
        tvCompareAttendB.setText(playerStatBeanB.playing_minutes + "");

        //射门信息
        int shotA;
        int shotTotalA;
        int shotB;
        int shotTotalB;

        // Shots without blocks are on target plus off target plus woodwork, and the displayed
        // total adds blocked. For example, 2 on, 3 off, 1 woodwork and 2 blocked give shotA 6 and
        // shotTotalA 8.
        shotA = playerStatBeanA.shot_on_target + playerStatBeanA.shot_off_target + playerStatBeanA.woodwork;
        shotTotalA = playerStatBeanA.blocked + shotA;

        shotB = playerStatBeanB.shot_on_target + playerStatBeanB.shot_off_target + playerStatBeanB.woodwork;
        shotTotalB = playerStatBeanB.blocked + shotB;

        tvPlayerAShotCount.setText(shotTotalA + "");
        tvPlayerBShotCount.setText(shotTotalB + "");

        // Both bars share one maximum: the smallest of 15, 30 or 50 that fits both totals. For
        // example, totals 12 and 20 give max 30, and totals of 0 and 0 use max 15 with empty bars.
        if (shotTotalA <= 15 && shotTotalB <= 15) {
            progressShotA.setMax(15);
            progressShotB.setMax(15);
            progressShotA.setProgress(shotTotalA);
            progressShotB.setProgress(shotTotalB);
        } else if (shotTotalA <= 30 && shotTotalB <= 30) {
            progressShotA.setMax(30);
            progressShotB.setMax(30);
            progressShotA.setProgress(shotTotalA);
            progressShotB.setProgress(shotTotalB);
        } else if (shotTotalA <= 50 && shotTotalB <= 50) {
            progressShotA.setMax(50);
            progressShotB.setMax(50);
            progressShotA.setProgress(shotTotalA);
            progressShotB.setProgress(shotTotalB);
        } else {
            // When either total exceeds 50, the larger total becomes the maximum. For example, 60
            // and 40 give max 60, so the leader's bar is full.
            progressShotA.setMax(shotTotalA >= shotTotalB ? shotTotalA : shotTotalB);
            progressShotB.setMax(shotTotalA >= shotTotalB ? shotTotalA : shotTotalB);
            progressShotA.setProgress(shotTotalA);
            progressShotB.setProgress(shotTotalB);
        }

        // The breakdown counts are shown raw, and the total above is their sum: shot_on_target,
        // shot_off_target, blocked and woodwork.
        tvPlayerAShotOnCount.setText(playerStatBeanA.shot_on_target + "");
        tvPlayerBShotOnCount.setText(playerStatBeanB.shot_on_target + "");

        tvPlayerAShotOffCount.setText(playerStatBeanA.shot_off_target + "");
        tvPlayerBShotOffCount.setText(playerStatBeanB.shot_off_target + "");

        tvPlayerAShotBlockedCount.setText(playerStatBeanA.blocked + "");
        tvPlayerBShotBlockedCount.setText(playerStatBeanB.blocked + "");

        tvPlayerAShotFrameCount.setText(playerStatBeanA.woodwork + "");
        tvPlayerBShotFrameCount.setText(playerStatBeanB.woodwork + "");

        //射门正确率
        ((TextView) rlyCompareShotRate.findViewById(R.id.rpb_data_compare_title)).
                setText(App.getInstance().getResources().getString(R.string.shot_rate));
        ((RoundProgressBar) rlyCompareShotRate.findViewById(R.id.rpb_data_compare_a)).
                setProgress((int) playerStatBeanA.shooting_accuracy);
        ((RoundProgressBar) rlyCompareShotRate.findViewById(R.id.rpb_data_compare_a)).
                setCenterText(BigDecimalUtil.format(playerStatBeanA.shooting_accuracy, 0) + "%");
        ((RoundProgressBar) rlyCompareShotRate.findViewById(R.id.rpb_data_compare_b)).
                setProgress((int) playerStatBeanB.shooting_accuracy);
        ((RoundProgressBar) rlyCompareShotRate.findViewById(R.id.rpb_data_compare_b)).
                setCenterText(BigDecimalUtil.format(playerStatBeanB.shooting_accuracy, 0) + "%");

        //传球次数
        tvPlayerAPassingCount.setText((playerStatBeanA.successful_pass + playerStatBeanA.unsuccessful_pass) + "");
        // The passing total is successful plus unsuccessful passes, so 30 and 6 give 36. The
        // success row below shows successful_pass alone, and every following row finds its title
        // and values inside its own container because all rows reuse the same ids.
        tvPlayerBPassingCount.setText((playerStatBeanB.successful_pass + playerStatBeanB.unsuccessful_pass) + "");
        //传球成功
        ((TextView) llyComparePassingSuccess.findViewById(R.id.tv_data_compare_22_title)).
                setText(App.getInstance().getResources().getString(R.string.passing_success));
        ((TextView) llyComparePassingSuccess.findViewById(R.id.tv_data_compare_22_a)).
                setText(playerStatBeanA.successful_pass + "");
        ((TextView) llyComparePassingSuccess.findViewById(R.id.tv_data_compare_22_b)).
                setText(playerStatBeanB.successful_pass + "");

        //传球成功率
        ((TextView) rlyComparePassingRate.findViewById(R.id.rpb_data_compare_title)).
                setText(App.getInstance().getResources().getString(R.string.passing_success_rate));
        ((RoundProgressBar) rlyComparePassingRate.findViewById(R.id.rpb_data_compare_a)).
                setProgress((float) playerStatBeanA.passing_accuracy);
        ((RoundProgressBar) rlyComparePassingRate.findViewById(R.id.rpb_data_compare_a)).
                setCenterText(BigDecimalUtil.format(playerStatBeanA.passing_accuracy, 0) + "%");
        ((RoundProgressBar) rlyComparePassingRate.findViewById(R.id.rpb_data_compare_b)).
                setProgress((float) playerStatBeanB.passing_accuracy);
        ((RoundProgressBar) rlyComparePassingRate.findViewById(R.id.rpb_data_compare_b)).
                setCenterText(BigDecimalUtil.format(playerStatBeanB.passing_accuracy, 0) + "%");

        //抢断数
        ((TextView) llyCompareSteals.findViewById(R.id.tv_data_compare_25_title)).
                setText(App.getInstance().getResources().getString(R.string.tackle));
        ((TextView) llyCompareSteals.findViewById(R.id.tv_data_compare_25_a)).
                setText(playerStatBeanA.tackle_won + "");
        ((TextView) llyCompareSteals.findViewById(R.id.tv_data_compare_25_b)).
                setText(playerStatBeanB.tackle_won + "");

        //拦截
        ((TextView) llyCompareInterception.findViewById(R.id.tv_data_compare_25_title)).
                setText(App.getInstance().getResources().getString(R.string.interception));
        ((TextView) llyCompareInterception.findViewById(R.id.tv_data_compare_25_a)).
                setText(playerStatBeanA.interception + "");
        ((TextView) llyCompareInterception.findViewById(R.id.tv_data_compare_25_b)).
                setText(playerStatBeanB.interception + "");

        //封堵
        ((TextView) llyCompareBlock.findViewById(R.id.tv_data_compare_25_title)).
                setText(App.getInstance().getResources().getString(R.string.block));
        ((TextView) llyCompareBlock.findViewById(R.id.tv_data_compare_25_a)).
                setText(playerStatBeanA.block + "");
        ((TextView) llyCompareBlock.findViewById(R.id.tv_data_compare_25_b)).
                setText(playerStatBeanB.block + "");

        //解围
        ((TextView) llyCompareSave.findViewById(R.id.tv_data_compare_25_title)).
                setText(App.getInstance().getResources().getString(R.string.clearance));
        ((TextView) llyCompareSave.findViewById(R.id.tv_data_compare_25_a)).
                setText(playerStatBeanA.clearance + "");
        ((TextView) llyCompareSave.findViewById(R.id.tv_data_compare_25_b)).
                setText(playerStatBeanB.clearance + "");

        //扑救
        ((TextView) llyCompareFight.findViewById(R.id.tv_data_compare_25_title)).
                setText(App.getInstance().getResources().getString(R.string.fight));
        ((TextView) llyCompareFight.findViewById(R.id.tv_data_compare_25_a)).
                setText(playerStatBeanA.save + "");
        ((TextView) llyCompareFight.findViewById(R.id.tv_data_compare_25_b)).
                setText(playerStatBeanB.save + "");

        //红黄牌
        ((TextView) llyCompareRedYellowCard.findViewById(R.id.tv_data_compare_25_title)).
                setText(App.getInstance().getResources().getString(R.string.red_yellow_card));
        ((TextView) llyCompareRedYellowCard.findViewById(R.id.tv_data_compare_25_a)).
                setText(playerStatBeanA.red_card + "/" + playerStatBeanA.yellow_card);
        ((TextView) llyCompareRedYellowCard.findViewById(R.id.tv_data_compare_25_b)).
                setText(playerStatBeanB.red_card + "/" + playerStatBeanB.yellow_card);
    }
}
