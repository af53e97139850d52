package co.torvalix

import android.widget.FrameLayout
import co.torvalix.lib.common.v2.databinding.DialogComposeLayoutBinding
import co.torvalix.lib.common.v2.ui.base.BindingUtil
import org.robolectric.RuntimeEnvironment
import co.torvalix.lib.common.v2.ui.dialog.dialog.main.AppMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The main screen that onboarding opens: five tabs, the home feed first; a tab's page shows (and loads) when tapped,
 * its view model injected through the graph; taps quicker than the app's click throttle are dropped.
 */
class MainScreenTest : AppTestBase() {
    private fun paths() = server.store().received().map { it.get("path").asString }

    @Test
    fun tabsSwitchThePageShown() {
        val activity = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        await("home feed asked for") { "v2/feed/home" in paths() }
        assertEquals(listOf("Home", "Vocabulary", "Contribute", "Message", "My"), composeTexts(activity).take(5))
        fun shown() = activity.supportFragmentManager.fragments.filter { !it.isHidden && it.tag?.startsWith("FRAGMENT_TAG_") == true }.map { it.javaClass.simpleName }
        assertEquals(listOf("FeedMainFragment"), shown())

        clickComposeText(activity, "Vocabulary")
        // A second tap within a second of the last one is dropped (ClickThrottle).
        clickComposeText(activity, "My", waitForThrottle = false)
        await("vocabulary page") { shown() == listOf("VocabMainFragment") }
        clickComposeText(activity, "My")
        await("my page") { shown() == listOf("ChinaUserInfoMineFragment") }
        await("my profile asked for") { "v2/user/detail" in paths() }
        // The app's reports of itself reach the server too.
        assertTrue(server.store().list("tracks").isNotEmpty())
    }

    @Test
    fun bindingUtilInflatesTheBindingAskedFor() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val binding = BindingUtil.INSTANCE.inflateBinding(DialogComposeLayoutBinding::class.java, parent)
        assertEquals(null, binding.root.parent)
    }
}
