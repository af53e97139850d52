package co.torvalix.china.app;

import android.os.Environment;

/**
 * The old app's constants: where its media files live (each path ends with a separator, as callers append
 * file names) and the intent extra naming a comment.
 */
public class AppConstant {
    /** Downloaded dialog media (.mp4z, decrypted .mp4, extracted .aac). */
    public static final String filesDir = Environment.getExternalStorageDirectory() + "/videocache/";
    /** A video being created (video.mp4, aac.aac, <hash>.mp4z). */
    public static final String videofilesDir = Environment.getExternalStorageDirectory() + "/videotask/";
    /** Read-after recordings, one folder per dialog hash. */
    public static final String recordfilesDir = Environment.getExternalStorageDirectory() + "/videorecord/";
    /** Intent extra: the comment's id. */
    public static final String COMMENT = "COMMENT";
}
