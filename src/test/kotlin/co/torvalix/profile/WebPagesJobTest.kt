/*
 * Drives the settings screen under Robolectric to open web pages, and checks that each web
 * activity loads a URL the local test server actually stores. The settings activity is set up and
 * its about item moves the nav graph to the about destination. Clicks on that destination's items
 * only record started intents, which the test replays into real WebActivity instances. The loaded
 * URL is read back from the shadow of the WebView inside each one. The second test opens a titled
 * page through AppWebNavigator, then the VIP entry, then an intent whose WebSkipData has an empty
 * path.
 */
package co.torvalix.profile

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.findNavController
import co.torvalix.lib.common.v2.bean.common.WebSkipData
import co.torvalix.lib.common.web.web.WebActivity
import co.torvalix.lib.common.web.web.WebTitleActivity
import co.torvalix.lib.common.web.web.WebVipActivity
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppWebNavigator
import unnamed.JsBridge

/** G11: the web screens load the local server's pages; a page may close its screen through the JS bridge. */
class WebPagesJobTest : ProfileTestBase() {

    /**
     * Reads the URL the shadow WebView last loaded. The !! fails the test at once if the layout
     * has no view_web_root WebView, so a missing view is never mistaken for a null URL.
     */
    private fun loadedUrl(activity: android.app.Activity): String? =
        shadowOf(activity.findViewById<WebView>(co.torvalix.lib.common.v2.R.id.view_web_root)!!).lastLoadedUrl

    /** The page the server holds for a URL of the app. */
    private fun served(url: String) = server.store().file(url.removePrefix(server.baseUrl()))

    @Test
    fun aboutPagesLoadFromTheServerAndAPageCanCloseItsScreen() {
        signIn(user("Ann"))
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Runs the work the activity queued during setup, so the about item's click acts on a
        // fully built screen.
        idle()
        settings.findViewById<View>(R.id.tv_item_about)!!.performClick()
        idle()
        assertEquals(R.id.setting_about, settings.findNavController(R.id.nav_user_setting).currentDestination!!.id)

        // These clicks start activities instead of navigating. nextStartedActivity removes each
        // intent from the shadow's queue, so the second click's intent is the one read next.
        val pages = listOf(R.id.tv_item_contact, R.id.tv_item_terms_point).map { item ->
            settings.findViewById<View>(item)!!.performClick()
            shadowOf(settings).nextStartedActivity
        }
        val screens = pages.map { intent ->
            val data = intent.getSerializableExtra("ENTER_DATA") as WebSkipData
            val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
            idle()
            // The loaded URL must equal the path exactly. served() then strips the server's base
            // URL and looks the rest up in the store, with the path as the failure message.
            assertEquals(data.path, loadedUrl(web))
            assertNotNull(data.path, served(data.path))
            web
        }
        // Two distinct URLs show that the contact and terms items open different pages, not the
        // same page twice.
        assertEquals(2, screens.map { loadedUrl(it) }.distinct().size)

        // The page asks (type 82) to go back: with no history the screen closes.
        val bridge = shadowOf(screens[0].findViewById<WebView>(co.torvalix.lib.common.v2.R.id.view_web_root)!!)
            .getJavascriptInterface("hibee") as JsBridge
        // The bridge is called directly with the JSON a page script would pass through the "hibee"
        // interface registered on the WebView.
        bridge.onWebCallback("{\"type\":82}")
        idle()
        // Only the screen whose bridge was called finishes; the other web screen stays open.
        assertTrue(screens[0].isFinishing)
        assertFalse(screens[1].isFinishing)
    }

    @Test
    fun titledAndVipPagesAndAPageWithoutAddress() {
        signIn(user("Bo"))
        val app = RuntimeEnvironment.getApplication()

        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()

        // A titled page shows its title over the page.
        val rules = server.baseUrl() + "cdn/html/call_rule_en.html"
        AppWebNavigator.openTitledWebPage(settings, rules, "Call rules", 0, null)
        // The titled page is built from the intent that AppWebNavigator started on the settings
        // activity, so that call must come first.
        val titled = Robolectric.buildActivity(WebTitleActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        idle()
        assertEquals("Call rules", titled.findViewById<TextView>(co.torvalix.lib.common.v2.R.id.tvTopTitle)!!.text.toString())
        assertEquals(rules, loadedUrl(titled))

        // The VIP entry of the settings opens the VIP guide page.
        settings.findViewById<View>(R.id.tv_item_vip)!!.performClick()
        val vipIntent = shadowOf(settings).nextStartedActivity
        assertEquals(WebVipActivity::class.java.name, vipIntent.component!!.className)
        val vip = Robolectric.buildActivity(WebVipActivity::class.java, vipIntent).setup().get()
        idle()
        val vipUrl = loadedUrl(vip)!!
        // Only the URL's prefix is fixed here; served() then confirms the full URL exists on the
        // server.
        assertTrue(vipUrl, vipUrl.startsWith(server.baseUrl() + "web/vip/guide/"))
        assertNotNull(vipUrl, served(vipUrl))

        // A page without an address is not opened.
        val empty = Intent(app, WebActivity::class.java).putExtra("ENTER_DATA", WebSkipData("", ""))
        // An empty path makes WebActivity finish during setup itself, so the check follows setup
        // with no idle.
        assertTrue(Robolectric.buildActivity(WebActivity::class.java, empty).setup().get().isFinishing)
    }
}
