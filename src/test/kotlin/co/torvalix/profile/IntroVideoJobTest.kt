/*
 * Seeds three dialogs owned by the signed-in user into the server store, opens
 * ChooseIntroVideoActivity, and picks one as the intro video. It then checks that the server
 * stored the choice in the user's settings object and that SettingActivity's info page shows the
 * intro card.
 */
package co.torvalix.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import co.torvalix.lib.common.v2.ui.message.chat.ChooseIntroVideoActivity
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.setting.SettingActivity
import com.google.gson.JsonObject
import java.io.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** G2: the intro video, chosen among one's own video dialogs (ChooseIntroVideoActivity), shows on my info page. */
class IntroVideoJobTest : ProfileTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun anOwnVideoDialogBecomesTheIntroVideo() {
        val me = user("Ann")
        val hash = signIn(me)
        // Each title is unique and becomes part of the dialog hash "d-<title>"; the two entries
        // with mediaType 2 are expected in the chooser and the one with 1 is not.
        for ((title, mediaType) in listOf("Hello video" to 2, "Just audio" to 1, "My town" to 2)) {
            val d = JsonObject()
            d.addProperty("hash", "d-$title")
            d.addProperty("userHash", hash)
            d.addProperty("title", title)
            d.addProperty("mediaType", mediaType)
            d.addProperty("imgThumb", "img/$title.jpg")
            server.store().insert("dialogs", d)
        }
        // As PageUtils.openChooseIntroVideo opens it from the dialog recorder.
        val screen = Robolectric.buildActivity(ChooseIntroVideoActivity::class.java, Intent(app, ChooseIntroVideoActivity::class.java)).setup().get()
        // Only the video dialogs are offered, newest first.
        awaitShown(screen, "my videos") { texts(screen).containsAll(listOf("Hello video", "My town")) }
        assertFalse(texts(screen).contains("Just audio"))
        // clickText taps the first view showing the choose label; with newest first that is "My
        // town", the last one inserted, which the assertion below expects.
        clickText(screen.window.decorView, screen.getString(R.string.ui_choose))
        await("chosen") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("d-My town", server.store().find("users", "hash", hash)!!.getAsJsonObject("settings").get("introDialogHash").asString)

        // My info shows the intro video's card.
        val settings = Robolectric.buildActivity(SettingActivity::class.java,
            Intent(app, SettingActivity::class.java).putExtra("ENTER_DATA", 1 as Serializable)).setup().get()
        // The view may not exist until the page has loaded, so ?. treats null as not shown yet;
        // ENTER_DATA 1 is what opens the settings screen on the info page.
        await("intro card") { settings.findViewById<View>(R.id.iv_mfsi_intro_video)?.visibility == View.VISIBLE }
    }
}
