/*
 * Draws a tooltip bubble next to a target view inside the parent it is added to. The bubble is an
 * ArrowView triangle beside a content area inflated from R.layout.poptip. Callers pass the target
 * to the constructor and set the arrow location, dp sizes and offset before the first draw,
 * because showTip reads them then. On the first pre-draw pass, showTip converts the target's
 * screen position to parent coordinates, picks arrow vertices, layout params and a bubble origin
 * for each ArrowLocation, then slides and fades the bubble in. A click runs dismiss, which fades
 * the bubble out and removes it from its parent.
 */
package com.velbetix.foundationmoudle.view.PopTipView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.velbetix.foundationmoudle.R;
import com.velbetix.foundationmoudle.utils.DensityUtil;
import com.velbetix.openplayer.view.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;

public class PopTipView extends LinearLayout implements View.OnClickListener,
        ViewTreeObserver.OnPreDrawListener {

	public final static String PROPERTY_TRANSLATION_Y = "translationY";
	public final static String PROPERTY_TRANSLATION_X = "translationX";

	public final static String PROPERTY_ALPHA = "alpha";

	public enum ArrowLocation {
		/**
		 * 箭头在内容左侧靠上，内容在标记view的右侧
		 */
		left_top,
		/**
		 * 箭头在内容左侧靠下，内容在标记view的右侧
		 */
		left_bottom,
		/**
		 * 箭头在内容右侧靠上，内容在标记view的左侧
		 */
		right_top,
		/**
		 * 箭头在内容右侧靠下，内容在标记view的左侧
		 */
		right_bottom,
		/**
		 * 箭头在内容上方靠左，内容在标记view的下方
		 */
		top_left,
		/**
		 * 箭头在内容上方靠右，内容在标记view的下方
		 */
		top_right,
		/**
		 * 箭头在内容下方靠左，内容在标记view的上方
		 */
		bottom_left,
		/**
		 * 箭头在内容下方靠右，内容在标记view的上方
		 */
		bottom_right,
		/**
		 * 箭头在内容上方居中，内容在标记view的下方
		 */
		top,
		/**
		 * 箭头在内容下方居中，内容在标记view的上方
		 */
		bottom,
		/**
		 * 箭头在内容左侧居中，内容在标记view的右侧
		 */
		left,
		/**
		 * 箭头在内容右侧居中，内容在标记view的左侧
		 */
		right
	};

	/**
	 * Rebuilt by createTranslationAnimator on each showTip and played together with the fade-in.
	 */
	private ObjectAnimator translationAnimator = null;

	private LinearLayout contentLayout;

	private ArrowView arrowView;

	/**
	 * The tip points at this view. showTip reads its screen position and size, so the view must be
	 * laid out by the first pre-draw pass.
	 */
	private View clickableView;

	private TextView playerName;

	private CircleImageView playerAvatar;

	private ArrowLocation arrowLocation;

	//poptip内容的宽高
	private int tipWidth, tipHeight;

	// 箭头长度
	private int arrowWidth;
	// 气泡相对于目标view的Y偏移量
	private int extraY;

	// 气泡相对于目标view的X偏移量
	private int extraX;

	// 目标view相对于父容器的X位置
	private int relativeX;
	// 目标view相对于父容器的Y位置
	private int relativeY;

	private OnPopTipViewClickedListener popClickListener;

	private OnPopViewContentClickedListener contentClickListener;

	public PopTipView(Context context, View clickedView) {
		super(context);

		this.clickableView = clickedView;

		initView();
	}

	private void initView() {
		setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setOrientation(LinearLayout.VERTICAL);

		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.poptip, this, true);

		arrowView = (ArrowView) findViewById(R.id.arrowView);
		contentLayout = (LinearLayout) findViewById(R.id.lly_tip_content);
		playerAvatar = (CircleImageView) findViewById(R.id.civ_tip_player_avatar);
		playerName = (TextView) findViewById(R.id.tv_tip_player_name);

		setOnClickListener(this);
		// One-shot trigger for showTip. onPreDraw removes the listener again, so placement runs
		// once per instance.
		getViewTreeObserver().addOnPreDrawListener(this);

	}

	/**
	 * Takes dp and stores px. Zero on an axis means no offset there, since showTip only overrides
	 * a computed coordinate when extraX or extraY is non-zero.
	 */
	public void setOffset(int x, int y) {
		extraX = x;
		extraY = y;
		extraX = DensityUtil.dp2px(extraX);
		extraY = DensityUtil.dp2px(extraY);
	}

	public void setArrowLocation(ArrowLocation location) {
		this.arrowLocation = location;
	}

	/**
	 * 设置小气泡宽度
	 *
	 * @param width
	 */
	public void setWidth(int width) {
		// Width in px for the content's LayoutParams. A later setTipText call overwrites it.
		tipWidth = DensityUtil.dp2px(width);
	}

	/**
	 * 设置小气泡高度
	 *
	 * @param height
	 */
	public void setHeight(int height) {
		// Height in px. A later setTipText or setPlayerAvatar call overwrites it.
		tipHeight = DensityUtil.dp2px(height);
	}

	/**
	 * 设置小三角宽度
	 *
	 * @param width
	 */
	public void setArrowWidth(int width) {
		// Leg length in px. Corner arrows use it directly; centred arrows derive a √2-wide base
		// from it.
		this.arrowWidth = DensityUtil.dp2px(width);
	}

	@Override
	public boolean onPreDraw() {

		Log.v("PopTipView", "on pre draw");
		// The listener is removed before showTip so placement and the entry animation happen on
		// this frame only. Returning true lets the frame draw.
		getViewTreeObserver().removeOnPreDrawListener(this);

		showTip();

		return true;
	}

	/**
	 * 设置气泡背景色
	 *
	 * @param bg_color 背景色
	 */
	public void setBackgroud(int bg_color) {
		// One colour on both the triangle and the content area makes them read as one shape.
		arrowView.setColor(bg_color);
		contentLayout.setBackgroundColor(bg_color);
	}

	public void setBackgroud(String bg_color) {
		// Color.parseColor takes forms such as "#RRGGBB" and throws IllegalArgumentException for
		// strings it cannot parse.
		setBackgroud(Color.parseColor(bg_color));
	}

	public void setTipText(String text) {

		// Replaces sizes from setWidth/setHeight with the name TextView's layout-param size. That
		// size can be a negative constant such as WRAP_CONTENT (-2) rather than pixels.
		tipWidth = playerName.getLayoutParams().width;
		tipHeight = playerName.getLayoutParams().height;

		playerName.setText(text);
	}

	public void setPlayerAvatar(Bitmap bitmap) {
		// Example: a 40 px avatar gives tipHeight 80. The order of calls against setHeight and
		// setTipText decides which height wins.
		tipHeight = 2 * playerAvatar.getLayoutParams().height;
		playerAvatar.setImageBitmap(bitmap);
	}

	/**
	 * Show the tip.
	 */
	private void showTip() {

		int[] location = new int[2];
		// getParent is cast to View, so the tip must already sit in a container. Subtracting the
		// two screen positions gives the target's offset within that container.
		clickableView.getLocationOnScreen(location);

		int[] parentLocation = new int[2];
		((View) getParent()).getLocationOnScreen(parentLocation);

		final int clickableViewWidth = clickableView.getWidth();
		final int clickableViewHeight = clickableView.getHeight();
		// Example: target at screen x 300 and parent at x 100 give relativeX 200. With a width of
		// 80, center is then 240.
		relativeX = location[0] - parentLocation[0];
		relativeY = location[1] - parentLocation[1];

		final int center = relativeX + clickableViewWidth / 2;
		int tipX = 0;
		int tipY = 0;
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tipWidth, tipHeight);
		RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		String translationType = null;

		// Each case sets the arrow's three vertices, offsets the content or the arrow to the named
		// side, and computes the bubble origin (tipX, tipY). arrowLocation must be set first,
		// because a switch on a null enum throws NullPointerException.
		switch (arrowLocation) {
		case top_left:
			translationType = PROPERTY_TRANSLATION_Y;
			// Vertices (0,0), (0,a), (a,a) give the arrow a vertical left edge. The content is
			// pushed down by a, and the bubble's left edge starts at the target's horizontal
			// centre.
			int halfWidth = arrowWidth;
			int interValY = arrowWidth;
			setArrowPoints(0, 0, 0, arrowWidth, halfWidth, arrowWidth);
			layoutParams.setMargins(0, interValY, 0, 0);
			arrowParams.height = interValY;
			arrowParams.width = halfWidth + arrowView.getStartX();
			tipX = center;
			tipY = relativeY + clickableViewHeight;
			break;
		case top_right:
			translationType = PROPERTY_TRANSLATION_Y;
			halfWidth = arrowWidth;
			interValY = arrowWidth;
			setArrowPoints(halfWidth, 0, 0, interValY, halfWidth, interValY);
			layoutParams.setMargins(0, interValY, 0, 0);
			arrowParams.height = interValY;
			arrowParams.width = halfWidth;
			// Moves the arrow to the content's right end. tipX = center - tipWidth puts the
			// bubble's right edge on the target centre.
			setArrowPosition(tipWidth - halfWidth, 0);
			tipX = center - tipWidth;
			tipY = relativeY + clickableViewHeight;
			break;
		case top:
			translationType = PROPERTY_TRANSLATION_Y;
			// 居中的箭头为等腰直角三角形，底边为箭头长度的√2倍
			int diagonal = (int)(arrowWidth * Math.sqrt(2));
			// Example: arrowWidth 20 gives diagonal 28 and halfWidth 14. Vertices (14,0), (0,14),
			// (28,14) then place the apex at the top middle, and the arrow is centred over the
			// content at (tipWidth - 28) / 2.
			halfWidth = diagonal / 2;
			interValY = diagonal / 2;
			setArrowPoints(halfWidth, 0, 0, interValY, diagonal, interValY);
			layoutParams.setMargins(0, interValY, 0, 0);
			arrowParams.height = interValY;
			arrowParams.width = diagonal;
			setArrowPosition((tipWidth - diagonal) / 2, 0);
			tipX = center - tipWidth / 2;
			tipY = relativeY + clickableViewHeight;
			break;
		case left_bottom:
			translationType = PROPERTY_TRANSLATION_X;
			halfWidth = arrowWidth;
			interValY = arrowWidth;
			setArrowPoints(0, interValY, halfWidth, interValY, halfWidth, 0);
			layoutParams.setMargins(halfWidth, 0, 0, 0);
			arrowParams.height = interValY;
			arrowParams.width = halfWidth;
			setArrowPosition(0, tipHeight - interValY);
			tipX = relativeX + clickableViewWidth;
			// The bubble's bottom lands at two thirds of the target height. Integer division runs
			// first, so a height of 100 gives 100 / 3 * 2 = 66.
			tipY = relativeY + clickableViewHeight / 3 * 2 - tipHeight;
			break;
		case left:
			translationType = PROPERTY_TRANSLATION_X;
			diagonal = (int)(arrowWidth * Math.sqrt(2));
			halfWidth = diagonal / 2;
			interValY = diagonal / 2;
			// The apex at (0, halfWidth) points left from mid-height. The arrow is centred on the
			// content, and the bubble's vertical centre matches the target's.
			setArrowPoints(0, halfWidth, interValY, diagonal, interValY, 0);
			layoutParams.setMargins(interValY, 0, 0, 0);
			arrowParams.height = diagonal;
			arrowParams.width = interValY;
			setArrowPosition(0, (tipHeight - diagonal) / 2);
			tipX = relativeX + clickableViewWidth;
			tipY = relativeY + clickableViewHeight / 2 - tipHeight / 2;
			break;
		case left_top:
			translationType = PROPERTY_TRANSLATION_X;
			halfWidth = arrowWidth;
			interValY = arrowWidth;
			setArrowPoints(0, 0, halfWidth, interValY, halfWidth, 0);
			layoutParams.setMargins(halfWidth, 0, 0, 0);
			arrowParams.height = interValY;
			arrowParams.width = halfWidth;
			tipX = relativeX + clickableViewWidth;
			// The arrow keeps its default top-left spot, and the bubble's top sits a third of the
			// way down the target.
			tipY = relativeY + clickableViewHeight / 3;
			break;
		case right_top:
			translationType = PROPERTY_TRANSLATION_X;
			halfWidth = arrowWidth;
			interValY = arrowWidth;
			setArrowPoints(0, 0, 0, interValY, halfWidth, 0);
			arrowParams.height = interValY;
			arrowParams.width = halfWidth;
			// Right-side arrows are placed by the RIGHT_OF rule instead of setArrowPosition. tipX
			// subtracts both tipWidth and the arrow width so the whole shape ends at the target's
			// left edge.
			arrowParams.addRule(RelativeLayout.RIGHT_OF, R.id.lly_tip_content);
			tipX = relativeX - tipWidth - halfWidth;
			tipY = relativeY + clickableViewHeight / 3;
			break;
		case right_bottom:
			translationType = PROPERTY_TRANSLATION_X;
			halfWidth = arrowWidth;
			interValY = arrowWidth;
			setArrowPoints(0, 0, 0, interValY, halfWidth, interValY);
			arrowParams.height = interValY;
			arrowParams.width = halfWidth;
			arrowParams.addRule(RelativeLayout.RIGHT_OF, R.id.lly_tip_content);
			// ALIGN_BOTTOM drops the arrow to the content's lower edge, matching a bubble bottom
			// at two thirds of the target height.
			arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.lly_tip_content);
			tipX = relativeX - tipWidth - halfWidth;
			tipY = relativeY + clickableViewHeight / 3 * 2 - tipHeight;
			break;
		case right:
			translationType = PROPERTY_TRANSLATION_X;
			diagonal = (int)(arrowWidth * Math.sqrt(2));
			halfWidth = diagonal / 2;
			interValY = diagonal / 2;
			setArrowPoints(0, 0, 0, diagonal, interValY, halfWidth);
			arrowParams.height = diagonal;
			arrowParams.width = interValY;
			arrowParams.addRule(RelativeLayout.RIGHT_OF, R.id.lly_tip_content);
			// The top margin centres the arrow against the content. For example, tipHeight 80 and
			// diagonal 28 give a margin of 26.
			arrowParams.setMargins(0, (tipHeight - diagonal) / 2, 0, 0);
			tipX = relativeX - tipWidth - interValY;
			tipY = relativeY + clickableViewHeight / 2 - tipHeight / 2;
			break;
		case bottom_left:
			translationType = PROPERTY_TRANSLATION_Y;
			halfWidth = arrowWidth;
			interValY = arrowWidth;
			setArrowPoints(0, 0, 0, interValY, halfWidth, 0);
			arrowParams.height = interValY;
			arrowParams.width = halfWidth;
			// A top margin of tipHeight puts the arrow under the content. tipY makes the arrow's
			// lower edge meet the target's top.
			arrowParams.setMargins(0, tipHeight, 0, 0);
			tipX = relativeX + clickableViewWidth / 3;
			tipY = relativeY - tipHeight - interValY;
			break;
		case bottom_right:
			translationType = PROPERTY_TRANSLATION_Y;
			halfWidth = arrowWidth;
			interValY = arrowWidth;
			setArrowPoints(0, 0, halfWidth, interValY, halfWidth, 0);
			arrowParams.height = interValY;
			arrowParams.width = halfWidth;
			arrowParams.setMargins(0, tipHeight, 0, 0);
			setArrowPosition(tipWidth - halfWidth, 0);
			tipX = relativeX + clickableViewWidth / 3 * 2 - tipWidth;
			tipY = relativeY - tipHeight - interValY;
			break;
		case bottom:
			translationType = PROPERTY_TRANSLATION_Y;
			diagonal = (int)(arrowWidth * Math.sqrt(2));
			halfWidth = diagonal / 2;
			interValY = diagonal / 2;
			// Vertices (0,0), (h,h), (d,0) point the apex down from the middle.
			setArrowPoints(0, 0, halfWidth, interValY, diagonal, 0);
			arrowParams.height = interValY;
			arrowParams.width = diagonal;
			arrowParams.setMargins(0, tipHeight, 0, 0);
			setArrowPosition((tipWidth - diagonal) / 2, 0);
			tipX = center - tipWidth / 2;
			tipY = relativeY - tipHeight - interValY;
			break;

		// An unmatched location leaves tipX and tipY at 0 and translationType null, which the code
		// below treats as a horizontal slide.
		default:
			break;
		}

		// A non-zero offset replaces that axis with the target's corner plus the offset, clamped
		// at 0. Example: relativeX 200 and extraX -250 give x = 0.
		setPosition(extraX == 0 ? tipX : Math.max(0, relativeX + extraX),
				extraY == 0 ? tipY : Math.max(0, relativeY + extraY));
		// Top and bottom arrows slide vertically and side arrows slide horizontally, starting from
		// the target's coordinate. The animator writes translationX/Y directly, so its end value
		// equals the setPosition result only when this view's layout left/top is 0.
		if (PROPERTY_TRANSLATION_Y.equals(translationType)) {
			createTranslationAnimator(PROPERTY_TRANSLATION_Y, relativeY,
					extraY == 0 ? tipY : Math.max(0, relativeY + extraY));
		} else {
			createTranslationAnimator(PROPERTY_TRANSLATION_X, relativeX,
					extraX == 0 ? tipX : Math.max(0, relativeX + extraX));
		}
		// These params are applied after the switch because the cases above only collected rules
		// and margins on them.
		arrowView.setLayoutParams(arrowParams);
		contentLayout.setLayoutParams(layoutParams);

		// Fade and slide share the set's 50 ms duration and decelerating interpolator, and they
		// start together.
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, PROPERTY_ALPHA, 0.0F, 0.5F, 1.0F);

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(translationAnimator).with(alphaAnimator);
		animatorSet.setDuration(50L);
		animatorSet.setInterpolator(new DecelerateInterpolator());
		animatorSet.start();
	}

	private void createTranslationAnimator(String propertyName, final float min, final float max) {
		translationAnimator = ObjectAnimator.ofFloat(this, propertyName, min, max);
	}

	/**
	 * Passes the three triangle vertices, as (x, y) pairs, to the ArrowView.
	 */
	private void setArrowPoints(int startX, int startY, int secondlyLineX, int secondlyLineY,
			int thirdLineX, int thirdLineY) {
		arrowView.setStartX(startX);
		arrowView.setStartY(startY);
		arrowView.setSecondlyLineX(secondlyLineX);
		arrowView.setSecondlyLineY(secondlyLineY);
		arrowView.setThirdLineX(thirdLineX);
		arrowView.setThirdLineY(thirdLineY);
	}

	private void setPosition(int x, int y) {
		setX(x);
		setY(y);
	}

	/**
	 * View.setX/setY exist from Honeycomb on; older devices get the same effect through
	 * ViewHelper.
	 */
	@SuppressLint("NewApi")
	private void setArrowPosition(int x, int y) {

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			arrowView.setX(x);
			arrowView.setY(y);
		} else {
			ViewHelper.setX(arrowView, x);
			ViewHelper.setY(arrowView, y);
		}

	}

	public void setPopClickListener(OnPopTipViewClickedListener popClickListener) {
		this.popClickListener = popClickListener;
	}

	public void setPopViewContentClickedListener(
			OnPopViewContentClickedListener contentListener) {
		this.contentClickListener = contentListener;
	}

	/**
	 * Set the content view of the tooltip.
	 *
	 * @param view View to be shown inside the tooltip.
	 */
	public void setContentView(View view) {

		// Clearing the content first means repeated calls leave only the latest view there.
		contentLayout.removeAllViews();
		contentLayout.addView(view);

	}

	/**
	 * Dismiss the tooltip.
	 */
	@SuppressLint("NewApi")
	public void dismiss() {
		// Before Honeycomb, this moves the margin-based position into x/y and zeroes the margins.
		// The cast requires the parent to have supplied RelativeLayout.LayoutParams.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {

			ViewGroup.LayoutParams lp = getLayoutParams();
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lp;
			setX(params.leftMargin);
			setY(params.topMargin);
			params.leftMargin = 0;
			params.topMargin = 0;

			setLayoutParams(lp);
		}

		Collection<Animator> animationList = new ArrayList<Animator>(
				5);

		// Two alpha steps, 1 to 0.5 and then 0.5 to 0, run one after the other at default
		// durations.
		animationList.add(ObjectAnimator.ofFloat(this, PROPERTY_ALPHA, 1.0F, 0.5F));
		animationList.add(ObjectAnimator.ofFloat(this, PROPERTY_ALPHA, 0.5F, 0.0F));

		AnimatorSet animationSet = new AnimatorSet();
		animationSet.playSequentially(new ArrayList<Animator>(animationList));
		animationSet.addListener(new DisappearanceAnimatorListener());
		animationSet.start();
	}

	@Override
	public void onClick(View v) {
		// dismiss only starts the fade, so the listener runs while the tip is still attached.
		dismiss();
		if (popClickListener != null) {
			popClickListener.onPopTipClicked(this);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void setX(float x) {
		// Lets setPosition and dismiss position the tip on pre-Honeycomb devices through
		// nineoldandroids.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			super.setX(x);
		} else {
			ViewHelper.setX(this, x);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void setY(float y) {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			super.setY(y);
		} else {
			ViewHelper.setY(this, y);
		}
	}

	/**
	 * 监听popTip的点击事件
	 */
	public interface OnPopTipViewClickedListener {
		/**
		 * 点击响应
		 *
		 * @param popTipView
		 */
		void onPopTipClicked(PopTipView popTipView);
	}

	/**
	 * PopTipView内容点击监听
	 */
	public interface OnPopViewContentClickedListener {
		/**
		 * 相应内容区域点击响应
		 */
		void onContentClicked();

		/**
		 * 内容点击后PopTipView消失时调用
		 */
		void onContentDismissed();

		/**
		 * 响应内容区域触摸动作
		 */
		void onContentTouched();
	}

	/**
	 * Animator that removes the tooltip from its parent when it finishes
	 */
	private class DisappearanceAnimatorListener extends AnimatorListenerAdapter {

		@Override
		public void onAnimationStart(Animator animation) {
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			// The null check covers a tip that is already detached, for example when a second
			// click started another fade that ends later.
			if (getParent() != null) {
				((ViewManager) getParent()).removeView(PopTipView.this);
			}
		}

		@Override
		public void onAnimationCancel(Animator animation) {
		}

		@Override
		public void onAnimationRepeat(Animator animation) {
		}
	}

}
