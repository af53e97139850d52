package co.torvalix.creating

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.activity.youtube.ImportUrlActivity
import co.torvalix.lib.common.v2.ui.activity.youtube.YoutubeClipActivity
import co.torvalix.lib.common.view.clip.ClipContainer
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * C2, the clip step: YoutubeClipActivity (as ImportUrlActivity's "Import" opens it) shows the video's waveform from
 * the clip server; the part chosen with the strip's handles is cut there, the captions the video already has are
 * kept for that part (a caption edit is split again by the server); description, a tag (on the tag page), privacy
 * and upload publish it,
 * and both screens close.
 */
class ClipVideoTest : CreatingTestSupport() {
    @get:Rule val compose = createEmptyComposeRule()

    /** Drags the clip strip's handle [handle] by [dx] pixels. */
    private fun drag(strip: ClipContainer, handle: Int, dx: Float) {
        val h = strip.findViewById<View>(handle)!!
        val x = h.x + h.width / 2f
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x + dx, MotionEvent.ACTION_UP to x + dx)) {
            strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, 10f, 0))
        }
        idle()
    }

    private lateinit var clip: YoutubeClipActivity
    private fun <T : View> view(id: Int): T = clip.findViewById<T>(id)!!

    @Test
    fun clipsAPartOfAVideoAndPublishesIt() {
        val me = addUser("Olga")
        signIn(me)
        val url = "https://youtu.be/Dvx-3NsB2rY"
        val v = JsonObject()
        v.addProperty("url", url)
        v.addProperty("title", "Cooking with cats")
        v.addProperty("lang", "en")
        v.add("waveform", JsonArray().apply { repeat(100) { add(it % 50) } }) // 10 s
        v.add("sentences", JsonArray().apply { add(sentence("Feed the cat", 1000, 3000)); add(sentence("Pet the cat", 6000, 9000)) })
        server.store().insert("importVideos", v)
        val tag = JsonObject()
        tag.addProperty("label", "cats")
        tag.addProperty("lang", "en")
        val cats = server.store().insert("tags", tag).get("hash").asString

        val import = Robolectric.buildActivity(ImportUrlActivity::class.java, Intent().putExtra("url", url).putExtra("id", "")).setup().get()
        clip = Robolectric.buildActivity(YoutubeClipActivity::class.java,
            Intent().putExtra("url", url).putExtra("id", "Dvx-3NsB2rY")).setup().get()
        val strip = view<ClipContainer>(R.id.clipContainer)
        // the strip is laid out, then (50 ms later) the next button and the whole video as the chosen part
        await("the waveform") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60)); view<TextView>(R.id.tvMfycvPreviewEndTimeBySelect).text.toString() == "00:10" }
        assertEquals(100, view<RecyclerView>(R.id.rvMFycvClip).adapter!!.itemCount)
        assertEquals(true, view<View>(R.id.tvMfycvNext).isEnabled)

        // the right handle moved to the strip's middle: the first 5 s
        drag(strip, R.id.frame_right, -strip.width / 2f)
        assertEquals("00:05", view<TextView>(R.id.tvMfycvPreviewEndTimeBySelect).text.toString())
        nextClick()
        view<View>(R.id.tvMfycvNext).performClick()
        await("the captions step") { idle(); view<View>(R.id.llMFycvStep3).visibility == View.VISIBLE }
        val cut = received("v2/clip/cut").single().getAsJsonObject("body")
        assertEquals(listOf(0L, 5000L, 1L), listOf("start", "stop", "skipStt").map { cut.get(it).asLong })
        val captions = view<RecyclerView>(R.id.rvMFycvCaptionPrepare)
        assertEquals(1, captions.adapter!!.itemCount) // "Pet the cat" (6-9 s) lies outside the cut

        // the captions edited: the server splits them again
        val edit = view<EditText>(R.id.edMfycvPreview)
        edit.setText("Feed the cat\nNow")
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        await("the edited captions") { idle(); captions.adapter!!.itemCount == 2 }

        nextClick()
        view<View>(R.id.tvMfycvNext).performClick()
        idle()
        view<EditText>(R.id.etMFycvDecription).setText("Our cat at dinner")
        // the tag page in place of the settings, and back with "Done"
        compose.awaitUi("the tags row") { compose.shown("Tags") }
        compose.onNodeWithText("Tags").performClick()
        await("the tag page") { idle(); view<View>(R.id.fragmentMfycvTags).visibility == View.VISIBLE }
        assertEquals(View.GONE, view<View>(R.id.llMFycvStep4).visibility)
        compose.awaitUi("the tag search") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and isFocused()).performTextInput("cat") // the import screen below has a text field too
        compose.awaitUi("the tag found") { compose.shown("cats") }
        nextClick()
        compose.onNodeWithText("cats").performClick()
        compose.awaitUi("the tag chosen") { compose.shown("Tagged") }
        assertEquals("Done", view<TextView>(R.id.tvMfycvNext).text.toString())
        nextClick()
        view<View>(R.id.tvMfycvNext).performClick()
        await("back on the settings") { idle(); view<View>(R.id.llMFycvStep4).visibility == View.VISIBLE }
        compose.onNodeWithText("Everyone").performClick()
        compose.onNodeWithText("Only me").performClick()
        compose.onNodeWithText("Save").performClick()
        compose.awaitUi("the privacy chosen") { compose.shown("Only me") && !compose.shown("Save") }
        nextClick()
        view<View>(R.id.tvMfycvNext).performClick()
        await("both screens closed") { idle(); clip.isFinishing && import.isFinishing }

        val d = server.store().find("dialogs", "importId", "Dvx-3NsB2rY")
        assertEquals(me, d.get("userHash").asString)
        assertEquals("Our cat at dinner", d.get("descr").asString)
        assertEquals(9, d.get("privacy").asInt)
        assertEquals(2, d.getAsJsonArray("sentences").size())
        assertEquals(5000L, d.getAsJsonObject("media").get("stop").asLong)
        assertEquals(listOf(cats), d.getAsJsonArray("tags").map { it.asString })
    }
}
