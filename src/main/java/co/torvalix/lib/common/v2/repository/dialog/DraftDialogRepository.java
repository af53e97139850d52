/*
 * Saves a recorded dialog as a local draft. saveDraft creates a DraftDialog keyed by the session
 * user's hash and the current time. Through buildItems and buildWordItems, it flattens every
 * recording's sentences into per-word DraftDialogWord rows. It then inserts the draft and its
 * words through the DAO from DraftDialogDatabase. All words of one sentence share a single
 * DraftSentence whose text is those words joined by spaces. The draft's title and media path are
 * taken from the first word's sentence.
 */
package co.torvalix.lib.common.v2.repository.dialog;

import android.content.Context;

import co.torvalix.dialog.v2.room.DraftDialogDatabase;
import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData;
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData;
import co.torvalix.lib.common.v2.bean.dialog.DialogRecordChangeData;
import co.torvalix.lib.common.v2.bean.dialog.RecordFileData;
import co.torvalix.lib.common.v2.repository.common.IDraftDialogHolder;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import unnamed.DraftDialogDao;
import unnamed.DraftDialog;
import unnamed.DraftDialogWord;
import unnamed.DraftSentence;

@Route(path = "/v2_dialog/local/draft/dialog/s")
public final class DraftDialogRepository implements IDraftDialogHolder {
    /**
     * The DAO is fetched from the database companion on every call rather than kept in a field.
     */
    public final DraftDialogDao getDraftDao() {
        return DraftDialogDatabase.Companion.getDatabase().getDraftDialogDao();
    }

    @Override
    public void init(Context context) {

    }

    /**
     * Keeps the input order: each file's words are appended after those of the files before it,
     * and an empty list yields an empty result.
     */
    public final ArrayList<DraftDialogWord> buildItems(String draftId, ArrayList<RecordFileData> recordData) {
        ArrayList<DraftDialogWord> words = new ArrayList<DraftDialogWord>();
        for (RecordFileData itemData : recordData) {
            ArrayList<DraftDialogWord> items = buildWordItems(draftId, itemData);
            words.addAll(items);
        }
        return words;
    }

    public final ArrayList<DraftDialogWord> buildWordItems(String draftId, RecordFileData fileData) {
        ArrayList<DraftDialogWord> words = new ArrayList<DraftDialogWord>();
        for (TorvalixDialogSentenceData sentenceData : fileData.getSentenceData()) {
            // A single DraftSentence is created before its words, so every word of the sentence
            // refers to the same instance; its text is filled in only after the loop.
            DraftSentence sentence = new DraftSentence(sentenceData.getCutStart(), sentenceData.getCutStop(), null, fileData.getRecordPath());
            StringBuffer sb = new StringBuffer();
            for (TorvalixDialogWordData wordToken : sentenceData.getWordTokens()) {
                // Each word is followed by a space, so the tokens "hi" and "there" give the
                // sentence text "hi there " with a trailing space.
                sb.append(wordToken.getWord()).append(" ");
                words.add(new DraftDialogWord(draftId, wordToken.getStart(), wordToken.getStop(), wordToken.getWord(), sentence));
            }
            // A sentence with no tokens still gets its text set, but it adds no DraftDialogWord, so it
            // drops out of the result.
            sentence.setSentenceText(sb.toString());
        }
        return words;
    }

    /**
     * Runs both inserts directly and returns true once they finish; an exception from the session
     * or the DAO is not caught here.
     */
    public final Object saveDraft(DialogRecordChangeData dialogData,
                                  ArrayList<RecordFileData> fileData,
                                  Continuation<? super Boolean> continuation) {
        //创建Draft
        String userId = AppGlobals.Session.getUserPre().getUserHash();
        // For user hash "u1" at 1700000000000 ms the id is "u1_1700000000000", so two saves by one
        // user in the same millisecond produce the same id.
        String draftId = userId + "_" + System.currentTimeMillis();
        DraftDialog draft = new DraftDialog(draftId, userId);
        draft.setDraftStep(1);
        draft.setMediaType(dialogData.getRecordType());
        draft.setMediaLang(dialogData.getRecordLang());
        draft.setMediaAccent(dialogData.getRecordAccent());

        ArrayList<DraftDialogWord> words = buildItems(draftId, fileData);
        // With no words, the title and media path are not set here, and the draft is still
        // inserted.
        if (words.size() > 0) {
            //文件内容
            DraftSentence s = words.get(0).getSentence();
            String text = s != null ? s.getSentenceText() : null;
            draft.setMediaTitle(text != null ? text : "");
            //文件路径
            DraftSentence s2 = words.get(0).getSentence();
            String recordPath = s2 != null ? s2.getFilePath() : null;
            draft.setMediaPath(recordPath != null ? recordPath : "");
        }
        // The draft row is inserted before its words, which all carry the same draftId.
        getDraftDao().insertDialog(draft);
        //创建DraftDialogWord
        getDraftDao().insertWords(words);
        return true;
    }
}
