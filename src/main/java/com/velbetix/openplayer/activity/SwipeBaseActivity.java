/*
 * Base for screens with a scrolling body, a title bar and a tab strip. Subclasses supply the tab
 * layout, the view pager and an overview image, and this class reacts to every scroll of sclSwipe.
 * Once the scroll offset passes the top of the tab strip, a copy of the tabs linked to the same
 * pager is shown in the child-title frame, and it is hidden again on scrolling back. Meanwhile the
 * overview image fades as the offset grows.
 */
package com.velbetix.openplayer.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.velbetix.foundationmoudle.utils.CustomTypefaceSpan;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.BottomSelectorView;
import com.velbetix.openplayer.view.FontTextView;
import com.velbetix.openplayer.view.OPScrollView;
import com.velbetix.openplayer.view.SwipeRefreshAndLoadMoreLayout;

/**
 * 滑动界面基类
 */
public abstract class SwipeBaseActivity extends BaseActivity implements ViewTreeObserver.OnScrollChangedListener {
    /**
     * Root of the layout loaded by inflateScrollContent; setScrollContent leaves it unchanged.
     */
    protected View contentView;

    @Nullable
    public BottomSelectorView getBottomSelector() {
        return bottomSelector;
    }

    @Nullable
    public void setFlyBottomSelectorVisibility(int visibility) {
        this.flyBottomSelector.setVisibility(visibility);
    }

    @Nullable
    public void setFlyMiddleVisibility(int visibility) {
        bottomSelector.setFlyMiddleVisibility(visibility);
    }

    @Nullable
    @BindView(R.id.tv_swipe_title)
    TextView tvSwipeTitle;
    @Nullable
    @BindView(R.id.tv_swipe_right1)
    TextView tvSwipeRight1;
    @Nullable
    @BindView(R.id.tv_swipe_right2)
    TextView tvSwipeRight2;
    @Nullable
    @BindView(R.id.swipe_bottom_selector)
    public BottomSelectorView bottomSelector;
    @Nullable
    @BindView(R.id.scl_swipe)
    public OPScrollView sclSwipe;
    @Nullable
    @BindView(R.id.fly_swipe_base)
    FrameLayout flySwipeBase;
    @Nullable
    @BindView(R.id.iv_swipe_back)
    ImageView ivSwipeBack;
    @Nullable
    @BindView(R.id.fly_swipe_title)
    FrameLayout rlySwipeTitle;
    @Nullable
    @BindView(R.id.fly_bottom_selector)
    public FrameLayout flyBottomSelector;
    @Nullable
    @BindView(R.id.fly_child_title)
    FrameLayout flyChildTitle;
    @Nullable
    @BindView(R.id.scrl_swipe)
    public SwipeRefreshAndLoadMoreLayout refreshLayout;
    @Nullable
    @BindView(R.id.lly_team_join)
    protected LinearLayout llyTeamJoin;
    @Nullable
    @BindView(R.id.tv_team_join_content)
    protected TextView tvTeamJoinContent;

