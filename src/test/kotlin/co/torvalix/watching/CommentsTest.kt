package co.torvalix.watching

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.CommentLikesBottomSheet
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * B4: a dialog's comments (its detail opened on the comment list, as a feed row's comment button opens it): the
 * list from the server, liking a comment, who reacted to one, writing a comment and replying to one; a blank comment
 * can't be sent.
 */
class CommentsTest : FeedTestSupport() {

    private fun comment(hash: String, owner: String, text: String, ts: Long) {
        val c = JsonObject()
        c.addProperty("hash", hash); c.addProperty("dialogHash", "d1"); c.addProperty("userHash", owner)
        c.addProperty("contents", text); c.addProperty("kind", 0); c.addProperty("type", 0); c.addProperty("ts", ts)
        server.store().insert("comments", c)
    }

    private fun posted() = server.store().list("comments").filter { it.get("userHash").asString == "me" }

    @Test
    fun listLikeReactionsWriteAndReply() {
        user("me", "Ann"); user("bob", "Bob"); user("cid", "Cid"); signIn("me", "Ann")
        dialog("d1", "bob", "Morning", 1, "en", "Good morning Ann")
        comment("cbob", "bob", "Nice one from Bob", 100)
        comment("ccid", "cid", "Nice one from Cid", 101)
        val reaction = JsonObject()
        reaction.addProperty("commentHash", "ccid"); reaction.addProperty("userHash", "bob"); reaction.addProperty("reaction", "cute")
        server.store().insert("commentReactions", reaction)

        val screen = open(RouteIntents.dialogDetailIntent("d1", 1)) as FragmentActivity
        await("the comments, newest first") {
            listOf(R.id.tv_reply, R.id.iv_mic_liked).all { views<View>(screen, it).size == 2 }
        }
        val shown = texts(views<View>(screen, R.id.fcDetailComment)[0])
        assertTrue(shown.indexOf("Nice one from Cid") < shown.indexOf("Nice one from Bob"))

        // like Cid's comment
        views<View>(screen, R.id.iv_mic_liked)[0].performClick()
        await("the comment like on the server") { server.store().list("commentLikes").any { it.get("commentHash").asString == "ccid" } }
        assertEquals("me", server.store().list("commentLikes").single().get("userHash").asString)
        // who reacted to Cid's comment (the count shows once the comment has likes)
        await("the like count of Cid's comment") { views<TextView>(screen, R.id.tv_mic_liked_number).size == 1 }
        views<View>(screen, R.id.tv_mic_liked_number)[0].performClick()
        await("the reactions sheet lists Bob") {
            val sheet = screen.supportFragmentManager.fragments.firstOrNull { it is CommentLikesBottomSheet } as CommentLikesBottomSheet?
            sheet?.dialog?.window?.decorView?.let { texts(it).any { t -> t.contains("Bob") } } == true
        }
        (screen.supportFragmentManager.fragments.first { it is CommentLikesBottomSheet } as CommentLikesBottomSheet).dismiss()
        idle()

        // a reply to Bob's comment
        val bobRow = views<View>(screen, R.id.tv_reply).last()
        bobRow.performClick()
        await("the reply input") { views<EditText>(screen, R.id.et_input).isNotEmpty() }
        assertTrue(views<TextView>(screen, R.id.tv_reply_title)[0].text.contains("Bob"))
        views<EditText>(screen, R.id.et_input)[0].setText("Thanks Bob")
        idle()
        views<View>(screen, R.id.iv_text_submit)[0].performClick()
        await("the reply on the server") { posted().isNotEmpty() }
        assertEquals(listOf("Thanks Bob" to "cbob"), posted().map { it.get("contents").asString to it.get("parentHash").asString })
        await("the input closed") { views<EditText>(screen, R.id.et_input).isEmpty() }
        // a blank comment can't be sent
        views<View>(screen, R.id.tvMicibnInput)[0].performClick()
        await("the comment input") { views<EditText>(screen, R.id.et_input).isNotEmpty() }
        val input = views<EditText>(screen, R.id.et_input)[0]
        input.setText("   ")
        idle()
        assertFalse(views<View>(screen, R.id.iv_text_submit).any { it.isEnabled })
        // a comment
        input.setText("Hello all")
        idle()
        views<View>(screen, R.id.iv_text_submit)[0].performClick()
        await("the comment on the server") { posted().size == 2 }
        assertEquals("Hello all" to "", posted().last().let { it.get("contents").asString to it.get("parentHash").asString })
        await("the comment in the list") { texts(screen.window.decorView).contains("Hello all") }

    }
}
