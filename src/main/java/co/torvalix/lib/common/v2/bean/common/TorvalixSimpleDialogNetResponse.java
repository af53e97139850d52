/*
 * Mutable dialog summary keyed by an immutable, non-null hash, with text fields, counters and an
 * optional sentence list. The constructor sets title, descr, lang and bkgColor to empty strings
 * and mediaType to -1. Likes, comments and reads start at 0. The sentences field stays null until
 * setSentences runs, so readers must handle a null list.
 */
package co.torvalix.lib.common.v2.bean.common;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public class TorvalixSimpleDialogNetResponse {
    public static final int $stable = 8;

    private String bkgColor;

    private int comments;

    private String descr;

    private final String hash;

    private String lang;

    private int likes;

    private int mediaType;

    private int reads;

    /**
     * The list is stored and returned by reference, so a change made through either side shows in
     * the other.
     */
    private ArrayList<TorvalixDialogSentenceData> sentences;

    private String title;

    public TorvalixSimpleDialogNetResponse(String hash) {
        Intrinsics.checkNotNullParameter(hash, "hash");
        this.hash = hash;
        this.title = "";
        this.descr = "";
        this.lang = "";
        // mediaType keeps -1 until setMediaType is called.
        this.mediaType = -1;
        this.bkgColor = "";
    }

    public final String getBkgColor() {
        return this.bkgColor;
    }

    public final int getComments() {
        return this.comments;
    }

    public final String getDescr() {
        return this.descr;
    }

    public final String getHash() {
        return this.hash;
    }

    public final String getLang() {
        return this.lang;
    }

    public final int getLikes() {
        return this.likes;
    }

    public final int getMediaType() {
        return this.mediaType;
    }

    public final int getReads() {
        return this.reads;
    }

    public final ArrayList<TorvalixDialogSentenceData> getSentences() {
        return this.sentences;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setBkgColor(String bkgColor) {
        this.bkgColor = bkgColor;
    }

    public final void setComments(int comments) {
        this.comments = comments;
    }

    /**
     * descr and bkgColor accept null through their setters, while setTitle and setLang reject
     * null.
     */
    public final void setDescr(String descr) {
        this.descr = descr;
    }

    public final void setLang(String lang) {
        Intrinsics.checkNotNullParameter(lang, "<set-?>");
        this.lang = lang;
    }

    public final void setLikes(int likes) {
        this.likes = likes;
    }

    public final void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public final void setReads(int reads) {
        this.reads = reads;
    }

    public final void setSentences(ArrayList<TorvalixDialogSentenceData> sentences) {
        this.sentences = sentences;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
