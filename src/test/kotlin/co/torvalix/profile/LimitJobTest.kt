package co.torvalix.profile

import android.content.Intent
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.activity.LimitActivity
import co.torvalix.user.v2.ui.feedback.FeedbackActivity
import co.torvalix.user.v2.ui.feedback.FeedbackListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.TimeFormatter

/** G12: when the server answers with blockTill, the app shows the blocked-account screen. */
class LimitJobTest : ProfileTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens a screen that asks the server something; returns the next screen it leads to. */
    private fun openAnyScreen(): Intent {
        val list = Robolectric.buildActivity(FeedbackListActivity::class.java).setup().get()
        var next: Intent? = null
        await("the next screen") { next = shadowOf(list).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun aSuspendedAccountSeesTheLimitPageWithItsEndTime() {
        // Not suspended (blockTill 0): no limit page.
        val free = user("Free")
        free.addProperty("blockTill", 0)
        signIn(free)
        assertEquals(FeedbackActivity::class.java.name, openAnyScreen().component!!.className)

        // Suspended until a time: the page names the end.
        val till = 1_900_000_000L
        val timed = user("Timed")
        timed.addProperty("blockTill", till)
        signIn(timed)
        val intent = openAnyScreen()
        assertEquals(LimitActivity::class.java.name, intent.component!!.className)
        assertEquals(till, intent.getLongExtra("block_till", 0))
        val page = Robolectric.buildActivity(LimitActivity::class.java, intent).setup().get()
        idle()
        val shown = texts(page)
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.acc_suspended_title)))
        assertTrue(shown.toString(), shown.contains(String.format(app.getString(R.string.acc_suspended_temp_desc),
            TimeFormatter.formatTime(till * 1000, TimeFormatter.defaultFormat()))))
        // Back does not leave it.
        page.onBackPressed()
        assertFalse(page.isFinishing)

        // Suspended for good (-1): the text without an end.
        val banned = user("Banned")
        banned.addProperty("blockTill", -1)
        signIn(banned)
        val forGood = openAnyScreen()
        assertEquals(-1L, forGood.getLongExtra("block_till", 0))
        val page2 = Robolectric.buildActivity(LimitActivity::class.java, forGood).setup().get()
        idle()
        assertTrue(texts(page2).contains(app.getString(R.string.acc_suspended_desc)))
    }
}
