/*
 * Shows a team management screen with two tiles, one for members and one for team info, and passes
 * the team id from its launching intent on to whichever detail screen the user taps. initData
 * fills both tiles, which share the same child view ids, with their own icon and label, then reads
 * the id. Clicks arrive through the generated binding at onClick, which chooses the target screen
 * by the clicked view's id.
 */
package com.velbetix.openplayer.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;

/**
 * 管理球队页
 */

public class TeamManageActivity extends BaseActivity {
    /**
     * Both tile fields are marked nullable, yet initData calls methods on them with no null
     * checks, so the layout set there must contain both ids.
     */
    @Nullable
    @BindView(R.id.lly_manage_member)
    LinearLayout llyManageMember;
    @Nullable
    @BindView(R.id.lly_manage_info)
    LinearLayout llyManageInfo;
    private String teamId;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_team_manage);
        setTitleText(getString(R.string.management_club));
        // Both tiles contain the same child ids, so each lookup is scoped to its own container
        // rather than to the activity.
        llyManageMember.findViewById(R.id.img_block).setVisibility(View.VISIBLE);
        llyManageInfo.findViewById(R.id.img_block).setVisibility(View.VISIBLE);
        ((ImageView) llyManageMember.findViewById(R.id.img_block)).setImageResource(R.drawable.ic_manage_member);
        ((ImageView) llyManageInfo.findViewById(R.id.img_block)).setImageResource(R.drawable.ic_manage_info);
        ((TextView) llyManageMember.findViewById(R.id.tv_block_left)).setText(R.string.member_management);
        ((TextView) llyManageInfo.findViewById(R.id.tv_block_left)).setText(R.string.club_info);
        // Read after the views are set up; it may be null when the extra is missing, and it is
        // forwarded unchanged either way.
        teamId = getIntent().getStringExtra("team_id");
    }

    @Optional
    @OnClick({R.id.lly_manage_member, R.id.lly_manage_info})
    @Override
    public void onClick(View view) {
        // The base class handles the click first; any id outside the two cases below does nothing
        // more here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.lly_manage_member:
                startActivity(new Intent(this, MemberManageActivity.class).
                        putExtra("team_id", teamId));
                break;
            case R.id.lly_manage_info:
                startActivity(new Intent(this, TeamInfoActivity.class).
                        putExtra("team_id", teamId));
                break;
        }
    }
}
