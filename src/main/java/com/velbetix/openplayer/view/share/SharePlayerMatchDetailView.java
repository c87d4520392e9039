/*
 * Builds a shareable match summary for one player. It inflates a fixed layout into this
 * LinearLayout and fills it from the match and player beans. The constructor looks up the views
 * once. bindMatchDetail then writes the competition, both teams, the venue, the weather and a
 * status-dependent score header, followed by the player's card and seven stat panels.
 * bindPlayerDetail separately feeds the passing view and the rose chart. Both bind methods read
 * the shared context field. They write to different views, so they can run in either order, but
 * each must follow construction.
 */
package com.velbetix.openplayer.view.share;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.velbetix.openplayer.http.entity.MatchPlayerDetailBean;
import com.velbetix.openplayer.http.entity.MatchPlayerEvaluationBean;
import com.velbetix.openplayer.http.entity.PlayerBean;
import com.velbetix.openplayer.util.MatchUtil;
import com.velbetix.openplayer.view.CircleImageView;
import com.velbetix.openplayer.view.PanelRoseChartView;
import com.velbetix.openplayer.view.stadiumstation.SinglePlayerPassingView;

import java.util.Locale;

/**
 * Only a Context constructor is declared, so the view is created from code. LayoutInflater cannot
 * build it from XML, because that needs a (Context, AttributeSet) constructor.
 */
public class SharePlayerMatchDetailView extends LinearLayout {
    /**
     * Kept from the constructor and used for every Glide request and for the string lookups in the
     * bind methods.
     */
    private Context context;

    @Nullable
    @BindView(R.id.rly_match_detail_base)
    RelativeLayout rlyMatchDetailBase;
    @Nullable
    @BindView(R.id.rly_match_time)
    RelativeLayout rlyMatchTime;
    @Nullable
    @BindView(R.id.lly_share_match_compare_team_a)
    LinearLayout llyShareMatchCompareTeamA;
    @Nullable
    @BindView(R.id.rly_share_match_compare_title)
    RelativeLayout rlyShareMatchCompareTitle;
    @Nullable
    @BindView(R.id.rly_share_team_a_ability)
    RelativeLayout rlyShareTeamAAbility;
    @Nullable
    @BindView(R.id.v_divider)
    View vDivider;
    @Nullable
    @BindView(R.id.rly_team_ability_visiting)
    RelativeLayout rlyTeamAbilityVisiting;
    @Nullable
    @BindView(R.id.lly_match_team_b)
    LinearLayout llyMatchTeamB;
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
    @BindView(R.id.tv_date)
    TextView tvDate;
    @Nullable
    @BindView(R.id.tv_time)
    TextView tvTime;
    @Nullable
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @Nullable
    @BindView(R.id.tv_ps_a)
    TextView tvPsA;
    @Nullable
    @BindView(R.id.tv_ps_b)
    TextView tvPsB;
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
    @BindView(R.id.rly_single_player_info)
    RelativeLayout rlySinglePlayerInfo;
    @Nullable
    @BindView(R.id.view_player_stadium)
    SinglePlayerPassingView playerPassingView;
    @Nullable
    @BindView(R.id.tv_pie_prompt)
    TextView tvPiePrompt;
    @Nullable
    @BindView(R.id.pie_chart_player)
    PanelRoseChartView pieChartPlayer;
    @Nullable
    @BindView(R.id.lly_match_player_detail)
    LinearLayout llyMatchPlayerDetail;
    @Nullable
    @BindView(R.id.tv_performance_stats)
    TextView tvPerformanceStats;
    @Nullable
    @BindView(R.id.tv_player_pass)
    TextView tvPlayerPass;
    @Nullable
    @BindView(R.id.tv_player_defense)
    TextView tvPlayerDefense;
    @Nullable
    @BindView(R.id.img_player_avatar)
    CircleImageView imgPlayerAvatar;
    @Nullable
    @BindView(R.id.iv_tag_most_player)
    ImageView ivTagMostPlayer;
    @Nullable
    @BindView(R.id.tv_single_player_name)
    TextView tvSinglePlayerName;
    @Nullable
    @BindView(R.id.tv_single_player_team)
    TextView tvSinglePlayerTeam;
    @Nullable
    @BindView(R.id.tv_single_player_num)
    TextView tvSinglePlayerNum;
    @Nullable
    @BindView(R.id.tv_single_player_sub1)
    TextView tvSinglePlayerSub1;
    @Nullable
    @BindView(R.id.tv_single_player_sub2)
    TextView tvSinglePlayerSub2;
    @Nullable
    @BindView(R.id.tv_single_player_position)
    TextView tvSinglePlayerPosition;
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
    @BindView(R.id.tv_data_goal_name1)
    TextView tvDataGoalName1;
    @Nullable
    @BindView(R.id.tv_data_goal_name2)
    TextView tvDataGoalName2;
    @Nullable
    @BindView(R.id.tv_data_goal_name3)
    TextView tvDataGoalName3;
    @Nullable
    @BindView(R.id.tv_data_shot_value1)
    TextView tvDataShotValue1;
    @Nullable
    @BindView(R.id.tv_data_shot_value2)
    TextView tvDataShotValue2;
    @Nullable
    @BindView(R.id.tv_data_shot_value3)
    TextView tvDataShotValue3;
    @Nullable
    @BindView(R.id.tv_data_shot_name1)
    TextView tvDataShotName1;
    @Nullable
    @BindView(R.id.tv_data_shot_name2)
    TextView tvDataShotName2;
    @Nullable
    @BindView(R.id.tv_data_shot_name3)
    TextView tvDataShotName3;
    @Nullable
    @BindView(R.id.tv_data_passing_value1)
    TextView tvDataPassingValue1;
    @Nullable
    @BindView(R.id.tv_data_passing_value2)
    TextView tvDataPassingValue2;
    @Nullable
    @BindView(R.id.tv_data_passing_value3)
    TextView tvDataPassingValue3;
    @Nullable
    @BindView(R.id.tv_data_passing_name1)
    TextView tvDataPassingName1;
    @Nullable
    @BindView(R.id.tv_data_passing_name2)
    TextView tvDataPassingName2;
    @Nullable
    @BindView(R.id.tv_data_passing_name3)
    TextView tvDataPassingName3;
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
    @Nullable
    @BindView(R.id.tv_data_defense2_value1)
    TextView tvDataDefense2Value1;
    @Nullable
    @BindView(R.id.tv_data_defense2_value2)
    TextView tvDataDefense2Value2;
    @Nullable
    @BindView(R.id.tv_data_defense2_value3)
    TextView tvDataDefense2Value3;
    @Nullable
    @BindView(R.id.tv_data_defense2_name1)
    TextView tvDataDefense2Name1;
    @Nullable
    @BindView(R.id.tv_data_defense2_name2)
    TextView tvDataDefense2Name2;
    @Nullable
    @BindView(R.id.tv_data_defense2_name3)
    TextView tvDataDefense2Name3;

