/*
 * Base dialog response that the feed, learn, user and info dialog variants extend. It holds the
 * immutable hash plus counters, display strings, sentences, an event, a patron and tags.
 * Subclasses reach these only through the final accessors. Only the hash is set by the
 * constructor; the rest start at defaults and change through setters where one exists.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData;
import co.torvalix.lib.common.v2.bean.common.Patron;

import java.util.ArrayList;
import java.util.List;

@StabilityInferred(parameters = 0)
public class SimpleDialogNetResponse {
    public static final int $stable = 8;
    private final String hash;
    /**
     * These counters and 0/1 markers all start at zero. There are setters for comments, reads,
     * likes, presented, present and likedByMe, but none for privacy, shares, pinned or
     * isIntroDialog.
     */
    private int privacy;
    private int comments;
    private int reads;
    private int likes;
    private int presented;
    private int present;
    private int shares;
    private int pinned;
    private int likedByMe;
    private int isIntroDialog;

    /**
     * Both start as empty strings, so their getters return non-null until a setter stores null.
     */
    private String lang = "";
    private String bkgColor = "";
    /**
     * Starts at -1 rather than zero and changes only through setMediaType.
     */
    private int mediaType = -1;
    /**
     * Unlike lang and bkgColor, descr has no initial value and this class has no setter for it, so
     * it starts null.
     */
    private String descr;

    public SimpleDialogNetResponse(String hash) {
        this.hash = hash;
    }

    private ArrayList<TorvalixDialogSentenceData> sentences;

    private DialogEventInfoData event;
    private Patron patron;

    /**
     * This class has no setter for tagList, and it starts null.
     */
    private List<TagListItemBean> tagList;

    public final String getBkgColor() {
        return this.bkgColor;
    }

    public final int getComments() {
        return this.comments;
    }

    public final String getDescr() {
        return this.descr;
    }

    public final DialogEventInfoData getEvent() {
        return this.event;
    }

    public final String getHash() {
        return this.hash;
    }

    public final String getLang() {
        return this.lang;
    }

    public final int getLikedByMe() {
        return this.likedByMe;
    }

    public final int getLikes() {
        return this.likes;
    }

    public final int getMediaType() {
        return this.mediaType;
    }

    public final Patron getPatron() {
        return this.patron;
    }

    public final int getPinned() {
        return this.pinned;
    }

    public final int getPresent() {
        return this.present;
    }

    public final int getPresented() {
        return this.presented;
    }

    public final int getPrivacy() {
        return this.privacy;
    }

    public final int getReads() {
        return this.reads;
    }

    public final ArrayList<TorvalixDialogSentenceData> getSentences() {
        return this.sentences;
    }

    public final int getShares() {
        return this.shares;
    }

    public final List<TagListItemBean> getTagList() {
        return this.tagList;
    }

    public final int isIntroDialog() {
        return this.isIntroDialog;
    }

    /**
     * True only when likedByMe is exactly 1; any other value, including 0 and 2, reads as not
     * liked.
     */
    public final boolean localSelfLiked() {
        return this.likedByMe == 1;
    }

    public final void setBkgColor(String bkgColor) {
        this.bkgColor = bkgColor;
    }

    public final void setComments(int comments) {
        this.comments = comments;
    }

    public final void setEvent(DialogEventInfoData dialogEventInfoData) {
        this.event = dialogEventInfoData;
    }

    public final void setLang(String lang) {
        this.lang = lang;
    }

    public final void setLikedByMe(int likedByMe) {
        this.likedByMe = likedByMe;
    }

    public final void setLikes(int likes) {
        this.likes = likes;
    }

    public final void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public final void setPatron(Patron patron) {
        this.patron = patron;
    }

    public final void setPresent(int present) {
        this.present = present;
    }

    public final void setPresented(int presented) {
        this.presented = presented;
    }

    public final void setReads(int reads) {
        this.reads = reads;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getSentences.
     */
    public final void setSentences(ArrayList<TorvalixDialogSentenceData> arrayList) {
        this.sentences = arrayList;
    }
}
