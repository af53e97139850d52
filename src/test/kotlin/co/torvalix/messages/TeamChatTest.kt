package co.torvalix.messages

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.assist.message.ChatEngine
import co.torvalix.lib.common.v2.ui.message.chat.activity.ChatTeamActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import co.torvalix.lib.common.v2.bean.message.ChatTeamSettingSkipData
import co.torvalix.lib.common.v2.ui.message.chat.ChatTeamSettingActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * F3: a captain's crew space (team chat) opened through PageUtils.openChatTeam. A crew member's messages show
 * in the space (one's own on the right, the others' on the left) and go to its team in the chat service; a
 * visitor who is not in the crew gets no input.
 * The captain mentions a member ("@" lists the crew). The space's settings (ChatTeamSettingActivity): the captain's
 * welcome text and pin, a member's notices and quitting.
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
        val captain = user("Captain Four")
        val me = user("Me Four")
        val visitor = user("Visitor Four")
        crew(captain, captain)
        crew(captain, me)

        // A visitor sees the space but has nothing to type into.
        signIn(visitor)
        startChat()
        val seen = openSpace(captain).window.decorView
        awaitText(seen, "Crew chat")
        assertTrue(runCatching { editText(seen) }.isFailure)

        signIn(captain)
        startChat()
        val captains = openSpace(captain).window.decorView
        await("the captain's input") { frames(captains); runCatching { editText(captains) }.isSuccess }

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
        assertTrue(onRight(screen, "Hi crew"))

        // The other member sees them on the left, and the answer on the right.
        signIn(captain)
        startChat()
        val back = openSpace(captain).window.decorView
        awaitText(back, "Who calls tonight?")
        assertFalse(onRight(back, "Who calls tonight?"))
        editText(back).setText("I do")
        frames(back)
        click(back, "send")
        awaitText(back, "I do")
        assertTrue(onRight(back, "I do"))
        assertFalse(onRight(back, "Hi crew"))

        // The space came from the server; the messages went to the space's team in the chat service.
        assertTrue(server.store().received().any { it.get("path").asString == "v2/user/$captain/space" })
        val team = ChatEngine.queryRecentContacts(null).single { it.contactId == "team-$captain" }
        assertEquals("I do", team.content)
    }

    @Test
    fun theCaptainMentionsACrewMember() {
        val captain = user("Captain Six")
        val first = user("Crew Six")
        val second = user("Crew Seven")
        crew(captain, captain)
        crew(captain, first)
        crew(captain, second)
        signIn(captain)
        startChat()

        // In the captain's own space, a typed "@" lists the crew to mention (from the server); picking one writes the mention.
        val screen = openSpace(captain).window.decorView
        await("the input") { frames(screen); runCatching { editText(screen) }.isSuccess }
        val input = editText(screen)
        input.text.append("@")
        await("the crew to mention") { frames(screen); shows(screen, "Crew Seven") || shows(dialogRoot(), "Crew Seven") }
        val list = if (shows(screen, "Crew Seven")) screen else dialogRoot()
        assertTrue(shows(list, "Crew Six"))
        click(list, "Crew Seven")
        assertEquals("@Crew Seven ", input.text.toString())
        input.text.append("see you at eight")
        frames(screen)
        click(screen, "send")
        awaitText(screen, "@Crew Seven see you at eight")

        // The mention went to the team in the markup that names the member; the list of members came from the server.
        val team = ChatEngine.queryRecentContacts(null).single { it.contactId == "team-$captain" }
        assertEquals("{@$second|Crew Seven@} see you at eight", team.content)
        assertTrue(server.store().received().any { it.get("path").asString == "v2/user/$captain/space/usersToMention" })
    }

    private fun dialogRoot(): View = ShadowDialog.getLatestDialog()?.window?.decorView ?: View(RuntimeEnvironment.getApplication())

    /** The settings screen as the space's "more" button opens it (ChatTeamActivity.launchChatTeamSetting's extras). */
    private fun openSettings(captain: String, self: Boolean, crew: Int, welcome: String = ""): ChatTeamSettingActivity {
        val data = ChatTeamSettingSkipData("team-$captain", captain, self).apply {
            amICrew = crew; lang = "en"; isCaptain = self; welcomeText = welcome
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatTeamSettingActivity::class.java).putExtra("ENTER_DATA", data)
        return Robolectric.buildActivity(ChatTeamSettingActivity::class.java, intent).setup().get()
    }

    @Test
    fun captainSetsTheSpaceCrewMemberSetsNoticesAndQuits() {
        val captain = user("Captain Five")
        val me = user("Me Five")
        crew(captain, captain)
        crew(captain, me)

        // The captain writes the welcome text (the dialog saves it) and pins the space.
        signIn(captain)
        val mine = openSettings(captain, true, 0).window.decorView
        awaitText(mine, "No welcome message yet")
        click(mine, "No welcome message yet")
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        type(dialog, "Welcome aboard")
        click(dialog, "Save")
        await("welcome kept") { frames(mine); server.store().find("spaces", "userHash", captain)?.get("welcome")?.asString == "Welcome aboard" }
        awaitText(mine, "Welcome aboard")
        switches(mine)[1].performClick()
        await("pinned") { frames(mine); prefsOf(captain, captain)?.get("pinned")?.asInt == 1 }

        // A crew member only reads the welcome text, picks the captain's messages only, then leaves the crew.
        signIn(me)
        val settings = openSettings(captain, false, 2, "Welcome aboard")
        val screen = settings.window.decorView
        awaitText(screen, "Welcome aboard")
        click(screen, "Only the captain's messages")
        await("notices") { frames(screen); prefsOf(captain, me)?.get("pushFilter")?.asInt == 1 }
        click(screen, "Dismiss crew")
        val ok = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(ok, "OK", View.FIND_VIEWS_WITH_TEXT)
        ok.single().performClick()
        await("quit") { frames(screen); settings.isFinishing }
        assertTrue(server.store().filter("spaceMembers") { it.get("user").asString == me }.isEmpty())
        assertEquals(0, (shadowOf(settings).resultIntent.getSerializableExtra("ENTER_DATA") as ChatTeamSettingSkipData).amICrew)
    }

    private fun prefsOf(captain: String, user: String) =
        server.store().filter("spacePrefs") { it.get("space").asString == captain && it.get("user").asString == user }.firstOrNull()

    private fun switches(root: View): List<SwitchCompat> = when (root) {
        is SwitchCompat -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { switches(root.getChildAt(it)) }
        else -> emptyList()
    }
}
