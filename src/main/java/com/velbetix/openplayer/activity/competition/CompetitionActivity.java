/*
 * Shows one competition. It fetches the competition's info for the id passed in the intent, then
 * builds a season picker, a four-page pager (schedule, clubs, data, competition info) and the
 * menus of the inherited bottom selector. The selected season id, match type, stage type and club
 * id are shared state that every fragment load is called with. Pull-to-refresh, load-more, the
 * season picker and the selector callbacks all route to the fragment of the current tab. The
 * adapter exists only after loadCompetition succeeds, so the refresh and load-more handlers test
 * pagerAdapter for null first. Season teams load separately and rebuild the selector menus when
 * they arrive.
 */
package com.velbetix.openplayer.activity.competition;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.velbetix.foundationmoudle.utils.DeviceUtil;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.foundationmoudle.utils.StringUtil;
import com.velbetix.foundationmoudle.view.CustomViewPager;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.SwipeBaseActivity;
import com.velbetix.openplayer.adapter.OPFragmentPagerAdapter;
import com.velbetix.openplayer.adapter.OPFragmentPagerItems;
import com.velbetix.openplayer.fragment.competition.ClubFragment;
import com.velbetix.openplayer.fragment.competition.CompetitionInfoFragment;
import com.velbetix.openplayer.fragment.competition.DataFragment;
import com.velbetix.openplayer.fragment.competition.SeasonScheduleFragment;
import com.velbetix.openplayer.http.entity.CompetitionBaseBean;
import com.velbetix.openplayer.http.entity.CompetitionSeasonTeamsBean;
import com.velbetix.openplayer.http.entity.SeasonBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;
import com.velbetix.openplayer.view.BottomSelectorView;
import com.velbetix.openplayer.view.FilterSpinner;
import com.velbetix.openplayer.view.SwipeRefreshAndLoadMoreLayout;
import com.velbetix.openplayer.view.share.ShareUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Listens to the start, middle and end slots of the inherited bottomSelector; the middle callback
 * does nothing.
 */
