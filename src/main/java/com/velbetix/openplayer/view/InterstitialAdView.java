/*
 * A full-screen popup that shows a single advertisement image with a cancel button. The
 * constructor inflates the ad layout detached, sizes the image from the screen dimensions and
 * wires cancel to dismiss. show lazily creates one PopupWindow and displays it over the host
 * Activity. setAdDrawableUrl loads the image asynchronously through Glide, and setAdListener makes
 * the ad container clickable.
 */
package com.velbetix.openplayer.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velbetix.foundationmoudle.utils.DeviceUtil;
import com.velbetix.openplayer.R;

public class InterstitialAdView extends RelativeLayout {
    private Context context;
    private PopupWindow popupWindow;
    private View adView;
    private FrameLayout adContainer;
    private OnClickListener adListener;
    private Drawable adDrawable;
    private ImageView adImage;

    public InterstitialAdView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // With a null parent, the root's XML layout params are not applied; the popup's own width
        // and height settings size it instead.
        adView = LayoutInflater.from(context).inflate(R.layout.item_interstitial_ad, null);
        adContainer = (FrameLayout) adView.findViewById(R.id.fly_interstitial_ad);
        adImage = (ImageView) adView.findViewById(R.id.img_interstitial_ad);
        // ad image takes 17/20 of the screen width and 7/20 of the screen height
        FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(DeviceUtil.getScreenWidth() * 17 / 20, DeviceUtil.getScreenHeight() * 7 / 20, Gravity.CENTER);
        // On a 1080x1920 screen this gives 918x672. Multiplying before dividing means integer
        // truncation only drops the final fraction.
        adImage.setLayoutParams(adLayoutParams);
        adView.findViewById(R.id.img_interstitial_ad_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only hides the popup; the window and its content are kept for a later
                // show.
                dismiss();
            }
        });
    }

    public void show() {
        // The window is built on the first show and reused afterwards, so the settings below are
        // applied only once.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(context);
            popupWindow.setContentView(adView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // As a non-focusable popup it does not take key events such as Back, so it closes
            // through the cancel button or dismiss.
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.op_bg_border_red)));
        }
        if (popupWindow != null) {
            if (!popupWindow.isShowing()) {
                // The context must be an Activity, or the cast throws. Showing is skipped while
                // already visible, so repeated calls do not stack windows.
                popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                popupWindow.update();
            }
        }
    }

    public void dismiss() {
        // This does nothing if the popup was never shown or is already hidden.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setAdListener(OnClickListener adListener) {
        this.adListener = adListener;
        // Clicks are attached to the image container, not to the cancel button, which keeps its
        // own dismiss handler.
        adContainer.setOnClickListener(adListener);
    }

    public void setAdDrawableUrl(String url) {
        // The load is asynchronous. DiskCacheStrategy.ALL caches both the source and the
        // transformed image, and dontAnimate makes the image appear without a transition.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(adImage);
    }
}
