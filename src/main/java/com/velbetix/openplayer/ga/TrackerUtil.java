/*
 * Sends Google Analytics events and screen views through one shared tracker, and holds the string
 * constants used as event labels, actions and categories. The constants are plain strings, and
 * nothing here checks that a caller pairs a label with a fitting category or action. getTracker
 * fetches the tracker from AnalyticsTrackers on first use, so AnalyticsTrackers.initialize must
 * have run before any send method is called, or getInstance throws IllegalStateException. Both
 * send methods go through getTracker, so whichever one is called first sets up the tracker with
 * its app name and version.
 */
package com.velbetix.openplayer.ga;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Has only static members and nested constant interfaces; it keeps no instance state, and the
 * cached tracker is shared by every caller in the process.
 */
public class TrackerUtil {

    /**
     * Labels definition
     */
    public interface Label {
        /** 首页分享微信好友 */
        String privateIndexShareWechatfriend = "private_index_share_wechatfriend";
        /** 首页分享朋友圈 */
        String privateIndexShareWechatmoments = "private_index_share_wechatmoments";
        /** 首页分享保存到本地 */
        String privateIndexShareSave = "private_index_share_save";
        /** 首页选择年 */
        String privateIndexPressYearSelect = "private_index_press_year_select";
        /** 进入个人信息模块 */
        String toPrivatePersonalInfo = "to_private_personal_info";
        /** 点击进入俱乐部按钮 */
        String pressPrivateClubButton = "press_private_club_button";
        /** 跳转到简单技术统计 */
        String toPersonalStats = "to_personal_stats";
        /** 跳转到高级技术统计 */
        String toPersonalAdvancedStats = "to_personal_advanced_stats";
        /** 进入我的生涯模块 */
        String toMyCareer = "to_my_career";
        /** 从我的生涯点击查看全部比赛 */
        String pressViewAllGames = "press_view_all_games";
        /** 进入我的生涯列表页面 */
        String toMyCareerList = "to_my_career_list";
        /** 在我的生涯列表页面筛选 */
        String pressMyCareerListFilter = "press_my_career_list_filter";
        /** 进入设置页面 */
        String toSettingsPage = "to_settings_page";
        /** 点击退出登录按钮 */
        String pressLogOutButton = "press_log_out_button";
        /** 进入俱乐部页面 */
        String toClubPage = "TO_CLUB_PAGE";
        /** 进入俱乐部页面时间 */
        String timeToClubPage = "time_to_club_page";
        /** 离开俱乐部页面时间 */
        String timeExitClubPage = "time_exit_club_page";
        /**
         * Like every member of Label, this field is implicitly public, static and final because it
         * sits in an interface, so callers read it as TrackerUtil.Label.toClubBasicInfos.
         */
        String toClubBasicInfos = "to_club_basic_infos";
        /** 点击查看俱乐部基本介绍 */
        String pressClubBasicInfos = "press_club_basic_infos";
        /** 进入俱乐部数据 */
        String toClubStatsDetails = "to_club_stats_details";
        /** 俱乐部数据切换到简单技术统计 */
        String showBasicStatsDetails = "show_basic_stats_details";
        /** 俱乐部数据切换到高级技术统计 */
        String showAdvancedStatsDetails = "show_advanced_stats_details";
        /** 进入俱乐部赛程 */
        String toClubSchedule = "to_club_schedule";
        /** 从俱乐部页面点击最近的比赛 */
        String pressNowadaysGames = "press_nowadays_games";
        /** 从俱乐部页面点击下一场比赛 */
        String pressNextGame = "press_next_game";
        /** 从俱乐部页面点击查看更多比赛入口 */
        String pressViewMoreGames = "press_view_more_games";
        /** 已注册用户登录 */
        String registeredUserLogin = "registered_user_login";
        /** 点击跳转到主队俱乐部界面 */
        String preGamePressHomeTeam = "pre_game_press_home_team";
        /** 点击跳转到客队俱乐部界面 */
        String preGamePressAwayTeam = "pre_game_press_away_team";
        /** 点击查看球场详情 */
        String preGamePressStadiumDetails = "pre_game_press_stadium_details";
        /** 进入正在进行中的比赛基本介绍 */
        String toOnGameBasicInfos = "to_on_game_basic_infos";
        /** 点击跳转到主队俱乐部界面 */
        String onGamePressHomeTeam = "on_game_press_home_team";
        /** 点击跳转到客队俱乐部界面 */
        String onGamePressAwayTeam = "on_game_press_away_team";
        /** 点击查看球场详情 */
        String onGamePressStadiumDetails = "on_game_press_stadium_details";
        /** 进入比赛后基本介绍 */
        String toPostGameBasicInfos = "to_post_game_basic_infos";
        /** 点击跳转到主队俱乐部界面 */
        String postGamePressHomeTeam = "post_game_press_home_team";
        /** 点击跳转到客队俱乐部界面 */
        String postGamePressAwayTeam = "post_game_press_away_team";
        /** 点击查看球场详情 */
        String postGamePressStadiumDetails = "post_game_press_stadium_details";
        /** 进入赛前预览 */
        String toPreGamePreviewInfos = "to_pre_game_preview_infos";
        /** 点击跳转到主队明星球员 */
        String pressHomeBestPlayer = "press_home_best_player";
        /** 点击跳转到客队明星球员 */
        String pressAwayBestPlayer = "press_away_best_player";
        /** 进入赛前人员名单 */
        String toPreGameStaffInfos = "to_pre_game_staff_infos";
        /** 进入进行中的人员名单 */
        String toOnGameStaffInfos = "to_on_game_staff_infos";
        /** 进入比赛后人员名单 */
        String toPostGameStaffInfos = "to_post_game_staff_infos";
        /** 进入进球记录 */
        String toOnGameGoalRecords = "to_on_game_goal_records";
        /** 进入比赛后进球记录 */
        String toPostGameGoalRecords = "to_post_game_goal_records";
        /** 进入比赛中技术统计 */
        String toOnGameStats = "to_on_game_stats";
        /** 技术统计页面点击球队进入球队资料 */
        String gamePressTeamDetails = "game_press_team_details";
        /** 进入比赛后技术统计 */
        String toPostGameStats = "to_post_game_stats";
        /** 进入球员资料 */
        String gameToPlayerDetails = "game_to_player_details";
        /** 点击球员进入球员资料 */
        String gamePressPlayerDetails = "game_press_player_details";
        /** 进入比赛后全场最佳球员 */
        String toPostGameMotm = "to_post_game_motm";
        /** 从比赛结束界面点击全场最佳球员 */
        String postGamePressMotm = "post_game_press_motm";
        /** 进入俱乐部比赛详情 */
        String toClubGamesDetails = "to_club_games_details";
        /** 点击未完成的比赛 */
        String pressClubUnfinishedGamesDetails = "press_club_unfinished_games_details";
        /** 点击已经完成的比赛 */
        String pressClubFinishedGamesDetails = "press_club_finished_games_details";
        /** 选择赛季 */
        String pressClubGamesYearFilter = "press_club_games_year_filter";
        /** 选择赛事 */
        String pressClubGamesTournamentFilter = "press_club_games_tournament_filter";
        /** 进入俱乐部成员界面 */
        String toClubMembers = "to_club_members";
        /** 点击球员快照 */
        String pressMemberSnapshots = "press_member_snapshots";
        /** 点击成员详情 */
        String pressMembersDetails = "press_members_details";
        /** 进入俱乐部管理界面 */
        String toClubManagement = "to_club_management";
        /** 点击进入成员管理 */
        String pressMemberManagement = "press_member_management";
        /** 点击进入俱乐部信息 */
        String pressClubInfos = "press_club_infos";
        /** 点击进入赛事信息 */
        String pressTournamentInfos = "press_tournament_infos";
        /** 进入成员管理 */
        String toMemberManagement = "to_member_management";
        /** 进入俱乐部资料 */
        String toClubInfos = "to_club_infos";
        /** 进入赛事信息 */
        String toTournamentInfos = "to_tournament_infos";
        /** 在俱乐部主页面点击选择赛季 */
        String clubMainpagePressYearSelect = "club_mainpage_press_year_select";
        /** 在正在进行中的比赛界面点击分享按钮 */
        String onGamePageShare = "on_game_page_share";
        /** 在正在进行中的比赛界面点击分享微信好友 */
        String onGamePageShareWechatfriend = "on_game_page_share_wechatfriend";
        /** 在正在进行中的比赛界面点击分享朋友圈 */
        String onGamePageShareWechatmoments = "on_game_page_share_wechatmoments";
        /** 在正在进行中的比赛界面点击保存到本地 */
        String onGamePageShareSave = "on_game_page_share_save";
        /** 在比赛结束后的比赛界面点击分享按钮 */
        String postGamePageShare = "post_game_page_share";
        /** 在比赛结束后的比赛界面点击分享微信好友 */
        String postGamePageShareWechatfriend = "post_game_page_share_wechatfriend";
        /** 在比赛结束后的比赛界面点击分享朋友圈 */
        String postGamePageShareWechatmoments = "post_game_page_share_wechatmoments";
        /** 在比赛结束后的比赛界面点击保存到本地 */
        String postGamePageShareSave = "post_game_page_share_save";
        /** 进入赛前基本介绍 */
        String toPreGameBasicInfos = "to_pre_game_basic_infos";
        /** 查看赛前天气 */
        String showPreGameWeather = "show_pre_game_weather";
        /** 观察者登陆 */
        String observerLogin = "observer_login";
        /** 进入比赛结束后我的数据 */
        String toPostGameMySummary = "to_post_game_my_summary";
        /** 比赛结束后点击我的数据 */
        String postGamePressMyself = "post_game_press_myself";
        /** 点击主队标签 */
        String pressHomeTag = "press_home_tag";
        /** 点击客队标签 */
        String pressAwayTag = "press_away_tag";
        /** 点击球员头像 */
        String pressPlayerIcon = "press_player_icon";
        /** 点击球员数据查看详情 */
        String pressPlayerStatsForDetail = "press_player_stats_for_detail";
        /** 在直播页面点击球员数据分享 */
        String onGamePlayersShare = "on_game_players_share";
        /** 在直播页面点击球员数据分享微信好友 */
        String onGamePlayersShareWechatfriend = "on_game_players_share_wechatfriend";
        /** 在直播页面点击球员数据分享朋友圈 */
        String onGamePlayersShareWechatmoments = "on_game_players_share_wechatmoments";
        /** 在直播页面点击球员数据分享保存到本地 */
        String onGamePlayersShareSave = "on_game_players_share_save";
        /** 在比赛结束页面点击球员数据分享 */
        String postGamePlayersShare = "post_game_players_share";
        /** 在比赛结束页面点击球员数据分享微信好友 */
        String postGamePlayersShareWechatfriend = "post_game_players_share_wechatfriend";
        /** 在比赛结束页面点击球员数据分享朋友圈 */
        String postGamePlayersShareWechatmoments = "post_game_players_share_wechatmoments";
        /** 在比赛结束页面点击球员数据保存到本地 */
        String postGamePlayersShareSave = "post_game_players_share_save";
        /** 在赛事页面选择往期比赛 */
        String tournamentsPressPreviousGames = "tournaments_press_previous_games";
        /** 在赛事页面选择赛程 */
        String tournamentsPressSchedule = "tournaments_press_schedule";
        /** 在赛事页面选择球队 */
        String tournamentsPressClubs = "tournaments_press_clubs";
        /** 在赛事页面选择数据 */
        String tournamentsPressStats = "tournaments_press_stats";
        /** 在赛事页面选择赛事信息 */
        String tournamentsPressTournamentInfos = "tournaments_press_tournament_infos";
        /** 从开屏广告中点击跳过按钮 */
        String adSkipSplash = "ad_skip_splash";
        /** 从开屏广告中点击广告 */
        String adClickSplash = "ad_click_splash";
        /** 从插屏广告中点击广告 */
        String adClickInterstitial = "ad_click_interstitial";

