/*
 * Room data access for draft dialogs and their words. The constructor builds one insertion adapter
 * per table, an update adapter for dialogs and two delete statements, all tied to the same
 * RoomDatabase. Each adapter binds entity getters to positional placeholders that must match the
 * column order in its SQL. insertDialog and insertWords each run their insert inside a
 * transaction. Both delete statements take a timestamp string: dialog rows match on timestamp and
 * word rows on draftTimestamp.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class DraftDialogDaoImpl implements DraftDialogDao {
    /**
     * All adapters and statements below are created once against this database and reused for
     * every call.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<DraftDialog> __insertionAdapterOfMsDraftDialogRoomBean;
    public final EntityInsertionAdapter<DraftDialogWord> __insertionAdapterOfMsDraftWord;
    public final SharedSQLiteStatement __preparedStmtOfDeleteDialogByTimestamp;
    public final SharedSQLiteStatement __preparedStmtOfDeleteWordsByTimestamp;
    public final EntityDeletionOrUpdateAdapter<DraftDialog> __updateAdapterOfMsDraftDialogRoomBean;

    public DraftDialogDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMsDraftDialogRoomBean = new EntityInsertionAdapter<DraftDialog>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, DraftDialog value) {
                // Each nullable string column is bound explicitly as SQL NULL when its getter
                // returns null, and as text otherwise.
                if (value.getTimestamp() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getTimestamp());
                }
                if (value.getUserHash() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUserHash());
                }
                // Primitive columns have no null branch and are always bound as integers.
                statement.bindLong(3, value.getDraftStep());
                statement.bindLong(4, value.getMediaType());
                if (value.getMediaLang() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getMediaLang());
                }
                if (value.getMediaAccent() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getMediaAccent());
                }
                if (value.getMediaTitle() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getMediaTitle());
                }
                if (value.getMediaPath() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getMediaPath());
                }
                // The id feeds nullif(?, 0), so a draftId of 0 reaches the column as NULL while
                // any other value, for example 7, is inserted as is.
                statement.bindLong(9, value.getDraftId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict abort this statement with an error, which
                // then propagates out of insertDialog before the transaction is marked successful.
                return "INSERT OR ABORT INTO `draft_dialog` (`timestamp`,`userHash`,`draftStep`,`mediaType`,`mediaLang`,`mediaAccent`,`mediaTitle`,`mediaPath`,`draftId`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        this.__insertionAdapterOfMsDraftWord = new EntityInsertionAdapter<DraftDialogWord>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, DraftDialogWord value) {
                if (value.getDraftTimestamp() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getDraftTimestamp());
                }
                statement.bindLong(2, value.getStart());
                statement.bindLong(3, value.getStop());
                if (value.getWord() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getWord());
                }
                statement.bindLong(5, value.getId());
                // The embedded sentence occupies placeholders 6 to 9 (s_start, s_stop,
                // sentenceText, filePath). Both branches below return early, so the trailing NULL
                // bindings run only when there is no sentence.
                DraftSentence sentence = value.getSentence();
                if (sentence != null) {
                    statement.bindLong(6, sentence.getStart());
                    statement.bindLong(7, sentence.getStop());
                    if (sentence.getSentenceText() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, sentence.getSentenceText());
                    }
                    if (sentence.getFilePath() == null) {
                        statement.bindNull(9);
                        return;
                    } else {
                        statement.bindString(9, sentence.getFilePath());
                        return;
                    }
                }
                // Reached only when sentence is null: all four sentence columns are stored as
                // NULL.
                statement.bindNull(6);
                statement.bindNull(7);
                statement.bindNull(8);
                statement.bindNull(9);
            }

            @Override
            public String createQuery() {
                // The word id uses the same nullif rule, so an id of 0 reaches the column as NULL.
                return "INSERT OR ABORT INTO `draft_dialog_word` (`draftTimestamp`,`start`,`stop`,`word`,`id`,`s_start`,`s_stop`,`sentenceText`,`filePath`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?)";
            }
        };
        this.__updateAdapterOfMsDraftDialogRoomBean = new EntityDeletionOrUpdateAdapter<DraftDialog>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, DraftDialog value) {
                if (value.getTimestamp() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getTimestamp());
                }
                if (value.getUserHash() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUserHash());
                }
                statement.bindLong(3, value.getDraftStep());
                statement.bindLong(4, value.getMediaType());
                if (value.getMediaLang() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getMediaLang());
                }
                if (value.getMediaAccent() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getMediaAccent());
                }
                if (value.getMediaTitle() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getMediaTitle());
                }
                if (value.getMediaPath() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getMediaPath());
                }
                // Placeholder 9 sets the draftId column and placeholder 10 is the WHERE key.
                // Binding the same value to both matches the existing row and leaves its key
                // unchanged.
                statement.bindLong(9, value.getDraftId());
                statement.bindLong(10, value.getDraftId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `draft_dialog` SET `timestamp` = ?,`userHash` = ?,`draftStep` = ?,`mediaType` = ?,`mediaLang` = ?,`mediaAccent` = ?,`mediaTitle` = ?,`mediaPath` = ?,`draftId` = ? WHERE `draftId` = ?";
            }
        };
        // A SharedSQLiteStatement compiles its query once and lets callers reuse the compiled
        // statement.
        this.__preparedStmtOfDeleteDialogByTimestamp = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM draft_dialog WHERE timestamp=?";
            }
        };
        this.__preparedStmtOfDeleteWordsByTimestamp = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM draft_dialog_word WHERE draftTimestamp=?";
            }
        };
    }

    @Override
    public void insertDialog(DraftDialog dialog) {
        // Room rejects this blocking call when it is made inside a suspending (coroutine)
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMsDraftDialogRoomBean.insert(dialog);
            // Without this mark, endTransaction in the finally block rolls back. An exception from
            // insert therefore skips the mark and discards the row.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertWords(List<DraftDialogWord> words) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is inserted in one transaction. If any row aborts, none of the words
            // are committed.
            this.__insertionAdapterOfMsDraftWord.insert(words);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * These entities need no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
