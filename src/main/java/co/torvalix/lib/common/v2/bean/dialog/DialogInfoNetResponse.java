/*
 * Extends the base dialog response with a user, a topic and a fixed height. The hash goes to the
 * parent constructor, while user and topic start null and are filled later through their setters.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;

@StabilityInferred(parameters = 0)
public final class DialogInfoNetResponse extends SimpleDialogNetResponse {
    public static final int $stable = 8;

    public DialogInfoNetResponse(String hash) {
        super(hash);
    }

    private UserInfoNetResponse user;
    private DialogTopicInfoData topic;

    /**
     * Always 100: the field is final and has no setter, so getHeight returns the same value on
     * every instance.
     */
    private final float height = 100;

    public final float getHeight() {
        return height;
    }

    public final DialogTopicInfoData getTopic() {
        return topic;
    }

    public final UserInfoNetResponse getUser() {
        return user;
    }

    public final void setTopic(DialogTopicInfoData dialogTopicInfoData) {
        this.topic = dialogTopicInfoData;
    }

    public final void setUser(UserInfoNetResponse userInfoNetResponse) {
        this.user = userInfoNetResponse;
    }
}
