/*
 * Two Robolectric tests seed users, a dialog and comments straight into the local server's store,
 * open the dialog detail screen through its route, and drive it by view ids. Each step taps or
 * types, then waits with await until the server store or the window's views show the result. The
 * first test reads likes, comments and reactions back from the store. The second test puts a
 * generated audio file where the app's MediaRecorder was told to write, posts it, then checks the
 * stored markup, the rendered span and the loudness of the served file.
 */
package co.torvalix.watching

import android.Manifest
import android.media.MediaRecorder
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import co.torvalix.MediaPrograms
import co.torvalix.lib.common.media.audio.RecordAudioView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.CommentLikesBottomSheet
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DurationSpan
import java.io.File

/**
 * B4: a dialog's comments (its detail opened on the comment list, as a feed row's comment button opens it): the
 * list from the server, liking a comment, who reacted to one, writing a comment and replying to one; a blank comment
 * can't be sent. A voice quote recorded in the comment input is posted and shows as a voice quote that plays.
 */
class CommentsTest : FeedTestSupport() {

    /**
     * Every comment goes under dialog "d1" with kind and type 0; ts sets the list order, so a
     * larger ts shows higher in a newest-first list.
     */
    private fun comment(hash: String, owner: String, text: String, ts: Long) {
        val c = JsonObject()
        c.addProperty("hash", hash); c.addProperty("dialogHash", "d1"); c.addProperty("userHash", owner)
        c.addProperty("contents", text); c.addProperty("kind", 0); c.addProperty("type", 0); c.addProperty("ts", ts)
        server.store().insert("comments", c)
    }

    /**
     * Only comments by "me" count, so the seeded comments of Bob and Cid never enter the counts
     * below.
     */
    private fun posted() = server.store().list("comments").filter { it.get("userHash").asString == "me" }

    @Test
    fun listLikeReactionsWriteAndReply() {
        user("me", "Ann"); user("bob", "Bob"); user("cid", "Cid"); signIn("me", "Ann")
        dialog("d1", "bob", "Morning", 1, "en", "Good morning Ann")
        // Cid's comment has ts 101 and Bob's has 100, so Cid's should be listed first and Bob's
        // second.
        comment("cbob", "bob", "Nice one from Bob", 100)
        comment("ccid", "cid", "Nice one from Cid", 101)
        // Bob's reaction to Cid's comment gives the reactions sheet a name to list later.
        val reaction = JsonObject()
        reaction.addProperty("commentHash", "ccid"); reaction.addProperty("userHash", "bob"); reaction.addProperty("reaction", "cute")
        server.store().insert("commentReactions", reaction)

        // The second argument 1 is the same inAction the feed row's comment button sends, so the
        // detail opens on its comment list.
        val screen = open(RouteIntents.dialogDetailIntent("d1", 1)) as FragmentActivity
        await("the comments, newest first") {
            // Each comment row has one reply button and one like button, so two of each means both
            // rows are laid out.
            listOf(R.id.tv_reply, R.id.iv_mic_liked).all { views<View>(screen, it).size == 2 }
        }
        val shown = texts(views<View>(screen, R.id.fcDetailComment)[0])
        assertTrue(shown.indexOf("Nice one from Cid") < shown.indexOf("Nice one from Bob"))

        // like Cid's comment
        views<View>(screen, R.id.iv_mic_liked)[0].performClick()
        // Index 0 is Cid's row because the list is newest first.
        await("the comment like on the server") { server.store().list("commentLikes").any { it.get("commentHash").asString == "ccid" } }
        // single() also fails unless exactly one like was stored.
        assertEquals("me", server.store().list("commentLikes").single().get("userHash").asString)
        // who reacted to Cid's comment (the count shows once the comment has likes)
        await("the like count of Cid's comment") { views<TextView>(screen, R.id.tv_mic_liked_number).size == 1 }
        views<View>(screen, R.id.tv_mic_liked_number)[0].performClick()
        await("the reactions sheet lists Bob") {
            // The sheet draws in its own dialog window, so its texts are read from that window's
            // decor view and not from the screen's.
            val sheet = screen.supportFragmentManager.fragments.firstOrNull { it is CommentLikesBottomSheet } as CommentLikesBottomSheet?
            sheet?.dialog?.window?.decorView?.let { texts(it).any { t -> t.contains("Bob") } } == true
        }
        (screen.supportFragmentManager.fragments.first { it is CommentLikesBottomSheet } as CommentLikesBottomSheet).dismiss()
        // Runs the queued main-looper work so the dismissal finishes before the next taps.
        idle()

        // a reply to Bob's comment
        val bobRow = views<View>(screen, R.id.tv_reply).last()
        // last() picks Bob's row, the older comment, which is listed second.
        bobRow.performClick()
        await("the reply input") { views<EditText>(screen, R.id.et_input).isNotEmpty() }
        assertTrue(views<TextView>(screen, R.id.tv_reply_title)[0].text.contains("Bob"))
        views<EditText>(screen, R.id.et_input)[0].setText("Thanks Bob")
        // Lets the work queued by the text change run before submit is tapped.
        idle()
        views<View>(screen, R.id.iv_text_submit)[0].performClick()
        await("the reply on the server") { posted().isNotEmpty() }
        // parentHash "cbob" ties the reply to Bob's comment.
        assertEquals(listOf("Thanks Bob" to "cbob"), posted().map { it.get("contents").asString to it.get("parentHash").asString })
        await("the input closed") { views<EditText>(screen, R.id.et_input).isEmpty() }
        // a blank comment can't be sent
        views<View>(screen, R.id.tvMicibnInput)[0].performClick()
        await("the comment input") { views<EditText>(screen, R.id.et_input).isNotEmpty() }
        val input = views<EditText>(screen, R.id.et_input)[0]
        input.setText("   ")
        idle()
        // Three spaces count as blank; any() is false only if no visible submit button is enabled.
        assertFalse(views<View>(screen, R.id.iv_text_submit).any { it.isEnabled })
        // a comment
        input.setText("Hello all")
        idle()
        views<View>(screen, R.id.iv_text_submit)[0].performClick()
        // Two posts by "me": the reply and this comment.
        await("the comment on the server") { posted().size == 2 }
        // An empty parentHash marks a top-level comment, not a reply.
        assertEquals("Hello all" to "", posted().last().let { it.get("contents").asString to it.get("parentHash").asString })
        await("the comment in the list") { texts(screen.window.decorView).contains("Hello all") }

    }

