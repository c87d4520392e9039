/*
 * Shows only the visiting team's passing connections on a single pitch, using the team_b side of
 * the match data. setMatchData copies that side's connections and starting players into member
 * lists, builds a PlayerManger from the players and loads the pitch. Match types other than 5 and
 * 7 hide the pitch and the passing section. The switch is bound, but no listener is set on it, and
 * no statistics text is filled.
 */
package com.velbetix.openplayer.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbetix.foundationmoudle.view.RoundProgressBar;
import com.velbetix.foundationmoudle.view.switchbutton.SwitchButton;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.http.entity.MatchTeamPassingConnectionTeamBean;
import com.velbetix.openplayer.http.entity.MatchTeamStartingTeamBean;
import com.velbetix.openplayer.http.entity.MatchTeamStatsBean;
import com.velbetix.openplayer.player.PlayerManger;
import com.velbetix.openplayer.view.stadiumstation.PlayerCircleView;

import java.util.ArrayList;

public class PassingStatsVisitingView extends LinearLayout {

    /**
     * These bindings are optional, so ids absent from view_match_passing_home leave their fields
     * null.
     */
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
    @BindView(R.id.rly_share_match_passing)
    RelativeLayout rlyShareMatchPassing;
    @Nullable
    @BindView(R.id.rly_match_passing)
    RelativeLayout rlyMatchPassing;

    /**
     * Refilled in place from team_b on each setMatchData; a null source field keeps the previous
     * contents.
     */
    private ArrayList<MatchTeamPassingConnectionTeamBean> passingConnections = new ArrayList<>();
    private ArrayList<MatchTeamStartingTeamBean> startingPlayers = new ArrayList<>();

    /**
     * Null until the first setMatchData call with match type 5 or 7.
     */
    private PlayerManger playerManager;

    /**
     * setWillNotDraw(false) lets this layout's own onDraw run.
     */
    public PassingStatsVisitingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        setWillNotDraw(false);
    }

    private void initViews() {
        // Inflates view_match_passing_home into this layout and binds the fields from it.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.view_match_passing_home, this, true);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Ignores a null bean. A null starting block is accepted, and no limit is placed on the number
     * of starters.
     */
    public void setMatchData(MatchTeamStatsBean bean, final int matchType) {
        if (bean != null) {
            if (matchType == 5 || matchType == 7) {
                rlyMatchPassing.setVisibility(VISIBLE);
                if (bean.passing_connection != null && bean.passing_connection.team_b != null) {
                    passingConnections.clear();
                    passingConnections.addAll(bean.passing_connection.team_b);
                }

                if (bean.starting != null && bean.starting.team_b != null) {
                    startingPlayers.clear();
                    startingPlayers.addAll(bean.starting.team_b);
                }

                // Rebuilt on every call from the refilled list, which is empty if no starters were
                // ever supplied.
                playerManager = new PlayerManger(startingPlayers);
                imgShareMatchPassing.setVisibility(VISIBLE);
                viewPassingStadium.setVisibility(VISIBLE);
                // The last argument is false, the same value the two-team view passes with
                // visiting-team data.
                viewPassingStadium.loadPassingData(matchType, passingConnections, playerManager, false);
            } else {
                // The share image keeps whatever visibility it already had.
                viewPassingStadium.setVisibility(GONE);
                rlyMatchPassing.setVisibility(GONE);
            }
        }
    }
}
