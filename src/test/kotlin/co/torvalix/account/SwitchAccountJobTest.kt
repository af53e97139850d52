/*
 * Drives the account switch from end to end: a first user is signed in, and the settings screen's
 * switch item starts the log-in screen. The test enters a phone number, requests an SMS code and
 * reads it back from the local server's store, then logs in and expects the main screen. The
 * assertions then check that the app's stored user hash, name and API token belong to the second
 * account, and that the server no longer holds a session for the first one.
 */
package co.torvalix.account

import android.content.Intent
import android.view.View
import android.widget.EditText
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.LoginSkipData
import co.torvalix.lib.common.v2.ui.dialog.dialog.main.AppMainActivity
import co.torvalix.user.china.ui.login.ChinaUserLoginActivity
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.gson.JsonArray
import org.robolectric.Robolectric

/**
 * A5: switch account from the settings screen: "switch account" opens the log-in screen in its switching
 * mode; logging in with another phone signs that account in and goes to the main screen.
 */
class SwitchAccountJobTest : AccountTestSupport() {

    @Test
    fun switchToTheAccountOfAnotherPhone() {
        val ann = user("name" to "Ann", "country" to "CN", "mobile" to "86-13800000001")
        val bo = user("name" to "Bo", "country" to "CN", "mobile" to "86-13900000002")
        bo.add("langsStudy", JsonArray().apply { add("en") })
        signIn(ann)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, Intent(app, SettingActivity::class.java)).setup().get()
        idle()
        tap(settings.findViewById(R.id.tv_item_switch))

        // started returns the intent the settings screen launched. Its ENTER_DATA extra must be a
        // LoginSkipData, and the test pins its loginModel at 2 for the switching mode.
        val intent = started(ChinaUserLoginActivity::class.java)
        assertEquals(2, (intent.getSerializableExtra("ENTER_DATA") as LoginSkipData).loginModel)
        // The log-in activity is built from that same intent, so it receives the extras the
        // settings screen put there.
        val login = Robolectric.buildActivity(ChinaUserLoginActivity::class.java, intent).setup().get()
        idle()

        // A number typed and cleared again: no code can be asked for.
        tap(login.findViewById(R.id.iv_agreement))
        tap(login.findViewById(R.id.rl_phone))
        login.findViewById<EditText>(R.id.et_mobile)!!.setText("1")
        login.findViewById<EditText>(R.id.et_mobile)!!.setText("")
        // The field is emptied after holding text, and the code button must then be disabled. So
        // the button follows the field's current text, not any earlier entry.
        assertFalse(login.findViewById<View>(R.id.btn_mobile_code)!!.isEnabled)
        login.findViewById<EditText>(R.id.et_mobile)!!.setText("13900000002")
        tap(login.findViewById(R.id.btn_mobile_code))
        // The code is issued in the background, so the test polls the smsCodes list. It then types
        // the newest entry, which is the code just requested.
        await("code") { server.store().list("smsCodes").isNotEmpty() }
        login.findViewById<EditText>(R.id.et_mobile_code)!!.setText(server.store().list("smsCodes").last().get("code").asString)
        tap(login.findViewById(R.id.btn_login))

        started(AppMainActivity::class.java)
        assertTrue(login.isFinishing)
        val boHash = bo.get("hash").asString
        // After the switch, the app's globals must describe the second account: its hash and name,
        // and an API token whose server session points at that hash.
        assertEquals(boHash, AppGlobals.userPre.userHash)
        assertEquals("Bo", AppGlobals.userPre.userName)
        val token = AppGlobals.appPre.apiToken
        assertEquals(boHash, server.store().find("sessions", "token", token).get("userHash").asString)
        // The switch ends Ann's session on the server.
        assertNull(server.store().find("sessions", "token", "token-" + ann.get("hash").asString))
    }
}
