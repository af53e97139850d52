package co.torvalix.messages

import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.TorvalixAccountManage
import co.torvalix.lib.common.v2.assist.message.ChatEngine
import co.torvalix.lib.common.v2.ui.message.chat.ChatRoomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * F2: a one-to-one chat opened from a user's "message" action. Messages sent show in the chat, stay in its
 * history (the chat service kept on this machine) and make the peer a recent contact; blank text cannot be sent.
 */
class ChatRoomTest : MessagesTestBase() {
    @Test
    fun sendTwoMessages() {
        val me = hashOf(3001)
        val fan = hashOf(3002)
        user(me, "Me Three")
        user(fan, "Fan Three")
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
}
