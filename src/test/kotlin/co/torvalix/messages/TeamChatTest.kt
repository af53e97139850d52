package co.torvalix.messages

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.assist.message.ChatEngine
import co.torvalix.lib.common.v2.ui.message.chat.activity.ChatTeamActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * F3: a captain's crew space (team chat) opened through PageUtils.openChatTeam. A crew member's messages show
 * in the space and go to its team in the chat service; a visitor who is not in the crew gets no input.
 */
class TeamChatTest : MessagesTestBase() {

    private fun openSpace(captain: String): ChatTeamActivity {
        val from = Robolectric.buildActivity(OpenerActivity::class.java).setup().get()
        PageUtils.openChatTeam(from, captain, "en", 1)
        val open = shadowOf(from).nextStartedActivity
        assertEquals(ChatTeamActivity::class.java.name, open.component!!.className)
        return Robolectric.buildActivity(ChatTeamActivity::class.java, open).setup().get()
    }

    private fun crew(captain: String, member: String) {
        val record = JsonObject()
        record.addProperty("space", captain)
        record.addProperty("user", member)
        server.store().insert("spaceMembers", record)
    }

    @Test
    fun crewMemberChatsVisitorCannot() {
        val captain = hashOf(4001)
        val me = hashOf(4002)
        val visitor = hashOf(4003)
        user(captain, "Captain Four")
        user(me, "Me Four")
        user(visitor, "Visitor Four")
        crew(captain, captain)
        crew(captain, me)

        // A visitor sees the space but has nothing to type into.
        signIn(visitor)
        startChat()
        val seen = openSpace(captain).window.decorView
        awaitText(seen, "Chat group")
        assertTrue(runCatching { editText(seen) }.isFailure)

        signIn(me)
        startChat()
        val screen = openSpace(captain).window.decorView
        await("the crew input") { frames(screen); runCatching { editText(screen) }.isSuccess }
        editText(screen).setText("Hi crew")
        frames(screen)
        click(screen, "send")
        awaitText(screen, "Hi crew")
        editText(screen).setText("Who calls tonight?")
        frames(screen)
        click(screen, "send")
        awaitText(screen, "Who calls tonight?")
        assertTrue(texts(screen).contains("Hi crew"))

        // The space came from the server; the messages went to the space's team in the chat service.
        assertTrue(server.store().received().any { it.get("path").asString == "v2/user/$captain/space" })
        val team = ChatEngine.queryRecentContacts(null).single { it.contactId == "team-$captain" }
        assertEquals("Who calls tonight?", team.content)
    }
}
