/*
 * A frame view that inflates the chip layout into itself and loads an image URL into its image
 * view with Glide. The image shows with no placeholder and no fade animation, and every cache
 * variant is stored on disk.
 */
package com.velbetix.openplayer.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.openplayer.R;

public class ChipsView extends FrameLayout {
    private Context context;

    public ChipsView(Context context) {
        super(context);
        this.context = context;
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_chip, this);
    }

    /**
     * The image view is looked up on each call, and loading uses the context kept from the
     * constructor.
     */
    public void loadImage(String url) {
        ImageView iv = (ImageView) findViewById(R.id.img_chip);
        Glide.with(context).load(url)
                .placeholder((Drawable) null)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(iv);
    }
}
