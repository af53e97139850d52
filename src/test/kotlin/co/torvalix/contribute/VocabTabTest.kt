package co.torvalix.contribute

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.activity.AcquiredVocabularyActivity
import co.torvalix.lib.common.v2.ui.activity.AnswerQuestionsActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.main.AppMainActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * E1: the vocabulary tab (main screen tab 1, tapped on the main screen) against the local server: my acquired-word count and my review set
 * of the study language; the set to learn next is locked for a user who is not VIP (the gate offers VIP), and
 * opens once the server's user record says VIP.
 */
class VocabTabTest : ContributeTestSupport() {

    private fun word(userHash: String, word: String, acquired: Int, reviewed: Boolean, lang: String = "en") =
        server.store().insert("words", JsonObject().apply {
            addProperty("userHash", userHash); addProperty("lang", lang); addProperty("word", word)
            addProperty("dict", "dict-$word"); addProperty("def", "def-$word"); addProperty("acquired", acquired)
            if (reviewed) addProperty("answer", 1)
        })

    /** Whether the Compose text [label] under [view] is laid out cut short (more than it has room for); null if not shown. */
    private fun cutShort(view: View, label: String): Boolean? = when (view) {
        is ViewRootForTest -> {
            fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
            all(view.semanticsOwner.unmergedRootSemanticsNode)
                .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } == label }
                ?.let { node ->
                    val layouts = ArrayList<TextLayoutResult>()
                    node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
                    layouts.single().hasVisualOverflow
                }
        }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { cutShort(view.getChildAt(it), label) }
        else -> null
    }

    private fun reviewSetRequests() = server.store().received().count { it.get("path").asString == "v2/word/reviewSet" }

    @Test
    @Config(qualifiers = "w360dp-h1400dp") // a tall screen: the word ranking's rows sit below the review set
    fun theLockedReviewSetOpensForVipOnly() {
        val me = user("me", "Me"); user("ann", "Ann")
        me.addProperty("vocabLockedTill", System.currentTimeMillis() / 1000 + 3600)
        signIn("me", "ja")
        AppGlobals.userPre.studyLangList = arrayListOf("en")
        AppGlobals.userPre.vip = 0
        for (w in listOf("apple", "river", "light")) word("me", w, 1, true)
        for (w in listOf("stone", "cloud")) word("me", w, 0, false)
        word("ann", "apple", 1, true)

        val host = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        clickComposeText(host, "Vocabulary")
        val vipLabel = "開啟 VIP 即可使用"
        awaitShown("my review set and the ranking") {
            texts(host.window.decorView).containsAll(listOf("apple / river / light / stone / cloud", "Ann"))
        }
        val shown = texts(host.window.decorView)
        assertTrue(shown.contains("3")) // words acquired
        // The learners of English by acquired words: me (3) first, Ann (1).
        assertEquals(listOf("1", "Me"), shown.subList(shown.indexOf("Me") - 1, shown.indexOf("Me") + 1))
        assertEquals(listOf("2", "Ann", "1"), shown.subList(shown.indexOf("Ann") - 1, shown.indexOf("Ann") + 2))
        assertTrue(shown.contains(vipLabel))
        // The ranking's title keeps its room beside the description: it is shown whole.
        assertEquals(false, cutShort(host.window.decorView, host.getString(R.string.vocab_rank_title)))
        assertEquals("en", server.store().received().last { it.get("path").asString == "v2/word/reviewSet" }
            .getAsJsonObject("query").get("lang").asString)

        // Not VIP: the gate offers VIP and the set stays as it was.
        val asked = reviewSetRequests()
        assertTrue(clickText(host.window.decorView, vipLabel)); frames()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals(asked, reviewSetRequests())
        ShadowDialog.getLatestDialog().dismiss()

        // The server's record says VIP (as sign-in reads it): the gate lets the set load again, now open.
        me.addProperty("vip", 1)
        AppGlobals.userPre.vip = 1
        assertTrue(clickText(host.window.decorView, vipLabel))
        val setOne = host.getString(R.string.vocab_review_label_set) + " 1"
        awaitShown("the set loaded again, open") {
            reviewSetRequests() == asked + 1 && texts(host.window.decorView).let { !it.contains(vipLabel) && it.contains(setOne) }
        }
    }

    @Test
    fun noWordsKeptShowsTheEmptySet() {
        user("me", "Me"); signIn("me", "ja")
        AppGlobals.userPre.studyLangList = arrayListOf("fr")
        word("me", "apple", 1, true) // English, not the study language

        val host = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        clickComposeText(host, "Vocabulary")
        awaitShown("the empty set, no word acquired in French") {
            texts(host.window.decorView).let { it.contains(host.getString(R.string.vocab_review_none_new)) && it.contains("0") }
        }
        assertEquals("fr", server.store().received().last { it.get("path").asString == "v2/word/reviewSet" }
            .getAsJsonObject("query").get("lang").asString)
    }

    @Test
    fun theQuizOfTheSetKeepsRightAndWrongAnswersAndEndsTheSet() {
        user("kai", "Kai"); signIn("kai", "ja") // a user of its own: the class's tests share the server
        AppGlobals.userPre.studyLangList = arrayListOf("en")
        val done = listOf("apple", "river", "light", "sun", "moon", "tree", "bird", "fish")
        for (w in done) word("kai", w, 1, true)
        for (w in listOf("stone", "cloud")) word("kai", w, 0, false)

        val host = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        clickComposeText(host, "Vocabulary")
        val go = host.getString(R.string.vocab_review_btn_continue) // 8 of the set's 10 words reviewed
        awaitShown("the set to go on with") { texts(host.window.decorView).contains(go) }
        assertTrue(clickText(host.window.decorView, go)); idle()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(AnswerQuestionsActivity::class.java.name, opened.component!!.className)
        val quiz = Robolectric.buildActivity(AnswerQuestionsActivity::class.java, opened).setup().get()
        val screen = quiz.window.decorView
        val next = quiz.getString(R.string.ui_next)

        // The unreviewed words are asked: stone answered right, cloud wrong (asked again), then right.
        awaitShown("stone asked") { texts(screen).containsAll(listOf("stone", "def-stone", "def-apple")) }
        assertTrue(clickText(screen, "def-stone"))
        awaitShown("right") { texts(screen).contains(next) }
        assertTrue(clickText(screen, next))
        awaitShown("cloud asked") { texts(screen).containsAll(listOf("cloud", "def-cloud")) }
        assertTrue(clickText(screen, "def-apple"))
        awaitShown("wrong") { texts(screen).contains(next) }
        val words = server.store().list("words").filter { it.get("userHash").asString == "kai" }.associateBy { it.get("word").asString }
        assertEquals(1, words["stone"]!!.get("answer").asInt); assertEquals(1, words["stone"]!!.get("acquired").asInt)
        assertEquals(0, words["cloud"]!!.get("answer").asInt)
        assertTrue(clickText(screen, next))
        awaitShown("cloud asked again") { texts(screen).contains("cloud") && texts(screen).contains("def-cloud") && !texts(screen).contains(next) }
        assertTrue(clickText(screen, "def-cloud"))
        awaitShown("right") { texts(screen).contains(next) }
        assertTrue(clickText(screen, next))

        // The set is done: 10 acquired, cloud missed; the stats, then the end of the set, no set left.
        val reviewDone = quiz.getString(R.string.review_done_btn)
        awaitShown("the result") { texts(screen).containsAll(listOf(quiz.getString(R.string.ui_acquired), "10", "cloud", reviewDone)) }
        assertTrue(clickText(screen, reviewDone))
        awaitShown("the stats") { texts(screen).contains(quiz.getString(R.string.review_done_label_got_words)) }
        assertTrue(clickText(screen, reviewDone))
        awaitShown("no set left") { texts(screen).contains(quiz.getString(R.string.vocab_review_none_old)) }
        val end = server.store().list("reviewEnds").single()
        assertEquals(listOf("kai", "en", "1"), listOf("userHash", "lang", "finished").map { end.get(it).asString })
        assertEquals(10, server.store().list("words").count { it.get("userHash").asString == "kai" && it.get("acquired").asInt == 1 })
    }

    @Test
    fun theAcquiredCardListsMyAcquiredWordsAndRank() {
        user("mia", "Mia"); user("leo", "Leo"); signIn("mia", "ja")
        AppGlobals.userPre.studyLangList = arrayListOf("de")
        for (w in listOf("haus", "baum", "see")) word("leo", w, 1, true, "de")
        for (w in listOf("hund", "katze")) word("mia", w, 1, true, "de")
        word("mia", "maus", 0, false, "de") // kept, not acquired

        val host = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        clickComposeText(host, "Vocabulary")
        awaitShown("my acquired count") { texts(host.window.decorView).contains("2") }
        assertTrue(clickText(host.window.decorView, "2")); idle()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(AcquiredVocabularyActivity::class.java.name, opened.component!!.className)
        val list = Robolectric.buildActivity(AcquiredVocabularyActivity::class.java, opened).setup().get()
        awaitShown("my acquired words") { texts(list.window.decorView).containsAll(listOf("hund", "def-hund", "katze", "def-katze")) }
        val shown = texts(list.window.decorView)
        assertTrue(shown.containsAll(listOf("2", "#2"))) // Leo has more
        assertFalse(shown.contains("maus"))
        assertEquals("de", server.store().received().last { it.get("path").asString == "v2/word/acquired" }
            .getAsJsonObject("query").get("lang").asString)
    }
}
