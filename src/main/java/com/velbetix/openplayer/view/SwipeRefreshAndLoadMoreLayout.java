/*
 * Adds load-more to the pull-to-refresh layout for a ListView, which is only found if it is the
 * first child. dispatchTouchEvent measures each gesture, and an upward swipe of at least the touch
 * slop calls the listener's onLoadMore and adds a footer showing progress. The caller reports back
 * with finishLoading, which removes and hides the footer, and with setHasMore, which switches the
 * footer's content between progress and a no-more message. The loading and hasMore flags stop a
 * new load from starting while one is running or after the end has been reported.
 */
package com.velbetix.openplayer.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.velbetix.foundationmoudle.utils.DeviceUtil;
import com.velbetix.openplayer.R;

public class SwipeRefreshAndLoadMoreLayout extends SwipeRefreshLayout {

	private ListView listView;
	private boolean loading = false;
	private boolean hasMore = true;
	private boolean loadMoreEnabled = true;
	private View footerView;
	private OnLoadListener loadListener;
	private int lastY;
	private int downY;
	/**
	 * Minimum travel in pixels, taken from the platform, for a swipe to count as a load-more
	 * gesture.
	 */
	private int touchSlop;
	private View footerProgress;
	private TextView noMoreText;
	private int type;
	
	public SwipeRefreshAndLoadMoreLayout(Context context) {
		this(context, null);
	}

	public SwipeRefreshAndLoadMoreLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		// The footer is inflated without a parent and given list layout params 100 dp tall; for
		// example, at density 2 it is 200 pixels.
		footerView = LayoutInflater.from(context).inflate(R.layout.list_footer_item, null);
		footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) (100 * context.getResources().getDisplayMetrics().density)));
		footerProgress = footerView.findViewById(R.id.cpb_progressBar);
		noMoreText = (TextView) footerView.findViewById(R.id.tv_no_more);
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Children are not attached yet when the constructor runs, so the list is looked up on the
		// first layout. It stays null if the first child is not a ListView, and the footer calls
		// in setLoading then do nothing.
		if (listView == null) {
			getListView();
		}
	}
	
	private void getListView() {
		int childCount = getChildCount();
		if (childCount > 0) {
			View child = getChildAt(0);
			if (child instanceof ListView) {
				listView = (ListView) child;
			}
		}
	}
	
	private void addFooter() {
		listView.addFooterView(footerView);
		footerView.setVisibility(View.GONE);
	}
	
	private boolean canLoadMore() {
		return isAtBottom() && !loading && hasMore && DeviceUtil.isNetworkAvailable();
	}
	
	private boolean isAtBottom() {
		return listView != null && listView.getAdapter() != null && listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1;
	}
	
	/**
	 * Only switches the footer's inner views and visibility; it does not add or remove the footer
	 * from the list.
	 */
	public void setHasMore(boolean more) {
		hasMore = more;
		System.out.println("hasMore: " + more);
		if (hasMore) {
			footerProgress.setVisibility(View.VISIBLE);
			noMoreText.setVisibility(View.GONE);
			footerView.setVisibility(View.GONE);
		} else {
			footerProgress.setVisibility(View.GONE);
			noMoreText.setVisibility(View.VISIBLE);
			footerView.setVisibility(View.VISIBLE);
			switch (type) {
				case TYPE.typeZero:
					break;
				case TYPE.typeOne:
					break;
				case TYPE.typeTwo:
					break;
				case TYPE.typeThree:
					break;
				case TYPE.typeFour:
					break;
			}
		}
	}
	
	/**
	 * Starting a load adds the footer to the list, and ending one removes it. Both steps are
	 * skipped while the list has not been found.
	 */
	public void setLoading(boolean load) {
		loading = load;
		if (loading) {
			if (listView != null && footerView != null) {
				listView.addFooterView(footerView);
				// finishLoading or setHasMore(true) may have hidden it since the last load.
				footerView.setVisibility(View.VISIBLE);
			}
		} else {
			if (listView != null && footerView != null) {
				listView.removeFooterView(footerView);
			}
		}
	}
	
	/**
	 * The footer is removed from the list and also left GONE until the next setLoading(true) makes
	 * it visible again.
	 */
	public void finishLoading() {
		setLoading(false);
		footerView.setVisibility(View.GONE);
	}
	
	public View getFooterView() {
		return footerView;
	}
	
	public void setType(int type) {
		this.type = type;
	}

	public void setOnLoadListener(OnLoadListener listener) {
		loadListener = listener;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Raw screen coordinates are used, so the measurement does not change when the
				// list content moves during the gesture.
				downY = (int) ev.getRawY();
				// A new gesture has no move yet, so a tap never reads the last gesture's position.
				lastY = 0;
				break;
			case MotionEvent.ACTION_UP:
				// An upward swipe of at least the touch slop triggers loading more
				if (loadListener != null) {
					// Example: the finger goes down at 900 and the last move is at 700, so deltaY
					// is 200. That is an upward swipe, and it triggers a load if 200 is at least
					// the touch slop and no load is running. A lastY of 0 means no move happened
					// in this gesture.
					int deltaY = downY - lastY;
					if (lastY != 0 && deltaY >= touchSlop && !loading && hasMore) {
						setLoading(true);
						loadListener.onLoadMore();
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				lastY = (int) ev.getRawY();
				break;
		}
		// Each event still goes to the parent, so pull-to-refresh and list scrolling keep
		// receiving the whole gesture.
		return super.dispatchTouchEvent(ev);
	}
	
	public interface OnLoadListener {
		void onLoadMore();
	}
	
	/**
	 * Values that may be passed to setType.
	 */
	public interface TYPE {
		int typeZero = 0;
		int typeOne = 1;
		int typeTwo = 2;
		int typeThree = 3;
		int typeFour = 4;
	}
}
