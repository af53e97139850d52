package co.torvalix

import android.os.Looper
import co.torvalix.stubs.server.LocalServer
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The current app's job tests: the local backend on a free port with the app pointed at it (torvalix.server),
 * then Robolectric creates FinalApplication from the manifest. Network calls answer on other threads, so a
 * test waits with [await].
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    companion object {
        @JvmStatic
        lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalServer()
            server.start(0)
            System.setProperty(LocalServer.SETTING, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until the condition holds (10 s at most). */
    protected fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }
}
