/*
 * Shows one match. It reads a match id or a parceled match from the launching Intent, fetches the
 * full match detail over the network, then builds a three-page pager whose starting page depends
 * on the match status. The field currentTab is shared state: it is updated on page selection, and
 * it decides which fragment a pull-to-refresh resets and which view the share button and the
 * preview result share. Sharing goes through ShareUtil under keys kept in fields. A share click
 * opens a preview activity with request code 1, and the result of that preview picks between
 * sharing a team image and sharing the current page's view again.
 */
package com.velbetix.openplayer.activity.match;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.foundationmoudle.view.CustomViewPager;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.ShareMatchPreviewActivity;
import com.velbetix.openplayer.activity.SwipeBaseActivity;
import com.velbetix.openplayer.activity.competition.CompetitionActivity;
import com.velbetix.openplayer.adapter.OPFragmentPagerAdapter;
import com.velbetix.openplayer.adapter.OPFragmentPagerItems;
import com.velbetix.openplayer.fragment.match.MatchHistoryDataFragment;
import com.velbetix.openplayer.fragment.match.MatchPlayerPerformanceFragment;
import com.velbetix.openplayer.fragment.match.MatchTeamDataFragment;
import com.velbetix.openplayer.http.entity.MatchDetailBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.view.MatchOverviewView;
import com.velbetix.openplayer.view.SwipeRefreshAndLoadMoreLayout;
import com.velbetix.openplayer.view.share.ShareMatchCompareView;
import com.velbetix.openplayer.view.share.ShareMatchHistoryView;
import com.velbetix.openplayer.view.share.ShareMatchTeamHomeView;
import com.velbetix.openplayer.view.share.ShareMatchTeamVisitingView;
import com.velbetix.openplayer.view.share.ShareUtil;
import com.velbetix.openplayer.view.share.ShareView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements ShareView.ShareViewClickListener so the share view can pass the chosen image path
 * back through onShareClick.
 */
public class MatchActivity extends SwipeBaseActivity implements ShareView.ShareViewClickListener{
    /**
     * Every bound view is optional: a layout without the id leaves the field null. Yet initData,
     * setupPager and the share calls use imgMatchOverView, viewpagerMatch, stlMatch and rlyMatch
     * directly.
     */
    @Nullable
    @BindView(R.id.rly_match)
    RelativeLayout rlyMatch;
    @Nullable
    @BindView(R.id.fly_match_overview)
    MatchOverviewView flyMatchOverview;
    @Nullable
    @BindView(R.id.viewpager_match)
    CustomViewPager viewpagerMatch;
    @Nullable
    @BindView(R.id.stl_match)
    TabLayout stlMatch;
    @Nullable
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @Nullable
    @BindView(R.id.tv_time)
    TextView tvTime;
    @Nullable
    @BindView(R.id.tv_date)
    TextView tvDate;
    @Nullable
    @BindView(R.id.img_match_overview)
    ImageView imgMatchOverView;

    /**
     * Parceled match from the caller; only its id is read, and it overrides the match_id extra.
     */
    private MatchDetailBean matchDetail;
    private OPFragmentPagerAdapter pagerAdapter;
    private String competitionId;
    private String matchId;
    /**
     * Set only by a successful response; onShareClick opens no preview while it is null.
     */
    private MatchDetailBean loadedMatchDetail;
    /**
     * Page index: 0 history, 1 team data, 2 player data. The Intent's status extra seeds it, but
     * setupPager overwrites it from the loaded match's status.
     */
    private int currentTab = 0;

    public SwipeRefreshAndLoadMoreLayout swipeRefresh;
    /**
     * Assigned on each page change as the page index followed by the current time in milliseconds,
     * so page 1 at time 1000 gives "11000". Because the page listener is added after the first
     * setCurrentItem, it stays null until the user changes page.
     */
    public  String shareKey;
    /**
     * Keys for the two team images: ShareUtil.getImagePath turns them into the paths sent to the
     * preview, and onActivityResult shares the team views under them.
     */
    public  String shareKeyTeamA;
    public  String shareKeyTeamB;
    public ShareMatchHistoryView shareHistoryView;
    public ShareMatchCompareView shareCompareView;
    public ShareMatchTeamHomeView shareTeamHomeView;
    public ShareMatchTeamVisitingView shareTeamVisitingView;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The match layout must be inflated into the base activity's content before any of its
        // views are used below.
        inflateScrollContent(R.layout.act_match);

        swipeRefresh = (SwipeRefreshAndLoadMoreLayout)findViewById(R.id.scrl_swipe);
        imgMatchOverView.setAlpha(0.15f);
        currentTab = getIntent().getIntExtra("status",0);
        matchDetail = getIntent().getParcelableExtra("match_detail");
        // The parceled match's id wins over the plain match_id extra; with neither extra, matchId
        // stays null and goes to the request as is.
        matchId = getIntent().getStringExtra("match_id");
        if (matchDetail != null)
        {
            matchId = matchDetail.id;
        }
        // Created once and reused for every share; onBackPressed drops them.
        shareCompareView = new ShareMatchCompareView(this);
        shareTeamHomeView = new ShareMatchTeamHomeView(this);
        shareTeamVisitingView = new ShareMatchTeamVisitingView(this);

