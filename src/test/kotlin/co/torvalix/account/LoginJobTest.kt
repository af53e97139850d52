package co.torvalix.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.user.china.ui.login.ChinaUserLoginActivity
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.prepare.UserPrepareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/**
 * A3 (and the way into A4): from onboarding's "log in" to the log-in screen (/v2_final/user/login/a), phone +
 * SMS code against the local server. A new user has no profile yet, so the app goes on to the profile steps.
 */
class LoginJobTest : AccountTestSupport() {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun phoneLogInThenNewProfile() {
        startToOnboarding(compose)
        val guest = AppGlobals.userPre.userHash
        compose.onAllNodesWithText("Log in").onLast().performClick()
        idle()
        val activity = Robolectric.buildActivity(ChinaUserLoginActivity::class.java, started(ChinaUserLoginActivity::class.java))
            .setup().get()
        idle()

        assertTrue(activity.findViewById<TextView>(R.id.tv_agreement)!!.text.contains("and Privacy policy of this app"))
        // The phone way is refused until the terms are ticked (the row shakes, nothing opens).
        activity.findViewById<View>(R.id.rl_phone)!!.performClick()
        idle()
        assertNull(activity.findViewById<EditText>(R.id.et_mobile))
        activity.findViewById<View>(R.id.iv_agreement)!!.performClick()
        activity.findViewById<View>(R.id.rl_phone)!!.performClick()
        idle()

        activity.findViewById<EditText>(R.id.et_mobile)!!.setText("13800000009")
        activity.findViewById<View>(R.id.btn_mobile_code)!!.performClick()
        await("code sent") { server.store().list("smsCodes").isNotEmpty() }
        val sent = server.store().list("smsCodes").last()
        assertEquals("13800000009", sent.get("mobileNumber").asString)
        assertEquals("86", sent.get("mobileCountry").asString)
        await("sent toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_sendcode_success) }
        assertTrue(!activity.findViewById<View>(R.id.btn_mobile_code)!!.isEnabled)

        // A wrong code: the server refuses it and the user stays on the page with its message.
        val code = sent.get("code").asString
        activity.findViewById<EditText>(R.id.et_mobile_code)!!.setText(if (code == "000000") "111111" else "000000")
        activity.findViewById<View>(R.id.btn_login)!!.performClick()
        await("refusal") { ShadowToast.getTextOfLatestToast() == "wrong verification code" }
        assertTrue(server.store().filter("users") { it.has("mobile") }.isEmpty())

        activity.findViewById<EditText>(R.id.et_mobile_code)!!.setText(code)
        activity.findViewById<View>(R.id.btn_login)!!.performClick()
        await("user init") { paths().count { it == "v2/user/init" } >= 2 }
        idle()

        // The guest of the start becomes the phone's user, signed in with a new session.
        val user = server.store().filter("users") { it.has("mobile") }.single()
        assertEquals("86-13800000009", user.get("mobile").asString)
        assertEquals(guest, user.get("hash").asString)
        assertEquals(guest, AppGlobals.userPre.userHash)
        started(UserPrepareActivity::class.java)
    }
}
