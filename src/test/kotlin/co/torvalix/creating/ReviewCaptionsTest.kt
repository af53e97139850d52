/*
 * Drives the caption review flow under Robolectric against the test server's store. The tests seed
 * users, dialogs and waiting caption edits, open ReviewListActivity or ReviewDetailActivity, tap
 * through the Compose UI, and then check both the requests the server received and the records it
 * now holds. The first test takes an edit from the list and follows the intent the list starts
 * into the detail screen. It then hands a result back to the list. The second test opens the
 * detail screen directly with a dialog hash. Every tap is preceded by nextClick(), and every check
 * of the UI waits through awaitUi or await.
 */
package co.torvalix.creating

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import co.torvalix.lib.common.v2.ui.dialog.dialog.review.ReviewDetailActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.review.ReviewListActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * C4: the review list (/v2_dialog/review/a, opened from the notices tab) shows the caption edits waiting for
 * review; taking one locks it on the server and opens its review screen, where a confirmed verdict is sent and
 * the edit applies; one another reviewer holds is refused. A rejection needs a reason and leaves the captions as they were.
 */
class ReviewCaptionsTest : CreatingTestSupport() {
    /**
     * A compose rule that launches no activity of its own: the tests build each activity with
     * Robolectric, and the rule finds whatever Compose content those activities show.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Inserts a captionEdits record proposing [lines] for [dialog], written by [editor]. Line i is
     * passed to sentence with the times i*2000 and i*2000+1500, for example 2000 and 3500 for the
     * second line. The record has state 0, and listed_at is the current time in seconds.
     */
    private fun sendForReview(dialog: String, editor: String, vararg lines: String) {
        val e = JsonObject()
        e.addProperty("dialogHash", dialog)
        e.addProperty("userHash", editor)
        e.addProperty("lang", "en")
        e.addProperty("mediaType", 1)
        val list = JsonArray()
        lines.forEachIndexed { i, l -> list.add(sentence(l, i * 2000L, i * 2000L + 1500)) }
        e.add("sentences", list)
        e.addProperty("state", 0)
        e.addProperty("listed_at", System.currentTimeMillis() / 1000)
        server.store().insert("captionEdits", e)
    }

    @Test
    fun takesAWaitingEditForReview() {
        val owner = addUser("Olga")
        val editor = addUser("Ed")
        val other = addUser("Rita")
        val me = addUser("Rex")
        val cats = addDialog(owner, "en", "I like cats", "They sleep a lot")
        val rain = addDialog(owner, "en", "It rains today", "Take an umbrella")
        sendForReview(cats, editor, "I love cats", "They sleep a lot")
        sendForReview(rain, editor, "It rained today", "Take an umbrella")
        // Rita holds the review lock on the rain dialog before Rex signs in, so that row's tap is
        // refused later.
        val held = JsonObject().apply { addProperty("dialogHash", rain); addProperty("userHash", other) }
        server.store().insert("reviewLocks", held)
        signIn(me)

        val list: Activity = Robolectric.buildActivity(ReviewListActivity::class.java, Intent()).setup().get()
        await("the waiting edits") { compose.shown("I like cats") && compose.shown("It rains today") }
        // both listed a moment ago
        assertEquals(2, compose.onAllNodesWithText("Just now").fetchSemanticsNodes().size)

        // another reviewer holds this one: refused, nothing opens
        compose.onNodeWithText("It rains today").performClick()
        // The refusal is seen only as this toast text.
        compose.awaitUi("the refusal") { ShadowToast.getTextOfLatestToast() == "under review by another" }
        // started(list) is null, so no screen was launched for the held row.
        assertEquals(null, started(list))

        nextClick()
        compose.onNodeWithText("I like cats").performClick()
        // Waits for both the lock request on the cats dialog and an intent started from the list.
        // idleStarted keeps the first intent it gets, so later polls and the read below use that
        // same intent.
        compose.awaitUi("the review screen") { received("v2/review/$cats/lock").isNotEmpty() && idleStarted(list) != null }
        val next = lastStarted!!
        assertEquals(ReviewDetailActivity::class.java.name, next.component!!.className)
        assertEquals(cats, next.getSerializableExtra("ENTER_DATA"))
        // The server's lock on the cats dialog now names Rex.
        assertEquals(me, server.store().find("reviewLocks", "dialogHash", cats).get("userHash").asString)

        // the review screen: "like" asks for confirmation, then the verdict goes out and the edit applies
        val review: Activity = Robolectric.buildActivity(ReviewDetailActivity::class.java, next).setup().get()
        // Waits for the Good button and the word "They" from the second caption line.
        compose.awaitUi("the verdict buttons and the captions") { compose.shown("Good") && compose.shown("They") }
        nextClick()
        compose.onNodeWithText("Good").performClick()
        compose.awaitUi("the confirmation") { compose.shown("OK") }
        nextClick()
        compose.onNodeWithText("OK").performClick()
        compose.awaitUi("the verdict sent") { review.isFinishing }
        // After the confirmed verdict the edit has state 2, recommend 1 and Rex as its reviewer.
        val edit = server.store().find("captionEdits", "dialogHash", cats)
        assertEquals(2, edit.get("state").asInt)
        assertEquals(1, edit.get("recommend").asInt)
        assertEquals(me, edit.get("reviewer").asString)
        val words = server.store().find("dialogs", "hash", cats).getAsJsonArray("sentences")[0].asJsonObject
            .getAsJsonArray("wordTokens").map { it.asJsonObject.get("word").asString }
        assertEquals(listOf("I", "love", "cats"), words)
        // The edit Rex did not review keeps state 0.
        assertEquals(0, server.store().find("captionEdits", "dialogHash", rain).get("state").asInt)

        // back on the list: the lock is given back and both tabs reload (the edit now under "checked")
        shadowOf(list).receiveResult(next, Activity.RESULT_OK, null)
        // The reload counts as done once four list requests are in. Of the last two, one has mode
        // 0 and one has mode 1; they are sorted first, so their order does not matter.
        compose.awaitUi("the list reloaded") { received("v2/review/dialogs").size >= 4 }
        // The lock on the cats dialog has been removed from the store.
        await("the lock given back") { server.store().find("reviewLocks", "dialogHash", cats) == null }
        assertEquals(listOf(0, 1), received("v2/review/dialogs").takeLast(2).map { it.getAsJsonObject("body").get("mode").asInt }.sorted())
        compose.awaitUi("one row each") { compose.onAllNodesWithText("I like cats").fetchSemanticsNodes().size == 1 && compose.shown("It rains today") }
    }

