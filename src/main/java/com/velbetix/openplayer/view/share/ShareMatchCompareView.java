/*
 * Builds a match summary view for sharing. The constructor inflates a fixed layout once and looks
 * up every child view. bindMatchData then fills it from a MatchDetailBean and an optional
 * MatchTeamStatsBean. Binding runs top to bottom: competition title, team logos and names,
 * ratings, venue and weather lines, then a status-specific header for score, penalties, winner
 * marks and date, and finally the goal, shot, passing and defense panels. The passing panel is
 * reached into by child ids, and the visibility of its rows is set at the very end of binding.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.foundationmoudle.utils.TimeUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.entity.MatchTeamStatsBean;
import com.velbetix.openplayer.util.MatchUtil;
import com.velbetix.openplayer.view.DefenseStatsView;
import com.velbetix.openplayer.view.FontTextView;
import com.velbetix.openplayer.view.GoalStatsView;
import com.velbetix.openplayer.view.PassingStatsView;
import com.velbetix.openplayer.view.ShotStatsView;

import java.util.Locale;

/**
 * Content comes entirely from R.layout.share_match_compare; the fields below hold views found in
 * it and are assigned only in the constructor.
 */
public class ShareMatchCompareView extends RelativeLayout {

  /**
   * Kept so bindMatchData can issue Glide requests against the same context that built the view.
   */
  private Context context;

  TextView matchName;
  ImageView matchLogo;

  ImageView teamALogo;
  TextView teamAName;

  /**
   * Side A attack, defense and technique ratings; each is written only when the bean's value is
   * non-empty, otherwise the label keeps its current text.
   */
  FontTextView teamAAttack;
  FontTextView teamADefense;
  FontTextView teamATechnique;


  FontTextView date;

  FontTextView time;

  FontTextView week;

  /**
   * Bracketed penalty scores shown beside the full score; hidden whenever both sides have zero
   * penalties.
   */
  FontTextView penaltyScoreA;

  FontTextView penaltyScoreB;

  /**
   * Winner markers; every status branch that touches them leaves at most one of the pair visible.
   */
  ImageView winA;

  ImageView winB;

  ImageView teamBLogo;
  TextView teamBName;

  FontTextView teamBAttack;
  FontTextView teamBDefense;
  FontTextView teamBTechnique;

  TextView venue;

  ImageView weatherIcon;

  FontTextView temperature;

  TextView weatherDescription;

  FontTextView humidity;

  /**
   * Wrapper around goalStatsView, hidden together with it when there are no goal records.
   */
  View goalStatsContainer;

  GoalStatsView goalStatsView;

  ShotStatsView shotStatsView;

  PassingStatsView passingStatsView;

  DefenseStatsView defenseStatsView;

