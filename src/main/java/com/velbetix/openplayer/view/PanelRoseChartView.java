/*
 * Draws a five-slice rose (polar area) chart where each of five integer values, read as a
 * percentage of the configured radius, sets the length of one wedge, and each wedge gets a fixed
 * title plus an optional value text. setData stores the arrays and asks for a redraw. onDraw then
 * walks the five slots in order, sizing, colouring and drawing each wedge before moving the
 * running start angle on by 72 degrees. Two attributes read at construction, the radius and an
 * inverted flag, decide wedge size and where titles and value texts go.
 */
package com.velbetix.openplayer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.common.App;

public class PanelRoseChartView extends View {

    /**
     * Wedge values read by index 0 to 4 in onDraw, so a non-null array must hold at least five
     * entries; a value of 100 gives a wedge as long as radius.
     */
    private int[] values = new int[5];
    private String[] labels = new String[5];
    private boolean showLabels = false;
    /**
     * Title positions in pixels, one per wedge; both branches of onDraw overwrite these two arrays
     * before any title is drawn, so these starting values are never used for drawing.
     */
    private int[] labelX = new int[]{385, 70, 10, 230, 440};
    private int[] labelY = new int[]{460, 460, 210, 60, 210};

    //自定义内部数据值label的坐标
    private int[] valueLabelX = new int[]{400, 85, 25, 245, 455};
    /**
     * Only the non-inverted branch of onDraw reassigns these, so in inverted mode the starting
     * values above stay in use; index 3's x is also replaced by the centre whenever value texts
     * are shown.
     */
    private int[] valueLabelY = new int[]{430, 430, 180, 30, 180};

    /**
     * Wedge titles in drawing order, resolved from string resources once per view instance; title
     * i is drawn for wedge i.
     */
    private final String[] titles = {
            App.getInstance().getString(R.string.defense),
            App.getInstance().getString(R.string.skill),
            App.getInstance().getString(R.string.state),
            App.getInstance().getString(R.string.attack),
            App.getInstance().getString(R.string.physical)
    };

    private Paint fillPaint = new Paint();
    private Paint textPaint = new Paint();
    private XChartCalc chartCalc = new XChartCalc();

    /**
     * radius is the full wedge length in pixels, from the chartRadius attribute; currentRadius
     * holds the length of the wedge being drawn.
     */
    private float radius;
    private float currentRadius;
    private boolean inverted;
    private RectF arcBounds;
    private float centerX = 170, centerY = 210;

    /**
     * Each of the five slots covers 72 degrees, so the five together make a full 360-degree turn.
     */
    private float sweepAngle = 72, startAngle = 0;

    public PanelRoseChartView(Context context) {
        this(context, null);
        init();
    }

    /**
     * Reads chartRadius as a float and inverted (default false) from the PanelRoseChart styleable;
     * the TypedArray is recycled once both are read and must not be touched after.
     */
    public PanelRoseChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.PanelRoseChart, defStyleAttr, 0);
        // The radius defaults to 360.
        radius = typedArray.getFloat(R.styleable.PanelRoseChart_chartRadius, 360);
        inverted = typedArray.getBoolean(R.styleable.PanelRoseChart_inverted, false);
        typedArray.recycle();
    }

    public PanelRoseChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        textPaint.setTextSize(26);
        textPaint.setAntiAlias(true);
        fillPaint.setAntiAlias(true);
        fillPaint.setTextSize(30);
        // The wedge centre uses half the view width for both x and y, e.g. width 720 puts it at
        // (360, 360).
        int center = this.getWidth() / 2;
        LogUtil.debug("radius: " + radius + "; inner: " + radius);
        // Inverted mode draws white titles placed around the centre; normal mode uses dark text
        // placed from radius and centre, e.g. radius 360 and width 720 put title 0 at x = 360 +
        // 360 - 130 = 590.
        if (inverted) {
            textPaint.setColor(getContext().getResources().getColor(R.color.white));
            labelX = new int[]{center + 20, center - 60, center - 90, center - 25, center + 40};
            labelY = new int[]{(int) radius + 80, (int) radius + 80, center, (int) radius - 30, center};

        } else {
            textPaint.setColor(getContext().getResources().getColor(R.color.op_text_dark_black));
            labelX = new int[]{(int) radius + center - 130, 85, center - (int) radius + 40, center - 15, (int) radius + center - 90};
            labelY = new int[]{530, 530, (int) radius - 30, 60, (int) radius - 30};
            valueLabelX = new int[]{(int) radius + center - 115, 100, center - (int) radius + 55, center, (int) radius + center - 75};
            valueLabelY = new int[]{500, 500, (int) radius - 60, 30, (int) radius - 60};
        }
        if (values != null) {
            for (int i = 0; i < 5; i++) {
                float v = values[i];
                // Value as a share of radius: radius 360 and value 50 give a 180-pixel wedge
                // bounded by the square centre ± 180.
                currentRadius = radius * (v / 100);
                // Exactly 30 uses a fixed 40-pixel wedge instead of 30% of radius.
                if (v == 30) {
                    arcBounds = new RectF(center - 40, center - 40, center + 40, center + 40);
                } else {
                    arcBounds = new RectF(center - currentRadius, center - currentRadius, center + currentRadius, center + currentRadius);
                }

                // Colour is chosen by exact value: 70 gets a red tone, 60 an orange, anything else
                // a light yellow.
                if (v == 70) {
                    fillPaint.setARGB(255, 246, 83, 92);
                } else if (v == 60) {
                    fillPaint.setARGB(255, 253, 136, 77);
                } else {
                    fillPaint.setARGB(255, 254, 195, 117);
                }
                // Each wedge spans 67 of its slot's 72 degrees, starting 20 degrees past the slot
                // start, which leaves 5-degree gaps; useCenter true closes it into a pie slice.
                // Android measures these angles clockwise from 3 o'clock, so with startAngle 0 the
                // first wedge covers 20 to 87 degrees.
                canvas.drawArc(arcBounds, startAngle + 20, 67, true, fillPaint);

                //在当前区域画数据标题
                chartCalc.calcEndPoint(centerX, centerY, 172, startAngle + sweepAngle / 2);
                canvas.drawText(titles[i], labelX[i], labelY[i], textPaint);

                //在当前数据区域画数据值
                if (showLabels && labels != null) {
                    if (i == 3) {
                        valueLabelX[i] = center;
                    }
                    canvas.drawText(labels[i], valueLabelX[i], valueLabelY[i], fillPaint);
                }
                startAngle += sweepAngle;
            }
        }
        // After the wedges, textPaint fills a white 25-pixel disc over the wedge tips at the
        // centre; the next draw sets its colour again at the top.
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        canvas.drawCircle(center, center, 25, textPaint);
        canvas.restore();
    }

    /**
     * Keeps the given arrays by reference and schedules a redraw with postInvalidate, which may be
     * called off the UI thread. Null data draws no wedges or titles, only the centre disc.
     */
    public void setData(int[] data, String[] labels, boolean showLabels) {
        this.values = data;
        this.labels = labels;
        this.showLabels = showLabels;
        postInvalidate();
    }
}
