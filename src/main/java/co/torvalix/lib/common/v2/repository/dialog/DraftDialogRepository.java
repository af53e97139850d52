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

import unnamed.DraftDialogDao;
import unnamed.DraftRecord;
import unnamed.SentenceSegment;
import unnamed.WordItem;
import unnamed.j80;

@Route(path = "/v2_dialog/local/draft/dialog/s")
public final class DraftDialogRepository implements IDraftDialogHolder {
    /**
     * Gets the DAO from the database singleton on every call. Nothing is cached here.
     */
    public final DraftDialogDao getDraftDao() {
        return DraftDialogDatabase.Companion.getInstance().getDraftDialogDao();
    }

    @Override
    public void init(Context context) {

    }

    /**
     * Puts the word items of all files into one list, in list order. An empty list gives an empty
     * result.
     */
    public final ArrayList<WordItem> buildItems(String draftId, ArrayList<RecordFileData> recordData) {
        ArrayList<WordItem> words = new ArrayList<WordItem>();
        for (RecordFileData itemData : recordData) {
            ArrayList<WordItem> items = buildWordItems(draftId, itemData);
            words.addAll(items);
        }
        return words;
    }

    public final ArrayList<WordItem> buildWordItems(String draftId, RecordFileData fileData) {
        ArrayList<WordItem> words = new ArrayList<WordItem>();
        for (TorvalixDialogSentenceData sentenceData : fileData.getSentenceData()) {
            // Each sentence gets one segment, and all of its words share it. The text is set after
            // the loop, so every word sees the final text.
            SentenceSegment sentence = new SentenceSegment(sentenceData.getCutStart(), sentenceData.getCutStop(), null, fileData.getRecordPath(), 4, null);
            StringBuffer sb = new StringBuffer();
            for (TorvalixDialogWordData wordToken : sentenceData.getWordTokens()) {
                // Every word is followed by a space: "hi", "there" gives "hi there ".
                sb.append(wordToken.getWord()).append(" ");
                words.add(new WordItem(draftId, wordToken.getStart(), wordToken.getStop(), wordToken.getWord(), sentence));
            }
            String sb2 = sb.toString();
            // A sentence with no tokens still gets its text set, but it adds no WordItem, so it
            // drops out of the result.
            sentence.setText(sb2);
        }
        return words;
    }

    public final Object saveDraft(DialogRecordChangeData dialogData,
                                  ArrayList<RecordFileData> fileData,
                                  j80 $completion) {
        //创建Draft
        String userId = AppGlobals.Session.getUserPre().getUserHash();
        // The id is the user id, "_" and the epoch millis, e.g. "u7_1000". Two saves by one user
        // in the same millisecond give the same id.
        String draftId = userId + "_" + System.currentTimeMillis();
        DraftRecord draft = new DraftRecord(draftId, userId);
        draft.setDraftType(1);
        draft.setRecordType(dialogData.getRecordType());
        draft.setRecordLang(dialogData.getRecordLang());
        draft.setRecordAccent(dialogData.getRecordAccent());

        ArrayList<WordItem> words = buildItems(draftId, fileData);
        // Content and path are taken only from the first word's sentence. With no words, both are
        // left unset.
        if (words.size() > 0) {
            //文件内容
            SentenceSegment s = words.get(0).getSentence();
            String text = s != null ? s.getText() : null;
            draft.setContent(text != null ? text : "");
            //文件路径
            SentenceSegment s2 = words.get(0).getSentence();
            String recordPath = s2 != null ? s2.getRecordPath() : null;
            draft.setRecordPath(recordPath != null ? recordPath : "");
        }
        // The draft row is inserted first, then its words, as two separate DAO calls.
        getDraftDao().insertDraft(draft);
        //创建WordItem
        getDraftDao().insertWords(words);
        // Returns true whenever both inserts return without throwing.
        return true;
    }
}
