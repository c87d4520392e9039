// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (library not served):
// draws each data set as a line through its entries with a circle on each, scaled between the axis
// ends (or the data's own range), plus the highlighted entry's lines and marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * drawData finds the data range, applies the axis limits, then stores the plot bounds in fields.
 * toPixelX, toPixelY and drawHighlight read those fields, so they hold only after drawData in the
 * same draw pass. highlightValue only stores the entry's data set and x for drawHighlight to
 * match.
 */
public class LineChart extends Chart<LineData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private MarkerView marker;
    private Highlight highlight;
    private boolean highlightPerDragEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private float xMin, xMax, yMin, yMax, left, top, right, bottom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /**
     * The drag, scale, pinch-zoom and highlight-per-drag flags are stored but never read, as this
     * stub takes no touch input; in the library they control those gestures.
     */
    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Selects the entry at highlight's x in its data set (null clears); there is no listener to call. */
    public void highlightValue(Highlight highlight, boolean callListener) {
        this.highlight = highlight;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas) {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        float inset = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            inset = Math.max(inset, dp(Math.max(set.getCircleRadius(), set.getLineWidth())));
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        xMin = xAxis.getAxisMinimum(xMin);
        xMax = xAxis.getAxisMaximum(xMax);
        // Every set is scaled by the left axis and the right axis is never read, whereas the
        // library scales sets that depend on the right axis by that axis's limits.
        yMin = axisLeft.getAxisMinimum(yMin);
        yMax = axisLeft.getAxisMaximum(yMax);
        left = getPaddingLeft() + inset;
        top = getPaddingTop() + inset;
        right = getWidth() - getPaddingRight() - inset;
        bottom = getHeight() - getPaddingBottom() - inset;

        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
                } else {
                    path.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(set.getValueTextSize()));
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = toPixelX(e.getX());
                float y = toPixelY(e.getY());
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), paint);
                if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0) {
                    paint.setColor(set.getValueTextColor());
                    canvas.drawText(set.formatValue(e.getY()), x, y - dp(set.getCircleRadius() + 2), paint);
                }
            }
        }
        drawHighlight(canvas);
    }

    private void drawHighlight(Canvas canvas) {
        if (highlight == null || highlight.getDataSetIndex() >= data.getDataSetCount()) {
            return;
        }
        LineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() != highlight.getX()) {
                continue;
            }
            float x = toPixelX(e.getX());
            float y = toPixelY(e.getY());
            if (set.getHighlightLineWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(set.getHighlightLineWidth()));
                paint.setColor(Color.rgb(255, 187, 115));
                if (set.isVerticalHighlightIndicatorEnabled()) {
                    canvas.drawLine(x, top, x, bottom, paint);
                }
                if (set.isHorizontalHighlightIndicatorEnabled()) {
                    canvas.drawLine(left, y, right, y, paint);
                }
            }
            if (marker != null) {
                marker.refreshContent(e, highlight);
                marker.draw(canvas, x, y);
            }
            return;
        }
    }

    private float toPixelX(float x) {
        return xMax == xMin ? (left + right) / 2 : left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float toPixelY(float y) {
        float fraction = yMax == yMin ? 0.5f : (y - yMin) / (yMax - yMin);
        return axisLeft.isInverted() ? top + fraction * (bottom - top) : bottom - fraction * (bottom - top);
    }
}
