package co.torvalix.watching

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import co.torvalix.MediaPrograms
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterRatingSkipData
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData
import co.torvalix.lib.common.v2.bean.dialog.DialogReadAfterSkipData
import co.torvalix.lib.common.v2.ui.dialog.dialog.read.ReadAfterActivity
import android.Manifest
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import co.torvalix.lib.common.v2.ui.dialog.dialog.read.ReadAfterRatingActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import android.media.MediaRecorder
import android.os.Looper
import android.view.MotionEvent
import co.torvalix.lib.common.media.audio.RecordAudioView
import co.torvalix.lib.common.v2.view.dialog.DialogMediaView
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsRecordViewModel
import java.io.File
import java.time.Duration

/**
 * B6: rating a read-after (ReadAfterRatingActivity): the read-after and the replies under it come from the
 * server; a blank reply can't be sent; a reply written in the comment input is sent under the read-after; its share
 * button hands the dialog's link to the system share sheet.
 * The recording screen (ReadAfterActivity) lists the dialog's sentences and uploads nothing before each has a
 * recording. A take is recorded through the app's recorder (the test makes the microphone's file with FFmpeg); the
 * recorder's 15 dB gain copy is what the app uploads, the read-after is stored, and its rating screen plays it.
 */
class ReadAfterTest : WatchingTestSupport() {

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    @Test
    fun repliesToARead() {
        val ann = addUser("Ann")
        val bob = addUser("Bob", "zh")
        val carl = addUser("Carl", "zh")
        signIn(bob)
        val dialog = addDialog(ann, "At the market", "en", "How much is this?", "Ten yuan.")
        val read = server.store().insert("comments", JsonObject().apply {
            addProperty("dialogHash", dialog); addProperty("userHash", carl); addProperty("kind", 10)
            addProperty("type", 2); addProperty("duration", 3); addProperty("lang", "en"); addProperty("parentHash", "")
            addProperty("replies", 0); addProperty("ts", 1700000000)
        }).get("hash").asString

        server.store().insert("comments", JsonObject().apply {
            addProperty("dialogHash", dialog); addProperty("userHash", ann); addProperty("parentHash", read)
            addProperty("contents", "Good tones!"); addProperty("replies", 0); addProperty("ts", 1700000100)
        })

        val skip = ReadAfterRatingSkipData(dialog, 1, read).apply { dialogLang = "en" }
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadAfterRatingActivity::class.java).putExtra("ENTER_DATA", skip)
        val activity = Robolectric.buildActivity(ReadAfterRatingActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        fun shown(text: String) = views(root).any { it is TextView && it.isShown && it.text.toString() == text }
        await("the replies") { shown("Good tones!") }

        // the comment input (CommentInputFragment) under the replies
        val input = views(root).first { it.id == R.id.et_input } as EditText
        val send = views(root).first { it.id == R.id.iv_text_submit && it.hasOnClickListeners() }
        input.text.append("  ")
        assertFalse(send.isEnabled)
        input.text.clear()
        input.text.append("Thanks, I will try again")
        send.performClick()
        // the class's server keeps other tests' comments: this dialog's are the read, Ann's reply and mine
        fun comments() = server.store().list("comments").filter { it.get("dialogHash").asString == dialog }
        await("the reply") { comments().size == 3 }
        val reply = comments().last()
        assertEquals(read, reply.get("parentHash").asString)
        assertEquals(bob, reply.get("userHash").asString)
        assertEquals("Thanks, I will try again", reply.get("contents").asString)
        await("the reply shown") { shown("Thanks, I will try again") }

        // sharing the read-after hands its dialog's link to the system share sheet
        views(root).first { it.id == R.id.iv_rating_top_share }.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/d/$dialog?d=$dialog&u=$bob"))
    }

    @Test
    fun recordingScreenListsTheSentencesAndWaitsForEveryRecording() {
        val ann = addUser("Ann")
        val bob = addUser("Bob", "zh")
        signIn(bob)
        val dialog = addDialog(ann, "At the market", "en")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // as DialogDetailNewActivity hands it on for a voice read-after
        val skip = DialogReadAfterSkipData(dialog, "en", 1).apply {
            sentences = arrayListOf(
                TorvalixDialogSentenceData(0, 1500, arrayListOf(TorvalixDialogWordData(0, 500, "How", null), TorvalixDialogWordData(600, 1500, "much?", null))),
                TorvalixDialogSentenceData(2000, 3500, arrayListOf(TorvalixDialogWordData(2000, 3500, "Ten.", null))))
        }
        val players = mediaPlayers()
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadAfterActivity::class.java).putExtra("ENTER_DATA", skip)
        val screen = Robolectric.buildActivity(ReadAfterActivity::class.java, intent).setup()
        val activity = screen.get()
        val root = activity.window.decorView
        fun texts(id: Int) = views(root).filter { it.id == id && it.isShown }.map { (it as TextView).text.toString() }
        await("the sentences") { texts(R.id.tv_bottom_pages).isNotEmpty() }
        assertEquals(listOf("How", "much?"), texts(R.id.tv_word).take(2))
        assertEquals("1/2", texts(R.id.tv_bottom_pages).first())
        // the first sentence's play button plays it
        views(root).first { it.id == R.id.iv_play_icon && it.isShown }.performClick()
        await("the first sentence playing") { players.any { it.isPlaying } }

