/*
 * Shows passing statistics for a match's two teams: names and logos, control and pass figures, and
 * a pitch view that draws one team's passing connections at a time. Callers feed it through
 * setTeamInfo, setTeamStats and setMatchData. setMatchData copies each side's connections and
 * starting players into member lists and builds a PlayerManger per side. The team switch then
 * reloads the main pitch from those same lists and records its state in showingVisitingTeam, so a
 * later setMatchData call can keep showing the side the user picked. Match types other than 5 and
 * 7 hide the passing section.
 */
package com.velbetix.openplayer.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.foundationmoudle.utils.BigDecimalUtil;
import com.velbetix.foundationmoudle.view.RoundProgressBar;
import com.velbetix.foundationmoudle.view.switchbutton.SwitchButton;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.MatchTeamPassingConnectionTeamBean;
import com.velbetix.openplayer.http.entity.MatchTeamStartingTeamBean;
import com.velbetix.openplayer.http.entity.MatchTeamStatsBean;
import com.velbetix.openplayer.http.entity.MatchTeamStatsTeamBean;
import com.velbetix.openplayer.http.entity.TeamBean;
import com.velbetix.openplayer.player.PlayerManger;
import com.velbetix.openplayer.view.stadiumstation.PlayerCircleView;

import java.util.ArrayList;

/**
 * 传球线路
 *
 */

public class PassingStatsView extends LinearLayout {

    @Nullable
    @BindView(R.id.img_match_team_home_logo)
    ImageView imgMatchTeamHomeLogo;
    @Nullable
    @BindView(R.id.tv_match_team_home_name)
    TextView tvMatchTeamHome;
    @Nullable
    @BindView(R.id.switch_match_team)
    SwitchButton switchMatchTeam;
    @Nullable
    @BindView(R.id.tv_match_team_visiting_name)
    TextView tvMatchTeamVisitingName;
    @Nullable
    @BindView(R.id.img_match_team_visiting_logo)
    ImageView imgMatchTeamVisitingLogo;
    @Nullable
    @BindView(R.id.view_passing_stadium)
    PlayerCircleView viewPassingStadium;
    @Nullable
    @BindView(R.id.tv_home_passing_rate)
    TextView tvHomePassingRate;
    @Nullable
    @BindView(R.id.tv_visiting_passing_rate)
    TextView tvVisitingPassingRate;
    @Nullable
    @BindView(R.id.tv_home_passing_count)
    TextView tvHomePassingCount;
    @Nullable
    @BindView(R.id.tv_visiting_passing_count)
    TextView tvVisitingPassingCount;
    @Nullable
    @BindView(R.id.tv_home_passing_success_count)
    TextView tvHomePassingSuccessCount;
    @Nullable
    @BindView(R.id.tv_visiting_passing_success_count)
    TextView tvVisitingPassingSuccessCount;
    @Nullable
    @BindView(R.id.progress_home_passing_success_rate)
    RoundProgressBar progressHomePassingSuccessRate;
    @Nullable
    @BindView(R.id.progress_visiting_passing_success_rate)
    RoundProgressBar progressVisitingPassingSuccessRate;
    @Nullable
    @BindView(R.id.progress_control_home)
    ProgressBar progressControlHome;
    @Nullable
    @BindView(R.id.progress_control_visiting)
    ProgressBar progressControlVisiting;
    @Nullable
    @BindView(R.id.img_share_match_passing)
    ImageView imgShareMatchPassing;
    @Nullable
    @BindView(R.id.view_passing_stadium_visiting)
    PlayerCircleView viewPassingStadiumVisiting;
    @Nullable
    @BindView(R.id.tv_share_match_passing_visiting)
    TextView tvShareMatchPassingVisiting;
    @Nullable
    @BindView(R.id.rly_share_match_passing)
    RelativeLayout rlyShareMatchPassing;
    @Nullable
    @BindView(R.id.rly_match_passing)
    RelativeLayout rlyMatchPassing;

