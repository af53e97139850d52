package co.torvalix.profile

import android.view.View
import android.webkit.WebView
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.web.web.WebActivity
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.setting.SettingActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The German interface gets its terms page from the local backend. A class of its own: the interface language it
 * sets is kept by the process, and the other profile tests run in English.
 */
class GermanTermsPageTest : ProfileTestBase() {
    @Test
    fun theGermanInterfaceOpensTheGermanTerms() {
        signIn(user("Ann"))
        AppGlobals.appPre.setLocalUILang("de")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()
        settings.findViewById<View>(R.id.tv_item_about)!!.performClick()
        idle()
        settings.findViewById<View>(R.id.tv_item_terms)!!.performClick()
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        idle()
        val url = shadowOf(web.findViewById<WebView>(co.torvalix.lib.common.v2.R.id.view_web_root)!!).lastLoadedUrl!!
        assertEquals(server.baseUrl() + "web/terms/de", url)
        val page = URL(url).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
        assertTrue(page.inputStream.reader().readText().contains("Terms of service"))
    }
}
