/*
 * Feed-specific dialog response that adds a user, a topic, a playlist, a translation list, a
 * nullable height and a local display flag to the base dialog fields. Only the hash is set at
 * construction; the rest start at defaults and are filled through setters. The playlist has no
 * setter in this class.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;

import java.util.ArrayList;

@StabilityInferred(parameters = 0)
public final class FeedDialogInfoData extends SimpleDialogNetResponse {
    public static final int $stable = 8;

    public FeedDialogInfoData(String hash) {
        super(hash);
    }

    /**
     * Boxed Float starting at 0.0. Because setHeight accepts null, getHeight can return null and
     * readers must handle that case.
     */
    private Float height = Float.valueOf(0.0f);
    private UserInfoNetResponse user;
    private DialogTopicInfoData topic;
    private PlayListFeed playlist;
    private ArrayList<String> translations;
    /**
     * Starts true and is not one of the base response fields; only setLocalShowIssueFlag changes
     * it.
     */
    private boolean localShowIssueFlag = true;

    public final void setHeight(Float height) {
        this.height = height;
    }

    public final PlayListFeed getPlaylist() {
        return this.playlist;
    }

    public final DialogTopicInfoData getTopic() {
        return this.topic;
    }

    public final ArrayList<String> getTranslations() {
        return this.translations;
    }

    public final UserInfoNetResponse getUser() {
        return this.user;
    }

    public final Float getHeight() {
        return this.height;
    }

    public final boolean getLocalShowIssueFlag() {
        return this.localShowIssueFlag;
    }

    public final void setLocalShowIssueFlag(boolean localShowIssueFlag) {
        this.localShowIssueFlag = localShowIssueFlag;
    }

    public final void setTopic(DialogTopicInfoData dialogTopicInfoData) {
        this.topic = dialogTopicInfoData;
    }

    public final void setTranslations(ArrayList<String> arrayList) {
        this.translations = arrayList;
    }

    public final void setUser(UserInfoNetResponse userInfoNetResponse) {
        this.user = userInfoNetResponse;
    }
}
