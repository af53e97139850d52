package co.torvalix.contribute

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.DiscoveryMainFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * D3: the discover page (DiscoveryMainFragment; nothing in the tree hosts it, so the test holds it as the main
 * screen holds a tab) against the local server: captains to call in every language or in the one picked, and the
 * contributors' tab of my language with its patron pot.
 */
class DiscoveryTest : ContributeTestSupport() {

    private fun captain(hash: String, name: String, lang: String, price: Int) =
        user(hash, name).apply { addProperty("callPrice", price); addProperty("callLang", lang) }

    private fun query(path: String) = server.store().received().filter { it.get("path").asString == path }
        .map { it.getAsJsonObject("query").get("lang")?.asString }

    @Test
    @Config(qualifiers = "w360dp-h1400dp") // a tall screen: the lists' rows sit below the banners
    fun captainsByLanguageAndTheContributorsPot() {
        user("me"); signIn("me", "ja")
        captain("cap1", "Kenji", "ja", 30); captain("cap2", "Marie", "fr", 20)
        user("t1", "Taro"); user("t2", "Hana")
        dialog("ja1", "cap1", "ja")
        for ((who, diamonds) in listOf("t1" to 5, "t2" to 9)) server.store().insert("patrons", JsonObject().apply {
            addProperty("targetHash", "ja1"); addProperty("userHash", who); addProperty("amount", diamonds)
        })
        dialog("en1", "cap2", "en")
        for ((who, line) in listOf("t1" to 0, "t2" to 1)) server.store().insert("translations", JsonObject().apply {
            addProperty("hash", "tr-$who"); addProperty("dialogHash", "en1"); addProperty("lang", "ja")
            addProperty("line", line); addProperty("text", "こんにちは"); addProperty("userHash", who)
        })
        server.store().insert("translationVotes", JsonObject().apply {
            addProperty("translationHash", "tr-t2"); addProperty("userHash", "cap1"); addProperty("vote", 1)
        })

        val host = Robolectric.buildActivity(ContributeTabHostActivity::class.java).setup().get()
        host.show(DiscoveryMainFragment(), 5)
        awaitShown("captains of every language") {
            texts(host.window.decorView).containsAll(listOf("Kenji", "Marie", "Japanese", "French"))
        }
        assertEquals(listOf("all"), query("v2/discover/calls"))

        // Picking a language lists its captains only.
        assertTrue(clickText(host.window.decorView, "French"))
        awaitShown("the French captain only") { !texts(host.window.decorView).contains("Kenji") && texts(host.window.decorView).contains("Marie") }
        assertEquals("fr", query("v2/discover/calls").last())

        // The contributors' tab is of my language: its term's patron pot is what the patrons gave its dialogs.
        assertTrue(clickText(host.window.decorView, "Contributors"))
        // Its rows: the translators of my language by the likes on their translations (Hana's has one).
        awaitShown("the patron pot and the contributors") { texts(host.window.decorView).containsAll(listOf("14", "Hana", "Taro")) }
        var shown = texts(host.window.decorView)
        assertEquals(listOf("1", "Hana"), shown.subList(shown.indexOf("Hana") - 1, shown.indexOf("Hana") + 1))
        assertEquals(listOf("2", "Taro"), shown.subList(shown.indexOf("Taro") - 1, shown.indexOf("Taro") + 1))
        assertEquals("ja", query("v2/discover/contributors/info").last())
        assertTrue(query("v2/discover/contributors").contains("ja"))
        assertFalse(query("v2/discover/contributors").contains("fr"))

        // The patrons' tab: who gave to my language's dialogs, most diamonds first.
        assertTrue(clickText(host.window.decorView, "Patrons"))
        awaitShown("the patrons") { texts(host.window.decorView).containsAll(listOf("Balance", "Hana", "Taro")) }
        shown = texts(host.window.decorView)
        assertEquals(listOf("1", "Hana", "9"), shown.subList(shown.indexOf("Hana") - 1, shown.indexOf("Hana") + 2))
        assertEquals(listOf("2", "Taro", "5"), shown.subList(shown.indexOf("Taro") - 1, shown.indexOf("Taro") + 2))
        assertEquals("ja", query("v2/discover/patrons").last())
        // The patron button takes taps on all of it as drawn: its label and the 30 x 13 dp padding around it.
        val button = clickableNode(host.window.decorView, host.getString(R.string.discover_patrons_btn_patron))!!
        val label = mutableListOf<TextLayoutResult>().also { button.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single().size
        val dp = host.resources.displayMetrics.density
        val taps = button.boundsInRoot
        assertTrue("taps on $taps around a label of $label", taps.width >= label.width + 60 * dp - 1 && taps.height >= label.height + 26 * dp - 1)
    }
}
