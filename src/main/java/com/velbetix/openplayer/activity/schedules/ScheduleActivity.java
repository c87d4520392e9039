/*
 * Shows a player's schedule as two tabs, upcoming and past matches, each backed by a fragment that
 * receives the same player_id. initData reads the id from the intent and starts one fixture
 * request. Only when that request succeeds does setupViewPager build the pager, so the tabs appear
 * after the network reply, and the reply decides which tab opens first.
 */
package com.velbetix.openplayer.activity.schedules;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.fragment.schedule.ScheduleFixtureFragment;
import com.velbetix.openplayer.fragment.schedule.SchedulePlayedFragment;
import com.velbetix.openplayer.http.entity.SchedulesFixtureBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScheduleActivity extends BaseActivity {
  @Nullable @BindView(R.id.stl_schedule) TabLayout stlSchedule;
  @Nullable @BindView(R.id.viewpager_schedule) ViewPager viewpagerSchedule;

  /**
   * Read from the player_id intent extra and null when the extra is absent; it is passed unchanged
   * to the fixture request and to both fragments.
   */
  private String playerId;

  private FragmentPagerItemAdapter pagerAdapter;

  @Override protected void initData(@Nullable Bundle savedInstanceState) {
    setMidLayout(R.layout.act_schedule);
    setTitleText(getString(R.string.my_schedule));

    playerId = getIntent().getStringExtra("player_id");

    loadSchedules();
  }

  /**
   * 加载赛程列表
   */
  private void loadSchedules() {
    // The request runs on the io scheduler and its result is delivered on the main thread, because
    // onSuccess goes on to create the adapter and touch the pager and tab views.
    NetTask.getService(true)
        .getSchedulesFixture(playerId, 10, "")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RxSubscribe<SchedulesFixtureBean>(this) {
          @Override protected void onSuccess(final SchedulesFixtureBean schedulesFixtureBean) {
            // Open the history tab when there are no upcoming matches
            final int currentItem;
            // For example, a null or empty matches list gives 1 and opens the history tab, while a
            // list with any entries gives 0 and opens the upcoming tab.
            if (schedulesFixtureBean.matches == null || schedulesFixtureBean.matches.size() == 0) currentItem = 1;
            else currentItem = 0;
            setupViewPager(currentItem);
          }
        });
  }

  private void setupViewPager(final int currentItem) {
    // The order of the add calls fixes the indexes that currentItem relies on: 0 is the future
    // schedule fragment and 1 the history fragment, and each gets its own Bundle carrying
    // player_id.
    pagerAdapter = new FragmentPagerItemAdapter(
        this.getSupportFragmentManager(), FragmentPagerItems.with(this)
        .add(getString(R.string.future_schedule), ScheduleFixtureFragment.class,
            new Bundler().putString("player_id", playerId).get())
        .add(getString(R.string.history_schedule), SchedulePlayedFragment.class,
            new Bundler().putString("player_id", playerId).get())
        .create());
    viewpagerSchedule.setAdapter(pagerAdapter);
    // Called after setAdapter so the tabs are filled from the adapter's page titles.
    stlSchedule.setupWithViewPager(viewpagerSchedule);
    // Selected only after the tabs are linked, so the tab strip shows the same page the pager
    // opens on.
    viewpagerSchedule.setCurrentItem(currentItem);
    viewpagerSchedule.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageSelected(int position) {
      }

      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });
  }
}
