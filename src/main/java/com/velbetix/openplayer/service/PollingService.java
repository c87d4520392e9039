package com.velbetix.openplayer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.velbetix.openplayer.http.entity.UnreadCountBean;
import com.velbetix.openplayer.http.network.NetTask;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Started by the alarm that HomeActivity sets through PollingUtil. Each start fetches the unread
 * notification count once and broadcasts it under this class's name as the action, with the count
 * in "unread_count".
 */
public class PollingService extends Service {

    public static final String ACTION = "com.velbetix.openplayer.service.PollingService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        NetTask.getService(true).getUnreadCount()
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UnreadCountBean>() {
                    @Override
                    public void onCompleted() {
                        stopSelf(startId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopSelf(startId);
                    }

                    @Override
                    public void onNext(UnreadCountBean bean) {
                        if (bean != null && bean.error_code == 0) {
                            sendBroadcast(new Intent(ACTION).putExtra("unread_count", bean.unread_count));
                        }
                    }
                });
        // The alarm starts the service again, so a killed one is not restarted.
        return START_NOT_STICKY;
    }
}
