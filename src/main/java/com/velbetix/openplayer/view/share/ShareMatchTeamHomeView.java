/*
 * Fills a share-card layout with one match's header and the home team's (team A's) statistics. The
 * constructor inflates the layout and stores the header views in fields. setMatchData then writes
 * the competition, team names, logos, ratings, venue and weather. It chooses what the date, time
 * and status slots show from the match status string, then fills the goal list, shooting, passing,
 * possession and defense panels from team A's stats. Panel views are looked up again on each call
 * rather than kept in fields, and null parts of the caller's stats object are replaced with empty
 * beans before they are read.
 */
package com.velbetix.openplayer.view.share;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.foundationmoudle.utils.BigDecimalUtil;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.entity.MatchTeamContentBean;
import com.velbetix.openplayer.http.entity.MatchTeamGoalRecordsBean;
import com.velbetix.openplayer.http.entity.MatchTeamGoalsBean;
import com.velbetix.openplayer.http.entity.MatchTeamStatsBean;
import com.velbetix.openplayer.http.entity.MatchTeamStatsTeamBean;
import com.velbetix.openplayer.http.entity.TeamGoalRecord;
import com.velbetix.openplayer.util.MatchUtil;
import com.velbetix.openplayer.view.FontTextView;
import com.velbetix.openplayer.view.GoalStatsSingleView;
import com.velbetix.openplayer.view.PassingStatsHomeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 分享用的主队比赛数据控件
 */
public class ShareMatchTeamHomeView extends LinearLayout {
    /**
     * Plain text views for the competition, both team names, the venue line and the weather
     * description; setMatchData writes them and shows or hides the venue and weather ones.
     */
    TextView competitionName, teamAName, teamBName, venueText, weatherDescription;
    /**
     * Logo and icon views; winIconA and winIconB mark the winning side only in the finished and
     * abandoned branches, and competitionLogo is hidden when the match has no competition.
     */
    ImageView teamBLogo, teamALogo, winIconA, winIconB, competitionLogo, weatherIcon;
    /**
     * Views for the three team ratings per side, weather numbers, the date, time and status header
     * slots, and the bracketed shootout scores; what the header slots hold depends on the match
     * status.
     */
    FontTextView teamAAttack, teamADefense, teamATechnique, teamBAttack, teamBDefense,
            teamBTechnique, temperatureText, weatherWet,
            matchDate, matchTime, matchStatus, penaltyScoreA, penaltyScoreB;
    /**
     * Context from the constructor, used as the Glide request context and for section title
     * strings.
     */
    private Context context;
    /**
     * Assigned inside setMatchData, so it stays null until the first call.
     */
    PassingStatsHomeView passingStatsView;

    /**
     * Only builds the view tree and binds header fields; nothing is shown from data until
     * setMatchData is called.
     */
    public ShareMatchTeamHomeView(Context context) {
        super(context);
        this.context = context;
        // Inflating with attachToRoot true adds the layout's views under this LinearLayout, which
        // is why the findViewById calls that follow, made on this, can reach them.
        LayoutInflater.from(context).inflate(R.layout.share_match_team_a, this, true);
        competitionName = (TextView) findViewById(R.id.tv_share_match_single_name);
        competitionLogo = (ImageView) findViewById(R.id.iv_share_match_single_logo);
        teamALogo = (ImageView) findViewById(R.id.iv_share_team_a_logo);
        teamAName = (TextView) findViewById(R.id.tv_share_team_a_name);
        teamAAttack = (FontTextView) findViewById(R.id.tv_share_team_att_content);
        teamADefense = (FontTextView) findViewById(R.id.tv_share_team_def_content);
        teamATechnique = (FontTextView) findViewById(R.id.tv_share_team_tec_content);
        matchDate = (FontTextView) findViewById(R.id.tv_date);
        matchTime = (FontTextView) findViewById(R.id.tv_time);
        matchStatus = (FontTextView) findViewById(R.id.tv_week);
        penaltyScoreA = (FontTextView) findViewById(R.id.tv_ps_a);
        penaltyScoreB = (FontTextView) findViewById(R.id.tv_ps_b);
        winIconA = (ImageView) findViewById(R.id.iv_win_a);
        winIconB = (ImageView) findViewById(R.id.iv_win_b);
        teamBLogo = (ImageView) findViewById(R.id.iv_share_team_b_logo);
        teamBName = (TextView) findViewById(R.id.tv_share_team_b_name);
        teamBAttack = (FontTextView) findViewById(R.id.tv_team_att_content_visiting);
        teamBDefense = (FontTextView) findViewById(R.id.tv_team_def_content_visiting);
        teamBTechnique = (FontTextView) findViewById(R.id.tv_team_tec_content_visiting);
        venueText = (TextView) findViewById(R.id.tv_match_venue);
        weatherIcon = (ImageView) findViewById(R.id.img_weather_temperature);
        temperatureText = (FontTextView) findViewById(R.id.tv_weather_temperature);
        weatherDescription = (TextView) findViewById(R.id.tv_weather_des);
        weatherWet = (FontTextView) findViewById(R.id.tv_weather_wet);

    }

