/*
 * Checks the feedback and translation history screens against the local server. The test seeds
 * users, dialogs, comments and translations straight into the server store. It opens each screen
 * with a ContributeStatsDetail as its ENTER_DATA extra and waits until the fetched rows show. It
 * then checks which rows are listed and the language the request carried. A last case passes an
 * Int instead of the statistics and expects the screen to finish.
 */
package co.torvalix.contribute

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.ContributeStatsDetail
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.FeedbackHistoryListActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.TranslationHistoryActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** D2: my contribution history (feedback, translations) as the history screens show it from the local server. */
class ContributeHistoryTest : ContributeTestSupport() {

    /**
     * Both history screens read their input from ENTER_DATA. Taking any Serializable lets the last
     * case pass a value of the wrong type.
     */
    private fun <T : Activity> open(screen: Class<T>, extra: java.io.Serializable): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ENTER_DATA", extra)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * Collects every RecyclerView under the view, depth first, nested ones included, so the
     * translation list can be found by its item count.
     */
    private fun lists(v: View): List<RecyclerView> =
        (if (v is RecyclerView) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList())

    /**
     * Writes a comment of kind 0 directly into the server store, without going through the app.
     */
    private fun comment(dialogHash: String, userHash: String, text: String) =
        server.store().insert("comments", JsonObject().apply {
            addProperty("dialogHash", dialogHash); addProperty("userHash", userHash)
            addProperty("kind", 0); addProperty("contents", text)
        })

    @Test
    fun myCommentsAndTranslationsAreListed() {
        user("me"); user("aki", "Aki"); signIn("me", "ja")
        dialog("d1", "aki", "ja"); dialog("d2", "aki", "ja")
        comment("d1", "me", "Clear speech"); comment("d2", "me", "Lovely scene"); comment("d1", "aki", "Thanks all")
        // The header checked below must read the my-comments label followed by 2, matching the two
        // comments the signed-in user made.
        val stats = ContributeStatsDetail(2).apply { localLang = "ja"; likes = 5 }

        val feedback = open(FeedbackHistoryListActivity::class.java, stats)
        // Waits for both own comments. Another user's comment on d1 must stay out, even though it
        // is on the same dialog.
        await("my two comments") { texts(feedback.window.decorView).containsAll(listOf("Clear speech", "Lovely scene")) }
        val shown = texts(feedback.window.decorView)
        assertFalse(shown.contains("Thanks all"))
        assertTrue(shown.contains(feedback.getString(R.string.contribute_comments_label_mycomments) + " 2"))
        // The request log must show the feedback history was asked for in the native language set
        // by signIn.
        assertEquals("ja", server.store().received().first { it.get("path").asString == "v2/contribute/history/feedback" }
            .getAsJsonObject("query").get("lang").asString)

        // Two dialogs in English whose lines I translated into Japanese, one line translated by someone else.
        for (h in listOf("en1", "en2")) {
            dialog(h, "aki", "en").add("sentences", JsonArray().apply {
                add(JsonObject().apply { addProperty("text", "Good morning") })
            })
        }
        dialog("en3", "aki", "en").add("sentences", JsonArray().apply { add(JsonObject().apply { addProperty("text", "Hi") }) })
        // Two Japanese translations are by the signed-in user and one is by another user, so
        // exactly the user's two dialogs should be listed.
        for ((h, who) in listOf("en1" to "me", "en2" to "me", "en3" to "aki")) {
            server.store().insert("translations", JsonObject().apply {
                addProperty("dialogHash", h); addProperty("lang", "ja"); addProperty("line", 0)
                addProperty("text", "おはよう"); addProperty("userHash", who)
            })
        }
        val trans = open(TranslationHistoryActivity::class.java, ContributeStatsDetail(2).apply { localLang = "ja"; votes = 0 })
        // A ViewPager2 keeps its pages in an inner RecyclerView, so that one is skipped. The
        // history list is any other RecyclerView holding exactly two items.
        await("my two translated dialogs") { lists(trans.window.decorView).any { it.parent !is androidx.viewpager2.widget.ViewPager2 && it.adapter?.itemCount == 2 } }
        // The translation history request must have been made, whatever the list shows.
        assertTrue(server.store().received().any { it.get("path").asString == "v2/contribute/history/translation" })

        // A history screen opened without its statistics closes.
        assertTrue(open(FeedbackHistoryListActivity::class.java, 2).isFinishing)
    }
}
