/*
 * Describes a topic by an immutable hash and title, with a mutable dialog count, an emoji and a
 * list of lightweight dialogs.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

@StabilityInferred(parameters = 0)
public final class TopicNetResponse {
    public static final int $stable = 8;
    private final String hash;
    private final String title;
    /**
     * Set independently of dialogList; nothing here keeps the count equal to the list's size.
     */
    private int dialogs;
    private String emoji;

    private ArrayList<SuperSimpleDialogNetResponse> dialogList;

    public TopicNetResponse(String hash, String title) {
        this.hash = hash;
        this.title = title;
        // The emoji starts empty while dialogList starts null, so callers must null-check the list
        // but can read the emoji until setEmoji stores null.
        this.emoji = "";
    }

    public final ArrayList<SuperSimpleDialogNetResponse> getDialogList() {
        return this.dialogList;
    }

    public final int getDialogs() {
        return this.dialogs;
    }

    public final String getEmoji() {
        return this.emoji;
    }

    public final String getHash() {
        return this.hash;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setDialogList(ArrayList<SuperSimpleDialogNetResponse> arrayList) {
        this.dialogList = arrayList;
    }

    public final void setDialogs(int dialogs) {
        this.dialogs = dialogs;
    }

    public final void setEmoji(String emoji) {
        this.emoji = emoji;
    }
}