    public int selectedIndex = 0;
    /**
     * Latest offset read in onScrollChanged.
     */
    public int scrollY;
    protected int loadState = 0;
    /**
     * Top of the subclass tab strip, read in onWindowFocusChanged. Until then it is 0, so any
     * downward scroll counts as past the tabs.
     */
    private int stickyTop;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_base_swipe);
        // Registers this activity with sclSwipe's view tree, so every scroll of the body calls
        // onScrollChanged.
        sclSwipe.getViewTreeObserver().addOnScrollChangedListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The position is read on focus because the views are laid out by then; getTop is relative
        // to the tab strip's parent.
        if (hasFocus) {
            stickyTop = getTabLayout().getTop();
        }
    }

    /**
     * Tracks whether the sticky copy is showing, so it is added or removed only when the offset
     * crosses stickyTop and not on every scroll event.
     */
    private boolean titleShown = false;

    /**
     * The sticky tab copy, inflated and attached to the pager once and reused on every pass.
     */
    private TabLayout stickyTabLayout;

    @Override
    public void onScrollChanged() {
        scrollY = sclSwipe.getScrollY();
        updateAlpha(scrollY);
        // The test is strictly greater: with stickyTop 600, an offset of 600 still hides the copy
        // and 601 shows it.
        if (scrollY > stickyTop) {
            if (!titleShown) {
                // Show a sticky copy of the tabs once scrolled past them
                if (stickyTabLayout == null) {
                    stickyTabLayout = (TabLayout) LayoutInflater.from(this).inflate(R.layout.tab_layout_title, null, true);
                    stickyTabLayout.setupWithViewPager(getViewPager());
                }
                showChildTitle(stickyTabLayout);
                titleShown = true;
            }
        } else {
            if (titleShown) {
                hideChildTitle();
                titleShown = false;
            }
        }
    }

    /**
     * Alpha stays at 0.15 at rest, falls by 1 per 4500 pixels of scroll, and is 0 once at or past
     * stickyTop. For example, with stickyTop 900, scrollY 450 gives 0.15 - 0.1 = 0.05, and scrollY
     * 900 gives 0.
     */
    private void updateAlpha(int scrollY) {
        float alpha = 0.15f;
        if (scrollY != 0) {
            if (scrollY >= stickyTop) {
                alpha = 0;
            } else {
                alpha = 0.15f - ((float) scrollY) / (float) 4500;
            }
        }
        LogUtil.debug("match alpha: " + alpha + "; scrollY: " + scrollY + "; stickyTop: " + stickyTop);
        getOverviewImage().setAlpha(alpha);
    }

    /**
     * These helpers call the text views directly, so the current layout must contain
     * tv_swipe_right1 and tv_swipe_right2.
     */
    public void showSwipeRight1() {
        tvSwipeRight1.setVisibility(View.VISIBLE);
    }

    public void hideSwipeRight1() {
        tvSwipeRight1.setVisibility(View.GONE);
    }

    @Nullable
    protected void setSwipeRight1(String text) {
        tvSwipeRight1.setText(text);
        tvSwipeRight1.setVisibility(View.VISIBLE);
    }

    protected void inflateScrollContent(int resId) {
        contentView = LayoutInflater.from(this).inflate(resId, null, true);
        sclSwipe.removeAllViews();
        sclSwipe.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this);
    }

    protected void setScrollContent(View view) {
        sclSwipe.removeAllViews();
        sclSwipe.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this);
    }

    /**
     * Clearing first lets the same sticky tab view be added again, since a view that has a parent
     * cannot be added a second time. hideChildTitle also detaches it between passes.
     */
    protected void showChildTitle(View view) {
        flyChildTitle.removeAllViews();
        flyChildTitle.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        flyChildTitle.setVisibility(View.VISIBLE);
    }

    protected void hideChildTitle() {
        flyChildTitle.removeAllViews();
        flyChildTitle.setVisibility(View.GONE);
    }

    @Nullable
    protected void setSwipeTitle(String title) {
        Typeface typeface = FontTextView.loadTypeface(this, FontTextView.FONT_BOLD);
        SpannableString masterSpan = new SpannableString(title);
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(typeface);
        masterSpan.setSpan(typefaceSpan, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSwipeTitle.setText(masterSpan);
    }

    @Nullable
    protected void setSwipeRight2(String text) {
        tvSwipeRight2.setText(text);
        tvSwipeRight2.setVisibility(View.VISIBLE);
    }

    @Override
    @Optional
    @OnClick({R.id.iv_swipe_back, R.id.tv_swipe_right1, R.id.tv_swipe_right2})
    public void onClick(View view) {
        // Every case is empty here. The binding calls target.onClick, so subclasses that override
        // this method receive these clicks.
        switch (view.getId()) {
            case R.id.iv_swipe_back:
                break;
            case R.id.tv_swipe_right1:
                break;
            case R.id.tv_swipe_right2:
                break;
        }
    }

    /**
     * Tab strip in the scrolling body; its top, read on focus, becomes stickyTop.
     */
    protected abstract TabLayout getTabLayout();

    /**
     * Pager that the sticky tab copy is set up with, so both tab strips select the same page.
     */
    protected abstract ViewPager getViewPager();

    /**
     * View whose alpha updateAlpha sets on each scroll.
     */
    protected abstract View getOverviewImage();

    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
}