    /**
     * Kept from the constructor for the Glide.with calls in setTeamInfo.
     */
    private Context context;

    /**
     * Loaded once per instance from the app's assets, then applied to the six numeric text views
     * in initViews.
     */
    private Typeface typeface;
    /**
     * The four lists are filled by setMatchData and are only cleared and refilled, never
     * reassigned, so the switch listener always reads their current contents.
     */
    private ArrayList<MatchTeamPassingConnectionTeamBean> homePassingConnections = new ArrayList<>();
    private ArrayList<MatchTeamStartingTeamBean> homeStartingPlayers = new ArrayList<>();
    private ArrayList<MatchTeamPassingConnectionTeamBean> visitingPassingConnections = new ArrayList<>();
    private ArrayList<MatchTeamStartingTeamBean> visitingStartingPlayers = new ArrayList<>();

    /**
     * Stored only by a setMatchData call that had starting data; the switch listener passes it on
     * to the pitch view.
     */
    private int matchType;
    /**
     * Built from the starting lists in setMatchData after the starter-count check; both are null
     * until then.
     */
    private PlayerManger homePlayerManager;
    private PlayerManger visitingPlayerManager;

    /**
     * Child views are inflated and bound before anything else can touch them;
     * setWillNotDraw(false) lets this layout's own onDraw run, which a ViewGroup skips by default.
     */
    public PassingStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        typeface = Typeface.createFromAsset(App.getInstance().getResources().getAssets(), "fonts/JohnstonITCStd-Bold.otf");
        initViews();
        setWillNotDraw(false);
    }

    private void initViews() {
        // Attaches view_match_passing to this layout, so the bound views are children of this
        // view.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.view_match_passing, this, true);
        ButterKnife.bind(this, itemView);
        // Switch on shows the visiting team's connections on the main pitch, and off shows the
        // home team's. Both read the lists and managers filled by setMatchData, so toggling before
        // that call passes empty lists and null managers.
        switchMatchTeam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    viewPassingStadium.loadPassingData(matchType, visitingPassingConnections, visitingPlayerManager, false);
                } else {
                    viewPassingStadium.loadPassingData(matchType, homePassingConnections, homePlayerManager, true);
                }
                // Recorded after the reload so that setMatchData can redraw the same side later.
                showingVisitingTeam = isChecked;
            }
        });

        tvHomePassingRate.setTypeface(typeface);
        tvHomePassingCount.setTypeface(typeface);
        tvHomePassingSuccessCount.setTypeface(typeface);
        tvVisitingPassingRate.setTypeface(typeface);
        tvVisitingPassingCount.setTypeface(typeface);
        tvVisitingPassingSuccessCount.setTypeface(typeface);
    }

    /**
     * Fills the header only for match types 5 and 7; for any other type the passing section is
     * hidden and the teams are ignored. The matchType argument is not stored here.
     */
    public void setTeamInfo(final TeamBean homeTeam, final TeamBean visitingTeam, final int matchType) {

        if (matchType == 5 || matchType == 7) {
            if (null != homeTeam) {
                // Prefers the short name and falls back to the full name when the short one is
                // null or empty.
                tvMatchTeamHome.setText(!TextUtils.isEmpty(homeTeam.short_name) ? homeTeam.short_name : homeTeam.name);
                // Integer.MIN_VALUE for both sizes asks Glide for the image at its original size;
                // the placeholder shows until the logo loads.
                Glide.with(context).load(homeTeam.logo_uri).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .placeholder(R.drawable.ic_blank_team).into(imgMatchTeamHomeLogo);
            }

            if (null != visitingTeam) {
                tvMatchTeamVisitingName.setText(!TextUtils.isEmpty(visitingTeam.short_name) ? visitingTeam.short_name : visitingTeam.name);
                Glide.with(context).load(visitingTeam.logo_uri).diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .placeholder(R.drawable.ic_blank_team).into(imgMatchTeamVisitingLogo);
            }
            rlyMatchPassing.setVisibility(VISIBLE);
        } else {
            rlyMatchPassing.setVisibility(GONE);
        }
    }

    /**
     * team_a feeds the home widgets and team_b the visiting ones, and a null bean or side resets
     * that side. For example, 320 successful and 80 unsuccessful passes show a count of 400 and a
     * success count of 320.
     */
    public void setTeamStats(MatchTeamStatsTeamBean statsBean) {
        if (statsBean != null && statsBean.team_a != null) {
            // The control text shows "-" when total_match_count is 0, while the bar below is set
            // from ctrl_ratio either way.
            tvHomePassingRate.setText(statsBean.team_a.total_match_count == 0 ? "-" :
                    BigDecimalUtil.format(statsBean.team_a.ctrl_ratio, 0) + "%");
            // The (int) cast drops any fraction, so a ratio of 54.7 fills the bar to 54.
            progressControlHome.setProgress((int) statsBean.team_a.ctrl_ratio);
            tvHomePassingCount.setText((statsBean.team_a.successful_pass + statsBean.team_a.unsuccessful_pass) + "");
            tvHomePassingSuccessCount.setText(statsBean.team_a.successful_pass + "");
            progressHomePassingSuccessRate.setProgress((int) statsBean.team_a.passing_accuracy);
            // "-" appears only when the side made no passes at all: 0 and 0 gives "-", while 0 of
            // 10 gives the formatted accuracy.
            progressHomePassingSuccessRate.setCenterText((statsBean.team_a.unsuccessful_pass + statsBean.team_a.successful_pass) == 0 ? "-" :
                    BigDecimalUtil.format(statsBean.team_a.passing_accuracy, 0) + "%");
        } else {
            // The fallback shows "0%" for control but "-" for accuracy.
            tvHomePassingRate.setText("0%");
            progressControlHome.setProgress(0);
            tvHomePassingCount.setText("0");
            tvHomePassingSuccessCount.setText("0");
            progressHomePassingSuccessRate.setProgress(0);
            progressHomePassingSuccessRate.setCenterText("-");
        }

        // Same rules as the home block, applied to team_b.
        if (statsBean != null && statsBean.team_b != null) {
            tvVisitingPassingRate.setText(statsBean.team_b.total_match_count == 0 ? "-" :
                    BigDecimalUtil.format(statsBean.team_b.ctrl_ratio, 0) + "%");
            progressControlVisiting.setProgress((int) statsBean.team_b.ctrl_ratio);
            tvVisitingPassingCount.setText((statsBean.team_b.successful_pass + statsBean.team_b.unsuccessful_pass) + "");
            tvVisitingPassingSuccessCount.setText(statsBean.team_b.successful_pass + "");
            progressVisitingPassingSuccessRate.setProgress((int) statsBean.team_b.passing_accuracy);
            progressVisitingPassingSuccessRate.setCenterText((statsBean.team_b.unsuccessful_pass + statsBean.team_b.successful_pass) == 0 ? "-" :
                    BigDecimalUtil.format(statsBean.team_b.passing_accuracy, 0) + "%");
        } else {
            tvVisitingPassingRate.setText("0%");
            progressControlVisiting.setProgress(0);
            tvVisitingPassingCount.setText("0");
            tvVisitingPassingSuccessCount.setText("0");
            progressVisitingPassingSuccessRate.setProgress(0);
            progressVisitingPassingSuccessRate.setCenterText("-");
        }
    }

    /**
     * Written only by the switch listener; read when setMatchData gets a team value other than 1
     * or 2.
     */
    private boolean showingVisitingTeam = false;

    /**
     * Does nothing unless both bean and bean.starting are non-null, so matchType is stored only
     * then. A team value of 2 shows both pitches, and any other value shows only the main pitch
     * plus the share image.
     */
    public void setMatchData(MatchTeamStatsBean bean, final int matchType, int team) {
        if (bean != null && bean.starting != null) {
            this.matchType = matchType;
            if (matchType == 5 || matchType == 7) {
                rlyMatchPassing.setVisibility(VISIBLE);
                // Each list is cleared only when its bean field is present, so a null field keeps
                // the data from an earlier call.
                if (bean.passing_connection != null && bean.passing_connection.team_a != null) {
                    homePassingConnections.clear();
                    homePassingConnections.addAll(bean.passing_connection.team_a);
                }

                if (bean.starting != null && bean.starting.team_a != null) {
                    homeStartingPlayers.clear();
                    homeStartingPlayers.addAll(bean.starting.team_a);
                }

                if (bean.passing_connection != null && bean.passing_connection.team_b != null) {
                    visitingPassingConnections.clear();
                    visitingPassingConnections.addAll(bean.passing_connection.team_b);
                }

                if (bean.starting != null && bean.starting.team_b != null) {
                    visitingStartingPlayers.clear();
                    visitingStartingPlayers.addAll(bean.starting.team_b);
                }

                // With more than seven starters on either side, the whole passing area is hidden
                // and the method returns before the managers are rebuilt, so they keep whatever
                // the previous call set.
                if (homeStartingPlayers.size() > 7 || visitingStartingPlayers.size() > 7) {
                    rlyMatchPassing.setVisibility(GONE);
                    rlyShareMatchPassing.setVisibility(GONE);
                    viewPassingStadium.setVisibility(GONE);
                    tvShareMatchPassingVisiting.setVisibility(GONE);
                    viewPassingStadiumVisiting.setVisibility(GONE);
                    return;
                }

                // Fresh managers are built on every call over the refilled starting lists.
                homePlayerManager = new PlayerManger(homeStartingPlayers);
                visitingPlayerManager = new PlayerManger(visitingStartingPlayers);

                // For team 2 the visiting pitch gets team_b and the main pitch gets team_a, each
                // with its own manager, and the share image is hidden.
                if (team == 2) {
                    rlyShareMatchPassing.setVisibility(VISIBLE);
                    viewPassingStadium.setVisibility(VISIBLE);
                    viewPassingStadiumVisiting.setVisibility(VISIBLE);
                    tvShareMatchPassingVisiting.setVisibility(VISIBLE);
                    imgShareMatchPassing.setVisibility(GONE);
                    viewPassingStadiumVisiting.loadPassingData(matchType, visitingPassingConnections, visitingPlayerManager, false);
                    viewPassingStadium.loadPassingData(matchType, homePassingConnections, homePlayerManager, true);
                } else {
                    // For any other team value, team 1 always shows the visiting side; otherwise
                    // the last switch position decides, starting from home.
                    rlyShareMatchPassing.setVisibility(VISIBLE);
                    imgShareMatchPassing.setVisibility(VISIBLE);
                    viewPassingStadiumVisiting.setVisibility(GONE);
                    tvShareMatchPassingVisiting.setVisibility(GONE);
                    viewPassingStadium.setVisibility(VISIBLE);
                    // Only the main stadium is visible here, so the visiting data goes there too
                    if (team == 1 || showingVisitingTeam) {
                        viewPassingStadium.loadPassingData(matchType, visitingPassingConnections, visitingPlayerManager, false);
                    } else {
                        viewPassingStadium.loadPassingData(matchType, homePassingConnections, homePlayerManager, true);
                    }
                }
            } else {
                // Other match types hide both pitches, the visiting label and the passing section;
                // the share container keeps its current visibility.
                tvShareMatchPassingVisiting.setVisibility(GONE);
                viewPassingStadium.setVisibility(GONE);
                viewPassingStadiumVisiting.setVisibility(GONE);
                rlyMatchPassing.setVisibility(GONE);
            }
        }
    }
}
