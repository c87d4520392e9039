/*
 * Stores Java-serialized objects as private app files named by a key and reads them back under an
 * age limit based on each file's last-modified time. loadObject checks that the file exists, then
 * checks its age, and only then deserializes it. deleteCache removes an entry. Read and write
 * errors are reported as false or null rather than thrown.
 */
package com.velbetix.openplayer.http.network;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CacheManager {
	private static long SHORT_CACHE_DURATION = 5 * 60 * 1000;
	private static long LONG_CACHE_DURATION = 60 * 60 * 1000;

	private static final String TAG = "CacheManager";

	public static boolean saveObject(Context context, Serializable ser,
			String key) {
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {

			// Mode 0 is Context.MODE_PRIVATE, so an existing file under the same key is replaced
			// rather than appended to.
			fos = context.openFileOutput(key, 0);
			oos = new ObjectOutputStream(fos);
			Log.i(TAG, "save object to cache key =" + key);
			oos.writeObject(ser);
			oos.flush();
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// Each close sits in its own try, so a failure closing one stream still lets the other
			// close.
			try {
				oos.close();
			} catch (Exception e) {
			}
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
	}

	// A duration of 0 means the cached object never expires.
	public static Serializable loadObject(Context context, String key, long maxCacheDuration) {
		if (!isCacheExists(context, key)) {
			return null;
		}

		// For a duration of 0 the expiry result is computed but ignored. Example: with 36,000 ms,
		// a file last modified 40,000 ms ago counts as expired and yields null.
		if (isExpired(context, key, maxCacheDuration) && maxCacheDuration != 0) {
			return null;
		}

		ObjectInputStream ois = null;
		FileInputStream fis = null;
		Serializable file = null;
		try {
			fis = context.openFileInput(key);
			ois = new ObjectInputStream(fis);
			Log.i(TAG, "read object key = " + key);
			file = (Serializable) ois.readObject();
			return file;
		} catch (FileNotFoundException e) {
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			// An InvalidClassException means the stored bytes no longer match the current class.
			// The file is deleted so that the next load misses instead of failing again.
			if (e instanceof InvalidClassException) {
				File data = context.getFileStreamPath(key);
				data.delete();
			}
		} finally {
			try {
				ois.close();
			} catch (Exception e) {
			}
			try {
				fis.close();
			} catch (Exception e) {
			}
		}
		return null;
	}

	private static boolean isExpired(Context context, String key, long cacheDuration) {
		File data = context.getFileStreamPath(key);
		long lastModified = data.lastModified();
		long current = System.currentTimeMillis();
		// The test is strictly greater than, so an age exactly equal to the duration still counts
		// as fresh.
		if (current - lastModified > cacheDuration) {
			return true;
		}
		return false;
	}

	public static boolean isCacheExists(Context context, String key) {
		if (context == null)
			return false;

		File data = context.getFileStreamPath(key);
		if (data.exists()) {
			return true;
		}
		return false;
	}

	public static boolean deleteCache(Context context, String key) {
		File data = context.getFileStreamPath(key);
		if (data.exists()) {
			data.delete();
			return true;
		}
		return false;
	}

}
