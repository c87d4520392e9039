// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.MarkerView (library not
// served): a view made from the given layout that a chart draws centred above the highlighted entry.
// Subclasses fill it in refreshContent.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends FrameLayout {

    private Chart<?> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(Chart<?> chart) {
        chartView = chart;
    }

    /** Called before each draw with the entry to show; sizes the view to its content. */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Draws the view with its bottom centre at the entry's position, moved sideways to stay inside
     * the chart, and below the entry when there is no room above it.
     */
    public void draw(Canvas canvas, float posX, float posY) {
        float x = Math.max(0, Math.min(posX - getWidth() / 2f, chartView.getWidth() - getWidth()));
        float y = posY - getHeight() < 0 ? posY : posY - getHeight();
        int saveId = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
