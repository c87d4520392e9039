/*
 * Shows the home team's passing panel. The constructor inflates a fixed layout into this
 * LinearLayout and binds its child views, then updateStats fills the passing stadium view from a
 * match stats bean. For match status 5 or 7 it copies the home side's (team_a) passing connections
 * and starting line-up into local lists, wraps the line-up in a PlayerManger and hands both to the
 * stadium view; any other status hides the panel.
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

/**
 * 主队传球
 */
public class PassingStatsHomeView extends LinearLayout {

    /**
     * Every bound view is marked Nullable, so binding leaves a field null instead of failing when
     * the layout lacks that id; updateStats uses rlyMatchPassing, imgShareMatchPassing and
     * viewPassingStadium directly, so the layout must supply those three.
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
     * Reused buffers for team_a data: updateStats clears and refills each only when the bean
     * carries that part, otherwise the previous contents stay and are passed on again.
     */
    private ArrayList<MatchTeamPassingConnectionTeamBean> passingConnections = new ArrayList<>();
    private ArrayList<MatchTeamStartingTeamBean> startingPlayers = new ArrayList<>();
    /**
     * Rebuilt from startingPlayers on every update with status 5 or 7.
     */
    private PlayerManger playerManager;

    public PassingStatsHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
        // LinearLayout skips its own onDraw by default; this turns drawing back on.
        setWillNotDraw(false);
    }

    private void bindViews() {
        // With attachToRoot true the layout's views become children of this view and inflate
        // returns this view, so ButterKnife binds the fields against this view's own hierarchy.
        View mView = LayoutInflater.from(getContext()).inflate(
                R.layout.view_match_passing_home, this, true);
        ButterKnife.bind(this, mView);
    }

    /**
     * A null bean changes nothing, leaving the panel as it was last shown.
     */
    public void updateStats(MatchTeamStatsBean matchTeamPassStatsBean, int matchStatus) {
        if (matchTeamPassStatsBean != null) {
            if (matchStatus == 5 || matchStatus == 7) {
                rlyMatchPassing.setVisibility(View.VISIBLE);
                if (matchTeamPassStatsBean.passing_connection != null && matchTeamPassStatsBean.passing_connection.team_a != null) {
                    passingConnections.clear();
                    passingConnections.addAll(matchTeamPassStatsBean.passing_connection.team_a);
                }

                if (matchTeamPassStatsBean.starting != null && matchTeamPassStatsBean.starting.team_a != null) {
                    startingPlayers.clear();
                    startingPlayers.addAll(matchTeamPassStatsBean.starting.team_a);
                }
                // Built after both lists are refreshed, so it reflects the current line-up, or the
                // previous one if the bean had none.
                playerManager = new PlayerManger(startingPlayers);
                imgShareMatchPassing.setVisibility(VISIBLE);
                viewPassingStadium.setVisibility(View.VISIBLE);
                viewPassingStadium.loadPassingData(matchStatus, passingConnections, playerManager, true);
            } else {
                // Hides the stadium view and its container; imgShareMatchPassing keeps whatever
                // visibility it had.
                viewPassingStadium.setVisibility(View.GONE);
                rlyMatchPassing.setVisibility(View.GONE);
            }
        }
    }
}
