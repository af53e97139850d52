/*
 * Bundles one feed dialog's info with a comment list, a string-keyed user map and a reading list.
 * The info is fixed at construction. The three collections can be replaced later through setters,
 * and any of them may be null, so readers must null-check each one before use.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;

import java.util.ArrayList;
import java.util.HashMap;


@StabilityInferred(parameters = 0)
public final class DialogPackFeedData {
    public static final int $stable = 8;
    private final FeedDialogInfoData info;
    private ArrayList<SimpleCommentNetData> commentList;
    /**
     * Keyed by String; the map itself may be null, and the setter replaces it whole.
     */
    private HashMap<String, UserInfoNetResponse> userList;
    private ArrayList<FeedDialogReadingInfoData> readingList;

    public DialogPackFeedData(FeedDialogInfoData info, ArrayList<SimpleCommentNetData> commentList, HashMap<String, UserInfoNetResponse> userList, ArrayList<FeedDialogReadingInfoData> readingList) {
        this.info = info;
        this.commentList = commentList;
        this.userList = userList;
        this.readingList = readingList;
    }

    /**
     * Default-argument constructor where each set bit in i makes the matching argument fall back
     * to null: bit 2 for commentList, 4 for userList and 8 for readingList. The info argument has
     * no default. Example: i = 6 sets bits 2 and 4, so commentList and userList become null while
     * readingList is kept. The marker argument is not used.
     */
    public DialogPackFeedData(FeedDialogInfoData feedDialogInfoData, ArrayList arrayList, HashMap hashMap, ArrayList readingArrayList, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(feedDialogInfoData, (ArrayList<SimpleCommentNetData>) ((i & 2) != 0 ? null : arrayList), (HashMap<String, UserInfoNetResponse>) ((i & 4) != 0 ? null : hashMap), (ArrayList<FeedDialogReadingInfoData>) ((i & 8) != 0 ? null : readingArrayList));
    }

    public final FeedDialogInfoData getInfo() {
        return info;
    }

    public final HashMap<String, UserInfoNetResponse> getUserList() {
        return userList;
    }

    public final ArrayList<SimpleCommentNetData> getCommentList() {
        return commentList;
    }

    public final ArrayList<FeedDialogReadingInfoData> getReadingList() {
        return readingList;
    }

    /**
     * Stores the caller's list itself without copying it, so later changes to that list show
     * through getCommentList.
     */
    public final void setCommentList(ArrayList<SimpleCommentNetData> arrayList) {
        this.commentList = arrayList;
    }

    public final void setReadingList(ArrayList<FeedDialogReadingInfoData> arrayList) {
        this.readingList = arrayList;
    }

    public final void setUserList(HashMap<String, UserInfoNetResponse> hashMap) {
        this.userList = hashMap;
    }
}
