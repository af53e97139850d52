/*
 * Walks the create flow under Robolectric against the local test server in five tests. They cover
 * an audio dialog recorded and published, a video dialog cropped to a 1080 square with a chosen
 * cover, a portrait album video in the clip strip, tags picked on the cover page, and a recording
 * without captions. Every test that reaches the publish screen builds it from a RecordAction,
 * filled as the record screen fills it and passed as LocalCreateDialogData in the ENTER_DATA
 * extra. clip() writes fake audio files and registers an AAC track for each with
 * ShadowMediaExtractor. Server requests are read from a mark taken before the publish screen
 * opens, so earlier requests are left out.
 */
package co.torvalix.creating

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import co.torvalix.FfmpegMediaRetriever
import co.torvalix.MediaPrograms
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.LocalCreateDialogData
import co.torvalix.lib.common.v2.bean.media.SpeechRecognizedData
import co.torvalix.lib.common.v2.repository.dialog.DraftDialogRepository
import co.torvalix.lib.common.v2.ui.dialog.dialog.create.CreateDialogRecordActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.create.CreateDialogUploadActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.create.VideoClipActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.create.RecordAudioFragment
import co.torvalix.lib.common.v2.bean.dialog.VideoClipRequestData
import androidx.recyclerview.widget.RecyclerView
import android.graphics.BitmapFactory
import android.media.MediaFormat
import android.media.MediaPlayer
import android.os.Looper
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogUploadViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.AppUrls
import unnamed.MediaFiles
import java.net.URL
import unnamed.RecordAction
import java.io.File

/**
 * C1: the create screen (/v2_dialog/create/a) shows a first-time creator its two tips, then the recorder once
 * camera and microphone are allowed;
 * two recorded clips with their recognized sentences (what the microphone and the speech service hand the
 * record screen) go to the publish screen, which previews the captions on the server, takes an intro and
 * uploads the audio and the dialog.
 */
