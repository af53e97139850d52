/*
 * Lightweight dialog record with an immutable hash plus a thumbnail, title, translation, media
 * type and two local fields, all changeable through setters. It is the base of the topic dialog
 * response and the element type of a topic's dialog list.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public class SuperSimpleDialogNetResponse {
    public static final int $stable = 8;
    private final String hash;
    /**
     * Set to -1 in the constructor, so an unset media type reads as -1, not 0.
     */
    private int mediaType;
    /**
     * localMediaFlag starts false and localTopicHash starts empty; only their own setters change
     * them.
     */
    private boolean localMediaFlag;
    /**
     * The string fields all start empty, so their getters return non-null until a setter stores
     * null.
     */
    private String imgThumb = "";
    private String title = "";

    private String translation = "";

    private String localTopicHash = "";

    public SuperSimpleDialogNetResponse(String hash) {
        this.mediaType = -1;
        this.hash = hash;
    }

    public final String getImgThumb() {
        return this.imgThumb;
    }

    public final void setImgThumb(String imgThumb) {
        this.imgThumb = imgThumb;
    }

    public final String getHash() {
        return this.hash;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final int getMediaType() {
        return this.mediaType;
    }

    public final void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public final boolean getLocalMediaFlag() {
        return this.localMediaFlag;
    }

    public final void setLocalMediaFlag(boolean localMediaFlag) {
        this.localMediaFlag = localMediaFlag;
    }

    public final String getLocalTopicHash() {
        return this.localTopicHash;
    }

    public final void setLocalTopicHash(String localTopicHash) {
        this.localTopicHash = localTopicHash;
    }

    public final String getTranslation() {
        return this.translation;
    }

    public final void setTranslation(String translation) {
        this.translation = translation;
    }
}
