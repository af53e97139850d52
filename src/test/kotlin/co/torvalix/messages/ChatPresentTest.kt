package co.torvalix.messages

import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.ui.message.chat.ChatRoomActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * F5: a diamond present from a one-to-one chat. The present sheet shows the peer's best supporter and my
 * points; sending takes my points on the server and puts the present into the chat; more than I hold sends
 * nothing (the sheet offers a recharge instead).
 */
class ChatPresentTest : MessagesTestBase() {
    @Test
    fun sendAPresentInTheChat() {
        val me = user("Me Five", points = 50)
        val fan = user("Fan Five")
        val patron = user("Patron Five")
        val earlier = JsonObject()
        earlier.addProperty("sender", patron)
        earlier.addProperty("receiver", fan)
        earlier.addProperty("points", 10)
        server.store().insert("presents", earlier)
        signIn(me)
        startChat()
        val from = Robolectric.buildActivity(OpenerActivity::class.java).setup().get()
        AppGlobals.chatHolder!!.sendMessage(from, fan)
        val chat = Robolectric.buildActivity(ChatRoomActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val screen = chat.window.decorView
        frames(screen)

        // More than I hold: nothing is sent.
        click(screen, "gift")
        var sheet = ShadowDialog.getLatestDialog().window!!.decorView
        awaitText(sheet, "Your points: 50")
        awaitText(sheet, "Patron Five")
        type(sheet, "80")
        click(sheet, "Send")
        assertEquals(1, server.store().list("presents").size)

        ShadowDialog.getLatestDialog().dismiss()
        frames(screen)
        click(screen, "gift")
        sheet = ShadowDialog.getLatestDialog().window!!.decorView
        awaitText(sheet, "Your points: 50")
        type(sheet, "20")
        click(sheet, "Send")
        awaitText(screen, "20 diamonds")

        val present = server.store().list("presents").last()
        assertEquals(me, present.get("sender").asString)
        assertEquals(fan, present.get("receiver").asString)
        assertEquals(6, present.get("kind").asInt)
        assertEquals(20, present.get("points").asInt)
        assertEquals(30, server.store().find("users", "hash", me)!!.get("points").asInt)
        assertEquals(30, AppGlobals.userPre.holderPoints)
        assertTrue(server.store().filter("notices") { it.get("user").asString == fan }.single().get("content").asString.contains("20 diamonds"))
    }
}
