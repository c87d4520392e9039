/*
 * Progress and the centre text are set separately; each setter asks for a redraw. onDraw works out
 * every size from the view's current width and height, so the ring and text follow any change of
 * size without extra calls.
 */
package com.velbetix.foundationmoudle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top by progress out of 100, with a text in its centre
 * (e.g. "67%"). Ring width and text size follow the view's size.
 */
public class RoundProgressBar extends View {

    private static final int MAX = 100;
    private static final int ROUND_COLOR = Color.parseColor("#E6E6E6");
    private static final int PROGRESS_COLOR = Color.parseColor("#E83A3A");
    private static final int TEXT_COLOR = Color.parseColor("#333333");

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    /**
     * A share of MAX, so 50 means half the ring.
     */
    private float progress;
    private String centerText = "";

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // E.g. a 200 by 150 view gives size 150, ring width 15 and radius 67.5. The radius reaches
        // the stroke's middle line, so its outer edge lies at 75 and just touches the shorter
        // side.
        float ringWidth = size / 10;
        float radius = (size - ringWidth) / 2;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(ROUND_COLOR);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(PROGRESS_COLOR);
        // -90 degrees is twelve o'clock; the sweep is progress as a share of 360, e.g. progress 67
        // sweeps 241.2 degrees clockwise.
        canvas.drawArc(oval, -90, 360 * progress / MAX, false, ringPaint);

        // A quarter of the shorter side, e.g. 37.5 px for size 150.
        textPaint.setTextSize(size / 4);
        // Centres the text vertically: ascent is negative, so subtracting half of descent plus
        // ascent moves the baseline below centerY by half the glyph height.
        float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(centerText, centerX, baseline, textPaint);
    }
}
