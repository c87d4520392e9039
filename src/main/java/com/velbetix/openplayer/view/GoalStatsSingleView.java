/*
 * A custom view that lists one team's goals, sorted by match minute, for a shareable summary. The
 * constructor inflates a fixed layout and caches its title, empty-state text and row container.
 * showGoalRecords then sets the title, and either shows the empty-state text or sorts the records
 * and adds one inflated row per goal. The type argument decides whether each row's time column
 * includes the minute.
 */
package com.velbetix.openplayer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.http.entity.TeamGoalRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GoalStatsSingleView extends RelativeLayout {
    private Context context;
    private LayoutInflater inflater;
    private LinearLayout goalContainer;
    private TextView noGoalText;
    private TextView goalNameText;
    /**
     * The only constructor takes (Context, AttributeSet), so the view is meant to be created from
     * XML layout inflation.
     */
    public GoalStatsSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        inflater = LayoutInflater.from(getContext());
        // With attachToRoot true the layout's children are added to this view and the returned
        // root is this, so the lookups below search this view's own subtree.
        View view = inflater.inflate(R.layout.view_share_single_goal, this, true);
        goalContainer = (LinearLayout) view.findViewById(R.id.lly_share_single_goal);
        noGoalText = (TextView) view.findViewById(R.id.tv_share_single_no_goal);
        goalNameText = (TextView) view.findViewById(R.id.tv_share_single_goal_name);
    }

    /**
     * The caller's list is sorted in place, so its order changes after the call. A list with no
     * elements only reveals the no-goal text. New rows are appended to whatever goalContainer
     * already holds.
     */
    public void showGoalRecords(ArrayList<TeamGoalRecord> teamGoalRecords, String playerName, int type, String status) {
        goalNameText.setText(status);
        if (teamGoalRecords.size() == 0) {
            noGoalText.setVisibility(View.VISIBLE);
        } else {
            noGoalText.setVisibility(View.GONE);
            Collections.sort(teamGoalRecords, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareByMinute((TeamGoalRecord)lhs, (TeamGoalRecord)rhs);
                }

                public int compareByMinute(TeamGoalRecord lhs, TeamGoalRecord rhs){
                    int result = 1;
                    // Each minute_at must be plain digits, or digits "+" digits; anything else
                    // makes parseInt or the [1] index throw. For "45+2" against "45+1" the base
                    // minutes tie (45 - 45 = 0), so the added minutes decide: 2 - 1 = 1, and
                    // "45+2" sorts later.
                    if(lhs.minute_at.contains("+") && rhs.minute_at.contains("+")){//全部包含+
                        result = Integer.parseInt(lhs.minute_at.split("\\+")[0]) - Integer.parseInt(rhs.minute_at.split("\\+")[0]) == 0 ? Integer.parseInt(lhs.minute_at.split("\\+")[1]) - Integer.parseInt(rhs.minute_at.split("\\+")[1]) : Integer.parseInt(lhs.minute_at.split("\\+")[0]) - Integer.parseInt(rhs.minute_at.split("\\+")[0]) ;
                    }else if(lhs.minute_at.contains("+") && !rhs.minute_at.contains("+")){//仅lhs包含
                        // A stoppage-time minute whose base equals the other plain minute is
                        // forced after it. For example, "45+1" against "45" gives 0, which is
                        // replaced by 1.
                        result = Integer.parseInt(lhs.minute_at.split("\\+")[0]) - Integer.parseInt(rhs.minute_at) == 0 ? 1 : Integer.parseInt(lhs.minute_at.split("\\+")[0]) - Integer.parseInt(rhs.minute_at) ;
                    }else if(!lhs.minute_at.contains("+") && rhs.minute_at.contains("+")){//仅rhs包含
                        // This is the mirror case: "45" against "45+1" gives 0, which is replaced
                        // by -1, so the plain minute stays first.
                        result = Integer.parseInt(lhs.minute_at) - Integer.parseInt(rhs.minute_at.split("\\+")[0]) == 0 ? -1 : Integer.parseInt(lhs.minute_at) - Integer.parseInt(rhs.minute_at.split("\\+")[0]) ;
                    }else {//都不包含
                        // Both values are plain minutes, so the sign of the difference decides,
                        // for example 30 - 67 = -37.
                        result = Integer.parseInt(lhs.minute_at) - Integer.parseInt(rhs.minute_at);
                    }

                    return result;
                }
            });
            for (TeamGoalRecord teamGoalRecord : teamGoalRecords) {
                // The parent is passed only so the row's XML layout params are resolved;
                // attachToRoot false keeps the row detached until it is added to goalContainer.
                View recordView = inflater.inflate(R.layout.item_share_single_goal_record, this, false);
                TextView shareSingleTime = (TextView) recordView.findViewById(R.id.tv_share_single_time);
                TextView shareSingleName = (TextView) recordView.findViewById(R.id.tv_share_single_name);
                TextView shareSingleNum = (TextView) recordView.findViewById(R.id.tv_share_single_number);
                // Concatenating with "" turns the number into a String, so setText receives text.
                shareSingleNum.setText("" + teamGoalRecord.shirt_number);
                shareSingleName.setText(teamGoalRecord.name);
                // type 1 shows only the own-goal / penalty markers, without the minute
                if (type == 1) {
                    // A record with code 72 and an empty set_piece shows just "(OG)". A non-empty
                    // set_piece appends "(P)".
                    shareSingleTime.setText((teamGoalRecord.code == 72 ? "(OG)" : "") + (TextUtils.isEmpty(teamGoalRecord.set_piece) ? "" : "(P)"));
                } else {
                    // For example, minute_at "45+2" with a non-empty set_piece and a code other
                    // than 72 shows "45+2'(P)".
                    shareSingleTime.setText(teamGoalRecord.minute_at + "'" + (teamGoalRecord.code == 72 ? "(OG)" : "") + (TextUtils.isEmpty(teamGoalRecord.set_piece) ? "" : "(P)"));
                }
                goalContainer.addView(recordView);
            }
        }
    }
}
