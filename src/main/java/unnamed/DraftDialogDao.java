package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;

import java.util.List;

/**
 * Writes dialog drafts and their words (DraftDialogDaoImpl is the generated implementation).
 */
@Dao
public interface DraftDialogDao {
    @Insert
    void insertDialog(DraftDialog dialog);

    @Insert
    void insertWords(List<DraftDialogWord> words);
}
