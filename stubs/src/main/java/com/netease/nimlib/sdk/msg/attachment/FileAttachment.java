// Stand-in for the NetEase NIM chat SDK (com.netease.nimlib.sdk), which cannot be had here.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;
import org.json.JSONException;
import org.json.JSONObject;

/** A file kept on this machine. */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String displayName;
    protected long size;

    public FileAttachment(File file, String displayName) {
        this.path = file.getAbsolutePath();
        this.displayName = displayName;
        this.size = file.length();
    }

    public String getPath() {
        return path;
    }

    public String getThumbPath() {
        return path;
    }

    /** The fields under their own names, as a JSON object. */
    protected JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("path", path);
            json.put("displayName", displayName);
            json.put("size", size);
        } catch (JSONException ignored) {
        }
        return json;
    }

    @Override
    public String toJson(boolean send) {
        return toJsonObject().toString();
    }
}
