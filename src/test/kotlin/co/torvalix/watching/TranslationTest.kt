/*
 * Builds TranslationDetailActivity for one line of a dialog in "zh" and drives its classic View
 * tree. views() flattens the decor view, and rows and buttons are found by resource id and
 * visibility. Input dialogs are reached through ShadowDialog's latest dialog. Seeded translations
 * and votes go straight into the store, and the checks read translations, translationVotes and
 * comments back from it. The voting test also records each MediaPlayer the screen makes and checks
 * that all of them end released.
 */
package co.torvalix.watching

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.TranslationDetailSkipData
import co.torvalix.lib.common.v2.ui.dialog.dialog.trans.TranslationDetailActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * B7: the translations of a dialog's line (/v2_dialog/trans/a): the line's translations into the user's language,
 * best voted first; voting one up; opening one's comments and commenting on it (the send button stays off while
 * the comment is blank). Adding one's own translation from the box under the line (nothing is sent while it is
 * blank).
 */
@Config(qualifiers = "w360dp-h1400dp") // a tall screen: the line's translations below the line, its box and the media at once
class TranslationTest : WatchingTestSupport() {

    /**
     * Depth-first, root before children; hidden views are included, so callers filter on isShown.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    private fun translation(dialog: String, by: String, text: String, votes: List<String>): String {
        val t = server.store().insert("translations", JsonObject().apply {
            addProperty("dialogHash", dialog); addProperty("lang", "zh"); addProperty("line", 0)
            addProperty("text", text); addProperty("userHash", by); addProperty("ts", 1700000000)
        })
        val hash = t.get("hash").asString
        // Each vote's key is "translationHash/voterHash", so one voter has one key per
        // translation.
        for (voter in votes) server.store().insert("translationVotes", JsonObject().apply {
            addProperty("key", "$hash/$voter"); addProperty("translationHash", hash)
            addProperty("userHash", voter); addProperty("vote", 1)
        })
        return hash
    }

    @Test
    fun votesForATranslationAndCommentsOnIt() {
        val ann = addUser("Ann")
        // Bob, Carl and Dora are native zh speakers, so zh translations are the ones the signed-in
        // Bob should see.
        val bob = addUser("Bob", "zh")
        val carl = addUser("Carl", "zh")
        val dora = addUser("Dora", "zh")
        signIn(bob)
        val dialog = addDialog(ann, "At the market", "en", "How much is this?", "Ten yuan.")
        // Dora's translation has no votes and Carl's has two, so Carl's must be listed first.
        val doras = translation(dialog, dora, "这多少钱", emptyList())
        val carls = translation(dialog, carl, "这个多少钱？", listOf(ann, dora))

        // This must run before the activity is built, or its create listener misses the players
        // the screen makes on start.
        val players = mediaPlayers()
        val intent = Intent(RuntimeEnvironment.getApplication(), TranslationDetailActivity::class.java)
            .putExtra("ENTER_DATA", TranslationDetailSkipData(dialog, "zh", 0))
        val screen = Robolectric.buildActivity(TranslationDetailActivity::class.java, intent).setup()
        val activity = screen.get()
        val root = activity.window.decorView
        // Texts of the visible translation rows in view-tree order.
        fun rows() = views(root).filter { it.id == R.id.tv_trans_text && it.isShown }.map { (it as TextView).text.toString() }
        await("the translations") { rows().size == 2 }
        assertEquals(listOf("这个多少钱？", "这多少钱"), rows())
        // One word view per word of the line, matching addDialog's one token per space-separated
        // word.
        assertEquals(listOf("How", "much", "is", "this?"), views(root).filter { it.id == R.id.tv_word && it.isShown }.map { (it as TextView).text.toString() })

        // vote Dora's translation up
        fun row(text: String) = views(root).first { it.id == R.id.tv_trans_text && (it as TextView).text == text }.parent as View
        // row() is the parent of the translation's text view; the up button is looked up inside
        // that row, and first throws if the text is absent.
        row("这多少钱").findViewById<View>(R.id.tv_status_up)!!.performClick()
        // Two seeded votes on Carl's translation plus Bob's new one make three.
        await("the vote") { server.store().list("translationVotes").size == 3 }
        val vote = server.store().list("translationVotes").last()
        assertEquals(listOf(doras, bob, 1), listOf(vote.get("translationHash").asString, vote.get("userHash").asString, vote.get("vote").asInt))
        // Dora's translation had no votes, so its count should now read 1.
        await("the vote shown") { (row("这多少钱").findViewById<TextView>(R.id.tv_status_up)!!).text.toString() == "1" }

        // the line's audio plays
        views(root).first { it.id == R.id.iv_audio && it.isShown }.performClick()
        // The shadow player can play because mediaPlayers() gives every source a 10 s length.
        await("the line's audio playing") { players.any { it.isPlaying } }

        // Carl's translation's comments, and a comment on it
        row("这个多少钱？").findViewById<View>(R.id.tv_trans_comment)!!.performClick()
        // The input tip appears only once the comments page is shown.
        await("the comments page") { views(root).any { it.id == R.id.tv_input_tip && it.isShown } }
        views(root).first { it.id == R.id.tv_input_tip }.performClick()
        // Lets the input dialog open so getLatestDialog returns it.
        idle()
        val input = ShadowDialog.getLatestDialog()
        val text = input.findViewById<EditText>(R.id.et_input)!!
        val send = input.findViewById<View>(R.id.iv_input_submit)!!
        // typed into the field's text, as the keyboard does
        text.text.append("   ")
        // A comment of only spaces counts as blank, so send stays disabled.
        assertFalse(send.isEnabled)
        text.text.clear()
        text.text.append("Nice, more natural")
        send.performClick()
        await("the comment") { server.store().list("comments").isNotEmpty() }
        val comment = server.store().list("comments").single()
        // The comment hangs off Carl's translation, and it also records the dialog.
        assertEquals(carls, comment.get("parentHash").asString)
        assertEquals(dialog, comment.get("dialogHash").asString)
        assertEquals("Nice, more natural", comment.get("contents").asString)
        assertEquals(bob, comment.get("userHash").asString)
        await("the comment shown") { views(root).any { it is TextView && it.isShown && it.text.toString() == "Nice, more natural" } }

        // back on the line, then leaving the screen: every player the line's page made is let go
        views(root).first { it.id == R.id.iv_top_back && it.isShown }.performClick()
        // Back from the comments page returns to the line with both rows.
        await("the line again") { rows().size == 2 }
        views(root).first { it.id == R.id.iv_top_back && it.isShown }.performClick()
        assertTrue(activity.isFinishing)
        // Runs the rest of the lifecycle so the screen lets its players go before their states are
        // read.
        screen.pause().stop().destroy()
        // Every recorded player must be in END. If no player was made, the distinct list is empty
        // and the check fails too.
        assertEquals(listOf(ShadowMediaPlayer.State.END), players.map { shadowOf(it).state }.distinct())
    }

    @Test
    fun addsATranslation() {
        val ann = addUser("Ann")
        val bob = addUser("Bob", "zh")
        val carl = addUser("Carl", "zh")
        signIn(bob)
        val dialog = addDialog(ann, "At the market", "en", "How much is this?", "Ten yuan.")
        translation(dialog, carl, "这个多少钱？", emptyList())

        val intent = Intent(RuntimeEnvironment.getApplication(), TranslationDetailActivity::class.java)
            .putExtra("ENTER_DATA", TranslationDetailSkipData(dialog, "zh", 0))
        val root = Robolectric.buildActivity(TranslationDetailActivity::class.java, intent).setup().get().window.decorView
        fun rows() = views(root).filter { it.id == R.id.tv_trans_text && it.isShown }.map { (it as TextView).text.toString() }
        await("the translations") { rows().size == 1 }

        // This view opens the input dialog for adding one's own translation.
        views(root).first { it.id == R.id.iv_self_input_back && it.isShown }.performClick()
        idle()
        val input = ShadowDialog.getLatestDialog()
        val text = input.findViewById<EditText>(R.id.et_input)!!
        val send = input.findViewById<View>(R.id.iv_input_submit)!!
        text.text.append("  ")
        // Unlike the comment box, send is clickable here; the check is that nothing reaches the
        // store.
        send.performClick()
        idle()
        // Still only Carl's seeded translation.
        assertEquals(1, server.store().list("translations").size)
        text.text.clear()
        text.text.append("这个东西多少钱？")
        send.performClick()
        await("the translation") { server.store().list("translations").size == 2 }
        val added = server.store().list("translations").last()
        assertEquals(listOf(dialog, "zh", 0, "这个东西多少钱？", bob),
            listOf(added.get("dialogHash").asString, added.get("lang").asString, added.get("line").asInt, added.get("text").asString, added.get("userHash").asString))
        await("the translation listed") { rows().contains("这个东西多少钱？") }
        // The input dialog closes once the translation is sent.
        assertFalse(input.isShowing)
    }
}
