/*
 * Base screen for the app's activities. onCreate inflates a shared layout, binds it with
 * ButterKnife, tints the status bar, then hands off to the subclass's initData. The layout holds a
 * toolbar with left and right title slots, a content frame and a no-data frame. Subclasses place
 * their own content in that frame with setMidLayout or addMidView and drive the toolbar through
 * the title helpers. The class also holds one reused loading dialog, builds alert dialogs, shows
 * snackbars on the content view, cancels an RxJava subscription in onDestroy and runs a two-press
 * exit check timed from the last back press.
 */
package com.velbetix.openplayer.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.velbetix.foundationmoudle.utils.CustomTypefaceSpan;
import com.velbetix.foundationmoudle.utils.DensityUtil;
import com.velbetix.foundationmoudle.utils.LogUtil;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.view.FontTextView;

import qiu.niorgai.StatusBarCompat;

import rx.Subscription;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Every bound view is optional, so any of these stays null when the current layout lacks that
     * id; the helpers below use them without null checks and rely on act_base, or a layout with
     * the same ids, being in place.
     */
    @Nullable @BindView(R.id.fly_title_left) FrameLayout flyTitleLeft;
    @Nullable @BindView(R.id.img_title_left) ImageView imgTitleLeft;
    @Nullable @BindView(R.id.tv_title) TextView tvTitle;
    @Nullable @BindView(R.id.tv_title_right) TextView tvTitleRight;
    @Nullable @BindView(R.id.toolbar_sub) View toolbarSub;
    /**
     * Root of the subclass content placed in baseContent; null until setMidLayout or addMidView
     * runs, and showSnackbar anchors on it.
     */
    View                                    midView;
    @Nullable @BindView(R.id.tv_news_number) TextView       tvNewsNumber;
    @Nullable @BindView(R.id.img_title_right) ImageView      imgTitleRight;
    @Nullable @BindView(R.id.fly_title_right) FrameLayout    flyTitleRight;
    @Nullable @BindView(R.id.toolbar) Toolbar                toolbar;
    @Nullable @BindView(R.id.base_content) FrameLayout       baseContent;
    @Nullable @BindView(R.id.fly_no_data) FrameLayout        flyNoData;
    /**
     * Index of the next progress bar colour in createLoadingDialog's timer; -1 means no colour
     * picked yet, so the first tick lands on 0.
     */
    private                                 int              loadingColorIndex              = -1;
    protected Subscription subscription;
    protected SweetAlertDialog                               loadingDialog;
    /**
     * Simple class name of the running activity, filled in by initPageName at the end of onCreate;
     * empty before that.
     */
    public String pageName = "";
    /**
     * Time in milliseconds of the last back press that showed the exit prompt; 0 means none, so
     * the first press always counts as the first of two.
     */
    private long lastBackPressTime = 0;

    /**
     * Order matters: views are bound before initViews and initData so subclasses find their fields
     * set, and initPageName runs last, so pageName is still empty while initData runs.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_base);
        ButterKnife.bind(this);
        initViews();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.op_status_bar));
        initData(savedInstanceState);
        initPageName();
    }

    /**
     * Rebinding after every setContentView refreshes all view fields, including any declared by a
     * subclass, against the new layout.
     */
    @Override public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    private void initViews() {
    }

    /**
     * Inflates resId and replaces whatever baseContent held with it at full size, so baseContent
     * must be bound; binding again afterwards lets subclass ButterKnife fields find views inside
     * the new content.
     */
    public void setMidLayout(int resId) {
        midView = LayoutInflater.from(this).inflate(resId, null, true);
        baseContent.removeAllViews();
        baseContent.addView(midView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this);
    }

    /**
     * Same swap as setMidLayout for a view that is already built, but without rebinding, so
     * subclass fields pointing inside it are not refreshed here.
     */
    public void addMidView(View view) {
        midView = view;
        baseContent.removeAllViews();
        baseContent.addView(midView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Wraps the whole title in a span carrying the bold font from FontTextView; title must not be
     * null since its length bounds the span.
     */
    protected void setTitleText(String title) {
        SpannableString ss = new SpannableString(title);
        Typeface fontTF = FontTextView.loadTypeface(this, FontTextView.FONT_BOLD);
        ss.setSpan(new CustomTypefaceSpan(fontTF), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(ss);
    }

    protected void setTitleSize(int size) {
        tvTitle.setTextSize(size);
    }

    /**
     * Like setTitleText but for the right-hand text, which is also made visible.
     */
    protected void setTitleRightText(String title) {
        tvTitleRight.setVisibility(View.VISIBLE);
        SpannableString ss = new SpannableString(title);
        Typeface fontTF = FontTextView.loadTypeface(this, FontTextView.FONT_BOLD);
        ss.setSpan(new CustomTypefaceSpan(fontTF), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitleRight.setText(ss);
    }

    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
        toolbarSub.setVisibility(View.GONE);
    }

    protected Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Replaces the toolbar's children with the inflated layout at full width and a fixed height of
     * 50 dp converted to pixels.
     */
    protected void setToolbarLayout(int resId) {
        View view = LayoutInflater.from(this).inflate(resId, null, true);
        toolbar.removeAllViews();
        toolbar.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(50.0F)));
    }

    protected void setToolbarView(View mtoolbarView) {
        toolbar.removeAllViews();
        toolbar.addView(mtoolbarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected void hideTitleLeft() {
        flyTitleLeft.setVisibility(View.GONE);
    }

    protected void showTitleLeft() {
        flyTitleLeft.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the given count beside the bell icon; showNewsBell shows the bell without the count,
     * and hideTitleRight hides both.
     */
    protected void showNewsNumber(String number) {
        tvNewsNumber.setText(number);
        tvNewsNumber.setVisibility(View.VISIBLE);
        imgTitleRight.setBackgroundResource(R.drawable.ic_navi_bar_bell);
        imgTitleRight.setVisibility(View.VISIBLE);
    }

    protected void showNewsBell() {
        imgTitleRight.setBackgroundResource(R.drawable.ic_navi_bar_bell);
        imgTitleRight.setVisibility(View.VISIBLE);
        tvNewsNumber.setVisibility(View.GONE);
    }

    public void showTitleRight() {
        flyTitleRight.setVisibility(View.VISIBLE);
        flyTitleRight.setVisibility(View.VISIBLE);
        imgTitleRight.setVisibility(View.VISIBLE);
    }

    protected void hideTitleRight() {
        flyTitleRight.setVisibility(View.GONE);
        imgTitleRight.setVisibility(View.GONE);
        tvNewsNumber.setVisibility(View.GONE);
    }

    public void showNoData() {
        flyNoData.setVisibility(View.VISIBLE);
    }

    /**
     * Called from onCreate after views are bound and the status bar is coloured;
     * savedInstanceState is passed through unchanged.
     */
    abstract protected void initData(@Nullable Bundle savedInstanceState);

    /**
     * Does nothing when no dialog exists or it is already hidden; the instance is kept for later
     * showLoading calls.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Creates the shared progress dialog on first use and shows it, then through runOnUiThread
     * dismisses it and shows the dialog returned by createLoadingDialog, the same instance because
     * loadingDialog is no longer null. The isFinishing check keeps it from being shown while the
     * activity is closing.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            // 5: progress dialog type
            loadingDialog = new SweetAlertDialog(this, 5);
        }
        loadingDialog.show();
        this.runOnUiThread(new Runnable() {
            @Override public void run() {
                dismissLoading();
                if (!isFinishing()) {
                    createLoadingDialog().show();
                }
            }
        });
    }

    /**
     * Returns loadingDialog, giving it a green bar, a Loading title and no cancel only when it
     * does not exist yet.
     */
    private SweetAlertDialog createLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this, 5);
            loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            loadingDialog.setTitleText("Loading");
            loadingDialog.setCancelable(false);
        }
        // The timer spans seven ticks of 800 ms, 5600 ms in total, one per colour case below.
        new CountDownTimer(800 * 7, 800) {
            public void onTick(long millisUntilFinished) {
                // cycles the progress color every 800 millis
                loadingColorIndex++;
                // Indices 0 to 6 pick seven bar colours; any other value leaves the colour as it
                // is.
                switch (loadingColorIndex) {
                    case 0:
                        loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.blue_btn_bg_color));
                        break;
                    case 1:
                        loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.material_deep_teal_50));
                        break;
                    case 2:
                        loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.success_stroke_color));
                        break;
                    case 3:
                        loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.material_deep_teal_20));
                        break;
                    case 4:
                        loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.material_blue_grey_80));
                        break;
                    case 5:
                        loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.warning_stroke_color));
                        break;
                    case 6:
                        loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.success_stroke_color));
                        break;
                }
            }

            public void onFinish() {
                // Resetting to -1 makes the next run start again at index 0.
                loadingColorIndex = -1;
                // 2: success dialog type
                loadingDialog.changeAlertType(2);
            }
        };
        return loadingDialog;
    }

    /**
     * 取消所有订阅事件
     */
    protected void unsubscribeAll() {
        // Acts only on a live subscription, so a second call, or a call with none set, does
        // nothing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 获取snakebar
     *
     * @param info 文字提示
     */
    public void showSnackbar(String info) {
        // Any loading dialog is hidden first so the message is not covered by it.
        dismissLoading();
        this.runOnUiThread(new Runnable() {
            @Override public void run() {
                // Anchored on midView, so content must already have been set with setMidLayout or
                // addMidView.
                Snackbar.make(midView, info, Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Strips the package from the runtime class name, e.g. a.b.HomeActivity gives HomeActivity.
     */
    private void initPageName() {
        String fullName = this.getClass().getName();
        pageName = fullName.substring(fullName.lastIndexOf(".") + 1, fullName.length());
    }

    public void showAlertDialog(int type, String title, String cancelText, String confirmText, String content, SweetAlertDialog.OnSweetClickListener cancelListener, SweetAlertDialog.OnSweetClickListener confirmListener,
        boolean showCancelButton) {
        // Title and content are applied only when non-empty. Cancel and confirm text are always
        // passed, and confirmListener may be null.
        final SweetAlertDialog alertDialog = new SweetAlertDialog(this, type);
        if (!TextUtils.isEmpty(title)) {
            alertDialog.setTitleText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            alertDialog.setContentText(content);
        }
        // A null cancel listener is replaced by one that only dismisses the dialog.
        cancelListener = (cancelListener == null ? new SweetAlertDialog.OnSweetClickListener() {
            @Override public void onClick(SweetAlertDialog sweetAlertDialog) {
                alertDialog.dismiss();
            }
        } : cancelListener);
        // Cancel text, confirm text, button visibility and both listeners are applied in one chain
        // that ends in show(), so the dialog appears fully configured.
        alertDialog.setCancelText(cancelText).setConfirmText(confirmText).showCancelButton(showCancelButton).setCancelClickListener(cancelListener).setConfirmClickListener(confirmListener).show();
    }

    /**
     * Closes the activity about one second later from a background thread; an interrupt during the
     * wait skips finish and only prints the stack trace.
     */
    protected void finishDelayed() {
        new Thread() {
            @Override public void run() {
                try {
                    Thread.sleep(1000);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * The loading dialog is dismissed before super.onDestroy, while its window is still attached;
     * the subscription is cancelled afterwards.
     */
    @Override protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
        unsubscribeAll();
    }

    @OnClick({ R.id.fly_title_left, R.id.fly_title_right })
    @Optional
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fly_title_right:
                LogUtil.debug("base click right");
                break;

            case R.id.fly_title_left: {
                LogUtil.debug("base click left");
                onBackPressed();
                break;
            }
        }
    }

    /**
     * Two-press exit: a press more than EXIT_INTERVAL_MILLIS after the last prompt shows the
     * prompt and records the time, and a press within that window finishes the activity and ends
     * the whole process. E.g. presses at 10000 and 11200 ms exit, while 10000 and 11600 ms prompt
     * twice.
     */
    protected void handleBackPress() {
        if ((System.currentTimeMillis() - lastBackPressTime) > EXIT_INTERVAL_MILLIS) {
            showSnackbar(getString(R.string.exit_prompt));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    /**
     * Window in milliseconds for the second back press; a gap of exactly 1500 still exits because
     * the test is strictly greater.
     */
    private static final int EXIT_INTERVAL_MILLIS = 1500;
}
