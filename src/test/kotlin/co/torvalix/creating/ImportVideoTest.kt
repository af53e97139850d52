package co.torvalix.creating

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import co.torvalix.lib.common.v2.ui.activity.youtube.ImportUrlActivity
import co.torvalix.lib.common.v2.ui.activity.youtube.YoutubeClipActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric

/**
 * C2: the import screen (PageUtils.openImportUrl, from the contribute tab) looks a pasted video link up on the
 * server and shows its title and picture; "Import" opens the clip screen with the link and the video's id.
 * A link that is no video link is flagged without asking the server; one the server doesn't know shows the
 * connection error.
 */
class ImportVideoTest : CreatingTestSupport() {
    @get:Rule val compose = createEmptyComposeRule()

    private fun knownVideo(url: String, title: String) {
        val v = JsonObject()
        v.addProperty("url", url)
        v.addProperty("title", title)
        v.addProperty("thumbnail_url", server.baseUrl() + "cdn/thumb.jpg")
        server.store().insert("importVideos", v)
    }

    private fun type(text: String) {
        val input = compose.onNode(hasSetTextAction())
        input.performTextClearance()
        input.performTextInput(text)
    }

    @Test
    fun looksUpALinkAndOpensTheClipScreen() {
        val me = addUser("Olga")
        signIn(me)
        knownVideo("https://youtu.be/Dvx-3NsB2rY", "Cooking with cats")
        knownVideo("https://youtu.be/aaaaaaaaaaa", "Morning walk")

        val import: Activity = Robolectric.buildActivity(ImportUrlActivity::class.java,
            Intent().putExtra("url", "").putExtra("id", "")).setup().get()
        type("https://example.com/cats")
        compose.awaitUi("the bad link flagged") { compose.shown("This link can't be imported.") }
        assertTrue(received("v2/import/url").isEmpty())

        type("https://youtu.be/zzzzzzzzzzz")
        compose.awaitUi("the unknown video") { compose.shown("Could not reach the link. Check your network.") }

        type("https://youtu.be/Dvx-3NsB2rY")
        compose.awaitUi("the video found") { compose.shown("Cooking with cats") }
        assertEquals(false, compose.shown("Morning walk"))
        nextClick()
        compose.onAllNodesWithText("Import").onLast().performClick() // the title reads "Import" too
        var next: Intent? = null
        compose.awaitUi("the clip screen") { next = next ?: started(import); next != null }
        assertEquals(YoutubeClipActivity::class.java.name, next!!.component!!.className)
        assertEquals("https://youtu.be/Dvx-3NsB2rY", next!!.getStringExtra("url"))
        assertEquals("Dvx-3NsB2rY", next!!.getStringExtra("id"))
        assertEquals(listOf("https://youtu.be/zzzzzzzzzzz", "https://youtu.be/Dvx-3NsB2rY"),
            received("v2/import/url").map { it.getAsJsonObject("query").get("url").asString })
    }
}
