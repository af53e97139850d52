/*
 * One test seeds a topic and four dialogs that differ in topic, tag and language. It opens the
 * topic, issue, learning-language and tag screens, each the way its callers do: through a route,
 * by building the activity with its extra, or by replaying the intent PageUtils started. Each
 * screen is checked against the dialogs the server should match. Rows are read through the
 * tvDialogTitle views in layout order.
 */
package co.torvalix.watching

import android.content.Intent
import android.view.View
import android.widget.TextView
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.TagListItemBean
import co.torvalix.lib.common.v2.ui.activity.TagsDetailActivity
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.LearnDialogListActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * B2: a topic's, an issue's, a learning language's and a tag's dialog lists, each opened the way its callers open
 * it, list the server's matching dialogs (newest first); a row of the issue list is liked from there. A topic
 * screen opened without a topic closes at once.
 */
@Config(qualifiers = "w360dp-h1400dp") // a tall screen: each list's rows at once
class FeedListsTest : FeedTestSupport() {

    /**
     * In these lists tvDialogTitle holds each dialog's descr, so the asserted values are descr
     * strings.
     */
    private fun titles(screen: android.app.Activity) = views<TextView>(screen, R.id.tvDialogTitle).map { it.text.toString() }

    @Test
    fun topicIssueLearnAndTagLists() {
        user("me", "Ann"); user("bob", "Bob"); signIn("me", "Ann")
        val topic = JsonObject(); topic.addProperty("hash", "t1"); topic.addProperty("title", "Travel talk")
        server.store().insert("topics", topic)
        dialog("d1", "bob", "Morning", 1).apply { addProperty("descr", "Good morning"); addProperty("topicHash", "t1") }
        dialog("d2", "bob", "Night", 2).apply { addProperty("descr", "Good night"); addProperty("topicHash", "t1") }
        // d3 is the only Spanish dialog, and d3 and d4 share tag g1, so the language filter
        // decides what the tag screen lists.
        dialog("d3", "bob", "Hola", 3, lang = "es").apply { addProperty("descr", "Buenos dias"); addProperty("tagHash", "g1") }
        dialog("d4", "bob", "Beach", 4).apply { addProperty("descr", "At the beach"); addProperty("tagHash", "g1") }

        val topicScreen = open(RouteIntents.topicDetailIntent("t1", "en"))
        await("the topic's dialogs") { texts(topicScreen.window.decorView).containsAll(listOf("Travel talk", "Morning", "Night")) }
        // d4 has no topic, so its title must not appear.
        assertFalse(texts(topicScreen.window.decorView).contains("Beach"))

        val issue = open(RouteIntents.issueDetailIntent("t1"))
        // d2 (ts 2) comes before d1 (ts 1).
        await("the issue's dialogs under its topic") { titles(issue) == listOf("Good night", "Good morning") && texts(issue.window.decorView).contains("Travel talk") }
        // Index 1 is d1's row ("Good morning").
        views<View>(issue, R.id.ll_mihdp_hearts)[1].performClick()
        await("the like from the issue list") { server.store().list("dialogLikes").any { it.get("dialogHash").asString == "d1" } }

        val learn = Robolectric.buildActivity(LearnDialogListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LearnDialogListActivity::class.java).putExtra("ENTER_TEXT", "en")).setup().get()
        // The three English dialogs, newest first; d3 is left out as Spanish.
        await("the English dialogs") { titles(learn) == listOf("At the beach", "Good night", "Good morning") }

        PageUtils.openTagsDetail(learn, TagListItemBean("g1", "Travel", 1), "en")
        // The started intent is read back from the shadow and used to build the tag screen.
        val tagIntent = shadowOf(learn).nextStartedActivity
        assertEquals(TagsDetailActivity::class.java.name, tagIntent.component!!.className)
        val tags = Robolectric.buildActivity(TagsDetailActivity::class.java, tagIntent).setup().get()
        // Only d4 shows, because d3 is Spanish and the tag screen was opened for "en".
        await("the tag's English dialogs under its name") { titles(tags) == listOf("At the beach") && texts(tags.window.decorView).contains("Travel") }
        assertTrue(texts(tags.window.decorView).contains("Made by Bob"))

        // no topic: the screen closes
        assertTrue(open(RouteIntents.topicDetailIntent("", "en")).isFinishing)
    }
}
