package co.torvalix.account

import android.widget.EditText
import android.widget.TextView
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.user.v2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** G4: changing the phone starts with a check of the bound number by code; a wrong code is refused. */
class MobileCheckTest : AccountTestSupport() {

    @Test
    fun checkTheBoundPhoneBeforeChangingIt() {
        val me = user("name" to "Ann", "mobile" to "86-13800000001")
        signIn(me)
        // The bound phone, as the sign-in's user init keeps it.
        AppGlobals.userPre.setAccountMobileCountry("86")
        AppGlobals.userPre.setAccountMobileNumber("13800000001")
        val security = openSecurity()
        await("accounts") { security.findViewById<TextView>(R.id.tv_text_mobile)?.text?.toString() == "+86 138***001" }

        // The check page holds the bound number; a code is sent to it.
        tap(security.findViewById(R.id.tv_item_mobile))
        assertEquals("13800000001", security.findViewById<EditText>(R.id.et_mobile_input)!!.text.toString())
        tap(security.findViewById(R.id.tv_code_request))
        await("code sent") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_sendcode_success) }
        val code = server.store().list("smsCodes").last().get("code").asString
        // A wrong code is refused: the check page stays.
        security.findViewById<EditText>(R.id.et_code_input)!!.setText(if (code == "000000") "111111" else "000000")
        tap(security.findViewById(R.id.tv_done))
        await("refused") { ShadowToast.getTextOfLatestToast() == "wrong verification code" }
        assertEquals(app.getString(R.string.account_verify_title), security.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // The right code: on to binding a new number.
        security.findViewById<EditText>(R.id.et_code_input)!!.setText(code)
        tap(security.findViewById(R.id.tv_done))
        await("bind page") { security.findViewById<TextView>(R.id.tv_title)?.text?.toString() == app.getString(R.string.binding_mobile_title) }
        assertEquals("", security.findViewById<EditText>(R.id.et_mobile_input)!!.text.toString())
        // The network log masks the code that the checks carried.
        val checks = ShadowLog.getLogsForTag("OkHttpNetworkInterceptor").map { it.msg }.filter { "v2/user/code/check" in it }
        assertEquals(2, checks.size)
        assertTrue(checks.none { code in it } && checks.all { "\"code\":\"██\"" in it })
    }
}
