/*
 * Mutable holder for the title, content, link, image path and URI of one share; update fills it,
 * and copyWithImageBytes builds a second instance that carries the image decoded from the path as
 * bytes, but not the path itself.
 */
package com.velbetix.openplayer.view.share;

import android.net.Uri;
import android.text.TextUtils;

import com.velbetix.foundationmoudle.utils.VelbetixBitmapUtil;

public class ShareData {

    private String title;
    private String content;
    private String imagePath;
    private String link;
    private byte[] imageData;
    private Uri uri;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public Uri getUri() {
        return uri;
    }

    public void update(String title, String content,String imagePath, String link, Uri uri) {
        this.title = title;
        // Newlines become spaces and a null content becomes an empty string, so getContent returns
        // no null after update.
        if (null != content) {
            this.content = content.replace('\n', ' ');
        } else {
            this.content = "";
        }
        this.imagePath = imagePath;
        this.link = link;
        this.uri = uri;
    }

    public ShareData copyWithImageBytes() {
        ShareData shareData = new ShareData();
        shareData.title = this.title;
        shareData.content = this.content;
        shareData.link = this.link;
        shareData.imageData = VelbetixBitmapUtil.toBytes(VelbetixBitmapUtil.decodeBitmap(imagePath));
        if (null == uri && !TextUtils.isEmpty(imagePath))
            uri = Uri.parse("file://" + imagePath);
        shareData.uri = uri;
        return shareData;
    }

    public String getImagePath() {
        return imagePath;
    }
}
