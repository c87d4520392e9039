/*
 * Fills a share card for the visiting team from a MatchDetailBean and a MatchTeamStatsBean. The
 * constructor inflates the layout and caches the header views. bindData then writes the
 * competition header, both teams' logos, names and ratings, the venue, the weather and a score
 * block that depends on the match status. After that it writes team_b's goal list, shot, passing,
 * possession and defense figures into child views that it looks up at call time. The stats bean is
 * changed in place: missing team_stats, team_a or team_b objects are replaced with new empty beans
 * before the figures are read. Logos load asynchronously through Glide, so they can appear after
 * bindData returns.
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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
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
import com.velbetix.openplayer.view.PassingStatsVisitingView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A LinearLayout that inflates its own children, so the caller only needs to construct it and call
 * bindData once the data is ready.
 */
public class ShareMatchTeamVisitingView extends LinearLayout {
    /**
     * Shows the competition short name, or its full name when the short name is empty; without a
     * competition it shows the match name or the friendly-match string.
     */
    TextView singleNameText;
    ImageView singleLogo;
    ImageView teamALogo;
    TextView teamAName;
    FontTextView teamAAttackText;
    FontTextView teamADefenseText;
    FontTextView teamATechniqueText;
    /**
     * Before kickoff dateText and timeText hold the kickoff date and time. Once the match is
     * playing or finished, timeText is reused for the "fs_a-fs_b" score and weekText for a status
     * label.
     */
    FontTextView dateText;
    FontTextView timeText;
    FontTextView weekText;
    /**
     * Penalty shoot-out scores, shown in parentheses such as "(4)". They are hidden whenever both
     * values are zero.
     */
    FontTextView psAText;
    FontTextView psBText;
    /**
     * Winner markers; at most one of them is made visible by the finished and abandoned branches.
     */
    ImageView winAIcon;
    ImageView winBIcon;
    ImageView teamBLogo;
    TextView teamBName;
    FontTextView teamBAttackText;
    FontTextView teamBDefenseText;
    FontTextView teamBTechniqueText;
    TextView venueText;
    ImageView weatherTemperatureIcon;
    FontTextView weatherTemperatureText;
    TextView weatherDesText;
    FontTextView weatherWetText;
    /**
     * Not assigned in the constructor. It stays null until bindData looks it up.
     */
    PassingStatsVisitingView passingStatsView;
    /**
     * Kept for the Glide requests and string lookups inside bindData.
     */
    private Context context;

    /**
     * Inflates share_match_team_b into this layout and resolves the header views. The goal, shot,
     * passing and defense views are looked up later, inside bindData.
     */
    public ShareMatchTeamVisitingView(Context context) {
        super(context);
        this.context = context;
        // attachToRoot is true, so the inflated views become children of this layout, and the
        // findViewById calls that follow can find them straight away.
        LayoutInflater.from(context).inflate(R.layout.share_match_team_b, this, true);
        singleNameText = (TextView) findViewById(R.id.tv_share_match_single_name);
        singleLogo = (ImageView) findViewById(R.id.iv_share_match_single_logo);
        teamALogo = (ImageView) findViewById(R.id.iv_share_team_a_logo);
        teamAName = (TextView) findViewById(R.id.tv_share_team_a_name);
        teamAAttackText = (FontTextView) findViewById(R.id.tv_share_team_att_content);
        teamADefenseText = (FontTextView) findViewById(R.id.tv_share_team_def_content);
        teamATechniqueText = (FontTextView) findViewById(R.id.tv_share_team_tec_content);
        dateText = (FontTextView) findViewById(R.id.tv_date);
        timeText = (FontTextView) findViewById(R.id.tv_time);
        weekText = (FontTextView) findViewById(R.id.tv_week);
        psAText = (FontTextView) findViewById(R.id.tv_ps_a);
        psBText = (FontTextView) findViewById(R.id.tv_ps_b);
        winAIcon = (ImageView) findViewById(R.id.iv_win_a);
        winBIcon = (ImageView) findViewById(R.id.iv_win_b);
        teamBLogo = (ImageView) findViewById(R.id.iv_share_team_b_logo);
        teamBName = (TextView) findViewById(R.id.tv_share_team_b_name);
        teamBAttackText = (FontTextView) findViewById(R.id.tv_team_att_content_visiting);
        teamBDefenseText = (FontTextView) findViewById(R.id.tv_team_def_content_visiting);
        teamBTechniqueText = (FontTextView) findViewById(R.id.tv_team_tec_content_visiting);
        venueText = (TextView) findViewById(R.id.tv_match_venue);
        weatherTemperatureIcon = (ImageView) findViewById(R.id.img_weather_temperature);
        weatherTemperatureText = (FontTextView) findViewById(R.id.tv_weather_temperature);
        weatherDesText = (TextView) findViewById(R.id.tv_weather_des);
        weatherWetText = (FontTextView) findViewById(R.id.tv_weather_wet);
    }

