/*
 * Compound view holding twelve count labels, six for the home team and six for the visiting team,
 * filled from a match bean. The constructor inflates a fixed layout into itself, binds the fields
 * through ButterKnife and gives every label the same bold asset font. setHomeStats and
 * setVisitingStats each write one side and do not depend on each other's order.
 */
package com.velbetix.openplayer.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.http.entity.MatchTeamContentBean;

/**
 * Desc:防守统计View
 */

public class DefenseStatsView extends LinearLayout {
    /**
     * Marked nullable for the binding, but initViews calls setTypeface on every field, so the
     * layout must contain all twelve ids.
     */
    @Nullable
    @BindView(R.id.tv_home_steals_count)
    TextView tvHomeStealsCount;

    @Nullable
    @BindView(R.id.tv_visiting_steals_count)
    TextView tvVisitingStealsCount;

    @Nullable
    @BindView(R.id.tv_home_interception_count)
    TextView tvHomeInterceptionCount;

    @Nullable
    @BindView(R.id.tv_visiting_interception_count)
    TextView tvVisitingInterceptionCount;

    @Nullable
    @BindView(R.id.tv_home_block_count)
    TextView tvHomeBlockCount;

    @Nullable
    @BindView(R.id.tv_visiting_block_count)
    TextView tvVisitingBlockCount;

    @Nullable
    @BindView(R.id.tv_home_save_count)
    TextView tvHomeSaveCount;

    @Nullable
    @BindView(R.id.tv_visiting_save_count)
    TextView tvVisitingSaveCount;

    @Nullable
    @BindView(R.id.tv_home_fight_count)
    TextView tvHomeFightCount;

    @Nullable
    @BindView(R.id.tv_visiting_fight_count)
    TextView tvVisitingFightCount;

    @Nullable
    @BindView(R.id.tv_home_red_yellow_card_count)
    TextView tvHomeRedYellowCardCount;

    @Nullable
    @BindView(R.id.tv_visiting_red_yellow_card_count)
    TextView tvVisitingRedYellowCardCount;

    /**
     * This is the only constructor, so the view can be built from a layout but not from code with
     * a Context alone.
     */
    public DefenseStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Passing true attaches the inflated layout as a child of this view. Binding must follow
        // before the fields are used.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_match_defense, this, true);
        ButterKnife.bind(this, view);
        // Each instance creates its own Typeface from the application's assets rather than using
        // FontTextView's cache.
        Typeface typeface = Typeface.createFromAsset(App.getInstance().getResources().getAssets(), "fonts/JohnstonITCStd-Bold.otf");
        tvHomeStealsCount.setTypeface(typeface);
        tvHomeInterceptionCount.setTypeface(typeface);
        tvHomeBlockCount.setTypeface(typeface);
        tvHomeSaveCount.setTypeface(typeface);
        tvHomeFightCount.setTypeface(typeface);
        tvHomeRedYellowCardCount.setTypeface(typeface);

        tvVisitingStealsCount.setTypeface(typeface);
        tvVisitingInterceptionCount.setTypeface(typeface);
        tvVisitingBlockCount.setTypeface(typeface);
        tvVisitingSaveCount.setTypeface(typeface);
        tvVisitingFightCount.setTypeface(typeface);
        tvVisitingRedYellowCardCount.setTypeface(typeface);
    }

    /**
     * Numbers become text by concatenation with an empty string. Cards share one label as red then
     * yellow, so 1 red and 3 yellow shows "1 / 3". A null bean resets every home label to zero.
     */
    public void setHomeStats(MatchTeamContentBean data) {
        if (data != null) {
            tvHomeStealsCount.setText(data.tackle_won + "");
            tvHomeInterceptionCount.setText(data.interception + "");
            tvHomeBlockCount.setText(data.block + "");
            tvHomeSaveCount.setText(data.clearance + "");
            tvHomeFightCount.setText(data.save + "");
            tvHomeRedYellowCardCount.setText(data.red_card + " / " + data.yellow_card);
        } else {
            tvHomeStealsCount.setText("0");
            tvHomeInterceptionCount.setText("0");
            tvHomeBlockCount.setText("0");
            tvHomeSaveCount.setText("0");
            tvHomeFightCount.setText("0");
            tvHomeRedYellowCardCount.setText("0 / 0");
        }
    }

    /**
     * Uses the same field-to-label mapping and the same zero fallback as setHomeStats, for the
     * visiting labels.
     */
    public void setVisitingStats(MatchTeamContentBean data) {
        if (data != null) {
            tvVisitingStealsCount.setText(data.tackle_won + "");
            tvVisitingInterceptionCount.setText(data.interception + "");
            tvVisitingBlockCount.setText(data.block + "");
            tvVisitingSaveCount.setText(data.clearance + "");
            tvVisitingFightCount.setText(data.save + "");
            tvVisitingRedYellowCardCount.setText(data.red_card + " / " + data.yellow_card);
        } else {
            tvVisitingStealsCount.setText("0");
            tvVisitingInterceptionCount.setText("0");
            tvVisitingBlockCount.setText("0");
            tvVisitingSaveCount.setText("0");
            tvVisitingFightCount.setText("0");
            tvVisitingRedYellowCardCount.setText("0 / 0");
        }
    }
}
