/*
 * Seeds presents into the store, signs Ann in with 100 points, and drives LanguagePatronActivity's
 * donate sheet through one refused and one accepted donation. present inserts one record per
 * sender, language and amount, and the page shows a pot per language with its own donate button.
 * The oversized donation is tried first, and that page then shows RechargeFragment. A second page
 * instance makes the real donation, so the check of the reloaded list is not affected by the first
 * page's state.
 */
package co.torvalix.profile

import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.assets.LanguagePatronActivity
import co.torvalix.user.v2.ui.assets.RechargeFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** G9: the language patrons list: each language's pot and best patron; donating to a pot. */
@Config(qualifiers = "w400dp-h2000dp")
class LanguagePatronJobTest : ProfileTestBase() {

    /**
     * Every seeded present uses kind 11, the same kind the donation below is expected to carry;
     * the receiver is left empty.
     */
    private fun present(from: JsonObject, lang: String, points: Int) {
        val p = JsonObject()
        p.addProperty("sender", from.get("hash").asString)
        p.addProperty("receiver", "")
        p.addProperty("kind", 11)
        p.addProperty("points", points)
        p.addProperty("lang", lang)
        server.store().insert("presents", p)
    }

    @Test
    fun potsAreListedAndADonationGoesToItsLanguage() {
        val bo = user("Bo")
        // Bo is the only patron in both pots, which start at 30 for en and 5 for ja.
        present(bo, "en", 30)
        present(bo, "ja", 5)
        val ann = user("Ann")
        ann.addProperty("points", 100)
        signIn(ann)

        val page = Robolectric.buildActivity(LanguagePatronActivity::class.java).setup().get()
        // Two donate buttons means one per seeded language.
        awaitShown(page, "two pots") { texts(page).count { it == page.getString(R.string.donate_btn) } == 2 }
        val shown = texts(page)
        assertTrue(shown.toString(), shown.contains("30") && shown.contains("5") && shown.contains("Bo"))

        // More than one's points is not sent: the sheet gives way to the recharge offer.
        clickText(page.window.decorView, page.getString(R.string.donate_btn))
        val tooMuch = ShadowDialog.getLatestDialog()
        // Waits for a text ending in 100, Ann's balance, so the amount is checked against points
        // already loaded.
        awaitShown(tooMuch.window!!.decorView, "balance") { texts(tooMuch.window!!.decorView).any { it.endsWith("100") } }
        // 500 is more than the 100 points, so Send must close the sheet without making a request.
        typeText(tooMuch.window!!.decorView, "500")
        clickText(tooMuch.window!!.decorView, page.getString(R.string.ui_send))
        assertFalse(tooMuch.isShowing)
        assertTrue(received("v2/diamond/present").isEmpty())

        await("the recharge offer") { page.supportFragmentManager.fragments.any { it is RechargeFragment } }

        // 50 of 100 goes to English.
        val again = Robolectric.buildActivity(LanguagePatronActivity::class.java).setup().get()
        awaitShown(again, "two pots") { texts(again).count { it == page.getString(R.string.donate_btn) } == 2 }
        // clickText takes the first donate button, the one the stored lang "en" below shows
        // belongs to English.
        clickText(again.window.decorView, page.getString(R.string.donate_btn))
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        awaitShown(sheet, "balance") { texts(sheet).any { it.endsWith("100") } }
        typeText(sheet, "50")
        clickText(sheet, page.getString(R.string.ui_send))
        await("donation sent") { server.store().filter("presents") { it.get("sender").asString == ann.get("hash").asString }.isNotEmpty() }
        // single fails if the donation was stored more than once.
        val sent = server.store().filter("presents") { it.get("sender").asString == ann.get("hash").asString }.single()
        assertEquals(11, sent.get("kind").asInt)
        assertEquals("en", sent.get("lang").asString)
        // 100 - 50 leaves 50 points on the server.
        assertEquals(50, server.store().find("users", "hash", ann.get("hash").asString)!!.get("points").asInt)
        // The English pot goes from 30 to 30 + 50 = 80, formatted the way the page formats
        // numbers.
        awaitShown(again, "the list reloaded") { texts(again).contains(StringUtils.formatNumber(80)) }
        assertTrue(texts(again).contains("Ann"))
    }
}
