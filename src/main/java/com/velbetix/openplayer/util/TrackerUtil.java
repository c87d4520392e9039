/*
 * Sends Google Analytics hits through one lazily created Tracker held in a static field, so each
 * hit sent through this class shares the same app name, version and current screen name.
 * getTracker builds and configures the tracker on first use. sendEvent and sendScreenView reach
 * the tracker only through getTracker, so neither can run against an uncreated tracker. The nested
 * Category, Action and Label interfaces hold string constants whose values become the category,
 * action and label of events. Category values are Chinese-language text, while Action and Label
 * values are English identifiers, all lower case except one label.
 */
package com.velbetix.openplayer.util;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.velbetix.openplayer.ga.AnalyticsTrackers;

/**
 * All state lives in one static field, so every caller in the process works with the same tracker
 * and the settings applied to it.
 */
public class TrackerUtil {
	
	/**
	 * Null until the first getTracker call, and this class never resets it, so the app name and
	 * version set in getTracker are applied a single time.
	 */
	private static Tracker tracker;
	
	/**
	 * Returns the shared tracker, creating and configuring it on the first call.
	 */
	public static Tracker getTracker() {
		
		// Later calls skip this block and return the same instance, so the settings applied inside
		// persist for every later hit.
		if (tracker == null) {
			
			// Asks the AnalyticsTrackers singleton for the APP target's tracker. If that returns
			// null, setAppName below throws and the field stays null, so the next call tries
			// again.
			tracker = AnalyticsTrackers.getInstance().getTracker(AnalyticsTrackers.Target.APP);
			// The app name is fixed to this package-style string and is sent with each hit from
			// this tracker.
			tracker.setAppName("com.velbetix.openplayer");
	        // The two literals concatenate to "1.1.1 build213", with no space before the number;
	        // that exact text is what reports show as the app version.
	        tracker.setAppVersion("1.1.1 build" + "213");
			
		}
		
		// Both send methods call getTracker each time instead of reading the field, which keeps
		// the lazy creation in this one place.
		return tracker;
	}
	
	/**
	 * Builds one event hit from the three strings and sends it at once. The app name, version and
	 * any screen name already set on the tracker go out with it. Example:
	 * sendEvent(Category.clubPage, Action.clickAction, Label.toClubMembers) sends action "click"
	 * and label "to_club_members" under the club page category.
	 */
	public static void sendEvent(String category, String action, String label) {
		
		// A fresh builder is made on every call, so no field from an earlier event carries over;
		// only settings held on the tracker are shared between hits.
		getTracker().send(new HitBuilders.EventBuilder()
	    .setCategory(category)
	    .setAction(action)
	    .setLabel(label)
	    .build());
		
	}
	
	/**
	 * Records a screen view for the given name. Because the name is stored on the shared tracker,
	 * it also stays attached to later events sent by sendEvent until the next sendScreenView call
	 * replaces it.
	 */
	public static void sendScreenView(String screen) {
		
		// Must run before the send below. The ScreenViewBuilder carries no screen name of its own,
		// so swapping the two calls would report the previous screen instead.
		getTracker().setScreenName(screen);
		getTracker().send(new HitBuilders.ScreenViewBuilder().build());
		
	}
	
    /**
     * Values for the category argument of sendEvent. Interface fields are implicitly public,
     * static and final, so callers read them as TrackerUtil.Category members without any instance.
     */
    public interface Category {
    	
    	/**
    	 * Each value is sent verbatim, so reports group events by this exact text. Changing a
    	 * value separates later events from the ones already recorded under the old text.
    	 */
    	public static final String postGameCenter = "比赛后中心界面";
    	public static final String basicInfoModule = "基本信息模块";
    	public static final String preGamePreviewModule = "赛前预览模块";
    	public static final String staffInfoModule = "人员信息模块";
    	public static final String goalRecords = "进球记录";
    	public static final String teamStats = "双方技术统计";
    	public static final String allPlayersStatsEntry = "所有球员数据入口";
    	public static final String motmStatsModule = "全场最佳球员数据展示模块";
    	public static final String myStatsDisplay = "上场球员本人数据展示";
    	public static final String allPlayersStatsPage = "所有球员数据页面";
    	public static final String onGameAllPlayersStatsPage = "比赛中所有球员数据页面";
    	public static final String postGameAllPlayersStatsPage = "比赛后所有球员数据页面";
    	public static final String tournamentPage = "赛事页面";
    	public static final String splashAd = "开屏广告";
    	public static final String interstitialAd = "插屏广告";
    	
