package co.torvalix.wallet

import android.content.Intent
import android.net.Uri
import co.torvalix.lib.common.v2.ui.common.WebOpenActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.main.AppMainActivity
import co.torvalix.user.v2.ui.assets.ReferralUserActivity
import co.torvalix.user.v2.ui.assets.ReferralUserBindActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * G8 referral: an invitation link opens the bind screen on the main page (WebOpenActivity "/ref" ->
 * notice -100 -> /v2_user/referral/bind/a); the inviter then claims the reward on the invite page.
 */
@Config(qualifiers = "w400dp-h1600dp")
class ReferralTest : WalletTestBase() {

    /** Opens the invitation link of [inviter] while the main page is up; answers the bind screen's intent. */
    private fun openInvitation(main: AppMainActivity, inviter: String): Intent {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("torvalix://app/ref?u=$inviter"))
        Robolectric.buildActivity(WebOpenActivity::class.java, link).setup()
        idle()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ReferralUserBindActivity::class.java.name, next.component!!.className)
        return next
    }

    @Test
    fun anInvitedUserAcceptsAndTheInviterClaimsTheReward() {
        val ann = signIn("Ann")
        val bob = signIn("Bob")
        val main = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()

        val bindController = Robolectric.buildActivity(ReferralUserBindActivity::class.java, openInvitation(main, ann)).setup()
        val bind = bindController.get()
        assertTrue(texts(bind).contains("Accept the invitation"))
        click(bind, "Accept")
        await("the bind") { bind.isFinishing }
        assertEquals("Invitation accepted", ShadowToast.getTextOfLatestToast())
        val referral = server.store().list("referrals").single { it.get("referee").asString == bob }
        assertEquals(ann, referral.get("referrer").asString)

        bindController.destroy()
        // A second invitation is refused: an account accepts one inviter only.
        val again = Robolectric.buildActivity(ReferralUserBindActivity::class.java, openInvitation(main, ann)).setup().get()
        click(again, "Accept")
        await("the refusal") { again.isFinishing }
        assertTrue(ShadowToast.showedToast("The invitation could not be accepted"))
        assertEquals(1, server.store().list("referrals").count { it.get("referee").asString == bob })

        switchTo(ann)
        val page = Robolectric.buildActivity(ReferralUserActivity::class.java).setup().get()
        await("the invited user") { texts(page).containsAll(listOf("Bob", "Assets claim")) }
        click(page, "Assets claim")
        await("the reward") { texts(page).contains("Assets claimed") }
        assertEquals(50, server.store().find("users", "hash", ann)!!.get("diamonds").asInt)
        assertEquals(3, referral.get("state").asInt)
    }
}
