/*
 * Covers binding an invitee to an inviter and what the inviter then sees, all checked against the
 * local server's referrals list. openInvitation fires a deep link into WebOpenActivity while
 * AppMainActivity is up. It returns the intent that the main activity started for
 * ReferralUserBindActivity, which the tests replay into a real activity. Each signIn makes a new
 * user and switchTo returns the app to an earlier one, so the last signed-in user is the one
 * acting. Inserted dialogs and a refCode seeded on a user record feed the share and wallet-code
 * cases.
 */
package co.torvalix.wallet

import android.content.Intent
import android.net.Uri
import co.torvalix.lib.common.v2.ui.common.WebOpenActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.main.AppMainActivity
import co.torvalix.user.v2.ui.assets.ReferralUserActivity
import co.torvalix.user.v2.ui.assets.ReferralUserBindActivity
import co.torvalix.lib.common.v2.bean.common.ShareDialogCommonSkipData
import co.torvalix.lib.common.v2.ui.dialog.dialog.share.ShareDialogToChatActivity
import com.google.gson.JsonObject
import co.torvalix.lib.common.v2.ui.activity.AssetsActivity
import co.torvalix.lib.common.v2.viewmodel.common.ReferralViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * G8 referral: an invitation link opens the bind screen on the main page (WebOpenActivity "/ref" ->
 * notice -100 -> /v2_user/referral/bind/a); the inviter then claims the reward on the invite page,
 * which also offers the inviter's own dialogs to share; or the invitation code is entered in the wallet.
 */
@Config(qualifiers = "w400dp-h1600dp")
class ReferralTest : WalletTestBase() {

    /** Opens the invitation link of [inviter] while the main page is up; answers the bind screen's intent. */
    private fun openInvitation(main: AppMainActivity, inviter: String): Intent {
        // The inviter's user hash goes in the link's u query parameter.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("torvalix://app/ref?u=$inviter"))
        // The controller is not kept; only the activity it makes the main page start matters.
        Robolectric.buildActivity(WebOpenActivity::class.java, link).setup()
        idle()
        // The bind screen is expected on the main activity's queue, not on the link activity's.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ReferralUserBindActivity::class.java.name, next.component!!.className)
        return next
    }

    @Test
    fun anInvitedUserAcceptsAndTheInviterClaimsTheReward() {
        val ann = signIn("Ann")
        // Bob is signed in last, so Bob is the current user who accepts Ann's invitation.
        val bob = signIn("Bob")
        val main = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()

        // The controller is kept so the first bind screen can be destroyed before the second one
        // is built.
        val bindController = Robolectric.buildActivity(ReferralUserBindActivity::class.java, openInvitation(main, ann)).setup()
        val bind = bindController.get()
        assertTrue(texts(bind).contains("Accept the invitation"))
        click(bind, "Accept")
        await("the bind") { bind.isFinishing }
        assertEquals("Invitation accepted", ShadowToast.getTextOfLatestToast())
        // single fails unless exactly one referral names Bob as referee.
        val referral = server.store().list("referrals").single { it.get("referee").asString == bob }
        assertEquals(ann, referral.get("referrer").asString)

        // The first bind screen is torn down so it plays no part in the second attempt.
        bindController.destroy()
        // A second invitation is refused: an account accepts one inviter only.
        val again = Robolectric.buildActivity(ReferralUserBindActivity::class.java, openInvitation(main, ann)).setup().get()
        click(again, "Accept")
        await("the refusal") { again.isFinishing }
        // showedToast matches any toast shown so far, not only the latest.
        assertTrue(ShadowToast.showedToast("The invitation could not be accepted"))
        // The refused second accept leaves Bob with one referral, not two.
        assertEquals(1, server.store().list("referrals").count { it.get("referee").asString == bob })

        // Ann's saved token and hash are restored, so requests from here on act as the inviter.
        switchTo(ann)
        val page = Robolectric.buildActivity(ReferralUserActivity::class.java).setup().get()
        await("the invited user") { texts(page).containsAll(listOf("Bob", "Claim")) }
        click(page, "Claim")
        await("the reward") { texts(page).contains("Claimed") }
        // Ann signed up with the default of 0 diamonds, so 50 is exactly the reward.
        assertEquals(50, server.store().find("users", "hash", ann)!!.get("diamonds").asInt)
        // The referral object was fetched before the claim, so reading its state afterwards relies
        // on the store updating that same object in place.
        assertEquals(3, referral.get("state").asInt)
    }

    @Test
    fun theInvitePageSharesOnesOwnDialogsToChat() {
        val ann = signIn("Ann")
        // Each dialog is inserted straight into the store, and insert returns the row with the
        // hash the server gave it.
        val hashes = listOf("Ordering coffee", "At the station").map { title ->
            val dialog = JsonObject()
            dialog.addProperty("user", ann)
            dialog.addProperty("title", title)
            dialog.addProperty("translation", "$title (zh)")
            dialog.addProperty("mediaType", 1)
            server.store().insert("dialogs", dialog).get("hash").asString
        }
        val page = Robolectric.buildActivity(ReferralUserActivity::class.java).setup().get()
        await("the dialogs to share") { texts(page).containsAll(listOf("Ordering coffee", "At the station")) }

        // nth = 1 taps the second "Share", which belongs to the second dialog, matching hashes[1]
        // below.
        click(page, "Share", 1)
        click(page, "Send to a friend")
        val chat = shadowOf(page).nextStartedActivity
        assertEquals(ShareDialogToChatActivity::class.java.name, chat.component!!.className)
        assertEquals(hashes[1], (chat.getSerializableExtra("ENTER_DATA") as ShareDialogCommonSkipData).dialogHash)
    }

    @Test
    fun anInvitationCodeIsEnteredInTheWallet() {
        val ann = signIn("Ann")
        // Ann's code is set on her server record before Bob signs in and types it.
        server.store().find("users", "hash", ann)!!.addProperty("refCode", "ABC234Q")
        val bob = signIn("Bob")
        val wallet = Robolectric.buildActivity(AssetsActivity::class.java).setup().get()
        await("the wallet") { texts(wallet).contains("I have an invitation code") }

        // A mistyped code names no inviter.
        click(wallet, "I have an invitation code")
        // Types a code no user record holds, so the server finds no inviter.
        type(wallet, "ZZZ999Q")
        click(wallet, "OK")
        await("the refusal") { ShadowToast.getTextOfLatestToast() == "invitation code not found" }
        // Looks up the ReferralViewModel in the wallet activity's ViewModelStore. If the screen
        // held none, a new one would be made with a null error and this check would fail.
        val referralModel = ViewModelProvider(wallet)[ReferralViewModel::class.java]
        assertEquals("the refusal reaches the screen's error state", "invitation code not found", referralModel.error.value?.errText)
        // The code input is gone after the refusal, so the second attempt must reopen it.
        assertFalse(texts(wallet).contains("Enter an invitation code"))

        click(wallet, "I have an invitation code")
        type(wallet, "ABC234Q")
        click(wallet, "OK")
        await("the bind") { server.store().list("referrals").any { it.get("referee").asString == bob } }
        val referral = server.store().list("referrals").single { it.get("referee").asString == bob }
        assertEquals(ann, referral.get("referrer").asString)
        // received() logs every request the server got; the last bind request must carry the typed
        // code in its body.
        val sent = server.store().received().last { it.get("path").asString == "v2/user/referral/bind" }
        assertEquals("ABC234Q", sent.getAsJsonObject("body").get("refCode").asString)
    }
}