        /** 进入球员主页 */
        String toPrivateIndex = "to_private_index";
        /** 进入首页 */
        String toIndex = "to_index";
        /** 进入首页时间 */
        String timeToIndex = "time_to_index";
        /** 退出首页时间 */
        String timeExitIndex = "time_exit_index";
        /** 进入个人信息模块 */
        String toPersonalInfo = "to_personal_info";
        /** 点击个人信息 */
        String pressPersonalInfo = "press_personal_info";
        /** 点击设置 */
        String pressSettings = "press_settings";
        /** 球员主页点击分享 */
        String privateIndexShare = "private_index_share";
        /** 进入赛程模块 */
        String toScheduleIndex = "to_schedule_index";
        /** 首页点击查看下一场比赛 */
        String pressMyNextGame = "press_my_next_game";
        /** 首页点击查看上一场比赛 */
        String pressMyPreviousGame = "press_my_previous_game";
        /** 首页点击查看比赛时间轴 */
        String pressMyTimeline = "press_my_timeline";
        /** 进入未完成的比赛 */
        String toMyUnfinishedGames = "to_my_unfinished_games";
        /** 进入已完成的比赛 */
        String toMyFinishedGames = "to_my_finished_games";
        /** 点击已完成的比赛标签 */
        String pressMyFinishedGamesTag = "press_my_finished_games_tag";
        /** 点击未完成的比赛标签 */
        String pressMyUnfinishedGamesTag = "press_my_unfinished_games_tag";
        /** 点击未完成的比赛详情 */
        String pressMyUnfinishedGamesDetail = "press_my_unfinished_games_detail";
        /** 点击已完成的比赛详情 */
        String pressMyFinishedGamesDetail = "press_my_finished_games_detail";
        /** 与 pressMyFinishedGamesDetail 取值相同 */
        String pressMyFinishedGamesDetailSecond = "press_my_finished_games_detail";
        /** 在球员身份下进入俱乐部 */
        String toClubOfPlayer = "to_club_of_player";
        /** 在球员身份下点击俱乐部正文区域 */
        String pressClubOfPlayerBody = "press_club_of_player_body";
        /** 在球员身份下点击俱乐部详情 */
        String pressClubOfPlayerDetail = "press_club_of_player_detail";
        /** 点击俱乐部赛事列表 */
        String pressClubTournamentList = "press_club_tournament_list";
        /** 在俱乐部管理员身份下进入俱乐部 */
        String toClubOfManager = "to_club_of_manager";

    }

