/*
 * Binds GoalStatsView's annotated fields to views inside a source view, then clears them on
 * unbind. Every lookup except sub_vertical uses the optional variant, which leaves the field null
 * instead of failing when the id is absent. One binding instance can be unbound only once.
 */
package com.velbetix.openplayer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class GoalStatsView_ViewBinding<T extends GoalStatsView> implements Unbinder {
    protected T target;


    @UiThread
    public GoalStatsView_ViewBinding(T target, View source) {
        this.target = target;

        // The description string is used only in the type-mismatch error that is raised when the
        // found view is not a TextView.
        target.tvTeamGoal = Utils.findOptionalViewAsType(source, R.id.tv_team_goal, "field 'tvTeamGoal'", TextView.class);
        // A plain View field needs no type check, so findViewById is used directly; it also yields
        // null when the id is missing.
        target.subVertical = source.findViewById(R.id.sub_vertical);
        target.tvNoGoalA = Utils.findOptionalViewAsType(source, R.id.tv_no_goal_a, "field 'tvNoGoalA'", TextView.class);
        target.tvNoGoalB = Utils.findOptionalViewAsType(source, R.id.tv_no_goal_b, "field 'tvNoGoalB'", TextView.class);
        target.llyTeamGoal = Utils.findOptionalViewAsType(source, R.id.lly_team_goal, "field 'llyTeamGoal'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the target reference was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTeamGoal = null;
        target.subVertical = null;
        target.tvNoGoalA = null;
        target.tvNoGoalB = null;
        target.llyTeamGoal = null;

        // Dropping the target reference lets the view be garbage-collected and marks this binding
        // as spent.
        this.target = null;
    }
}
