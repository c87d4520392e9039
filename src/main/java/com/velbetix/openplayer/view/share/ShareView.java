/*
 * Shows a full-screen, transparent popup holding a preview of the captured image, two share
 * buttons and a save button. bindMedia tags each share button with the ShareMedia whose label
 * matches, and onClick starts the hide animation, then hands the tapped tag to the inherited share
 * listener or calls the save listener. share() and hideWithAnimation() move the content panel with
 * springs, and contentHeight, re-read on every layout pass, sets how far the panel slides.
 * canDismiss keeps a second hide from starting while one is running.
 */
package com.velbetix.openplayer.view.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.velbetix.foundationmoudle.utils.DensityUtil;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.foundationmoudle.utils.VelbetixBitmapUtil;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.SpaceImageDetailActivity;
import com.velbetix.openplayer.view.share.action.ShareAction;

import java.util.HashMap;
import java.util.List;

public class ShareView extends AbsShareView {
    private ImageView previewView;
    private ShareViewClickListener clickListener;
    private TextView cancelView;
    private View contentLayout;

    /**
     * Stays 0 until the first layout pass, in which case the slide distance is 0 and only alpha
     * and scale animate.
     */
    private int contentHeight = 0;
    private HashMap<String, ShareAction> actions = new HashMap<>();
    /**
     * Cleared while the exit animation runs so repeated taps start only one hide.
     */
    private boolean canDismiss = true;

    private Context context;

    private View rootView;

    private View wechatLayout;
    private View wechatCircleLayout;
    private View wechatIcon;
    private View friendsIcon;
    private View saveLayout;

    private SharePopupWindow popupWindow;
    private String shareTitle;
    private String imagePath;
    /**
     * Updated only when the detail screen opens, so the 1.5 s guard throttles that path alone.
     */
    private long lastPreviewClickTime;

    public ShareView(Context context, ShareViewClickListener listener) {
        this.context = context;
        this.clickListener = listener;
        initViews();
        initListeners();
    }

    public void setTitle(String title) {
        this.shareTitle = title;
    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.sh_custom_view_layout, null, false);
        contentLayout = rootView.findViewById(R.id.sh_main_content_layout);

        previewView = (ImageView) contentLayout.findViewById(R.id.iv_preview_view);
        wechatLayout = contentLayout.findViewById(R.id.ll_share_weixin);
        wechatCircleLayout = contentLayout.findViewById(R.id.ll_share_weixin_circle);
        saveLayout = contentLayout.findViewById(R.id.ll_save_local);
        cancelView = (TextView) contentLayout.findViewById(R.id.tv_share_cancel);
        // A row and its icon both handle clicks, so onClick matches either id.
        wechatLayout.setOnClickListener(this);
        wechatCircleLayout.setOnClickListener(this);
        saveLayout.setOnClickListener(this);

