/*
 * Shows one team's page: a header with the team's name, logo, ratings, area and member count, and
 * a three-tab pager (data, members, matches) whose member and match tabs share a bottom selector
 * for a year filter and a sort order. The team id and any invite details come from the launching
 * Intent. One team-info request fills the header, and its first success also builds the pager, so
 * the tabs exist only after that. Pull-to-refresh, load-more and selector picks route to whichever
 * fragment matches currentTab, passing that tab's own stored year filter and sort key. The share
 * button, the share preview result and onDestroy all use the same shareKey for the share helper.
 */
package com.velbetix.openplayer.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.velbetix.foundationmoudle.utils.DeviceUtil;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.foundationmoudle.view.CustomViewPager;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.ShareMatchPreviewActivity;
import com.velbetix.openplayer.activity.SwipeBaseActivity;
import com.velbetix.openplayer.adapter.OPFragmentPagerAdapter;
import com.velbetix.openplayer.adapter.OPFragmentPagerItems;
import com.velbetix.openplayer.address.AddressManage;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.fragment.team.TeamDataFragment;
import com.velbetix.openplayer.fragment.team.TeamMatchFragment;
import com.velbetix.openplayer.fragment.team.TeamMemberFragment;
import com.velbetix.openplayer.http.entity.NotificationVerbBean;
import com.velbetix.openplayer.http.entity.TeamBaseInfoBean;
import com.velbetix.openplayer.http.entity.TeamFiltersBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.refresh.RefreshManager;
import com.velbetix.openplayer.view.BottomSelectorView;
import com.velbetix.openplayer.view.OPScrollView;
import com.velbetix.openplayer.view.SwipeRefreshAndLoadMoreLayout;
import com.velbetix.openplayer.view.share.ShareTeamDataView;
import com.velbetix.openplayer.view.share.ShareUtil;
import com.velbetix.openplayer.view.share.ShareView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the bottom selector's listener for both halves (year on the start side, sort on the end
 * side) and as the share view's click listener. Each of the member and match tabs keeps its own
 * copy of the selection state, so switching tabs restores that tab's choices.
 */
