/*
 * Boots the app under Robolectric with native graphics against a local backend whose base URL is
 * passed through a system property. It then launches the launcher activity by class name and
 * follows up to five activity starts. Afterwards it reports the screen reached: its class, any
 * dialog still showing, and the visible texts of both classic views and Compose semantics nodes.
 * The activity and dialog are drawn into one PNG. The server is stopped in a finally block, so a
 * failing launch still releases the port.
 */
package co.torvalix.china

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import co.torvalix.stubs.server.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Starts the program in its host, as README says: the local backend on a free port with the app pointed at it,
 * Robolectric creates FinalApplication from the manifest and launches LauncherActivity; the activities it starts
 * are followed, then the screen reached is printed (class and visible texts) and saved as target/start-screen.png.
 * Not a test of its own (surefire's patterns leave it out): `mvn -B test -pl app -am -Dtest=HostRun -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HostRun {
    @Test
    fun start() {
        val server = LocalServer()
        server.start(0)
        // Set before any activity is built, so the app sees the local address from its first
        // start.
        System.setProperty(LocalServer.SETTING, server.baseUrl())
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName("co.torvalix.china.ui.LauncherActivity") as Class<Activity>
            var activity: Activity = Robolectric.buildActivity(launcher).setup().get()
            // At most five hops. The loop breaks as soon as neither the current activity nor the
            // application recorded a new start: a launcher that opens one screen which opens
            // nothing stops after one hop.
            for (hop in 0 until 5) {
                ShadowLooper.idleMainLooper()
                // Starts made through the application context are recorded on the application's
                // shadow, so both are checked, the activity's first.
                val next: Intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: break
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(cls, next).setup().get()
            }
            // One more idle lets the last activity's posted work run before its screen is read.
            ShadowLooper.idleMainLooper()
            // Only a dialog that is still showing is kept, so a dismissed latest dialog adds no
            // window.
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            val roots = listOfNotNull(activity.window.decorView, dialog?.window?.decorView)
            println("Reached: ${activity.javaClass.name}" + (dialog?.let { " with ${it.javaClass.name} showing" } ?: ""))
            // distinct drops texts that appear in both the activity and the dialog, or twice in
            // one tree.
            roots.flatMap { texts(it) }.distinct().forEach { println("  text: $it") }
            save(roots, File("target/start-screen.png"))
        } finally {
            server.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Compose hosts keep their texts in semantics nodes, not child views, so they are read
        // through the unmerged semantics tree.
        view is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { nodes(it) }

    private fun save(roots: List<View>, file: File) {
        val base = roots.first()
        // coerceAtLeast(1) keeps createBitmap from failing when the first root has a width or
        // height of zero. The first root, the activity's window, sets the image size.
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots.forEach { root ->
            canvas.save()
            // Each root is centred on the first one. A 1080-wide activity with an 800-wide dialog
            // gives the dialog an x offset of 140, and the activity itself gets 0.
            canvas.translate((base.width - root.width) / 2f, (base.height - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument of 100 does not change the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath}")
    }
}