    @Test
    fun aVoiceQuoteIsPostedAndPlays() {
        user("vic", "Vic"); user("val", "Val"); signIn("vic", "Vic")
        dialog("d2", "val", "Evening", 1, "en", "Good evening Vic")
        // Granting RECORD_AUDIO through the shadow application lets the app's permission check
        // pass with no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = open(RouteIntents.dialogDetailIntent("d2", 1)) as FragmentActivity
        await("the comment button") { views<View>(screen, R.id.tvMicibnInput).isNotEmpty() }
        views<View>(screen, R.id.tvMicibnInput)[0].performClick()
        await("the comment input") { views<View>(screen, R.id.iv_text_audio).isNotEmpty() }
        // Switches the comment input to the voice recorder.
        views<View>(screen, R.id.iv_text_audio)[0].performClick()
        idle()

        // hold the record button; the microphone writes where the recorder was told to
        val mic = views<View>(screen, R.id.iv_audio_record)[0]
        // ACTION_DOWN on the record button starts recording.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        idle()
        val recorder = views<RecordAudioView>(screen, R.id.audio_record)[0].recorder
        // Reflection reads the recorder's private mediaRecorder field, so the test can ask its
        // shadow for the output path the app set.
        val media = recorder.javaClass.getDeclaredField("mediaRecorder").apply { isAccessible = true }.get(recorder) as MediaRecorder
        val mine = File(RuntimeEnvironment.getApplication().cacheDir, "microphone.m4a")
        // ffmpeg writes a two-second sine tone into the cache file.
        MediaPrograms.ffmpeg("-f", "lavfi", "-i", "sine=duration=2", mine.absolutePath)
        mine.copyTo(File(shadowOf(media).outputPath), overwrite = true)
        // ACTION_UP ends the recording, and the app then takes the file now at the output path.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        idle()
        // Checks every visible et_input for the character given here.
        await("the voice quote in the input") { views<EditText>(screen, R.id.et_input).any { it.text.contains("\uaaaa") } }
        views<View>(screen, R.id.iv_text_submit)[0].performClick()

        // the server keeps the voice and quotes it under a name of letters and digits
        fun posted() = server.store().list("comments").filter { it.get("dialogHash").asString == "d2" }
        // This local posted() hides the class's own and keeps only comments on dialog "d2",
        // whoever wrote them.
        await("the voice comment on the server") { posted().isNotEmpty() }
        val contents = posted().single().get("contents").asString
        // The regex needs the whole trimmed text to be one quote, such as "{~audio/ab12.m4a|7~}";
        // contents is the assertion message, so a mismatch prints it.
        assertTrue(contents, Regex("\\{~audio/[a-zA-Z0-9]+\\.m4a\\|[0-9]+~\\}").matches(contents.trim()))
        // the list shows it as a voice quote, not its markup, and its URL serves the recorded voice
        fun voice() = views<TextView>(screen, R.id.tv_text).map { it.text }
            .firstOrNull { it is Spanned && it.getSpans(0, it.length, DurationSpan::class.java).isNotEmpty() } as Spanned?
        await("the voice quote in the list") { voice() != null }
        // No "{~" means the list replaced the markup with a span.
        assertFalse(voice()!!.contains("{~"))
        // The single DurationSpan's media path is fetched from the server; its status and body are
        // unpacked.
        val (status, bytes) = fetch(voice()!!.getSpans(0, voice()!!.length, DurationSpan::class.java).single().audioData.mediaPath)
        assertEquals(200, status)
        val heard = File(RuntimeEnvironment.getApplication().cacheDir, "heard.m4a").apply { writeBytes(bytes) }
        // The served file must be 14 to 16 louder than the generated tone, going by meanVolume.
        assertEquals(15.0, MediaPrograms.meanVolume(heard) - MediaPrograms.meanVolume(mine), 1.0) // the recorder's louder copy
    }
}
