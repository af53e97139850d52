package co.torvalix.china.bean;

import android.graphics.Bitmap;

/** A video found on the device: its path, its duration in ms and a thumbnail (may be null). */
public class EntityVideo {
    private String path;
    private long duration;
    private Bitmap thumbnail;

    public EntityVideo(String path, long duration, Bitmap thumbnail) {
        this.path = path;
        this.duration = duration;
        this.thumbnail = thumbnail;
    }

    public String getPath() {
        return path;
    }
}
