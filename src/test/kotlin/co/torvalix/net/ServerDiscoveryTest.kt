package co.torvalix.net

import co.torvalix.AppTestBase
import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.net.base.NetServerManage
import co.torvalix.lib.common.v2.repository.user.IPStatusRepository
import co.torvalix.stubs.server.LocalServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.ServerSocket
import kotlin.concurrent.thread

/**
 * The start's server pick (IPStatusRepository.checkOptimalService, as AppInitialViewModel.initApp runs it)
 * against the local backend, and the start with no server answering.
 */
class ServerDiscoveryTest : AppTestBase() {

    @After
    fun restore() {
        System.setProperty(LocalServer.SETTING, server.baseUrl())
        AppConfig.INSTANCE.setLocation("CN")
    }

    /** Runs the check off the main thread (its answers come back on the main looper, which this thread idles). */
    private fun checkOptimalService(): Boolean {
        var result: Boolean? = null
        thread { result = runBlocking { IPStatusRepository().checkOptimalService() } }
        val end = System.currentTimeMillis() + 25_000
        while (result == null && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        return result!!
    }

    @Test
    fun startPicksTheServerTheBackendNames() {
        server.store().doc("network").addProperty("serverCode", "HK-1")
        server.store().doc("network").addProperty("ipLocation", "HK")

        assertTrue(checkOptimalService())
        assertEquals("HK-1", NetServerManage.currentServerName)
        assertEquals("HK", NetServerManage.serverOverride)
        assertEquals(AppConfig.IPLocation.GLOBAL, AppConfig.INSTANCE.ipLocation)
        assertEquals(listOf("CN-n-1", "HK-1", "KR-1"), AppGlobals.appPre.getSupportServerNameList())
        assertEquals("server", server.store().received().last().get("path").asString)
    }

    @Test
    fun noServerAnsweringLeavesTheStartWithoutAServer() {
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(LocalServer.SETTING, "http://127.0.0.1:$closedPort/")
        // checkOptimalService polls 15 times a second apart, then reports false.
        assertFalse(checkOptimalService())
        assertFalse(NetServerManage.isEnabled)
    }
}
