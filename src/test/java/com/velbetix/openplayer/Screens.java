package com.velbetix.openplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: runs the app as Android would, following the activities it starts. */
public class Screens {

    /** Wall-clock slack for slow or busy machines: the app's network work runs on real threads. */
    private static final int SLACK = 3;

    /** Runs the main looper (and lets the app's background work answer) until cond holds or the time is up. */
    public static boolean waitFor(java.util.function.BooleanSupplier cond, long millis) {
        long end = System.currentTimeMillis() + millis * SLACK;
        do {
            shadowOf(getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (cond.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return cond.getAsBoolean();
    }

    /** Waits for the next activity that the app starts, and returns its intent (null if none in time). */
    public static Intent nextStarted(long millis) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    /**
     * Lays the view's window out at the screen's size and tells whether the view is at least 48dp high and wide and
     * shows the word among its own shown texts, as a finger needs of a view that the app makes clickable.
     */
    public static boolean fitsAFinger(View view, String word) {
        shadowOf(getMainLooper()).idle();
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
        return view.getWidth() >= 48 * screen.density && view.getHeight() >= 48 * screen.density && texts(view).contains(word);
    }

    /** Turns the wheels of the latest number picker popup to the values, left to right, and taps its 确定. */
    public static void pick(int... values) {
        ViewGroup picker = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup wheels = (ViewGroup) picker.getChildAt(1);
        for (int i = 0; i < values.length; i++) ((NumberPicker) wheels.getChildAt(2 * i)).setValue(values[i]);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Starts the activity an intent names, as Android would, and lets its first work run. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return launch(intent);
    }

    /** The texts of the shown TextViews of an activity, in view order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** Whether a view that the code makes clickable is laid out at a finger's size in a row that shows the label. */
    public static boolean tappable(View view, String label) {
        int finger = Math.round(48 * view.getResources().getDisplayMetrics().density);
        return view.isShown() && view.getWidth() >= finger && view.getHeight() >= finger
                && texts((View) view.getParent()).contains(label);
    }

    /** A finger's drag over the view from one height to another, as Android delivers it. */
    public static void drag(View view, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        int x = view.getWidth() / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * A pull down the list far enough to refresh. The refresh starts when the spinner's settling animation ends, which
     * Android tells the spinner view from its drawing and Robolectric never does: tell it, once the animation has run.
     */
    public static void pullToRefresh(View list) throws Exception {
        ViewGroup layout = (ViewGroup) list.getParent();
        drag(layout, 50, 600);
        assertTrue(((SwipeRefreshLayout) layout).isRefreshing());
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) != list) animationEnd.invoke(layout.getChildAt(i));
        }
        shadowOf(getMainLooper()).idle();
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
