/*
 * TextView that takes its typeface from an integer fontType attribute, with a static cache per
 * font code. The styled constructor reads fontType. Once the view is attached to a window, it
 * applies whatever loadTypeface returns and turns off font padding. loadTypeface maps three codes
 * to asset fonts; for any other code it returns null and caches nothing.
 */
package com.velbetix.openplayer.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velbetix.openplayer.R;

import java.util.WeakHashMap;

/**
 * Desc:自定义字体的TextView
 */

public class FontTextView extends TextView {

    /**
     * Keyed by font code and shared by all instances, so an asset font is not created again while
     * its entry is present.
     */
    private static WeakHashMap<Integer, Typeface> typefaceCache = new WeakHashMap<Integer, Typeface>();

    /**
     * FONT_DEFAULT, FONT_TYPE_1 and FONT_TYPE_2 have no case in loadTypeface and so resolve to
     * null.
     */
    public static final int FONT_DEFAULT = 0;

    public static final int FONT_TYPE_1 = 1;

    public static final int FONT_TYPE_2 = 2;

    public static final int FONT_BOLD = 3;

    public static final int FONT_LIGHT = 4;

    public static final int FONT_MEDIUM = 5;

    private int fontType;

    public FontTextView(Context context) {
        this(context,null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With no attributes fontType stays 0, the same value as FONT_DEFAULT.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyleAttr, 0);
            // A missing attribute means FONT_DEFAULT.
            fontType = a.getInteger(R.styleable.FontTextView_fontType, FONT_DEFAULT);
            a.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The typeface is applied at attach time, so it replaces any typeface set from code after
        // construction.
        final Typeface customFont = getTypeface();
        setTypeface(customFont);
        setIncludeFontPadding(false);
    }

    @Override
    public Typeface getTypeface() {
        // Reports the typeface for fontType, not the one the TextView currently holds.
        return loadTypeface(getContext(), fontType);
    }

    public static Typeface loadTypeface(Context context,int fontType) {

        // A cache miss reloads, so codes with no font repeat the lookup on every call.
        if (typefaceCache.get(fontType) == null) {

            Typeface typeface = null;
            try {
                AssetManager assetManager = context.getAssets();
                switch (fontType) {
                    case FONT_BOLD:
                        typeface = Typeface.createFromAsset(assetManager, "fonts/JohnstonITCStd-Bold.otf");
                        break;

                    case FONT_LIGHT:
                        typeface = Typeface.createFromAsset(assetManager, "fonts/JohnstonITCStd-Light.otf");
                        break;

                    case FONT_MEDIUM:
                        typeface = Typeface.createFromAsset(assetManager, "fonts/JohnstonITCStd-Medium.otf");
                        break;

                    default:
                        break;
                }

                if (typeface != null) {
                    typefaceCache.put(fontType, typeface);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return typefaceCache.get(fontType);
    }
}
