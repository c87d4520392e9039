/*
 * Captures a view as a PNG on a background task, stores it as ShareData under a caller-chosen key,
 * and opens the popup with that image. share() lays the view out first, shareScreenshot draws and
 * saves it off the main thread, and onPathReady records the path through putShareData and, when
 * asked, calls showShareView. The popup's share and save callbacks look data up by currentKey, so
 * showShareView must have run for a key before a platform or save is tapped. Platforms registered
 * through addAction or addPlatform are only shown by a view after bindListeners has run.
 */
package com.velbetix.openplayer.view.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.velbetix.foundationmoudle.utils.DensityUtil;
import com.velbetix.foundationmoudle.utils.FileUtil;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.view.share.action.SaveListener;
import com.velbetix.openplayer.view.share.action.ShareAction;
import com.velbetix.openplayer.view.share.action.ShareListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one ShareView shared by every key and one ShareUtil per key. It renders a view to a PNG in
 * the background, caches the path per key, and opens the share popup for it. All state except
 * the contexts and dismissAfterShare is static, so release() resets it for every caller.
 */
public class ShareUtil {

    private static final String TAG = "ShareUtil";
    /**
     * Label-to-action registry; the first action created for a label stays, and later
     * registrations for the same label are ignored.
     */
    private static Map<String, ShareAction> shareActions = new HashMap<>();
    private Context context;
    /**
     * A new instance starts with this null, so with a non-null context every construction builds a
     * fresh ShareView and replaces the one other instances were using.
     */
    private Context viewContext;
    private static AbsShareView shareView;
    /**
     * One instance per key; getInstance creates it once and keeps it until release clears the map.
     */
    private static Map<String, ShareUtil> instances = new HashMap<>();
    //存放所有分享数据
    private static ConcurrentHashMap<String, ShareData> shareDataMap = new ConcurrentHashMap<>();
    /**
     * Key passed to the last showShareView call; the share and save callbacks use it to pick which
     * data to act on.
     */
    private static String currentKey;
    /**
     * Copied from showImmediately; when true, the background task opens the popup once the image
     * is saved and then clears it.
     */
    private boolean dismissAfterShare = false;

    private ShareUtil(Context context, String key, ShareView.ShareViewClickListener listener) {
        this.context = context;
        // The view is static, so rebuilding it here also rebinds its listeners for every key that
        // shares it.
        if (shareView == null || context != viewContext) {
            shareView = new ShareView(context, listener);
            viewContext = context;
            bindListeners();
        }
    }

    /**
     * 分享执行器注册
     */
    public static void addAction(String label, String key) {
        // Labels already present, and labels the factory returns null for, are skipped without any
        // log.
        if (!shareActions.containsKey(label)) {
            ShareAction action = ShareFactory.create(label, key);
            if (action != null) {
                shareActions.put(label, action);
            }
        }
    }

    /**
     * The context and listener matter only on the first call for a key; later calls return the
     * existing instance unchanged.
     */
    public static ShareUtil getInstance(@NonNull Context context, @NonNull String key, ShareView.ShareViewClickListener listener) {
        if (!instances.containsKey(key)) {
            instances.put(key, new ShareUtil(context, key, listener));
        }
        return instances.get(key);
    }

    /**
     * 添加平台，通过名称来标识，必须是ShareView中显示的名称或是shareActions中的key
     */
    public static void addPlatform(Context context, String platform, String key) {
        // Same registration as addAction, but it logs when the label is unknown to the factory or
        // already registered.
        if (!shareActions.containsKey(platform)) {
            ShareAction executor = ShareFactory.create(platform, key);
            if (executor != null) {
                shareActions.put(platform, executor);
            } else {
                Log.e(TAG, "executor is null, please add the platform info in the ExecutorFactory");
            }
        } else {
            Log.e(TAG, "platform have been added");
        }
    }

    private void bindListeners() {
        // Passes the view a snapshot of the actions registered so far; actions added later are not
        // shown until bindListeners runs again.
        shareView.shareMedia(buildMediaList());
        shareView.setShareListener(new ShareListener() {
            @Override
            public void onShareSuccess(@NonNull ShareMedia media) {
                // Reads the data for the key last shown, and hands the action a copy with image
                // bytes before doShare is called.
                ShareData data = shareDataMap.get(currentKey);
                if(data != null){
                    media.shareAction.setShareData(data.copyWithImageBytes());
                    media.shareAction.doShare();
                } else{
                    Log.e("share util", "ShareDataProvider is null");
                }
            }

            @Override
            public void onShareError(@NonNull ShareMedia media, Throwable e) {

            }

            @Override
            public void onShareCancel(@NonNull ShareMedia media) {

            }
        });
        shareView.setSaveListener(new SaveListener() {
            @Override
            public void onSave() {
                // Saves the image of whichever key the popup was last opened for.
                saveImage(currentKey);
            }
        });
    }

