package co.torvalix.account

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.view.View
import co.torvalix.lib.common.v2.bean.common.LoginSkipData
import co.torvalix.stubs.server.LocalServer
import co.torvalix.user.china.ui.login.ChinaUserLoginActivity
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.prepare.UserPrepareActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A3 (and the way into A4): the log-in screen at /v2_final/user/login/a, phone + SMS code against the
 * local server. A new user has no profile yet, so the app goes on to the profile steps.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    companion object {
        private lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalServer()
            server.start(0)
            System.setProperty(LocalServer.SETTING, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun phoneLogInThenNewProfile() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChinaUserLoginActivity::class.java)
            .putExtra("ENTER_DATA", LoginSkipData(0, false))
        val activity = Robolectric.buildActivity(ChinaUserLoginActivity::class.java, intent).setup().get()
        idle()

        // The phone way is refused until the terms are ticked (the row shakes, nothing opens).
        activity.findViewById<View>(R.id.rl_phone).performClick()
        idle()
        assertTrue(activity.findViewById<EditText>(R.id.et_mobile) == null)
        activity.findViewById<View>(R.id.iv_agreement).performClick()
        activity.findViewById<View>(R.id.rl_phone).performClick()
        idle()

        activity.findViewById<EditText>(R.id.et_mobile).setText("13800000009")
        activity.findViewById<View>(R.id.btn_mobile_code).performClick()
        Thread.sleep(500); idle()
        val sent = server.store().list("smsCodes").last()
        assertEquals("13800000009", sent.get("mobileNumber").asString)
        assertEquals("86", sent.get("mobileCountry").asString)

        // A wrong code: the server refuses it and the user stays on the page with a message.
        activity.findViewById<EditText>(R.id.et_mobile_code).setText("000000".takeIf { it != sent.get("code").asString } ?: "111111")
        activity.findViewById<View>(R.id.btn_login).performClick()
        Thread.sleep(500); idle()
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertTrue(server.store().filter("users") { it.has("mobile") }.isEmpty())

        activity.findViewById<EditText>(R.id.et_mobile_code).setText(sent.get("code").asString)
        activity.findViewById<View>(R.id.btn_login).performClick()
        Thread.sleep(1000); idle()

        val user = server.store().filter("users") { it.has("mobile") }.single()
        assertEquals("86-13800000009", user.get("mobile").asString)
        assertTrue(server.store().received().any { it.get("path").asString.endsWith("v2/user/init") })
        val next = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("no profile step opened", next)
        assertEquals(UserPrepareActivity::class.java.name, next.intent.component!!.className)
    }
}
