/*
 * Glide module that, when Glide applies its options, makes ViewTarget keep its request tag under
 * the app's glide_tag_id resource id; it registers no extra components.
 */
package com.velbetix.openplayer.http.data;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;
import com.velbetix.openplayer.R;

public class OpenPlayGlideMoudle implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // A dedicated id leaves the view's plain setTag slot free for other code.
        ViewTarget.setTagId(R.id.glide_tag_id);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