    /**
     * The seven stat panels. Their child TextViews are looked up through each panel, never through
     * this view. The same child ids repeat across panels: panels two, three and four all contain
     * tv_data_shot_value1, and a lookup through the root would only find the first match.
     */
    private FrameLayout playerDetailItem1;
    /**
     * Second panel: pass success rate, shot rate and minutes played. bindMatchDetail replaces all
     * three of its labels.
     */
    private FrameLayout playerDetailItem2;
    /**
     * Third panel: total shots, shots on target and shooting accuracy. Its labels are left as the
     * layout defines them.
     */
    private FrameLayout playerDetailItem3;
    /**
     * Fourth panel: shots off target, blocked shots and shots hitting the frame. It reuses the
     * shot-panel ids, so its three labels are rewritten in code.
     */
    private FrameLayout playerDetailItem4;
    /**
     * Fifth panel: total passes, successful passes and passing accuracy.
     */
    private FrameLayout playerDetailItem5;
    /**
     * Sixth panel: tackles won, interceptions and blocks.
     */
    private FrameLayout playerDetailItem6;
    /**
     * Seventh panel: clearances, saves, and cards shown as "red/yellow".
     */
    private FrameLayout playerDetailItem7;

    /**
     * Inflates the layout and resolves every view field the bind methods use. Until this finishes,
     * those fields are null, and any bind call would throw.
     */
    public SharePlayerMatchDetailView(Context context) {
        super(context);
        this.context = context;
        // With attachToRoot set to true, the inflated children become children of this
        // LinearLayout. That is why the findViewById calls below can search this view directly.
        LayoutInflater.from(context).inflate(R.layout.share_match_player_detail, this, true);
        ivShareMatchCompareLogo = (ImageView) findViewById(R.id.iv_share_match_compare_logo);
        tvShareMatchCompareName = (TextView) findViewById(R.id.tv_share_match_compare_name);
        tvShareTeamAName = (TextView) findViewById(R.id.tv_share_team_a_name);
        ivShareTeamALogo = (ImageView) findViewById(R.id.iv_share_team_a_logo);
        tvShareTeamAttA = (TextView) findViewById(R.id.tv_share_team_att_a);
        tvShareTeamDefA = (TextView) findViewById(R.id.tv_share_team_def_a);
        tvShareTeamTecA = (TextView) findViewById(R.id.tv_share_team_tec_a);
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
        tvTeamAttVisiting = (TextView) findViewById(R.id.tv_team_att_visiting);
        tvTeamDefVisiting = (TextView) findViewById(R.id.tv_team_def_visiting);
        tvTeamTecVisiting = (TextView) findViewById(R.id.tv_team_tec_visiting);
        tvTeamAttContentVisiting = (TextView) findViewById(R.id.tv_team_att_content_visiting);
        tvTeamDefContentVisiting = (TextView) findViewById(R.id.tv_team_def_content_visiting);
        tvTeamTecContentVisiting = (TextView) findViewById(R.id.tv_team_tec_content_visiting);
        tvMatchVenue = (TextView) findViewById(R.id.tv_match_venue);
        imgWeatherTemperature = (ImageView) findViewById(R.id.img_weather_temperature);
        tvWeatherTemperature = (TextView) findViewById(R.id.tv_weather_temperature);
        tvWeatherDes = (TextView) findViewById(R.id.tv_weather_des);
        tvWeatherWet = (TextView) findViewById(R.id.tv_weather_wet);
        playerPassingView = (SinglePlayerPassingView) findViewById(R.id.view_player_stadium);
        tvPiePrompt = (TextView) findViewById(R.id.tv_pie_prompt);
        pieChartPlayer = (PanelRoseChartView) findViewById(R.id.pie_chart_player);
        imgPlayerAvatar = (CircleImageView) findViewById(R.id.img_player_avatar);
        ivTagMostPlayer = (ImageView) findViewById(R.id.iv_tag_most_player);
        tvSinglePlayerName = (TextView) findViewById(R.id.tv_single_player_name);
        tvSinglePlayerTeam = (TextView) findViewById(R.id.tv_single_player_team);
        tvSinglePlayerNum = (TextView) findViewById(R.id.tv_single_player_num);
        tvSinglePlayerSub1 = (TextView) findViewById(R.id.tv_single_player_sub1);
        tvSinglePlayerSub2 = (TextView) findViewById(R.id.tv_single_player_sub2);
        tvSinglePlayerPosition = (TextView) findViewById(R.id.tv_single_player_position);
        // The panel containers must be resolved here, because bindMatchDetail finds its stat
        // TextViews only through them.
        playerDetailItem1 = (FrameLayout) findViewById(R.id.item_player_detail_1);
        playerDetailItem2 = (FrameLayout) findViewById(R.id.item_player_detail_2);
        playerDetailItem3 = (FrameLayout) findViewById(R.id.item_player_detail_3);
        playerDetailItem4 = (FrameLayout) findViewById(R.id.item_player_detail_4);
        playerDetailItem5 = (FrameLayout) findViewById(R.id.item_player_detail_5);
        playerDetailItem6 = (FrameLayout) findViewById(R.id.item_player_detail_6);
        playerDetailItem7 = (FrameLayout) findViewById(R.id.item_player_detail_7);
    }

