/*
 * A Room database over the DraftDialog and DraftDialogWord entities. One shared instance is handed
 * out through Companion.getDatabase, which builds it lazily from the session context. Callers
 * reach the table operations through getDraftDialogDao on that instance.
 */
package co.torvalix.dialog.v2.room;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import co.torvalix.lib.common.v2.AppGlobals;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DraftDialogDao;
import unnamed.DraftDialog;
import unnamed.DraftDialogWord;

@StabilityInferred(parameters = 0)
@Database(entities = {DraftDialog.class, DraftDialogWord.class}, exportSchema = false, version = 1)
public abstract class DraftDialogDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion(null);
    public static DraftDialogDatabase instance;

    public abstract DraftDialogDao getDraftDialogDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Synchronized on the Companion, so two threads calling it for the first time still build
         * only one database. Later calls return the cached instance.
         */
        public final synchronized DraftDialogDatabase getDatabase() {
            if (DraftDialogDatabase.getInstance() == null) {
                // The file name is fixed, so every build opens the same database file on disk.
                DraftDialogDatabase.setInstance((DraftDialogDatabase) Room.databaseBuilder(AppGlobals.Session.getGContext(), DraftDialogDatabase.class, "dialog-draft-0").build());
            }
            DraftDialogDatabase instance = DraftDialogDatabase.getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }
    }

    public static final DraftDialogDatabase getInstance() {
        return instance;
    }

    public static final void setInstance(DraftDialogDatabase draftDialogDatabase) {
        instance = draftDialogDatabase;
    }
}