        wechatIcon = contentLayout.findViewById(R.id.img_share_wechat);
        friendsIcon = contentLayout.findViewById(R.id.img_share_friends);
        contentLayout.findViewById(R.id.img_save_local).setOnClickListener(this);
        friendsIcon.setOnClickListener(this);
        wechatIcon.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        // setOnClickListener makes the view clickable again, so taps still reach the listener set
        // next.
        previewView.setClickable(false);
        previewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long time = System.currentTimeMillis();
                // Taps within 1500 ms of the last opening are dropped, e.g. taps at 0 ms and 1000
                // ms open the screen once.
                if ( time - lastPreviewClickTime > 1500 ){
                    // Without a listener, opens the detail screen and passes the preview's
                    // on-screen position and size as extras.
                    if ( clickListener == null ){
                        lastPreviewClickTime = time;
                        Intent intent = new Intent(context, SpaceImageDetailActivity.class);
                        intent.putExtra("image_path", imagePath);
                        int[] location = new int[2] ;
                        previewView.getLocationOnScreen(location);
                        intent.putExtra("locationX", location[0]);
                        intent.putExtra("locationY", location[1]);
                        intent.putExtra("width", previewView.getWidth());
                        intent.putExtra("height", previewView.getHeight());
                        context.startActivity(intent);
                    } else {
                        clickListener.onShareClick(imagePath);
                    }
                }
            }
        });

        // Full-screen size plus a transparent background lets rootView cover the screen, so taps
        // outside the panel reach rootView's touch listener.
        popupWindow = new SharePopupWindow(context);
        LogUtil.debug("new pw context: " + context);
        popupWindow.setContentView(rootView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initListeners() {
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                // A release above the panel's top edge counts as a tap outside and hides the
                // popup; returning true consumes every event, so nothing beneath the popup
                // receives it.
                int contentTop = contentLayout.getTop();

                // 判断是否点在了对话框外
                int y = (int) e.getY();
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    if (y < contentTop) {
                        hideWithAnimation();
                    }
                }
                return true;
            }
        });

        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Re-read on each layout pass, so the slide distance follows the panel's current
                // height.
                contentHeight = contentLayout.getHeight();
            }
        });
    }

    public void hideWithAnimation() {
        if (canDismiss && popupWindow != null && popupWindow.isShowing()) {
            // canDismiss is cleared before the animation and set back in the end callback, along
            // with the backdrop, even if the popup was already dismissed.
            canDismiss = false;
            final Drawable backdrop = rootView.getBackground();
            // Bounciness 0 makes the exit settle without overshoot.
            SpringSystem springSystem = SpringSystem.create();
            // The dimmed background is dropped first so only the content animates away.
            // A new drawable, as setBackgroundColor would turn the kept backdrop itself clear.
            rootView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            springSystem.createSpring().setEndValue(1).setSpringConfig(SpringConfig.fromBouncinessAndSpeed(0, 10)).addListener(new SimpleSpringListener() {
                @Override
                public void onSpringUpdate(Spring spring) {
                    float value = (float) spring.getCurrentValue();
                    // Maps 0..1 to a drop from 0 to half the panel height while fading out, e.g. a
                    // 600 px panel moves 300 px down.
                    contentLayout.setTranslationY((float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, 0, contentHeight / 2));
                    contentLayout.setAlpha(1 - value);
                }

                @Override
                public void onSpringAtRest(Spring spring) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        // Checked again because the popup may have been dismissed through save()
                        // while the spring was running.
                        popupWindow.dismiss();
                    }
                    canDismiss = true;
                    rootView.setBackgroundDrawable(backdrop);
                }
            });
        }
    }

    @Override
    public void share() {
        popupWindow.showWithAnimation();
    }

    @Override
    public void save() {
        // Dismisses at once without the spring; canDismiss and the backdrop are left untouched.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

    }

    public void setPreviewImage(String imagePath) {
        this.imagePath = imagePath;
        // If decoding fails, the preview keeps its old image, but imagePath is still recorded for
        // the detail screen and the click listener.
        Bitmap bitmap = VelbetixBitmapUtil.decodeBitmap(imagePath);
        if ( bitmap != null ){
            bitmap = VelbetixBitmapUtil.scaleBitmap(bitmap, DensityUtil.dp2px(200F));
            previewView.setImageBitmap(bitmap);
        }
    }

    /**
     * A PopupWindow whose show step also plays the entry animation.
     */
    class SharePopupWindow extends PopupWindow {

        public SharePopupWindow(Context context) {
            super(context);
        }

        public void showWithAnimation() {
            if (!isShowing()) {
                showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                update();
                // Bounciness 6 lets the panel overshoot a little as it rises from half its height
                // below, grows from half to full vertical scale, and fades in along with the whole
                // root.
                SpringSystem.create().createSpring().setEndValue(1).setSpringConfig(SpringConfig.fromBouncinessAndSpeed(6, 10)).addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float value = (float) spring.getCurrentValue();

                        contentLayout.setTranslationY((float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, contentHeight / 2, 0));
                        contentLayout.setScaleY((float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, 0.5, 1));
                        contentLayout.setAlpha(value);
                        rootView.setAlpha(value);
                    }
                });
            }
        }
    }

    /**
     * When one is set, it replaces the default preview tap action and receives the image path.
     */
    public interface ShareViewClickListener {
        void onShareClick(String imagePath);
    }

    @Override
    public void shareMedia(@NonNull List<ShareMedia> shareMedias) {
        bindMedia(shareMedias);
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        // Each share branch starts the hide animation first, then forwards the button's tagged
        // ShareMedia; a button left untagged by bindMedia only hides.
        if (view.getId() == R.id.ll_share_weixin || view.getId() == R.id.img_share_wechat) {
            hideWithAnimation();
            LogUtil.debug("share wx tag " + tag);
            if (tag != null && tag instanceof ShareMedia) {
                if (shareListener != null) {
                    shareListener.onShareSuccess((ShareMedia) tag);
                }
                if (!TextUtils.isEmpty(shareTitle)) {
                    shareTitle.hashCode();
                }
            }
        } else if (view.getId() == R.id.ll_share_weixin_circle || view.getId() == R.id.img_share_friends) {
            hideWithAnimation();
            if (tag != null && tag instanceof ShareMedia) {
                if (shareListener != null) {
                    shareListener.onShareSuccess((ShareMedia) tag);
                }
                if (!TextUtils.isEmpty(shareTitle)) {
                    shareTitle.hashCode();
                }
            }
        } else if (view.getId() == R.id.ll_save_local || view.getId() == R.id.img_save_local) {
            hideWithAnimation();
            if (saveListener != null) {
                saveListener.onSave();
            }
            if (!TextUtils.isEmpty(shareTitle)) {
                shareTitle.hashCode();
            }
        } else if (view.getId() == R.id.tv_share_cancel) {
            hideWithAnimation();
        }
    }

    class ShareAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count follows the size of the actions map.
            return actions == null ? 0 : actions.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates a row only when there is none to recycle; otherwise it reuses the holder
            // stored in the recycled row's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_share_view, null, false);
                holder = new ViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.img_share_item);
                holder.label = (TextView) convertView.findViewById(R.id.tv_share_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (actions.keySet().iterator().hasNext()) {
                holder.label.setText(actions.keySet().iterator().next());
                holder.icon.setImageDrawable(actions.get(actions.keySet().iterator().next()).getIcon());
            }

            return convertView;
        }

        class ViewHolder {
            ImageView icon;
            TextView label;
        }
    }

    /**
     * Only the two matched labels are bound and others are ignored; a later media with the same
     * label overwrites the earlier tag, and the click listeners are set again to this view.
     */
    void bindMedia(List<ShareMedia> mediaList) {
        for (ShareMedia media : mediaList) {
            if (TextUtils.equals(media.shareContent, "WeiXin")) {
                wechatIcon.setTag(media);
                wechatLayout.setTag(media);
                wechatLayout.setOnClickListener(this);
            } else if (TextUtils.equals(media.shareContent, "WeiXinPengYouQuan")) {
                friendsIcon.setTag(media);
                wechatCircleLayout.setTag(media);
                wechatCircleLayout.setOnClickListener(this);
            }
        }
        saveLayout.setOnClickListener(this);
    }
}
