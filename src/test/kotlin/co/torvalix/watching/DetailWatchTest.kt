package co.torvalix.watching

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.WordsDetailBottomSheetDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * B3: watching a dialog (opened by its route as a feed row opens it) shows its creator, intro and sentences word
 * by word; a word with a dictionary entry opens the word sheet with the server's entry, a word without one opens
 * nothing; the like button likes the dialog on the server and the creator's follow button follows the creator.
 */
@Config(qualifiers = "w360dp-h1400dp") // a tall screen: the creator, the sentences and the intro below the media at once
class DetailWatchTest : FeedTestSupport() {

    private fun word(screen: FragmentActivity, text: String): View {
        var found: View? = null
        fun walk(v: View) {
            if (found == null && v is TextView && v.text.toString() == text && v.isShown) found = v.parent as View
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(screen.window.decorView)
        return found!!
    }

    private fun wordSheet(screen: FragmentActivity) =
        screen.supportFragmentManager.fragments.firstOrNull { it is WordsDetailBottomSheetDialog } as DialogFragment?

    @Test
    fun sentencesWordLookupLikeAndFollow() {
        user("me", "Ann"); user("bob", "Bob"); signIn("me", "Ann")
        val d = dialog("d1", "bob", "Morning", 1, "en", "Good morning Ann", "How are you")
        d.addProperty("descr", "Say hello")
        d.getAsJsonArray("sentences")[0].asJsonObject.getAsJsonArray("wordTokens")[1].asJsonObject.addProperty("dict", "w1")
        val entry = JsonObject()
        entry.addProperty("hash", "w1"); entry.addProperty("word", "morning"); entry.addProperty("lang", "en")
        val def = JsonObject()
        def.addProperty("hash", "w1d"); def.addProperty("idx", 0); def.addProperty("pos", "noun")
        def.addProperty("descr", "the early part of the day")
        entry.add("def", JsonArray().apply { add(def) })
        server.store().insert("dicts", entry)

        val screen = open(RouteIntents.dialogDetailIntent("d1")) as FragmentActivity
        await("the dialog's creator, intro and sentences") {
            texts(screen.window.decorView).containsAll(listOf("Bob", "Say hello", "Good", "morning", "Ann", "How", "are", "you"))
        }

        // "Good" has no dictionary entry: nothing opens
        word(screen, "Good").performClick()
        idle()
        assertNull(wordSheet(screen))
        // "morning" opens the word sheet with the entry the server keeps
        word(screen, "morning").performClick()
        await("the word sheet") {
            wordSheet(screen)?.dialog?.window?.decorView?.let { texts(it).any { t -> t.contains("the early part of the day") } } == true
        }
        assertTrue(server.store().received().any { it.get("path").asString == "v2/dict/w1" })
        wordSheet(screen)!!.dismiss()
        idle()

        views<View>(screen, R.id.llMIDDALike)[0].performClick()
        await("the like on the server") { server.store().list("dialogLikes").isNotEmpty() }
        assertEquals("d1/me", server.store().list("dialogLikes").single().let { it.get("dialogHash").asString + "/" + it.get("userHash").asString })
        await("the like count") { views<TextView>(screen, R.id.tv_liked_count).firstOrNull()?.text?.toString() == "1" }

        assertTrue(tapText(screen.window.decorView, "Follow"))
        await("the follow on the server") { server.store().list("follows").isNotEmpty() }
        assertEquals("me/bob", server.store().list("follows").single().let { it.get("follower").asString + "/" + it.get("followee").asString })
        await("the button shows following") { texts(screen.window.decorView).contains("Following") }
    }
}
