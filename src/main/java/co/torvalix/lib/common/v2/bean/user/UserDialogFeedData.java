/*
 * Mutable feed item data for a user dialog, built from a hash passed to
 * TorvalixSimpleDialogNetResponse. Setters then fill in comments, thumbnail, like state, patron,
 * share count, topic, translations, privacy and a height. The isNative and shares fields start at
 * -1 rather than 0, likedByMe starts at 0, and the list and object fields start at null.
 */
package co.torvalix.lib.common.v2.bean.user;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.bean.common.TorvalixSimpleDialogNetResponse;
import co.torvalix.lib.common.v2.bean.common.Patron;

import java.util.ArrayList;


@StabilityInferred(parameters = 0)
public final class UserDialogFeedData extends TorvalixSimpleDialogNetResponse {
    public static final int $stable = 8;

    private ArrayList<CommentList> commentList;
    private float height;
    private String imgThumb = "";

    /**
     * Starts at -1, so a value never set reads differently from an explicit 0; the getter is named
     * isNative() yet returns this int, not a boolean.
     */
    private int isNative = -1;
    /**
     * A boxed Integer that starts at 0, but its setter accepts null, so callers reading it must
     * handle null.
     */
    private Integer likedByMe = 0;
    private Patron patron;
    private int shares = -1;
    private Topic topic;
    private ArrayList<String> translations;

    private int privacy;

    /**
     * The hash reaches the superclass constructor before the null check here runs, because the
     * super call has to come first.
     */
    public UserDialogFeedData(String hash) {
        super(hash);
        Intrinsics.checkNotNullParameter(hash, "hash");
    }

    public final ArrayList<CommentList> getCommentList() {
        return this.commentList;
    }

    public final float getHeight() {
        return this.height;
    }

    public final String getImgThumb() {
        return this.imgThumb;
    }

    public final Integer getLikedByMe() {
        return this.likedByMe;
    }

    public final Patron getPatron() {
        return this.patron;
    }

    public final int getPrivacy() {
        return this.privacy;
    }

    public final int getShares() {
        return this.shares;
    }

    public final Topic getTopic() {
        return this.topic;
    }

    public final ArrayList<String> getTranslations() {
        return this.translations;
    }

    public final int isNative() {
        return this.isNative;
    }

    public final void setCommentList(ArrayList<CommentList> commentList) {
        this.commentList = commentList;
    }

    public final void setHeight(float height) {
        this.height = height;
    }

    public final void setImgThumb(String imgThumb) {
        Intrinsics.checkNotNullParameter(imgThumb, "<set-?>");
        this.imgThumb = imgThumb;
    }

    public final void setLikedByMe(Integer likedByMe) {
        this.likedByMe = likedByMe;
    }

    public final void setNative(int isNative) {
        this.isNative = isNative;
    }

    public final void setPatron(Patron patron) {
        this.patron = patron;
    }

    public final void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public final void setShares(int shares) {
        this.shares = shares;
    }

    public final void setTopic(Topic topic) {
        this.topic = topic;
    }

    public final void setTranslations(ArrayList<String> translations) {
        this.translations = translations;
    }
}