class CreateDialogTest : CreatingTestSupport() {
    /**
     * The empty Compose rule attaches to whatever activity the test builds, so one rule serves the
     * publish screen of each test.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /** A recorded clip of [bytes] bytes, with the AAC track that the device's extractor reads from it. */
    private fun clip(name: String, bytes: Int): String {
        // Bytes run 0, 1, 2 and wrap past 127, and the whole file is handed to the shadow
        // extractor as the track's data. The extractor is keyed by the file's path, so the app
        // reading that path sees a 44.1 kHz mono AAC track.
        val f = File(RuntimeEnvironment.getApplication().cacheDir, name)
        f.writeBytes(ByteArray(bytes) { it.toByte() })
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(f.absolutePath),
            MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1), f.readBytes())
        return f.absolutePath
    }

    @Test
    fun recordsAndPublishesAnAudioDialog() {
        val me = addUser("Olga")
        signIn(me)
        // The controller is kept, not just the activity, so the test can later drive pause, stop
        // and destroy itself.
        val recorder = Robolectric.buildActivity(CreateDialogRecordActivity::class.java, Intent()).setup()
        val record: Activity = recorder.get()
        idle()
        // a first-time creator reads the two tips, then allows camera and microphone
        record.findViewById<View>(R.id.tv_know_lang)!!.performClick()
        record.findViewById<View>(R.id.tv_know_captions)!!.performClick()
        idle()
        // Reading both tips clears the app-wide flag, so a second visit skips them.
        assertFalse(AppGlobals.appPre.showCreateTipFlag)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        record.findViewById<View>(R.id.tv_allow)!!.performClick()
        idle()
        // the recorder asks for the user's language; nothing recorded yet, so nothing to upload
        assertEquals("Speak in English", record.findViewById<TextView>(R.id.tv_record_prepare_title)!!.text.toString())
        assertFalse(record.findViewById<View>(R.id.tv_upload)!!.isEnabled)
        // a clip held on the microphone tab and played back stops when the recorder is closed
        record.findViewById<TabLayout>(R.id.tl_top)!!.getTabAt(1)!!.view.performClick()
        idle()
        val mic = record.findViewById<View>(R.id.iv_record)!!
        // The record button works on raw touch: DOWN starts the hold and UP ends it, with idle()
        // between so the down is handled before the up.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        idle()
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        await("the clip recorded") { record.findViewById<View>(R.id.iv_record_play)!!.isShown }
        record.findViewById<View>(R.id.iv_record_play)!!.performClick()
        // The audio fragment may sit under a child fragment manager, so fragments() searches every
        // level; single() fails on none or on more than one.
        val audio = fragments((record as FragmentActivity).supportFragmentManager).filterIsInstance<RecordAudioFragment>().single()
        await("the clip playing") { audio.mediaPlayer?.isPlaying() == true }
        record.findViewById<View>(R.id.iv_top_close)!!.performClick()
        // Closing asks first; tv_affirm accepts, and the activity is finishing right after.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_affirm)!!.performClick()
        assertTrue(record.isFinishing)
        // Running the rest of the lifecycle tears the fragment down; its player must have stopped
        // by then.
        recorder.pause().stop().destroy()
        assertFalse("the clip plays on after the recorder closed", audio.mediaPlayer!!.isPlaying())

        val mark = server.store().received().size
        val players = mutableListOf<MediaPlayer>()
        // Every MediaPlayer created from here on is collected in creation order, so players[0]
        // belongs to the first clip and players[1] to the second.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val upload = publishScreen()
        await("the captions previewed") { received("v2/dialog/create/preview").isNotEmpty() }
        // the preview lists both sentences, word by word
        val words = { texts(upload.findViewById(R.id.rv_list)!!).map { it.trim() } }
        await("the captions shown") { words().containsAll(listOf("hello", "there", "good", "bye")) }
        // the preview plays the clips one after the other (each a 10 s clip to the player), the first clip's player let go
        await("the first clip playing") { players.singleOrNull()?.isPlaying == true }
        // Advancing the main looper by 10 s lets the first clip end, which moves the preview on to
        // the second clip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        await("the second clip playing") { players.size == 2 && players[1].isPlaying }
        // END is the shadow player's state after release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players[0]).state)
        upload.findViewById<View>(R.id.tv_next)!!.performClick()
        idle()
        upload.findViewById<EditText>(R.id.et_input)!!.setText("Greetings")
        pageView<TextView>(upload, R.id.tv_upload).performClick()
        await("the dialog published") { upload.isFinishing }
        val d = server.store().find("dialogs", "userHash", me)
        assertEquals("Greetings", d.get("descr").asString)
        // The dialog's title is the first sentence's text.
        assertEquals("hello there", d.get("title").asString)
        assertEquals(1, d.get("mediaType").asInt)
        // Each sentence's word tokens are joined with spaces to compare with the recognized texts.
        val sentences = d.getAsJsonArray("sentences").map { s -> s.asJsonObject.getAsJsonArray("wordTokens").joinToString(" ") { it.asJsonObject.get("word").asString } }
        assertEquals(listOf("hello there", "good bye"), sentences)
        // the second clip's sentence starts after the first clip
        assertEquals(1000, d.getAsJsonArray("sentences")[1].asJsonObject.get("cutStart").asInt)
        // the merged recording went up by tus before the publish, and plays from the URL the dialog's player is given
        assertEquals(listOf("v2/dialog/create/preview", "v2/tusUpload", "v2/dialog/create"),
            server.store().received().drop(mark).map { it.get("path").asString }.filter { it.startsWith("v2/dialog/create") || it == "v2/tusUpload" })
        // 500 bytes is the 300-byte clip followed by the 200-byte clip.
        val merged = MediaFiles.inMediaDir(d.getAsJsonObject("media").get("audio").asString).readBytes()
        assertEquals(500, merged.size)
        // The same bytes must come back from the local file URL built from the dialog's hash, so
        // the player's URL serves the uploaded recording.
        assertArrayEquals(merged, URL(AppUrls.getLocalFileUrl(MediaFiles.audioFileName(d.get("hash").asString))).readBytes())
    }

    /**
     * Depth first: each fragment, then every fragment under its child manager, at any depth.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Collects TextView texts in child order, depth first; views that are neither groups nor
     * TextViews add nothing.
     */
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /** The publish screen for what the record screen holds after two clips (RecordAction, as DialogRecordViewModel keeps them). */
    private fun publishScreen(speech: Boolean = true): Activity {
        val action = RecordAction(DraftDialogRepository())
        // Each clip is saved with a length of 1_000; the first test expects the second sentence's
        // cutStart to be 1000, that is, shifted by the first clip's length.
        if (speech) action.saveRecognized(0, SpeechRecognizedData("hello there", 0, 9_000_000))
        action.saveRecordFile(0, clip("a.m4a", 300), 1_000)
        // With speech false no sentence is saved, which is what the no-caption test relies on.
        if (speech) action.saveRecognized(1, SpeechRecognizedData("good bye", 0, 8_000_000))
        action.saveRecordFile(1, clip("b.m4a", 200), 1_000)
        return publishScreen(action, 1)
    }

    /** The publish screen for the clips of [action], of [mediaType] (1 audio, 2 video). */
    private fun publishScreen(action: RecordAction, mediaType: Int): Activity {
        val data = LocalCreateDialogData(mediaType, "en", "").apply {
            // Sentences, files and duration are taken from the action's getters, so the screen
            // gets what the record screen would hand it.
            sentenceList = action.getSentenceList()
            mediaFileList = action.getMediaFileList()
            mediaDuration = action.getDuration()
        }
        return Robolectric.buildActivity(CreateDialogUploadActivity::class.java,
            Intent().putExtra("ENTER_DATA", data)).setup().get()
    }

    /**
     * The Config swaps in FfmpegMediaRetriever as a shadow, so the app's frame reads go through
     * it.
     */
    @Test
    @Config(shadows = [FfmpegMediaRetriever::class])
    fun aVideoDialogIsPublishedAsA1080SquareVideo() {
        val me = addUser("Vic")
        signIn(me)
        // one clip from the camera, 320 x 240 with its sound
        val camera = File(RuntimeEnvironment.getApplication().cacheDir, "camera.mp4")
        // ffmpeg makes a real 1 s clip: a 320 x 240 test pattern at 10 fps with a sine tone, and
        // -shortest ends it with the shorter stream.
        MediaPrograms.ffmpeg("-f", "lavfi", "-i", "testsrc=duration=1:size=320x240:rate=10", "-f", "lavfi", "-i", "sine=duration=1",
            "-shortest", camera.absolutePath)
        val action = RecordAction(DraftDialogRepository())
        action.saveRecognized(0, SpeechRecognizedData("hello there", 0, 9_000_000))
        action.saveRecordFile(0, camera.absolutePath, 1_000)
        val mark = server.store().received().size
        // mediaType 2 makes this a video dialog.
        val upload = publishScreen(action, 2)
        await("the captions previewed") { server.store().received().drop(mark).any { it.get("path").asString == "v2/dialog/create/preview" } }
        idle()
        upload.findViewById<View>(R.id.tv_next)!!.performClick()
        idle()
        // the cover is chosen on the cropped video's first frame (the device's retriever reads it)
        val model = ViewModelProvider(upload as ComponentActivity)[DialogUploadViewModel::class.java]
        // Cropping is done once the create data's media path ends in .mp4.
        await("the clip cropped") { model.getCreateDataLive().value?.mediaPath?.endsWith(".mp4") == true }
        pageView<View>(upload, R.id.rrlMfdpcCover).performClick()
        val clipPanel = upload.findViewById<View>(R.id.fragmentClipFragment)!!
        await("the cover frame shown") { clipPanel.findViewById<View>(R.id.crop_video)!!.visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // drawn before the user taps
        clipPanel.findViewById<View>(R.id.tv_upload)!!.performClick()
        await("the cover saved and the clip panel closed") { clipPanel.visibility == View.GONE }
        pageView<TextView>(upload, R.id.tv_upload).performClick()
        await("the dialog published") { upload.isFinishing }
        val d = server.store().find("dialogs", "userHash", me)
        assertEquals(2, d.get("mediaType").asInt)
        // the video, its lite copy and both pictures went up by tus
        val media = d.getAsJsonObject("media")
        assertEquals(4, server.store().received().drop(mark).count { it.get("path").asString == "v2/tusUpload" })
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "uploaded.mp4")
        // One temp file is overwritten for each stored copy before its size is read.
        video.writeBytes(server.store().file("cdn/media/" + media.get("video_org").asString).bytes)
        // The 320 x 240 source comes out as a 1080 square, and the lite copy at half that, 540.
        assertEquals("1080x1080", MediaPrograms.videoSize(video))
        video.writeBytes(server.store().file("cdn/media/" + media.get("video_lite").asString).bytes)
        assertEquals("540x540", MediaPrograms.videoSize(video))
        // the cover, cut from the frame shown, where the app reads a dialog's thumbnail
        val cover = URL(AppUrls.getThumbnailUrl(d.get("hash").asString)).readBytes()
        assertArrayEquals(server.store().file("cdn/media/" + media.get("thumb_1x1").asString).bytes, cover)
        assertNotNull(BitmapFactory.decodeByteArray(cover, 0, cover.size))
    }

    @Test
    @Config(shadows = [FfmpegMediaRetriever::class])
    fun aPortraitVideoKeepsItsShapeInTheClipStrip() {
        signIn(addUser("Pia"))
        // a video of the album, stored portrait (90 x 160, no rotation)
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "portrait.mp4")
        MediaPrograms.ffmpeg("-f", "lavfi", "-i", "testsrc=duration=3:size=90x160:rate=10", video.absolutePath)
        val clip = Robolectric.buildActivity(VideoClipActivity::class.java,
            Intent().putExtra("ENTER_DATA", VideoClipRequestData(60_000, video.absolutePath))).setup().get()
        val strip = clip.findViewById<RecyclerView>(R.id.view_thumbnail_list)!!
        // Waits for a laid-out first child, so the frame's width and height are real.
        await("the clip's frames shown") { strip.childCount > 0 && strip.getChildAt(0).width > 0 }
        // its frames in the clip strip are portrait too, 9:16
        val frame = strip.getChildAt(0).findViewById<View>(R.id.view_thumbnail)!!
        // 9/16 is 0.5625 and the tolerance is 0.05, so a square frame (1.0) or a landscape one
        // (about 1.78) fails.
        assertEquals("width / height of a frame", 9.0 / 16, frame.width.toDouble() / frame.height, 0.05)
    }

    /**
     * Returns the hash the server assigned to the stored tag.
     */
    private fun tag(label: String): String {
        val t = JsonObject()
        t.addProperty("label", label)
        t.addProperty("lang", "en")
        return server.store().insert("tags", t).get("hash").asString
    }

    @Test
    fun tagsChosenOnTheCoverGoWithTheDialog() {
        val me = addUser("Rex")
        signIn(me)
        val cats = tag("cats")
        val food = tag("cat food")
        // The dogs tag is stored only so that the search for "cat" can be seen to leave it out.
        tag("dogs")
        val mark = server.store().received().size
        val upload = publishScreen()
        await("the captions previewed") { server.store().received().drop(mark).any { it.get("path").asString == "v2/dialog/create/preview" } }
        idle()
        upload.findViewById<View>(R.id.tv_next)!!.performClick()
        compose.awaitUi("the tags row") { compose.shown("Tags") }
        nextClick()
        compose.onNodeWithText("Tags").performClick()
        compose.awaitUi("the tag search") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // Only one text field is on this screen, so the node is found by its set-text action
        // alone.
        compose.onNode(hasSetTextAction()).performTextInput("cat")
        compose.awaitUi("the tags found") { compose.shown("cats") && compose.shown("cat food") }
        assertFalse(compose.shown("dogs"))
        nextClick()
        compose.onNodeWithText("cat food").performClick()
        compose.awaitUi("one tag chosen") { compose.shown("Tagged") }
        nextClick()
        // onLast takes the last "cats" node; once the tag is picked, a second "cats" node shows,
        // which the next wait counts.
        compose.onAllNodesWithText("cats").onLast().performClick()
        compose.awaitUi("two tags chosen") { compose.onAllNodesWithText("cats").fetchSemanticsNodes().size > 1 }
        val done = pageView<TextView>(upload, R.id.tv_upload)
        compose.awaitUi("the panel's done button") { done.text.toString() == "Done" }
        done.performClick()
        // The first tap on the button closes the tag panel, and its text changes back from Done;
        // the second tap publishes.
        compose.awaitUi("back on the cover page") { done.text.toString() != "Done" }
        done.performClick()
        await("the dialog published") { upload.isFinishing }
        val d = server.store().find("dialogs", "userHash", me)
        // Tags keep picking order: cat food first, then cats.
        assertEquals(listOf(food, cats), d.getAsJsonArray("tags").map { it.asString })
    }

    @Test
    fun aRecordingWithoutCaptionsStillPublishes() {
        val me = addUser("Ann")
        signIn(me)
        val mark = server.store().received().size
        // Both clips are saved without recognized sentences.
        val upload = publishScreen(speech = false)
        await("the captions previewed") { server.store().received().drop(mark).any { it.get("path").asString == "v2/dialog/create/preview" } }
        idle()
        upload.findViewById<View>(R.id.tv_next)!!.performClick()
        idle()
        pageView<TextView>(upload, R.id.tv_upload).performClick()
        await("the dialog published") { upload.isFinishing }
        // the publish screen puts one empty placeholder sentence (0-1000 ms) in place of the missing captions
        val sentences = server.store().find("dialogs", "userHash", me).getAsJsonArray("sentences")
        // Only the placeholder sentence is stored.
        assertEquals(1, sentences.size())
        val s = sentences[0].asJsonObject
        assertEquals(listOf(0, 1000), listOf(s.get("cutStart").asInt, s.get("cutStop").asInt))
        assertEquals("", s.getAsJsonArray("wordTokens")[0].asJsonObject.get("word").asString)
    }
}
