package co.torvalix.messages

import android.content.Intent
import co.torvalix.lib.common.v2.bean.message.NotiGroupsItem
import co.torvalix.lib.common.v2.ui.dialog.dialog.main.AppMainActivity
import co.torvalix.lib.common.v2.ui.message.NoticeEntranceActivity
import co.torvalix.lib.common.v2.ui.activity.SupportActivity
import co.torvalix.lib.common.v2.ui.message.notice.NotiSubActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import co.torvalix.lib.common.v2.ui.message.chat.ChatRoomActivity
import co.torvalix.lib.common.v2.ui.message.chat.activity.ChatTeamActivity
import android.view.View
import android.view.ViewGroup
import co.torvalix.lib.common.v2.assist.TorvalixAccountManage
import co.torvalix.lib.common.v2.ui.message.chat.TeamManagerActivity
import com.google.gson.Gson
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * F1: the notices tab (main screen tab 3) lists the user's notice groups from the server; a group's page lists its notices,
 * a present's notice can be thanked (the sender is told), "read all" marks the group read, and the support group
 * opens the support chat. The conversations page lists my crew spaces and chats and opens them. A push arriving
 * while the app is up pops over it, and tapping it opens its page.
 */
class NoticesTabTest : MessagesTestBase() {

    private fun notice(user: String, group: String, content: String, from: String, present: Boolean, at: Long): JsonObject {
        val notice = JsonObject()
        notice.addProperty("user", user)
        notice.addProperty("group", group)
        notice.addProperty("title", if (present) "Present" else "News")
        notice.addProperty("content", content)
        notice.addProperty("opponentHash", from)
        notice.addProperty("timestamp", at)
        notice.addProperty("unread", 1)
        if (present) notice.addProperty("present", 1)
        return server.store().insert("notices", notice)
    }

    @Test
    fun groupsThenThankAPresentAndReadAll() {
        val me = user("Me")
        val fan = user("Fan One")
        val first = notice(me, "gift", "Fan One sent you 5 diamonds", fan, true, 1_700_000_000)
        notice(me, "gift", "Fan Two sent you 3 diamonds", user("Fan Two"), true, 1_700_000_100)
        notice(me, "system", "Welcome aboard", "", false, 1_700_000_050)
        signIn(me)

        // The main screen's "Message" tab: the groups with their latest notice.
        val main = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        val tab = main.window.decorView
        click(tab, "Message")
        awaitText(tab, "Gifts")
        assertTrue(texts(tab).containsAll(listOf("Support", "System", "Welcome aboard", "Fan Two sent you 3 diamonds")))

        click(tab, "Gifts")
        val open = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(NotiSubActivity::class.java.name, open.component!!.className)
        assertEquals("gift", (open.getSerializableExtra("data") as NotiGroupsItem).group)

        val page = Robolectric.buildActivity(NotiSubActivity::class.java, open).setup().get()
        val list = page.window.decorView
        awaitText(list, "Fan One sent you 5 diamonds")
        assertTrue(texts(list).contains("Fan Two sent you 3 diamonds"))

        // Thank Fan One: the button turns into the "reacted" label and Fan One is told.
        clickInRow(list, "Fan One sent you 5 diamonds")
        await("thanked") { frames(list); first.get("thanked")?.asInt == 1 }
        awaitText(list, "reacted to your post")
        assertEquals(0, first.get("unread").asInt)
        val told = server.store().filter("notices") { it.get("user").asString == fan }.single()
        assertEquals("Me thanked you for your present", told.get("content").asString)

        click(list, "Mark all as read")
        await("all read") { frames(list); page.isFinishing }
        assertTrue(server.store().filter("notices") { it.get("user").asString == me && it.get("group").asString == "gift" }
            .all { it.get("unread").asInt == 0 })
        assertEquals(1, server.store().filter("notices") { it.get("user").asString == me && it.get("unread").asInt == 1 }.size)

        // The support group opens the support chat.
        click(tab, "Support")
        val support = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(SupportActivity::class.java.name, support.component!!.className)
        val chat = Robolectric.buildActivity(SupportActivity::class.java, support).setup().get()
        awaitText(chat.window.decorView, "Feedback")
    }

