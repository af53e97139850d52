package co.torvalix.net

import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.v2.net.base.NetServerManage
import co.torvalix.lib.common.v2.repository.user.IPStatusRepository
import co.torvalix.stubs.server.LocalServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Move to src/test/kotlin/co/torvalix/net/ once NetServerManage / IPStatusRepository compile (they wait for
 * AppGlobals, CoroutinesTask, Logger5, ListUtils). The start's server pick against the local backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServerDiscoveryTest {
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer()
        server.start(0)
        System.setProperty(LocalServer.SETTING, server.baseUrl())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(LocalServer.SETTING)
    }

    @Test
    fun startPicksTheServerTheBackendNames() = runBlocking {
        server.store().doc("network").addProperty("serverCode", "HK-1")
        server.store().doc("network").addProperty("ipLocation", "HK")

        assertTrue(IPStatusRepository().checkOptimalService())
        assertEquals("HK-1", NetServerManage.currentServerName)
        assertEquals(AppConfig.IPLocation.GLOBAL, AppConfig.INSTANCE.ipLocation)
        assertEquals("server", server.store().received()[0].get("path").asString)
    }

    @Test
    fun noServerAnsweringLeavesTheStartWithoutAServer() = runBlocking {
        server.stop()
        // checkOptimalService polls 15 times a second apart, then reports false; initApp clears the version result.
        assertFalse(IPStatusRepository().checkOptimalService())
    }
}
