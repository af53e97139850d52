/*
 * Two start-up cases, each opened with startWelcome and agree. In the first, the app doc's minVer
 * of 0.6.0 lies above the app's own version, so the version offer becomes a forced update with no
 * Later, no version label and no user init. In the second, a stored user hash the server does not
 * know leads to an "Account deleted" screen. Its OK clears the user and runs the start again, and
 * the server then makes a new guest.
 */
package co.torvalix.account

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import co.torvalix.lib.common.v2.AppGlobals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/** The start's rules: a version below the server's minimum must update; an account the server no longer knows. */
class StartRulesTest : AccountTestSupport() {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun belowTheMinimumVersionTheUpdateIsForced() {
        server.store().doc("app").addProperty("newVer", "0.7.0")
        server.store().doc("app").addProperty("minVer", "0.6.0")
        startWelcome()
        agree()
        await("update") { compose.shows("Update required") }
        assertFalse(compose.shows("Later"))
        assertFalse(compose.shows("V0.7.0"))
        assertFalse(paths().contains("v2/user/init"))
    }

    @Test
    fun anAccountTheServerDoesNotKnowIsResetToANewGuest() {
        AppGlobals.userPre.userHash = "gone"
        // appInits may already hold entries, so only the ones after this count are checked.
        val earlier = server.store().list("appInits").size
        startWelcome()
        agree()
        await("account error") { compose.shows("Account deleted") }
        // The count after the refusal marks where the inits that follow the reset begin.
        val refused = server.store().list("appInits").size
        assertTrue(server.store().list("appInits").drop(earlier).all { it.get("user").asString == "gone" })

        // Waits out the one-second window in which the app drops a repeated tap.
        Thread.sleep(1100)
        compose.onNode(hasText("OK") and hasClickAction()).performClick()
        // The reset clears the stored user and runs the start again: the server makes a new guest.
        await("new guest") { server.store().list("appInits").size > refused }
        await("new user kept") { AppGlobals.userPre.userHash.isNotEmpty() }
        assertNotEquals("gone", AppGlobals.userPre.userHash)
        assertTrue(server.store().find("users", "hash", AppGlobals.userPre.userHash).get("guest").asBoolean)
        // The first init after the reset carries an empty user, which shows the stored hash was
        // cleared before the start ran again.
        assertEquals("", server.store().list("appInits")[refused].get("user").asString)
    }
}
