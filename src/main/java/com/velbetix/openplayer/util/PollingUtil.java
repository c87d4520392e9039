/*
 * Starts, restarts and cancels a repeating AlarmManager alarm that sends an Intent with a given
 * action to a service class. Each method builds its PendingIntent with request code 0, the same
 * component and the same action, so they resolve to one alarm per class and action pair. Starting
 * again replaces that alarm, and stopPolling cancels it.
 */
package com.velbetix.openplayer.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class PollingUtil {

    public static void startPolling(Context context, int minute, Class<?> clazz, String action){
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, clazz);
        i.setAction(action);
        PendingIntent pi = PendingIntent.getService(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        // Fires first at once. ELAPSED_REALTIME does not wake the device. The interval is minute *
        // 60 * 1000 ms, e.g. 5 gives 300000 ms.
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), minute*60*1000, pi);
    }

    public static void startPollingWithMatchId(Context context, int minute, Class<?> clazz, String action, String id){
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, clazz);
        // Extras do not count when PendingIntents are matched, so this replaces an alarm set by
        // startPolling for the same class and action, and the newest match_id wins.
        i.putExtra("match_id", id);
        i.setAction(action);
        PendingIntent pi = PendingIntent.getService(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), minute*60*1000, pi);
    }

    public static void stopPolling(Context context, Class<?> clazz, String action){
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, clazz);
        i.setAction(action);
        PendingIntent pi = PendingIntent.getService(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        manager.cancel(pi);
    }
}
