/*
 * Builds File locations and names for media under the directories AppPaths reports, and renames
 * existing media files to carry a stamp. The recording builders add a fourteen-digit
 * yyyyMMddHHmmss time and create the media directory when missing. renameWithStamp finds the
 * eight-alphanumeric, underscore, fourteen-digit run that timestampedName gives an eight-character
 * hash, and rebuilds the name around it.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

import co.torvalix.lib.common.v2.util.StringUtils;

import java.io.File;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public final class MediaFiles {
    public static final MediaFiles instance = new MediaFiles();

    /**
     * Joins the name onto the AppPaths directory; nothing is created or checked on disk, here or
     * in the two variants below.
     */
    public static File inPrimaryDir(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return new File(AppPaths.INSTANCE.getPrimaryDir(), fileName);
    }

    public static File inSecondaryDir(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return new File(AppPaths.INSTANCE.getSecondaryDir(), fileName);
    }

    public static File inMediaDir(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return new File(AppPaths.INSTANCE.getMediaDir(), fileName);
    }

    /**
     * Appends an underscore and the current time as yyyyMMddHHmmss, so hash ab12cd34 yields
     * ab12cd34_ plus fourteen digits; calls within one second collide.
     */
    public static String timestampedName(String name) {
        return name + "_" + StringUtils.INSTANCE.formatTimestamp(System.currentTimeMillis(), "yyyyMMddHHmmss");
    }

    public static String audioFileName(String audioHash) {
        Intrinsics.checkNotNullParameter(audioHash, "audioHash");
        return audioHash + ".m4a";
    }

    /**
     * Returns exactly what audioFileName returns; videoHighTrackName likewise matches
     * videoHighFileName.
     */
    public static String audioTrackName(String audioHash) {
        Intrinsics.checkNotNullParameter(audioHash, "audioHash");
        return audioHash + ".m4a";
    }

    public static String videoHighFileName(String videoHash) {
        Intrinsics.checkNotNullParameter(videoHash, "videoHash");
        return videoHash + "_h.mp4";
    }

    public static String videoHighTrackName(String videoHash) {
        Intrinsics.checkNotNullParameter(videoHash, "videoHash");
        return videoHash + "_h.mp4";
    }

    /**
     * Each call names a new timestamped file in the media directory; the wav and mp4 builders
     * below differ only in extension.
     */
    public static File audioM4aFile(String userHash) {
        Intrinsics.checkNotNullParameter(userHash, "userHash");
        File file = inMediaDir(timestampedName(userHash) + ".m4a");
        // Missing parent directories are made, but the mkdirs result is ignored and the file
        // itself is never created.
        if (!(file.getParentFile() != null && file.getParentFile().exists())) {
            File parentDir = file.getParentFile();
            if (parentDir != null) {
                parentDir.mkdirs();
            }
        }
        return file;
    }

    public static File audioWavFile(String userHash) {
        Intrinsics.checkNotNullParameter(userHash, "userHash");
        File file = inMediaDir(timestampedName(userHash) + ".wav");
        if (!(file.getParentFile() != null && file.getParentFile().exists())) {
            File parentDir = file.getParentFile();
            if (parentDir != null) {
                parentDir.mkdirs();
            }
        }
        return file;
    }

    public static File videoMp4File(String userHash) {
        Intrinsics.checkNotNullParameter(userHash, "userHash");
        File file = inMediaDir(timestampedName(userHash) + ".mp4");
        if (!(file.getParentFile() != null && file.getParentFile().exists())) {
            File parentDir = file.getParentFile();
            if (parentDir != null) {
                parentDir.mkdirs();
            }
        }
        return file;
    }

    /**
     * These add no timestamp and make no directory: videoName clip gives clip_thumb.jpg,
     * clip_lite.mp4 or clip.jpg in the media directory.
     */
    public static File thumbnailFile(String videoName) {
        Intrinsics.checkNotNullParameter(videoName, "videoName");
        return instance.inMediaDir(videoName + "_thumb.jpg");
    }

    public static File liteVideoFile(String videoName) {
        Intrinsics.checkNotNullParameter(videoName, "videoName");
        return instance.inMediaDir(videoName + "_lite.mp4");
    }

    public static File jpgFile(String videoName) {
        Intrinsics.checkNotNullParameter(videoName, "videoName");
        return instance.inMediaDir(videoName + ".jpg");
    }

    // Renames the file so that the stamp follows its hash/time prefix; returns the new path, or "" when nothing was renamed.
    public static String renameWithStamp(String filePath, String stamp) {
        String groupValue;
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(stamp, "stamp");
        // With an empty stamp there is nothing to add, so no rename is tried.
        if (TextUtils.isEmpty(stamp)) {
            return "";
        }
        File orgFile = new File(filePath);
        // A name without a dot has no extension to split off, so it isn't renamed.
        int lastIndexOf = orgFile.getName().lastIndexOf(".");
        if (lastIndexOf < 0) {
            return "";
        }
        String substring = orgFile.getName().substring(0, lastIndexOf);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        String substring2 = orgFile.getName().substring(lastIndexOf);
        Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
        // The run is searched for in the name without its extension; with no match nothing is
        // renamed.
        Pattern compile = Pattern.compile("[a-zA-Z0-9]{8}_[\\d]{14}");
        Matcher matcher = compile.matcher(substring);
        if (matcher.find()) {
            String n = orgFile.getName();
            Intrinsics.checkNotNullExpressionValue(n, "orgFile.name");
            String lowerCase = n.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            String n2 = orgFile.getName();
            Intrinsics.checkNotNullExpressionValue(n2, "orgFile.name");
            String lowerCase2 = n2.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            // Both suffix checks use lowercased copies, so a name ending in _THUMB.JPG counts as a
            // thumbnail and the rebuilt name then carries the lowercase suffix.
            boolean isThumb = StringsKt.endsWith(lowerCase, "_thumb.jpg", false);
            boolean isLite = StringsKt.endsWith(lowerCase2, "_lite.mp4", false);
            // Only the matched run, the stamp and the suffix or extension survive, so with T as
            // the fourteen digits, ab12cd34_T_old.mp4 and stamp new become ab12cd34_T_new.mp4.
            if (isThumb) {
                groupValue = matcher.group() + "_" + stamp + "_thumb.jpg";
            } else if (isLite) {
                groupValue = matcher.group() + "_" + stamp + "_lite.mp4";
            } else {
                groupValue = matcher.group() + "_" + stamp + substring2;
            }
            // Applying the same stamp again rebuilds the current name, so nothing changes and an
            // empty string comes back.
            if (Intrinsics.areEqual(groupValue, orgFile.getName())) {
                return "";
            }
            File newFile = new File(orgFile.getParent(), groupValue);
            // While the original exists, any file already at the target name is removed so renameTo can take its place.
            if (orgFile.exists() && newFile.exists()) {
                newFile.delete();
            }
            // When the original file doesn't exist, the target path is returned without any rename
            // being tried.
            if (!orgFile.exists()) {
                String path = newFile.getPath();
                Intrinsics.checkNotNullExpressionValue(path, "newFile.path");
                return path;
            }
            if (!orgFile.renameTo(newFile)) {
                return "";
            }
            String path2 = newFile.getPath();
            Intrinsics.checkNotNullExpressionValue(path2, "newFile.path");
            return path2;
        }
        return "";
    }

    public static void init() { }
}
