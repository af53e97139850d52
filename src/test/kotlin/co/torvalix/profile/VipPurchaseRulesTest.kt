/*
 * Checks purchase verification against a LocalServer that is started before each test and stopped
 * after it. setUp signs up one user through appInit and builds a PurchaseVerifier over a Retrofit
 * that adds that user's bearer token. One test verifies a receipt while signed in and checks the
 * user record and the request log. The other sends the same call without a token.
 */
package co.torvalix.profile

import co.torvalix.lib.common.v2.bean.user.AppInitRequest
import co.torvalix.stubs.server.LocalServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AppApiFactory
import unnamed.JsonUtils
import unnamed.PurchaseApi
import unnamed.PurchaseVerifier

/**
 * G7 rule: a VIP purchase is checked with the server through the app's PurchaseVerifier, and the
 * local server never accepts a store receipt, so the user stays without VIP.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VipPurchaseRulesTest {
    /**
     * Set afresh in setUp for every test.
     */
    private lateinit var server: LocalServer
    private lateinit var userHash: String
    private lateinit var verifier: PurchaseVerifier

    @Before
    fun setUp() {
        server = LocalServer()
        // Port 0 lets the server take any free port; baseUrl() then gives the address every
        // Retrofit here uses.
        server.start(0)
        val gson = GsonConverterFactory.create(JsonUtils.INSTANCE.createGson())
        val plain = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(gson).build()
        val init = runBlocking { AppApiFactory.create(plain).appInit(AppInitRequest()) }.data!!
        userHash = init.userHash
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + init.apiToken).build())
        }.build()
        val signedIn = Retrofit.Builder().baseUrl(server.baseUrl()).client(client).addConverterFactory(gson).build()
        verifier = PurchaseVerifier(signedIn.create(PurchaseApi::class.java))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun storeReceiptIsRefusedAndUserStaysWithoutVip() = runBlocking {
        // The server refuses this receipt with errCode 1 and no data.
        val response = verifier.verifyPurchase(3, "receipt-1", "m", "order-1")

        assertEquals(1, response.errCode)
        assertNull(response.data)
        val user = server.store().find("users", "hash", userHash)!!
        // VIP counts as absent when the field is missing or 0.
        assertTrue(!user.has("vip") || user.get("vip").asInt == 0)
        // What the app sent reached the server.
        val sent = server.store().received().last { it.get("path").asString.endsWith("v2/vip/verify") }
        assertTrue(sent.toString().contains("receipt-1"))
    }

    @Test
    fun verifyWithoutSignInIsAnAccountError() = runBlocking {
        val gson = GsonConverterFactory.create(JsonUtils.INSTANCE.createGson())
        // No interceptor, so the verify request carries no token and is answered with errCode 99.
        val anonymous = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(gson).build()
        val response = PurchaseVerifier(anonymous.create(PurchaseApi::class.java))
            .verifyPurchase(3, "receipt-2", "y", "order-2")

        assertEquals(99, response.errCode)
    }
}
