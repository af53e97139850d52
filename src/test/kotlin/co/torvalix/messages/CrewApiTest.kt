package co.torvalix.messages

import co.torvalix.stubs.server.LocalServer
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.CrewApi
import unnamed.CrewApiClient

/**
 * F3 crews as TeamComponents / TeamManagerActivity / ChatTeamSettingViewModel drive them (through
 * CrewApiClient): applying costs a gold heart and is pending until the captain answers, only the
 * captain sees pending applications, accepting makes a member, refusing gives the heart back.
 */
class CrewApiTest {
    private lateinit var server: LocalServer
    private lateinit var crews: CrewApiClient
    private var token = ""

    @Before
    fun setUp() {
        server = LocalServer()
        server.start(0)
        user("captain-1", gHearts = 0)
        user("fan-1", gHearts = 2)
        user("fan-2", gHearts = 1)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        crews = CrewApiClient(retrofit.create(CrewApi::class.java))
    }

    @After
    fun tearDown() = server.stop()

    private fun user(hash: String, gHearts: Int) {
        val record = JsonObject()
        record.addProperty("hash", hash)
        record.addProperty("name", hash)
        record.addProperty("gHearts", gHearts)
        server.store().insert("users", record)
        val session = JsonObject()
        session.addProperty("token", "token-$hash")
        session.addProperty("userHash", hash)
        server.store().insert("sessions", session)
    }

    private fun signIn(hash: String) {
        token = "token-$hash"
    }

    @Test
    fun applyAcceptAndRefuse() = runBlocking {
        signIn("fan-1")
        assertEquals(1, crews.fetchHearts("captain-1").data!!.gHearts)
        // A second application while the first is pending is refused.
        assertNotEquals(0, crews.fetchHearts("captain-1").errCode)
        signIn("fan-2")
        assertEquals(0, crews.fetchHearts("captain-1").data!!.gHearts)

        // Only the captain sees the pending applications (state 1).
        assertTrue(crews.fetchOrEmpty("captain-1", "en", "").data!!.list.isEmpty())
        signIn("captain-1")
        val pending = crews.fetchOrEmpty("captain-1", "en", "").data!!.list
        assertEquals(setOf("fan-1", "fan-2"), pending.filter { it.state == 1 }.map { it.user.hash }.toSet())

        assertEquals(0, crews.acceptCrew("en", "fan-1", 1).errCode)
        assertEquals(0, crews.acceptCrew("en", "fan-2", 0).errCode)
        val after = crews.fetchOrEmpty("captain-1", "en", "").data!!.list
        assertEquals(listOf("fan-1" to 2), after.map { it.user.hash to it.state })

        signIn("fan-1")
        assertEquals(2, crews.fetchOrEmpty("captain-1", "en", "").data!!.amICrew)
        // The refused fan got the heart back.
        assertEquals(1, server.store().find("users", "hash", "fan-2")!!.get("gHearts").asInt)
    }
}
