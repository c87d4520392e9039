/*
 * Shows the image file named by the image_path extra in a LargeImageView, and closes without an
 * exit animation.
 */
package com.velbetix.openplayer.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbetix.foundationmoudle.utils.VelbetixBitmapUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.largeview.LargeImageView;

import java.io.InputStream;

public class SpaceImageDetailActivity extends BaseActivity {
    @Nullable
    @BindView(R.id.limg)
    LargeImageView limg;
    private long imageId;
    LargeImageView largeImage = null;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so that limg can be found. The binding is
        // optional, so a layout without limg leaves it null and setImage below would fail.
        setMidLayout(R.layout.act_space_image_detail);
        hideToolbar();
        ButterKnife.bind(this);

        String imagePath= getIntent().getStringExtra("image_path");
        int locationX = getIntent().getIntExtra("locationX", 0);
        int locationY = getIntent().getIntExtra("locationY", 0);
        int width = getIntent().getIntExtra("width", 0);
        int height = getIntent().getIntExtra("height", 0);

        // The decoded bitmap is handed to the view as a stream, with its pixel width and height
        // passed alongside it.
        InputStream is =  VelbetixBitmapUtil.bitmapToInputStream(VelbetixBitmapUtil.decodeBitmap(imagePath));
        limg.setImage(is, VelbetixBitmapUtil.decodeBitmap(imagePath).getWidth(), VelbetixBitmapUtil.decodeBitmap(imagePath).getHeight());

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only when the activity is really closing is the exit transition replaced with none (0,
        // 0); an ordinary pause keeps the default transition.
        if(isFinishing()) {
            overridePendingTransition(0, 0);
        }
    }
}
