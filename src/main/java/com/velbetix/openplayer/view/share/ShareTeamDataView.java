/*
 * Builds a fixed team summary layout and fills it from three data beans. The single-argument
 * constructor inflates the layout, looks up every child view into fields and gives the numeric
 * text views a bold font asset; the bind methods then only write text, images and visibility into
 * those fields. bindBaseInfo fills the header. bindTotalStats and bindAverageStats write the same
 * statistics views, one with raw totals and one with per-match averages, so whichever runs last
 * decides what is shown. bindRecords fills the streak, biggest-margin match and top-player cards
 * and hides each card whose record is null; images arrive asynchronously through Glide, after the
 * text.
 */
package com.velbetix.openplayer.view.share;

import android.content.Context;
import android.graphics.Typeface;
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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.velbetix.foundationmoudle.utils.BigDecimalUtil;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.foundationmoudle.view.switchbutton.SwitchButton;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.address.AddressManage;
import com.velbetix.openplayer.http.entity.TeamBaseInfoBean;
import com.velbetix.openplayer.http.entity.TeamStatsBean;
import com.velbetix.openplayer.http.entity.TeamStatsInfoBean;
import com.velbetix.openplayer.util.MatchUtil;
import com.velbetix.openplayer.view.CircleImageView;

/**
 * Every child view is a field so the bind methods can be called repeatedly on the same instance;
 * each call overwrites what the previous one wrote.
 */
public class ShareTeamDataView extends LinearLayout {

    /**
     * Set only by the single-argument constructor; the bind methods use it for Glide requests,
     * string resources and asset fonts.
     */
    private Context context;
    /**
     * Bold font created once per instance from assets and reused for every numeric value view,
     * including the record counts set in bindRecords.
     */
    private Typeface typeface;

    @BindView(R.id.img_team_overview)
    ImageView imgTeamOverView;

    @BindView(R.id.civ_team_avatar)
    ImageView civTeamAvatar;

    @BindView(R.id.tv_team_name)
    TextView tvTeamName;

    @BindView(R.id.tv_team_att)
    TextView tvTeamAtt;

    @BindView(R.id.tv_team_def)
    TextView tvTeamDef;

    @BindView(R.id.tv_team_tec)
    TextView tvTeamTec;

    @BindView(R.id.tv_team_att_content)
    TextView tvTeamAttContent;

    @BindView(R.id.tv_team_def_content)
    TextView tvTeamDefContent;

    @BindView(R.id.tv_share_team_tec_content)
    TextView tvTeamTecContent;

    @BindView(R.id.tv_team_address)
    TextView tvTeamAddress;

    @BindView(R.id.tv_team_stadium)
    TextView tvTeamStadium;

    /**
     * The fields from here on carry no binding annotation and get their views only from the
     * findViewById calls in the single-argument constructor.
     */
    TextView teamTotalData;

    TextView dataFilter;

    TextView teamTag;

    TextView matchCount;

    TextView winRate;

    ProgressBar winRateProgress;

    TextView winCount;

    TextView drawCount;

    TextView loseCount;

    TextView total;

    TextView averaging;

    ProgressBar goalProgress;

    TextView goalValue1;

    TextView goalName1;

    TextView goalValue2;

    TextView goalName2;

    TextView goalValue3;

    TextView goalName3;

    ProgressBar shotProgress;

    TextView shotValue1;

    TextView shotName1;

    TextView shotValue2;

    TextView shotName2;

    TextView shotValue3;

    TextView shotName3;

    ProgressBar passingProgress;

    TextView passingValue1;

    TextView passingName1;

    TextView passingValue2;

    TextView passingName2;

    TextView passingValue3;

    TextView passingName3;

    TextView defenseValue1;

    TextView defenseName1;

    TextView defenseValue2;

    TextView defenseName2;

    TextView defenseValue3;

    TextView defenseName3;

    TextView defense2Value1;

    TextView defense2Name1;

    TextView defense2Value2;

    TextView defense2Name2;

    TextView defense2Value3;

    TextView defense2Name3;

    TextView historyStats;

    LinearLayout mostWinRecord;

    LinearLayout mostUndefeatedRecord;

    View matchScoreDate;

    TextView mostScoreRecordTitle;

    View mostScoreSection;

    TextView mostScoreHome;

    ImageView teamAWinIcon;

    TextView score;

    ImageView teamBWinIcon;

    TextView previewDate;

    RelativeLayout result;

    TextView mostScoreVisiting;

