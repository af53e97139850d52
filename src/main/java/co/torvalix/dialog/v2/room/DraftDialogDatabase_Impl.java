/*
 * Implements the draft database: it creates the DAO lazily, empties both tables on request, and
 * supplies the open helper that creates, drops, validates and opens the schema. Room passes its
 * configuration to createOpenHelper. The RoomOpenHelper delegate then runs createAllTables on a
 * new file and onValidateSchema on an existing one. On each open it runs onOpen, which stores the
 * database handle and starts the invalidation tracker. draft_dialog has a unique index on
 * timestamp, and draft_dialog_word has a non-unique index on draftTimestamp.
 */
package co.torvalix.dialog.v2.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DraftDialogDao;
import unnamed.DraftDialogDaoImpl;

public final class DraftDialogDatabase_Impl extends DraftDialogDatabase {
    /**
     * Holds the DAO once it is built. It is volatile so that the unlocked read in
     * getDraftDialogDao sees an instance fully published by another thread.
     */
    public volatile DraftDialogDao _draftDialogDao;

    @Override // co.torvalix.dialog.v2.room.DraftDialogDatabase
    public DraftDialogDao getDraftDialogDao() {
        DraftDialogDao draftDialogDao;
        // This fast path takes no lock once the DAO exists.
        if (this._draftDialogDao != null) {
            return this._draftDialogDao;
        }
        synchronized (this) {
            // Checked again under the lock, because another thread may have built the DAO between
            // the first check and this block. Without this check, two DAO objects could be
            // created.
            if (this._draftDialogDao == null) {
                this._draftDialogDao = new DraftDialogDaoImpl(this);
            }
            draftDialogDao = this._draftDialogDao;
        }
        return draftDialogDao;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Fails when called on the main thread, because the deletes and the VACUUM below block on
        // disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so either both tables are emptied or, on an
            // exception, neither is.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `draft_dialog`");
            writableDatabase.execSQL("DELETE FROM `draft_dialog_word`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the pending pages back to
            // the main file before VACUUM compacts it. The returned cursor is closed at once.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables or views are mapped. Observers are notified
        // about changes to the two listed tables only.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "draft_dialog", "draft_dialog_word");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's 1 is the schema version. The two hash strings let RoomOpenHelper compare
        // the identity stored in the file with the expected one when it opens the database.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every column here is NOT NULL, and draftId is an AUTOINCREMENT primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `draft_dialog` (`timestamp` TEXT NOT NULL, `userHash` TEXT NOT NULL, `draftStep` INTEGER NOT NULL, `mediaType` INTEGER NOT NULL, `mediaLang` TEXT NOT NULL, `mediaAccent` TEXT NOT NULL, `mediaTitle` TEXT NOT NULL, `mediaPath` TEXT NOT NULL, `draftId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // The index is unique, so two draft rows can never share a timestamp.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_draft_dialog_timestamp` ON `draft_dialog` (`timestamp`)");
                // Only s_start, s_stop, sentenceText and filePath may be null, and id is an
                // AUTOINCREMENT primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `draft_dialog_word` (`draftTimestamp` TEXT NOT NULL, `start` INTEGER NOT NULL, `stop` INTEGER NOT NULL, `word` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `s_start` INTEGER, `s_stop` INTEGER, `sentenceText` TEXT, `filePath` TEXT)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_draft_dialog_word_draftTimestamp` ON `draft_dialog_word` (`draftTimestamp`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room reads this identity hash, stored under id 42, on later opens to detect a
                // schema that differs from the expected one.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c740d5a274f2a39edc1ff84cc3c640e8')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Runs during a destructive migration. After both tables are dropped, each
                // registered callback receives onDestructiveMigration.
                db.execSQL("DROP TABLE IF EXISTS `draft_dialog`");
                db.execSQL("DROP TABLE IF EXISTS `draft_dialog_word`");
                if (DraftDialogDatabase_Impl.this.mCallbacks != null) {
                    int size = DraftDialogDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DraftDialogDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                // Runs after createAllTables on a new file and only notifies the registered
                // callbacks.
                if (DraftDialogDatabase_Impl.this.mCallbacks != null) {
                    int size = DraftDialogDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DraftDialogDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be set before internalInitInvalidationTracker, which uses this
                // connection to set up change tracking. Callbacks run last, so they see a database
                // that is ready.
                DraftDialogDatabase_Impl.this.mDatabase = db;
                DraftDialogDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (DraftDialogDatabase_Impl.this.mCallbacks != null) {
                    int size = DraftDialogDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DraftDialogDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before a migration runs. onPostMigrate below does
                // nothing.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected shape of draft_dialog and compares it with what
                // TableInfo.read finds on disk. In each Column, the boolean is NOT NULL and the
                // following int is the primary-key position, where 0 means not part of the key.
                HashMap hashMap = new HashMap(9);
                hashMap.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
                hashMap.put("userHash", new TableInfo.Column("userHash", "TEXT", true, 0, null, 1));
                hashMap.put("draftStep", new TableInfo.Column("draftStep", "INTEGER", true, 0, null, 1));
                hashMap.put("mediaType", new TableInfo.Column("mediaType", "INTEGER", true, 0, null, 1));
                hashMap.put("mediaLang", new TableInfo.Column("mediaLang", "TEXT", true, 0, null, 1));
                hashMap.put("mediaAccent", new TableInfo.Column("mediaAccent", "TEXT", true, 0, null, 1));
                hashMap.put("mediaTitle", new TableInfo.Column("mediaTitle", "TEXT", true, 0, null, 1));
                hashMap.put("mediaPath", new TableInfo.Column("mediaPath", "TEXT", true, 0, null, 1));
                hashMap.put("draftId", new TableInfo.Column("draftId", "INTEGER", true, 1, null, 1));
                // The first set is empty because there are no foreign keys. The second set holds
                // the single unique index.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new TableInfo.Index("index_draft_dialog_timestamp", true, Arrays.asList("timestamp"), Arrays.asList("ASC")));
                TableInfo tableInfo = new TableInfo("draft_dialog", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(db, "draft_dialog");
                // Any difference in columns, types, nullability, keys or indices fails validation,
                // and the message shows both shapes. Room then refuses to open the database
                // instead of using a mismatched table.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "draft_dialog(co.torvalix.dialog.v2.room.DraftDialogPO).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(9);
                hashMap2.put("draftTimestamp", new TableInfo.Column("draftTimestamp", "TEXT", true, 0, null, 1));
                hashMap2.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, 1));
                hashMap2.put("stop", new TableInfo.Column("stop", "INTEGER", true, 0, null, 1));
                hashMap2.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, 1));
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // These four columns are the only nullable ones (false), matching the table
                // created in createAllTables.
                hashMap2.put("s_start", new TableInfo.Column("s_start", "INTEGER", false, 0, null, 1));
                hashMap2.put("s_stop", new TableInfo.Column("s_stop", "INTEGER", false, 0, null, 1));
                hashMap2.put("sentenceText", new TableInfo.Column("sentenceText", "TEXT", false, 0, null, 1));
                hashMap2.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(1);
                // The index is non-unique, so many word rows may carry the same draftTimestamp.
                hashSet4.add(new TableInfo.Index("index_draft_dialog_word_draftTimestamp", false, Arrays.asList("draftTimestamp"), Arrays.asList("ASC")));
                TableInfo tableInfo2 = new TableInfo("draft_dialog_word", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(db, "draft_dialog_word");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "draft_dialog_word(co.torvalix.dialog.v2.room.DraftDialogWordPO).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                // Reached only when both tables match their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c740d5a274f2a39edc1ff84cc3c640e8", "0ded778896f1f531f4456ff2e2587dbc")).build());
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // There are no auto-migrations, so an empty list is returned.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No AutoMigrationSpec classes are required.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Room uses this map to check that every type converter the DAO needs was supplied to the
        // builder. The list comes from DraftDialogDaoImpl.
        hashMap.put(DraftDialogDao.class, DraftDialogDaoImpl.getRequiredConverters());
        return hashMap;
    }
}
