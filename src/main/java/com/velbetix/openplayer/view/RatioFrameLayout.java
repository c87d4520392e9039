package com.velbetix.openplayer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.IntDef;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.velbetix.openplayer.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A layout that resizes itself to match a specified aspect ratio.
 */
public class RatioFrameLayout extends FrameLayout {

    /**
     * Lint-only check that setOrientation receives one of the two constants. With SOURCE retention
     * it has no effect at runtime.
     */
    @IntDef({ORIENTATION_HORIZONTAL, ORIENTATION_VERTICAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrientationMode {
    }

    /**
     * Width to height ratio mode
     */
    public static final int ORIENTATION_HORIZONTAL = 0;

    /**
     * Height to width ratio mode
     */
    public static final int ORIENTATION_VERTICAL = 1;

    /**
     * A value of 0 or below turns ratio sizing off in onMeasure. The default of 1 gives a square.
     */
    private float ratio = 1;

    private int orientation = ORIENTATION_HORIZONTAL;

    /**
     * Create a new ratio frame layout
     *
     * @param context  to use to create this view
     * @param attrs    from which to inflate parameters for this view
     * @param defStyle default style to apply to this view. If 0, no style will be applied (beyond
     *                 what's included in the theme). This may either be an attribute resource, whose
     *                 value will be retrieved from the current theme, or an explicit style
     *                 resource.
     */
    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);
            if (array != null) {
                // When the attribute is absent, the current field value (1) is kept.
                ratio = array.getFloat(R.styleable.RatioFrameLayout_ratio, ratio);
                orientation = array.getInt(R.styleable.RatioFrameLayout_orientation, ORIENTATION_HORIZONTAL);
                array.recycle();
            }
        }
    }

    /**
     * Create a new ratio frame layout
     *
     * @param context to use to create this view
     */
    public RatioFrameLayout(Context context) {
        // With null attrs the constructor skips styled attributes, so ratio stays 1 and
        // orientation stays horizontal.
        this(context, null);
    }

    /**
     * Create a new ratio frame layout
     *
     * @param context to use to create this view
     * @param attrs   to inflate appearance from
     */
    public RatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Only the mode-selected dimension is forced to EXACTLY. The other spec passes through
     * unchanged.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (ratio > 0) {
            if (orientation == ORIENTATION_HORIZONTAL) {
                int width = View.MeasureSpec.getSize(widthSpec);
                // Height is width times ratio, truncated. For example, width 300 with ratio 0.5
                // gives a height of exactly 150. Only the size is read, so an UNSPECIFIED width of
                // 0 yields height 0.
                int height = (int) (width * ratio);
                heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            } else {
                int height = View.MeasureSpec.getSize(heightSpec);
                // Vertical mode: a height of 400 with ratio 0.75 gives a width of exactly 300.
                int width = (int) (height * ratio);
                widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * Get the current ratio mode
     *
     * @see #setOrientation(int)
     */
    public int getOrientation() {
        return orientation;
    }

    /**
     * Modify the way ratio is applied to width and height
     *
     * @param mode Use {@link #ORIENTATION_HORIZONTAL} to set the width to height ratio and
     *             {@link #ORIENTATION_VERTICAL} to set the height to width ratio.
     */
    public void setOrientation(@OrientationMode int mode) {
        // Re-measures only on an actual change, so repeated calls with the same mode cost nothing.
        if (orientation != mode) {
            orientation = mode;
            requestLayout();
        }
    }
}
