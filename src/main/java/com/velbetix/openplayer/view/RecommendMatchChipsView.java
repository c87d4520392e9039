/*
 * Shows one recommended-match item by inflating item_recommend_match into itself, then lets
 * callers load an image URL into its rounded image view with Glide. Glide is tied to the context
 * stored here.
 */
package com.velbetix.openplayer.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velbetix.openplayer.R;

/**
 * 推荐比赛View
 */

public class RecommendMatchChipsView extends FrameLayout {
    private Context context;

    public RecommendMatchChipsView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_recommend_match, this);
    }

    public void loadImage(String img_url){
        // The image view is looked up on each call; no placeholder is shown, all cache variants go
        // to disk, and dontAnimate skips the fade so the new image appears directly.
        Glide.with(context).load(img_url).placeholder((Drawable) null).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into((RoundedImageView) findViewById(R.id.img_recommend_match));
    }

}
