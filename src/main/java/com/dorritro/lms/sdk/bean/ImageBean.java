/*
 * Describes one media item: its content Uri, add time, thumbnail path, mime type and a selection
 * flag. ImageListAdapter reads thumbnailPath and mimeType to draw a cell and flips isCheck on each
 * accepted tap.
 */
package com.dorritro.lms.sdk.bean;

import android.net.Uri;

public class ImageBean {
    private Uri uri;
    private long addTime;
    /**
     * The bean itself is the record of selection, so the same instance must stay in the adapter's
     * list for a toggle to persist.
     */
    private boolean isCheck;
    private String thumbnailPath;
    private String mimeType;

    public ImageBean() {
    }

    public ImageBean(Uri uri) {
        this.uri = uri;
    }

    /**
     * Only this constructor sets thumbnailPath and mimeType; the others leave them null.
     */
    public ImageBean(Uri uri, long addTime, String thumbNailPath, String mimeType) {
        this.uri = uri;
        this.addTime = addTime;
        this.thumbnailPath = thumbNailPath;
        this.mimeType = mimeType;
    }

    public ImageBean(Uri uri, long addTime) {
        this.uri = uri;
        this.addTime = addTime;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
