/*
 * Walks from SettingActivity to ChinaAccountSecurityActivity and binds a phone number for a user
 * who has WeChat but no phone. Bo is stored first with 13900000002, so asking for a code to that
 * number must end in a refusal dialog, with no SMS code stored. The user's own new number then
 * gets a code, which is read back from the server's smsCodes and typed in. The last checks read
 * the bound mobile from the user record and wait for the accounts page to show it masked.
 */
package co.torvalix.account

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import co.torvalix.user.china.ui.security.ChinaAccountSecurityActivity
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * G4: account security from the settings screen: bind a phone number. A number another account holds is
 * refused when the code is asked for; the user's own new number is bound with its code.
 */
class SecurityJobTest : AccountTestSupport() {

    @Test
    fun bindAPhoneNumber() {
        // Bo's record exists only to hold the number that Ann's first attempt tries to take.
        user("name" to "Bo", "mobile" to "86-13900000002")
        val me = user("name" to "Ann", "country" to "CN", "wechat" to "wx-ann")
        signIn(me)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, Intent(app, SettingActivity::class.java)).setup().get()
        idle()
        tap(settings.findViewById(R.id.tv_item_security))
        // Tapping the settings row only starts an intent; Robolectric does not launch it, so the
        // security activity is built from that started intent.
        val security = Robolectric.buildActivity(ChinaAccountSecurityActivity::class.java, started(ChinaAccountSecurityActivity::class.java)).setup().get()
        idle()
        // Ann's record has no mobile, so the phone row shows the unbound text.
        assertEquals(app.getString(R.string.account_social_unbound), security.findViewById<TextView>(R.id.tv_text_mobile)!!.text.toString())

        tap(security.findViewById(R.id.tv_item_mobile))
        val number = security.findViewById<EditText>(R.id.et_mobile_input)!!
        number.setText("13900000002")
        tap(security.findViewById(R.id.tv_code_request))
        // The refusal comes as a dialog, not a toast, and the empty smsCodes check shows that no
        // code was made for the taken number.
        await("refusal") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("This phone number is already linked to another account. Unlink the phone number there first, then try again.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_tip_desc)!!.text.toString())
        assertTrue(server.store().list("smsCodes").isEmpty())
        // Dismissed before the second number is typed, so the following taps reach the page and
        // not the dialog.
        ShadowDialog.getLatestDialog().dismiss()

        number.setText("13800000001")
        tap(security.findViewById(R.id.tv_code_request))
        await("code") { server.store().list("smsCodes").isNotEmpty() }
        // The last smsCodes entry is the one just sent for 13800000001.
        security.findViewById<EditText>(R.id.et_code_input)!!.setText(server.store().list("smsCodes").last().get("code").asString)
        tap(security.findViewById(R.id.tv_done))
        await("bound") { server.store().find("users", "hash", me.get("hash").asString).has("mobile") }
        // The number is kept as country and number joined by a hyphen, with 86 even though the
        // test picked no country.
        assertEquals("86-13800000001", server.store().find("users", "hash", me.get("hash").asString).get("mobile").asString)
        // Back on the accounts page, the number shows masked.
        await("back on the accounts page") { security.findViewById<TextView>(R.id.tv_text_mobile)?.text?.toString() == "+86 138***001" }
    }
}
