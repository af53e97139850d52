package co.torvalix.messages

import co.torvalix.stubs.server.LocalServer
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.LiveApi
import unnamed.ReportNetApi
import unnamed.WishApi

/**
 * F4 paid captain calls as ChatTeamViewModel and FullLiveViewModel drive them (through WishApi):
 * the price the caller pays must be units x the captain's price, one open call per caller and
 * captain, a call that never started gives the points back, both sides ready starts the call, and a
 * call stopped after it started keeps the points.
 */
class PaidCallApiTest {
    private lateinit var server: LocalServer
    private lateinit var wish: WishApi
    private lateinit var report: ReportNetApi
    private var token = ""

    @Before
    fun setUp() {
        server = LocalServer()
        server.start(0)
        user("captain-1", "Captain", points = 0, callPrice = 10)
        user("caller-1", "Caller", points = 100, callPrice = 0)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        wish = WishApi(retrofit.create(LiveApi::class.java))
        report = retrofit.create(ReportNetApi::class.java)
    }

    @After
    fun tearDown() = server.stop()

    private fun user(hash: String, name: String, points: Int, callPrice: Int) {
        val record = JsonObject()
        record.addProperty("hash", hash)
        record.addProperty("name", name)
        record.addProperty("points", points)
        record.addProperty("callPrice", callPrice)
        record.addProperty("freeFirstCall", 0)
        server.store().insert("users", record)
        val session = JsonObject()
        session.addProperty("token", "token-$hash")
        session.addProperty("userHash", hash)
        server.store().insert("sessions", session)
    }

    private fun signIn(hash: String) {
        token = "token-$hash"
    }

    private fun points(hash: String): Int = server.store().find("users", "hash", hash)!!.get("points").asInt

    @Test
    fun wrongPriceRefusedOneOpenCallAndCancelRefunds() = runBlocking {
        signIn("caller-1")
        // 2 units at 10 points each: 15 is refused, 20 is taken.
        assertNotEquals(0, wish.updateWish("captain-1", 1, "", 0, "en", 2, 15).errCode)
        val applied = wish.updateWish("captain-1", 1, "", 0, "en", 2, 20)
        assertEquals(0, applied.errCode)
        assertEquals(80, points("caller-1"))
        // A second application while the first is open is refused.
        assertNotEquals(0, wish.updateWish("captain-1", 1, "", 0, "en", 2, 20).errCode)

        // Cancelling before the call started gives the points back.
        assertEquals(0, wish.fetchByKey(applied.data!!.callHash).errCode)
        assertEquals(100, points("caller-1"))
    }

    @Test
    fun bothReadyStartsTheCallAndStoppingKeepsThePoints() = runBlocking {
        signIn("caller-1")
        val callHash = wish.updateWish("captain-1", 1, "", 0, "en", 1, 10).data!!.callHash

        signIn("captain-1")
        assertEquals(0, wish.postWithParams(callHash, mapOf("ringAt" to 0L, "isReceiver" to 0)).errCode)
        signIn("caller-1")
        assertEquals(0, wish.postWithParams(callHash, mapOf("ringAt" to 0L, "isReceiver" to 1)).errCode)

        val call = wish.fetchById("captain-1").data!!.call!!
        assertEquals(callHash, call.hash)
        assertEquals(1, call.captain.ready)
        assertEquals(1, call.caller!!.ready)
        assertTrue(call.receiveAt > 0)

        // Only the two sides may stop it; stopping a started call refunds nothing.
        assertEquals(0, wish.loadById(callHash).errCode)
        assertEquals(90, points("caller-1"))
        assertNull(wish.fetchById("captain-1").data!!.call)
    }

    @Test
    fun theOpponentSheetListsTheirEarlierCalls() = runBlocking {
        signIn("caller-1")
        val first = wish.updateWish("captain-1", 1, "", 0, "en", 1, 10).data!!.callHash
        signIn("captain-1")
        wish.postWithParams(first, mapOf("ringAt" to 0L, "isReceiver" to 0))
        signIn("caller-1")
        wish.postWithParams(first, mapOf("ringAt" to 0L, "isReceiver" to 1))
        wish.loadById(first)
        val second = wish.updateWish("captain-1", 2, "hello", 0, "en", 1, 10).data!!.callHash

        // As the captain's FullAboutHistoryBottomSheetDialog pages it for the second call.
        signIn("captain-1")
        val opponent = report.fetchOpponent(second, "").data!!
        assertEquals("caller-1", opponent.user.hash)
        assertEquals("hello", opponent.wishMsg)
        assertEquals(listOf(first), opponent.history!!.map { it.hash })
        assertEquals("", opponent.nextTrail)
    }
}
