/*
 * Shows one player's profile: it reads the player id and starting tab from the intent, loads the
 * player and the match filters in parallel, fills the header, and only after the player arrives
 * builds the three tabs (data, club, match). pagerAdapter exists only once that player request has
 * succeeded, and the refresh, load-more and selector callbacks all reach the fragments through it.
 * Pull-to-refresh and load-more go to the fragment of the current tab. The bottom selector's year
 * and sort picks become selectedYear and sortKey and reload the match tab. Sharing goes through
 * ShareUtil under refreshKey, which is released on destroy.
 */
package com.velbetix.openplayer.activity.player;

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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.velbetix.foundationmoudle.utils.DeviceUtil;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.foundationmoudle.view.CustomViewPager;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.ShareMatchPreviewActivity;
import com.velbetix.openplayer.activity.SwipeBaseActivity;
import com.velbetix.openplayer.adapter.OPFragmentPagerAdapter;
import com.velbetix.openplayer.adapter.OPFragmentPagerItem;
import com.velbetix.openplayer.adapter.OPFragmentPagerItems;
import com.velbetix.openplayer.fragment.player.PlayerClubFragment;
import com.velbetix.openplayer.fragment.player.PlayerDataFragment;
import com.velbetix.openplayer.fragment.player.PlayerMatchFragment;
import com.velbetix.openplayer.http.entity.PlayerBean;
import com.velbetix.openplayer.http.entity.PlayerFiltersBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.view.BottomSelectorView;
import com.velbetix.openplayer.view.CircleImageView;
import com.velbetix.openplayer.view.OPScrollView;
import com.velbetix.openplayer.view.SwipeRefreshAndLoadMoreLayout;
import com.velbetix.openplayer.view.share.SharePlayerDataView;
import com.velbetix.openplayer.view.share.ShareUtil;
import com.velbetix.openplayer.view.share.ShareView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayerActivity extends SwipeBaseActivity implements BottomSelectorView.onSelectEndListener,
    BottomSelectorView.onSelectStartListener, ShareView.ShareViewClickListener {

  /**
   * Each view is bound as optional, so a view missing from the layout leaves its field null
   * instead of failing the bind.
   */
  @Nullable @BindView(R.id.rly_player) RelativeLayout rlyPlayer;
  @Nullable @BindView(R.id.img_player_overview) ImageView imgPlayerOverView;
  @Nullable @BindView(R.id.civ_player_avatar) CircleImageView civPlayerAvatar;
  @Nullable @BindView(R.id.tv_player_name) TextView tvPlayerName;
  @Nullable @BindView(R.id.tv_player_personal_info) TextView tvPlayerPersonalInfo;
  @Nullable @BindView(R.id.tv_player_club) TextView tvPlayerClub;
  @Nullable @BindView(R.id.tv_player_num) TextView tvPlayerNum;
  @Nullable @BindView(R.id.stl_player) TabLayout tabPlayer;
  @Nullable @BindView(R.id.viewpager_player) CustomViewPager viewpagerPlayer;

  /**
   * Not assigned in this class; passed as-is to ShareUtil.share as the view to share.
   */
  public SharePlayerDataView sharePlayerView;
  public SwipeRefreshAndLoadMoreLayout refreshLayout;

  private OPFragmentPagerAdapter pagerAdapter;
  /**
   * Year label to "<count> <match_count text>", filled from the server's by_year options;
   * LinkedHashMap keeps server order for the selector list.
   */
  private LinkedHashMap<String, String> startYearMap = new LinkedHashMap<>();
  /**
   * Display text to "sort". Every key maps to the same value, so the picked text alone identifies
   * the choice and updateSortKey turns it into an API key. Insertion order sets the list order.
   */
  private LinkedHashMap<String, String> endSortMap = new LinkedHashMap<>();
  private String playerId;
  private int currentItem;
  private PlayerBean player;
  /**
   * Only ever reset to 0 here, when a year entry is picked in the start list.
   */
  private int startIndex = 0;

  /**
   * null means no year filter, including range entries containing "-"; passed straight to
   * loadMatches.
   */
  private String selectedYear = null;
  /**
   * null means default order; set only by updateSortKey.
   */
  private String sortKey = null;
  private String selectedSortText;
  /**
   * Built from pageName, the tab index and the current millis, so a new value is made on every tab
   * switch and data-tab refresh. ShareUtil is looked up and released by this key.
   */
  public String refreshKey;

  /**
   * Order matters: the layout must be inflated before refreshLayout and sclSwipe are looked up,
   * and playerId must be read from the intent before loadPlayer and loadFilters use it. A missing
   * current_item opens tab 0.
   */
  @Override protected void initData(@Nullable Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    inflateScrollContent(R.layout.act_player);
    refreshLayout = (SwipeRefreshAndLoadMoreLayout) findViewById(R.id.scrl_swipe);
    sclSwipe = (OPScrollView) findViewById(R.id.scl_swipe);
    selectedSortText = getString(R.string.default_prompt);
    imgPlayerOverView.setAlpha(0.15f);
    setTitleText(getString(R.string.player));
    playerId = getIntent().getStringExtra("player_id");
    currentItem = getIntent().getIntExtra("current_item", 0);
    hideToolbar();
    setupBottomSelector();
    loadPlayer();
    loadFilters();
    // First key for this visit; later rebuilt on each tab switch and each data-tab refresh.
    refreshKey = pageName + currentItem + System.currentTimeMillis();
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // Tabs 1 and 2 reload their list from the start and call setHasMore(true) so load-more
        // works again after the refresh. Tab 0 gets a new refreshKey before its fragment re-runs
        // initFlags.
        if (currentItem == 0) {
          refreshKey = pageName + currentItem + System.currentTimeMillis();
          ((PlayerDataFragment) pagerAdapter.getFragment(currentItem)).initFlags();
        } else if (currentItem == 1) {
          ((PlayerClubFragment) pagerAdapter.getFragment(currentItem)).loadTeams(true, 0);
          refreshLayout.setHasMore(true);
        } else if (currentItem == 2) {
          ((PlayerMatchFragment) pagerAdapter.getFragment(currentItem)).loadMatches(selectedYear, true, sortKey);
          refreshLayout.setHasMore(true);
        }
      }
    });

    refreshLayout.setOnLoadListener(new SwipeRefreshAndLoadMoreLayout.OnLoadListener() {
      @Override public void onLoadMore() {
        // Load-more applies to the list tabs only, and tab 0 ignores it. Clubs continue from the
        // last loaded id, and matches continue with the same year and sort. setLoading(true) marks
        // a load in progress.
        if (currentItem == 1) {
          ((PlayerClubFragment) pagerAdapter.getFragment(currentItem)).loadTeams(false,
              ((PlayerClubFragment) pagerAdapter.getFragment(currentItem)).getLastId());
          refreshLayout.setLoading(true);
        } else if (currentItem == 2) {
          ((PlayerMatchFragment) pagerAdapter.getFragment(currentItem)).loadMatches(selectedYear, false, sortKey);
          refreshLayout.setLoading(true);
        }
      }
    });
  }

  @Override public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (hasFocus) {
      // The overview image's measured height is read here, after layout. The popup gets the screen
      // height minus that height plus 10 px, e.g. 1920 - 600 + 10 = 1330.
      bottomSelector.setPwMaxHeight(DeviceUtil.getScreenHeight() - imgPlayerOverView.getMeasuredHeight() + 10);
    }
  }

  /**
   * Page order is fixed: 0 data, 1 club, 2 match. The currentItem checks and getFragment(2) calls
   * depend on these indices. Only the data page receives gender.
   */
  private void setupViewPager(int gender) {
    OPFragmentPagerItems pages = new OPFragmentPagerItems(this);
    pages.add(OPFragmentPagerItem.create(getString(R.string.data), PlayerDataFragment.class,
        new Bundler().putString("player_id", playerId).putInt("gender", gender).get()));

    pages.add(OPFragmentPagerItem.create(getString(R.string.club), PlayerClubFragment.class,
        new Bundler().putString("player_id", playerId).get()));

    pages.add(OPFragmentPagerItem.create(getString(R.string.match), PlayerMatchFragment.class,
        new Bundler().putString("player_id", playerId).get()));

    pagerAdapter = new OPFragmentPagerAdapter(getSupportFragmentManager(), pages);

    viewpagerPlayer.setAdapter(pagerAdapter);
    tabPlayer.setupWithViewPager(viewpagerPlayer);
    viewpagerPlayer.setCurrentItem(currentItem);
    // The page listener is added after setCurrentItem and so would not fire for the first page;
    // the actions for the starting tab are applied here directly.
    updatePageActions(currentItem);
    viewpagerPlayer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override public void onPageSelected(int position) {
        currentItem = position;
        // Each tab switch gets a fresh key, so ShareUtil is later looked up under a key not used
        // before.
        refreshKey = pageName + currentItem + System.currentTimeMillis();
        updatePageActions(currentItem);
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * The bottom selector appears only on the match tab, and the share button only on the data tab.
   * Any other position changes nothing.
   */
  private void updatePageActions(int position) {
    switch (position) {
      case 0:
        setFlyBottomSelectorVisibility(View.GONE);
        setSwipeRight1(getString(R.string.share));
        break;
      case 1:
        setFlyBottomSelectorVisibility(View.GONE);
        hideSwipeRight1();
        break;
      case 2:
        setFlyBottomSelectorVisibility(View.VISIBLE);
        hideSwipeRight1();
        break;
    }
  }

  private void loadPlayer() {
    refreshLayout.setRefreshing(true);
    // The request runs on the io scheduler and its result is delivered on the main thread, so the
    // view updates in onSuccess run on the UI thread. Only the success path is handled here.
    // Success stops the spinner, binds the header and builds the tabs.
    NetTask.getService(true)
        .getPlayer(playerId, null)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RxSubscribe<PlayerBean>(this) {
          @Override protected void onSuccess(PlayerBean playerBean) {
            player = playerBean;
            refreshLayout.setRefreshing(false);
            bindPlayer(playerBean);
            setupViewPager(playerBean.gender);
          }
        });
  }

  private void bindPlayer(final PlayerBean playerBean) {
    // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the avatar is decoded at full size. It is set
    // on the circle view by hand through a SimpleTarget.
    Glide.with(this)
        .load(playerBean.avatar_uri)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
        .placeholder(R.drawable.ic_player_avatar)
        .into(new SimpleTarget<GlideDrawable>() {
          @Override public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
            civPlayerAvatar.setImageDrawable(glideDrawable);
          }
        });
    tvPlayerName.setText(playerBean.name);
    // With no area, the info text holds only age, height and weight. City is preferred over
    // country. Age, height and weight are each prefixed by "  |  ", so with neither city nor
    // country the text begins with that separator.
    {
      // E.g. area null, age "25", height "180", weight empty gives "  |  <age text>  |
      // <height>cm", with each number passed through StringUtil.formatNumber first.
      StringBuffer sb = new StringBuffer();
      if (playerBean.area != null) {
        if (!TextUtils.isEmpty(playerBean.area.city)) {
          sb.append(playerBean.area.city);
        } else if (!TextUtils.isEmpty(playerBean.area.country)){
          sb.append(playerBean.area.country);
        }
      }
      if (!TextUtils.isEmpty(playerBean.age)) {
        sb.append("  |  " + StringUtil.formatNumber(playerBean.age) + getString(R.string.age));
      }

      if (!TextUtils.isEmpty(playerBean.height)) {
        sb.append("  |  " + StringUtil.formatNumber(playerBean.height) + "cm");
      }

      if (!TextUtils.isEmpty(playerBean.weight)) {
        sb.append("  |  " + StringUtil.formatNumber(playerBean.weight) + "kg");
      }

      tvPlayerPersonalInfo.setText(sb);
    }
    // Club and shirt number are cleared; nothing in this class fills them.
    tvPlayerClub.setText("");
    tvPlayerNum.setText("");
  }

  private void setupBottomSelector() {
    bottomSelector.setSelectStartListener(this);
    bottomSelector.setSelectEndListener(this);
    // Both selector lists report back to this activity. The middle selector is hidden.
    bottomSelector.setFlyMiddleVisibility(View.GONE);
  }

  private void loadFilters() {
    NetTask.getService(true)
        .getPlayerFilters(playerId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
          }

          @Override public void onNext(Object o) {
            onFiltersLoaded((ArrayList<PlayerFiltersBean>) o);
          }

          public void onFiltersLoaded(ArrayList<PlayerFiltersBean> filtersBeanList) {
            applyFilters(filtersBeanList);
          }
        });
  }

  private void applyFilters(ArrayList<PlayerFiltersBean> filtersBeanList) {
    // Only the first filter group is read, and only a by_year group fills the year map. E.g. label
    // "2016" with count 12 stores "12 " plus the match_count text under "2016".
    PlayerFiltersBean filtersBean = filtersBeanList.get(0);
    if ("by_year".equalsIgnoreCase(filtersBean.type)) {
      for (int i = 0; i < filtersBean.options.size(); i++) {
        startYearMap.put(filtersBean.options.get(i).label, filtersBean.options.get(i).count + " " + getString
            (R.string.match_count));
      }
    }

    bottomSelector.setStartMap(startYearMap);
    // The start button shows the first option's label. It falls back to the years text when that
    // label is empty or there are no options.
    if (filtersBean.options.size() >= 1) {
      bottomSelector.setTvBottomSelectStartText(
          !TextUtils.isEmpty(filtersBean.options.get(0).label) ? filtersBean.options.get(0).label : getString(R.string
              .years));
    } else {
      bottomSelector.setTvBottomSelectStartText(getString(R.string.years));
    }
    bottomSelector.setTvBottomSelectEndText(getString(R.string.sort_default));

    // This first entry contains the default_prompt text, so picking it makes updateSortKey set
    // sortKey to null.
    endSortMap.put(getString(R.string.default_prompt) + getString(R.string.sort_match_time_reverse), "sort");
    endSortMap.put(getString(R.string.goal), "sort");
    endSortMap.put(getString(R.string.shot), "sort");
    endSortMap.put(getString(R.string.appearance_time), "sort");
    endSortMap.put(getString(R.string.rating), "sort");
    endSortMap.put(getString(R.string.assists), "sort");
    endSortMap.put(getString(R.string.shot_on), "sort");
    endSortMap.put(getString(R.string.shot_off), "sort");
    endSortMap.put(getString(R.string.shot_woodwork), "sort");
    endSortMap.put(getString(R.string.shot_rate), "sort");
    endSortMap.put(getString(R.string.passing), "sort");
    endSortMap.put(getString(R.string.passing_success), "sort");
    endSortMap.put(getString(R.string.passing_success_rate), "sort");
    endSortMap.put(getString(R.string.tackle), "sort");
    endSortMap.put(getString(R.string.interception), "sort");
    endSortMap.put(getString(R.string.block), "sort");
    endSortMap.put(getString(R.string.clearance), "sort");
    endSortMap.put(getString(R.string.save), "sort");

    bottomSelector.setEndMap(endSortMap);
    bottomSelector.selectIndex(13, 0);
    bottomSelector.selectIndex(11, 0);
  }

  @Override protected TabLayout getTabLayout() {
    return tabPlayer;
  }

  @Override protected ViewPager getViewPager() {
    return viewpagerPlayer;
  }

  @Override protected View getOverviewImage() {
    return imgPlayerOverView;
  }

  /**
   * Super runs first, then back or share. Share uses the current refreshKey and rlyPlayer.
   */
  @Override @OnClick({ R.id.iv_swipe_back, R.id.tv_swipe_right1 }) @Optional public void onClick(View view) {
    super.onClick(view);
    switch (view.getId()) {
      case R.id.iv_swipe_back:
        onBackPressed();
        break;
      case R.id.tv_swipe_right1:
        ShareUtil.share(this, sharePlayerView, this, refreshKey, rlyPlayer);
        break;
    }
  }

  /**
   * replaceAll treats the year text as a regular expression. With Y the year text: "2016Y" becomes
   * "2016", and a range like "2015-2016Y" becomes null, meaning all years. Text without Y passes
   * through unchanged and keeps startIndex as it was. Either way the match tab reloads from the
   * start.
   */
  @Override public void onStartSelected(String text, int index) {
    selectedYear = text;
    if (text.contains(getString(R.string.year))) {
      if (text.contains("-")) {
        selectedYear = null;
      } else {
        selectedYear = text.replaceAll(getString(R.string.year), "");
      }
      setStartIndex(0);
    }
    ((PlayerMatchFragment) pagerAdapter.getFragment(2)).loadMatches(selectedYear, true, sortKey);
  }

  /**
   * The raw text is kept for getSelectedSortText, then mapped to a key; the match tab reloads from
   * the start with it.
   */
  @Override public void onEndSelected(String text, int index) {
    selectedSortText = text;
    updateSortKey(text);
    ((PlayerMatchFragment) pagerAdapter.getFragment(2)).loadMatches(selectedYear, true, sortKey);
  }

  private void updateSortKey(String text) {
    // Empty text, or text containing the default prompt, clears the sort. Otherwise the text must
    // equal a label ignoring case, e.g. the goal text gives "goal". Unknown text leaves sortKey as
    // it was.
    if (StringUtil.isEmpty(text) || text.contains(getString(R.string.default_prompt))) {
      sortKey = null;
    } else if (text.equalsIgnoreCase(getString(R.string.goal))) {
      sortKey = "goal";
    } else if (text.equalsIgnoreCase(getString(R.string.shot))) {
      sortKey = "shot";
    } else if (text.equalsIgnoreCase(getString(R.string.appearance_time))) {
      sortKey = "playing_minutes";
    } else if (text.equalsIgnoreCase(getString(R.string.rating))) {
      sortKey = "avg_rating";
    } else if (text.equalsIgnoreCase(getString(R.string.assists))) {
      sortKey = "goal_assist";
    } else if (text.equalsIgnoreCase(getString(R.string.shot_on))) {
      sortKey = "shot_on_target";
    } else if (text.equalsIgnoreCase(getString(R.string.shot_off))) {
      sortKey = "shot_off_target";
    } else if (text.equalsIgnoreCase(getString(R.string.shot_woodwork))) {
      sortKey = "woodwork";
    } else if (text.equalsIgnoreCase(getString(R.string.shot_rate))) {
      sortKey = "shooting_accuracy";
    } else if (text.equalsIgnoreCase(getString(R.string.passing))) {
      sortKey = "pass";
    } else if (text.equalsIgnoreCase(getString(R.string.passing_success))) {
      sortKey = "successful_pass";
    } else if (text.equalsIgnoreCase(getString(R.string.passing_success_rate))) {
      sortKey = "passing_accuracy";
    } else if (text.equalsIgnoreCase(getString(R.string.tackle))) {
      sortKey = "tackle_won";
    } else if (text.equalsIgnoreCase(getString(R.string.interception))) {
      sortKey = "interception";
    } else if (text.equalsIgnoreCase(getString(R.string.block))) {
      sortKey = "block";
    } else if (text.equalsIgnoreCase(getString(R.string.clearance))) {
      sortKey = "clearance";
    } else if (text.equalsIgnoreCase(getString(R.string.save))) {
      sortKey = "save";
    }
  }

  @Override public void onShareClick(String shareViewPath) {
    // Request code 1 ties the result back to the case handled in onActivityResult; showSwitch
    // false is passed to the preview.
    Intent intent = new Intent(this, ShareMatchPreviewActivity.class).putExtra("shareViewPath", shareViewPath)
        .putExtra("showSwitch", false);
    startActivityForResult(intent, 1);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 1:// preview closed without a result: prepare the share content again
        if (data == null) {
          // ShareUtil is looked up again under the same refreshKey that the share call then uses.
          ShareUtil.getInstance(this, refreshKey, this);
          ShareUtil.share(this, sharePlayerView, this, refreshKey, rlyPlayer);
        }
        break;

      default:
        break;
    }
  }

  @Override public void onBackPressed() {
    // A showing selector popup absorbs the first back press; only the next one leaves the
    // activity.
    if (getBottomSelector().getPW() != null && getBottomSelector().getPW().isShowing()) {
      getBottomSelector().getPW().dismiss();
    } else {
      super.onBackPressed();
    }
  }

  public int getStartIndex() {
    return startIndex;
  }

  public void setStartIndex(int startIndex) {
    this.startIndex = startIndex;
  }

  public String getSelectedYear() {
    return selectedYear;
  }

  public String getSortKey() {
    return sortKey;
  }

  public String getSelectedSortText() {
    return selectedSortText;
  }

  public int getCurrentItem() {
    return currentItem;
  }

  /**
   * null until the player request succeeds.
   */
  public PlayerBean getPlayer() {
    return player;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Releases the ShareUtil instance stored under the refreshKey current at destroy time.
    ShareUtil.getInstance(this, refreshKey, this).release();
  }
}
