package co.torvalix.watching

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterRatingSkipData
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData
import co.torvalix.lib.common.v2.bean.dialog.DialogReadAfterSkipData
import co.torvalix.lib.common.v2.ui.dialog.dialog.read.ReadAfterActivity
import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import co.torvalix.lib.common.v2.ui.dialog.dialog.read.ReadAfterRatingActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * B6: rating a read-after (ReadAfterRatingActivity): the read-after and the replies under it come from the
 * server; a blank reply can't be sent; a reply written in the comment input is sent under the read-after.
 * The recording screen (ReadAfterActivity) lists the dialog's sentences and uploads nothing before each has a
 * recording (recording itself needs a microphone file: see notes).
 */
class ReadAfterTest : WatchingTestSupport() {

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    @Test
    fun repliesToARead() {
        val ann = addUser("Ann")
        val bob = addUser("Bob", "zh")
        val carl = addUser("Carl", "zh")
        signIn(bob)
        val dialog = addDialog(ann, "At the market", "en", "How much is this?", "Ten yuan.")
        val read = server.store().insert("comments", JsonObject().apply {
            addProperty("dialogHash", dialog); addProperty("userHash", carl); addProperty("kind", 10)
            addProperty("type", 2); addProperty("duration", 3); addProperty("lang", "en"); addProperty("parentHash", "")
            addProperty("replies", 0); addProperty("ts", 1700000000)
        }).get("hash").asString

        server.store().insert("comments", JsonObject().apply {
            addProperty("dialogHash", dialog); addProperty("userHash", ann); addProperty("parentHash", read)
            addProperty("contents", "Good tones!"); addProperty("replies", 0); addProperty("ts", 1700000100)
        })

        val skip = ReadAfterRatingSkipData(dialog, 1, read).apply { dialogLang = "en" }
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadAfterRatingActivity::class.java).putExtra("ENTER_DATA", skip)
        val activity = Robolectric.buildActivity(ReadAfterRatingActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        fun shown(text: String) = views(root).any { it is TextView && it.isShown && it.text.toString() == text }
        await("the replies") { shown("Good tones!") }

        // the comment input (CommentInputFragment) under the replies
        val input = views(root).first { it.id == R.id.et_input } as EditText
        val send = views(root).first { it.id == R.id.iv_text_submit && it.hasOnClickListeners() }
        input.text.append("  ")
        assertFalse(send.isEnabled)
        input.text.clear()
        input.text.append("Thanks, I will try again")
        send.performClick()
        await("the reply") { server.store().list("comments").size == 3 }
        val reply = server.store().list("comments").last()
        assertEquals(read, reply.get("parentHash").asString)
        assertEquals(bob, reply.get("userHash").asString)
        assertEquals("Thanks, I will try again", reply.get("contents").asString)
        await("the reply shown") { shown("Thanks, I will try again") }
    }

    @Test
    fun recordingScreenListsTheSentencesAndWaitsForEveryRecording() {
        val ann = addUser("Ann")
        val bob = addUser("Bob", "zh")
        signIn(bob)
        val dialog = addDialog(ann, "At the market", "en")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // as DialogDetailNewActivity hands it on for a voice read-after
        val skip = DialogReadAfterSkipData(dialog, "en", 1).apply {
            sentences = arrayListOf(
                TorvalixDialogSentenceData(0, 1500, arrayListOf(TorvalixDialogWordData(0, 500, "How", null), TorvalixDialogWordData(600, 1500, "much?", null))),
                TorvalixDialogSentenceData(2000, 3500, arrayListOf(TorvalixDialogWordData(2000, 3500, "Ten.", null))))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadAfterActivity::class.java).putExtra("ENTER_DATA", skip)
        val activity = Robolectric.buildActivity(ReadAfterActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        fun texts(id: Int) = views(root).filter { it.id == id && it.isShown }.map { (it as TextView).text.toString() }
        await("the sentences") { texts(R.id.tv_bottom_pages).isNotEmpty() }
        assertEquals(listOf("How", "much?"), texts(R.id.tv_word).take(2))
        assertEquals("1/2", texts(R.id.tv_bottom_pages).first())

        // the end row: nothing is uploaded while a sentence has no recording
        val list = views(root).first { it.id == R.id.rv_sentence_list } as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        views(root).first { it.id == R.id.rans_tv_bottom_status }.performClick()
        idle()
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertTrue(received("v2/comments").isEmpty() && received("v2/comment/uploadMedia").isEmpty())
    }
}
