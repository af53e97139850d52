/*
 * Models one sentence under translation: a fixed hash and source text, a replaceable translated
 * text, vote and comment counts, a line number, a top marker and the current user's vote. Fields
 * prefixed local hold client-side state: a status, a self flag and two placeholder strings. Every
 * constructor ends in the three-argument one, so all instances share the same starting values for
 * the counters and local fields.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 翻译中的句子
 */
@StabilityInferred(parameters = 0)
public final class TranslationSentenceData implements Serializable {

    public static final int $stable = 8;

    private final String hash;
    private final String textFrom;
    private String textTo;
    private DialogSentenceTransCreatorData translator;
    private int ups;
    private int downs;
    private int comments;
    private int line;
    private int isTop;
    private int localStatus;
    private int voteByMe;

    /**
     * 本地标记是否自己的数据
     */
    private boolean localSelfFlag;
    /**
     * Field initializers run inside each constructor before its body, so all three constructors
     * leave both placeholders at "" rather than null.
     */
    private String localPlaceholderText = "";

    private String localPlaceholderTransText = "";

    /** For Gson: through a constructor, the local placeholders get their "" (without one, Gson leaves them null). */
    private TranslationSentenceData() {
        this("", "", "");
    }

    public TranslationSentenceData( String hash,  String textFrom,  String textTo) {
        super();
        this.hash = hash;
        this.textFrom = textFrom;
        this.textTo = textTo;
    }
    // getter
    public final String getHash()        { return hash; }
    public final String getTextFrom()    { return textFrom; }
    public final String getTextTo()      { return textTo; }

    // 显式 setter
    public final void setTextTo(String textTo) {
        this.textTo = textTo;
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

    public final int getVoteByMe() {
        return this.voteByMe;
    }

    public final void setVoteByMe(int voteByMe) {
        this.voteByMe = voteByMe;
    }

    public final DialogSentenceTransCreatorData getTranslator() {
        return this.translator;
    }

    public final void setTranslator(DialogSentenceTransCreatorData translator) {
        this.translator = translator;
    }

    public final int getLine() {
        return this.line;
    }

    public final void setLine(int line) {
        this.line = line;
    }

    /**
     * Returns the raw top value. localTopStatus turns it into a boolean.
     */
    public final int isTop() {
        return this.isTop;
    }

    public final void setTop(int isTop) {
        this.isTop = isTop;
    }


    public final int getLocalStatus() {
        return this.localStatus;
    }

    public final void setLocalStatus(int localStatus) {
        this.localStatus = localStatus;
    }

    public final boolean getLocalSelfFlag() {
        return this.localSelfFlag;
    }

    public final void setLocalSelfFlag(boolean localSelfFlag) {
        this.localSelfFlag = localSelfFlag;
    }

    /**
     * 本地判断是否置顶状态
     */
    public final boolean localTopStatus() {
        // Only exactly 1 counts as pinned. For example, isTop 1 gives true, while isTop 0 or 2
        // gives false.
        return this.isTop == 1;
    }

    public final String getLocalPlaceholderText() {
        return this.localPlaceholderText;
    }

    public final void setLocalPlaceholderText(String localPlaceholderText) {
        this.localPlaceholderText = localPlaceholderText;
    }

    public final String getLocalPlaceholderTransText() {
        return this.localPlaceholderTransText;
    }

    public final void setLocalPlaceholderTransText(String localPlaceholderTransText) {
        this.localPlaceholderTransText = localPlaceholderTransText;
    }

    // 默认参数构造：textTo 缺省为空串
    public TranslationSentenceData(String hash, String textFrom, String textTo, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask marks textTo as omitted. Mask 4 replaces it with "", and mask 0 keeps the
        // argument. The hash and textFrom are always used as passed.
        this(
                hash,
                textFrom,
                (mask & 4) != 0 ? "" : textTo
        );
    }
}