public class TeamActivity extends SwipeBaseActivity implements BottomSelectorView.onSelectEndListener,
        BottomSelectorView.onSelectStartListener, ShareView.ShareViewClickListener {

    public OPScrollView scrollView;
    public SwipeRefreshAndLoadMoreLayout swipeLayout;
    /**
     * Key for the share helper, built as pageName + currentTab + current millis; for example tab 2
     * at millis 12345 gives pageName + "212345". It is rebuilt on every tab change, so each tab
     * visit gets a fresh key.
     */
    public String shareKey;
    /**
     * Passed to ShareUtil.share together with rlyTeam when the share button is tapped or the share
     * panel is reopened after the preview.
     */
    public ShareTeamDataView shareTeamDataView;
    @Nullable
    @BindView(R.id.stl_team)
    public TabLayout tabTeam;
    @Nullable
    @BindView(R.id.viewpager_team)
    CustomViewPager viewpagerTeam;
    @Nullable
    @BindView(R.id.civ_team_avatar)
    ImageView civTeamAvatar;
    @Nullable
    @BindView(R.id.img_team_overview)
    ImageView imgTeamOverView;
    @Nullable
    @BindView(R.id.tv_team_address)
    TextView tvTeamAddress;
    @Nullable
    @BindView(R.id.tv_team_member)
    TextView tvTeamMember;
    @Nullable
    @BindView(R.id.tv_team_stadium)
    TextView tvTeamStadium;
    @Nullable
    @BindView(R.id.rly_team)
    RelativeLayout rlyTeam;
    @Nullable
    @BindView(R.id.tv_team_att_content)
    TextView tvTeamAttContent;
    @Nullable
    @BindView(R.id.tv_team_def_content)
    TextView tvTeamDefContent;
    @Nullable
    @BindView(R.id.tv_share_team_tec_content)
    TextView tvTeamTecContent;
    @Nullable
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @Nullable
    @BindView(R.id.tv_team_att)
    TextView tvTeamAtt;
    @Nullable
    @BindView(R.id.tv_team_tec)
    TextView tvTeamTec;
    @Nullable
    @BindView(R.id.tv_team_def)
    TextView tvTeamDef;
    /**
     * Stays null until the first successful loadTeamInfo; the refresh handler checks this before
     * using it.
     */
    private OPFragmentPagerAdapter pagerAdapter;
    /**
     * Read from the "team_id" extra and sent with every request and to every fragment.
     */
    private String teamId;
    private String shortName;

    /**
     * Year sent with member and match loads; null means no year filter, which the "all" option and
     * range labels also produce.
     */
    private String memberYearFilter = null;
    private String matchYearFilter = null;
    /**
     * Year label to display text (count plus the match-count suffix), filled from the server
     * filters and shared by both tabs. LinkedHashMap keeps the server's order in the popup.
     */
    private LinkedHashMap<String, String> yearOptions = new LinkedHashMap<>();
    /**
     * Display label to value maps for the sort popup; the labels drive mapMemberSortKey and
     * mapMatchSortKey, and the values are not read here.
     */
    private LinkedHashMap<String, String> memberSortOptions = new LinkedHashMap<>();
    private LinkedHashMap<String, String> matchSortOptions = new LinkedHashMap<>();
    /**
     * Server sort field for each tab; null asks for the default order.
     */
    private String memberSortKey = null;
    private String matchSortKey = null;
    /**
     * Latest team info, handed to the data fragment when the pager is built.
     */
    private TeamBaseInfoBean baseInfoBean;
    private String notificationId;
    /**
     * Defaults to 1 when the extra is missing, so only an explicit 0 can show the join bar.
     */
    private int inviteStatus;
    private String inviteType;
    private String playerJoinTeam;
    /**
     * Selected positions in the selector lists, saved per tab so updateSelectorForTab can reselect
     * them after a tab switch.
     */
    private int memberYearIndex;
    private int matchYearIndex;
    private int memberSortIndex;
    private int matchSortIndex;
    /**
     * Text shown on the selector buttons for each tab; when empty, the generic years or
     * default-sort text is shown instead.
     */
    private String memberYearLabel;
    private String matchYearLabel;
    private String memberSortLabel;
    private String matchSortLabel;
    /**
     * 0 is the data tab, 1 members, 2 matches; it starts at 0 and changes only on page selection.
     */
    private int currentTab;
    private int swipeMode;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        inflateScrollContent(R.layout.act_team);
        swipeLayout = (SwipeRefreshAndLoadMoreLayout) findViewById(R.id.scrl_swipe);
        scrollView = (OPScrollView) findViewById(R.id.scl_swipe);
        imgTeamOverView.setAlpha(0.15f);
        setTitleText(getString(R.string.club));
        bottomSelector.setSelectStartListener(this);
        bottomSelector.setSelectEndListener(this);
        teamId = getIntent().getStringExtra("team_id");
        notificationId = getIntent().getStringExtra("notification_id");
        inviteStatus =  getIntent().getIntExtra("invite_status",1);
        inviteType = getIntent().getStringExtra("type");
        playerJoinTeam = getIntent().getStringExtra("player_join_team");
        // Ties the "teamPage" condition to the logo, name and area refresh events; onResume
        // reloads the header when RefreshManager reports that condition.
        RefreshManager.addEvents("teamPage", "refreshTeamLogo", "refreshTeamName", "refreshTeamArea");
        hideToolbar();
        initMatchSortOptions();
        initMemberSortOptions();
        // The pager is built only after the first successful team info load. Until then
        // pagerAdapter is null, and the load-more and selector handlers below need it to exist.
        loadTeamInfo();
        loadFilters("");
        // The first share key is built here, before any tab change, using tab 0.
        shareKey = pageName + currentTab + System.currentTimeMillis();
        // A pull refresh reloads the current tab from the start (id 0, refresh true) and then
        // always reloads the header. Member and match refreshes also re-enable load-more, since an
        // earlier load may have run out of data.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (pagerAdapter == null) {
                    // The pager is not built yet, so only the header reloads below.
                } else if (currentTab == 0) {
                    ((TeamDataFragment) pagerAdapter.getFragment(currentTab)).initFlags();
                } else if (currentTab == 1) {
                    ((TeamMemberFragment) pagerAdapter.getFragment(currentTab)).loadPlayers(memberYearFilter, 0, true, memberSortKey);
                    swipeLayout.setHasMore(true);
                } else if (currentTab == 2) {
                    ((TeamMatchFragment) pagerAdapter.getFragment(currentTab)).loadMatches(matchYearFilter, 0, true, matchSortKey);
                    swipeLayout.setHasMore(true);
                }
                loadTeamInfo();
            }
        });
        // Load-more continues from the fragment's last id with refresh false; the data tab has no
        // paging, so nothing happens there.
        swipeLayout.setOnLoadListener(new SwipeRefreshAndLoadMoreLayout.OnLoadListener() {
            @Override
            public void onLoadMore() {
                if (currentTab == 1) {
                    ((TeamMemberFragment) pagerAdapter.getFragment(currentTab)).loadPlayers(memberYearFilter,
                            ((TeamMemberFragment) pagerAdapter.getFragment(currentTab)).getLastId(), false, memberSortKey);
                    swipeLayout.setLoading(true);
                } else if (currentTab == 2) {
                    ((TeamMatchFragment) pagerAdapter.getFragment(currentTab)).loadMatches(matchYearFilter,
                            ((TeamMatchFragment) pagerAdapter.getFragment(currentTab)).getLastId(), false, matchSortKey);
                    swipeLayout.setLoading(true);
                }
            }
        });

        // The join bar appears only for an "invite_join" notification with a non-empty id whose
        // status is 0; any other mix hides it. The extra "player_join_team" text replaces the
        // bar's text only when it is present.
        if ("invite_join".equalsIgnoreCase(inviteType) && !TextUtils.isEmpty(notificationId) && inviteStatus == 0){
            llyTeamJoin.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(playerJoinTeam)) {
                tvTeamJoinContent.setText(playerJoinTeam);
            }
        }else {
            llyTeamJoin.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            bottomSelector.setPwMaxHeight(DeviceUtil.getScreenHeight() - imgTeamOverView.getMeasuredHeight() - (int) getResources().getDimension(R.dimen.bottom_bar_height));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (RefreshManager.isConditionMet("teamPage")) {
            RefreshManager.resetCondition("teamPage");
            loadTeamInfo();
        }
    }

    /**
     * Builds the three tabs, each with its own argument bundle; only the data tab receives the
     * full team info, while the match tab gets just the team id.
     */
    private void initViewPager() {

        pagerAdapter = new OPFragmentPagerAdapter(
                getSupportFragmentManager(),
                OPFragmentPagerItems.with(this)
                        .add(getString(R.string.data), TeamDataFragment.class, new Bundler().putParcelable("baseInfoBean", baseInfoBean).putString("team_id", teamId).putString("team_short_name", shortName).get())
                        .add(getString(R.string.member), TeamMemberFragment.class, new Bundler().putString("team_id", teamId).putString("team_short_name", shortName).get())
                        .add(getString(R.string.match), TeamMatchFragment.class, new Bundler().putString("team_id", teamId).get())
                        .build());

        viewpagerTeam.setAdapter(pagerAdapter);
        // Keeps the pages next to the current one alive, so switching tabs does not rebuild them
        // right away.
        viewpagerTeam.setOffscreenPageLimit(1);
        tabTeam.setupWithViewPager(viewpagerTeam);
        // Restores the current tab; it is 0 on the first build.
        viewpagerTeam.setCurrentItem(currentTab);
        viewpagerTeam.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                shareKey = pageName + currentTab + System.currentTimeMillis();
                bottomSelector.dismissPopup();
                updateSelectorForTab(currentTab);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 切换Tab后，各个数据的刷新
     * @param currentTab
     */
    private void updateSelectorForTab(int currentTab) {
        // The data tab hides the selector. The other two swap in their own sort map, stored
        // indices and labels, and fall back to the generic text when no label is stored yet; a
        // stored sort label is wrapped in a fixed prefix and suffix.
        switch (currentTab) {
            case 0:
                setFlyBottomSelectorVisibility(View.GONE);
                break;
            case 1:
                setFlyMiddleVisibility(View.GONE);
                setFlyBottomSelectorVisibility(View.VISIBLE);
                bottomSelector.setEndMap(memberSortOptions);
                bottomSelector.selectIndex(13, memberYearIndex);
                bottomSelector.selectIndex(11, memberSortIndex);
                bottomSelector.setTvBottomSelectStartText(TextUtils.isEmpty(memberYearLabel) ? getString(R.string.years) : memberYearLabel);
                bottomSelector.setTvBottomSelectEndText(TextUtils.isEmpty(memberSortLabel) ? getString(R.string.sort_default) : "按" + memberSortLabel + "排序");
                break;
            case 2:
                setFlyMiddleVisibility(View.GONE);
                setFlyBottomSelectorVisibility(View.VISIBLE);
                bottomSelector.setEndMap(matchSortOptions);
                bottomSelector.selectIndex(13, matchYearIndex);
                bottomSelector.selectIndex(11, matchSortIndex);
                bottomSelector.setTvBottomSelectStartText(TextUtils.isEmpty(matchYearLabel) ? getString(R.string.years) : matchYearLabel);
                bottomSelector.setTvBottomSelectEndText(TextUtils.isEmpty(matchSortLabel) ? getString(R.string.sort_default) : "按" + matchSortLabel + "排序");
                break;
        }
    }

    /**
     * Called on start, on pull refresh and from onResume. Only the first success builds the pager;
     * later ones just refresh the header and the selector. Error handling is left to RxSubscribe.
     */
    private void loadTeamInfo() {
        NetTask.getService(true).getTeamBaseInfo(teamId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<TeamBaseInfoBean>(this) {
            @Override
            protected void onSuccess(TeamBaseInfoBean bean) {
                baseInfoBean = bean;
                // A missing or empty short name falls back to the full name, and the result goes
                // to the data and member fragments.
                shortName = TextUtils.isEmpty(bean.short_name)?bean.name:bean.short_name;
                bindTeamInfo(bean);
                if (pagerAdapter == null) {
                    initViewPager();
                }
            }
        });
    }

    private void bindTeamInfo(TeamBaseInfoBean baseInfoBean) {
        // The management button appears only when the roles contain "team_manager"; the share
        // button is set every time.
        if(baseInfoBean.roles!=null&& baseInfoBean.roles.contains("team_manager")){
            setSwipeRight2(getString(R.string.management));
        }
        setSwipeRight1(getString(R.string.share));
        tvTeamName.setText(baseInfoBean.name);
        Glide.with(this).load(baseInfoBean.logo_uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL).override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .placeholder(R.drawable.ic_blank_team).into(civTeamAvatar);
        // Empty ratings show "-" instead of blank text.
        tvTeamAttContent.setText(!StringUtil.isEmpty(baseInfoBean.att) ? baseInfoBean.att : "-");
        tvTeamDefContent.setText(!StringUtil.isEmpty(baseInfoBean.def) ? baseInfoBean.def : "-");
        tvTeamTecContent.setText(!StringUtil.isEmpty(baseInfoBean.tec) ? baseInfoBean.tec : "-");
        String address = new AddressManage(baseInfoBean.area).resolveAddress();
        tvTeamAddress.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
        // The text is still set when the view is hidden, so an empty player_numbers value yields
        // "null" or just the unit text, out of view.
        tvTeamMember.setVisibility(TextUtils.isEmpty(baseInfoBean.player_numbers) ? View.GONE : View.VISIBLE);
        tvTeamAddress.setText(address);
        tvTeamMember.setText(baseInfoBean.player_numbers + " " + getString(R.string.unit_member));
        // Re-syncs the selector after every header bind, so it matches the current tab even after
        // a refresh.
        updateSelectorForTab(currentTab);
    }

    @Override
    protected TabLayout getTabLayout() {
        return tabTeam;
    }

    @Override
    protected ViewPager getViewPager() {
        return viewpagerTeam;
    }

    @Override
    protected View getOverviewImage() {
        return imgTeamOverView;
    }

    @Optional
    @OnClick({R.id.iv_swipe_back, R.id.tv_swipe_right2,R.id.tv_swipe_right1,
            R.id.tv_team_join})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_swipe_back:
                onBackPressed();
                break;
            case R.id.tv_swipe_right2:
                // Opens team management; this button is shown only for managers in bindTeamInfo.
                startActivity(new Intent(this, TeamManageActivity.class).putExtra("team_id", teamId));
                break;
            case R.id.tv_swipe_right1:
                ShareUtil.share(this, shareTeamDataView, this, shareKey, rlyTeam);
                break;
            case R.id.tv_team_join:
                joinTeam();
                break;
        }
    }

    /**
     * Accepts the invite named by notificationId; only on success is the join bar hidden, so a
     * failed request leaves it visible to try again.
     */
    private void joinTeam() {
        NetTask.getService(true).postNotificationVerb(notificationId,"accept").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<NotificationVerbBean>(this) {
            @Override
            protected void onSuccess(NotificationVerbBean bean) {
                showSnackbar("已加盟");
                llyTeamJoin.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 查询球员的可筛选的year
     */
    private void loadFilters(String filter) {
        NetTask.getService(true).getTeamFilters(teamId, filter).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                bindFilters((ArrayList<TeamFiltersBean>) o);
            }

            // Reads only the first filter group. When it is "by_year", each option becomes an
            // entry of label to count plus suffix, and both tabs take the first option's label as
            // their starting year label.
            public void bindFilters(ArrayList<TeamFiltersBean> filters) {
                TeamFiltersBean filtersBean = filters.get(0);
                if ("by_year".equalsIgnoreCase(filtersBean.type)) {
                    for (int i = 0; i < filtersBean.options.size(); i++) {
                        yearOptions.put(filtersBean.options.get(i).label, filtersBean.options.get(i).count + getString(R.string.match_count));
                    }
                    memberYearLabel = filtersBean.options.get(0).label;
                    matchYearLabel = filtersBean.options.get(0).label;
                }
                // These calls run whatever the filter type is; for a non-year type,
                // memberYearLabel stays as it was, possibly null.
                bottomSelector.setBottomPrompt(memberYearLabel, getString(R.string.sort_default));
                bottomSelector.setStartMap(yearOptions);
                if (swipeMode == 0) {
                    swipeMode = 3;
                } else if (swipeMode == 1) {
                    swipeMode = 3;
                }
            }
        });
    }

    /**
     * Insertion order is popup order, and the default entry comes first. Each key must differ from
     * the others, since a repeated label would replace the earlier entry and drop one row.
     */
    private void initMemberSortOptions() {
        memberSortOptions.put(getString(R.string.default_prompt), "sort");
        memberSortOptions.put(getString(R.string.appearance_count), "sort");
        memberSortOptions.put(getString(R.string.starting_count), "sort");
        memberSortOptions.put(getString(R.string.appearance_time), "sort");
        memberSortOptions.put(getString(R.string.appearance_rate), "sort");
        memberSortOptions.put(getString(R.string.average_score), "sort");
        memberSortOptions.put(getString(R.string.goal), "sort");
        memberSortOptions.put(getString(R.string.assists), "sort");
        memberSortOptions.put(getString(R.string.shot), "sort");
        memberSortOptions.put(getString(R.string.shot_on), "sort");
        memberSortOptions.put(getString(R.string.shot_off), "sort");
        memberSortOptions.put(getString(R.string.shot_woodwork), "sort");
        memberSortOptions.put(getString(R.string.passing), "sort");
        memberSortOptions.put(getString(R.string.passing_success), "sort");
        memberSortOptions.put(getString(R.string.tackle), "sort");
        memberSortOptions.put(getString(R.string.interception), "sort");
        memberSortOptions.put(getString(R.string.block), "sort");
        memberSortOptions.put(getString(R.string.clearance), "sort");
        memberSortOptions.put(getString(R.string.save), "sort");
    }

    /**
     * The first key joins the default prompt with the reverse-time text, so it still contains the
     * default prompt and mapMatchSortKey maps it to null.
     */
    private void initMatchSortOptions() {
        matchSortOptions.put(getString(R.string.default_prompt) + getString(R.string.sort_match_time_reverse), "sort");
        matchSortOptions.put(getString(R.string.goal), "sort");
        matchSortOptions.put(getString(R.string.lose_goal), "sort");
        matchSortOptions.put(getString(R.string.difference_goal), "sort");
        matchSortOptions.put(getString(R.string.shot), "sort");
        matchSortOptions.put(getString(R.string.shot_on), "sort");
        matchSortOptions.put(getString(R.string.shot_off), "sort");
        matchSortOptions.put(getString(R.string.shot_woodwork), "sort");
        matchSortOptions.put(getString(R.string.shot_rate), "sort");
        matchSortOptions.put(getString(R.string.control_rate), "sort");
        matchSortOptions.put(getString(R.string.passing), "sort");
        matchSortOptions.put(getString(R.string.passing_success), "sort");
        matchSortOptions.put(getString(R.string.passing_success_rate), "sort");
        matchSortOptions.put(getString(R.string.tackle), "sort");
        matchSortOptions.put(getString(R.string.interception), "sort");
        matchSortOptions.put(getString(R.string.block), "sort");
        matchSortOptions.put(getString(R.string.clearance), "sort");
        matchSortOptions.put(getString(R.string.save), "sort");
    }

    /**
     * Any label that is empty or contains the default prompt clears the key. A non-empty label
     * matching none of the branches leaves the previous key in place, since no branch assigns it.
     * Comparisons ignore case.
     */
    private void mapMemberSortKey(String label) {
        if (!StringUtil.isEmpty(label) && !label.contains(getString(R.string.default_prompt))) {
            if (label.equalsIgnoreCase(App.getInstance().getString(R.string.player_number))) {
                memberSortKey = "shirt_number";
            } else if (label.equalsIgnoreCase(App.getInstance().getString(R.string.appearance_count))) {
                memberSortKey = "attend_match_count";
            } else if (label.equalsIgnoreCase(App.getInstance().getString(R.string.starting_count))) {
                memberSortKey = "starting";
            } else if (label.equalsIgnoreCase(App.getInstance().getString(R.string.appearance_time))) {
                memberSortKey = "playing_minutes";
            } else if (label.equalsIgnoreCase(App.getInstance().getString(R.string.appearance_rate))) {
                memberSortKey = "win_rate";
            } else if (label.equalsIgnoreCase(App.getInstance().getString(R.string.average_score))) {
                memberSortKey = "avg_rating";
            } else if (label.equalsIgnoreCase(App.getInstance().getString(R.string.goal))) {
                memberSortKey = "goal";
            } else if (label.equalsIgnoreCase(App.getInstance().getString(R.string.assists))) {
                memberSortKey = "goal_assist";
            } else if (label.equalsIgnoreCase(App.getInstance().getString(R.string.shot))) {
                memberSortKey = "shot";
            } else if (label.equalsIgnoreCase(App.getInstance().getString(R.string.shot_on))) {
                memberSortKey = "shot_on_target";
            } else if (label.equalsIgnoreCase(App.getInstance().getString(R.string.shot_off))) {
                memberSortKey = "shot_off_target";
            } else if (label.equalsIgnoreCase(App.getInstance().getString(R.string.shot_woodwork))) {
                memberSortKey = "woodwork";
            } else if (label.equalsIgnoreCase(App.getInstance().getString(R.string.passing))) {
                memberSortKey = "pass";
            } else if (label.equalsIgnoreCase(App.getInstance().getString(R.string.passing_success))) {
                memberSortKey = "successful_pass";
            } else if (label.equalsIgnoreCase(App.getInstance().getString(R.string.tackle))) {
                memberSortKey = "tackle_won";
            } else if (label.equalsIgnoreCase(App.getInstance().getString(R.string.interception))) {
                memberSortKey = "interception";
            } else if (label.equalsIgnoreCase(App.getInstance().getString(R.string.block))) {
                memberSortKey = "block";
            } else if (label.equalsIgnoreCase(App.getInstance().getString(R.string.clearance))) {
                memberSortKey = "clearance";
            } else if (label.equalsIgnoreCase(App.getInstance().getString(R.string.save))) {
                memberSortKey = "save";
            }
        } else {
            memberSortKey = null;
        }
    }

    /**
     * Works like mapMemberSortKey but uses the match sort labels and fields; an unknown label
     * again keeps the previous matchSortKey.
     */
    private void mapMatchSortKey(String label) {
        if (!StringUtil.isEmpty(label) && !label.contains(getString(R.string.default_prompt))) {
            if (label.equalsIgnoreCase(getString(R.string.goal))) {
                matchSortKey = "goal_scored";
            } else if (label.equalsIgnoreCase(getString(R.string.lose_goal))) {
                matchSortKey = "goal_against";
            } else if (label.equalsIgnoreCase(getString(R.string.difference_goal))) {
                matchSortKey = "goal_difference";
            } else if (label.equalsIgnoreCase(getString(R.string.shot))) {
                matchSortKey = "shot";
            } else if (label.equalsIgnoreCase(getString(R.string.shot_on))) {
                matchSortKey = "shot_on_target";
            } else if (label.equalsIgnoreCase(getString(R.string.shot_off))) {
                matchSortKey = "shot_off_target";
            } else if (label.equalsIgnoreCase(getString(R.string.shot_woodwork))) {
                matchSortKey = "woodwork";
            } else if (label.equalsIgnoreCase(getString(R.string.shot_rate))) {
                matchSortKey = "shooting_accuracy";
            } else if (label.equalsIgnoreCase(getString(R.string.control_rate))) {
                matchSortKey = "ctrl_ratio";
            } else if (label.equalsIgnoreCase(getString(R.string.passing))) {
                matchSortKey = "pass";
            } else if (label.equalsIgnoreCase(getString(R.string.passing_success))) {
                matchSortKey = "successful_pass";
            } else if (label.equalsIgnoreCase(getString(R.string.passing_success_rate))) {
                matchSortKey = "passing_accuracy";
            } else if (label.equalsIgnoreCase(getString(R.string.tackle))) {
                matchSortKey = "tackle_won";
            } else if (label.equalsIgnoreCase(getString(R.string.interception))) {
                matchSortKey = "interception";
            } else if (label.equalsIgnoreCase(getString(R.string.block))) {
                matchSortKey = "block";
            } else if (label.equalsIgnoreCase(getString(R.string.clearance))) {
                matchSortKey = "clearance";
            } else if (label.equalsIgnoreCase(getString(R.string.save))) {
                matchSortKey = "save";
            }
        } else {
            matchSortKey = null;
        }
    }

    @Override
    public void onStartSelected(String value, int index) {
        String year = value.contains(getString(R.string.year)) ? (value.contains("-") ? null : value.replaceAll(getString(R.string.year), "")) : value;
        year = value.equalsIgnoreCase(getString(R.string.all)) ? null : year;
        if (currentTab == 1) {
            memberYearFilter = year;
            memberYearIndex = index;
            memberYearLabel = value;
            ((TeamMemberFragment) pagerAdapter.getFragment(1)).loadPlayers(year, 0, true, memberSortKey);
        } else if (currentTab == 2) {
            matchYearFilter = year;
            matchYearIndex = index;
            matchYearLabel = value;
            ((TeamMatchFragment) pagerAdapter.getFragment(2)).loadMatches(year, 0, true, matchSortKey);
        }
    }

    @Override
    public void onEndSelected(String value, int index) {
        if (currentTab == 1) {
            memberSortIndex = index;
            memberSortLabel = value;
            mapMemberSortKey(memberSortLabel);
            ((TeamMemberFragment) pagerAdapter.getFragment(1)).loadPlayers(memberYearFilter, ((TeamMemberFragment) pagerAdapter.getFragment(currentTab)).getLastId(), true, memberSortKey);
        } else if (currentTab == 2) {
            matchSortIndex = index;
            matchSortLabel = value;
            mapMatchSortKey(matchSortLabel);
            ((TeamMatchFragment) pagerAdapter.getFragment(2)).loadMatches(matchYearFilter, ((TeamMatchFragment) pagerAdapter.getFragment(currentTab)).getLastId(), true, matchSortKey);
        }
        // Picking the default entry replaces the button text with the generic default-sort text
        // instead of the picked label.
        if (value.contains(getString(R.string.default_prompt))) {
            bottomSelector.setTvBottomSelectEndText(getString(R.string.sort_default));
        }
    }

    /**
     * Public read access to the per-tab year filter, sort label and sort key, which this class
     * sets in the selector callbacks.
     */
    public String getMemberYearFilter() {
        return memberYearFilter;
    }

    public String getMatchYearFilter() {
        return matchYearFilter;
    }

    public String getMemberSortLabel() {
        return memberSortLabel;
    }

    public String getMatchSortLabel() {
        return matchSortLabel;
    }

    public String getMemberSortKey() {
        return memberSortKey;
    }

    public String getMatchSortKey() {
        return matchSortKey;
    }

    @Override
    public void onShareClick(String path) {
        startActivityForResult(new Intent(this, ShareMatchPreviewActivity.class).putExtra("shareViewPath", path).putExtra("showSwitch", false), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the preview returns with no result Intent, the share helper for the same shareKey
        // is fetched and the share panel is shown again.
        switch (requestCode) {
            case 1:
                if (data == null) {
                    ShareUtil.getInstance(this, shareKey, this);
                    ShareUtil.share(this, shareTeamDataView, this, shareKey, rlyTeam);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the share helper tied to the current shareKey.
        super.onDestroy();
        ShareUtil.getInstance(this,shareKey,this).release();
    }
}
