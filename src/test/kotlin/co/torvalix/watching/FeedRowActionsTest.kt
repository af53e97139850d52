/*
 * The tests call the real HTTP APIs through Retrofit against the local server and sign in the way
 * a phone user does. They then call the repository's pin, privacy and delete methods and read the
 * stored dialog record to see the change. One OkHttp interceptor adds the current bearer token to
 * every request. Because of that, each logIn call switches the identity used by the calls that
 * follow it.
 */
package co.torvalix.watching

import co.torvalix.lib.common.v2.bean.user.BindMobileRequest
import co.torvalix.lib.common.v2.bean.user.MessageCodeRequest
import co.torvalix.AppTestBase
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.DialogApi
import unnamed.LocalRepository
import unnamed.NetApi
import unnamed.UserCenterApi

/**
 * A feed row's own actions (FeedViewModel over LocalRepository, AppComponent's feedRepository())
 * against the local backend: pinning one's dialog to the top of one's page and taking it down,
 * its privacy, deleting it — and a stranger may not pin someone else's dialog.
 */
class FeedRowActionsTest : AppTestBase() {
    private lateinit var repository: LocalRepository
    private lateinit var accounts: UserCenterApi
    /**
     * Empty until logIn runs; while it is empty, requests go out with no Authorization header.
     */
    private var token = ""
    private val gson = Gson()

    @Before
    fun setUp() {
        // The interceptor reads token on each request, so a later logIn changes the user for every
        // client built here.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            if (token.isNotEmpty()) request.header("Authorization", "Bearer $token")
            chain.proceed(request.build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        accounts = retrofit.create(UserCenterApi::class.java)
        // The repository and the account API share one Retrofit, so they share the token.
        repository = LocalRepository(retrofit.create(NetApi::class.java), retrofit.create(DialogApi::class.java))
    }

    private fun json(body: Any) = gson.toJson(body).toRequestBody("application/json".toMediaType())

    /**
     * The SMS code is taken from the server store rather than a message. bindMobile's data is
     * unwrapped with !!, so a failed login throws at once. The login's token is stored for later
     * calls.
     */
    private suspend fun logIn(number: String): String {
        accounts.sendMessageCode(json(MessageCodeRequest("86", number, "", 0)))
        // last() takes the newest code stored for this number.
        val code = server.store().list("smsCodes").last { it.get("mobileNumber").asString == number }.get("code").asString
        val login = accounts.bindMobile(json(BindMobileRequest("86", number, code))).data!!
        token = login.apiToken
        return login.userHash
    }

    private fun addDialog(owner: String): String {
        val dialog = JsonObject()
        // nanoTime gives each dialog its own hash within a run.
        dialog.addProperty("hash", "d" + System.nanoTime())
        dialog.addProperty("userHash", owner)
        dialog.addProperty("lang", "en")
        server.store().insert("dialogs", dialog)
        return dialog.get("hash").asString
    }

    /**
     * Throws if the record is missing, so a removed record fails the test.
     */
    private fun dialog(hash: String) = server.store().find("dialogs", "hash", hash)!!

    @Test
    fun pinPrivacyAndDeleteOwnDialog() = runBlocking {
        val me = logIn("13800000011")
        val hash = addDialog(me)

        // errCode 0 is success; the second flag set to true stores pinned 1, and false stores 0.
        assertEquals(0, repository.pinToTop(true, true, hash).errCode)
        assertEquals(1, dialog(hash).get("pinned").asInt)
        assertEquals(0, repository.pinToTop(true, false, hash).errCode)
        assertEquals(0, dialog(hash).get("pinned").asInt)

        assertEquals(0, repository.setPrivacy(hash, mapOf("privacy" to 1)).errCode)
        assertEquals(1, dialog(hash).get("privacy").asInt)

        // Deletion is seen as a "deleted" field added to the record; the record itself stays in
        // the store.
        assertFalse(dialog(hash).has("deleted"))
        assertEquals(0, repository.delete(true, hash, me).errCode)
        assertTrue(dialog(hash).has("deleted"))
    }

    @Test
    fun strangerCannotPinSomeoneElsesDialog() = runBlocking {
        val owner = logIn("13800000012")
        val hash = addDialog(owner)
        // A third login replaces the token, so the pin attempt below is sent as a user who does
        // not own the dialog.
        logIn("13800000013")

        assertNotEquals(0, repository.pinToTop(true, true, hash).errCode)
        // The refused pin must not even add a "pinned" field.
        assertFalse(dialog(hash).has("pinned"))
    }
}
