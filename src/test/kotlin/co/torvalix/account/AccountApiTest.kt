/*
 * Tests the account endpoints without Robolectric. Each test starts its own LocalServer and builds
 * Retrofit clients for three app interfaces over one OkHttp client. That client's interceptor adds
 * a bearer header from the mutable token field. logIn requests a code, reads it back from the
 * server's smsCodes records, binds the mobile number with it and keeps the returned token, so
 * later calls act as that user. The tests assert on the response fields and error codes and, where
 * needed, on records the server stored.
 */
package co.torvalix.account

import co.torvalix.lib.common.v2.bean.user.BindMobileRequest
import co.torvalix.lib.common.v2.bean.user.BindWeChatRequest
import co.torvalix.lib.common.v2.bean.user.CheckMessageCodeRequest
import co.torvalix.lib.common.v2.bean.user.MessageCodeRequest
import co.torvalix.lib.common.v2.bean.user.UnbindAccountRequest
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.MultipartBody
import unnamed.AppApi
import unnamed.UserCenterApi
import unnamed.UserInfoApi

/**
 * Log in and account binding through the app's UserCenterApi (as UserAccountRepository and
 * VerifyCodeRepository call it) against the local backend: a phone log-in needs the code the server
 * sent, and the duplicate / taken-number answers the screens branch on.
 */
class AccountApiTest {
    /**
     * Per instance rather than in a companion, so each test gets a fresh server with empty
     * records.
     */
    private lateinit var server: LocalServer
    private lateinit var api: UserCenterApi
    private lateinit var infoApi: UserInfoApi
    private lateinit var appApi: AppApi
    /**
     * Empty means no Authorization header. JUnit creates a new instance per test, so each test
     * starts unauthenticated until logIn sets this.
     */
    private var token = ""
    private val gson = Gson()

