/*
 * Exercises the withdrawal endpoints over HTTP against a local server, with Retrofit clients for
 * the user-centre and assets APIs sharing one OkHttp client. Binding a mobile number yields the
 * API token. Checking a second SMS code yields an owner token, and the owner token binds a
 * withdrawal account on channel 6. UserTransactionRepository is then expected to give a withdrawal
 * token for channel 6 only, and exchange rates above zero.
 */
package co.torvalix.account

import co.torvalix.lib.common.v2.bean.user.BindMobileRequest
import co.torvalix.lib.common.v2.bean.user.CheckMessageCodeRequest
import co.torvalix.lib.common.v2.bean.user.MessageCodeRequest
import co.torvalix.stubs.server.LocalServer
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AssetsNetApi
import unnamed.UserCenterApi
import unnamed.UserTransactionRepository

/**
 * G4 withdrawal accounts as UserAssetsViewModel uses them (through UserTransactionRepository): the
 * withdrawal-page token is only given for a channel the user has bound, and the diamond exchange rate.
 */
class WithdrawApiTest {
    private lateinit var server: LocalServer
    private lateinit var api: UserCenterApi
    private lateinit var assets: AssetsNetApi
    /**
     * Empty until bindMobile returns. The interceptor reads it on every request, so calls made
     * before that go out without an Authorization header.
     */
    private var token = ""
    private val gson = Gson()

    @Before
    fun setUp() {
        server = LocalServer()
        // Port 0 lets the server pick a free port, and baseUrl() then reports the one chosen.
        server.start(0)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            if (token.isNotEmpty()) request.header("Authorization", "Bearer $token")
            chain.proceed(request.build())
        }.build()
        // Both API interfaces come from one Retrofit instance, so they share the base URL, the
        // Gson converter and the token interceptor.
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        api = retrofit.create(UserCenterApi::class.java)
        assets = retrofit.create(AssetsNetApi::class.java)
    }

    @After
    fun tearDown() = server.stop()

    private fun json(body: Any): RequestBody = gson.toJson(body).toRequestBody("application/json".toMediaType())

    /**
     * last with a predicate throws if no code was stored for the number. It takes the newest one,
     * so a code already used is not picked again.
     */
    private fun lastCode(number: String): String =
        server.store().list("smsCodes").last { it.get("mobileNumber").asString == number }.get("code").asString

    @Test
    fun tokenOnlyForABoundChannelAndTheRate() = runBlocking {
        api.sendMessageCode(json(MessageCodeRequest("86", "13800000011", "", 0)))
        // Setting token here makes every later call go out authenticated through the interceptor.
        token = api.bindMobile(json(BindMobileRequest("86", "13800000011", lastCode("13800000011")))).data!!.apiToken
        // A second code is sent and checked only to obtain the owner token that the account
        // binding needs.
        api.sendMessageCode(json(MessageCodeRequest("86", "13800000011", "", 0)))
        val owner = api.checkMessageCode(json(CheckMessageCodeRequest("86", "13800000011", lastCode("13800000011"))))
            .data!!.ownerToken!!
        // As BindWithdrawAccountFragment binds the CNY account (channel 6).
        val bind = json(mapOf("ownerToken" to owner, "channel" to 6, "account" to "pay@example.com"))
        // errCode 0 is the success the test expects from the binding call.
        assertEquals(0, assets.withdraw(bind).errCode)

        val repository = UserTransactionRepository(assets)
        // The repository is given the same assets client, so its calls carry the token too.
        val withdraw = repository.getWithdrawToken(6)
        assertEquals(0, withdraw.errCode)
        assertTrue(withdraw.data!!.withdrawToken!!.isNotEmpty())
        // The USD account (channel 7) was never bound.
        assertNotEquals(0, repository.getWithdrawToken(7).errCode)

        val rate = repository.getExchangeRate().data!!
        // Only positivity is checked, so the test does not rest on the server's actual rates.
        assertTrue(rate.USD > 0 && rate.RMB > 0 && rate.KRW > 0)
    }
}