    	public static final String login = "每次登录/进入app";
    	public static final String personalInfoAndStatsModule = "个人信息及数据模块";
    	public static final String indexScheduleModule = "首页赛程模块";
    	public static final String mySchedulePage = "我的赛程页面";
    	public static final String clubModule = "俱乐部模块";
    	public static final String clubManagementModule = "俱乐部管理模块";
    	public static final String userPersonalPage = "用户个人页面";
    	public static final String personalInfoModule = "个人信息模块";
    	public static final String statsModule = "技术统计模块";
    	public static final String myCareerModule = "我的生涯模块";
    	public static final String careerListPage = "生涯列表页面";
    	public static final String settingsPage = "设置页面";
    	public static final String clubPage = "俱乐部页面";
    	public static final String basicInfoAndStatsModule = "基本信息及数据模块";
    	public static final String clubInfoAndStatsPage = "俱乐部信息及数据页面";
    	public static final String clubScheduleModule = "俱乐部赛程模块";
    	public static final String clubSchedulePage = "俱乐部赛程页面";
    	public static final String clubMembersModule = "俱乐部成员模块";
    	/**
    	 * Holds the same string as clubManagementModule, so events sent with either constant land
    	 * in one category and cannot be told apart in reports.
    	 */
    	public static final String clubManagementModuleAlt = "俱乐部管理模块";
    	public static final String clubManagementFunctions = "俱乐部管理功能";
    	public static final String memberListPage = "成员列表页面";
    	public static final String editClubInfoPage = "编辑俱乐部资料页面";
    	public static final String tournamentInfoPage = "赛事信息页面";
    	public static final String gameCenter = "比赛中心界面";
    	public static final String preGameCenter = "比赛前中心界面";
    	public static final String onGameCenter = "比赛中中心界面";
    	
    }
    
    /**
     * Values for the action argument of sendEvent. sendEvent does not check that an action is one
     * of these; any string is sent as given.
     */
    public interface Action {
    	
    	public static final String loginAction = "login";
    	public static final String showAction = "show";
    	public static final String clickAction = "click";
    	
    }
    
    /**
     * Values for the label argument of sendEvent. Each is a plain string, so two constants with
     * equal text produce identical labels in reports.
     */
    public interface Label {
    	
