/*
 * Checks the wallet screens' balances, transaction lists and the first step of a diamond
 * withdrawal, seeding the server store directly. transaction() adds rows to "transactions", with
 * the asset defaulting to diamonds. The first test also adds a withdrawAccounts row for the user
 * on channel 6. Withdrawing then opens a WebActivity whose URL carries a token the server stored.
 * With no bound account, it opens ChinaAccountSecurityActivity instead and no token is made.
 */
package co.torvalix.wallet

import android.content.Intent
import android.widget.TextView
import co.torvalix.lib.common.v2.bean.common.WebSkipData
import co.torvalix.lib.common.v2.ui.activity.AssetsActivity
import co.torvalix.lib.common.web.web.WebActivity
import co.torvalix.user.v2.R
import co.torvalix.user.china.ui.security.ChinaAccountSecurityActivity
import co.torvalix.user.v2.ui.assets.DiamondListActivity
import co.torvalix.user.v2.ui.assets.PointListActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.Serializable
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** G5 wallet: points and diamonds, their transactions, withdrawing diamonds to a bound account. */
class WalletTest : WalletTestBase() {

    @Test
    fun walletShowsBalancesAndWithdrawsDiamondsToTheBoundAccount() {
        val me = signIn("Ann", points = 120, diamonds = 35)
        // A +20 and a −10 diamond row, which the list later shows as "+ 20" and " -10", the latter
        // with a leading space.
        transaction(me, 2, 20)
        transaction(me, 5, -10)
        // The CNY account bound earlier on the security page (BindWithdrawAccountFragment).
        val account = JsonObject()
        account.addProperty("userHash", me)
        account.addProperty("channel", 6)
        account.addProperty("account", "ann@pay.example")
        account.addProperty("currency", "RMB")
        server.store().insert("withdrawAccounts", account)

        val wallet = Robolectric.buildActivity(AssetsActivity::class.java).setup().get()
        await("the wallet") { texts(wallet).containsAll(listOf("120", "35")) }
        // Withdraw on the wallet does not withdraw yet; it starts DiamondListActivity, which this
        // test replays.
        click(wallet, "Withdraw")
        val open = shadowOf(wallet).nextStartedActivity
        assertEquals(DiamondListActivity::class.java.name, open.component!!.className)

        val diamonds = Robolectric.buildActivity(DiamondListActivity::class.java, open).setup().get()
        // The bound account shows as a text starting with "≈ RMB", so the wait covers both the
        // transactions and the account row.
        await("the transactions and the bound account") { texts(diamonds).containsAll(listOf("+ 20", " -10")) && texts(diamonds).any { it.startsWith("\u2248 RMB") } }
        diamonds.findViewById<TextView>(R.id.tv_withdraw_request)!!.performClick()
        // peekNextStartedActivity leaves the intent queued, so the next line still takes it.
        await("the withdrawal page") { shadowOf(diamonds).peekNextStartedActivity() != null }
        val page = shadowOf(diamonds).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        // Asking to withdraw made exactly one token for this user, on the bound account's channel.
        val token = server.store().list("withdrawTokens").single { it.get("userHash").asString == me }
        assertEquals(6, token.get("channel").asInt)
        val url = (page.getSerializableExtra("ENTER_DATA") as WebSkipData).path
        // The URL must end in withdrawToken= followed by "w" and the token's hash.
        assertTrue(url, url.endsWith("withdrawToken=w" + token.get("hash").asString))
    }

    @Test
    fun withdrawWithoutABoundAccountOpensTheAccountBinding() {
        val bob = signIn("Bob", diamonds = 12)
        // DiamondListActivity is built directly with an extra of 4 rather than from the wallet's
        // click.
        val open = Intent().putExtra("ENTER_DATA", 4 as Serializable)
        val diamonds = Robolectric.buildActivity(DiamondListActivity::class.java, open).setup().get()
        await("the balance") { texts(diamonds).contains("12") }

        diamonds.findViewById<TextView>(R.id.tv_withdraw_request)!!.performClick()
        idle()
        // No account yet: the security page opens on binding the default (USD) account, and no
        // withdrawal is asked for.
        val next = shadowOf(diamonds).nextStartedActivity
        assertEquals(11, next.getSerializableExtra("ENTER_DATA"))
        assertEquals(ChinaAccountSecurityActivity::class.java.name, next.component!!.className)
        // No withdrawal token was made for Bob.
        assertTrue(server.store().list("withdrawTokens").none { it.get("userHash").asString == bob })
    }

    @Test
    fun pointsListShowsTheBalanceAndThePointTransactions() {
        val me = signIn("Cy", points = 90)
        // Two points rows and one diamonds row of 7; the points list must show the first two but
        // not "+ 7".
        transaction(me, 1, 60, "points")
        transaction(me, 3, 30, "points")
        transaction(me, 2, 7)

        // As the settings' points item opens it.
        val points = Robolectric.buildActivity(PointListActivity::class.java).setup().get()
        await("the points") { texts(points).containsAll(listOf("Points balance", "90", "+ 60", "+ 30")) }
        assertFalse(texts(points).contains("+ 7"))
    }

    /**
     * Every seeded row gets the same fixed listedAt, so the tests cannot depend on the order of
     * rows by time.
     */
    private fun transaction(user: String, kind: Int, amount: Int, asset: String = "diamonds") {
        val t = JsonObject()
        t.addProperty("user", user)
        t.addProperty("asset", asset)
        t.addProperty("kind", kind)
        t.addProperty("amount", amount)
        t.addProperty("listedAt", 1700000000)
        server.store().insert("transactions", t)
    }
}