  /**
   * Only a Context constructor exists, so this view is created in code rather than inflated from
   * XML.
   */
  public ShareMatchCompareView(Context context) {
    super(context);
    this.context = context;
    // attachToRoot is true, so the layout's views become children of this view, which lets the
    // findViewById calls below reach them.
    LayoutInflater.from(context).inflate(R.layout.share_match_compare, this, true);
    matchName = (TextView) findViewById(R.id.tv_match_share_name);
    matchLogo = (ImageView) findViewById(R.id.iv_match_share_logo);
    teamALogo = (ImageView) findViewById(R.id.iv_share_team_a_logo);
    teamAName = (TextView) findViewById(R.id.tv_share_team_a_name);
    teamAAttack = (FontTextView) findViewById(R.id.tv_share_team_att_content);
    teamADefense = (FontTextView) findViewById(R.id.tv_share_team_def_content);
    teamATechnique = (FontTextView) findViewById(R.id.tv_share_team_tec_content);
    date = (FontTextView) findViewById(R.id.tv_date);
    time = (FontTextView) findViewById(R.id.tv_time);
    week = (FontTextView) findViewById(R.id.tv_week);
    penaltyScoreA = (FontTextView) findViewById(R.id.tv_ps_a);
    penaltyScoreB = (FontTextView) findViewById(R.id.tv_ps_b);
    winA = (ImageView) findViewById(R.id.iv_win_a);
    winB = (ImageView) findViewById(R.id.iv_win_b);
    teamBLogo = (ImageView) findViewById(R.id.iv_share_team_b_logo);
    teamBName = (TextView) findViewById(R.id.tv_share_team_b_name);
    teamBAttack = (FontTextView) findViewById(R.id.tv_team_att_content_visiting);
    teamBDefense = (FontTextView) findViewById(R.id.tv_team_def_content_visiting);
    teamBTechnique = (FontTextView) findViewById(R.id.tv_team_tec_content_visiting);
    venue = (TextView) findViewById(R.id.tv_match_venue);
    weatherIcon = (ImageView) findViewById(R.id.img_weather_temperature);
    temperature = (FontTextView) findViewById(R.id.tv_weather_temperature);
    weatherDescription = (TextView) findViewById(R.id.tv_weather_des);
    humidity = (FontTextView) findViewById(R.id.tv_weather_wet);
    goalStatsContainer = findViewById(R.id.sub_share_match_1);
    goalStatsView = (GoalStatsView) findViewById(R.id.view_goal_stats_share_compare);
    shotStatsView = (ShotStatsView) findViewById(R.id.view_shot_stats_shot);
    passingStatsView = (PassingStatsView) findViewById(R.id.view_passing_stats);
    defenseStatsView = (DefenseStatsView) findViewById(R.id.view_defense_stats);
  }

