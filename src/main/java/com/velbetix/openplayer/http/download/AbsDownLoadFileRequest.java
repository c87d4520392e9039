/*
 * Downloads one file over OkHttp to local storage, reporting byte progress to the subclass, which
 * supplies the client, the save directory, notification setup and failure handling. download sets
 * up the notification and the target path, then enqueues a call on a client derived from the
 * subclass client. A network interceptor on that client wraps each response body in
 * ProgressResponseBody, so reading the body in the callback both writes the file and drives
 * onProgress. cancel stops further failure reports, and release cancels and drops the activity and
 * client, so download must not be called after release.
 */
package com.velbetix.openplayer.http.download;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.velbetix.openplayer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public abstract class AbsDownLoadFileRequest implements LoadFileProgressListener {


    /**
     * Set by each download call before initNotification runs, so subclasses can read it while
     * building the notification.
     */
    protected boolean ongoing;

    protected String filePath;
    protected Activity activity;
    /**
     * Runs during superclass field initialization, before any subclass field initializer or
     * constructor body, so createClient must not rely on subclass fields.
     */
    private OkHttpClient client = createClient();

    /**
     * Once true, failures from both callbacks are no longer passed on; nothing resets it, so one
     * cancel silences failure reporting for this instance for good.
     */
    private boolean cancelled;
    /**
     * Null before the first download and after cancel; cancel checks it so that only its first
     * call after a download does anything.
     */
    private String requestTag;
    private Call downloadCall;

    public AbsDownLoadFileRequest(Activity activity) {
        this.activity = activity;
    }

    public void download(final String url, boolean ongoing) {
        this.ongoing = ongoing;
        // Appending the current time keeps the tags of repeated downloads of the same URL
        // distinct.
        this.requestTag = url + System.currentTimeMillis();
        // Runs before the call is enqueued, so the progress callbacks, which arrive on OkHttp's
        // thread, find the notification ready.
        initNotification();
        resolveFilePath();

        // A network interceptor sees the response as it arrives from the network, so the wrapped
        // body counts bytes as they come in; newBuilder keeps the subclass client's settings.
        OkHttpClient progressClient = client.newBuilder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body(), AbsDownLoadFileRequest.this)).build();
            }
        }).build();

        Request request = new Request.Builder()
                .url(url)
                .tag(requestTag)
                .build();

        downloadCall = progressClient.newCall(request);
        downloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!cancelled) {
                    onRequestFailed(call.request(), e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response is reported as an IOException with the HTTP code, e.g.
                // "Unexpected code 404", and is closed without the file being touched.
                if (!response.isSuccessful()) {
                    if (!cancelled) {
                        onResponseFailed(response, new IOException("Unexpected code " + response.code()));
                    }
                    response.close();
                    return;
                }
                InputStream is;
                // Reading in 2048-byte chunks pulls data through ProgressResponseBody's source,
                // which is what fires onProgress; the loop ends on the -1 read.
                byte[] buff = new byte[2048];
                int len;
                is = response.body().byteStream();
                File file = new File(filePath);
                FileOutputStream fos = null;
                try {
                    // Opening the stream truncates any file already at filePath.
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buff)) != -1) {
                        fos.write(buff, 0, len);
                    }
                    fos.flush();
                } catch (IOException e) {
                    if (!cancelled) {
                        onResponseFailed(response, e);
                    }
                    e.printStackTrace();
                } finally {
                    // The nested finally closes the body stream even if closing the file throws.
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } finally {
                        is.close();
                    }
                }
            }
        });
    }

    protected abstract OkHttpClient createClient();

    protected abstract void onRequestFailed(Request request, IOException e);

    protected abstract void onResponseFailed(Response response, IOException e);

    /**
     * Clearing requestTag makes later calls no-ops until the next download sets it again.
     */
    public void cancel() {
        if (this.requestTag != null) {
            cancelled = true;
            this.requestTag = null;
            if (downloadCall != null) {
                downloadCall.cancel();
            }
        }
    }

    /**
     * Uses the subclass directory; if that is empty, it uses the first external cache dir plus
     * /download/ above KitKat, else getExternalCacheDir plus /download/. The file name is the
     * app_name string plus ".apk", appended directly, so a subclass directory must end with a
     * separator. Example: cache dir /x/cache gives /x/cache/download/<app_name>.apk.
     */
    private void resolveFilePath() {
        String path = getSaveDirectory();

        if (TextUtils.isEmpty(path)){
            if (Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT&&activity.getExternalCacheDirs().length>0){
                path = activity.getExternalCacheDirs()[0].getPath() + "/download/";
            } else if (activity.getExternalCacheDir() != null) {
                path = activity.getExternalCacheDir().getPath() + "/download/";
            }
        }
        assert path != null;
        File dir = new File(path);
        filePath = path + activity.getResources().getString(R.string.app_name) + ".apk";
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    protected abstract String getSaveDirectory();

    /**
     * Cancels first so the callbacks stop reporting before the references are dropped.
     */
    protected void release() {
        cancel();
        activity = null;
        client = null;
    }

    protected abstract void initNotification();

    /**
     * Passes the wrapped body's type and length through unchanged and only counts its bytes as
     * they are read.
     */
    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody body;
        private final LoadFileProgressListener listener;
        private BufferedSource source;

        public ProgressResponseBody(ResponseBody responseBody, LoadFileProgressListener progressListener) {
            this.body = responseBody;
            this.listener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return this.body.contentType();
        }

        @Override
        public long contentLength() {
            return this.body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and cached, so every read goes through the same counting wrapper and its
            // running total.
            if (source == null) {
                source = Okio.buffer(wrapSource(body.source()));
            }
            return source;
        }

        private Source wrapSource(Source source) {
            return new ForwardingSource(source) {
                long totalReader = 0;

                @Override
                public long read(Buffer buffer, long byteCount) throws IOException {
                    long bytesRead = super.read(buffer, byteCount);
                    // A -1 result marks end of stream and adds nothing to the total.
                    totalReader += bytesRead != -1 ? bytesRead : 0;
                    // done is true when the total reaches the declared length, or at end of stream
                    // when the length is unknown (-1). Example: length 5000 with reads of 2048,
                    // 2048 and 904 reports done on the third read, and again on the closing -1
                    // read because the total still matches, so a listener may see done twice.
                    listener.onProgress(totalReader, body.contentLength(), totalReader == body.contentLength() || bytesRead == -1 && body.contentLength() < 0);
                    return bytesRead;
                }
            };
        }

    }
}
