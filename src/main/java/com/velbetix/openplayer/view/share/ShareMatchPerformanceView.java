/*
 * Fills a shareable match summary card from one MatchDetailBean: competition, both teams' logos,
 * names and attack/defence/technique values, venue, weather, and a middle block whose content
 * depends on the match status. The one-argument constructor inflates share_match_performance into
 * this LinearLayout and assigns the view fields with findViewById. bindMatchDetail then writes
 * into those fields, so it must run after that constructor. Each section is written only when its
 * part of the bean is present. Views whose data is absent keep whatever they showed before, except
 * where a branch sets them to GONE.
 */
package com.velbetix.openplayer.view.share;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.adapter.PlayerPanelAdapter;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.entity.MatchPlayerStatsContentBean;
import com.velbetix.openplayer.util.MatchUtil;

import java.util.ArrayList;
import java.util.Locale;

public class ShareMatchPerformanceView extends LinearLayout {
    //赛事信息相关控件
    private TextView competitionName;

    private ImageView competitionLogo;

    /**
     * Although these fields carry BindView annotations, the ones bindMatchDetail uses are assigned
     * explicitly in the one-argument constructor. competitionName and competitionLogo resolve the
     * same ids as the single-name and single-logo fields here.
     */
    @Nullable @BindView(R.id.tv_share_match_single_name)
    TextView tvShareMatchSingleName;

    @Nullable @BindView(R.id.iv_share_match_single_logo)
    ImageView ivShareMatchSingleLogo;

    @Nullable @BindView(R.id.rly_match_time)
    RelativeLayout rlyMatchTime;

    @Nullable @BindView(R.id.rly_share_match_single_title)
    RelativeLayout rlyShareMatchSingleTitle;

    //A队伍相关控件
    @Nullable @BindView(R.id.iv_share_team_a_logo)
    ImageView ivShareTeamALogo;

    @Nullable @BindView(R.id.tv_share_team_a_name)
    TextView tvShareTeamAName;

    @Nullable @BindView(R.id.tv_share_team_att_content)
    TextView tvShareTeamAttContent;

    @Nullable @BindView(R.id.tv_share_team_def_content)
    TextView tvShareTeamDefContent;

    @Nullable @BindView(R.id.tv_share_team_tec_content)
    TextView tvShareTeamTecContent;

    @Nullable @BindView(R.id.tv_share_team_att_a)
    TextView tvShareTeamAttA;

    @Nullable @BindView(R.id.tv_share_team_def_a)
    TextView tvShareTeamDefA;

    @Nullable @BindView(R.id.tv_share_team_tec_a)
    TextView tvShareTeamTecA;

    @Nullable @BindView(R.id.rly_share_team_a_ability)
    RelativeLayout rlyShareTeamAAbility;

    //中间信息相关控件
    @Nullable @BindView(R.id.tv_date)
    TextView tvDate;

    @Nullable @BindView(R.id.tv_time)
    TextView tvTime;

    @Nullable @BindView(R.id.tv_week)
    TextView tvWeek;

    @Nullable @BindView(R.id.tv_ps_a)
    TextView tvPsA;

    @Nullable @BindView(R.id.tv_ps_b)
    TextView tvPsB;

    @Nullable @BindView(R.id.iv_win_a)
    ImageView ivWinA;

    @Nullable @BindView(R.id.iv_win_b)
    ImageView ivWinB;

    //B队伍相关控件
    @Nullable @BindView(R.id.lly_match_team_b)
    LinearLayout llyMatchTeamB;

    @Nullable @BindView(R.id.iv_share_team_b_logo)
    ImageView ivShareTeamBLogo;

    @Nullable @BindView(R.id.tv_share_team_b_name)
    TextView tvShareTeamBName;

    @Nullable @BindView(R.id.rly_team_ability_visiting)
    RelativeLayout rlyTeamAbilityVisiting;

    @Nullable @BindView(R.id.tv_team_att_content_visiting)
    TextView tvTeamAttContentVisiting;

