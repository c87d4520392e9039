/*
 * Binds the home screen's views, found under a root view, into fields of a HomeActivity target,
 * and wires nineteen clickable views to the target's single onClick method. The base binding runs
 * first with the same target and root. Every lookup here tolerates a missing id: the field or
 * listener is left null, so one binding works for layouts that omit some views. unbind reverses
 * the work: it clears each target field set here and detaches each listener, using the private
 * View fields at the end as the record of which views got one.
 */
package com.velbetix.openplayer.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.velbetix.foundationmoudle.view.banner.ConvenientBanner;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.CircleImageView;
import com.velbetix.openplayer.view.CustomListView;

/**
 * T is bounded by HomeActivity, so every field and the onClick method used below come from
 * HomeActivity or a subtype; the same target and root view are handed on to the base binding.
 */
public class HomeActivity_ViewBinding<T extends HomeActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    // The base binding runs first, so any fields it binds on the target are already set before
    // this class's own lookups start.
    super(target, source);

    // Reused for each lookup; only views that receive a click listener are also copied into one of
    // the private fields, which unbind relies on.
    View view;
    // Utils.castView on a null view returns null, so a layout without player_info leaves
    // playerInfo null. A view of the wrong type fails here with an IllegalStateException naming
    // the field, not later with a bare ClassCastException.
    view = source.findViewById(R.id.player_info);
    target.playerInfo = Utils.castView(view, R.id.player_info, "field 'playerInfo'", RelativeLayout.class);
    // The listener is attached only when the view exists, and the same view is remembered in
    // playerInfoView so unbind can detach it; this pattern repeats for each clickable view below.
    if (view != null) {
      this.playerInfoView = view;
      // DebouncingOnClickListener ignores further clicks, on any view using it, until a runnable
      // posted after the first click runs on the main thread, so a rapid double tap reaches
      // onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // Every listener in this constructor forwards to the same target.onClick and passes the
          // clicked view, which is all onClick gets to tell the nineteen sources apart.
          target.onClick(clickedView);
        }
      });
    }
    // findOptionalViewAsType looks the id up under source and casts it the same way, returning
    // null when the id is absent; it registers no listener, so these views are display-only here.
    target.tvPlayerName = Utils.findOptionalViewAsType(source, R.id.tv_player_name, "field 'tvPlayerName'", TextView.class);
    target.civPlayerAvatar = Utils.findOptionalViewAsType(source, R.id.civ_player_avatar, "field 'civPlayerAvatar'", CircleImageView.class);
    target.tvHomeAppearanceContent = Utils.findOptionalViewAsType(source, R.id.tv_home_appearance_content, "field 'tvHomeAppearanceContent'", TextView.class);
    target.tvHomeAverageScoreContent = Utils.findOptionalViewAsType(source, R.id.tv_home_average_score_content, "field 'tvHomeAverageScoreContent'", TextView.class);
    target.chartScoreView = Utils.findOptionalViewAsType(source, R.id.chart_score, "field 'chartScoreView'", LineChart.class);
    // The field is typed as the general ViewGroup, so the layout may use any container class for
    // ll_item_league.
    target.mTeamLeagueLayout = Utils.findOptionalViewAsType(source, R.id.ll_item_league, "field 'mTeamLeagueLayout'", ViewGroup.class);
    // The three ids tv_data_goal_value1 to value3 feed differently named fields: value1 becomes
    // the attend count, value2 goals and value3 assists, so that mapping lives here and not in the
    // id names.
    target.tvPlayerAttendCount = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_value1, "field 'tvPlayerAttendCount'", TextView.class);
    target.tvPlayerGoal = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_value2, "field 'tvPlayerGoal'", TextView.class);
    target.tvPlayerGoalAssist = Utils.findOptionalViewAsType(source, R.id.tv_data_goal_value3, "field 'tvPlayerGoalAssist'", TextView.class);
    target.tvYear = Utils.findOptionalViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    // Assigned without a cast, so the target field takes whatever View type the layout uses for
    // next_competition, while the click wiring follows the usual pattern.
    view = source.findViewById(R.id.next_competition);
    target.nextCompetition = view;
    if (view != null) {
      this.nextCompetitionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // Plain findViewById: a missing id yields null and no type check is made.
    target.llyNextMatchWeather = source.findViewById(R.id.lly_next_match_weather);
    target.competitionDivider = source.findViewById(R.id.competition_divider);
    view = source.findViewById(R.id.preview_competition);
    target.previewCompetition = view;
    if (view != null) {
      this.previewCompetitionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // Registered apart from preview_competition, so onClick sees this text view as its own source
    // view with its own id.
    view  = source.findViewById(R.id.tv_preview_competition);
    target.tvPreviewCompetition = Utils.castView(view, R.id.tv_preview_competition, "field 'tvPreviewCompetition'", TextView.class);
    if (view != null) {
      this.tvPreviewCompetitionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // Bound as a LinearLayout and clickable; a layout that uses another container class for this
    // id throws during construction.
    view  = source.findViewById(R.id.item_player_attend_stats);
    target.itemPlayerAttendStats = Utils.castView(view, R.id.item_player_attend_stats, "field 'itemPlayerAttendStats'", LinearLayout.class);
    if (view != null) {
      this.itemPlayerAttendStatsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // Plain lookup with no cast, like the other findViewById assignments.
    target.viewAttendStatsSub = source.findViewById(R.id.view_attend_stats_sub);
    // The same view ends up in both target.llMyClub and myClubView; the first is cleared from the
    // target in unbind, the second holds the listener to detach.
    view  = source.findViewById(R.id.lly_my_club);
    target.llMyClub = Utils.castView(view, R.id.lly_my_club, "field 'llMyClub'", ViewGroup.class);
    if (view != null) {
      this.myClubView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    target.llyMyMatch = Utils.findOptionalViewAsType(source, R.id.lly_my_match, "field 'llyMyMatch'", LinearLayout.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.swipeRefreshAndLoadMoreLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // tv_reload is bound into itemLoadingReload, a field name unlike its id, and is clickable.
    view  = source.findViewById(R.id.tv_reload);
    target.itemLoadingReload = view;
    if (view != null) {
      this.reloadView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    target.itemLoadingProgressBar = source.findViewById(R.id.cpb_progressBar);
    target.llyContent = Utils.findOptionalViewAsType(source, R.id.lly_content, "field 'llyContent'", LinearLayout.class);
    target.itemUserStats = Utils.findOptionalViewAsType(source, R.id.item_user_statistic, "field 'itemUserStats'", RelativeLayout.class);
    target.tvHomeMatchVenue = Utils.findOptionalViewAsType(source, R.id.tv_home_match_venue, "field 'tvHomeMatchVenue'", TextView.class);
    target.tvHomeWeatherTemperature = Utils.findOptionalViewAsType(source, R.id.tv_home_weather_temperature, "field 'tvHomeWeatherTemperature'", TextView.class);
    target.tvHomeWeatherDes = Utils.findOptionalViewAsType(source, R.id.tv_home_weather_des, "field 'tvHomeWeatherDes'", TextView.class);
    target.tvHomeWeatherWet = Utils.findOptionalViewAsType(source, R.id.tv_home_weather_wet, "field 'tvHomeWeatherWet'", TextView.class);
    target.ivHomeNotification = Utils.findOptionalViewAsType(source, R.id.iv_home_notification, "field 'ivHomeNotification'", ImageView.class);
    target.tvHomeNewsNumber = Utils.findOptionalViewAsType(source, R.id.tv_home_news_number, "field 'tvHomeNewsNumber'", TextView.class);
    // The edit text gets a click listener, so taps on it reach onClick as well.
    view  = source.findViewById(R.id.met_home_search);
    target.metHomeSearch = Utils.castView(view, R.id.met_home_search, "field 'metHomeSearch'", MaterialEditText.class);
    if (view != null) {
      this.searchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    target.flyHomeTitle = Utils.findOptionalViewAsType(source, R.id.fly_home_title, "field 'flyHomeTitle'", FrameLayout.class);
    target.ivHomeSetting = Utils.findOptionalViewAsType(source, R.id.iv_home_setting, "field 'ivHomeSetting'", ImageView.class);
    // Clickable in its own right, separate from the next_competition container bound earlier.
    view  = source.findViewById(R.id.tv_next_competition);
    target.tvNextCompetition = Utils.castView(view, R.id.tv_next_competition, "field 'tvNextCompetition'", TextView.class);
    if (view != null) {
      this.tvNextCompetitionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    target.tvMoreCompetition = Utils.findOptionalViewAsType(source, R.id.tv_more_competition, "field 'tvMoreCompetition'", TextView.class);
    // The banner and the recommend and nearby lists are only bound here; no listener is attached
    // to them in this class.
    target.bannerHome = Utils.findOptionalViewAsType(source, R.id.banner_home, "field 'bannerHome'", ConvenientBanner.class);
    target.tvRecommendMatch = Utils.findOptionalViewAsType(source, R.id.tv_recommend_match, "field 'tvRecommendMatch'", TextView.class);
    target.rcvRecommendCompetition = Utils.findOptionalViewAsType(source, R.id.rcv_recommend_match, "field 'rcvRecommendCompetition'", RecyclerView.class);
    target.tvNearlyMatch = Utils.findOptionalViewAsType(source, R.id.tv_nearly_match, "field 'tvNearlyMatch'", TextView.class);
    target.listNearlyMatch = Utils.findOptionalViewAsType(source, R.id.list_nearly_match, "field 'listNearlyMatch'", CustomListView.class);
    view  = source.findViewById(R.id.rly_home_single);
    target.llyHomeSingle = Utils.castView(view, R.id.rly_home_single, "field 'llyHomeSingle'", RelativeLayout.class);
    if (view != null) {
      this.singleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    target.imgHomeSingleClub = Utils.findOptionalViewAsType(source, R.id.img_home_single_club, "field 'imgHomeSingleClub'", ImageView.class);
    target.tvHomeSingleClub = Utils.findOptionalViewAsType(source, R.id.tv_home_single_club, "field 'tvHomeSingleClub'", TextView.class);
    target.tvHomeSingleNumber = Utils.findOptionalViewAsType(source, R.id.tv_home_single_number, "field 'tvHomeSingleNumber'", TextView.class);
    // Only tv_home_single_sub1 is taken with plain findViewById, while its neighbour sub2 is
    // looked up and cast as a TextView.
    target.tvHomeSingleSub1 = source.findViewById(R.id.tv_home_single_sub1);
    target.tvHomeSingleRole = Utils.findOptionalViewAsType(source, R.id.tv_home_single_role, "field 'tvHomeSingleRole'", TextView.class);
    target.tvHomeSingleSub2 = Utils.findOptionalViewAsType(source, R.id.tv_home_single_sub2, "field 'tvHomeSingleSub2'", TextView.class);
    target.tvHomeSingleAttend = Utils.findOptionalViewAsType(source, R.id.tv_home_single_attend, "field 'tvHomeSingleAttend'", TextView.class);
    // From here on, nine views get a listener but no target field, so the activity reaches them
    // only through the view passed to onClick; they are kept only in private fields for unbind.
    view = source.findViewById(R.id.fly_home_setting);
    if (view != null) {
      this.settingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.fly_home_notification);
    if (view != null) {
      this.notificationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.tv_leader);
    if (view != null) {
      this.leaderView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.fly_more_competition);
    if (view != null) {
      this.moreCompetitionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // The four club rows are bound one by one; adding a fifth needs a lookup, a private field and
    // a matching block in unbind.
    view = source.findViewById(R.id.rly_club_1);
    if (view != null) {
      this.club1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.rly_club_2);
    if (view != null) {
      this.club2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.rly_club_3);
    if (view != null) {
      this.club3View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.rly_club_4);
    if (view != null) {
      this.club4View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.fly_more_club);
    if (view != null) {
      this.moreClubView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
  }

  /**
   * Clears every target field the constructor set, so the activity no longer holds these views
   * after unbinding, then detaches each listener this class registered.
   */
  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so the clearing below does not depend on
    // what the base class does to the field.
    T target = this.target;

    // super.unbind() runs first here, in the same order as in the constructor.
    super.unbind();
    // Each field is nulled whether or not its view was found, which does nothing for fields that
    // were already null.
    target.playerInfo = null;
    target.tvPlayerName = null;
    target.civPlayerAvatar = null;
    target.tvHomeAppearanceContent = null;
    target.tvHomeAverageScoreContent = null;
    target.chartScoreView = null;
    target.mTeamLeagueLayout = null;
    target.tvPlayerAttendCount = null;
    target.tvPlayerGoal = null;
    target.tvPlayerGoalAssist = null;
    target.tvYear = null;
    target.nextCompetition = null;
    target.llyNextMatchWeather = null;
    target.competitionDivider = null;
    target.previewCompetition = null;
    target.tvPreviewCompetition = null;
    target.itemPlayerAttendStats = null;
    target.viewAttendStatsSub = null;
    target.llMyClub = null;
    target.llyMyMatch = null;
    target.refreshLayout = null;
    target.itemLoadingReload = null;
    target.itemLoadingProgressBar = null;
    target.llyContent = null;
    target.itemUserStats = null;
    target.tvHomeMatchVenue = null;
    target.tvHomeWeatherTemperature = null;
    target.tvHomeWeatherDes = null;
    target.tvHomeWeatherWet = null;
    target.ivHomeNotification = null;
    target.tvHomeNewsNumber = null;
    target.metHomeSearch = null;
    target.flyHomeTitle = null;
    target.ivHomeSetting = null;
    target.tvNextCompetition = null;
    target.tvMoreCompetition = null;
    target.bannerHome = null;
    target.tvRecommendMatch = null;
    target.rcvRecommendCompetition = null;
    target.tvNearlyMatch = null;
    target.listNearlyMatch = null;
    target.llyHomeSingle = null;
    target.imgHomeSingleClub = null;
    target.tvHomeSingleClub = null;
    target.tvHomeSingleNumber = null;
    target.tvHomeSingleSub1 = null;
    target.tvHomeSingleRole = null;
    target.tvHomeSingleSub2 = null;
    target.tvHomeSingleAttend = null;

    // Only views that actually got a listener were stored, so a non-null field means one is
    // registered. Setting the listener to null drops the anonymous listener and with it its
    // captured target, and clearing the field makes a second unbind skip this block.
    if (this.playerInfoView != null) {
      this.playerInfoView.setOnClickListener(null);
      this.playerInfoView = null;
    }
    if (this.nextCompetitionView != null) {
      this.nextCompetitionView.setOnClickListener(null);
      this.nextCompetitionView = null;
    }
    if (this.previewCompetitionView != null) {
      this.previewCompetitionView.setOnClickListener(null);
      this.previewCompetitionView = null;
    }
    if (this.tvPreviewCompetitionView != null) {
      this.tvPreviewCompetitionView.setOnClickListener(null);
      this.tvPreviewCompetitionView = null;
    }
    if (this.itemPlayerAttendStatsView != null) {
      this.itemPlayerAttendStatsView.setOnClickListener(null);
      this.itemPlayerAttendStatsView = null;
    }
    if (this.myClubView != null) {
      this.myClubView.setOnClickListener(null);
      this.myClubView = null;
    }
    if (this.reloadView != null) {
      this.reloadView.setOnClickListener(null);
      this.reloadView = null;
    }
    if (this.searchView != null) {
      this.searchView.setOnClickListener(null);
      this.searchView = null;
    }
    if (this.tvNextCompetitionView != null) {
      this.tvNextCompetitionView.setOnClickListener(null);
      this.tvNextCompetitionView = null;
    }
    if (this.singleView != null) {
      this.singleView.setOnClickListener(null);
      this.singleView = null;
    }
    if (this.settingView != null) {
      this.settingView.setOnClickListener(null);
      this.settingView = null;
    }
    if (this.notificationView != null) {
      this.notificationView.setOnClickListener(null);
      this.notificationView = null;
    }
    if (this.leaderView != null) {
      this.leaderView.setOnClickListener(null);
      this.leaderView = null;
    }
    // The nine listener-only views are detached here the same way, though they have no target
    // field to clear.
    if (this.moreCompetitionView != null) {
      this.moreCompetitionView.setOnClickListener(null);
      this.moreCompetitionView = null;
    }
    if (this.club1View != null) {
      this.club1View.setOnClickListener(null);
      this.club1View = null;
    }
    if (this.club2View != null) {
      this.club2View.setOnClickListener(null);
      this.club2View = null;
    }
    if (this.club3View != null) {
      this.club3View.setOnClickListener(null);
      this.club3View = null;
    }
    if (this.club4View != null) {
      this.club4View.setOnClickListener(null);
      this.club4View = null;
    }
    if (this.moreClubView != null) {
      this.moreClubView.setOnClickListener(null);
      this.moreClubView = null;
    }
  }

  /**
   * One field per clickable view, set only when that view was found; unbind reads a non-null value
   * here as "a listener was attached".
   */
  private View playerInfoView;
  private View nextCompetitionView;
  private View previewCompetitionView;
  private View tvPreviewCompetitionView;
  private View itemPlayerAttendStatsView;
  private View myClubView;
  private View reloadView;
  private View searchView;
  private View tvNextCompetitionView;
  private View singleView;
  private View settingView;
  private View notificationView;
  private View leaderView;
  private View moreCompetitionView;
  /**
   * The four club rows, like the other listener-only views, reach onClick without a matching
   * target field.
   */
  private View club1View;
  private View club2View;
  private View club3View;
  private View club4View;
  private View moreClubView;
}
