package co.torvalix

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import co.torvalix.stubs.server.LocalServer
import com.google.gson.JsonObject
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.nio.ByteBuffer
import kotlin.coroutines.ContinuationInterceptor
import unnamed.ClickThrottle

/**
 * The current app's job tests: the local backend on a free port with the app pointed at it (torvalix.server),
 * then Robolectric creates FinalApplication from the manifest. Network calls answer on other threads, so a
 * test waits with [await]. Native graphics, so that text is measured as on a device.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTestBase {
    companion object {
        private const val PORT = "torvalix.test.port"

        @JvmStatic
        lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalServer()
            // One port for the whole run: the app keeps some clients, with their base URL, in static fields.
            val port = server.start(System.getProperty(PORT)?.toInt() ?: 0)
            System.setProperty(PORT, port.toString())
            System.setProperty(LocalServer.SETTING, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    /**
     * Robolectric makes a new Application for each test in one class loader, so what a process keeps must be
     * reset by hand. ARouter initialises once per process and keeps the first Application: later tests' routes
     * would start screens on a dead one. Forget its init (and its route warehouse), so the next Application
     * inits it again.
     */
    @After
    fun resetProcessState() {
        for (name in listOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter")) {
            Class.forName(name).getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
            .apply { isAccessible = true }.invoke(null)
        // WorkManager and androidx.startup keep their first instances too, with that test's Application
        for (field in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * A device creates the manifest's startup provider when the process starts, and its WorkManager entry starts
     * WorkManager; Robolectric creates a provider only when it is first asked for. So each test starts that entry
     * as the process start would. Robolectric's native runtime looks up its JNI classes (NIO buffers, FileDescriptor)
     * once per process, on the first call that needs them, with the JNIEnv of whichever thread asked last: two threads
     * asking at once (pictures read and written on background threads) now and then aborted the process ("Class not
     * found: java/nio/LongBuffer"). A pixel copied here makes that first call on the test's thread.
     */
    @Before
    fun startWorkManager() {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer::class.java)
    }

    /**
     * Compose's main dispatcher is process-wide, while Robolectric empties the main looper and the Choreographer's
     * callbacks after each test: a dispatch or frame callback it had posted by then (a loaded machine ends a test
     * mid-frame) is lost, and it would wait on it for good, so no later screen of the class would recompose. Post
     * them again.
     */
    @Before
    fun redispatchCompose() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        fun field(name: String) = dispatcher.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)
        if (field("scheduledTrampolineDispatch") == true || field("scheduledFrameDispatch") == true) {
            (field("handler") as Handler).post(field("dispatchCallback") as Runnable)
        }
        if (field("scheduledFrameDispatch") == true) {
            (field("choreographer") as Choreographer).postFrameCallback(field("dispatchCallback") as Choreographer.FrameCallback)
        }
    }

    /** Each test is a fresh start of the app: the click throttle's time, kept process-wide, starts over. */
    @Before
    fun freshClickThrottle() {
        ClickThrottle.lastClickTime = 0
    }

    /** Keeps [record] (with its "hash") as a user of the server, signed in with the token "token-<hash>"; returns it. */
    protected fun serverUser(record: JsonObject): JsonObject {
        server.store().insert("users", record)
        val session = JsonObject()
        session.addProperty("token", "token-" + record.get("hash").asString)
        session.addProperty("userHash", record.get("hash").asString)
        server.store().insert("sessions", session)
        return record
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** What a player that is given [url] gets: the answer's status and, for a 200, its bytes. */
    protected fun fetch(url: String): Pair<Int, ByteArray> = (java.net.URL(url).openConnection() as java.net.HttpURLConnection)
        .let { it.responseCode to if (it.responseCode == 200) it.inputStream.readBytes() else ByteArray(0) }

    /** Idles the main looper until the condition holds (30 s at most: a loaded build machine is slow). */
    protected fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** The texts of the Compose nodes shown in the activity's window (merged, as a screen reader reads them). */
    protected fun composeTexts(activity: Activity): List<String> = composeNodes(activity.window.decorView)
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /**
     * Clicks the Compose node whose merged text contains [text], as a tap on it would. It waits first until a second
     * has passed since the last accepted click, as between a user's taps (ClickThrottle drops quicker ones), unless
     * [waitForThrottle] is false.
     */
    protected fun clickComposeText(activity: Activity, text: String, waitForThrottle: Boolean = true) {
        if (waitForThrottle) Thread.sleep((ClickThrottle.lastClickTime + 1001 - System.currentTimeMillis()).coerceAtLeast(0))
        val node = composeNodes(activity.window.decorView).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } == true
        } ?: throw AssertionError("no clickable \"$text\" in ${composeTexts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun composeNodes(view: View): List<SemanticsNode> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> flatten(view.semanticsOwner.rootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