    @Nullable @BindView(R.id.tv_team_def_content_visiting)
    TextView tvTeamDefContentVisiting;

    @Nullable @BindView(R.id.tv_team_tec_content_visiting)
    TextView tvTeamTecContentVisiting;

    @Nullable @BindView(R.id.tv_team_att_visiting)
    TextView tvTeamAttVisiting;

    @Nullable @BindView(R.id.tv_team_def_visiting)
    TextView tvTeamDefVisiting;

    @Nullable @BindView(R.id.tv_team_tec_visiting)
    TextView tvTeamTecVisiting;

    @Nullable @BindView(R.id.lly_share_match_single_weather)
    LinearLayout llyShareMatchSingleWeather;

    @Nullable @BindView(R.id.tv_match_venue)
    TextView tvMatchVenue;

    @Nullable @BindView(R.id.img_weather_temperature)
    ImageView imgWeatherTemperature;

    @Nullable @BindView(R.id.tv_weather_temperature)
    TextView tvWeatherTemperature;

    @Nullable @BindView(R.id.tv_weather_des)
    TextView tvWeatherDes;

    @Nullable @BindView(R.id.tv_weather_wet)
    TextView tvWeatherWet;

    private PlayerPanelAdapter playerPanelAdapter;

    @Nullable @BindView(R.id.lly_share_match_performance)
    LinearLayout llyShareMatchPerformance;

    private ArrayList<MatchPlayerStatsContentBean> playerStatsA = new ArrayList<>();
    private ArrayList<MatchPlayerStatsContentBean> playerStatsB = new ArrayList<>();
    private RecyclerView.LayoutManager layoutManager;

    @Nullable @BindView(R.id.lly_share_match_single_team_a)
    LinearLayout llyShareMatchSingleTeamA;

    @Nullable @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private boolean loaded = false;

    /**
     * The Context from the one-argument constructor; Glide uses it to load both team logos.
     */
    private Context context;

    private String cachedText;

    /**
     * Builds the view in code. Each field bindMatchDetail touches is looked up here, so this
     * constructor is the one to use before binding.
     */
    public ShareMatchPerformanceView(Context context) {
        super(context);
        this.context = context;
        // Passing true for attachToRoot adds the inflated layout as children of this view. The
        // findViewById calls below can only find the children after this step.
        LayoutInflater.from(context).inflate(R.layout.share_match_performance, this, true);
        // These two fields point at the same ids as tvShareMatchSingleName and
        // ivShareMatchSingleLogo, and bindMatchDetail writes the competition through them.
        competitionName = (TextView) findViewById(R.id.tv_share_match_single_name);
        competitionLogo = (ImageView) findViewById(R.id.iv_share_match_single_logo);
        ivShareTeamALogo = (ImageView) findViewById(R.id.iv_share_team_a_logo);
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
        ivShareTeamBLogo = (ImageView) findViewById(R.id.iv_share_team_b_logo);
        tvShareTeamBName = (TextView) findViewById(R.id.tv_share_team_b_name);
        tvTeamAttContentVisiting = (TextView) findViewById(R.id.tv_team_att_content_visiting);
        tvTeamDefContentVisiting = (TextView) findViewById(R.id.tv_team_def_content_visiting);
        tvTeamTecContentVisiting = (TextView) findViewById(R.id.tv_team_tec_content_visiting);
        tvMatchVenue = (TextView) findViewById(R.id.tv_match_venue);
        imgWeatherTemperature = (ImageView) findViewById(R.id.img_weather_temperature);
        tvWeatherTemperature = (TextView) findViewById(R.id.tv_weather_temperature);
        tvWeatherDes = (TextView) findViewById(R.id.tv_weather_des);
        tvWeatherWet = (TextView) findViewById(R.id.tv_weather_wet);
    }

