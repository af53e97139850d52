package co.torvalix.contribute

import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.dialog.dialog.main.AppMainActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * E1: the vocabulary tab (main screen tab 1, tapped on the main screen) against the local server: my acquired-word count and my review set
 * of the study language; the set to learn next is locked for a user who is not VIP (the gate offers VIP), and
 * opens once the server's user record says VIP.
 */
class VocabTabTest : ContributeTestSupport() {

    private fun word(userHash: String, word: String, acquired: Int, reviewed: Boolean) =
        server.store().insert("words", JsonObject().apply {
            addProperty("userHash", userHash); addProperty("lang", "en"); addProperty("word", word)
            addProperty("dict", "dict-$word"); addProperty("acquired", acquired)
            if (reviewed) addProperty("answer", 1)
        })

    private fun reviewSetRequests() = server.store().received().count { it.get("path").asString == "v2/word/reviewSet" }

    @Test
    fun theLockedReviewSetOpensForVipOnly() {
        val me = user("me", "Me")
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
        awaitShown("my review set") { texts(host.window.decorView).contains("apple / river / light / stone / cloud") }
        val shown = texts(host.window.decorView)
        assertTrue(shown.contains("3")) // words acquired
        assertTrue(shown.contains(vipLabel))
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
        awaitShown("the set loaded again") { reviewSetRequests() == asked + 1 && !texts(host.window.decorView).contains(vipLabel) }
        assertTrue(texts(host.window.decorView).contains(host.getString(R.string.vocab_review_label_set) + " 1"))
    }

    @Test
    fun noWordsKeptShowsTheEmptySet() {
        user("me", "Me"); signIn("me", "ja")
        AppGlobals.userPre.studyLangList = arrayListOf("fr")
        word("me", "apple", 1, true) // English, not the study language

        val host = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        clickComposeText(host, "Vocabulary")
        awaitShown("the empty set") { texts(host.window.decorView).contains(host.getString(R.string.vocab_review_none_new)) }
        assertTrue(texts(host.window.decorView).contains("0")) // no word acquired in French
        assertEquals("fr", server.store().received().last { it.get("path").asString == "v2/word/reviewSet" }
            .getAsJsonObject("query").get("lang").asString)
    }
}