    @Test
    fun entranceWithoutAMessageOnlyOpensTheApp() {
        // A push whose session content names no message: the entrance page opens the main screen and closes.
        signIn(user("Me Two"))
        val intent = Intent(RuntimeEnvironment.getApplication(), NoticeEntranceActivity::class.java)
            .putExtra("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT", "[{\"uuid\":\"\"}]")
        val entrance = Robolectric.buildActivity(NoticeEntranceActivity::class.java, intent).setup().get()
        idle()
        assertTrue(entrance.isFinishing)
        assertEquals(AppMainActivity::class.java.name, shadowOf(entrance).nextStartedActivity.component!!.className)
    }

    /** A one-to-one message to [to] carrying a push payload, as the backend's pushes come (sent by the one signed in to the chat). */
    private fun push(to: String, hibee: String) {
        val message = MessageBuilder.createTextMessage(TorvalixAccountManage.convertHash2ChatAccount(to), SessionTypeEnum.P2P, "push")
        message.pushPayload = mapOf("hibee" to Gson().fromJson(hibee, Map::class.java))
        NIMSDK.getMsgService().sendMessage(message, false)
    }

    @Test
    fun aPushPopsOverTheMainScreenAndOpensItsPage() {
        val me = user("Captain Push")
        val fan = user("Fan Push")
        signIn(me)
        startSdks()
        val main = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()

        // On the main screen two pushes arrive: one with nothing to show (only reported), one about an application to my crew.
        fromPeer(fan) {
            push(me, "{}")
            push(me, "{\"title\":\"New crew application\",\"body\":\"Fan Push wants to join\",\"action\":{\"type\":53,\"lang\":\"en\"}}")
        }
        await("the pop") { windows().any { texts(it).contains("New crew application") } }
        val pop = windows().single { texts(it).contains("New crew application") }
        assertTrue(texts(pop).contains("Fan Push wants to join"))
        await("the empty push reported") { server.store().received().any { it.get("path").asString == "v2/app/debugNotice" && it.toString().contains("title=null") } }

        // Tapping it opens what it is about: my crew's manager.
        clickable(pop).performClick()
        assertEquals(TeamManagerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun conversationsOpenTheCrewSpaceAndTheChat() {
        val me = user("Me Talk")
        val captain = user("Captain Talk")
        val fan = user("Fan Talk")
        server.store().insert("spaces", JsonObject().apply { addProperty("userHash", captain); addProperty("tid", "team-$captain"); addProperty("lang", "en") })
        server.store().insert("spaceMembers", JsonObject().apply { addProperty("space", captain); addProperty("user", me) })
        signIn(me)
        startChat()
        fromPeer(fan) {
            val hello = MessageBuilder.createTextMessage(TorvalixAccountManage.convertHash2ChatAccount(me), SessionTypeEnum.P2P, "Hello from Fan Talk")
            NIMSDK.getMsgService().sendMessage(hello, false)
        }

        // The "Message" tab's second page: my crew space (from the server) and the one-to-one chat (from the chat service).
        val main = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        val tab = main.window.decorView
        click(tab, "Message")
        awaitText(tab, "Support")
        clickTab(tab, 1)
        awaitText(tab, "Hello from Fan Talk")
        assertTrue(texts(tab).containsAll(listOf("Captain Talk", "Fan Talk")))
        assertTrue(server.store().received().any { it.get("path").asString == "v2/user/spaces" })

        click(tab, "Captain Talk")
        assertEquals(ChatTeamActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        click(tab, "Hello from Fan Talk")
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(ChatRoomActivity::class.java.name, chat.component!!.className)
    }

    private fun clickable(view: View): View = if (view.hasOnClickListeners()) view
        else (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { clickable(view.getChildAt(it)) }.getOrNull() }
}