    SwitchButton switchButton;

    LinearLayout topAppearance;

    LinearLayout topShot;

    LinearLayout topPlayer;

    TextView noData;

    LinearLayout teamStatsLayout;

    LinearLayout teamRecordLayout;

    LinearLayout teamWinRateLayout;

    TextView noDataStats;

    LinearLayout playerRecordLayout;

    RelativeLayout relativeContainer;

    /**
     * Logos of the two sides of the biggest-margin match; Glide loads straight into these views
     * rather than through a custom target.
     */
    private ImageView mostScoreHomeImage, mostScoreVisitingImage;

    View teamSection;


    @BindView(R.id.tv_team_member)
    TextView tvTeamMember;

    /**
     * Leaves context, typeface and every view field unset, while every bind method dereferences
     * them, so binding works only on an instance built with the single-argument constructor.
     */
    public ShareTeamDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Same as the two-argument constructor: no inflation and no field lookups happen here.
     */
    public ShareTeamDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Inflation must come before the lookups below, because findViewById searches this view's
     * children and finds nothing until the layout is attached with attachToRoot set to true.
     */
    public ShareTeamDataView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.share_team_data, this, true);
        // Throws if the asset is missing, so construction fails rather than binding failing later.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/JohnstonITCStd-Bold.otf");
        // Each cast must match the view type declared in the layout, otherwise construction throws
        // ClassCastException.
        imgTeamOverView = (ImageView) findViewById(R.id.img_team_overview);
        civTeamAvatar = (ImageView) findViewById(R.id.civ_team_avatar);
        tvTeamName = (TextView) findViewById(R.id.tv_team_name);
        tvTeamAtt = (TextView) findViewById(R.id.tv_team_att);
        tvTeamDef = (TextView) findViewById(R.id.tv_team_def);
        tvTeamTec = (TextView) findViewById(R.id.tv_team_tec);
        tvTeamAttContent = (TextView) findViewById(R.id.tv_team_att_content);
        tvTeamDefContent = (TextView) findViewById(R.id.tv_team_def_content);
        tvTeamTecContent = (TextView) findViewById(R.id.tv_share_team_tec_content);
        tvTeamAddress = (TextView) findViewById(R.id.tv_team_address);
        tvTeamStadium = (TextView) findViewById(R.id.tv_team_stadium);
        teamTotalData = (TextView) findViewById(R.id.tv_team_total_data);

        dataFilter = (TextView) findViewById(R.id.tv_team_data_filter);

        teamTag = (TextView) findViewById(R.id.tv_share_team_tag);

        matchCount = (TextView) findViewById(R.id.tv_team_match_count);

        winRate = (TextView) findViewById(R.id.tv_team_win_rate);

        winRateProgress = (ProgressBar) findViewById(R.id.progress_win_rate);

        winCount = (TextView) findViewById(R.id.tv_team_win_count);

        drawCount = (TextView) findViewById(R.id.tv_team_draw_count);

        loseCount = (TextView) findViewById(R.id.tv_team_lose_count);

        total = (TextView) findViewById(R.id.tv_team_total);

        averaging = (TextView) findViewById(R.id.tv_team_averaging);

        goalProgress = (ProgressBar) findViewById(R.id.progress_team_goal);

        goalValue1 = (TextView) findViewById(R.id.tv_data_goal_value1);

        goalName1 = (TextView) findViewById(R.id.tv_data_goal_name1);

        goalValue2 = (TextView) findViewById(R.id.tv_data_goal_value2);

        goalName2 = (TextView) findViewById(R.id.tv_data_goal_name2);

        goalValue3 = (TextView) findViewById(R.id.tv_data_goal_value3);

        goalName3 = (TextView) findViewById(R.id.tv_data_goal_name3);

        shotProgress = (ProgressBar) findViewById(R.id.progress_team_shot);

        shotValue1 = (TextView) findViewById(R.id.tv_data_shot_value1);

        shotName1 = (TextView) findViewById(R.id.tv_data_shot_name1);

        shotValue2 = (TextView) findViewById(R.id.tv_data_shot_value2);

        shotName2 = (TextView) findViewById(R.id.tv_data_shot_name2);

        shotValue3 = (TextView) findViewById(R.id.tv_data_shot_value3);

        shotName3 = (TextView) findViewById(R.id.tv_data_shot_name3);

        passingProgress = (ProgressBar) findViewById(R.id.progress_team_passing);

        passingValue1 = (TextView) findViewById(R.id.tv_data_passing_value1);

        passingName1 = (TextView) findViewById(R.id.tv_data_passing_name1);

        passingValue2 = (TextView) findViewById(R.id.tv_data_passing_value2);

        passingName2 = (TextView) findViewById(R.id.tv_data_passing_name2);

        passingValue3 = (TextView) findViewById(R.id.tv_data_passing_value3);

        passingName3 = (TextView) findViewById(R.id.tv_data_passing_name3);

        defenseValue1 = (TextView) findViewById(R.id.tv_data_defense_value1);

        defenseName1 = (TextView) findViewById(R.id.tv_data_defense_name1);

        defenseValue2 = (TextView) findViewById(R.id.tv_data_defense_value2);

        defenseName2 = (TextView) findViewById(R.id.tv_data_defense_name2);

        defenseValue3 = (TextView) findViewById(R.id.tv_data_defense_value3);

        defenseName3 = (TextView) findViewById(R.id.tv_data_defense_name3);

        defense2Value1 = (TextView) findViewById(R.id.tv_data_defense2_value1);

        defense2Name1 = (TextView) findViewById(R.id.tv_data_defense2_name1);

        defense2Value2 = (TextView) findViewById(R.id.tv_data_defense2_value2);

        defense2Name2 = (TextView) findViewById(R.id.tv_data_defense2_name2);

        defense2Value3 = (TextView) findViewById(R.id.tv_data_defense2_value3);

        defense2Name3 = (TextView) findViewById(R.id.tv_data_defense2_name3);


        // These views sit in the records part of the layout; the streak items are included
        // containers whose inner text views bindRecords finds by id inside each container.
        historyStats = (TextView) findViewById(R.id.tv_team_history_stats);

        mostWinRecord = (LinearLayout) findViewById(R.id.item_most_win_record);

        mostUndefeatedRecord = (LinearLayout) findViewById(R.id.item_most_undefeated_record);

        matchScoreDate = findViewById(R.id.item_team_match_score_date);

        mostScoreRecordTitle = (TextView) findViewById(R.id.tv_team_most_score_record_title);

        // Container of the biggest-margin match block, shown or hidden together with its title in
        // bindRecords.
        mostScoreSection = findViewById(R.id.sub_1);

        mostScoreHome = (TextView) findViewById(R.id.tv_team_most_score_home);

        teamAWinIcon = (ImageView) findViewById(R.id.tv_team_a_win_p);

        score = (TextView) findViewById(R.id.tv_score);

        teamBWinIcon = (ImageView) findViewById(R.id.tv_team_b_win_p);

        previewDate = (TextView) findViewById(R.id.tv_home_preview_date);

        result = (RelativeLayout) findViewById(R.id.rly_result);

        mostScoreVisiting = (TextView) findViewById(R.id.tv_team_most_score_visiting);

        topAppearance = (LinearLayout) findViewById(R.id.item_top_appearance);

        topShot = (LinearLayout) findViewById(R.id.item_top_shot);

        topPlayer = (LinearLayout) findViewById(R.id.item_top_player);

        noData = (TextView) findViewById(R.id.tv_no_data);

        teamStatsLayout = (LinearLayout) findViewById(R.id.lly_data_team_stats);

        teamRecordLayout = (LinearLayout) findViewById(R.id.lly_team_record);

        teamWinRateLayout = (LinearLayout) findViewById(R.id.lly_team_win_rate);

        noDataStats = (TextView) findViewById(R.id.tv_team_no_data_stats);

        playerRecordLayout = (LinearLayout) findViewById(R.id.lly_team_player_record);

        mostScoreHomeImage = (ImageView) findViewById(R.id.img_team_most_score_home);

        mostScoreVisitingImage = (ImageView) findViewById(R.id.img_team_most_score_visiting);

        // Looked up here but not read by any method in this class.
        teamSection = findViewById(R.id.sub_0);

        tvTeamMember = (TextView) findViewById(R.id.tv_team_member);

        // Only value views get the bold font; the label views next to them keep the font set by
        // the layout.
        tvTeamAttContent.setTypeface(typeface);
        tvTeamDefContent.setTypeface(typeface);
        tvTeamTecContent.setTypeface(typeface);
        matchCount.setTypeface(typeface);
        winRate.setTypeface(typeface);
        winCount.setTypeface(typeface);
        drawCount.setTypeface(typeface);
        loseCount.setTypeface(typeface);
        goalValue1.setTypeface(typeface);
        goalValue2.setTypeface(typeface);
        goalValue3.setTypeface(typeface);
        shotValue1.setTypeface(typeface);
        shotValue2.setTypeface(typeface);
        shotValue3.setTypeface(typeface);
        passingValue1.setTypeface(typeface);
        passingValue2.setTypeface(typeface);
        passingValue3.setTypeface(typeface);
        defenseValue1.setTypeface(typeface);
        defenseValue2.setTypeface(typeface);
        defenseValue3.setTypeface(typeface);
        defense2Value1.setTypeface(typeface);
        defense2Value2.setTypeface(typeface);
        defense2Value3.setTypeface(typeface);
    }

    /**
     * A null bean is a no-op, so the header keeps whatever an earlier call wrote.
     */
    public void bindBaseInfo(TeamBaseInfoBean bean) {
        if (bean != null) {
            tvTeamName.setText(bean.name);
            // Loads the logo at its original pixel size with both source and result cached on
            // disk; the drawable reaches the avatar only in onResourceReady, that is only when the
            // load succeeds.
            Glide.with(context)
                    .load(bean.logo_uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .placeholder(R.drawable.ic_blank_team)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            civTeamAvatar.setImageDrawable(resource);
                        }
                    });
            // Empty or null ratings show a dash instead of blank space, keeping the three rating
            // cells the same shape.
            tvTeamAttContent.setText(!StringUtil.isEmpty(bean.att) ? bean.att : "-");
            tvTeamDefContent.setText(!StringUtil.isEmpty(bean.def) ? bean.def : "-");
            tvTeamTecContent.setText(!StringUtil.isEmpty(bean.tec) ? bean.tec : "-");
            // The address text comes from resolving the bean's area; an empty result hides the
            // address row rather than leaving an empty line.
            String address = new AddressManage(bean.area).resolveAddress();
            tvTeamAddress.setVisibility(TextUtils.isEmpty(address) ? GONE : VISIBLE);
            // Visibility is decided before the text is set: with an empty player_numbers the row
            // is hidden, so the concatenated text below, which would read "null" plus the unit for
            // a null value, is never seen.
            tvTeamMember.setVisibility(TextUtils.isEmpty(bean.player_numbers) ? GONE : VISIBLE);
            tvTeamAddress.setText(address);
            tvTeamMember.setText(bean.player_numbers + " "+context.getString(R.string.unit_member));

        }
    }

    /**
     * Writes raw season totals into the shared statistics views; a null bean leaves the previous
     * values in place.
     */
    public void bindTotalStats(TeamStatsBean bean) {
        if (bean != null) {
            dataFilter.setText(bean.selectedYear);
            // Fixed tag label for totals, distinct from the label bindAverageStats writes, so the
            // tag tells which of the two binds produced the figures.
            teamTag.setText("\u5386\u53f2\u603b\u8ba1\u6570\u636e");
            // Appending an empty string turns the int into text; passing the int alone to setText
            // would be read as a string resource id.
            matchCount.setText(bean.total_match_count + "");
            // With no matches the win rate shows a dash instead of a formatted zero; otherwise
            // win_rate is formatted with no decimal places and a percent sign.
            winRate.setText(bean.total_match_count == 0 ? "-" : BigDecimalUtil.format(bean.win_rate, 0) + "%");
            // The bar's scale is the match count itself, so progress values are match counts, not
            // percentages.
            winRateProgress.setMax(bean.total_match_count);
            winRateProgress.setProgress(bean.won);
            // The secondary layer stacks draws on top of wins: for 10 matches with 5 won and 2
            // drawn, the primary layer covers 5 of 10 and the secondary layer 7 of 10, leaving the
            // last 3 of the scale uncovered.
            winRateProgress.setSecondaryProgress(bean.won + bean.draw);
            winCount.setText(bean.won + "");
            drawCount.setText(bean.draw + "");
            loseCount.setText(bean.lost + "");
            // The three goal cells are scored, difference and conceded, in that order, each shown
            // as a plain integer.
            goalValue1.setText(bean.goal_scored + "");
            goalValue2.setText(bean.goal_difference + "");
            goalValue3.setText(bean.goal_against + "");
            // Scaled to all goals in and out of the team's matches: 12 scored and 8 conceded gives
            // a bar filled 12 of 20; with no goals at all both max and progress are 0.
            goalProgress.setMax(bean.goal_scored + bean.goal_against);
            goalProgress.setProgress(bean.goal_scored);
            // Java evaluates left to right, so the four shot counts are added as numbers before
            // the empty string makes text: 10 off, 5 on, 1 woodwork and 4 blocked show "20", not
            // "10514".
            shotValue1.setText(bean.shot_off_target + bean.shot_on_target + bean.woodwork + bean.blocked + "");
            shotValue2.setText(bean.shot_on_target + "");
            shotValue3.setText(bean.total_match_count == 0 ? "-" : BigDecimalUtil.format(bean.shooting_accuracy, 0) + "%");
            // The max of this bar is never set here, so its scale comes from the layout; the cast
            // truncates, so an accuracy of 66.9 fills 66 units while the text beside it is
            // formatted separately.
            shotProgress.setProgress((int) bean.shooting_accuracy);
            // Total passes are successful plus unsuccessful, added as numbers before conversion to
            // text, the same way as the shot total.
            passingValue1.setText(bean.successful_pass + bean.unsuccessful_pass + "");
            passingValue2.setText(bean.successful_pass + "");
            passingValue3.setText(bean.total_match_count == 0 ? "-" : BigDecimalUtil.format(bean.passing_accuracy, 0) + "%");
            passingProgress.setProgress((int) bean.passing_accuracy);
            defenseValue1.setText(bean.tackle_won + "");
            defenseValue2.setText(bean.interception + "");
            defenseValue3.setText(bean.block + "");
            defense2Value1.setText(bean.clearance + "");
            defense2Value2.setText(bean.save + "");
            // Shown as red count first, then yellow, separated by a slash, for example "1/6".
            defense2Value3.setText(bean.red_card + "/" + bean.yellow_card);
        }
    }

    /**
     * Writes per-match averages into the same views bindTotalStats uses; counts, win rate and
     * accuracies stay as totals or rates, and the goal, shot and passing bars are not touched
     * here, so they keep whatever an earlier bind or the layout left.
     */
    public void bindAverageStats(TeamStatsBean bean) {
        if (bean != null) {
            dataFilter.setText(bean.selectedYear);
            // Fixed tag label for averages, distinct from the totals label above.
            teamTag.setText("\u5386\u53f2\u573a\u5747\u6570\u636e");
            matchCount.setText(bean.total_match_count + "");
            winRate.setText(bean.total_match_count == 0 ? "-" : BigDecimalUtil.format(bean.win_rate, 0) + "%");
            winRateProgress.setMax(bean.total_match_count);
            winRateProgress.setProgress(bean.won);
            winRateProgress.setSecondaryProgress(bean.won + bean.draw);
            winCount.setText(bean.won + "");
            drawCount.setText(bean.draw + "");
            loseCount.setText(bean.lost + "");
            // Averages divide by attend_match_count, not total_match_count, with one decimal
            // place: 12 goals over 5 attended matches shows 2.4.
            goalValue1.setText(BigDecimalUtil.divide(bean.goal_scored, bean.attend_match_count, 1) + "");
            goalValue2.setText(BigDecimalUtil.divide(bean.goal_difference, bean.attend_match_count, 1) + "");
            goalValue3.setText(BigDecimalUtil.divide(bean.goal_against, bean.attend_match_count, 1) + "");
            shotValue1.setText(BigDecimalUtil.divide(bean.shot_off_target + bean.shot_on_target + bean.woodwork + bean.blocked, bean.attend_match_count, 1) + "");
            // Shots on target use the helper's default scale instead of the explicit one decimal
            // used by the other cells.
            shotValue2.setText(BigDecimalUtil.divideDefaultScale(bean.shot_on_target, bean.attend_match_count) + "");
            shotValue3.setText(bean.total_match_count == 0 ? "-" : BigDecimalUtil.format(bean.shooting_accuracy, 0) + "%");
            // Successful and unsuccessful passes are summed as doubles before dividing, so the
            // total pass average is computed from the sum rather than from two rounded halves.
            passingValue1.setText(BigDecimalUtil.divide(BigDecimalUtil.add((double) bean.successful_pass, (double) bean.unsuccessful_pass), bean.attend_match_count, 1) + "");
            passingValue2.setText(BigDecimalUtil.divide(bean.successful_pass, bean.attend_match_count, 1) + "");
            passingValue3.setText(bean.total_match_count == 0 ? "-" : BigDecimalUtil.format(bean.passing_accuracy, 0) + "%");
            defenseValue1.setText(BigDecimalUtil.divide(bean.tackle_won, bean.attend_match_count, 1) + "");
            defenseValue2.setText(BigDecimalUtil.divide(bean.interception, bean.attend_match_count, 1) + "");
            defenseValue3.setText(BigDecimalUtil.divide(bean.block, bean.attend_match_count, 1) + "");
            defense2Value1.setText(BigDecimalUtil.divide(bean.clearance, bean.attend_match_count, 1) + "");
            defense2Value2.setText(BigDecimalUtil.divide(bean.save, bean.attend_match_count, 1) + "");
            // Red and yellow card counts are averaged separately and joined with a slash, red
            // first, each to one decimal place.
            defense2Value3.setText(BigDecimalUtil.divide(bean.red_card, bean.attend_match_count, 1) + "/" + BigDecimalUtil.divide(bean.yellow_card, bean.attend_match_count, 1));
        }
    }

    /**
     * Only a null stats object is checked; team_records and player_records are read directly and
     * must both be present. teamName is written as the club label on every player card.
     */
    public void bindRecords(TeamStatsInfoBean stats, String teamName) {
        if (stats != null) {
            // The streak items share one item layout, so the same ids are looked up inside each
            // container to keep the win streak and unbeaten streak from overwriting each other's
            // views.
            if (stats.team_records.winning_streak != null) {
                ((TextView) mostWinRecord.findViewById(R.id.tv_team_most_win_record)).setText(context.getString(R.string.most_win_record));
                ((TextView) mostWinRecord.findViewById(R.id.tv_team_win_record_count)).setTypeface(typeface);
                ((TextView) mostWinRecord.findViewById(R.id.tv_team_win_record_count)).setText(stats.team_records.winning_streak.count + "");
                ((TextView) mostWinRecord.findViewById(R.id.tv_team_win_record_start)).setText(TimeUtil.toDateString(stats.team_records.winning_streak.start_at + ""));
                ((TextView) mostWinRecord.findViewById(R.id.tv_team_win_record_end)).setText(TimeUtil.toDateString(stats.team_records.winning_streak.end_at + ""));
                ((TextView) mostWinRecord.findViewById(R.id.tv_team_win_record_day)).setText(stats.team_records.winning_streak.days + "");
                ((TextView) mostWinRecord.findViewById(R.id.tv_team_win_record_day)).setTypeface(typeface);
                mostWinRecord.setVisibility(VISIBLE);
            } else {
                mostWinRecord.setVisibility(GONE);
            }
            // Reuses the win-streak item layout with a different title; the count, start and end
            // dates and day count fill the same positions.
            if (stats.team_records.no_losing_streak != null) {
                ((TextView) mostUndefeatedRecord.findViewById(R.id.tv_team_most_win_record)).setText(context.getString(R.string.most_undefeated_record));
                ((TextView) mostUndefeatedRecord.findViewById(R.id.tv_team_win_record_count)).setText(stats.team_records.no_losing_streak.count + "");
                ((TextView) mostUndefeatedRecord.findViewById(R.id.tv_team_win_record_count)).setTypeface(typeface);
                ((TextView) mostUndefeatedRecord.findViewById(R.id.tv_team_win_record_start)).setText(TimeUtil.toDateString(stats.team_records.no_losing_streak.start_at + ""));
                ((TextView) mostUndefeatedRecord.findViewById(R.id.tv_team_win_record_end)).setText(TimeUtil.toDateString(stats.team_records.no_losing_streak.end_at + ""));
                ((TextView) mostUndefeatedRecord.findViewById(R.id.tv_team_win_record_day)).setText(stats.team_records.no_losing_streak.days + "");
                ((TextView) mostUndefeatedRecord.findViewById(R.id.tv_team_win_record_day)).setTypeface(typeface);
                mostUndefeatedRecord.setVisibility(VISIBLE);
            } else {
                mostUndefeatedRecord.setVisibility(GONE);
            }
            // The title and section visibility depend only on this outer record, so a record whose
            // match is null still shows the section with whatever its views held before.
            if (stats.team_records.max_goal_difference_match != null) {
                if (stats.team_records.max_goal_difference_match.match != null && stats.team_records.max_goal_difference_match.match.team_a != null) {
                    // Prefers the short name and falls back to the full name when the short name
                    // is empty or null.
                    mostScoreHome.setText(!TextUtils.isEmpty(stats.team_records.max_goal_difference_match.match.team_a.short_name) ?
                            stats.team_records.max_goal_difference_match.match.team_a.short_name : stats.team_records.max_goal_difference_match.match.team_a.name);
                    Glide.with(context)
                            .load(stats.team_records.max_goal_difference_match.match.team_a.logo_uri)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.ic_blank_team)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .into(mostScoreHomeImage);
                }

                // Team B is handled independently of team A, so one side can be filled while the
                // other keeps earlier content.
                if (stats.team_records.max_goal_difference_match.match != null && stats.team_records.max_goal_difference_match.match.team_b != null) {
                    mostScoreVisiting.setText(!TextUtils.isEmpty(stats.team_records.max_goal_difference_match.match.team_b.short_name) ?
                            stats.team_records.max_goal_difference_match.match.team_b.short_name : stats.team_records.max_goal_difference_match.match.team_b.name);
                    Glide.with(context)
                            .load(stats.team_records.max_goal_difference_match.match.team_b.logo_uri)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.ic_blank_team)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .into(mostScoreVisitingImage);
                }

                // The score is written as team A's goals, a dash, then team B's goals, for example
                // "5-0"; the ids are looked up inside the included score/date item.
                if (stats.team_records.max_goal_difference_match.match != null) {
                    ((TextView) matchScoreDate.findViewById(R.id.tv_score)).setText(stats.team_records.max_goal_difference_match.match.fs_a + "-" + stats.team_records.max_goal_difference_match.match.fs_b);
                    ((TextView) matchScoreDate.findViewById(R.id.tv_home_preview_date)).setText(TimeUtil.toDateString(stats.team_records.max_goal_difference_match.match.start_at));
                    // Exactly one winner icon is visible after this block; equal scores fall into
                    // the else branch and show team B's icon.
                    if (stats.team_records.max_goal_difference_match.match.fs_a > stats.team_records.max_goal_difference_match.match.fs_b) {
                        matchScoreDate.findViewById(R.id.tv_team_b_win_p).setVisibility(GONE);
                        matchScoreDate.findViewById(R.id.tv_team_a_win_p).setVisibility(VISIBLE);
                    } else {
                        matchScoreDate.findViewById(R.id.tv_team_a_win_p).setVisibility(GONE);
                        matchScoreDate.findViewById(R.id.tv_team_b_win_p).setVisibility(VISIBLE);
                    }
                }
                // Title and section are toggled together so a hidden section never leaves an
                // orphan heading.
                mostScoreRecordTitle.setVisibility(VISIBLE);
                mostScoreSection.setVisibility(VISIBLE);
            } else {
                mostScoreRecordTitle.setVisibility(GONE);
                mostScoreSection.setVisibility(GONE);
            }

            // Card for the player with most appearances; the count and title are filled even when
            // the nested player is null, in which case name, number and avatar keep their earlier
            // content.
            if (stats.player_records.most_attend_player != null) {
                ((TextView) topAppearance.findViewById(R.id.tv_best_player_title)).setText(R.string.top_appearance);
                ((TextView) topAppearance.findViewById(R.id.tv_best_player_unit)).setText(R.string.count_attend);
                ((TextView) topAppearance.findViewById(R.id.tv_team_best_player_count)).setText(stats.player_records.most_attend_player.count + "");
                ((TextView) topAppearance.findViewById(R.id.tv_team_best_player_count)).setTypeface(typeface);
                // Avatar, name and shirt number come from the nested player; the club and position
                // lines after this block do not depend on it.
                if (stats.player_records.most_attend_player.player != null) {
                    // dontAnimate is used only on this card's avatar request; the other two player
                    // cards use Glide's default behaviour. The drawable is set on the card's
                    // circular image view only when the load succeeds.
                    Glide.with(context)
                            .load(stats.player_records.most_attend_player.player.avatar_uri)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.ic_blank_user)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .dontAnimate()
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    ((CircleImageView) topAppearance.findViewById(R.id.civ_best_player)).setImageDrawable(drawable);
                                }
                            });
                    ((TextView) topAppearance.findViewById(R.id.tv_team_best_player_name)).setText(stats.player_records.most_attend_player.player.name);
                    ((TextView) topAppearance.findViewById(R.id.tv_team_best_player_num)).setText(stats.player_records.most_attend_player.player.shirt_number + "");
                    ((TextView) topAppearance.findViewById(R.id.tv_team_best_player_num)).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/JohnstonITCStd-Light.otf"));
                }
                ((TextView) topAppearance.findViewById(R.id.tv_team_best_player_club)).setText(teamName);
                ((TextView) topAppearance.findViewById(R.id.tv_team_best_player_position)).setText(MatchUtil.getPositionName(stats.player_records.most_attend_player.position));
                // The card is shown only after all its fields are written, so it never appears
                // half-filled within one call.
                topAppearance.setVisibility(VISIBLE);
            } else {
                // A null record hides the whole card instead of showing stale numbers from an
                // earlier bind.
                topAppearance.setVisibility(GONE);
            }

            // Card for the top scorer, built like the appearances card but with its own title and
            // goal unit strings.
            if (stats.player_records.most_goal_player != null) {
                ((TextView) topShot.findViewById(R.id.tv_best_player_title)).setText(R.string.top_scorer);
                ((TextView) topShot.findViewById(R.id.tv_best_player_unit)).setText(R.string.count_goal);
                ((TextView) topShot.findViewById(R.id.tv_team_best_player_count)).setText(stats.player_records.most_goal_player.count + "");
                ((TextView) topShot.findViewById(R.id.tv_team_best_player_count)).setTypeface(typeface);
                // Each bind creates a new light font from assets for the shirt number instead of
                // caching it like the bold typeface.
                if (stats.player_records.most_goal_player.player != null) {
                // No dontAnimate here, unlike the appearances card; the result lands on this
                // card's circular image view by id lookup inside topShot.
                Glide.with(context)
                        .load(stats.player_records.most_goal_player.player.avatar_uri)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_blank_user)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                ((CircleImageView) topShot.findViewById(R.id.civ_best_player)).setImageDrawable(drawable);
                            }
                        });
                ((TextView) topShot.findViewById(R.id.tv_team_best_player_name)).setText(stats.player_records.most_goal_player.player.name);
                ((TextView) topShot.findViewById(R.id.tv_team_best_player_num)).setText(stats.player_records.most_goal_player.player.shirt_number + "");
                ((TextView) topShot.findViewById(R.id.tv_team_best_player_num)).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/JohnstonITCStd-Light.otf"));
                }
                ((TextView) topShot.findViewById(R.id.tv_team_best_player_club)).setText(teamName);
                ((TextView) topShot.findViewById(R.id.tv_team_best_player_position)).setText(MatchUtil.getPositionName(stats.player_records.most_goal_player.position));
                // Shown only once every field on the card has been written.
                topShot.setVisibility(VISIBLE);
            } else {
                // Hidden when there is no top scorer record.
                topShot.setVisibility(GONE);
            }

            // Card for the top-rated player; its count is formatted with no decimal places through
            // the number helper rather than plain string conversion, and the position is written
            // before the player block instead of after it.
            if (stats.player_records.most_rating_player != null) {
                ((TextView) topPlayer.findViewById(R.id.tv_best_player_title)).setText(R.string.top_player);
                ((TextView) topPlayer.findViewById(R.id.tv_best_player_unit)).setText(R.string.best_player_times);
                ((TextView) topPlayer.findViewById(R.id.tv_team_best_player_count)).setTypeface(typeface);
                ((TextView) topPlayer.findViewById(R.id.tv_team_best_player_count)).setText(BigDecimalUtil.format(stats.player_records.most_rating_player.count, 0));
                ((TextView) topPlayer.findViewById(R.id.tv_team_best_player_position)).setText(MatchUtil.getPositionName(stats.player_records.most_rating_player.position));
                // A null player skips avatar, name and number but still shows the card with its
                // count, position and club.
                if (stats.player_records.most_rating_player.player != null) {
                // Same avatar loading as the top scorer card, targeting the circular image view
                // inside topPlayer.
                Glide.with(context)
                        .load(stats.player_records.most_rating_player.player.avatar_uri)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_blank_user)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                ((CircleImageView) topPlayer.findViewById(R.id.civ_best_player)).setImageDrawable(drawable);
                            }
                        });
                ((TextView) topPlayer.findViewById(R.id.tv_team_best_player_name)).setText(stats.player_records.most_rating_player.player.name);
                ((TextView) topPlayer.findViewById(R.id.tv_team_best_player_num)).setText(stats.player_records.most_rating_player.player.shirt_number + "");
                ((TextView) topPlayer.findViewById(R.id.tv_team_best_player_num)).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/JohnstonITCStd-Light.otf"));
                }
                ((TextView) topPlayer.findViewById(R.id.tv_team_best_player_club)).setText(teamName);
                // Made visible last, after the club label, matching the other two cards.
                topPlayer.setVisibility(VISIBLE);
            } else {
                // Hidden when there is no top-rated player record.
                topPlayer.setVisibility(GONE);
            }

        }
    }
}
