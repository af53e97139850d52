/*
 * Puts two PNG files into the server's file store and opens previews through PageUtils from a bare
 * host activity. It checks the requests the server receives for images and the addresses handed to
 * the players for video. The inline video is checked through the VideoView's recorded path, and
 * the full-screen player through its current media item. No video file is stored, so the video
 * checks only compare addresses.
 */
package co.torvalix.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.activity.preview.ImageVideoPreviewActivity
import co.torvalix.lib.common.v2.ui.activity.video.FullscreenVideoPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** G13: image and video previews of media the server keeps. */
class PreviewJobTest : ProfileTestBase() {

    // A 1x1 PNG.
    private val png = android.util.Base64.decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0)

    /**
     * Searches the view tree depth-first and returns the first VideoView found, or null if there
     * is none.
     */
    private fun videoView(view: View): VideoView? = when (view) {
        is VideoView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { videoView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun imagesAreLoadedFromTheServerAndVideosPlayTheirAddress() {
        signIn(user("Ann"))
        server.store().putFile("cdn/media/a.png", png, "image/png")
        server.store().putFile("cdn/media/b.png", png, "image/png")
        // A plain Activity serves only as the context whose started intents are read back.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        for (name in listOf("a.png", "b.png")) {
            // The same server address is passed for both arguments.
            PageUtils.openImagePreview(host, server.baseUrl() + "cdn/media/" + name, server.baseUrl() + "cdn/media/" + name)
            val intent = shadowOf(host).nextStartedActivity
            assertEquals("image", intent.getStringExtra("type"))
            Robolectric.buildActivity(ImageVideoPreviewActivity::class.java, intent).setup()
            // The image is fetched asynchronously, so the test polls the server's request log
            // instead of the view.
            await("the image $name fetched") { received("cdn/media/$name").isNotEmpty() }
        }

        // A video preview hands the address to the player.
        val video = server.baseUrl() + "cdn/media/v1.mp4"
        PageUtils.openVideoPreview(host, video)
        val preview = Robolectric.buildActivity(ImageVideoPreviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        // The shadow records the path given to the VideoView, so no playback is needed for this
        // check.
        assertEquals(video, shadowOf(videoView(preview.window.decorView)!!).videoPath)

        // The full-screen player plays the given address and closes from its back button.
        val full = Robolectric.buildActivity(FullscreenVideoPreviewActivity::class.java,
            Intent(host, FullscreenVideoPreviewActivity::class.java).putExtra("video_uri", video)).setup().get()
        // localConfiguration holds the URI the media item was built from; both !! fail if the
        // activity set no item.
        assertEquals(Uri.parse(video), full.player.currentMediaItem!!.localConfiguration!!.uri)
        full.findViewById<View>(R.id.iv_play_back)!!.performClick()
        // isFinishing is true right after the click, so the back button finishes the activity
        // directly.
        assertTrue(full.isFinishing)
    }
}
