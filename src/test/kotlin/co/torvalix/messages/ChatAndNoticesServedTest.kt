package co.torvalix.messages

import android.widget.CompoundButton
import android.widget.TextView
import co.torvalix.china.ui.LauncherActivity
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.TorvalixAccountManage
import co.torvalix.lib.common.v2.assist.message.ChatEngine
import co.torvalix.lib.common.v2.ui.dialog.dialog.main.AppMainActivity
import co.torvalix.lib.common.v2.ui.message.chat.ChatRoomActivity
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.welcome.WelcomeActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * F2 from the program's start: the user's init brings the chat token the server issued, so a message typed in a
 * one-to-one chat reaches the other user, and both sides see names from the server. F1: a notice from over a
 * year ago shows its date.
 */
class ChatAndNoticesServedTest : MessagesTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The chat token [user]'s own app gets from its user init (GET v2/user/init with its session). */
    private fun chatTokenOf(user: String): String {
        val init = URL(server.baseUrl() + "v2/user/init").openConnection() as HttpURLConnection
        init.setRequestProperty("Authorization", "Bearer token-$user")
        return JsonParser.parseString(init.inputStream.reader().readText()).asJsonObject
            .getAsJsonObject("data").getAsJsonObject("init").get("yxToken").asString
    }

    @Test
    fun aMessageFromTheStartReachesThePeerWithNames() {
        val me = serverUser(JsonObject().apply {
            addProperty("name", "Ann Start"); addProperty("country", "CN"); addProperty("sessionIdx", 1); addProperty("mobile", "86-13800000001")
            add("langsStudy", JsonArray().apply { add("en") })
        }).get("hash").asString
        val fan = user("Bo Start")
        signIn(me)

        // The program's start: launcher, welcome, the agreement; the user's init, then the main screen.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        idle()
        Robolectric.buildActivity(WelcomeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idle()
        await("the agreement") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<CompoundButton>(R.id.rb_agree)!!.isChecked = true
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_affirm)!!.performClick()
        await("the main screen") {
            generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == AppMainActivity::class.java.name }
        }

        // A chat with Bo (a user page's "message" action): its title is Bo's name; my message goes out.
        val from = Robolectric.buildActivity(OpenerActivity::class.java).setup().get()
        AppGlobals.chatHolder!!.sendMessage(from, fan)
        val open = shadowOf(from).nextStartedActivity
        assertEquals(ChatRoomActivity::class.java.name, open.component!!.className)
        val screen = Robolectric.buildActivity(ChatRoomActivity::class.java, open).setup().get().window.decorView
        awaitText(screen, "Bo Start")
        editText(screen).setText("Hello from the start")
        frames(screen)
        click(screen, "send")
        awaitText(screen, "Hello from the start")

        // Bo's chat, signed in with the token the server gives him, holds it, from Ann by name.
        ChatEngine.login2(TorvalixAccountManage.convertHash2ChatAccount(fan), chatTokenOf(fan))
        val ann = TorvalixAccountManage.convertHash2ChatAccount(me)
        assertEquals("Hello from the start", ChatEngine.queryRecentContacts(null).single { it.contactId == ann }.content)
        assertEquals("Ann Start", ChatEngine.getUserInfo2(ann)!!.name)
    }

    @Test
    fun aNoticeFromOverAYearAgoShowsItsDate() {
        val me = user("Ann Notice")
        val at = System.currentTimeMillis() / 1000 - 400L * 86400
        server.store().insert("notices", JsonObject().apply {
            addProperty("user", me); addProperty("group", "system"); addProperty("title", "News")
            addProperty("content", "Welcome back"); addProperty("timestamp", at); addProperty("unread", 1)
        })
        signIn(me)
        val tab = Robolectric.buildActivity(AppMainActivity::class.java).setup().get().window.decorView
        click(tab, "Message")
        awaitText(tab, "Welcome back")
        assertTrue(texts(tab).toString(), texts(tab).contains(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(at * 1000))))
    }
}