    /** Action definition */
    public interface Action {
        /** 点击 */
        String CLICK = "click";
        /** 展示 */
        String SHOW = "show";
        /** 登录 */
        String LOGIN = "login";
    }

    /**
     * Category values are the Chinese text itself, sent verbatim as the event category, unlike the
     * snake_case label values. clubManagementModule and clubManagementModuleSecond hold the same
     * string, so events sent with either one cannot be told apart in the reported data.
     */
    public interface Category {
        /** 比赛后中心界面 */
        String postGameCenter = "比赛后中心界面";
        /** 基本信息模块 */
        String basicInfoModule = "基本信息模块";
        /** 赛前预览模块 */
        String preGamePreviewModule = "赛前预览模块";
        /** 人员信息模块 */
        String staffInfoModule = "人员信息模块";
        /** 进球记录 */
        String goalRecords = "进球记录";
        /** 双方技术统计 */
        String bothTeamsStats = "双方技术统计";
        /** 所有球员数据入口 */
        String allPlayersStatsEntrance = "所有球员数据入口";
        /** 全场最佳球员数据展示模块 */
        String motmStatsModule = "全场最佳球员数据展示模块";
        /** 上场球员本人数据展示 */
        String myPlayerStatsDisplay = "上场球员本人数据展示";
        /** 所有球员数据页面 */
        String allPlayersStatsPage = "所有球员数据页面";
        /** 比赛中所有球员数据页面 */
        String onGameAllPlayersStatsPage = "比赛中所有球员数据页面";
        /** 比赛后所有球员数据页面 */
        String postGameAllPlayersStatsPage = "比赛后所有球员数据页面";
        /** 赛事页面 */
        String tournamentPage = "赛事页面";
        /** 开屏广告 */
        String splashAd = "开屏广告";
        /** 插屏广告 */
        String interstitialAd = "插屏广告";

