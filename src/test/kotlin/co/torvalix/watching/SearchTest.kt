/*
 * Drives the search screen under Robolectric against the local backend's store. Each test seeds
 * users and dialogs with the shared helpers, signs in and builds a SearchActivity. It then waits
 * for the screen's own empty search to be answered, read from the SearchViewModel, before typing
 * queries into the one text field. The checks cover what the Compose tree shows, what the server
 * logged under each request path and which activity the screen starts. Waiting first keeps the
 * empty answer from landing after a typed query.
 */
package co.torvalix.watching

import android.app.Activity
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.DialogDetailSkipData
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.DialogDetailNewActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.search.SearchActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.search.SearchListActivity
import co.torvalix.lib.common.v2.viewmodel.dialog.SearchViewModel
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * B10: the search screen (PageUtils.openSearch) finds dialogs by title, grouped by language, and topics with
 * their dialogs; text that matches nothing shows "no result"; a found dialog opens its detail screen.
 * A language with more than three found dialogs shows three and "More", which lists the rest of that language.
 */
class SearchTest : WatchingTestSupport() {
    /**
     * An empty rule launches nothing itself; its finders search the Compose content of whichever
     * activity the test has built and set up.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Matches the exact whole text; fetchSemanticsNodes returns an empty list rather than failing
     * on no match, so this works inside await polls and in checks that expect absence.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The screen's own first (empty) search has been answered (it shows nothing, so only its model tells). */
    private fun emptySearchAnswered(screen: Activity) = ViewModelProvider(screen as SearchActivity)[SearchViewModel::class.java].getSearchResponse().value != null

    /**
     * Fails unless exactly one node has a set-text action. Clearing first makes a second query
     * replace the first rather than append to it, and the IME action is what submits it, so
     * search("") submits an empty query.
     */
    private fun search(text: String) {
        val input = compose.onNode(hasSetTextAction())
        input.performTextClearance()
        input.performTextInput(text)
        input.performImeAction()
    }

    @Test
    fun findsDialogsAndTopicsByTitleAndOpensADialog() {
        val ann = addUser("Ann")
        signIn(ann)
        val topic = JsonObject().apply { addProperty("title", "Cats of the world"); addProperty("emoji", "C") }
        server.store().insert("topics", topic)
        val cat = addDialog(ann, "The Cat on the Mat", "en")
        val neko = addDialog(ann, "Cat cafe", "ja")
        // Links the Japanese dialog to the topic, so it is expected twice: in its language group
        // and under the topic.
        server.store().find("dialogs", "hash", neko).addProperty("topicHash", topic.get("hash").asString)
        // Has no "cat" in its title, so it must not be found.
        addDialog(ann, "Morning coffee", "en")

        val activity: Activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        await("the empty search answered") { emptySearchAnswered(activity) }
        search("cat")
        await("dialogs found") { shown("The Cat on the Mat") }
        // Two nodes: one in the ja language group and one under "Cats of the world".
        assertEquals(2, compose.onAllNodesWithText("Cat cafe").fetchSemanticsNodes().size) // by language, and under its topic
        // The topic row reads as its emoji, a space, then its title.
        assertEquals(true, shown("C Cats of the world"))
        assertEquals(false, shown("Morning coffee"))
        // received() filters the logged requests by path; the last one is the user's query, sent
        // as typed.
        assertEquals("cat", received("v2/search").last().getAsJsonObject("query").get("text").asString)

        tap(compose.onNodeWithText("The Cat on the Mat"))
        // The start may go through the application context rather than the activity, so both
        // shadows are checked.
        val next = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
        assertNotNull("the found dialog opens nothing", next)
        assertEquals(DialogDetailNewActivity::class.java.name, next.component!!.className)
        // Must be the hash of "The Cat on the Mat", not of the other dialog that also matched.
        assertEquals(cat, (next.getSerializableExtra("ENTER_DATA") as DialogDetailSkipData).dialogHash)

        // text that matches nothing: the found dialogs give way to "no result" once it is answered
        search("zebra")
        await("no result") { shown("No results") }
        // The history lists the newest query first, and the no-result query is kept too.
        assertEquals(listOf("zebra", "cat"), AppGlobals.userPre.searchHistoryList)
    }

    @Test
    fun clearedHistoryStaysClearedOnTheNextVisit() {
        signIn(addUser("Ann"))
        val first = Robolectric.buildActivity(SearchActivity::class.java).setup()
        await("the empty search answered") { emptySearchAnswered(first.get()) }
        search("cat")
        // The empty query brings back the history view in place of the results.
        search("")
        await("the history") { shown("Search history") && shown("cat") }
        // The bin beside the history's title.
        val title = compose.onNodeWithText("Search history").fetchSemanticsNode().boundsInRoot
        val icons = compose.onAllNodes(hasContentDescription(""))
        // Takes the first matched icon whose vertical centre lies within the title's top and
        // bottom, that is, on the title's row. If none does, indexOfFirst gives -1 and the lookup
        // fails.
        tap(icons[icons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in title.top..title.bottom }])
        await("the history cleared") { !shown("Search history") }
        // The first screen is fully destroyed, so whatever the second screen shows comes from what
        // the app kept.
        first.pause().stop().destroy()

        val next: Activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        await("the empty search answered") { emptySearchAnswered(next) }
        assertEquals(false, shown("Search history"))
    }

    @Test
    fun moreListsTheRestOfALanguage() {
        val ann = addUser("Ann")
        signIn(ann)
        // Five English matches exceed the three shown per language; the single Japanese one does
        // not.
        for (i in 1..5) addDialog(ann, "Kitten $i", "en")
        addDialog(ann, "Kitten in Japan", "ja")

        val search: Activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // the screen's own first (empty) search is answered before the user's
        await("the empty search answered") { emptySearchAnswered(search) }
        search("kitten")
        await("the first three") { shown("Kitten 3") }
        // Only three of a language are shown, so the fourth stays off the first screen.
        assertEquals(false, shown("Kitten 4"))
        assertEquals(true, shown("Kitten in Japan"))
        // Only the English group has more than three, so exactly one "More" node exists, which
        // onNodeWithText requires.
        tap(compose.onNodeWithText("More"))
        val more = shadowOf(search).nextStartedActivity
        assertEquals(SearchListActivity::class.java.name, more.component!!.className)

        // Building the list from the started intent hands it the same extras the search screen
        // put.
        val list = Robolectric.buildActivity(SearchListActivity::class.java, more).setup().get()
        await("the rest") { compose.waitForIdle(); "Kitten 5" in composeTexts(list) }
        val texts = composeTexts(list)
        // The list holds the rest of English only: not the three already shown, and not the other
        // language.
        assertEquals(listOf(true, false, false), listOf("Kitten 4", "Kitten 3", "Kitten in Japan").map { it in texts })
        val page = received("v2/search/dialogs").last().getAsJsonObject("query")
        // The trail is 3, matching the three English dialogs the search screen already showed.
        assertEquals(listOf("kitten", "en", "3"), listOf("text", "lang", "trail").map { page.get(it).asString })
    }
}
