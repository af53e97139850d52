package co.torvalix.watching

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterRatingSkipData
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
}
