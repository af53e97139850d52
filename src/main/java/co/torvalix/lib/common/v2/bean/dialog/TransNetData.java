/*
 * Holds one translation of a sentence: a hash and text fixed at construction, plus vote counts,
 * comment count, translator, timestamp and the current user's vote, which setters change in place.
 * The class is Serializable, so a non-null translator must also be serializable, or Java
 * serialization of the whole object fails.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

//译文实体
@StabilityInferred(parameters = 0)
public final class TransNetData implements Serializable {

    public static final int $stable = 8;

    private final String hash;
    private final String text;
    private int ups;
    private int downs;
    private int comments;
    private DialogSentenceTransCreatorData translator;
    private long timestamp;
    /**
     * Holds the logged-in user's vote on this translation as a raw int. The class gives no meaning
     * to particular values, and the default is 0.
     */
    private int myVote;

    /**
     * 当前登录用户相对与当前译文的投票情況
     */
    public final int getMyVote() {
        return this.myVote;
    }

    public final void setMyVote(int myVote) {
        this.myVote = myVote;
    }

    /**
     * 译文hash
     */
    public final String getHash() {
        return this.hash;
    }

    /**
     * 译文文本内容
     */
    public final String getText() {
        return this.text;
    }

    public final int getUps() {
        return this.ups;
    }

    public final void setUps(int ups) {
        this.ups = ups;
    }

    public final int getDowns() {
        return this.downs;
    }

    public final void setDowns(int downs) {
        this.downs = downs;
    }

    public final int getComments() {
        return this.comments;
    }

    public final void setComments(int comments) {
        this.comments = comments;
    }

    /**
     * 译者
     */
    public final DialogSentenceTransCreatorData getTranslator() {
        return this.translator;
    }

    public final void setTranslator(DialogSentenceTransCreatorData translator) {
        this.translator = translator;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public TransNetData(String hash, String text) {
        super();
        this.hash = hash;
        this.text = text;
    }

    // 默认参数构造：text 缺省为空串
    public TransNetData(String hash, String text, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask marks text as omitted. With mask 2 the text becomes "" whatever was
        // passed, and with mask 0 the given text is kept. The hash is always taken as given, and
        // marker is not read.
        this(hash, (mask & 2) != 0 ? "" : text);
    }
}