        /** 每次登录/进入app */
        String loginOrEnterApp = "每次登录/进入app";
        /** 个人信息及数据模块 */
        String personalInfoAndStatsModule = "个人信息及数据模块";
        /** 首页赛程模块 */
        String indexScheduleModule = "首页赛程模块";
        /** 我的赛程页面 */
        String mySchedulePage = "我的赛程页面";
        /** 俱乐部模块 */
        String clubModule = "俱乐部模块";
        /** 俱乐部管理模块 */
        String clubManagementModule = "俱乐部管理模块";
        /** 用户个人页面 */
        String userPersonalPage = "用户个人页面";
        /** 个人信息模块 */
        String personalInfoModule = "个人信息模块";
        /** 技术统计模块 */
        String statsModule = "技术统计模块";
        /** 我的生涯模块 */
        String myCareerModule = "我的生涯模块";
        /** 生涯列表页面 */
        String careerListPage = "生涯列表页面";
        /** 设置页面 */
        String settingsPage = "设置页面";
        /** 俱乐部页面 */
        String clubPage = "俱乐部页面";
        /** 基本信息及数据模块 */
        String basicInfoAndStatsModule = "基本信息及数据模块";
        /** 俱乐部信息及数据页面 */
        String clubInfoAndStatsPage = "俱乐部信息及数据页面";
        /** 俱乐部赛程模块 */
        String clubScheduleModule = "俱乐部赛程模块";
        /** 俱乐部赛程页面 */
        String clubSchedulePage = "俱乐部赛程页面";
        /** 俱乐部成员模块 */
        String clubMembersModule = "俱乐部成员模块";
        /** 俱乐部管理模块 */
        String clubManagementModuleSecond = "俱乐部管理模块";
        /** 俱乐部管理功能 */
        String clubManagementFunction = "俱乐部管理功能";
        /** 成员列表页面 */
        String memberListPage = "成员列表页面";
        /** 编辑俱乐部资料页面 */
        String editClubInfoPage = "编辑俱乐部资料页面";
        /** 赛事信息页面 */
        String tournamentInfoPage = "赛事信息页面";
        /** 比赛中心界面 */
        String gameCenter = "比赛中心界面";
        /** 比赛前中心界面 */
        String preGameCenter = "比赛前中心界面";
        /** 比赛中中心界面 */
        String onGameCenter = "比赛中中心界面";

    }

