/*
 * Calls the search and caption-review-lock repositories directly over HTTP against the local
 * backend, with no screen involved. setUp builds one Retrofit client whose interceptor adds the
 * current bearer token to every request; logIn replaces that token, so each call runs as whoever
 * logged in last. The tests therefore depend on the order of logIn calls: dialogs are written
 * straight into the server's store, while searches and lock changes go through the repositories as
 * the current user.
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
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.DialogApi
import unnamed.DialogReviewRepository
import unnamed.UserCenterApi
import unnamed.SearchRepository

/**
 * B10 search (SearchRepository, AppComponent's searchRepository()) against the local backend: a dialog is found by
 * its title on the mixed first page (kind 7, grouped by language) and on the dialogs page of its language; text that
 * matches nothing finds nothing. And the caption-review lock (DialogReviewLockViewModel's repository): a dialog
 * another reviewer holds is refused until that reviewer gives it back.
 */
class SearchAndReviewLockTest : AppTestBase() {
    private lateinit var search: SearchRepository
    private lateinit var reviews: DialogReviewRepository
    private lateinit var accounts: UserCenterApi
    /**
     * Empty until the first logIn; while empty, requests carry no Authorization header.
     */
    private var token = ""
    private val gson = Gson()

    @Before
    fun setUp() {
        // The interceptor reads token on each request, so a later logIn changes the identity of
        // calls made by repositories built here.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            if (token.isNotEmpty()) request.header("Authorization", "Bearer $token")
            chain.proceed(request.build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        accounts = retrofit.create(UserCenterApi::class.java)
        val dialogApi = retrofit.create(DialogApi::class.java)
        search = SearchRepository(dialogApi)
        reviews = DialogReviewRepository(dialogApi)
    }

    private fun json(body: Any) = gson.toJson(body).toRequestBody("application/json".toMediaType())

    /**
     * Logs in by text code: asks the server to send a code, reads that code from the store's
     * "smsCodes", binds the number with it and keeps the returned token for every later request.
     */
    private suspend fun logIn(number: String): String {
        accounts.sendMessageCode(json(MessageCodeRequest("86", number, "", 0)))
        // last picks the newest code for this number, because logging in again with the same
        // number adds another code.
        val code = server.store().list("smsCodes").last { it.get("mobileNumber").asString == number }.get("code").asString
        // data!! makes the test fail right here if the bind returns no login.
        val login = accounts.bindMobile(json(BindMobileRequest("86", number, code))).data!!
        token = login.apiToken
        return login.userHash
    }

    private fun addDialog(owner: String, title: String, lang: String): String {
        val dialog = JsonObject()
        // nanoTime gives each dialog a distinct hash, so several can be added in one test.
        dialog.addProperty("hash", "d" + System.nanoTime())
        dialog.addProperty("userHash", owner)
        dialog.addProperty("lang", lang)
        dialog.addProperty("title", title)
        server.store().insert("dialogs", dialog)
        return dialog.get("hash").asString
    }

    @Test
    fun dialogIsFoundByItsTitle() = runBlocking {
        val me = logIn("13800000021")
        val hash = addDialog(me, "The Cat on the Mat", "en")
        addDialog(me, "Morning coffee", "en")

        val sections = search.fetchSearch("cat", "").data?.list.orEmpty()
        // Only "The Cat on the Mat" contains "cat", so the kind-7 section holds one language group
        // with one dialog.
        val dialogs = sections.single { it.kind == 7 }.dialogSetList.orEmpty()
        assertEquals("en", dialogs.single().lang)
        assertEquals(listOf(hash), dialogs.single().list.map { it.hash })

        // Searching "CAT" finds the same dialog, so matching ignores case; with "ja" the language
        // filter leaves nothing.
        assertEquals(listOf(hash), search.searchDialog("CAT", "en", "").data?.list.orEmpty().map { it.hash })
        assertTrue(search.searchDialog("cat", "ja", "").data?.list.orEmpty().isEmpty())
        assertTrue(search.fetchSearch("zebra", "").data?.list.orEmpty().isEmpty())
    }

    /**
     * The order carries the test: reviewer 23 takes the lock, 24 is refused, 23 releases it, then
     * 24 succeeds.
     */
    @Test
    fun reviewLockedByAnotherReviewerIsRefused() = runBlocking {
        val owner = logIn("13800000022")
        val hash = addDialog(owner, "Review me", "en")

        // The owner is not a reviewer here; the lock is held by the account logged in last.
        logIn("13800000023")
        assertEquals(0, reviews.setReviewLock(hash, true).errCode)

        logIn("13800000024")
        // Any non-zero errCode counts as the refusal.
        assertNotEquals(0, reviews.setReviewLock(hash, true).errCode)

        logIn("13800000023")
        assertEquals(0, reviews.setReviewLock(hash, false).errCode)

        logIn("13800000024")
        assertEquals(0, reviews.setReviewLock(hash, true).errCode)
    }
}