    /**
     * Writes the match header and the player's card and panels in one pass. matchDetail,
     * playerStat, playerStat.player and playerStat.team are dereferenced without checks, so none
     * may be null. matchDetail.status must also be non-null, because a Java switch on a null
     * String throws NullPointerException. Optional parts such as competition, teams, stadium,
     * venue and weather are skipped when null, and their views keep whatever the layout or an
     * earlier call left.
     */
    public void bindMatchDetail(MatchDetailBean matchDetail, MatchPlayerDetailBean.PlayerStatBean playerStat) {
        // With a competition, its short name is preferred and the logo view is shown. Without one,
        // the logo is hidden and the match name is used, or the friendly-match string when that
        // name is empty.
        if (matchDetail.competition != null) {
            tvShareMatchCompareName.setText(!TextUtils.isEmpty(matchDetail.competition.short_name) ? matchDetail.competition.short_name : matchDetail.competition.name);
            ivShareMatchCompareLogo.setVisibility(View.VISIBLE);
        } else {
            ivShareMatchCompareLogo.setVisibility(View.GONE);
            tvShareMatchCompareName.setText(TextUtils.isEmpty(matchDetail.name) ? App.getInstance().getString(R.string.friendly_match) : matchDetail.name);
        }

        if (matchDetail.team_a != null) {
            // The logo is loaded into a SimpleTarget rather than straight into the ImageView. The
            // drawable is applied only in onResourceReady, so the view shows its previous image
            // until the load completes. Integer.MIN_VALUE for both sizes is Glide's original-size
            // value, so no downscaling is requested.
            Glide.with(context)
                    .load(matchDetail.team_a.logo_uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .placeholder(R.drawable.ic_blank_team)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            ivShareTeamALogo.setImageDrawable(resource);
                        }
                    });
            // Uses the team's short name when it is non-empty and otherwise the full name. The
            // same rule is applied to team B below.
            tvShareTeamAName.setText(TextUtils.isEmpty(matchDetail.team_a.short_name) ? matchDetail.team_a.name : matchDetail.team_a.short_name);
        }

        if (matchDetail.team_b != null) {
            // Same load path as team A, but the result goes to the team B logo view.
            Glide.with(context)
                    .load(matchDetail.team_b.logo_uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .placeholder(R.drawable.ic_blank_team)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            ivShareTeamBLogo.setImageDrawable(resource);
                        }
                    });
            tvShareTeamBName.setText(TextUtils.isEmpty(matchDetail.team_b.short_name) ? matchDetail.team_b.name : matchDetail.team_b.short_name);
        }
        // Each of the six attack, defence and technique values is written only when its team
        // exists and the value is non-empty. Otherwise the layout's default text stays. Appending
        // "" turns the value into a String for setText.
        if (matchDetail.team_a != null && !StringUtil.isEmpty(matchDetail.team_a.att))
            tvShareTeamAttContent.setText(matchDetail.team_a.att + "");
        if (matchDetail.team_a != null && !StringUtil.isEmpty(matchDetail.team_a.def))
            tvShareTeamDefContent.setText(matchDetail.team_a.def + "");
        if (matchDetail.team_a != null && !StringUtil.isEmpty(matchDetail.team_a.tec))
            tvShareTeamTecContent.setText(matchDetail.team_a.tec + "");
        if (matchDetail.team_b != null && !StringUtil.isEmpty(matchDetail.team_b.att))
            tvTeamAttContentVisiting.setText(matchDetail.team_b.att + "");
        if (matchDetail.team_b != null && !StringUtil.isEmpty(matchDetail.team_b.def))
            tvTeamDefContentVisiting.setText(matchDetail.team_b.def + "");
        if (matchDetail.team_b != null && !StringUtil.isEmpty(matchDetail.team_b.tec))
            tvTeamTecContentVisiting.setText(matchDetail.team_b.tec + "");

        // Assembles the venue line as "stadium | venue | indoor/outdoor", adding a separator only
        // when text is already present. For example, stadium "A", venue "B" and type 1 give "A | B
        // | " followed by the outdoor string. With no stadium and an empty venue name, only the
        // indoor or outdoor string remains.
        StringBuffer buffer = new StringBuffer();
        if (matchDetail.stadium != null && !TextUtils.isEmpty(matchDetail.stadium.name)) {
            buffer.append(matchDetail.stadium.name);
        }
        // The venue view's text and visibility are set only inside this block. When venue is null,
        // a stadium name collected above is never displayed.
        if (matchDetail.venue != null) {
            if (!TextUtils.isEmpty(matchDetail.venue.name)) {
                if (buffer.length() != 0) {
                    buffer.append(" | ");
                }
                buffer.append(matchDetail.venue.name);
            }
            // A type of exactly 1 means outdoor. Any other value, including 0, produces the indoor
            // label.
            if (matchDetail.venue.type == 1) {
                buffer.append((buffer.length() != 0 ? " | " : "") + App.getInstance().getString(R.string.out_door));
            } else {
                buffer.append((buffer.length() != 0 ? " | " : "") + App.getInstance().getString(R.string.in_door));
            }
            if (!TextUtils.isEmpty(buffer)) {
                tvMatchVenue.setVisibility(View.VISIBLE);
                tvMatchVenue.setText(buffer);
            } else {
                tvMatchVenue.setVisibility(View.GONE);
            }
        }

        // Each weather field is handled on its own. An empty temperature hides only the
        // thermometer icon and leaves the temperature text view as it was. Description and
        // precipitation hide their own views when empty.
        if (matchDetail.weather != null) {
            if (!TextUtils.isEmpty(matchDetail.weather.temperature)) {
                tvWeatherTemperature.setText(matchDetail.weather.temperature);
                imgWeatherTemperature.setVisibility(View.VISIBLE);
            } else {
                imgWeatherTemperature.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(matchDetail.weather.description)) {
                tvWeatherDes.setText(matchDetail.weather.description);
                tvWeatherDes.setVisibility(View.VISIBLE);
                // The left compound drawable is chosen by MatchUtil from the description text
                // itself. Changing the wording of a description can therefore change the icon.
                tvWeatherDes.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(MatchUtil.getWeatherIconRes(matchDetail.weather.description)), null, null, null);
            } else {
                tvWeatherDes.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(matchDetail.weather.precipitation)) {
                tvWeatherWet.setText(matchDetail.weather.precipitation);
                tvWeatherWet.setVisibility(View.VISIBLE);
            } else {
                tvWeatherWet.setVisibility(View.GONE);
            }
        }
        // 设置比赛信息UI
        switch (matchDetail.status) {
            // Before kickoff there is no score: penalty counts and winner markers are hidden, and
            // the week slot shows the not-started label. Date and time are split over two views
            // and are written only when start_at is non-empty. Statuses not listed in this switch
            // leave the whole header untouched.
            case "Fixture":
                tvPsA.setVisibility(View.GONE);
                tvPsB.setVisibility(View.GONE);
                ivWinA.setVisibility(View.GONE);
                ivWinB.setVisibility(View.GONE);
                tvWeek.setText(App.getInstance().getString(R.string.un_start));
                if (!TextUtils.isEmpty(matchDetail.start_at)) {
                    tvDate.setText(TimeUtil.toDateString(matchDetail.start_at));
                    tvTime.setText(TimeUtil.toTimeString(matchDetail.start_at));
                }
                break;
            // During a match, tvTime holds the running score and tvWeek holds the period label
            // plus its time. tvDate is left as it was. Winner markers stay hidden because the
            // result is not final.
            case "Playing":
                ivWinA.setVisibility(View.GONE);
                ivWinB.setVisibility(View.GONE);
                // Penalty counts appear only when at least one side has a non-zero value. A 0–0
                // shootout cannot be told apart from no shootout, so it stays hidden.
                if (matchDetail.ps_a != 0 || matchDetail.ps_b != 0) {
                    tvPsA.setVisibility(View.VISIBLE);
                    tvPsB.setVisibility(View.VISIBLE);
                    // Locale.CHINA fixes the digits as ASCII whatever the device locale is. For
                    // example, ps_a = 4 and ps_b = 3 give "(4)" and "(3)".
                    tvPsA.setText(String.format(Locale.CHINA, "(%d)", matchDetail.ps_a));
                    tvPsB.setText(String.format(Locale.CHINA, "(%d)", matchDetail.ps_b));
                    // Two-digit counts shrink the text so they fit. For example, ps_a = 10 is set
                    // at 12 sp, while ps_a = 9 stays at 14 sp.
                    tvPsA.setTextSize(matchDetail.ps_a > 9 ? 12 : 14);
                    tvPsB.setTextSize(matchDetail.ps_b > 9 ? 12 : 14);
                } else {
                    tvPsA.setVisibility(View.GONE);
                    tvPsB.setVisibility(View.GONE);
                }
                // The full-time score fills the time slot. For example, fs_a = 2 and fs_b = 1 give
                // "2-1".
                tvTime.setText(String.format(Locale.CHINA, "%d-%d", matchDetail.fs_a, matchDetail.fs_b));
                if (matchDetail.match_period != null) {
                    tvWeek.setText(MatchUtil.getMatchStatusText(matchDetail.match_period) + " " + TimeUtil.toTimeString(matchDetail.match_period));
                } else {
                    tvWeek.setText("");
                }
                break;
            // After the match, the winner is decided by the full-time score. A draw is broken by
            // penalties, and when those are also equal both markers are hidden. For example, 1-1
            // with penalties 4-3 marks team A, while 1-1 with 0-0 marks neither.
            case "Played":
                if (matchDetail.fs_a > matchDetail.fs_b) {
                    ivWinA.setVisibility(View.VISIBLE);
                    ivWinB.setVisibility(View.GONE);
                } else if (matchDetail.fs_a < matchDetail.fs_b) {
                    ivWinB.setVisibility(View.VISIBLE);
                    ivWinA.setVisibility(View.GONE);
                } else if (matchDetail.fs_a == matchDetail.fs_b) {
                    if (matchDetail.ps_a > matchDetail.ps_b) {
                        ivWinA.setVisibility(View.VISIBLE);
                        ivWinB.setVisibility(View.GONE);
                    } else if (matchDetail.ps_a < matchDetail.ps_b) {
                        ivWinA.setVisibility(View.GONE);
                        ivWinB.setVisibility(View.VISIBLE);
                    } else {
                        ivWinA.setVisibility(View.GONE);
                        ivWinB.setVisibility(View.GONE);
                    }
                }
                if (matchDetail.ps_a != 0 || matchDetail.ps_b != 0) {
                    tvPsA.setVisibility(View.VISIBLE);
                    tvPsB.setVisibility(View.VISIBLE);
                    tvPsA.setText(String.format(Locale.CHINA, "(%d)", matchDetail.ps_a));
                    tvPsB.setText(String.format(Locale.CHINA, "(%d)", matchDetail.ps_b));
                    tvPsA.setTextSize(matchDetail.ps_a > 9 ? 12 : 14);
                    tvPsB.setTextSize(matchDetail.ps_b > 9 ? 12 : 14);
                } else {
                    tvPsA.setVisibility(View.GONE);
                    tvPsB.setVisibility(View.GONE);
                }
                // The week slot gets a fixed full-time label. The date view shows date and time
                // joined by one space, or is hidden when start_at is empty.
                tvTime.setText(String.format(Locale.CHINA, "%d-%d", matchDetail.fs_a, matchDetail.fs_b));
                tvWeek.setText("全场结束");
                if (!TextUtils.isEmpty(matchDetail.start_at)) {
                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setText(TimeUtil.toDateString(matchDetail.start_at) + " " + TimeUtil.toTimeString(matchDetail.start_at));
                } else {
                    tvDate.setVisibility(View.GONE);
                }
                break;
            // An abandoned match uses the same winner rule as a finished one: full-time score
            // first, then penalties, and no marker on a full tie. It differs only in its fixed
            // label and in showing the date without the time.
            case "Abandoned":
                if (matchDetail.fs_a > matchDetail.fs_b) {
                    ivWinA.setVisibility(View.VISIBLE);
                    ivWinB.setVisibility(View.GONE);
                } else if (matchDetail.fs_a < matchDetail.fs_b) {
                    ivWinB.setVisibility(View.VISIBLE);
                    ivWinA.setVisibility(View.GONE);
                } else if (matchDetail.fs_a == matchDetail.fs_b) {
                    if (matchDetail.ps_a > matchDetail.ps_b) {
                        ivWinA.setVisibility(View.VISIBLE);
                        ivWinB.setVisibility(View.GONE);
                    } else if (matchDetail.ps_a < matchDetail.ps_b) {
                        ivWinA.setVisibility(View.GONE);
                        ivWinB.setVisibility(View.VISIBLE);
                    } else {
                        if (matchDetail.ps_a > matchDetail.ps_b) {
                            ivWinA.setVisibility(View.VISIBLE);
                            ivWinB.setVisibility(View.GONE);
                        } else if (matchDetail.ps_a < matchDetail.ps_b) {
                            ivWinA.setVisibility(View.GONE);
                            ivWinB.setVisibility(View.VISIBLE);
                        } else {
                            ivWinA.setVisibility(View.GONE);
                            ivWinB.setVisibility(View.GONE);
                        }
                    }
                }
                if (matchDetail.ps_a != 0 || matchDetail.ps_b != 0) {
                    tvPsA.setVisibility(View.VISIBLE);
                    tvPsB.setVisibility(View.VISIBLE);
                    tvPsA.setText(String.format(Locale.CHINA, "(%d)", matchDetail.ps_a));
                    tvPsB.setText(String.format(Locale.CHINA, "(%d)", matchDetail.ps_b));
                    tvPsA.setTextSize(matchDetail.ps_a > 9 ? 12 : 14);
                    tvPsB.setTextSize(matchDetail.ps_b > 9 ? 12 : 14);
                } else {
                    tvPsA.setVisibility(View.GONE);
                    tvPsB.setVisibility(View.GONE);
                }
                // The score shown is whatever full-time values the bean holds at abandonment.
                tvTime.setText(String.format(Locale.CHINA, "%d-%d", matchDetail.fs_a, matchDetail.fs_b));
                tvWeek.setText("比赛弃权");
                if (!TextUtils.isEmpty(matchDetail.start_at)) {
                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setText(TimeUtil.toDateString(matchDetail.start_at));
                } else {
                    tvDate.setVisibility(View.GONE);
                }
                break;
        }

        // The player avatar uses the same original-size SimpleTarget load as the logos, with a
        // cross-fade added. The image is applied only when the resource is ready.
        Glide.with(context)
                .load(playerStat.player.avatar_uri)
                .placeholder(R.drawable.ic_player_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .crossFade()
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        imgPlayerAvatar.setImageDrawable(resource);
                    }
                });

        // The man-of-the-match tag appears only when motm is exactly 1. Any other value hides it.
        if (playerStat.motm == 1) {
            ivTagMostPlayer.setVisibility(View.VISIBLE);
        } else {
            ivTagMostPlayer.setVisibility(View.GONE);
        }
        tvSinglePlayerName.setText(playerStat.player.name);
        tvSinglePlayerTeam.setText(TextUtils.isEmpty(playerStat.team.short_name) ? playerStat.team.name : playerStat.team.short_name);
        // Shows the shirt number, a space and a localized suffix. For example, shirt_number 10
        // gives "10 " followed by that suffix.
        tvSinglePlayerNum.setText(playerStat.shirt_number + " " + context.getString(R.string.number));

        // The second subtitle is hidden when the position is empty or equals "U" in any letter
        // case. The position name below is still set in both cases.
        if (!TextUtils.isEmpty(playerStat.position) && !"U".equalsIgnoreCase(playerStat.position)) {
            tvSinglePlayerSub2.setVisibility(View.VISIBLE);
        } else {
            tvSinglePlayerSub2.setVisibility(View.GONE);
        }

        // The displayed name comes from MatchUtil's mapping of the raw position code, not from the
        // code itself.
        tvSinglePlayerPosition.setText(MatchUtil.getPositionName(playerStat.position));

        ((TextView) playerDetailItem1.findViewById(R.id.tv_data_goal_value1)).setText(playerStat.goal + "");
        ((TextView) playerDetailItem1.findViewById(R.id.tv_data_goal_value2)).setText(playerStat.goal_assist + "");
        ((TextView) playerDetailItem1.findViewById(R.id.tv_data_goal_value3)).setText(BigDecimalUtil.format(playerStat.rating, 1));

        ((TextView) playerDetailItem1.findViewById(R.id.tv_data_goal_name2)).setText(context.getString(R.string.assists));
        ((TextView) playerDetailItem1.findViewById(R.id.tv_data_goal_name3)).setText(context.getString(R.string.rating));

        // Counts every attempt: off target, on target, woodwork and blocked. For example, 2 + 3 +
        // 1 + 1 = 7. In the panels that follow, a zero shot count shows "-" instead of the
        // shooting accuracy, and zero total passes (successful plus unsuccessful) likewise shows
        // "-" for passing accuracy. Accuracies come ready-made from playerStat and are formatted
        // with no decimals plus "%", and the rating keeps one decimal. For example, 3 on target
        // out of 7 shots shows whatever shooting_accuracy holds, not a value computed here.
        int shotCount = playerStat.shot_off_target + playerStat.shot_on_target + playerStat.woodwork + playerStat.blocked;
        ((TextView) playerDetailItem2.findViewById(R.id.tv_data_shot_value1)).setText((playerStat.successful_pass + playerStat.unsuccessful_pass) == 0 ? "-" : BigDecimalUtil.format(playerStat.passing_accuracy, 0) + "%");
        ((TextView) playerDetailItem2.findViewById(R.id.tv_data_shot_value2)).setText(shotCount == 0 ? "-" : BigDecimalUtil.format(playerStat.shooting_accuracy, 0) + "%");
        ((TextView) playerDetailItem2.findViewById(R.id.tv_data_shot_value3)).setText(playerStat.playing_minutes + "");

        ((TextView) playerDetailItem2.findViewById(R.id.tv_data_shot_name1)).setText(context.getString(R.string.passing_success_rate));
        ((TextView) playerDetailItem2.findViewById(R.id.tv_data_shot_name3)).setText(context.getString(R.string.appearance_time));
        ((TextView) playerDetailItem2.findViewById(R.id.tv_data_shot_name2)).setText(context.getString(R.string.shot_rate));

        ((TextView) playerDetailItem3.findViewById(R.id.tv_data_shot_value1)).setText(shotCount + "");
        ((TextView) playerDetailItem3.findViewById(R.id.tv_data_shot_value2)).setText(playerStat.shot_on_target + "");
        ((TextView) playerDetailItem3.findViewById(R.id.tv_data_shot_value3)).setText(shotCount == 0 ? "-" : BigDecimalUtil.format(playerStat.shooting_accuracy, 0) + "%");

        ((TextView) playerDetailItem4.findViewById(R.id.tv_data_shot_value1)).setText(playerStat.shot_off_target + "");
        ((TextView) playerDetailItem4.findViewById(R.id.tv_data_shot_value2)).setText(playerStat.blocked + "");
        ((TextView) playerDetailItem4.findViewById(R.id.tv_data_shot_value3)).setText(playerStat.woodwork + "");

        ((TextView) playerDetailItem4.findViewById(R.id.tv_data_shot_name1)).setText(context.getString(R.string.shot_off));
        ((TextView) playerDetailItem4.findViewById(R.id.tv_data_shot_name2)).setText(context.getString(R.string.blocked));
        ((TextView) playerDetailItem4.findViewById(R.id.tv_data_shot_name3)).setText(context.getString(R.string.shot_frame));

        ((TextView) playerDetailItem5.findViewById(R.id.tv_data_passing_value1)).setText((playerStat.successful_pass + playerStat.unsuccessful_pass) + "");
        ((TextView) playerDetailItem5.findViewById(R.id.tv_data_passing_value2)).setText(playerStat.successful_pass + "");
        ((TextView) playerDetailItem5.findViewById(R.id.tv_data_passing_value3)).setText((playerStat.successful_pass + playerStat.unsuccessful_pass) == 0 ? "-" : BigDecimalUtil.format(playerStat.passing_accuracy, 0) + "%");

        ((TextView) playerDetailItem6.findViewById(R.id.tv_data_defense_value1)).setText(playerStat.tackle_won + "");
        ((TextView) playerDetailItem6.findViewById(R.id.tv_data_defense_value2)).setText(playerStat.interception + "");
        ((TextView) playerDetailItem6.findViewById(R.id.tv_data_defense_value3)).setText(playerStat.block + "");

        ((TextView) playerDetailItem7.findViewById(R.id.tv_data_defense2_value1)).setText(playerStat.clearance + "");
        ((TextView) playerDetailItem7.findViewById(R.id.tv_data_defense2_value2)).setText(playerStat.save + "");
        ((TextView) playerDetailItem7.findViewById(R.id.tv_data_defense2_value3)).setText(playerStat.red_card + "/" + playerStat.yellow_card);
    }

    /**
     * Fills the passing view and the evaluation chart from a separate bean. player_stat and its
     * player must be non-null. An absent evaluation is allowed, because bindEvaluation substitutes
     * an empty one.
     */
    public void bindPlayerDetail(MatchPlayerDetailBean playerDetail) {
        bindPlayerPassing(playerDetail.player_stat.player, playerDetail);
        bindEvaluation(playerDetail.player_stat.evaluation);
    }

    /**
     * The prompt is the player's name followed directly by the localized pass-distribution suffix,
     * with no separator added. The passing view receives the whole detail bean.
     */
    private void bindPlayerPassing(PlayerBean player, MatchPlayerDetailBean detail) {
        tvPiePrompt.setText(player.name + context.getString(R.string.pass_distribution));
        playerPassingView.setData(detail);
    }

    /**
     * Packs the five ratings into parallel arrays for the rose chart. Index i of score pairs with
     * label i of desc, in the order defence, technique, con, attack and physical. Reordering one
     * array without the other would put the wrong label on a segment.
     */
    private void bindEvaluation(MatchPlayerEvaluationBean evaluation) {
        int[] score = new int[5];
        String[] desc = new String[5];
        // A null evaluation is replaced by a freshly constructed bean, so the chart still gets
        // five entries. Their values are whatever that bean's constructor leaves.
        if (evaluation == null) {
            evaluation = new MatchPlayerEvaluationBean();
        }
        score[0] = evaluation.defInt;
        score[1] = evaluation.tecInt;
        score[2] = evaluation.conInt;
        score[3] = evaluation.attInt;
        score[4] = evaluation.phyInt;

        desc[0] = evaluation.def;
        desc[1] = evaluation.tec;
        desc[2] = evaluation.con;
        desc[3] = evaluation.att;
        desc[4] = evaluation.phy;

        pieChartPlayer.setData(score, desc, true);
    }
}
