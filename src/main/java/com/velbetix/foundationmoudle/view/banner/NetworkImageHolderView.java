package com.velbetix.foundationmoudle.view.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One banner page: an image loaded from its URL, cropped to fill the page.
 */
public class NetworkImageHolderView {

    private ImageView imageView;

    View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    void updateUI(Context context, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
