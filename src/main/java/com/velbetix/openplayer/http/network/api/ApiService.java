/*
 * Declares, through Retrofit annotations, the HTTP requests for areas, accounts, players, teams,
 * matches, seasons, search, feedback and notifications. Retrofit generates the implementation, and
 * every method returns an RxJava 1 Observable that sends its request when subscribed, once per
 * subscription. Path placeholders in braces are filled from @Path arguments, and @Query arguments
 * become query parameters. @Body objects are serialized by whatever converter the Retrofit
 * instance carries. Results typed as BaseBean or a subclass can go to RxSubscribe, which checks
 * error_code; list results and the Response wrapper are not BaseBean and need another subscriber.
 */
package com.velbetix.openplayer.http.network.api;

import com.alibaba.fastjson.JSONObject;
import com.velbetix.foundationmoudle.bean.BaseBean;
import com.velbetix.openplayer.http.entity.AreaBean;
import com.velbetix.openplayer.http.entity.ChangePasswordBean;
import com.velbetix.openplayer.http.entity.CheckPhoneBean;
import com.velbetix.openplayer.http.entity.CodeValidationsBean;
import com.velbetix.openplayer.http.entity.CompetitionBaseBean;
import com.velbetix.openplayer.http.entity.CompetitionSeasonScheduleBean;
import com.velbetix.openplayer.http.entity.CompetitionSeasonStatsBean;
import com.velbetix.openplayer.http.entity.CompetitionSeasonStatsTeams;
import com.velbetix.openplayer.http.entity.CompetitionSeasonTeamsBean;
import com.velbetix.openplayer.http.entity.CountryBean;
import com.velbetix.openplayer.http.entity.FeedbackBean;
import com.velbetix.openplayer.http.entity.HelpBean;
import com.velbetix.openplayer.http.entity.HomeInfoBean;
import com.velbetix.openplayer.http.entity.InvitationCodeBean;
import com.velbetix.openplayer.http.entity.InvitationSendBean;
import com.velbetix.openplayer.http.entity.LeastVersionResponse;
import com.velbetix.openplayer.http.entity.LoginBean;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.entity.MatchPlayerDetailBean;
import com.velbetix.openplayer.http.entity.MatchPlayerStatsTeamBean;
import com.velbetix.openplayer.http.entity.MatchPreviewBean;
import com.velbetix.openplayer.http.entity.MatchTeamStatsBean;
import com.velbetix.openplayer.http.entity.NotificationVerbBean;
import com.velbetix.openplayer.http.entity.NotificationsBean;
import com.velbetix.openplayer.http.entity.PlayerBean;
import com.velbetix.openplayer.http.entity.PlayerFiltersBean;
import com.velbetix.openplayer.http.entity.PlayerInfoBean;
import com.velbetix.openplayer.http.entity.PlayerMatchesInfoBean;
import com.velbetix.openplayer.http.entity.PlayerTeamsBean;
import com.velbetix.openplayer.http.entity.ResetPasswordBean;
import com.velbetix.openplayer.http.entity.SchedulesFixtureBean;
import com.velbetix.openplayer.http.entity.SchedulesPlayedBean;
import com.velbetix.openplayer.http.entity.SearchBean;
import com.velbetix.openplayer.http.entity.SearchRecommendationsBean;
import com.velbetix.openplayer.http.entity.SignUpCheckValidateBean;
import com.velbetix.openplayer.http.entity.SignUpSendValidateBean;
import com.velbetix.openplayer.http.entity.TeamBaseInfoBean;
import com.velbetix.openplayer.http.entity.TeamBean;
import com.velbetix.openplayer.http.entity.TeamFiltersBean;
import com.velbetix.openplayer.http.entity.TeamMatchesStatsBean;
import com.velbetix.openplayer.http.entity.TeamPlayersBean;
import com.velbetix.openplayer.http.entity.TeamStatsInfoBean;
import com.velbetix.openplayer.http.entity.UnreadCountBean;
import com.velbetix.openplayer.http.entity.UploadTokenBean;
import com.velbetix.openplayer.http.entity.VerifyCodeBean;
import com.velbetix.openplayer.http.model.Advertisements;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    /**
     * Fields in an interface are implicitly public static final, so this is a shared constant that
     * can be read as ApiService.CDN_URL. Retrofit reads only annotated methods and never uses it
     * to build a request. Unlike the method paths, it is a complete absolute address with no
     * trailing slash.
     */
    String CDN_URL = "http://cdn.teamstats.example";

    /**
     * Fetches a static JSON asset rather than a player/v2 route. The reply is mapped directly to a
     * list of CountryBean with no BaseBean envelope, so there is no error_code to inspect and
     * RxSubscribe cannot be its subscriber. The leading slash makes Retrofit resolve the path
     * against the host root and drop any path segment the base URL carries. For a base URL whose
     * path is only a slash, the result is the same as without the leading slash.
     */
    @GET("/assets/areas_1.0.json")
    Observable<List<CountryBean>> getAreas();

    /**
     * Creates an account from a JSON body and returns the same LoginBean type as login and
     * loginWithWechat, so a new sign-up can be handled like a completed login. This absolute path
     * and the relative path in login resolve to the same URL only while the base URL has no path
     * of its own. A path prefix added to the base URL would move login under that prefix but leave
     * this call at the host root. sendSignUpCode and validateSignUp use their own routes and
     * return their own bean types.
     */
    @POST("/player/v2/users/signup/")
    Observable<LoginBean> signUp(@Body JSONObject jsonObject);

    /**
     * Posts credentials as a JSON body. With no leading slash, Retrofit appends this path to the
     * base URL's path, which needs the base URL to end with a slash; Retrofit rejects one without
     * it when the base URL is set. A 2xx reply with a nonzero error code reaches the subscriber
     * through onNext. Any other status arrives in onError as an HttpException, and RxSubscribe
     * handles both cases.
     */
    @POST("player/v2/users/login/")
    Observable<LoginBean> login(@Body JSONObject jsonObject);

    /**
     * Fills {player_id} from the argument. Retrofit URL-encodes the value as a path segment, so a
     * slash inside an id is escaped rather than starting a new segment. Other player routes in
     * this interface use the same placeholder but differ in paging and filter queries.
     * getSchedulesPlayed, for instance, sends its last_id argument as c and its team_id argument
     * as q, not as team_id.
     */
    @GET("player/v2/home/{player_id}/")
    Observable<HomeInfoBean> getHomeInfo(@Path("player_id") String player_id);

    /**
     * 球员的球队列表
     */
    @GET("player/v2/players/{player_id}/teams")
    Observable<PlayerTeamsBean> getPlayerTeams(@Path("player_id") String playerId, @Query("c") int page, @Query("l") int limit);

    /**
     * 球员信息
     *
     * @param playerId
     * @param teamId
     */
    @GET("player/v2/players/{player_id}")
    Observable<PlayerBean> getPlayer(@Path("player_id") String playerId, @Query("team_id") String teamId);

    /**
     * 球队所有球员
     *
     * @param teamId
     * @param page
     * @param limit
     * @param year   过滤赛事
     * @param sort   排序
     */
    @GET("player/v2/teams/{team_id}/players")
    Observable<TeamPlayersBean> getTeamPlayers(@Path("team_id") String teamId,
                                               @Query("c") int page,
                                               @Query("l") int limit,
                                               @Query("year") String year,
                                               @Query("sort") String sort);

    /**
     * 球员未赛赛程
     *
     * @param playerId
     * @param page
     * @param limit
     */
    @GET("player/v2/players/{player_id}/schedules/fixture/")
    Observable<SchedulesFixtureBean> getSchedulesFixture(@Path("player_id") String playerId,
                                                         @Query("c") int page,
                                                         @Query("l") String limit);

    /**
     * 赛事id的比赛信息
     *
     * @param competition_id
     * @param page
     * @param team_id
     * @param limit
     */
    @GET("player/v2/seasons/{competition_id}/schedules")
    Observable<CompetitionSeasonScheduleBean> getSeasonSchedules(@Path("competition_id") String competition_id,
                                                                 @Query("s") String season,
                                                                 @Query("team_id") String team_id,
                                                                 @Query("l") String limit,
                                                                 @Query("f") String f,
                                                                 @Query("c") int page);


    /**
     * 赛事id的的赛季信息
     */
    @GET("player/v2/seasons/{competition_id}/stats/players/")
    Observable<CompetitionSeasonStatsBean> getSeasonPlayerStats(@Path("competition_id") String competition_id,
                                                                @Query("l") String limit,
                                                                @Query("list_type") String list_type);

    /**
     * 赛事id的的赛季信息
     */
    @GET("player/v2/seasons/{competition_id}/stats/teams/")
    Observable<CompetitionSeasonStatsTeams> getSeasonTeamStats(@Path("competition_id") String competition_id,
                                                               @Query("l") String limit,
                                                               @Query("c") int page);

    /**
     * 球员已赛赛程
     *
     * @param playerId
     * @param limit
     */
    @GET("player/v2/players/{player_id}/schedules/played/")
    Observable<SchedulesPlayedBean> getSchedulesPlayed(@Path("player_id") String playerId,
                                                       @Query("c") int last_id,
                                                       @Query("q") String team_id,
                                                       @Query("l") String limit);

    /**
     * 比赛索引信息
     *
     * @param matchId
     */
    @GET("player/v2/matches/{match_id}/index/")
    Observable<MatchDetailBean> getMatchIndex(@Path("match_id") String matchId);

    /**
     * 比赛详情信息
     *
     * @param matchId
     */
    @GET("player/v2/matches/{match_id}")
    Observable<MatchDetailBean> getMatchDetail(@Path("match_id") String matchId);

    /**
     * 比赛的两个队的阵容信息
     *
     * @param matchId
     */
    @GET("player/v2/matches/{match_id}/preview")
    Observable<MatchPreviewBean> getMatchPreview(@Path("match_id") String matchId);

    /**
     * 比赛球员数据
     */
    @GET("player/v2/matches/{match_id}/player_stats/")
    Observable<MatchPlayerStatsTeamBean> getMatchPlayerStats(@Path("match_id") String matchId);

    /**
     * 比赛球员单场比赛数据
     */
    @GET("player/v2/matches/{match_id}/teams/{team_id}/players/{player_id}/stats/")
    Observable<MatchPlayerDetailBean> getMatchPlayerDetail(@Path("match_id") String matchId,
                                                           @Path("team_id") String teamId,
                                                           @Path("player_id") String playerId);

    /**
     * 比赛统计信息
     */
    @GET("player/v2/matches/{match_id}/team_stats/")
    Observable<MatchTeamStatsBean> getMatchTeamStats(@Path("match_id") String matchId);

    /**
     * 球员筛选
     *
     * @param playerId
     */
    @GET("player/v2/players/{player_id}/filters")
    Observable<ArrayList<PlayerFiltersBean>> getPlayerFilters(@Path("player_id") String playerId);

    /**
     * 球队筛选
     *
     * @param teamId
     * @param year   过滤赛事
     */
    @GET("player/v2/teams/{team_id}/filters")
    Observable<ArrayList<TeamFiltersBean>> getTeamFilters(@Path("team_id") String teamId,
                                                          @Query("year") String year);

    /**
     * 球员赛季比赛数据
     *
     * @param playerId
     * @param team_id
     * @param year     过滤赛事
     */
    @GET("player/v2/players/{player_id}/stats")
    Observable<PlayerInfoBean> getPlayerStats(@Path("player_id") String playerId,
                                              @Query("team_id") String team_id,
                                              @Query("year") String year);


    /**
     * 球员所有比赛
     *
     * @param playerId
     * @param page
     * @param limit
     * @param year     过滤赛事
     * @param sort     排序
     */
    @GET("player/v2/players/{player_id}/matches")
    Observable<PlayerMatchesInfoBean> getPlayerMatches(@Path("player_id") String playerId,
                                                       @Query("c") int page,
                                                       @Query("l") int limit,
                                                       @Query("year") String year,
                                                       @Query("sort") String sort);

    /**
     * 球队所有比赛
     *
     * @param teamId
     * @param year   过滤赛事
     * @param sort   排序
     */
    @GET("player/v2/teams/{team_id}/matches")
    Observable<TeamMatchesStatsBean> getTeamMatches(@Path("team_id") String teamId,
                                                    @Query("year") String year,
                                                    @Query("c") int page,
                                                    @Query("l") int limit,
                                                    @Query("sort") String sort);

    /**
     * 球队赛季比赛数据
     *
     * @param teamId
     * @param year   过滤赛事
     */
    @GET("player/v2/teams/{team_id}/stats")
    Observable<TeamStatsInfoBean> getTeamStats(@Path("team_id") String teamId,
                                               @Query("year") String year);

    /**
     * 检测手机号
     *
     * @param jsonObject
     */
    @POST("/player/v2/users/check_phone/")
    Observable<CheckPhoneBean> checkPhone(@Body JSONObject jsonObject);

    /**
     * 返回球员的基本信息
     *
     * @param player_id
     */
    @GET("player/v2/players/{player_id}/baseinfo/")
    Observable<PlayerBean> getPlayerBaseInfo(@Path("player_id") String player_id);

    /**
     * 用户信息
     *
     * @param userId
     */
    @GET("/player/v2/users/{user_id}")
    Observable<PlayerBean> getUser(@Path("user_id") String userId);

    /**
     * 更新用户信息
     *
     * @param userId
     */
    @PUT("/player/v2/users/{user_id}")
    Observable<PlayerBean> updateUser(@Path("user_id") String userId, @Body JSONObject jsonObject);

    /**
     * 更新球员信息
     *
     * @param jsonObject
     */
    @PUT("/player/v2/players/{player_id}/")
    @Headers("Accept: application/json")
    Observable<PlayerBean> updatePlayer(@Path("player_id") String playerId, @Body JSONObject jsonObject);

    /**
     * 获取最低要求的版本
     */
    @GET("player/v2/system/least_version/android/")
    Observable<LeastVersionResponse> getLeastVersion();

    /**
     * 请求七牛图片级的token
     */
    @GET("/player/v2/system/storage/upload_token")
    Observable<UploadTokenBean> getUploadToken();

    /**
     * 意见反馈
     */
    @POST("player/v2/feedback/")
    Observable<FeedbackBean> sendFeedback(@Body JSONObject jsonObject);

    /**
     * 球队基本信息
     *
     * @param teamId
     */
    @GET("player/v2/teams/{team_id}/")
    Observable<TeamBaseInfoBean> getTeamBaseInfo(@Path("team_id") String teamId);

    /**
     * 搜索
     *
     * @param q
     * @param player_type 球员类型
     * @param c           分页
     * @param l           限制个数
     */
    @GET("/player/v2/home/search")
    Observable<SearchBean> search(@Query("q") String q,
                                  @Query("m") String player_type,
                                  @Query("c") int c,
                                  @Query("l") int l);

    /**
     * 家热门搜索推荐
     */
    @GET("/player/v2/home/recommendations")
    Observable<SearchRecommendationsBean> getSearchRecommendations();

    /**
     * 获取广告图
     */
    @GET("player/v2/advertisements")
    Observable<Advertisements> getAdvertisements();

    /**
     * 对输入的验证码进行验证
     */
    @POST("player/v2/codes/validations/")
    Observable<CodeValidationsBean> validateCode(@Body JSONObject jsonObject);

    /**
     * 重置密码
     */
    @POST("/player/v2/users/password_reset/")
    Observable<ResetPasswordBean> resetPassword(@Body JSONObject jsonObject);

    /**
     * 更改手机号
     */
    @POST("/player/v2/users/change_phone/")
    Observable<BaseBean> changePhone(@Body JSONObject jsonObject);

    /**
     * 更改密码
     */
    @POST("player/v2/users/change_password/")
    Observable<ChangePasswordBean> changePassword(@Body JSONObject jsonObject);

    /**
     * 获取帮助
     */
    @GET("/player/v2/helper")
    Observable<ArrayList<HelpBean>> getHelp();

    /**
     * 登出
     */
    @POST("player/v2/users/logout/")
    Observable<BaseBean> logout();

    /**
     * 注册验证
     */
    @POST("/player/v2/users/signup/validate/")
    Observable<SignUpCheckValidateBean> validateSignUp(@Body JSONObject jsonObject);

    /**
     * 发送注册验证
     */
    @POST("/player/v2/users/signup/send/")
    Observable<SignUpSendValidateBean> sendSignUpCode(@Body JSONObject jsonObject);

    /**
     * 微信登录
     */
    @POST("/player/v2/users/wechat_login/")
    Observable<LoginBean> loginWithWechat(@Body JSONObject jsonObject);

    /**
     * 绑定微信
     */
    @POST("/player/v2/users/wechat_binding/")
    Observable<PlayerBean> bindWechat(@Body JSONObject jsonObject);

    @DELETE("/player/v2/users/wechat_binding/")
    Observable<PlayerBean> unbindWechat();

    /**
     * 返回对应ID的赛事信息
     *
     * @param competition_id
     */
    @GET("player/v2/competitions/{competition_id}/")
    Observable<CompetitionBaseBean> getCompetitionInfo(@Path("competition_id") String competition_id);

    /**
     * 验证码验证
     */
    @POST("/player/v2/users/verification/")
    Observable<VerifyCodeBean> verifyCode(@Body JSONObject jsonObject);

    /**
     * Posts a JSON body to a route under player/v2/system and receives an AreaBean. This differs
     * from getAreas, which reads a static asset list. The JSONObject goes to the configured
     * converter as is, so the caller decides which keys it holds. The leading slash pins the
     * request to the host root whatever path the base URL has.
     */
    @POST("/player/v2/system/areas/transformations/")
    Observable<AreaBean> transformAreas(@Body JSONObject jsonObject);

    /**
     * 获取所有通知
     *
     * @param limit
     */
    @GET("player/v2/notifications/")
    Observable<NotificationsBean> getNotifications(@Query("l") String limit);

    /**
     * 获取未读条数
     */
    @GET("player/v2/notifications/unread_count/")
    Observable<UnreadCountBean> getUnreadCount();

    /**
     * 对通知执行操作
     *
     * @param notificationId
     */
    @POST("player/v2/notifications/{notification_id}/{verb}/?v=1.0.5")
    Observable<NotificationVerbBean> postNotificationVerb(@Path("notification_id") String notificationId,
                                                          @Path("verb") String verb);

    /**
     * 发送球队邀请
     *
     * @param jsonObject
     */
    @POST("/player/v2/teams/{team_id}/invitations/send/")
    Observable<InvitationSendBean> sendInvitation(@Body JSONObject jsonObject,
                                                  @Path("team_id") String teamId);

    /**
     * 批量发送球队邀请
     *
     * @param jsonObject
     */
    @POST("/player/v2/teams/{team_id}/invitations/send_batch/")
    Observable<ArrayList<InvitationCodeBean>> sendBatchInvitations(@Body JSONObject jsonObject,
                                                                   @Path("team_id") String teamId);

    /**
     * 离开球队
     *
     * @param teamId
     * @param playerId
     */
    @DELETE("/player/v2/teams/{team_id}/players/{player_id}")
    Observable<Response<BaseBean>> removePlayerFromTeam(@Path("team_id") String teamId,
                                                        @Path("player_id") String playerId);

    /**
     * 更新球队信息
     *
     * @param jsonObject
     */
    @PUT("/player/v2/teams/{team_id}/")
    Observable<TeamBean> updateTeam(@Body JSONObject jsonObject,
                                    @Path("team_id") String teamId);

    /**
     * Invites one player to one team: both ids fill path placeholders, and the JSON body carries
     * the rest. The body comes first here, as in sendInvitation, sendBatchInvitations and
     * updateTeam. Retrofit accepts this because it binds by annotation, but callers still pass
     * arguments in the declared order. The BaseBean result lets RxSubscribe apply its error_code
     * check. sendBatchInvitations returns a list and removePlayerFromTeam a Response, and
     * RxSubscribe can take neither.
     */
    @POST("/player/v2/teams/{team_id}/invitations/players/{player_id}")
    Observable<BaseBean> invitePlayer(@Body JSONObject jsonObject,
                                      @Path("team_id") String teamId,
                                      @Path("player_id") String playerId);

    /**
     * 搜索
     *
     * @param q 查询
     */
    @GET("/player/v2/players/search/")
    Observable<ArrayList<PlayerBean>> searchPlayers(@Query("q") String q,
                                                    @Query("team_id") String teamId);

    /**
     * 赛程id的球队信息
     *
     * @param competition_id
     */
    @GET("player/v2/seasons/{competition_id}/teams/")
    Observable<CompetitionSeasonTeamsBean> getSeasonTeams(@Path("competition_id") String competition_id,
                                                          @Query("l") String limit,
                                                          @Query("c") int page);

}
