/*
 * Callback for download progress: the bytes read so far, the total size (negative when unknown)
 * and whether the download has finished.
 */
package com.velbetix.openplayer.http.download;

public interface LoadFileProgressListener {
    void onProgress(long totalReaded, long totalSize, boolean done);
}
