/*
 * Shows shot statistics for the home and visiting teams side by side, using views that Butter
 * Knife binds after the constructor inflates the layout. setStats fills each side from team_a and
 * team_b of the given bean: a total of off-target, on-target, woodwork and blocked shots, each of
 * those parts, an accuracy ring and a bar. A side whose data is null shows zeros and a dash. The
 * two bars are always given the same maximum, so their lengths compare directly.
 */
package com.velbetix.openplayer.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbetix.foundationmoudle.utils.BigDecimalUtil;
import com.velbetix.foundationmoudle.view.RoundProgressBar;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.MatchTeamStatsTeamBean;

public class ShotStatsView extends LinearLayout {
    @Nullable
    @BindView(R.id.progress_home_shot_rate)
    RoundProgressBar progressHomeShotRate;
    @Nullable
    @BindView(R.id.progress_shot_home)
    ProgressBar progressShotHome;
    @Nullable
    @BindView(R.id.tv_home_shot_count)
    FontTextView tvHomeShotCount;
    @Nullable
    @BindView(R.id.tv_home_shot_on_count)
    TextView tvHomeShotOnCount;
    @Nullable
    @BindView(R.id.tv_home_shot_off_count)
    TextView tvHomeShotOffCount;
    @Nullable
    @BindView(R.id.tv_home_shot_blocked_count)
    TextView tvHomeShotBlockedCount;
    @Nullable
    @BindView(R.id.tv_home_shot_frame_count)
    TextView tvHomeShotFrameCount;
    @Nullable
    @BindView(R.id.progress_visiting_shot_rate)
    RoundProgressBar progressVisitingShotRate;
    @Nullable
    @BindView(R.id.progress_shot_visiting)
    ProgressBar progressShotVisiting;
    @Nullable
    @BindView(R.id.tv_visiting_shot_count)
    FontTextView tvVisitingShotCount;
    @Nullable
    @BindView(R.id.tv_visiting_shot_on_count)
    TextView tvVisitingShotOnCount;
    @Nullable
    @BindView(R.id.tv_visiting_shot_off_count)
    TextView tvVisitingShotOffCount;
    @Nullable
    @BindView(R.id.tv_visiting_shot_blocked_count)
    TextView tvVisitingShotBlockedCount;
    @Nullable
    @BindView(R.id.tv_visiting_shot_frame_count)
    TextView tvVisitingShotFrameCount;
    @Nullable
    @BindView(R.id.tv_team_goal)
    TextView tvTeamGoal;

