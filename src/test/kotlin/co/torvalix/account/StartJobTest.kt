package co.torvalix.account

import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import co.torvalix.lib.common.v2.net.base.NetServerManage
import co.torvalix.user.v2.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * A1: the start. Agree to the terms, the app picks its server, runs app init, offers the newer version,
 * then (later) reads an invitation code from the clipboard on the way to onboarding.
 */
class StartJobTest : AccountTestSupport() {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun agreePickServerAndCheckVersion() {
        server.store().doc("network").addProperty("serverCode", "HK-1")
        server.store().doc("app").addProperty("newVer", "0.6.0")
        server.store().doc("app").addProperty("releaseNote", "Faster start\\nNew words")
        val inviter = JsonObject().apply { addProperty("name", "Lin"); addProperty("refCode", "HELLO7Q") }
        server.store().insert("users", inviter)
        copyToClipboard("HELLO7Q")

        startWelcome()
        // The agree button only works while the box is ticked (a harmless slip: untick it again).
        val dialog = ShadowDialog.getLatestDialog()
        val box = dialog.findViewById<CompoundButton>(R.id.rb_agree)!!
        val affirm = dialog.findViewById<TextView>(R.id.tv_affirm)!!
        box.isChecked = true
        box.isChecked = false
        assertFalse(affirm.isEnabled)
        assertFalse(paths().contains("server"))
        agree()
        assertFalse(dialog.isShowing)

        await("version offer") { compose.shows("V0.6.0") }
        assertTrue(compose.shows("Faster start\nNew words"))
        val paths = paths()
        assertTrue(paths.indexOf("server") in 0 until paths.indexOf("v2/app/init"))
        assertEquals("HK-1", NetServerManage.currentServerName)
        val init = server.store().list("appInits").single()
        assertEquals("0.5.5", init.get("app_ver").asString)

        // "Later": the user's init runs and the new guest goes on to onboarding; the clipboard's code is looked up.
        compose.onAllNodesWithText("Later").onLast().performClick()
        await("onboarding") { compose.shows("Get started") }
        await("invitation code lookup") { paths().contains("v2/referral/code") }
        val lookup = server.store().received().last { it.get("path").asString == "v2/referral/code" }
        assertEquals("HELLO7Q", lookup.getAsJsonObject("query").get("code").asString)
    }
}