    /**
     * Shared by every static method; null until the first successful getTracker call, then kept
     * for the life of the process.
     */
    private static Tracker tracker;

    /**
     * Fetches the APP tracker on the first call and stamps it with the app name and version; later
     * calls return the cached instance without going back to AnalyticsTrackers. The null check is
     * not synchronized, so two threads making the first call can both run the setup, but
     * AnalyticsTrackers.getTracker hands both the same cached Tracker, so they configure one
     * object.
     */
    public static Tracker getTracker() {
        if (null == tracker) {
            // Throws IllegalStateException if AnalyticsTrackers.initialize has not run; tracker
            // then stays null and the next call tries again.
            tracker = AnalyticsTrackers.getInstance().getTracker(AnalyticsTrackers.Target.APP);
            // Name and version are set on the tracker itself, so they go with every hit it sends
            // afterwards rather than being added per event.
            tracker.setAppName("com.velbetix.openplayer");
            tracker.setAppVersion("1.1.1 build213");
        }
        return tracker;
    }

    /**
     * Builds one event hit from the three strings. For example, sendEvent(Category.clubPage,
     * Action.CLICK, Label.pressNextGame) sends category 俱乐部页面, action click and label
     * press_next_game.
     */
    public static void sendEvent(String category, String action, String label) {
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    /**
     * The screen view builder sets no name of its own; the name is put on the shared tracker
     * first, so the hit built below picks it up.
     */
    public static void sendScreenView(String screenName) {
        // The screen name stays set on the tracker after this call, so later sendEvent hits also
        // carry it until another screen view replaces it.
        getTracker().setScreenName(screenName);
        // getTracker is called a second time here, but by now it only returns the cached instance.
        getTracker().send(new HitBuilders.ScreenViewBuilder().build());
    }
}