    /**
     * Writes every section in a fixed order: header, logos and names, ratings, venue, weather, the
     * status-specific score block, then the team_b statistics. It expects matchDetail.team_b,
     * matchDetail.status and matchTeamStatsView.goal_records to be non-null, because they are read
     * without checks. Sections whose source object is null, such as venue or weather, are left
     * exactly as they were.
     */
    public void bindData(MatchDetailBean matchDetail, MatchTeamStatsBean matchTeamStatsView) {
        // With a competition, its name is shown and its logo view is made visible. The logo view's
        // image is not set here.
        if (matchDetail.competition != null) {
            // 名称
            singleNameText.setText(!TextUtils.isEmpty(matchDetail.competition.short_name) ? matchDetail.competition.short_name : matchDetail.competition.name);

            singleLogo.setVisibility(View.VISIBLE);
        } else {
            // Without a competition, the logo is hidden and the match's own name is used, or the
            // friendly-match string when that name is empty.
            singleLogo.setVisibility(View.GONE);
            singleNameText.setText(TextUtils.isEmpty(matchDetail.name) ? App.getInstance().getString(R.string.friendly_match) : matchDetail.name);
        }
        // A队标
        if (matchDetail.team_a != null) {
            // Loads team A's logo asynchronously. DiskCacheStrategy.ALL caches both the source and
            // the transformed image. Integer.MIN_VALUE in override is Glide's original-size value,
            // so the image is not scaled to the view's size.
            Glide.with(context)
                    .load(matchDetail.team_a.logo_uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(R.drawable.ic_blank_team)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> animation) {
                            // Runs when the load completes, which can be after bindData has
                            // returned. The drawable is set by hand because the target is a
                            // SimpleTarget, not the ImageView itself.
                            teamALogo.setImageDrawable(drawable);
                        }
                    });
            // A队名称
            teamAName.setText(TextUtils.isEmpty(matchDetail.team_a.short_name) ? matchDetail.team_a.name : matchDetail.team_a.short_name);
        }
        // B队标
        if (matchDetail.team_b != null) {
            // Same asynchronous, original-size load as for team A, with the result written into
            // teamBLogo.
            Glide.with(context)
                    .load(matchDetail.team_b.logo_uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(R.drawable.ic_blank_team)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> animation) {
                            teamBLogo.setImageDrawable(drawable);
                        }
                    });
            // B队名称
            teamBName.setText(TextUtils.isEmpty(matchDetail.team_b.short_name) ? matchDetail.team_b.name : matchDetail.team_b.short_name);
        }
        // A队攻击
        if (!StringUtil.isEmpty(matchDetail.team_a.att)) {
            // Each rating is written only when StringUtil.isEmpty reports false. Otherwise the
            // text from the layout or from an earlier bind stays in place. Appending "" turns the
            // value into a String for setText.
            teamAAttackText.setText(matchDetail.team_a.att + "");
        }
        // A队防守
        if (!StringUtil.isEmpty(matchDetail.team_a.def)) {
            teamADefenseText.setText(matchDetail.team_a.def + "");
        }
        // A队技术
        if (!StringUtil.isEmpty(matchDetail.team_a.tec)) {
            teamATechniqueText.setText(matchDetail.team_a.tec + "");
        }
        // B队攻击
        if (!StringUtil.isEmpty(matchDetail.team_b.att)) {
            // Team B's ratings follow the same rule as team A's, so an empty rating keeps the
            // earlier text.
            teamBAttackText.setText(matchDetail.team_b.att + "");
        }
        // B队防守
        if (!StringUtil.isEmpty(matchDetail.team_b.def)) {
            teamBDefenseText.setText(matchDetail.team_b.def + "");
        }
        // B队技术
        if (!StringUtil.isEmpty(matchDetail.team_b.tec)) {
            teamBTechniqueText.setText(matchDetail.team_b.tec + "");
        }
        // 地点
        if (matchDetail.venue != null) {
            // Builds a single venue line joined with " | ": the stadium name, then the venue name,
            // then the indoor or outdoor label. For example, stadium "North", venue "Park" and
            // type 1 give "North | Park | " followed by the outdoor string. With no names at all,
            // only the label is shown.
            StringBuffer venueStr = new StringBuffer();
            if (matchDetail.stadium != null && !TextUtils.isEmpty(matchDetail.stadium.name)) {
                venueStr.append(matchDetail.stadium.name);
            }
            // The separator goes before the venue name only when a stadium name is already in the
            // buffer, so the line never starts with " | ".
            if (!TextUtils.isEmpty(matchDetail.venue.name)) {
                if (venueStr.length() != 0) {
                    venueStr.append(" | ");
                }
                venueStr.append(matchDetail.venue.name);
            }
            // Venue type 1 means outdoor and every other value indoor. This label is appended in
            // every case, with the separator only when a stadium or venue name came before it.
            if (matchDetail.venue.type == 1) {
                venueStr.append((venueStr.length() != 0 ? " | " : "") + App.getInstance().getString(R.string.out_door));
            } else {
                venueStr.append((venueStr.length() != 0 ? " | " : "") + App.getInstance().getString(R.string.in_door));
            }

            // When matchDetail.venue is null this whole block is skipped, so venueText keeps its
            // earlier visibility and text.
            if (!TextUtils.isEmpty(venueStr)) {
                venueText.setVisibility(View.VISIBLE);
                venueText.setText(venueStr);
            } else {
                venueText.setVisibility(View.GONE);
            }
        }
        // 天气
        if (matchDetail.weather != null) {
            // Only the thermometer icon is toggled here. The temperature text is written only when
            // a temperature is present.
            if (!TextUtils.isEmpty(matchDetail.weather.temperature)) {
                weatherTemperatureText.setText(matchDetail.weather.temperature);
                weatherTemperatureIcon.setVisibility(View.VISIBLE);
            } else {
                weatherTemperatureIcon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(matchDetail.weather.description)) {
                weatherDesText.setText(matchDetail.weather.description);
                weatherDesText.setVisibility(View.VISIBLE);
                // Puts the weather icon on the left of the description text. The icon resource is
                // chosen by MatchUtil.getShareWeatherIconRes from the description string.
                weatherDesText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(MatchUtil.getShareWeatherIconRes(matchDetail.weather.description)), null, null, null);
            } else {
                weatherDesText.setVisibility(View.GONE);
            }
            // Precipitation text is shown only when present, and is hidden otherwise.
            if (!TextUtils.isEmpty(matchDetail.weather.precipitation)) {
                weatherWetText.setText(matchDetail.weather.precipitation);
                weatherWetText.setVisibility(View.VISIBLE);
            } else {
                weatherWetText.setVisibility(View.GONE);
            }
        }
        // 场次状态
        switch (matchDetail.status) {
            // The String switch compares with equals. Any status other than these four matches no
            // case, so the date, time, score, penalty and winner views keep their earlier state.
            // Fixture hides the penalties and winner markers and shows the not-started label with
            // the kickoff date and time.
            case "Fixture": // 未开始
                // 点球
                psAText.setVisibility(View.GONE);
                psBText.setVisibility(View.GONE);
                // 胜利标记
                winAIcon.setVisibility(View.GONE);
                winBIcon.setVisibility(View.GONE);
                // 未开始
                weekText.setText(App.getInstance().getString(R.string.un_start));
                // 日期
                if (!TextUtils.isEmpty(matchDetail.start_at)) {
                    dateText.setText(TimeUtil.toDateString(matchDetail.start_at));
                    timeText.setText(TimeUtil.toTimeString(matchDetail.start_at));
                }
                break;
            // While playing, the winner markers stay hidden and timeText shows the running score.
            // For example, fs_a 2 and fs_b 1 give "2-1". Locale.CHINA pins the number formatting
            // so it does not change with the device locale.
            case "Playing": // 进行中
                // 胜利标记
                winAIcon.setVisibility(View.GONE);
                winBIcon.setVisibility(View.GONE);
                // 点球
                if (matchDetail.ps_a == 0 && matchDetail.ps_b == 0) {
                    psAText.setVisibility(View.GONE);
                    psBText.setVisibility(View.GONE);
                } else {
                    psAText.setVisibility(View.VISIBLE);
                    psBText.setVisibility(View.VISIBLE);
                    psAText.setText(String.format(Locale.CHINA, "(%d)", matchDetail.ps_a));
                    psBText.setText(String.format(Locale.CHINA, "(%d)", matchDetail.ps_b));
                    psAText.setTextSize(matchDetail.ps_a > 9 ? 12 : 14);
                    psBText.setTextSize(matchDetail.ps_b > 9 ? 12 : 14);
                }
                // 比分
                timeText.setText(String.format(Locale.CHINA, "%d-%d", matchDetail.fs_a, matchDetail.fs_b));
                // 时间
                if (matchDetail.match_period != null) {
                    // The period label from MatchUtil is joined with a space to the time that
                    // TimeUtil.toTimeString derives from match_period. With no period, the label
                    // is cleared to an empty string.
                    weekText.setText(MatchUtil.getMatchStatusText(matchDetail.match_period) + " " + TimeUtil.toTimeString(matchDetail.match_period));
                } else {
                    weekText.setText("");
                }
                break;
            // The winner comes from the full-time score, and a level score falls back to the
            // penalties. For example, 1-1 with penalties 4-3 shows the team A marker. Level
            // penalties, including 0-0, show no marker.
            case "Played": // 已结束
                // 显示胜利的一队
                if (matchDetail.fs_a > matchDetail.fs_b) {
                    winAIcon.setVisibility(View.VISIBLE);
                    winBIcon.setVisibility(View.GONE);
                } else if (matchDetail.fs_a < matchDetail.fs_b) {
                    winBIcon.setVisibility(View.VISIBLE);
                    winAIcon.setVisibility(View.GONE);
                } else if (matchDetail.fs_a == matchDetail.fs_b) {
                    if (matchDetail.ps_a > matchDetail.ps_b) {
                        winAIcon.setVisibility(View.VISIBLE);
                        winBIcon.setVisibility(View.GONE);
                    } else if (matchDetail.ps_a < matchDetail.ps_b) {
                        winAIcon.setVisibility(View.GONE);
                        winBIcon.setVisibility(View.VISIBLE);
                    } else {
                        winAIcon.setVisibility(View.GONE);
                        winBIcon.setVisibility(View.GONE);
                    }
                }
                // 点球
                if (matchDetail.ps_a == 0 && matchDetail.ps_b == 0) {
                    psAText.setVisibility(View.GONE);
                    psBText.setVisibility(View.GONE);
                } else {
                    psAText.setVisibility(View.VISIBLE);
                    psBText.setVisibility(View.VISIBLE);
                    psAText.setText(String.format(Locale.CHINA, "(%d)", matchDetail.ps_a));
                    psBText.setText(String.format(Locale.CHINA, "(%d)", matchDetail.ps_b));
                    psAText.setTextSize(matchDetail.ps_a > 9 ? 12 : 14);
                    psBText.setTextSize(matchDetail.ps_b > 9 ? 12 : 14);
                }
                // 比分
                timeText.setText(String.format(Locale.CHINA, "%d-%d", matchDetail.fs_a, matchDetail.fs_b));
                // 比赛结束
                weekText.setText("全场结束");
                // 日期
                if (!TextUtils.isEmpty(matchDetail.start_at)) {
                    // For finished matches, dateText carries both the date and the kickoff time,
                    // because timeText now holds the score.
                    dateText.setVisibility(View.VISIBLE);
                    dateText.setText(TimeUtil.toDateString(matchDetail.start_at) + " " + TimeUtil.toTimeString(matchDetail.start_at));
                } else {
                    dateText.setVisibility(View.GONE);
                }
                break;
            // Abandoned uses the same winner and penalty rules as Played. It shows a fixed
            // abandoned label and only the date, without a time.
            case "Abandoned": // 比赛弃权
                // 显示胜利的一队
                if (matchDetail.fs_a > matchDetail.fs_b) {
                    winAIcon.setVisibility(View.VISIBLE);
                    winBIcon.setVisibility(View.GONE);
                } else if (matchDetail.fs_a < matchDetail.fs_b) {
                    winBIcon.setVisibility(View.VISIBLE);
                    winAIcon.setVisibility(View.GONE);
                } else if (matchDetail.fs_a == matchDetail.fs_b) {
                    if (matchDetail.ps_a > matchDetail.ps_b) {
                        winAIcon.setVisibility(View.VISIBLE);
                        winBIcon.setVisibility(View.GONE);
                    } else if (matchDetail.ps_a < matchDetail.ps_b) {
                        winAIcon.setVisibility(View.GONE);
                        winBIcon.setVisibility(View.VISIBLE);
                    } else {
                        winAIcon.setVisibility(View.GONE);
                        winBIcon.setVisibility(View.GONE);
                    }
                }
                // 点球
                if (matchDetail.ps_a == 0 && matchDetail.ps_b == 0) {
                    psAText.setVisibility(View.GONE);
                    psBText.setVisibility(View.GONE);
                } else {
                    psAText.setVisibility(View.VISIBLE);
                    psBText.setVisibility(View.VISIBLE);
                    psAText.setText(String.format(Locale.CHINA, "(%d)", matchDetail.ps_a));
                    psBText.setText(String.format(Locale.CHINA, "(%d)", matchDetail.ps_b));
                    psAText.setTextSize(matchDetail.ps_a > 9 ? 12 : 14);
                    psBText.setTextSize(matchDetail.ps_b > 9 ? 12 : 14);
                }
                // 比分
                timeText.setText(String.format(Locale.CHINA, "%d-%d", matchDetail.fs_a, matchDetail.fs_b));
                // 比赛弃权
                weekText.setText("比赛弃权");
                // 日期
                if (!TextUtils.isEmpty(matchDetail.start_at)) {
                    dateText.setVisibility(View.VISIBLE);
                    // Unlike the Played branch, no kickoff time is appended here.
                    dateText.setText(TimeUtil.toDateString(matchDetail.start_at));
                } else {
                    dateText.setVisibility(View.GONE);
                }
                break;
        }
        // 技术统计
        if (null == matchTeamStatsView.team_stats) {
            // Fills in missing stats objects on the caller's bean, so the team_b reads further
            // down can use team_stats.team_b without null checks. A missing team gets whatever
            // defaults a new MatchTeamContentBean has.
            matchTeamStatsView.team_stats = new MatchTeamStatsTeamBean();
        }
        if (null == matchTeamStatsView.team_stats.team_a) {
            matchTeamStatsView.team_stats.team_a = new MatchTeamContentBean();
        }
        if (null == matchTeamStatsView.team_stats.team_b) {
            matchTeamStatsView.team_stats.team_b = new MatchTeamContentBean();
        }
        // 进球数据
        final GoalStatsSingleView goalStatsVIew = (GoalStatsSingleView) findViewById(R.id.view_goal_stats_share_single);
        final View subGoalView = findViewById(R.id.sub_goal_1);
        // Flattens the per-player goal records into one entry per goal, keeping only records whose
        // team_id matches team_b.id while ignoring case. A player record with two goals gives two
        // TeamGoalRecord entries that share the player fields but have their own code, minute and
        // set-piece values.
        ArrayList<TeamGoalRecord> teamGoalRecords = new ArrayList<>();
        for (MatchTeamGoalRecordsBean matchTeamGoalRecordsBean : matchTeamStatsView.goal_records) {
            if (matchDetail.team_b.id.equalsIgnoreCase(matchTeamGoalRecordsBean.team_id)) {
                for (MatchTeamGoalsBean matchTeamGoalsBean : matchTeamGoalRecordsBean.goals) {
                    TeamGoalRecord record = new TeamGoalRecord();
                    record.team_id = matchTeamGoalRecordsBean.team_id;
                    record.player_id = matchTeamGoalRecordsBean.player_id;
                    record.shirt_number = matchTeamGoalRecordsBean.shirt_number;
                    record.name = matchTeamGoalRecordsBean.name;
                    record.code = matchTeamGoalsBean.code;
                    record.minute_at = matchTeamGoalsBean.minute_at;
                    record.set_piece = matchTeamGoalsBean.set_piece;
                    teamGoalRecords.add(record);
                }
            }
        }
        // No team_b goals hides both the divider view and the goal list, so no empty section
        // appears.
        if (teamGoalRecords.size() <= 0) {
            subGoalView.setVisibility(GONE);
            goalStatsVIew.setVisibility(GONE);
        } else {
            subGoalView.setVisibility(VISIBLE);
            // The goal view also receives team_b's id, the rule_stopped_watch value and the
            // display name, which uses the short name when present and the full name otherwise.
            goalStatsVIew.setVisibility(VISIBLE);
            // 比赛进球数据
            goalStatsVIew.showGoalRecords(teamGoalRecords, matchDetail.team_b.id, matchDetail.rule_stopped_watch, TextUtils.isEmpty(matchDetail.team_b.short_name) ? matchDetail.team_b.name : matchDetail.team_b.short_name);
        }
        // 射门统计（客队）
        ((TextView) findViewById(R.id.tv_share_match_single_shot)).setText(context.getString(R.string.shot_stats) + "-" + (TextUtils.isEmpty(matchDetail.team_b.short_name) ? matchDetail.team_b.name : matchDetail.team_b.short_name));
        // Total shots are on target plus off target plus woodwork plus blocked; for example 4 + 3
        // + 1 + 2 = 10. Accuracy shows "-" when the total is zero; otherwise it is
        // shooting_accuracy passed through BigDecimalUtil.format with 0 and followed by "%". Both
        // shot rows reuse the same child ids, so each lookup goes through its row container first.
        int totalShot = 0, shotOnTarget = 0, shotOffTarget = 0, blocked = 0, woodwork = 0;
        if (matchTeamStatsView.team_stats != null && matchTeamStatsView.team_stats.team_b != null) {
            shotOnTarget = matchTeamStatsView.team_stats.team_b.shot_on_target;
            shotOffTarget = matchTeamStatsView.team_stats.team_b.shot_off_target;
            blocked = matchTeamStatsView.team_stats.team_b.blocked;
            woodwork = matchTeamStatsView.team_stats.team_b.woodwork;
            totalShot = matchTeamStatsView.team_stats.team_b.shot_off_target + matchTeamStatsView.team_stats.team_b.shot_on_target + matchTeamStatsView.team_stats.team_b.woodwork + matchTeamStatsView.team_stats.team_b.blocked;
        }
        ((TextView) findViewById(R.id.fly_share_match_single_shot).findViewById(R.id.tv_data_shot_value1)).setText(totalShot + "");
        ((TextView) findViewById(R.id.fly_share_match_single_shot).findViewById(R.id.tv_data_shot_value2)).setText(shotOnTarget + "");
        ((TextView) findViewById(R.id.fly_share_match_single_shot).findViewById(R.id.tv_data_shot_value3)).setText(totalShot == 0 ? "-" : BigDecimalUtil.format(matchTeamStatsView.team_stats.team_b.shooting_accuracy, 0) + "%");
        ((TextView) findViewById(R.id.fly_share_match_single_shot2).findViewById(R.id.tv_data_shot_value1)).setText(shotOffTarget + "");
        ((TextView) findViewById(R.id.fly_share_match_single_shot2).findViewById(R.id.tv_data_shot_value2)).setText(blocked + "");
        ((TextView) findViewById(R.id.fly_share_match_single_shot2).findViewById(R.id.tv_data_shot_value3)).setText(woodwork + "");
        // 客队传球统计表
        passingStatsView = (PassingStatsVisitingView) findViewById(R.id.view_share_single_passing_stats);
        ((TextView) passingStatsView.findViewById(R.id.tv_team_goal)).setText(context.getString(R.string.passing_stats) + "-" + (TextUtils.isEmpty(matchDetail.team_b.short_name) ? matchDetail.team_b.name : matchDetail.team_b.short_name));
        // setMatchData runs before the visibility changes below, so those changes apply after whatever
        // setMatchData sets.
        passingStatsView.setMatchData(matchTeamStatsView, matchDetail.match_type);
        // Hides the rly_match_passing section in every case, overriding whatever setMatchData left
        // there.
        passingStatsView.findViewById(R.id.rly_match_passing).setVisibility(View.GONE);
        // Only match types 5 and 7 show the share passing header. It carries team_b's logo, loaded
        // the same asynchronous way as the team logos.
        if (matchDetail.match_type == 5 || matchDetail.match_type == 7) {
            passingStatsView.findViewById(R.id.rly_share_match_passing).setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(matchDetail.team_b.logo_uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(R.drawable.ic_blank_team)
                    .into(new SimpleTarget<GlideDrawable>() {
                        // Writes the logo into the passing header's image view when the load
                        // finishes, looking the view up through passingStatsView at that point.
                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> animation) {
                            ((ImageView) passingStatsView.findViewById(R.id.img_share_match_passing)).setImageDrawable(drawable);
                        }
                    });
        } else {
            passingStatsView.findViewById(R.id.rly_share_match_passing).setVisibility(View.GONE);
        }
        // The same match-type test controls the caption, which is the team name plus a fixed
        // suffix.
        if (matchDetail.match_type == 5 || matchDetail.match_type == 7) {
            passingStatsView.findViewById(R.id.tv_share_match_passing).setVisibility(View.VISIBLE);
            ((TextView) passingStatsView.findViewById(R.id.tv_share_match_passing)).setText((TextUtils.isEmpty(matchDetail.team_b.short_name) ? matchDetail.team_b.name : matchDetail.team_b.short_name) + "的传球分布");
        } else {
            passingStatsView.findViewById(R.id.tv_share_match_passing).setVisibility(View.GONE);
        }
        // These three blocks are forced visible whatever setMatchData did with them, and are then
        // filled with team_b's figures.
        LinearLayout controlLayout = (LinearLayout) passingStatsView.findViewById(R.id.lly_share_single_control);
        ProgressBar controlProgressBar = (ProgressBar) passingStatsView.findViewById(R.id.progress_share_single_control);
        FrameLayout passingLayout = (FrameLayout) passingStatsView.findViewById(R.id.fly_share_single_passing);
        // The visibility is set before the values are written, so the blocks always appear even
        // when every figure is zero.
        controlLayout.setVisibility(View.VISIBLE);
        controlProgressBar.setVisibility(View.VISIBLE);
        passingLayout.setVisibility(View.VISIBLE);
        ((TextView) controlLayout.findViewById(R.id.tv_share_single_control_rate)).setText(matchTeamStatsView.team_stats.team_b.total_match_count == 0 ? "-" : BigDecimalUtil.format(matchTeamStatsView.team_stats.team_b.ctrl_ratio, 0) + "%");
        // The possession rate shows "-" when total_match_count is zero. The bar takes ctrl_ratio
        // cut down to an int, so 57.8 becomes 57. The pass total is successful plus unsuccessful,
        // and pass accuracy shows "-" when that total is zero.
        controlProgressBar.setProgress((int) matchTeamStatsView.team_stats.team_b.ctrl_ratio);
        ((TextView) passingLayout.findViewById(R.id.tv_data_passing_value1)).setText((matchTeamStatsView.team_stats.team_b.successful_pass + matchTeamStatsView.team_stats.team_b.unsuccessful_pass) + "");
        ((TextView) passingLayout.findViewById(R.id.tv_data_passing_value2)).setText(matchTeamStatsView.team_stats.team_b.successful_pass + "");
        ((TextView) passingLayout.findViewById(R.id.tv_data_passing_value3)).setText((matchTeamStatsView.team_stats.team_b.unsuccessful_pass + matchTeamStatsView.team_stats.team_b.successful_pass) == 0 ? "-" : BigDecimalUtil.format(matchTeamStatsView.team_stats.team_b.passing_accuracy, 0) + "%");
        // 防守数据
        ((TextView) findViewById(R.id.tv_share_match_single_defense)).setText(context.getString(R.string.defense_stats) + "-" + (TextUtils.isEmpty(matchDetail.team_b.short_name) ? matchDetail.team_b.name : matchDetail.team_b.short_name));
        ((TextView) findViewById(R.id.fly_share_match_single_defense).findViewById(R.id.tv_data_defense_value1)).setText(matchTeamStatsView.team_stats.team_b.tackle_won + "");
        ((TextView) findViewById(R.id.fly_share_match_single_defense).findViewById(R.id.tv_data_defense_value2)).setText(matchTeamStatsView.team_stats.team_b.interception + "");
        ((TextView) findViewById(R.id.fly_share_match_single_defense).findViewById(R.id.tv_data_defense_value3)).setText(matchTeamStatsView.team_stats.team_b.block + "");
        ((TextView) findViewById(R.id.fly_share_match_single_defense2).findViewById(R.id.tv_data_defense2_value1)).setText(matchTeamStatsView.team_stats.team_b.clearance + "");
        ((TextView) findViewById(R.id.fly_share_match_single_defense2).findViewById(R.id.tv_data_defense2_value2)).setText(matchTeamStatsView.team_stats.team_b.save + "");
        ((TextView) findViewById(R.id.fly_share_match_single_defense2).findViewById(R.id.tv_data_defense2_value3)).setText(matchTeamStatsView.team_stats.team_b.red_card + " / " + matchTeamStatsView.team_stats.team_b.yellow_card);
        // The bundled bold font is loaded from assets on every bindData call. It is applied to the
        // numeric value views, including those that may show "-".
        final Typeface tf = Typeface.createFromAsset(App.getInstance().getResources().getAssets(), "fonts/JohnstonITCStd-Bold.otf");
        ((TextView) controlLayout.findViewById(R.id.tv_share_single_control_rate)).setTypeface(tf);
        ((TextView) findViewById(R.id.fly_share_match_single_shot).findViewById(R.id.tv_data_shot_value1)).setTypeface(tf);
        ((TextView) findViewById(R.id.fly_share_match_single_shot).findViewById(R.id.tv_data_shot_value2)).setTypeface(tf);
        ((TextView) findViewById(R.id.fly_share_match_single_shot).findViewById(R.id.tv_data_shot_value3)).setTypeface(tf);
        ((TextView) findViewById(R.id.fly_share_match_single_shot2).findViewById(R.id.tv_data_shot_value1)).setTypeface(tf);
        ((TextView) findViewById(R.id.fly_share_match_single_shot2).findViewById(R.id.tv_data_shot_value2)).setTypeface(tf);
        ((TextView) findViewById(R.id.fly_share_match_single_shot2).findViewById(R.id.tv_data_shot_value3)).setTypeface(tf);
        ((TextView) passingLayout.findViewById(R.id.tv_data_passing_value1)).setTypeface(tf);
        ((TextView) passingLayout.findViewById(R.id.tv_data_passing_value2)).setTypeface(tf);
        ((TextView) passingLayout.findViewById(R.id.tv_data_passing_value3)).setTypeface(tf);
        ((TextView) findViewById(R.id.fly_share_match_single_defense).findViewById(R.id.tv_data_defense_value1)).setTypeface(tf);
        ((TextView) findViewById(R.id.fly_share_match_single_defense).findViewById(R.id.tv_data_defense_value2)).setTypeface(tf);
        ((TextView) findViewById(R.id.fly_share_match_single_defense).findViewById(R.id.tv_data_defense_value3)).setTypeface(tf);
        ((TextView) findViewById(R.id.fly_share_match_single_defense2).findViewById(R.id.tv_data_defense2_value1)).setTypeface(tf);
        ((TextView) findViewById(R.id.fly_share_match_single_defense2).findViewById(R.id.tv_data_defense2_value2)).setTypeface(tf);
        ((TextView) findViewById(R.id.fly_share_match_single_defense2).findViewById(R.id.tv_data_defense2_value3)).setTypeface(tf);
    }
}
