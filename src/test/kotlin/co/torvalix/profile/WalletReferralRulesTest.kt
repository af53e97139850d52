/*
 * Checks referral and recharge rules against a LocalServer started fresh for each test. signUp
 * creates a user through appInit and returns its hash with a Retrofit that adds its bearer token.
 * assets builds a UserAssetsRepository from three APIs on that Retrofit. The referral tests bind
 * invitees, claim rewards and look up an invitation code. The recharge test creates an order and
 * verifies it without any payment.
 */
package co.torvalix.profile

import co.torvalix.lib.common.v2.bean.user.AppInitRequest
import co.torvalix.stubs.server.LocalServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AppApiFactory
import unnamed.AssetsNetApi
import unnamed.JsonUtils
import unnamed.RechargeRepository
import unnamed.UserAssetsRepository
import unnamed.UserCenterApi
import unnamed.UserPresentApi

/**
 * Rules of G5/G6/G8 through the app's repositories against the local backend: an invitation is
 * bound once and its reward claimed once; a pasted invitation code names its inviter only while the
 * user may still bind; a recharge order stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletReferralRulesTest {
    private lateinit var server: LocalServer
    /**
     * Gson converter from the app's own setup, shared by every Retrofit built here.
     */
    private val gson = GsonConverterFactory.create(JsonUtils.INSTANCE.createGson())

    private class Account(val hash: String, val retrofit: Retrofit)

    private fun signUp(): Account {
        val plain = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(gson).build()
        val init = runBlocking { AppApiFactory.create(plain).appInit(AppInitRequest()) }.data!!
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + init.apiToken).build())
        }.build()
        return Account(init.userHash, Retrofit.Builder().baseUrl(server.baseUrl()).client(client).addConverterFactory(gson).build())
    }

    /**
     * A new repository for each call, over the account's user-center, assets and present APIs.
     */
    private fun assets(a: Account) = UserAssetsRepository(
        a.retrofit.create(UserCenterApi::class.java), a.retrofit.create(AssetsNetApi::class.java),
        a.retrofit.create(UserPresentApi::class.java)
    )

    @Before
    fun setUp() {
        server = LocalServer()
        server.start(0)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun invitationIsBoundOnceAndItsRewardClaimedOnce() = runBlocking {
        val inviter = signUp()
        val invitee = signUp()

        // The first bind of the invitee to the inviter succeeds with 0.
        assertEquals(0, assets(invitee).bind(inviter.hash).errCode)
        // A second bind and binding oneself are refused.
        assertEquals(1, assets(invitee).bind(inviter.hash).errCode)
        assertEquals(1, assets(inviter).bind(inviter.hash).errCode)

        // After the bind the inviter has one claimable reward, and the referral list shows the
        // invitee first with state 1.
        val home = assets(inviter).getUserAssetsHome().data!!
        assertEquals(1, home.referralClaimable)
        val listed = assets(inviter).fetchReferrals("").data!!
        assertEquals(invitee.hash, listed.list!![0].hash)
        assertEquals(1, listed.list!![0].state)

        // Claiming the same invitee twice gives 0, then 1. The diamonds check then expects exactly
        // referralReward, which holds only if the new inviter started with no diamonds.
        assertEquals(0, assets(inviter).claim(invitee.hash).errCode)
        assertEquals(1, assets(inviter).claim(invitee.hash).errCode)
        assertEquals(home.referralReward, assets(inviter).getUserAssetsHome().data!!.diamonds)
    }

    @Test
    fun invitationCodeNamesItsInviterWhileTheUserMayBind() = runBlocking {
        val inviter = signUp()
        val invitee = signUp()
        // Sets the inviter's code on the store's user record, so the lookup below can find it.
        server.store().find("users", "hash", inviter.hash).addProperty("refCode", "ABC234Q")

        val found = assets(invitee).queryReferralCode("ABC234Q")
        assertEquals(0, found.errCode)
        assertEquals(inviter.hash, found.data!!.referrer!!.hash)
        // State is 1 while the invitee is unbound; after the bind below, the same code returns
        // state 0.
        assertEquals(1, found.data!!.state)
        // An unknown code is refused; once bound, the code no longer offers a bind.
        assertEquals(1, assets(invitee).queryReferralCode("ZZZ999Q").errCode)
        assertEquals(0, assets(invitee).bind(inviter.hash).errCode)
        assertEquals(0, assets(invitee).queryReferralCode("ABC234Q").data!!.state)
    }

    @Test
    fun rechargeOrderStaysUnpaid() = runBlocking {
        val user = signUp()
        val recharge = RechargeRepository(user.retrofit.create(AssetsNetApi::class.java))

        // A known product id gives an order with a non-empty receipt; the last line shows that an
        // unknown id is refused with 1.
        val order = recharge.getWeChatPayOrder("points_60", false)
        assertEquals(0, order.errCode)
        val receipt = order.data!!.receipt
        assertTrue(receipt.isNotEmpty())
        // No payment reaches the server, so the order keeps waiting (1) and no points arrive.
        val verify = recharge.verifyWeChatPayOrder(receipt).data!!
        // Verifying the unpaid order gives state 1 and 0 points.
        assertEquals(1, verify.state)
        assertEquals(0, verify.points)
        assertEquals(1, recharge.getWeChatPayOrder("no-such-product", false).errCode)
    }
}
