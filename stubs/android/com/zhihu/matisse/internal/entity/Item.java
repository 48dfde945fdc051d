package com.zhihu.matisse.internal.entity;

import android.net.Uri;

/**
 * Stand-in for the Matisse media picker library (com.zhihu.android:matisse), which no registry serves.
 * One picked media item; duration in milliseconds (0 for images).
 */
public class Item {
    public final Uri uri;
    public final String mimeType;
    public final long size;
    public final long duration;

    public Item(Uri uri, String mimeType, long size, long duration) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
    }

    public boolean isVideo() {
        return com.zhihu.matisse.MimeType.isVideo(mimeType);
    }
}
