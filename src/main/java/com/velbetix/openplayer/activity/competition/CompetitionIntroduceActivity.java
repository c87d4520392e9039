/*
 * Shows a competition's introduction text, passed in the "competition_info" intent extra, on a
 * titled page.
 */
package com.velbetix.openplayer.activity.competition;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;

/**
 * 赛事介绍详情页
 */
public class CompetitionIntroduceActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.tv_competition_introduce)
    TextView tvCompetitionIntroduce;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_competition_introduce);
        setTitleText(getString(R.string.competition_introduction));

        // A missing extra yields null, which leaves the text view empty.
        tvCompetitionIntroduce.setText(getIntent().getStringExtra("competition_info"));
    }
}