        // the end row: nothing is uploaded while a sentence has no recording
        val list = views(root).first { it.id == R.id.rv_sentence_list } as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        views(root).first { it.id == R.id.rans_tv_bottom_status }.performClick()
        idle()
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertTrue(received("v2/comments").none { it.getAsJsonObject("body").get("dialogHash").asString == dialog }
            && received("v2/comment/uploadMedia").none { it.getAsJsonObject("body").get("dialogHash").asString == dialog })

        // leaving by the back arrow lets go of the dialog's player
        views(root).first { it.id == R.id.iv_read_back }.performClick()
        assertTrue(activity.isFinishing)
        screen.pause().stop().destroy()
        assertEquals(listOf(ShadowMediaPlayer.State.END), players.map { shadowOf(it).state }.distinct())
    }

    /** Lets [ms] of real and looper time pass (the recorder's volume loop ticks on the main looper every 500 ms). */
    private fun pass(ms: Long) {
        for (t in 0 until ms step 100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
    }

    @Test
    fun aTakeIsUploadedAsTheRecordersLouderCopy() {
        val ann = addUser("Ann")
        signIn(addUser("Bob", "zh"))
        val dialog = addDialog(ann, "At the market", "en")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val skip = DialogReadAfterSkipData(dialog, "en", 1).apply {
            sentences = arrayListOf(TorvalixDialogSentenceData(0, 1500, arrayListOf(TorvalixDialogWordData(0, 1500, "Hello", null))))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadAfterActivity::class.java).putExtra("ENTER_DATA", skip)
        val screen = Robolectric.buildActivity(ReadAfterActivity::class.java, intent).setup().get()
        val root = screen.window.decorView
        // the first sentence selected and its record button on (the host redraws no row, so the screen's model tells)
        val record = ViewModelProvider(screen)[DialogReadsRecordViewModel::class.java]
        await("the sentence ready to record") { views(root).any { it.id == R.id.tv_bottom_pages && it.isShown } && record.selectedIndexLive.value == 0 && record.isIdleOrReady() }
        assertEquals(View.GONE, views(root).first { it.id == R.id.iv_top_finish_mic }.visibility)

        // hold the record button; the microphone writes where the recorder was told to
        val mic = views(root).first { it.id == R.id.iv_fras_record && it.isShown }
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        idle()
        val recorder = (views(root).first { it is RecordAudioView } as RecordAudioView).recorder
        val media = recorder.javaClass.getDeclaredField("mediaRecorder").apply { isAccessible = true }.get(recorder) as MediaRecorder
        val mine = File(RuntimeEnvironment.getApplication().cacheDir, "microphone.m4a")
        MediaPrograms.ffmpeg("-f", "lavfi", "-i", "sine=duration=2", mine.absolutePath)
        mine.copyTo(File(shadowOf(media).outputPath))
        // the take ends by itself at the sentence's length (1.5 s)
        pass(2500)
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        idle()
        assertEquals(View.VISIBLE, views(root).first { it.id == R.id.iv_top_finish_mic }.visibility)

        // every sentence has a take: the end row asks, then uploads the take
        val list = views(root).first { it.id == R.id.rv_sentence_list } as RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        views(root).first { it.id == R.id.rans_tv_bottom_status }.performClick()
        idle()
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("Post your read-along?", confirm.findViewById<TextView>(R.id.tv_tip_desc)!!.text.toString())
        confirm.findViewById<View>(R.id.tv_affirm)!!.performClick()
        await("the read-after stored") { server.store().find("comments", "dialogHash", dialog) != null }
        val uploaded = File(RuntimeEnvironment.getApplication().cacheDir, "uploaded.m4a")
        uploaded.writeBytes(server.store().file("cdn/comment/" + server.store().find("comments", "dialogHash", dialog).get("fileName").asString).bytes)
        // the recorder's copy: 15 dB louder than what the microphone gave
        assertEquals(15.0, MediaPrograms.meanVolume(uploaded) - MediaPrograms.meanVolume(mine), 1.0)

        // the posted take plays: its rating screen's player is given a URL that serves what was uploaded
        val read = server.store().find("comments", "dialogHash", dialog).get("hash").asString
        val rating = Robolectric.buildActivity(ReadAfterRatingActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            ReadAfterRatingActivity::class.java).putExtra("ENTER_DATA", ReadAfterRatingSkipData(dialog, 1, read).apply { dialogLang = "en" })).setup().get()
        val player = views(rating.window.decorView).first { it.id == R.id.view_media } as DialogMediaView
        await("the take in the player") { player.fullMediaUri.isNotEmpty() }
        val (status, bytes) = fetch(player.fullMediaUri)
        assertEquals(200, status)
        assertArrayEquals(uploaded.readBytes(), bytes)
    }
}
