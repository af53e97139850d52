package co.torvalix.messages

import co.torvalix.lib.common.v2.bean.message.PushCrew
import co.torvalix.lib.common.v2.bean.message.PushCrewFailed
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.ui.message.chat.CrewHistoryActivity
import co.torvalix.lib.common.v2.ui.message.chat.TeamManagerActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.view.View
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * F3: a captain's crew manager (PageUtils.openTeamManager): the crew and the pending applications from the server;
 * with two pending, the captain accepts one (a crew member now) and refuses the other (the yellow hearts paid go back).
 * A captain's crew list as others see it (CrewHistoryActivity), and its VIP-gated apply.
 */
class TeamManagerTest : MessagesTestBase() {
    @Test
    @Config(qualifiers = "h800dp")
    fun captainSeesCrewAndAnswersApplicants() {
        val captain = user("Captain Eight")
        val crew = user("Crew Eight")
        val applicant = user("Applicant Eight")
        user("Stranger Eight")
        val refused = user("Refused Eight")
        server.store().find("users", "hash", refused)!!.addProperty("gHearts", 0)
        server.store().insert("spaceMembers", JsonObject().apply { addProperty("space", captain); addProperty("user", crew) })
        for ((who, hearts) in listOf(applicant to 1, refused to 2)) server.store().insert("crewApplies", JsonObject().apply {
            addProperty("captain", captain); addProperty("user", who); addProperty("gHearts", hearts)
        })
        signIn(captain)

        val page = openManager()
        awaitText(page, "Refused Eight")
        val shown = texts(page)
        assertTrue(shown.containsAll(listOf("Crew Eight", "Applicant Eight")))
        assertTrue(!shown.contains("Stranger Eight"))
        assertTrue(server.store().received().any { it.get("path").asString == "v2/captain/$captain/crews" })

        // Each applicant's button asks about that applicant: confirm accepts the first, the other button refuses the
        // second, in the same visit.
        answer(page, "Applicant Eight", "Accept")
        await("accepted") { frames(page); server.store().filter("spaceMembers") { it.get("user").asString == applicant }.isNotEmpty() }
        answer(page, "Refused Eight", "Decline")
        await("refused") { frames(page); server.store().list("crewHistory").size == 2 }
        assertEquals(listOf(applicant to 1, refused to 0), server.store().received().filter { it.get("path").asString == "v2/crew/accept" }
            .map { it.getAsJsonObject("body").let { b -> b.get("crew").asString to b.get("accept").asInt } })
        assertTrue(server.store().filter("spaceMembers") { it.get("user").asString == refused }.isEmpty())
        assertEquals(2, server.store().find("users", "hash", refused)!!.get("gHearts").asInt)
        assertEquals(listOf(2, 3), server.store().list("crewHistory").map { it.get("kind").asInt })
    }

    @Test
    fun aCaptainIsWarnedOfAMemberWithoutGoldHearts() {
        val captain = user("Captain Ten")
        val crew = user("Crew Ten")
        server.store().insert("spaceMembers", JsonObject().apply {
            addProperty("space", captain); addProperty("user", crew); addProperty("lastLikeAt", System.currentTimeMillis() / 1000 - 13 * 24 * 3600)
        })
        signIn(captain)
        val page = openManager()
        // the warning explains its rule below its title
        await("the warning") { frames(page); windows().any { texts(it).contains("Members who go more than 12 days without sending gold hearts leave the crew.") } }
    }

    private fun openManager(): View {
        val from = Robolectric.buildActivity(OpenerActivity::class.java).setup().get()
        PageUtils.openTeamManager(from, "en")
        val open = shadowOf(from).nextStartedActivity
        assertEquals(TeamManagerActivity::class.java.name, open.component!!.className)
        return Robolectric.buildActivity(TeamManagerActivity::class.java, open).setup().get().window.decorView
    }

    /** Taps the apply button in [name]'s row and, in the dialog that asks, the button showing [choice]. */
    private fun answer(page: View, name: String, choice: String) {
        clickInRow(page, name)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("the dialog for $name shows ${texts(dialog.window!!.decorView)}", texts(dialog.window!!.decorView).contains(name))
        val buttons = ArrayList<View>()
        dialog.window!!.decorView.findViewsWithText(buttons, choice, View.FIND_VIEWS_WITH_TEXT)
        buttons.single().performClick()
        frames(page)
    }

    @Test
    fun aVisitorSeesACaptainsCrewAndApplyingNeedsVip() {
        val captain = user("Captain Nine")
        for (name in listOf("Crew Nine", "Crew Ten")) {
            server.store().insert("spaceMembers", JsonObject().apply { addProperty("space", captain); addProperty("user", user(name)) })
        }
        signIn(user("Visitor Nine"))

        // The crew list of a captain's space (its members icon, or a captain row), as PageUtils.openCrewHistory opens it.
        val from = Robolectric.buildActivity(OpenerActivity::class.java).setup().get()
        PageUtils.openCrewHistory(from, "en", captain, "Captain Nine")
        val open = shadowOf(from).nextStartedActivity
        assertEquals(CrewHistoryActivity::class.java.name, open.component!!.className)
        val list = Robolectric.buildActivity(CrewHistoryActivity::class.java, open).setup().get()
        val page = list.window.decorView
        awaitText(page, "Crew Ten")
        assertTrue(texts(page).containsAll(listOf("Captain Nine's English crew", "Crew Nine")))

        // Not a VIP: applying offers VIP first and sends nothing.
        click(page, "Got it")
        await("the VIP offer") { frames(page); list.supportFragmentManager.findFragmentByTag("VisitorsVipOpenDialog") != null }
        assertTrue(server.store().list("crewApplies").isEmpty())
    }

    @Test
    fun aFailedCrewPushCanBeSerialized() {
        ObjectOutputStream(ByteArrayOutputStream()).use { it.writeObject(PushCrewFailed("captain", "en", "team", PushCrew("Ann", "ann"), 1)) }
    }
}
