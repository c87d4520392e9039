package com.velbetix.openplayer.view.largeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a tall image, such as a share screenshot, at the view's width. Only the part on screen is
 * decoded, and dragging scrolls it vertically.
 */
public class LargeImageView extends View {

    private static final String TAG = "LargeImageView";

    private BitmapRegionDecoder decoder;
    private int imageWidth;
    private int imageHeight;
    /**
     * Top of the shown part, in image pixels.
     */
    private int top;
    private float lastY;
    private final Rect region = new Rect();
    private final BitmapFactory.Options options = new BitmapFactory.Options();

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        options.inPreferredConfig = Bitmap.Config.RGB_565;
    }

    /**
     * Replaces the image and shows it from its top. width and height are the image's own size.
     */
    public void setImage(InputStream inputStream, int width, int height) {
        imageWidth = width;
        imageHeight = height;
        top = 0;
        if (decoder != null) {
            decoder.recycle();
        }
        try {
            decoder = BitmapRegionDecoder.newInstance(inputStream, false);
        } catch (IOException e) {
            Log.e(TAG, "setImage failed", e);
            decoder = null;
        }
        invalidate();
    }

    private float getScale() {
        return getWidth() / (float) imageWidth;
    }

    /**
     * How many image rows fit on screen at the current scale.
     */
    private int getVisibleImageHeight() {
        return Math.min(imageHeight, (int) Math.ceil(getHeight() / getScale()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (decoder == null || imageWidth <= 0 || getWidth() == 0) {
            return;
        }
        region.set(0, top, imageWidth, top + getVisibleImageHeight());
        Bitmap bitmap = decoder.decodeRegion(region, options);
        if (bitmap != null) {
            canvas.save();
            canvas.scale(getScale(), getScale());
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.restore();
            bitmap.recycle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (decoder != null && imageWidth > 0) {
                    // Moving the finger up shows lower parts of the image.
                    int newTop = top + (int) ((lastY - event.getY()) / getScale());
                    top = Math.max(0, Math.min(newTop, imageHeight - getVisibleImageHeight()));
                    lastY = event.getY();
                    invalidate();
                }
                break;
        }
        return true;
    }
}
