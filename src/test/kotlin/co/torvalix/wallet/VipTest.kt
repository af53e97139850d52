package co.torvalix.wallet

import android.content.Intent
import android.net.Uri
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.ui.activity.AssetsActivity
import co.torvalix.lib.common.v2.ui.common.WebOpenActivity
import co.torvalix.lib.common.v2.util.VIPEnumName
import co.torvalix.lib.common.web.web.WebVipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AppWebNavigator

/**
 * G7 VIP subscription (China: Alipay). The VIP page offers the plans app start handed out; paying
 * needs an Alipay signing link, which the server refuses, and the Alipay return link is checked with
 * the server, which grants no VIP: the user stays without VIP.
 */
class VipTest : WalletTestBase() {

    private fun verifyRequests() = server.store().received().count { it.get("path").asString == "v2/vip/verify" }

    @Test
    fun aVipPlanIsNotGrantedWithoutAPayment() {
        val me = signIn("Ann")
        val from = Robolectric.buildActivity(AssetsActivity::class.java).setup().get()
        AppWebNavigator.openVipPage(from, VIPEnumName.VIP_BANDAGE)
        val page = Robolectric.buildActivity(WebVipActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        await("the plans") { texts(page).containsAll(listOf("18元/month", "168元/year")) }

        click(page, "168元/year")
        await("the answer") { ShadowToast.getTextOfLatestToast() == "payment not available" }
        val asked = server.store().received().last { it.get("path").asString == "v2/vip/alipay" }
        assertEquals("y", asked.getAsJsonObject("query").get("type").asString)
        assertNull(shadowOf(page).nextStartedActivity)

        // Alipay's return link says "signed" (code 10000): the app asks the server, which refuses.
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("torvalix://app/vip/alipay?code=10000"))
        Robolectric.buildActivity(WebOpenActivity::class.java, back).setup()
        await("the check") { ShadowToast.getTextOfLatestToast() == "purchase not verified" }
        val sent = server.store().received().last { it.get("path").asString == "v2/vip/verify" }
        assertEquals(6, sent.getAsJsonObject("body").get("channel").asInt)
        assertEquals(0, AppGlobals.userPre.vip)
        assertFalse(server.store().find("users", "hash", me)!!.has("vip"))
        assertTrue(texts(page).contains("18元/month"))
    }

    @Test
    fun aCancelledAlipayReturnIsNotChecked() {
        signIn("Bob")
        val before = verifyRequests()
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("torvalix://app/vip/alipay?code=6001"))
        val activity = Robolectric.buildActivity(WebOpenActivity::class.java, back).setup().get()
        idle()

        assertTrue(activity.isFinishing)
        assertEquals(before, verifyRequests())
        assertEquals(0, AppGlobals.userPre.vip)
    }
}
