/*
 * Buys a product through the wallet's recharge panel and checks what the server recorded. The user
 * signs in with a given points balance and AssetsActivity is set up. The click, texts and await
 * helpers from WalletTestBase drive the Compose panel, while the product rows sit in a
 * RecyclerView clicked by adapter position. The first test expects one order kept in state 1 and
 * no credit. The second empties iapProducts so the panel has nothing to choose.
 */
package co.torvalix.wallet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.ui.activity.AssetsActivity
import co.torvalix.user.v2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/**
 * G6 buy diamonds: the wallet's recharge panel (provider /v2_final/recharge/s, ChinaRechargeManage)
 * orders the chosen product from the server and hands it to WeChat Pay, which is not available here:
 * the order stays unpaid and nothing is credited.
 */
class RechargeTest : WalletTestBase() {

    @Test
    fun rechargeOrdersTheChosenProductAndStaysUnpaidWithoutWeChat() {
        val me = signIn("Ann", points = 120)
        val wallet = Robolectric.buildActivity(AssetsActivity::class.java).setup().get()
        await("the wallet") { texts(wallet).contains("120") }

        click(wallet, "Recharge")
        assertTrue(texts(wallet).containsAll(listOf("60", "300", "980")))
        // Position 1 is the second row; the later check that the order's product is points_300
        // ties that row to the 300 amount.
        wallet.findViewById<RecyclerView>(R.id.rv_list)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        wallet.findViewById<TextView>(R.id.tv_recharge_affirm)!!.performClick()

        // The affirm button vanishing from the view tree is the sign that the panel closed.
        await("the panel to close") { wallet.findViewById<View>(R.id.tv_recharge_affirm) == null }
        assertEquals("The recharge was not completed", ShadowToast.getTextOfLatestToast())
        // single throws unless this user has exactly one order, so exactly one order was created.
        val order = server.store().list("payOrders").single { it.get("user").asString == me }
        assertEquals("points_300", order.get("product").asString)
        assertEquals(1, order.get("state").asInt)
        // The balance is unchanged both in the server's user record and on screen.
        assertEquals(120, server.store().find("users", "hash", me)!!.get("points").asInt)
        assertTrue(texts(wallet).contains("120"))
    }

    @Test
    fun withNoProductsOnSaleNothingIsOrdered() {
        // Copied first, because list() hands back the store's own list, which the next line
        // clears.
        val products = ArrayList(server.store().list("iapProducts"))
        server.store().list("iapProducts").clear()
        // Products are missing only while signIn runs its start-up request, which hands the app
        // its default products. The finally block puts them back even if signIn throws.
        val me = try {
            signIn("Bob", points = 5)
        } finally {
            server.store().list("iapProducts").addAll(products)
        }
        val wallet = Robolectric.buildActivity(AssetsActivity::class.java).setup().get()
        await("the wallet") { texts(wallet).contains("5") }

        click(wallet, "Recharge")
        wallet.findViewById<TextView>(R.id.tv_recharge_affirm)!!.performClick()
        idle()

        // With no product chosen, confirming only shows a toast. The panel stays open and no
        // payOrders row exists for this user.
        assertEquals("Please choose an amount first", ShadowToast.getTextOfLatestToast())
        assertTrue(wallet.findViewById<View>(R.id.tv_recharge_affirm) != null)
        assertTrue(server.store().list("payOrders").none { it.get("user").asString == me })
    }
}