    @Before
    fun setUp() {
        server = LocalServer()
        // Port 0, as in AppTestBase's default, lets the server take any free port.
        server.start(0)
        // The interceptor reads token on every request, so a later logIn switches the identity of
        // every call made after it.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            if (token.isNotEmpty()) request.header("Authorization", "Bearer $token")
            chain.proceed(request.build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        api = retrofit.create(UserCenterApi::class.java)
        infoApi = retrofit.create(UserInfoApi::class.java)
        appApi = retrofit.create(AppApi::class.java)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Converts a request bean through a Gson tree so named keys can be dropped. For example,
     * passing "google" and "facebook" removes those keys from the JSON before it is sent.
     */
    private fun json(body: Any, vararg ignore: String): RequestBody {
        val tree = gson.toJsonTree(body).asJsonObject
        ignore.forEach { tree.remove(it) }
        return tree.toString().toRequestBody("application/json".toMediaType())
    }

    /**
     * Kotlin's last with a predicate returns the newest code recorded for this number, and throws
     * if the server sent that number no code.
     */
    private fun lastCode(number: String): String =
        server.store().list("smsCodes").last { it.get("mobileNumber").asString == number }.get("code").asString

    /**
     * Both steps must succeed: a nonzero errCode fails the assertion, and a missing data payload
     * throws at the !! operator.
     */
    private suspend fun logIn(country: String, number: String): String {
        assertEquals(0, api.sendMessageCode(json(MessageCodeRequest(country, number, "", 0))).errCode)
        // The code is read after the send, so lastCode picks the one just issued.
        val login = api.bindMobile(json(BindMobileRequest(country, number, lastCode(number)))).data!!
        token = login.apiToken
        return login.userHash
    }

    @Test
    fun phoneLogInWithTheSentCode() = runBlocking {
        assertEquals(0, api.sendMessageCode(json(MessageCodeRequest("86", "13800000001", "", 0))).errCode)
        // A wrong code is refused and binds nothing.
        val wrong = api.bindMobile(json(BindMobileRequest("86", "13800000001", "x")))
        assertNotEquals(0, wrong.errCode)
        assertNull(wrong.data)

        // The correct code is fetched only now; the refused attempt above must not have consumed
        // the pending code.
        val response = api.bindMobile(json(BindMobileRequest("86", "13800000001", lastCode("13800000001"))))
        assertEquals(0, response.errCode)
        val data = response.data!!
        assertTrue(data.userHash.isNotEmpty())
        assertTrue(data.apiToken.isNotEmpty())
        assertEquals("13800000001", data.accounts!!.mobile_number)
        assertEquals("86", data.accounts!!.mobile_country)

        // Logging in again with that number reaches the same user, in a new session.
        assertEquals(0, api.sendVoiceCode(json(MessageCodeRequest("86", "13800000001", "", 0))).errCode)
        // lastCode now returns the code from the voice send, since it is the newest record for
        // this number.
        val again = api.bindMobile(json(BindMobileRequest("86", "13800000001", lastCode("13800000001")))).data!!
        assertEquals(data.userHash, again.userHash)
        assertNotEquals(data.apiToken, again.apiToken)
        // last() is unfiltered here: the most recent smsCodes record overall, which is the voice
        // one just sent.
        assertEquals("voice", server.store().list("smsCodes").last().get("kind").asString)
    }

    @Test
    fun takenNumberAndDuplicateWeChatAreRefused() = runBlocking {
        logIn("86", "13800000002")
        // The same request object, with the same WeChat code, is reused for the second user, which
        // is what produces the duplicate answer.
        val wechat = BindWeChatRequest(2, "wx-code-a").apply { mode = 1 }
        assertEquals(0, api.bindWeChat(json(wechat)).errCode)

        // Replaces token, so the two refused calls below are made as the second user.
        logIn("86", "13800000003")
        // MessageCodeViewModel marks -402 as "number already bound"; UserAccountViewModel 900 as duplicate.
        assertEquals(-402, api.sendMessageCode(json(MessageCodeRequest("86", "13800000002", "", 1))).errCode)
        assertEquals(900, api.bindWeChat(json(wechat)).errCode)
    }

    @Test
    fun checkedCodeGivesOwnerTokenAndUnbindClearsOnlyTheNamedAccount() = runBlocking {
        val me = logIn("86", "13800000004")
        assertEquals(0, api.bindWeChat(json(BindWeChatRequest(2, "wx-code-b").apply { mode = 1 })).errCode)

        // The response is not checked; the call only makes the server issue a fresh code for
        // checkMessageCode.
        api.sendMessageCode(json(MessageCodeRequest("86", "13800000004", "", 0)))
        val check = api.checkMessageCode(json(CheckMessageCodeRequest("86", "13800000004", lastCode("13800000004"))))
        assertTrue(check.data!!.ownerToken!!.isNotEmpty())
        // A code that does not match is refused with a nonzero errCode.
        assertNotEquals(0, api.checkMessageCode(json(CheckMessageCodeRequest("86", "13800000004", "bad"))).errCode)

        // As submitUnbindWeChat sends it: the other two account fields are left out.
        val unbind = api.unbindAccounts(json(UnbindAccountRequest(me), "google", "facebook")).data!!
        // Only the WeChat field is cleared; the mobile binding made by logIn stays.
        assertEquals("", unbind.accounts!!.wechat)
        assertEquals("13800000004", unbind.accounts!!.mobile_number)
    }

    @Test
    fun newProfileIsKeptAndComesBackInUserInit() = runBlocking {
        val me = logIn("86", "13800000005")
        // The user has no profile yet: UserInitialViewModel reads this as "complete the profile".
        val before = appApi.getUserInit().data!!
        // The hash returned by logIn identifies the user that getUserInit reports.
        assertEquals(me, before.info.hash)
        assertEquals("", before.info.name)
        assertEquals("13800000005", before.init.accounts!!.mobile_number)

        // As UserPrepareViewModel.submitInfo sends it: empty fields are left out.
        val update = json(mapOf("gender" to 1, "name" to "Mei", "country" to "CN"))
        assertEquals("Mei", infoApi.updateUserInfo(update).data!!.name)
        // Both multipart parts reuse this three-byte body; the stored file's size of 3 below comes
        // from it.
        val jpeg = byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType())
        val upload = infoApi.uploadSmallAvatar(
            MultipartBody.Part.createFormData("imgThumb", "imgThumb.jpg", jpeg),
            MultipartBody.Part.createFormData("imgOrg", "a.jpg", jpeg)
        )
        assertEquals(0, upload.errCode)
        // The server stores the avatar under the user's hash.
        assertEquals(3, server.store().file("cdn/avatar/$me.jpg")!!.bytes.size)

        val after = appApi.getUserInit().data!!.info
        assertEquals("Mei", after.name)
        assertEquals("CN", after.country)
        // After the upload, avatarType reads 1.
        assertEquals(1, after.avatarType)
    }
}
