/*
 * Extends the lightweight dialog record with comment, read and like counters plus a user and a
 * topic. Only the hash is set, through the parent constructor. The counters start at zero and the
 * references at null until their setters run.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;

@StabilityInferred(parameters = 0)
public final class TopicDialogInfoNetResponse extends SuperSimpleDialogNetResponse {
    public static final int $stable = 8;

    /**
     * These counters belong only to this class: the lightweight parent has no counters, so they
     * are separate from the same-named ones in the fuller dialog response.
     */
    private int comments;
    private int reads;
    private int likes;
    private UserInfoNetResponse user;
    private TopicNetResponse topic;

    public TopicDialogInfoNetResponse(String hash) {
        super(hash);
    }

    public final int getComments() {
        return this.comments;
    }

    public final int getLikes() {
        return this.likes;
    }

    public final int getReads() {
        return this.reads;
    }

    public final TopicNetResponse getTopic() {
        return this.topic;
    }

    public final UserInfoNetResponse getUser() {
        return this.user;
    }

    public final void setComments(int comments) {
        this.comments = comments;
    }

    public final void setLikes(int likes) {
        this.likes = likes;
    }

    public final void setReads(int reads) {
        this.reads = reads;
    }

    public final void setTopic(TopicNetResponse topicNetResponse) {
        this.topic = topicNetResponse;
    }

    public final void setUser(UserInfoNetResponse userInfoNetResponse) {
        this.user = userInfoNetResponse;
    }
}