    	public static final String privateIndexShareWechatfriend = "private_index_share_wechatfriend";
    	public static final String privateIndexShareWechatmoments = "private_index_share_wechatmoments";
    	public static final String privateIndexShareSave = "private_index_share_save";
    	public static final String privateIndexPressYearSelect = "private_index_press_year_select";
    	public static final String toPrivatePersonalInfo = "to_private_personal_info";
    	public static final String pressPrivateClubButton = "press_private_club_button";
    	public static final String toPersonalStats = "to_personal_stats";
    	public static final String toPersonalAdvancedStats = "to_personal_advanced_stats";
    	public static final String toMyCareer = "to_my_career";
    	public static final String pressViewAllGames = "press_view_all_games";
    	public static final String toMyCareerList = "to_my_career_list";
    	public static final String pressMyCareerListFilter = "press_my_career_list_filter";
    	public static final String toSettingsPage = "to_settings_page";
    	public static final String pressLogOutButton = "press_log_out_button";
    	/**
    	 * Its value is upper case, unlike every other label here. Since labels are compared as
    	 * exact text, events using it group apart from any lowercase label with the same words.
    	 */
    	public static final String toClubPage = "TO_CLUB_PAGE";
    	public static final String timeToClubPage = "time_to_club_page";
    	public static final String timeExitClubPage = "time_exit_club_page";
    	public static final String toClubBasicInfos = "to_club_basic_infos";
    	public static final String pressClubBasicInfos = "press_club_basic_infos";
    	public static final String toClubStatsDetails = "to_club_stats_details";
    	public static final String showBasicStatsDetails = "show_basic_stats_details";
    	public static final String showAdvancedStatsDetails = "show_advanced_stats_details";
    	public static final String toClubSchedule = "to_club_schedule";
    	public static final String pressNowadaysGames = "press_nowadays_games";
    	public static final String pressNextGame = "press_next_game";
    	public static final String pressViewMoreGames = "press_view_more_games";
    	public static final String registeredUserLogin = "registered_user_login";
    	public static final String preGamePressHomeTeam = "pre_game_press_home_team";
    	public static final String preGamePressAwayTeam = "pre_game_press_away_team";
    	public static final String preGamePressStadiumDetails = "pre_game_press_stadium_details";
    	public static final String toOnGameBasicInfos = "to_on_game_basic_infos";
    	public static final String onGamePressHomeTeam = "on_game_press_home_team";
    	public static final String onGamePressAwayTeam = "on_game_press_away_team";
    	public static final String onGamePressStadiumDetails = "on_game_press_stadium_details";
    	public static final String toPostGameBasicInfos = "to_post_game_basic_infos";
    	public static final String postGamePressHomeTeam = "post_game_press_home_team";
    	public static final String postGamePressAwayTeam = "post_game_press_away_team";
    	public static final String postGamePressStadiumDetails = "post_game_press_stadium_details";
    	public static final String toPreGamePreviewInfos = "to_pre_game_preview_infos";
    	public static final String pressHomeBestPlayer = "press_home_best_player";
    	public static final String pressAwayBestPlayer = "press_away_best_player";
    	public static final String toPreGameStaffInfos = "to_pre_game_staff_infos";
    	public static final String toOnGameStaffInfos = "to_on_game_staff_infos";
    	public static final String toPostGameStaffInfos = "to_post_game_staff_infos";
    	public static final String toOnGameGoalRecords = "to_on_game_goal_records";
    	public static final String toPostGameGoalRecords = "to_post_game_goal_records";
    	public static final String toOnGameStats = "to_on_game_stats";
    	public static final String gamePressTeamDetails = "game_press_team_details";
    	public static final String toPostGameStats = "to_post_game_stats";
    	public static final String gameToPlayerDetails = "game_to_player_details";
    	public static final String gamePressPlayerDetails = "game_press_player_details";
    	public static final String toPostGameMotm = "to_post_game_motm";
    	public static final String postGamePressMotm = "post_game_press_motm";
    	public static final String toClubGamesDetails = "to_club_games_details";
    	public static final String pressClubUnfinishedGamesDetails = "press_club_unfinished_games_details";
    	public static final String pressClubFinishedGamesDetails = "press_club_finished_games_details";
    	public static final String pressClubGamesYearFilter = "press_club_games_year_filter";
    	public static final String pressClubGamesTournamentFilter = "press_club_games_tournament_filter";
    	public static final String toClubMembers = "to_club_members";
    	public static final String pressMemberSnapshots = "press_member_snapshots";
    	public static final String pressMembersDetails = "press_members_details";
    	public static final String toClubManagement = "to_club_management";
    	public static final String pressMemberManagement = "press_member_management";
    	public static final String pressClubInfos = "press_club_infos";
    	public static final String pressTournamentInfos = "press_tournament_infos";
    	public static final String toMemberManagement = "to_member_management";
    	public static final String toClubInfos = "to_club_infos";
    	public static final String toTournamentInfos = "to_tournament_infos";
    	public static final String clubMainpagePressYearSelect = "club_mainpage_press_year_select";
    	public static final String onGamePageShare = "on_game_page_share";
    	public static final String onGamePageShareWechatfriend = "on_game_page_share_wechatfriend";
    	public static final String onGamePageShareWechatmoments = "on_game_page_share_wechatmoments";
    	public static final String onGamePageShareSave = "on_game_page_share_save";
    	public static final String postGamePageShare = "post_game_page_share";
    	public static final String postGamePageShareWechatfriend = "post_game_page_share_wechatfriend";
    	public static final String postGamePageShareWechatmoments = "post_game_page_share_wechatmoments";
    	public static final String postGamePageShareSave = "post_game_page_share_save";
    	public static final String toPreGameBasicInfos = "to_pre_game_basic_infos";
    	public static final String showPreGameWeather = "show_pre_game_weather";
    	public static final String observerLogin = "observer_login";
    	public static final String toPostGameMySummary = "to_post_game_my_summary";
    	public static final String postGamePressMyself = "post_game_press_myself";
    	public static final String pressHomeTag = "press_home_tag";
    	public static final String pressAwayTag = "press_away_tag";
    	public static final String pressPlayerIcon = "press_player_icon";
    	public static final String pressPlayerStatsForDetail = "press_player_stats_for_detail";
    	public static final String onGamePlayersShare = "on_game_players_share";
    	public static final String onGamePlayersShareWechatfriend = "on_game_players_share_wechatfriend";
    	public static final String onGamePlayersShareWechatmoments = "on_game_players_share_wechatmoments";
    	public static final String onGamePlayersShareSave = "on_game_players_share_save";
    	public static final String postGamePlayersShare = "post_game_players_share";
    	public static final String postGamePlayersShareWechatfriend = "post_game_players_share_wechatfriend";
    	public static final String postGamePlayersShareWechatmoments = "post_game_players_share_wechatmoments";
    	public static final String postGamePlayersShareSave = "post_game_players_share_save";
    	public static final String tournamentsPressPreviousGames = "tournaments_press_previous_games";
    	public static final String tournamentsPressSchedule = "tournaments_press_schedule";
    	public static final String tournamentsPressClubs = "tournaments_press_clubs";
    	public static final String tournamentsPressStats = "tournaments_press_stats";
    	public static final String tournamentsPressTournamentInfos = "tournaments_press_tournament_infos";
    	public static final String adSkipSplash = "ad_skip_splash";
    	public static final String adClickSplash = "ad_click_splash";
    	public static final String adClickInterstitial = "ad_click_interstitial";
    	
