/*
 * Wraps the common ways of opening one activity from another: a plain launch, a launch that also
 * finishes the source, launches that carry a single Parcelable in a Bundle under a key the caller
 * picks, and launches after a delay. The Parcelable method without a suffix finishes the source,
 * while the Keep method leaves it running.
 */
package com.velbetix.openplayer.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

public class IntentUtil {

	public static void startActivity(Activity from, Class<?> to) {
		Intent intent = new Intent(from, to);
		from.startActivity(intent);
	}

	public static void startActivityAndFinish(Activity from, Class<?> to) {
		Intent intent = new Intent(from, to);
		from.startActivity(intent);
		from.finish();
	}

	public static void startActivityWithParcelable(Activity from, Class<?> to, String key, Parcelable v) {
		Intent intent = new Intent(from, to);
		Bundle bundle = new Bundle();
		bundle.putParcelable(key, v);
		intent.putExtras(bundle);
		from.startActivity(intent);
		from.finish();
	}

	public static void startActivityWithParcelableKeep(Activity from, Class<?> to, String key, Parcelable v) {
		Intent intent = new Intent(from, to);
		Bundle bundle = new Bundle();
		bundle.putParcelable(key, v);
		intent.putExtras(bundle);
		from.startActivity(intent);
	}

	public static void startActivityDelayed(final Activity from, final Class<?> to, final long delay){
		Thread thread = new Thread (){
			@Override
			public void run() {
				try {
					// The wait runs on a new plain thread, so startActivity is called off the main
					// thread; an interrupt cuts the wait short, and the launch still happens at
					// once.
					Thread.sleep(delay);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Intent intent = new Intent(from, to);
				from.startActivity(intent);
			}
		};
		thread.start();
	}

	public static void startActivityDelayedAndFinish(final Activity from, final Class<?> to, final long delay) {
		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Intent intent = new Intent(from, to);
				from.startActivity(intent);
				// finish() also runs on this background thread, after the launch.
				from.finish();
			}
		};
		thread.start();
	}
}
