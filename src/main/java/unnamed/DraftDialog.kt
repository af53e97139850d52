package unnamed

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A draft of a dialog being recorded (table draft_dialog): [timestamp] names the draft ("user_ms"),
 * its words are the draft_dialog_word rows with the same draftTimestamp.
 */
@Entity(tableName = "draft_dialog")
data class DraftDialog(
    var timestamp: String,
    var userHash: String,
) {
    var draftStep: Int = 0
    var mediaType: Int = 0
    var mediaLang: String = ""
    var mediaAccent: String = ""
    var mediaTitle: String = ""
    var mediaPath: String = ""

    @PrimaryKey(autoGenerate = true)
    var draftId: Long = 0
}

/** One recognized word of a draft, with the sentence (and its clip file) it belongs to. */
@Entity(tableName = "draft_dialog_word")
data class DraftDialogWord(
    var draftTimestamp: String,
    var start: Long,
    var stop: Long,
    var word: String,
    @Embedded var sentence: DraftSentence?,
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}

/** A draft word's sentence: its time in the clip, its text and the clip's file. */
data class DraftSentence(
    @ColumnInfo(name = "s_start") var start: Long,
    @ColumnInfo(name = "s_stop") var stop: Long,
    var sentenceText: String?,
    var filePath: String?,
)
