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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * F1: the notices tab (main screen tab 3) lists the user's notice groups from the server; a group's page lists its notices,
 * a present's notice can be thanked (the sender is told), "read all" marks the group read, and the support group
 * opens the support chat.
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
        user("me-1", "Me")
        user("fan-1", "Fan One")
        user("fan-2", "Fan Two")
        val first = notice("me-1", "gift", "Fan One sent you 5 diamonds", "fan-1", true, 1_700_000_000)
        notice("me-1", "gift", "Fan Two sent you 3 diamonds", "fan-2", true, 1_700_000_100)
        notice("me-1", "system", "Welcome aboard", "", false, 1_700_000_050)
        signIn("me-1")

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
        awaitText(list, "Notice reacted")
        assertEquals(0, first.get("unread").asInt)
        val told = server.store().filter("notices") { it.get("user").asString == "fan-1" }.single()
        assertEquals("Me thanked you for your present", told.get("content").asString)

        click(list, "Notice list read")
        await("all read") { frames(list); page.isFinishing }
        assertTrue(server.store().filter("notices") { it.get("user").asString == "me-1" && it.get("group").asString == "gift" }
            .all { it.get("unread").asInt == 0 })
        assertEquals(1, server.store().filter("notices") { it.get("user").asString == "me-1" && it.get("unread").asInt == 1 }.size)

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
        user("me-2", "Me Two")
        signIn("me-2")
        val intent = Intent(RuntimeEnvironment.getApplication(), NoticeEntranceActivity::class.java)
            .putExtra("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT", "[{\"uuid\":\"\"}]")
        val entrance = Robolectric.buildActivity(NoticeEntranceActivity::class.java, intent).setup().get()
        idle()
        assertTrue(entrance.isFinishing)
        assertEquals(AppMainActivity::class.java.name, shadowOf(entrance).nextStartedActivity.component!!.className)
    }
}
