/*
 * Unit tests of RecordAction over a fresh DraftDialogRepository, with no screen involved. Clips
 * are saved by index: saveRecognized stores what was recognized for a clip and saveRecordFile
 * stores its file and length in ms. The tests then read back the joined duration, the sentences,
 * the media files and the recognized list. They cover the shifting of later clips' times, removal
 * by index and a blank recognition.
 */
package co.torvalix.creating

import co.torvalix.AppTestBase

import co.torvalix.lib.common.v2.bean.media.MicrosoftWordsData
import co.torvalix.lib.common.v2.bean.media.SpeechRecognizedData
import co.torvalix.lib.common.v2.repository.dialog.DraftDialogRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.RecordAction

/** The recording state of a new dialog: clips, their recognized sentences and the merged timeline. */
class RecordActionTest : AppTestBase() {

    /**
     * Takes times in ms and scales them by 10,000 into 100 ns units, and a word range a..b becomes
     * offset a with duration b-a; for example "hello" to 100..500 gives offset 1,000,000 and
     * duration 4,000,000.
     */
    private fun recognized(text: String, offsetMs: Long, durationMs: Long, vararg words: Pair<String, LongRange>) =
        SpeechRecognizedData(text, offsetMs * 10_000, durationMs * 10_000).apply {
            words.forEach { (w, r) -> this.words.add(MicrosoftWordsData(w, r.first * 10_000, (r.last - r.first) * 10_000)) }
        }

    @Test
    fun clipsJoinIntoOneTimeline() {
        val action = RecordAction(DraftDialogRepository())
        action.prepareRecord("/a.m4a")
        action.saveRecognized(0, recognized("hello there", 100, 900, "hello" to 100L..500L, "there" to 500L..1000L))
        action.saveRecordFile(0, "/a.m4a", 2_000)
        action.prepareRecord("/b.m4a")
        action.saveRecognized(1, recognized("good bye", 0, 1000))
        action.saveRecordFile(1, "/b.m4a", 3_000)

        // The duration is the sum of the clip lengths: 2,000 + 3,000 ms.
        assertEquals(5_000, action.getDuration())
        val sentences = action.getSentenceList()
        assertEquals(2, sentences.size)
        // the second clip's times move by the first clip's length
        assertEquals(2_000, sentences[1].cutStart)
        assertEquals(3_000, sentences[1].cutStop)
        // without word timing the words share the sentence's time
        assertEquals(listOf("good", "bye"), sentences[1].wordTokens.map { it.word })
        // After the shift "good bye" spans 2,000..3,000, so its two words get 500 ms each and
        // "bye" starts at 2,500.
        assertEquals(2_500, sentences[1].wordTokens[1].start)
        assertEquals(listOf("/a.m4a", "/b.m4a"), action.getMediaFileList().map { it.mediaPath })
        // each file knows the length before it, so a position in it maps onto the whole dialog
        assertEquals(listOf(0L, 2_000L), action.getMediaFileList().map { it.beforeDuration })
    }

    @Test
    fun removingAClipMovesTheLaterOnesUp() {
        val action = RecordAction(DraftDialogRepository())
        action.saveRecognized(0, recognized("one", 0, 500))
        action.saveRecordFile(0, "/1.m4a", 1_000)
        action.saveRecognized(1, recognized("two", 0, 500))
        action.saveRecordFile(1, "/2.m4a", 1_000)

        // Removing index 0 moves the clip at index 1 down to 0 and leaves nothing at index 1.
        action.removeRecord(0)

        assertEquals("/2.m4a", action.getRecordFile(0)?.recordPath)
        assertNull(action.getRecordFile(1))
        assertEquals(1, action.getRecognizeList().size)
        assertEquals("two", action.getRecognizeList()[0].speechText)
    }

    @Test
    fun blankRecognitionCountsAsNothing() {
        val action = RecordAction(DraftDialogRepository())
        action.saveRecognized(0, recognized("  ", 0, 500))
        // Whitespace-only text gives a result of 0 and no editable sentence, and index -1 returns
        // null rather than throwing.
        assertEquals(0, action.getRecognizeResult(0))
        assertNull(action.getEditSentence(0))
        assertNull(action.getPlayRecord(-1))
    }
}