    public ShotStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The layout must be inflated into this view before bind, which then searches rootView,
        // this view itself, for every @BindView id.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_match_shot, this, true);
        ButterKnife.bind(this, rootView);
    }

    public void setStats(MatchTeamStatsTeamBean team) {

        // The font is loaded from the app's assets on each call and applied to all ten count
        // labels before their text is set.
        Typeface typeFace = Typeface.createFromAsset(App.getInstance().getResources().getAssets(), "fonts/JohnstonITCStd-Bold.otf");
        tvHomeShotCount.setTypeface(typeFace);
        tvHomeShotOnCount.setTypeface(typeFace);
        tvHomeShotOffCount.setTypeface(typeFace);
        tvHomeShotBlockedCount.setTypeface(typeFace);
        tvHomeShotFrameCount.setTypeface(typeFace);
        tvVisitingShotCount.setTypeface(typeFace);
        tvVisitingShotOnCount.setTypeface(typeFace);
        tvVisitingShotOffCount.setTypeface(typeFace);
        tvVisitingShotBlockedCount.setTypeface(typeFace);
        tvVisitingShotFrameCount.setTypeface(typeFace);
        int teamATotal;
        if (team.team_a != null) {
            // Total shots are the sum of the four parts; for example, 3 off target, 4 on target, 1
            // woodwork and 2 blocked give 10.
            teamATotal = team.team_a.shot_off_target + team.team_a.shot_on_target + team.team_a.woodwork + team.team_a.blocked;
            tvHomeShotCount.setText(teamATotal + "");
            tvHomeShotOnCount.setText(team.team_a.shot_on_target + "");
            tvHomeShotOffCount.setText(team.team_a.shot_off_target + "");
            tvHomeShotBlockedCount.setText(team.team_a.blocked + "");
            tvHomeShotFrameCount.setText(team.team_a.woodwork + "");
            // The ring takes the accuracy truncated to an int, so 66.7 fills to 66, while the
            // center label comes separately from BigDecimalUtil.format with a second argument of
            // 0.
            progressHomeShotRate.setProgress((int) team.team_a.shooting_accuracy);
            // A team with no shots shows a dash instead of a percentage, whatever
            // shooting_accuracy holds.
            progressHomeShotRate.setCenterText(teamATotal == 0 ? "-" : (BigDecimalUtil.format(team.team_a.shooting_accuracy, 0) + "%"));
        } else {
            tvHomeShotCount.setText(0 + "");
            tvHomeShotOnCount.setText(0 + "");
            tvHomeShotOffCount.setText(0 + "");
            tvHomeShotBlockedCount.setText(0 + "");
            tvHomeShotFrameCount.setText(0 + "");
            progressHomeShotRate.setProgress(0f);
            progressHomeShotRate.setCenterText("-");
        }
        int teamBTotal;
        if (team.team_b != null) {
            teamBTotal = team.team_b.shot_off_target + team.team_b.shot_on_target + team.team_b.woodwork + team.team_b.blocked;
            tvVisitingShotCount.setText(teamBTotal + "");
            tvVisitingShotOnCount.setText(team.team_b.shot_on_target + "");
            tvVisitingShotOffCount.setText(team.team_b.shot_off_target + "");
            tvVisitingShotBlockedCount.setText(team.team_b.blocked + "");
            tvVisitingShotFrameCount.setText(team.team_b.woodwork + "");
            progressVisitingShotRate.setProgress((int) team.team_b.shooting_accuracy);
            progressVisitingShotRate.setCenterText(teamBTotal == 0 ? "-" : (BigDecimalUtil.format(team.team_b.shooting_accuracy, 0) + "%"));
        } else {
            tvVisitingShotCount.setText(0 + "");
            tvVisitingShotOnCount.setText(0 + "");
            tvVisitingShotOffCount.setText(0 + "");
            tvVisitingShotBlockedCount.setText(0 + "");
            tvVisitingShotFrameCount.setText(0 + "");
            progressVisitingShotRate.setProgress(0f);
            progressVisitingShotRate.setCenterText("-");
        }
        // These recompute the same totals as above, using 0 for a missing side, so they can be
        // used to pick the bar scale.
        int TeamATotalShot;
        if (team.team_a != null) {
            TeamATotalShot = team.team_a.shot_on_target + team.team_a.shot_off_target + team.team_a.woodwork + team.team_a.blocked;
        } else {
            TeamATotalShot = 0;
        }
        int TeamBTotalShot;
        if (team.team_b != null) {
            TeamBTotalShot = team.team_b.shot_on_target + team.team_b.shot_off_target + team.team_b.woodwork + team.team_b.blocked;
        } else {
            TeamBTotalShot = 0;
        }
        // The bars step through shared maxima of 15, 30 and 50, taking the smallest that fits both
        // totals; for example, home 12 and visiting 18 give 30, so the bars read 12/30 and 18/30.
        if (TeamATotalShot <= 15 && TeamBTotalShot <= 15) {
            progressShotHome.setMax(15);
            progressShotVisiting.setMax(15);
            progressShotHome.setProgress(TeamATotalShot);
            progressShotVisiting.setProgress(TeamBTotalShot);
        } else if (TeamATotalShot <= 30 && TeamBTotalShot <= 30) {
            progressShotHome.setMax(30);
            progressShotVisiting.setMax(30);
            progressShotHome.setProgress(TeamATotalShot);
            progressShotVisiting.setProgress(TeamBTotalShot);
        } else if (TeamATotalShot <= 50 && TeamBTotalShot <= 50) {
            progressShotHome.setMax(50);
            progressShotVisiting.setMax(50);
            progressShotHome.setProgress(TeamATotalShot);
            progressShotVisiting.setProgress(TeamBTotalShot);
        } else {
            progressShotHome.setMax(TeamATotalShot >= TeamBTotalShot ? TeamATotalShot : TeamBTotalShot);
            progressShotVisiting.setMax(TeamATotalShot >= TeamBTotalShot ? TeamATotalShot : TeamBTotalShot);
            progressShotHome.setProgress(TeamATotalShot);
            progressShotVisiting.setProgress(TeamBTotalShot);
        }
    }
}