    /**
     * Passes the attributes to LinearLayout only. Inflation and the view lookups happen in the
     * one-argument constructor.
     */
    public ShareMatchPerformanceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareMatchPerformanceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 比赛详情基本数据绑定
     * @param matchDetailBean -本场比赛的基本数据
     */
    public void bindMatchDetail(MatchDetailBean matchDetailBean, ArrayList<MatchPlayerStatsContentBean> playerStatsBeanArrayList, String time) {
        //赛事名称和赛事logo
        if (matchDetailBean.competition != null) {
            // Prefers the competition's short name and falls back to the full name. For example, a
            // short_name of "" shows the name field instead.
            competitionName.setText(TextUtils.isEmpty(matchDetailBean.competition.short_name) ? matchDetailBean.competition.name : matchDetailBean.competition.short_name);
            competitionLogo.setVisibility(View.VISIBLE);
        }
        else {
            // With no competition, the logo is hidden. The title falls back to the match's own
            // name, or to the friendly-match string when that is empty.
            competitionLogo.setVisibility(View.GONE);
            competitionName.setText(TextUtils.isEmpty(matchDetailBean.name) ? App.getInstance().getString(R.string.friendly_match) : matchDetailBean.name);
        }

        //队伍A基础数据
        if (matchDetailBean.team_a != null) {
            // Integer.MIN_VALUE for both dimensions is Glide's original-size value, so the logo is
            // decoded at full size. DiskCacheStrategy.ALL caches both source and result. The
            // blank-team drawable shows until the image loads.
            Glide.with(context)
                    .load(matchDetailBean.team_a.logo_uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .placeholder(R.drawable.ic_blank_team)
                    .into(ivShareTeamALogo);
            // Same short-name-first rule as the competition title. If team_a is null, the logo and
            // name views keep their previous content.
            tvShareTeamAName.setText(TextUtils.isEmpty(matchDetailBean.team_a.short_name) ? matchDetailBean.team_a.name : matchDetailBean.team_a.short_name);
        }

        //队伍B基础数据
        if (matchDetailBean.team_b != null) {
            // Mirrors the team A block for team B, loading into the visiting-side views.
            Glide.with(context)
                    .load(matchDetailBean.team_b.logo_uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .placeholder(R.drawable.ic_blank_team)
                    .into(ivShareTeamBLogo);
            tvShareTeamBName.setText(TextUtils.isEmpty(matchDetailBean.team_b.short_name) ? matchDetailBean.team_b.name : matchDetailBean.team_b.short_name);
        }

        //队伍A的进攻、防守、技术数值
        if (matchDetailBean.team_a != null && !StringUtil.isEmpty(matchDetailBean.team_a.att)) {
            // Each rating is written only when team_a exists and the value is non-empty.
            // Concatenating with "" turns the value into text, so setText treats it as text rather
            // than as a resource id if the field is numeric.
            tvShareTeamAttContent.setText("" + matchDetailBean.team_a.att);
        }
        if (matchDetailBean.team_a != null && !StringUtil.isEmpty(matchDetailBean.team_a.def)) {
            tvShareTeamDefContent.setText("" + matchDetailBean.team_a.def);
        }
        if (matchDetailBean.team_a != null && !StringUtil.isEmpty(matchDetailBean.team_a.tec)) {
            tvShareTeamTecContent.setText("" + matchDetailBean.team_a.tec);
        }

        //队伍B的进攻、防守、技术数值
        if (matchDetailBean.team_b != null && !StringUtil.isEmpty(matchDetailBean.team_b.att)) {
            // Team B ratings go to the visiting-side content views under the same non-empty rule
            // as team A.
            tvTeamAttContentVisiting.setText("" + matchDetailBean.team_b.att);
        }
        if (matchDetailBean.team_b != null && !StringUtil.isEmpty(matchDetailBean.team_b.def)) {
            tvTeamDefContentVisiting.setText("" + matchDetailBean.team_b.def);
        }
        if (matchDetailBean.team_b != null && !StringUtil.isEmpty(matchDetailBean.team_b.tec)) {
            tvTeamTecContentVisiting.setText("" + matchDetailBean.team_b.tec);
        }

        //场馆名称和室内外信息
        if (matchDetailBean.venue != null) {
            // The whole venue line is built only when venue is non-null, so stadium alone is never
            // shown. Parts are joined with " | ". For example, stadium "North Park", venue "Pitch
            // 3" and type 1 give "North Park | Pitch 3 | " followed by the outdoor string.
            StringBuffer stringBuffer = new StringBuffer();
            if (matchDetailBean.stadium != null && !TextUtils.isEmpty(matchDetailBean.stadium.name)){
                stringBuffer.append(matchDetailBean.stadium.name);
            }
            if (!TextUtils.isEmpty(matchDetailBean.venue.name)){
                if (stringBuffer.length() != 0){
                    stringBuffer.append(" | ");
                }
                stringBuffer.append(matchDetailBean.venue.name);
            }

            // Type 1 is shown as outdoor, and every other value, including 0, is shown as indoor.
            // When both names are empty, the label is appended with no leading separator.
            if (matchDetailBean.venue.type == 1){
                stringBuffer.append((stringBuffer.length() != 0 ? " | " : "") + App.getInstance().getString(R.string.out_door));
            }else {
                stringBuffer.append((stringBuffer.length() != 0 ? " | " : "") + App.getInstance().getString(R.string.in_door));
            }

            // Shows the label only when something was collected. Otherwise the venue text is
            // hidden instead of left blank.
            if( !TextUtils.isEmpty(stringBuffer) ){
                tvMatchVenue.setVisibility(View.VISIBLE);
                tvMatchVenue.setText(stringBuffer);
            }else {
                tvMatchVenue.setVisibility(View.GONE);
            }

        }

        //比赛时天气信息
        if(matchDetailBean.weather != null){
            // An empty temperature hides only the thermometer icon. The temperature text view is
            // not cleared, so it keeps any earlier value.
            if (!TextUtils.isEmpty(matchDetailBean.weather.temperature)){
                tvWeatherTemperature.setText(matchDetailBean.weather.temperature);
                imgWeatherTemperature.setVisibility(View.VISIBLE);
            }else {
                imgWeatherTemperature.setVisibility(View.GONE);
            }

            // The description text also selects the icon drawn to its left, through
            // MatchUtil.getShareWeatherIconRes. Icon and text therefore always come from the same
            // string.
            if (!TextUtils.isEmpty(matchDetailBean.weather.description)){
                tvWeatherDes.setText(matchDetailBean.weather.description);
                tvWeatherDes.setVisibility(View.VISIBLE);
                tvWeatherDes.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(MatchUtil.getShareWeatherIconRes(matchDetailBean.weather.description)),null,null,null);
            }else {
                tvWeatherDes.setVisibility(View.GONE);
            }

            // Precipitation is shown as given, and it is hidden when empty.
            if (!TextUtils.isEmpty(matchDetailBean.weather.precipitation)){
                tvWeatherWet.setText(matchDetailBean.weather.precipitation);
                tvWeatherWet.setVisibility(View.VISIBLE);
            }else {
                tvWeatherWet.setVisibility(View.GONE);
            }
        }

        //比赛日期和时间,比分
        switch (matchDetailBean.status) {
            // The switch compares status strings, so a null status throws NullPointerException. A
            // status matching none of the four cases leaves the whole middle block untouched. For
            // a fixture, the penalty scores and winner marks are hidden, and the date and kick-off
            // time come from start_at.
            case "Fixture":
                tvPsA.setVisibility(View.GONE);
                tvPsB.setVisibility(View.GONE);
                ivWinA.setVisibility(View.GONE);
                ivWinB.setVisibility(View.GONE);
                // tvWeek shows the not-started string here and is reused below for period or
                // result text.
                tvWeek.setText(App.getInstance().getString(R.string.un_start));
                if (!TextUtils.isEmpty(matchDetailBean.start_at)) {
                    tvDate.setText(TimeUtil.toDateString(matchDetailBean.start_at));
                    tvTime.setText(TimeUtil.toTimeString(matchDetailBean.start_at));
                }
                break;

            // While playing, no winner mark is shown. Penalties appear only once either side has a
            // non-zero shootout score.
            case "Playing":
                ivWinA.setVisibility(View.GONE);
                ivWinB.setVisibility(View.GONE);
                //只有当点球比分不为0时，才显示点球比分
                if (matchDetailBean.ps_a == 0 && matchDetailBean.ps_b == 0) {
                    tvPsA.setVisibility(View.GONE);
                    tvPsB.setVisibility(View.GONE);
                }else {
                    tvPsA.setVisibility(View.VISIBLE);
                    tvPsB.setVisibility(View.VISIBLE);
                    // The locale is fixed, so number formatting does not follow the device locale.
                    // A shootout score of 4 renders as "(4)".
                    tvPsA.setText(String.format(Locale.CHINA, "(%d)", matchDetailBean.ps_a));
                    tvPsB.setText(String.format(Locale.CHINA, "(%d)", matchDetailBean.ps_b));
                    // Two-digit shootout scores drop from 14sp to 12sp to fit. A value of 10 gives
                    // "(10)" at 12sp, and 9 keeps 14sp.
                    tvPsA.setTextSize(matchDetailBean.ps_a > 9 ? 12.0f : 14.0f);
                    tvPsB.setTextSize(matchDetailBean.ps_b > 9 ? 12.0f : 14.0f);
                }
                // During play, the time slot is reused for the running score. For example, fs_a 2
                // and fs_b 1 give "2-1".
                tvTime.setText(String.format(Locale.CHINA, "%d-%d", matchDetailBean.fs_a, matchDetailBean.fs_b));
                if (matchDetailBean.match_period != null) {
                    // Combines the period text from MatchUtil with the caller-supplied time
                    // string, separated by a space. Without a period, the label is cleared.
                    tvWeek.setText(MatchUtil.getMatchStatusText(matchDetailBean.match_period) + " " + time);
                }else {
                    tvWeek.setText("");
                }
                break;

            // The winner mark goes to the side with more goals. On equal goals, the penalty
            // shootout decides, and equal penalties, including 0-0, show no mark. For example, 1-1
            // with penalties 4-3 marks team A.
            case "Played":
                //比赛结果
                if (matchDetailBean.fs_a > matchDetailBean.fs_b) {
                    ivWinA.setVisibility(View.VISIBLE);
                    ivWinB.setVisibility(View.GONE);
                } else if (matchDetailBean.fs_a < matchDetailBean.fs_b) {
                    ivWinB.setVisibility(View.VISIBLE);
                    ivWinA.setVisibility(View.GONE);
                } else if (matchDetailBean.fs_a == matchDetailBean.fs_b) {
                    //点球决定胜负
                    if (matchDetailBean.ps_a > matchDetailBean.ps_b) {
                        ivWinA.setVisibility(View.VISIBLE);
                        ivWinB.setVisibility(View.GONE);
                    } else if (matchDetailBean.ps_a < matchDetailBean.ps_b) {
                        ivWinA.setVisibility(View.GONE);
                        ivWinB.setVisibility(View.VISIBLE);
                    } else {
                        ivWinA.setVisibility(View.GONE);
                        ivWinB.setVisibility(View.GONE);
                    }
                }

                //点球比分
                if (matchDetailBean.ps_a == 0 && matchDetailBean.ps_b == 0) {
                    // Same penalty display rule as during play. A 0-0 shootout means no shootout,
                    // so both penalty views are hidden.
                    tvPsA.setVisibility(View.GONE);
                    tvPsB.setVisibility(View.GONE);
                }else {
                    tvPsA.setVisibility(View.VISIBLE);
                    tvPsB.setVisibility(View.VISIBLE);
                    tvPsA.setText(String.format(Locale.CHINA, "(%d)", matchDetailBean.ps_a));
                    tvPsB.setText(String.format(Locale.CHINA, "(%d)", matchDetailBean.ps_b));
                    tvPsA.setTextSize(matchDetailBean.ps_a > 9 ? 12.0f : 14.0f);
                    tvPsB.setTextSize(matchDetailBean.ps_b > 9 ? 12.0f : 14.0f);
                }

                //比赛比分
                tvTime.setText(String.format(Locale.CHINA, "%d-%d", matchDetailBean.fs_a, matchDetailBean.fs_b));
                // The time slot shows the final score, and the week slot shows a fixed full-time
                // label.
                tvWeek.setText("全场结束");


                // For a finished match, the date view carries both the date and the kick-off time,
                // joined by a space. It is hidden when start_at is empty.
                if (!TextUtils.isEmpty(matchDetailBean.start_at)) {
                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setText(TimeUtil.toDateString(matchDetailBean.start_at) + " " + TimeUtil.toTimeString(matchDetailBean.start_at));
                }else {
                    tvDate.setVisibility(View.GONE);
                }
                break;

            // An abandoned match uses the same winner logic as a played one: goals first, then
            // penalties, with no mark on a full tie.
            case "Abandoned":
                if (matchDetailBean.fs_a > matchDetailBean.fs_b) {
                    ivWinA.setVisibility(View.VISIBLE);
                    ivWinB.setVisibility(View.GONE);
                } else if (matchDetailBean.fs_a < matchDetailBean.fs_b) {
                    ivWinB.setVisibility(View.VISIBLE);
                    ivWinA.setVisibility(View.GONE);
                } else if (matchDetailBean.fs_a == matchDetailBean.fs_b) {
                    //点球决定胜负
                    if (matchDetailBean.ps_a > matchDetailBean.ps_b) {
                        ivWinA.setVisibility(View.VISIBLE);
                        ivWinB.setVisibility(View.GONE);
                    } else if (matchDetailBean.ps_a < matchDetailBean.ps_b) {
                        ivWinA.setVisibility(View.GONE);
                        ivWinB.setVisibility(View.VISIBLE);
                    } else {
                        ivWinA.setVisibility(View.GONE);
                        ivWinB.setVisibility(View.GONE);
                    }
                }

                // Penalty scores follow the same rule: shown only when either is non-zero, at a
                // smaller size once they reach two digits.
                if (matchDetailBean.ps_a == 0 && matchDetailBean.ps_b == 0) {
                    tvPsA.setVisibility(View.GONE);
                    tvPsB.setVisibility(View.GONE);
                }else {
                    tvPsA.setVisibility(View.VISIBLE);
                    tvPsB.setVisibility(View.VISIBLE);
                    tvPsA.setText(String.format(Locale.CHINA, "(%d)", matchDetailBean.ps_a));
                    tvPsB.setText(String.format(Locale.CHINA, "(%d)", matchDetailBean.ps_b));
                    tvPsA.setTextSize(matchDetailBean.ps_a > 9 ? 12.0f : 14.0f);
                    tvPsB.setTextSize(matchDetailBean.ps_b > 9 ? 12.0f : 14.0f);
                }

                //比赛比分
                tvTime.setText(String.format(Locale.CHINA, "%d-%d", matchDetailBean.fs_a, matchDetailBean.fs_b));
                // The score stays in the time slot, and the week slot shows a fixed abandoned
                // label instead of the full-time one.
                tvWeek.setText("比赛弃权");

                // Unlike a played match, only the date is shown here, without the kick-off time.
                // The view is hidden when start_at is empty.
                if (!TextUtils.isEmpty(matchDetailBean.start_at)) {
                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setText(TimeUtil.toDateString(matchDetailBean.start_at));
                }else {
                    tvDate.setVisibility(View.GONE);
                }
                break;
        }

    }
}
