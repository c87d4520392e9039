/*
 * Renders one match's header card: the competition, both teams with their ratings and logos, the
 * venue and weather, and a centre block whose wording depends on the match status. Only the
 * (Context, AttributeSet) constructor inflates the layout and looks up the child views; the other
 * two leave every view field null. The host calls bindMatch, which fills each section in turn,
 * then switches on the status to choose how the centre score, status and date views read. While
 * binding, the team ids and display names are cached so that a later tap on either team block can
 * open TeamActivity for that team.
 */
package com.velbetix.openplayer.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.team.TeamActivity;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.entity.TeamBean;
import com.velbetix.openplayer.util.MatchUtil;

import java.util.Locale;

public class MatchOverviewView extends FrameLayout implements View.OnClickListener {

    private static final String TAG = "MatchOverviewView";
    /**
     * Set by bindMatch and used by onClick to launch the team screen; stays null until the first
     * bind, so taps before then do nothing.
     */
    private Activity activity;
    private RelativeLayout titleLayout;
    private ImageView competitionLogo;
    private TextView competitionName;
    /**
     * 两边球队逻辑
     */
    private LinearLayout teamALayout;
    private LinearLayout teamBLayout;

    /**
     * 进行时比分
     */
    private ImageView teamALogo;
    private TextView teamAName;
    private TextView statusText;
    private TextView scoreText;
    private TextView dateText;

    /**
     * 点球比分
     */
    private TextView penaltyScoreA;
    private TextView penaltyScoreB;

    /**
     * 胜利图标
     */
    private ImageView winIconA;
    private ImageView winIconB;

    private ImageView teamBLogo;
    private TextView teamBName;

    /**
     * 球队数据
     */
    private TextView teamAAttackText;
    private TextView teamADefenceText;
    private TextView teamATechText;
    private TextView teamBAttackText;
    private TextView teamBDefenceText;
    private TextView teamBTechText;

    /**
     *比赛详情
     */
    private TextView venueText;
    private ImageView weatherIcon;
    private TextView temperatureText;
    private TextView weatherDesText;
    private TextView humidityText;

    /**
     * Filled by showTeamA and showTeamB and read only by onClick as intent extras; they stay at
     * their previous values, or null, when a team is missing from the bound match.
     */
    private String teamAId;
    private String teamBId;
    private String teamAShortName;
    private String teamBShortName;

    public MatchOverviewView(Context context) {
        super(context);
    }

    public MatchOverviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view with attachToRoot true makes the layout's root a child of this
        // FrameLayout, so every findViewById below searches the inflated tree.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_match_overview, this, true);

        titleLayout = (RelativeLayout) v.findViewById(R.id.rly_match_title);
        competitionLogo = (ImageView) v.findViewById(R.id.iv_match_logo);
        competitionName = (TextView) v.findViewById(R.id.tv_match_name);
        teamALayout = (LinearLayout) v.findViewById(R.id.lly_match_team_a);
        teamBLayout = (LinearLayout) v.findViewById(R.id.lly_match_team_b);
        teamALogo = (ImageView) v.findViewById(R.id.iv_info_team_a_logo);
        teamAName = (TextView) v.findViewById(R.id.tv_info_team_a_name);
        statusText = (TextView) v.findViewById(R.id.tv_week);
        scoreText = (TextView) v.findViewById(R.id.tv_time);
        dateText = (TextView) v.findViewById(R.id.tv_date);
        penaltyScoreA = (TextView) v.findViewById(R.id.tv_ps_a);
        penaltyScoreB = (TextView) v.findViewById(R.id.tv_ps_b);
        winIconA = (ImageView) v.findViewById(R.id.iv_win_a);
        winIconB = (ImageView) v.findViewById(R.id.iv_win_b);
        teamBLogo = (ImageView) v.findViewById(R.id.iv_share_team_b_logo);
        teamBName = (TextView) v.findViewById(R.id.tv_share_team_b_name);

