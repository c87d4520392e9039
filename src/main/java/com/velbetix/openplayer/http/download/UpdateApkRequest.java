/*
 * Downloads an update APK into the external cache download folder, shows progress in a
 * notification and launches the package installer when the file is complete. The constructor
 * registers a receiver on the activity for the notification's tap and dismiss broadcasts: a tap
 * installs only after completion, and a dismissal cancels the download. Progress, completion and
 * failure all rewrite notification id 1, which initNotification builds at the start of each
 * download. release unregisters the receiver.
 */
package com.velbetix.openplayer.http.download;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.velbetix.openplayer.R;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateApkRequest extends AbsDownLoadFileRequest {
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    private BroadcastReceiver receiver;


    public UpdateApkRequest(Activity activity) {
        super(activity);

        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter registered below admits only these two actions, so the switch never
                // sees another action.
                switch (intent.getAction()) {
                    case "com.velbetix.openplayer:action_notification_on_click":
                        if (downloadComplete) {
                            openApk(UpdateApkRequest.this.activity);
                        }
                        break;
                    case "com.velbetix.openplayer:action_notification_cancelled":
                        // Cancelling runs on a new thread instead of the thread that delivers the
                        // broadcast.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                cancel();
                            }
                        }).start();
                        break;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.velbetix.openplayer:action_notification_on_click");
        intentFilter.addAction("com.velbetix.openplayer:action_notification_cancelled");
        activity.registerReceiver(receiver, intentFilter);
    }

    private void openApk(Activity activity) {
        Uri uri = Uri.fromFile(new File(filePath));
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(installIntent);
    }

    /**
     * The percentage last posted; updates are skipped while the integer percent is unchanged, so a
     * download posts about 100 updates instead of one per read.
     */
    private long lastPercent = 0L;

    private boolean downloadComplete;

    @Override
    public void onProgress(long totalReaded, long totalSize, boolean done) {
        // Integer percent, e.g. 1536 of 4096 bytes gives 100*1536/4096 = 37; an unknown or zero
        // size gives 0 and an indeterminate bar.
        long percent = totalSize > 0 ? 100 * totalReaded / totalSize : 0;
        if (done || lastPercent != percent) {
            lastPercent = percent;
            notificationBuilder.setProgress(100, (int) lastPercent, totalSize <= 0);
            if (done) {
                // On completion the bar is removed, the notification becomes dismissible and the
                // installer opens at once; downloadComplete lets a later tap open it again.
                notificationBuilder.setContentText("下载完成").setProgress(0, 0, false).setOngoing(false);
                downloadComplete = true;
                openApk(activity);
            }
            // A fixed id makes each update replace the same notification.
            notificationManager.notify(1, notificationBuilder.build());
        }

    }

    @Override
    protected OkHttpClient createClient() {
        return new OkHttpClient();
    }


    /**
     * Both kinds of failure end the same way: failure text, no progress bar and a dismissible
     * notification.
     */
    @Override
    protected void onRequestFailed(Request request, IOException e) {
        notificationBuilder.setContentText("下载失败").setProgress(0, 0, false).setOngoing(false);
        notificationManager.notify(1, notificationBuilder.build());
    }

    @Override
    protected void onResponseFailed(Response response, IOException e) {
        notificationBuilder.setContentText("下载失败").setProgress(0, 0, false).setOngoing(false);
        notificationManager.notify(1, notificationBuilder.build());
    }

    @Override
    protected String getSaveDirectory() {
        // Returning null makes the base class use the external cache download directory.
        return null;
    }

    @Override
    protected void initNotification() {
        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationBuilder = new NotificationCompat.Builder(activity);
        notificationBuilder.setContentTitle("更新")
                .setContentText("正在下载中")
                .setContentIntent(PendingIntent.getBroadcast(activity, 0, new Intent("com.velbetix.openplayer:action_notification_on_click"), PendingIntent.FLAG_UPDATE_CURRENT))
                .setDeleteIntent(PendingIntent.getBroadcast(activity, 0, new Intent("com.velbetix.openplayer:action_notification_cancelled"), PendingIntent.FLAG_ONE_SHOT))
                .setSmallIcon(R.drawable.ic_notification_logo_45);
        // While ongoing is set, the notification can't be swiped away, so the dismiss broadcast
        // only becomes possible after completion or failure clears the flag.
        if (ongoing) {
            notificationBuilder.setOngoing(true);
        }
    }


    @Override
    protected void release() {
        // the activity is cleared by the base release, so unregister first
        activity.unregisterReceiver(receiver);
        super.release();
        this.receiver = null;
        notificationBuilder = null;
        notificationManager = null;
    }
}
