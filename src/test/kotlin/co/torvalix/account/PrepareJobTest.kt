/*
 * Drives UserPrepareActivity through its three profile steps for a freshly signed-in user, then
 * checks what reached the local server, AppGlobals.userPre and the activity's result. The server
 * country is pinned with NetServerManage.serverOverride before the activity is built, so the
 * country step starts from China. The country picker dialog is then filtered by typed text, and
 * each Next stays off until its step has valid input. The steps must run in this order, because
 * each tap on Next moves the same activity on to its next page.
 */
package co.torvalix.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.bean.LoginUserStatus
import co.torvalix.lib.common.enums.LoginAndUserStatus
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.net.base.NetServerManage
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.prepare.UserPrepareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A4: a new user completes the profile in UserPrepareActivity's steps (country, gender/avatar, nickname),
 * opened as UserLoginActivity opens it after signing in a user without a profile.
 */
class PrepareJobTest : AccountTestSupport() {

    @Test
    fun countryGenderAndNickname() {
        // Made with no fields passed; the saved record is later looked up by this user's hash.
        val me = user()
        signIn(me)
        // Set before the activity is built: the country step shows it as the server's country,
        // which is why China is shown first.
        NetServerManage.serverOverride = "CN"
        val controller = Robolectric.buildActivity(UserPrepareActivity::class.java, Intent(app, UserPrepareActivity::class.java)).setup()
        val activity = controller.get()
        idle()

        // Country: the server's country first; the picker lists the countries, filtered by what is typed.
        assertEquals("China", activity.findViewById<TextView>(R.id.tv_country)!!.text.toString())
        tap(activity.findViewById(R.id.tv_country_select))
        val picker = ShadowDialog.getLatestDialog()
        val list = picker.findViewById<RecyclerView>(R.id.rv_list)!!
        assertTrue(list.adapter!!.itemCount > 2)
        picker.findViewById<EditText>(R.id.et_country)!!.setText("Japa")
        idle()
        // Laying the list out turns the adapter's rows into child views; without measure and
        // layout, getChildAt(0) would have no row to click. After "Japa" only one row is left, so
        // child 0 is Japan.
        list.measure(0, 0); list.layout(0, 0, 400, 800)
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        idle()
        assertEquals("Japan", activity.findViewById<TextView>(R.id.tv_country)!!.text.toString())
        tap(activity.findViewById(R.id.tv_next))

        // Gender: Next waits for a choice.
        assertFalse(activity.findViewById<View>(R.id.tv_next)!!.isEnabled)
        // rb_gender_1 is the choice that the server later keeps as gender 1.
        activity.findViewById<RadioButton>(R.id.rb_gender_1)!!.isChecked = true
        tap(activity.findViewById(R.id.tv_next))

        // Nickname: one letter is too short.
        val name = activity.findViewById<EditText>(R.id.et_name)!!
        // "A" is one letter long. The Next check comes straight after setText, so the button's
        // state must follow the text as it is typed.
        name.setText("A")
        assertFalse(activity.findViewById<View>(R.id.tv_next)!!.isEnabled)
        name.setText("Ann Lee")
        tap(activity.findViewById(R.id.tv_next))
        // The activity finishing marks that the save came back; the server record is read only
        // after this.
        await("profile saved") { activity.isFinishing }

        val saved = server.store().find("users", "hash", me.get("hash").asString)
        assertEquals("Ann Lee", saved.get("name").asString)
        assertEquals("JP", saved.get("country").asString)
        assertEquals(1, saved.get("gender").asInt)
        assertEquals("Ann Lee", AppGlobals.userPre.userName)
        // The outcome goes back through the activity result: RESULT_OK, plus a LoginUserStatus
        // under "login_status" whose status must be LOGIN_AND_INFO.
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val status = result.resultIntent.getSerializableExtra("login_status") as LoginUserStatus
        assertEquals(LoginAndUserStatus.LOGIN_AND_INFO, status.status)
    }
}
