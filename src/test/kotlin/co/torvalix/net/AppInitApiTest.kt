package co.torvalix.net

import co.torvalix.lib.common.v2.bean.user.AppInitRequest
import co.torvalix.stubs.server.LocalServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AppApi
import unnamed.AppApiFactory
import unnamed.JsonUtils

/**
 * App init through the app's AppApi (as AppRepository calls it) against the local backend: what the app
 * sends is kept, and what handleAppInit reads comes back from the server's store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppInitApiTest {
    private lateinit var server: LocalServer
    private lateinit var api: AppApi

    @Before
    fun setUp() {
        server = LocalServer()
        server.start(0)
        val retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.INSTANCE.createGson()))
            .build()
        api = AppApiFactory.create(retrofit)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun appInitGivesNewUserTokenAndDefaults() = runBlocking {
        val request = AppInitRequest()
        request.app_ver = "0.5.5"
        request.lang_pref = listOf("en")
        val response = api.appInit(request)

        assertEquals(0, response.errCode)
        val data = response.data!!
        assertTrue(data.userHash.isNotEmpty())
        assertTrue(data.apiToken.isNotEmpty())
        assertEquals(1, data.session_idx)
        assertTrue(data.studyLangsAll!!.contains("en"))
        assertEquals(3, data.defaults!!.iapProducts!!.size)
        // The server kept the user and the request the app sent.
        assertEquals(data.userHash, server.store().find("users", "hash", data.userHash)!!.get("hash").asString)
        assertEquals("0.5.5", server.store().list("appInits")[0].get("app_ver").asString)

        // A second start as that user gets its next session index and a new token.
        val again = AppInitRequest()
        again.user = data.userHash
        val second = api.appInit(again).data!!
        assertEquals(data.userHash, second.userHash)
        assertEquals(2, second.session_idx)
        assertNotEquals(data.apiToken, second.apiToken)
    }

    @Test
    fun unknownUserGetsAccountError() = runBlocking {
        val request = AppInitRequest()
        request.user = "no-such-user"
        val response = api.appInit(request)

        // AppInitialViewModel.initAppStatus turns 99 into the ACCOUNT_ERR version result.
        assertEquals(99, response.errCode)
        assertNull(response.data)
    }
}
