/*
 * Carries a dialog's translation work: a fixed hash, media type and language pair, plus the
 * creator and the list of sentences being translated. Three local fields hold client-side marks:
 * whether the done state shows, whether the top sentence list is expanded, and a page value. Both
 * constructors end in the four-argument one, so localInPage is -1 after either of them.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 对话详情-翻译数据
 */
@StabilityInferred(parameters = 0)
public final class TranslationContributeData implements Serializable {

    public static final int $stable = 8;

    private final String hash;
    private final int mediaType;
    private final String langFrom;
    private final String langTo;
    private SimpleUserNetResponse creator;
    /**
     * The getter hands out this same list reference, so a caller that adds or removes sentences
     * changes this object. The list is null after either constructor until setSentences is called.
     */
    private ArrayList<TranslationSentenceData> sentences;
    /**
     * 本地标记是否展示成功状态
     */
    private boolean localDoneStatus;
    /**
     * 本地标记是否展开顶部句子列表
     */
    private boolean localExtendFlag;

    /**
     * -1，默认
     */
    private int localInPage;

    public final String getHash() {
        return this.hash;
    }

    public final int getMediaType() {
        return this.mediaType;
    }

    public final String getLangFrom() {
        return this.langFrom;
    }

    public final String getLangTo() {
        return this.langTo;
    }

    public final SimpleUserNetResponse getCreator() {
        return this.creator;
    }

    public final void setCreator(SimpleUserNetResponse creator) {
        this.creator = creator;
    }

    public final ArrayList<TranslationSentenceData> getSentences() {
        return this.sentences;
    }

    public final void setSentences(ArrayList<TranslationSentenceData> sentences) {
        this.sentences = sentences;
    }

    public final boolean getLocalDoneStatus() {
        return this.localDoneStatus;
    }

    public final void setLocalDoneStatus(boolean localDoneStatus) {
        this.localDoneStatus = localDoneStatus;
    }

    public final boolean getLocalExtendFlag() {
        return this.localExtendFlag;
    }

    public final void setLocalExtendFlag(boolean localExtendFlag) {
        this.localExtendFlag = localExtendFlag;
    }

    public final int getLocalInPage() {
        return this.localInPage;
    }

    public final void setLocalInPage(int localInPage) {
        this.localInPage = localInPage;
    }

    public TranslationContributeData(String hash, int mediaType, String langFrom, String langTo) {
        super();
        this.hash = hash;
        this.mediaType = mediaType;
        this.langFrom = langFrom;
        this.langTo = langTo;
        // The -1 default is set in the constructor body, so every path into this class starts with
        // the documented default.
        localInPage = -1;
    }

    // 默认参数构造：mediaType 缺省为 -1
    public TranslationContributeData(String hash, int mediaType, String langFrom, String langTo, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask marks mediaType as omitted. Mask 2 gives mediaType -1, and mask 0 keeps
        // the passed value. The hash and languages pass straight through, and the delegate still
        // sets localInPage to -1.
        this(hash,  ((mask & 2) != 0 ? -1 : mediaType), langFrom, langTo);
    }
}
