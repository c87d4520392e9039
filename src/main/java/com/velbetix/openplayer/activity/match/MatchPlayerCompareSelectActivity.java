/*
 * Lets the user pick a second player to compare against one already chosen. initData reads the
 * match, both squads, the chosen player and a team id from the launching intent, then builds a
 * two-tab pager with one tab per team. Each tab's bundle carries both squad lists, the chosen
 * player's id, and that tab's own team display name and id. The tabs are linked to the pager
 * through SmartTabLayout, and the match and player are exposed through getters.
 */
package com.velbetix.openplayer.activity.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.velbetix.foundationmoudle.view.CustomViewPager;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.adapter.OPFragmentPagerAdapter;
import com.velbetix.openplayer.adapter.OPFragmentPagerItems;
import com.velbetix.openplayer.fragment.match.MatchTeamHomeFragment;
import com.velbetix.openplayer.fragment.match.MatchTeamVisitingFragment;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.entity.MatchPlayerDetailBean;
import com.velbetix.openplayer.http.entity.MatchPlayerStatsContentBean;

import java.util.ArrayList;

public class MatchPlayerCompareSelectActivity extends BaseActivity {
    private OPFragmentPagerAdapter pagerAdapter;
    private MatchPlayerDetailBean playerDetail;
    private MatchDetailBean matchDetail;
    /**
     * Starts empty, but initData replaces it with the "team_a" intent extra, which is null when
     * that extra is missing.
     */
    private ArrayList<MatchPlayerStatsContentBean> teamAPlayers = new ArrayList<>();
    private ArrayList<MatchPlayerStatsContentBean> teamBPlayers = new ArrayList<>();
    private String teamId;
    /**
     * Both views are marked nullable, yet setupViewPager uses them without a check, so the layout
     * set in initData must contain both ids.
     */
    @Nullable
    @BindView(R.id.stl_player_compare)
    SmartTabLayout stlPlayerCompare;
    @Nullable
    @BindView(R.id.viewpager_player_compare)
    CustomViewPager viewpagerPlayerCompare;

    public MatchDetailBean getMatchDetail() {
        return matchDetail;
    }

    public MatchPlayerDetailBean getPlayerDetail() {
        return playerDetail;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Sets the content layout before anything else, because setupViewPager works on views from
        // this layout.
        setMidLayout(R.layout.act_match_player_compare_select);
        matchDetail = getIntent().getParcelableExtra("match_detail");
        teamAPlayers = getIntent().getParcelableArrayListExtra("team_a");
        teamBPlayers = getIntent().getParcelableArrayListExtra("team_b");
        // The intent must carry "player" with player_stat.player set, because setupViewPager reads
        // its id without a null check.
        playerDetail = getIntent().getParcelableExtra("player");
        teamId = getIntent().getStringExtra("team_id");

        setTitleText(getString(R.string.select_compare_player));
        // Runs last because the page bundles are built from the extras read above.
        setupViewPager();
    }

    // One tab per team; each page gets both squads and the player being compared.
    private void setupViewPager() {
        FragmentManager manager = getSupportFragmentManager();
        // Each tab title uses the team's short name unless it is null or empty, and falls back to
        // the full name otherwise. For example, short_name "" with name "City United" gives "City
        // United". Without matchDetail, the titles, team_name and team_id all become "".
        OPFragmentPagerItems pages = OPFragmentPagerItems.with(this)
                .add((matchDetail == null ? "" : (TextUtils.isEmpty(matchDetail.team_a.short_name) ? matchDetail.team_a.name : matchDetail.team_a.short_name)), MatchTeamHomeFragment.class, new Bundler()
                        .putParcelableArrayList("team_a", teamAPlayers)
                        .putParcelableArrayList("team_b", teamBPlayers)
                        .putString("player_id", playerDetail.player_stat.player.id)
                        .putString("team_name", matchDetail == null ? "" : (TextUtils.isEmpty(matchDetail.team_a.short_name) ? matchDetail.team_a.name : matchDetail.team_a.short_name))
                        .putString("team_id", matchDetail == null ? "" : matchDetail.team_a.id)
                        .get())
                .add((matchDetail == null ? "" : (TextUtils.isEmpty(matchDetail.team_b.short_name) ? matchDetail.team_b.name : matchDetail.team_b.short_name)), MatchTeamVisitingFragment.class, new Bundler()
                        .putParcelableArrayList("team_b", teamBPlayers)
                        .putParcelableArrayList("team_a", teamAPlayers)
                        .putString("player_id", playerDetail.player_stat.player.id)
                        .putString("team_name", matchDetail == null ? "" : (TextUtils.isEmpty(matchDetail.team_b.short_name) ? matchDetail.team_b.name : matchDetail.team_b.short_name))
                        .putString("team_id", matchDetail == null ? "" : matchDetail.team_b.id)
                        .get()).build();

        // The adapter creates each fragment from its class and bundle through the support fragment
        // manager.
        pagerAdapter = new OPFragmentPagerAdapter(manager, pages);
        viewpagerPlayerCompare.setAdapter(pagerAdapter);

        // Called after setAdapter because the tab strip builds its tabs from the pager adapter's
        // page titles.
        stlPlayerCompare.setViewPager(viewpagerPlayerCompare);
    }
}