        loadMatchDetail();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Before the first response there is no adapter, so a pull does nothing. Otherwise
                // the fragment at the current index is cast to the type that setupPager placed
                // there, and its flags are reset.
                if (pagerAdapter != null)
                {
                    if (currentTab == 0)
                    {
                        ((MatchHistoryDataFragment)pagerAdapter.getFragment(currentTab)).initFlags();
                    }
                    else if (currentTab == 1)
                    {
                        ((MatchTeamDataFragment)pagerAdapter.getFragment(currentTab)).initFlags();
                    }
                    else if (currentTab == 2)
                    {
                        ((MatchPlayerPerformanceFragment)pagerAdapter.getFragment(currentTab)).initFlags();
                        // Only the player page also turns load-more back on for the layout.
                        swipeRefresh.setHasMore(true);
                    }
                }
            }
        });
    }

    /**
     * Requests the match on an IO thread and handles the response on the main thread. Only
     * onSuccess is overridden, so failures go to RxSubscribe's own handling.
     */
    private void loadMatchDetail() {
        NetTask.getService(true).getMatchDetail(matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<MatchDetailBean>(this) {
                    @Override
                    protected void onSuccess(MatchDetailBean matchDetailBean) {
                        loadedMatchDetail = matchDetailBean;
                        // A loadState of 0 or 1 becomes 3; any other value is left unchanged.
                        if (MatchActivity.this.loadState == 0)
                        {
                            MatchActivity.this.loadState = 3;
                        }
                        else if (MatchActivity.this.loadState == 1)
                        {
                            MatchActivity.this.loadState = 3;
                        }
                        // Each successful response builds a fresh adapter and page set.
                        setupPager(matchDetailBean);

                        if (!TextUtils.isEmpty(matchDetailBean.match_title)) {
                            setTitleText(matchDetailBean.match_title);
                        }
                        else {
                            setTitleText(getString(R.string.match));
                        }
                        // The competition id is kept only when it is non-empty, so a title click
                        // is ignored until a match with a competition has loaded.
                        if (matchDetailBean.competition != null && !TextUtils.isEmpty(matchDetailBean.competition.id)) {
                            competitionId = matchDetailBean.competition.id;
                        }
                        flyMatchOverview.bindMatch(matchDetailBean, MatchActivity.this);
                    }
                });
    }

    /**
     * Pages are added in a fixed order (0 history, 1 team data, 2 player data), and the refresh
     * listener, onClick and onActivityResult all rely on these indices. Each page gets the match
     * as match_detail. The history page also gets both team ids, which needs team_a and team_b to
     * be non-null.
     */
    private void setupPager(MatchDetailBean matchDetail) {
        pagerAdapter = new OPFragmentPagerAdapter(
            getSupportFragmentManager(), OPFragmentPagerItems.with(this)
                .add(getString(R.string.history_match), MatchHistoryDataFragment.class
                        ,new Bundler().putParcelable("match_detail", matchDetail)
                        .putString("team_a_id",matchDetail.team_a.id)
                        .putString("team_b_id",matchDetail.team_b.id)
                        .get())
                .add(getString(R.string.team_data), MatchTeamDataFragment.class
                        , new Bundler().putParcelable("match_detail", matchDetail).get())
                .add(getString(R.string.player_data), MatchPlayerPerformanceFragment.class
                        , new Bundler().putParcelable("match_detail", matchDetail).get())
                .build());

        viewpagerMatch.setAdapter(pagerAdapter);
        // Keeps one neighbouring page on each side alive besides the visible one.
        viewpagerMatch.setOffscreenPageLimit(1);
        stlMatch.setupWithViewPager(viewpagerMatch);

        // Matches that have been played open on the team data tab, others on the history tab
        if ("Played".equals(matchDetail.status)
                || "Playing".equalsIgnoreCase(matchDetail.status)) {
            currentTab = 1;
        } else if ("Abandoned".equalsIgnoreCase(matchDetail.status)) {
            if (!TextUtils.isEmpty(matchDetail.match_period)) {
                currentTab = 1;
            } else {
                currentTab = 0;
            }
        } else {
            currentTab = 0;
        }
        // This runs before the listener is added, so the first selection sets neither shareKey nor
        // the header action's visibility.
        viewpagerMatch.setCurrentItem(currentTab);
        viewpagerMatch.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MatchActivity.this.currentTab = position;
                shareKey = String.valueOf(currentTab)+System.currentTimeMillis();
                // The player page hides the right header action; the share code below handles only
                // pages 0 and 1.
                if(currentTab == 2)
                {
                    hideSwipeRight1();
                }
                else {
                    showSwipeRight1();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    @Optional
    @OnClick({R.id.iv_swipe_back, R.id.stl_match
        ,R.id.rly_match_title,R.id.fly_match_overview})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_swipe_back:
                onBackPressed();
                break;
            case R.id.tv_swipe_right1:
                LogUtil.debug("click share "+currentTab+"; shareKey "+shareKey);
                // Page 0 shares the history view with this activity as the click listener. Page 1
                // first calls getInstance for shareKey, then shares the compare view. Page 2
                // shares nothing.
                if (currentTab == 0)
                {
                    ShareUtil.share(this,shareHistoryView,this,shareKey,rlyMatch);
                }
                else if (currentTab == 1)
                {
                    ShareUtil.getInstance(this,shareKey,this);
                    ShareUtil.share(this,shareCompareView,this,shareKey,rlyMatch);
                }
                break;
            case R.id.rly_match_title:
                // Opens the competition only once a loaded match has supplied a non-empty
                // competition id.
                if (!TextUtils.isEmpty(competitionId)) {
                    startActivity(new Intent(MatchActivity.this, CompetitionActivity.class).putExtra("competition_id", competitionId));
                }
                break;
        }
    }

    /**
     * These three getters give the base class the tab strip, the pager and the faded overview
     * image.
     */
    @Override
    protected TabLayout getTabLayout() {
        return stlMatch;
    }

    @Override
    protected ViewPager getViewPager() {
        return viewpagerMatch;
    }

    @Override
    protected View getOverviewImage() {
        return imgMatchOverView;
    }

    /**
     * An empty path is ignored. Otherwise the preview opens 300 ms later through a Handler on the
     * current thread's looper, with request code 1, which onActivityResult checks for. Each team
     * name falls back to the full name when the short name is empty, and showSwitch is true only
     * on page 1.
     */
    @Override
    public void onShareClick(String viewPathName) {
        if (!TextUtils.isEmpty(viewPathName))
        {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The match may still be loading when the delay ends; in that case no preview
                    // opens.
                    if (loadedMatchDetail == null)
                    {
                        return;
                    }
                    startActivityForResult(new Intent(MatchActivity.this, ShareMatchPreviewActivity.class)
                            .putExtra("shareViewPath",viewPathName)
                            .putExtra("shareTeamA", ShareUtil.getImagePath(shareKeyTeamA))
                            .putExtra("shareTeamB",ShareUtil.getImagePath(shareKeyTeamB))
                            .putExtra("team_a_name",TextUtils.isEmpty(loadedMatchDetail.team_a.short_name)? loadedMatchDetail.team_a.name
                                    : loadedMatchDetail.team_a.short_name)
                            .putExtra("team_b_name",TextUtils.isEmpty(loadedMatchDetail.team_b.short_name)? loadedMatchDetail.team_b.name
                                    : loadedMatchDetail.team_b.short_name)
                            .putExtra("showSwitch",currentTab == 1),1);
                }
            },300);
        }
    }

    /**
     * Only request code 1 is handled. With result data, a shareImage of imageTeamA or imageTeamB
     * (any case) shares that team's view under its own key with no click listener, and any other
     * value shows the share view for shareKey again. Without data, for example when the preview
     * finishes without a result intent, the current page's view is shared again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case 1:
                if (data != null)
                {
                    String resultImagePath = data.getExtras().getString("shareImage");
                    if (resultImagePath.equalsIgnoreCase("imageTeamA"))
                    {
                        ShareUtil.getInstance(this,shareKey,this);
                        ShareUtil.share(this,shareTeamHomeView,null,shareKeyTeamA,rlyMatch);
                    }
                    else if (resultImagePath.equalsIgnoreCase("imageTeamB"))
                    {
                        ShareUtil.getInstance(this,shareKey,this);
                        ShareUtil.share(this,shareTeamVisitingView,null,shareKeyTeamB,rlyMatch);
                    }else
                    {
                        ShareUtil.getInstance(this,shareKey,this).showShareView(shareKey);
                    }
                }else
                {
                    if (currentTab == 0)
                    {
                        ShareUtil.getInstance(this,shareKey,this);
                        ShareUtil.share(this,shareHistoryView,null,shareKey,rlyMatch);
                    }
                    else if (currentTab == 1)
                    {
                        ShareUtil.getInstance(this,shareKey,this);
                        ShareUtil.share(this,shareCompareView,null,shareKey,rlyMatch);
                    }
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Releases the ShareUtil instance for shareKey and drops the three share views before
        // leaving. System.gc only requests a collection.
        ShareUtil.getInstance(this,shareKey,this).release();
        shareCompareView = null;
        shareTeamHomeView = null;
        shareTeamVisitingView = null;
        System.gc();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases again on destroy, which also covers exits that never pass through
        // onBackPressed.
        ShareUtil.getInstance(this,shareKey,this).release();
    }
}
