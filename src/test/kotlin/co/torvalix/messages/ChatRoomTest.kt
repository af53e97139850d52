package co.torvalix.messages

import co.torvalix.lib.common.v2.util.StringUtils
import java.util.Calendar
import java.util.GregorianCalendar
import org.robolectric.RuntimeEnvironment
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.TorvalixAccountManage
import co.torvalix.lib.common.v2.assist.message.ChatEngine
import co.torvalix.lib.common.v2.ui.message.chat.ChatRoomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Activity
import co.torvalix.lib.common.v2.assist.message.ShareDialogCustomMessage
import co.torvalix.lib.common.v2.ui.message.chat.ChatShareMediaActivity
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * F2: a one-to-one chat opened from a user's "message" action. Messages sent show in the chat, stay in its
 * history (the chat service kept on this machine) and make the peer a recent contact; blank text cannot be sent.
 * Shared media (ChatShareMediaActivity): my dialogs and the peer's from the server; the one sent shows in the chat.
 */
class ChatRoomTest : MessagesTestBase() {
    @Test
    fun sendTwoMessages() {
        val me = user("Me Three")
        val fan = user("Fan Three")
        signIn(me)
        startChat()

        // The "message" action of a user's page (UserInfoActionHolder, the user lists).
        val from = Robolectric.buildActivity(OpenerActivity::class.java).setup().get()
        AppGlobals.chatHolder!!.sendMessage(from, fan)
        val open = shadowOf(from).nextStartedActivity
        assertEquals(ChatRoomActivity::class.java.name, open.component!!.className)
        val chat = Robolectric.buildActivity(ChatRoomActivity::class.java, open).setup().get()
        val screen = chat.window.decorView
        frames(screen)

        // Blank text: no send button, only the "more" and gift actions.
        editText(screen).setText("   ")
        frames(screen)
        assertFalse(shows(screen, "send"))
        assertTrue(shows(screen, "more"))

        editText(screen).setText("Hello there")
        frames(screen)
        click(screen, "send")
        awaitText(screen, "Hello there")
        assertEquals("", editText(screen).text.toString())
        editText(screen).setText("How are you?")
        frames(screen)
        click(screen, "send")
        awaitText(screen, "How are you?")
        assertTrue(texts(screen).contains("Hello there"))

        // Kept by the chat service: the peer is my latest contact, with the last message.
        val peer = TorvalixAccountManage.convertHash2ChatAccount(fan)
        val contact = ChatEngine.queryRecentContacts(null).single { it.contactId == peer }
        assertEquals("How are you?", contact.content)
    }

    private fun dialog(owner: String, hash: String, title: String) = server.store().insert("dialogs", JsonObject().apply {
        addProperty("hash", hash); addProperty("user", owner); addProperty("title", title); addProperty("lang", "en")
    })

    @Test
    fun shareADialogIntoTheChat() {
        val me = user("Me Share")
        val fan = user("Fan Share")
        dialog(me, "d-morning", "Morning talk")
        dialog(me, "d-market", "At the market")
        dialog(fan, "d-story", "A fan's story")
        signIn(me)
        startChat()
        val from = Robolectric.buildActivity(OpenerActivity::class.java).setup().get()
        AppGlobals.chatHolder!!.sendMessage(from, fan)
        val chat = Robolectric.buildActivity(ChatRoomActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val screen = chat.window.decorView
        frames(screen)

        // "more" -> "dialog": the shared media page lists my dialogs and theirs, from the server.
        click(screen, "more")
        clickNear(screen, "Dialog")
        val open = shadowOf(chat).nextStartedActivityForResult.intent
        assertEquals(ChatShareMediaActivity::class.java.name, open.component!!.className)
        val share = Robolectric.buildActivity(ChatShareMediaActivity::class.java, open).setup().get()
        val page = share.window.decorView
        awaitText(page, "At the market")
        assertTrue(texts(page).containsAll(listOf("Morning talk", "A fan's story")))
        assertTrue(server.store().received().any { it.get("path").asString == "v2/user/$fan/share/dialogs" })

        // Sending one returns it to the chat, which sends it as a shared dialog.
        clickNear(page, "At the market", "Submit")
        assertTrue(share.isFinishing)
        shadowOf(chat).receiveResult(open, Activity.RESULT_OK, shadowOf(share).resultIntent)
        awaitText(screen, "At the market")
        val peer = TorvalixAccountManage.convertHash2ChatAccount(fan)
        val sent = ChatEngine.queryRecentContacts(null).single { it.contactId == peer }.attachment as ShareDialogCustomMessage
        assertEquals("d-market", sent.attachment!!.hash)
    }

    @Test
    fun chatTimesNameEachWeekday() {
        // 2026-12-13 is a Sunday.
        val names = (13..19).map { StringUtils.getWeekdayName(RuntimeEnvironment.getApplication(), GregorianCalendar(2026, Calendar.DECEMBER, it).time) }
        assertEquals(listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"), names)
    }
}
