/*
 * Wraps a ListView in a pull-to-refresh layout and adds a footer row that drives paging: scrolling
 * near the end asks a listener for the next page. The list comes either from setListView or, after
 * the first layout, from the first child if that child is a ListView. Either way this class
 * becomes the list's scroll listener and adds the footer. State lives in two flags: loading, which
 * is set just before the listener is called and cleared by the caller through setLoading(false) or
 * finishLoad, and hasMore, which stops further requests and shows an end-of-list message chosen by
 * setType.
 */
package com.velbetix.openplayer.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velbetix.foundationmoudle.utils.DeviceUtil;
import com.velbetix.openplayer.R;

public class ScrollSwipeRefreshAndLoadMoreLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    /**
     * Values for setType; they only select the text that setHasMore(false) shows.
     */
    public interface TYPE {
        int TYPE_MATCH = 0;
        int TYPE_NOTICE = 1;
        int TYPE_MEMBER = 2;
        int TYPE_CLUB = 3;
        int TYPE_DATA = 4;
    }

    /**
     * 监听器
     */
    public interface OnLoadListener {

        void onLoad();
    }

    /**
     * 是否加载
     */
    private boolean loading = false;

    /**
     * 是否有更多数据
     */
    private boolean hasMore = true;

    /**
     * 列表
     */
    private ListView listView;
    /**
     * 分类型
     */
    private int listType;

    /**
     * 正在加载时显示的进度条
     */
    private View progressBar;

    /**
     * 没有更多数据时显示的提示
     */
    private TextView noMoreView;
    /**
     * 尾布局
     */
    private View footerView;

    /**
     * 触摸滑动阈值
     */
    private int touchSlop;

    /**
     * 加载监听器
     */
    private OnLoadListener onLoadListener;
    /**
     * 是否显示网络连接错误提示
     */
    private boolean networkErrorShown = true;

    /**
     * The first layout after inflation is the earliest point at which the child list exists; the
     * null check keeps the footer from being added again on later layouts or after setListView.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (listView == null) {
            getListView();
        }
    }

    public ScrollSwipeRefreshAndLoadMoreLayout(Context context) {
        this(context, null);
    }


    public ScrollSwipeRefreshAndLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The footer is inflated without a parent, so its layout params are set by hand as the
        // list's own AbsListView type. Its height is 100 dp converted to pixels; for example, a
        // density of 2.0 gives 200 px.
        footerView = LayoutInflater.from(context).inflate(R.layout.list_footer_item, null);
        float scale = context.getResources().getDisplayMetrics().density;
        int height = (int) (100 * scale);
        footerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height));
        progressBar = footerView.findViewById(R.id.cpb_progressBar);
        noMoreView = (TextView) footerView.findViewById(R.id.tv_no_more);
    }

    /**
     * 获取内部的listView
     */
    private void getListView() {
        // Only the first child is checked; if it is not a ListView, nothing is wired up and paging
        // stays off until setListView is called.
        int childs = getChildCount();
        if (childs > 0) {
            View childView = getChildAt(0);
            if (childView instanceof ListView) {
                listView = (ListView) childView;
                listView.setOnScrollListener(this);
                addFooter();
            }
        }
    }

    /**
     * 为listView添加footer
     */
    private void addFooter() {
        listView.addFooterView(footerView);
        // Stays hidden until a load starts or setHasMore(false) shows the end message.
        footerView.setVisibility(GONE);
    }

    /**
     * 是否可以加载更多。
     */
    private boolean canLoadMore() {
        return isAtBottom() && !loading && hasMore && DeviceUtil.isNetworkAvailable();
    }

    /*
     * 判断是否滑到底部
     */
    private boolean isAtBottom() {
        if (listView != null && listView.getAdapter() != null) {
            // Once the footer is attached, the adapter count includes it, so this is true only
            // when the footer row is the last visible position.
            if (listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 加载更多数据
     */
    private void loadMore() {
        if (onLoadListener != null) {
            // Setting loading first stops later onScroll callbacks from requesting the same page
            // again while the listener is working.
            setLoading(true);
            onLoadListener.onLoad();
        }
    }

    /**
     * 设置是否有更多数据
     */
    public void setHasMore(boolean hasMore) {
        // When true, the footer is reset to a hidden spinner for the next load; when false, the
        // footer stays visible with the end message. An unknown listType keeps whatever text the
        // view already had, so setType should come first.
        this.hasMore = hasMore;
        if (this.hasMore) {
            progressBar.setVisibility(VISIBLE);
            noMoreView.setVisibility(GONE);
            footerView.setVisibility(GONE);
        } else {
            progressBar.setVisibility(GONE);
            noMoreView.setVisibility(VISIBLE);
            footerView.setVisibility(VISIBLE);
            switch (listType) {
                case TYPE.TYPE_MATCH:
                    noMoreView.setText("没有更多比赛");
                    break;
                case TYPE.TYPE_NOTICE:
                    noMoreView.setText("没有更多通知");
                    break;
                case TYPE.TYPE_MEMBER:
                    noMoreView.setText("没有更多成员");
                    break;
                case TYPE.TYPE_CLUB:
                    noMoreView.setText("没有更多俱乐部");
                    break;
                case TYPE.TYPE_DATA:
                    noMoreView.setText("没有更多数据");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置加载状态
     */
    public void setLoading(boolean isLoading) {
        this.loading = isLoading;
        if (this.loading) {
            footerView.setVisibility(VISIBLE);
        } else if (hasMore) {
            footerView.setVisibility(GONE);
        }

    }

    public void finishLoad() {
        setLoading(false);
        // Unlike setLoading(false), this hides the footer even when hasMore is false, which
        // removes the end message too.
        footerView.setVisibility(GONE);
    }

    /*
     * 设置ListView
     */
    public void setListView(ListView loadMoreListView) {
        // Once listView is set here, onLayout no longer looks for a child list.
        this.listView = loadMoreListView;
        this.listView.setOnScrollListener(this);
        addFooter();
    }

    public View getFooterView() {
        return footerView;
    }

    public void setType(int listType) {
        this.listType = listType;
    }

    /**
     * 设置加载监听器。
     */
    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Nothing loads while every row already fits on screen.
        if (visibleItemCount == totalItemCount) {
            return;
        }
        // totalItemCount counts the footer, and firstVisibleItem + visibleItemCount is one past
        // the last visible row, so this fires once the last data row is visible. For example, with
        // 20 rows plus the footer, the total is 21, and a screen showing rows 12 to 19 gives 12 +
        // 8 = 20 >= 20.
        if (firstVisibleItem + visibleItemCount >= totalItemCount - 1 && !loading && hasMore) {
            if (DeviceUtil.isNetworkAvailable()) {
                networkErrorShown = true;
                loadMore();
            } else {
                // The toast appears once per stretch without network; the flag goes back to true
                // the next time a load is triggered while the network is available.
                if (networkErrorShown) {
                    Toast.makeText(getContext(), "访问网络失败,请检查您的网络", Toast.LENGTH_SHORT).show();
                    networkErrorShown = false;
                }
            }
        }
    }
}
