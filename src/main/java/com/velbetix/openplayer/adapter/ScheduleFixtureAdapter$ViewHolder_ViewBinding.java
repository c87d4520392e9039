/*
 * Binds the view fields of a ScheduleFixtureAdapter.ViewHolder to the views with matching ids
 * under a source view, and clears them again. The constructor looks up all ten views and stores
 * each one straight into the holder. unbind then nulls those same fields and drops the target, so
 * the binding can be cleared only once.
 */
package com.velbetix.openplayer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbetix.openplayer.R;

public class ScheduleFixtureAdapter$ViewHolder_ViewBinding<T extends ScheduleFixtureAdapter.ViewHolder>
        implements Unbinder {
    /**
     * The holder whose fields this binding fills; it stays set until unbind, and null afterwards
     * marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public ScheduleFixtureAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is optional, so an id missing from the source layout leaves the field null
        // instead of throwing. The quoted text names the field in the error raised if the found
        // view is not of the requested class.
        target.rlyItemSchedule = Utils
                .findOptionalViewAsType(source, R.id.rly_item_schedule, "field 'rlyItemSchedule'",
                        RelativeLayout.class);
        target.tvWeek = Utils.findOptionalViewAsType(source, R.id.tv_week, "field 'tvWeek'",
                TextView.class);
        target.tvScore = Utils.findOptionalViewAsType(source, R.id.tv_score, "field 'tvScore'",
                TextView.class);
        target.tvHomePreviewDate = Utils
                .findOptionalViewAsType(source, R.id.tv_home_preview_date, "field 'tvHomePreviewDate'",
                        TextView.class);
        target.ivResultTeamALogo = Utils
                .findOptionalViewAsType(source, R.id.iv_result_team_a_logo, "field 'ivResultTeamALogo'",
                        ImageView.class);
        target.tvResultTeamAName = Utils
                .findOptionalViewAsType(source, R.id.tv_result_team_a_name, "field 'tvResultTeamAName'",
                        TextView.class);
        target.ivResultTeamBLogo = Utils
                .findOptionalViewAsType(source, R.id.iv_result_team_b_logo, "field 'ivResultTeamBLogo'",
                        ImageView.class);
        target.tvResultTeamBName = Utils
                .findOptionalViewAsType(source, R.id.tv_result_team_b_name, "field 'tvResultTeamBName'",
                        TextView.class);
        target.imgTeamAWin = Utils
                .findOptionalViewAsType(source, R.id.iv_team_a_win_p, "field 'imgTeamAWin'",
                        ImageView.class);
        target.imgTeamBWin = Utils
                .findOptionalViewAsType(source, R.id.iv_team_b_win_p, "field 'imgTeamBWin'",
                        ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the fields are cleared on the holder that was bound, before the
        // reference is dropped.
        T target = this.target;
        // A second unbind finds the target already null and fails here rather than silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.rlyItemSchedule = null;
        target.tvWeek = null;
        target.tvScore = null;
        target.tvHomePreviewDate = null;
        target.ivResultTeamALogo = null;
        target.tvResultTeamAName = null;
        target.ivResultTeamBLogo = null;
        target.tvResultTeamBName = null;
        target.imgTeamAWin = null;
        target.imgTeamBWin = null;

        // Dropping the holder reference both lets it be released and makes any later unbind call
        // throw.
        this.target = null;
    }
}
