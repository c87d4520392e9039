/*
 * Wraps a network Observable so that a cached copy under the given key can answer first, and every
 * network result is written back to that cache. Cache reads run on an IO thread and are delivered
 * on the Android main thread.
 */
package com.velbetix.openplayer.http.network;

import android.content.Context;

import java.io.Serializable;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DataManager {
    /**
     * 12 * 3000 = 36,000 ms, so cached entries older than 36 seconds are ignored.
     */
    private static final long CACHE_DURATION = 12 * 3000l;


    public static <T> rx.Observable<T> withCache(final Context context, final String key, rx.Observable<T> network, boolean isForceNetwork) {
        rx.Observable<T> cache = rx.Observable.create(new rx.Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                Serializable data = CacheManager.loadObject(context, key, CACHE_DURATION);

                if (data != null) {
                    subscriber.onNext((T) data);
                } else
                    subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread());

        rx.Observable<T> netSave = network.map(new Func1<T, T>() {
            @Override
            public T call(T t) {
                CacheManager.saveObject(context, (Serializable) t, key);
                return t;
            }
        });
        if (!isForceNetwork) {
            // concat subscribes to the network only if the cache completes without a value.
            // first() then takes the first item, and signals an error if neither source emits one.
            return rx.Observable.concat(cache, netSave).first();
        }
        return netSave;
    }
}
