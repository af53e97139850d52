/*
 * Walks the settings screen under Robolectric. SettingActivity hosts a navigation graph, and each
 * test moves through it by clicking views. After each click it calls idle() so navigation and
 * loads settle, then checks the nav controller's current destination. The first test edits the
 * nickname and gender and checks the server store, then opens the about pages and reads the
 * WebSkipData each one starts. The other two start the screen with an ENTER_DATA number, 1 or 5,
 * and check where it lands and whether it stays open.
 */
package co.torvalix.profile

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import co.torvalix.lib.common.v2.bean.common.WebSkipData
import co.torvalix.lib.common.web.web.WebActivity
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.Serializable
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** G1: settings (/v2_user/setting/a): my info (nickname, gender), about with its pages, clear cache. */
class SettingsJobTest : ProfileTestBase() {

    @Test
    fun settingsEditMyInfoAndOpenTheAboutPages() {
        val me = user("Ann")
        signIn(me)
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()
        val nav = activity.findNavController(R.id.nav_user_setting)
        // Without ENTER_DATA the screen opens on the main settings page.
        assertEquals(R.id.setting_main, nav.currentDestination!!.id)
        // The version line must begin with "V ".
        assertTrue(activity.findViewById<TextView>(R.id.tv_text_version)!!.text.startsWith("V "))
        // The admin entry stays hidden outside TEST builds.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_item_admin)!!.visibility)

        // My info shows what the server holds.
        activity.findViewById<View>(R.id.tv_item_info)!!.performClick()
        idle()
        assertEquals(R.id.setting_info, nav.currentDestination!!.id)
        // await polls until the nickname loaded from the server shows Ann.
        await("my info") { activity.findViewById<TextView>(R.id.tv_text_nickname)?.text?.contains("Ann") == true }

        // Nickname: an unchanged name cannot be saved; a new one is sent and the page goes back.
        activity.findViewById<View>(R.id.cl_nick_name)!!.performClick()
        idle()
        assertEquals(R.id.info_nickname, nav.currentDestination!!.id)
        val input = activity.findViewById<EditText>(R.id.et_input_nickname)!!
        val save = activity.findViewById<View>(R.id.tv_save)!!
        assertEquals("Ann", input.text.toString())
        // Save stays disabled for "Ann ", so a trailing space alone does not count as a new name
        // here.
        input.setText("Ann ")
        assertFalse(save.isEnabled)
        input.setText("Ann Lee")
        assertTrue(save.isEnabled)
        save.performClick()
        // After saving, the screen returns to the info page, and the store then holds "Ann Lee"
        // for this user.
        await("nickname saved") { nav.currentDestination!!.id == R.id.setting_info }
        assertEquals("Ann Lee", server.store().find("users", "hash", me.get("hash").asString)!!.get("name").asString)

        // Gender from its dialog.
        activity.findViewById<View>(R.id.tv_item_gender)!!.performClick()
        idle()
        // The gender choice is taken from the latest dialog; its tv_affirm_2 button leads to
        // gender 2 being stored.
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        dialog.findViewById<View>(R.id.tv_affirm_2)!!.performClick()
        await("gender saved") { server.store().find("users", "hash", me.get("hash").asString)!!.get("gender")?.asInt == 2 }

        // About: terms and privacy open the site's pages in the web screen.
        nav.popBackStack()
        idle()
        activity.findViewById<View>(R.id.tv_item_about)!!.performClick()
        idle()
        assertEquals(R.id.setting_about, nav.currentDestination!!.id)
        // Each item click starts WebActivity. nextStartedActivity hands out started intents in
        // order, so the terms intent comes first, then privacy. Each one's ENTER_DATA extra is
        // read as WebSkipData.
        val opened = listOf(R.id.tv_item_terms, R.id.tv_item_privacy).map { item ->
            activity.findViewById<View>(item)!!.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(WebActivity::class.java.name, intent.component!!.className)
            (intent.getSerializableExtra("ENTER_DATA") as WebSkipData)
        }
        assertEquals(listOf(activity.getString(R.string.about_label_terms), activity.getString(R.string.about_label_privacy)),
            opened.map { it.title })
        // Each path must start with the local server's base URL, and the rest of it must name a
        // file the store serves.
        opened.forEach { page ->
            assertTrue(page.path, page.path.startsWith(server.baseUrl()))
            assertNotNull(page.path, server.store().file(page.path.removePrefix(server.baseUrl())))
        }
    }

    @Test
    fun aCallerOpensMyInfoDirectlyAndBackLeavesTheSettings() {
        signIn(user("Ann"))
        // As RouteIntents.userSettingIntent(1) opens it (the wallet's profile row, notices).
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java).putExtra("ENTER_DATA", 1 as Serializable)
        val activity = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        idle()
        val nav = activity.findNavController(R.id.nav_user_setting)
        // With 1 the screen opens straight on the info page.
        assertEquals(R.id.setting_info, nav.currentDestination!!.id)
        await("my info") { activity.findViewById<TextView>(R.id.tv_text_nickname)?.text?.contains("Ann") == true }
        // Back to the main settings page closes the screen: the caller asked for one page.
        nav.popBackStack()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun switchAccountOpensTheLoginAndTheSettingsWaitForItsAnswer() {
        signIn(user("Ann"))
        // As RouteIntents.userSettingIntent(5) opens it (switch account on my profile).
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java).putExtra("ENTER_DATA", 5 as Serializable)
        val activity = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        idle()
        // With 5 a login activity starts at once, while the settings screen stays open rather than
        // finishing.
        assertNotNull("the login screen did not open", shadowOf(activity).nextStartedActivity)
        assertFalse("the settings closed before the login answered", activity.isFinishing)
    }
}
