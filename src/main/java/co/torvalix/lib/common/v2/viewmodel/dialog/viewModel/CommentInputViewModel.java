/*
 * Drives a comment input for one dialog. startInput publishes an action carrying the dialog hash,
 * language and sentences, updateInputMode and hideInput change and re-publish that same action,
 * and submitInput packs text and media with the hash and the current comment's reaction into the
 * input LiveData. Quote selection works on the word tokens of the action's sentences: selectWord
 * grows the stored quote range one tapped word at a time and builds its text with buildQuoteText.
 * Most methods read the current action, so they return null or false, or do nothing, until
 * startInput has published one. playQuote and pauseQuote emit play orders tied to the same hash.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.torvalix.lib.common.media.util.RecordUtil;
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData;
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData;
import co.torvalix.lib.common.v2.bean.common.LocalQuoteWordData;
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData;
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData;
import co.torvalix.lib.common.v2.bean.dialog.LocalCommentInputActionData;
import co.torvalix.lib.common.v2.bean.dialog.LocalCommentInputData;
import co.torvalix.lib.common.v2.bean.dialog.LocalCommentQuotePlayOrderData;
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogDataManage;
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class CommentInputViewModel extends BaseNetViewModel {
    public final MutableLiveData<LocalCommentInputActionData> mutableAction = new MutableLiveData<>();
    /**
     * Each read-only LiveData field here is the same object as its mutable partner, typed so
     * observers cannot write to it.
     */
    public final LiveData<LocalCommentInputActionData> action = mutableAction;

    public final MutableLiveData<LocalCommentQuotePlayOrderData> mutablePlayOrder = new MutableLiveData<>();
    public final LiveData<LocalCommentQuotePlayOrderData> playOrder = mutablePlayOrder;

    public final MutableLiveData<CommentNetData> mutableComment = new MutableLiveData<>();
    public final LiveData<CommentNetData> comment = mutableComment;

    public final MutableLiveData<LocalCommentInputData> mutableInput = new MutableLiveData<>();
    public final LiveData<LocalCommentInputData> input = mutableInput;

    /**
     * Current quote selection as sentence and word index ranges plus its text, where null means
     * nothing is quoted. selectWord replaces it, and neither startInput nor hideInput clears it.
     */
    public LocalQuoteWordData quote;


    /**
     * Returns the audio path RecordUtil currently holds.
     */
    public final String getRecordState() {
        return RecordUtil.INSTANCE.getRecordAudioPath();
    }

    // -------------------- 提交评论 --------------------

    public final void submitInput(@NonNull String commentText, @NonNull ArrayList mediaFileList) {
        MutableLiveData<LocalCommentInputData> liveData = mutableInput;
        // A missing action, a missing comment or a null field falls back to an empty string, so
        // the published input never carries a null hash or reaction.
        LocalCommentInputActionData localCommentInputActionData = mutableAction.getValue();
        String dialogHash;
        if (localCommentInputActionData != null) {
            dialogHash = localCommentInputActionData.getDialogHash();
        } else {
            dialogHash = "";
        }
        if (dialogHash == null) {
            dialogHash = "";
        }
        CommentNetData commentData = mutableComment.getValue();

        String result;
        if (commentData != null) {
            result = commentData.getReaction();
        } else {
            result = "";
        }
        if (result == null) {
            result = "";
        }

        liveData.setValue(new LocalCommentInputData(dialogHash, commentText, result, mediaFileList));

    }

    /**
     * Returns true only for a successful response whose payload equals one of the two comment
     * markers, and then hides the input. A failed response or any other payload returns false and
     * leaves the input as it is. The payload is cast to String, so a payload of another type
     * throws ClassCastException.
     */
    public final boolean handleResponse(@NonNull ResponseChangeData data) {
        if (!data.isSuccess()) {
            return false;
        } else {
            String res = (String) data.getResponse();
            if (res == null) {
                res = "";
            }

            boolean isCommentSubmit = Intrinsics.areEqual(res, "RESPONSE_COMMENT");
            boolean isReactionSubmit = Intrinsics.areEqual(res, "RESPONSE_COMMENT_RATE");

            if (isCommentSubmit || isReactionSubmit) {
                hideInput();
                return true;
            } else {
                return false;
            }
        }
    }

    // -------------------- 发送输入状态 --------------------

    public final void startInput(@NonNull String dialogHash, @NonNull String dialogLang, @NonNull ArrayList sentences) {
        // Input is cleared on every call, even when the dialog is unchanged, so observers see null
        // rather than the last submission.
        this.mutableInput.setValue(null);
        LocalCommentInputActionData action = mutableAction.getValue();
        String currentHash = (action != null) ? action.getDialogHash() : null;
        if (currentHash == null) {
            currentHash = "";
        }
        // For the same dialog the current action is kept, along with its mode, users and hide
        // flag. With no action yet the current hash counts as an empty string, so an empty
        // dialogHash then publishes nothing.
        if (Intrinsics.areEqual(currentHash, dialogHash)) {
            return;
        }
        this.mutableAction.setValue(new LocalCommentInputActionData(dialogHash, dialogLang, sentences));
    }

    public final void updateInputMode(
            int inputMode,
            @NonNull ArrayList users,
            @Nullable SimpleUserNetResponse supportRatingUser,
            int supportRatingCount
    ) {
        // Needs an action from startInput, and otherwise the call does nothing.
        LocalCommentInputActionData action = this.mutableAction.getValue();
        if (action == null) {
            return;
        }
        // The action is changed in place and set again so observers are notified. The support user
        // list is replaced rather than merged, and the hide flag is cleared so the input shows
        // again.
        action.setInputMode(inputMode);
        action.getSupportUsers().clear();
        action.getSupportUsers().addAll(users);
        action.setSupportRatingUser(supportRatingUser);
        action.setSupportRatingCount(supportRatingCount);
        action.setHideFlag(false);
        this.mutableAction.setValue(action);
    }

    // 默认参数：supportRatingUser 为 null，supportRatingCount 为 -1
    public static void updateInputMode$default(CommentInputViewModel viewModel, int inputMode, ArrayList users,
            SimpleUserNetResponse supportRatingUser, int supportRatingCount, int mask, Object marker) {
        // Bit 4 of mask swaps supportRatingUser for null and bit 8 swaps supportRatingCount for
        // -1. For example, mask 12 calls updateInputMode(inputMode, users, null, -1).
        viewModel.updateInputMode(inputMode, users, (mask & 4) != 0 ? null : supportRatingUser,
                (mask & 8) != 0 ? -1 : supportRatingCount);
    }

    public final void updateComment(@Nullable CommentNetData commentData) {
        CommentNetData value = this.mutableComment.getValue();
        // Equal data, compared null-safely with equals, skips setValue so observers are not
        // notified twice for the same comment.
        if (Intrinsics.areEqual(value, commentData)) {
            return;
        }
        this.mutableComment.setValue(commentData);
    }

    public final void playQuote(long start, long end) {
        // Nothing is emitted without an action or a dialog hash. The order carries that hash with
        // start and end exactly as given.
        LocalCommentInputActionData action = this.mutableAction.getValue();
        if (action != null) {
            String currentHash = action.getDialogHash();
            if (currentHash != null) {
                mutablePlayOrder.setValue(new LocalCommentQuotePlayOrderData(currentHash, start, end));
            }
        }
    }

    public final void pauseQuote() {
        LocalCommentInputActionData action = this.mutableAction.getValue();
        if (action != null) {
            String currentHash = action.getDialogHash();
            if (currentHash != null) {
                // A pause reuses the play order type with a zero range and the pause flag set, so
                // observers must check the flag before reading the range.
                LocalCommentQuotePlayOrderData data = new LocalCommentQuotePlayOrderData(currentHash, 0L, 0L);
                data.setPauseAction(true);
                mutablePlayOrder.setValue(data);
            }
        }
    }

    public final void hideInput() {
        LocalCommentInputActionData action = this.mutableAction.getValue();
        if (action == null) {
            return;
        }
        // Marks the same action hidden, re-publishes it, then clears the comment. The quote
        // selection is left as it is.
        action.setHideFlag(true);
        this.mutableAction.setValue(action);
        updateComment(null);
    }

    // -------------------- 引用文本处理 --------------------

    public final boolean isSentenceInQuote(int sentenceIndex) {
        // True only when a quote exists, the sentence index resolves to a word list, and the index
        // lies within the quote's sentence range with both ends included. For a quote over
        // sentences 2 to 4, indexes 2, 3 and 4 return true.
        if (this.quote == null) {
            return false;
        } else if (getSentenceWords(sentenceIndex) == null) {
            return false;
        } else {
            LocalQuoteWordData quote = this.quote;
            Intrinsics.checkNotNull(quote);
            if (sentenceIndex < quote.getSentenceStart()) {
                return false;
            } else {
                quote = this.quote;
                Intrinsics.checkNotNull(quote);
                return sentenceIndex <= quote.getSentenceEnd();
            }
        }
    }

    public final boolean isWordInQuote(int sentenceIndex, int wordIndex) {
        if (quote == null) {
            return false;
        }

        ArrayList<?> targetList = getSentenceWords(sentenceIndex);
        if (targetList == null) {
            return false;
        }

        // A word index outside the sentence's list returns false before any range test.
        if (wordIndex < 0 || wordIndex >= targetList.size()) {
            return false;
        }

        // A one-sentence quote covers wordStart to wordEnd. A longer quote covers wordStart onward
        // in its first sentence, every word of the middle sentences, and words up to wordEnd in
        // its last. For sentences 2 to 4 with words 3 to 1, (2,5) and (3,0) are in, while (2,1)
        // and (4,2) are out.
        return sentenceIndex >= this.quote.getSentenceStart() && sentenceIndex <= this.quote.getSentenceEnd() &&
                ((this.quote.getSentenceStart() == this.quote.getSentenceEnd())
                        ? (wordIndex >= this.quote.getWordStart() && wordIndex <= this.quote.getWordEnd())
                        : sentenceIndex == this.quote.getSentenceStart()
                        ? wordIndex >= this.quote.getWordStart()
                        : sentenceIndex != this.quote.getSentenceEnd() || wordIndex <= this.quote.getWordEnd());
    }

    public final LocalQuoteWordData selectWord(int sentenceIndex, int wordIndex) {
        TorvalixDialogWordData wordData = null;

        // An unknown sentence or a word index outside its list returns null and leaves the quote
        // unchanged.
        ArrayList<TorvalixDialogWordData> list = getSentenceWords(sentenceIndex);
        if (list != null) {
            boolean indexValid = wordIndex >= 0 && wordIndex < list.size();
            if (indexValid) {
                wordData = list.get(wordIndex);
            }
        }
        if (wordData == null) {
            return null;
        }

        LocalQuoteWordData calcuQuote = null;

        // 1. 原始引用为 null → 创建新的引用
        if (this.quote == null) {
            // The first tap quotes just that single word.
            calcuQuote = new LocalQuoteWordData();
            calcuQuote.setSentenceStart(sentenceIndex);
            calcuQuote.setSentenceEnd(sentenceIndex);
            calcuQuote.setWordStart(wordIndex);
            calcuQuote.setWordEnd(wordIndex);

            // 2. 点击位置不在引用内 → 重新计算引用范围
        } else if (!isWordInQuote(sentenceIndex, wordIndex)) {

            // Tapping before the quote moves its start to the tapped word and keeps its end. For
            // example, a quote of sentence 1 words 2 to 4 and a tap at (0,3) give sentence 0 word
            // 3 to sentence 1 word 4.
            if (sentenceIndex < this.quote.getSentenceStart()) {
                // 向前扩展引用
                calcuQuote = new LocalQuoteWordData();
                calcuQuote.setSentenceStart(sentenceIndex);
                calcuQuote.setSentenceEnd(this.quote.getSentenceEnd());
                calcuQuote.setWordStart(wordIndex);
                calcuQuote.setWordEnd(this.quote.getWordEnd());
            } else if (sentenceIndex > this.quote.getSentenceEnd()) {
                // 向后扩展引用
                calcuQuote = new LocalQuoteWordData();
                // Tapping after the quote keeps its start and moves its end to the tapped word.
                calcuQuote.setSentenceStart(this.quote.getSentenceStart());
                calcuQuote.setSentenceEnd(sentenceIndex);
                calcuQuote.setWordStart(this.quote.getWordStart());
                calcuQuote.setWordEnd(wordIndex);
            } else if (this.quote.getSentenceStart() == this.quote.getSentenceEnd()) {
                // 同一句中调整词范围，起点取最小值、终点取最大值
                calcuQuote = new LocalQuoteWordData();
                // For example, a quote of sentence 1 words 2 to 4 and a tap at (1,0) give words 0
                // to 4.
                calcuQuote.setSentenceStart(this.quote.getSentenceStart());
                calcuQuote.setSentenceEnd(this.quote.getSentenceEnd());
                calcuQuote.setWordStart(Math.min(this.quote.getWordStart(), wordIndex));
                calcuQuote.setWordEnd(Math.max(this.quote.getWordEnd(), wordIndex));
            }
        }

        // A tap on a word already inside the quote, or on a word outside the word range within a
        // multi-sentence quote's own sentences, builds no range. The method then returns null and
        // the quote stays.
        if (calcuQuote == null) {
            return null;
        }
        String text = buildQuoteText(
                calcuQuote.getSentenceStart(),
                calcuQuote.getSentenceEnd(),
                calcuQuote.getWordStart(),
                calcuQuote.getWordEnd()
        );
        // The stored quote is a new object carrying the built text, and the caller gets the same
        // instance that this.quote now holds.
        LocalQuoteWordData result = new LocalQuoteWordData(text);
        result.setSentenceStart(calcuQuote.getSentenceStart());
        result.setSentenceEnd(calcuQuote.getSentenceEnd());
        result.setWordStart(calcuQuote.getWordStart());
        result.setWordEnd(calcuQuote.getWordEnd());
        this.quote = result;
        return result;
    }

    public final String buildQuoteText(
            int sentenceStart, int sentenceEnd, int wordStart, int wordEnd
    ) {
        // All indexes must be valid for their sentences, since ArrayList.get throws
        // IndexOutOfBoundsException otherwise. A missing start or end sentence returns an empty
        // string and drops any text built so far.
        ArrayList<TorvalixDialogWordData> targetWordList = getSentenceWords(sentenceStart);
        if (targetWordList == null) {
            return "";
        }

        LocalCommentInputActionData actionData = mutableAction.getValue();
        String dialogLang = null;
        if (actionData != null) {
            dialogLang = actionData.getDialogLang();
        }
        if (dialogLang == null) {
            dialogLang = "";
        }
        // In non-CJK text each word is followed by a space, including the last one, while CJK
        // words are joined directly. For the words I, like and tea with wordStart 1 and wordEnd 2,
        // a non-CJK quote gives "like tea ".
        boolean isCJK = DialogDataManage.INSTANCE.isCjkLanguage(dialogLang);
        StringBuffer result = new StringBuffer();

        if (sentenceStart == sentenceEnd) {
            for (int index = wordStart; index <= wordEnd; index++) {
                result.append(targetWordList.get(index).getWord());
                if (!isCJK) {
                    result.append(" ");
                }
            }
        } else {
            // 起始句
            int startCount = targetWordList.size();
            for (int index = wordStart; index < startCount; index++) {
                result.append(targetWordList.get(index).getWord());
                if (!isCJK) {
                    result.append(" ");
                }
            }
            // 中间的整句
            if (sentenceStart + 1 < sentenceEnd) {
                // Middle sentences are taken whole, and one that resolves to null is skipped.
                for (int sentenceIndex = sentenceStart + 1; sentenceIndex < sentenceEnd; sentenceIndex++) {
                    ArrayList<TorvalixDialogWordData> sentenceList = getSentenceWords(sentenceIndex);
                    if (sentenceList != null) {
                        for (TorvalixDialogWordData wordData : sentenceList) {
                            result.append(wordData.getWord());
                            if (!isCJK) {
                                result.append(" ");
                            }
                        }
                    }
                }
            }
            // 结束句
            ArrayList<TorvalixDialogWordData> endWordList = getSentenceWords(sentenceEnd);
            if (endWordList == null) {
                return "";
            } else {
                // The last sentence is read from its first word up to wordEnd.
                for (int index = 0; index <= wordEnd; index++) {
                    result.append(endWordList.get(index).getWord());
                    if (!isCJK) {
                        result.append(" ");
                    }
                }
            }
        }
        return result.toString();
    }


    // 获取对应句子的所有单词
    public final ArrayList<TorvalixDialogWordData> getSentenceWords(int sentenceIndex) {
        // Returns null when there is no action, no sentence list, an out-of-range index or a null
        // sentence. Otherwise it returns the sentence's word tokens as their getter gives them.
        LocalCommentInputActionData inputInitData = mutableAction.getValue();
        if (inputInitData == null) {
            return null;
        }
        ArrayList<TorvalixDialogSentenceData> sentences = inputInitData.getSupportSentences();
        if (sentences == null) {
            return null;
        }
        boolean indexValid = sentenceIndex >= 0 && sentenceIndex < sentences.size();
        if (!indexValid) {
            return null;
        }
        TorvalixDialogSentenceData sentence = sentences.get(sentenceIndex);
        if (sentence == null) {
            return null;
        }
        return sentence.getWordTokens();
    }


    /**
     * Replaces the selection directly, without rebuilding its text or notifying any LiveData.
     */
    public final void setQuote(LocalQuoteWordData localQuoteWordData) {
        quote = localQuoteWordData;
    }

    public final LiveData<LocalCommentInputActionData> getAction() {
        return action;
    }

    public final LiveData<LocalCommentQuotePlayOrderData> getPlayOrder() {
        return playOrder;
    }

    public final LiveData<CommentNetData> getComment() {
        return comment;
    }

    public final LiveData<LocalCommentInputData> getInput() {
        return input;
    }
}
