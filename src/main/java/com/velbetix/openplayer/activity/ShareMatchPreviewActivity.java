/*
 * Shows a share image read from a file path in the launching intent, and reports the user's choice
 * when the title-bar save is pressed. When the intent's showSwitch flag is set, a three-stop
 * slider swaps the image between team A, the comparison view and team B. Three tappable labels do
 * the same by moving the slider, and the slider listener decodes and shows the matching file.
 * Saving reads the stored slider value rather than the image on screen, so the two stay in step
 * only through the listener.
 */
package com.velbetix.openplayer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.velbetix.foundationmoudle.utils.VelbetixBitmapUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.largeview.LargeImageView;

import java.io.InputStream;

public class ShareMatchPreviewActivity extends BaseActivity {
    @Nullable
    @BindView(R.id.limg)
    LargeImageView limg;
    @Nullable
    @BindView(R.id.lly_share_switch)
    LinearLayout llyShareSwitch;
    @Nullable
    @BindView(R.id.lly_share_switch_container)
    LinearLayout llyShareSwitchContainer;
    @Nullable
    @BindView(R.id.tv_team_name_home)
    TextView tvTeamNameHome;
    @Nullable
    @BindView(R.id.tv_team_name_visiting)
    TextView tvTeamNameVisiting;
    @Nullable
    @BindView(R.id.tv_team_compare)
    TextView tvTeamCompare;
    @Nullable
    @BindView(R.id.view_home)
    View viewHome;
    @Nullable
    @BindView(R.id.view_compare)
    View viewCompare;
    @Nullable
    @BindView(R.id.view_visiting)
    View viewVisiting;
    @Nullable
    @BindView(R.id.seek_bar)
    SeekBar seekBar;

    /**
     * Team names from the intent, shown beside the slider only when the switch is enabled.
     */
    private String teamAName = "";
    private String teamBName = "";
    /**
     * File paths of the comparison image and the two team images; the comparison image is the one
     * shown first.
     */
    private String shareViewPath;
    private String shareTeamAPath;
    private String shareTeamBPath;
    /**
     * This is the last raw slider value. The save button maps it to a label again. It starts in
     * the middle, where the compare image shown first sits.
     */
    private int progress = 50;
    /**
     * Stream of the first decoded image, kept after it is handed to the view.
     */
    private InputStream imageStream;
    private boolean showSwitch;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_share_match_preview);
        setTitleText(getString(R.string.share_preview));
        setTitleRightText(getString(R.string.save_info));
        teamAName = getIntent().getStringExtra("team_a_name");
        teamBName = getIntent().getStringExtra("team_b_name");
        shareViewPath = getIntent().getStringExtra("shareViewPath");
        shareTeamAPath = getIntent().getStringExtra("shareTeamA");
        shareTeamBPath = getIntent().getStringExtra("shareTeamB");
        // Defaults to false when the extra is missing, which hides the switch.
        showSwitch = getIntent().getBooleanExtra("showSwitch", false);
        Bitmap bitmap = VelbetixBitmapUtil.decodeBitmap(shareViewPath);
        // If the file does not decode, the view is left without an image.
        if (null != bitmap) {
            imageStream = VelbetixBitmapUtil.bitmapToInputStream(bitmap);
            limg.setImage(imageStream, bitmap.getWidth(), bitmap.getHeight());

        }
        if (showSwitch) {
            llyShareSwitch.setVisibility(View.VISIBLE);
            llyShareSwitchContainer.setVisibility(View.VISIBLE);
            tvTeamNameHome.setText(teamAName);
            tvTeamNameVisiting.setText(teamBName);
            tvTeamCompare.setText(getString(R.string.team_compare));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    //把拖动的位置转换成bitmap
                    if (progress > 66) {
                        seekBar.setProgress(100);
                        limg.setImage(VelbetixBitmapUtil.bitmapToInputStream(VelbetixBitmapUtil.decodeBitmap(shareTeamBPath)), VelbetixBitmapUtil.decodeBitmap(shareTeamBPath).getWidth(), VelbetixBitmapUtil.decodeBitmap(shareTeamBPath).getHeight());
                    } else if (progress > 33 && progress <= 66) {
                        seekBar.setProgress(50);
                        limg.setImage(VelbetixBitmapUtil.bitmapToInputStream(VelbetixBitmapUtil.decodeBitmap(shareViewPath)), VelbetixBitmapUtil.decodeBitmap(shareViewPath).getWidth(), VelbetixBitmapUtil.decodeBitmap(shareViewPath).getHeight());
                    } else {
                        seekBar.setProgress(0);
                        limg.setImage(VelbetixBitmapUtil.bitmapToInputStream(VelbetixBitmapUtil.decodeBitmap(shareTeamAPath)), VelbetixBitmapUtil.decodeBitmap(shareTeamAPath).getWidth(), VelbetixBitmapUtil.decodeBitmap(shareTeamAPath).getHeight());
                    }
                    // setProgress inside this listener calls it again with the snapped value,
                    // which falls in the same band, and the outer call stores its value last. For
                    // a drag to 70, the inner call stores 100, then the outer stores 70.
                    ShareMatchPreviewActivity.this.progress = progress;

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        } else {
            llyShareSwitch.setVisibility(View.GONE);
            llyShareSwitchContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Save (fly_title_right) maps progress to a label: above 66 gives "imageTeamB", 34 to 66 gives
     * "imageCompare", anything else gives "imageTeamA". Without the switch, it returns plain
     * RESULT_OK.
     */
    @Override
    @OnClick({R.id.fly_title_right, R.id.view_home, R.id.view_compare, R.id.view_visiting})
    @Optional
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fly_title_right:
                if (showSwitch) {
                    String imagePath = "imageTeamA";
                    if (progress > 66) {
                        imagePath = "imageTeamB";
                    } else if (progress > 33 && progress <= 66) {
                        imagePath = "imageCompare";
                    }
                    setResult(RESULT_OK, new Intent().putExtra("shareImage", imagePath));
                } else {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.view_home:
                // Moving the slider fires the listener, which swaps the image and records
                // progress; if the slider is already at that value, nothing changes.
                seekBar.setProgress(0);
                break;
            case R.id.view_compare:
                seekBar.setProgress(50);
                break;
            case R.id.view_visiting:
                seekBar.setProgress(100);
                break;
        }
    }
}
