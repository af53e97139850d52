package co.torvalix.watching

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.DialogDetailSkipData
import co.torvalix.lib.common.v2.ui.dialog.dialog.assist.CommentInputFragment
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.DialogDetailNewActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.main.AppMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * B1: the home feed, the main screen's first tab, pages the server's dialogs of the user's language, newest first,
 * then a row of each other author's dialogs; from a row the user likes a dialog (not one's own), shares its link,
 * opens its comments and follows its author (a second tap unfollows).
 */
@Config(qualifiers = "w360dp-h1400dp") // a tall screen: the feed's rows at once
class FeedHomeTest : FeedTestSupport() {

    @Test
    fun feedPagesLikeShareCommentAndFollow() {
        user("me", "Ann"); user("bob", "Bob"); signIn("me", "Ann")
        for (i in 1..20) dialog("d$i", "bob", "Talk $i", i.toLong()).addProperty("descr", "Talk number $i")
        dialog("d21", "me", "Mine", 21).addProperty("descr", "My own talk")

        val main = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        // the main screen's comment input slot holds the feed's input panel
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.view_comment_input) is CommentInputFragment)
        await("the first page: 20 rows and the loading row") { views<RecyclerView>(main, R.id.rv_list).singleOrNull()?.adapter?.itemCount == 21 }
        val list = views<RecyclerView>(main, R.id.rv_list).single()
        assertEquals(listOf("My own talk", "Talk number 20"), views<TextView>(main, R.id.tvDialogTitle).take(2).map { it.text.toString() })

        // one's own dialog can't be liked: the tap sends nothing; Bob's "Talk 20" is liked and the row counts it
        views<View>(main, R.id.ll_mihdp_hearts)[0].performClick()
        views<View>(main, R.id.ll_mihdp_hearts)[1].performClick()
        await("the like on the server") { server.store().list("dialogLikes").isNotEmpty() }
        assertEquals(listOf("d20/me"), server.store().list("dialogLikes").map { it.get("dialogHash").asString + "/" + it.get("userHash").asString })
        await("the row counts it") { views<TextView>(main, R.id.iv_mihdp_liked_number)[1].text.toString() == "1" }

        // share hands the dialog's link to the system share sheet
        views<View>(main, R.id.ll_mihdp_shares)[1].performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("d20"))

        // comment opens the dialog's detail on its comment list
        views<View>(main, R.id.ll_mihdp_comment)[1].performClick()
        idle()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(DialogDetailNewActivity::class.java.name, detail.component!!.className)
        val skip = detail.getSerializableExtra("ENTER_DATA") as DialogDetailSkipData
        assertEquals("d20" to 1, skip.dialogHash to skip.inAction)

        // scrolling to the end loads the next page: the last dialog and Bob's row
        list.smoothScrollToPosition(20)
        await("the second page") { list.adapter?.itemCount == 22 }
        assertTrue(server.store().received().any { it.get("path").asString == "v2/feed/home" && it.toString().contains("\"trail\":\"20\"") })
        list.scrollToPosition(21)
        await("Bob's row") { views<TextView>(main, R.id.tv_user_follow).isNotEmpty() }
        val follow = views<TextView>(main, R.id.tv_user_follow).single()
        assertEquals(main.getString(R.string.mypage_btn_follow), follow.text.toString())
        follow.performClick()
        await("the follow on the server") { server.store().list("follows").isNotEmpty() }
        assertEquals("me" to "bob", server.store().list("follows").single().let { it.get("follower").asString to it.get("followee").asString })
        await("the row shows it") { views<TextView>(main, R.id.tv_user_follow).single().text == main.getString(R.string.mypage_btn_following) }
        // a second tap unfollows
        views<TextView>(main, R.id.tv_user_follow).single().performClick()
        await("the follow gone from the server") { server.store().list("follows").isEmpty() }
        await("the row shows it") { views<TextView>(main, R.id.tv_user_follow).single().text == main.getString(R.string.mypage_btn_follow) }
    }
}
