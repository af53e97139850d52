/*
 * Serializable, mutable record of one local read-after item. It holds three string fields that
 * start empty and whose setters reject null, two int fields that start at 0, and an id fixed at
 * construction. The no-argument constructor gives the id -1.
 */
package co.torvalix.lib.common.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;


@StabilityInferred(parameters = 0)
public class LocalReadAfterData implements Serializable {
    public static final int $stable = 8;

    /**
     * Starts as "" rather than null, and its setter throws on null, so callers can read it without
     * a null check.
     */
    private String mediaHash = "";

    private String mediaLang = "";

    private String filePath = "";

    private int fileIndex;

    private int fileDuration;

    private final int id;

    public LocalReadAfterData() {
        this(0, 1, null);
    }

    /**
     * When bit 0 of i is set, the id argument is ignored and -1 is used. The no-argument
     * constructor passes 1, so its id is -1.
     */
    public LocalReadAfterData(int id, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? -1 : id);
    }

    public LocalReadAfterData(int id) {
        this.id = id;
    }


    public final int getFileDuration() {
        return fileDuration;
    }

    public final int getFileIndex() {
        return fileIndex;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final int getId() {
        return id;
    }

    public final String getMediaHash() {
        return mediaHash;
    }

    public final String getMediaLang() {
        return mediaLang;
    }

    public final void setFileDuration(int value) {
        fileDuration = value;
    }

    public final void setFileIndex(int value) {
        fileIndex = value;
    }

    public final void setFilePath(String value) {
        // checkNotNullParameter throws on a null value, so this field never holds null.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        filePath = value;
    }

    public final void setMediaHash(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        mediaHash = value;
    }

    public final void setMediaLang(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        mediaLang = value;
    }
}
