/*
 * Holds one process-wide registry of Google Analytics trackers keyed by Target, creating each
 * tracker the first time it is requested and reusing it afterwards. initialize must run exactly
 * once, before any getInstance call; a second initialize or an early getInstance throws
 * IllegalStateException. All three methods are synchronized, so concurrent first requests still
 * create a single tracker per target.
 */
package com.velbetix.openplayer.ga;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.velbetix.openplayer.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton used as a shared location for the Analytics Trackers.
 */
public final class AnalyticsTrackers {

    /**
     * Only APP exists; a new constant needs its own case in getTracker, or that method throws
     * IllegalArgumentException for it.
     */
    public enum Target {
        APP
    }

    private static AnalyticsTrackers instance;
    private final Context context;
    private final Map<Target, Tracker> trackers = new HashMap<>();

    public static synchronized void initialize(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }
        instance = new AnalyticsTrackers(context);
    }

    public static synchronized AnalyticsTrackers getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }
        return instance;
    }

    private AnalyticsTrackers(Context context) {
        // Keeps the application context, so the singleton does not hold on to the Activity or
        // other context that was passed in.
        this.context = context.getApplicationContext();
    }

    public synchronized Tracker getTracker(Target trackerId) {
        if (!this.trackers.containsKey(trackerId)) {
            switch (trackerId) {
                case APP:
                    Tracker t = GoogleAnalytics.getInstance(this.context).newTracker(R.xml.app_tracker);
                    // Advertising ID collection is switched on once, when the APP tracker is
                    // created.
                    t.enableAdvertisingIdCollection(true);
                    this.trackers.put(trackerId, t);
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + trackerId);
            }
        }
        return this.trackers.get(trackerId);
    }

}