public class CompetitionActivity extends SwipeBaseActivity implements BottomSelectorView.onSelectEndListener,
		BottomSelectorView.onSelectMiddleListener,
		BottomSelectorView.onSelectStartListener {
	/**
	 * Filled by CompetitionActivity_ViewBinding; each stays null when the inflated layout lacks
	 * its id.
	 */
	@Nullable @BindView(R.id.rly_competition) RelativeLayout      rlyCompetition;
	@Nullable @BindView(R.id.img_competition_overview) ImageView imgCompetitionOverview;
	@Nullable @BindView(R.id.stl_competition) TabLayout           tabCompetition;
	@Nullable @BindView(R.id.viewpager_competition) CustomViewPager viewpagerCompetition;
	@Nullable @BindView(R.id.civ_competition_logo) ImageView      civCompetitionLogo;
	@Nullable @BindView(R.id.tv_competition_name) TextView        tvCompetitionName;
	@Nullable @BindView(R.id.tv_competition_des) TextView         tvCompetitionDes;
	@Nullable @BindView(R.id.tv_competition_season) TextView      tvCompetitionSeason;
	/**
	 * Null until the competition info arrives; page indices 0 to 3 are hard-coded throughout this
	 * class.
	 */
	private OPFragmentPagerAdapter pagerAdapter;
	private String competitionId;
	/**
	 * Starts as the first season's id and changes through the season picker; stays null if the
	 * first season has no id.
	 */
	private String seasonId;
	/**
	 * Set to "stage" when sorting by rounds and to "" otherwise; null until the first start pick.
	 */
	private String stageType;
	private CompetitionBaseBean competitionBean;
	private int    matchType;
	private FilterSpinner<SeasonBean>     seasonSpinner;
	/**
	 * Insertion order gives the start menu its order, time first and then rounds; the values are
	 * always empty.
	 */
	private LinkedHashMap<String, String> sortMap          = new LinkedHashMap<>();
	/**
	 * Maps a team's display name to its id, with the all-clubs entry first mapped to "".
	 */
	private LinkedHashMap<String, String> teamMap          = new LinkedHashMap<>();
	/**
	 * The last picked labels, re-applied by refreshBottomSelector after the menus are rebuilt.
	 */
	private String                        startText;
	private String                        endText;
	private int                           currentTab       = 0; // current viewpager tab
	/**
	 * Null until an end pick is made; then it holds the picked team's id, or "" for all clubs.
	 */
	private String                        clubId           = null; // query match team id
	private String                        selectedTeamId;
	/**
	 * Refilled in place on each competition load; the picker's positions index straight into this
	 * list.
	 */
	private ArrayList<SeasonBean>                 seasons = new ArrayList<>();
	/**
	 * Replaced on each season-teams response and used to rebuild teamMap.
	 */
	private ArrayList<CompetitionSeasonTeamsBean.ListBean> teams   = new ArrayList<>();

	@Override protected void initData(@Nullable Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// The layout must be inflated before the bound views below are touched.
		inflateScrollContent(R.layout.act_competition);

		imgCompetitionOverview.setAlpha(0.15f);
		hideToolbar();
		setSwipeTitle(getString(R.string.competition));
		competitionId = getIntent().getStringExtra("competition_id");

		// This call is asynchronous, so the listeners below can fire before pagerAdapter exists.
		loadCompetition();

		bottomSelector.setSelectStartListener(this);
		bottomSelector.setSelectMiddleListener(this);
		bottomSelector.setSelectEndListener(this);

		// 动态设置bottomSelector弹窗高度
		imgCompetitionOverview.getViewTreeObserver()
				.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					// Runs on every layout pass, so the popup's cap follows the header image. For
					// example, a 1920 px screen and a 600 px image give a 1320 px maximum.
					@Override public void onGlobalLayout() {
						bottomSelector.setPwMaxHeight(
								DeviceUtil.getScreenHeight() - imgCompetitionOverview.getMeasuredHeight());
					}
				});

		// 下拉刷新
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			// Reloads the first page of the current tab with the reset flag set. Before the info
			// loads, it only stops the spinner.
			@Override public void onRefresh() {
				if (pagerAdapter == null) {
					refreshLayout.setRefreshing(false);
					return;
				}
				if (currentTab == 0) { // 赛程
					SeasonScheduleFragment seasonScheduleFragment =
							(SeasonScheduleFragment) pagerAdapter.getFragment(0);
					// Empty paging ids with reset true ask for the schedule from the start,
					// keeping the current stage and club filters.
					seasonScheduleFragment.loadSchedule(true, seasonId, stageType, clubId, "", "");
					refreshLayout.setHasMore(true);
				} else if (currentTab == 1) { // 球队
					ClubFragment clubFragment = (ClubFragment) pagerAdapter.getFragment(1);
					clubFragment.loadTeams(true, seasonId, "0");
					refreshLayout.setHasMore(true);
				} else if (currentTab == 2) { //数据
					// The data page has its own inner tabs: 0 reloads team stats, 1 reloads goal
					// ranks and 2 reloads assist ranks.
					if (((DataFragment) pagerAdapter.getFragment(2)).getCurrentTab() == 0) {
						((DataFragment) pagerAdapter.getFragment(2)).loadTeamStats(true, seasonId, "");
					} else if (((DataFragment) pagerAdapter.getFragment(2)).getCurrentTab() == 1) {
						((DataFragment) pagerAdapter.getFragment(2)).loadGoalRanks(true);
					} else if (((DataFragment) pagerAdapter.getFragment(2)).getCurrentTab() == 2) {
						((DataFragment) pagerAdapter.getFragment(2)).loadAssistRanks(true);
					}
				} else if (currentTab == 3) { //赛事信息
					// The info tab has nothing to reload, so only the spinner is stopped.
					refreshLayout.setRefreshing(false);
				}
			}
		});
		// 加载更多
		refreshLayout.setOnLoadListener(new SwipeRefreshAndLoadMoreLayout.OnLoadListener() {
			// Asks the current tab's fragment for its next page with the reset flag false, passing
			// the fragment's own paging ids.
			@Override public void onLoadMore() {
				if (pagerAdapter == null) {
					refreshLayout.setLoading(false);
					return;
				}
				if (currentTab == 0) { // 赛程
					SeasonScheduleFragment seasonScheduleFragment =
							(SeasonScheduleFragment) pagerAdapter.getFragment(0);
					seasonScheduleFragment.loadSchedule(false, seasonId, stageType, clubId,
							seasonScheduleFragment.getLastId(), seasonScheduleFragment.getFirstId());
					// Puts the layout into its loading state while the fragment fetches the next
					// page.
					refreshLayout.setLoading(true);
				} else if (currentTab == 1) { // 球队
					ClubFragment clubFragment = (ClubFragment) pagerAdapter.getFragment(1);
					clubFragment.loadTeams(false, seasonId, clubFragment.getLastId());
					refreshLayout.setLoading(true);
				} else if (currentTab == 2) { //数据
					if (((DataFragment) pagerAdapter.getFragment(2)).getCurrentTab() == 0) {
						((DataFragment) pagerAdapter.getFragment(2)).loadTeamStats(false, seasonId, "");
					} else if (((DataFragment) pagerAdapter.getFragment(2)).getCurrentTab() == 1) {
						((DataFragment) pagerAdapter.getFragment(2)).loadGoalRanks(false);

					} else if (((DataFragment) pagerAdapter.getFragment(2)).getCurrentTab() == 2) {
						((DataFragment) pagerAdapter.getFragment(2)).loadAssistRanks(false);
					}
				}
			}
		});
	}

	/**
	 * 加载赛事信息
	 */
	private void loadCompetition() {
		// Fetches on the IO scheduler and delivers on the main thread, so onSuccess can touch
		// views.
		NetTask.getService(true)
		          .getCompetitionInfo(competitionId)
		          .subscribeOn(Schedulers.io())
				  .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<CompetitionBaseBean>(this) {
			@Override protected void onSuccess(CompetitionBaseBean bean) {
				// loadState 0 or 1 becomes 3; any other value is left as it is.
				if (loadState == 0) {
					loadState = 3;
				} else if (loadState == 1) {
					loadState = 3;
				}
				competitionBean = bean;
				// The order matters. Seasons are refilled before the picker reads them, the picker
				// sets seasonId before the pager bundles copy it, and the pager is built before
				// updateInfoFragment asks it for page 3.
				seasons.clear();
				seasons.addAll(bean.seasons);
				setupSeasonSpinner();
				setupViewPager();
				// The share action is shown only once there is a competition to share.
				setSwipeRight1(getString(R.string.share));
				showCompetitionInfo(competitionBean);
				updateInfoFragment(competitionBean);
			}
		});
	}

	/**
	 * 初始化赛季选择弹窗
	 */
	private void setupSeasonSpinner() {
		// A new picker is built over seasons on each load.
		seasonSpinner = new FilterSpinner<>(this, seasons, seasonItemListener);
		seasonSpinner.setOnDismissListener(seasonDismissListener);
		// The first season is chosen only when it exists and has an id; otherwise seasonId keeps
		// its old value and no teams are requested.
		if (seasons != null && !seasons.isEmpty() && !TextUtils.isEmpty(seasons.get(0).id)) {
			seasonId = seasons.get(0).id;
			matchType = seasons.get(0).match_type;
			tvCompetitionSeason.setText(StringUtil.isEmpty(seasons.get(0).name) ? "" : seasons.get(0).name);
			// Passes an empty model string.
			loadSeasonTeams(seasonId, "");
		}
	}

	public String getSeasonId() {
		return seasonId;
	}

	private void showCompetitionInfo(CompetitionBaseBean bean) {
		// Integer.MIN_VALUE is Glide's original-size value, so the logo is not resized to the view
		// before display. It is cached on disk in every form.
		Glide.with(this)
				.load(bean.logo_uri)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.override(Integer.MIN_VALUE, Integer.MIN_VALUE)
				.placeholder(R.drawable.ic_blank_competition)
				.into(civCompetitionLogo);
		// Turns a literal backslash-n in the name into a line break. For example, the text
		// Premier\nLeague shows on two lines.
		tvCompetitionName.setText(bean.name.replace("\\n", "\n"));
	}

	/**
	 * 更新 「赛事信息」界面
	 */
	private void updateInfoFragment(CompetitionBaseBean bean) {
		// Skipped when the adapter has no fragment at index 3 yet.
		if (pagerAdapter.getFragment(3) != null) {
			((CompetitionInfoFragment) pagerAdapter.getFragment(3)).bindCompetitionInfo(bean);
		}
	}

	public CompetitionBaseBean getCompetitionBean() {
		return competitionBean;
	}

	private void setupViewPager() {
		// Each bundle copies seasonId as it is now. Later season changes reach the fragments only
		// through the load calls in this class, not through these arguments.
		pagerAdapter = new OPFragmentPagerAdapter(getSupportFragmentManager(),
				OPFragmentPagerItems.with(this)
						.add(getString(R.string.season), SeasonScheduleFragment.class,
								new Bundler().putString("season_id", seasonId)
										.putSerializable("team", teamMap)
										.get())
						.add(getString(R.string.club), ClubFragment.class,
								new Bundler().putString("season_id", seasonId).get())
						.add(getString(R.string.data), DataFragment.class,
								new Bundler().putString("season_id", seasonId).get())
						.add(getString(R.string.competition_info), CompetitionInfoFragment.class,
								new Bundler().putString("season_id", seasonId).putInt("match_type", matchType).get())
						.build());
		viewpagerCompetition.setAdapter(pagerAdapter);
		tabCompetition.setupWithViewPager(viewpagerCompetition); // must after setAdapter
		viewpagerCompetition.setCurrentItem(0);

		viewpagerCompetition.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Keeps currentTab in step with the pager so refresh, load-more and the selector
				// callbacks address the visible fragment.
				currentTab = position;
				updateSelectorForTab(position);

				// Logs teamMap's size on each page change.
				LogUtil.debug("mapEnd size " + teamMap.size());
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	public int getMatchType() {
		return matchType;
	}

	/**
	 * Rebuilds the menus for the current tab, then restores the last picked labels, if any.
	 */
	private void refreshBottomSelector() {
		updateSelectorForTab(currentTab);

		if (!TextUtils.isEmpty(startText)) {
			bottomSelector.setTvBottomSelectStartText(startText);
		}
		if (!TextUtils.isEmpty(endText)) {
			bottomSelector.setTvBottomSelectEndText(endText);
		}
	}

	/**
	 * 更新每个tab位置显示的FlyMenu
	 */
	private void updateSelectorForTab(int currentTab) {
		// Tabs 1 and 3 hide the selector; any other index changes nothing.
		if (currentTab == 0) { // 赛程
			setupScheduleSelector();
		} else if (currentTab == 1) { // 球队
			setFlyBottomSelectorVisibility(View.GONE);
		} else if (currentTab == 2) { //数据
			setupDataSelector();
		} else if (currentTab == 3) { //赛事信息
			setFlyBottomSelectorVisibility(View.GONE);
		}
	}

	private void setupScheduleSelector() {
		setFlyBottomSelectorVisibility(View.VISIBLE);
		bottomSelector.setFlyMiddleVisibility(View.GONE);
		bottomSelector
				.setBottomPrompt(getString(R.string.sort_by_time), getString(R.string.club));
		bottomSelector.setItemNumberVisibility(false);
		// Re-putting the same keys overwrites them, so repeated calls never duplicate the sort
		// entries.
		sortMap.put(getString(R.string.sort_by_time), "");
		sortMap.put(getString(R.string.sort_by_rounds), "");
		bottomSelector.setStartMap(sortMap);

		// Rebuilt from scratch each time. Two teams with the same display name collapse into one
		// entry that holds the later team's id.
		teamMap.clear();
		teamMap.put(getString(R.string.all_club), "");
		if (teams.size() > 0) {
			for (CompetitionSeasonTeamsBean.ListBean team : teams) {
				System.out.println("add team: " + (!TextUtils.isEmpty(team.short_name) ? team.short_name : team.name));
				// The short name is preferred, with the full name used when it is empty.
				teamMap.put(!TextUtils.isEmpty(team.short_name) ? team.short_name : team.name, team.id);
			}
		}
		bottomSelector.setEndMap(teamMap);
	}

	private void setupDataSelector() {
		setFlyBottomSelectorVisibility(View.VISIBLE);
		bottomSelector.setFlyMiddleVisibility(View.VISIBLE);

		bottomSelector.setCurrentSelect(13);
		bottomSelector.setBottomPrompt(getString(R.string.list_integral), getString(R.string.list_shooter), getString(R.string.list_assists));
		// On the data tab all three slot maps are cleared and only the three prompts remain.
		bottomSelector.setStartMap(null);
		bottomSelector.setMiddleMap(null);
		bottomSelector.setEndMap(null);
	}

	/**
	 * Hands the base class the tab layout, pager and header image it works with.
	 */
	@Override
	protected TabLayout getTabLayout() {
		return tabCompetition;
	}

	@Override
	protected ViewPager getViewPager() {
		return viewpagerCompetition;
	}

	@Override
	protected View getOverviewImage() {
		return imgCompetitionOverview;
	}

	@OnClick({R.id.iv_swipe_back, R.id.tv_swipe_right1, R.id.tv_competition_season})
	@Optional
	@Override
	public void onClick(View v) {
		// The base handler runs first; the cases below then handle only this screen's three ids.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.iv_swipe_back:
				onBackPressed();
				break;
			case R.id.tv_swipe_right1:
				// Shares the header layout, using the current tab's fragment as text. This needs
				// the pager built.
				ShareUtil.share(this, rlyCompetition, null, pagerAdapter.getFragment(currentTab).toString(), rlyCompetition);
				break;
			case R.id.tv_competition_season:
				// The popup is sized to the season label's width and dropped below it. The up
				// arrow is swapped back by seasonDismissListener.
				seasonSpinner.setWidth(tvCompetitionSeason.getWidth());
				seasonSpinner.showAsDropDown(tvCompetitionSeason);
				tvCompetitionSeason.setCompoundDrawablesWithIntrinsicBounds(null, null,
						getResources().getDrawable(R.drawable.ic_default_arrow_up), null);
				break;
		}
	}

	/**
	 * The seasonId parameter shadows the field. On success the team list is replaced and the
	 * selector menus are rebuilt.
	 */
	private void loadSeasonTeams(String seasonId, String model) {
		NetTask.getService(true)
		          .getSeasonTeams(seasonId, model, 100)
		          .subscribeOn(Schedulers.io())
				  .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<CompetitionSeasonTeamsBean>(this) {
			@Override protected void onSuccess(CompetitionSeasonTeamsBean bean) {
				teams.clear();
				teams.addAll(bean.list);
				refreshBottomSelector();
			}
		});
	}

	public LinkedHashMap<String, String> getTeamMap() {
		return teamMap;
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open selector popup, and leaves the screen only when none is
		// showing.
		if (getBottomSelector().getPW() != null && getBottomSelector().getPW().isShowing()) {
			getBottomSelector().getPW().dismiss();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * On the schedule tab the sort choice sets stageType and reloads with the reset flag; on the
	 * data tab only the label is stored.
	 */
	@Override public void onStartSelected(String text, int position) {
		if (currentTab == 0) { // 赛程
			startText = text;
			// Compares against the localized rounds label, ignoring case.
			if (getString(R.string.sort_by_rounds).equalsIgnoreCase(text)) {
				stageType = "stage";
			} else {
				stageType = "";
			}
			SeasonScheduleFragment seasonScheduleFragment =
					(SeasonScheduleFragment) pagerAdapter.getFragment(0);
			seasonScheduleFragment.loadSchedule(true, seasonId, stageType, clubId, seasonScheduleFragment.getLastId(), seasonScheduleFragment.getFirstId());
			refreshLayout.setHasMore(true);
		} else if (currentTab == 2) { //数据
			endText = text;
		}
	}

	@Override public void onMiddleSelected(String text, int position) {

	}

	@Override public void onEndSelected(String text, int position) {
		if (currentTab == 0) { // 赛程
			// Looks up the id by the shown label: all clubs gives "" and an unknown label gives
			// null. The schedule then reloads from cursors "0".
			clubId = teamMap.get(text);
			SeasonScheduleFragment fragment = (SeasonScheduleFragment) pagerAdapter.getFragment(currentTab);
			fragment.loadSchedule(true, seasonId, stageType, clubId, "0", "0");
			refreshLayout.setHasMore(true);
		} else if (currentTab == 2) { //数据
		}
	}

	public String getClubId() {
		return clubId;
	}

	public String getSelectedTeamId() {
		return selectedTeamId;
	}

	public String getStageType() {
		return stageType;
	}

	/**
	 * 赛季选择器单项点击监听
	 */
	private AdapterView.OnItemClickListener seasonItemListener = new AdapterView.OnItemClickListener() {
		@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The position is used as an index into seasons, so the picker must list the seasons
			// in the same order.
			seasonId = seasons.get(position).id;
			matchType = seasons.get(position).match_type;
			tvCompetitionSeason.setText(StringUtil.isEmpty(seasons.get(position).name) ? "" : seasons.get(position).name);
			loadSeasonTeams(seasonId, "");
			seasonSpinner.dismiss();

			if (currentTab == 0) { //赛程
				SeasonScheduleFragment fragment = (SeasonScheduleFragment) pagerAdapter.getFragment(0);
				fragment.loadSchedule(true, seasonId, stageType, clubId, "0", "0");
				refreshLayout.setHasMore(true);
			} else if (currentTab == 1) { //球队
				ClubFragment clubFragment = (ClubFragment) pagerAdapter.getFragment(1);
				clubFragment.loadTeams(true, seasonId, "0");
				refreshLayout.setHasMore(true);
			} else if (currentTab == 2) { //数据
				DataFragment dataFragment = (DataFragment) pagerAdapter.getFragment(2);
				// The data tab always reloads team stats here, whichever inner tab is showing.
				dataFragment.loadTeamStats(true, seasonId, "");
			} else if (currentTab == 3) { //赛事信息
				refreshLayout.setRefreshing(false);
			}
		}
	};

	/**
	 * 赛季选择器dismiss监听，消失的时候恢复向下箭头
	 */
	private PopupWindow.OnDismissListener seasonDismissListener = new PopupWindow.OnDismissListener() {
		// Puts the down arrow back whenever the picker closes, however it was dismissed.
		@Override public void onDismiss() {
			tvCompetitionSeason.setCompoundDrawablesWithIntrinsicBounds(null, null,
					getResources().getDrawable(R.drawable.ic_default_arrow_down), null);
		}
	};
}