  /**
   * Preconditions: matchDetailBean, its team_a, team_b and status must be non-null because later
   * steps read them without checks. matchTeamStatsBean may be null, and then the stat panels are
   * not filled. When it is given, its team_stats must be non-null. Calling this again on the same
   * view overwrites only what each branch sets, so a field skipped for empty data keeps the
   * earlier value.
   */
  public void bindMatchData(MatchDetailBean matchDetailBean, MatchTeamStatsBean matchTeamStatsBean) {

    Typeface.createFromAsset(
        App.getInstance().getResources().getAssets(),
        "fonts/JohnstonITCStd-Bold.otf");

    // The competition short name wins over its full name. Without a competition the logo is
    // hidden, and the match's own name becomes the title, or the friendly-match string when that
    // name is empty.
    if (matchDetailBean.competition != null) {
      matchName.setText(TextUtils.isEmpty(matchDetailBean.competition.short_name ) ? matchDetailBean.competition.name : matchDetailBean.competition.short_name);
      matchLogo.setVisibility(View.VISIBLE);
    } else {
      matchLogo.setVisibility(View.GONE);
      matchName.setText(TextUtils.isEmpty(matchDetailBean.name) ? App.getInstance().getString(R.string.friendly_match) : matchDetailBean.name);
    }

    if (matchDetailBean.team_a != null) {
      // Integer.MIN_VALUE is Glide's original-size marker, so the logo is not resized. The
      // placeholder shows until loading finishes, and dontAnimate makes the logo appear without a
      // transition.
      Glide.with(context).load(matchDetailBean.team_a.logo_uri).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(R.drawable.ic_blank_team).dontAnimate().into(teamALogo);
      teamAName.setText(TextUtils.isEmpty(matchDetailBean.team_a.short_name) ? matchDetailBean.team_a.name : matchDetailBean.team_a.short_name);
    }

    if (matchDetailBean.team_b != null) {
      Glide.with(context).load(matchDetailBean.team_b.logo_uri).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(R.drawable.ic_blank_team).dontAnimate().into(teamBLogo);
      teamBName.setText(TextUtils.isEmpty(matchDetailBean.team_b.short_name) ? matchDetailBean.team_b.name : matchDetailBean.team_b.short_name);
    }

    // Appending "" turns the rating into text; an empty rating leaves the label untouched rather
    // than blanking it.
    if (!StringUtil.isEmpty(matchDetailBean.team_a.att)) {
      teamAAttack.setText(matchDetailBean.team_a.att + "");
    }

    if (!StringUtil.isEmpty(matchDetailBean.team_a.def)) {
      teamADefense.setText(matchDetailBean.team_a.def + "");
    }
    if (!StringUtil.isEmpty(matchDetailBean.team_a.tec)) {
      teamATechnique.setText(matchDetailBean.team_a.tec + "");
    }
    
    if (!StringUtil.isEmpty(matchDetailBean.team_b.att)) {
      teamBAttack.setText(matchDetailBean.team_b.att + "");
    }
    if (!StringUtil.isEmpty(matchDetailBean.team_b.def)) {
      teamBDefense.setText(matchDetailBean.team_b.def + "");
    }
    if (!StringUtil.isEmpty(matchDetailBean.team_b.tec)) {
      teamBTechnique.setText(matchDetailBean.team_b.tec + "");
    }

    // The venue line is built only when venue is non-null; a stadium alone is never shown.
    if (matchDetailBean.venue != null) {

      StringBuffer venueSrt = new StringBuffer();

      // Stadium name comes first, and the venue name follows with " | " only if something precedes
      // it.
      if (matchDetailBean.stadium != null && !TextUtils.isEmpty(matchDetailBean.stadium.name))
        venueSrt.append(matchDetailBean.stadium.name);
      if (!TextUtils.isEmpty(matchDetailBean.venue.name)) {
        if (venueSrt.length() != 0) {
          venueSrt.append(" | ");
        }
        venueSrt.append(matchDetailBean.venue.name);
      }

      // The indoor or outdoor label is always appended. Type 1 means outdoor and any other value
      // means indoor. For example, stadium "A", venue "B" and type 1 give "A | B | " followed by
      // the outdoor string.
      if (venueSrt.length() != 0) {
        venueSrt.append(" | ");
      }
      if (matchDetailBean.venue.type == 1) {
        venueSrt.append(App.getInstance().getString(R.string.out_door));
      } else {
        venueSrt.append(App.getInstance().getString(R.string.in_door));
      }

      if (!TextUtils.isEmpty(venueSrt)) {
        venue.setVisibility(View.VISIBLE);
        venue.setText(venueSrt);
      } else {
        venue.setVisibility(View.GONE);
      }
    }

    if (matchDetailBean.weather != null) {
      // Temperature text is set only when present. Its icon is toggled with it, but the
      // temperature label's own visibility is not changed here.
      if (!TextUtils.isEmpty(matchDetailBean.weather.temperature)) {
        temperature.setText(matchDetailBean.weather.temperature);
        weatherIcon.setVisibility(View.VISIBLE);
      } else {
        weatherIcon.setVisibility(View.GONE);
      }
      if (!TextUtils.isEmpty(matchDetailBean.weather.description)) {
        weatherDescription.setText(matchDetailBean.weather.description);
        weatherDescription.setVisibility(View.VISIBLE);
        // MatchUtil maps the description to a drawable that is placed to the left of the
        // description text.
        weatherDescription.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(MatchUtil.getShareWeatherIconRes(matchDetailBean.weather.description)), null, null, null);
      } else {
        weatherDescription.setVisibility(View.GONE);
      }
      // The precipitation value is what fills the humidity label.
      if (!TextUtils.isEmpty(matchDetailBean.weather.precipitation)) {
        humidity.setText(matchDetailBean.weather.precipitation);
        humidity.setVisibility(View.VISIBLE);
      } else {
        humidity.setVisibility(View.GONE);
      }
    }