    /**
     * Expects matchBean.team_a, matchBean.team_b and stats.goal_records to be present, since they
     * are read outside any null check further down; status is switched on as a String, so it must
     * not be null, and a value other than the four handled cases leaves the header slots
     * untouched.
     */
    public void setMatchData(MatchDetailBean matchBean, MatchTeamStatsBean stats) {
        float smallTextSize = 12f;
        float bigTextSize = 14f;
        // The typeface is created from the bundled font asset on every call and is applied to the
        // numeric stat views at the end of this method.
        Typeface tfPlay = Typeface.createFromAsset(App.getInstance().getResources().getAssets(), "fonts/JohnstonITCStd-Bold.otf");
        //是否是友谊赛
        if (matchBean.competition != null) {
            // Prefers the short name and falls back to the full name when the short name is null
            // or empty; the same choice is used for both team names.
            competitionName.setText(TextUtils.isEmpty(matchBean.competition.short_name) ? matchBean.competition.name : matchBean.competition.short_name);
            competitionLogo.setVisibility(VISIBLE);
        } else {
            competitionLogo.setVisibility(GONE);
            // Without a competition the logo is hidden and the match's own name is shown, or the
            // friendly-match string when that name is null or empty.
            competitionName.setText(TextUtils.isEmpty(matchBean.name) ? App.getInstance().getString(R.string.friendly_match) : matchBean.name);
        }
        //主队信息
        if (matchBean.team_a != null) {
            // Disk cache ALL keeps both the source and the transformed image; Integer.MIN_VALUE
            // for both sizes asks Glide for the image at its original size, with the blank team
            // drawable shown until the image is loaded.
            Glide.with(context).load(matchBean.team_a.logo_uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .placeholder(R.drawable.ic_blank_team)
                    .dontAnimate()
                    .into(teamALogo);

            // When team_a is null, the logo and name keep whatever the layout or an earlier call
            // left.
            teamAName.setText(TextUtils.isEmpty(matchBean.team_a.short_name) ? matchBean.team_a.name : matchBean.team_a.short_name);
        }

        //客队信息
        if (matchBean.team_b != null) {
            Glide.with(context).load(matchBean.team_b.logo_uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .placeholder(R.drawable.ic_blank_team)
                    .into(teamBLogo);
            teamBName.setText(TextUtils.isEmpty(matchBean.team_b.short_name) ? matchBean.team_b.name : matchBean.team_b.short_name);
        }
        //主队攻防技数值
        if (!StringUtil.isEmpty(matchBean.team_a.att)) {
            teamAAttack.setText("" + matchBean.team_a.att);
        }
        if (!StringUtil.isEmpty(matchBean.team_a.def)) {
            teamADefense.setText("" + matchBean.team_a.def);
        }
        if (!StringUtil.isEmpty(matchBean.team_a.tec)) {
            teamATechnique.setText("" + matchBean.team_a.tec);
        }
        //客队攻防技数值
        if (!StringUtil.isEmpty(matchBean.team_b.att)) {
            teamBAttack.setText("" + matchBean.team_b.att);
        }
        if (!StringUtil.isEmpty(matchBean.team_b.def)) {
            teamBDefense.setText("" + matchBean.team_b.def);
        }
        if (!StringUtil.isEmpty(matchBean.team_b.tec)) {
            teamBTechnique.setText("" + matchBean.team_b.tec);
        }
        //场馆信息
        if (matchBean.venue != null) {
            // Joins stadium name, venue name and the indoor or outdoor label with " | ", skipping
            // empty parts; for example stadium "North", venue "Park" and type 1 give "North | Park
            // | " plus the outdoor string.
            StringBuffer stadium = new StringBuffer();
            if (matchBean.stadium != null && !TextUtils.isEmpty(matchBean.stadium.name)) {
                stadium.append(matchBean.stadium.name);
            }

            if (!TextUtils.isEmpty(matchBean.venue.name)) {
                if (stadium.length() != 0) {
                    stadium.append(" | ");
                }
                stadium.append(matchBean.venue.name);
            }
            // Only type 1 is treated as outdoor; every other type value, including 0, gets the
            // indoor label.
            if (matchBean.venue.type == 1) {
                stadium.append((stadium.length() != 0 ? " | " : "") + App.getInstance().getString(R.string.out_door));
            } else {
                stadium.append((stadium.length() != 0 ? " | " : "") + App.getInstance().getString(R.string.in_door));
            }
            if (!TextUtils.isEmpty(stadium)) {
                venueText.setVisibility(VISIBLE);
                venueText.setText(stadium);
            } else {
                venueText.setVisibility(GONE);
            }
        }
        if (matchBean.weather != null) {
            // The weather icon's visibility follows the temperature alone; the temperature text
            // view itself is not hidden when the temperature is empty.
            if (!TextUtils.isEmpty(matchBean.weather.temperature)) {
                temperatureText.setText(matchBean.weather.temperature);
                weatherIcon.setVisibility(VISIBLE);
            } else {
                weatherIcon.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(matchBean.weather.description)) {
                weatherDescription.setText(matchBean.weather.description);
                weatherDescription.setVisibility(VISIBLE);
                // MatchUtil picks a drawable from the description text, and it is placed to the
                // left of the description.
                weatherDescription.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(MatchUtil.getShareWeatherIconRes(matchBean.weather.description)), null, null, null);
            } else {
                weatherDescription.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(matchBean.weather.precipitation)) {
                weatherWet.setText(matchBean.weather.precipitation);
                weatherWet.setVisibility(VISIBLE);
            } else {
                weatherWet.setVisibility(GONE);
            }
        }
        // Each status branch decides what the date, time and status slots hold: before kickoff
        // they hold date, start time and a label; once scores exist, the time slot holds the
        // score.
        switch (matchBean.status) {
            // Before kickoff, no shootout or winner marks are shown, and the start time is split
            // into separate date and time text.
            case "Fixture"://未开赛
                penaltyScoreA.setVisibility(View.GONE);
                penaltyScoreB.setVisibility(View.GONE);
                winIconA.setVisibility(View.GONE);
                winIconB.setVisibility(View.GONE);
                matchStatus.setText(App.getInstance().getString(R.string.un_start));
                if (!TextUtils.isEmpty(matchBean.start_at)) {
                    matchDate.setText(TimeUtil.toDateString(matchBean.start_at));
                    matchTime.setText(TimeUtil.toTimeString(matchBean.start_at));
                }
                break;
            case "Playing"://正在比赛
                winIconA.setVisibility(View.GONE);
                winIconB.setVisibility(View.GONE);
                // The shootout scores appear when either side has a non-zero value; 0 and 0 hide
                // both, so a shootout ending 0-0 is not shown.
                if (matchBean.ps_a != 0 || matchBean.ps_b != 0) {
                    penaltyScoreA.setVisibility(View.VISIBLE);
                    penaltyScoreB.setVisibility(View.VISIBLE);
                    penaltyScoreA.setText(String.format(Locale.CHINA, "(%d)", matchBean.ps_a));
                    penaltyScoreB.setText(String.format(Locale.CHINA, "(%d)", matchBean.ps_b));
                    // Two-digit scores get the smaller size; ps_a 10 gives 12 and ps_a 7 gives 14,
                    // and setTextSize treats these as scaled pixels.
                    penaltyScoreA.setTextSize(matchBean.ps_a > 9 ? smallTextSize : bigTextSize);
                    penaltyScoreB.setTextSize(matchBean.ps_b > 9 ? smallTextSize : bigTextSize);
                } else {
                    penaltyScoreA.setVisibility(View.GONE);
                    penaltyScoreB.setVisibility(View.GONE);
                }

                // The score takes the time slot; fs_a 2 and fs_b 1 show "2-1".
                matchTime.setText(String.format(Locale.CHINA, "%d-%d", matchBean.fs_a, matchBean.fs_b));
                if (matchBean.match_period != null) {
                    // The status slot combines MatchUtil's label for the period with TimeUtil's
                    // time string for the same value, or is cleared when there is no period.
                    matchStatus.setText(MatchUtil.getMatchStatusText(matchBean.match_period) + " " + TimeUtil.toTimeString(matchBean.match_period));
                } else {
                    matchStatus.setText("");
                }
                break;
            case "Played"://全场结束

                // Full-time score decides the winner first, and a level score falls back to the
                // shootout; for example 1-1 with ps 4-3 marks team A, and equal shootout values
                // mark neither side.
                if (matchBean.fs_a > matchBean.fs_b) {
                    winIconA.setVisibility(View.VISIBLE);
                    winIconB.setVisibility(View.GONE);
                } else if (matchBean.fs_a < matchBean.fs_b) {
                    winIconB.setVisibility(View.VISIBLE);
                    winIconA.setVisibility(View.GONE);
                } else if (matchBean.fs_a == matchBean.fs_b) {
                    if (matchBean.ps_a > matchBean.ps_b) {
                        winIconA.setVisibility(VISIBLE);
                        winIconB.setVisibility(GONE);
                    } else if (matchBean.ps_a < matchBean.ps_b) {
                        winIconA.setVisibility(GONE);
                        winIconB.setVisibility(VISIBLE);
                    } else {
                        winIconA.setVisibility(GONE);
                        winIconB.setVisibility(GONE);
                    }
                }
                if (matchBean.ps_a != 0 || matchBean.ps_b != 0) {
                    penaltyScoreA.setVisibility(View.VISIBLE);
                    penaltyScoreB.setVisibility(View.VISIBLE);
                    penaltyScoreA.setText(String.format(Locale.CHINA, "(%d)", matchBean.ps_a));
                    penaltyScoreB.setText(String.format(Locale.CHINA, "(%d)", matchBean.ps_b));
                    penaltyScoreA.setTextSize(matchBean.ps_a > 9 ? smallTextSize : bigTextSize);
                    penaltyScoreB.setTextSize(matchBean.ps_b > 9 ? smallTextSize : bigTextSize);
                } else {
                    penaltyScoreA.setVisibility(View.GONE);
                    penaltyScoreB.setVisibility(View.GONE);
                }
                matchTime.setText(String.format(Locale.CHINA, "%d-%d", matchBean.fs_a, matchBean.fs_b));
                // The full-time label is a fixed string here rather than a string resource.
                matchStatus.setText("全场结束");
                if (!TextUtils.isEmpty(matchBean.start_at)) {
                    matchDate.setVisibility(View.VISIBLE);
                    // Date and start time share the date slot because the time slot now holds the
                    // score.
                    matchDate.setText(TimeUtil.toDateString(matchBean.start_at) + " " + TimeUtil.toTimeString(matchBean.start_at));
                } else {
                    matchDate.setVisibility(View.GONE);
                }
                break;
            case "Abandoned"://比赛弃权
                // Same winner and shootout logic as the full-time branch; only the status label
                // and the date slot, which shows the date without the time, differ.
                if (matchBean.fs_a > matchBean.fs_b) {
                    winIconA.setVisibility(VISIBLE);
                    winIconB.setVisibility(GONE);
                } else if (matchBean.fs_a < matchBean.fs_b) {
                    winIconB.setVisibility(VISIBLE);
                    winIconA.setVisibility(GONE);
                } else if (matchBean.fs_a == matchBean.fs_b) {
                    if (matchBean.ps_a > matchBean.ps_b) {
                        winIconA.setVisibility(VISIBLE);
                        winIconB.setVisibility(GONE);
                    } else if (matchBean.ps_a < matchBean.ps_b) {
                        winIconA.setVisibility(GONE);
                        winIconB.setVisibility(VISIBLE);
                    } else {
                        winIconA.setVisibility(GONE);
                        winIconB.setVisibility(GONE);
                    }
                }
                if (matchBean.ps_a != 0 || matchBean.ps_b != 0) {
                    penaltyScoreA.setVisibility(View.VISIBLE);
                    penaltyScoreB.setVisibility(View.VISIBLE);
                    penaltyScoreA.setText(String.format(Locale.CHINA, "(%d)", matchBean.ps_a));
                    penaltyScoreB.setText(String.format(Locale.CHINA, "(%d)", matchBean.ps_b));
                    penaltyScoreA.setTextSize(matchBean.ps_a > 9 ? smallTextSize : bigTextSize);
                    penaltyScoreB.setTextSize(matchBean.ps_b > 9 ? smallTextSize : bigTextSize);
                } else {
                    penaltyScoreA.setVisibility(View.GONE);
                    penaltyScoreB.setVisibility(View.GONE);
                }
                matchTime.setText(String.format(Locale.CHINA, "%d-%d", matchBean.fs_a, matchBean.fs_b));
                matchStatus.setText("比赛弃权");
                if (!TextUtils.isEmpty(matchBean.start_at)) {
                    matchDate.setVisibility(View.VISIBLE);
                    matchDate.setText(TimeUtil.toDateString(matchBean.start_at));
                } else {
                    matchDate.setVisibility(View.GONE);
                }
                break;
        }

        //为了防止团队战报传入数据为null导致崩溃增加团队数据判空处理
        if (stats.team_stats == null) {
            stats.team_stats = new MatchTeamStatsTeamBean();
        }
        if (stats.team_stats.team_a == null) {
            stats.team_stats.team_a = new MatchTeamContentBean();
        }
        if (stats.team_stats.team_b == null) {
            stats.team_stats.team_b = new MatchTeamContentBean();
        }
        GoalStatsSingleView goalStatsSingleView = (GoalStatsSingleView) findViewById(R.id.view_goal_stats_share_single);//射术-射门
        View sub_goal = findViewById(R.id.sub_goal_1);
        // Flattens per-player goal records into one entry per goal; a player record with two goals
        // yields two entries that share the player's id, shirt number and name.
        ArrayList<TeamGoalRecord> teamGoalRecords = new ArrayList<>();
        TeamGoalRecord teamGoal;
        for (MatchTeamGoalRecordsBean goalRecord : stats.goal_records) {
            // Only records whose team_id matches team A's id, ignoring case, are kept; other
            // teams' goals are left out.
            if (matchBean.team_a.id.equalsIgnoreCase(goalRecord.team_id)) {
                for (MatchTeamGoalsBean goal : goalRecord.goals) {
                    teamGoal = new TeamGoalRecord();
                    teamGoal.team_id = goalRecord.team_id;
                    teamGoal.player_id = goalRecord.player_id;
                    teamGoal.shirt_number = goalRecord.shirt_number;
                    teamGoal.name = goalRecord.name;
                    teamGoal.code = goal.code;
                    teamGoal.minute_at = goal.minute_at;
                    teamGoal.set_piece = goal.set_piece;
                    teamGoalRecords.add(teamGoal);
                }
            }
        }
        // With no team A goals, both the goal list view and its companion view are hidden.
        if (teamGoalRecords.size() <= 0) {
            goalStatsSingleView.setVisibility(GONE);
            sub_goal.setVisibility(GONE);
        } else {
            sub_goal.setVisibility(VISIBLE);
            goalStatsSingleView.setVisibility(VISIBLE);
            // The goal view gets the flattened list, team A's id, the match's rule_stopped_watch
            // value and the same short-or-full display name used for the section titles.
            goalStatsSingleView.showGoalRecords(teamGoalRecords, matchBean.team_a.id, matchBean.rule_stopped_watch,
                    TextUtils.isEmpty(matchBean.team_a.short_name) ? matchBean.team_a.name : matchBean.team_a.short_name);
        }
        /*射术-射门main*/
        String name = TextUtils.isEmpty(matchBean.team_a.short_name) ? matchBean.team_a.name : matchBean.team_a.short_name;
        TextView tv_share_match_single_shot = (TextView) findViewById(R.id.tv_share_match_single_shot);
        // Section titles take the form "<label>-<team name>".
        tv_share_match_single_shot.setText(context.getString(R.string.shot_stats) + "-" + name);

        // Counters start at zero and stay zero unless team A's stats are present.
        int shotNum, shotOnTargetNum, blockedNum, shotOffTargetNum, woodworkNum;
        shotOnTargetNum = 0;//射门次数-射正
        blockedNum = 0;//射门次数-被防住
        shotNum = 0;//射门次数
        shotOffTargetNum = 0;//射门次数-没有射正
        woodworkNum = 0;//射门次数-击中门框
        if (stats.team_stats != null && stats.team_stats.team_a != null) {
            shotOnTargetNum = stats.team_stats.team_a.shot_on_target;
            shotOffTargetNum = stats.team_stats.team_a.shot_off_target;
            blockedNum = stats.team_stats.team_a.blocked;
            woodworkNum = stats.team_stats.team_a.woodwork;
            // Total shots add the four outcomes; 3 on target, 2 off target, 1 woodwork and 1
            // blocked give 7.
            shotNum = stats.team_stats.team_a.shot_off_target + stats.team_stats.team_a.shot_on_target +
                    stats.team_stats.team_a.woodwork + stats.team_stats.team_a.blocked;
        }
        TextView tv_data_shot_value1, tv_data_shot_value2, tv_data_shot_value3;
        // Both shot rows use the same child ids inside different containers, so each lookup is
        // scoped to its container to get the right row.
        View view_tv_data_shot_key = findViewById(R.id.fly_share_match_single_shot);
        tv_data_shot_value1 = (TextView) view_tv_data_shot_key
                .findViewById(R.id.tv_data_shot_value1);
        tv_data_shot_value1.setText(shotNum + "");
        tv_data_shot_value2 = (TextView) view_tv_data_shot_key
                .findViewById(R.id.tv_data_shot_value2);
        tv_data_shot_value2.setText(shotOnTargetNum + "");
        tv_data_shot_value3 = (TextView) view_tv_data_shot_key
                .findViewById(R.id.tv_data_shot_value3);
        // With no shots, accuracy shows "-"; otherwise the stored shooting_accuracy is formatted
        // through BigDecimalUtil with 0 passed as the second argument and suffixed with %.
        tv_data_shot_value3.setText(shotNum == 0 ? "-" : BigDecimalUtil.format(stats.team_stats.team_a.shooting_accuracy, 0) + "%");
        /*射术-射门2 */
        View view_tv_data_shot_key2 = findViewById(R.id.fly_share_match_single_shot2);

        TextView tv_data_shot_value5, tv_data_shot_value6, tv_data_shot_value4;
        // The second row shows the outcome breakdown: off target, blocked and woodwork.
        tv_data_shot_value4 = (TextView) view_tv_data_shot_key2
                .findViewById(R.id.tv_data_shot_value1);
        tv_data_shot_value4.setText(shotOffTargetNum + "");
        tv_data_shot_value5 = (TextView) view_tv_data_shot_key2
                .findViewById(R.id.tv_data_shot_value2);
        tv_data_shot_value5.setText(blockedNum + "");
        tv_data_shot_value6 = (TextView) view_tv_data_shot_key2
                .findViewById(R.id.tv_data_shot_value3);
        tv_data_shot_value6.setText(woodworkNum + "");

        /*传球*/
        passingStatsView = (PassingStatsHomeView) findViewById(R.id.view_share_single_passing_stats);

        TextView tv_team_goal = (TextView) passingStatsView.findViewById(R.id.tv_team_goal);
        tv_team_goal.setText(context.getString(R.string.passing_stats) + "-" + name);

        // updateStats receives the whole stats object and the match type; the visibility changes
        // that follow run after it.
        passingStatsView.updateStats(stats,matchBean.match_type);

        // Because this runs after updateStats, this block ends up hidden on the share card no
        // matter what updateStats set.
        passingStatsView.findViewById(R.id.rly_match_passing).setVisibility(GONE);

        //仅特定比赛类型显示主队传球分布
        View rly_share_match_passing = passingStatsView.findViewById(R.id.rly_share_match_passing);
        // Only match types 5 and 7 show the passing-distribution block with team A's logo; any
        // other type hides it.
        if (matchBean.match_type==5||matchBean.match_type==7){

            rly_share_match_passing.setVisibility(VISIBLE);

            ImageView img_share_match_passing = (ImageView) passingStatsView.findViewById(R.id.img_share_match_passing);
            Glide.with(context)
                    .load(matchBean.team_a.logo_uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .placeholder(R.drawable.ic_blank_team)
                    .into(img_share_match_passing);
        }else {
            rly_share_match_passing.setVisibility(GONE);
        }

        TextView tv_share_match_passing = (TextView) passingStatsView.findViewById(R.id.tv_share_match_passing);
        if (matchBean.match_type==5||matchBean.match_type==7){
            tv_share_match_passing.setVisibility(VISIBLE);
            // The label is the team name followed by a fixed Chinese suffix, shown under the same
            // match-type rule as the block above.
            tv_share_match_passing.setText(name+"的传球分布");
        }else {
            tv_share_match_passing.setVisibility(GONE);
        }

        /*控球*/
        LinearLayout lly_share_single_control = (LinearLayout) passingStatsView.findViewById(R.id.lly_share_single_control);
        ProgressBar progressControl = (ProgressBar) passingStatsView.findViewById(R.id.progress_share_single_control);
        FrameLayout fly_share_single = (FrameLayout) passingStatsView.findViewById(R.id.fly_share_single_passing);
        // Possession row, progress bar and pass counts are forced visible on every call.
        lly_share_single_control.setVisibility(VISIBLE);
        progressControl.setVisibility(VISIBLE);
        fly_share_single.setVisibility(VISIBLE);
        //控球率数值
        TextView tv_share_single_control = (TextView) lly_share_single_control.findViewById(R.id.tv_share_single_control_rate);
        // Shows "-" when total_match_count is 0; otherwise ctrl_ratio is formatted and suffixed
        // with %.
        tv_share_single_control.setText(stats.team_stats.team_a.total_match_count == 0 ? "-" : BigDecimalUtil.format(stats.team_stats.team_a.ctrl_ratio, 0) + "%");
        //控球率显示
        progressControl.setProgress((int) stats.team_stats.team_a.ctrl_ratio);

        /*传球-三列*/
        TextView tv_data_passing_value4, tv_data_passing_value5, tv_data_passing_value6;
        tv_data_passing_value4 = (TextView) fly_share_single
                .findViewById(R.id.tv_data_passing_value1);//传球总数
        // Total passes are successful plus unsuccessful; 80 and 20 give 100.
        tv_data_passing_value4.setText((stats.team_stats.team_a.successful_pass + stats.team_stats.team_a.unsuccessful_pass) + "");
        tv_data_passing_value5 = (TextView) fly_share_single
                .findViewById(R.id.tv_data_passing_value2);//成功传球
        tv_data_passing_value5.setText(stats.team_stats.team_a.successful_pass + "");
        tv_data_passing_value6 = (TextView) fly_share_single
                .findViewById(R.id.tv_data_passing_value3);//传球成功率
        // The rate shows "-" when there were no passes at all; otherwise the stored
        // passing_accuracy is shown, not a value computed from the counts.
        tv_data_passing_value6.setText((stats.team_stats.team_a.unsuccessful_pass + stats.team_stats.team_a.successful_pass) == 0 ? "-" : BigDecimalUtil.format(stats.team_stats.team_a.passing_accuracy, 0) + "%");

        //防守
        name = TextUtils.isEmpty(matchBean.team_a.short_name) ? matchBean.team_a.name : matchBean.team_a.short_name;
        TextView tv_share_match_single_defense = (TextView) findViewById(R.id.tv_share_match_single_defense);
        // Reuses the same short-or-full team name in the defense section title.
        tv_share_match_single_defense.setText(context.getString(R.string.defense_stats) + "-" + name);

        /*防守-三列*/
        TextView tv_data_defense_value1, tv_data_defense_value2, tv_data_defense_value3;
        // First defense row: tackles won, interceptions and blocks, looked up inside their own
        // container.
        View view_tv_data_defense_key = findViewById(R.id.fly_share_match_single_defense);
        tv_data_defense_value1 = (TextView) view_tv_data_defense_key
                .findViewById(R.id.tv_data_defense_value1);
        tv_data_defense_value1.setText(stats.team_stats.team_a.tackle_won + "");//成功逼抢
        tv_data_defense_value2 = (TextView) view_tv_data_defense_key
                .findViewById(R.id.tv_data_defense_value2);
        tv_data_defense_value2.setText(stats.team_stats.team_a.interception + "");//拦截
        tv_data_defense_value3 = (TextView) view_tv_data_defense_key
                .findViewById(R.id.tv_data_defense_value3);
        tv_data_defense_value3.setText(stats.team_stats.team_a.block + "");//封堵球门

        /*防守-第二行三列*/
        TextView tv_data_defense_2_1, tv_data_defense_2_2, tv_data_defense_2_3;
        // Second defense row: clearances, saves and the card counts.
        View view_tv_data_defense_key2 = findViewById(R.id.fly_share_match_single_defense2);
        tv_data_defense_2_1 = (TextView) view_tv_data_defense_key2
                .findViewById(R.id.tv_data_defense2_value1);
        tv_data_defense_2_1.setText(stats.team_stats.team_a.clearance + "");//解围
        tv_data_defense_2_2 = (TextView) view_tv_data_defense_key2
                .findViewById(R.id.tv_data_defense2_value2);
        tv_data_defense_2_2.setText(stats.team_stats.team_a.save + "");//扑救
        tv_data_defense_2_3 = (TextView) view_tv_data_defense_key2
                .findViewById(R.id.tv_data_defense2_value3);
        // Red count comes first; 0 red and 2 yellow show "0 / 2".
        tv_data_defense_2_3.setText(stats.team_stats.team_a.red_card + " / " + stats.team_stats.team_a.yellow_card);

        // 自定义字体

        tv_share_single_control.setTypeface(tfPlay);

        // The font is applied only to the numeric value views, not to their labels or section
        // titles.
        tv_data_shot_value1.setTypeface(tfPlay);
        tv_data_shot_value2.setTypeface(tfPlay);
        tv_data_shot_value3.setTypeface(tfPlay);

        tv_data_shot_value4.setTypeface(tfPlay);
        tv_data_shot_value5.setTypeface(tfPlay);
        tv_data_shot_value6.setTypeface(tfPlay);

        tv_data_passing_value4.setTypeface(tfPlay);
        tv_data_passing_value5.setTypeface(tfPlay);
        tv_data_passing_value6.setTypeface(tfPlay);

        tv_data_defense_value1.setTypeface(tfPlay);
        tv_data_defense_value2.setTypeface(tfPlay);
        tv_data_defense_value3.setTypeface(tfPlay);

        tv_data_defense_2_1.setTypeface(tfPlay);
        tv_data_defense_2_2.setTypeface(tfPlay);
        tv_data_defense_2_3.setTypeface(tfPlay);

    }
}