    	public static final String toIndex = "to_index";
    	public static final String timeToIndex = "time_to_index";
    	public static final String timeExitIndex = "time_exit_index";
    	public static final String toPersonalInfo = "to_personal_info";
    	public static final String pressPersonalInfo = "press_personal_info";
    	public static final String toScheduleIndex = "to_schedule_index";
    	public static final String pressMyNextGame = "press_my_next_game";
    	public static final String pressMyPreviousGame = "press_my_previous_game";
    	public static final String pressMyTimeline = "press_my_timeline";
    	public static final String toMyUnfinishedGames = "to_my_unfinished_games";
    	public static final String toMyFinishedGames = "to_my_finished_games";
    	public static final String pressMyFinishedGamesTag = "press_my_finished_games_tag";
    	public static final String pressMyUnfinishedGamesTag = "press_my_unfinished_games_tag";
    	public static final String pressMyUnfinishedGamesDetail = "press_my_unfinished_games_detail";
    	public static final String pressMyFinishedGamesDetail = "press_my_finished_games_detail";
    	/**
    	 * Same text as pressMyFinishedGamesDetail, so the two constants are interchangeable and
    	 * report as one label.
    	 */
    	public static final String pressMyFinishedGamesDetailAlt = "press_my_finished_games_detail";
    	public static final String toClubOfPlayer = "to_club_of_player";
    	public static final String pressClubOfPlayerBody = "press_club_of_player_body";
    	public static final String pressClubOfPlayerDetail = "press_club_of_player_detail";
    	public static final String pressClubTournamentList = "press_club_tournament_list";
    	public static final String toClubOfManager = "to_club_of_manager";
    	public static final String toPrivateIndex = "to_private_index";
    	public static final String pressSettings = "press_settings";
    	public static final String privateIndexShare = "private_index_share";
    	
    }
    
}