    // Switching on a String throws NullPointerException when status is null. A status matching no
    // case leaves the header views as they were.
    switch (matchDetailBean.status) {
      // A match not yet started shows no score decorations. The week label shows the not-started
      // string, and date and time come from start_at when it is present.
      case "Fixture":
        penaltyScoreA.setVisibility(View.GONE);
        penaltyScoreB.setVisibility(View.GONE);
        winA.setVisibility(View.GONE);
        winB.setVisibility(View.GONE);
        week.setText(App.getInstance().getString(R.string.un_start));
        if (!TextUtils.isEmpty(matchDetailBean.start_at)) {
          date.setText(TimeUtil.toDateString(matchDetailBean.start_at));
          time.setText(TimeUtil.toTimeString(matchDetailBean.start_at));
        }
        break;
      case "Playing":
        winA.setVisibility(View.GONE);
        winB.setVisibility(View.GONE);

        // Penalties appear once either side has any. For example, ps_a 3 and ps_b 0 shows "(3)"
        // and "(0)".
        if (matchDetailBean.ps_a == 0 && matchDetailBean.ps_b == 0) {
          penaltyScoreA.setVisibility(View.GONE);
          penaltyScoreB.setVisibility(View.GONE);
        } else {
          penaltyScoreA.setVisibility(View.VISIBLE);
          penaltyScoreB.setVisibility(View.VISIBLE);

          penaltyScoreA.setText(String.format(Locale.CHINA, "(%d)", matchDetailBean.ps_a));
          penaltyScoreB.setText(String.format(Locale.CHINA, "(%d)", matchDetailBean.ps_b));

          // Two-digit counts shrink the text. ps_a 10 gives "(10)" at 12 sp, while 9 gives "(9)"
          // at 14 sp.
          penaltyScoreA.setTextSize(matchDetailBean.ps_a > 9 ? 12 : 14);
          penaltyScoreB.setTextSize(matchDetailBean.ps_b > 9 ? 12 : 14);
        }
        // The time slot holds the full-time score, so fs_a 2 and fs_b 1 display as "2-1".
        time.setText(String.format(Locale.CHINA, "%d-%d", matchDetailBean.fs_a, matchDetailBean.fs_b));
        if (matchDetailBean.match_period != null) {
          // The period status text and a time derived from match_period fill the week label;
          // without a period the label is cleared.
          week.setText(MatchUtil.getMatchStatusText(matchDetailBean.match_period) + " " + TimeUtil.toTimeString(matchDetailBean.match_period));
        } else {
          week.setText("");
        }
        break;
      case "Played":
        // The higher full score wins. On a level score, penalties decide. For example, 1-1 with ps
        // 4-3 marks side A. Equal penalties, including 0-0, mark neither side.
        if (matchDetailBean.fs_a > matchDetailBean.fs_b) {
          winA.setVisibility(View.VISIBLE);
          winB.setVisibility(View.GONE);
        } else if (matchDetailBean.fs_a < matchDetailBean.fs_b) {
          winB.setVisibility(View.VISIBLE);
          winA.setVisibility(View.GONE);
        } else if (matchDetailBean.fs_a == matchDetailBean.fs_b) {
          if (matchDetailBean.ps_a > matchDetailBean.ps_b) {
            winA.setVisibility(View.VISIBLE);
            winB.setVisibility(View.GONE);
          } else if (matchDetailBean.ps_a < matchDetailBean.ps_b) {
            winA.setVisibility(View.GONE);
            winB.setVisibility(View.VISIBLE);
          } else {
            winA.setVisibility(View.GONE);
            winB.setVisibility(View.GONE);
          }
        }

        if (matchDetailBean.ps_a == 0 && matchDetailBean.ps_b == 0) {
          penaltyScoreA.setVisibility(View.GONE);
          penaltyScoreB.setVisibility(View.GONE);
        } else {
          penaltyScoreA.setVisibility(View.VISIBLE);
          penaltyScoreB.setVisibility(View.VISIBLE);


          penaltyScoreA.setText(String.format(Locale.CHINA, "(%d)", matchDetailBean.ps_a));
          penaltyScoreB.setText(String.format(Locale.CHINA, "(%d)", matchDetailBean.ps_b));

          penaltyScoreA.setTextSize(matchDetailBean.ps_a > 9 ? 12 : 14);
          penaltyScoreB.setTextSize(matchDetailBean.ps_b > 9 ? 12 : 14);
        }
        time.setText(String.format(Locale.CHINA, "%d-%d", matchDetailBean.fs_a, matchDetailBean.fs_b));
        // A fixed literal label is set directly rather than from a string resource.
        week.setText("全场结束");

        // Finished matches put both date and time into the date label and hide it when start_at is
        // empty.
        if (!TextUtils.isEmpty(matchDetailBean.start_at)) {
          date.setVisibility(View.VISIBLE);
          date.setText(TimeUtil.toDateString(matchDetailBean.start_at) + " " + TimeUtil.toTimeString(matchDetailBean.start_at));
        } else {
          date.setVisibility(View.GONE);
        }
        break;
      case "Abandoned":
        // Uses the same winner and penalty rules as a finished match, but the date label gets the
        // date without the time.
        if (matchDetailBean.fs_a > matchDetailBean.fs_b) {
          winA.setVisibility(View.VISIBLE);
          winB.setVisibility(View.GONE);
        } else if (matchDetailBean.fs_a < matchDetailBean.fs_b) {
          winB.setVisibility(View.VISIBLE);
          winA.setVisibility(View.GONE);
        } else if (matchDetailBean.fs_a == matchDetailBean.fs_b) {
          if (matchDetailBean.ps_a > matchDetailBean.ps_b) {
            winA.setVisibility(View.VISIBLE);
            winB.setVisibility(View.GONE);
          } else if (matchDetailBean.ps_a < matchDetailBean.ps_b) {
            winA.setVisibility(View.GONE);
            winB.setVisibility(View.VISIBLE);
          } else {
            winA.setVisibility(View.GONE);
            winB.setVisibility(View.GONE);
          }
        }

        if (matchDetailBean.ps_a == 0 && matchDetailBean.ps_b == 0) {
          penaltyScoreA.setVisibility(View.GONE);
          penaltyScoreB.setVisibility(View.GONE);
        } else {
          penaltyScoreA.setVisibility(View.VISIBLE);
          penaltyScoreB.setVisibility(View.VISIBLE);


          penaltyScoreA.setText(String.format(Locale.CHINA, "(%d)", matchDetailBean.ps_a));
          penaltyScoreB.setText(String.format(Locale.CHINA, "(%d)", matchDetailBean.ps_b));

          penaltyScoreA.setTextSize(matchDetailBean.ps_a > 9 ? 12 : 14);
          penaltyScoreB.setTextSize(matchDetailBean.ps_b > 9 ? 12 : 14);
        }
        time.setText(String.format(Locale.CHINA, "%d-%d", matchDetailBean.fs_a, matchDetailBean.fs_b));
        week.setText("比赛弃权");

        if (!TextUtils.isEmpty(matchDetailBean.start_at)) {
          date.setVisibility(VISIBLE);
          date.setText(TimeUtil.toDateString(matchDetailBean.start_at));
        } else {
          date.setVisibility(GONE);
        }
        break;
      default:
        break;
    }

