/*
 * Draws its image as a centre-cropped circle with an optional stroke ring, or as a rounded
 * rectangle when the circle attribute is false. Each image setter converts the new drawable to a
 * bitmap and calls setupShader. setupShader builds a clamping BitmapShader, sizes the border and
 * image circles from the view size and border width, and has updateMatrix scale and centre the
 * bitmap in the inner bounds. onDraw only paints with the prepared paints. Setup waits until init
 * has run and is redone on each size change, because the radii depend on the view's dimensions.
 */
package com.velbetix.openplayer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.velbetix.openplayer.R;

/**
 * Desc:Custome ImageView
 */

public class CircleImageView extends ImageView {
    /**
     * Fixed because updateMatrix always computes a centre crop, and setScaleType rejects any other
     * type.
     */
    private static final ScaleType SCALE_TYPE = ScaleType.CENTER_CROP;

    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * imageBounds is the view rectangle inset by borderWidth on every side, and the shader is
     * fitted to it.
     */
    private final RectF imageBounds = new RectF();
    private final RectF viewBounds = new RectF();

    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();

    private static final int DEFAULT_BORDER_COLOR = 0xFF000000;
    private static final int DEFAULT_BORDER_WIDTH = 0;
    private static final int DEFAULT_INT_ONE = 1;

    /**
     * Bitmap form of the current drawable. setupShader does nothing while it is null, so the
     * paints and radii keep their previous values.
     */
    private Bitmap bitmap;
    private BitmapShader shader;

    private int bitmapWidth;
    private int bitmapHeight;

    private float imageRadius;
    private float borderRadius;

    private int borderColor = DEFAULT_BORDER_COLOR;
    private int borderWidth = DEFAULT_BORDER_WIDTH;
    /**
     * initialized and pendingSetup have no initializers, so a value written by an image setter
     * during the superclass constructor is not reset afterwards; init then sees pendingSetup and
     * runs the deferred setup.
     */
    private boolean initialized;
    private boolean pendingSetup;
    private boolean circle;
    /**
     * Used in pixels as both corner radii of the rounded rectangle drawn when circle is false.
     */
    private int cornerRadius;

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Matches the attribute defaults of the styled constructor, while border width and colour keep
     * their field defaults.
     */
    public CircleImageView(Context context) {
        super(context);
        circle = true;
        cornerRadius = 2;
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The circle attribute defaults to true and the corner radius to 2.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);

        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border, DEFAULT_BORDER_WIDTH);
        borderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, DEFAULT_BORDER_COLOR);
        
        circle = a.getBoolean(R.styleable.CircleImageView_civ_circle, true);
        cornerRadius = a.getInteger(R.styleable.CircleImageView_civ_corner_radius, 2);
        a.recycle();
        
        init();
    }

    private void init() {
        // Calls the superclass setter directly, bypassing the override below.
        super.setScaleType(SCALE_TYPE);
        initialized = true;
        if (pendingSetup) {
            setupShader();
            pendingSetup = false;
        }
    }

    @Override
    public ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // CENTER_CROP is accepted but nothing is stored, since getScaleType always reports it.
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) return;
        // The rounded rectangle is inset by one pixel on each side and does not use the border
        // width or border paint.
        if (!circle) {
            imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            RectF rectF = new RectF(1, 1, getWidth() - DEFAULT_INT_ONE, getHeight() - DEFAULT_INT_ONE);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, imagePaint);
        } else {
            // The centre uses integer division, so a width of 101 puts the centre at x = 50.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, imagePaint);
            if (borderWidth != 0) {
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Radii and the shader matrix depend on getWidth and getHeight, which are zero before
        // layout, so they are recomputed here.
        setupShader();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        // Only the paint colour changes, so a redraw is enough and no new shader is built.
        if (borderColor == this.borderColor) return;

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) return;

        this.borderWidth = borderWidth ;
        // Runs full setup because the width changes both radii, the stroke width and the matrix
        // offset.
        setupShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        setupShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = drawableToBitmap(drawable);
        setupShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Reads back the drawable that the superclass resolved from the resource id.
        bitmap = drawableToBitmap(getDrawable());
        setupShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        bitmap = drawableToBitmap(getDrawable());
        setupShader();
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is used directly. Any other drawable is rendered into a
        // new ARGB_8888 bitmap.
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();

        }

        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                // A colour fills any size evenly, so one pixel is enough; the clamped shader
                // stretches it over the whole shape.
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    private void setupShader() {
        // Calls made before init are only recorded; image setters run from the superclass
        // constructor are one such case.
        if (!initialized) {
            pendingSetup = true;
            return;
        }

        if (bitmap == null) {
            return;
        }

        // CLAMP repeats the edge pixels wherever the scaled bitmap does not reach.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        viewBounds.set(0, 0, getWidth(), getHeight());
        // Half the stroke lies on each side of borderRadius. Example: a 100x80 view with border 4
        // gives borderRadius min(38, 48) = 38 and imageBounds (4,4,96,76), so imageRadius is
        // min(36, 46) = 36 and the stroke spans 36 to 40, meeting the image edge.
        borderRadius = Math.min((viewBounds.height() - borderWidth) / 2, (viewBounds.width() - borderWidth) / 2);
        
        imageBounds.set(borderWidth, borderWidth, viewBounds.width() - borderWidth, viewBounds.height() - borderWidth);
        imageRadius = Math.min(imageBounds.height() / 2, imageBounds.width() / 2);

        updateMatrix();
        invalidate();
    }

    private void updateMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        shaderMatrix.set(null);

        // Compares aspect ratios by cross-multiplying. A bitmap relatively wider than the bounds
        // is scaled to their height and shifted left by half the overflow; otherwise it is scaled
        // to their width and shifted up. Example: a 200x100 bitmap in 100x100 bounds gives scale 1
        // and dx -50.
        if (bitmapWidth * imageBounds.height() > imageBounds.width() * bitmapHeight) {
            scale = imageBounds.height() / (float) bitmapHeight;
            dx = (imageBounds.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = imageBounds.width() / (float) bitmapWidth;
            dy = (imageBounds.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // Offsets are rounded by adding 0.5 and truncating toward zero, so dx -50 becomes
        // (int)(-49.5) = -49. They are then moved by borderWidth because imageBounds starts there.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);

        shader.setLocalMatrix(shaderMatrix);
    }
}
