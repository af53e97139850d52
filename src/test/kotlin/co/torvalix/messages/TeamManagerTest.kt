package co.torvalix.messages

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.ui.message.chat.TeamManagerActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** F3: a captain's crew manager (PageUtils.openTeamManager): the crew and the pending applications from the server. */
class TeamManagerTest : MessagesTestBase() {
    @Test
    fun captainSeesCrewAndApplicants() {
        val captain = hashOf(8001)
        user(captain, "Captain Eight")
        user(hashOf(8002), "Crew Eight")
        user(hashOf(8003), "Applicant Eight")
        user(hashOf(8004), "Stranger Eight")
        server.store().insert("spaceMembers", JsonObject().apply { addProperty("space", captain); addProperty("user", hashOf(8002)) })
        server.store().insert("crewApplies", JsonObject().apply {
            addProperty("captain", captain); addProperty("user", hashOf(8003)); addProperty("gHearts", 1)
        })
        signIn(captain)

        val from = Robolectric.buildActivity(OpenerActivity::class.java).setup().get()
        PageUtils.openTeamManager(from, "en")
        val open = shadowOf(from).nextStartedActivity
        assertEquals(TeamManagerActivity::class.java.name, open.component!!.className)
        val page = Robolectric.buildActivity(TeamManagerActivity::class.java, open).setup().get().window.decorView
        awaitText(page, "Crew Eight")
        val shown = texts(page)
        assertTrue(shown.contains("Applicant Eight"))
        assertTrue(!shown.contains("Stranger Eight"))
        assertTrue(server.store().received().any { it.get("path").asString == "v2/captain/$captain/crews" })
    }
}