    private static void saveImage(String key) {
        ShareData data = shareDataMap.get(key);
        // Targets the Camera folder under the public DCIM directory; the result of mkdirs is not
        // checked, so a directory that cannot be made shows up as a failed copy.
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A millisecond timestamp as the name keeps files from separate saves apart.
        String fileName = System.currentTimeMillis() + ".png";
        if (FileUtil.copyFile(data.getImagePath(), dir + File.separator + fileName)) {
            Toast.makeText(App.getInstance().getApplicationContext(), "图片已保存到相册中", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(App.getInstance().getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();
        }
        // The scan request goes out after either toast, so the gallery indexes the file at its new
        // path.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(dir, fileName));
        intent.setData(uri);
        App.getInstance().getApplicationContext().sendBroadcast(intent);
    }

    /**
     * Returns the started task, or null when data for the key already exists or the view has no
     * size yet; synchronized on this instance.
     */
    public synchronized AsyncTask shareScreenshot(final Context context, final String key, View contentView, final Bitmap bgBitmap, final ShareView.ShareViewClickListener listener, boolean showImmediately, View anchorView) {
        AsyncTask asyncTask = null;
        dismissAfterShare = showImmediately;
        // A key that already has data skips capture entirely, and only showImmediately decides
        // whether the popup opens.
        if (!((AbstractMap) shareDataMap).keySet().contains(key)) {
            // A view that has not been laid out reports zero width or height, so nothing is
            // captured.
            if (contentView == null || contentView.getWidth() == 0 || contentView.getHeight() == 0) {
                return null;
            }
            String path;
            // Above KitKat the first external cache dir is used, otherwise the single external
            // cache dir; if neither exists the path stays null, new File(null) then throws inside
            // drawAndSave, and the task yields null.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && context.getExternalCacheDirs().length > 0) {
                path = context.getExternalCacheDirs()[0].getPath() + "/screenshot/";
            } else if (context.getExternalCacheDir() != null) {
                path = context.getExternalCacheDir().getPath() + "/screenshot/";
            } else {
                path = null;
            }
            // The two ints are added before the string join, so the name is their arithmetic sum,
            // e.g. 100 and 23 give "123.png"; the sum can wrap to a negative number.
            String fileName = context.hashCode() + key.hashCode() + ".png";
            LogUtil.debug("fileName: " + fileName);
            asyncTask = new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    return drawAndSave(params);
                }

                @Override
                protected void onPostExecute(Object path) {
                    onPathReady((String) path);
                }

                // The params are, in order, the view, the optional background bitmap, the
                // directory ending in a slash, and the file name; the method returns the written
                // file's path, or null on any failure.
                protected String drawAndSave(Object... params) {
                    View contentView = (View) params[0];
                    Bitmap bgBitmap = (Bitmap) params[1];
                    //创建一个和要截图的View一样大小的Bitmap
                    int width = contentView.getWidth();
                    int height = contentView.getHeight();
                    LogUtil.debug("share view width: " + width + ", height: " + height);

                    Bitmap bitmap = null;
                    try {
                        // ARGB_4444 uses two bytes per pixel and keeps alpha, e.g. a 1080x1920
                        // view needs about 4 MB.
                        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                        if (bitmap == null) {
                            return null;
                        }
                    } catch (OutOfMemoryError e) {
                        Crashlytics.logException(e);
                        return null;
                    }
                    LogUtil.debug("share view size:" + bitmap.getByteCount());
                    //创建以这个bitmap为底板的canvas
                    Canvas canvas = new Canvas(bitmap);
                    //将要截图的是图绘制到canvas上即可得到bitmap
                    try {
                        // Drawing runs on the task's worker thread; any exception thrown by the
                        // view aborts the capture with null.
                        contentView.draw(canvas);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }

                    // With a background, the capture is framed by 8 dp on each side: at 3 px per
                    // dp the padding is 24, so a 1000x500 view becomes 1048x548, the background is
                    // stretched over all of it, and the capture is drawn inset by the padding.
                    if (bgBitmap != null) {
                        LogUtil.debug("share view bgBitmap size:" + bgBitmap.getByteCount());
                        int padding = DensityUtil.dp2px(8F);
                        int resultWidth = width + padding * 2;
                        int resultHeight = height + padding * 2;
                        try {
                            // RGB_565 has no alpha, because the stretched background covers every
                            // pixel.
                            Bitmap resultBitmap = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.RGB_565);
                            if (resultBitmap == null) {
                                return null;
                            }
                            LogUtil.debug("share view resultBitmap size:" + resultBitmap.getByteCount());
                            Canvas resultCanvas = new Canvas(resultBitmap);
                            resultCanvas.drawBitmap(bgBitmap, null, new Rect(0, 0, resultWidth, resultHeight), null);
                            Paint paint = new Paint();
                            paint.setAntiAlias(true);
                            resultCanvas.drawBitmap(bitmap, null, new Rect(padding, padding, width + padding, height + padding), paint);
                            bitmap.recycle();
                            bitmap = resultBitmap;
                        } catch (OutOfMemoryError e) {
                            Crashlytics.logException(e);
                        }
                    }
                    String imgPath = null;
                    FileOutputStream fileOutputStream = null;
                    try {
                        File dir = new File((String) params[2]);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        // Plain concatenation, so the directory string must end with a separator,
                        // as both "/screenshot/" paths do.
                        imgPath = (String) params[2] + params[3];
                        File file = new File(imgPath);
                        fileOutputStream = new FileOutputStream(file);
                        // PNG is lossless, so the quality value 90 has no effect; the bitmap is
                        // recycled once written.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                        bitmap.recycle();
                    } catch (Exception e) {
                        e.printStackTrace();
                        imgPath = null;
                    } finally {
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return imgPath;
                }

                // Runs on the main thread: it stores the path under the key with a fixed title and
                // content, and opens the popup only if this call was asked to show at once.
                protected void onPathReady(String path) {
                    if (!TextUtils.isEmpty(path)) {
                        getInstance(context, key, listener).putShareData(key, "OpenPlay", "分享内容", path, "", null);
                        if (dismissAfterShare) {
                            getInstance(context, key, listener).showShareView(key);
                            dismissAfterShare = false;
                        }
                    } else {
                        LogUtil.debug("分享失败");
                    }
                }
            };

            // The argument order matches the params indices that drawAndSave reads.
            asyncTask.execute(contentView, bgBitmap, path, fileName);
        } else {
            if (showImmediately) {
                getInstance(context, key, listener).showShareView(key);
                dismissAfterShare = false;
            }
        }
        return asyncTask;
    }

    /**
     * One ShareMedia per registered label, in HashMap iteration order, which is not a fixed order.
     */
    private ArrayList<ShareMedia> buildMediaList() {
        ArrayList<ShareMedia> medias = new ArrayList<>();
        for (String key : shareActions.keySet()) {
            ShareMedia media = new ShareMedia();
            media.shareContent = key;
            media.shareAction = shareActions.get(key);
            medias.add(media);
        }
        return medias;
    }

    public void putShareData(String key, String title, String content, String imagePath, String link, Uri targetUrl) {
        // The first write for a key wins; later calls, even with a new image path, are only
        // logged.
        if (!((AbstractMap) shareDataMap).keySet().contains(key)) {
            ShareData data = new ShareData();
            data.update(title, content, imagePath, link, targetUrl);
            LogUtil.error(TAG, "share put share data  " + data);
            shareDataMap.put(key, data);
        } else {
            LogUtil.debug("share view is contain");
        }
    }

    /**
     * Replaces the view shared by all instances and rebinds it to this instance.
     */
    public void setShareView(@NonNull AbsShareView view) {
        shareView = view;
        // Rebinding pushes the current action list and both listeners into the replacement view.
        bindListeners();
    }

    public AbsShareView getShareView() {
        return shareView;
    }

    /**
     * With no data yet for the key, only a loading toast shows; if showImmediately was set,
     * onPathReady opens the popup later. The cast requires the shared view to be a ShareView.
     */
    public void showShareView(String key) {
        if (shareView != null) {
            currentKey = key;
            ShareData data = shareDataMap.get(key);
            if (data != null) {
                ((ShareView) shareView).setPreviewImage(data.getImagePath());
                shareView.share();
            } else {
                Toast.makeText(context, "加载中", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns an empty string, not null, when the key has no data.
     */
    public static String getImagePath(String key) {
        ShareData data = shareDataMap.get(key);
        if (data != null) {
            return data.getImagePath();
        }
        return "";
    }

    /**
     * Dismisses the popup and drops every key's data and instance at once; shareActions is left
     * alone, so registered platforms stay registered.
     */
    public void release() {
        if (shareView != null) {
            shareView.save();
            shareView = null;
        }
        shareDataMap.clear();
        instances.clear();
    }

    /**
     * Dismisses straight away through save(), without the exit animation.
     */
    public static void hideShareView() {
        if (shareView != null) {
            shareView.save();
        }
    }

    /**
     * Always asks for the popup to open as soon as the image is ready, with no background frame.
     */
    public static void share(Context context, View contentView, ShareView.ShareViewClickListener listener, String key, View anchorView) {
        if (shareDataMap != null && !((AbstractMap) shareDataMap).keySet().contains(key)) {
            int width = contentView.getMeasuredWidth();
            int height = contentView.getMeasuredHeight();
            // Before a key's first capture, this lays the view out at its measured width with
            // unbounded height, so content taller than its parent is captured in full; a view
            // never measured keeps width 0 and the capture is then skipped.
            contentView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED));
            contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        }

        LogUtil.debug("share key: " + key + "; context: " + context);
        getInstance(context, key, listener).shareScreenshot(context, key, contentView, null, listener, true, anchorView);
    }
}
