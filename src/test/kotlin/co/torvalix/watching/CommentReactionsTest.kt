package co.torvalix.watching

import android.view.View
import android.widget.EditText
import android.widget.TextView
import co.torvalix.lib.common.v2.R
import androidx.fragment.app.FragmentActivity
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.SelectFeelingTransBottomSheetDialog
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * B4: reacting to a comment (a voice comment in a dialog's comments): with no reaction of one's own yet, the feeling
 * button opens the picker; the chosen feeling is kept by the server and shown on the comment, and the input opens
 * to reply to it; a second tap withdraws the reaction. After a comment of one's own, "reply" opens the input again.
 */
class CommentReactionsTest : FeedTestSupport() {

    @Test
    fun reactWithdrawAndReplyAfterAComment() {
        user("me", "Ann"); user("bob", "Bob"); signIn("me", "Ann")
        dialog("d1", "bob", "Morning", 1, "en", "Good morning Ann")
        val voice = JsonObject() // a voice comment: a recording, no text
        voice.addProperty("hash", "cbob"); voice.addProperty("dialogHash", "d1"); voice.addProperty("userHash", "bob")
        voice.addProperty("contents", ""); voice.addProperty("kind", 0); voice.addProperty("type", 0); voice.addProperty("fileName", "cbob.m4a")
        voice.addProperty("duration", 3); voice.addProperty("ts", 100)
        server.store().insert("comments", voice)
        fun posted() = server.store().list("comments").filter { it.get("userHash").asString == "me" }
        fun reactions() = server.store().list("commentReactions").map { it.get("commentHash").asString + "/" + it.get("userHash").asString + "/" + it.get("reaction").asString }

        val screen = open(RouteIntents.dialogDetailIntent("d1", 1)) as FragmentActivity
        await("Bob's comment") { views<View>(screen, R.id.ivMicFeeling).size == 1 }

        // no reaction of one's own yet: the tap opens the picker; "Funny" is kept and shown
        views<View>(screen, R.id.ivMicFeeling)[0].performClick()
        await("the feeling picker") { screen.supportFragmentManager.fragments.any { it is SelectFeelingTransBottomSheetDialog } }
        val picker = screen.supportFragmentManager.fragments.first { it is SelectFeelingTransBottomSheetDialog } as SelectFeelingTransBottomSheetDialog
        assertTrue(tapText(picker.dialog!!.window!!.decorView, screen.getString(R.string.feeling_funny)))
        await("the reaction on the server") { reactions() == listOf("cbob/me/funny") }
        await("the reaction and its count shown") { views<TextView>(screen, R.id.tvMiCReactionCount).map { it.text.toString() } == listOf("1") && views<View>(screen, R.id.ivMicItemFunny).size == 1 }
        // the input opens to reply to Bob's comment
        await("the reply input") { views<TextView>(screen, R.id.tv_reply_title).isNotEmpty() }
        assertTrue(views<TextView>(screen, R.id.tv_reply_title)[0].text.contains("Bob"))

        // a second tap withdraws it
        views<View>(screen, R.id.ivMicFeeling)[0].performClick()
        await("the reaction withdrawn") { reactions().isEmpty() }

        // a comment of one's own; then "reply" on Bob's opens the input again
        views<View>(screen, R.id.tvMicibnInput)[0].performClick()
        await("the comment input") { views<TextView>(screen, R.id.tv_reply_title).isEmpty() }
        views<EditText>(screen, R.id.et_input)[0].setText("Hello all")
        idle()
        views<View>(screen, R.id.iv_text_submit)[0].performClick()
        await("the input closed") { views<EditText>(screen, R.id.et_input).isEmpty() }
        assertEquals(listOf("Hello all" to ""), posted().map { it.get("contents").asString to it.get("parentHash").asString })
        await("the comment in the list") { views<View>(screen, R.id.tv_reply).size == 2 }
        views<View>(screen, R.id.tv_reply).last().performClick()
        await("the reply input again") { views<EditText>(screen, R.id.et_input).isNotEmpty() }
        assertTrue(views<TextView>(screen, R.id.tv_reply_title)[0].text.contains("Bob"))
    }
}
