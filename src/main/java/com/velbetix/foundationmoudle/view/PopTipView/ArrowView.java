/*
 * Holds three points that are set one coordinate at a time. Each setter and setColor asks for a
 * redraw, and onDraw joins the points into a closed triangle filled with the paint's colour. All
 * six coordinates start at 0, so nothing shows until they are set, and startX is the only one that
 * can be read back.
 */
package com.velbetix.foundationmoudle.view.PopTipView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The tip's arrow: a triangle filled in one colour, its three corners in this view's own pixel
 * coordinates.
 */
public class ArrowView extends View {

    /**
     * Anti-aliased so the slanted edges come out smooth; the style stays at Paint's default FILL,
     * which fills the triangle's inside.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private int startX, startY;
    private int secondlyLineX, secondlyLineY;
    private int thirdLineX, thirdLineY;

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getStartX() {
        return startX;
    }

    public void setStartX(int startX) {
        this.startX = startX;
        invalidate();
    }

    public void setStartY(int startY) {
        this.startY = startY;
        invalidate();
    }

    public void setSecondlyLineX(int secondlyLineX) {
        this.secondlyLineX = secondlyLineX;
        invalidate();
    }

    public void setSecondlyLineY(int secondlyLineY) {
        this.secondlyLineY = secondlyLineY;
        invalidate();
    }

    public void setThirdLineX(int thirdLineX) {
        this.thirdLineX = thirdLineX;
        invalidate();
    }

    public void setThirdLineY(int thirdLineY) {
        this.thirdLineY = thirdLineY;
        invalidate();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The same path is reused on every draw, so it is reset first; without this each redraw
        // would add another triangle to the old ones.
        path.reset();
        path.moveTo(startX, startY);
        path.lineTo(secondlyLineX, secondlyLineY);
        path.lineTo(thirdLineX, thirdLineY);
        path.close();
        canvas.drawPath(path, paint);
    }
}
