/*
 * A custom view that builds a two-sided goal timeline for a match. showGoalRecords flattens the
 * per-player goal beans into one TeamGoalRecord per goal and sorts them by start_at. It then
 * inflates a home-styled or visiting-styled row for each record, depending on which team id it
 * matches. After the rows are built it reveals the vertical divider in red. The annotated fields
 * are filled either by initViews or by the generated GoalStatsView_ViewBinding.
 */
package com.velbetix.openplayer.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.http.entity.MatchTeamGoalRecordsBean;
import com.velbetix.openplayer.http.entity.MatchTeamGoalsBean;
import com.velbetix.openplayer.http.entity.TeamGoalRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoalStatsView extends RelativeLayout {

    @BindView(R.id.tv_team_goal)
    @Nullable
    TextView tvTeamGoal;

    @BindView(R.id.sub_vertical)
    @Nullable
    View subVertical;

    @BindView(R.id.tv_no_goal_a)
    @Nullable
    TextView tvNoGoalA;

    @BindView(R.id.tv_no_goal_b)
    @Nullable
    TextView tvNoGoalB;

    @BindView(R.id.lly_team_goal)
    @Nullable
    LinearLayout llyTeamGoal;

    /**
     * This is kept for resource lookups, namely the divider colour at the end of showGoalRecords.
     */
    private Context context;
    private LayoutInflater inflater;

    public GoalStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }


    private void initViews() {
        inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_match_goal, this, true);
        llyTeamGoal = (LinearLayout) view.findViewById(R.id.lly_team_goal);
        subVertical = view.findViewById(R.id.sub_vertical);
    }

    /**
     * A null or empty list returns before removeAllViews, so any rows from an earlier call remain
     * on screen. The type argument of 1 drops the minute from each row's time text.
     */
    public void showGoalRecords(List<MatchTeamGoalRecordsBean> teamGoalRecords, String homeId, String visitingId, int type) {

        if (teamGoalRecords == null || teamGoalRecords.size() == 0) {
            return;
        }
        // The container is cleared before each rebuild, so calling this again replaces the rows
        // instead of duplicating them.
        llyTeamGoal.removeAllViews();

        // Each goal becomes its own record. Player fields come from the outer bean and goal fields
        // from the inner bean, so a player with two goals yields two records sharing a name and
        // shirt number.
        ArrayList<TeamGoalRecord> list = new ArrayList<>();
        for (MatchTeamGoalRecordsBean teamGoalRecordsBean : teamGoalRecords) {
            for (MatchTeamGoalsBean teamGoalsBean : teamGoalRecordsBean.goals) {
                TeamGoalRecord teamGoalRecord = new TeamGoalRecord();
                teamGoalRecord.team_id = teamGoalRecordsBean.team_id;
                teamGoalRecord.player_id = teamGoalRecordsBean.player_id;
                teamGoalRecord.shirt_number = teamGoalRecordsBean.shirt_number;
                teamGoalRecord.name = teamGoalRecordsBean.name;
                teamGoalRecord.code = teamGoalsBean.code;
                teamGoalRecord.minute_at = teamGoalsBean.minute_at;
                teamGoalRecord.set_piece = teamGoalsBean.set_piece;
                teamGoalRecord.start_at = teamGoalsBean.start_at;
                list.add(teamGoalRecord);
            }
        }

        // Ordering comes from start_at's own compareTo, so its format decides the order. A null
        // start_at on either side makes the comparison throw.
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareByStartTime((TeamGoalRecord)lhs, (TeamGoalRecord)rhs);
            }

            public int compareByStartTime(TeamGoalRecord lhs, TeamGoalRecord rhs){
                return lhs.start_at.compareTo(rhs.start_at);
            }
        });

        for (TeamGoalRecord teamGoalRecord : list) {
            // Team ids match case-insensitively. Home is checked first, so if homeId equals
            // visitingId every record is drawn as home. Records matching neither id are skipped.
            if (teamGoalRecord.team_id.equalsIgnoreCase(homeId)) {

                // The cast requires the item_home_goal_record root to be a FrameLayout, otherwise
                // a ClassCastException is thrown.
                FrameLayout layoutHome = (FrameLayout) inflater.inflate(R.layout.item_home_goal_record, this, false);
                TextView tvHomeTime = (TextView) layoutHome.findViewById(R.id.tv_goal_record_home_time);
                TextView tvHomeName = (TextView) layoutHome.findViewById(R.id.tv_goal_record_home_name);
                TextView tvHomeNumber = (TextView) layoutHome.findViewById(R.id.tv_goal_record_home_shirt_number);

                // type 1 shows only the own-goal / penalty markers, without the minute
                if (type == 1) {
                    tvHomeTime.setText((teamGoalRecord.code == 72 ? "(OG)" : "") + (TextUtils.isEmpty(teamGoalRecord.set_piece) ? "" : "(P)"));
                } else {
                    // For example, minute_at "23" with code 72 and an empty set_piece shows
                    // "23'(OG)".
                    tvHomeTime.setText(teamGoalRecord.minute_at + "'" + (teamGoalRecord.code == 72 ? "(OG)" : "") + (TextUtils.isEmpty(teamGoalRecord.set_piece) ? "" : "(P)"));
                }

                tvHomeName.setText(teamGoalRecord.name);
                tvHomeNumber.setText("" + teamGoalRecord.shirt_number);
                llyTeamGoal.addView(layoutHome);
            } else if (teamGoalRecord.team_id.equalsIgnoreCase(visitingId)) {
                View layoutVisiting = inflater.inflate(R.layout.item_visiting_goal_record, this, false);
                TextView tvVisitingTime = (TextView) layoutVisiting.findViewById(R.id.tv_goal_record_visiting_time);
                TextView tvVisitingName = (TextView) layoutVisiting.findViewById(R.id.tv_goal_record_visiting_name);
                TextView tvVisitingNumber = (TextView) layoutVisiting.findViewById(R.id.tv_goal_record_visiting_shirt_number);

                tvVisitingNumber.setText("" + teamGoalRecord.shirt_number);
                tvVisitingName.setText(teamGoalRecord.name);

                if (type == 1) {
                    tvVisitingTime.setText((teamGoalRecord.code == 72 ? "(OG)" : "") + (TextUtils.isEmpty(teamGoalRecord.set_piece) ? "" : "(P)"));
                } else {
                    tvVisitingTime.setText(teamGoalRecord.minute_at + "'" + (teamGoalRecord.code == 72 ? "(OG)" : "") + (TextUtils.isEmpty(teamGoalRecord.set_piece) ? "" : "(P)"));
                }

                llyTeamGoal.addView(layoutVisiting);
            }
        }

        // This runs only when at least one goal bean list was supplied, so the divider stays in
        // its layout default otherwise.
        subVertical.setBackgroundColor(context.getResources().getColor(R.color.op_bg_border_red));
        subVertical.setVisibility(View.VISIBLE);

    }

}