    @Test
    fun rejectsOnlyWithAReason() {
        val owner = addUser("Olga")
        val editor = addUser("Ed")
        val me = addUser("Rex")
        val cats = addDialog(owner, "en", "I like cats", "They sleep a lot")
        sendForReview(cats, editor, "I hate cats", "They sleep a lot")
        signIn(me)

        // Opened straight from an intent carrying the dialog hash, with no list and no lock taken
        // by the test.
        val review: Activity = Robolectric.buildActivity(ReviewDetailActivity::class.java,
            Intent().putExtra("ENTER_DATA", cats as java.io.Serializable)).setup().get()
        compose.awaitUi("the verdict buttons and the captions") { compose.shown("Reject") && compose.shown("They") }
        nextClick()
        compose.onNodeWithText("Reject").performClick()
        compose.awaitUi("the reasons") { compose.shown("Not useful for learners") }
        // no reason picked: the dialog's reject button does nothing
        nextClick()
        // Both the screen's button and the reasons dialog show "Reject"; the last matching node is
        // taken as the dialog's.
        compose.onAllNodesWithText("Reject").onLast().performClick()
        idle()
        // With no reason picked, no confirmation appears.
        assertEquals(false, compose.shown("OK"))
        nextClick()
        compose.onNodeWithText("Not useful for learners").performClick()
        nextClick()
        compose.onAllNodesWithText("Reject").onLast().performClick()
        compose.awaitUi("the confirmation") { compose.shown("OK") }
        nextClick()
        compose.onNodeWithText("OK").performClick()
        compose.awaitUi("the verdict sent") { review.isFinishing }
        // Exactly one reject request was sent. The picked reason goes out as censorId 4 and is
        // stored as rejected 4, and state becomes 2, as it does for an accepted verdict.
        val sent = received("v2/review/reject").single().getAsJsonObject("body")
        assertEquals(cats, sent.get("dialogHash").asString)
        assertEquals(4, sent.get("censorId").asInt)
        val edit = server.store().find("captionEdits", "dialogHash", cats)
        assertEquals(2, edit.get("state").asInt)
        assertEquals(4, edit.get("rejected").asInt)
        // a rejected edit leaves the captions as they were
        val words = server.store().find("dialogs", "hash", cats).getAsJsonArray("sentences")[0].asJsonObject
            .getAsJsonArray("wordTokens").map { it.asJsonObject.get("word").asString }
        assertEquals(listOf("I", "like", "cats"), words)
    }

    /**
     * The first intent idleStarted got from started(); null until then.
     */
    private var lastStarted: Intent? = null
    /**
     * Returns the cached intent if there is one, and otherwise asks started(from) once more.
     */
    private fun idleStarted(from: Activity): Intent? {
        lastStarted = lastStarted ?: started(from)
        return lastStarted
    }
}
