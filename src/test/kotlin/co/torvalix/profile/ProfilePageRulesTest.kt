/*
 * Drives the follow and report rules end to end. Each test signs up fresh users on the local
 * backend through app init, then calls the follow endpoint and the app's repositories. Each user
 * gets its own Retrofit, whose requests carry that user's bearer token. The follow test checks
 * both users' lists after a follow, and the followers list again after an unfollow. The report
 * test tries an empty reason, a keyed reason and a request with no token.
 */
package co.torvalix.profile

import co.torvalix.lib.common.v2.bean.user.AppInitRequest
import co.torvalix.AppTestBase
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AppApiFactory
import unnamed.JsonUtils
import unnamed.UserCenterApi
import unnamed.ReportApi
import unnamed.ReportRepository
import unnamed.UserApi
import unnamed.UserRequestRepository

/**
 * F7 / F6 / B9 rules through the app's repositories against the local backend: a follow shows on
 * the follower's "following" tab and on the followed user's "followers" tab, and goes away again on
 * unfollow; a report needs a reason and a signed-in reporter.
 */
class ProfilePageRulesTest : AppTestBase() {
    /**
     * One Gson converter, built from the app's own Gson setup, shared by the plain Retrofit and
     * every signed-in one so responses parse as the app parses them.
     */
    private val gson = GsonConverterFactory.create(JsonUtils.INSTANCE.createGson())

    /**
     * A signed-up user: its hash as the server returned it, and a Retrofit that sends its token.
     */
    private class Account(val hash: String, val retrofit: Retrofit)

    /**
     * Asks the server for a new user through appInit on a Retrofit without a token. It then builds
     * a second Retrofit whose OkHttp interceptor adds "Authorization: Bearer <apiToken>" to every
     * request. The data!! fails the test at once if init returns no data.
     */
    private fun signUp(): Account {
        val plain = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(gson).build()
        val init = runBlocking { AppApiFactory.create(plain).appInit(AppInitRequest()) }.data!!
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + init.apiToken).build())
        }.build()
        return Account(init.userHash, Retrofit.Builder().baseUrl(server.baseUrl()).client(client).addConverterFactory(gson).build())
    }

    /**
     * Sends the flag as a raw JSON body, 1 to follow and 0 to unfollow, and returns the response
     * so the caller can check errCode.
     */
    private fun follow(a: Account, target: String, follow: Int) = runBlocking {
        val body = "{\"follow\":$follow}".toRequestBody("application/json".toMediaType())
        a.retrofit.create(UserApi::class.java).followUser(target, body)
    }

    /**
     * A new repository over the account's user-center API: fetchStatus reads the following list
     * and fetchUpdates the followers list, each called here with an empty second argument.
     */
    private fun pages(a: Account) = UserRequestRepository(a.retrofit.create(UserCenterApi::class.java))

    @Test
    fun aFollowShowsOnBothUsersTabsUntilUnfollowed() = runBlocking {
        val fan = signUp()
        val star = signUp()

        assertEquals(0, follow(fan, star.hash, 1).errCode)
        // Comparing the whole list, not just membership, also fails on a duplicate entry or an
        // extra user.
        val following = pages(fan).fetchStatus(fan.hash, "").data!!.list!!
        assertEquals(listOf(star.hash), following.map { it.hash })
        val followers = pages(star).fetchUpdates(star.hash, "").data!!.list!!
        assertEquals(listOf(fan.hash), followers.map { it.hash })

        // Unfollowing with 0 must leave the star's followers list empty again.
        assertEquals(0, follow(fan, star.hash, 0).errCode)
        assertTrue(pages(star).fetchUpdates(star.hash, "").data!!.list!!.isEmpty())
    }

    @Test
    fun aReportNeedsAReasonAndAReporter() = runBlocking {
        val reporter = signUp()
        val target = signUp()
        val reports = ReportRepository(reporter.retrofit.create(ReportApi::class.java))

        // An empty message with no reasonKey is refused with errCode 1; the same target with
        // reasonKey "spam" is accepted with 0.
        assertEquals(1, reports.commitReport(mapOf("context" to "user", "hash" to target.hash, "message" to "")).errCode)
        assertEquals(0, reports.commitReport(mapOf("context" to "user", "hash" to target.hash, "reasonKey" to "spam")).errCode)

        // No interceptor here, so the report goes without the Authorization header and is expected
        // back with errCode 99.
        val anonymous = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(gson).build()
        val refused = ReportRepository(anonymous.create(ReportApi::class.java))
            .commitReport(mapOf("context" to "user", "hash" to target.hash, "reasonKey" to "spam"))
        assertEquals(99, refused.errCode)
    }
}
