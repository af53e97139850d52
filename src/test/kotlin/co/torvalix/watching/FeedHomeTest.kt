package co.torvalix.watching

import android.content.Intent
import android.view.View
import android.widget.TextView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.DialogDetailSkipData
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.DialogDetailNewActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.FeedMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * B1: the home feed (main screen tab 0) pages the server's dialogs of the user's language, newest first; from a row
 * the user likes a dialog (not one's own), shares its link and opens its comments.
 */
class FeedHomeTest : FeedTestSupport() {

    @Test
    fun feedRowsLikeShareAndComment() {
        user("me", "Ann"); user("bob", "Bob"); signIn("me", "Ann")
        dialog("d1", "bob", "Morning", 1).addProperty("descr", "Good morning")
        dialog("d2", "bob", "Night", 2).addProperty("descr", "Good night")
        dialog("d3", "me", "Mine", 3).addProperty("descr", "My own talk")

        val host = Robolectric.buildActivity(FeedTabHostActivity::class.java).setup().get()
        host.show(FeedMainFragment())
        await("three feed rows") { views<View>(host, R.id.ll_mihdp_hearts).size == 3 }
        val root = host.window.decorView
        assertEquals(listOf("My own talk", "Good night", "Good morning"),
            views<TextView>(host, R.id.tvDialogTitle).map { it.text.toString() })
        assertTrue(texts(root).any { it.contains("Bob") })

        // one's own dialog can't be liked: the tap sends nothing
        views<View>(host, R.id.ll_mihdp_hearts)[0].performClick()
        // Bob's "Good night" is liked: the server keeps the like and the row counts it
        views<View>(host, R.id.ll_mihdp_hearts)[1].performClick()
        await("the like on the server") { server.store().list("dialogLikes").isNotEmpty() }
        val likes = server.store().list("dialogLikes")
        assertEquals(listOf("d2/me"), likes.map { it.get("dialogHash").asString + "/" + it.get("userHash").asString })
        assertEquals("1", views<TextView>(host, R.id.iv_mihdp_liked_number)[1].text.toString())

        // share hands the dialog's link to the system share sheet
        val app = shadowOf(RuntimeEnvironment.getApplication())
        views<View>(host, R.id.ll_mihdp_shares)[2].performClick()
        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("d1"))

        // comment opens the dialog's detail on its comment list
        views<View>(host, R.id.ll_mihdp_comment)[2].performClick()
        idle()
        val detail = shadowOf(host).nextStartedActivity ?: app.nextStartedActivity
        assertEquals(DialogDetailNewActivity::class.java.name, detail.component!!.className)
        val skip = detail.getSerializableExtra("ENTER_DATA") as DialogDetailSkipData
        assertEquals("d1", skip.dialogHash)
        assertEquals(1, skip.inAction)
    }
}
