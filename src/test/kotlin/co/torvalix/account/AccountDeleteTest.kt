package co.torvalix.account

import android.view.View
import android.widget.TextView
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.ui.dialog.dialog.main.AppMainActivity
import co.torvalix.user.v2.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** G4: deleting the account (AccountDeleteDialog): cancel keeps it; confirmed, the server drops it and the app goes to the main page. */
class AccountDeleteTest : AccountTestSupport() {

    @Test
    fun deleteTheAccount() {
        val me = user("name" to "Ann", "mobile" to "86-13800000001")
        signIn(me)
        AppGlobals.userPre.setAccountMobileCountry("86")
        AppGlobals.userPre.setAccountMobileNumber("13800000001")
        val security = openSecurity()
        await("the withdraw accounts") { security.findViewById<TextView>(R.id.tv_text_usd)?.text?.isNotEmpty() == true }
        // The delete dialog (with what the account holds); cancel keeps the account.
        tap(security.findViewById(R.id.tv_delete_account))
        await("warning") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_holder_point) != null }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_cancel)!!.performClick()
        idle()
        assertTrue(server.store().find("users", "hash", me.get("hash").asString) != null)

        tap(security.findViewById(R.id.tv_delete_account))
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_affirm)!!.performClick()
        await("deleted") { server.store().find("users", "hash", me.get("hash").asString) == null }
        // The notice's OK takes the app to the main page.
        await("notice") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_tip_title)?.text?.toString() == app.getString(R.string.account_pop_del_sucess_title) }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_affirm)!!.performClick()
        started(AppMainActivity::class.java)
        assertTrue(security.isFinishing)
    }
}