        teamAAttackText = (TextView) v.findViewById(R.id.tv_team_att_content);
        teamADefenceText = (TextView) v.findViewById(R.id.tv_team_def_content);
        teamATechText = (TextView) v.findViewById(R.id.tv_share_team_tec_content);
        teamBAttackText = (TextView) v.findViewById(R.id.tv_team_att_content_visiting);
        teamBDefenceText = (TextView) v.findViewById(R.id.tv_team_def_content_visiting);
        teamBTechText = (TextView) v.findViewById(R.id.tv_team_tec_content_visiting);
        venueText = (TextView) v.findViewById(R.id.tv_match_venue);
        weatherIcon = (ImageView) v.findViewById(R.id.img_weather_temperature);
        temperatureText = (TextView) v.findViewById(R.id.tv_weather_temperature);
        weatherDesText = (TextView) v.findViewById(R.id.tv_weather_des);
        humidityText = (TextView) v.findViewById(R.id.tv_weather_wet);

        // Both team blocks share this view as listener; onClick tells them apart by view id.
        teamALayout.setOnClickListener(this);
        teamBLayout.setOnClickListener(this);
    }

    public MatchOverviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fills every section from one MatchDetailBean. The teams must be shown before any click
     * handling, since showTeamA and showTeamB store the ids that onClick sends. Sections that find
     * a null or empty value often leave the view unchanged, so rebinding the same view can keep
     * text from an earlier match.
     */
    public void bindMatch(@NonNull final MatchDetailBean match, Activity activity) {

        // 获取数据源页面
        this.activity = activity;

        // 显示比赛所属赛事
        showCompetition(match, activity);

        // 显示主队信息
        showTeamA(match.team_a, activity);

        // 显示客队信息
        showTeamB(match.team_b, activity);

        // 显示场馆信息 & 天气信息
        showVenueAndWeather(match);

        // A string switch throws NullPointerException when status is null, so the bean must carry
        // a status. Any value not listed falls to default and leaves the score, status and date
        // views as they were.
        switch (match.status) {

            case "Fixture":
                // 未开赛（赛前）
                showFixture(match.start_at);
                break;

            case "Playing":
                // 比赛进行时 & 半场
                showPlaying(match);
                break;

            case "Played":
                // 全场结束
                showPlayed(match);
                break;

            case "Abandoned":
                // 比赛弃权
                showAbandoned(match);
                break;

            case "Postponed":
                showPostponed(match);
                // 比赛延期
                break;

            case "Cancelled":
                // 比赛取消
                showCancelled(match);
                break;

            default:
                break;
        }
    }

    /**
     * Prefers the competition's short name and falls back to its full name. With no competition
     * the logo is hidden and the title becomes the match's own name, or the friendly-match string
     * when that name is empty.
     */
    private void showCompetition(@NonNull MatchDetailBean match, Activity activity) {

        if (match.competition != null) {

            competitionName.setText(!TextUtils.isEmpty(match.competition.short_name) ? match.competition.short_name : match.competition.name);
            competitionLogo.setVisibility(View.VISIBLE);

        } else {
            competitionLogo.setVisibility(View.GONE);
            competitionName.setText(TextUtils.isEmpty(match.name) ? App.getInstance().getString(R.string.friendly_match) : match.name);
        }
    }

    /**
     * Builds one line joined by "  |  ": stadium name, then venue name, then outdoor or indoor.
     * For example, stadium "A", venue "B" and type 1 give "A  |  B  |  " followed by the outdoor
     * string. When there is no venue, venueText is not touched.
     */
    private void showVenueAndWeather(MatchDetailBean match) {

        StringBuffer venueInfo = new StringBuffer();

        if (match.stadium != null && !TextUtils.isEmpty(match.stadium.name)) {
            venueInfo.append(match.stadium.name);
        }
        if (match.venue != null) {
            if (!TextUtils.isEmpty(match.venue.name)) {
                if (venueInfo.length() != 0) {
                    venueInfo.append("  |  ");
                }
                venueInfo.append(match.venue.name);
            }
            if (venueInfo.length() != 0) {
                venueInfo.append("  |  ");
            }
            // Only type 1 counts as outdoor; every other value, including 0, is shown as indoor.
            if (match.venue.type == 1) {
                venueInfo.append(App.getInstance().getString(R.string.out_door));
            } else {
                venueInfo.append(App.getInstance().getString(R.string.in_door));
            }
            if (!TextUtils.isEmpty(venueInfo)) {
                venueText.setVisibility(View.VISIBLE);
                venueText.setText(venueInfo);
            } else {
                venueText.setVisibility(View.GONE);
            }
        }

        // Each weather field is checked on its own, so a partial weather record shows only the
        // parts it has. A null weather object leaves all weather views unchanged.
        if (match.weather != null) {

            if (!TextUtils.isEmpty(match.weather.temperature)) {
                temperatureText.setText(match.weather.temperature);
                weatherIcon.setVisibility(View.VISIBLE);
            } else {
                weatherIcon.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(match.weather.description)) {
                weatherDesText.setText(match.weather.description);
                weatherDesText.setVisibility(View.VISIBLE);
                // The left-hand icon is picked by MatchUtil from the description text itself, so
                // the icon and the wording always come from the same value.
                weatherDesText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(MatchUtil.getWeatherIconRes(match.weather.description)), null, null, null);
            } else {
                weatherDesText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(match.weather.humidity)) {
                // Humidity arrives as bare text and gets the percent sign here, so "65" shows as
                // "65%".
                humidityText.setText(match.weather.humidity + "%");
                humidityText.setVisibility(View.VISIBLE);
            } else {
                humidityText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Before kickoff there is no score, so the score slot shows the kickoff time and the date line
     * shows the kickoff day. The penalty and win markers are hidden because a rebind may follow a
     * finished match. An empty start time leaves both views as they were.
     */
    private void showFixture(String startAt) {
        penaltyScoreA.setVisibility(View.GONE);
        penaltyScoreB.setVisibility(View.GONE);
        winIconA.setVisibility(View.GONE);
        winIconB.setVisibility(View.GONE);
        statusText.setText(App.getInstance().getString(R.string.un_start));
        if (!TextUtils.isEmpty(startAt)) {
            dateText.setText(TimeUtil.toDateString(startAt));
            scoreText.setText(TimeUtil.toTimeString(startAt));
        }
    }

    /**
     * Shows the running full-time score as "home-away", for example 2 and 1 give "2-1". Win icons
     * are hidden because no winner exists yet.
     */
    private void showPlaying(MatchDetailBean match) {
        winIconA.setVisibility(View.GONE);
        winIconB.setVisibility(View.GONE);
        showPenaltyScore(match);
        scoreText.setText(String.format(Locale.CHINA, "%d-%d", match.fs_a, match.fs_b));
        if (match.match_period != null) {
            // The period label is followed by the period value passed through the time formatter,
            // separated by a space.
            statusText.setText(MatchUtil.getMatchStatusText(match.match_period) + " " + TimeUtil.toTimeString(match.match_period));
        } else {
            statusText.setText("");
        }
        // The date line depends on rule_stopped_watch: 0 with a nonzero playing minute shows the
        // start date and time, 1 shows the literal in-progress text. Any other combination, such
        // as 0 with minute 0, leaves the date line unchanged.
        if (match.rule_stopped_watch == 0 && match.playing_minute != 0) {
            dateText.setText(TimeUtil.toDateString(match.start_at) + " " + TimeUtil.toTimeString(match.start_at));
        } else if (match.rule_stopped_watch == 1) {
            dateText.setText("进行中");
        }
    }

    /**
     * Chooses the winner by full-time score first and by penalty score only on a draw. For
     * example, 1-1 with penalties 4-3 marks team A, while 1-1 with penalties 0-0 shows no icon.
     */
    private void showPlayed(MatchDetailBean match) {
        if (match.fs_a > match.fs_b) {
            winIconA.setVisibility(View.VISIBLE);
            winIconB.setVisibility(View.GONE);
        } else if (match.fs_a < match.fs_b) {
            winIconB.setVisibility(View.VISIBLE);
            winIconA.setVisibility(View.GONE);
        } else if (match.fs_a == match.fs_b) {
            if (match.ps_a > match.ps_b) {
                winIconA.setVisibility(View.VISIBLE);
                winIconB.setVisibility(View.GONE);
            } else if (match.ps_a < match.ps_b) {
                winIconA.setVisibility(View.GONE);
                winIconB.setVisibility(View.VISIBLE);
            } else {
                winIconA.setVisibility(View.GONE);
                winIconB.setVisibility(View.GONE);
            }
        }
        // Runs after the icon choice; it only changes the penalty views and does not affect which
        // icon is shown.
        showPenaltyScore(match);
        scoreText.setText(String.format(Locale.CHINA, "%d-%d", match.fs_a, match.fs_b));
        statusText.setText("全场结束");
        if (!TextUtils.isEmpty(match.start_at)) {
            dateText.setVisibility(View.VISIBLE);
            dateText.setText(TimeUtil.toDateString(match.start_at) + " " + TimeUtil.toTimeString(match.start_at));
        } else {
            dateText.setVisibility(View.GONE);
        }
    }

    /**
     * Penalties count as absent only when both sides are 0; any other pair shows both in brackets,
     * for example "(4)" and "(3)".
     */
    private void showPenaltyScore(MatchDetailBean match) {
        if (match.ps_a == 0 && match.ps_b == 0) {
            penaltyScoreA.setVisibility(View.GONE);
            penaltyScoreB.setVisibility(View.GONE);
        } else {
            penaltyScoreA.setVisibility(View.VISIBLE);
            penaltyScoreB.setVisibility(View.VISIBLE);
            penaltyScoreA.setText(String.format(Locale.CHINA, "(%d)", match.ps_a));
            penaltyScoreB.setText(String.format(Locale.CHINA, "(%d)", match.ps_b));
            // setTextSize takes scaled pixels here; a two-digit count such as 10 becomes "(10)" at
            // 12 to fit the slot, while single digits stay at 14.
            penaltyScoreA.setTextSize(match.ps_a > 9 ? 12f : 14f);
            penaltyScoreB.setTextSize(match.ps_b > 9 ? 12f : 14f);
        }
    }

    /**
     * Uses the same winner rule as a completed match, since an abandoned match can still carry a
     * result. The date line shows only the day, without the time.
     */
    private void showAbandoned(MatchDetailBean match) {
        if (match.fs_a > match.fs_b) {
            winIconA.setVisibility(View.VISIBLE);
            winIconB.setVisibility(View.GONE);
        } else if (match.fs_a < match.fs_b) {
            winIconB.setVisibility(View.VISIBLE);
            winIconA.setVisibility(View.GONE);
        } else if (match.fs_a == match.fs_b) {
            if (match.ps_a > match.ps_b) {
                winIconA.setVisibility(View.VISIBLE);
                winIconB.setVisibility(View.GONE);
            } else if (match.ps_a < match.ps_b) {
                winIconA.setVisibility(View.GONE);
                winIconB.setVisibility(View.VISIBLE);
            } else {
                winIconA.setVisibility(View.GONE);
                winIconB.setVisibility(View.GONE);
            }
        }
        showPenaltyScore(match);
        scoreText.setText(String.format(Locale.CHINA, "%d-%d", match.fs_a, match.fs_b));
        statusText.setText("比赛弃权");
        if (!TextUtils.isEmpty(match.start_at)) {
            dateText.setVisibility(View.VISIBLE);
            dateText.setText(TimeUtil.toDateString(match.start_at));
        } else {
            dateText.setVisibility(View.GONE);
        }
    }

    /**
     * Like the fixture layout, the score slot shows the planned start time instead of a score. The
     * penalty views are not touched here, so they keep whatever an earlier bind set.
     */
    private void showCancelled(MatchDetailBean match) {
        winIconA.setVisibility(View.GONE);
        winIconB.setVisibility(View.GONE);
        statusText.setText("比赛取消");
        if (!TextUtils.isEmpty(match.start_at)) {
            dateText.setText(TimeUtil.toDateString(match.start_at));
            scoreText.setText(TimeUtil.toTimeString(match.start_at));
        }
    }

    /**
     * Unlike a cancelled match, a postponed one keeps the score text in the centre slot and shows
     * both the start date and time below it.
     */
    private void showPostponed(MatchDetailBean match) {
        winIconA.setVisibility(View.GONE);
        winIconB.setVisibility(View.GONE);
        scoreText.setText(String.format(Locale.CHINA, "%d-%d", match.fs_a, match.fs_b));
        statusText.setText("比赛延迟");
        if (!TextUtils.isEmpty(match.start_at)) {
            dateText.setVisibility(View.VISIBLE);
            dateText.setText(TimeUtil.toDateString(match.start_at) + " " + TimeUtil.toTimeString(match.start_at));
        } else {
            dateText.setVisibility(View.GONE);
        }
    }

    /**
     * Caches team A's id and display name for onClick, then writes the attack, defence and
     * technique ratings. Each rating is written only when present, so a missing value keeps the
     * view's previous text. The logo and name are loaded last.
     */
    private void showTeamA(TeamBean team, Activity activity) {

        if (team != null) {
            teamAId = team.id;
            teamAShortName = TextUtils.isEmpty(team.short_name) ? team.name : team.short_name;
        }

        if (team != null && !StringUtil.isEmpty(team.att)) {
            // Concatenation turns the rating into text whatever its field type, so setText
            // receives a String.
            teamAAttackText.setText(team.att + "");
        }

        if (team != null && !StringUtil.isEmpty(team.def)) {
            teamADefenceText.setText(team.def + "");
        }

        if (team != null && !StringUtil.isEmpty(team.tec)) {
            teamATechText.setText(team.tec + "");
        }

        loadTeamLogo(team, activity, teamALogo, teamAName);
    }

    /**
     * Mirrors showTeamA for the away side, using the team B views and the team B cache read by
     * onClick.
     */
    private void showTeamB(TeamBean team, Activity activity) {

        if (team != null) {
            teamBId = team.id;
            teamBShortName = TextUtils.isEmpty(team.short_name) ? team.name : team.short_name;
        }

        if (team != null && !StringUtil.isEmpty(team.att)) {
            teamBAttackText.setText(team.att + "");
        }

        if (team != null && !StringUtil.isEmpty(team.def)) {
            teamBDefenceText.setText(team.def + "");
        }

        if (team != null && !StringUtil.isEmpty(team.tec)) {
            teamBTechText.setText(team.tec + "");
        }

        loadTeamLogo(team, activity, teamBLogo, teamBName);
    }

    /**
     * Shared by both team sections; the ImageView and TextView passed in decide which side is
     * filled. A null team only logs an error and leaves that side's logo and name unchanged.
     */
    private void loadTeamLogo(TeamBean team, Activity activity, ImageView teamLogo, TextView teamName) {
        if (team != null) {
            // Integer.MIN_VALUE keeps the original image size
            Glide.with(activity).load(team.logo_uri).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(R.drawable.ic_blank_team).into(teamLogo);
            // Uses the same short-name-else-full-name rule that is cached for onClick, so the
            // visible label and the intent extra match.
            teamName.setText(TextUtils.isEmpty(team.short_name) ? team.name : team.short_name);
        } else {
            LogUtil.error(TAG, " team is null");
        }
    }

    @Override
    public void onClick(View v) {

        // A click before any bindMatch call has no Activity to start from, so it is ignored.
        if (activity == null) {
            return;
        }
        // The two cases match the layout ids given click listeners in the constructor. The extras
        // carry whatever the last bind cached, which can be null if that team was absent.
        switch (v.getId()) {
            case R.id.lly_match_team_a:
                activity.startActivity(new Intent(activity, TeamActivity.class)
                        .putExtra("team_id", teamAId)
                        .putExtra("team_short_name", teamAShortName));
                break;
            case R.id.lly_match_team_b:
                activity.startActivity(new Intent(activity, TeamActivity.class)
                        .putExtra("team_id", teamBId)
                        .putExtra("team_short_name", teamBShortName));
                break;
        }
    }
}
