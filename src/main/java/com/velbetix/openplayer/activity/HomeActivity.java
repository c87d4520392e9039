/*
 * Drives the player's home screen: one home-info request fills the profile and rating chart, the
 * next and previous match cards, the club career summary with its pie chart, and, when banners
 * come back, a recommendation view with banner pages, recommended competitions and nearby matches.
 * A small load state (idle, refreshing, loaded) decides whether a pull-to-refresh may start and
 * whether a failed request shows the reload button. A broadcast receiver and a polling service,
 * started in initData and stopped in onDestroy, keep the unread notification badge current and
 * re-request the home data when player or team info changes. Clicks on banners, match cards and
 * club slots open detail screens using data kept in fields from the last response.
 */
package com.velbetix.openplayer.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.velbetix.foundationmoudle.utils.BigDecimalUtil;
import com.velbetix.foundationmoudle.utils.DensityUtil;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.foundationmoudle.utils.SpUtil;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.foundationmoudle.view.ExpandableLayout;
import com.velbetix.foundationmoudle.view.banner.ConvenientBanner;
import com.velbetix.foundationmoudle.view.banner.NetworkImageHolderView;
import com.velbetix.foundationmoudle.view.banner.OnItemClickListener;
import com.velbetix.foundationmoudle.view.banner.ViewHolderCreator;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.competition.CompetitionActivity;
import com.velbetix.openplayer.activity.match.MatchActivity;
import com.velbetix.openplayer.activity.match.MatchPlayerDetailActivity;
import com.velbetix.openplayer.activity.notification.NotificationActivity;
import com.velbetix.openplayer.activity.player.PlayerActivity;
import com.velbetix.openplayer.activity.schedules.ScheduleActivity;
import com.velbetix.openplayer.activity.settings.HelpActivity;
import com.velbetix.openplayer.activity.settings.SettingsActivity;
import com.velbetix.openplayer.activity.team.TeamActivity;
import com.velbetix.openplayer.adapter.NearlyMatchesAdapter;
import com.velbetix.openplayer.adapter.RecommendCompetitionAdapter;
import com.velbetix.openplayer.ga.TrackerUtil;
import com.velbetix.openplayer.http.download.UpdateApkRequest;
import com.velbetix.openplayer.http.entity.BannerBean;
import com.velbetix.openplayer.http.entity.HomeInfoBean;
import com.velbetix.openplayer.http.entity.HomeMatchesBean;
import com.velbetix.openplayer.http.entity.LeastVersionResponse;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.entity.MatchStatsBean;
import com.velbetix.openplayer.http.entity.TeamBean;
import com.velbetix.openplayer.http.entity.UnreadCountBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.service.PollingService;
import com.velbetix.openplayer.util.CommUtil;
import com.velbetix.openplayer.util.IntentUtil;
import com.velbetix.openplayer.util.MPAUtil;
import com.velbetix.openplayer.util.MatchUtil;
import com.velbetix.openplayer.util.PollingUtil;
import com.velbetix.openplayer.view.CircleImageView;
import com.velbetix.openplayer.view.CustomListView;
import com.velbetix.openplayer.view.InterstitialAdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is also the banner's item click listener, so onItemClick receives a page position
 * and maps it back into the banners list.
 */
public class HomeActivity extends BaseActivity implements OnItemClickListener
{

    /**
     * IDLE means there has been no successful load yet: the first request is running or has
     * failed. REFRESHING means a swipe-triggered request is in flight. LOADED means content is on
     * screen and a new swipe may start a refresh.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADED = 3;
    /**
     * Written only on the main thread: by the swipe listener, by the home-info callbacks (observed
     * on the main thread) and by the reload click, so no locking is needed.
     */
    private int loadState = STATE_IDLE;

    /**
     * Read once from the launching intent; it is sent with every home-info request and forwarded
     * to the settings, player, team, schedule and match-player screens.
     */
    private String playerId;

    private ExpandableLayout userStatisticLayout;
    private TextView club1Name;
    private TextView club1Number;
    private ImageView club1Logo;
    private ImageView club1Shirt;
    private View divider1;
    private View divider2;
    private View divider3;
    private View divider4;
    private View divider5;
    private View circle2;
    private TextView club2Name;
    private TextView club2Number;
    private ImageView club2Logo;
    private ImageView club2Shirt;
    private View circle3;
    private TextView club3Name;
    private TextView club3Number;
    private ImageView club3Logo;
    private ImageView club3Shirt;
    private View circle4;
    private TextView club4Name;
    private TextView club4Number;
    private ImageView club4Logo;
    private ImageView club4Shirt;
    private View circle5;
    private TextView club5Name;
    private TextView club5Number;
    private ImageView club5Logo;
    private ImageView club5Shirt;
    private TextView club1Data;
    private TextView club2Data;
    private TextView club3Data;
    private TextView club4Data;
    private TextView club5Data;
    private TextView pieCenterValue;
    private TextView pieBottomValue;
    private TextView pieBottomValue2;
    private View centerLine;
    private View placeHolder;
    private RelativeLayout club1Layout;
    private RelativeLayout club2Layout;
    private RelativeLayout club3Layout;
    private RelativeLayout club4Layout;
    private RelativeLayout club5Layout;
    private View circle1;
    private LinearLayout statisticContent;
    private PieChart pieChartClub;

    /**
     * Career list from the latest non-empty response, in server order. Club slot clicks index into
     * it, and showCareers binds slot N from the same list's element N-1, so a click always opens
     * the team drawn in that slot.
     */
    private ArrayList<HomeInfoBean.CareerBean> careers = new ArrayList<>();
    /**
     * Mirrors the banner pages one to one: the URL list handed to the banner is built from the
     * same response list in the same order, so a page position is also a valid index here.
     */
    private ArrayList<BannerBean> banners = new ArrayList<>();
    /**
     * Role list from the launching intent; it is never changed here, only passed on to
     * PlayerActivity.
     */
    private ArrayList<String> roles;
    /**
     * Kept from the last response so the next and previous match card clicks can pass the whole
     * match object to MatchActivity.
     */
    private MatchDetailBean nextMatch;
    private MatchDetailBean previousMatch;
    private String teamId;
    /**
     * The adapter is built once around nearlyMatches; later responses clear and refill that same
     * list, then call setMatches on the existing adapter.
     */
    private NearlyMatchesAdapter nearlyMatchesAdapter;
    private ArrayList<MatchDetailBean> nearlyMatches = new ArrayList<>();
    @Nullable
    @BindView(R.id.banner_home)
    ConvenientBanner bannerHome;
    @Nullable
    @BindView(R.id.img_home_single_club)
    ImageView imgHomeSingleClub;
    @Nullable
    @BindView(R.id.tv_home_single_club)
    TextView tvHomeSingleClub;
    @Nullable
    @BindView(R.id.tv_home_single_role)
    TextView tvHomeSingleRole;
    @Nullable
    @BindView(R.id.tv_home_single_number)
    TextView tvHomeSingleNumber;
    @Nullable
    @BindView(R.id.tv_home_single_attend)
    TextView tvHomeSingleAttend;
    @Nullable
    @BindView(R.id.tv_home_single_sub1)
    View tvHomeSingleSub1;
    @Nullable
    @BindView(R.id.tv_home_single_sub2)
    TextView tvHomeSingleSub2;
    /**
     * Line chart of recent ratings; showRatingChart shows it only when more than three ratings are
     * available.
     */
    @Nullable
    @BindView(R.id.chart_score)
    LineChart chartScoreView;
    @Nullable
    @BindView(R.id.iv_home_setting)
    ImageView ivHomeSetting;
    @Nullable
    @BindView(R.id.iv_home_notification)
    ImageView ivHomeNotification;
    @Nullable
    @BindView(R.id.tv_home_match_venue)
    TextView tvHomeMatchVenue;
    @Nullable
    @BindView(R.id.lly_next_match_weather)
    View llyNextMatchWeather;
    @Nullable
    @BindView(R.id.tv_home_weather_temperature)
    TextView tvHomeWeatherTemperature;
    @Nullable
    @BindView(R.id.tv_home_weather_des)
    TextView tvHomeWeatherDes;
    @Nullable
    @BindView(R.id.tv_home_weather_wet)
    TextView tvHomeWeatherWet;
    @Nullable
    @BindView(R.id.civ_player_avatar)
    CircleImageView civPlayerAvatar;
    @Nullable
    @BindView(R.id.tv_player_name)
    TextView tvPlayerName;
    @Nullable
    @BindView(R.id.tv_home_appearance_content)
    TextView tvHomeAppearanceContent;
    @Nullable
    @BindView(R.id.tv_home_average_score_content)
    TextView tvHomeAverageScoreContent;
    @Nullable
    @BindView(R.id.ll_item_league)
    ViewGroup mTeamLeagueLayout;
    @Nullable
    @BindView(R.id.next_competition)
    View nextCompetition;
    @Nullable
    @BindView(R.id.preview_competition)
    View previewCompetition;
    @Nullable
    @BindView(R.id.competition_divider)
    View competitionDivider;
    @Nullable
    @BindView(R.id.item_user_statistic)
    RelativeLayout itemUserStats;
    @Nullable
    @BindView(R.id.tv_next_competition)
    TextView tvNextCompetition;
    @Nullable
    @BindView(R.id.tv_more_competition)
    TextView tvMoreCompetition;
    @Nullable
    @BindView(R.id.tv_preview_competition)
    TextView tvPreviewCompetition;
    @Nullable
    @BindView(R.id.item_player_attend_stats)
    LinearLayout itemPlayerAttendStats;
    @Nullable
    @BindView(R.id.tv_data_goal_value1)
    TextView tvPlayerAttendCount;
    @Nullable
    @BindView(R.id.tv_data_goal_value2)
    TextView tvPlayerGoal;
    @Nullable
    @BindView(R.id.tv_data_goal_value3)
    TextView tvPlayerGoalAssist;
    /**
     * Badge with the unread notification count; both the receiver and loadUnreadCount hide it at
     * zero and show the number otherwise.
     */
    @Nullable
    @BindView(R.id.tv_home_news_number)
    TextView tvHomeNewsNumber;
    /**
     * The progress bar and the reload button swap places: a failed first load hides the bar and
     * shows reload, and the reload click does the reverse before retrying.
     */
    @Nullable
    @BindView(R.id.cpb_progressBar)
    View itemLoadingProgressBar;
    @Nullable
    @BindView(R.id.tv_reload)
    View itemLoadingReload;
    @Nullable
    @BindView(R.id.rly_home_single)
    RelativeLayout llyHomeSingle;
    @Nullable
    @BindView(R.id.lly_my_match)
    LinearLayout llyMyMatch;
    @Nullable
    @BindView(R.id.lly_content)
    LinearLayout llyContent;
    @Nullable
    @BindView(R.id.fly_home_title)
    FrameLayout flyHomeTitle;
    @Nullable
    @BindView(R.id.tv_year)
    TextView tvYear;
    @Nullable
    @BindView(R.id.met_home_search)
    MaterialEditText metHomeSearch;
    @Nullable
    @BindView(R.id.view_attend_stats_sub)
    View viewAttendStatsSub;
    @Nullable
    @BindView(R.id.tv_recommend_match)
    TextView tvRecommendMatch;
    @Nullable
    @BindView(R.id.rcv_recommend_match)
    RecyclerView rcvRecommendCompetition;
    @Nullable
    @BindView(R.id.list_nearly_match)
    CustomListView listNearlyMatch;
    @Nullable
    @BindView(R.id.tv_nearly_match)
    TextView tvNearlyMatch;
    @Nullable
    @BindView(R.id.swipeRefreshAndLoadMoreLayout)
    SwipeRefreshLayout refreshLayout;
    @Nullable
    @BindView(R.id.player_info)
    RelativeLayout playerInfo;
    @Nullable
    @BindView(R.id.lly_my_club)
    ViewGroup llMyClub;
    /**
     * Appearance counts in descending order, taken from the sorted copy of the careers, used as
     * the pie chart input; cleared at the start of every showCareers so a refresh does not append
     * to the old slices.
     */
    private ArrayList<Integer> careerCounts = new ArrayList<>();