    // Team A's logo also goes into the passing panel's image, loaded exactly like the header
    // logos.
    Glide.with(context).load(matchDetailBean.team_a.logo_uri).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE).placeholder(R.drawable.ic_blank_team).dontAnimate().into((ImageView) passingStatsView.findViewById(R.id.img_share_match_passing));
    // Passing distribution is only shown for match types 5 and 7
    if (matchDetailBean.match_type == 5
        || matchDetailBean.match_type == 7){
      // The title is team A's short name, or its full name when the short name is empty, followed
      // by a fixed literal suffix.
      passingStatsView.findViewById(R.id.tv_share_match_passing).setVisibility(View.VISIBLE);
      ((TextView)passingStatsView.findViewById(R.id.tv_share_match_passing)).setText((TextUtils.isEmpty(matchDetailBean.team_a.short_name) ? matchDetailBean.team_a.name : matchDetailBean.team_a.short_name )+ "的传球分布");
    }else {
      passingStatsView.findViewById(R.id.tv_share_match_passing).setVisibility(View.GONE);
    }

    // Without team stats, the goal, shot, passing and defense data calls are all skipped.
    if (matchTeamStatsBean != null) {
      // The goal panel and its container show only for a non-empty record list; both team ids and
      // rule_stopped_watch are handed to the view with the records.
      if (matchTeamStatsBean.goal_records != null && matchTeamStatsBean.goal_records.size() > 0) {
        goalStatsContainer.setVisibility(View.VISIBLE);
        goalStatsView.setVisibility(View.VISIBLE);
        goalStatsView.showGoalRecords(matchTeamStatsBean.goal_records, matchDetailBean.team_a.id, matchDetailBean.team_b.id, matchDetailBean.rule_stopped_watch);
      } else {
        goalStatsView.setVisibility(GONE);
        goalStatsContainer.setVisibility(View.GONE);
      }

      // The same team_stats object feeds the shot, passing and defense panels; the defense panel
      // reads its team_a and team_b directly.
      shotStatsView.setStats(matchTeamStatsBean.team_stats);

      // Team B's passing block and title follow the same match-type rule as team A's title, with
      // the same short-name fallback.
      if (matchDetailBean.match_type == 5
          || matchDetailBean.match_type == 7){
        passingStatsView.findViewById(R.id.rly_share_match_passing).setVisibility(View.VISIBLE);
        passingStatsView.findViewById(R.id.tv_share_match_passing_visiting).setVisibility(View.VISIBLE);
        ((TextView)passingStatsView.findViewById(R.id.tv_share_match_passing_visiting)).setText((TextUtils.isEmpty(matchDetailBean.team_b.short_name) ? matchDetailBean.team_b.name : matchDetailBean.team_b.short_name )+ "的传球分布");
      }else{
        passingStatsView.findViewById(R.id.tv_share_match_passing_visiting).setVisibility(View.GONE);
        passingStatsView.findViewById(R.id.rly_share_match_passing).setVisibility(View.GONE);
      }

      passingStatsView.setMatchData(matchTeamStatsBean, matchDetailBean.match_type,2);

      passingStatsView.setTeamStats(matchTeamStatsBean.team_stats);

      defenseStatsView.setHomeStats(matchTeamStatsBean.team_stats.team_a);
      defenseStatsView.setVisitingStats(matchTeamStatsBean.team_stats.team_b);
    }

    // These visibility settings run after every earlier call on passingStatsView, so they are the
    // last ones this method applies to these rows, whether or not stats were given.
    passingStatsView.findViewById(R.id.rly_match_passing).setVisibility(View.GONE);

    LinearLayout passingCtrlLayout = (LinearLayout) passingStatsView.findViewById(R.id.lly_passing_ctrl);
    LinearLayout ctrlLayout = (LinearLayout) passingStatsView.findViewById(R.id.lly_ctrl);
    LinearLayout passingLayout = (LinearLayout) passingStatsView.findViewById(R.id.lly_passing);
    LinearLayout passingSuccessLayout = (LinearLayout) passingStatsView.findViewById(R.id.lly_passing_success);
    RelativeLayout passingSuccessRateLayout = (RelativeLayout) passingStatsView.findViewById(R.id.lly_passing_success_rate);

    LinearLayout singleControlLayout = (LinearLayout) passingStatsView.findViewById(R.id.lly_share_single_control);
    ProgressBar singleControlProgress = (ProgressBar) passingStatsView.findViewById(R.id.progress_share_single_control);
    FrameLayout singlePassingLayout = (FrameLayout) passingStatsView.findViewById(R.id.fly_share_single_passing);

    // The two-team comparison rows for control, passing, success and success rate are forced
    // visible.
    passingCtrlLayout.setVisibility(VISIBLE);
    ctrlLayout.setVisibility(VISIBLE);
    passingLayout.setVisibility(View.VISIBLE);
    passingSuccessLayout.setVisibility(View.VISIBLE);
    passingSuccessRateLayout.setVisibility(View.VISIBLE);

    // The single-team control and passing widgets are hidden, leaving only the comparison layout
    // in the shared view.
    singleControlLayout.setVisibility(View.GONE);
    singleControlProgress.setVisibility(View.GONE);
    singlePassingLayout.setVisibility(View.GONE);

  }
}
