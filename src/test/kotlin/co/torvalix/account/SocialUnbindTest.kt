package co.torvalix.account

import android.widget.TextView
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.user.v2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** G4: unbinding a social account from the accounts page; the last way to sign in cannot be unbound. */
class SocialUnbindTest : AccountTestSupport() {

    @Test
    fun unbindASocialAccountButNotTheLastWayIn() {
        val me = user("name" to "Ann", "wechat" to "wx-ann", "google" to "g-ann")
        signIn(me)
        // The bound accounts, as the sign-in's user init keeps them.
        AppGlobals.userPre.setAccountWeChat("wx-ann")
        AppGlobals.userPre.setAccountGoogle("g-ann")
        val security = openSecurity()
        await("accounts") { security.findViewById<TextView>(R.id.tv_text_google)?.text?.toString() == "g-ann" }

        tap(security.findViewById(R.id.tv_item_google))
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_affirm)!!.performClick()
        await("Google unbound") { !server.store().find("users", "hash", me.get("hash").asString).has("google") }
        await("page shows it") { security.findViewById<TextView>(R.id.tv_text_google)?.text?.toString() == app.getString(R.string.account_social_unbound) }
        assertTrue(server.store().find("users", "hash", me.get("hash").asString).has("wechat"))

        // WeChat is now the only way in: it cannot be unbound, nothing is sent.
        val sent = paths().count { it == "v2/user/unbind" }
        tap(security.findViewById(R.id.tv_item_wechat))
        assertEquals(app.getString(R.string.unbound_social_pop_error), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_tip_title)!!.text.toString())
        assertEquals(sent, paths().count { it == "v2/user/unbind" })
    }
}