    @Override
    protected void initData(@Nullable Bundle savedInstanceState)
    {
        // The layout must be set before anything below, because every bound view used in this
        // method belongs to it.
        setMidLayout(R.layout.act_home);
        // Both extras may be absent; playerId then goes out as null in the request and roles as a
        // null list extra.
        playerId = getIntent().getStringExtra("player_id");
        roles = getIntent().getStringArrayListExtra("role");

        // The career summary sits in an expandable layout with expanding turned off: its header
        // holds the five fixed club slots, the pie chart and its labels, while its content holds
        // the rows that showCareers inflates for the sixth club onward.
        userStatisticLayout = (ExpandableLayout) itemUserStats
                .findViewById(R.id.user_statistic_expandable_layout);
        userStatisticLayout.setNeedExpandable(false);
        FrameLayout contentLayout = userStatisticLayout
                .getContentLayout();
        FrameLayout headerLayout = userStatisticLayout
                .getHeaderLayout();

        circle1 = headerLayout.findViewById(R.id.v_circle1);
        club1Layout = (RelativeLayout) headerLayout.findViewById(R.id.rly_club_1);
        club1Name = (TextView) headerLayout.findViewById(R.id.tv_club1);
        club1Data = (TextView) headerLayout.findViewById(R.id.tv_club1_data);
        club1Number = (TextView) headerLayout.findViewById(R.id.tv_club1_number);
        club1Logo = (ImageView) headerLayout.findViewById(R.id.iv_club1);
        club1Shirt = (ImageView) headerLayout.findViewById(R.id.iv_club1_shirt);
        divider1 = headerLayout.findViewById(R.id.v_divider_1);
        circle2 = headerLayout.findViewById(R.id.v_circle2);
        club2Layout = (RelativeLayout) headerLayout.findViewById(R.id.rly_club_2);
        club2Name = (TextView) headerLayout.findViewById(R.id.tv_club2);
        club2Data = (TextView) headerLayout.findViewById(R.id.tv_club2_data);
        club2Number = (TextView) headerLayout.findViewById(R.id.tv_club2_number);
        club2Logo = (ImageView) headerLayout.findViewById(R.id.iv_club2);
        club2Shirt = (ImageView) headerLayout.findViewById(R.id.iv_club2_shirt);
        divider2 = headerLayout.findViewById(R.id.v_divider_2);
        circle3 = headerLayout.findViewById(R.id.v_circle3);
        club3Layout = (RelativeLayout) headerLayout.findViewById(R.id.rly_club_3);
        club3Name = (TextView) headerLayout.findViewById(R.id.tv_club3);
        club3Data = (TextView) headerLayout.findViewById(R.id.tv_club3_data);
        club3Number = (TextView) headerLayout.findViewById(R.id.tv_club3_number);
        club3Logo = (ImageView) headerLayout.findViewById(R.id.iv_club3);
        club3Shirt = (ImageView) headerLayout.findViewById(R.id.iv_club3_shirt);
        divider3 = headerLayout.findViewById(R.id.v_divider_3);
        circle4 = headerLayout.findViewById(R.id.v_circle4);
        club4Layout = (RelativeLayout) headerLayout.findViewById(R.id.rly_club_4);
        club4Name = (TextView) headerLayout.findViewById(R.id.tv_club4);
        club4Data = (TextView) headerLayout.findViewById(R.id.tv_club4_data);
        club4Number = (TextView) headerLayout.findViewById(R.id.tv_club4_number);
        club4Logo = (ImageView) headerLayout.findViewById(R.id.iv_club4);
        club4Shirt = (ImageView) headerLayout.findViewById(R.id.iv_club4_shirt);
        divider4 = headerLayout.findViewById(R.id.v_divider_4);
        circle5 = headerLayout.findViewById(R.id.v_circle5);
        club5Layout = (RelativeLayout) headerLayout.findViewById(R.id.rly_club_5);
        club5Name = (TextView) headerLayout.findViewById(R.id.tv_club5);
        club5Data = (TextView) headerLayout.findViewById(R.id.tv_club5_data);
        club5Number = (TextView) headerLayout.findViewById(R.id.tv_club5_number);
        club5Logo = (ImageView) headerLayout.findViewById(R.id.iv_club5);
        club5Shirt = (ImageView) headerLayout.findViewById(R.id.iv_club5_shirt);
        divider5 = headerLayout.findViewById(R.id.v_divider_5);
        pieCenterValue = (TextView) headerLayout
                .findViewById(R.id.tv_chart4_center_value);
        pieBottomValue = (TextView) headerLayout
                .findViewById(R.id.tv_chart4_bottom_value);
        pieBottomValue2 = (TextView) headerLayout
                .findViewById(R.id.tv_chart4_bottom_value2);
        centerLine = headerLayout.findViewById(R.id.v_center_line);
        placeHolder = headerLayout.findViewById(R.id.v_place_holder);
        pieChartClub = (PieChart) headerLayout.findViewById(R.id.pie_chart_club);
        statisticContent = (LinearLayout) contentLayout
                .findViewById(R.id.ll_user_statistic_content);
        // Both list adapters are attached before the first request so the success callback always
        // finds them in place.
        rcvRecommendCompetition.setLayoutManager(new LinearLayoutManager(this));
        nearlyMatchesAdapter = new NearlyMatchesAdapter(nearlyMatches);
        listNearlyMatch.setAdapter(nearlyMatchesAdapter);
        // The refresh listener and broadcast receiver are set up before polling and the first
        // request start, so an early broadcast or swipe is already handled.
        initRefreshLayout();
        registerReceivers();
        startPolling();
        // loadState is still IDLE here, so a successful first response fades the content in, and a
        // failure shows the reload button.
        loadHomeInfo();
        // The version check runs alongside the home request and does not depend on its result.
        checkAppVersion();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every return to this screen, not only on creation, so the badge is fetched again
        // each time the activity resumes.
        loadUnreadCount();
        // Analytics screen view plus two show events, with the labels passed exactly as the
        // tracker expects them.
        TrackerUtil.sendScreenView("用户首页");
        TrackerUtil.sendEvent("个人信息及数据模块", "show", "to_personal_info");
        TrackerUtil.sendEvent("首页赛程模块", "show", "to_schedule_index");
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Interstitial settings come from shared preferences, with an empty string or 0 when a key
        // is missing; with an upper limit of 0 the ad never shows.
        String avatarUrl = SpUtil.getString("interstitial_adver_avatar_url","");
        final String redirectUrl = SpUtil.getString("interstitial_adver_redirect_url","");
        int showTime = SpUtil.getInt("interstitial_ad_show_time",0);
        int upperLimit = SpUtil.getInt("interstitial_adver_upper_limit",0);
        // All four conditions must hold. Example: a stored show count of 2, an upper limit of 3, a
        // non-empty image URL and focus gained shows the ad and stores 3; the next check finds 3 <
        // 3 false and skips it.
        if (showTime < upperLimit && !TextUtils.isEmpty(avatarUrl) && hasFocus && !adShown) {
            final InterstitialAdView adView = new InterstitialAdView(this);
            adView.show();
            // Set right after show so later focus changes in this same activity instance never
            // show it again; the stored counter is what limits shows across instances.
            adShown = true;
            adView.setAdDrawableUrl(avatarUrl);
            TrackerUtil.sendScreenView("插屏广告");
            adView.setAdListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click opens the redirect with ACTION_VIEW only when a redirect URL was
                    // stored; with an empty one the click does nothing.
                    if (!TextUtils.isEmpty(redirectUrl)) {
                        Uri uri = Uri.parse(redirectUrl);
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(it);
                        TrackerUtil.sendEvent("插屏广告", "click", "ad_click_interstitial");
                    }
                }
            });
            // The incremented count is written back so the limit holds across launches.
            showTime++;
            SpUtil.put("interstitial_ad_show_time", Integer.valueOf(showTime));
        }
    }

    /**
     * A per-instance flag: each new HomeActivity starts at false, which leaves the persisted show
     * counter as the only limit between instances.
     */
    boolean adShown = false;

    private void startPolling()
    {
        // Passes 30 and the service class together with an action string that is also in the
        // receiver's filter; stopPolling in onDestroy uses the same class and string, so the two
        // calls must stay matched.
        PollingUtil.startPolling(this, 30, PollingService.class, "com.velbetix.openplayer.service.PollingService");
    }


    private void registerReceivers()
    {
        // Only actions added here reach updateReceiver, and each one is dispatched by its exact
        // string in the switch there, so a renamed action must change in both places.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.velbetix.openplayer:broadcast_logout");
        filter.addAction("com.velbetix.openplayer:broadcast_update_team_member");
        filter.addAction("com.velbetix.openplayer:broadcast_update_notification_unread_count");
        filter.addAction("com.velbetix.openplayer.service.PollingService");
        filter.addAction("com.velbetix.openplayer:broadcast_update_player_info");
        filter.addAction("com.velbetix.openplayer:broadcast_update_team_info");
        filter.addAction("com.openplay.UPDATE_STATUS");
        // Registered once in initData and unregistered in onDestroy; Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered, so the
        // pair must stay balanced.
        registerReceiver(updateReceiver, filter);
    }

    private void initRefreshLayout()
    {
        refreshLayout.setColorSchemeColors(getResources().
                getColor(R.color.op_theme_red));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            /**
             * Called when a swipe gesture triggers a refresh.
             */
            @Override
            public void onRefresh()
            {
                // A refresh may start only once content is loaded; it moves the state to
                // REFRESHING, and either home-info callback moves it back to LOADED.
                if (loadState == HomeActivity.STATE_LOADED)
                {
                    loadState = STATE_REFRESHING;
                    // Unread count and home info are requested together, but only the home-info
                    // callbacks change loadState or stop the spinner.
                    loadUnreadCount();
                    loadHomeInfo();
                }
                else
                {
                    // During the first load, or after it failed, the gesture is refused and the
                    // spinner stopped at once; a failed first load recovers only through the
                    // reload button.
                    refreshLayout.setRefreshing(false);
                }

            }
        });
    }

    private BroadcastReceiver updateReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The intent filter admits only the listed actions, so the action string here is never
            // null and always one of the cases.
            switch (intent.getAction())
            {
                case "com.velbetix.openplayer:broadcast_update_notification_unread_count":
                case "com.velbetix.openplayer.service.PollingService":
                    // Both actions carry the count in the "unread_count" extra; when it is missing
                    // the default 0 hides the badge.
                    final int unreadCount = intent.getIntExtra("unread_count", 0);
                    // The badge update is posted through runOnUiThread, so it always touches the
                    // view on the main thread.
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (unreadCount != 0)
                            {
                                tvHomeNewsNumber.setText(unreadCount + "");
                                tvHomeNewsNumber.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                tvHomeNewsNumber.setVisibility(View.GONE);
                            }
                        }
                    });

                    break;
                case "com.velbetix.openplayer:broadcast_update_player_info":
                case "com.velbetix.openplayer:broadcast_update_team_info":
                    // A full re-request without touching loadState: while LOADED the views update
                    // in place with no fade, and while IDLE the success still takes the first-load
                    // path.
                    loadHomeInfo();
                    break;
                case "com.velbetix.openplayer:broadcast_logout":
                    // Logout closes this screen; onDestroy then unregisters the receiver and stops
                    // polling.
                    finish();
                    break;
                case "com.openplay.UPDATE_STATUS":
                    // This action carries no count that is read here, so the count is fetched from
                    // the server again.
                    loadUnreadCount();
                    break;
            }
        }
    };


    private void loadUnreadCount()
    {
        // The request runs on the IO scheduler and the result arrives on the main thread, so the
        // badge can be changed directly in onSuccess.
        NetTask.getService(true).getUnreadCount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<UnreadCountBean>(this)
        {
            @Override
            protected void onSuccess(UnreadCountBean data)
            {
                // A null body leaves the badge unchanged; zero hides it, any other value shows the
                // number.
                if (data != null)
                {
                    if (data.unread_count != 0)
                    {

                        tvHomeNewsNumber.setText(data.unread_count + "");
                        tvHomeNewsNumber.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        tvHomeNewsNumber.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Fetches the whole home payload and shows each section only when its part of the payload is
     * present. Success and failure both stop the refresh spinner.
     */
    private void loadHomeInfo()
    {
        // Subscribed on IO and observed on the main thread, so both callbacks below may change
        // views and loadState directly.
        NetTask.getService(true).getHomeInfo(playerId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<HomeInfoBean>(this)
        {
            @Override
            protected void onSuccess(HomeInfoBean homeInfo)
            {
                // The spinner is stopped first in both callbacks, whether this was a swipe refresh
                // or not.
                refreshLayout.setRefreshing(false);
                // From IDLE the first success fades the content from alpha 0 to 1 over 800 ms; a
                // refresh only returns to LOADED without animating again.
                if (loadState == STATE_IDLE)
                {
                    loadState = STATE_LOADED;
                    llyContent.setVisibility(View.VISIBLE);
                    llyContent.setAlpha(0);
                    llyContent.animate().alpha(1f).setDuration(800);
                }
                else if (loadState == STATE_REFRESHING)
                {
                    loadState = STATE_LOADED;
                }
                // showHomeInfo reads homeInfo.player as well as base_stats, so a response carrying
                // base_stats is expected to carry the player too.
                if (homeInfo.base_stats != null)
                {
                    showHomeInfo(homeInfo);
                }
                // The section is shown here, but showMatches hides it again when neither a next
                // nor a previous match is present.
                if (homeInfo.matches != null)
                {
                    llyMyMatch.setVisibility(View.VISIBLE);
                    showMatches(homeInfo.matches);
                }
                else
                {
                    llyMyMatch.setVisibility(View.GONE);
                }
                // The careers field is replaced only for a non-empty list; an empty or missing
                // list hides the club section and keeps the older list in the field.
                if (homeInfo.career != null && homeInfo.career.size() > 0)
                {
                    showCareers(homeInfo.career);
                    careers = homeInfo.career;
                    llMyClub.setVisibility(View.VISIBLE);
                }
                else
                {
                    llMyClub.setVisibility(View.GONE);
                }
                // The player card is shown here, but the banners branch below hides it again, so
                // this line only matters when the response has no banners.
                if (homeInfo.player != null)
                {
                    playerInfo.setVisibility(View.VISIBLE);
                }
                // A non-null banner list switches the screen to the recommendation view: banner,
                // recommended competitions and nearby matches are shown and the player card is
                // hidden.
                if (homeInfo.banners != null)
                {
                    // Cleared and refilled rather than replaced, so onItemClick positions always
                    // line up with the pages built from the same response.
                    banners.clear();
                    banners.addAll(homeInfo.banners);
                    nearlyMatches.clear();
                    if (homeInfo.recommend_matches != null && homeInfo.recommend_matches
                            .size() > 0)
                    {
                        // Only recommended matches with both teams are kept; for example three
                        // matches where one lacks team_b leave two rows in the list.
                        for (int i = 0; i < homeInfo.recommend_matches.size(); i++)
                        {
                            if (homeInfo.recommend_matches.get(i).team_a != null && homeInfo.recommend_matches
                                    .get(i).team_b != null)
                            {
                                nearlyMatches.add(homeInfo.recommend_matches.get(i));
                            }
                        }

                    }
                    bannerHome.setVisibility(View.VISIBLE);
                    tvRecommendMatch.setVisibility(View.VISIBLE);
                    rcvRecommendCompetition.setVisibility(View.VISIBLE);
                    tvNearlyMatch.setVisibility(View.VISIBLE);
                    listNearlyMatch.setVisibility(View.VISIBLE);
                    // Recommended competitions get a new adapter on every response, while nearby
                    // matches reuse the existing adapter with the refilled list.
                    rcvRecommendCompetition.setAdapter(new RecommendCompetitionAdapter(HomeActivity.this,homeInfo.competitions));
                    nearlyMatchesAdapter.setMatches(nearlyMatches);
                    playerInfo.setVisibility(View.GONE);
                    // Looping is turned off before the pages are set.
                    bannerHome.setCanLoop(false);


                    // One URL per banner in response order, so page index i shows banners.get(i).
                    ArrayList<String> urls = new ArrayList<>();
                    for (BannerBean banner : homeInfo.banners)
                    {
                        urls.add(banner.banner_uri);
                    }
                    // The creator returns a new NetworkImageHolderView for each page it is asked
                    // for.
                    bannerHome.setPages(new ViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return createNetworkHolder();
                        }

                        public NetworkImageHolderView createNetworkHolder() {
                            return new NetworkImageHolderView();
                        }

                    },urls).setOnItemClickListener(HomeActivity.this);
                }
            }

            /**
             * A failed first load offers the reload in place of the spinner; a failed refresh
             * stops the spinner and lets the next swipe refresh again.
             */
            @Override
            public void onError(Throwable e)
            {
                // The base class handles the error first; this callback then only adjusts the
                // spinner, the loading views and loadState.
                super.onError(e);
                refreshLayout.setRefreshing(false);
                if (loadState == STATE_IDLE)
                {
                    itemLoadingProgressBar.setVisibility(View.GONE);
                    itemLoadingReload.setVisibility(View.VISIBLE);
                }
                else if (loadState == STATE_REFRESHING)
                {
                    loadState = STATE_LOADED;
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // The position comes from the banner built from this list, so it is in range as long as
        // the list is not changed between setPages and the click.
        if(banners != null)
        {
            // The redirect type is compared case-insensitively and its uri is forwarded as the id
            // extra of the target screen; any type other than the four handled here does nothing.
            if ("match".equalsIgnoreCase(banners.get(position).redirect.type))
            {
                startActivity(new Intent(this, MatchActivity.class).putExtra("match_id", banners.get(position).redirect.uri));
            }
            else if ("competition".equalsIgnoreCase(banners.get(position).redirect.type))
            {
                startActivity(new Intent(this, CompetitionActivity.class)
                        .putExtra("competition_id", banners.get(position).redirect.uri));
            }
            else if ("player".equalsIgnoreCase(banners.get(position).redirect.type))
            {
                startActivity(new Intent(this, PlayerActivity.class).putExtra("player_id", banners.get(position).redirect.uri));
            }
            else if ("url".equalsIgnoreCase(banners.get(position).redirect.type))
            {
                // "http" is checked first and matched anywhere in the uri, so a uri containing
                // both "http" and "helpcenter" opens the web view; a uri containing neither does
                // nothing.
                if(banners.get(position).redirect.uri.contains("http"))
                {
                    Intent intent = new Intent(this,WebActivity.class);
                    intent.putExtra("notification_url",banners.get(position).redirect.uri);
                    intent.putExtra("redirect_type","url");
                    startActivity(intent);
                }
                else if(banners.get(position).redirect.uri.contains("helpcenter"))
                {
                    startActivity(new Intent(this, HelpActivity.class));
                }

            }
        }
    }

    /**
     * 检测版本
     */
    private void checkAppVersion()
    {
        // Runs once per activity creation; the dialog appears only when the server reports a build
        // number above the one checked below.
        NetTask.getService(true).getLeastVersion().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<LeastVersionResponse>(this)
        {

            @Override
            protected void onSuccess(final LeastVersionResponse response)
            {
                // A null response or a build of 213 or less ends here with no dialog.
                if (response != null && response.build > 213)
                {
                    // Status 1 passes true as the second download argument and any other status
                    // passes false; apart from that the two dialogs are the same.
                    if (response.status == 1)
                    {
                        showAlertDialog(0, "更新", "退出",
                                "升级", response.release_note, null,
                                new SweetAlertDialog.OnSweetClickListener()
                                {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog)
                                    {
                                        // An empty download URL skips the download, but the
                                        // activity still finishes after the confirm click.
                                        if (!TextUtils.isEmpty(response.download_url))
                                        {
                                            new UpdateApkRequest(HomeActivity.this).download(response.download_url, true);
                                        }
                                        finish();
                                    }
                                }, false);

                    }
                    else
                    {
                        showAlertDialog(0, "更新", "退出", "升级",
                                response.release_note, null,
                                new SweetAlertDialog.OnSweetClickListener()
                                {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog)
                                    {
                                        if (!TextUtils.isEmpty(response.download_url))
                                        {
                                            new UpdateApkRequest(HomeActivity.this).download(response.download_url, false);
                                        }
                                        finish();
                                    }
                                }, false);
                    }
                }
            }
        });
    }

    /**
     * Both matches are stored before drawing so the card clicks in onClick open the same objects
     * that are shown.
     */
    private void showMatches(HomeMatchesBean matches)
    {

        nextMatch = matches.next;
        previousMatch = matches.previous;
        showNextMatch(nextMatch);
        showPreviousMatch(previousMatch);
        // The divider sits between the two cards, so it shows only when both are present.
        if (previousMatch != null && nextMatch != null) {
            competitionDivider.setVisibility(View.VISIBLE);
        } else {
            competitionDivider.setVisibility(View.GONE);
        }
        // This overrides the VISIBLE that loadHomeInfo set just before calling this method.
        if (previousMatch == null && nextMatch == null)
        {
            llyMyMatch.setVisibility(View.GONE);
        }
    }

    private void showNextMatch(MatchDetailBean next) {
        // Each team row prefers the short name and falls back to the full name; Integer.MIN_VALUE
        // in override is Glide's original-size value, so logos load at their full size.
        if (next != null) {
            tvNextCompetition.setVisibility(View.VISIBLE);
            nextCompetition.setVisibility(View.VISIBLE);
            tvMoreCompetition.setVisibility(View.VISIBLE);
            TeamBean teamA = next.team_a;
            if (teamA != null) {
                ((TextView) (nextCompetition.findViewById(R.id.tv_result_team_a_name))).setText(
                        !TextUtils.isEmpty(teamA.short_name) ? teamA.short_name : teamA.name);
                Glide.with(this).load(teamA.logo_uri).placeholder(R.drawable.ic_blank_team)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).crossFade()
                        .into(((ImageView) nextCompetition.findViewById(R.id.iv_result_team_a_logo)));
            }
            TeamBean teamB = next.team_b;
            if (teamB != null) {
                ((TextView) (nextCompetition.findViewById(R.id.tv_result_team_b_name))).setText(
                        !TextUtils.isEmpty(teamB.short_name) ? teamB.short_name : teamB.name);
                Glide.with(this).load(teamB.logo_uri).placeholder(R.drawable.ic_blank_team)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).crossFade()
                        .into(((ImageView) nextCompetition.findViewById(R.id.iv_result_team_b_logo)));
            }
            // The card's child views are looked up on every call rather than kept in fields.
            ImageView aWin = (ImageView) nextCompetition.findViewById(R.id.iv_team_a_win_p);
            ImageView bWin = (ImageView) nextCompetition.findViewById(R.id.iv_team_b_win_p);
            TextView psA = ((TextView) (nextCompetition.findViewById(R.id.tv_ps_a)));
            TextView psB = ((TextView) (nextCompetition.findViewById(R.id.tv_ps_b)));
            TextView tvWeek = ((TextView) (nextCompetition.findViewById(R.id.tv_week)));
            TextView tvScore = ((TextView) (nextCompetition.findViewById(R.id.tv_score)));
            TextView tvDate = ((TextView) (nextCompetition.findViewById(R.id.tv_home_preview_date)));

            // Three status cases: "Playing" shows the live score, "Played" and "Abandoned" show
            // the result with a winner marker, and any other status is treated as upcoming.
            if (TextUtils.equals(next.status, "Playing")) {
                //比赛已经开始
                tvNextCompetition.setText(getString(R.string.next_playing_match));
                if(next.match_period != null)
                {
                    tvDate.setText(CommUtil.getPeriodName(next.match_period));
                }
                aWin.setVisibility(View.GONE);
                bWin.setVisibility(View.GONE);
                // Score text is "s_a-s_b", for example 2 and 1 give "2-1".
                tvScore.setText(String.format(Locale.CHINA, "%d-%d", next.s_a, next.s_b));
                // Penalty labels are hidden when both are zero; otherwise they read "(n)", with
                // size 12 for values above 9 and 14 otherwise, so 10 shows "(10)" at size 12.
                if (next.ps_a == 0 && next.ps_b == 0) {
                    psA.setVisibility(View.GONE);
                    psB.setVisibility(View.GONE);
                } else {
                    psA.setVisibility(View.VISIBLE);
                    psB.setVisibility(View.VISIBLE);
                    psA.setTextSize(next.ps_a > 9 ? 12 : 14);
                    psB.setTextSize(next.ps_b > 9 ? 12 : 14);
                    psA.setText(String.format(Locale.CHINA, "(%d)", next.ps_a));
                    psB.setText(String.format(Locale.CHINA, "(%d)", next.ps_b));
                }
            } else if (TextUtils.equals(next.status, "Played") ||
                    TextUtils.equals(next.status, "Abandoned")) {
                // The winner comes from the score, then from penalties on a draw: 1-1 with
                // penalties 4-3 marks team A; equal penalties mark neither.
                if (next.s_a > next.s_b) {
                    aWin.setVisibility(View.VISIBLE);
                    bWin.setVisibility(View.GONE);
                } else if (next.s_a < next.s_b) {
                    bWin.setVisibility(View.VISIBLE);
                    aWin.setVisibility(View.GONE);
                } else if (next.s_a == next.s_b) {
                    if (next.ps_a > next.ps_b) {
                        aWin.setVisibility(View.VISIBLE);
                        bWin.setVisibility(View.GONE);
                    } else if (next.ps_a < next.ps_b) {
                        aWin.setVisibility(View.GONE);
                        bWin.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        aWin.setVisibility(View.GONE);
                        bWin.setVisibility(View.GONE);
                    }
                }
                // Played and Abandoned get different labels in the week slot.
                if (TextUtils.equals(next.status, "Played"))
                    tvWeek.setText("全场结束");
                else
                    tvWeek.setText("比赛弃权");
                // For a finished match the score slot shows the start date, not the goals.
                tvScore.setText(TimeUtil.toDateString(next.start_at));
                if (next.ps_a == 0 && next.ps_b == 0) {
                    psA.setVisibility(View.GONE);
                    psB.setVisibility(View.GONE);
                } else {
                    psA.setVisibility(View.VISIBLE);
                    psB.setVisibility(View.VISIBLE);
                    psA.setTextSize(next.ps_a > 9 ? 12 : 14);
                    psB.setTextSize(next.ps_b > 9 ? 12 : 14);
                    psA.setText(String.format(Locale.CHINA, "(%d)", next.ps_a));
                    psB.setText(String.format(Locale.CHINA, "(%d)", next.ps_b));
                }
            } else {
                // An upcoming match is filled only when start_at is non-empty: weekday, time in
                // the score slot and date, with all winner and penalty marks hidden.
                if (!TextUtils.isEmpty(next.start_at)) {
                    bWin.setVisibility(View.GONE);
                    aWin.setVisibility(View.GONE);
                    psA.setVisibility(View.GONE);
                    psB.setVisibility(View.GONE);
                    tvWeek.setText(TimeUtil.getWeekDayName(next.start_at));
                    tvScore.setText(TimeUtil.toTimeString(next.start_at));
                    tvDate.setText(TimeUtil.toDateString(next.start_at));
                    tvNextCompetition.setText(getString(R.string.next_start_match));
                }
            }
            if (next.stadium != null )
            {
                // Stadium type 0 reads as indoor, any other value as outdoor; the line joins
                // stadium name, venue name and type with four spaces, and reads next.venue, so a
                // match with a stadium is expected to carry a venue.
                String type = next.stadium.type == 0 ? getString(R.string.in_door) :
                        getString(R.string.out_door);
                tvHomeMatchVenue.setText(next.stadium.name +
                        "    " + next.venue.name + "    " + type);
                tvHomeMatchVenue.setVisibility(View.VISIBLE);
            }
            else
            {
                tvHomeMatchVenue.setVisibility(View.GONE);
            }
            if(next.weather != null)
            {

                // Weather fields are shown one by one; each empty field hides only its own view.
                llyNextMatchWeather.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(next.weather.temperature))
                {
                    tvHomeWeatherTemperature.setText(next.weather.temperature);
                    tvHomeWeatherTemperature.setVisibility(View.VISIBLE);
                }
                else
                {
                    tvHomeWeatherTemperature.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(next.weather.description))
                {
                    tvHomeWeatherDes.setVisibility(View.VISIBLE);
                    tvHomeWeatherDes.setText(next.weather.description);
                    // The icon next to the description is chosen by MatchUtil from the description
                    // text.
                    tvHomeWeatherDes.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(MatchUtil.getWeatherIconRes(next.weather.description)),null,null,null);
                }
                else
                {
                    tvHomeWeatherDes.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(next.weather.precipitation))
                {
                    tvHomeWeatherWet.setText(getString(R.string.wet) + next.weather.precipitation);
                    tvHomeWeatherWet.setVisibility(View.VISIBLE);
                }
                else
                {
                    tvHomeWeatherWet.setVisibility(View.GONE);
                }
            }
            else
            {
                llyNextMatchWeather.setVisibility(View.GONE);
            }
        } else {
            // Without a next match its title, card, venue and weather views are all hidden.
            tvNextCompetition.setVisibility(View.GONE);
            nextCompetition.setVisibility(View.GONE);
            tvHomeMatchVenue.setVisibility(View.GONE);
            tvHomeMatchVenue.setVisibility(View.GONE);
            llyNextMatchWeather.setVisibility(View.GONE);
        }
    }

    private void showPreviousMatch(MatchDetailBean previous) {
        if (previous != null) {
            // Both cards share the same child ids, so lookups are scoped to the previous-match
            // card view.
            TextView psA = ((TextView) (previewCompetition.findViewById(R.id.tv_ps_a)));
            TextView psB = ((TextView) (previewCompetition.findViewById(R.id.tv_ps_b)));
            TextView tvWeek = ((TextView) (previewCompetition.findViewById(R.id.tv_week)));
            TextView tvScore = ((TextView) (previewCompetition.findViewById(R.id.tv_score)));
            TextView tvDate = ((TextView) (previewCompetition.findViewById(R.id.tv_home_preview_date)));
            TextView tvA = ((TextView) (previewCompetition.findViewById(R.id.tv_result_team_a_name)));
            TextView tvB = ((TextView) (previewCompetition.findViewById(R.id.tv_result_team_b_name)));
            ImageView ivA = ((ImageView) (previewCompetition.findViewById(R.id.iv_result_team_a_logo)));
            ImageView ivB = ((ImageView) (previewCompetition.findViewById(R.id.iv_result_team_b_logo)));
            ImageView aWin = (ImageView) previewCompetition.findViewById(R.id.iv_team_a_win_p);
            ImageView bWin = (ImageView) previewCompetition.findViewById(R.id.iv_team_b_win_p);

            tvPreviewCompetition.setVisibility(View.VISIBLE);
            previewCompetition.setVisibility(View.VISIBLE);
            tvMoreCompetition.setVisibility(View.VISIBLE);
            if(previous.team_a != null) {
                tvA.setText(!TextUtils.isEmpty(previous.team_a.short_name) ?
                        previous.team_a.short_name :
                        previous.team_a.name);
                // Logos load only for a non-empty URI, leaving the view as it was otherwise.
                if (!TextUtils.isEmpty(previous.team_a.logo_uri))
                    Glide.with(this).load(previous.team_a.logo_uri).placeholder(R.drawable.ic_blank_team)
                            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivA);
            }
            if(previous.team_b != null) {
                tvB.setText(!TextUtils.isEmpty(previous.team_b.short_name) ?
                        previous.team_b.short_name :
                        previous.team_b.name);
                if (!TextUtils.isEmpty(previous.team_b.logo_uri))
                    Glide.with(this).load(previous.team_b.logo_uri).placeholder(R.drawable.ic_blank_team)
                            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivB);
            }
            // The previous card uses fs_a and fs_b, for example 3 and 0 give "3 - 0", not the s_a
            // and s_b used by the next card.
            tvScore.setText(previous.fs_a + " - " + previous.fs_b);
            tvDate.setText(TimeUtil.toDateString(previous.start_at));

            if(previous.fs_a > previous.fs_b)
            {
                aWin.setVisibility(View.VISIBLE);
                bWin.setVisibility(View.GONE);
            }
            else if(previous.fs_a < previous.fs_b)
            {
                bWin.setVisibility(View.VISIBLE);
                aWin.setVisibility(View.GONE);
            }

            // The personal stats panel appears only when attend_match_count is exactly 1; any
            // other count or missing stats hides it.
            if (previous.stats != null && previous.stats.attend_match_count == 1) {
                itemPlayerAttendStats.setVisibility(View.VISIBLE);
                viewAttendStatsSub.setVisibility(View.VISIBLE);
                TextView tvTitle1 = (TextView) itemPlayerAttendStats.
                        findViewById(R.id.tv_attend_title_1);
                TextView tvTitle2 = (TextView) itemPlayerAttendStats.
                        findViewById(R.id.tv_attend_title_2);
                TextView tvContent1 = (TextView) itemPlayerAttendStats.
                        findViewById(R.id.tv_attend_content_1);
                TextView tvContent2 = (TextView) itemPlayerAttendStats.
                        findViewById(R.id.tv_attend_content_2);

                // showPlayerStats picks which two stats fill the first and second title and value
                // pairs.
                showPlayerStats(previous.stats, tvTitle1, tvContent1, tvTitle2, tvContent2);

                TextView tvContent4 = (TextView) itemPlayerAttendStats.
                        findViewById(R.id.tv_attend_content_4);

                // The rating is a numeric string parsed to a double, then formatted with one
                // decimal; a non-numeric string would throw NumberFormatException.
                tvContent4.setText(BigDecimalUtil.format(Double.parseDouble(previous.stats.rating), 1));

            }
            else
            {
                itemPlayerAttendStats.setVisibility(View.GONE);
                viewAttendStatsSub.setVisibility(View.GONE);
            }
            // Same penalty rule as the next card: hidden when both are zero, size 12 for values
            // above 9.
            if (previous.ps_a == 0 && previous.ps_b == 0) {
                psA.setVisibility(View.GONE);
                psB.setVisibility(View.GONE);
            } else {
                psA.setVisibility(View.VISIBLE);
                psB.setVisibility(View.VISIBLE);
                psA.setTextSize(previous.ps_a > 9 ? 12 : 14);
                psB.setTextSize(previous.ps_b > 9 ? 12 : 14);
                psA.setText(String.format(Locale.CHINA, "(%d)", previous.ps_a));
                psB.setText(String.format(Locale.CHINA, "(%d)", previous.ps_b));
            }
        } else {
            tvPreviewCompetition.setVisibility(View.GONE);
            previewCompetition.setVisibility(View.GONE);
        }

    }

    private void showHomeInfo(HomeInfoBean homeInfo)
    {
        // The avatar falls back to the player placeholder while loading or when no URI is given.
        tvPlayerName.setText(homeInfo.player.name);
        Glide.with(this).load(homeInfo.player.avatar_uri).dontAnimate()
                .placeholder(R.drawable.ic_player_avatar).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(civPlayerAvatar);
        // With 12 appearances out of 15 matches the text is "12/15"; zero matches show "0/0" and
        // "-" as the average whatever else is set.
        tvHomeAppearanceContent.setText(homeInfo.base_stats.total_match_count == 0 ? "0/0" :
                homeInfo.base_stats.attend_match_count +
                        "/" + homeInfo.base_stats.total_match_count);
        tvHomeAverageScoreContent.setText(homeInfo.base_stats.total_match_count == 0 ? "-" :
                BigDecimalUtil.format(homeInfo.base_stats.avg_rating, 1));
        // A missing or empty rating list leaves the chart as it was.
        if (homeInfo.base_stats.rating_list != null && homeInfo.base_stats
                .rating_list.size() > 0)
        {
            showRatingChart(homeInfo);
        }
    }

    private void showRatingChart(final HomeInfoBean homeInfo)
    {

        // At most the first ten ratings of the list are charted; a list of 12 keeps indexes 0 to
        // 9.
        int count = 10;
        ArrayList<Float> tempRatings = new ArrayList<>();
        ArrayList<Entry> ratings = new ArrayList<>();
        if (homeInfo.base_stats.rating_list.size() > count)
        {
            tempRatings.addAll(homeInfo.base_stats.rating_list.subList(0, count));
        }
        else
        {
            tempRatings.addAll(homeInfo.base_stats.rating_list);
        }

        // Reversed so the first element of the server list becomes the last point on the x axis.
        Collections.reverse(tempRatings);
        count = tempRatings.size();
        // Four or more points draw the chart; with three or fewer it is hidden.
        if (count > 3)
        {
            int maxIndex = 0;
            float rating;
            for (int i = 0; i < count; i++)
            {
                rating = tempRatings.get(i);
                Entry entry = new Entry(i, rating);
                ratings.add(entry);
                if(i > 0) {
                    // Strict comparison keeps the earliest index of the highest value: ratings 6,
                    // 8, 7, 8 give maxIndex 1.
                    maxIndex = rating > tempRatings.get(maxIndex) ? i : maxIndex;
                }

            }
            // MPAUtil receives the entries plus their max, min and the max point's index.
            float max = Collections.max(tempRatings);
            float min = Collections.min(tempRatings);
            MPAUtil.drawLineChart(this, chartScoreView, ratings, max, min,maxIndex);
            chartScoreView.setVisibility(View.VISIBLE);
        }
        else
        {
            chartScoreView.setVisibility(View.GONE);
        }
    }

    private void showCareers(ArrayList<HomeInfoBean.CareerBean> careerData)
    {
        // A sorted copy is used for colors and pie counts, while the slots below bind careerData
        // in server order; the slots therefore match careers in onClick.
        CareerCountComparator comparator = new CareerCountComparator();
        ArrayList<HomeInfoBean.CareerBean> tempData = new ArrayList<>();
        tempData.addAll(careerData);
        Collections.sort(tempData, comparator);
        // Ten colors; a club's color is its rank in the sorted copy modulo 10, so the largest
        // count always gets the first color.
        int[] resIds = new int[]{R.drawable.bg_pie_blue_circle,
                R.drawable.bg_pie_green_circle, R.drawable.bg_pie_yellow_circle,
                R.drawable.bg_pie_red_circle, R.drawable.bg_pie_navy_circle,
                R.drawable.bg_pie_cyan_circle, R.drawable.bg_pie_pink_circle,
                R.drawable.bg_pie_purple_circle, R.drawable.bg_pie_brown_circle,
                R.drawable.bg_pie_gray_circle};
        int count = 0;
        careerCounts.clear();
        // Extra rows from the previous response are removed so a refresh does not duplicate them.
        statisticContent.removeAllViews();
        int careerSize = careerData.size();
        // One club uses the dedicated single layout instead of the pie summary.
        if (careerSize == 1)
        {
            llyHomeSingle.setVisibility(View.VISIBLE);
            itemUserStats.setVisibility(View.GONE);
            HomeInfoBean.CareerBean careerBean = careerData.get(0);
            Glide.with(this).load(careerBean.team.logo_uri).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .placeholder(R.drawable.ic_blank_team).into(imgHomeSingleClub);
            tvHomeSingleClub.setText(TextUtils.isEmpty(careerBean.team.short_name) ? careerBean
                    .team.name : careerBean.team.short_name);
            // The shirt number and its separator appear only when the number is non-empty.
            if(!StringUtil.isEmpty(careerBean.shirt_number)) {
                tvHomeSingleNumber.setText(careerBean.shirt_number + getString(R.string.number));
                tvHomeSingleSub1.setVisibility(View.VISIBLE);
            }
            else
            {
                tvHomeSingleSub1.setVisibility(View.GONE);
            }
            // The team's roles list is read without a null check here, so the single-club path
            // expects it to be present.
            if(careerBean.team.roles.contains("team_manager"))
            {
                tvHomeSingleSub2.setVisibility(View.VISIBLE);
                tvHomeSingleRole.setText(getString(R.string.leader));
            }
            else
                tvHomeSingleSub2.setVisibility(View.GONE);

            // Appearance text is the appearance string, then " n ", then the field string, with
            // the count from the career entry.
            tvHomeSingleAttend.setText(getString(R.string.appearance) + String
                    .format(Locale.CHINA, " %d " + getString(R.string.field), careerData.get(0).count));

        }
        else if (careerSize == 2)
        {
            // Counts are summed from the sorted copy so careerCounts holds the pie slices in
            // descending order; for counts 3 and 10 the slices are 10 and 3.
            count = addCareerCount(count, tempData.get(0));
            count = addCareerCount(count, tempData.get(1));
            // Slots are bound in server order; with counts 3 then 10, slot 1 shows the club with 3
            // in the second color and slot 2 the club with 10 in the first.
            bindCareerClub(careerData.get(0), tempData, resIds, circle1,
                    club1Name, club1Data, club1Number, club1Logo, club1Shirt, divider1);
            bindCareerClub(careerData.get(1), tempData, resIds, circle2,
                    club2Name, club2Data, club2Number, club2Logo, club2Shirt, divider2);

            // With a total of zero the pie is drawn with null in place of the counts.
            if (count > 0)
            {
                MPAUtil.drawIntPie(pieChartClub, careerCounts);
            }
            else
            {
                MPAUtil.drawIntPie(pieChartClub, null);
            }
            // Unused slots and their circles are hidden so slots from a larger earlier response do
            // not stay visible.
            itemUserStats.setVisibility(View.VISIBLE);
            llyHomeSingle.setVisibility(View.GONE);
            club1Layout.setVisibility(View.VISIBLE);
            circle1.setVisibility(View.VISIBLE);
            club2Layout.setVisibility(View.VISIBLE);
            circle2.setVisibility(View.VISIBLE);
            circle3.setVisibility(View.GONE);
            club3Layout.setVisibility(View.GONE);
            club4Layout.setVisibility(View.GONE);
            circle4.setVisibility(View.GONE);
            club5Layout.setVisibility(View.GONE);
            circle5.setVisibility(View.GONE);
        }
        else if (careerSize == 3)
        {
            count = addCareerCount(count, tempData.get(0));
            count = addCareerCount(count, tempData.get(1));
            count = addCareerCount(count, tempData.get(2));
            bindCareerClub(careerData.get(0), tempData, resIds, circle1,
                    club1Name, club1Data, club1Number, club1Logo, club1Shirt, divider1);
            bindCareerClub(careerData.get(1), tempData, resIds, circle2,
                    club2Name, club2Data, club2Number, club2Logo, club2Shirt, divider2);
            bindCareerClub(careerData.get(2), tempData, resIds, circle3,
                    club3Name, club3Data, club3Number, club3Logo, club3Shirt, divider3);

            if (count > 0)
            {
                MPAUtil.drawIntPie(pieChartClub, careerCounts);
            }
            else
            {
                MPAUtil.drawIntPie(pieChartClub, null);
            }
            llyHomeSingle.setVisibility(View.GONE);
            itemUserStats.setVisibility(View.VISIBLE);
            club1Layout.setVisibility(View.VISIBLE);
            circle1.setVisibility(View.VISIBLE);
            club2Layout.setVisibility(View.VISIBLE);
            circle2.setVisibility(View.VISIBLE);
            circle3.setVisibility(View.VISIBLE);
            club3Layout.setVisibility(View.VISIBLE);
            club4Layout.setVisibility(View.GONE);
            circle4.setVisibility(View.GONE);
            club5Layout.setVisibility(View.GONE);
            circle5.setVisibility(View.GONE);
        }
        else if (careerSize == 4)
        {
            count = addCareerCount(count, tempData.get(0));
            count = addCareerCount(count, tempData.get(1));
            count = addCareerCount(count, tempData.get(2));
            count = addCareerCount(count, tempData.get(3));
            bindCareerClub(careerData.get(0), tempData, resIds, circle1,
                    club1Name, club1Data, club1Number, club1Logo, club1Shirt, divider1);
            bindCareerClub(careerData.get(1), tempData, resIds, circle2,
                    club2Name, club2Data, club2Number, club2Logo, club2Shirt, divider2);
            bindCareerClub(careerData.get(2), tempData, resIds, circle3,
                    club3Name, club3Data, club3Number, club3Logo, club3Shirt, divider3);
            bindCareerClub(careerData.get(3), tempData, resIds, circle4,
                    club4Name, club4Data, club4Number, club4Logo, club4Shirt, divider4);

            llyHomeSingle.setVisibility(View.GONE);
            itemUserStats.setVisibility(View.VISIBLE);
            club1Layout.setVisibility(View.VISIBLE);
            circle1.setVisibility(View.VISIBLE);
            club2Layout.setVisibility(View.VISIBLE);
            circle2.setVisibility(View.VISIBLE);
            circle3.setVisibility(View.VISIBLE);
            club3Layout.setVisibility(View.VISIBLE);
            club4Layout.setVisibility(View.VISIBLE);
            circle4.setVisibility(View.VISIBLE);
            club5Layout.setVisibility(View.GONE);
            circle5.setVisibility(View.GONE);
            if (count > 0)
            {
                MPAUtil.drawIntPie(pieChartClub, careerCounts);
            }
            else
            {
                MPAUtil.drawIntPie(pieChartClub, null);
            }
        }
        else if (careerSize >= 5)
        {
            count = addCareerCount(count, tempData.get(0));
            count = addCareerCount(count, tempData.get(1));
            count = addCareerCount(count, tempData.get(2));
            count = addCareerCount(count, tempData.get(3));
            count = addCareerCount(count, tempData.get(4));
            bindCareerClub(careerData.get(0), tempData, resIds, circle1,
                    club1Name, club1Data, club1Number, club1Logo, club1Shirt, divider1);
            bindCareerClub(careerData.get(1), tempData, resIds, circle2,
                    club2Name, club2Data, club2Number, club2Logo, club2Shirt, divider2);
            bindCareerClub(careerData.get(2), tempData, resIds, circle3,
                    club3Name, club3Data, club3Number, club3Logo, club3Shirt, divider3);
            bindCareerClub(careerData.get(3), tempData, resIds, circle4,
                    club4Name, club4Data, club4Number, club4Logo, club4Shirt, divider4);
            bindCareerClub(careerData.get(4), tempData, resIds, circle5,
                    club5Name, club5Data, club5Number, club5Logo, club5Shirt, divider5);
            // Only five or more clubs resize the placeholder and the center line; smaller counts
            // leave their current sizes.
            adjustCenterLine(20, 240);
            llyHomeSingle.setVisibility(View.GONE);
            itemUserStats.setVisibility(View.VISIBLE);
            club1Layout.setVisibility(View.VISIBLE);
            circle1.setVisibility(View.VISIBLE);
            club2Layout.setVisibility(View.VISIBLE);
            circle2.setVisibility(View.VISIBLE);
            circle3.setVisibility(View.VISIBLE);
            club3Layout.setVisibility(View.VISIBLE);
            club4Layout.setVisibility(View.VISIBLE);
            circle4.setVisibility(View.VISIBLE);
            club5Layout.setVisibility(View.VISIBLE);
            circle5.setVisibility(View.VISIBLE);

            // Clubs from the sixth onward get inflated rows in the content area, bound the same
            // way as the fixed slots.
            if (careerSize > 5)
            {
                for (int i = 5; i < careerSize; i++)
                {
                    View view = LayoutInflater.from(this)
                            .inflate(R.layout.item_user_statistic_content_item, statisticContent, false);
                    TextView club = (TextView) view.findViewById(R.id.tv_club);
                    TextView attend = (TextView) view.findViewById(R.id.tv_club_data);
                    TextView shirt = (TextView) view.findViewById(R.id.tv_club_number);
                    ImageView logo = (ImageView) view.findViewById(R.id.iv_club);
                    ImageView shirtIcon = (ImageView) view.findViewById(R.id.iv_club_shirt);
                    TextView leader = (TextView) view.findViewById(R.id.tv_leader);
                    View circle = view.findViewById(R.id.v_circle);
                    View divider = view.findViewById(R.id.v_divider);
                    HomeInfoBean.CareerBean career = careerData.get(i);
                    // The count is taken from the sorted copy at the same index, so the pie gets
                    // every count in descending order even though the row shows careerData's club.
                    count = addCareerCount(count, tempData.get(i));
                    bindCareerClub(career, tempData, resIds, circle, club, attend, shirt,
                            logo, shirtIcon, divider);
                    // A null career leaves its row unbound and it is not added.
                    if (career != null)
                    {
                        statisticContent.addView(view);
                    }
                }
            }
            if (count > 0)
            {
                MPAUtil.drawIntPie(pieChartClub, careerCounts);
            }
            else
            {
                MPAUtil.drawIntPie(pieChartClub, null);
            }
        }
        // The two bottom labels show the number of clubs and the total appearances summed above.
        pieBottomValue.setText(careerData.size() + "");
        pieBottomValue2.setText(count + "");
        pieBottomValue2.setTextColor(getResources().getColor(R.color.op_theme_red));
        pieBottomValue.setTextColor(getResources().getColor(R.color.op_theme_red));
    }

    @Override
    @Optional
    @OnClick({R.id.fly_title_right, R.id.tv_reload, R.id.met_home_search, R.id.fly_home_setting,
            R.id.fly_home_notification, R.id.player_info, R.id.tv_next_competition, R.id
            .preview_competition,R.id.fly_more_competition,
            R.id.rly_home_single, R.id.fly_more_club, R.id.rly_club_1, R.id.rly_club_2, R.id.rly_club_3, R.id
                    .rly_club_4, R.id.tv_preview_competition, R.id.next_competition, R.id
                    .item_player_attend_stats})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.fly_title_right:
                IntentUtil.startActivity(this, NotificationActivity.class);
                break;
            case R.id.fly_home_setting:
                startActivity(new Intent(this, SettingsActivity.class).putExtra
                        ("player_id", playerId));
                break;
            case R.id.fly_home_notification:
                IntentUtil.startActivity(this, NotificationActivity.class);
                break;
            // Resets to IDLE so the retry takes the first-load path again: fade-in on success,
            // reload button on failure.
            case R.id.tv_reload:
                itemLoadingReload.setVisibility(View.GONE);
                itemLoadingProgressBar.setVisibility(View.VISIBLE);
                loadState = STATE_IDLE;
                loadHomeInfo();
                break;
            case R.id.met_home_search:
                // The search field acts as a button: the keyboard is hidden and the search screen
                // opens.
                CommUtil.hideKeyboard(view);
                IntentUtil.startActivity(this, SearchActivity.class);
                break;
            case R.id.player_info:
                startActivity(new Intent(this, PlayerActivity.class)
                        .putStringArrayListExtra("role", roles)
                        .putExtra("player_id", playerId));
                TrackerUtil.sendEvent("个人信息及数据模块", "click", "press_personal_info");
                break;
            // The title and the card both open the stored next match; the click is only reachable
            // while the card is visible, which needs a non-null next match.
            case R.id.tv_next_competition:
            case R.id.next_competition:
                TrackerUtil.sendEvent("首页赛程模块", "click", "press_my_next_game");
                startActivity(new Intent(this, MatchActivity.class)
                        .putExtra("match_detail", nextMatch));

                break;
            case R.id.tv_preview_competition:
            case R.id.preview_competition:
                LogUtil.debug("click preview match");
                TrackerUtil.sendEvent("首页赛程模块", "click", "press_my_previous_game");
                startActivity(new Intent(this, MatchActivity.class)
                        .putExtra("match_detail", previousMatch));

                break;
            case R.id.item_player_attend_stats:
                // The team id comes from the previous match's stats, which exist whenever this
                // panel is visible.
                teamId = previousMatch.stats.team_id;
                startActivity(new Intent(this, MatchPlayerDetailActivity.class)
                        .putExtra("match_detail", previousMatch).putExtra("player_id",
                                playerId).putExtra("team_id", teamId));
                break;
            // The single-club layout and slot 1 both open careers.get(0); slots 2 to 4 open
            // elements 1 to 3 and, unlike slot 1, send no player id.
            case R.id.rly_home_single:
            case R.id.rly_club_1:
                teamId = careers.get(0).team.id;
                Intent intent1 = new Intent(HomeActivity.this, TeamActivity.class);
                intent1.putExtra("team_id", teamId);
                intent1.putExtra("player_id", playerId);
                intent1.putExtra("team_short_name",careers.get(0).team.short_name);
                startActivity(intent1);
                break;
            case R.id.rly_club_2:
                teamId = careers.get(1).team.id;
                Intent intent2 = new Intent(HomeActivity.this, TeamActivity.class);
                intent2.putExtra("team_id", teamId);
                intent2.putExtra("team_short_name",careers.get(1).team.short_name);
                startActivity(intent2);
                break;
            case R.id.rly_club_3:
                teamId = careers.get(2).team.id;
                Intent intent3 = new Intent(HomeActivity.this, TeamActivity.class);
                intent3.putExtra("team_id", teamId);
                intent3.putExtra("team_short_name",careers.get(2).team.short_name);
                startActivity(intent3);
                break;
            case R.id.rly_club_4:
                teamId = careers.get(3).team.id;
                Intent intent4 = new Intent(HomeActivity.this, TeamActivity.class);
                intent4.putExtra("team_id", teamId);
                intent4.putExtra("team_short_name",careers.get(3).team.short_name);
                startActivity(intent4);
                break;
            // Opens the player screen on the item at index 1.
            case R.id.fly_more_club:
                startActivity(new Intent(this, PlayerActivity.class)
                        .putStringArrayListExtra("role", roles)
                        .putExtra("player_id", playerId).putExtra("current_item", 1));
                break;
            case R.id.fly_more_competition:
                TrackerUtil.sendEvent("首页赛程模块", "click", "press_my_timeline");
                Intent intent = new Intent(this, ScheduleActivity.class);
                intent.putExtra("player_id", playerId);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Appends the count to careerCounts and returns the running total; count 5 with a career of 3
     * returns 8 and adds 3, while a null career changes neither.
     */
    private int addCareerCount(int count, HomeInfoBean.CareerBean career)
    {
        if (career != null)
        {
            careerCounts.add(career.count);
            count += career.count;
        }
        return count;
    }

    /**
     * Fills one club row or slot; v is the divider shown only together with the shirt number.
     */
    private void bindCareerClub(HomeInfoBean.CareerBean careerData,
            ArrayList<HomeInfoBean.CareerBean> tempData,
            int[] resIds, View circle, TextView tvClub, TextView tvAttend, TextView tvShirt,
            ImageView ivClub, ImageView ivShirt, View v)
    {
        if (careerData != null)
        {
            // indexOf finds the career's rank in the sorted copy: rank 10 (the eleventh club)
            // gives 10 % 10 = 0 and reuses the first color.
            circle.setBackgroundResource(resIds[tempData.indexOf(careerData) % resIds.length]);
            if (careerData.team != null)
            {
                tvClub.setText(!TextUtils.isEmpty(careerData.team.short_name) ? careerData.team
                        .short_name : careerData.team.name);
                if (!TextUtils.isEmpty(careerData.team.logo_uri))
                {
                    Glide.with(this).load(careerData.team.logo_uri).diskCacheStrategy(DiskCacheStrategy
                            .ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .placeholder(R.drawable.ic_blank_team).into(ivClub);
                }
                else
                {
                    ivClub.setImageResource(R.drawable.ic_blank_team);
                }
            }
            // With a roles list, only the "player" role shows shirt and appearances; any other
            // roles hide them. With no list the entry is shown as a player.
            if (careerData.team.roles != null)
            {
                if (careerData.team.roles.contains("player"))
                {
                    if (!StringUtil.isEmpty(careerData.shirt_number))
                    {
                        tvShirt.setText(careerData.shirt_number + getString(R.string.number));
                        tvShirt.setVisibility(View.VISIBLE);
                        ivShirt.setVisibility(View.VISIBLE);
                        v.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        tvShirt.setVisibility(View.GONE);
                        ivShirt.setVisibility(View.GONE);
                        v.setVisibility(View.GONE);
                    }
                    tvAttend.setVisibility(View.VISIBLE);
                    tvAttend.setText(getString(R.string.appearance) + String
                            .format(Locale.CHINA, " %d " + getString(R.string.field), careerData
                                    .count));
                }
                else
                {
                    tvShirt.setVisibility(View.GONE);
                    tvAttend.setVisibility(View.GONE);
                    ivShirt.setVisibility(View.GONE);
                    v.setVisibility(View.GONE);
                }
            }
            else
            {
                if (!StringUtil.isEmpty(careerData.shirt_number))
                {
                    tvShirt.setText(careerData.shirt_number + getString(R.string.number));
                    tvShirt.setVisibility(View.VISIBLE);
                    ivShirt.setVisibility(View.VISIBLE);
                    v.setVisibility(View.VISIBLE);
                }
                else
                {
                    tvShirt.setVisibility(View.GONE);
                    ivShirt.setVisibility(View.GONE);
                    v.setVisibility(View.GONE);
                }
                tvAttend.setVisibility(View.VISIBLE);
                tvAttend.setText(getString(R.string.appearance) + String
                        .format(Locale.CHINA, " %d " + getString(R.string.field), careerData
                                .count));
            }
        }
    }

    /**
     * Raw Comparator that casts both arguments to CareerBean; it sorts by count, highest first.
     */
    class CareerCountComparator implements Comparator
    {

        @Override
        public int compare(Object o1, Object o2)
        {
            return compareCareer((HomeInfoBean.CareerBean) o1, (HomeInfoBean.CareerBean) o2);
        }

        public int compareCareer(HomeInfoBean.CareerBean career1, HomeInfoBean.CareerBean career2)
        {
            // A null career sorts after a non-null one; counts 5 and 9 return 1, so the 9 goes
            // first.
            if (career1 != null)
            {
                if (career2 == null)
                {
                    return -1;
                }
                else if (career1.count > career2.count)
                {
                    return -1;
                }
                else if (career1.count < career2.count)
                {
                    return 1;
                }
                else
                {
                    return 0;
                }
            }
            else
            {
                return 1;
            }
        }
    }

    private void adjustCenterLine(float phHeight, float clHeight)
    {
        // Sets the placeholder height in dp converted to pixels through DensityUtil.
        ViewGroup.LayoutParams layoutParams = placeHolder.getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(phHeight);
        placeHolder.setLayoutParams(layoutParams);
        // The center line gets new params 1 dp wide and clHeight dp tall, aligned to the bottom
        // and centered; this replaces its earlier params and assumes its parent is a
        // RelativeLayout.
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(1),
                DensityUtil.dp2px(clHeight));
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerLine.setLayoutParams(lineParams);
    }

    private void showPlayerStats(MatchStatsBean statsBean, TextView tv1, TextView tv2,
            TextView tv3, TextView tv4)
    {
        // The four defensive stats are keyed "1" to "4" so the top ones can be picked after
        // sorting.
        Map<String, Integer> defMap = new HashMap<>();
        defMap.put("1", statsBean.tackle_won);
        defMap.put("2", statsBean.interception);
        defMap.put("3", statsBean.clearance);
        defMap.put("4", statsBean.block);
        List<Map.Entry<String, Integer>> infoIds = new ArrayList<>(defMap.entrySet());
        // Sorted by value descending, ties by key ascending: tackles 2, interceptions 5,
        // clearances 5, blocks 1 give keys "2", "3", "1", "4".
        Collections.sort(infoIds, new Comparator<Map.Entry<String, Integer>>()
        {
            //降序排序
            @Override
            public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2)
            {
                return compareEntries(o1, o2);
            }

            public int compareEntries(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2)
            {
                return o2.getValue().compareTo(o1.getValue()) == 0 ? o1.getKey().
                        compareTo(o2.getKey()) : o2.getValue().compareTo(o1.getValue());
            }
        });
        // Goals and assists both nonzero: the two pairs show goals and assists whatever the
        // position.
        if (statsBean.goal != 0 && statsBean.goal_assist != 0)
        {
            tv1.setText(getString(R.string.goal));
            tv3.setText(getString(R.string.assists));
            tv2.setText(statsBean.goal + "");
            tv4.setText(statsBean.goal_assist + "");
        }
        else if (statsBean.goal == 0 && statsBean.goal_assist == 0)
        {
            // With neither goals nor assists the pairs depend on position, checked in order F, M,
            // D, then an exact "GK"; a position such as "DM" therefore takes the midfield branch.
            if (statsBean.position.contains("F"))
            {
                // A forward with both shots on target and successful passes shows those two.
                if (statsBean.shot_on_target != 0 && statsBean.successful_pass != 0)
                {
                    tv1.setText(getString(R.string.shot_on));
                    tv2.setText(statsBean.shot_on_target + "");
                    tv3.setText(getString(R.string.passing_success));
                    tv4.setText(statsBean.successful_pass + "");
                }
                else if (statsBean.shot_on_target == 0 && statsBean.successful_pass == 0)
                {
                    // A forward with neither falls back to tackles and interceptions.
                    tv1.setText(getString(R.string.tackle));
                    tv3.setText(getString(R.string.interception));
                    tv2.setText(statsBean.tackle_won + "");
                    tv4.setText(statsBean.interception + "");
                }
                else if (statsBean.shot_on_target == 0 || statsBean.successful_pass == 0)
                {
                    // A forward with only one of the two shows that one, then the top defensive
                    // stat in the second pair.
                    if (statsBean.shot_on_target == 0)
                    {
                        tv1.setText(getString(R.string.passing_success));
                        tv2.setText(statsBean.successful_pass + "");
                    }
                    else
                    {
                        tv1.setText(getString(R.string.shot_on));
                        tv2.setText(statsBean.shot_on_target + "");
                    }
                    if (infoIds.get(0).getKey().equals("1"))
                    {
                        tv3.setText(getString(R.string.tackle));
                        tv4.setText(statsBean.tackle_won + "");
                    }
                    else if (infoIds.get(0).getKey().equals("2"))
                    {
                        tv3.setText(getString(R.string.interception));
                        tv4.setText(statsBean.interception + "");
                    }
                    else if (infoIds.get(0).getKey().equals("3"))
                    {
                        tv3.setText(getString(R.string.clearance));
                        tv4.setText(statsBean.clearance + "");
                    }
                    else if (infoIds.get(0).getKey().equals("4"))
                    {
                        tv3.setText(getString(R.string.block));
                        tv4.setText(statsBean.block + "");
                    }
                }
            }
            else if (statsBean.position.contains("M"))
            {
                //中场
                tv1.setText(getString(R.string.passing_success));
                // A midfielder shows successful passes and total passes, the sum of successful and
                // unsuccessful: 20 and 5 give 25.
                tv3.setText(getString(R.string.passing));
                tv2.setText(statsBean
                        .successful_pass + "");
                tv4.setText((statsBean.successful_pass + statsBean
                        .unsuccessful_pass) + "");
            }
            else if (statsBean.position.contains("D"))
            {
                //后卫
                if (infoIds.get(0).getKey().equals("1"))
                {

                    // A defender shows the top two defensive stats from the sorted list, the
                    // larger one first.
                    tv1.setText(getString(R.string.tackle));
                    tv2.setText(statsBean.tackle_won + "");
                }
                else if (infoIds.get(0).getKey().equals("2"))
                {

                    tv1.setText(getString(R.string.interception));
                    tv2.setText(statsBean.interception + "");
                }
                else if (infoIds.get(0).getKey().equals("3"))
                {

                    tv1.setText(getString(R.string.clearance));
                    tv2.setText(statsBean.clearance + "");
                }
                else if (infoIds.get(0).getKey().equals("4"))
                {

                    tv1.setText(getString(R.string.block));
                    tv2.setText(statsBean.block + "");
                }
                if (infoIds.get(1).getKey().equals("1"))
                {

                    tv3.setText(getString(R.string.tackle));
                    tv4.setText(statsBean.tackle_won + "");
                }
                else if (infoIds.get(1).getKey().equals("2"))
                {

                    tv3.setText(getString(R.string.interception));
                    tv4.setText(statsBean.interception + "");
                }
                else if (infoIds.get(1).getKey().equals("3"))
                {

                    tv3.setText(getString(R.string.clearance));
                    tv4.setText(statsBean.clearance + "");
                }
                else if (infoIds.get(1).getKey().equals("4"))
                {

                    tv3.setText(getString(R.string.block));
                    tv4.setText(statsBean.block + "");
                }
            }
            else if ("GK".equalsIgnoreCase(statsBean.position))
            {
                //门将
                tv1.setText(getString(R.string.save));
                // A goalkeeper shows saves and save rate; the rate is "-" when saves plus goals
                // against is zero, else save_success with no decimals and a "%".
                tv2.setText(statsBean.save + "");
                tv3.setText(getString(R.string.save_rate));
                tv4.setText(statsBean.save + statsBean.goal_against == 0 ? "-" :
                        BigDecimalUtil.format(statsBean.save_success, 0) + "%");
            }
            else
            {
                //未识别的，适用默认
                tv1.setText(getString(R.string.goal));
                // Any other position falls back to goals and assists, both zero here.
                tv3.setText(getString(R.string.assists));
                tv2.setText(statsBean.goal + "");
                tv4.setText(statsBean.goal_assist + "");
            }
        }
        else
        {
            // Exactly one of goals and assists is nonzero: the first pair shows goals if they are
            // nonzero, otherwise assists.
            if (statsBean.goal != 0)
            {

                tv1.setText(getString(R.string.goal));
                tv2.setText(statsBean.goal + "");
            }
            else
            {
                tv1.setText(getString(R.string.assists));
                tv2.setText(statsBean.goal_assist + "");
            }
            // For forwards the second pair follows the first: shots on target after goals,
            // successful passes after assists.
            if (statsBean.position.contains("F"))
            {
                //前锋
                if (statsBean.goal != 0)
                {
                    tv3.setText(getString(R.string.shot_on));
                    tv4.setText(statsBean.shot_on_target + "");
                }
                else if (statsBean.goal_assist != 0)
                {
                    tv3.setText(getString(R.string.passing_success));
                    tv4.setText(statsBean.successful_pass + "");
                }

            }
            else if (statsBean.position.contains("M"))
            {
                //中场
                tv3.setText(getString(R.string.passing_success));
                // Midfielders show successful passes in the second pair.
                tv4.setText(statsBean.successful_pass + "");
            }
            else if (statsBean.position.contains("D"))
            {
                //后卫
                if (statsBean.tackle_won == statsBean.interception &&
                        statsBean.interception == statsBean.clearance &&
                        statsBean.interception == statsBean.block)
                {
                    // When all four defensive stats are equal, tackles are shown; otherwise the
                    // top stat from the sorted list is used.
                    tv3.setText(getString(R.string.tackle));
                    tv4.setText(statsBean.tackle_won + "");
                }
                else
                {
                    if (infoIds.get(0).getKey().equals("1"))
                    {
                        tv3.setText(getString(R.string.tackle));
                        tv4.setText(statsBean.tackle_won + "");
                    }
                    else if (infoIds.get(0).getKey().equals("2"))
                    {
                        tv3.setText(getString(R.string.interception));
                        tv4.setText(statsBean.interception + "");
                    }
                    else if (infoIds.get(0).getKey().equals("3"))
                    {
                        tv3.setText(getString(R.string.clearance));
                        tv4.setText(statsBean.clearance + "");
                    }
                    else if (infoIds.get(0).getKey().equals("4"))
                    {
                        tv3.setText(getString(R.string.block));
                        tv4.setText(statsBean.block + "");
                    }
                }

            }
            else if ("GK".equalsIgnoreCase(statsBean.position))
            {
                // Goalkeepers show saves; unrecognized positions show assists.
                tv3.setText(getString(R.string.save));
                tv4.setText(statsBean.save + "");
            }
            else
            {
                tv3.setText(getString(R.string.assists));
                tv4.setText(statsBean.goal_assist + "");
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back handling is left entirely to handleBackPress instead of the default finish.
        handleBackPress();

    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Undoes the registration and polling started in initData, using the same receiver,
        // service class and action string.
        unregisterReceiver(updateReceiver);

        PollingUtil.stopPolling(this, PollingService.class, "com.velbetix.openplayer.service.PollingService");
    }
}
