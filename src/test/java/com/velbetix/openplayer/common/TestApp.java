package com.velbetix.openplayer.common;

import com.velbetix.openplayer.ga.AnalyticsTrackers;
import com.velbetix.openplayer.refresh.RefreshManager;

import java.lang.reflect.Field;

/**
 * Robolectric's application for the tests (found by name beside App): Robolectric makes a new App for each test in
 * one JVM, while AnalyticsTrackers keeps its singleton in a static field and refuses a second initialize, and
 * RefreshManager keeps the refresh events an earlier test fired (a new process starts with none).
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        try {
            Field instance = AnalyticsTrackers.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        RefreshManager.clearConditions();
        super.onCreate();
    }
}
